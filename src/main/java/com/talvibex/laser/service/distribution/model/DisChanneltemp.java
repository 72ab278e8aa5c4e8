/*
 * Holds one channel temp record as plain mutable fields: many String rule fields, a version
 * number, a configuration string and a list of DisChanneltempConfReDomain entries. Every String
 * setter trims surrounding whitespace and keeps null as null. The Integer, Date and List setters
 * store exactly the reference passed in. Nothing here parses the rule strings or channeltempConf,
 * and nothing keeps that string in step with the list, so callers decide how the two relate.
 */
package com.talvibex.laser.service.distribution.model;

import com.talvibex.laser.service.distribution.domain.DisChanneltempConfReDomain;

import java.util.Date;
import java.util.List;

public class DisChanneltemp {
    /**
     * Integer rather than int, so an unset id reads as null and must be checked before unboxing.
     */
    private Integer channeltempId;

    private String channeltempCode;

    private String channeltempName;

    /**
     * Each rule field is an opaque string to this class, stored trimmed and never parsed or
     * checked here.
     */
    private String channeltempCoderule;

    private String channeltempNamerule;

    private String channelTyperule;

    private String channelPcoderule;

    private String channelPnamerule;

    private String channelSortrule;

    private String proappCoderule;

    /**
     * A boxed Integer with no range check, so it may be null, zero or negative.
     */
    private Integer channelVer;

    private String tginfoCoderule;

    private String goodsClassrule;

    private String channelMcoderule;

    private String channelCcoderule;

    private String memberCoderule;

    private String memberNamerule;

    private String memberMcoderule;

    private String memberMnamerule;

    private String memberCcoderule;

    private String memberCnamerule;

    private String channelGoodstype;

    private String channelMemcode;

    private String channelMemname;

    /**
     * Dates are held by reference with no copy, so changing the Date object afterward changes this
     * record too.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String tenantCode;

    private String channeltempPcode;

    /**
     * A plain trimmed string, kept separately from the list field below with no syncing between
     * them.
     */
    private String channeltempConf;

    /**
     * Holds the list reference as given, so adding to or removing from that list elsewhere shows
     * up here.
     */
    private List<DisChanneltempConfReDomain> disChanneltempConfReDomain;

    public Integer getChanneltempId() {
        return channeltempId;
    }

    public void setChanneltempId(Integer channeltempId) {
        this.channeltempId = channeltempId;
    }

    public String getChanneltempCode() {
        return channeltempCode;
    }

    public void setChanneltempCode(String channeltempCode) {
        // Trimming example: "  T01 " is stored as "T01", and an all-blank "   " becomes the empty
        // string, not null.
        this.channeltempCode = channeltempCode == null ? null : channeltempCode.trim();
    }

    public String getChanneltempName() {
        return channeltempName;
    }

    public void setChanneltempName(String channeltempName) {
        this.channeltempName = channeltempName == null ? null : channeltempName.trim();
    }

    public String getChanneltempCoderule() {
        return channeltempCoderule;
    }

    public void setChanneltempCoderule(String channeltempCoderule) {
        // Stored trimmed, so an equals check against untrimmed input can fail even when the text
        // matches.
        this.channeltempCoderule = channeltempCoderule == null ? null : channeltempCoderule.trim();
    }

    public String getChanneltempNamerule() {
        return channeltempNamerule;
    }

    public void setChanneltempNamerule(String channeltempNamerule) {
        this.channeltempNamerule = channeltempNamerule == null ? null : channeltempNamerule.trim();
    }

    public String getChannelTyperule() {
        return channelTyperule;
    }

    public void setChannelTyperule(String channelTyperule) {
        this.channelTyperule = channelTyperule == null ? null : channelTyperule.trim();
    }

    public String getChannelPcoderule() {
        return channelPcoderule;
    }

    public void setChannelPcoderule(String channelPcoderule) {
        this.channelPcoderule = channelPcoderule == null ? null : channelPcoderule.trim();
    }

    public String getChannelPnamerule() {
        return channelPnamerule;
    }

    public void setChannelPnamerule(String channelPnamerule) {
        this.channelPnamerule = channelPnamerule == null ? null : channelPnamerule.trim();
    }

    public String getChannelSortrule() {
        return channelSortrule;
    }

