/*
 * Carries two lists side by side, a raw List and a List of RsSenddata. Each is stored and returned
 * by reference, with no link kept between them.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.resources.model.RsSenddata;

import java.util.List;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class FlowReBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A raw List: the compiler checks no element type, so readers must cast each element, and a
	 * wrong cast fails only at run time with ClassCastException.
	 */
	private List rsDisflowdataList;

	private List<RsSenddata> rsSenddataList;

	public List getRsDisflowdataList() {
		return rsDisflowdataList;
	}

	public void setRsDisflowdataList(List rsDisflowdataList) {
		this.rsDisflowdataList = rsDisflowdataList;
	}

	public List<RsSenddata> getRsSenddataList() {
		return rsSenddataList;
	}

	public void setRsSenddataList(List<RsSenddata> rsSenddataList) {
		this.rsSenddataList = rsSenddataList;
	}
}
