package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's AnimatedSprite (nothing is drawn): a sprite of one tile of its region.
 * animate steps through the tiles at the given rate, again and again, telling the listener after
 * each pass through them, until stopAnimation.
 */
public class AnimatedSprite extends Sprite {
    public static final int LOOP_CONTINUOUS = -1;

    private final int mTileCount;
    private int mCurrentTileIndex;
    private float mFrameSeconds, mSecondsInFrame;
    private IAnimationListener mAnimationListener;

    public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        mTileCount = pTiledTextureRegion.getTileCount();
    }

    public void setCurrentTileIndex(int pCurrentTileIndex) {
        mCurrentTileIndex = pCurrentTileIndex;
    }

    public void animate(long pFrameDurationEach, IAnimationListener pAnimationListener) {
        mFrameSeconds = pFrameDurationEach / 1000f;
        mSecondsInFrame = 0;
        mCurrentTileIndex = 0;
        mAnimationListener = pAnimationListener;
        pAnimationListener.onAnimationStarted(this, LOOP_CONTINUOUS);
    }

    public void stopAnimation() {
        mAnimationListener = null;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        mSecondsInFrame += pSecondsElapsed;
        while (mAnimationListener != null && mSecondsInFrame >= mFrameSeconds) {
            mSecondsInFrame -= mFrameSeconds;
            // This stub never calls onAnimationFrameChanged or onAnimationFinished, unlike
            // AndEngine, which reports each tile change through the listener.
            mCurrentTileIndex = (mCurrentTileIndex + 1) % mTileCount;
            if (mCurrentTileIndex == 0) {
                mAnimationListener.onAnimationLoopFinished(this, LOOP_CONTINUOUS, LOOP_CONTINUOUS);
            }
        }
    }

    public interface IAnimationListener {
        void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

        void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
                int pNewFrameIndex);

        void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
                int pInitialLoopCount);

        void onAnimationFinished(AnimatedSprite pAnimatedSprite);
    }
}
