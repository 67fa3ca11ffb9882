/*
 * Tests ContextAuthService through AuthService: each test gets tokens from the login helper, then
 * checks login state, logout, domain lookup and which exception each kind of bad credentials
 * raises. The resolver returns staff, so of the fixture users the tests expect a successful login
 * only for alice, whose password matches and whose domain is staff. JUnit 4 makes a new test
 * instance for each test method, so tokens issued in one test do not carry over into another.
 */
package lols.auth.ri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import lols.auth.api.AuthService;
import lols.auth.api.Credentials;
import lols.auth.api.DomainMismatchException;
import lols.auth.api.InvalidPasswordException;
import lols.auth.api.LoginPasswordCredentials;
import lols.auth.api.NoSuchUserException;
import lols.auth.api.UnknownAuthMethodException;

public class ContextAuthServiceTest {
    /**
     * Dave has a password but no domain entry and carol has an empty domain; once the password
     * matches, the tests expect IllegalStateException for both.
     */
    private final AuthService service = new ContextAuthService(() -> "staff",
            Map.of("alice", "secret", "bob", "pw", "carol", "pw", "dave", "pw"),
            Map.of("alice", "staff", "bob", "guests", "carol", ""));

    private String login(String login, String password) {
        return service.login(new LoginPasswordCredentials(login, password));
    }

    @Test
    public void loginIssuesLoggedToken() {
        assertTrue(service.isLogged(login("alice", "secret")));
    }

    @Test
    public void isLoggedIsFalseForUnknownToken() {
        assertFalse(service.isLogged("unknown"));
    }

    @Test
    public void logoutRemovesTokenOnce() {
        var token = login("alice", "secret");
        service.logout(token);
        assertFalse(service.isLogged(token));
        // A second logout of the same token must throw IllegalArgumentException, so logout does
        // not silently ignore tokens it no longer holds.
        assertThrows(IllegalArgumentException.class, () -> service.logout(token));
    }

    @Test
    public void getUserDomainGivesDomainOfTokenUser() {
        assertEquals("staff", service.getUserDomain(login("alice", "secret")));
    }

    @Test
    public void loginRefusesBadCredentials() {
        assertThrows(NoSuchUserException.class, () -> login("eve", "secret"));
        assertThrows(InvalidPasswordException.class, () -> login("alice", "pw"));
        // Carol with a wrong password gets InvalidPasswordException, not IllegalStateException, so
        // the password is checked before her empty domain.
        assertThrows(InvalidPasswordException.class, () -> login("carol", "secret"));
        assertThrows(IllegalStateException.class, () -> login("carol", "pw"));
        assertThrows(IllegalStateException.class, () -> login("dave", "pw"));
        // Bob's domain is guests while the resolver gives staff.
        assertThrows(DomainMismatchException.class, () -> login("bob", "pw"));
        assertThrows(UnknownAuthMethodException.class, () -> service.login(new Credentials() {
        }));
    }
}
