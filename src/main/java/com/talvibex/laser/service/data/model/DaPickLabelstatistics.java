/*
 * Carries one record of values between callers as a plain mutable bean. Each private field is read
 * and written only through its matching getter and setter, which pass the value straight through
 * with no checks, defaults, conversion or derived values. Every field is an object type, so a new
 * instance holds null everywhere until a setter runs. Nothing here ties fields together, so
 * keeping related values such as the code and name pairs consistent is left to whoever fills the
 * object.
 */
package com.talvibex.laser.service.data.model;

import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaPickLabelstatistics {

    /**
     * Boxed Integer, so it is null until set; assigning the getter's result to an int before then
     * throws NullPointerException.
     */
    private Integer plstId;

    private String plstCode;

    /**
     * Held as a java.util.Date, a mutable object; the setter and getter hand over the same
     * reference, so changing it through either side changes this bean's value too.
     */
    private Date plstDate;

    private String labelCode;

    private String goodsName;

    private String skuCode;

    private String classtreeName;

    private String classtreeCode;

    private String brandCode;

    private String brandName;

    /**
     * Integer with no range check; negative values and null are stored exactly as given.
     */
    private Integer recommodNum;

    /**
     * The five numbered text fields behave the same way: free strings with no meaning or format
     * enforced by this class.
     */
    private String plstField1;

    private String plstField2;

    private String plstField3;

    private String plstField4;

    private String plstField5;

    private String appmanageIcode;

    private String tenantCode;

    /**
     * Boxed Integer stored as given; this class attaches no meaning to its values.
     */
    private Integer dataState;

    /**
     * Timestamps are not filled in automatically; both stay null unless a caller sets them, and
     * nothing here checks that gmtModified is not before gmtCreate.
     */
    private Date gmtCreate;

    private Date gmtModified;

    public Integer getPlstId() {
        return plstId;
    }

    public void setPlstId(Integer plstId) {
        this.plstId = plstId;
    }

    public String getPlstCode() {
        return plstCode;
    }

    public void setPlstCode(String plstCode) {
        this.plstCode = plstCode;
    }

    public Date getPlstDate() {
        return plstDate;
    }

    /**
     * Stores the passed reference itself, so null clears the date and later edits to the caller's
     * Date object show through getPlstDate.
     */
    public void setPlstDate(Date plstDate) {
        this.plstDate = plstDate;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Integer getRecommodNum() {
        return recommodNum;
    }

    public void setRecommodNum(Integer recommodNum) {
        this.recommodNum = recommodNum;
    }

    public String getPlstField1() {
        return plstField1;
    }

    public void setPlstField1(String plstField1) {
        this.plstField1 = plstField1;
    }

    public String getPlstField2() {
        return plstField2;
    }

    public void setPlstField2(String plstField2) {
        this.plstField2 = plstField2;
    }

    public String getPlstField3() {
        return plstField3;
    }

    public void setPlstField3(String plstField3) {
        this.plstField3 = plstField3;
    }

    public String getPlstField4() {
        return plstField4;
    }

    public void setPlstField4(String plstField4) {
        this.plstField4 = plstField4;
    }

    public String getPlstField5() {
        return plstField5;
    }

    public void setPlstField5(String plstField5) {
        this.plstField5 = plstField5;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

}
