/*
 * Holds an int array of initial length 8 and a separate count; with no methods, callers must keep
 * size and the array in step.
 */
package unnamed;

public final class IntStack {
    public int[] values = new int[8];
    public int size = 0;
}
