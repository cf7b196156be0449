/*
 * Single-method contract reporting whether an implementer is opaque.
 */
package unnamed;

public interface OpaqueCheck {
    boolean isOpaque();
}
