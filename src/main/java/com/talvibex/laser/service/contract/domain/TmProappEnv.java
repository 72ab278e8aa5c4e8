package com.talvibex.laser.service.contract.domain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class TmProappEnv {
	private String proappEnvOpenconf;

	public String getProappEnvOpenconf() {
		return proappEnvOpenconf;
	}

	public void setProappEnvOpenconf(String proappEnvOpenconf) {
		this.proappEnvOpenconf = proappEnvOpenconf;
	}
}
