package survey

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@grails.gorm.annotation.Entity
@JsonIgnoreProperties(['dirtyPropertyNames', 'errors', 'dirty', 'attached', 'version', 'properties', 'metaClass', 'tenantId', 'dbo'])
class Submit {
    static constraints = {
        dateCreated()
    }
    /**
     * Keeps the computed surveyId getter from being mapped to a persisted column.
     */
    static transients = ['surveyId']
    /**
     * GORM sets this automatically on first insert because of its conventional name.
     */
    Date dateCreated
    @JsonIgnore // JSON gives surveyId in its place
    Survey survey  //Foreign key

    @Override
    String toString() {
        // Falls back to '(unsaved)' while id is still null before the first save.
        return "survey.Submit : ${this.id ?: '(unsaved)'}"
    }
    //Id of the associated survey, read without loading it
    def getSurveyId(){ getAssociationId('survey') }
}
