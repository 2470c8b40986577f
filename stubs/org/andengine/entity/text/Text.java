package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's Text (nothing is drawn): keeps its text. */
public class Text extends Entity {
    private final CharSequence mText;

    public Text(float pX, float pY, Font pFont, CharSequence pText,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        // The size stays zero here, unlike AndEngine, which sizes a Text to its glyphs.
        super(pX, pY, 0, 0);
        mText = pText;
    }

    public CharSequence getText() {
        return mText;
    }
}
