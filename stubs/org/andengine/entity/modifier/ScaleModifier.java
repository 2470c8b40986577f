package org.andengine.entity.modifier;

/** Stand-in for AndEngine's ScaleModifier: scales an entity. */
public class ScaleModifier extends EntityModifier {
    public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
        super(pDuration, pFromScale, pToScale, 0, 0, (pEntity, pA, pB) -> pEntity.setScale(pA));
    }
}
