/*
 * Shared string constants for the merber management service: a system code, single and batch build
 * labels, code-generation parameter arrays and address default flags.
 */
package com.talvibex.laser.service.merbermanage;

public class MerbermanageConstants {

    public static final String SYS_CODE = "mm";
    
    /**
     * Paired with BUILD_MERBER_CODE_BATCH as the two build-mode labels; callers tell the modes
     * apart only by these string values.
     */
    public static final String BUILD_MERBER_CODE_SINGLE = "single";
    
    public static final String BUILD_MERBER_CODE_BATCH = "batch";
    
    //merber编码生成模式第一种，年月日生成+总数
    public static final String[] PARAMS_YMD={"2", "MmMerber", "merberCode", "00000000"};
    
    //merber编码生成模式第二种，编号生成
    public static final String[] PARAMS_NO={"0", "MmMerber", "merberCode", "00000000"};

    //address默认
    public static final String ADDRESS_DEFAULT_0="0";
    
    //address不默认
    public static final String ADDRESS_DEFAULT_1="1";
}
