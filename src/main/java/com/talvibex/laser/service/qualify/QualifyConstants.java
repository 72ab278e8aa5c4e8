package com.talvibex.laser.service.qualify;

/**
 * 资质信息
 */
public class QualifyConstants {
	
    /** 系统编号 **/
    public static final String SYS_CODE = "qm.QUALIFY";

  
}
