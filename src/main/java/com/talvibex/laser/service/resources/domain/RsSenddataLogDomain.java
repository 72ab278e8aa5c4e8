/*
 * Holds one goods push log record as a serializable data object extending BaseDomain. Its fields
 * cover the log identity and push type, the sales channel and channel source, the goods, the
 * operator, a business reference with its state, a parent log code, the member and the tenant.
 * Each field is reached only through a matching getter and setter with no checks or conversion, so
 * any value, null included, is stored exactly as given. All fields except senddataParentcode carry
 * a @ColumnName label.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Declares Serializable directly; every field here is a String or an Integer, both serializable,
 * so a new field of another type must be serializable too or serialization of the whole object
 * fails.
 */
public class RsSenddataLogDomain extends BaseDomain implements Serializable {
    /**
     * Numeric identifier of the entry, held as a boxed Integer so it stays null until set instead
     * of defaulting to 0 as an int would.
     */
    @ColumnName("商品推送日志ID")
    private Integer senddataLogId;

    /**
     * String code of the entry, kept separately from the numeric id; nothing here keeps the two
     * consistent.
     */
    @ColumnName("商品推送日志Code")
    private String senddataLogCode;

    /**
     * Push type as free text; no set of allowed values is enforced here.
     */
    @ColumnName("推送类型")
    private String senddataType;

    @ColumnName("销售渠道代码")
    private String channelCode;

    /**
     * Channel name stored independently of channelCode; setting one never updates the other.
     */
    @ColumnName("销售渠道代码")
    private String channelName;

    @ColumnName("渠道来源代码")
    private String channelSourceCode;

    @ColumnName("渠道来源代码")
    private String channelSourceName;

    @ColumnName("渠道类型")
    private String channelType;

    @ColumnName("渠道分类")
    private String channelSort;

    @ColumnName("商品代码")
    private String goodsCode;

    /**
     * Previous goods code kept beside goodsCode; neither is derived from the other.
     */
    @ColumnName("老商品代码")
    private String goodsOldcode;

    @ColumnName("商家商品编码")
    private String goodsNo;

    @ColumnName("商品名称")
    private String goodsName;

    @ColumnName("商品资源类型")
    private String goodsClass;

    @ColumnName("操作员")
    private String userCode;

    @ColumnName("操作员名称")
    private String userName;

    /**
     * Business code, type, id and state together describe the business record a push relates to;
     * the id and state are boxed Integers and may be null.
     */
    @ColumnName("业务CODE")
    private String fdBizcode;

    @ColumnName("业务类型")
    private String fdBiztype;

    @ColumnName("业务ID")
    private Integer fdBizid;

    @ColumnName("业务状态")
    private Integer fdState;

    /**
     * Parent log code held as a plain string; nothing here checks its value or format.
     */
    private String senddataParentcode;

    @ColumnName("用户代码")
    private String memberCode;

    @ColumnName("用户代码")
    private String memberName;

    /**
     * The label reads as an ID, but the value is held as a String code.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * String form of business information kept apart from fdBizcode; no conversion between them
     * happens here.
     */
    @ColumnName("业务")
    private String fdBizcodestr;

    /**
     * Returns the boxed value as stored; a caller that unboxes it to int gets a
     * NullPointerException if it was never set.
     */
    public Integer getSenddataLogId() {
        return senddataLogId;
    }

    public void setSenddataLogId(Integer senddataLogId) {
        this.senddataLogId = senddataLogId;
    }

    public String getSenddataLogCode() {
        return senddataLogCode;
    }

    public void setSenddataLogCode(String senddataLogCode) {
        this.senddataLogCode = senddataLogCode;
    }

    public String getSenddataType() {
        return senddataType;
    }

    public void setSenddataType(String senddataType) {
        this.senddataType = senddataType;
    }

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

    public String getChannelSourceCode() {
        return channelSourceCode;
    }

    public void setChannelSourceCode(String channelSourceCode) {
        this.channelSourceCode = channelSourceCode;
    }

    public String getChannelSourceName() {
        return channelSourceName;
    }

    public void setChannelSourceName(String channelSourceName) {
        this.channelSourceName = channelSourceName;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelSort() {
        return channelSort;
    }

    public void setChannelSort(String channelSort) {
        this.channelSort = channelSort;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsOldcode() {
        return goodsOldcode;
    }

    public void setGoodsOldcode(String goodsOldcode) {
        this.goodsOldcode = goodsOldcode;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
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

    public String getFdBizcode() {
        return fdBizcode;
    }

    public void setFdBizcode(String fdBizcode) {
        this.fdBizcode = fdBizcode;
    }

    public String getFdBiztype() {
        return fdBiztype;
    }

    public void setFdBiztype(String fdBiztype) {
        this.fdBiztype = fdBiztype;
    }

    /**
     * Same null caveat as getSenddataLogId: unboxing an unset id throws.
     */
    public Integer getFdBizid() {
        return fdBizid;
    }

    public void setFdBizid(Integer fdBizid) {
        this.fdBizid = fdBizid;
    }

    /**
     * Same null caveat: unboxing an unset state throws rather than yielding 0.
     */
    public Integer getFdState() {
        return fdState;
    }

    public void setFdState(Integer fdState) {
        this.fdState = fdState;
    }

    public String getSenddataParentcode() {
        return senddataParentcode;
    }

    public void setSenddataParentcode(String senddataParentcode) {
        this.senddataParentcode = senddataParentcode;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getFdBizcodestr() {
        return fdBizcodestr;
    }

    /**
     * Stores the value as given, null included, with no trimming.
     */
    public void setFdBizcodestr(String fdBizcodestr) {
        this.fdBizcodestr = fdBizcodestr;
    }


}
