/*
 * Declares get, list, count, delete and save for Answer; AnswerServiceImplementation, which
 * carries GORM's Service annotation, supplies the implementation.
 */
package survey

interface AnswerService {

    survey.Answer get(Serializable id)

    List<survey.Answer> list(Map args)

    Long count()

    void delete(Serializable id)

    survey.Answer save(survey.Answer answer)

}
