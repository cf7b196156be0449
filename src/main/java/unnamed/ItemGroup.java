package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One history entry of the photo editor's filters: the tone curve at index 0, brightness at
 * index 1, then the other adjustments. The list is copied, so later changes to the editor's list
 * leave the entry as it was taken.
 */
public final class ItemGroup extends EditItem {
    public final ArrayList<FilterAdjustment> adjustments;

    public ItemGroup(List<FilterAdjustment> filters) {
        this.adjustments = new ArrayList<>(filters);
    }
}
