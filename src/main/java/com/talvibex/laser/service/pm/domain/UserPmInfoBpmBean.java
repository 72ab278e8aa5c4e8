/*
 * Pairs an order bill code with the list of PmUserCoupon records that belong to it. The list is
 * stored and returned as the same reference. Unlike the neighbouring beans, this class is not
 * Serializable.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.pm.model.PmUserCoupon;

import java.util.List;

public class UserPmInfoBpmBean {
	String contractBillcode ;
	/**
	 * The fields are package-private, so code in the same package can change them without using
	 * the setters.
	 */
	List<PmUserCoupon> pmUserCouponList;
	public String getContractBillcode() {
		return contractBillcode;
	}
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
	public List<PmUserCoupon> getPmUserCouponList() {
		return pmUserCouponList;
	}
	public void setPmUserCouponList(List<PmUserCoupon> pmUserCouponList) {
		this.pmUserCouponList = pmUserCouponList;
	}	
}
