package com.talvibex.laser.service.ims.domain;

/**
 * 描述 导购 (no: the guide number)
 */
public class TimingSynchronousEmpDomain {

	private String no;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

}
