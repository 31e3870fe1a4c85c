/*
 * Robolectric harness that starts screens the way Android does and is shared by the other tests.
 * launch resolves the launcher intent through the PackageManager and passes it to open, then moves
 * the main looper clock on by one second. open loads the intent's component class by name and runs
 * the full activity setup. The start test walks the view tree depth-first in child order before
 * drawing the decor view.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, from its launcher intent, prints what the home screen shows and
 * saves a picture of it to target/home.png. Not part of the test run: the README's start command
 * runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Starts the activity that the manifest names for the launcher, as Android does.
     */
    public static ActivityController<? extends Activity> launch() throws Exception {
        // When the manifest names no launcher activity this intent is null, and open fails with a
        // NullPointerException.
        ActivityController<? extends Activity> controller = open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // The device has been up for a while: taps are not taken for repeats of one at boot.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller;
    }

    /**
     * Starts the activity that an explicit intent names, as Android does for startActivity.
     */
    public static ActivityController<? extends Activity> open(Intent intent) throws Exception {
        // Only explicit intents work: an implicit one has no component and throws a
        // NullPointerException, and a class that is not an Activity throws ClassCastException.
        // setup() runs create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch().get();
        System.out.println("Started " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());

        View root = activity.getWindow().getDecorView();
        // The decor view was laid out during setup under the qualifiers, so 360x640 dp at xhdpi
        // (2x) gives a 720x1280 bitmap. A zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileNotFoundException is thrown.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }

    private static void print(View view) {
        // Hidden text is skipped, but switches are printed whether shown or not.
        // getResourceEntryName throws for a switch without an id.
        if (view instanceof TextView && view.isShown())
            System.out.println("  text: " + ((TextView) view).getText());
        if (view instanceof SwitchButton)
            System.out.println("  switch " + view.getResources().getResourceEntryName(view.getId())
                    + ": " + (((SwitchButton) view).isChecked() ? "on" : "off"));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
