/*
 * Holds one response: the echoed request_id, a trans_date, a return_code with its return_desc, and
 * a list of ReStaff_arr results, one for each card. Every field is plain text or a list, and
 * nothing is parsed or checked here.
 */
package com.talvibex.laser.service.adapter.jd.entity;

import java.util.List;

public class ReJsonRootBean {
	/*
	 * { "request_id":"201811121723451645", "trans_date":"20181112172317",
	 * "return_code":"0000", "return_desc":"success", "staff_arr":[ { "cardno":
	 * "0000000000001", "error_desc": "修改成功" } ] }

	 */
	private String request_id;

	/**
	 * Kept as raw text rather than a Date, so its format is whatever the sender wrote.
	 */
	private String trans_date;

	private String return_code;
	/**
	 * Stored and returned by the same reference; if it is never set, it stays null rather than
	 * becoming an empty list.
	 */
	private List<ReStaff_arr> staff_arr;
	private String return_desc;

	public String getRequest_id() {
		return this.request_id;
	}

	public void setRequest_id(String request_id) {
		this.request_id = request_id;
	}

	public String getTrans_date() {
		return this.trans_date;
	}

	public void setTrans_date(String trans_date) {
		this.trans_date = trans_date;
	}

	public String getReturn_code() {
		return this.return_code;
	}

	public void setReturn_code(String return_code) {
		this.return_code = return_code;
	}

	public String getReturn_desc() {
		return this.return_desc;
	}

	public void setReturn_desc(String return_desc) {
		this.return_desc = return_desc;
	}

	public List<ReStaff_arr> getStaff_arr() {
		return staff_arr;
	}

	public void setStaff_arr(List<ReStaff_arr> staff_arr) {
		this.staff_arr = staff_arr;
	}

}
