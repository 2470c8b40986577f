package org.andengine.entity.particle.emitter;

/** Stand-in for AndEngine's RectangleParticleEmitter: random points in a rectangle. */
public class RectangleParticleEmitter {
    private final float mCenterX, mCenterY, mWidth, mHeight;

    public RectangleParticleEmitter(float pCenterX, float pCenterY, float pWidth, float pHeight) {
        mCenterX = pCenterX;
        mCenterY = pCenterY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public void getPositionOffset(float[] pOffset) {
        pOffset[0] = mCenterX + mWidth * (float) (Math.random() - 0.5);
        pOffset[1] = mCenterY + mHeight * (float) (Math.random() - 0.5);
    }
}
