/*
 * Gives GORM-backed create, read, count and delete access to Answer records as the service named
 * answerService, delegating to the domain class or a condition-free DetachedCriteria over all
 * answers. Reads run read-only and delete and save run in writable transactions.
 */
package survey

import grails.gorm.DetachedCriteria
import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional
import groovy.transform.CompileStatic
import org.grails.datastore.gorm.services.Implemented
import org.grails.datastore.gorm.services.implementers.CountImplementer
import org.grails.datastore.gorm.services.implementers.DeleteImplementer
import org.grails.datastore.gorm.services.implementers.FindAllImplementer
import org.grails.datastore.gorm.services.implementers.FindOneImplementer
import org.grails.datastore.gorm.services.implementers.SaveImplementer

@Service(value = Answer, name = "answerService")
@CompileStatic
class AnswerServiceImplementation implements AnswerService {

    @Override
    @ReadOnly
    @Implemented(by = FindOneImplementer)
    Answer get(Serializable id) {
        Answer.get(id)
    }

    @Override
    @ReadOnly
    @Implemented(by = FindAllImplementer)
    List<Answer> list(Map args) {
        // Paging and sort arguments pass straight to the criteria, so an empty map returns every
        // answer.
        new DetachedCriteria<Answer>(Answer).list(args)
    }

    @Override
    @ReadOnly
    @Implemented(by = CountImplementer)
    Long count() {
        new DetachedCriteria<Answer>(Answer).count() as Long
    }

    @Override
    @Transactional
    @Implemented(by = DeleteImplementer)
    void delete(Serializable id) {
        Answer obj = Answer.get(id)
        // An unknown id is silently ignored.
        if (obj != null) {
            obj.delete()
        }
    }

    @Override
    @Transactional
    @Implemented(by = SaveImplementer)
    Answer save(Answer answer) {
        // failOnError makes invalid answers throw rather than return null.
        answer.save(failOnError: true)
    }
}
