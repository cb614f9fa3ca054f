/*
 * Declares get, list, count, delete and save for Answer, leaving GORM's Service annotation to
 * supply the implementation.
 */
package survey

import grails.gorm.services.Service

@Service(survey.Answer)
interface AnswerService {

    survey.Answer get(Serializable id)

    List<survey.Answer> list(Map args)

    Long count()

    void delete(Serializable id)

    survey.Answer save(survey.Answer answer)

}
