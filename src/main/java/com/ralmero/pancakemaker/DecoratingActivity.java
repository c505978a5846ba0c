/*
 * Runs the pancake decorating screen as an AndEngine layout activity: it sizes a zoom camera to
 * the display, loads music, sounds and a full-screen loading image, then shows a loading scene.
 * That scene's update handler builds the decoration scene once and switches to it when all of that
 * scene's textures are on the GPU. Work that touches Android UI (toasts, the exit, reminder,
 * unlock and low-coin dialogs, the rate prompt) goes through a Handler keyed by integer message
 * codes, so code on the update thread can trigger it. Item locks are kept both in Prefs and in the
 * scene's item lists, and an unlock changes both. Lifecycle callbacks forward to the ads helper
 * and pause, reload or restart the background music.
 */
package com.ralmero.pancakemaker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralmero.dynamicads.TenlogixAds;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Implements the ads callback interface, so a completed reward video calls incentivizeUsers.
 */
public class DecoratingActivity extends LayoutGameActivity implements TenlogixAds.IuserInIcentivizedCallback {
	/**
	 * Counts pauses. onResume reloads the music only once this is above zero, so the first resume
	 * after launch leaves starting the music to setDecoration.
	 */
	int resume_counter;
	/**
	 * Real display size in pixels, filled in onLoadEngine and used as the camera size and as the
	 * target space of getX and getY.
	 */
	public int CAMERA_HEIGHT,CAMERA_WIDTH;
	public ZoomCamera mCamera;
	public Engine myEngine;
	
	DecorationScene DecScene;
	Scene LoadingScene;
	Sprite Loading;
	
	public SceneManager scnManager;
	
	Music bgMusic;
	Sound ClickSound;
	Sound RateSound;
	private String PathName;
	AlertDialog ExitDialog;
	private AlertDialog IcingDialog,LockedDialog,UnlockDialog;
	Handler myHandler;
	/**
	 * Makes the loading scene build the decoration scene on its first update pass only, not on
	 * every frame.
	 */
	private boolean isInitializationsCalled;
	/**
	 * Text for message 0; MakeToast stores it here before posting that message.
	 */
	private String message;
	
