/*
 * Drives the JSON handlers over HTTP against the started program: one test a resource, then the
 * 404 and validation paths.
 */
package survey

import org.junit.jupiter.api.Test

import static org.junit.jupiter.api.Assertions.*

class RecordsHttpTest extends RunningApplication {

    // The status is not checked here; callers compare the returned fields instead
    Map post(String path, Map body = [:]) {
        http.postForEntity(path, body, Map).body
    }

    @Test
    void surveys() {
        // Posts the default empty map because SurveyController.create reads no body
        def survey = post('/surveys')
        // Equality shows that create and get serialize the same survey to the same JSON
        assertEquals(survey, http.getForObject("/surveys/${survey.id}", Map))
        long count = http.getForObject('/surveys/count', Long)
        // Expects at least two surveys to exist, so that offset 1 with max 1 yields exactly one
        // entry
        assertEquals(1, http.getForObject('/surveys?max=1&offset=1', List).size())
        http.delete("/surveys/${survey.id}")
        assertEquals(count - 1, http.getForObject('/surveys/count', Long))
    }

    @Test
    void questions() {
        def survey = post('/surveys')
        def question = post('/questions', [text: 'Why?', surveyId: survey.id])
        // The expected map has only text, id and surveyId, so the survey must appear as its id
        // rather than as a nested object
        assertEquals([text: 'Why?', id: question.id, surveyId: survey.id], http.getForObject("/questions/${question.id}", Map))
    }

    @Test
    void submits() {
        def submit = post('/submits', [surveyId: post('/surveys').id])
        // Compares key sets only, because the server sets dateCreated and its value is not known
        // here
        assertEquals(['dateCreated', 'id', 'surveyId'] as Set, http.getForObject("/submits/${submit.id}", Map).keySet())
        assertTrue(http.getForObject('/submits', List)*.id.contains(submit.id))
        http.delete("/submits/${submit.id}")
        // TestRestTemplate returns a 4xx as a status instead of throwing, so the deleted submit is
        // checked by its status code
        assertEquals(404, http.getForEntity("/submits/${submit.id}", Map).statusCodeValue)
    }

    @Test
    void answers() {
        def survey = post('/surveys')
        def question = post('/questions', [text: 'How?', surveyId: survey.id])
        def submit = post('/submits', [surveyId: survey.id])
        def answer = post('/answers', [data: 'well', questionId: question.id, submitId: submit.id])
        assertEquals([data: 'well', id: answer.id, questionId: question.id, submitId: submit.id],
                http.getForObject("/answers/${answer.id}", Map))
        long count = http.getForObject('/answers/count', Long)
        http.delete("/answers/${answer.id}")
        assertEquals(count - 1, http.getForObject('/answers/count', Long))
    }

    @Test
    void unknownIdIsNotFoundAndInvalidCreateIsRejected() {
        assertEquals(404, http.getForEntity('/answers/-1', Map).statusCodeValue)
        assertEquals(404, http.getForEntity('/questions/-1', Map).statusCodeValue)
        // An answer with neither questionId nor submitId fails validation; String is requested
        // because the 422 body is the error message, not JSON
        assertEquals(422, http.postForEntity('/answers', [data: 'x'], String).statusCodeValue)
        // No survey has id -1, so the submit is saved without one and rejected with 422
        assertEquals(422, http.postForEntity('/submits', [surveyId: -1], String).statusCodeValue)
    }
}
