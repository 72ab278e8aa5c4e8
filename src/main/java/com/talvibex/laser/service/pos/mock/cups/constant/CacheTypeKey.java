/*
 * Cache keys for mock control: MockType and changeDate are read through DisUtil, and the apply-key
 * and change-date-end keys through MockCache.
 */
package com.talvibex.laser.service.pos.mock.cups.constant;

public class CacheTypeKey {
	public static final String MOCK_TYPE = "MockType";
	public static final String APPLY_KEY = "ApplyKey";
	public static final String APPLY_KEY_TYPE = "ApplyKeyType";
	public static final String CHANGE_DATE = "changeDate";
	public static final String CHANGE_DATE_END = "changeDateEnd";
	
}
