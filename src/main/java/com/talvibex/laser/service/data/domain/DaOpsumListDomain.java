/*
 * Holds one line of a summary's figures. Its fields are an Integer id, its own code and an
 * opsumCode, a date, an attribute code and name, three dimension code/name pairs, the value and a
 * separate sum, an app code, a tenant and a channel. Most fields carry a @ColumnName label;
 * opsumListId, opsumListNumSum and the channel pair do not. Accessors only store and return
 * values.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class DaOpsumListDomain extends BaseDomain implements Serializable {
    /**
     * This class has its own serialVersionUID, distinct from the DaOpsum classes; keep it fixed
     * across field changes so stored instances still deserialize.
     */
    private static final long serialVersionUID = 5501460776321236161L;

    private Integer opsumListId;

    /**
     * opsumListCode and opsumCode share one label, so the label does not tell them apart.
     * opsumCode has the same name and label as the field in DaOpsumDomain.
     */
    @ColumnName("代码")
    private String opsumListCode;

    @ColumnName("代码")
    private String opsumCode;

    @ColumnName("日期2019-05-01")
    private String opsumDate;

    @ColumnName("属性code")
    private String opsetType;

    /**
     * opsetName sits beside opsetType as a separate String; nothing here looks one up from the
     * other, so both must be set.
     */
    @ColumnName("属性名称")
    private String opsetName;

    @ColumnName("统计维度")
    private String opsumDimname;

    @ColumnName("统计维度")
    private String opsumDimcode1;

    @ColumnName("统计维度名称")
    private String opsumDimname1;

    @ColumnName("统计维度")
    private String opsumDimcode2;

    @ColumnName("统计维度名称")
    private String opsumDimname2;


    @ColumnName("统计维度名称")
    private String opsumDimcode;

    /**
     * BigDecimal keeps the figure exact: adding 0.1 and 0.2, each built from strings, with add()
     * gives exactly 0.3, which double would not.
     */
    @ColumnName("属性数值")
    private BigDecimal opsumListNum;

    /**
     * opsumListNumSum is not computed from opsumListNum anywhere in this class and holds whatever
     * a caller sets. For example, a total over three rows of 5, 7 and 8 must be worked out and
     * stored as 20 by the caller.
     */
    private BigDecimal opsumListNumSum;


    @ColumnName("appcode")
    private String appmanageIcode;

    @ColumnName("租户ID")
    private String tenantCode;

    private String channelCode;
    private String channelName;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Returns null until setOpsumListNumSum is called, since the field has no default.
     */
    public BigDecimal getOpsumListNumSum() {
        return opsumListNumSum;
    }

    public void setOpsumListNumSum(BigDecimal opsumListNumSum) {
        this.opsumListNumSum = opsumListNumSum;
    }

    public Integer getOpsumListId() {
        return opsumListId;
    }

    public void setOpsumListId(Integer opsumListId) {
        this.opsumListId = opsumListId;
    }

    public String getOpsumListCode() {
        return opsumListCode;
    }

    public void setOpsumListCode(String opsumListCode) {
        this.opsumListCode = opsumListCode;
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

    public String getOpsumDimname() {
        return opsumDimname;
    }

    public void setOpsumDimname(String opsumDimname) {
        this.opsumDimname = opsumDimname;
    }

    public String getOpsumDimcode1() {
        return opsumDimcode1;
    }

    public void setOpsumDimcode1(String opsumDimcode1) {
        this.opsumDimcode1 = opsumDimcode1;
    }

    public String getOpsumDimname1() {
        return opsumDimname1;
    }

    public void setOpsumDimname1(String opsumDimname1) {
        this.opsumDimname1 = opsumDimname1;
    }

    public String getOpsumDimcode2() {
        return opsumDimcode2;
    }

    public void setOpsumDimcode2(String opsumDimcode2) {
        this.opsumDimcode2 = opsumDimcode2;
    }

    public String getOpsumDimname2() {
        return opsumDimname2;
    }

    public void setOpsumDimname2(String opsumDimname2) {
        this.opsumDimname2 = opsumDimname2;
    }

    public String getOpsumDimcode() {
        return opsumDimcode;
    }

    public void setOpsumDimcode(String opsumDimcode) {
        this.opsumDimcode = opsumDimcode;
    }

    public BigDecimal getOpsumListNum() {
        return opsumListNum;
    }

    /**
     * The setter stores the reference as given, so a null value stays null and no rounding or
     * scale change is applied.
     */
    public void setOpsumListNum(BigDecimal opsumListNum) {
        this.opsumListNum = opsumListNum;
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
}
