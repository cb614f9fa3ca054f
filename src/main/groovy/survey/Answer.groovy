/*
 * Persisted answer holding a data string for one question within one submit, serialized to JSON
 * with the two association ids in place of framework internals.
 */
package survey

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import grails.gorm.annotation.Entity

@Entity
@JsonIgnoreProperties(['dirtyPropertyNames', 'errors', 'dirty', 'attached',
'version', 'properties', 'metaClass', 'tenantId', 'dbo'])
class Answer {
    String data
    // Left out of JSON, which gives questionId and submitId in their place
    @JsonIgnore
    Question question
    @JsonIgnore
    Submit submit

    static constraints = {
    }

    /**
     * Marks the id getters as non-persisted so no columns are mapped for them, while they stay
     * visible as bean properties to serialization.
     */
    static transients = ['questionId', 'submitId']

    // Ids of the associations, read without loading the associated objects
    def getQuestionId() {
        getAssociationId('question')
    }

    def getSubmitId() {
        getAssociationId('submit')
    }
}
