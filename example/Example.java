/*
 * Runs one login, login check, domain lookup and logout cycle against ContextAuthService, built
 * with a resolver fixed to staff plus password and domain maps, printing each result.
 */
import java.util.Map;

import lols.auth.api.LoginPasswordCredentials;
import lols.auth.ri.ContextAuthService;

public class Example {
    public static void main(String[] args) {
        var service = new ContextAuthService(() -> "staff",
                Map.of("alice", "secret", "bob", "hunter2", "carol", "guest"),
                Map.of("alice", "staff", "bob", "staff", "carol", "guests"));
        // Takes login and password from the first two command-line arguments, so fewer than two
        // throws ArrayIndexOutOfBoundsException.
        var token = service.login(new LoginPasswordCredentials(args[0], args[1]));
        System.out.println(token);
        System.out.println(service.isLogged(token));
        System.out.println(service.getUserDomain(token));
        service.logout(token);
        System.out.println(service.isLogged(token));
    }
}
