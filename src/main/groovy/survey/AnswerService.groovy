/*
 * Declares get, list, count, delete and save for Answer; AnswerServiceImplementation, which
 * carries GORM's Service annotation, supplies the implementation.
 */
package survey

interface AnswerService {

    Answer get(Serializable id)

    List<Answer> list(Map args)

    Long count()

    void delete(Serializable id)

    Answer save(Answer answer)

}
