package com.talvibex.laser.service.suppercore.core;

import java.io.Serializable;

/**
 * Where a message came from: the entry protocol (VfinOpenConstants.SERVER_TYPE_*), the caller's
 * address and the address of this router.
 */
public class SysMessage implements Serializable {

	private static final long serialVersionUID = 2209181457380493155L;

	/** entry protocol of the request, e.g. http, java */
	private String proxyType;
	/** address of the caller */
	private String remoteHostIp;
	/** address of this router */
	private String esbHostIp;

	public String getProxyType() {
		return proxyType;
	}

	public void setProxyType(String proxyType) {
		this.proxyType = proxyType;
	}

	public String getRemoteHostIp() {
		return remoteHostIp;
	}

	public void setRemoteHostIp(String remoteHostIp) {
		this.remoteHostIp = remoteHostIp;
	}

	public String getEsbHostIp() {
		return esbHostIp;
	}

	public void setEsbHostIp(String esbHostIp) {
		this.esbHostIp = esbHostIp;
	}
}
