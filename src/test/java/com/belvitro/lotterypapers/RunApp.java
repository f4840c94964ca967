/*
 * Follows the app's chain of screens from the launcher intent. Each screen is built with the
 * intent that started it, named on standard output and drawn to a PNG, then given 3 s of
 * main-looper time so that timed starts such as the splash's can happen. The loop ends at the
 * first screen that starts nothing.
 */
package com.belvitro.lotterypapers;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app on Robolectric, its host here: mvn -q test -Dtest=RunApp. From the manifest's launcher on, it
 * starts each activity that the one shown asks for, prints the name of each screen and saves its picture as
 * target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // The class comes from the intent's component, so every step needs an explicit intent.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println(screen.getSimpleName());
            save(shown.getWindow().getDecorView(), new File("target/screens", screen.getSimpleName() + ".png"));
            // 3000 ms covers the splash's delay, so its start of CategoryActivity is recorded
            // before the next intent is read.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
            intent = shadowOf(shown).getNextStartedActivity();
        }
    }

    private static void save(View window, File file) throws IOException {
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the whole view tree; NATIVE graphics mode on the class gives real pixels in the
        // bitmap.
        window.draw(new Canvas(picture));
        // Creates target/screens, relative to the working directory, on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
