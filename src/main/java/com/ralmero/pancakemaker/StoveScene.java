/*
 * Plays the stove step of the frying flow as a short tutorial driven by touch areas. On attach the
 * assistant points at the knob, and once its arrow shows, onManagedUpdate registers the invisible
 * Temp hit box. Tapping it turns the knob, starts the gas and looping flame sounds and lets the
 * fire fade in; the fully visible fire then registers the pan. Tapping the pan moves it onto the
 * flame and reveals Next, which stops the flame sound and asks the activity's scene manager to
 * switch to frying. Coordinates are given on a 960 by 540 layout and scaled by getX and getY.
 */
package com.ralmero.pancakemaker;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class StoveScene extends Scene {
	Sprite bg,Pan,fire, Button, Temp;
	int myTextureCount;
	private Sound GasSound, FlameSound,PanSound,Click;

	float x, y;
	/**
	 * Keeps Temp to a single registration; it stays true after Temp unregisters itself, so the
	 * knob is never armed again.
	 */
	boolean TouchAreaRegistored = false;



	private FryingActivity cxt;

	/**
	 * Collects every atlas this scene creates through the get_ helpers.
	 */
	ArrayList<BitmapTextureAtlas> myTextures;
	
	AnimatedSprite Next;

	public StoveScene(FryingActivity contxt) {

		// These base paths are static factory settings, so they affect every later load too; they
		// are set before loadres so paths such as stove/bg.png resolve under gfx/.
		BitmapTextureAtlasTextureRegionFactory
		.setAssetBasePath("gfx/");
		SoundFactory
		.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("fonts/");

		cxt = contxt ;
		myTextures = new ArrayList<BitmapTextureAtlas>();
		// With binding on, a touch area that took ACTION_DOWN also receives the matching ACTION_UP
		// even if the finger slides off it.
		setTouchAreaBindingEnabled(true);
		loadres();
	}
	
	public void loadres() {

		// Load failures are printed and loading carries on with the sprites.
		try {
			GasSound = SoundFactory.createSoundFromAsset(cxt.myEngine.getSoundManager(),
					cxt, "gas.ogg");
			FlameSound = SoundFactory.createSoundFromAsset(cxt.myEngine.getSoundManager(),
					cxt, "flame.ogg");
			FlameSound.setLooping(true);
			PanSound = SoundFactory.createSoundFromAsset(cxt.myEngine.getSoundManager(),
					cxt, "smallitems.ogg");
			Click = SoundFactory.createSoundFromAsset(cxt.myEngine.getSoundManager(),
					cxt, "click.ogg");
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}

		
		bg = new Sprite(0, 0, get_sprite(1024, 1024, "stove/bg.png"));
		
		// Tile 0 is the resting frame and tile 1 the pressed frame.
		Next = new AnimatedSprite(0, 0, get_animatd_sprite(512, 128,2,1, "buttons/next.png")) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				}
				else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if(Settings.SoundsEnable)Click.play();
					setCurrentTileIndex(0);
					// The flame sound loops, so it is stopped before the scene changes.
					FlameSound.stop();
					cxt.scnManager.setFrying();
				}
				return true;
			};
		};
		
		
		fire = new Sprite(0, 0, get_sprite_default(256, 256, "stove/fire.png")){
			/*
			 * Fades the flame in; once fully visible it stops updating and
			 * points the assistant arrow at the pan.
			 */
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Alpha rises by 0.01 per frame whatever the elapsed time, so from 0 it reaches 1
				// after about 100 frames, roughly 1.7 s at 60 fps.
				setAlpha((float)(getAlpha()+0.01));
				if(getAlpha()>=1)
				{
					// Stopping updates makes this block run once, so the pan is registered and the
					// arrow placed a single time.
					setIgnoreUpdate(true);
					cxt.myAssist.Arrow.setFlippedHorizontal(false);
					registerTouchArea(Pan);
					cxt.myAssist.Arrow.setVisible(true);
					// The StoveScene.this qualifier is required: inside the sprite an unqualified
					// getY resolves to the sprite's own no-argument getY.
					cxt.myAssist.Arrow.setPosition(Pan.getX(), Pan.getY()+StoveScene.this.getY(50));
						
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Starts invisible; setsizepositions also pauses its updates until the knob is tapped.
		fire.setAlpha(0);
		Button = new Sprite(0, 0, get_sprite(64, 64, "stove/btn.png"));
		
		// Temp is never attached as a child, so it is not drawn; it serves only as a square hit
		// box of texture size centred on the knob.
		Temp = new Sprite(0, 0, get_sprite(128, 128, "stove/temp.png")){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					
				}
				else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// Unregistering first makes the knob answer to one tap only.
					unregisterTouchArea(this);
					// The shift by getX(6) and the 90-degree turn about the knob's centre show it
					// as switched on.
					Button.setX(Button.getX()+StoveScene.this.getX(6));
					Button.setRotation(90);
					fire.setIgnoreUpdate(false);
					cxt.myAssist.Arrow.setVisible(false);
					if(Settings.SoundsEnable)GasSound.play();
					if(Settings.SoundsEnable)FlameSound.play();
				}
				return true;
			};
			
		};
		
		
		Pan = new Sprite(0, 0, get_sprite(512, 512, "frying/pan.png")) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					
				}
				else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// The pan moves onto the flame at (75, 30) in layout units, and Next, hidden
					// and untouchable until now, is enabled.
					unregisterTouchArea(this);
					Pan.setPosition(StoveScene.this.getX(75), StoveScene.this.getY(30));
					registerTouchArea(Next);
					Next.setVisible(true);
					// The assistant is detached and attached again so it is drawn last, above the
					// moved pan, with its new text.
					cxt.myAssist.detachSelf();
					cxt.myAssist.Arrow.setVisible(false);
					cxt.myAssist.SetText("Awesome!!! \nLets fry pan cakes now.");
					StoveScene.this.attachChild(cxt.myAssist);
					if(Settings.SoundsEnable)PanSound.play();
				}
				return true;
			};
			
		};
		
		
		setsizepositions();
		addChilds();
	}
	
	public void setsizepositions() {
		bg.setSize(cxt.CAMERA_WIDTH, cxt.CAMERA_HEIGHT);
		Pan.setPosition(getX(550), getY(150));
		Pan.setSize(getX(512), getY(512));
		
		Button.setPosition(getX(330), getY(428));
		Button.setSize(getX(37), getY(37));
		
		// Temp keeps its texture size, so subtracting half its width and height centres it on the
		// knob point; with a 1280 by 720 camera that point is (440, 570.7).
		Temp.setPosition(getX(330)-Temp.getWidthScaled()/2, getY(428)-Temp.getHeightScaled()/2);
		
		// The pivot uses the scaled size set just above, so the 90-degree turn happens about the
		// knob's middle.
		Button.setRotationCenter(Button.getWidthScaled()/2, Button.getHeightScaled()/2);
		
		Next.setPosition(getX(700), getY(400));
		Next.setSize(getX(256), getY(128));
		
		fire.setSize(getX(212), getY(204));
		
		fire.setPosition(getX(155), getY(125));
		
		fire.setIgnoreUpdate(true);
	}

	public void addChilds() {
			attachChild(bg);
			attachChild(fire);
			attachChild(Button);
			attachChild(Pan);
			attachChild(Next);
			Next.setVisible(false);
	}

	/**
	 * Each texture gets its own atlas of the given size, loaded into the engine's texture manager,
	 * with the region cut from its top-left corner; get_sprite_default differs only in plain
	 * BILINEAR options, and get_animatd_sprite cuts a tilex by tiley grid.
	 */
	private TextureRegion get_sprite(int width, int height, String asset_name) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myTextures.add(texture);
		cxt.myEngine.getTextureManager()
		.loadTexture(texture);
		return BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture, cxt, asset_name,
						0, 0);
	}
	
	private TextureRegion get_sprite_default(int width, int height,
			String asset_name) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(width, height,
				TextureOptions.BILINEAR);
		myTextures.add(texture);
		cxt.myEngine.getTextureManager()
				.loadTexture(texture);
		return BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture, cxt, asset_name,
						0, 0);
	}

	private TiledTextureRegion get_animatd_sprite(int width, int height,int tilex,int tiley,
			String asset_name) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myTextures.add(texture);
		cxt.myEngine.getTextureManager()
				.loadTexture(texture);
		return BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(texture, cxt, asset_name,
						0, 0,tilex,tiley);
	}

	/**
	 * @param value
	 * @return the value given on a 960 wide reference layout, scaled to the
	 *         camera width.
	 */
	public float getX(float value) {
		// Example: with a camera width of 1280, getX(330) gives 330 / 960 = 0.34375, which times
		// 1280 is 440; the x and y fields are overwritten as scratch on each call.
		x = ((value / 960) * 100);
		return (x / 100) * cxt.CAMERA_WIDTH;
	}

	/**
	 * @param value
	 * @return the value given on a 540 high reference layout, scaled to the
	 *         camera height.
	 */
	public float getY(float value) {
		y = ((value / 540) * 100);
		return (y / 100) * cxt.CAMERA_HEIGHT;
	}

	public void Log(String tag, String msg) {
		Log.d(tag, msg);
	}
	
	@Override
	public void onAttached() {
		// The assistant is shared through the activity, so the scene attaches it when it becomes
		// active, and its arrow starts on the knob's row.
		attachChild(cxt.myAssist);
		cxt.myAssist.SetText("Ignite the Stove. \nPlace Pan Cake on Stove.");
		cxt.myAssist.MakeArrowVisiable = true;
		cxt.myAssist.delay = 2000;
		cxt.myAssist.Arrow.setPosition(getX(350), Button.getY());
		super.onAttached();
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Temp becomes touchable only once the assistant shows its arrow, so taps before the hint
		// appears do nothing.
		if(cxt.myAssist.Arrow.isVisible() && !TouchAreaRegistored) 
			{
			registerTouchArea(Temp);
			TouchAreaRegistored = true;
			}
		super.onManagedUpdate(pSecondsElapsed);
	}

}
