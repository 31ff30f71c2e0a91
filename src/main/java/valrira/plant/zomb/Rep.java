/*
 * Reads return Room LiveData that posts a fresh list after each change to the table. Updates and
 * the one-time seeding run on the database's query executor. The constructor gets the database
 * from MyApp, so the context's application object must be MyApp.
 */
package valrira.plant.zomb;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Repository over the items table. Room refuses the main thread, so writes go to the database's
 * query executor.
 */
public class Rep {
    private static final String CATALOGUE = "items.json";
    private static final String SEEDED = "seeded";
    private ItemDataAccessObject dao;
    private Executor executor;

    /**
     * On the app's first start this also inserts the catalogue shipped in the assets. The flag is
     * set at once, so later Rep objects and later starts insert nothing.
     */
    public Rep(final Context context) {
        ItemDatabase database = ((MyApp) context.getApplicationContext()).getDatabase();
        dao = database.itemDataAccessObject();
        executor = database.getQueryExecutor();
        SharedPreferences preferences = context.getSharedPreferences("rep", Context.MODE_PRIVATE);
        if (!preferences.getBoolean(SEEDED, false)) {
            preferences.edit().putBoolean(SEEDED, true).apply();
            // The asset is read inside the queued task as well, so neither the file read nor the
            // insert runs on the calling thread.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    dao.insertAllItemsInit(readCatalogue(context));
                }
            });
        }
    }

    private static Item[] readCatalogue(Context context) {
        // Gson maps the JSON array in the asset onto an Item array. An IOException from opening or
        // reading the asset is rethrown unchecked, so it surfaces on the executor thread that runs
        // this.
        try (Reader reader = new InputStreamReader(context.getAssets().open(CATALOGUE), "UTF-8")) {
            return new Gson().fromJson(reader, Item[].class);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + CATALOGUE, e);
        }
    }

    public LiveData<List<Item>> getAllItemsLiveData() {
        return dao.getAllLiveDataItems();
    }

    public LiveData<List<Item>> getFavoriteItemsLiveData() {
        return dao.getLiveDataFavoriteItems();
    }

    /**
     * Returns before the write happens. Observers of the LiveData see the change only after the
     * executor has run it.
     */
    public void updateItemInDatabase(final Item item) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.updateItem(item);
            }
        });
    }
}
