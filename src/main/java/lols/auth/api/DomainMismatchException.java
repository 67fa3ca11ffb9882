/*
 * Unchecked exception the tests expect when a user's domain differs from the resolver's.
 */
package lols.auth.api;

public class DomainMismatchException extends RuntimeException {
}
