/*
 * Spring Boot auto-configuration that registers the controller adapters only when the application
 * supplies the matching service bean. It also registers the exception handler unless a bean with
 * that name already exists.
 */
package ai.obraria.remote.domain.sdk.spring;

import ai.obraria.remote.domain.sdk.PolicyWindTunnelService;
import ai.obraria.remote.domain.sdk.RemoteDomainService;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;

@AutoConfiguration
public class RemoteDomainAuthorKitAutoConfiguration {

    /**
     * Without arguments, ConditionalOnMissingBean matches on the return type, so an
     * application-defined RemoteDomainControllerAdapter replaces this one.
     */
    @Bean
    @ConditionalOnBean(RemoteDomainService.class)
    @ConditionalOnMissingBean
    RemoteDomainControllerAdapter remoteDomainControllerAdapter(RemoteDomainService service) {
        return new RemoteDomainControllerAdapter(service);
    }

    /**
     * Registered on its own condition, so an application can provide either service without the
     * other.
     */
    @Bean
    @ConditionalOnBean(PolicyWindTunnelService.class)
    @ConditionalOnMissingBean
    PolicyWindTunnelControllerAdapter policyWindTunnelControllerAdapter(PolicyWindTunnelService service) {
        return new PolicyWindTunnelControllerAdapter(service);
    }

    /**
     * Matches by bean name, not type; a replacement handler must be named
     * remoteDomainExceptionHandler to suppress this one.
     */
    @Bean
    @ConditionalOnMissingBean(name = "remoteDomainExceptionHandler")
    RemoteDomainExceptionHandler remoteDomainExceptionHandler() {
        return new RemoteDomainExceptionHandler();
    }
}
