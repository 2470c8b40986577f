package org.andengine.audio.music;

/** Stand-in for AndEngine's Music: the device's sound output is not rebuilt, so playing is silent. */
public class Music {
    public void play() {
    }

    public void setLooping(boolean pLooping) {
    }
}
