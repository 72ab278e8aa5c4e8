package com.talvibex.laser.service.ext.chint.model;

import java.util.List;

/**
 * The chint system's answer to an order pull (ExOrderServiceImpl's sendSaveOrder): code 200 with
 * the orders in rows, else the reason in msg.
 */
public class ZTOrderResult {

	private Integer code;
	private String msg;
	private List<ZTOrder> rows;

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<ZTOrder> getRows() {
		return rows;
	}

	public void setRows(List<ZTOrder> rows) {
		this.rows = rows;
	}
}
