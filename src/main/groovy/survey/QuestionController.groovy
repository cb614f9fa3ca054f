/*
 * Serves questions as JSON through questionService: create from text and surveyId, and get.
 */
package survey

import org.springframework.beans.factory.annotation.Autowired
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

/**
 * Exposes get and create for questions under /questions, resolving the owning survey through
 * surveyService before saving
 */
@RestController
@RequestMapping('/questions')
class QuestionController {

    @Autowired
    QuestionService questionService

    @Autowired
    SurveyService surveyService

    @GetMapping('/{id}')
    Question get(@PathVariable Long id) {
        // RecordErrors.found turns a null from questionService.get, which an unknown id returns,
        // into a 404 response
        RecordErrors.found(questionService.get(id))
    }

    @PostMapping
    Question create(@RequestBody Map body) {
        // The ?.with skips the survey lookup when the body has no surveyId, leaving survey null; a
        // ValidationException from save is answered with 422 by RecordErrors
        questionService.save(new Question(text: body.text, survey: body.surveyId?.with { surveyService.get(it) }))
    }
}
