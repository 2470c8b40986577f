package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Scene (nothing is drawn): the root entity that the engine steps. A touch
 * goes to each registered touch area that holds its point, until one returns true.
 */
public class Scene extends Entity {
    private final List<Sprite> mTouchAreas = new ArrayList<>();

    public Scene() {
        super(0, 0, 0, 0);
    }

    /** Nothing is drawn, so the background is not kept. */
    public void setBackground(Background pBackground) {
    }

    public void registerTouchArea(Sprite pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        float x = pSceneTouchEvent.getX();
        float y = pSceneTouchEvent.getY();
        for (Sprite touchArea : new ArrayList<>(mTouchAreas)) {
            if (touchArea.contains(x, y) && touchArea.onAreaTouched(pSceneTouchEvent,
                    x - touchArea.getX(), y - touchArea.getY())) {
                return true;
            }
        }
        return false;
    }
}
