package com.talvibex.laser.service.contract.domain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class MnNode {
	private String main;
	private String node;

	public String getMain() {
		return main;
	}

	public void setMain(String main) {
		this.main = main;
	}

	public String getNode() {
		return node;
	}

	public void setNode(String node) {
		this.node = node;
	}
}
