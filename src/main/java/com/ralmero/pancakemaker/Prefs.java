/*
 * Static access to the game's saved state in the private PanCakeMaker preferences: the coin
 * balance, which items are unlocked, and a few one-time flags. InitializePrefs must run before any
 * other call, since every method reads p. Item keys join a category name and an item number, such
 * as Fruits5.
 */
package com.ralmero.pancakemaker;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
	static SharedPreferences p;

	public static void InitializePrefs(Context c) {
		p = c.getSharedPreferences("PanCakeMaker", Context.MODE_PRIVATE);
	}

	private static void set(String k) {
		// commit writes synchronously, so the flag is stored when the call returns.
		p.edit().putBoolean(k, true).commit();
	}

	private static boolean item(String k) {
		// Once UnlockAll is set, every item reads as unlocked.
		return p.getBoolean("UnlockAll", false) || p.getBoolean(k, false);
	}

	public static int getCoins() { return p.getInt("Coins", 0); }
	/**
	 * Adds n to the stored balance. On a fresh store, 250 gives 250, and n = -100 then leaves 150.
	 */
	public static void setCoins(int n) { p.edit().putInt("Coins", getCoins() + n).commit(); }
	public static void setFruits(int n) { set("Fruits" + n); }
	public static boolean getFruits(int n) { return item("Fruits" + n); }
	public static void setCreams(int n) { set("Creams" + n); }
	public static boolean getCreams(int n) { return item("Creams" + n); }
	public static void setBiscuits(int n) { set("Biscuits" + n); }
	public static boolean getBiscuits(int n) { return item("Biscuits" + n); }
	public static void setSyrups(int n) { set("Syrups" + n); }
	public static boolean getSyrups(int n) { return item("Syrups" + n); }
	public static void setMoreItems(int n) { set("MoreItems" + n); }
	public static boolean getMoreItems(int n) { return item("MoreItems" + n); }
	public static void setHolidays(int n) { set("Holidays" + n); }
	public static boolean getHolidays(int n) { return item("Holidays" + n); }
	public static void setunlockAll() { set("UnlockAll"); }
	/**
	 * True while FB has never been set.
	 */
	public static boolean getFB() { return !p.getBoolean("FB", false); }
	public static void setFB() { set("FB"); }
	public static boolean isshortcutCreated() { return p.getBoolean("Shortcut", false); }
	public static void setShortcut() { set("Shortcut"); }
	public static void setFirstTime() { set("FirstTime"); }
}
