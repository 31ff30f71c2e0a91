/*
 * Runs against the Room database that MyApp builds in the Robolectric application. AppTest's
 * blocking disk executor ensures each seeding insert or update has finished before the next read.
 */
package valrira.plant.zomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The catalogue seeding and the repository that the lists rest on. */
public class CatalogueTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstRepSeedsTheShippedCatalogueOnceAndLaterRepsAddNone() {
        // Seeding was queued from the main thread and ran to its end inside the constructor, so
        // the first read already holds the catalogue.
        Rep rep = new Rep(context);
        List<Item> items = valueOf(rep.getAllItemsLiveData());
        assertEquals(3, items.size());
        Item first = items.get(0);
        assertEquals("Green Garden", first.getItemName());
        assertEquals("A walled garden with rows of plants to defend.", first.getItemDescription());
        assertEquals("garden.mcpack", first.getItemFileName());
        assertEquals("garden.png", first.getItemImgName());
        assertTrue(first.getId() > 0);

        // Both later Reps find the flag set and queue no insert, so the count stays at three
        // instead of growing to six or nine.
        new Rep(context);
        assertEquals(3, valueOf(new Rep(context).getAllItemsLiveData()).size());
    }

    @Test
    public void favouritesHoldOnlyTheItemsSavedAsLiked() {
        Rep rep = new Rep(context);
        assertTrue(valueOf(rep.getFavoriteItemsLiveData()).isEmpty());

        // The fetched object is edited and saved back, and the favourites query then reads the
        // saved row from the table.
        Item liked = valueOf(rep.getAllItemsLiveData()).get(1);
        liked.setLike(true);
        rep.updateItemInDatabase(liked);
        assertEquals(Arrays.asList(liked), valueOf(rep.getFavoriteItemsLiveData()));

        liked.setLike(false);
        rep.updateItemInDatabase(liked);
        assertTrue(valueOf(rep.getFavoriteItemsLiveData()).isEmpty());
    }
}
