/*
 * Drives RoachMain under Robolectric as a player would. Time passes by idling the main looper for
 * a given span, and touches are sent as MotionEvents to the render surface view at scene
 * coordinates taken from a shape's scene rect. The helpers build on each other: launchToStart
 * waits for the start scene, and startDay taps Start and waits past the countdown. saveUser writes
 * user 1 straight to the database and so has to run before launch.
 */
package com.Zentalia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.function.Consumer;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Launches RoachMain and plays it through touches on the render view and time on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
	/**
	 * Kept so tests can pause and resume the activity after launch.
	 */
	ActivityController<RoachMain> controller;
	RoachMain main;

	RoachMain launch() {
		controller = Robolectric.buildActivity(RoachMain.class).setup();
		return main = controller.get();
	}

	/** Writes user 1 the way the game does before a launch, changed by pEdit. */
	static void saveUser(final Consumer<UserData> pEdit) {
		final UserData user = new UserData();
		user.init(1);
		pEdit.accept(user);
		// A separate MySQLManager on the application context writes the row that RoachMain then
		// finds when it starts.
		final MySQLManager sql = new MySQLManager(RuntimeEnvironment.getApplication());
		sql.SaveNewUser(user);
	}

	static void play(final double pSeconds) {
		// The span is cut to whole milliseconds, so 0.35 s idles 350 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	Scene scene() {
		return main.getEngine().getScene();
	}

	<T extends Scene> T playUntil(final Class<T> pType, final double pMaxSeconds) {
		// Polls in 0.1 s steps, so it may overshoot the moment the scene changes by up to 0.1 s;
		// the failure message names the scene it stopped on.
		for (double t = 0; t < pMaxSeconds && !pType.isInstance(scene()); t += 0.1)
			play(0.1);
		assertTrue("on " + scene().getClass().getSimpleName(), pType.isInstance(scene()));
		return pType.cast(scene());
	}

	void touch(final int pAction, final float pX, final float pY) {
		final MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), pAction, pX, pY, 0);
		main.findViewById(R.id.xmllayoutexample_rendersurfaceview).dispatchTouchEvent(event);
		event.recycle();
		// The short idle after each touch gives the engine a frame to run touches that were queued
		// for the update thread.
		play(0.02);
	}

	void tap(final float pX, final float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
	}

	void tap(final Shape pShape) {
		final float[] rect = pShape.getSceneRect();
		// Taps the midpoint between rect corners 0,1 and 2,3.
		tap((rect[0] + rect[2]) / 2, (rect[1] + rect[3]) / 2);
	}

	void drag(final Shape pShape, final float pToX, final float pToY) {
		final float[] rect = pShape.getSceneRect();
		touch(MotionEvent.ACTION_DOWN, (rect[0] + rect[2]) / 2, (rect[1] + rect[3]) / 2);
		touch(MotionEvent.ACTION_MOVE, pToX, pToY);
		touch(MotionEvent.ACTION_UP, pToX, pToY);
	}

	MyStartScene launchToStart() {
		launch();
		return playUntil(MyStartScene.class, 5);
	}

	/** From the start scene into a day, played until the countdown is over. */
	MyGameScene startDay() {
		tap(launchToStart().pStart);
		final MyGameScene day = playUntil(MyGameScene.class, 3);
		// Waits up to 10 s until the countdown exists and no child scene is left, then one more
		// tick so the day has run a frame.
		for (double t = 0; t < 10 && (day.mGameStartCount == null || day.hasChildScene()); t += 0.1)
			play(0.1);
		play(0.1);
		return day;
	}
}
