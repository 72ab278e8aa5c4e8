/*
 * Holds thirty-two mutable properties (twenty-five Strings, three BigDecimals, two Integers and
 * two Dates) behind getter and setter pairs that store and return values unchanged. Sixteen of the
 * Strings form four repeated groups of type, name, code and value. No method reads one field to
 * fill another, so every group and count is exactly what callers last set.
 */
package com.talvibex.laser.service.data.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaOpsumOrderlist {

    /**
     * Null on a new instance because the field is an Integer; nothing here assigns an id.
     */
    private Integer opsumOrderlistId;

    private String opsumOrderlistCode;

    private String opsumCode;

    /**
     * Kept as free text with no format check, independent of the Date timestamps below.
     */
    private String opsumDate;

    private String opsetType;

    private String opsetName;

    /**
     * The type, name, code and value group appears four times, unsuffixed and with suffixes 1, 2
     * and 3. All sixteen fields are independent, and the class does not check that a group is
     * filled completely; a group can hold a value with a null type.
     */
    private String opsetDatatype;

    private String opsetDataname;

    private String opsetDatacode;

    /**
     * The value is a String even though the counts below are BigDecimal. Converting it, as in new
     * BigDecimal("12.5"), is left to the caller and throws NumberFormatException for text such as
     * "12,5".
     */
    private String opsetDatavalue;

    /**
     * Setting a field in group 1 touches neither the unsuffixed group nor groups 2 and 3, and the
     * same holds for each group.
     */
    private String opsetDatatype1;

    private String opsetDataname1;

    private String opsetDatacode1;

    private String opsetDatavalue1;

    private String opsetDatatype2;

    private String opsetDataname2;

    private String opsetDatacode2;

    private String opsetDatavalue2;

    private String opsetDatatype3;

    private String opsetDataname3;

    private String opsetDatacode3;

    private String opsetDatavalue3;

    /**
     * Three BigDecimal counts: opsumListNum and its suffixes 1 and 2. Nothing ties them to each
     * other or to the data-value groups, so no total is kept; counts of 4 and 6 do not make
     * opsumListNum 10.
     */
    private BigDecimal opsumListNum;

    private BigDecimal opsumListNum1;

    private BigDecimal opsumListNum2;

    private String opsumDimcode;

    private String opsumDimname;

    private String appmanageIcode;

    private String tenantCode;

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    public Integer getOpsumOrderlistId() {
        return opsumOrderlistId;
    }

    public void setOpsumOrderlistId(Integer opsumOrderlistId) {
        this.opsumOrderlistId = opsumOrderlistId;
    }

    public String getOpsumOrderlistCode() {
        return opsumOrderlistCode;
    }

    public void setOpsumOrderlistCode(String opsumOrderlistCode) {
        this.opsumOrderlistCode = opsumOrderlistCode;
    }

    public String getOpsumCode() {
        return opsumCode;
    }

    public void setOpsumCode(String opsumCode) {
        this.opsumCode = opsumCode;
    }

    public String getOpsumDate() {
        return opsumDate;
    }

    public void setOpsumDate(String opsumDate) {
        this.opsumDate = opsumDate;
    }

    public String getOpsetType() {
        return opsetType;
    }

    public void setOpsetType(String opsetType) {
        this.opsetType = opsetType;
    }

    public String getOpsetName() {
        return opsetName;
    }

    public void setOpsetName(String opsetName) {
        this.opsetName = opsetName;
    }

    public String getOpsetDatatype() {
        return opsetDatatype;
    }

    public void setOpsetDatatype(String opsetDatatype) {
        this.opsetDatatype = opsetDatatype;
    }

    public String getOpsetDataname() {
        return opsetDataname;
    }

    public void setOpsetDataname(String opsetDataname) {
        this.opsetDataname = opsetDataname;
    }

    public String getOpsetDatacode() {
        return opsetDatacode;
    }

    public void setOpsetDatacode(String opsetDatacode) {
        this.opsetDatacode = opsetDatacode;
    }

    /**
     * Returns the stored String. Strings are immutable, so sharing it cannot alter this record.
     */
    public String getOpsetDatavalue() {
        return opsetDatavalue;
    }

    public void setOpsetDatavalue(String opsetDatavalue) {
        this.opsetDatavalue = opsetDatavalue;
    }

    public String getOpsetDatatype1() {
        return opsetDatatype1;
    }

    public void setOpsetDatatype1(String opsetDatatype1) {
        this.opsetDatatype1 = opsetDatatype1;
    }

    public String getOpsetDataname1() {
        return opsetDataname1;
    }

    public void setOpsetDataname1(String opsetDataname1) {
        this.opsetDataname1 = opsetDataname1;
    }

    public String getOpsetDatacode1() {
        return opsetDatacode1;
    }

    public void setOpsetDatacode1(String opsetDatacode1) {
        this.opsetDatacode1 = opsetDatacode1;
    }

    public String getOpsetDatavalue1() {
        return opsetDatavalue1;
    }

    public void setOpsetDatavalue1(String opsetDatavalue1) {
        this.opsetDatavalue1 = opsetDatavalue1;
    }

    public String getOpsetDatatype2() {
        return opsetDatatype2;
    }

    public void setOpsetDatatype2(String opsetDatatype2) {
        this.opsetDatatype2 = opsetDatatype2;
    }

    public String getOpsetDataname2() {
        return opsetDataname2;
    }

    public void setOpsetDataname2(String opsetDataname2) {
        this.opsetDataname2 = opsetDataname2;
    }

    public String getOpsetDatacode2() {
        return opsetDatacode2;
    }

    public void setOpsetDatacode2(String opsetDatacode2) {
        this.opsetDatacode2 = opsetDatacode2;
    }

    public String getOpsetDatavalue2() {
        return opsetDatavalue2;
    }

    public void setOpsetDatavalue2(String opsetDatavalue2) {
        this.opsetDatavalue2 = opsetDatavalue2;
    }

    public String getOpsetDatatype3() {
        return opsetDatatype3;
    }

    public void setOpsetDatatype3(String opsetDatatype3) {
        this.opsetDatatype3 = opsetDatatype3;
    }

    public String getOpsetDataname3() {
        return opsetDataname3;
    }

    public void setOpsetDataname3(String opsetDataname3) {
        this.opsetDataname3 = opsetDataname3;
    }

    public String getOpsetDatacode3() {
        return opsetDatacode3;
    }

    public void setOpsetDatacode3(String opsetDatacode3) {
        this.opsetDatacode3 = opsetDatacode3;
    }

    public String getOpsetDatavalue3() {
        return opsetDatavalue3;
    }

    public void setOpsetDatavalue3(String opsetDatavalue3) {
        this.opsetDatavalue3 = opsetDatavalue3;
    }

    /**
     * May be null until set. BigDecimal.equals treats 1.0 and 1.00 as different because it
     * compares scale, while compareTo returns 0 for them.
     */
    public BigDecimal getOpsumListNum() {
        return opsumListNum;
    }

    public void setOpsumListNum(BigDecimal opsumListNum) {
        this.opsumListNum = opsumListNum;
    }

    public BigDecimal getOpsumListNum1() {
        return opsumListNum1;
    }

    public void setOpsumListNum1(BigDecimal opsumListNum1) {
        this.opsumListNum1 = opsumListNum1;
    }

    public BigDecimal getOpsumListNum2() {
        return opsumListNum2;
    }

    public void setOpsumListNum2(BigDecimal opsumListNum2) {
        this.opsumListNum2 = opsumListNum2;
    }

    public String getOpsumDimcode() {
        return opsumDimcode;
    }

    public void setOpsumDimcode(String opsumDimcode) {
        this.opsumDimcode = opsumDimcode;
    }

    public String getOpsumDimname() {
        return opsumDimname;
    }

    public void setOpsumDimname(String opsumDimname) {
        this.opsumDimname = opsumDimname;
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

    /**
     * A nullable Integer, so an unboxing read on an unset instance throws NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller's setTime on the result changes this
     * record's value.
     */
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
