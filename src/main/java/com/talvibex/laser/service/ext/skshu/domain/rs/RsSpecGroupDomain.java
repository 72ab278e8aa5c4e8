/*
 * Holds one spec group for a category, linked by pntreeCode, with its list of spec records nested
 * inside. Below the labelled fields sit extension fields for the channel, the member and
 * goodsClass, which carry no @ColumnName label. It is a plain mutable bean with no logic and no
 * checks between fields.
 */
package com.talvibex.laser.service.ext.skshu.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * 规格组
 */
public class RsSpecGroupDomain extends BaseDomain implements Serializable{

    /**
     * Fixed serial id; changing it breaks deserialization of earlier serialized forms.
     */
    private static final long serialVersionUID = -455660397169982049L;
    /**
     * Numeric id kept apart from specGroupCode; it has no label and is null until set.
     */
    private Integer specGroupId;

    /** 代码 */
    @ColumnName("代码")
    private String specGroupCode;

    /** 规格组名称 */
    @ColumnName("规格组名称")
    private String specGroupName;

    /** 分类代码 */
    @ColumnName("分类代码")
    private String pntreeCode;

    /**appcode*/
    @ColumnName("appcode")
    private String appmanageIcode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    //规格实体类
    private List<RsSpecDomain> specList;


    /**********************************扩展字段**************************************************************************/
    //规格是否图片
    private String goodsClass;

    //渠道代码
    private String channelCode;

    //渠道名称
    private String channelName;

    //用户名称
    private String memberName;

    //用户代码
    private String memberCode;

    public List<RsSpecDomain> getSpecList() {
        return specList;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getSpecList; null means no list was set.
     */
    public void setSpecList(List<RsSpecDomain> specList) {
        this.specList = specList;
    }

    public Integer getSpecGroupId() {
        return specGroupId;
    }

    public void setSpecGroupId(Integer specGroupId) {
        this.specGroupId = specGroupId;
    }

    public String getSpecGroupCode() {
        return specGroupCode;
    }

    public void setSpecGroupCode(String specGroupCode) {
        this.specGroupCode = specGroupCode;
    }

    public String getSpecGroupName() {
        return specGroupName;
    }

    public void setSpecGroupName(String specGroupName) {
        this.specGroupName = specGroupName;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    /**
     * Links the group to a category by code; the link is not checked here.
     */
    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    /**
     * goodsClass is an unlabelled String; its comment ties it to whether specs are images, but the
     * field takes any text and nothing here reads it.
     */
    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getChannelCode() {
        return channelCode;
    }

    /**
     * Channel code and name are independent fields; setting one leaves the other unchanged.
     */
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    /**
     * Like the channel pair, member code and name are stored separately, with no link between
     * them.
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
}
