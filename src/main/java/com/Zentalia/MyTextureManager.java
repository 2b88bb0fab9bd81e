/*
 * Builds the game's 2D image resources in memory. LoadResource points the asset factory at the
 * images folder, creates a BitmapTextureAtlas for each group of pictures, and cuts TextureRegion
 * or TiledTextureRegion objects out of each atlas at fixed pixel offsets. It stores the regions in
 * public fields that other classes read directly. Every atlas it creates is also collected into
 * one Texture array, which getAllTextures returns. The constructor only stores its arguments, so
 * LoadResource must run before any region field or getAllTextures is read; until then they are
 * null.
 */
package com.Zentalia;

import android.content.Context;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MyTextureManager {

	/**
	 * Passed as the asset source to every createFromAsset and createTiledFromAsset call in
	 * LoadResource.
	 */
	Context c;

	Engine e;

	private BitmapTextureAtlas mStartTextureAtlas;
	public TextureRegion mStartTextureRegion;

	/**
	 * Tiled regions hold several equal frames cut from one image; LoadResource builds this one as
	 * 1 column by 2 rows, so it has two frames stacked vertically.
	 */
	public TiledTextureRegion mStartButtonTextureRegion;
	private BitmapTextureAtlas mStartButtonTextureAtlas;

	public TiledTextureRegion mSoundTextureRegion;
	private BitmapTextureAtlas mSoundTextureAtlas;

	public TiledTextureRegion mMusicTextureRegion;
	private BitmapTextureAtlas mMusicTextureAtlas;
	
	public TextureRegion mUpgradeBGTextureRegion;
	private BitmapTextureAtlas mUpgradeBGTextureAtlas;
	
	public TextureRegion mUpgradeBG2TextureRegion;
	private BitmapTextureAtlas mUpgradeBG2TextureAtlas;
	
	public TextureRegion mDescBoardTextureRegion;
	private BitmapTextureAtlas mDescBoardTextureAtlas;

	public TiledTextureRegion mNextDayTextureRegion;
	private BitmapTextureAtlas mNextDayTextureAtlas;

	public TiledTextureRegion mMoneykeyTextureRegion;
	private BitmapTextureAtlas mMoneyKeyTextureAtlas;

	public TiledTextureRegion mBackButtonTextureRegion;
	private BitmapTextureAtlas mBackButtonTextureAtlas;
	
	public TiledTextureRegion mSkillNameTextureRegion;
	private BitmapTextureAtlas mSkillNameTextureAtlas;
	
	public TiledTextureRegion mCoinIconTextureRegion;
	private BitmapTextureAtlas mCoinIconTextureAtlas;
	
	public TextureRegion mCoinTextureRegion;
	private BitmapTextureAtlas mCoinTextureAtlas;

	public TextureRegion mBackgroundRegion;
	private BitmapTextureAtlas mBackgroundTexture;

	public Font mFont;
	public BitmapTextureAtlas mFontTexture;

	public Font mBigFont;// 적용 안했음
	public BitmapTextureAtlas mBigFontTexture;

	public TextureRegion mPauseTextureRegion;
	public TextureRegion mMenuBoardTextureRegion;
	public TextureRegion mMenuHomeTextureRegion;
	public TextureRegion mMenuAbortTextureRegion;
	public TextureRegion mMenuBackTextureRegion;
	private BitmapTextureAtlas mMenuTextureAtlas;

	public TextureRegion mScoreBoardTextureRegion;
	private BitmapTextureAtlas mScoreBoardTextureAtlas;

	public TiledTextureRegion mStampTextureRegion;
	private BitmapTextureAtlas mStampTextureAtlas;
	

	public TextureRegion mGateLeftTextureRegion;
	public TextureRegion mGateRightTextureRegion;
	private BitmapTextureAtlas mGateTextureAtlas;
	
	
	public BitmapTextureAtlas mLoadTextureAtlas;
	public TextureRegion mLoadTextureRegion;
	
	public TextureRegion mBG02Region;
	
	public TiledTextureRegion mUpButtonTextureRegion;
	
	public TiledTextureRegion mShopButtonTextureRegion;
	private BitmapTextureAtlas mShopUpButtonTextureAtlas;
	
	public TiledTextureRegion mRoach01Region;
	private BitmapTextureAtlas mRoach01Texture;
	
	public TiledTextureRegion mRoach02Region;
	private BitmapTextureAtlas mRoach02Texture;
	
	public TextureRegion mEnemyBarGreenRegion;
	public TextureRegion mEnemyBarRedRegion;
	public BitmapTextureAtlas mEnemyBarTexture;
	
	public TextureRegion mDonutRegion;
	public BitmapTextureAtlas mDonutTexture;

	public TiledTextureRegion mNARegion;
	private BitmapTextureAtlas mNATexture;
	
	
	public TiledTextureRegion mSlipperRegion;
	private BitmapTextureAtlas mSlipperTexture;

	public TextureRegion mSlipperMaskRegion;
	public TextureRegion mMarkRegion;
	private BitmapTextureAtlas mMarkTexture;
	
	public TiledTextureRegion mBurnRegion;
	private BitmapTextureAtlas mBurnTexture;
	
	public TextureRegion mBurnEffectRegion;
	private BitmapTextureAtlas mBurnEffectTexture;
	
	public BitmapTextureAtlas mBarTexture;
	public TextureRegion mBarGreenRegion;
	public TextureRegion mBarRedRegion;
	
	/**
	 * Set only at the end of LoadResource, with one entry per atlas it creates (29 in all), and
	 * null before that.
	 */
	private Texture[] mAllTextures;
	
	
	
	
	

	/**
	 * Only keeps references; no atlas or region exists until LoadResource is called.
	 */
	public MyTextureManager(Context context, Engine engine) {
		
		this.c = context;
		this.e = engine;
	}


	/**
	 * Works in a fixed order: base path first, then each atlas with its regions, and last the
	 * array of atlases. Atlases are built here but are not loaded into the engine inside this
	 * method. Calling it again replaces every atlas, region and the array with new objects.
	 */
	public boolean LoadResource(){
		
		// The base path is a static setting of the factory, so it affects every later call,
		// including calls from other classes; "cover.png" is read as "images/cover.png". It has to
		// come before the first createFromAsset call below.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/");
		
		
		

		
		// Every atlas size in this method is a power of two, and each image placed in an atlas has
		// to fit inside it from its offset. Here cover.png sits at (0,0), so it can be at most
		// 1024 by 1024. BILINEAR_PREMULTIPLYALPHA gives bilinear filtering with
		// premultiplied-alpha blending.
		mStartTextureAtlas=new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mStartTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mStartTextureAtlas,c,"cover.png", 0, 0);

		mStartButtonTextureAtlas=new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Arguments 1 and 2 are columns and rows, so the image is split into a top frame and a
		// bottom frame of equal height; a 200 by 160 image gives two 200 by 80 tiles.
		mStartButtonTextureRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( mStartButtonTextureAtlas, c, "StartButton.png", 0, 0, 1, 2);

		mSoundTextureAtlas=new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mSoundTextureRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( mSoundTextureAtlas, c, "SoundButton.png", 0, 0, 1, 2);

		mMusicTextureAtlas=new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mMusicTextureRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( mMusicTextureAtlas, c, "MusicButton.png", 0, 0, 1, 2);
		
		mUpgradeBGTextureAtlas=new BitmapTextureAtlas(1024,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mUpgradeBGTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mUpgradeBGTextureAtlas, c, "upgrade_BG.png", 0, 0);
		
		mUpgradeBG2TextureAtlas=new BitmapTextureAtlas(1024,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mUpgradeBG2TextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mUpgradeBG2TextureAtlas, c, "Upgrade_BG2.png", 0, 0);
		
		mDescBoardTextureAtlas=new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mDescBoardTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDescBoardTextureAtlas, c, "Desc.png", 0, 0);
		
		mNextDayTextureAtlas=new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The atlas is only 128 high, so NextDay.png can be at most 128 pixels tall, and each of
		// its two stacked frames at most 64.
		mNextDayTextureRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mNextDayTextureAtlas, c, "NextDay.png", 0, 0, 1, 2);
		
		mMoneyKeyTextureAtlas=new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mMoneykeyTextureRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMoneyKeyTextureAtlas, c, "Money_key.png", 0, 0, 1, 2);
		
		mBackButtonTextureAtlas=new BitmapTextureAtlas(128, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackButtonTextureRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBackButtonTextureAtlas, c, "Back_key.png", 0, 0, 1, 2);
		
		mSkillNameTextureAtlas=new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mSkillNameTextureRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSkillNameTextureAtlas, c, "SkillName.png", 0, 0, 1, 2);
		
		mCoinIconTextureAtlas=new BitmapTextureAtlas(128, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mCoinIconTextureRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mCoinIconTextureAtlas, c, "Coin_icon.png", 0, 0, 1, 2);
		
		mCoinTextureAtlas=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mCoinTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCoinTextureAtlas, c, "coin.png", 0, 0);
		
		// Shop and UpDown share one 512 by 512 atlas. Shop.png starts at y 0 and must be no taller
		// than 220 so it does not overlap UpDown.png, which starts at y 220 and has at most 292
		// rows left.
		mShopUpButtonTextureAtlas=new BitmapTextureAtlas(512,512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mShopButtonTextureRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mShopUpButtonTextureAtlas, c, "Shop.png", 0, 0, 1, 2);
		mUpButtonTextureRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mShopUpButtonTextureAtlas, c, "UpDown.png", 0, 220, 1, 2);
		
		mBackgroundTexture=new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);			
		mBackgroundRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundTexture, c, "BG01.png", 0, 0);
		// BG02 starts at x 723, so BG01.png at x 0 can be at most 723 wide, and BG02.png has only
		// 1024 - 723 = 301 columns left. Both are limited to 512 tall.
		mBG02Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundTexture, c, "BG02.png",723, 0);

		// 인게임 메뉴 + 일시정지
		mMenuTextureAtlas=new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The board sits at the origin and the three menu buttons form a column at x 330, spaced
		// 80 pixels apart at y 0, 80 and 160. The board can therefore be at most 330 wide, and
		// each button at most 80 tall (the last at most 96, the rest of the 256-high atlas).
		mMenuBoardTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTextureAtlas, c, "MenuBoard.png", 0, 0);
		mMenuHomeTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTextureAtlas, c, "Menu_home.png", 330, 0);
		mMenuAbortTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTextureAtlas, c, "Menu_abort.png", 330, 80);
		mMenuBackTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTextureAtlas, c, "Menu_back.png", 330, 160);
		// The pause image is placed at y 195 under the board, so MenuBoard.png can be at most 195
		// tall and pause.png at most 61 tall.
		mPauseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTextureAtlas, c, "pause.png", 0, 195);
		
		mScoreBoardTextureAtlas=new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mScoreBoardTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mScoreBoardTextureAtlas, c, "Board.png", 0, 0);
		
		mStampTextureAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mStampTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mStampTextureAtlas, c, "stamp.png", 0, 0, 1, 2);
			
		mGateTextureAtlas=new BitmapTextureAtlas(1024,512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGateLeftTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGateTextureAtlas, c, "GateLeft.png", 0, 0);
		// The right gate half starts at x 400, so GateLeft.png can be at most 400 wide and
		// GateRight.png at most 624.
		mGateRightTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGateTextureAtlas, c, "GateRight.png", 400, 0);
		
		mRoach01Texture=new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A 2 by 2 grid gives four equal frames; a 256 by 256 image would yield four 128 by 128
		// tiles. The same layout is used for Roach02 below.
		mRoach01Region=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mRoach01Texture, c, "Roach01.png", 0, 0, 2, 2);
		
		mRoach02Texture=new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mRoach02Region=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mRoach02Texture, c, "Roach02.png", 0, 0, 2, 2);
		
		mEnemyBarTexture=new BitmapTextureAtlas(64, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEnemyBarGreenRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mEnemyBarTexture, c, "EnemybarFill.png", 0, 0);
		// The 64 by 32 atlas is split into two 16-pixel bands: the fill image at y 0 and the
		// outline at y 16. Each bar is therefore limited to 64 by 16.
		mEnemyBarRedRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mEnemyBarTexture, c, "Enemybar.png", 0, 16);
		
		mDonutTexture=new BitmapTextureAtlas(256,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mDonutRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDonutTexture, c, "Donut.png", 0, 0);
		
		mNATexture=new BitmapTextureAtlas(128,128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A 1 by 1 grid makes a tiled region with a single frame.
		mNARegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mNATexture, c, "Normal.png", 0, 0,1,1);
		
		
		mSlipperTexture=new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Three columns and one row give three frames side by side; a 384 by 128 image yields
		// three 128 by 128 tiles. Burn_icon.png below uses the same layout.
		mSlipperRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSlipperTexture, c, "Slipper_icon.png", 0, 0,3,1);
		
		mMarkTexture=new BitmapTextureAtlas(256,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mMarkRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMarkTexture, c, "Slipper_effect.png", 0, 0);
		
		mBurnTexture=new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBurnRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBurnTexture, c, "Burn_icon.png", 0, 0,3,1);
		
		mBurnEffectTexture=new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBurnEffectRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBurnEffectTexture, c, "Burn_effect.png", 0, 0);
		
		mBarTexture=new BitmapTextureAtlas(512,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBarGreenRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBarTexture, c, "TimeBarFill.png", 0, 0);
		// The fill image occupies y 0 up to 36, so TimeBarFill.png can be at most 36 tall;
		// TimeBar.png starts at y 36 and has at most 92 rows of the 128-high atlas.
		mBarRedRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBarTexture, c, "TimeBar.png", 0, 36);
		
		
		
		// Lists each atlas created above exactly once. An atlas added to this method must also be
		// added here, or getAllTextures will not return it.
		mAllTextures= new Texture[]{mRoach01Texture, 
									mSlipperTexture, 
									mMarkTexture, 
									mBurnTexture, 
									mBurnEffectTexture,
									mBarTexture,
									mDonutTexture,
									mBackgroundTexture,
									mEnemyBarTexture,
									mNextDayTextureAtlas,
									mMenuTextureAtlas,
									mUpgradeBGTextureAtlas,
									mMoneyKeyTextureAtlas,
									mRoach02Texture,
									mStartTextureAtlas,
									mStartButtonTextureAtlas,
									mStampTextureAtlas,
									mScoreBoardTextureAtlas,
									mGateTextureAtlas,
									mShopUpButtonTextureAtlas,
									mSoundTextureAtlas,
									mMusicTextureAtlas,
									mUpgradeBG2TextureAtlas,
									mDescBoardTextureAtlas,
									mBackButtonTextureAtlas,
									mSkillNameTextureAtlas,
									mCoinIconTextureAtlas,
									mCoinTextureAtlas,
									mNATexture
									};
		
		// Always returns true; no step above changes the result.
		return true;
		
		
		
	}

	/**
	 * Returns the stored array itself rather than a copy, so changing its elements changes the
	 * manager's array. It is null if LoadResource has not run.
	 */
	public Texture[] getAllTextures() {
		return mAllTextures;
	}


}
