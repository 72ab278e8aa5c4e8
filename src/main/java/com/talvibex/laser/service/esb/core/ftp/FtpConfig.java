/*
 * Serializable holder of one FTP server's settings: listen address and port, SSL key store file
 * and its password, the user-manager bean id, and limits on anonymous logins, logins, failures and
 * threads, each kept as text or a boxed value with a plain getter and setter.
 */
package com.talvibex.laser.service.esb.core.ftp;

import java.io.Serializable;

/**
 * FTP 服务配置，由 FtpFtpserver 复制而来；缓存 "FtpFtpserver-list" 中按应用 appkey 存放其配置列表（JSON）
 */
public class FtpConfig implements Serializable {

	/**
	 * Kept fixed so that serialized copies stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = -2948013733712447045L;

	/** 监听地址 */
	private String ftpserverUrl;
	/** 监听端口 */
	private String ftpserverPort;
	/** SSL 证书库文件，空为不启用 SSL */
	private String ftpserverKeysfile;
	/** 证书库密码 */
	private String ftpserverKeysps;
	/** 用户管理 bean id */
	private String ftpserverUserserverid;
	/** 1 为允许匿名登录 */
	private Integer ftpserverAnonenabled;
	/** 最大登录数 */
	private Integer ftpserverMaxlogins;
	/** 最大匿名登录数 */
	private Integer ftpserverMaxa;
	/** 最大登录失败次数 */
	private Integer ftpserverMaxlf;
	/** 登录失败延时（毫秒） */
	private Integer ftpserverMaxal;
	/** 最大工作线程数 */
	private Integer ftpserverMaxt;

	public String getFtpserverUrl() {
		return ftpserverUrl;
	}

	public void setFtpserverUrl(String ftpserverUrl) {
		this.ftpserverUrl = ftpserverUrl;
	}

	/**
	 * The port is held as text, so a caller must parse it; nothing here checks that it is a
	 * number.
	 */
	public String getFtpserverPort() {
		return ftpserverPort;
	}

	public void setFtpserverPort(String ftpserverPort) {
		this.ftpserverPort = ftpserverPort;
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

	/**
	 * This returns a boxed Integer that may be null; a test such as getFtpserverAnonenabled() == 1
	 * unboxes it and throws NullPointerException on null, while Integer.valueOf(1).equals(...)
	 * does not.
	 */
	public Integer getFtpserverAnonenabled() {
		return ftpserverAnonenabled;
	}

	public void setFtpserverAnonenabled(Integer ftpserverAnonenabled) {
		this.ftpserverAnonenabled = ftpserverAnonenabled;
	}

	/**
	 * Unlike FtpBaseUser's int limits, these boxed limits stay null when never set, so an unset
	 * value differs from 0.
	 */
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

	/**
	 * This is also nullable, and no lower bound is checked here; zero or negative values pass
	 * through unchanged.
	 */
	public Integer getFtpserverMaxt() {
		return ftpserverMaxt;
	}

	public void setFtpserverMaxt(Integer ftpserverMaxt) {
		this.ftpserverMaxt = ftpserverMaxt;
	}

}
