/*
 * Persisted survey that questions and submits belong to; its JSON output omits framework and
 * tenant properties.
 */
package survey

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import grails.gorm.annotation.Entity

@Entity
@JsonIgnoreProperties(['dirtyPropertyNames', 'errors', 'dirty', 'attached', 'version', 'properties', 'metaClass', 'tenantId', 'dbo'])
class Survey {

    String toString() {
        "survey.Survey : ${id ? id : '(unsaved)'}"
    }
}
