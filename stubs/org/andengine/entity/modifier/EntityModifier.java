package org.andengine.entity.modifier;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

/**
 * Stand-in for AndEngine's entity modifiers: changes one or two values of an entity linearly from
 * their start to their end over a duration in seconds, then tells its listeners that it finished.
 */
public abstract class EntityModifier implements IModifier<IEntity> {
    private final float mDuration, mFromA, mToA, mFromB, mToB;
    private final IValueSetter mValueSetter;
    private final List<IModifierListener<IEntity>> mModifierListeners = new ArrayList<>();
    private float mSecondsElapsed;
    private boolean mFinished;

    protected EntityModifier(float pDuration, float pFromA, float pToA, float pFromB, float pToB,
            IValueSetter pValueSetter) {
        mDuration = pDuration;
        mFromA = pFromA;
        mToA = pToA;
        mFromB = pFromB;
        mToB = pToB;
        mValueSetter = pValueSetter;
    }

    @Override
    public void onUpdate(float pSecondsElapsed, IEntity pEntity) {
        if (mFinished) {
            return;
        }
        if (mSecondsElapsed == 0) {
            for (IModifierListener<IEntity> listener : mModifierListeners) {
                listener.onModifierStarted(this, pEntity);
            }
        }
        mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
        float progress = mSecondsElapsed / mDuration;
        // Values always move linearly here, while AndEngine's modifiers pass the progress through
        // an ease function, so eased modifiers act differently in this stub.
        mValueSetter.onSetValues(pEntity, mFromA + (mToA - mFromA) * progress, mFromB + (mToB - mFromB) * progress);
        if (mSecondsElapsed == mDuration) {
            mFinished = true;
            for (IModifierListener<IEntity> listener : mModifierListeners) {
                listener.onModifierFinished(this, pEntity);
            }
        }
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public void reset() {
        mSecondsElapsed = 0;
        mFinished = false;
    }

    @Override
    public void addModifierListener(IModifierListener<IEntity> pModifierListener) {
        mModifierListeners.add(pModifierListener);
    }

    protected interface IValueSetter {
        void onSetValues(IEntity pEntity, float pA, float pB);
    }
}
