package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's ITiledTextureRegion: a region of equal tiles, sized as one tile. */
public interface ITiledTextureRegion extends ITextureRegion {
    int getTileCount();
}
