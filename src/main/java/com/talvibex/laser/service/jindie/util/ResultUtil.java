/*
 * Static factories that wrap a code, a message and an optional data object into a ResultVo. The
 * success variants take their code from ResultEnum.SUCCESS. The error variants use
 * ResultEnum.ERROR, the literal 1 or a code the caller passes. The result variants copy both code
 * and message from any ResultEnum. requireNonNull is the checking side: it returns a result only
 * when it reports success and carries data.
 */
package com.talvibex.laser.service.jindie.util;

import com.talvibex.laser.service.external.enums.ResultEnum;
import com.talvibex.laser.service.external.model.ResultVo;

/**
 * @desc: Http请求返回的最外层对象
 */
public class ResultUtil {
	// 成功
	public static ResultVo success() {
		ResultVo resultVo = new ResultVo(ResultEnum.SUCCESS.getCode(), ResultEnum.SUCCESS.getMsg(), null);
		return resultVo;
	}

	// 成功
	public static ResultVo success(String msg) {
		ResultVo resultVo = new ResultVo(ResultEnum.SUCCESS.getCode(), ResultEnum.SUCCESS.getMsg(), msg);
		return resultVo;
	}

	// 成功
	public static ResultVo success(Object data) {
		// Java picks the most specific overload, so a String argument, including a null literal,
		// goes to success(String) and never reaches this method. Only non-String data, or a value
		// typed as Object, arrives here.
		ResultVo resultVo = buildResultVo(data);
		if (resultVo != null) {
			return resultVo;
		}

		resultVo = new ResultVo(ResultEnum.SUCCESS.getCode(), ResultEnum.SUCCESS.getMsg(), data);
		return resultVo;
	}

	// 成功
	public static ResultVo success(String msg, Object data) {
		ResultVo resultVo = new ResultVo(ResultEnum.SUCCESS.getCode(), msg, data);
		return resultVo;
	}

	// 错误
	public static ResultVo error() {
		ResultVo resultVo = new ResultVo(ResultEnum.ERROR.getCode(), ResultEnum.ERROR.getMsg(), null);
		return resultVo;
	}

	// 错误
	public static ResultVo error(String msg) {
		ResultVo resultVo = new ResultVo(1, msg, null);
		return resultVo;
	}

	// 错误
	public static ResultVo error(Integer code,String msg) {
		ResultVo resultVo = new ResultVo(code, msg, null);
		return resultVo;
	}
	// 错误
	public static ResultVo error(Object data) {
		ResultVo resultVo = buildResultVo(data);
		if (resultVo != null) {
			return resultVo;
		}

		resultVo = new ResultVo(1, "error", data);
		return resultVo;
	}

	// 错误
	public static ResultVo error(String msg, Object data) {
		ResultVo resultVo = new ResultVo(ResultEnum.ERROR.getCode(), msg, data);
		return resultVo;
	}
	// 自定义
	public static <T>ResultVo result(ResultEnum resultEnum) {
		ResultVo resultVo = new ResultVo(resultEnum.getCode(), resultEnum.getMsg(), null);
		return resultVo;
	}

	// 自定义
	public static ResultVo result(ResultEnum resultEnum, Object data) {
		ResultVo resultVo = new ResultVo(resultEnum.getCode(), resultEnum.getMsg(), data);
		return resultVo;
	}

	// 构造对象
	public static ResultVo buildResultVo(Object data) {
		return null;
	}

	/**
	 * The null check runs first, so a null result is caught before getCode is called. An error
	 * code, or a success with null data, throws a RuntimeException carrying exceptionMessage
	 * instead of returning.
	 */
	public static <T>ResultVo<T> requireNonNull(ResultVo<T> resultVo, String exceptionMessage){
		if(resultVo != null && resultVo.getCode() == ResultEnum.SUCCESS.getCode() && resultVo.getData() !=null ){
			return resultVo;
		}else {
			throw new RuntimeException(exceptionMessage);
		}
	}
}
