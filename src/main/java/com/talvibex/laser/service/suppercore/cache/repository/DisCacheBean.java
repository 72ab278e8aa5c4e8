package com.talvibex.laser.service.suppercore.cache.repository;

import com.talvibex.laser.service.suppercore.supper.SupperCallDomain;

/**
 * A CacheBean kept in the distributed cache: with the call's correlation id, its timeout and the
 * map key it is filed under.
 */
public class DisCacheBean extends CacheBean {

	private static final long serialVersionUID = 1L;

	private String correlationId;
	private long timeout;
	private String mapkey;
	private SupperCallDomain callDomain;

	public String getCorrelationId() {
		return correlationId;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public String getMapkey() {
		return mapkey;
	}

	public void setMapkey(String mapkey) {
		this.mapkey = mapkey;
	}

	public SupperCallDomain getCallDomain() {
		return callDomain;
	}

	public void setCallDomain(SupperCallDomain callDomain) {
		this.callDomain = callDomain;
	}
}
