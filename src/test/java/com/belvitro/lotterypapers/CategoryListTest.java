/*
 * Runs the category list screen against a local HTTP server started from
 * stubs/airtable/AirtableStub.java, and checks each category's rows and images, the zoom screen
 * reached by a tap, that an unknown or missing category sends nothing, and that server failures
 * end in a toast. startStandIn launches the server once per class and reads its base URL. open
 * points ApiClient at a base through the api.base.url system property before building
 * MainActivity, and forgetBaseUrl clears that property after each test. Retrofit and Glide work on
 * other threads and post back to the main looper, so waitFor steps that looper by hand until a
 * condition holds.
 */
package com.belvitro.lotterypapers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.belvitro.lottery123.R;
import com.belvitro.lottery123.ZoomImageActivity;
import com.belvitro.lottery123.model.CategoryRecordsItem;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The category list against the Airtable stand-in in stubs/airtable, its images, the zoom screen and the error paths. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryListTest {
    /**
     * Expected centre colour (RGB only) of R.drawable.web_hi_res_512, which AdptImageList loads
     * when a record's URL is empty; assertShows compares only the low 24 bits.
     */
    private static final int BUNDLED_COLOUR = 0xF9A825;
    private static Process standIn;
    private static String baseUrl;

    @BeforeClass
    public static void startStandIn() throws IOException {
        // Runs AirtableStub.java as its own JVM with Java's single-file source launcher. The
        // relative path needs the working directory at the project root, and the argument 0 makes
        // the server take a free port.
        standIn = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/airtable/AirtableStub.java", "0").start();
        // Blocks until the server prints its first line, its base URL ending in /v0/appStandIn/;
        // the process keeps running until stopStandIn.
        baseUrl = new BufferedReader(new InputStreamReader(standIn.getInputStream())).readLine();
    }

    @AfterClass
    public static void stopStandIn() {
        // A child process is not ended when the test JVM exits, so it is killed here.
        standIn.destroy();
    }

    @After
    public void forgetBaseUrl() {
        // Cleared so that the next test does not reach a base left over from this one.
        System.clearProperty("api.base.url");
    }

    private static MainActivity open(String category, String base) {
        // Must be set before setup, because ApiClient.getClient reads the base URL each time it
        // builds a Retrofit.
        System.setProperty("api.base.url", base);
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("category", category)).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 s of real time. Sleeping lets the network and
        // Glide threads progress, and idleFor runs what they posted to the main looper and
        // advances its clock.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    /** Waits for Glide to fill the view, then checks that it shows the record's image, or the bundled one where it has none. */
    private static void assertShows(CategoryRecordsItem record, ImageView view) throws InterruptedException {
        waitFor(() -> view.getDrawable() != null);
        Drawable drawable = view.getDrawable();
        // Draws the drawable at its intrinsic size into a bitmap, so one pixel can be read
        // whatever drawable type Glide set.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        int shown = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        String url = record.getFields().getImageURL();
        // The six characters before ".png" are parsed as hex: a URL ending in /images/00ff80.png
        // gives 0x00FF80, the colour AirtableStub paints into that image.
        int expected = url.isEmpty() ? BUNDLED_COLOUR : Integer.parseInt(url.substring(url.length() - 10, url.length() - 4), 16);
        // Shifts 0, 8 and 16 compare blue, green and red in turn, each within 8, ignoring alpha.
        // For example, expected 0x00FF80 against shown 0xFF02FC7D passes: the blue 0x80 against
        // 0x7D differs by 3.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(url, expected >> shift & 0xFF, shown >> shift & 0xFF, 8);
        }
    }

    @Test
    public void eachCategoryListsItsTableWithItsImages() throws InterruptedException {
        // Each entry holds the category extra, the id prefix every returned record must have, and
        // the expected record count, matching the rows the server reads from
        // stubs/airtable/tables.tsv.
        String[][] tables = {{"category_1", "rec3up", "3"}, {"category_2", "recMag", "2"}, {"category_3", "recVip", "2"}, {"category_4", "recRes", "3"}};
        for (String[] table : tables) {
            MainActivity main = open(table[0], baseUrl);
            ListView list = main.findViewById(R.id.youtubeList);
            waitFor(() -> list.getAdapter() != null);
            // The latest dialog, the one shown while loading, must already be closed by the time
            // the adapter is set.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(Integer.parseInt(table[2]), list.getAdapter().getCount());
            for (int i = 0; i < list.getCount(); i++) {
                assertTrue(((CategoryRecordsItem) list.getItemAtPosition(i)).getId().startsWith(table[1]));
            }
            // Rows exist only after a layout pass, so this waits for at least two children. Only
            // the rows on screen are checked.
            waitFor(() -> list.getChildCount() > 1);
            for (int row = 0; row < list.getChildCount(); row++) {
                // The list is not scrolled, so child row matches record row.
                assertShows(main.getRecordList().get(row), list.getChildAt(row).findViewById(R.id.item_image));
            }
        }
    }

    @Test
    public void tappingARowZoomsItsImage() throws InterruptedException {
        MainActivity main = open("category_4", baseUrl);
        ListView list = main.findViewById(R.id.youtubeList);
        waitFor(() -> list.getChildCount() > 1);
        // Clicks the second row's itemLayout, whose listener AdptImageList bound with that row's
        // position.
        list.getChildAt(1).findViewById(R.id.itemLayout).performClick();

        // Robolectric records the intent instead of starting the activity, so ZoomImageActivity is
        // built from it by hand below.
        Intent zoom = shadowOf(main).getNextStartedActivity();
        CategoryRecordsItem record = main.getRecordList().get(1);
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(record.getFields().getImageURL(), zoom.getStringExtra("ZOOM_IMAGE"));
        ZoomImageActivity zoomed = Robolectric.buildActivity(ZoomImageActivity.class, zoom).setup().get();
        assertShows(record, zoomed.findViewById(R.id.zoomImage));
    }

    @Test
    public void noKnownCategoryMakesNoRequest() {
        // category_9 matches no tile, and the second build has no category extra at all. In both
        // cases no dialog appears, which is taken as no request made.
        open("category_9", baseUrl);
        assertNull(ShadowDialog.getLatestDialog());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void serverErrorsShowAToastAndCloseTheDialog() throws InterruptedException {
        // Dropping v0/appStandIn/ moves the app's request outside /v0/, so the server answers 404.
        // Port 1 on loopback normally has no listener, so the second base fails to connect.
        String wrongPath = baseUrl.replace("v0/appStandIn/", "");
        for (String base : new String[]{wrongPath, "http://127.0.0.1:1/"}) {
            // Resets recorded toasts, so the second round's assertion cannot pass on the first
            // round's toast.
            ShadowToast.reset();
            MainActivity main = open("category_1", base);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("Some thing wrong from server side", ShadowToast.getTextOfLatestToast());
            // On failure no adapter is set, so the list stays empty.
            assertNull(((ListView) main.findViewById(R.id.youtubeList)).getAdapter());
        }
    }
}
