/*
 * Authenticates users against login-to-password and login-to-domain maps given at construction,
 * and issues session tokens kept in an internal map from token to login. A login succeeds only if
 * the password matches and the user's domain equals the one the resolver currently reports.
 * isLogged, logout and getUserDomain all read the token map that login fills.
 */
package lols.auth.ri;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import lols.auth.api.AuthService;
import lols.auth.api.Credentials;
import lols.auth.api.DomainMismatchException;
import lols.auth.api.InvalidPasswordException;
import lols.auth.api.LoginPasswordCredentials;
import lols.auth.api.NoSuchUserException;
import lols.auth.api.UnknownAuthMethodException;
import lols.core.common.DomainResolver;

public class ContextAuthService implements AuthService {
    private final DomainResolver domainResolver;
    private final Map<String, String> loginPasswordMappings;
    private final Map<String, String> userDomainMappings;
    private final Map<String, String> tokenRepository = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public ContextAuthService(DomainResolver domainResolver, Map<String, String> loginPasswordMappings, Map<String, String> userDomainMappings) {
        this.domainResolver = domainResolver;
        this.loginPasswordMappings = loginPasswordMappings;
        this.userDomainMappings = userDomainMappings;
    }

    @Override
    public String login(Credentials credentials) {
        // Only login/password credentials are handled; any other type, or null, ends in
        // UnknownAuthMethodException.
        if (credentials instanceof LoginPasswordCredentials lpc) {
            var login = lpc.getLogin();
            var userPassword = loginPasswordMappings.get(login);
            if (userPassword == null) {
                throw new NoSuchUserException();
            }
            // Checks run in a fixed order: unknown user, wrong password, missing domain, domain
            // mismatch. So a wrong password is reported before any domain problem.
            if (userPassword.equals(lpc.getPassword())) {
                var domain = userDomainMappings.get(login);
                if (domain == null || domain.isEmpty()) {
                    throw new IllegalStateException("User domain cannot be empty.");
                }
                var resolvedDomain = domainResolver.resolveDomain();
                // A token is issued only when the resolver's current domain equals the user's
                // mapped domain.
                if (resolvedDomain.equals(domain)) {
                    // Token is a random number followed by the current timestamp
                    var token = "" + new BigInteger(128, random) + new Date().getTime();
                    // Each successful login adds a new key, so one login can hold several live
                    // tokens at once.
                    tokenRepository.put(token, login);
                    return token;
                }
                throw new DomainMismatchException();
            }
            throw new InvalidPasswordException();
        }
        throw new UnknownAuthMethodException();
    }

    @Override
    public boolean isLogged(String token) {
        return tokenRepository.containsKey(token);
    }

    @Override
    public void logout(String token) {
        // remove returns null for an unregistered token, so logging out twice with the same token
        // throws.
        if (tokenRepository.remove(token) == null) {
            throw new IllegalArgumentException("No such token registered: " + token);
        }
    }

    @Override
    public String getUserDomain(String token) {
        // An unregistered token gives a null login, which is then looked up in userDomainMappings
        // as is.
        return userDomainMappings.get(tokenRepository.get(token));
    }
}
