package org.andengine.entity.modifier;

/** Stand-in for AndEngine's MoveModifier: moves an entity's position. */
public class MoveModifier extends EntityModifier {
    public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
        super(pDuration, pFromX, pToX, pFromY, pToY,
                (pEntity, pA, pB) -> pEntity.setPosition(pA, pB));
    }
}
