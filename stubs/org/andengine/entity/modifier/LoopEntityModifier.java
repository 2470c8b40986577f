package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

/** Stand-in for AndEngine's LoopEntityModifier: starts its modifier over each time it finishes. */
public class LoopEntityModifier implements IModifier<IEntity> {
    private final EntityModifier mEntityModifier;

    public LoopEntityModifier(EntityModifier pEntityModifier) {
        mEntityModifier = pEntityModifier;
    }

    @Override
    public void onUpdate(float pSecondsElapsed, IEntity pEntity) {
        mEntityModifier.onUpdate(pSecondsElapsed, pEntity);
        if (mEntityModifier.isFinished()) {
            mEntityModifier.reset();
        }
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        mEntityModifier.reset();
    }

    @Override
    public void addModifierListener(IModifierListener<IEntity> pModifierListener) {
        // Listeners join the inner modifier and hear every pass, unlike AndEngine, where the loop
        // keeps its own.
        mEntityModifier.addModifierListener(pModifierListener);
    }
}
