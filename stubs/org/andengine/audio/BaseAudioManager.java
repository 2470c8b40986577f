package org.andengine.audio;

/** Stand-in for AndEngine's BaseAudioManager: the master volume that its sounds play at. */
public abstract class BaseAudioManager {
    private float mMasterVolume = 1;

    public float getMasterVolume() {
        return mMasterVolume;
    }

    public void setMasterVolume(float pMasterVolume) {
        mMasterVolume = pMasterVolume;
    }
}
