// Stand-in for AndEngine's Sound: plays nothing.
package org.anddev.andengine.audio.sound;

public class Sound {
	Sound() {}

	public void play() {}

	public void stop() {}

	public void setLooping(boolean pLooping) {}
}
