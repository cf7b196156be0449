package unnamed;

/**
 * Cloneable subclass of TransitionBase whose copy method returns this type.
 */
public final class CloneableParam extends TransitionBase implements Cloneable {

    @Override
    public void setValue(Object target, float value) {
        throw null;
    }

    public CloneableParam copy() {
        throw null;
    }
}
