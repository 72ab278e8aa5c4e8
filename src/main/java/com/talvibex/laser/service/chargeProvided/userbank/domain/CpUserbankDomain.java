/*
 * Carries a user bank account across the API boundary: callers fill it for save and update, and
 * the service copies its properties onto the CpUserbank persistence model with
 * BeanUtils.copyAllPropertys. It holds only plain fields with getters and setters, each labelled
 * by a ColumnName annotation, and inherits whatever BaseDomain adds.
 */
package com.talvibex.laser.service.chargeProvided.userbank.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * On update, every property is copied onto the row loaded by userbankId before a selective update,
 * so what a null field does to the stored column depends on how copyAllPropertys treats nulls.
 */
public class CpUserbankDomain extends BaseDomain implements Serializable{



    /**
     * serialVersionUID:序列号
     */
    private static final long serialVersionUID = 1767525068694398986L;
    /**
     * Needed by updateUserbank, which loads the existing row by this id and raises a 数据为空
     * ApiException when none is found.
     */
    @ColumnName("自增列")
    private Integer userbankId;
    /**
     * When this is blank on save, the service replaces it with createUUIDString() and returns the
     * resulting code to the caller.
     */
    @ColumnName("账户代码")
    private String userbankCode;
    @ColumnName("账户号")
    private String userbankNo;
    @ColumnName("银行代码")
    private String bankCode;
    @ColumnName("账户名")
    private String userbankName;
    @ColumnName("图片地址")
    private String userbankImgurl;
    /**
     * Stored as given; no format check happens on save or update.
     */
    @ColumnName("银行预留手机号")
    private String userbankPhone;
    /**
     * Labelled as the holder name, and kept separate from userbankName, which is labelled as the
     * account name.
     */
    @ColumnName("开户名")
    private String userbankMemname;
    @ColumnName("用户代码")
    private String userCode;
    @ColumnName("用户名称")
    private String userName;
    @ColumnName("省份")
    private String provincName;
    @ColumnName("城市")
    private String areaName;
    @ColumnName("账户类型")
    private String userbankType;
    /**
     * Copied to the model unchanged; no field here is validated, because the service only rejects
     * a null domain.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("appcode")
    private String appmanageIcode;


    public Integer getUserbankId() {
        return userbankId;
    }

    public void setUserbankId(Integer userbankId) {
        this.userbankId = userbankId;
    }

    public String getUserbankCode() {
        return userbankCode;
    }

    public void setUserbankCode(String userbankCode) {
        this.userbankCode = userbankCode;
    }

    public String getUserbankNo() {
        return userbankNo;
    }

    public void setUserbankNo(String userbankNo) {
        this.userbankNo = userbankNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getUserbankName() {
        return userbankName;
    }

    public void setUserbankName(String userbankName) {
        this.userbankName = userbankName;
    }

    public String getUserbankImgurl() {
        return userbankImgurl;
    }

    public void setUserbankImgurl(String userbankImgurl) {
        this.userbankImgurl = userbankImgurl;
    }

    public String getUserbankPhone() {
        return userbankPhone;
    }

    public void setUserbankPhone(String userbankPhone) {
        this.userbankPhone = userbankPhone;
    }

    public String getUserbankMemname() {
        return userbankMemname;
    }

    public void setUserbankMemname(String userbankMemname) {
        this.userbankMemname = userbankMemname;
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

    public String getProvincName() {
        return provincName;
    }

    public void setProvincName(String provincName) {
        this.provincName = provincName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getUserbankType() {
        return userbankType;
    }

    public void setUserbankType(String userbankType) {
        this.userbankType = userbankType;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }


}
