package org.andengine.entity.modifier;

/** Stand-in for AndEngine's MoveXModifier: moves an entity's X. */
public class MoveXModifier extends EntityModifier {
    public MoveXModifier(float pDuration, float pFromX, float pToX) {
        super(pDuration, pFromX, pToX, 0, 0, (pEntity, pA, pB) -> pEntity.setX(pA));
    }
}
