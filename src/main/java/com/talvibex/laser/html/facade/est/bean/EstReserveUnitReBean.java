package com.talvibex.laser.html.facade.est.bean;

import com.talvibex.laser.service.estate.domain.EstPaymentDetailsDomain;

/**
 * A reservation as the house detail reads it (est.estate.queryOrderByHouseCode): the developer pages' EstReserveUnitBean
 * (dates as text), with the name of its type, of its salesman and of its discount type, its payment details (as answered:
 * estPaymentDetails) and its main member the pages set; its member's phone and its first and last flow links (as answered:
 * estFlowLink, estFlowLinkLast) for 014's reservation lists.
 */
public class EstReserveUnitReBean extends EstReserveUnitBean {

	private static final long serialVersionUID = 1L;

	private String reserveUnitTypeDesc;
	private String userName;
	private EstPaymentDetailsDomain paymentDetails;
	private EstPaymentDetailsDomain estPaymentDetails;
	private String discountTypeTag;
	private EstReserveUnitMemberBean estReserveUnitMember;
	private String memberPhone;
	private EstReserveUnitFlowLinkBean estFlowLink;
	private EstReserveUnitFlowLinkBean estFlowLinkLast;

	public String getReserveUnitTypeDesc() {
		return reserveUnitTypeDesc;
	}

	public void setReserveUnitTypeDesc(String reserveUnitTypeDesc) {
		this.reserveUnitTypeDesc = reserveUnitTypeDesc;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public EstPaymentDetailsDomain getPaymentDetails() {
		return paymentDetails;
	}

	public void setPaymentDetails(EstPaymentDetailsDomain paymentDetails) {
		this.paymentDetails = paymentDetails;
	}

	public EstReserveUnitMemberBean getEstReserveUnitMember() {
		return estReserveUnitMember;
	}

	public void setEstReserveUnitMember(EstReserveUnitMemberBean estReserveUnitMember) {
		this.estReserveUnitMember = estReserveUnitMember;
	}

	public EstPaymentDetailsDomain getEstPaymentDetails() {
		return estPaymentDetails;
	}

	public void setEstPaymentDetails(EstPaymentDetailsDomain estPaymentDetails) {
		this.estPaymentDetails = estPaymentDetails;
	}

	public String getDiscountTypeTag() {
		return discountTypeTag;
	}

	public void setDiscountTypeTag(String discountTypeTag) {
		this.discountTypeTag = discountTypeTag;
	}

	public String getMemberPhone() {
		return memberPhone;
	}

	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}

	public EstReserveUnitFlowLinkBean getEstFlowLink() {
		return estFlowLink;
	}

	public void setEstFlowLink(EstReserveUnitFlowLinkBean estFlowLink) {
		this.estFlowLink = estFlowLink;
	}

	public EstReserveUnitFlowLinkBean getEstFlowLinkLast() {
		return estFlowLinkLast;
	}

	public void setEstFlowLinkLast(EstReserveUnitFlowLinkBean estFlowLinkLast) {
		this.estFlowLinkLast = estFlowLinkLast;
	}
}
