/*
 * Carries one FTP user's record as a serializable bean extending BaseDomain, with the FtpFtpuser
 * model's fields minus its gmt timestamps. Each property is a bare field behind a getter and
 * setter with no validation, defaults or derived values, so unset fields read as null.
 */
package com.talvibex.laser.service.ftp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * FTP 用户
 */
public class FtpFtpuserDomainBean extends BaseDomain implements Serializable {

	/**
	 * Explicit serialization id, so altering it breaks deserialization of copies written with the
	 * current value.
	 */
	private static final long serialVersionUID = 1013941153380448391L;

	private Integer ftpuserId;
	private String ftpuserCode;
	private String ftpuserName;
	/**
	 * Held as an ordinary String and returned unchanged by its getter; this class neither encodes
	 * nor checks it.
	 */
	private String ftpuserPswd;
	/**
	 * Root and home directory are two independent strings, and nothing here joins or normalises
	 * them.
	 */
	private String ftpuserRoot;
	private String ftpuserHdir;
	/**
	 * The Integer limits and flags from here down are nullable, so unboxing one that was never set
	 * throws NullPointerException.
	 */
	private Integer ftpuserWriteper;
	private Integer ftpuserIdletime;
	private Integer ftpuserMaxln;
	private Integer ftpuserMaxlpip;
	/**
	 * Rates are bare Integers, and this class defines no unit or range for them.
	 */
	private Integer ftpuserDownloadrate;
	private Integer ftpuserUploadrate;
	private String tenantCode;
	private String memo;
	/**
	 * No state values are defined here, so any meaning comes from the code that sets it.
	 */
	private Integer dataState;

	public Integer getFtpuserId() {
		return ftpuserId;
	}

	public void setFtpuserId(Integer ftpuserId) {
		this.ftpuserId = ftpuserId;
	}

	public String getFtpuserCode() {
		return ftpuserCode;
	}

	public void setFtpuserCode(String ftpuserCode) {
		this.ftpuserCode = ftpuserCode;
	}

	public String getFtpuserName() {
		return ftpuserName;
	}

	public void setFtpuserName(String ftpuserName) {
		this.ftpuserName = ftpuserName;
	}

	public String getFtpuserPswd() {
		return ftpuserPswd;
	}

	public void setFtpuserPswd(String ftpuserPswd) {
		this.ftpuserPswd = ftpuserPswd;
	}

	public String getFtpuserRoot() {
		return ftpuserRoot;
	}

	public void setFtpuserRoot(String ftpuserRoot) {
		this.ftpuserRoot = ftpuserRoot;
	}

	public String getFtpuserHdir() {
		return ftpuserHdir;
	}

	public void setFtpuserHdir(String ftpuserHdir) {
		this.ftpuserHdir = ftpuserHdir;
	}

	public Integer getFtpuserWriteper() {
		return ftpuserWriteper;
	}

	public void setFtpuserWriteper(Integer ftpuserWriteper) {
		this.ftpuserWriteper = ftpuserWriteper;
	}

	public Integer getFtpuserIdletime() {
		return ftpuserIdletime;
	}

	public void setFtpuserIdletime(Integer ftpuserIdletime) {
		this.ftpuserIdletime = ftpuserIdletime;
	}

	public Integer getFtpuserMaxln() {
		return ftpuserMaxln;
	}

	public void setFtpuserMaxln(Integer ftpuserMaxln) {
		this.ftpuserMaxln = ftpuserMaxln;
	}

	public Integer getFtpuserMaxlpip() {
		return ftpuserMaxlpip;
	}

	public void setFtpuserMaxlpip(Integer ftpuserMaxlpip) {
		this.ftpuserMaxlpip = ftpuserMaxlpip;
	}

	public Integer getFtpuserDownloadrate() {
		return ftpuserDownloadrate;
	}

	public void setFtpuserDownloadrate(Integer ftpuserDownloadrate) {
		this.ftpuserDownloadrate = ftpuserDownloadrate;
	}

	public Integer getFtpuserUploadrate() {
		return ftpuserUploadrate;
	}

	public void setFtpuserUploadrate(Integer ftpuserUploadrate) {
		this.ftpuserUploadrate = ftpuserUploadrate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
