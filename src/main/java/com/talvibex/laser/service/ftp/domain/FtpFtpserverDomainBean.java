/*
 * Carries one FTP server's settings as a serializable bean extending BaseDomain, with the same
 * fields as the FtpFtpserver model except its two gmt timestamps. Every property is a plain field
 * with a getter and setter that store and return the value unchanged, with no checks or defaults,
 * so any field a caller never sets stays null. The numeric settings use Integer rather than int,
 * which keeps null and zero distinct.
 */
package com.talvibex.laser.service.ftp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * FTP 服务
 */
public class FtpFtpserverDomainBean extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization id: serialized copies stay readable after compatible field changes,
	 * while changing this number makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 25449282686330411L;

	private Integer ftpserverId;
	private String ftpserverCode;
	private String ftpserverName;
	private String ftpserverUrl;
	/**
	 * The port is held as text, so nothing here checks that it is numeric or in range.
	 */
	private String ftpserverPort;
	private String ftpserverPath;
	private String ftpserverKeysfile;
	private String ftpserverKeysps;
	private String ftpserverUserserverid;
	/**
	 * The limit fields from here down are Integer wrappers, so an unset value is null, and reading
	 * one into an int without a null check throws NullPointerException.
	 */
	private Integer ftpserverAnonenabled;
	private Integer ftpserverMaxlogins;
	private Integer ftpserverMaxa;
	private Integer ftpserverMaxlf;
	private Integer ftpserverMaxal;
	private Integer ftpserverMaxt;
	/**
	 * appmanageAppkey and appmanageIcode are two separate fields with no link kept here, so
	 * setting one leaves the other as it was.
	 */
	private String appmanageAppkey;
	private String appmanageIcode;
	private String tenantCode;
	private String memo;
	/**
	 * Stored as a bare Integer, and this class defines no allowed state values.
	 */
	private Integer dataState;

	/**
	 * Getters return the field directly, and since String and Integer are immutable, a caller
	 * cannot change the bean through a returned value.
	 */
	public Integer getFtpserverId() {
		return ftpserverId;
	}

	public void setFtpserverId(Integer ftpserverId) {
		this.ftpserverId = ftpserverId;
	}

	public String getFtpserverCode() {
		return ftpserverCode;
	}

	public void setFtpserverCode(String ftpserverCode) {
		this.ftpserverCode = ftpserverCode;
	}

	public String getFtpserverName() {
		return ftpserverName;
	}

	public void setFtpserverName(String ftpserverName) {
		this.ftpserverName = ftpserverName;
	}

	public String getFtpserverUrl() {
		return ftpserverUrl;
	}

	public void setFtpserverUrl(String ftpserverUrl) {
		this.ftpserverUrl = ftpserverUrl;
	}

	public String getFtpserverPort() {
		return ftpserverPort;
	}

	public void setFtpserverPort(String ftpserverPort) {
		this.ftpserverPort = ftpserverPort;
	}

	public String getFtpserverPath() {
		return ftpserverPath;
	}

	public void setFtpserverPath(String ftpserverPath) {
		this.ftpserverPath = ftpserverPath;
	}

	public String getFtpserverKeysfile() {
		return ftpserverKeysfile;
	}

	public void setFtpserverKeysfile(String ftpserverKeysfile) {
		this.ftpserverKeysfile = ftpserverKeysfile;
	}

	public String getFtpserverKeysps() {
		return ftpserverKeysps;
	}

	public void setFtpserverKeysps(String ftpserverKeysps) {
		this.ftpserverKeysps = ftpserverKeysps;
	}

	public String getFtpserverUserserverid() {
		return ftpserverUserserverid;
	}

	public void setFtpserverUserserverid(String ftpserverUserserverid) {
		this.ftpserverUserserverid = ftpserverUserserverid;
	}

	public Integer getFtpserverAnonenabled() {
		return ftpserverAnonenabled;
	}

	public void setFtpserverAnonenabled(Integer ftpserverAnonenabled) {
		this.ftpserverAnonenabled = ftpserverAnonenabled;
	}

	public Integer getFtpserverMaxlogins() {
		return ftpserverMaxlogins;
	}

	public void setFtpserverMaxlogins(Integer ftpserverMaxlogins) {
		this.ftpserverMaxlogins = ftpserverMaxlogins;
	}

	public Integer getFtpserverMaxa() {
		return ftpserverMaxa;
	}

	public void setFtpserverMaxa(Integer ftpserverMaxa) {
		this.ftpserverMaxa = ftpserverMaxa;
	}

	public Integer getFtpserverMaxlf() {
		return ftpserverMaxlf;
	}

	public void setFtpserverMaxlf(Integer ftpserverMaxlf) {
		this.ftpserverMaxlf = ftpserverMaxlf;
	}

	public Integer getFtpserverMaxal() {
		return ftpserverMaxal;
	}

	public void setFtpserverMaxal(Integer ftpserverMaxal) {
		this.ftpserverMaxal = ftpserverMaxal;
	}

	public Integer getFtpserverMaxt() {
		return ftpserverMaxt;
	}

	public void setFtpserverMaxt(Integer ftpserverMaxt) {
		this.ftpserverMaxt = ftpserverMaxt;
	}

	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}

	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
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
