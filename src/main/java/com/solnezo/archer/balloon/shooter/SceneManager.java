/*
 * Singleton that switches the engine's displayed scene and remembers the current scene and its
 * type. setScene(SceneType) builds a new GameScene for SCENE_GAME and passes it to
 * setScene(BaseScene). That method sets the scene on the engine taken from ResourceManager's
 * activity, so prepare must have run first.
 */
package com.solnezo.archer.balloon.shooter;

public class SceneManager {
    private static final SceneManager INSTANCE = new SceneManager();

    private BaseScene mCurrentScene;
    private SceneType mCurrentType;

    private GameScene mGameScene;

    public static SceneManager getINSTANCE() {
        return INSTANCE;
    }

    public enum SceneType {
        SCENE_GAME
    }

    public void setScene(final SceneType sceneType) {

        switch (sceneType) {

            case SCENE_GAME:
                setScene(createGameScene());
                break;
            default:
                break;
        }
    }

    void setScene(final BaseScene scene) {

        ResourceManager.getINSTANCE().gameActivity.getEngine().setScene(scene);

        mCurrentScene = scene;
        // The type is read from the scene itself, so getCurrentSceneType reports whatever that
        // scene's getSceneType returns.
        mCurrentType = scene.getSceneType();

    }

    public SceneType getCurrentSceneType() {
        return mCurrentType;
    }

    public BaseScene getCurrentScene() {
        return mCurrentScene;
    }

    private BaseScene createGameScene() {
        mGameScene = new GameScene();
        return mGameScene;
    }
}
