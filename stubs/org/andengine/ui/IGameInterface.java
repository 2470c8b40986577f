/*
 * Only the start steps are declared, unlike AndEngine, which also has reload, pause, resume and
 * destroy steps.
 */
package org.andengine.ui;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/** Stand-in for AndEngine's IGameInterface: the steps of a game's start, in the order run. */
public interface IGameInterface {
    EngineOptions onCreateEngineOptions();

    Engine onCreateEngine(EngineOptions pEngineOptions);

    void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception;

    void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;

    void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
            throws Exception;

    interface OnCreateResourcesCallback {
        void onCreateResourcesFinished() throws Exception;
    }

    interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene pScene) throws Exception;
    }

    interface OnPopulateSceneCallback {
        void onPopulateSceneFinished() throws Exception;
    }
}
