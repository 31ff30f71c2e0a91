/*
 * Builds and shows Adoptee through Robolectric, then works through AppTest's helpers on the tab
 * pager, the two lists and the DF opened over the content container. Outcomes are read from views,
 * the back stack, started intents and the favourites LiveData. The test's Rep reads the same
 * database that MyApp holds. Writes made here therefore reach the lists, and clicks on the screen
 * show up in these reads.
 */
package valrira.plant.zomb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tabs, both lists, a like from a row, and the details of an item opened from its row as the
 * app opens it.
 */
public class MainScreenTest extends AppTest {
    /**
     * The package that the install step checks for. The store intent carries it as its id query
     * parameter.
     */
    private static final String GAME = "com.mojang.minecraftpe";
    private ActivityController<Adoptee> controller;
    private Adoptee adoptee;
    private Rep rep;

    @Before
    public void openMainScreen() {
        // setup takes the activity through create, start and resume, so its pager and tabs exist
        // before each test.
        controller = Robolectric.buildActivity(Adoptee.class).setup();
        adoptee = controller.get();
        rep = new Rep(MyApp.getAppContext());
    }

    @Test
    public void twoTabsTitledModsAndFavouritesOverTheirPages() {
        TabLayout tabs = adoptee.findViewById(R.id.tl);
        assertEquals(2, tabs.getTabCount());
        assertEquals(adoptee.getString(R.string.mods), tabs.getTabAt(0).getText());
        assertEquals(adoptee.getString(R.string.favorites), tabs.getTabAt(1).getText());
        // listOnPage waits for each page's fragment and view, so the class check that follows
        // never meets a missing page.
        listOnPage(adoptee, 0);
        assertEquals(MF.class, pageAt(adoptee, 0).getClass());
        listOnPage(adoptee, 1);
        assertEquals(FF.class, pageAt(adoptee, 1).getClass());
    }

    @Test
    public void modsTabListsEveryItemWithItsTitleAndDescription() {
        RecyclerView mods = listOnPage(adoptee, 0);
        // Rows arrive after LiveData and the list diff post back, so the count is polled before
        // the titles are read.
        waitFor(() -> mods.getChildCount() == 3);
        assertEquals(Arrays.asList("Green Garden", "Night Zombies", "Sunflower Tower"), titlesIn(mods));
        TextView description = mods.getChildAt(1).findViewById(R.id.mod_desc_tv);
        assertEquals("Zombies come out after dark in slow waves.", description.getText().toString());
    }

    @Test
    public void favouritesTabListsOnlyLikedItemsAndFollowsTheirLikes() {
        // The like is saved before the page is opened; the blocking executor has written it by the
        // time the list loads.
        Item item = valueOf(rep.getAllItemsLiveData()).get(2);
        item.setLike(true);
        rep.updateItemInDatabase(item);
        RecyclerView favourites = listOnPage(adoptee, 1);
        // Polled because the favourites list refills through LiveData and a diff that posts back
        // to the looper.
        waitFor(() -> titlesIn(favourites).equals(Arrays.asList("Sunflower Tower")));

        item.setLike(false);
        rep.updateItemInDatabase(item);
        // Unliking removes the row once LiveData posts the shorter list.
        waitFor(() -> favourites.getChildCount() == 0);
    }

    @Test
    public void heartInARowFlipsTheLikeSavesItAndFavouritesFollow() {
        RecyclerView mods = listOnPage(adoptee, 0);
        waitFor(() -> mods.getChildCount() == 3);
        // Picasso loads the heart's icon off the main thread, so its first state is awaited before
        // the click.
        waitFor(() -> iconOf(heartOfFirstRow(mods)) == R.drawable.unlike);

        // The read right after the click relies on the save having finished, which the blocking
        // disk executor ensures.
        heartOfFirstRow(mods).performClick();
        List<Item> liked = valueOf(rep.getFavoriteItemsLiveData());
        assertEquals(1, liked.size());
        assertEquals("Green Garden", liked.get(0).getItemName());
        waitFor(() -> iconOf(heartOfFirstRow(mods)) == R.drawable.likk);
        RecyclerView favourites = listOnPage(adoptee, 1);
        waitFor(() -> titlesIn(favourites).equals(Arrays.asList("Green Garden")));

        listOnPage(adoptee, 0);
        heartOfFirstRow(mods).performClick();
        assertTrue(valueOf(rep.getFavoriteItemsLiveData()).isEmpty());
        waitFor(() -> iconOf(heartOfFirstRow(mods)) == R.drawable.unlike);
    }

    /** A changed row may get a new view, so the heart is looked up each time. */
    private static ImageView heartOfFirstRow(RecyclerView mods) {
        return mods.getChildAt(0).findViewById(R.id.mod_like_iv);
    }

    @Test
    public void cardClickAddsDetailsOfThatItemOnTheBackStack() {
        DF details = openDetails(adoptee, 1);
        // One entry on the back stack is what lets the back-icon test pop the details again.
        assertEquals(1, adoptee.getSupportFragmentManager().getBackStackEntryCount());
        TextView name = details.getView().findViewById(R.id.ttv);
        TextView description = details.getView().findViewById(R.id.dtv);
        assertEquals("Night Zombies", name.getText().toString());
        assertEquals("Zombies come out after dark in slow waves.", description.getText().toString());
        // The details view's parent is the activity's content container, which shows where the
        // transaction placed the fragment.
        assertEquals(R.id.content, ((View) details.getView().getParent()).getId());
    }

