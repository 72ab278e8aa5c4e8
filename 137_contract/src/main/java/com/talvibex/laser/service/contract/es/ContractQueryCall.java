/*
 * Pairs a waiting caller with a later state notification by correlation id. putSync stores a
 * future, with an optional comma-separated list of accepted values, in an in-memory repository
 * named after the type. call then writes the value to the distributed cache and, if the stored
 * future accepts it, completes the future and drops the entry. getSync takes the entry out and
 * returns its future, getCacheBean only reads it, and delSync drops it.
 */
package com.talvibex.laser.service.contract.es;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.suppercore.cache.repository.BeanRepository;
import com.talvibex.laser.service.suppercore.cache.repository.CacheBean;
import com.talvibex.laser.service.suppercore.cache.repository.InvokeFuture;
import com.talvibex.laser.service.tool.util.StringUtils;

public class ContractQueryCall {
	private static final String sys_code = "oc.CONTRACT.call";
	protected static final OpenLogUtil logger = new OpenLogUtil(ContractQueryCall.class);

	public static final String PTEQUERY_CALL = "ocContract-state";
	public static final long DEFAULT_TIME = 5 * 1000;

	private boolean synFlag = false;
	private String correlationId;

	public String getCorrelationId() {
		return correlationId;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	public static void putSync(String type, String correlationId, SyncTradeFuture syncInvokeFuture, String con, long timeout) {
		if (StringUtils.isBlank(correlationId) || null == syncInvokeFuture) {
			return;
		}

		CacheBean bean = new CacheBean();
		bean.setValue(correlationId);
		// A timeout of -1 is stored as -1; any other value gets DEFAULT_TIME added, so 3000
		// becomes an expiry of 8000 and the entry outlives the caller's own wait.
		if (timeout == -1) {
			bean.setExpire(-1);
		} else {
			bean.setExpire(timeout + DEFAULT_TIME);
		}
		bean.setCon(con);
		bean.setFuture(syncInvokeFuture);
		bean.setCacheKey(type);
		// The repository is looked up by type plus "rep" on each call, so every method here must
		// be given the same type string to reach the same entry.
		BeanRepository.newInstance(type + "rep", "MEM", 1).put(correlationId, bean);
	}

	public static InvokeFuture getSync(String type, String correlationId) {
		if (StringUtils.isBlank(correlationId)) {
			return null;
		}

		// Removing rather than reading means a second getSync for the same id returns null.
		CacheBean bean = (CacheBean) BeanRepository.newInstance(type + "rep", "MEM", 1).remove(correlationId);

		return bean != null ? bean.getFuture() : null;
	}

	public static CacheBean getCacheBean(String type, String correlationId) {
		if (StringUtils.isBlank(correlationId)) {
			return null;
		}
		CacheBean bean = (CacheBean) BeanRepository.newInstance(type + "rep", "MEM", 1).get(correlationId);
		return bean;
	}

	public static void delSync(String type, String correlationId) {
		if (StringUtils.isBlank(correlationId)) {
			return;
		}
		BeanRepository.newInstance(type + "rep", "MEM", 1).remove(correlationId);
	}

	public boolean isSynFlag() {
		return synFlag;
	}

	public void setSynFlag(boolean synFlag) {
		this.synFlag = synFlag;
	}

	private long timeout = 0;

	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public static void call(String type, String correlationId, String obj) {

		if (StringUtils.isBlank(correlationId)) {
			logger.error(sys_code + ".call", "correlationId is null");
			return;
		}
		try {
			// The first entry holds the latest value for the id; the second also carries the value
			// in its key, so each value seen stays findable. A cache failure is only logged, and
			// the future below is still notified.
			DisUtil.set(type + "-" + correlationId, obj, 300);
			//放一份数据
			DisUtil.set(type + "-" + correlationId + "-" + obj, obj, 300);
		} catch (Exception e) {
			logger.error(sys_code + ".call", "cache write failed: " + e.getMessage());
		}
		try {
			CacheBean bean = getCacheBean(type, correlationId);
			if (null != bean && null != bean.getFuture()) { // 有等待结果的调用方
				if (StringUtils.isNotBlank(bean.getCon())) {
					// Only a listed value completes the future: with con "CS,CE", obj "AP" leaves
					// the entry in place, while "CE" completes and removes it. Matching is exact
					// and spaces are not trimmed.
					String[] cons = bean.getCon().split(",");
					for (String con : cons) {
						if (con.equals(obj)) {
							bean.getFuture().setDone(obj);
							delSync(type, correlationId);
							break;
						}
					}
				} else {
					// With no con, any value completes the future.
					bean.getFuture().setDone(obj);
					delSync(type, correlationId);
				}
			}
			
		} catch (Exception e) {
			logger.error(sys_code + ".call", "notify failed: " + e.getMessage());
		}
	}
}
