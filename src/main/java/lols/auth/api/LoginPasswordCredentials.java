/*
 * Holds a login and password pair in final fields that the getters return unchanged, with no
 * checks on the values given; it is the credential kind the example and tests log in with.
 */
package lols.auth.api;

public class LoginPasswordCredentials implements Credentials {
    private final String login;
    private final String password;

    public LoginPasswordCredentials(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
