package com.talvibex.laser.service.ver;

/**
 * ver
 * 
 * 名称：VerConstants
 * 描述：ver常量
 *
 */
public class VerConstants {

	/**
	 * Module code "ver" for this version-management service; other code may match on this exact
	 * value.
	 */
	public static final String SYS_CODE = "ver";
	/**
	 * 构造函数
	 */
	public VerConstants() {

	}

}
