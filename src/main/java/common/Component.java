/*
 * Empty marker interface with no methods, so any class can implement it.
 */
package common;

public interface Component {
}
