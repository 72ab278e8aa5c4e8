/*
 * Process-local cache of two maps loaded through DisUtil: a nested map ending in point-ID lists,
 * under API2POINT, and point ID to Point, under ID2POINT. Each getter loads its map on first use.
 * Later, at most once per 30 seconds per key, it compares the locally recorded version with the
 * remote value stored under the key plus "-ver" and reloads on a mismatch. versionMap keeps the
 * last seen version per key and timeMap the last check time, both as shared static state.
 */
package com.talvibex.laser.service.monitor.support;

import com.fasterxml.jackson.core.type.TypeReference;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class PointCache {

	/**
	 * Minimum interval in milliseconds between remote version checks for each cache key.
	 */
	private final static Long SYNC_TIME = 30000l;

	public static final String API_2_POINTS = "API2POINT";

	public static final String ID_2_POINT = "ID2POINT";

	private static Map<String, Map<String, List<Integer>>> api2PointsMap;

	private static Map<Integer, Point> id2PointMap;

	private static Map<String, String> versionMap = new ConcurrentHashMap<String, String>();

	private static Map<String, Long> timeMap = new ConcurrentHashMap<String, Long>();

	public static Map<String, Map<String, List<Integer>>> getApi2PointsMap() {
		if (null == api2PointsMap) {
			// The version is read before the data, so if the data changes between the two reads,
			// the recorded version is the older one and the next due check reloads.
			String ver = DisUtil.get(API_2_POINTS + "-ver");
			setApi2PointsMap(DisUtil.getObject(API_2_POINTS, new TypeReference<Map<String, Map<String, List<Integer>>>>() {
			}));
			recordVersion(API_2_POINTS, ver);
		} else if (exesync(API_2_POINTS) && !Objects.equals(getVersionMap().get(API_2_POINTS), DisUtil.get(API_2_POINTS + "-ver"))) {
			String ver = DisUtil.get(API_2_POINTS + "-ver");
			setApi2PointsMap(DisUtil.getObject(API_2_POINTS,
					new TypeReference<Map<String, Map<String, List<Integer>>>>() {
					}));
			recordVersion(API_2_POINTS, ver);
		}
		return api2PointsMap;
	}

	public static void setApi2PointsMap(
			Map<String, Map<String, List<Integer>>> api2PointsMap) {
		// Records the current remote version; the getters then overwrite it via recordVersion with
		// the version they read before loading.
		syncVersionNo(API_2_POINTS);
		PointCache.api2PointsMap = api2PointsMap;
	}

	public static Map<Integer, Point> getId2PointMap() {
		if (null == id2PointMap) {
			String ver = DisUtil.get(ID_2_POINT + "-ver");
			setId2PointMap(DisUtil.getConcMapJson(ID_2_POINT, Integer.class, Point.class));
			recordVersion(ID_2_POINT, ver);
		} else if (exesync(ID_2_POINT) && !Objects.equals(getVersionMap().get(ID_2_POINT), DisUtil.get(ID_2_POINT + "-ver"))) {
			String ver = DisUtil.get(ID_2_POINT + "-ver");
			setId2PointMap(DisUtil.getConcMapJson(ID_2_POINT, Integer.class, Point.class));
			recordVersion(ID_2_POINT, ver);
		}
		return id2PointMap;
	}

	public static void setId2PointMap(Map<Integer, Point> id2PointMap) {
		syncVersionNo(ID_2_POINT);
		PointCache.id2PointMap = id2PointMap;
	}

	private static void syncVersionNo(final String cacheKey) {
		if (cacheKey == null) {
			return;
		}
		String versionNum = DisUtil.get(cacheKey + "-ver");
		// With no remote version, the existing local entry is left unchanged.
		if (versionNum == null) {
			return;
		}
		getVersionMap().put(cacheKey, versionNum);
	}

	private static void recordVersion(final String cacheKey, final String versionNum) {
		// Clearing the entry makes a later check compare null with null, which counts as equal, so
		// no reload happens until a remote version appears.
		if (versionNum == null) {
			getVersionMap().remove(cacheKey);
		} else {
			getVersionMap().put(cacheKey, versionNum);
		}
	}

	/**
	 * True when the key has never been checked or at least SYNC_TIME has passed, and then now
	 * becomes the check time; e.g. checks at 0, 29999 and 30000 ms give true, false, true.
	 */
	private static boolean exesync(String key) {
		boolean sync = false;
		Long vtime = getTimeMap().get(key);
		Long ctime = System.currentTimeMillis();
		if (vtime == null || ctime - vtime >= SYNC_TIME) {
			getTimeMap().put(key, ctime);
			sync = true;
		}
		return sync;
	}

	public static Map<String, String> getVersionMap() {
		return versionMap;
	}

	public static void setVersionMap(Map<String, String> versionMap) {
		PointCache.versionMap = versionMap;
	}

	public static Map<String, Long> getTimeMap() {
		return timeMap;
	}

	public static void setTimeMap(Map<String, Long> timeMap) {
		PointCache.timeMap = timeMap;
	}
}
