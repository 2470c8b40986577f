/*
 * A sprite that also carries an integer colour code fixed at construction. getBallonX and
 * getBallonY read the sprite's current position, store it in xPos and yPos, then return it, and
 * getBallonColor returns the code unchanged.
 */
package com.solnezo.archer.balloon.shooter;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Ballons extends Sprite{

    float xPos, yPos;

    int BallonColor;

    public Ballons(int color, final float pX, final float pY,float pWidth,float pHeight,
                    final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {

        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);

        BallonColor = color;
        }


    public float getBallonX(){
        xPos = getX();
        return xPos;
    }

    public float getBallonY(){
        yPos = getY();
        return yPos;
    }

    public int getBallonColor(){
        return BallonColor;
    }
}
