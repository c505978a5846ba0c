// Stand-in for AndEngine's MusicManager: holds nothing.
package org.anddev.andengine.audio.music;

public class MusicManager {}
