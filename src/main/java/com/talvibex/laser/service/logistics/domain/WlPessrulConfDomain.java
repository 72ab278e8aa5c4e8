/*
 * Holds one WlPessrulConf record as fifteen fields on BaseDomain with getters and setters that
 * pass values through unchanged. pessrulCode has the same name and String type as the field in
 * WlPessrulDomain, while pessrulConfCode is a separate String of its own; nothing here checks
 * either.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;


/** What a caller sends to save or change a WlPessrulConf. */
public class WlPessrulConfDomain extends BaseDomain implements Serializable {

	/**
	 * Set to 1 and left there, so serialized copies survive field changes, with missing fields
	 * read as null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer pessrulConfId;
	private String pessrulCode;
	private String pessrulConfCode;
	/**
	 * pessrulConfType and pessrulConfTerm are free text; nothing here restricts which values they
	 * hold.
	 */
	private String pessrulConfType;
	private String pessrulConfTerm;
	/**
	 * pessrulConfValue, Valuen, Valuename and Valueno are four separate optional Strings; setting
	 * one leaves the others as they were.
	 */
	private String pessrulConfValue;
	private String pessrulConfValuen;
	private String pessrulConfDes;
	private String pessrulConfValuename;
	private String pessrulConfValueno;
	/**
	 * A String like the rest, so this class does not check its format.
	 */
	private String pessrulConfPicurl;
	private String appmanageIcode;
	private String tenantCode;
	private Integer dataState;
	private String memo;

	/**
	 * Null until set, as the field is a boxed Integer.
	 */
	public Integer getPessrulConfId() {
		return pessrulConfId;
	}

	public void setPessrulConfId(Integer pessrulConfId) {
		this.pessrulConfId = pessrulConfId;
	}

	public String getPessrulCode() {
		return pessrulCode;
	}

	public void setPessrulCode(String pessrulCode) {
		this.pessrulCode = pessrulCode;
	}

	public String getPessrulConfCode() {
		return pessrulConfCode;
	}

	public void setPessrulConfCode(String pessrulConfCode) {
		this.pessrulConfCode = pessrulConfCode;
	}

	public String getPessrulConfType() {
		return pessrulConfType;
	}

	public void setPessrulConfType(String pessrulConfType) {
		this.pessrulConfType = pessrulConfType;
	}

	public String getPessrulConfTerm() {
		return pessrulConfTerm;
	}

	public void setPessrulConfTerm(String pessrulConfTerm) {
		this.pessrulConfTerm = pessrulConfTerm;
	}

	public String getPessrulConfValue() {
		return pessrulConfValue;
	}

	public void setPessrulConfValue(String pessrulConfValue) {
		this.pessrulConfValue = pessrulConfValue;
	}

	public String getPessrulConfValuen() {
		return pessrulConfValuen;
	}

	public void setPessrulConfValuen(String pessrulConfValuen) {
		this.pessrulConfValuen = pessrulConfValuen;
	}

	public String getPessrulConfDes() {
		return pessrulConfDes;
	}

	public void setPessrulConfDes(String pessrulConfDes) {
		this.pessrulConfDes = pessrulConfDes;
	}

	public String getPessrulConfValuename() {
		return pessrulConfValuename;
	}

	public void setPessrulConfValuename(String pessrulConfValuename) {
		this.pessrulConfValuename = pessrulConfValuename;
	}

	public String getPessrulConfValueno() {
		return pessrulConfValueno;
	}

	public void setPessrulConfValueno(String pessrulConfValueno) {
		this.pessrulConfValueno = pessrulConfValueno;
	}

	public String getPessrulConfPicurl() {
		return pessrulConfPicurl;
	}

	public void setPessrulConfPicurl(String pessrulConfPicurl) {
		this.pessrulConfPicurl = pessrulConfPicurl;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * No range or null check; any Integer, null included, is stored.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	/**
	 * Stores memo as given; no length limit is applied here.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
}
