package com.talvibex.laser.service.esb.core.sync;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.cache.repository.InvokeFuture;
import com.talvibex.laser.service.suppercore.supper.SupperCallDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

/**
 * The answer of a call waited on in the distributed cache (mq send type 2): setDone files the
 * answer under "<mapkey>-res" by correlation id, where any instance of the sender reads it
 * (JmsConnetService.doStartSyncCall); get reads it from there.
 */
public class SyncApiFuture implements InvokeFuture {

	private final SupperCallDomain callDomain;
	private final long timeout;
	private final String correlationId;
	private final String mapkey;

	public SyncApiFuture(SupperCallDomain callDomain, long timeout, String correlationId, String mapkey) {
		this.callDomain = callDomain;
		this.timeout = timeout;
		this.correlationId = correlationId;
		this.mapkey = mapkey;
	}

	@Override
	public Object get(long timeout) {
		return SupDisUtil.getRemotMap(mapkey + "-res", correlationId);
	}

	@Override
	public void setDone(Object response) {
		SupDisUtil.setMap(mapkey + "-res", correlationId, JsonUtil.buildNormalBinder().toJson(response));
	}

	public SupperCallDomain getCallDomain() {
		return callDomain;
	}

	public long getTimeout() {
		return timeout;
	}
}
