package org.andengine.entity.modifier;

/** Stand-in for AndEngine's RotationModifier: turns an entity, in degrees. */
public class RotationModifier extends EntityModifier {
    public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
        super(pDuration, pFromRotation, pToRotation, 0, 0, (pEntity, pA, pB) -> pEntity.setRotation(pA));
    }
}
