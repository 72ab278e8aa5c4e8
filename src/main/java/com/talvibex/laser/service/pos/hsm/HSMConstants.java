package com.talvibex.laser.service.pos.hsm;

/**
 * 加密机相关处理
 *
 */
public class HSMConstants {
	/**
	 * 系统代码
	 */
	public static final String SYS_CODE = "VFIN.POS.HSM";
}
