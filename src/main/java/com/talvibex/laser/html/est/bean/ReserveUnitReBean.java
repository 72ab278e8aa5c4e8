/*
 * Extends the reserve-unit bean with the data that travels with a reservation: a member list and a
 * single member record, two payment-detail objects, a house, two linked flow records, and string
 * timestamps, memo and state. Every member is a plain field with a getter and setter that store
 * and return the reference unchanged and unchecked. Only the est payment details carry Jackson
 * annotations, so only they behave differently in JSON.
 */
package com.talvibex.laser.html.est.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.html.facade.est.project.bean.HouseBean;

import java.io.Serializable;
import java.util.List;

public class ReserveUnitReBean extends ReserveUnitBean implements Serializable{

	private static final long serialVersionUID = -8607722455100986129L;
	/**
	 * The getter hands back this same list, so adding to or clearing it changes this bean too.
	 */
	private List<ReserveUnitMemberBean> reserveUnitMembers;
	private ReserveUnitMemberBean estReserveUnitMember;
	/**
	 * Independent of paymentDetails below; nothing here copies one into the other.
	 */
	private PaymentDetails estPaymentDetails;
	private PaymentDetails paymentDetails;
	private String discountTypeTag;
	/**
	 * Timestamps are plain strings, so no date format is parsed or enforced here.
	 */
	private String gmtCreate;
	private String gmtModified;
	private String memo;
	private Integer dataState;
	private String memberPhone;//用户电话
	private FlowLinkReBean estFlowLink;//认购关联上次流程信息
	private FlowLinkReBean estFlowLinkLast;//关联上次流程信息
	private HouseBean house;

	public HouseBean getHouse() {
		return house;
	}

	public void setHouse(HouseBean house) {
		this.house = house;
	}

	public String getMemberPhone() {
		return memberPhone;
	}

	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}

	public FlowLinkReBean getEstFlowLink() {
		return estFlowLink;
	}


	public void setEstFlowLink(FlowLinkReBean estFlowLink) {
		this.estFlowLink = estFlowLink;
	}


	public List<ReserveUnitMemberBean> getReserveUnitMembers() {
		return reserveUnitMembers;
	}

	public void setReserveUnitMembers(List<ReserveUnitMemberBean> reserveUnitMembers) {
		this.reserveUnitMembers = reserveUnitMembers;
	}

	public ReserveUnitMemberBean getEstReserveUnitMember() {
		return estReserveUnitMember;
	}

	public void setEstReserveUnitMember(ReserveUnitMemberBean estReserveUnitMember) {
		this.estReserveUnitMember = estReserveUnitMember;
	}


	public String getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(String gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	/**
	 * With the getter ignored and the setter marked as a property, Jackson fills this field when
	 * reading JSON but leaves it out when writing this bean as JSON.
	 */
	@JsonIgnore
	public PaymentDetails getEstPaymentDetails() {
		return estPaymentDetails;
	}

	/**
	 * Without this annotation the getter's ignore would cover the whole property, and incoming
	 * JSON would no longer set it.
	 */
	@JsonProperty
	public void setEstPaymentDetails(PaymentDetails estPaymentDetails) {
		this.estPaymentDetails = estPaymentDetails;
	}

	public PaymentDetails getPaymentDetails() {
		return paymentDetails;
	}

	public void setPaymentDetails(PaymentDetails paymentDetails) {
		this.paymentDetails = paymentDetails;
	}

	public String getDiscountTypeTag() {
		return discountTypeTag;
	}

	public void setDiscountTypeTag(String discountTypeTag) {
		this.discountTypeTag = discountTypeTag;
	}

	public FlowLinkReBean getEstFlowLinkLast() {
		return estFlowLinkLast;
	}

	public void setEstFlowLinkLast(FlowLinkReBean estFlowLinkLast) {
		this.estFlowLinkLast = estFlowLinkLast;
	}


}
