/*
 * Room access methods for the items table: bulk and single inserts, an update by primary key, and
 * two observable queries, one for every row and one for liked rows.
 */
package valrira.plant.zomb;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ItemDataAccessObject {

    /**
     * Uses Room's default conflict strategy, so inserting an id that is already present fails.
     */
    @Insert
    void insertAllItemsInit(Item... items);

    @Query("SELECT * FROM items")
    LiveData<List<Item>> getAllLiveDataItems();

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateItem(Item item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertItem(Item item);

    @Query("SELECT * FROM items WHERE is_like = 1")
    LiveData<List<Item>> getLiveDataFavoriteItems();

}
