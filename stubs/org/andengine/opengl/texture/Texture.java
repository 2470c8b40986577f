package org.andengine.opengl.texture;

/** Stand-in for AndEngine's Texture: a size, and whether it is loaded (nothing is drawn). */
public abstract class Texture implements ITexture {
    private final int mWidth, mHeight;
    private boolean mLoadedToHardware;

    protected Texture(int pWidth, int pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    public boolean isLoadedToHardware() {
        return mLoadedToHardware;
    }

    @Override
    public void load() {
        mLoadedToHardware = true;
    }

    public void unload() {
        mLoadedToHardware = false;
    }
}
