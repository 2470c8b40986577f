/*
 * Drives the balloon-shooting game end to end under Robolectric. start() launches MainActivity
 * with an optional Level extra and keeps its engine's GameScene. The touch helpers feed
 * MotionEvents to the activity, and run() advances the main looper's clock so the engine's posted
 * steps and any posted ad callbacks actually run. Tests then read the scene's public fields, the
 * ResourceManager and SceneManager singletons and the default SharedPreferences. Game time moves
 * only inside run(), so every assertion sits after a chosen amount of simulated time.
 */
package com.solnezo.archer.balloon.shooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Both fields are replaced on each start() call, so a test that starts several levels only
     * ever checks the latest one.
     */
    private MainActivity activity;
    private GameScene scene;

    /**
     * Moves the paused main looper's clock forward by millis and runs every message due in that
     * span, which includes each engine step posted for that time.
     */
    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A null level leaves the "Level" extra out entirely; the levels test expects that to behave
     * as level one.
     */
    private void start(Integer level) {
        Intent intent = new Intent();
        if (level != null) {
            intent.putExtra("Level", level);
        }
        // setup() takes the activity through create, start and resume, so the engine's scene
        // exists by the time it is cast to GameScene.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        scene = (GameScene) activity.getEngine().getScene();
    }

    private void touch(int action, float x, float y) {
        // Down time and event time are both 0, so every event looks simultaneous; the game sees
        // only the action and the coordinates.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Press the bow, drag to the height y on it, release. */
    private void shoot(float y) {
        // Aims at half the bow's width to the right of centerX, so down, move and up all land on
        // the same x and only the y chooses the aim.
        float x = scene.centerX + scene.bowWidth / 2;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Shoots at the aim limit, up and away from the balloons, and waits for the fresh arrow. */
    private void shootUp() {
        // This is the height the aim test shows being clamped to one radian, and the one-second
        // wait gives the game time to hand out the next arrow.
        shoot(scene.centerY + 5);
        run(1000);
    }

    /** The height on the bow that sends the arrow straight across. */
    private float straightAcross() {
        return scene.centerY * 1.3f;
    }

    private String arrows() {
        return scene.countText.getText().toString();
    }

    @Test
    public void levelPickerStartsTheLevelAtOnceOrAfterTheAdCloses() {
        ActivityController<LevelActivity> controller =
                Robolectric.buildActivity(LevelActivity.class).create();
        controller.get().findViewById(R.id.normal).performClick();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("Level", 0));

        LevelActivity picker = Robolectric.buildActivity(LevelActivity.class).setup().get();
        assertTrue(picker.mInterstitialAd.isLoaded());
        picker.findViewById(R.id.hard).performClick();
        // With a loaded ad, the pick shows it instead of starting the game; the close arrives only
        // when the looper runs at the next line.
        assertNull(shadowOf(picker).getNextStartedActivity());
        run(10);
        assertEquals(3, shadowOf(picker).getNextStartedActivity().getIntExtra("Level", 0));
        // show() clears isLoaded, so this checks that another ad was requested after the close.
        assertTrue(picker.mInterstitialAd.isLoaded());
    }

    @Test
    public void gameStartsWithADisplaySizedCameraAndEveryResource() {
        start(2);
        // The fixed numbers later in these tests, such as 720 + 200 for the bomb and 1180 for the
        // balloons, assume this 1280 by 720 camera.
        assertEquals(1280, activity.getEngine().getCamera().getWidth(), 0);
        assertEquals(720, activity.getEngine().getCamera().getHeight(), 0);
        assertSame(scene, SceneManager.getINSTANCE().getCurrentScene());
        assertEquals(SceneManager.SceneType.SCENE_GAME,
                SceneManager.getINSTANCE().getCurrentSceneType());
        assertNotNull(activity.getSoundManager());
        assertNotNull(activity.getMusicManager());
        ResourceManager resources = ResourceManager.getINSTANCE();
        assertEquals(200, scene.bowWidth, 0);
        assertEquals(50, resources.yellowBallonTextureRegion.getHeight(), 0);
        assertEquals(120, scene.bombSprite.getWidth(), 0);
        assertEquals(12, scene.arrowSprite.getHeight(), 0);
        assertTrue(resources.backgroundTextureAtlas.isLoadedToHardware());
        assertNotNull(resources.bow);
        assertNotNull(resources.bomb);
        assertNotNull(resources.ballon);
        assertNotNull(resources.music1);
        assertEquals("Score : 0", scene.ScoreText.getText());
        assertEquals("Arrows : 30", arrows());
    }

    @Test
    public void levelsSetBalloonAndArrowSpeedsAndNoLevelMeansLevelOne() {
        start(null);
        // The speeds are negative and grow in steps of 200 per level, matching balloons that rise
        // toward smaller y.
        assertEquals(-200, scene.Speed);
        assertEquals(1, scene.arrowSpeed);
        start(2);
        assertEquals(-400, scene.Speed);
        assertEquals(10, scene.arrowSpeed);
        start(3);
        assertEquals(-600, scene.Speed);
        assertEquals(20, scene.arrowSpeed);
    }

    @Test
    public void aimIsHeldToOneRadianAndAReleaseThereLaunchesTheArrow() {
        start(1);
        shoot(scene.centerY + 5);
        // One radian is 180/π ≈ 57.296 degrees, so -57.3 within 0.1 shows the aim held at that
        // limit.
        assertEquals(-57.3f, scene.arrowSprite.getRotation(), 0.1f);
        assertEquals("Arrows : 29", arrows());
        assertTrue(scene.arrowBody.getLinearVelocity().len() > 0);
        assertFalse(scene.canFire);
    }

    @Test
    public void releaseShootsTheArrowAndAFreshOneReplacesItOffScreen() {
        start(1);
        float startX = scene.arrowSprite.getX();
        shoot(straightAcross());
        // The straight shot's x velocity is centerX * 1.5 in physics units; aimAtABalloon
        // multiplies it by 32 to get pixels per second.
        assertEquals(scene.centerX * 1.5f, scene.arrowBody.getLinearVelocity().x, 0.01f);
        assertEquals("Arrows : 29", arrows());
        assertFalse(scene.canFire);
        run(200);
        assertTrue(scene.arrowSprite.getX() > startX + 300);
        assertTrue(scene.arrowSprite.isVisible());
        run(1000);
        assertTrue(scene.canFire);
        // After 1.2 s the expected state is a fresh current arrow, while the first listed sprite
        // sits hidden back within 1 px of the start; the next shot is expected to launch that
        // listed sprite.
        assertNotSame(scene.arrowSprite, scene.arrowSprites.get(0));
        assertFalse(scene.arrowSprites.get(0).isVisible());
        assertEquals(startX, scene.arrowSprites.get(0).getX(), 1);
        shoot(straightAcross());
        run(200);
        assertTrue(scene.arrowSprites.get(0).getX() > startX + 300);
    }

    @Test
    public void balloonsRiseAndExpire() {
        start(1);
        run(4000);
        assertTrue(scene.entities.size() > 2);
        AnimatedSprite balloon = scene.entities.get(0);
        assertTrue(balloon.getY() < 720 - 100);
        // A new balloon is expected in the right half of a 1280-wide camera, at least 100 px from
        // its right edge.
        assertTrue(balloon.getX() >= 640 && balloon.getX() <= 1180);
        // After 20 more seconds the balloon must stop moving: a y that stays unchanged for a whole
        // second means it has expired.
        run(20000);
        float y = balloon.getY();
        run(1000);
        assertEquals(y, balloon.getY(), 0);
    }

    /** Waits until a balloon, at the speed it rises, will cross the arrow's straight path. */
    private AnimatedSprite aimAtABalloon() {
        // The arrow's right edge is taken as its tip, and the balloon's x + 50 is taken as the
        // point the tip must reach.
        float tipX = scene.arrowSprite.getX() + scene.arrowSprite.getWidth();
        float pixelsPerSecond = scene.centerX * 1.5f * 32;
        // Each balloon's first y and time are recorded, so its speed is measured from the moment
        // it was first seen.
        Map<AnimatedSprite, float[]> firstSeen = new HashMap<>();
        for (int frame = 0; frame < 3000; frame++) {
            run(17);
            float now = SystemClock.uptimeMillis() / 1000f;
            for (AnimatedSprite balloon : scene.entities) {
                float[] seen = firstSeen.computeIfAbsent(balloon, b -> new float[] {b.getY(), now});
                // The first time a balloon is seen this is 0/0 = NaN, but the 0.2 s check before
                // it short-circuits, so that value is never used.
                float speed = (balloon.getY() - seen[0]) / (now - seen[1]);
                float seconds = (balloon.getX() + 50 - tipX) / pixelsPerSecond;
                // Predicts the balloon's y after the arrow's travel time and accepts it within 15
                // px of the arrow's y minus 50.
                if (now - seen[1] > 0.2f && Math.abs(balloon.getY() + speed * seconds
                        - (scene.arrowSprite.getY() - 50)) < 15) {
                    return balloon;
                }
            }
        }
        // 3000 frames of 17 ms give up after 51 s of game time.
        throw new AssertionError("no balloon came");
    }

    @Test
    public void arrowTipPopsABalloonForTwentyAndABeatenHighScoreIsStored() {
        start(1);
        AnimatedSprite balloon = aimAtABalloon();
        shoot(straightAcross());
        run(1000);
        assertFalse(scene.entities.contains(balloon));
        assertFalse(balloon.isVisible());
        assertTrue(balloon.getScaleX() > 1);
        // At least 20, because the shot may pop more than one balloon.
        assertTrue(scene.score >= 20);
        assertEquals("Score : " + scene.score, scene.ScoreText.getText());

        // One shot plus these 30 make 31 presses, one more than the 30 arrows, which by the
        // game-over test ends the game and writes both preference keys.
        for (int i = 0; i < 30; i++) {
            shootUp();
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(scene.score, preferences.getInt("HIGH_SCORE", 0));
        assertEquals(scene.score, preferences.getInt("SCORE", -1));
    }

    @Test
    public void gameOverStoresTheScoreKeepsAnUnbeatenHighScoreAndShowsBoth() {
        // Seeds a high score of 100 before the game starts, so the final score of 0 must leave it
        // untouched.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("HIGH_SCORE", 100).commit();
        start(1);
        for (int i = 0; i < 30; i++) {
            shootUp();
        }
        assertEquals("Arrows : 0", arrows());
        // Thirty shots empty the quiver without ending the game; the 31st press on an empty quiver
        // starts GameOver and finishes this activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shootUp();
        Intent gameOver = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        GameOver screen = Robolectric.buildActivity(GameOver.class, gameOver).setup().get();
        assertEquals("Score : 0", ((TextView) screen.findViewById(R.id.score)).getText().toString());
        assertEquals("High Score : 100",
                ((TextView) screen.findViewById(R.id.highScore)).getText().toString());
    }

    @Test
    public void bombPopsEveryTrackedBalloon() {
        start(1);
        run(3000);
        // This loop has no frame limit; each 17 ms step starts with cutterTime forced to 1 until
        // the bomb rises above y = 920.
        while (scene.bombSprite.getY() >= 720 + 200) {
            scene.cutterTime = 1;
            run(17);
        }
        // The copy is taken before shooting, because popped balloons leave scene.entities.
        List<AnimatedSprite> tracked = new ArrayList<>(scene.entities);
        shoot(straightAcross());
        run(1000);
        assertFalse(scene.bombSprite.isVisible());
        for (AnimatedSprite balloon : tracked) {
            assertFalse(balloon.isVisible());
        }
        // Each tracked balloon must have scored at least 20 points.
        assertTrue(scene.score >= 20 * tracked.size());
    }

    @Test
    public void bonusBalloonGivesThreeArrowsOncePerPress() {
        start(1);
        run(3000);
        while (scene.arrowBallon.getY() >= 720) {
            scene.cutterTime = 1;
            run(17);
        }
        shoot(straightAcross());
        run(1000);
        // 30 - 1 for the shot + 3 for the bonus balloon = 32.
        assertEquals("Arrows : 32", arrows());
        assertFalse(scene.arrowBallon.isVisible());

        run(10000);
        // This loop runs at most 100 frames, waiting while the bonus balloon is at or above y =
        // -200; it expects the balloon to return visible with its pop scale reset to 1.
        for (int i = 0; i < 100 && scene.arrowBallon.getY() <= -200; i++) {
            scene.cutterTime = 1;
            run(17);
        }
        assertTrue(scene.arrowBallon.isVisible());
        assertEquals(1, scene.arrowBallon.getScaleX(), 0);
    }

    @Test
    public void pauseStopsUpdatesAndFiringUntilPressedAgain() {
        start(1);
        run(3000);
        AnimatedSprite balloon = scene.entities.get(0);
        // The point (1250, 30) is near the top-right corner of the 1280-wide camera; the first tap
        // pauses and the second tap resumes.
        tap(1250, 30);
        float y = balloon.getY();
        run(1000);
        assertEquals(y, balloon.getY(), 0);
        shoot(straightAcross());
        // A shot while paused must use no arrow.
        assertEquals("Arrows : 30", arrows());
        tap(1250, 30);
        run(100);
        assertTrue(balloon.getY() < y);
        shoot(straightAcross());
        assertEquals("Arrows : 29", arrows());
    }

    @Test
    public void soundButtonMutesAndUnmutesSoundAndMusic() {
        start(1);
        // The top-left tap toggles both master volumes together between 0 and 1.
        tap(30, 30);
        assertEquals(0, activity.getSoundManager().getMasterVolume(), 0);
        assertEquals(0, activity.getMusicManager().getMasterVolume(), 0);
        tap(30, 30);
        assertEquals(1, activity.getSoundManager().getMasterVolume(), 0);
        assertEquals(1, activity.getMusicManager().getMasterVolume(), 0);
    }

    @Test
    public void sceneManagerShowsANewGameScene() {
        start(1);
        // Asking for SCENE_GAME again is expected to build a new scene and hand it to the engine,
        // rather than reuse the current one.
        SceneManager.getINSTANCE().setScene(SceneManager.SceneType.SCENE_GAME);
        BaseScene shown = SceneManager.getINSTANCE().getCurrentScene();
        assertNotSame(scene, shown);
        assertSame(shown, activity.getEngine().getScene());
        assertEquals(SceneManager.SceneType.SCENE_GAME,
                SceneManager.getINSTANCE().getCurrentSceneType());
    }

    @Test
    public void publicCallsWorkAsWritten() {
        start(1);
        ResourceManager resources = ResourceManager.getINSTANCE();
        // After unloading, the atlas must be off the hardware and the background region must be
        // null.
        resources.unLoadGameResources();
        assertFalse(resources.backgroundTextureAtlas.isLoadedToHardware());
        assertNull(resources.backgroundITextureRegion);

        // Only the first three constructor arguments are checked against their getters.
        Ballons ballons = new Ballons(7, 10, 20, 30, 40, resources.arrowTextureRegion,
                activity.getVertexBufferObjectManager());
        assertEquals(7, ballons.getBallonColor());
        assertEquals(10, ballons.getBallonX(), 0);
        assertEquals(20, ballons.getBallonY(), 0);

        boolean[] seen = new boolean[3];
        // The test expects randInt to include both ends. Missing one of three equally likely
        // values in 200 draws has odds of about 3 × (2/3)^200 ≈ 2e-35, and a value of 3 would
        // throw as an index.
        for (int i = 0; i < 200; i++) {
            seen[GameScene.randInt(0, 2)] = true;
        }
        assertTrue(seen[0] && seen[1] && seen[2]);
    }
}
