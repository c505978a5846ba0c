// Stand-in for AndEngine's SoundManager: holds nothing.
package org.anddev.andengine.audio.sound;

public class SoundManager {}
