package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Stand-in for AndEngine's Engine (nothing is drawn): once started, it steps its scene on the main
 * looper, framesPerSecond times a second of the looper's clock, each step passing the seconds
 * since the last one. Its sound and music managers exist when the options ask for them.
 */
public class Engine implements Runnable {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final EngineOptions mEngineOptions;
    private final int mFramesPerSecond;
    private final SoundManager mSoundManager;
    private final MusicManager mMusicManager;
    private Scene mScene;
    private long mStartMillis, mLastMillis, mFrames;

    Engine(EngineOptions pEngineOptions, int pFramesPerSecond) {
        mEngineOptions = pEngineOptions;
        mFramesPerSecond = pFramesPerSecond;
        mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
        mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
    }

    public Camera getCamera() {
        return mEngineOptions.getCamera();
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public MusicManager getMusicManager() {
        return mMusicManager;
    }

    public void start() {
        mStartMillis = mLastMillis = SystemClock.uptimeMillis();
        mFrames = 0;
        run();
    }

    public void stop() {
        mHandler.removeCallbacks(this);
    }

    /** One step; the next one is posted first, so a step that stops the engine stays stopped. */
    @Override
    public void run() {
        mHandler.postAtTime(this, mStartMillis + ++mFrames * 1000 / mFramesPerSecond);
        long now = SystemClock.uptimeMillis();
        if (now > mLastMillis) {
            mScene.onUpdate((now - mLastMillis) / 1000f);
            mLastMillis = now;
        }
    }
}
