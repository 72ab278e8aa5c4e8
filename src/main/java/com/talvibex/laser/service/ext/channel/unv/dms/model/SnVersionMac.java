package com.talvibex.laser.service.ext.channel.unv.dms.model;

/**
 * 条码信息关联信息
 *
 */
public class SnVersionMac {
	/**
	 * 条码
	 */
	private String sn;//条码

	/**
	 * 硬件号、版本
	 */
	private String versionH;//硬件号、版本
	/**
	 * 软件号、版本
	 */
	private String versionS;//软件号、版本
	
	/**
	 * MAC地址
	 */
	private String macAddr;//MAC地址

	/**
	 * 条码
	 * @return the sn
	 */
	public String getSn() {
		// Carries the same hardware, software and MAC fields as DmsWuliuInfo, keyed by barcode
		// instead of by invoice or contract.
		return sn;
	}

	/**
	 * 条码
	 * @param sn the sn to set
	 */
	public void setSn(String sn) {
		this.sn = sn;
	}

	/**
	 * 硬件号、版本
	 * @return the versionH
	 */
	public String getVersionH() {
		return versionH;
	}

	/**
	 * 硬件号、版本
	 * @param versionH the versionH to set
	 */
	public void setVersionH(String versionH) {
		this.versionH = versionH;
	}

	/**
	 * 软件号、版本
	 * @return the versionS
	 */
	public String getVersionS() {
		return versionS;
	}

	/**
	 * 软件号、版本
	 * @param versionS the versionS to set
	 */
	public void setVersionS(String versionS) {
		this.versionS = versionS;
	}

	/**
	 * MAC地址
	 * @return the macAddr
	 */
	public String getMacAddr() {
		return macAddr;
	}

	/**
	 * MAC地址
	 * @param macAddr the macAddr to set
	 */
	public void setMacAddr(String macAddr) {
		// No format check is made, so any string, including null, is stored as given.
		this.macAddr = macAddr;
	}
	
}
