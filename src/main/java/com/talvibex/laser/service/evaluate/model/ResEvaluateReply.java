/*
 * Holds one reply to an evaluation as a serializable bean. It names the evaluation it answers
 * through evaluateGoodsCode, evaluateGoodsOcode and evaluateGoodsType, alongside member, channel,
 * content, date and state fields. These are plain copies of codes, with no object link or check
 * that they match a ResEvaluateGoods. Every getter and setter passes values through unchanged.
 */
package com.talvibex.laser.service.evaluate.model;

import java.io.Serializable;
import java.util.Date;

/**
 * ResEvaluateReply: the properties its callers get and set.
 */
public class ResEvaluateReply implements Serializable {

	/**
	 * Because this ID is fixed at 1, older streams still load after fields are added. Missing
	 * fields end up null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String evaluateReplyCode;
	/**
	 * evaluateReplyDel is a boxed Boolean, so it can be null as well as true or false. Unboxing
	 * null throws a NullPointerException.
	 */
	private Boolean evaluateReplyDel;
	/**
	 * Only the code String is kept, so the referenced evaluation has to be looked up by callers.
	 * Changing that evaluation's code does not update this field.
	 */
	private String evaluateGoodsCode;
	private String tenantCode;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private String evaluateReplyContent;
	private String channelCode;
	private Integer evaluateReplyId;
	private String memo;
	private String channelName;
	private String evaluateGoodsOcode;
	private String evaluateGoodsType;
	/**
	 * The reply date is kept apart from gmtCreate and gmtModified. Its setter stores the caller's
	 * Date object without copying it.
	 */
	private Date evaluateReplyDate;
	/**
	 * memberBcode and memberBname are set independently, and nothing here keeps the name in step
	 * with the code.
	 */
	private String memberBcode;
	private String memberBname;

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

	public String getEvaluateReplyCode() {
		return evaluateReplyCode;
	}

	public void setEvaluateReplyCode(String evaluateReplyCode) {
		this.evaluateReplyCode = evaluateReplyCode;
	}

	public Boolean getEvaluateReplyDel() {
		return evaluateReplyDel;
	}

	public void setEvaluateReplyDel(Boolean evaluateReplyDel) {
		this.evaluateReplyDel = evaluateReplyDel;
	}

	public String getEvaluateGoodsCode() {
		return evaluateGoodsCode;
	}

	public void setEvaluateGoodsCode(String evaluateGoodsCode) {
		this.evaluateGoodsCode = evaluateGoodsCode;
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

	public String getEvaluateReplyContent() {
		return evaluateReplyContent;
	}

	public void setEvaluateReplyContent(String evaluateReplyContent) {
		this.evaluateReplyContent = evaluateReplyContent;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getEvaluateReplyId() {
		return evaluateReplyId;
	}

	public void setEvaluateReplyId(Integer evaluateReplyId) {
		this.evaluateReplyId = evaluateReplyId;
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

	public String getEvaluateGoodsOcode() {
		return evaluateGoodsOcode;
	}

	public void setEvaluateGoodsOcode(String evaluateGoodsOcode) {
		this.evaluateGoodsOcode = evaluateGoodsOcode;
	}

	public String getEvaluateGoodsType() {
		return evaluateGoodsType;
	}

	public void setEvaluateGoodsType(String evaluateGoodsType) {
		this.evaluateGoodsType = evaluateGoodsType;
	}

	public Date getEvaluateReplyDate() {
		return evaluateReplyDate;
	}

	public void setEvaluateReplyDate(Date evaluateReplyDate) {
		this.evaluateReplyDate = evaluateReplyDate;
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
}
