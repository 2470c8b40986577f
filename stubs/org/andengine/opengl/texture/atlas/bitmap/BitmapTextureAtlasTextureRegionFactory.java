package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions sized from the images in
 * the assets, under the base path; a tiled region's tile is the image split into its columns and
 * rows. A missing image fails the load.
 */
public final class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    private BitmapTextureAtlasTextureRegionFactory() {
    }

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static ITextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas,
            Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
        return createFromAsset(pBitmapTextureAtlas, pContext.getAssets(), pAssetPath, pTextureX,
                pTextureY);
    }

    public static ITextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas,
            AssetManager pAssetManager, String pAssetPath, int pTextureX, int pTextureY) {
        return createTiledFromAsset(pBitmapTextureAtlas, pAssetManager, pAssetPath, pTextureX,
                pTextureY, 1, 1);
    }

    public static ITiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas,
            AssetManager pAssetManager, String pAssetPath, int pTextureX, int pTextureY,
            int pTileColumns, int pTileRows) {
        try {
            BitmapTexture image = new BitmapTexture(null,
                    () -> pAssetManager.open(sAssetBasePath + pAssetPath));
            // The atlas and the texture position are ignored here, unlike AndEngine, which places
            // the image in the atlas at that spot.
            return new TiledTextureRegion(image.getWidth() / pTileColumns,
                    image.getHeight() / pTileRows, pTileColumns * pTileRows);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading " + sAssetBasePath + pAssetPath, e);
        }
    }
}
