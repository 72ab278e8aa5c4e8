/*
 * Holds one face data record as a mutable, serializable bean with an id, a type, a code, a user
 * code, a value and a tenant code, each read and written through its own getter and setter. Only
 * the tenant code is normalised on write; every other value is stored exactly as given, with no
 * validation.
 */
package com.talvibex.laser.service.facerecognizer.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RmrFaceDataDomainBean extends BaseDomain implements Serializable {
    /**人脸数据信息
     */
    private static final long serialVersionUID = 1L;

    /**
     * This is a boxed Integer, so it reads null until it is set, and unboxing that null into an
     * int throws NullPointerException.
     */
    private Integer rmrFacedataId;

    //人脸数据分类
    private String rmrFacedataType;

    @ColumnName("人脸识别xml代码")
    private String rmrFacedataCode;

    @ColumnName("用户代码")
    private String rmrUserCode;

    @ColumnName("存放人脸识别特征xml")
    private String rmrFacedataValue;

    private String tenantCode;

    public Integer getRmrFacedataId() {
        return rmrFacedataId;
    }

    public void setRmrFacedataId(Integer rmrFacedataId) {
        this.rmrFacedataId = rmrFacedataId;
    }

    public String getRmrFacedataType() {
        return rmrFacedataType;
    }

    public void setRmrFacedataType(String rmrFacedataType) {
        this.rmrFacedataType = rmrFacedataType;
    }

    public String getRmrFacedataCode() {
        return rmrFacedataCode;
    }

    public void setRmrFacedataCode(String rmrFacedataCode) {
        this.rmrFacedataCode = rmrFacedataCode;
    }

    public String getRmrUserCode() {
        return rmrUserCode;
    }

    public void setRmrUserCode(String rmrUserCode) {
        this.rmrUserCode = rmrUserCode;
    }

    public String getRmrFacedataValue() {
        return rmrFacedataValue;
    }

    public void setRmrFacedataValue(String rmrFacedataValue) {
        this.rmrFacedataValue = rmrFacedataValue;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Leading and trailing whitespace is trimmed, so " t01 " is stored as "t01", while null
        // stays null instead of throwing.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
