package com.talvibex.laser.service.ext.skshu.domain.sks;

import java.io.Serializable;
import java.util.Map;

/**
 * One queued batch-load request of the distributed products: the product and the parameters it is loaded with.
 */
public class SksDisAllprodReqDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<String, Object> map;
	private SksDisAllprodReDomain sksDisAllprodReDomain;

	public Map<String, Object> getMap() {
		return map;
	}

	public void setMap(Map<String, Object> map) {
		this.map = map;
	}

	public SksDisAllprodReDomain getSksDisAllprodReDomain() {
		return sksDisAllprodReDomain;
	}

	public void setSksDisAllprodReDomain(SksDisAllprodReDomain sksDisAllprodReDomain) {
		this.sksDisAllprodReDomain = sksDisAllprodReDomain;
	}
}
