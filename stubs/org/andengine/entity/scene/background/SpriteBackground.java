package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

/** Stand-in for AndEngine's SpriteBackground: nothing is drawn, so it holds nothing. */
public class SpriteBackground extends Background {
    public SpriteBackground(Sprite pSprite) {
    }
}
