package com.talvibex.laser.service.da.service.impl;

import java.util.Map;

/**
 * Builds a WeightMeta from keys and their weights (a key of weight 0 never comes out).
 */
public class RandomUtil {

	@SuppressWarnings("unchecked")
	public static <T> WeightMeta<T> buildWeightMeta(Map<T, Integer> weightMap) {
		int size = weightMap.size();
		Object[] keys = new Object[size];
		int[] weights = new int[size];
		int index = 0;
		int sum = 0;
		for (Map.Entry<T, Integer> entry : weightMap.entrySet()) {
			sum += entry.getValue();
			keys[index] = entry.getKey();
			weights[index++] = sum;
		}
		return new WeightMeta<T>((T[]) keys, weights);
	}
}
