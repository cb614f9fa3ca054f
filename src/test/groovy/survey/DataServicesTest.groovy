/*
 * Checks the started context maps the four entities and that the data services keep their rules.
 */
package survey

import grails.validation.ValidationException
import org.grails.orm.hibernate.HibernateDatastore
import org.junit.jupiter.api.Test

import static org.junit.jupiter.api.Assertions.*

class DataServicesTest extends RunningApplication {

    // These initializers run for each test instance after RunningApplication's static context has
    // started, so every lookup finds the running beans
    SurveyService surveys = bean(SurveyService)
    SubmitService submits = bean(SubmitService)
    AnswerService answers = bean(AnswerService)
    QuestionService questions = bean(QuestionService)

    @Test
    void entitiesAreMappedAndAnswerServiceIsTheImplementation() {
        // Collects the Java class of each entity known to Hibernate's mapping context; containsAll
        // still passes if other entities are mapped too
        def mapped = bean(HibernateDatastore).mappingContext.persistentEntities*.javaClass
        assertTrue(mapped.containsAll([Survey, Question, Submit, Answer]))
        // Looks up by bean name rather than type, to check which class is registered as
        // answerService
        assertTrue(context.getBean('answerService') instanceof AnswerServiceImplementation)
    }

    @Test
    void surveysPageByMaxAndOffsetAndUnknownDeleteDoesNothing() {
        def saved = (1..3).collect { surveys.save(new Survey()) }
        // Other tests may already have stored surveys, so ids are read back from the full list
        // instead of assumed
        def all = surveys.list([:])*.id
        // Offset 1 skips the first listed survey and max 2 keeps the next two: for ids [4, 5, 6]
        // the page is [5, 6]
        assertEquals(all[1..2], surveys.list(max: 2, offset: 1)*.id)
        assertEquals(all.reverse().take(1), surveys.list(max: 1, sort: 'id', order: 'desc')*.id)
        long before = surveys.count()
        // No record has id -1, so both deletes must return without throwing and leave the count
        // unchanged
        surveys.delete(-1L)
        answers.delete(-1L)
        assertEquals(before, surveys.count())
        surveys.delete(saved[0].id)
        assertNull(surveys.get(saved[0].id))
    }

    @Test
    void submitGetsDateCreated() {
        Submit submit = submits.save(new Submit(survey: surveys.save(new Survey())))
        assertNotNull(submits.get(submit.id).dateCreated)
    }

    @Test
    void invalidAnswerAndQuestionThrowAndStoreNothing() {
        Survey survey = surveys.save(new Survey())
        Submit submit = submits.save(new Submit(survey: survey))
        long before = answers.count()
        // An answer with no question fails validation, and the unchanged count shows nothing was
        // stored
        assertThrows(ValidationException) { answers.save(new Answer(data: 'x', submit: submit)) }
        assertEquals(before, answers.count())
        // 1001 characters is rejected and 1000 is accepted, pinning the text limit at exactly 1000
        assertThrows(ValidationException) { questions.save(new Question(text: 'a' * 1001, survey: survey)) }
        assertNotNull(questions.save(new Question(text: 'a' * 1000, survey: survey)).id)
    }
}
