/*
 * Declares a GORM data service; Grails generates the implementation for Question from these
 * signatures.
 */
package survey

import grails.gorm.services.Service

@Service(value = Question, name = 'questionService')
interface QuestionService {

    Question get(Serializable id)

    Question save(Question question)
}
