package com.solnezo.archer.balloon.shooter;

import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity {

    // VARIABLES
     ResourceManager mResourceManager;
     SceneManager mSceneManager;

    /**
     * Filled from the display size in onCreateEngineOptions. The engine calls that before
     * onCreateResources, and ResourceManager reads CAMERA_WIDTH there to size its fonts.
     */
    int CAMERA_WIDTH = 0;
    int CAMERA_HEIGHT = 0;

    Camera camera;

    @Override
    public EngineOptions onCreateEngineOptions() {

        // I GET THE DEVICE SIZE
        WindowManager windowManager = getWindowManager();

        // IF THE API IS GREATER OR EQUAL TO 13 I WILL FETCH THE SIZE WITH THIS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            windowManager.getDefaultDisplay().getSize(size);
            CAMERA_WIDTH = size.x;
            CAMERA_HEIGHT = size.y;
        }
        // IF THE API IS LOWER THAN 13 WE WILL USE THE DEPRECATED METHOD
        else {
            Display display = windowManager.getDefaultDisplay();
            CAMERA_WIDTH = display.getWidth();
            CAMERA_HEIGHT = display.getHeight();
        }

        // The camera matches the device pixels, so a 1280x720 display gives a 1280x720 camera and
        // scene coordinates are screen pixels.
        camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

        // RATIO RESOLUTION POLICY IS THE WAY THE ENGINE MANAGE THE CAMERA SIZE
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);

        // ENABLE MUSIC AND SOUNDS FOR THE GAME
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);

        return engineOptions;
    }

    // CREATE THE INSTANCE OF THE ENGINE
    @Override
    public Engine onCreateEngine(EngineOptions pEngineOptions) {
        // LIMITEDFPSENGINE WILL USED THE FRAMERATE YOU WANT
        // 60 FPS
        return new LimitedFPSEngine(pEngineOptions, 60);
    }

    @Override
    public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
        // prepare must come before loadGameResources, which reaches the texture, font, sound and
        // music managers through gameActivity.
        mResourceManager = ResourceManager.getINSTANCE();
        mResourceManager.prepare(this);
        mResourceManager.loadGameResources();
        mSceneManager = SceneManager.getINSTANCE();

        // THIS METHOD SIGNAL THE ENGINE THAT ITS OPERATION
        // SUCCESSFULLY MOVE ON TO THE NEXT STEP
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {

        // GameScene's constructor runs createScene through BaseScene, so it needs the activity and
        // resources prepared in onCreateResources.
        GameScene gameScene = new GameScene();
        mSceneManager.setScene(gameScene);

        // THIS METHOD SIGNAL THE ENGINE THAT ITS OPERATION
        // SUCCESSFULLY MOVE ON TO THE NEXT STEP
        pOnCreateSceneCallback.onCreateSceneFinished(gameScene);
    }

    @Override
    public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

        // I DONT NEED ANYTHING
        // THIS METHOD SIGNAL THE ENGINE THAT ITS OPERATION
        // SUCCESSFULLY MOVE ON TO THE NEXT STEP
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }
}
