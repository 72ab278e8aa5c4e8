/*
 * Mutable record of a channel row, holding identifiers, channel and member codes and names, goods
 * settings, audit dates, a data state, a version number and a tenant code. Most String setters
 * trim surrounding whitespace and keep null as null. Six of them (channelPcode, channelPname,
 * goodsClass, channelMcode, channelCcode and channeltempCode) store what they are given. Integer
 * and Date setters also store values unchanged. No method checks the values or relates one field
 * to another.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.domain;

import java.util.Date;

public class DisChannel {
    /**
     * Boxed, so null until assigned; getters return whatever was stored without defaulting.
     */
    private Integer channelId;

    private String channelCode;

    private String channelName;

    private String channelType;

    private String channelSort;

    private String proappCode;

    private String tginfoCode;

    private String memberCode;

    private String memberName;

    private String memberMcode;

    private String memberMname;

    private String memberCcode;

    private String memberCname;

    private String channelGoodstype;

    private String channelMemcode;
    
    private String channelPcode;

    private String channelPname;

    private String goodsClass;

    private String channelMcode;

    private String channelCcode;
    
    private String channelMemname;

    private String dgoodsBm;

    private String dgoodsCl;

    private String channeltempCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * dataState and channelVer are boxed, and their setters store them as given, null included,
     * with no range check.
     */
    private Integer dataState;

    private Integer channelVer;

    private String tenantCode;
    
    public String getChannelPcode() {
		return channelPcode;
	}

	/**
	 * Unlike most String setters below, this one and the five that follow store the value
	 * untouched, so " A1 " keeps its spaces and blank text stays blank.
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

	public void setChanneltempCode(String channeltempCode) {
		this.channeltempCode = channeltempCode;
	}

	public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    /**
     * Trims leading and trailing whitespace and keeps null, so " C01 " becomes "C01" and "   "
     * becomes "" rather than null. String.trim removes only characters up to U+0020, so an
     * ideographic space U+3000 is kept.
     */
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * Same trim-and-keep-null rule as setChannelCode, applied by every String setter from here to
     * the end of the class.
     */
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
     * Stores the Date reference itself, so a caller that later changes that Date object also
     * changes what getGmtCreate returns; setGmtModified behaves the same way.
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

    /**
     * memo follows the same rule, so free text keeps its inner spaces and loses only the outer
     * ones.
     */
    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Integer getChannelVer() {
        return channelVer;
    }

    public void setChannelVer(Integer channelVer) {
        this.channelVer = channelVer;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * tenantCode is trimmed here, whereas DisOauthTokenDomain.setTenantCode stores its value
     * unchanged.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

}
