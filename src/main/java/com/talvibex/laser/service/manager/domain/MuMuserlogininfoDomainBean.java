/*
 * Carries one user's login-tracking state as a serializable BaseDomain bean: identity and app
 * code, last login IP, lock flag, time and counts of failed attempts, details of the last lock
 * reset, and the tenant code. The bean only stores values; it does not increment counters, set the
 * lock or stamp times, so whatever code records failures or resets must update each related field
 * itself. Only setTenantCode trims its input.
 */
package com.talvibex.laser.service.manager.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * MuMuserlogininfo
 */
public class MuMuserlogininfoDomainBean extends BaseDomain implements Serializable {
    /**
     * Serialization version fixed at 1; changing it breaks deserializing instances written with
     * the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed key; reads null until assigned.
     */
    private Integer userlogininfoId;

    private String userCode;

    private String userName;

    private String appmanageIcode;

    private String loginIp;

    /**
     * Lock flag as a boxed Integer; the bean gives no meaning to particular values, so null and
     * any number are accepted.
     */
    private Integer locked;

    private Date errorTime;

    /**
     * errorNum and errorTotalNum are separate counters with no link in the bean; setting one does
     * not change the other.
     */
    private Integer errorNum;

    private Integer errorTotalNum;

    private Integer resetLock;

    private Integer resetNum;

    /**
     * Code and name of whoever performed the reset are two independent strings; nothing here keeps
     * them consistent.
     */
    private String resetUserCode;

    private String resetUserName;

    /**
     * Date references are stored and returned as is, not copied, so changing a Date after passing
     * it in also changes this bean's value.
     */
    private Date resetTime;

    private String resetRemark;

    private String tenantCode;

    public Integer getUserlogininfoId() {
        return userlogininfoId;
    }

    public void setUserlogininfoId(Integer userlogininfoId) {
        this.userlogininfoId = userlogininfoId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     *接入应用代码
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    /**
     *接入应用代码
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * 最后登录IP
     */
    public String getLoginIp() {
        return loginIp;
    }

    /**
     * 最后登录IP
     */
    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    /**
     * 锁定
     */
    public Integer getLocked() {
        return locked;
    }

    /**
     * 锁定
     */
    public void setLocked(Integer locked) {
        this.locked = locked;
    }

    /**
     * 最后一次错误时间
     */
    public Date getErrorTime() {
        return errorTime;
    }

    /**
     * 最后一次错误时间
     */
    public void setErrorTime(Date errorTime) {
        this.errorTime = errorTime;
    }

    /**
     * 错误累计
     */
    public Integer getErrorNum() {
        return errorNum;
    }

    /**
     * 错误累计
     */
    public void setErrorNum(Integer errorNum) {
        this.errorNum = errorNum;
    }

    /**
     * 错误累计总和
     */
    public Integer getErrorTotalNum() {
        return errorTotalNum;
    }

    /**
     * 错误累计总和
     */
    public void setErrorTotalNum(Integer errorTotalNum) {
        this.errorTotalNum = errorTotalNum;
    }

    /**
     * 重置锁定
     */
    public Integer getResetLock() {
        return resetLock;
    }

    /**
     * 重置锁定
     */
    public void setResetLock(Integer resetLock) {
        this.resetLock = resetLock;
    }

    /**
     * 重置累计
     */
    public Integer getResetNum() {
        return resetNum;
    }

    /**
     * 重置累计
     */
    public void setResetNum(Integer resetNum) {
        this.resetNum = resetNum;
    }

    /**
     * 重置操作人编号
     */
    public String getResetUserCode() {
        return resetUserCode;
    }

    /**
     * 重置操作人编号
     */
    public void setResetUserCode(String resetUserCode) {
        this.resetUserCode = resetUserCode;
    }

    /**
     * 重置操作人名称
     */
    public String getResetUserName() {
        return resetUserName;
    }

    /**
     * 重置操作人名称
     */
    public void setResetUserName(String resetUserName) {
        this.resetUserName = resetUserName;
    }

    /**
     * 重置时间
     */
    public Date getResetTime() {
        return resetTime;
    }

    /**
     * 重置时间
     */
    public void setResetTime(Date resetTime) {
        this.resetTime = resetTime;
    }

    /**
     * 重置备注
     */
    public String getResetRemark() {
        return resetRemark;
    }

    /**
     * 重置备注
     */
    public void setResetRemark(String resetRemark) {
        this.resetRemark = resetRemark;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Null stays null; otherwise surrounding whitespace is stripped, e.g. " T01 " is stored as
        // "T01".
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
