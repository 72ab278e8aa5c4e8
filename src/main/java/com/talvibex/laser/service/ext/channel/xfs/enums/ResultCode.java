/*
 * Lists result codes as a string code plus a message: "0000" means success, the 6xxx codes cover
 * token, parameter, business, voucher and other errors, and "9999" signals rate limiting.
 */
package com.talvibex.laser.service.ext.channel.xfs.enums;

public enum ResultCode {
    SUCCESS("0000", "操作成功"),
    TOKEN_INVALID("6010", "token失效"),
    CURRENT_LIMIT("9999", "请求限流"),
    ERROR_EMPTY("6011", "参数非空项为空"),
    ERROR_TYPE("6012", "参数格式校验错误"),
    ERROR_BUSINESS("6013", "业务异常"),
    ERROR_VOUCHER("6014", "凭证效验异常"),
    ERROR_OTHER("6099", "其他异常");

    /**
     * Kept as a String so the leading zeros in "0000" survive.
     */
    private String code;
    private String message;

    ResultCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
