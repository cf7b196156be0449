package unnamed;

/**
 * Cloneable subclass of TransitionSegment whose copy method returns this type.
 */
public final class CloneableParam extends TransitionSegment implements Cloneable {

    @Override
    public void applyValue(Object target, float value) {
        throw null;
    }

    public CloneableParam copy() {
        throw null;
    }
}
