package unnamed;

/**
 * EventBus message between screens: type names what happened (for example "ADD_PHOTO") and data
 * carries its payload.
 */
public final class MessageEvent {
    public final String type;
    public final Object data;

    public MessageEvent(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}
