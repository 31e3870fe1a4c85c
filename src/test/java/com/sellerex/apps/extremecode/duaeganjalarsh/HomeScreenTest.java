/*
 * Robolectric tests that drive the home screen through its controls and check what it stores,
 * shows and starts. Each test launches afresh with AppStart.launch, taps views with performClick,
 * and reads started intents from the activity's shadow rather than following them; a screen named
 * by such an intent is started separately with AppStart.open. Robolectric gives each test a fresh
 * application, so the stored settings start from their defaults every time. A tap after an earlier
 * one is spaced by idling the main looper a second, because the screen drops a second tap within
 * one second.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.sellerex.apps.extremecode.duaeganjalarsh.abouterbox.AbouterActivity;
import com.sellerex.apps.extremecode.duaeganjalarsh.indexbox.IndexActivity;
import com.sellerex.apps.extremecode.duaeganjalarsh.readerbox.TheAyatReader;
import com.suke.widget.SwitchButton;
import com.vstechlab.easyfonts.EasyFonts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen's jobs, each started from the launcher intent as Android starts the app.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * The store page for this package; RatePromptTest reuses it for the rate button's link.
     */
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.sellerex.apps.extremecode.duaeganjalarsh";

    /** A key that the screens must leave to Android. */
    private static final KeyEvent VOLUME_UP = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);

    /**
     * Returns null when the key was never written, so comparing with a word also catches a missing
     * write.
     */
    private static String stored(Activity activity, String key) {
        return activity.getSharedPreferences("dua_ganj_arsh_appuser_prefer", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Flips the switch as a user would, so its change listener fires. The one-second idle runs
     * anything the listener posted and moves the clock past the one-second tap window.
     */
    private static void toggle(Activity activity, int id) {
        ((SwitchButton) activity.findViewById(id)).toggle();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * getNextStartedActivity consumes the intent and returns null when the tap started nothing,
     * which aSecondTapWithinASecondIsDropped relies on.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the reader from the home screen's tile and returns how it lays out the pages. */
    private static LinearLayoutManager readerLayout(Activity home) throws Exception {
        // A new reader is built on every call, so it reflects the horizontal setting as it is at
        // that moment.
        RecyclerView pages = AppStart.open(tap(home, R.id.starterlay)).get().findViewById(R.id.organism_recycler_view);
        return (LinearLayoutManager) pages.getLayoutManager();
    }

    private static boolean keepsScreenOn(Activity activity) {
        // Tests the single FLAG_KEEP_SCREEN_ON bit of the window flags.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void homeScreenShowsStoredSettingsFontsAndBanner() throws Exception {
        Activity home = AppStart.launch().get();

        assertTrue(home instanceof IndexActivity);
        assertEquals(EasyFonts.robotoBold(home), ((TextView) home.findViewById(R.id.readersettext)).getTypeface());
        assertEquals(EasyFonts.robotoLight(home), ((TextView) home.findViewById(R.id.ayatstarter)).getTypeface());
        // Launching alone writes both defaults to preferences: screenOff with its switch
        // unchecked, and horizontalScreenOn with its switch checked.
        assertEquals("screenOff", stored(home, "screenonoff"));
        assertEquals("horizontalScreenOn", stored(home, "horizontalonoff"));
        assertFalse(((SwitchButton) home.findViewById(R.id.screencheck)).isChecked());
        assertTrue(((SwitchButton) home.findViewById(R.id.horizontalcheck)).isChecked());
        // The banner is expected as the first child of the indexad container.
        assertTrue(((LinearLayout) home.findViewById(R.id.indexad)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void screenSwitchStoresItsStateAndKeepsScreensOn() throws Exception {
        ActivityController<? extends Activity> controller = AppStart.launch();
        Activity home = controller.get();

        toggle(home, R.id.screencheck);
        assertEquals("screenOn", stored(home, "screenonoff"));
        // The flag is checked only after a pause and resume, so the test expects the home screen
        // to apply the setting when it resumes, not when the switch is toggled.
        controller.pause().resume();
        assertTrue(keepsScreenOn(home));
        assertTrue(keepsScreenOn(AppStart.open(tap(home, R.id.starterlay)).get()));

        toggle(home, R.id.screencheck);
        assertEquals("screenOff", stored(home, "screenonoff"));
        // Turning the switch off also clears the static IndexActivity.isScreenOnOff that other
        // screens read.
        assertFalse(IndexActivity.isScreenOnOff);
    }

    @Test
    public void horizontalSwitchChoosesHowTheReaderLaysOutPages() throws Exception {
        Activity home = AppStart.launch().get();

        // The default is on, so one toggle stores horizontalScreenOff, and the reader then lays
        // pages out vertically and not reversed.
        toggle(home, R.id.horizontalcheck);
        assertEquals("horizontalScreenOff", stored(home, "horizontalonoff"));
        LinearLayoutManager pages = readerLayout(home);
        assertEquals(LinearLayoutManager.VERTICAL, pages.getOrientation());
        assertFalse(pages.getReverseLayout());

        toggle(home, R.id.horizontalcheck);
        assertEquals("horizontalScreenOn", stored(home, "horizontalonoff"));
        pages = readerLayout(home);
        assertEquals(LinearLayoutManager.HORIZONTAL, pages.getOrientation());
        // Horizontal mode is also reversed, so in a left-to-right locale the pages run from right
        // to left.
        assertTrue(pages.getReverseLayout());
    }

    @Test
    public void readerShowsTheSixteenPagesInOrderAndBackClosesIt() throws Exception {
        Intent intent = tap(AppStart.launch().get(), R.id.starterlay);
        assertEquals(TheAyatReader.class.getName(), intent.getComponent().getClassName());
        Activity reader = AppStart.open(intent).get();
        RecyclerView pages = reader.findViewById(R.id.organism_recycler_view);

        assertEquals(16, pages.getAdapter().getItemCount());
        // The holder is created and bound directly, without a layout pass. The row's root is the
        // ImageView itself, and position 0 shows ayatone while position 15 shows ayatsixteen.
        RecyclerView.ViewHolder page = pages.getAdapter().createViewHolder(pages, 0);
        pages.getAdapter().bindViewHolder(page, 0);
        assertEquals(R.drawable.ayatone, shadowOf(((ImageView) page.itemView).getDrawable()).getCreatedFromResId());
        pages.getAdapter().bindViewHolder(page, 15);
        assertEquals(R.drawable.ayatsixteen, shadowOf(((ImageView) page.itemView).getDrawable()).getCreatedFromResId());

        assertFalse(reader.dispatchKeyEvent(VOLUME_UP));
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back closes the reader by finishing it; no dialog is shown here, unlike on the home
        // screen.
        assertTrue(reader.isFinishing());
    }

    @Test
    public void shareMoreAppsAndAboutTilesStartTheirScreens() throws Exception {
        Activity home = AppStart.launch().get();

        // Sharing goes through a chooser that wraps an ACTION_SEND plain-text intent.
        Intent chooser = tap(home, R.id.sharelay);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(home.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the ending is checked, so the wording before " - Download here: " can change
        // freely.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" - Download here: " + STORE_LINK));

        // Without this idle, the next tap falls within one second of the share tap and is dropped.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent more = tap(home, R.id.morelay);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", more.getDataString());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity about = AppStart.open(tap(home, R.id.aboutlay)).get();
        assertTrue(about instanceof AbouterActivity);
        assertTrue(about.getWindow().getDecorView().findViewById(android.R.id.content).isShown());
    }

    @Test
    public void aSecondTapWithinASecondIsDropped() throws Exception {
        Activity home = AppStart.launch().get();

        // Worked timing: after the first tap, 999 ms of idling leaves the share tap inside the
        // window, so it is dropped. One more millisecond makes 1000 ms, and that tap is accepted.
        assertEquals(AbouterActivity.class.getName(), tap(home, R.id.aboutlay).getComponent().getClassName());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(tap(home, R.id.sharelay));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Intent.ACTION_CHOOSER, tap(home, R.id.sharelay).getAction());
    }

    @Test
    public void backOpensTheExitDialog() throws Exception {
        Activity home = AppStart.launch().get();

        assertFalse(home.dispatchKeyEvent(VOLUME_UP));
        // On the home screen Back opens the exit dialog instead of finishing.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView apps = dialog.findViewById(R.id.appslist);
        // The list holds 20 apps. Row 19 is fetched using row 0 as the convertView, so recycling
        // must rewrite the name, the icon and the link.
        assertEquals(20, apps.getAdapter().getCount());
        View row = apps.getAdapter().getView(0, null, apps);
        assertEquals("Fiqri Majmooa Wazaif", ((TextView) row.findViewById(R.id.appNameText)).getText().toString());
        assertEquals(R.drawable.firqri, shadowOf(((ImageView) row.findViewById(R.id.appDrawableIcon)).getDrawable()).getCreatedFromResId());
        row = apps.getAdapter().getView(19, row, apps);
        assertEquals("Qurani Masnoon Duas", ((TextView) row.findViewById(R.id.appNameText)).getText().toString());
        String link = "https://play.google.com/store/apps/details?id=com.example.apps.quranimasnoonduas";
        assertEquals(link, ((TextView) row.findViewById(R.id.applinktext)).getText().toString());
        // The ripple row hands its click listener to its one child.
        ((ViewGroup) row.findViewById(R.id.appDetailsRow)).getChildAt(0).performClick();
        // Tapping a row starts a view intent for that row's store link.
        assertEquals(link, shadowOf(home).getNextStartedActivity().getDataString());

        dialog.findViewById(R.id.btn_closelater).performClick();
        assertFalse(dialog.isShowing());
        // Close-later only dismisses the dialog; close-now on a second dialog finishes the home
        // screen.
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_closenow).performClick();
        assertTrue(home.isFinishing());
    }
}
