package com.solnezo.archer.balloon.shooter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: Robolectric is the game's Android host. It launches the manifest's
 * launcher, presses the level given as -Dlevel (easy, normal or hard; easy when not given), starts
 * the activity that the press asked for, lets the game run three seconds and prints its texts.
 * Run: mvn -q test -Dtest=Start -Dlevel=normal
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcherInfo = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0);
        Activity picker = Robolectric.buildActivity(
                Class.forName(launcherInfo.activityInfo.name).asSubclass(Activity.class), launcher)
                .setup().get();

        String level = System.getProperty("level", "easy");
        picker.findViewById(picker.getResources().getIdentifier(level, "id", picker.getPackageName()))
                .performClick();
        // The interstitial loaded while the picker opened: it shows, and the user closes it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent game = shadowOf(picker).getNextStartedActivity();
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, game).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        GameScene scene = (GameScene) mainActivity.getEngine().getScene();
        System.out.println(level + " (Level " + game.getIntExtra("Level", 1) + "): "
                + scene.ScoreText.getText() + ", " + scene.countText.getText());
    }
}
