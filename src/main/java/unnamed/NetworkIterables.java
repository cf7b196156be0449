package unnamed;

import com.google.common.graph.Network;

/**
 * Utility class for viewing the neighbors of a node in a {@link Network} as {@link Iterable Iterables}.
 */
public final class NetworkIterables<N, E> {
  /**
   * Returns an {@code Iterable} over the node's successors.
   */
  public static Iterable successorsOf(
      Network network, Object node) {
      // Guava's Network.successors throws IllegalArgumentException when the node is not in the
      // network.
      return network.successors(node);
  }

  /**
   * Returns an {@code Iterable} over the node's predecessors.
   */
  public static Iterable predecessorsOf(
      Network network, Object node) {
      // The same rule applies to predecessors. Both methods use raw types, so elements come back
      // as Object.
      return network.predecessors(node);
  }
}
