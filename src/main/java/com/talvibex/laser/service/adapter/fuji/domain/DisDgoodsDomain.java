/*
 * Carries one channel goods publishing setting: the channel, its managing user and its own user,
 * three 0/1 switch codes, a tenant id, and a list of DisDgoodsScopelistDomain rows. Plain getters
 * and setters store and return each value unchanged, without validation or defaults.
 */
package com.talvibex.laser.service.adapter.fuji.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes the scope list, so the list implementation and each
 * element must be serializable; the element class implements Serializable.
 */
public class DisDgoodsDomain extends BaseDomain implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances readable across builds; changing it
     * breaks deserialization of existing data.
     */
    private static final long serialVersionUID = -5298564973377322719L;

     /** id **/
    @ColumnName("id")
    private Integer dgoodsId;

    /** id **/
    @ColumnName("id")
    private Integer channelId;

    /** 渠道商品发布设置代码 **/
    @ColumnName("渠道商品发布设置代码")
    private String dgoodsCode;

    /** 渠道代码 **/
    @ColumnName("渠道代码")
    private String channelCode;

    /** 渠道分类（0销售 （1采购）） **/
    @ColumnName("渠道分类0销售1采购")
    private String channelSort;

    /** 渠道管理的用户代码 **/
    @ColumnName("渠道管理的用户代码")
    private String memberMcode;

    /** 渠道管理的用户名称 **/
    @ColumnName("渠道管理的用户名称")
    private String memberMname;

    /** 渠道用户代码 **/
    @ColumnName("渠道用户代码")
    private String memberCode;

    /** 渠道用户名称 **/
    @ColumnName("渠道用户名称")
    private String memberName;

    /** 商品发布权限（0无 1有 ） **/
    @ColumnName("商品发布权限0无1有")
    private String dgoodsType;

    /** 商品自动同步（0不 1自动同步） **/
    @ColumnName("商品自动同步0不1自动同步")
    private String dgoodsSync;

    /** 商品自动上架（0不 1自动上架） **/
    @ColumnName("商品自动上架0不1自动上架")
    private String dgoodsPut;

    /** 租户ID **/
    @ColumnName("租户ID")
    private String tenantCode;
    private List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this object's list.
     */
    public List<DisDgoodsScopelistDomain> getDisDgoodsScopelistDomainList() {
        return disDgoodsScopelistDomainList;
    }

    /**
     * Keeps the caller's list reference as given and accepts null. Later changes the caller makes
     * to that list show up here.
     */
    public void setDisDgoodsScopelistDomainList(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList) {
        this.disDgoodsScopelistDomainList = disDgoodsScopelistDomainList;
    }

    /**
     * dgoodsId and channelId both carry the label "id", so the label does not distinguish them.
     */
    public Integer getDgoodsId() {
        return this.dgoodsId;
    }

    public void setDgoodsId(Integer dgoodsId) {
        this.dgoodsId = dgoodsId;
    }

    public Integer getChannelId() {
        return this.channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public String getDgoodsCode() {
        return this.dgoodsCode;
    }

    public void setDgoodsCode(String dgoodsCode) {
        this.dgoodsCode = dgoodsCode;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelSort() {
        return this.channelSort;
    }

    public void setChannelSort(String channelSort) {
        this.channelSort = channelSort;
    }

    public String getMemberMcode() {
        return this.memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return this.memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getMemberCode() {
        return this.memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * dgoodsType, dgoodsSync and dgoodsPut are String codes labelled "0" or "1", for publish
     * permission, automatic sync and automatic listing; compare them as strings.
     */
    public String getDgoodsType() {
        return this.dgoodsType;
    }

    public void setDgoodsType(String dgoodsType) {
        this.dgoodsType = dgoodsType;
    }

    public String getDgoodsSync() {
        return this.dgoodsSync;
    }

    public void setDgoodsSync(String dgoodsSync) {
        this.dgoodsSync = dgoodsSync;
    }

    public String getDgoodsPut() {
        return this.dgoodsPut;
    }

    public void setDgoodsPut(String dgoodsPut) {
        this.dgoodsPut = dgoodsPut;
    }

    public String getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
