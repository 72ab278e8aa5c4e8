/*
 * Holds one warehouse setting record as mutable state: every field starts null and is read and
 * written only through its getter and setter, with no checks on the codes stored. Several labels
 * describe coded values (whsetSort, whsetType, whsetTerm, whsetOtype), but all of these are
 * Strings, so a caller compares text such as "0" rather than numbers. The class extends
 * BaseDomain, implements Serializable and fixes its serialVersionUID, so changing that value
 * breaks reading earlier serialized instances.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RsWhsetDomain extends BaseDomain implements Serializable {

    /**
     * 序列化
     */
    private static final long serialVersionUID = -5805053180137568428L;
    @ColumnName("id")
    private Integer whsetId;
    @ColumnName("代码")
    private String whsetCode;
    @ColumnName("名称")
    private String whsetName;
    /**
     * The label gives 0 for sale and 1 for warehouse; since the field is a String, test it with
     * "0".equals(whsetSort), as == or a number comparison will not match.
     */
    @ColumnName("类型：0销售1仓库")
    private String whsetSort;
    /**
     * The label gives 0 for all and otherwise refers to STORE_GOODS_BTYPE, the same naming as
     * RsStoreSkuDomain.storeGoodsBtype.
     */
    @ColumnName("类别0全部作业单据类型STORE_GOODS_BTYPE")
    private String whsetType;
    @ColumnName("渠道名称")
    private String channelName;
    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("用户代码")
    private String memberCode;
    @ColumnName("用户名称")
    private String memberName;
    @ColumnName("属性")
    private String whsetPro;
    /**
     * The label lists comparison operator symbols, but the value is free text and nothing here
     * checks that it is one of them.
     */
    @ColumnName("条件默认=<>!=")
    private String whsetTerm;
    @ColumnName("用户属性对应代码")
    private String whsetOp;
    /**
     * The label gives 0 for neither below zero, 1 for quantity not below zero and 2 for weight not
     * below zero; the value is a String.
     */
    @ColumnName("0都不能小于零1数量不能小于零2重量不能小于0")
    private String whsetOtype;
    /**
     * Integer, so unset means null rather than 0; unboxing it before a setter runs throws
     * NullPointerException.
     */
    @ColumnName("偏离度")
    private Integer whsetOnum;

    public Integer getWhsetId() {
        return whsetId;
    }

    public void setWhsetId(Integer whsetId) {
        this.whsetId = whsetId;
    }

    public String getWhsetCode() {
        return whsetCode;
    }

    public void setWhsetCode(String whsetCode) {
        this.whsetCode = whsetCode;
    }

    public String getWhsetName() {
        return whsetName;
    }

    public void setWhsetName(String whsetName) {
        this.whsetName = whsetName;
    }

    public String getWhsetSort() {
        return whsetSort;
    }

    public void setWhsetSort(String whsetSort) {
        this.whsetSort = whsetSort;
    }

    public String getWhsetType() {
        return whsetType;
    }

    public void setWhsetType(String whsetType) {
        this.whsetType = whsetType;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getWhsetPro() {
        return whsetPro;
    }

    public void setWhsetPro(String whsetPro) {
        this.whsetPro = whsetPro;
    }

    public String getWhsetTerm() {
        return whsetTerm;
    }

    public void setWhsetTerm(String whsetTerm) {
        this.whsetTerm = whsetTerm;
    }

    public String getWhsetOp() {
        return whsetOp;
    }

    public void setWhsetOp(String whsetOp) {
        this.whsetOp = whsetOp;
    }

    public String getWhsetOtype() {
        return whsetOtype;
    }

    public void setWhsetOtype(String whsetOtype) {
        this.whsetOtype = whsetOtype;
    }

    public Integer getWhsetOnum() {
        return whsetOnum;
    }

    public void setWhsetOnum(Integer whsetOnum) {
        this.whsetOnum = whsetOnum;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * appmanageIcode and tenantCode are declared after the accessors that use them, which Java
     * allows; moving them would change nothing.
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
