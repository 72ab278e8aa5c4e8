/*
 * Shared string constants: system code, success and error result markers, a settings key name, a
 * tenant code and a document save directory.
 */
package com.talvibex.laser.bus.ext.data.hl;

public class ComConstants {

    /**
     * 系统编码
     */
    public static final String SYS_CODE="hl";

    /**
     * 执行 成功 结果
     */
    public final static String success="success";


    /**
     * 执行 失败 结果
     */
    public final static String error="error";


    public static final String DdFalgSettingKey = "DdFalgSetting-key";

    /**
     * 租户编码
     */
    public static final String TENANT_CODE="00000000";
    //路径
    public static final String SAVE_DIRECTORY = "/data/doc/";
}
