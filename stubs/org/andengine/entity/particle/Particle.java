package org.andengine.entity.particle;

import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's Particle: an entity that moves by its velocity and acceleration, in
 * pixels per second, and is updated until it expires.
 */
public class Particle<T extends Entity> {
    private final T mEntity;
    private float mVelocityX, mVelocityY, mAccelerationX, mAccelerationY, mSecondsElapsed;
    private float mExpireTime = Float.MAX_VALUE;

    Particle(T pEntity) {
        mEntity = pEntity;
    }

    public T getEntity() {
        return mEntity;
    }

    public void setVelocity(float pVelocityX, float pVelocityY) {
        mVelocityX = pVelocityX;
        mVelocityY = pVelocityY;
    }

    public void setAcceleration(float pAccelerationX, float pAccelerationY) {
        mAccelerationX = pAccelerationX;
        mAccelerationY = pAccelerationY;
    }

    public void setExpireTime(float pExpireTime) {
        mExpireTime = pExpireTime;
    }

    /** Moves and updates the entity; false once the particle has expired. */
    boolean onUpdate(float pSecondsElapsed) {
        mSecondsElapsed += pSecondsElapsed;
        if (mSecondsElapsed >= mExpireTime) {
            return false;
        }
        mVelocityX += mAccelerationX * pSecondsElapsed;
        mVelocityY += mAccelerationY * pSecondsElapsed;
        mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed,
                mEntity.getY() + mVelocityY * pSecondsElapsed);
        mEntity.onUpdate(pSecondsElapsed);
        return true;
    }
}
