/*
 * Base of the Robolectric tests. Before each test it swaps ArchTaskExecutor's delegate, which
 * Room's LiveData queries and its default query executor go through, and it restores the default
 * afterwards. The static helpers drive the screen only by running the main looper: they turn
 * pages, wait for rows, click them and read LiveData. Background results reach the views only when
 * a helper idles that looper.
 */
package valrira.plant.zomb;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * The host's part that a device plays: it creates Picasso's provider, and it runs each disk task
 * of Room and Rep to its end on one background thread before the main thread goes on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * One thread is shared by all tests, so disk tasks run in the order they are submitted and
     * never overlap.
     */
    private static final ExecutorService DISK_IO = Executors.newSingleThreadExecutor();

    @Before
    public void startHost() {
        Robolectric.setupContentProvider(PicassoProvider.class, "valrira.plant.zomb.com.squareup.picasso");
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                // A task that is already off the main thread, such as one started from inside
                // another disk task, runs inline. Submitting it to the single thread and waiting
                // would deadlock when the caller is that thread.
                if (!isMainThread()) {
                    runnable.run();
                    return;
                }
                try {
                    // Waiting for the result makes each write finish before the caller goes on, so
                    // a test can read the table right after updateItemInDatabase.
                    DISK_IO.submit(runnable).get();
                } catch (Exception e) {
                    // An exception inside the task comes back as an ExecutionException and fails
                    // the test here, instead of being lost on the background thread.
                    throw new AssertionError(e);
                }
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                // Posted work runs only when a test idles the main looper, as waitFor and valueOf
                // do.
                new Handler(Looper.getMainLooper()).post(runnable);
            }

            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper().isCurrentThread();
            }
        });
    }

    @After
    public void stopHost() {
        // Null puts back ArchTaskExecutor's default delegate for the next test.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** Turns the pager to a tab and returns that page's list once its fragment has a view. */
    static RecyclerView listOnPage(Adoptee adoptee, int position) {
        ((ViewPager2) adoptee.findViewById(R.id.vp)).setCurrentItem(position, false);
        // The page's fragment is added on a later pass of the main looper, so both the fragment
        // and its view are polled instead of being read at once.
        waitFor(() -> pageAt(adoptee, position) != null && pageAt(adoptee, position).getView() != null);
        return pageAt(adoptee, position).getView().findViewById(R.id.ffrv);
    }

    /** FragmentStateAdapter tags each page's fragment with "f" and the page's id. */
    static Fragment pageAt(Adoptee adoptee, int position) {
        // The position is passed as the item id, so page 1 is found under "f1" only while the
        // adapter's item ids equal positions.
        return adoptee.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** The titles that a list shows, top to bottom. */
    static List<String> titlesIn(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only rows laid out as child views are read, so the result covers the visible rows, not
        // the whole adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.mod_title_tv)).getText().toString());
        }
        return titles;
    }

    /** Clicks a row's card in the Mods tab, as a user opens an item, and returns the DF shown. */
    static DF openDetails(Adoptee adoptee, int row) {
        RecyclerView mods = listOnPage(adoptee, 0);
        // The row's view exists only after the list's data has come back and been laid out. Three
        // is the size of the seeded catalogue.
        waitFor(() -> mods.getChildCount() == 3);
        mods.getChildAt(row).performClick();
        // The fragment transaction started by the click commits on the looper, so the looper is
        // idled before DF is looked up in the content container.
        shadowOf(Looper.getMainLooper()).idle();
        return (DF) adoptee.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The drawable resource that Picasso put into an image view, once it has. */
    static int iconOf(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Robolectric's bitmap shadow records the resource the bitmap came from. Any other
        // drawable, or none, gives 0, which matches no resource id, so waitFor keeps polling.
        return drawable instanceof BitmapDrawable
                ? shadowOf(((BitmapDrawable) drawable).getBitmap()).getCreatedFromResId() : 0;
    }

    /**
     * Runs the main looper until the condition holds: list diffs and images come back from other
     * threads, and Picasso's dispatcher waits on the clock between batches.
     */
    static void waitFor(BooleanSupplier condition) {
        // The limit uses the wall clock, not the looper clock, because the background threads this
        // waits on run in real time; a condition that never holds fails after five seconds.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Each pass moves the looper clock on by 10 ms, which lets delayed posts come due,
            // then sleeps briefly so other threads can post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The LiveData's current value, as an observer receives it. */
    static <T> T valueOf(LiveData<T> liveData) {
        Observer<T> observer = value -> { };
        // Room's LiveData starts its query only once it has an active observer, so a no-op
        // observer is attached to make it load.
        liveData.observeForever(observer);
        // The blocking disk executor has finished the query by now, and idling delivers the posted
        // value on the main thread before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        T value = liveData.getValue();
        // Removing the observer stops the LiveData from re-running its query after later writes in
        // the same test.
        liveData.removeObserver(observer);
        return value;
    }
}
