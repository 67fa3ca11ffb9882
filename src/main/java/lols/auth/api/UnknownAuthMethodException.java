/*
 * Unchecked exception the tests expect for credentials that are not login-password pairs.
 */
package lols.auth.api;

public class UnknownAuthMethodException extends RuntimeException {
}
