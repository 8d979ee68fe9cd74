package ai.obraria.remote.domain.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * A remote domain in one bean: the kit's auto-configuration serves {@link CounterDomainService}.
 */
@SpringBootApplication
public class CounterDomainApplication {

    public static void main(String[] args) {
        SpringApplication.run(CounterDomainApplication.class, args);
    }
}
