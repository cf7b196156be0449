package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.Network;

public final class NetworkApplyFunction
    implements Function {
  public final int kind;
  public final Network network;

  public NetworkApplyFunction(Network network, int i) {
    this.kind = i;
    this.network = network;
  }

  /**
   * Kind 0 calls ImmutableNetwork.c; any other kind calls ImmutableNetwork.b. Each call gets the
   * captured network and the argument.
   */
  @Override
  public final Object apply(Object obj) {
    int i = this.kind;
    Network network = this.network;
    switch (i) {
      case 0:
        return ImmutableNetwork.c(network, obj);
      default:
        return ImmutableNetwork.b(network, obj);
    }
  }
}
