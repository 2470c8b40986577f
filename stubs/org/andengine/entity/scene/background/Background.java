package org.andengine.entity.scene.background;

/** Stand-in for AndEngine's Background: nothing is drawn, so it holds nothing. */
public class Background {
}
