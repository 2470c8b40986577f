package org.andengine.entity;

/** Stand-in for AndEngine's IEntityFactory: makes the entity of each new particle. */
public interface IEntityFactory<T> {
    T create(float pX, float pY);
}
