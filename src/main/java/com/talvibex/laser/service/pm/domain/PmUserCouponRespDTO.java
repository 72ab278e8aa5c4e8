/*
 * Carries the result of a member coupon operation as four strings: the coupon code, the mall's
 * check result, a risk-control notice message and a risk-check verification id. The accessors only
 * store and return values. toString lists all four.
 */
package com.talvibex.laser.service.pm.domain;

import java.io.Serializable;

public class PmUserCouponRespDTO  implements Serializable {

    private static final long serialVersionUID = -283562476108642L;
    /**
     * 会员优惠券code
     */
    private String userCouponCode;

    /**
     * 商城校验结果
     */
    private String mallCheckResult;

    /**
     * 风控提示信息
     */
    private String riskNoticeMsg;

    /**
     * 风控校验号
     */
    private String verifyId;

    public String getUserCouponCode() {
        return userCouponCode;
    }

    public void setUserCouponCode(String userCouponCode) {
        this.userCouponCode = userCouponCode;
    }

    public String getMallCheckResult() {
        return mallCheckResult;
    }

    public void setMallCheckResult(String mallCheckResult) {
        this.mallCheckResult = mallCheckResult;
    }

    public String getRiskNoticeMsg() {
        return riskNoticeMsg;
    }

    public void setRiskNoticeMsg(String riskNoticeMsg) {
        this.riskNoticeMsg = riskNoticeMsg;
    }

    public String getVerifyId() {
        return verifyId;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }

    /**
     * Each value is printed wrapped in single quotes, so a null field appears as 'null'. For
     * example, with only userCouponCode set to "C1", the output shows userCouponCode='C1' followed
     * by the other three fields as 'null'.
     */
    @Override
    public String toString() {
        return "PmUserCouponResDTO{" +
                "userCouponCode='" + userCouponCode + '\'' +
                ", mallCheckResult='" + mallCheckResult + '\'' +
                ", riskNoticeMsg='" + riskNoticeMsg + '\'' +
                ", verifyId='" + verifyId + '\'' +
                '}';
    }
}
