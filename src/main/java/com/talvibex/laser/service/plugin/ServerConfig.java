package com.talvibex.laser.service.plugin;

import java.util.List;

/**
 * A generated service: its package, the bean id of its service (linterfaceStr), its
 * implementation class in serverPkg + ".service.impl" (implementsStr) and its tables; read by
 * SpringXml.
 */
public class ServerConfig {

	private String serverPkg;

	private String linterfaceStr;

	private String implementsStr;

	private List<ServerProConfig> proList;

	public String getServerPkg() {
		return serverPkg;
	}

	public void setServerPkg(String serverPkg) {
		this.serverPkg = serverPkg;
	}

	public String getLinterfaceStr() {
		return linterfaceStr;
	}

	public void setLinterfaceStr(String linterfaceStr) {
		this.linterfaceStr = linterfaceStr;
	}

	public String getImplementsStr() {
		return implementsStr;
	}

	public void setImplementsStr(String implementsStr) {
		this.implementsStr = implementsStr;
	}

	public List<ServerProConfig> getProList() {
		return proList;
	}

	public void setProList(List<ServerProConfig> proList) {
		this.proList = proList;
	}
}