    @Test
    public void detailsShowTheirItemAgainWhenTheScreenIsRecreated() {
        openDetails(adoptee, 1);
        // recreate destroys and rebuilds the activity. The fragment manager restores DF, so the
        // name shows only if DF restores its item across the recreation.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // controller.get() now returns the new activity; the adoptee field still points at the
        // destroyed one.
        DF details = (DF) controller.get().getSupportFragmentManager().findFragmentById(R.id.content);
        TextView name = details.getView().findViewById(R.id.ttv);
        assertEquals("Night Zombies", name.getText().toString());
    }

    @Test
    public void backIconPopsDetailsAndTheListShowsAgain() {
        DF details = openDetails(adoptee, 0);
        details.getView().findViewById(R.id.icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(adoptee.getSupportFragmentManager().findFragmentById(R.id.content));
        assertEquals(0, adoptee.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(0, ((ViewGroup) adoptee.findViewById(R.id.content)).getChildCount());
    }

    @Test
    public void likeIconFlipsTheLikeSavesItAndSwapsTheIcon() {
        ImageView like = openDetails(adoptee, 2).getView().findViewById(R.id.like);
        // The icon is awaited because Picasso sets it asynchronously, while the saved like is
        // checked at once after each click.
        waitFor(() -> iconOf(like) == R.drawable.unlike);

        like.performClick();
        assertEquals("Sunflower Tower", valueOf(rep.getFavoriteItemsLiveData()).get(0).getItemName());
        waitFor(() -> iconOf(like) == R.drawable.likk);

        like.performClick();
        assertTrue(valueOf(rep.getFavoriteItemsLiveData()).isEmpty());
        waitFor(() -> iconOf(like) == R.drawable.unlike);
    }

    @Test
    public void downloadThenInstallWithoutTheGameOpensItsStorePage() {
        TextView button = downloadButton(openDetails(adoptee, 0));
        // Without the game installed, the second click goes to the store page for the game's
        // package.
        downloadThenWait(button);

        button.performClick();
        // downloadThenWait cleared earlier starts, so this is the intent from the install click.
        Intent store = shadowOf(adoptee).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(GAME, store.getData().getQueryParameter("id"));
    }

    @Test
    public void leavingDetailsWhileTheDownloadRunsLeavesTheListShown() {
        DF details = openDetails(adoptee, 0);
        downloadButton(details).performClick();
        // The back click comes before the 2 s step ends. Idling past that point checks that the
        // later step neither puts details back nor fails once the fragment is gone.
        details.getView().findViewById(R.id.icon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(adoptee.getSupportFragmentManager().findFragmentById(R.id.content));
    }

    @Test
    public void installWithTheGameCopiesTheItemFileAndOpensItThroughTheFileProvider() throws Exception {
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        // Registering the package makes the game appear installed, which turns the install click
        // from the store page into opening the file.
        shadowOf(adoptee.getPackageManager()).installPackage(game);
        TextView button = downloadButton(openDetails(adoptee, 1));
        downloadThenWait(button);

        button.performClick();
        // Row 1's file is copied under the app's external files directory, keeping its file name.
        File copy = new File(adoptee.getExternalFilesDir(null), "zombies.mcpack");
        // Equal bytes with the asset under burner show the whole file was copied.
        try (InputStream asset = adoptee.getAssets().open("burner/zombies.mcpack")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        Intent open = shadowOf(adoptee).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        Uri uri = open.getData();
        assertEquals("content", uri.getScheme());
        // The content URI comes from the app's FileProvider authority, and the grant flag gives
        // the opening app read access to it.
        assertEquals("valrira.plant.zomb.minecampf", uri.getAuthority());
        assertEquals("zombies.mcpack", uri.getLastPathSegment());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void detailsAskForStoragePermissionsUntilGranted() {
        openDetails(adoptee, 0);
        // Robolectric records the last permission request; both storage permissions must be in it,
        // in any order.
        assertTrue(Arrays.asList(shadowOf(adoptee).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)));
    }

    @Test
    public void detailsAskNothingOnceStoragePermissionsAreGranted() {
        // With both permissions granted up front, DF makes no request, so none is recorded.
        shadowOf(adoptee.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openDetails(adoptee, 0);
        assertNull(shadowOf(adoptee).getLastRequestedPermission());
    }

    /** The download button, found by its first label as a user finds it. */
    private TextView downloadButton(DF details) {
        ArrayList<View> found = new ArrayList<>();
        // Matching by text finds the button by its label, and exactly one view must show the
        // download text when details open.
        details.getView().findViewsWithText(found, adoptee.getString(R.string.down), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return (TextView) found.get(0);
    }

    /** First click: the label reads downloading, and 2 s later install, with nothing started. */
    private void downloadThenWait(TextView button) {
        // Cleared first, so the final null check sees only starts made during the download.
        shadowOf(adoptee).clearNextStartedActivities();
        button.performClick();
        // idle shows the label change at once, and idleFor then moves the clock 2 s so the delayed
        // step comes due.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(adoptee.getString(R.string.downloading), button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(adoptee.getString(R.string.install), button.getText().toString());
        assertNull(shadowOf(adoptee).getNextStartedActivity());
    }
}
