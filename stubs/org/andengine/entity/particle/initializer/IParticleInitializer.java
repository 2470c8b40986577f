package org.andengine.entity.particle.initializer;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.Particle;

/** Stand-in for AndEngine's IParticleInitializer: runs on each new particle. */
public interface IParticleInitializer<T extends Entity> {
    void onInitializeParticle(Particle<T> pParticle);
}
