/*
 * Marker interface with no members, implemented by credential kinds passed to login.
 */
package lols.auth.api;

public interface Credentials {
}
