/*
 * Reports one after-sale record's upload outcome: a success flag, a message, and both the outer
 * after-sale id and the one returned.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.response;

import java.io.Serializable;

/**
 * 售后单上传应答的一张售后单：聚水潭售后单号 as_id
 */
public class RefundResponseDatas implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A primitive boolean, so an entry without the flag reads as false. outer_as_id lets a caller
	 * match the entry back to the record it sent.
	 */
	private boolean issuccess;
	private String msg;
	private String outer_as_id;
	private String as_id;

	public boolean isIssuccess() {
		return issuccess;
	}

	public void setIssuccess(boolean issuccess) {
		this.issuccess = issuccess;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getOuter_as_id() {
		return outer_as_id;
	}

	public void setOuter_as_id(String outer_as_id) {
		this.outer_as_id = outer_as_id;
	}

	public String getAs_id() {
		return as_id;
	}

	public void setAs_id(String as_id) {
		this.as_id = as_id;
	}
}
