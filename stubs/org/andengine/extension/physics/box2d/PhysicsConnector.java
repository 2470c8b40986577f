package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.util.math.MathUtils;

/**
 * Stand-in for AndEngine's PhysicsConnector: keeps an entity's centre on its body (pixels are
 * metres times 32) and, when asked, its rotation on the body's angle.
 */
public class PhysicsConnector implements IUpdateHandler {
    private final Entity mEntity;
    private final Body mBody;
    private final boolean mUpdatePosition, mUpdateRotation;

    public PhysicsConnector(Entity pEntity, Body pBody, boolean pUpdatePosition,
            boolean pUpdateRotation) {
        mEntity = pEntity;
        mBody = pBody;
        mUpdatePosition = pUpdatePosition;
        mUpdateRotation = pUpdateRotation;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (mUpdatePosition) {
            Vector2 position = mBody.getPosition();
            mEntity.setPosition(
                    position.x * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT - mEntity.getWidth() / 2,
                    position.y * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT - mEntity.getHeight() / 2);
        }
        if (mUpdateRotation) {
            mEntity.setRotation(MathUtils.radToDeg(mBody.getAngle()));
        }
    }

    @Override
    public void reset() {
    }
}
