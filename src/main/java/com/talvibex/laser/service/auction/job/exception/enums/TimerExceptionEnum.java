/*
 * Defines the timer's error constants; each pairs an error code with a user tip that the
 * AbstractExceptionEnum getters return.
 */
package com.talvibex.laser.service.auction.job.exception.enums;

import com.talvibex.laser.service.auction.job.constants.TimerConstants;
import com.talvibex.laser.service.auction.job.exception.base.AbstractExceptionEnum;

/**
 * 115_job: the timer's errors; the tip's {} are filled from TimerException's params.
 */
public enum TimerExceptionEnum implements AbstractExceptionEnum {

	/**
	 * The code joins the user-operation type code, the timer step code and "01" by string
	 * concatenation, in that order.
	 */
	PARAM_HAS_NULL(TimerConstants.USER_OPERATION_ERROR_TYPE_CODE + TimerConstants.TIMER_EXCEPTION_STEP_CODE + "01", "参数{}为空");

	private final String errorCode;
	private final String userTip;

	TimerExceptionEnum(String errorCode, String userTip) {
		this.errorCode = errorCode;
		this.userTip = userTip;
	}

	@Override
	public String getErrorCode() {
		return errorCode;
	}

	@Override
	public String getUserTip() {
		return userTip;
	}
}
