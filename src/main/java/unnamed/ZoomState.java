/*
 * Mutable holder whose scale starts at 1 and count at 0.
 */
package unnamed;

public final class ZoomState {
  public float scale = 1;
  public int count = 0;
}
