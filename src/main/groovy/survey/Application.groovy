/*
 * Starts the survey web application with scheduling and Spring MVC enabled. The static block sets
 * the main class and attaches the agent when the class loads, and artefact scanning covers only
 * the survey package.
 */
package survey

import grails.artefact.Artefact
import grails.boot.GrailsApp
import grails.boot.config.GrailsAutoConfiguration
import grails.dev.Support
import grails.util.BuildSettings
import groovy.transform.CompileStatic

import javax.sql.DataSource

import org.grails.orm.hibernate.HibernateDatastore
import org.springframework.boot.autoconfigure.EnableAutoConfiguration
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties
import org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration
import org.springframework.boot.context.properties.EnableConfigurationProperties
import org.springframework.context.annotation.Bean
import org.springframework.context.annotation.ComponentScan
import org.springframework.scheduling.annotation.EnableScheduling
import org.springframework.web.servlet.config.annotation.EnableWebMvc

@CompileStatic
@Artefact('Application')
@EnableScheduling
@EnableAutoConfiguration( exclude = [DataSourceAutoConfiguration, HibernateJpaAutoConfiguration] )
@EnableWebMvc
@EnableConfigurationProperties(DataSourceProperties)
@ComponentScan
class Application extends GrailsAutoConfiguration {

    static {
        System.setProperty(BuildSettings.MAIN_CLASS_NAME, 'survey.Application')
        // Sits in the static initializer so the agent, when absent, is attached before main runs.
        Support.enableAgentIfNotPresent(Application)
    }

    static void main(String[] args) {
        System.setProperty('grails.env.standalone', 'true')
        GrailsApp.run(Application, args)
    }

    @Override
    Collection<String> packageNames() {
        // Only classes under this package are scanned for artefacts.
        return ['survey']
    }

    // The database of spring.datasource, on which GORM's auto-configuration maps the entities
    @Bean
    DataSource dataSource(DataSourceProperties properties) {
        properties.initializeDataSourceBuilder().build()
    }

    // The data services, as the GORM datastore implements them, declared so that they can be
    // injected before the datastore has started
    @Bean
    SurveyService surveyService(HibernateDatastore datastore) {
        datastore.getService(SurveyService)
    }

    @Bean
    SubmitService submitService(HibernateDatastore datastore) {
        datastore.getService(SubmitService)
    }

    @Bean
    AnswerService answerService(HibernateDatastore datastore) {
        datastore.getService(AnswerService)
    }

    @Bean
    QuestionService questionService(HibernateDatastore datastore) {
        datastore.getService(QuestionService)
    }
}
