/* Stand-in for AndEngine GLES1's IUpdateHandler: something run once a frame. */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
