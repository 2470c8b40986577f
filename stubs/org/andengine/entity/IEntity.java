package org.andengine.entity;

/** Stand-in for AndEngine's IEntity: what the entity modifiers change. */
public interface IEntity {
    void setX(float pX);

    void setY(float pY);

    void setPosition(float pX, float pY);

    void setRotation(float pRotation);

    void setScale(float pScale);
}
