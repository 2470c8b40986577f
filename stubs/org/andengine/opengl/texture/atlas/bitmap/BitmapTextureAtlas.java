package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** Stand-in for AndEngine's BitmapTextureAtlas: a texture of the given size. */
public class BitmapTextureAtlas extends Texture {
    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
        super(pWidth, pHeight);
    }

    /**
     * Options ignored here; AndEngine applies them when loading.
     */
    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
            TextureOptions pTextureOptions) {
        super(pWidth, pHeight);
    }
}
