/*
 * Unchecked exception the tests expect when the login has no password entry.
 */
package lols.auth.api;

public class NoSuchUserException extends RuntimeException {
}