	float x,y;
	/**
	 * Cost of the item on offer, read when messages 4 and 5 build their dialogs, so it must be set
	 * before either message is sent.
	 */
	int UnlockCost=0;
	/**
	 * Computed by message 4 for display only.
	 */
	int RemainingCoins=0;
	/**
	 * ItemNumber and itemType pick the entry and the item list (1 to 6) that message 4's Unlock
	 * button unlocks; ItemNumber is compared with each entry's myName.
	 */
	int ItemNumber;
	int itemType;
	/**
	 * Picks the group that message 3's reminder names: 1 toppings, 2 icings, 3 syrups, 4 more
	 * items, 5 cookies, 6 holiday items.
	 */
	int IcingDialogNumber;
	@Override
	public Engine onLoadEngine() {
		// Uses the display's pixel size as the camera size and copies it into Settings so other
		// classes can scale to it.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		CAMERA_HEIGHT = displaymetrics.heightPixels;
		CAMERA_WIDTH  = displaymetrics.widthPixels;
		
		Settings.CameraHeight=CAMERA_HEIGHT;
		Settings.CameraWidth=CAMERA_WIDTH;
		
		mCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Runs full screen in landscape; the ratio policy gets the exact screen size, so the view
		// fills the display. The sound and music flags are needed before the factories in
		// onLoadResources can create audio.
		EngineOptions EO = new EngineOptions(true,EngineOptions.ScreenOrientation.LANDSCAPE,new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),mCamera).setNeedsSound(true).setNeedsMusic(true);
		// Touch events are dispatched on the update thread, the same thread that runs scene
		// updates, so touch code can change the scene directly.
		EO.getTouchOptions().setRunOnUpdateThread(true);
		EO.getRenderOptions().disableExtensionVertexBufferObjects();
		mEngine=new Engine(EO);
		// Kept separately so onLoadResources and SceneManager can reach the engine through one
		// field.
		myEngine = mEngine;
		return mEngine;
	}

	@Override
	public void onLoadResources() {
		// Asset base paths must be set before any createFromAsset call. Prefs is initialised here,
		// before any Prefs read by the handler or the scene.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	    SoundFactory.setAssetBasePath("mfx/");
	    MusicFactory.setAssetBasePath("mfx/");
	    Prefs.InitializePrefs(DecoratingActivity.this);
	    Prefs.setFirstTime();
	    try{
	    	bgMusic= MusicFactory.createMusicFromAsset(this.getMusicManager(), DecoratingActivity.this, "decmusic.ogg");
	    	ClickSound= SoundFactory.createSoundFromAsset(myEngine.getSoundManager(),DecoratingActivity.this,"click.ogg");
	    	RateSound= SoundFactory.createSoundFromAsset(myEngine.getSoundManager(),DecoratingActivity.this,"rate.ogg");
	    }catch(IllegalStateException e){
	    	e.printStackTrace();
	    } catch (IOException e) {
			e.printStackTrace();
		}
	    // The loading image gets its own 1024x1024 atlas and is stretched to the screen size.
	    Loading=new Sprite(0, 0,get_sprite(1024, 1024, "load.png"));
	    Loading.setSize(CAMERA_WIDTH,CAMERA_HEIGHT);
		LoadingScene=new Scene();
		scnManager=new SceneManager();
		// Built with no looper, so it is tied to the thread running this method. Dialogs and
		// toasts are created in handleMessage, and msg.what selects which one.
		myHandler = new Handler(){
	         @Override
			public void handleMessage(Message msg) {
	        	 if(msg.what==0){
	        		 Toast.makeText(DecoratingActivity.this, message, Toast.LENGTH_SHORT).show();
	         	  }else if(msg.what==555){KidozWrapper.showInterstetial();}
	        	 else if(msg.what==1){
	         	  }
	        	 else if(msg.what==2){
	        			 // Code 2 is the back-key path: it shows the exit dialog built by
	        			 // MakeDialogs, together with an interstitial.
	        			 ExitDialog.show();
	        			 KidozWrapper.showInterstetial();
	        	  }else if(msg.what==3){
	        		  // Code 3 builds a new reminder for every message, naming the group chosen by
	        		  // IcingDialogNumber. Continue asks the scene for its rating; Decorate More
	        		  // only closes the dialog. Each is non-cancelable, so back cannot dismiss it.
	        		  if(IcingDialogNumber==1){
	        			  AlertDialog.Builder Temp2 = new AlertDialog.Builder(DecoratingActivity.this);
	          	    	Temp2.setMessage("You have not utilized Toppings."+"This will reduce your score.")
	          	    	       .setCancelable(false)
	          	    	       .setIcon(R.drawable.ic_launcher)
	          	    	       .setTitle("Are you sure to continue?")
	          	    	       .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
	          	    	           public void onClick(DialogInterface dialog, int id) {
	          	    	        		  DecScene.getRating();
	          	    	           }
	          	    	       })
	          	    	       .setNegativeButton("Decorate More", new DialogInterface.OnClickListener() {
	          	    	           public void onClick(DialogInterface dialog, final int which) {
	          	    	        		IcingDialog.dismiss(); 
	          	    	           }
	          	    	       });
	          	    IcingDialog = Temp2.create(); 
	        		  }else if(IcingDialogNumber==2){
	        			  AlertDialog.Builder Temp2 = new AlertDialog.Builder(DecoratingActivity.this);
	            	    	Temp2.setMessage("You have not utilized Icings."+"This will reduce your score.")
	            	    	       .setCancelable(false)
	            	    	       .setIcon(R.drawable.ic_launcher)
	            	    	       .setTitle("Are you sure to continue?")
	            	    	       .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
	            	    	           public void onClick(DialogInterface dialog, int id) {
	            	    	        		  DecScene.getRating();
	            	    	           }
	            	    	       })
	            	    	       .setNegativeButton("Decorate More", new DialogInterface.OnClickListener() {
	            	    	           public void onClick(DialogInterface dialog, final int which) {
	            	    	        		IcingDialog.dismiss(); 
	            	    	           }
	            	    	       });
	            	   IcingDialog = Temp2.create(); 
	        		  }else if(IcingDialogNumber==3){
	        			  AlertDialog.Builder Temp2 = new AlertDialog.Builder(DecoratingActivity.this);
	            	    	Temp2.setMessage("You have not utilized Syrups."+"This will reduce your score.")
	            	    	       .setCancelable(false)
	            	    	       .setIcon(R.drawable.ic_launcher)
	            	    	       .setTitle("Are you sure to continue?")
	            	    	       .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
	            	    	           public void onClick(DialogInterface dialog, int id) {
	            	    	        		  DecScene.getRating(); 
	            	    	           }
	            	    	       })
	            	    	       .setNegativeButton("Decorate More", new DialogInterface.OnClickListener() {
	            	    	           public void onClick(DialogInterface dialog, final int which) {
	            	    	        		IcingDialog.dismiss(); 
	            	    	           }
	            	    	       });
	            	   IcingDialog = Temp2.create(); 
	        		  }else if(IcingDialogNumber==4){
	        			  AlertDialog.Builder Temp2 = new AlertDialog.Builder(DecoratingActivity.this);
	            	    	Temp2.setMessage("You have not utilized More Items."+"This will reduce your score.")
	            	    	       .setCancelable(false)
	            	    	       .setIcon(R.drawable.ic_launcher)
	            	    	       .setTitle("Are you sure to continue?")
	            	    	       .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
	            	    	           public void onClick(DialogInterface dialog, int id) {
	            	    	        		  DecScene.getRating(); 
	            	    	           }
	            	    	       })
	            	    	       .setNegativeButton("Decorate More", new DialogInterface.OnClickListener() {
	            	    	           public void onClick(DialogInterface dialog, final int which) {
	            	    	        		IcingDialog.dismiss(); 
	            	    	           }
	            	    	       });
	            	   IcingDialog = Temp2.create(); 
	        		  }else if(IcingDialogNumber==5){
	        			  AlertDialog.Builder Temp2 = new AlertDialog.Builder(DecoratingActivity.this);
	            	    	Temp2.setMessage("You have not utilized Cookies."+"This will reduce your score.")
	            	    	       .setCancelable(false)
	            	    	       .setIcon(R.drawable.ic_launcher)
	            	    	       .setTitle("Are you sure to continue?")
	            	    	       .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
	            	    	           public void onClick(DialogInterface dialog, int id) {
	            	    	        		  DecScene.getRating(); 
	            	    	           }
	            	    	       })
	            	    	       .setNegativeButton("Decorate More", new DialogInterface.OnClickListener() {
	            	    	           public void onClick(DialogInterface dialog, final int which) {
	            	    	        		IcingDialog.dismiss(); 
	            	    	           }
	            	    	       });
	            	   IcingDialog = Temp2.create(); 
	        		  }else if(IcingDialogNumber==6){
	        			  AlertDialog.Builder Temp2 = new AlertDialog.Builder(DecoratingActivity.this);
	            	    	Temp2.setMessage("You have not utilized Holiday Items."+"This will reduce your score.")
	            	    	       .setCancelable(false)
	            	    	       .setIcon(R.drawable.ic_launcher)
	            	    	       .setTitle("Are you sure to continue?")
	            	    	       .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
	            	    	           public void onClick(DialogInterface dialog, int id) {
	            	    	        		  DecScene.getRating();
	            	    	           }
	            	    	       })
	            	    	       .setNegativeButton("Decorate More", new DialogInterface.OnClickListener() {
	            	    	           public void onClick(DialogInterface dialog, final int which) {
	            	    	        		IcingDialog.dismiss(); 
	            	    	           }
	            	    	       });
	            	   IcingDialog = Temp2.create(); 
	        		  }
	        		  // Shows the reminder that was just built.
	        		  IcingDialog.show();
	        	  }else if(msg.what==4){
	        		        // For example, 500 coins and a cost of 150 show "Remaining Coins:
	        		        // 350". This value is only displayed; the Unlock button charges by
	        		        // passing the negated cost to Prefs.setCoins.
	        		        RemainingCoins=Prefs.getCoins()-UnlockCost;
          	    	    	AlertDialog.Builder temp = new AlertDialog.Builder(DecoratingActivity.this);
          	    	    	temp.setMessage("Unlock Cost: "+UnlockCost+" Coins"+"\n"+"Remaining Coins: "+RemainingCoins)
          	    	    	       .setCancelable(false)
          	    	    	       .setIcon(R.drawable.ic_launcher)
          	    	    	       .setTitle("This Item is Locked")
          	    	    	       .setPositiveButton("Unlock", new DialogInterface.OnClickListener() {
          	    	    	           
          	    	    			  public void onClick(DialogInterface dialog, int id) {
          	    	    	        		  // For the chosen type, the unlock is first recorded
          	    	    	        		  // in Prefs and the coins charged. Then the matching
          	    	    	        		  // scene list is walked, and the lock sprite is
          	    	    	        		  // detached and the locked flag cleared on every
          	    	    	        		  // entry whose myName equals ItemNumber, so the scene
          	    	    	        		  // reflects the unlock without being rebuilt.
          	    	    	        		  if(itemType==1){
          	    	    	        			  Prefs.setFruits(ItemNumber);
      	    	    	        		  Prefs.setCoins(-UnlockCost);
      	    	    	        		  for(int i=0;i<DecScene.MyFruits.size();i++){
      	    	    	        			  if(DecScene.MyFruits.get(i).myName==ItemNumber){
      	    	    	        				  DecScene.MyFruits.get(i).myLock.detachSelf();
      	    	    	        				  DecScene.MyFruits.get(i).locked=false;
      	    	    	        			  }
        	    	    	           }
      	    	    	        	 }else if(itemType==2){
     	    	    	        			  Prefs.setCreams(ItemNumber);
     	    	    	        		  Prefs.setCoins(-UnlockCost);
     	    	    	      for(int i=0;i<DecScene.MyCreams.size();i++){
      	    	    	        			  if(DecScene.MyCreams.get(i).myName==ItemNumber){
      	    	    	        				  DecScene.MyCreams.get(i).myLock.detachSelf();
      	    	    	        				  DecScene.MyCreams.get(i).locked=false;
      	    	    	        			  }
             	    	           }
      	    	    	        	 }else if(itemType==3){
     	    	    	        			  Prefs.setBiscuits(ItemNumber);
     	    	    	        		  Prefs.setCoins(-UnlockCost);
     	    	    	      for(int i=0;i<DecScene.MyBiscuits.size();i++){
      	    	    	        			  if(DecScene.MyBiscuits.get(i).myName==ItemNumber){
      	    	    	        				  DecScene.MyBiscuits.get(i).myLock.detachSelf();
      	    	    	        				  DecScene.MyBiscuits.get(i).locked=false;
      	    	    	        			  }
             	    	           }
      	    	    	        	 }else if(itemType==4){
     	    	    	        			  Prefs.setSyrups(ItemNumber);
     	    	    	        		  Prefs.setCoins(-UnlockCost);
     	    	    	      for(int i=0;i<DecScene.MYSyrups.size();i++){
      	    	    	        			  if(DecScene.MYSyrups.get(i).myName==ItemNumber){
      	    	    	        				  DecScene.MYSyrups.get(i).myLock.detachSelf();
      	    	    	        				  DecScene.MYSyrups.get(i).locked=false;
      	    	    	        			  }
             	    	           }
      	    	    	        	 }else if(itemType==5){
     	    	    	        			  Prefs.setMoreItems(ItemNumber);
     	    	    	        		  Prefs.setCoins(-UnlockCost);
     	    	    	      for(int i=0;i<DecScene.myMoreItems.size();i++){
      	    	    	        			  if(DecScene.myMoreItems.get(i).myName==ItemNumber){
      	    	    	        				  DecScene.myMoreItems.get(i).myLock.detachSelf();
      	    	    	        				  DecScene.myMoreItems.get(i).locked=false;
      	    	    	        			  }
             	    	           }
      	    	    	        	 }else if(itemType==6){
     	    	    	        			  Prefs.setHolidays(ItemNumber);
     	    	    	        		  Prefs.setCoins(-UnlockCost);
     	    	    	      for(int i=0;i<DecScene.MYHolidays.size();i++){
      	    	    	        			  if(DecScene.MYHolidays.get(i).myName==ItemNumber){
      	    	    	        				  DecScene.MYHolidays.get(i).myLock.detachSelf();
      	    	    	        				  DecScene.MYHolidays.get(i).locked=false;
      	    	    	        			  }
             	    	           }
      	    	    	        	 }
          	    	    	        	  // Logged after any Unlock press, whatever the item type.
          	    	    	        	  TenlogixAds.logEvent("GamePlay", "ItemUnlocked");
          	    	    	       }
          	    	    	   })
          	    	    	       .setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
          	    	    	           public void onClick(DialogInterface dialog, final int which) {
          	    	    	        		UnlockDialog.dismiss(); 
          	    	    	           }
          	    	    	       });
          	    	    UnlockDialog = temp.create(); 
          	    	    UnlockDialog.show();
	        	  }else if(msg.what==5){
		        	  // Code 5 reports too few coins. Get Coins starts the Store activity on top,
		        	  // leaving this activity on the back stack.
		        	  AlertDialog.Builder temp = new AlertDialog.Builder(DecoratingActivity.this);
     	    	    	temp.setMessage("Required Coins: "+UnlockCost+"\n"+"Total Coins: "+Prefs.getCoins())
     	    	    	       .setCancelable(false)
     	    	    	       .setIcon(R.drawable.ic_launcher)
     	    	    	       .setTitle("Less Gold Coins.")
     	    	    	       .setPositiveButton("Get Coins", new DialogInterface.OnClickListener() {
     	    	    	           public void onClick(DialogInterface dialog, int id) {
     	    	    	        	  DecoratingActivity.this.startActivity(new Intent(DecoratingActivity.this,Store.class)); 
     	    	    	           }
     	    	    	       })
     	    	    	       .setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
     	    	    	           public void onClick(DialogInterface dialog, final int which) {
     	    	    	        	   LockedDialog.dismiss();
     	    	    	           }
     	    	    	       });
     	    	    LockedDialog = temp.create();
     	    	    LockedDialog.show();
	        	  }else if(msg.what == 6){
	        		  // Code 6 opens the rate prompt unless the user has already rated. Otherwise
	        		  // it posts a toast through code 0, which comes back into this handler.
	        		  if(!TenlogixAds.isAppRatedByUser()){
	        			  TenlogixAds.ShowRateDialog(DecoratingActivity.this);
	        		  }else{
	        			  MakeToast("You have already rated Pan Cake Maker");
	        		  }
	        		  
	        	  }
	        	 super.handleMessage(msg);
	         }
		};
		Settings.CommingFromPlay = true;
		myHandler.sendEmptyMessage(555);
		// The exit dialog has to exist before a back press posts code 2.
		MakeDialogs();
	}

	@Override
	public Scene onLoadScene() {
		LoadingScene.attachChild(Loading);
		LoadingScene.registerUpdateHandler(new IUpdateHandler(){
			
			@Override public void reset() {}
			// Runs each frame while the loading scene is current. The work is posted to the update
			// thread so it runs in step with scene updates. Once all textures are loaded,
			// setDecoration replaces the scene, and this handler no longer runs.
			@Override public void onUpdate(float pSecondsElapsed){
				runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(!isInitializationsCalled){
							CallInitializations();
							isInitializationsCalled=true;
						}
						if(AllScenesLoaded()){
						scnManager.setDecoration();
						}
					}
				});
			}
		});
		return LoadingScene;
		}

	@Override
	public void onLoadComplete() {
		
   }
	/**
	 * Called once from the loading scene's update pass, guarded by isInitializationsCalled.
	 */
	public void CallInitializations(){
		DecScene=new DecorationScene(DecoratingActivity.this);
	}
	
	/**
	 * Walks the scene's textures. The first one not yet on hardware resets myTextureCount to zero
	 * and returns false. A pass that starts from zero with 3 loaded textures ends with a count of
	 * 3 and returns true. With an empty list the loop is skipped and the result is whether the
	 * count equals zero.
	 */
	public boolean AllScenesLoaded(){
	    for(int i=0;i<DecScene.myTextures.size();i++){
	    	if(DecScene.myTextures.get(i).isLoadedToHardware()){
	    		DecScene.myTextureCount++;
	   }else{
		    DecScene.myTextureCount=0;
	    	return false;
	 }
	}
	    return DecScene.myTextureCount==DecScene.myTextures.size();
}
	/**
	 * Gives the asset its own atlas, loads that atlas through the texture manager and places the
	 * image at 0,0, so width and height must be at least the image's size.
	 */
	private TextureRegion get_sprite(int width,int height,String asset_name){
		BitmapTextureAtlas texture = new BitmapTextureAtlas(width,height,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.getTextureManager().loadTexture(texture);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, this,asset_name,0,0);
	}
	/**
	 * The toast itself is shown by message 0 on the handler's thread, so this can be called from
	 * the update thread.
	 */
	public void MakeToast(String Msg){
		 message=Msg;
		myHandler.sendEmptyMessage(0);
			}
	
	void OpenSharing(String FilePath){
		 Intent share = new Intent(Intent.ACTION_SEND);
		   share.setType("image/*");
		   share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+FilePath));
		   startActivity(Intent.createChooser(share, "Share Image"));
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		try{
		// Returning false for every other key leaves those keys to default handling; only back is
		// consumed.
		if(pKeyCode != KeyEvent.KEYCODE_BACK){
			return false;
		}
			// An open rating popup is closed first. Only when it is not shown does back post code
			// 2 for the exit dialog.
			if(DecScene.Rating.hasParent()){
			DecScene.okRatingClicked();
			}else{
				myHandler.sendEmptyMessage(2);
			}
		}catch(Exception e){
			this.finish();
			startActivity(new Intent(this,MainMenuActivity.class));
		}
		
		return true;
		}
	
	/**
	 * Built once, at the end of onLoadResources. Yes finishes this activity and opens the main
	 * menu; Not Now closes the dialog.
	 */
	void MakeDialogs(){
		AlertDialog.Builder Temp = new AlertDialog.Builder(this);
    	Temp.setMessage("Are you sure to go to main menu?")
    	       .setCancelable(false)
    	       .setIcon(R.drawable.ic_launcher)
    	       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
    	           public void onClick(DialogInterface dialog, int id) {
    	        		  DecoratingActivity.this.finish();
    	        		  startActivity(new Intent(DecoratingActivity.this,MainMenuActivity.class));
    	           }
    	       })
    	       .setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
    	           public void onClick(DialogInterface dialog, final int which) {
    	        	   ExitDialog.dismiss();
    	           }
    	       });
    	ExitDialog = Temp.create();
	}

	@Override
	protected int getLayoutID() {
		// The layout must contain both the render surface named below and the ad views that
		// onCreate looks up.
		return R.layout.decorationads;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}
	public  String AdPlace = "Decoration";
	Handler delayHandler;
	ImageView adcrossingbtn;
	public FrameLayout AddsLayout;
	protected void onCreate(Bundle pSavedInstanceState) {
		// super.onCreate must come first: it sets the content view from getLayoutID, and the
		// findViewById calls below depend on that layout.
		super.onCreate(pSavedInstanceState);
		delayHandler = new Handler();
		AddsLayout = (FrameLayout) findViewById(R.id.adslayout);
		adcrossingbtn = (ImageView) findViewById(R.id.adcrossingbtn);
		adcrossingbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Hide the ad area for 30 seconds
				adcrossingbtn.setVisibility(View.INVISIBLE);
				AddsLayout.setVisibility(View.INVISIBLE);
				// The restore runs 30000 ms later on the main thread. Each tap schedules its own
				// restore.
				delayHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						adcrossingbtn.setVisibility(View.VISIBLE);
						AddsLayout.setVisibility(View.VISIBLE);
					}
				}, 30000);
				
			}
		});
		// The close button is shown only while there is a network connection.
		if(TenlogixAds.isInternetOn()){
			adcrossingbtn.setVisibility(View.VISIBLE);
		}else{
			adcrossingbtn.setVisibility(View.INVISIBLE);
		}
		AddsLayout = (FrameLayout) findViewById(R.id.adslayout);
		// Hands the ad container, this screen's placement name and the close button to the ads
		// helper.
		TenlogixAds.onCreate(this, AddsLayout, AdPlace, adcrossingbtn);	
		

		}
	
	protected void onPause() {
		// Counted before the music is paused, so the next onResume knows to reload. An exception,
		// such as music that never loaded, is only logged.
		resume_counter++;
		try{
			bgMusic.pause();
		}catch(Exception e){
			Log.d("Error","Error in    "+e);
		}
		super.onPause();
		TenlogixAds.onPause(DecoratingActivity.this) ;
	}
	@Override protected void onResume() {
		// When music is on, the old track is released and music is loaded and started again, only
		// after at least one pause. On the first resume, setDecoration starts it.
		if(resume_counter>0 && Settings.MusicEnable){
			try{
			bgMusic.release();
			bgMusic= MusicFactory.createMusicFromAsset(this.getMusicManager(), DecoratingActivity.this, "decmusic.ogg");
			bgMusic.setLooping(true);
			bgMusic.play();
			}catch(Exception e){
				Log.d("Error","Error in    "+e);
			}
		}
		super.onResume();
		TenlogixAds.onResume(DecoratingActivity.this) ;
         
}
	

	 public class SceneManager{
		/**
		 * Called from the update thread once all textures are loaded. It starts looping music when
		 * enabled, then makes the decoration scene current.
		 */
		public void setDecoration(){
			if(Settings.MusicEnable){
				bgMusic.setLooping(true);
		     	bgMusic.play();
		     }
			myEngine.setScene(DecScene);
		}
	}
	 
	 @Override
	    public void onStart() {
		 // The screen view is logged on every start, including returns from the Store or a share.
		 TenlogixAds.logScreen("DecorationScene");
	      super.onStart();
	    }
	 @Override
	    public void onStop() {
	       super.onStop();
	    }
	 protected void onDestroy() {
	 	super.onDestroy();
	 	// Ads are dismissed after the activity's own teardown.
	 	TenlogixAds.dismissAll();
	 }
	 // Scales a coordinate from the 960x540 design space to the screen
	 public float getX(float value){
			// Goes through a percentage: for 480 on a 1280-pixel width, 480/960*100 is 50, and
			// 50/100*1280 is 640. The x and y fields keep the last percentage computed.
			x=value/960*100;
			return x/100*CAMERA_WIDTH;
		}
		/**
		 * Same for height: 270 on a 720-pixel height gives 50, then 360.
		 */
		public float getY(float value){
			y=value/540*100;
			return y/100*CAMERA_HEIGHT;
		}

	@Override
	public void incentivizeUsers() {
		// The toast is posted through the handler before 200 is passed to Prefs.setCoins.
		MakeToast("You have been rewarded with 200 Coins for Watching a Video.");
		Prefs.setCoins(200);
		
	}
}
