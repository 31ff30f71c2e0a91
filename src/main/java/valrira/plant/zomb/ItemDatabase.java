/*
 * Room generates the implementation of this abstract class and of its DAO getter, at schema
 * version 1 with no exported schema file.
 */
package valrira.plant.zomb;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Room database of the items table. MyApp builds the one instance.
 */
@Database(entities = {Item.class}, version = 1, exportSchema = false)
public abstract class ItemDatabase extends RoomDatabase {
    public abstract ItemDataAccessObject itemDataAccessObject();
}
