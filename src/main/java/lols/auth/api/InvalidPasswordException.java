/*
 * Unchecked exception the tests expect when login gets a wrong password.
 */
package lols.auth.api;

public class InvalidPasswordException extends RuntimeException {
}
