/*
 * Result codes returned to the store, each a six-digit string with a message. getMsg looks a
 * message up by its code, and main prints the lookup for "000100".
 */
package com.talvibex.laser.service.hw.saas.common.constant;

public enum ResultCodeEnum {
    /**
     * 结果码	结果信息	说明
     *      000000	请求成功。
     */
    SUCCESS("000000", "success"),

    /**
     * 1	token非法，例如租户判断未通过。	SYS.0401。
     */
    INVALID_TOKEN("000001", "token is invalid"),
    /**
     * 2	参数不合法，例如license为空。	SYS.0402。
     */
    INVALID_PARAM("000002", "param is invalid"),
    /**
     * 3	实例非法，实例激活等操作时必须存在有效的状态，例如license不存在、实例状态已经释放等。	SUC.0403。
     */
    INVALID_INSTANCE("000003", "instance is invalid"),
    /**
     * 4	请求已接受，稍后处理。	SUC.0202。
     */
    IN_PROCESS("000004", "request is processing"),
    /**
     * 5	其他内部错误。
     */
    OTHER_INNER_ERROR("000005", "other inner error"),
    /**
     * Unlike the codes above it, this one has no table comment, and its number continues the
     * 000001 to 000005 sequence.
     */
    INVALID_MOBILE("000006", "mobile is invalid"),
    /**
     * 000100	no available resource
     */
    NO_AVAILABLE_RESOURCE("000100", "no available resource"),
    /**
     * This code's message is in Chinese, while every other message here is in English, so callers
     * that show messages will get mixed languages.
     */
    LICENSE_FAIL("000101","失败")
    ;
    private final String resultCode;
    private final String resultMsg;

    ResultCodeEnum(String resultCode, String resultMsg) {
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
     * A linear search through values(), matching the code with equals. A code that is not listed,
     * or null, returns null instead of a default message.
     */
    public static String getMsg(String resultCode) {
        for (ResultCodeEnum value : ResultCodeEnum.values()) {
            if (value.getResultCode().equals(resultCode)) {
                return value.getResultMsg();
            }
        }
        return null;
    }

    /**
     * Prints "no available resource", the message for NO_AVAILABLE_RESOURCE.
     */
    public static void main(String[] args) {
        System.out.println(getMsg("000100"));
    }
}
