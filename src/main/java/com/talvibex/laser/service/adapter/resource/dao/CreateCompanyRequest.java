/*
 * Holds the eight text fields of a company creation request as a plain mutable bean; nothing is
 * validated, and every field is null until its setter runs.
 */
package com.talvibex.laser.service.adapter.resource.dao;

/**
 * Company creation request of the welfare platform.
 */
public class CreateCompanyRequest {

	/**
	 * Fields keep the underscore form, so accessors read getRequest_id and setRequest_id and
	 * JavaBeans introspection names the property request_id unchanged.
	 */
	private String request_id;
	private String corp_logo;
	private String corp_city;
	private String corp_type;
	private String corp_name;
	/**
	 * Kept as String, so a value with leading zeros or a plus sign is stored exactly as given.
	 */
	private String corp_mobile;
	private String corp_addr;
	private String corp_mail;

	public String getRequest_id() {
		return request_id;
	}

	public void setRequest_id(String request_id) {
		this.request_id = request_id;
	}

	public String getCorp_logo() {
		return corp_logo;
	}

	public void setCorp_logo(String corp_logo) {
		this.corp_logo = corp_logo;
	}

	public String getCorp_city() {
		return corp_city;
	}

	public void setCorp_city(String corp_city) {
		this.corp_city = corp_city;
	}

	public String getCorp_type() {
		return corp_type;
	}

	public void setCorp_type(String corp_type) {
		this.corp_type = corp_type;
	}

	public String getCorp_name() {
		return corp_name;
	}

	public void setCorp_name(String corp_name) {
		this.corp_name = corp_name;
	}

	public String getCorp_mobile() {
		return corp_mobile;
	}

	public void setCorp_mobile(String corp_mobile) {
		this.corp_mobile = corp_mobile;
	}

	public String getCorp_addr() {
		return corp_addr;
	}

	public void setCorp_addr(String corp_addr) {
		this.corp_addr = corp_addr;
	}

	public String getCorp_mail() {
		return corp_mail;
	}

	public void setCorp_mail(String corp_mail) {
		this.corp_mail = corp_mail;
	}
}
