/*
 * Starts the program once for all tests, as Application.main does, on a random port, and gives
 * its beans and an HTTP client bound to that port.
 */
package survey

import grails.boot.GrailsApp
import org.springframework.boot.test.web.client.TestRestTemplate
import org.springframework.boot.web.client.RestTemplateBuilder
import org.springframework.boot.web.context.WebServerApplicationContext

abstract class RunningApplication {

    static final WebServerApplicationContext context =
            GrailsApp.run(Application, '--server.port=0') as WebServerApplicationContext

    static final TestRestTemplate http = new TestRestTemplate(
            new RestTemplateBuilder().rootUri("http://localhost:${context.webServer.port}"))

    static <T> T bean(Class<T> type) {
        context.getBean(type)
    }
}
