package com.talvibex.laser.service.esb.core.monitor;

import com.fasterxml.jackson.core.type.TypeReference;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

import java.util.List;
import java.util.Map;

/**
 * The local copy of the invoke rejects the monitor writes to the distributed cache ("invokeReject":
 * id to reject, "factInvokeReject": api key to fact token to reject ids). A copy is read from the
 * distributed cache when it is not yet held.
 */
public class MonitorCache {

	public static final String INVOKE_REJECT = "invokeReject";

	public static final String FACT_INVOKE_REJECT = "factInvokeReject";

	private static Map<Integer, IvkReject> ivkRejectMap;

	private static Map<String, Map<String, List<Integer>>> fact2IvkRejectIdsMap;

	@SuppressWarnings("unchecked")
	public static Map<Integer, IvkReject> getIvkRejectMap() {
		if (null == ivkRejectMap) {
			ivkRejectMap = DisUtil.getConcMapJson(INVOKE_REJECT, Integer.class, IvkReject.class);
		}
		return ivkRejectMap;
	}

	public static void setIvkRejectMap(Map<Integer, IvkReject> ivkRejectMap) {
		MonitorCache.ivkRejectMap = ivkRejectMap;
	}

	@SuppressWarnings("unchecked")
	public static Map<String, Map<String, List<Integer>>> getFact2IvkRejectIdsMap() {
		if (null == fact2IvkRejectIdsMap) {
			fact2IvkRejectIdsMap = DisUtil.getObject(FACT_INVOKE_REJECT,
					new TypeReference<Map<String, Map<String, List<Integer>>>>() {
					});
		}
		return fact2IvkRejectIdsMap;
	}

	public static void setFact2IvkRejectIdsMap(Map<String, Map<String, List<Integer>>> fact2IvkRejectIdsMap) {
		MonitorCache.fact2IvkRejectIdsMap = fact2IvkRejectIdsMap;
	}
}
