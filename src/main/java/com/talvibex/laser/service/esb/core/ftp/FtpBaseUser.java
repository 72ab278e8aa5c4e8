/*
 * Serializable holder of one FTP user's login settings: identity and password, home directory, two
 * on/off switches, and limits on idle time, concurrent logins and transfer rates, each read and
 * set only through its getter and setter.
 */
package com.talvibex.laser.service.esb.core.ftp;

import java.io.Serializable;

/**
 * FTP 用户，缓存 "EsftpFtpuser-list" 中按用户代码存放（JSON）
 */
public class FtpBaseUser implements Serializable {

	/**
	 * Kept fixed so that instances serialized earlier still deserialize after compatible field
	 * changes; changing it makes them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 8815021716585393707L;

	/** 用户名（用户代码） */
	private String name;
	/** 密码（MD5） */
	private String password;
	/** 主目录 */
	private String homeDirectory;
	/** 是否启用 */
	private boolean enabled;
	/** 是否有写权限 */
	private boolean writeper;
	/** 最大空闲时间（秒） */
	private int maxIdleTime;
	/** 最大并发登录数 */
	private int maxln;
	/** 同一 IP 最大并发登录数 */
	private int maxlpip;
	/** 下载速率上限 */
	private int downloadrate;
	/** 上传速率上限 */
	private int uploadrate;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getHomeDirectory() {
		return homeDirectory;
	}

	public void setHomeDirectory(String homeDirectory) {
		this.homeDirectory = homeDirectory;
	}

	/**
	 * This is a primitive boolean, so a user on which setEnabled is never called reads as
	 * disabled.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * This defaults to false in the same way, so write access is only granted by an explicit
	 * setWriteper(true).
	 */
	public boolean isWriteper() {
		return writeper;
	}

	public void setWriteper(boolean writeper) {
		this.writeper = writeper;
	}

	public int getMaxIdleTime() {
		return maxIdleTime;
	}

	public void setMaxIdleTime(int maxIdleTime) {
		this.maxIdleTime = maxIdleTime;
	}

	/**
	 * Every int limit starts at 0 on a new instance, and this class gives 0 no special meaning.
	 */
	public int getMaxln() {
		return maxln;
	}

	public void setMaxln(int maxln) {
		this.maxln = maxln;
	}

	public int getMaxlpip() {
		return maxlpip;
	}

	public void setMaxlpip(int maxlpip) {
		this.maxlpip = maxlpip;
	}

	public int getDownloadrate() {
		return downloadrate;
	}

	public void setDownloadrate(int downloadrate) {
		this.downloadrate = downloadrate;
	}

	public int getUploadrate() {
		return uploadrate;
	}

	public void setUploadrate(int uploadrate) {
		this.uploadrate = uploadrate;
	}

}
