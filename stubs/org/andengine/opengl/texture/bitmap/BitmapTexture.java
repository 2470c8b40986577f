package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/** Stand-in for AndEngine's BitmapTexture: a texture of the size of the image that it opens. */
public class BitmapTexture extends Texture {

    public BitmapTexture(TextureManager pTextureManager, IInputStreamOpener pInputStreamOpener)
            throws IOException {
        this(decodeBounds(pInputStreamOpener));
    }

    private BitmapTexture(BitmapFactory.Options pBounds) {
        super(pBounds.outWidth, pBounds.outHeight);
    }

    private static BitmapFactory.Options decodeBounds(IInputStreamOpener pInputStreamOpener)
            throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = pInputStreamOpener.open()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        return bounds;
    }
}
