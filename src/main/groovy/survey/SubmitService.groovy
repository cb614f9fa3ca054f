/*
 * Declares a GORM data service; Grails generates the implementation for Submit from these
 * signatures.
 */
package survey

import grails.gorm.services.Service
import groovy.transform.CompileStatic

@Service(value = Submit, name = 'submitService')
@CompileStatic
interface SubmitService {

    Submit get(Serializable id)

    /**
     * args carries GORM query options such as max, offset, sort and order.
     */
    List<Submit> list(Map args)

    Long count()

    void delete(Serializable id)

    Submit save(Submit submit)
}
