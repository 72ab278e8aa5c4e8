package com.talvibex.laser.html.facade.est.bean;

import com.talvibex.laser.service.estate.domain.EstPaymentDetailsDomain;
import com.talvibex.laser.service.estate.model.EstReserveUnitMember;

/**
 * A reservation as the house detail reads it (est.estate.queryOrderByHouseCode): the developer pages' EstReserveUnitBean
 * (dates as text), with the name of its type, of its salesman and of its discount type, its payment details (as answered:
 * estPaymentDetails) and its main member the pages set.
 */
public class EstReserveUnitReBean extends EstReserveUnitBean {

	private static final long serialVersionUID = 1L;

	private String reserveUnitTypeDesc;
	private String userName;
	private EstPaymentDetailsDomain paymentDetails;
	private EstPaymentDetailsDomain estPaymentDetails;
	private String discountTypeTag;
	private EstReserveUnitMember estReserveUnitMember;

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

	public EstReserveUnitMember getEstReserveUnitMember() {
		return estReserveUnitMember;
	}

	public void setEstReserveUnitMember(EstReserveUnitMember estReserveUnitMember) {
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
}
