/*
 * Wraps a single-element int array, typed as Object, so users must cast it to int[].
 */
package unnamed;

public final class IntArrayHolder {

    public final Object buffer = new int[1];
}
