/*
 * Holds one express-organization API definition as a mutable bean. It stores an id, the
 * organization code, the API name, type, code and version, a remark, tenant and app codes, and
 * channel, member and parent-member fields. Every field is private, starts null and passes through
 * plain accessors with no checks. WlExporgDomain keeps a list of these records, which attaches
 * them to an organization record.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class WlExporgApiDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serialization id. Changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 2126698753351484759L;
    /**
     * The auto-increment key, boxed so that a record not yet stored can carry null.
     */
    @ColumnName("自增列")
    private Integer exporgApiId;
    @ColumnName("快递api定义")
    private String exporgApiCode;
    /**
     * Code of the express organization this API belongs to. The same label appears on exporgCode
     * in WlExporgConfigDomain.
     */
    @ColumnName("快递机构代码")
    private String exporgCode;
    @ColumnName("快递api名称")
    private String exporgApiName;
    /**
     * The type, API code and version that follow are all free-text Strings with no format checks,
     * so a version is kept exactly as given.
     */
    @ColumnName("快递api类型")
    private String exporgApiApitype;
    @ColumnName("快递apicode")
    private String exporgApiApicode;
    @ColumnName("快递apiVER")
    private String exporgApiApiver;
    @ColumnName("备注")
    private String exporgApiRemark;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * These accessors come before the fields they use. Java resolves field names regardless of
     * declaration order, so moving either block changes nothing.
     */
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

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    /**
     * The channel, member and parent-member fields each carry a label, while goodsClass below has
     * none.
     */
    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("渠道名称")
    private String channelName;
    @ColumnName("用户代码")
    private String memberCode;
    @ColumnName("用户名称")
    private String memberName;
    @ColumnName("父级用户代码")
    private String memberMcode;
    @ColumnName("父级用户名称")
    private String memberMname;
    private String goodsClass;

    /**
     * Returns null until the key is set.
     */
    public Integer getExporgApiId() {
        return exporgApiId;
    }

    public void setExporgApiId(Integer exporgApiId) {
        this.exporgApiId = exporgApiId;
    }

    public String getExporgApiCode() {
        return exporgApiCode;
    }

    public void setExporgApiCode(String exporgApiCode) {
        this.exporgApiCode = exporgApiCode;
    }

    public String getExporgCode() {
        return exporgCode;
    }

    public void setExporgCode(String exporgCode) {
        this.exporgCode = exporgCode;
    }

    public String getExporgApiName() {
        return exporgApiName;
    }

    public void setExporgApiName(String exporgApiName) {
        this.exporgApiName = exporgApiName;
    }

    public String getExporgApiApitype() {
        return exporgApiApitype;
    }

    public void setExporgApiApitype(String exporgApiApitype) {
        this.exporgApiApitype = exporgApiApitype;
    }

    public String getExporgApiApicode() {
        return exporgApiApicode;
    }

    public void setExporgApiApicode(String exporgApiApicode) {
        this.exporgApiApicode = exporgApiApicode;
    }

    public String getExporgApiApiver() {
        return exporgApiApiver;
    }

    public void setExporgApiApiver(String exporgApiApiver) {
        this.exporgApiApiver = exporgApiApiver;
    }

    public String getExporgApiRemark() {
        return exporgApiRemark;
    }

    public void setExporgApiRemark(String exporgApiRemark) {
        this.exporgApiRemark = exporgApiRemark;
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
