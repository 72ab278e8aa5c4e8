package com.talvibex.laser.service.ext.data.cyy.service.h5Access;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The H5 entry's parameter names (ProductTypeSortMap): the keys of the map, sorted, for
 * SpellParams to join in that order.
 */
public class Utils {

	public static List<String> ergodicMap(Map<String, Object> map) {
		List<String> keyList = new ArrayList<String>(map.keySet());
		Collections.sort(keyList);
		return keyList;
	}
}
