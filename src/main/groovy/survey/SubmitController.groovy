/*
 * Serves submits as JSON through submitService: list, count, get, create for the survey named by
 * surveyId, and delete.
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
@RequestMapping('/submits')
class SubmitController {

    @Autowired
    SubmitService submitService

    @Autowired
    SurveyService surveyService

    @GetMapping
    List<Submit> list(@RequestParam Map<String, String> params) {
        submitService.list(params)
    }

    @GetMapping('/count')
    Long count() {
        submitService.count()
    }

    @GetMapping('/{id}')
    Submit get(@PathVariable Long id) {
        RecordErrors.found(submitService.get(id))
    }

    // A missing or unknown surveyId leaves survey null, which fails validation
    @PostMapping
    Submit create(@RequestBody Map body) {
        submitService.save(new Submit(survey: body.surveyId?.with { surveyService.get(it) }))
    }

    @DeleteMapping('/{id}')
    void delete(@PathVariable Long id) {
        submitService.delete(id)
    }
}
