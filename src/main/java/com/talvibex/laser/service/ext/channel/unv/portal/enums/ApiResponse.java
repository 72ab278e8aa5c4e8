package com.talvibex.laser.service.ext.channel.unv.portal.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: ApiResponse
 * @Description: 返回结果信息
 */
public class ApiResponse extends HashMap<String, Object> {
	/**
	 * The map keys "code", "msg" and optionally "data" form the response body.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * @Title: ok
	 * @Description: 返回成功结果信息
	 * @return ApiResponse
	 */
	public static ApiResponse ok() {
		// This response has no "data" key at all, as opposed to a "data" key mapped to null.
		ApiResponse r = new ApiResponse();
		r.put("code", ApiResponseCodeEnum.SUCCESS.getCode());
		r.put("msg", ApiResponseCodeEnum.SUCCESS.getMsg());
		return r;
	}

	/**
	 * @Title: ok
	 * @Description: 返回成功结果信息
	 * @param data
	 * @return ApiResponse
	 */
	public static ApiResponse ok(Object data) {
		return ok(ApiResponseCodeEnum.SUCCESS.getCode(), ApiResponseCodeEnum.SUCCESS.getMsg(), data);
	}

	/**
	 * @Title: ok
	 * @Description: 返回成功结果信息
	 * @param key
	 * @param value
	 * @return ApiResponse
	 */
	public static ApiResponse ok(String key, Object value) {
		// The single pair is wrapped in a fresh map, so the result is "data" = {key: value}.
		Map<String, Object> data = new HashMap<String, Object>();
		data.put(key, value);
		return ok(ApiResponseCodeEnum.SUCCESS.getCode(), ApiResponseCodeEnum.SUCCESS.getMsg(), data);
	}

	/**
	 * @Title: ok
	 * @Description: 返回成功结果信息
	 * @param code
	 * @param message
	 * @param data
	 * @return ApiResponse
	 */
	public static ApiResponse ok(int code, String message, Object data) {
		ApiResponse r = new ApiResponse();
		r.put("code", code);
		r.put("msg", message);
		// "data" is always written, even when it is null.
		r.put("data", data);
		return r;
	}

	/**
	 * @Title: error
	 * @Description:返回失败结果信息
	 * @return ApiResponse
	 */
	public static ApiResponse error() {
		// Error responses never contain a "data" key.
		return error(ApiResponseCodeEnum.ERROR.getCode(), ApiResponseCodeEnum.ERROR.getMsg());
	}
	
	/**
	 * @Title: error
	 * @Description:返回失败结果信息
	 * @param apiResponseCodeEnum
	 * @return ApiResponse
	 */
	public static ApiResponse error(ApiResponseCodeEnum apiResponseCodeEnum) {
		// The enum's Integer code is unboxed here, so a null code would throw a
		// NullPointerException. Every constant currently defines a non-null code.
		return error(apiResponseCodeEnum.getCode(), apiResponseCodeEnum.getMsg());
	}
	
	/**
	 * @Title: error
	 * @Description:返回失败结果信息
	 * @param messag
	 * @return ApiResponse
	 */
	public static ApiResponse error(String messag) {
		return error(ApiResponseCodeEnum.ERROR.getCode(), messag);
	}

	/**
	 * @Title: error
	 * @Description:返回失败结果信息
	 * @param code
	 * @param message
	 * @return ApiResponse
	 */
	public static ApiResponse error(int code, String message) {
		ApiResponse r = new ApiResponse();
		r.put("code", code);
		r.put("msg", message);
		return r;
	}
	
	/**
	 * @Title: setCode
	 * @Description: 设置code
	 * @param code
	 * @return ApiResponse
	 */
	public ApiResponse setCode(int code) {
		// This writes through super.put, which bypasses the chaining override below. The effect on
		// the map is the same.
		super.put("code", code);
		return this;
	}
	
	/**
	 * @Title: setMessage
	 * @Description: 设置消息
	 * @param message
	 * @return ApiResponse
	 */
	public ApiResponse setMessage(String message) {
		super.put("msg", message);
		return this;
	}

	/**
	 * The covariant return type lets calls chain, for example ok().put("a", 1).put("b", 2).
	 */
	@Override
	public ApiResponse put(String key, Object value) {
		super.put(key, value);
		return this;
	}

}
