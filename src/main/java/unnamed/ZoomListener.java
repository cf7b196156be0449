package unnamed;

/**
 * Marks the listener a ZoomLayout reports to; the photo editor's PhotoEditorStickerListener is the
 * one in use.
 */
public interface ZoomListener {
}
