/*
 * Gives read and write access to Survey records: reads run in read-only transactions through the
 * domain class or detached criteria, while delete and save run in writable ones. When a datastore
 * is bound to the service, the transaction manager and target datastore helpers use it; otherwise
 * they use the single registered GORM datastore or transaction manager.
 */
package survey

import grails.gorm.DetachedCriteria
import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional

import org.grails.datastore.gorm.GormEnhancer
import org.grails.datastore.mapping.core.Datastore
import org.grails.datastore.mapping.core.connections.MultipleConnectionSourceCapableDatastore
import org.grails.datastore.mapping.transactions.TransactionCapableDatastore
import org.springframework.transaction.PlatformTransactionManager

@Service(name = "surveyService", value = Survey)
class SurveyServiceImplementation
        implements SurveyService, org.grails.datastore.mapping.services.Service<Survey> {

    @ReadOnly
    Survey get(Serializable id) {
        Survey.get(id)
    }

    @ReadOnly
    List<Survey> list(Map args) {
        // A criteria with no restrictions, so every Survey matches and only paging or sorting keys
        // in args such as max and offset narrow the result.
        new DetachedCriteria(Survey).list(args)
    }

    @ReadOnly
    Long count() {
        // Counts every Survey, because the criteria carries no restrictions.
        new DetachedCriteria(Survey).count()
    }

    @Transactional
    void delete(Serializable id) {
        Survey obj = Survey.get(id)
        // An id with no matching row is ignored, so deleting it does not raise an error.
        if (obj != null) {
            obj.delete()
        }
    }

    @Transactional
    Survey save(Survey survey) {
        // failOnError makes a validation failure throw instead of returning null, which also rolls
        // back the surrounding transaction.
        survey.save(failOnError: true)
    }

    // Uses the datastore's own transaction manager when one is set, otherwise the single registered one
    PlatformTransactionManager getTransactionManager() {
        if(getDatastore() != null) {
            return ((TransactionCapableDatastore)getDatastore()).getTransactionManager()
        } else {
            return GormEnhancer.findSingleTransactionManager()
        }
    }

    protected Datastore getTargetDatastore(String connectionName) {
        if(getDatastore() != null) {
            // Picks the datastore for the named connection from the bound datastore, which is cast
            // to one that supports multiple connection sources.
            return ((MultipleConnectionSourceCapableDatastore)getDatastore()).getDatastoreForConnection(connectionName)
        }
        return GormEnhancer.findSingleDatastore().getDatastoreForConnection(connectionName)
    }

    protected Datastore getTargetDatastore() {
        if(getDatastore() != null) {
            return getDatastore()
        }
        return GormEnhancer.findSingleDatastore()
    }
}
