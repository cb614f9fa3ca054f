/*
 * Serves surveys as JSON through surveyService: list, count, get, create and delete.
 */
package survey

import org.springframework.beans.factory.annotation.Autowired
import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RequestParam
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping('/surveys')
class SurveyController {

    @Autowired
    SurveyService surveyService

    // max and offset pass on to the service as paging arguments
    @GetMapping
    List<Survey> list(@RequestParam Map<String, String> params) {
        surveyService.list(params)
    }

    @GetMapping('/count')
    Long count() {
        surveyService.count()
    }

    @GetMapping('/{id}')
    Survey get(@PathVariable Long id) {
        RecordErrors.found(surveyService.get(id))
    }

    // A survey has no fields of its own, so no body is read
    @PostMapping
    Survey create() {
        surveyService.save(new Survey())
    }

    @DeleteMapping('/{id}')
    void delete(@PathVariable Long id) {
        surveyService.delete(id)
    }
}
