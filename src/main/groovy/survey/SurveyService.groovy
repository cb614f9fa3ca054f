/*
 * Declares get, list, count, delete and save for Survey; SurveyServiceImplementation implements
 * them.
 */
package survey

interface SurveyService {

    Survey get(Serializable id)

    List<Survey> list(Map args)

    Long count()

    void delete(Serializable id)

    Survey save(Survey survey)
}
