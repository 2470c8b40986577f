package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's ITextureRegion: the size of a part of a texture. */
public interface ITextureRegion {
    float getWidth();

    float getHeight();
}
