package org.andengine.entity.modifier;

/** Stand-in for AndEngine's MoveYModifier: moves an entity's Y. */
public class MoveYModifier extends EntityModifier {
    public MoveYModifier(float pDuration, float pFromY, float pToY) {
        super(pDuration, pFromY, pToY, 0, 0, (pEntity, pA, pB) -> pEntity.setY(pA));
    }
}
