package org.andengine.opengl.texture;

/** Stand-in for AndEngine's ITexture: an image's size (nothing is drawn). */
public interface ITexture {
    int getWidth();

    int getHeight();

    void load();
}
