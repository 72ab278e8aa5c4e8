/*
 * Holds one goods evaluation as a serializable bean. It groups the codes and names of the goods,
 * SKU, members, user and channel, the content and image strings, and two nested lists. The first
 * list holds ResEvaluateScope entries and the second holds untyped reply objects. Every getter and
 * setter moves a reference straight in or out, so nested lists and dates are shared with the
 * caller rather than copied. No field is derived from another, so counts, codes and names must be
 * kept consistent by whoever fills the object.
 */
package com.talvibex.laser.service.evaluate.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * ResEvaluateGoods: the properties its callers get and set.
 */
public class ResEvaluateGoods implements Serializable {

	/**
	 * Because this ID is fixed at 1, streams from before new fields were added still deserialize.
	 * Those fields come back as null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String evaluateGoodsCode;
	/**
	 * The show flag is a boxed Boolean with three states: null, true and false. Unboxing a null
	 * value into a boolean throws a NullPointerException.
	 */
	private Boolean evaluateGoodsShow;
	/**
	 * contractBillcode and contractNbillcode are two independent Strings, and nothing here
	 * requires them to differ or to match.
	 */
	private String contractBillcode;
	private String tenantCode;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private Integer evaluateGoodsId;
	private String evaluateGoodsOcode;
	private String goodsCode;
	private String goodsName;
	private String memberBcode;
	private String memberBname;
	private String skuCode;
	private String evaluateGoodsContent;
	private String evaluateGoodsType;
	private String skuName;
	/**
	 * Serializing this bean also serializes the list. That succeeds only if the concrete List
	 * class passed to the setter is Serializable; ResEvaluateScope itself is.
	 */
	private List<ResEvaluateScope> evaluateScopeList;
	/**
	 * Elements are typed only as Object, so readers must cast them. When the bean is serialized,
	 * each element must be Serializable or a NotSerializableException is thrown.
	 */
	private List<Object> evaluateReplyDomainList;
	private String userCode;
	private String userName;
	private String userImgurl;
	private String channelCode;
	/**
	 * imgCount is stored separately and is not computed from evaluateGoodsImgs. Setting one does
	 * not update the other.
	 */
	private Integer imgCount;
	private String appmanageIcode;
	private String memo;
	private String channelName;
	private String contractNbillcode;
	/**
	 * evaluateGoodsDate is a separate field from gmtCreate and gmtModified, and nothing here
	 * copies one into another.
	 */
	private Date evaluateGoodsDate;
	/**
	 * All images are held in one String. This class does not split it or count its parts.
	 */
	private String evaluateGoodsImgs;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public String getEvaluateGoodsCode() {
		return evaluateGoodsCode;
	}

	public void setEvaluateGoodsCode(String evaluateGoodsCode) {
		this.evaluateGoodsCode = evaluateGoodsCode;
	}

	public Boolean getEvaluateGoodsShow() {
		return evaluateGoodsShow;
	}

	public void setEvaluateGoodsShow(Boolean evaluateGoodsShow) {
		this.evaluateGoodsShow = evaluateGoodsShow;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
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

	public Integer getEvaluateGoodsId() {
		return evaluateGoodsId;
	}

	public void setEvaluateGoodsId(Integer evaluateGoodsId) {
		this.evaluateGoodsId = evaluateGoodsId;
	}

	public String getEvaluateGoodsOcode() {
		return evaluateGoodsOcode;
	}

	public void setEvaluateGoodsOcode(String evaluateGoodsOcode) {
		this.evaluateGoodsOcode = evaluateGoodsOcode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getEvaluateGoodsContent() {
		return evaluateGoodsContent;
	}

	public void setEvaluateGoodsContent(String evaluateGoodsContent) {
		this.evaluateGoodsContent = evaluateGoodsContent;
	}

	public String getEvaluateGoodsType() {
		return evaluateGoodsType;
	}

	public void setEvaluateGoodsType(String evaluateGoodsType) {
		this.evaluateGoodsType = evaluateGoodsType;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	/**
	 * The getter returns the stored list itself, so adding to or removing from it changes this
	 * bean's contents.
	 */
	public List<ResEvaluateScope> getEvaluateScopeList() {
		return evaluateScopeList;
	}

	public void setEvaluateScopeList(List<ResEvaluateScope> evaluateScopeList) {
		this.evaluateScopeList = evaluateScopeList;
	}

	public List<Object> getEvaluateReplyDomainList() {
		return evaluateReplyDomainList;
	}

	public void setEvaluateReplyDomainList(List<Object> evaluateReplyDomainList) {
		this.evaluateReplyDomainList = evaluateReplyDomainList;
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

	public String getUserImgurl() {
		return userImgurl;
	}

	public void setUserImgurl(String userImgurl) {
		this.userImgurl = userImgurl;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getImgCount() {
		return imgCount;
	}

	public void setImgCount(Integer imgCount) {
		this.imgCount = imgCount;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public Date getEvaluateGoodsDate() {
		return evaluateGoodsDate;
	}

	public void setEvaluateGoodsDate(Date evaluateGoodsDate) {
		this.evaluateGoodsDate = evaluateGoodsDate;
	}

	public String getEvaluateGoodsImgs() {
		return evaluateGoodsImgs;
	}

	public void setEvaluateGoodsImgs(String evaluateGoodsImgs) {
		this.evaluateGoodsImgs = evaluateGoodsImgs;
	}
}
