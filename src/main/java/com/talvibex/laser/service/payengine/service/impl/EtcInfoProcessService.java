/*
 * Caches ETC infos in two concurrent maps keyed "protEtcSeqno-tenantCode", split by type, and
 * keeps a third map used as a per-ETC run lock. Callers add infos, read them by key and drop AS
 * entries, and must pair each successful lockExcute with unLockExcute.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.payengine.enumc.PortEtcType;
import com.talvibex.laser.service.payengine.model.PeProtEtcInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide cache of the ETC infos by "protEtcSeqno-tenantCode", kept apart by type (RT real
 * time, AS at set times), and the locks that let one caller at a time start an ETC.
 */
public class EtcInfoProcessService {

	private Map<String, PeProtEtcInfo> rtMap = new ConcurrentHashMap<String, PeProtEtcInfo>();
	private Map<String, PeProtEtcInfo> asMap = new ConcurrentHashMap<String, PeProtEtcInfo>();
	private Map<String, String> lockMap = new ConcurrentHashMap<String, String>();

	public void addCache(PeProtEtcInfo peProtEtcInfo) {
		if (null == peProtEtcInfo) {
			return;
		}
		String key = peProtEtcInfo.getProtEtcSeqno() + "-" + peProtEtcInfo.getTenantCode();
		// Only the AS code goes to asMap; any other type, null included, goes to rtMap, and
		// re-adding a key replaces its info.
		if (PortEtcType.AS.getCode().equals(peProtEtcInfo.getProtEtcType())) {
			asMap.put(key, peProtEtcInfo);
		} else {
			rtMap.put(key, peProtEtcInfo);
		}
	}

	public PeProtEtcInfo get(String key) {
		// rtMap is checked first, so if one key is in both maps, the RT info is returned.
		PeProtEtcInfo peProtEtcInfo = rtMap.get(key);
		if (null == peProtEtcInfo) {
			peProtEtcInfo = asMap.get(key);
		}
		return peProtEtcInfo;
	}

	public PeProtEtcInfo getRt(String key) {
		return rtMap.get(key);
	}

	public boolean containsKeyRt(String key) {
		return rtMap.containsKey(key);
	}

	public boolean containsKeyAs(String key) {
		return asMap.containsKey(key);
	}

	public void removeAs(String key) {
		asMap.remove(key);
	}

	public boolean lockExcute(String protEtcSeqno, String tenantCode) {
		// putIfAbsent returns null only to the first caller for a key, so exactly one caller gets
		// true until unLockExcute removes the key.
		return null == lockMap.putIfAbsent(protEtcSeqno + "-" + tenantCode, "1");
	}

	public void unLockExcute(String protEtcSeqno, String tenantCode) {
		// Removes the lock whoever took it; without this call the ETC stays locked and later
		// lockExcute calls keep returning false.
		lockMap.remove(protEtcSeqno + "-" + tenantCode);
	}
}
