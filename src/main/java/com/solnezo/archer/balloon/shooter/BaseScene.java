package com.solnezo.archer.balloon.shooter;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Every scene reads the shared singletons here. ResourceManager.prepare must already have run, or
 * gameActivity is null and the constructor fails at the first call on it.
 */
public abstract class BaseScene extends Scene {

    // VARIABLES
    protected ResourceManager mResourceManager;
    protected MainActivity mActivity;
    protected VertexBufferObjectManager mVertexBufferObjectManager;
    protected Engine mEngine;
    protected Camera mCamera;
    protected SceneManager mSceneManager;


    // CONSTRUCTOR
    public BaseScene() {
        /*
        Initialise the instance of the ResourceManager.
         */
        mResourceManager = ResourceManager.getINSTANCE();


        /*
        The main activity of the game section.
        I delares this instance because i need it to get my
        engine instance.
         */
        mActivity = mResourceManager.gameActivity;


        /*
        Vertex buffer manager used when creating sprites for the scene.
         */
        mVertexBufferObjectManager = mActivity.getVertexBufferObjectManager();


        /*
        I use it when i need to create my camera instance. (described below)
         */
        mEngine = mActivity.getEngine();


        /*
        The camera of the engine.
         */
        mCamera = mEngine.getCamera();


        /*
        The scene manager, used to switch scenes.
         */
        mSceneManager = SceneManager.getINSTANCE();

        // createScene runs inside this superclass constructor, before any subclass field
        // initialisers. An override can rely on the fields set above, but not on its own
        // initialised fields.
        createScene();
    }


    // ABSTRACT METHODS
    public abstract void createScene();
    public abstract void disposeScene();
    public abstract void onBackKeyPressed();
    public abstract SceneManager.SceneType getSceneType();
}
