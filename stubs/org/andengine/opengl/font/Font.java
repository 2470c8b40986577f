package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;
import org.andengine.util.color.Color;

/** Stand-in for AndEngine's Font: nothing is drawn, so it holds no glyphs. */
public class Font {
    public Font(FontManager pFontManager, ITexture pTexture, Typeface pTypeface, float pSize,
            boolean pAntiAlias, Color pColor) {
    }

    public void load() {
    }
}
