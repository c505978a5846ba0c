// Stand-in for AndEngine's Music: plays nothing, keeps whether it is playing.
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	Music() {}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void release() {
		mPlaying = false;
	}

	public void setLooping(boolean pLooping) {}

	public boolean isPlaying() {
		return mPlaying;
	}
}
