package com.talvibex.laser.service.plugin;

/**
 * One table of a generated service: its mapper interface (dao, in serverPkg + ".dao") and the
 * bean id of the mapper (ldao), read by SpringXml.
 */
public class ServerProConfig {

	private String dao;

	private String ldao;

	public String getDao() {
		return dao;
	}

	public void setDao(String dao) {
		this.dao = dao;
	}

	public String getLdao() {
		return ldao;
	}

	public void setLdao(String ldao) {
		this.ldao = ldao;
	}
}
