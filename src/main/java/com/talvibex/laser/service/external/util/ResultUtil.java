/*
 * Builds ResultVo values from a code, a message and data, taking the code and message from
 * ResultEnum or from explicit arguments. buildResultVo always returns null, so success(Object) and
 * error(Object) always fall through to their direct constructors. requireNonNull turns a result
 * into an exception unless it succeeded and carries data.
 */
package com.talvibex.laser.service.external.util;

import com.talvibex.laser.service.external.enums.ResultEnum;
import com.talvibex.laser.service.external.model.ResultVo;

/**
 * <p>
 * 标题:ResultUtil
 * </p>
 */
public class ResultUtil {

	public static ResultVo success() {

		@SuppressWarnings("unchecked")
		ResultVo resultVo = new ResultVo(ResultEnum.SUCCESS.getCode(), ResultEnum.SUCCESS.getMsg(), null);
		return resultVo;
	}

	/**
	 * The msg argument becomes the data, not the message; the message stays SUCCESS's. A String
	 * argument selects this overload over success(Object).
	 */
	public static ResultVo success(String msg) {

		@SuppressWarnings("unchecked")
		ResultVo resultVo = new ResultVo(ResultEnum.SUCCESS.getCode(), ResultEnum.SUCCESS.getMsg(), msg);
		return resultVo;
	}

	public static ResultVo success(Object data) {

		ResultVo resultVo = buildResultVo(data);
		if (resultVo != null)
			return resultVo;
		else
			return new ResultVo(ResultEnum.SUCCESS.getCode(), ResultEnum.SUCCESS.getMsg(), data);
	}

	public static ResultVo success(String msg, Object data) {

		@SuppressWarnings("unchecked")
		ResultVo resultVo = new ResultVo(ResultEnum.SUCCESS.getCode(), msg, data);
		return resultVo;
	}

	public static ResultVo error() {

		@SuppressWarnings("unchecked")
		ResultVo resultVo = new ResultVo(ResultEnum.ERROR.getCode(), ResultEnum.ERROR.getMsg(), null);
		return resultVo;
	}

	/**
	 * Uses code 1 directly rather than reading ResultEnum.ERROR.
	 */
	public static ResultVo error(String msg) {

		@SuppressWarnings("unchecked")
		ResultVo resultVo = new ResultVo(1, msg, null);
		return resultVo;
	}

	public static ResultVo error(Integer code, String msg) {

		@SuppressWarnings("unchecked")
		ResultVo resultVo = new ResultVo(code, msg, null);
		return resultVo;
	}

	/**
	 * The fallback uses code 1 and the literal message "error", with data attached.
	 */
	public static ResultVo error(Object data) {

		ResultVo resultVo = buildResultVo(data);
		if (resultVo != null)
			return resultVo;
		else
			return new ResultVo(1, "error", data);
	}

	/**
	 * The msg argument is used as the message, with the ERROR code.
	 */
	public static ResultVo error(String msg, Object data) {

		@SuppressWarnings("unchecked")
		ResultVo resultVo = new ResultVo(ResultEnum.ERROR.getCode(), msg, data);
		return resultVo;
	}

	@SuppressWarnings("unchecked")
	public static <T> ResultVo result(ResultEnum resultEnum) {

		ResultVo resultVo = new ResultVo(resultEnum.getCode(), resultEnum.getMsg(), null);
		return resultVo;
	}

	@SuppressWarnings("unchecked")
	public static ResultVo result(ResultEnum resultEnum, Object data) {

		ResultVo resultVo = new ResultVo(resultEnum.getCode(), resultEnum.getMsg(), data);
		return resultVo;
	}

	public static ResultVo buildResultVo(Object data) {

		return null;
	}

	public static <T> ResultVo<T> requireNonNull(ResultVo<T> resultVo, String message) {

		// Any one failing check throws: a success code with null data still throws, for example;
		// otherwise the same instance is returned.
		if (resultVo == null || resultVo.getCode() != ResultEnum.SUCCESS.getCode() || resultVo.getData() == null) {
			throw new RuntimeException(message);
		}
		return resultVo;
	}
}
