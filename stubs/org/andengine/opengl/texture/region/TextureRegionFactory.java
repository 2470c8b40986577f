package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's TextureRegionFactory. */
public final class TextureRegionFactory {
    private TextureRegionFactory() {
    }

    /** A region that spans the whole texture. */
    public static ITextureRegion extractFromTexture(ITexture pTexture) {
        return new TiledTextureRegion(pTexture.getWidth(), pTexture.getHeight(), 1);
    }
}
