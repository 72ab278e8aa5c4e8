/*
 * Groups three public static string keys, each built as a prefix, a hyphen and a suffix.
 */
package com.talvibex.laser.localkey;

public class ULLocal {
	public static final String ULLEVELTYPE ="UlLevel-type";
	public static final String ULLEVELRULEAPI ="UlLevelRule-api";
	public static final String ULLEVELLISTCONFTYPE ="UlLevelListConft-type";
	
}
