/*
 * Holds the five text fields of a company creation answer; nothing here reads return_code, so
 * deciding success before using corp_code is left to the caller.
 */
package com.talvibex.laser.service.adapter.resource.dao;

/**
 * Company creation answer of the welfare platform (return_code 00 success).
 */
public class CreateCompanyResponse {

	private String request_id;
	private String corp_code;
	/**
	 * trans_date stays unparsed text, so its format is whatever the sender supplied.
	 */
	private String trans_date;
	/**
	 * Being text, a code of 00 and one of 0 are different values.
	 */
	private String return_code;
	private String return_desc;

	public String getRequest_id() {
		return request_id;
	}

	public void setRequest_id(String request_id) {
		this.request_id = request_id;
	}

	public String getCorp_code() {
		return corp_code;
	}

	public void setCorp_code(String corp_code) {
		this.corp_code = corp_code;
	}

	public String getTrans_date() {
		return trans_date;
	}

	public void setTrans_date(String trans_date) {
		this.trans_date = trans_date;
	}

	public String getReturn_code() {
		return return_code;
	}

	public void setReturn_code(String return_code) {
		this.return_code = return_code;
	}

	public String getReturn_desc() {
		return return_desc;
	}

	public void setReturn_desc(String return_desc) {
		this.return_desc = return_desc;
	}
}
