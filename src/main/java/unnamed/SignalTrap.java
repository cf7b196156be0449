/*
 * Handles any signal it is registered for by doing nothing.
 */
package unnamed;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalTrap implements SignalHandler {
    @Override
    public void handle(Signal signal) {
    }
}
