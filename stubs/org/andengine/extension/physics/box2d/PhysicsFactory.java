package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's PhysicsFactory: fixtures, and box bodies of an entity's size. */
public final class PhysicsFactory {
    private PhysicsFactory() {
    }

    public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = pDensity;
        fixtureDef.restitution = pElasticity;
        fixtureDef.friction = pFriction;
        return fixtureDef;
    }

    /** A box of the entity's size at its centre, in metres. */
    public static Body createBoxBody(PhysicsWorld pPhysicsWorld, Entity pEntity,
            BodyDef.BodyType pBodyType, FixtureDef pFixtureDef) {
        float ratio = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = pBodyType;
        // Only the entity's own position and unscaled size are used here, unlike AndEngine, which
        // takes its scene centre, scale and rotation.
        bodyDef.position.set((pEntity.getX() + pEntity.getWidth() / 2) / ratio,
                (pEntity.getY() + pEntity.getHeight() / 2) / ratio);
        Body body = pPhysicsWorld.createBody(bodyDef);
        PolygonShape box = new PolygonShape();
        box.setAsBox(pEntity.getWidth() / 2 / ratio, pEntity.getHeight() / 2 / ratio);
        pFixtureDef.shape = box;
        body.createFixture(pFixtureDef);
        box.dispose();
        return body;
    }
}
