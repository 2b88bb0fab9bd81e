/*
 * Holds one shared, mutable static value, Roach01, set to 10.
 */
package com.Zentalia;

/**
 * 物品等級數據
 * */

public class GameObjectStatus {
	public static float Roach01 = 10.0f;
}
