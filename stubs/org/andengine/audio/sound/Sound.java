package org.andengine.audio.sound;

/** Stand-in for AndEngine's Sound: the device's sound output is not rebuilt, so playing is silent. */
public class Sound {
    public void play() {
    }
}
