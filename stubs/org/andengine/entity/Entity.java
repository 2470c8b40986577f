package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.modifier.IModifier;

/**
 * Stand-in for AndEngine's Entity (nothing is drawn): position, size, visibility, rotation, scale
 * and children. Each update runs its entity modifiers, then its update handlers, then its
 * children, unless updates are ignored. Handlers may attach, detach and register during an update.
 */
public class Entity implements IEntity {
    private float mX, mY, mWidth, mHeight, mRotation, mRotationCenterX, mRotationCenterY, mScale = 1;
    private boolean mVisible = true, mIgnoreUpdate;
    private final List<Entity> mChildren = new ArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final List<IModifier<IEntity>> mEntityModifiers = new ArrayList<>();

    public Entity(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public float getRotation() {
        return mRotation;
    }

    /**
     * This stub keeps one scale for both axes, while AndEngine keeps separate X and Y scales.
     */
    public float getScaleX() {
        return mScale;
    }

    public boolean isVisible() {
        return mVisible;
    }

    @Override
    public void setX(float pX) {
        mX = pX;
    }

    @Override
    public void setY(float pY) {
        mY = pY;
    }

    @Override
    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public void setWidth(float pWidth) {
        mWidth = pWidth;
    }

    public void setHeight(float pHeight) {
        mHeight = pHeight;
    }

    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    @Override
    public void setRotation(float pRotation) {
        mRotation = pRotation;
    }

    /**
     * The centre is only stored here and never read, whereas AndEngine rotates the entity about
     * it.
     */
    public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
        mRotationCenterX = pRotationCenterX;
        mRotationCenterY = pRotationCenterY;
    }

    @Override
    public void setScale(float pScale) {
        mScale = pScale;
    }

    /** Whether the point lies in this entity's bounds, scaled about its centre (rotation aside). */
    public boolean contains(float pX, float pY) {
        return Math.abs(pX - mX - mWidth / 2) <= mWidth * mScale / 2
                && Math.abs(pY - mY - mHeight / 2) <= mHeight * mScale / 2;
    }

    /**
     * AndEngine refuses a child that already has a parent; this stub keeps no parent link and
     * accepts any entity, even twice.
     */
    public void attachChild(Entity pEntity) {
        mChildren.add(pEntity);
    }

    public boolean detachChild(Entity pEntity) {
        return mChildren.remove(pEntity);
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
        return mUpdateHandlers.remove(pUpdateHandler);
    }

    public void registerEntityModifier(IModifier<IEntity> pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public void setIgnoreUpdate(boolean pIgnoreUpdate) {
        mIgnoreUpdate = pIgnoreUpdate;
    }

    public void onUpdate(float pSecondsElapsed) {
        if (!mIgnoreUpdate) {
            onManagedUpdate(pSecondsElapsed);
        }
    }

    protected void onManagedUpdate(float pSecondsElapsed) {
        for (IModifier<IEntity> modifier : new ArrayList<>(mEntityModifiers)) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (IUpdateHandler updateHandler : new ArrayList<>(mUpdateHandlers)) {
            if (mUpdateHandlers.contains(updateHandler)) {
                updateHandler.onUpdate(pSecondsElapsed);
            }
        }
        for (Entity child : new ArrayList<>(mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }
}
