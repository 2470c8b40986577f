package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions: nothing is drawn, so they change nothing. */
public class TextureOptions {
    public static final TextureOptions BILINEAR = new TextureOptions();
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
