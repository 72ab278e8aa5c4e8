/*
 * Reports one order's upload outcome: a success flag, a message, the order's own so_id and the
 * returned numeric id.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.response;

import java.io.Serializable;

/**
 * 订单上传应答的一张订单：内部单号 o_id
 */
public class OrderUploadDatas implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A primitive boolean, so an entry that never sets it counts as not successful; msg carries
	 * the text to read when it is false.
	 */
	private boolean issuccess;
	private String msg;
	private Integer o_id;
	private String so_id;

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

	public Integer getO_id() {
		return o_id;
	}

	public void setO_id(Integer o_id) {
		this.o_id = o_id;
	}

	public String getSo_id() {
		return so_id;
	}

	public void setSo_id(String so_id) {
		this.so_id = so_id;
	}
}
