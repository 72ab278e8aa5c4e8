/*
 * Pairs a waiting caller with a later response by correlation id. putSync and putOkSync register a
 * SyncTradeFuture in one of two in-memory bean repositories, PTEQUERY and PTEQUERYOK. call and
 * okCall first store the response through SupDisUtil for two days under a prefixed key, then
 * remove the registered future and complete it. A future is completed only if it was registered
 * before the matching call or okCall. The instance properties are not read by any static method.
 */
package com.talvibex.laser.service.paytradeengine.cache;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.cache.repository.BeanRepository;
import com.talvibex.laser.service.suppercore.cache.repository.CacheBean;
import com.talvibex.laser.service.suppercore.cache.repository.InvokeFuture;
import com.talvibex.laser.service.tool.util.StringUtils;

public class PteQueryCall {

	private static final String sys_code = "pte.call";
	protected static final OpenLogUtil logger = new OpenLogUtil(PteQueryCall.class);
	
    public static final String PTEQUERY = "PTEQUERY";
    public static final String PTEQUERYOK = "PTEQUERYOK";
	public static final String PTEQUERY_CALL = "PTEQUERY_CALL";
	public static final String PTEQUERY_OKCALL = "PTEQUERY_OKCALL";
	
	/**
	 * 30 × 1000 = 30000. Passed to putSync, this gives an expire of 35000.
	 */
	public static final long DEFAULT_TIME = 30*1000L;

	// 是否同步
	private boolean synFlag = false;
	private String correlationId;

	public String getCorrelationId() {
		return correlationId;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	/**
	 * A blank id or null future is ignored without any error. A timeout of 30000 is stored as an
	 * expire of 35000, so the entry outlives the wait it serves.
	 */
	public static void putSync(String correlationId, SyncTradeFuture syncInvokeFuture,long timeout) {
		if (StringUtils.isBlank(correlationId))  return ;

		if (null == syncInvokeFuture) return ;
		CacheBean cacheBean = new CacheBean();
		cacheBean.setValue(correlationId);
		if(timeout==-1){//timeout=-1 不过期
			cacheBean.setExpire(-1);
		}else{
			cacheBean.setExpire(timeout+5000);
		}
		cacheBean.setFuture(syncInvokeFuture);
		cacheBean.setCacheKey(PTEQUERY_CALL);
		// Uses the same name, "MEM" and 1 as getSync, so call reaches the entry stored here.
		BeanRepository.newInstance(PTEQUERY,"MEM", 1).put(correlationId, cacheBean);
	}

	/**
	 * Mirrors putSync but uses the PTEQUERYOK repository and the PTEQUERY_OKCALL cache key. A
	 * future registered here is completed only by okCall, and one registered by putSync only by
	 * call.
	 */
	public static void putOkSync(String correlationId, SyncTradeFuture syncInvokeFuture,long timeout) {
		if (StringUtils.isBlank(correlationId))  return ;

		if (null == syncInvokeFuture) return ;
		CacheBean cacheBean = new CacheBean();
		cacheBean.setValue(correlationId);
		if(timeout==-1){//timeout=-1 不过期
			cacheBean.setExpire(-1);
		}else{
			cacheBean.setExpire(timeout+5000);
		}
		cacheBean.setFuture(syncInvokeFuture);
		cacheBean.setCacheKey(PTEQUERY_OKCALL);
		BeanRepository.newInstance(PTEQUERYOK,"MEM", 1).put(correlationId, cacheBean);
	}

	public static InvokeFuture getOkSync(String correlationId) {
		if (StringUtils.isBlank(correlationId))
			return null;
		CacheBean cacheBean = (CacheBean) BeanRepository.newInstance(PTEQUERYOK,"MEM", 1)
				.remove(correlationId);
		return cacheBean != null ? cacheBean.getFuture() : null;
	}

	public static InvokeFuture getSync(String correlationId) {
		if (StringUtils.isBlank(correlationId))
			return null;
		CacheBean cacheBean = (CacheBean) BeanRepository.newInstance(PTEQUERY,"MEM", 1)
				.remove(correlationId);
		return cacheBean != null ? cacheBean.getFuture() : null;
	}
	public boolean isSynFlag() {
		return synFlag;
	}

	public void setSynFlag(boolean synFlag) {
		this.synFlag = synFlag;
	}


	// 超时时间
	private long timeout = 0L;

	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public static void call(String correlationId, String obj){
		if (StringUtils.isBlank(correlationId)){
			logger.error(sys_code+".call", "correlationId is null");
			return ;
		}
		//缓存响应结果，保留两天
		SupDisUtil.set(PTEQUERY_CALL+"-"+correlationId, obj, 86400*2);
		InvokeFuture invokeFuture = getSync(correlationId);
		if (null != invokeFuture) {
			invokeFuture.setDone(obj);
		}

	}

	public static void okCall(String correlationId, String obj){
		if (StringUtils.isBlank(correlationId)){
			logger.error(sys_code+".call", "correlationId is null");
			return ;
		}
		//缓存响应结果，保留两天
		SupDisUtil.set(PTEQUERY_OKCALL+"-"+correlationId, obj, 86400*2);
		InvokeFuture invokeFuture = getOkSync(correlationId);
		if (null != invokeFuture) {
			invokeFuture.setDone(obj);
		}

	}

	
}
