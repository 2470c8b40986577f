package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Stand-in for AndEngine's BaseGameActivity (nothing is drawn). On creation it runs the game's
 * start as the engine does: options, engine, resources, scene (which the engine then shows),
 * population, and then the engine runs. Touches go to the engine's scene; destroying the activity
 * stops the engine.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private Engine mEngine;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = onCreateEngine(onCreateEngineOptions());
        try {
            // Resources, scene and population all run at once inside onCreate here, unlike
            // AndEngine, which runs them once its render surface is created.
            onCreateResources(() -> onCreateScene(pScene -> {
                mEngine.setScene(pScene);
                onPopulateScene(pScene, mEngine::start);
            }));
        } catch (Exception e) {
            throw new IllegalStateException("The game could not start", e);
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying only stops the engine, and pausing or resuming the activity never reaches it,
        // unlike AndEngine, which pauses and resumes the game.
        mEngine.stop();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent pEvent) {
        return mEngine.getScene().onSceneTouchEvent(
                new TouchEvent(pEvent.getActionMasked(), pEvent.getX(), pEvent.getY()));
    }

    public Engine getEngine() {
        return mEngine;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public SoundManager getSoundManager() {
        return mEngine.getSoundManager();
    }

    public MusicManager getMusicManager() {
        return mEngine.getMusicManager();
    }
}
