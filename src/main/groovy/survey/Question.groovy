/*
 * Persisted survey question whose text belongs to one survey; its JSON output omits framework and
 * tenant properties.
 */
package survey

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import grails.gorm.annotation.Entity

@Entity
@JsonIgnoreProperties(['dirtyPropertyNames', 'errors', 'dirty', 'attached', 'version', 'properties', 'metaClass', 'tenantId', 'dbo'])
class Question {
    String text
    @JsonIgnore // JSON gives surveyId in its place
    Survey survey

    static constraints = {
        text widget: 'textarea', maxSize: 1000
    }

    /**
     * Keeps the derived surveyId out of the database mapping.
     */
    static transients = ['surveyId']

    // Id of the linked survey, read without loading the survey itself
    def getSurveyId() {
        getAssociationId('survey')
    }

    /**
     * By Groovy truth, a null id prints (unsaved).
     */
    String toString() {
        "survey.Question : ${id ? id : '(unsaved)'}"
    }
}
