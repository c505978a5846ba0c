/*
 * Scene for the decorating step: a plate, six category buttons that swap the row of items in the
 * tray, Done and Free Coins buttons, and a rating panel. Tapping a free item places a copy of its
 * image on the plate and marks its category used. A locked item instead sends an unlock request
 * through the activity's handler. Done checks that every category was used before it shows the
 * rating panel, whose buttons rate, share or open the eating screen. Positions and sizes are given
 * on a 960 by 540 design screen and scaled by getX and getY.
 */
package com.ralmero.pancakemaker;

import android.content.Intent;

import com.ralmero.dynamicads.TenlogixAds;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.ScreenCapture;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class DecorationScene extends Scene {
	private DecoratingActivity cxt;
	ArrayList<BitmapTextureAtlas> myTextures = new ArrayList<BitmapTextureAtlas>();
	int myTextureCount;
	ArrayList<Fruits> MyFruits = new ArrayList<Fruits>();
	ArrayList<Creams> MyCreams = new ArrayList<Creams>();
	ArrayList<Biscuits> MyBiscuits = new ArrayList<Biscuits>();
	ArrayList<Syrups> MYSyrups = new ArrayList<Syrups>();
	ArrayList<MoreItems> myMoreItems = new ArrayList<MoreItems>();
	ArrayList<Holidays> MYHolidays = new ArrayList<Holidays>();
	// Categories in the order of the activity's message 3; TYPE maps them to its itemType.
	ArrayList<ArrayList<? extends Sprite>> Categories = new ArrayList<ArrayList<? extends Sprite>>();
	/**
	 * Indexed by the 1-based category passed to place, with index 0 unused. A syrup (category 3)
	 * gives itemType TYPE[3] = 4, and a biscuit (category 5) gives 3.
	 */
	static final int[] TYPE = {0, 1, 2, 4, 5, 3, 6};
	/**
	 * Items currently attached in the tray; show detaches them before it swaps in a new list.
	 */
	ArrayList<? extends Sprite> Shown = new ArrayList<Sprite>();
	/**
	 * used[c] becomes true once an item of category c (1-6) is placed. Index 0 stays unused, and
	 * the count of true entries sets the number of stars.
	 */
	boolean[] used = new boolean[7];
	/**
	 * Number of copies placed so far; it picks the next grid cell on the plate.
	 */
	int placed;
	Sprite Rating;
	Sprite[] Stars = new Sprite[6], RatingButtons = new Sprite[4];
	ScreenCapture Capture = new ScreenCapture();

	public DecorationScene(DecoratingActivity contxt) {
		cxt = contxt;
		// With binding on, the move and up events of a gesture go to the area that got the down,
		// so each ACTION_UP check fires on the area first touched.
		setTouchAreaBindingEnabled(true);
		Sprite bg = new Sprite(0, 0, get_sprite(1024, 1024, "decoration/bg.png"));
		bg.setSize(cxt.CAMERA_WIDTH, cxt.CAMERA_HEIGHT);
		attachChild(bg);
		Sprite plate = new Sprite(getX(400), getY(110), get_sprite(512, 512, "decoration/plate.png"));
		plate.setSize(getX(360), getY(300));
		attachChild(plate);
		// Item i of each category loads decoration/<category>/i.png. Category button i sits at
		// design y = 75i - 60, which gives 15, 90, and so on up to 390.
		for (int i = 1; i < 7; i++) {
			MyFruits.add(new Fruits(0, 0, item("fruits", i), this, i));
			MyCreams.add(new Creams(0, 0, item("creams", i), this, i));
			MYSyrups.add(new Syrups(0, 0, item("syrups", i), this, i));
			myMoreItems.add(new MoreItems(0, 0, item("moreitems", i), this, i));
			MyBiscuits.add(new Biscuits(0, 0, item("biscuits", i), this, i));
			MYHolidays.add(new Holidays(0, 0, item("holidays", i), this, i));
			registerTouchArea(button(this, 15, i * 75 - 60, 200, "cat" + i, i));
		}
		Categories.add(MyFruits);
		Categories.add(MyCreams);
		Categories.add(MYSyrups);
		Categories.add(myMoreItems);
		Categories.add(MyBiscuits);
		Categories.add(MYHolidays);
		// Done and Free Coins are attached after the six category buttons. The scene's children
		// therefore run: background, plate, buttons 1-6, Done, Free Coins, then the tray items.
		registerTouchArea(button(this, 745, 15, 200, "done", 7));
		registerTouchArea(button(this, 745, 90, 200, "coins", 8));
		// The rating panel is built here but attached only by getRating. Its buttons are children
		// of the panel and get touch areas only while it is shown.
		Rating = new Sprite(getX(230), getY(60), get_sprite(512, 512, "decoration/rating.png"));
		Rating.setSize(getX(500), getY(400));
		TextureRegion star = get_sprite(64, 64, "decoration/star.png");
		for (int i = 0; i < 6; i++) {
			Stars[i] = new Sprite(getX(40 + i * 75), getY(130), star);
			Stars[i].setSize(getX(64), getY(64));
			Rating.attachChild(Stars[i]);
		}
		String[] names = {"ok", "rate", "share", "eat"};
		for (int i = 0; i < 4; i++)
			RatingButtons[i] = button(Rating, 15 + i * 120, 320, 110, names[i], 9 + i);
		show(MyFruits);
		attachChild(Capture);
	}

	private TextureRegion item(String category, int n) {
		return get_sprite(128, 128, "decoration/" + category + "/" + n + ".png");
	}

	/**
	 * Builds a sprite from decoration/<name>.png at design coordinates and attaches it to parent.
	 * Callers decide when to register it as a touch area. A finished tap calls clicked(id).
	 */
	private Sprite button(Entity parent, float x, float y, float w, String name, final int id) {
		Sprite b = new Sprite(getX(x), getY(y), get_sprite(256, 64, "decoration/" + name + ".png")) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) clicked(id);
				return true;
			}
		};
		b.setSize(getX(w), getY(60));
		parent.attachChild(b);
		return b;
	}

	// 1-6 category buttons, 7 Done, 8 Free Coins, 9-12 the rating panel's OK, Rate, Share, Eat.
	void clicked(int id) {
		// While the rating panel is up, only its own buttons (9-12) act.
		if (id < 9 && Rating.hasParent()) return;
		if (id < 7) show(Categories.get(id - 1));
		else if (id == 7) {
			// Checks categories in order 1 to 6 and stops at the first unused one, storing its
			// number and sending message 3. The rating opens only when all six have been used. For
			// example, with only fruits used, category 2 is reported.
			for (int i = 1; i < 7; i++)
				if (!used[i]) {
					cxt.IcingDialogNumber = i;
					cxt.myHandler.sendEmptyMessage(3);
					return;
				}
			getRating();
		} else if (id == 8) TenlogixAds.showRewardedVideoAd(cxt);
		else if (id == 9) okRatingClicked();
		else if (id == 10) cxt.myHandler.sendEmptyMessage(6);
		else if (id == 11) Capture.capture(cxt.CAMERA_WIDTH, cxt.CAMERA_HEIGHT, cxt.getFilesDir() + "/pancake.png", new ScreenCapture.IScreenCaptureCallback() {
			// The screen is saved as pancake.png in the app's files directory, and the sharing
			// call is posted to the UI thread.
			public void onScreenCaptured(final String path) {
				cxt.runOnUiThread(new Runnable() {
					public void run() {
						cxt.OpenSharing(path);
					}
				});
			}
			public void onScreenCaptureFailed(String path, Exception e) {
				e.printStackTrace();
			}
		});
		else {
			// The remaining id, 12 (Eat), closes this activity and opens the eating screen.
			cxt.finish();
			cxt.startActivity(new Intent(cxt, Eating.class));
		}
	}

	/**
	 * Detaching the old items runs their onDetached, which drops their touch areas, and attaching
	 * the new items registers theirs. Items form one row at design y 430 with x = 250 + 110i, so
	 * the sixth lands at 800.
	 */
	void show(ArrayList<? extends Sprite> items) {
		for (Sprite s : Shown) s.detachSelf();
		Shown = items;
		for (int i = 0; i < items.size(); i++) {
			Sprite s = items.get(i);
			s.setPosition(getX(250 + i * 110), getY(430));
			s.setSize(getX(100), getY(100));
			attachChild(s);
		}
	}

	public void getRating() {
		// n counts the used categories (0 to 6), and stars 0 to n-1 are shown. With fruits alone,
		// only the first star is lit.
		int n = 0;
		for (int i = 1; i < 7; i++) if (used[i]) n++;
		for (int i = 0; i < 6; i++) Stars[i].setVisible(i < n);
		attachChild(Rating);
		for (Sprite b : RatingButtons) registerTouchArea(b);
		if (Settings.SoundsEnable) cxt.RateSound.play();
	}

	/**
	 * Reverses getRating: detaches the panel and drops its buttons' touch areas.
	 */
	public void okRatingClicked() {
		Rating.detachSelf();
		for (Sprite b : RatingButtons) unregisterTouchArea(b);
	}

	// A locked item asks to be unlocked for 100 coins; a free one is copied onto the pancake.
	void place(Sprite item, boolean locked, int category, int n) {
		// Item taps are ignored while the rating panel is shown.
		if (Rating.hasParent()) return;
		if (locked) {
			// The price is a fixed 100 coins. With at least 100 coins, the item's number and
			// mapped type go with message 4; otherwise message 5 is sent. Nothing is placed in
			// either case.
			cxt.UnlockCost = 100;
			if (Prefs.getCoins() >= 100) {
				cxt.ItemNumber = n;
				cxt.itemType = TYPE[category];
				cxt.myHandler.sendEmptyMessage(4);
			} else cxt.myHandler.sendEmptyMessage(5);
			return;
		}
		// Copies fill a 6-by-4 grid of 35-unit cells starting at design (470, 170). The eighth
		// copy (placed = 7) goes to (505, 205), and after 24 copies the grid restarts at the first
		// cell. Each copy reuses the item's texture region.
		Sprite copy = new Sprite(getX(470 + placed % 6 * 35), getY(170 + placed / 6 % 4 * 35), item.getTextureRegion());
		copy.setSize(getX(70), getY(70));
		attachChild(copy);
		placed++;
		used[category] = true;
		if (Settings.SoundsEnable) cxt.ClickSound.play();
	}

	/**
	 * Each add method looks up item n (1-6) in its own list and passes place its fixed category
	 * number.
	 */
	public void addFruits(int n) { Fruits s = MyFruits.get(n - 1); place(s, s.locked, 1, n); }
	public void addCreams(int n) { Creams s = MyCreams.get(n - 1); place(s, s.locked, 2, n); }
	public void addSyrup(int n) { Syrups s = MYSyrups.get(n - 1); place(s, s.locked, 3, n); }
	public void addMoreItems(int n) { MoreItems s = myMoreItems.get(n - 1); place(s, s.locked, 4, n); }
	public void addBiscuits(int n) { Biscuits s = MyBiscuits.get(n - 1); place(s, s.locked, 5, n); }
	public void addHolidays(int n) { Holidays s = MYHolidays.get(n - 1); place(s, s.locked, 6, n); }

	/**
	 * Each asset gets its own atlas of the given size, loaded through the engine's texture manager
	 * and kept in myTextures. The region is read from the atlas origin.
	 */
	public TextureRegion get_sprite(int width, int height, String asset_name) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myTextures.add(texture);
		cxt.myEngine.getTextureManager().loadTexture(texture);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, cxt, asset_name, 0, 0);
	}

	/**
	 * Scales a coordinate on the 960 by 540 design screen to camera pixels; on a 1920-wide camera,
	 * getX(400) is 800.
	 */
	public float getX(float value) {
		return value / 960 * cxt.CAMERA_WIDTH;
	}

	public float getY(float value) {
		return value / 540 * cxt.CAMERA_HEIGHT;
	}
}
