package com.talvibex.laser.service.ims.domain;

/**
 * 描述 订单导购 (the guide and the share of the order, as text)
 */
public class TimingSynchronousEmpsDomain {

	private TimingSynchronousEmpDomain emp;
	private String discount;

	public TimingSynchronousEmpDomain getEmp() {
		return emp;
	}

	public void setEmp(TimingSynchronousEmpDomain emp) {
		this.emp = emp;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

}
