/*
 * Picks one candidate from a list through a caller-supplied matcher. Without one, a built-in
 * matcher removes default entries and returns the first by locale-collated product code.
 */
package com.talvibex.laser.service.route.matching.util;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class WeightMathingUtil {

	public static WeightContext selection(List<WeightContext> weights,WeightMathingtor weightMathingtor){
		if(weightMathingtor==null){
			// default: drop default entries and pick the first by product code order
			weightMathingtor=new WeightMathingtor() {
				@Override
				public WeightContext match(List<WeightContext> weights) {
					// A single-entry list is returned as is, even if it is marked default.
					// Otherwise the caller's list is filtered and sorted in place, and if it ends
					// up empty, get(0) throws IndexOutOfBoundsException.
					if (weights.size() != 1) {
						filterWeights(weights);
						Collections.sort(weights, new Comparator<WeightContext>() {
							public int compare(WeightContext o1, WeightContext o2) {
								Collator collator = Collator.getInstance(Locale.getDefault());
								return collator.compare(o1.getProductCode(), o2.getProductCode());
							}
						});
					}
					return weights.get(0);
				}
			};
		}
		return weightMathingtor.match(weights);
	}
	
	private static void filterWeights(List<WeightContext> weights) {
		Iterator<WeightContext> iterator = weights.iterator();
		while(iterator.hasNext()){
			WeightContext weightContext=iterator.next();
			if(weightContext.isDefaultPro()){
				iterator.remove();
			}
		}
	}
}
