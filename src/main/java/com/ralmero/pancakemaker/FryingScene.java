/*
 * Frying step. The assistant prompts the player to tap the pan, a tap pours the batter and a
 * pancake fades in, and once the pancake is fully opaque a Next button leads to decorating. The
 * constructor loads sounds and textures, sizes the sprites and attaches them hidden. onAttached
 * then brings in the activity's shared assistant and arms the pan. Control passes from onAttached
 * to the pan's touch, then to the pancake's per-frame fade, then to Next.
 */
package com.ralmero.pancakemaker;

import android.content.Intent;

import java.io.IOException;
import java.util.ArrayList;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class FryingScene extends Scene {
	Sprite bg, Pan, Pancake;
	int myTextureCount;
	private Sound PourSound, Click;
	private FryingActivity cxt;
	ArrayList<BitmapTextureAtlas> myTextures;
	AnimatedSprite Next;

	public FryingScene(FryingActivity contxt) {
		cxt = contxt;
		myTextures = new ArrayList<BitmapTextureAtlas>();
		setTouchAreaBindingEnabled(true);
		loadres();
	}

	public void loadres() {
		try {
			// A sound that fails to load is only logged, and its field stays null.
			PourSound = SoundFactory.createSoundFromAsset(cxt.myEngine.getSoundManager(),
					cxt, "smallitems.ogg");
			Click = SoundFactory.createSoundFromAsset(cxt.myEngine.getSoundManager(),
					cxt, "click.ogg");
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}

		bg = new Sprite(0, 0, get_sprite(1024, 1024, "frying/bg.png"));

		// Two tiles side by side: tile 1 shows while pressed and tile 0 at rest.
		Next = new AnimatedSprite(0, 0, get_animatd_sprite(512, 128, 2, 1, "buttons/next.png")) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				}
				else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if(Settings.SoundsEnable)Click.play();
					setCurrentTileIndex(0);
					// Finishing before starting decorating keeps the frying step off the back
					// stack.
					cxt.finish();
					cxt.startActivity(new Intent(cxt, DecoratingActivity.class));
				}
				return true;
			};
		};

		Pancake = new Sprite(0, 0, get_sprite(256, 256, "frying/pancake.png")) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Alpha grows by 0.01 per frame whatever pSecondsElapsed is, so reaching full
				// opacity takes about a hundred frames.
				setAlpha((float)(getAlpha()+0.01));
				if(getAlpha()>=1)
				{
					// Turning updates off ends the fade, so the caption change and the Next
					// registration happen only once.
					setIgnoreUpdate(true);
					cxt.myAssist.SetText("Yummy!!! \nYour pan cake is ready.");
					Next.setVisible(true);
					registerTouchArea(Next);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		Pan = new Sprite(0, 0, get_sprite(512, 512, "frying/pan.png")) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// Unregistering first lets the pour happen only once. The pending arrow is
					// then cancelled and hidden, and the pancake's fade is started.
					unregisterTouchArea(this);
					cxt.myAssist.MakeArrowVisiable = false;
					cxt.myAssist.Arrow.setVisible(false);
					Pancake.setVisible(true);
					Pancake.setIgnoreUpdate(false);
					if(Settings.SoundsEnable)PourSound.play();
				}
				return true;
			};
		};

		setsizepositions();
		addChilds();
	}

	public void setsizepositions() {
		bg.setSize(cxt.CAMERA_WIDTH, cxt.CAMERA_HEIGHT);
		Pan.setPosition(getX(320), getY(160));
		Pan.setSize(getX(360), getY(360));
		Pancake.setPosition(getX(410), getY(250));
		Pancake.setSize(getX(180), getY(180));
		// Alpha 0 with updates ignored keeps the pancake transparent and still until the pour.
		Pancake.setAlpha(0);
		Pancake.setIgnoreUpdate(true);
		Next.setPosition(getX(700), getY(400));
		Next.setSize(getX(256), getY(128));
	}

	public void addChilds() {
		// Attached back to front: background, pan, pancake, Next.
		attachChild(bg);
		attachChild(Pan);
		attachChild(Pancake);
		attachChild(Next);
		Pancake.setVisible(false);
		Next.setVisible(false);
	}

	/**
	 * One atlas per asset, loaded at once and kept in myTextures.
	 */
	private TextureRegion get_sprite(int width, int height, String asset_name) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myTextures.add(texture);
		cxt.myEngine.getTextureManager().loadTexture(texture);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, cxt, asset_name, 0, 0);
	}

	/**
	 * The atlas is split into tilex by tiley tiles; next.png uses 2 by 1.
	 */
	private TiledTextureRegion get_animatd_sprite(int width, int height, int tilex, int tiley,
			String asset_name) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myTextures.add(texture);
		cxt.myEngine.getTextureManager().loadTexture(texture);
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texture, cxt, asset_name,
				0, 0, tilex, tiley);
	}

	public float getX(float value) {
		return value / 960 * cxt.CAMERA_WIDTH;
	}

	public float getY(float value) {
		return value / 540 * cxt.CAMERA_HEIGHT;
	}

	@Override
	public void onAttached() {
		// The assistant belongs to the activity, so detaching it first moves it under this scene.
		// The arrow appears at design (185, 308) 2000 ms later unless the pan is tapped first.
		cxt.myAssist.detachSelf();
		attachChild(cxt.myAssist);
		cxt.myAssist.SetText("Tap the pan \nto pour the batter.");
		cxt.myAssist.MakeArrowVisiable = true;
		cxt.myAssist.delay = 2000;
		cxt.myAssist.Arrow.setPosition(getX(185), getY(308));
		registerTouchArea(Pan);
		super.onAttached();
	}
}
