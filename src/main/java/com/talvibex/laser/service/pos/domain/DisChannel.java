/*
 * Holds one distribution channel record as a plain mutable bean: identifiers, counterpart member
 * and merchant codes and names, goods classification codes, a POS merchant code, audit timestamps,
 * a data state, a version and the tenant. Callers fill it through setters and read it back through
 * getters, and no method checks a value or ties one field to another. Most String setters trim
 * surrounding whitespace and keep null as null. The setters for channelPcode, channelPname,
 * goodsClass, channelMcode, channelCcode and channeltempCode store their argument unchanged, so
 * whether two inputs that differ only in padding end up equal depends on the field.
 */
package com.talvibex.laser.service.pos.domain;

import java.util.Date;

/**
*分销渠道
 *
 */
public class DisChannel {
    /**
     * 分销渠道数据自增id
     */
    private Integer channelId;

    /**
     * 渠道编号
     */
    private String channelCode;

    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * 渠道类型
     */
    private String channelType;

    /**
     * 排序
     */
    private String channelSort;

    /**
     * 应用编号
     */
    private String proappCode;

    /**
     * 一号通账号
     */
    private String tginfoCode;

    /**
     * 对接方编号
     */
    private String memberCode;

    /**
     * 对接方名称
     */
    private String memberName;

    /**
     * 对接编号merchantNo(merchantName)官网保存
     */
    private String memberMcode;

    /**
     * 对接名称(merchantName)官网保存
     */
    private String memberMname;

    /**
     * 渠道编号客户客服store
     */
    private String memberCcode;

    /**
     * 渠道名称客户客服storeName
     */
    private String memberCname;

    /**
     * 分销商品类型
     */
    private String channelGoodstype;

    /**
     * 对接编号(商家客服)官网保存
     */
    private String channelMemcode;

    /**
     * 对接名称(商家客服)官网保存
     */
    private String channelMemname;

    /**
     * 商品编码
     */
    private String dgoodsBm;

    /**
     * 产品编号（传入）官网保存
     */
    private String dgoodsCl;

    /**
     * 对接方编号
     */
    private String channelPcode;

    /**
     * 对接方名称
     */
    private String channelPname;

    /**
     * 商品分类编号
     */
    private String goodsClass;

    /**
     * 品牌编号
     */
    private String channelMcode;

    /**
     * 分销商编号
     */
    private String channelCcode;

    /**
     * POS商家 编号
     */
    private String channeltempCode;

    /**
     * 数据创建 时间
     */
    private Date gmtCreate;

    /**
     * 数据修改 时间
     */
    private Date gmtModified;

    /**
     * 内容说明
     */
    private String memo;

    /**
     * 数据状态
     */
    private Integer dataState;

    /**
     * 版本号
     */
    private Integer channelVer;

    /**
     * 租户编号
     */
    private String tenantCode;
    
    

    public String getChannelPcode() {
        return channelPcode;
    }

    /**
     * Stores the value exactly as given with no trimming, unlike most String setters further down;
     * " A1 " keeps both spaces.
     */
    public void setChannelPcode(String channelPcode) {
        this.channelPcode = channelPcode;
    }

    public String getChannelPname() {
        return channelPname;
    }

    public void setChannelPname(String channelPname) {
        this.channelPname = channelPname;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    /**
     * Also stored untrimmed, so a padded class code read back here will not match the same code
     * after trimming.
     */
    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getChannelMcode() {
        return channelMcode;
    }

    public void setChannelMcode(String channelMcode) {
        this.channelMcode = channelMcode;
    }

    public String getChannelCcode() {
        return channelCcode;
    }

    public void setChannelCcode(String channelCcode) {
        this.channelCcode = channelCcode;
    }

    

    public String getChanneltempCode() {
        return channeltempCode;
    }

    /**
     * The POS merchant code is kept as passed, including any surrounding whitespace and null.
     */
    public void setChanneltempCode(String channeltempCode) {
        this.channeltempCode = channeltempCode;
    }

    public Integer getChannelId() {
        return channelId;
    }

    /**
     * Takes any Integer, null included, with no range or uniqueness check.
     */
    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        // Trims leading and trailing whitespace: "  C01 " becomes "C01", a value of only spaces
        // becomes the empty string, and null stays null instead of throwing.
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType == null ? null : channelType.trim();
    }

    public String getChannelSort() {
        return channelSort;
    }

    public void setChannelSort(String channelSort) {
        this.channelSort = channelSort == null ? null : channelSort.trim();
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode == null ? null : proappCode.trim();
    }

    public String getTginfoCode() {
        return tginfoCode;
    }

    public void setTginfoCode(String tginfoCode) {
        this.tginfoCode = tginfoCode == null ? null : tginfoCode.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        // Trimmed the same way as channelCode, so " M9" and "M9" end up stored as the same value.
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode == null ? null : memberMcode.trim();
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname == null ? null : memberMname.trim();
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode == null ? null : memberCcode.trim();
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname == null ? null : memberCname.trim();
    }

    public String getChannelGoodstype() {
        return channelGoodstype;
    }

    public void setChannelGoodstype(String channelGoodstype) {
        this.channelGoodstype = channelGoodstype == null ? null : channelGoodstype.trim();
    }

    public String getChannelMemcode() {
        return channelMemcode;
    }

    public void setChannelMemcode(String channelMemcode) {
        this.channelMemcode = channelMemcode == null ? null : channelMemcode.trim();
    }

    public String getChannelMemname() {
        return channelMemname;
    }

    public void setChannelMemname(String channelMemname) {
        this.channelMemname = channelMemname == null ? null : channelMemname.trim();
    }

    public String getDgoodsBm() {
        return dgoodsBm;
    }

    public void setDgoodsBm(String dgoodsBm) {
        this.dgoodsBm = dgoodsBm == null ? null : dgoodsBm.trim();
    }

    public String getDgoodsCl() {
        return dgoodsCl;
    }

    public void setDgoodsCl(String dgoodsCl) {
        this.dgoodsCl = dgoodsCl == null ? null : dgoodsCl.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Keeps the given Date object itself, so later changes to that object by the caller show up
     * through getGmtCreate.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // Only the ends are trimmed; whitespace and line breaks inside the text are kept.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Any Integer is accepted here; no set of allowed states is enforced.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Integer getChannelVer() {
        return channelVer;
    }

    public void setChannelVer(Integer channelVer) {
        // Stored as given; nothing in this class increments or compares the version.
        this.channelVer = channelVer;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed like the other code fields, with null passed through unchanged.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
