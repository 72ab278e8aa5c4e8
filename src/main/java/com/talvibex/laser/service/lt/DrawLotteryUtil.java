package com.talvibex.laser.service.lt;

import java.util.Random;

/**
 * Whether a draw wins at all, by the activity's winning rate.
 */
public class DrawLotteryUtil {

	private static final Random RANDOM = new Random();

	/**
	 * "1" when the draw wins (with the chance rate, 0.3 for 30%), "2" when it does not.
	 */
	public static String TotalAwardRate(double rate) {
		return RANDOM.nextDouble() < rate ? "1" : "2";
	}
}
