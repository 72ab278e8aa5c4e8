package com.talvibex.laser.service.lt;

import java.util.List;
import java.util.Random;

/**
 * A prize of a lottery activity for the draw: its goods code (id), its chance (probability, 0.15
 * for 15%) and the number left (count). lottery picks one of the prizes still in stock by their
 * chances.
 */
public class Award {

	private static final Random RANDOM = new Random();

	public String id;

	public float probability;

	public int count;

	public Award(String id, float probability, int count) {
		this.id = id;
		this.probability = probability;
		this.count = count;
	}

	/**
	 * One prize drawn from those with stock left, each weighted by its chance; null when none
	 * has stock or all chances are 0.
	 */
	public static Award lottery(List<Award> awards) {
		if (null == awards || awards.isEmpty()) {
			return null;
		}
		float sum = 0f;
		for (Award award : awards) {
			if (award.count > 0 && award.probability > 0) {
				sum += award.probability;
			}
		}
		if (sum <= 0) {
			return null;
		}
		float r = RANDOM.nextFloat() * sum;
		Award last = null;
		for (Award award : awards) {
			if (award.count <= 0 || award.probability <= 0) {
				continue;
			}
			last = award;
			r -= award.probability;
			if (r < 0) {
				return award;
			}
		}
		return last;
	}
}
