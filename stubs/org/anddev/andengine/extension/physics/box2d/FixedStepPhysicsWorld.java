/* Stand-in for AndEngine GLES1's FixedStepPhysicsWorld: steps the world in equal steps. */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mTimeStep;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep,
			final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		mTimeStep = 1.0f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		// Uncapped steps per update, unlike AndEngine's maximum.
		for (mSecondsElapsedAccumulator += pSecondsElapsed; mSecondsElapsedAccumulator >= mTimeStep;
				mSecondsElapsedAccumulator -= mTimeStep)
			step(mTimeStep);
	}
}
