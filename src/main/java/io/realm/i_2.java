/*
 * Declares an empty abstract generic class with no members or behavior.
 */
package io.realm;

abstract public class i_2<T> {
}
