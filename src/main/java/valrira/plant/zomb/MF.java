/*
 * Overrides FF's one data hook, so the same list screen observes the whole items table through
 * Rep.
 */
package valrira.plant.zomb;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The Mods tab: FF's list, fed with every item instead of the liked ones.
 */
public class MF extends FF {
    @Override
    protected LiveData<List<Item>> getItemsLiveData(Rep rep) {
        return rep.getAllItemsLiveData();
    }
}
