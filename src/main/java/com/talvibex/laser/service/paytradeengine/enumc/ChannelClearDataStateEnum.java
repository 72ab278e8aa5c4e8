/*
 * Assigns each of five states a fixed Integer code, 0 through 3 plus 10 for EXCEPTION, and a
 * Chinese description, exposed only through getters.
 */
package com.talvibex.laser.service.paytradeengine.enumc;

public enum ChannelClearDataStateEnum {
    INIT(0,"初始化，cm调适配器"),
    PAY_UNDER_WAY(1,"发起支付"),
    PAID(2,"支付，回调成功"),
    ERROR(3,"失败"),
    EXCEPTION(10,"异常，待重试"),
    ;

    private Integer code;

    private String desc;

    ChannelClearDataStateEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
