package com.talvibex.laser.html.facade.bm.constants;

/**
 * The mapping types (sf.serviceflow mappings' mappingType) the mapping pages ask for: members,
 * brands, goods classes, properties, property values and units.
 */
public class SfConstants {

	public static final String MAPPING_TYPE_MEMBER = "member";
	public static final String MAPPING_TYPE_BRAND = "brand";
	public static final String MAPPING_TYPE_PNTREE = "pntree";
	public static final String MAPPING_TYPE_PROPERTIES = "properties";
	public static final String MAPPING_TYPE_PVALUES = "pvalues";
	public static final String MAPPING_TYPE_UNIT = "unit";

	private static final String[] MAPPING_TYPES = { MAPPING_TYPE_MEMBER, MAPPING_TYPE_BRAND, MAPPING_TYPE_PNTREE,
			MAPPING_TYPE_PROPERTIES, MAPPING_TYPE_PVALUES, MAPPING_TYPE_UNIT };

	/** whether mappingType is one of the mapping types */
	public static boolean contains(String mappingType) {
		for (String type : MAPPING_TYPES) {
			if (type.equals(mappingType)) {
				return true;
			}
		}
		return false;
	}
}
