/*
 * Lists the three provisioning modes by integer code, each describing when the store calls the
 * new-purchase interface and which result code it expects back. getEnumByCode turns an integer
 * code into its mode.
 */
package com.talvibex.laser.service.hw.saas.common.constant;

import java.util.stream.Stream;

public enum ProvisionTypeEnum {

    ONE(1, "用户购买该商品时，云商店调用新购商品接口，服务商需返回结果码为请求处理中000004或订单创建成功000000。"),
    TWO(2, "当服务商点击开通交付时，云商店调用新购商品接口，服务商需返回结果码成功000000。"),
    THREE(3, "用户点击确认验收时，云商店调用新购商品传入用户验收时间给到服务商，服务商需返回结果码成功000000。"),

    ;

    private Integer code;
    private String desc;

    ProvisionTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Integer.equals compares by value, so getEnumByCode(3) returns THREE even for boxed instances
     * outside the cache. A code outside 1 to 3, or null, returns null.
     */
    public static ProvisionTypeEnum getEnumByCode(Integer code){
        return Stream.of(ProvisionTypeEnum.values()).filter(b -> b.code.equals(code)).findFirst().orElse(null);
    }


    public static void main(String[] args) {
        ProvisionTypeEnum enumByCode = getEnumByCode(3);
        System.out.println(enumByCode.getCode());
        System.out.println(enumByCode.getDesc());
    }
}
