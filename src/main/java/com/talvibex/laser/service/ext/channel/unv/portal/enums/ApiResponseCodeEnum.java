/*
 * Fixed table that pairs each numeric result code with a Chinese message, read through getCode and
 * getMsg. The codes run from 200 for success through the 500, 600 and five-digit error values up
 * to 50026.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.enums;

/**
* @ClassName: ApiResponseCodeEnum
* @Description: 返回结果编码枚举
*
*/

public enum  ApiResponseCodeEnum {
	SUCCESS(200, "请求成功"),
	ERROR(500, "请求失败"),
	NO_DATA_ERROR(600, "没有数据"),
	VERIFY_ERROR(20000, "请求非法签名"),
	PARAM_ERROR(30000, "请求参数错误"),
	BIZ_ERROR(40000, "业务处理错误"),
	SERVER_ERROR(50000, "服务器内部错误"),
	
	SENDMSG_ERROR(50026, "发送短信失败"),
	
    ;
    private Integer code;
    
    private String msg;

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
