/*
 * Maps the three heartbeat keep-alive status strings (ALIVE, EXPIRED, RELEASED) to short text
 * messages. getMsg turns a status string returned by a heartbeat into that message.
 */
package com.talvibex.laser.service.hw.saas.common.constant;

public enum HeartBeatResultCodeEnum {
    /**
     * 心跳联通状态	licenseStatus	String	保活状态。  ·ALIVE：表示正常。 ·EXPIRED：表示过期。 ·RELEASED：表示已释放。
     */
    SUCCESS("ALIVE", "正常"),

    INVALID_TOKEN("EXPIRED", "过期"),

    INVALID_PARAM("RELEASED", "已释放"),

    ;
    private final String resultCode;
    private final String resultMsg;

    HeartBeatResultCodeEnum(String resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    /**
     * Compares each constant's code with equals. For example, "EXPIRED" returns the INVALID_TOKEN
     * message. An unrecognised status, or a null argument, falls through the loop and returns null
     * rather than throwing.
     */
    public static String getMsg(String resultCode) {
        for (HeartBeatResultCodeEnum value : HeartBeatResultCodeEnum.values()) {
            if (value.getResultCode().equals(resultCode)) {
                return value.getResultMsg();
            }
        }
        return null;
    }
}
