package com.talvibex.laser.service.ext.data.cyy.service.enums;

/**
 * The pay states answered to the meal platform's pay query (ThirdPayQueryRespBody.payStatus).
 */
public enum PayStatusEnum {

    TO_PAY(0, "待支付"),
    SUCCESS(1, "支付成功"),
    FAILED(2, "支付失败");

    private final Integer code;

    private final String desc;

    PayStatusEnum(Integer code, String desc) {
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
