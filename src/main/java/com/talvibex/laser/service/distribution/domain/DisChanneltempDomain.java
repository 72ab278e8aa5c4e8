/*
 * Holds a channel template record as properties on a BaseDomain subclass: text properties ending
 * in "rule", identifying codes and names, an Integer version and state, two Date stamps and two
 * lists of configuration beans. Every getter returns its field as stored, and every setter assigns
 * its argument without validation or copying. A new instance therefore has every property null,
 * and callers may fill the properties in any order. The configuration can be carried three ways at
 * once, and nothing here keeps them in step: as the text channeltempConf, as a list of
 * DisChanneltempConfDomain and as a list of DisChanneltempConfReDomain.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;
import java.util.List;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisChanneltempDomain extends BaseDomain {
	/**
	 * The fields whose names end in "rule" are plain strings. This class neither parses nor
	 * applies them, so their format is up to the code that reads them.
	 */
	private String channelCcoderule;
	private String channelGoodstype;
	private String channelMcoderule;
	/**
	 * channelMemcode and channelMemname are set separately, and nothing checks that the name
	 * belongs to the code.
	 */
	private String channelMemcode;
	private String channelMemname;
	private String channelPcoderule;
	private String channelPnamerule;
	private String channelSortrule;
	private String channelTyperule;
	/**
	 * channelVer is an Integer, so it is null until set, and unboxing a null to int throws
	 * NullPointerException. The setter neither increments nor compares versions.
	 */
	private Integer channelVer;
	private String channeltempCode;
	private String channeltempCoderule;
	/**
	 * channeltempConf is a single String, distinct from the two configuration lists below. Setting
	 * it does not fill them, and setting them does not rebuild it.
	 */
	private String channeltempConf;
	private Integer channeltempId;
	private String channeltempName;
	private String channeltempNamerule;
	private String channeltempPcode;
	private Integer dataState;
	/**
	 * The list setters keep the caller's List object and the getters return that same object.
	 * Adding to a list obtained from a getter therefore changes this bean, and a null list stays
	 * null rather than becoming empty.
	 */
	private List<DisChanneltempConfDomain> disChanneltempConfDomainList;
	/**
	 * Despite its name, this field is a List. It is reached only through
	 * getDisChanneltempConfReDomain and setDisChanneltempConfReDomain. It is a different field
	 * from disChanneltempConfReDomainList in DisChanneltempReDomain, so writing one leaves the
	 * other unchanged, and callers must use the matching accessor pair.
	 */
	private List<DisChanneltempConfReDomain> disChanneltempConfReDomain;
	/**
	 * gmtCreate and gmtModified hold the mutable Date that was passed in, so changing that Date
	 * later changes what the getters return.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsClassrule;
	private String memberCcoderule;
	private String memberCnamerule;
	private String memberCoderule;
	private String memberMcoderule;
	private String memberMnamerule;
	private String memberNamerule;
	/**
	 * memo is free text kept exactly as given, including null or empty values.
	 */
	private String memo;
	private String proappCoderule;
	private String tenantCode;
	private String tginfoCoderule;

	public String getChannelCcoderule() {
		return channelCcoderule;
	}

	public void setChannelCcoderule(String channelCcoderule) {
		this.channelCcoderule = channelCcoderule;
	}

	public String getChannelGoodstype() {
		return channelGoodstype;
	}

	public void setChannelGoodstype(String channelGoodstype) {
		this.channelGoodstype = channelGoodstype;
	}

	public String getChannelMcoderule() {
		return channelMcoderule;
	}

	public void setChannelMcoderule(String channelMcoderule) {
		this.channelMcoderule = channelMcoderule;
	}

	public String getChannelMemcode() {
		return channelMemcode;
	}

	public void setChannelMemcode(String channelMemcode) {
		this.channelMemcode = channelMemcode;
	}

	public String getChannelMemname() {
		return channelMemname;
	}

	public void setChannelMemname(String channelMemname) {
		this.channelMemname = channelMemname;
	}

	public String getChannelPcoderule() {
		return channelPcoderule;
	}

	public void setChannelPcoderule(String channelPcoderule) {
		this.channelPcoderule = channelPcoderule;
	}

	public String getChannelPnamerule() {
		return channelPnamerule;
	}

	public void setChannelPnamerule(String channelPnamerule) {
		this.channelPnamerule = channelPnamerule;
	}

	public String getChannelSortrule() {
		return channelSortrule;
	}

	public void setChannelSortrule(String channelSortrule) {
		this.channelSortrule = channelSortrule;
	}

	public String getChannelTyperule() {
		return channelTyperule;
	}

	public void setChannelTyperule(String channelTyperule) {
		this.channelTyperule = channelTyperule;
	}

	public Integer getChannelVer() {
		return channelVer;
	}

	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}

	public String getChanneltempCode() {
		return channeltempCode;
	}

	public void setChanneltempCode(String channeltempCode) {
		this.channeltempCode = channeltempCode;
	}

	public String getChanneltempCoderule() {
		return channeltempCoderule;
	}

	public void setChanneltempCoderule(String channeltempCoderule) {
		this.channeltempCoderule = channeltempCoderule;
	}

	public String getChanneltempConf() {
		return channeltempConf;
	}

	public void setChanneltempConf(String channeltempConf) {
		this.channeltempConf = channeltempConf;
	}

	public Integer getChanneltempId() {
		return channeltempId;
	}

	public void setChanneltempId(Integer channeltempId) {
		this.channeltempId = channeltempId;
	}

	public String getChanneltempName() {
		return channeltempName;
	}

	public void setChanneltempName(String channeltempName) {
		this.channeltempName = channeltempName;
	}

	public String getChanneltempNamerule() {
		return channeltempNamerule;
	}

	public void setChanneltempNamerule(String channeltempNamerule) {
		this.channeltempNamerule = channeltempNamerule;
	}

	public String getChanneltempPcode() {
		return channeltempPcode;
	}

	public void setChanneltempPcode(String channeltempPcode) {
		this.channeltempPcode = channeltempPcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<DisChanneltempConfDomain> getDisChanneltempConfDomainList() {
		return disChanneltempConfDomainList;
	}

	public void setDisChanneltempConfDomainList(List<DisChanneltempConfDomain> disChanneltempConfDomainList) {
		this.disChanneltempConfDomainList = disChanneltempConfDomainList;
	}

	public List<DisChanneltempConfReDomain> getDisChanneltempConfReDomain() {
		return disChanneltempConfReDomain;
	}

	/**
	 * Replaces the whole list reference. It does not merge with the current list or with
	 * disChanneltempConfDomainList.
	 */
	public void setDisChanneltempConfReDomain(List<DisChanneltempConfReDomain> disChanneltempConfReDomain) {
		this.disChanneltempConfReDomain = disChanneltempConfReDomain;
	}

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

	public String getGoodsClassrule() {
		return goodsClassrule;
	}

	public void setGoodsClassrule(String goodsClassrule) {
		this.goodsClassrule = goodsClassrule;
	}

	public String getMemberCcoderule() {
		return memberCcoderule;
	}

	public void setMemberCcoderule(String memberCcoderule) {
		this.memberCcoderule = memberCcoderule;
	}

	public String getMemberCnamerule() {
		return memberCnamerule;
	}

	public void setMemberCnamerule(String memberCnamerule) {
		this.memberCnamerule = memberCnamerule;
	}

	public String getMemberCoderule() {
		return memberCoderule;
	}

	public void setMemberCoderule(String memberCoderule) {
		this.memberCoderule = memberCoderule;
	}

	public String getMemberMcoderule() {
		return memberMcoderule;
	}

	public void setMemberMcoderule(String memberMcoderule) {
		this.memberMcoderule = memberMcoderule;
	}

	public String getMemberMnamerule() {
		return memberMnamerule;
	}

	public void setMemberMnamerule(String memberMnamerule) {
		this.memberMnamerule = memberMnamerule;
	}

	public String getMemberNamerule() {
		return memberNamerule;
	}

	public void setMemberNamerule(String memberNamerule) {
		this.memberNamerule = memberNamerule;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getProappCoderule() {
		return proappCoderule;
	}

	public void setProappCoderule(String proappCoderule) {
		this.proappCoderule = proappCoderule;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTginfoCoderule() {
		return tginfoCoderule;
	}

	/**
	 * tginfoCoderule is stored without parsing, like the other rule strings.
	 */
	public void setTginfoCoderule(String tginfoCoderule) {
		this.tginfoCoderule = tginfoCoderule;
	}
}
