/*
 * Answers 404 for a record that is not there and 422 with the errors for one that fails
 * validation.
 */
package survey

import grails.validation.ValidationException
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
import org.springframework.web.bind.annotation.ExceptionHandler
import org.springframework.web.bind.annotation.RestControllerAdvice
import org.springframework.web.server.ResponseStatusException

@RestControllerAdvice
class RecordErrors {

    static <T> T found(T record) {
        if (record == null) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND)
        }
        record
    }

    @ExceptionHandler(ValidationException)
    ResponseEntity<String> invalid(ValidationException e) {
        ResponseEntity.unprocessableEntity().body(e.message)
    }
}
