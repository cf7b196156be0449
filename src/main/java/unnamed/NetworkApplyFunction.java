package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.Network;

public final class NetworkApplyFunction
    implements Function {
  public final int kind;
  public final Network network;

  public NetworkApplyFunction(Network network, int kind) {
    this.kind = kind;
    this.network = network;
  }

  /**
   * Maps an edge of the captured network to a node: kind 0 gives its source node, any other kind
   * its target node.
   */
  @Override
  public final Object apply(Object edge) {
    switch (kind) {
      case 0:
        return network.incidentNodes(edge).source();
      default:
        return network.incidentNodes(edge).target();
    }
  }
}
