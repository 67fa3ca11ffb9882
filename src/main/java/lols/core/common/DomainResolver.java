/*
 * Single-method interface supplying a domain; the example and tests pass a constant lambda.
 */
package lols.core.common;

public interface DomainResolver {
    String resolveDomain();
}
