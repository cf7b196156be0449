/*
 * Static pass-throughs that return a Guava Graph's successors or predecessors of a node as raw
 * Iterables.
 */
package unnamed;

import com.google.common.graph.Graph;

public final class GraphNeighbors<N> {
    public static Iterable getSuccessors(Graph g, Object node) {
        return g.successors(node);
    }

    public static Iterable getPredecessors(Graph g, Object node) {
        return g.predecessors(node);
    }
}
