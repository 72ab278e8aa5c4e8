package com.talvibex.laser.service.da.service.impl;

import java.util.Random;

/**
 * Keys with their running weight sums: random() gives a key with the chance of its weight.
 */
public class WeightMeta<T> {

	private final Random random = new Random();
	private final T[] keys;
	private final int[] weights;

	public WeightMeta(T[] keys, int[] weights) {
		this.keys = keys;
		this.weights = weights;
	}

	public T random() {
		int r = random.nextInt(weights[weights.length - 1]);
		for (int i = 0; i < weights.length; i++) {
			if (r < weights[i]) {
				return keys[i];
			}
		}
		return keys[keys.length - 1];
	}
}
