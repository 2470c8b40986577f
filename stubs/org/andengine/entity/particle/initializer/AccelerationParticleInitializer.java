package org.andengine.entity.particle.initializer;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.Particle;

/** Stand-in for AndEngine's AccelerationParticleInitializer: a fixed acceleration. */
public class AccelerationParticleInitializer<T extends Entity> implements IParticleInitializer<T> {
    private final float mAccelerationX, mAccelerationY;

    public AccelerationParticleInitializer(float pAccelerationX, float pAccelerationY) {
        mAccelerationX = pAccelerationX;
        mAccelerationY = pAccelerationY;
    }

    @Override
    public void onInitializeParticle(Particle<T> pParticle) {
        pParticle.setAcceleration(mAccelerationX, mAccelerationY);
    }
}
