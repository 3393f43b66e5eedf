/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package app.contract;

public interface DataListener {
}
