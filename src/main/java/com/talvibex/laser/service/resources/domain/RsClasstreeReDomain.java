package com.talvibex.laser.service.resources.domain;

import java.util.List;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsClasstreeReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<RsClasstreeReDomain> childList;

	public List<RsClasstreeReDomain> getChildList() {
		return childList;
	}

	public void setChildList(List<RsClasstreeReDomain> childList) {
		this.childList = childList;
	}
}
