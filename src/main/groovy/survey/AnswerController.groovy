/*
 * Serves answers as JSON through answerService: list, count, get, create from data, questionId
 * and submitId, and delete.
 */
package survey

import org.springframework.beans.factory.annotation.Autowired
import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RequestParam
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping('/answers')
class AnswerController {

    @Autowired
    AnswerService answerService

    @Autowired
    QuestionService questionService

    @Autowired
    SubmitService submitService

    @GetMapping
    List<Answer> list(@RequestParam Map<String, String> params) {
        answerService.list(params)
    }

    @GetMapping('/count')
    Long count() {
        answerService.count()
    }

    @GetMapping('/{id}')
    Answer get(@PathVariable Long id) {
        RecordErrors.found(answerService.get(id))
    }

    // A missing or unknown questionId or submitId leaves that association null, which fails
    // validation
    @PostMapping
    Answer create(@RequestBody Map body) {
        answerService.save(new Answer(data: body.data, question: body.questionId?.with { questionService.get(it) },
                submit: body.submitId?.with { submitService.get(it) }))
    }

    @DeleteMapping('/{id}')
    void delete(@PathVariable Long id) {
        answerService.delete(id)
    }
}