    public void setChannelSortrule(String channelSortrule) {
        this.channelSortrule = channelSortrule == null ? null : channelSortrule.trim();
    }

    public String getProappCoderule() {
        return proappCoderule;
    }

    public void setProappCoderule(String proappCoderule) {
        this.proappCoderule = proappCoderule == null ? null : proappCoderule.trim();
    }

    public Integer getChannelVer() {
        return channelVer;
    }

    public void setChannelVer(Integer channelVer) {
        // Stored as passed, with no trimming or defaulting, because it is not a String.
        this.channelVer = channelVer;
    }

    public String getTginfoCoderule() {
        return tginfoCoderule;
    }

    public void setTginfoCoderule(String tginfoCoderule) {
        this.tginfoCoderule = tginfoCoderule == null ? null : tginfoCoderule.trim();
    }

    public String getGoodsClassrule() {
        return goodsClassrule;
    }

    public void setGoodsClassrule(String goodsClassrule) {
        this.goodsClassrule = goodsClassrule == null ? null : goodsClassrule.trim();
    }

    public String getChannelMcoderule() {
        return channelMcoderule;
    }

    public void setChannelMcoderule(String channelMcoderule) {
        this.channelMcoderule = channelMcoderule == null ? null : channelMcoderule.trim();
    }

    public String getChannelCcoderule() {
        return channelCcoderule;
    }

    public void setChannelCcoderule(String channelCcoderule) {
        this.channelCcoderule = channelCcoderule == null ? null : channelCcoderule.trim();
    }

    public String getMemberCoderule() {
        return memberCoderule;
    }

    public void setMemberCoderule(String memberCoderule) {
        this.memberCoderule = memberCoderule == null ? null : memberCoderule.trim();
    }

    public String getMemberNamerule() {
        return memberNamerule;
    }

    public void setMemberNamerule(String memberNamerule) {
        this.memberNamerule = memberNamerule == null ? null : memberNamerule.trim();
    }

    public String getMemberMcoderule() {
        return memberMcoderule;
    }

    public void setMemberMcoderule(String memberMcoderule) {
        this.memberMcoderule = memberMcoderule == null ? null : memberMcoderule.trim();
    }

    public String getMemberMnamerule() {
        return memberMnamerule;
    }

    public void setMemberMnamerule(String memberMnamerule) {
        this.memberMnamerule = memberMnamerule == null ? null : memberMnamerule.trim();
    }

    public String getMemberCcoderule() {
        return memberCcoderule;
    }

    public void setMemberCcoderule(String memberCcoderule) {
        this.memberCcoderule = memberCcoderule == null ? null : memberCcoderule.trim();
    }

    public String getMemberCnamerule() {
        return memberCnamerule;
    }

    public void setMemberCnamerule(String memberCnamerule) {
        this.memberCnamerule = memberCnamerule == null ? null : memberCnamerule.trim();
    }

    public String getChannelGoodstype() {
        return channelGoodstype;
    }

    public void setChannelGoodstype(String channelGoodstype) {
        // Only leading and trailing whitespace is removed, and inner spaces are kept.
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

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Stored as given: null is accepted, and no current time is filled in here.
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
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Accepts any Integer, including null, with no check against allowed states.
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // The tenant code is trimmed like the other strings, so padded input loses its padding.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getChanneltempPcode() {
        return channeltempPcode;
    }

    public void setChanneltempPcode(String channeltempPcode) {
        // Trimmed on set, and no link to channeltempCode is checked here.
        this.channeltempPcode = channeltempPcode == null ? null : channeltempPcode.trim();
    }

    public String getChanneltempConf() {
        return channeltempConf;
    }

    public void setChanneltempConf(String channeltempConf) {
        // Trimmed like the other strings; the text is not parsed or checked against
        // disChanneltempConfReDomain.
        this.channeltempConf = channeltempConf == null ? null : channeltempConf.trim();
    }

	public List<DisChanneltempConfReDomain> getDisChanneltempConfReDomain() {
		// Returns the stored reference itself, which is null when never set, so callers should
		// check before iterating.
		return disChanneltempConfReDomain;
	}

	public void setDisChanneltempConfReDomain(List<DisChanneltempConfReDomain> disChanneltempConfReDomain) {
		// Stores the given list reference without a copy, and null is accepted.
		this.disChanneltempConfReDomain = disChanneltempConfReDomain;
	}
}
