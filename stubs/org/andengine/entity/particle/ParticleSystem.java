package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;

/**
 * Stand-in for AndEngine's ParticleSystem (nothing is drawn). Each update moves and updates the
 * living particles, drops the expired ones, and spawns new ones at a rate between the two rates per
 * second, never more than the maximum alive: the factory makes each one's entity at a point from
 * the emitter, then every initializer runs on it.
 */
public class ParticleSystem<T extends Entity> extends Entity {
    private final Random mRandom = new Random();
    private final IEntityFactory<T> mEntityFactory;
    private final RectangleParticleEmitter mParticleEmitter;
    private final float mRateMinimum, mRateMaximum;
    private final int mParticlesMaximum;
    private final List<IParticleInitializer<T>> mParticleInitializers = new ArrayList<>();
    private final List<Particle<T>> mParticles = new ArrayList<>();
    private final float[] mPosition = new float[2];
    private float mParticlesDueCount;

    public ParticleSystem(IEntityFactory<T> pEntityFactory, RectangleParticleEmitter pParticleEmitter,
            float pRateMinimum, float pRateMaximum, int pParticlesMaximum) {
        super(0, 0, 0, 0);
        mEntityFactory = pEntityFactory;
        mParticleEmitter = pParticleEmitter;
        mRateMinimum = pRateMinimum;
        mRateMaximum = pRateMaximum;
        mParticlesMaximum = pParticlesMaximum;
    }

    public void addParticleInitializer(IParticleInitializer<T> pParticleInitializer) {
        mParticleInitializers.add(pParticleInitializer);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        for (Iterator<Particle<T>> particles = mParticles.iterator(); particles.hasNext();) {
            if (!particles.next().onUpdate(pSecondsElapsed)) {
                particles.remove();
            }
        }
        float rate = mRateMinimum + mRandom.nextFloat() * (mRateMaximum - mRateMinimum);
        mParticlesDueCount += rate * pSecondsElapsed;
        while (mParticlesDueCount >= 1 && mParticles.size() < mParticlesMaximum) {
            mParticlesDueCount--;
            mParticleEmitter.getPositionOffset(mPosition);
            Particle<T> particle = new Particle<>(mEntityFactory.create(mPosition[0], mPosition[1]));
            for (IParticleInitializer<T> particleInitializer : mParticleInitializers) {
                particleInitializer.onInitializeParticle(particle);
            }
            mParticles.add(particle);
        }
    }
}
