/*
 * Global flags shared by the screens; sounds and music start on.
 */
package com.ralmero.pancakemaker;

public class Settings {
	public static int CameraWidth, CameraHeight;
	public static boolean SoundsEnable = true, MusicEnable = true, CommingFromPlay;
}
