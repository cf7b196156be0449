package unnamed;

/**
 * Base of the photo editor's history entries: an ItemState (path, rotation, flips) or an
 * ItemGroup (the filter list). It has no members of its own.
 */
public abstract class EditItem {
}
