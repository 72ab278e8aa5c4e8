/*
 * Shared public static values: four Dis-prefixed names, the action strings add, del and edit, and
 * Integer constants 0 through 3. None of them is declared final.
 */
package com.talvibex.laser.service.resources.rsdis;

public class RsDisListConstant {
	
	public static String DGOODS ="DisDgoodsScopelist";
	public static String DPRICE ="DisDprice";
	public static String DGNUM ="DisDgnum";
	public static String DGBUY ="DisDgoodsScopelistbuy";
	
	
	public static String ADD ="add";
	
	public static String DEL ="del";
	
	public static String EDIT ="edit";
	
	
	public static Integer ZERO =0;
	public static Integer ONE =1;
	public static Integer TWO =2;
	public static Integer THREE =3;
	
}
