/*
 * Base for animated sprites that carry a string tag and a GameScene reference and pass engine
 * updates to a subclass hook. Both constructors store the tag and scene and build selfupdate,
 * whose onUpdate calls the abstract OnUpdate. That handler does nothing until it is registered
 * with an update host.
 */
package com.Zentalia;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class AnimatedGameObject extends AnimatedSprite {

	protected AnimatedGameObject self;
	protected IUpdateHandler selfupdate;
	String Tag;
	protected GameScene mScene; 
	
 public AnimatedGameObject(float pX, float pY, TiledTextureRegion pTiledTextureRegion,String pTag,GameScene c) {
     super(pX, pY, pTiledTextureRegion);
     applyData(pTag, c);
     self = this;
  }
 
 public AnimatedGameObject(float pX, float pY, float pWidth, float pHeight,
		TiledTextureRegion pTiledTextureRegion, String pTag, GameScene c) {
	 super(pX, pY,pWidth,pHeight, pTiledTextureRegion);
     applyData(pTag, c);
     self = this;
}

private void applyData(String pTag, GameScene c) {
  Tag = pTag;
  mScene = c;
  selfupdate = new IUpdateHandler() {

     @Override
     public void onUpdate(final float pSecondsElapsed) {
         OnUpdate(pSecondsElapsed);
     }

     @Override
     public void reset() {
     }
  };
}

/**
 * This is an exact, case-sensitive match, and a null tag on either side throws
 * NullPointerException.
 */
public boolean isTag(String cTag) {
  return Tag.compareTo(cTag) == 0;
}


protected abstract void OnUpdate(float pSecondsElapsed);
}
