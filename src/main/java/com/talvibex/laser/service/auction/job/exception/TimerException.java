/*
 * Carries a module name, an error code and a user tip in a runtime exception, built either from
 * explicit strings or from an AbstractExceptionEnum.
 */
package com.talvibex.laser.service.auction.job.exception;

import cn.hutool.core.util.StrUtil;

import com.talvibex.laser.service.auction.job.constants.TimerConstants;
import com.talvibex.laser.service.auction.job.exception.base.AbstractExceptionEnum;

public class TimerException extends RuntimeException {
    private String moduleName;
    private String errorCode;
    private String userTip;

    public TimerException(String moduleName, String errorCode, String userTip) {
        super(userTip);
        this.errorCode = errorCode;
        this.moduleName = moduleName;
        this.userTip = userTip;
    }

    /**
     * @param exception 抽象异常枚举提示信息枚举
     */
    public TimerException(String moduleName, AbstractExceptionEnum exception) {
        super(exception.getUserTip());
        this.moduleName = moduleName;
        this.errorCode = exception.getErrorCode();
        this.userTip = exception.getUserTip();
    }

    /**
     * @param exception 抽象异常枚举提示信息枚举
     * @param params    使用{}作为占位符，不定个数参数，参数个数必须和占位符的个数相同！
     */
    public TimerException(AbstractExceptionEnum exception, Object... params) {
        // The message fills each {} in the enum's tip with params in order, so tip "goods {}
        // closed" with "G7" gives "goods G7 closed". The userTip field keeps the unfilled
        // template, and the module is fixed to auction-timer.
        super(StrUtil.format(exception.getUserTip(), params));
        this.moduleName = TimerConstants.TIMER_MODULE_NAME;
        this.errorCode = exception.getErrorCode();
        this.userTip = exception.getUserTip();
    }

}
