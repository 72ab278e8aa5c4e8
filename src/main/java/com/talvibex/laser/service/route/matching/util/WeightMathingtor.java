/*
 * Strategy that chooses one WeightContext from a list of candidates.
 */
package com.talvibex.laser.service.route.matching.util;

import java.util.List;

public interface WeightMathingtor {

	public WeightContext match(List<WeightContext> weights);
}
