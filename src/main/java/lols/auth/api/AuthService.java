/*
 * Declares token-based login, login check, logout and user-domain lookup operations.
 */
package lols.auth.api;

public interface AuthService {
    String login(Credentials credentials);

    boolean isLogged(String token);

    void logout(String token);

    String getUserDomain(String token);
}
