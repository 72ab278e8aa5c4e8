/*
 * Fixed table of API response codes, each pairing a numeric code with a Chinese message;
 * BaseException reads both through the getters to build its exception message and error code.
 */
package com.talvibex.laser.service.ext.channel.unv.dims.enums;

/**
 * @name:ApiResponseCodeEnum
 * @description: 接口响应代码
 */

public enum ApiResponseCodeEnum {
    /**
     * 200 : 成功.
     */
    SUCCESS(200, "请求成功"),
    /**
     * 500 : 失败.
     */
    ERROR(500, "请求失败"),
    /**
     * 600 : 没有数据
     */
    NO_DATA_ERROR(600 ,"没有数据") ,
    /**
     * 20000 : 非法签名.
     */
    VERIFY_ERROR(20000, "请求非法签名"),
    /**
     * 30000 : 参数错误.
     */
    PARAM_ERROR(30000, "请求参数错误"),
    /**
     * 40000 : 业务处理错误.
     */
    BUSINESS_ERROR(40000, "业务处理错误"),
    /**
     * 50000 : 服务器内部错误.
     */
    SERVER_ERROR(50000, "服务器内部错误"),
    /**
     * 50026 : 发送短信失败.
     */
    SENDMSG_ERROR(50026, "发送短信失败");

    private Integer code;

    private String msg;

    /**
     * Each constant's arguments set the pair once, e.g. PARAM_ERROR yields code 30000 and message
     * 请求参数错误; no setter is declared.
     */
    ApiResponseCodeEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
