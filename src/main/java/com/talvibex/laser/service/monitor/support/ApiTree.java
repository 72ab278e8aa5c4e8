/*
 * Holds the root ApiNode of one event tree; the root is null until set.
 */
package com.talvibex.laser.service.monitor.support;

public class ApiTree {

	private ApiNode root;// 根节点

	public ApiNode getRoot() {
		return root;
	}

	public void setRoot(ApiNode root) {
		this.root = root;
	}

}
