/*
 * In onCreate it stores itself in a static field and builds the Room database. getAppContext and
 * getDatabase therefore work only after onCreate has run. Before that, getAppContext throws,
 * because the static field is still null.
 */
package valrira.plant.zomb;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

/**
 * The application. It creates the item database once, and hands out its own context to classes
 * that have none.
 */
public class MyApp extends Application {
    private static MyApp app;
    private ItemDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        database = Room.databaseBuilder(this, ItemDatabase.class, "items.db").build();
    }

    public static Context getAppContext() {
        return app.getApplicationContext();
    }

    public ItemDatabase getDatabase() {
        return database;
    }
}
