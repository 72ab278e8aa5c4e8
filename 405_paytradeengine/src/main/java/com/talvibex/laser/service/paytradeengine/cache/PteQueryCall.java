/*
 * Pairs asynchronous query replies with waiting callers through two in-memory registries keyed by
 * correlation id, one for plain calls and one for the "OK" variant. A caller registers a
 * SyncTradeFuture with putSync or putOkSync and then waits on it. When the reply arrives, call or
 * okCall first writes the payload to the distributed cache, then removes the future from its
 * registry and completes it. putSync must run before call, otherwise the reply finds no future and
 * is kept only in the distributed cache. Removal on lookup means each registration is completed at
 * most once.
 */
package com.talvibex.laser.service.paytradeengine.cache;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.cache.repository.BeanRepository;
import com.talvibex.laser.service.suppercore.cache.repository.CacheBean;
import com.talvibex.laser.service.suppercore.cache.repository.InvokeFuture;
import com.talvibex.laser.service.tool.util.StringUtils;

public class PteQueryCall  {

	private  static final String sys_code = "pte.call";
	
    protected static final OpenLogUtil logger = new OpenLogUtil(PteQueryCall.class);

    
    /**
     * dis前缀
     */
    public static final String PTEQUERY="PTEQUERY";
    public static final String PTEQUERYOK="PTEQUERYOK";
    
    
    /**
     * 缓存对象
     */
    public static final String PTEQUERY_CALL="PTEQUERY_CALL";
    /**
     * 缓存对象完成的
     */
    public static final String PTEQUERY_OKCALL="PTEQUERY_OKCALL";
    
    public static final long DEFAULT_TIME=10000l;

    private String correlationId;
	public String getCorrelationId() {
		return correlationId;
	}
	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	/**
	 * A blank id or a null future returns without registering anything. The expiry is timeout plus
	 * 5000, so 30000 becomes 35000, while -1 is passed through unchanged rather than becoming
	 * 4999.
	 */
	public static void putSync(String correlationId,SyncTradeFuture  syncInvokeFuture,long timeout){
		
		if(StringUtils.isBlank(correlationId) || null == syncInvokeFuture){
			return;
		}
		
		CacheBean bean=new CacheBean();
		bean.setValue(correlationId);
		if(timeout==-1)
		{
			bean.setExpire(-1);
		}
		else{
		bean.setExpire(timeout+5000l);}
		bean.setFuture(syncInvokeFuture);
		bean.setCacheKey(PTEQUERY_CALL);
		// Stored under PTEQUERY with the "MEM" type, the same repository getSync removes from.
		BeanRepository.newInstance(PTEQUERY,"MEM","1").put(correlationId, bean);
	
	}

	/**
	 * Follows the same rules as putSync, but the entry lives in the PTEQUERYOK repository, so only
	 * getOkSync and okCall can reach it.
	 */
	public static void putOkSync(String correlationId,SyncTradeFuture  syncInvokeFuture,long timeout){
		
		if(StringUtils.isBlank(correlationId) || null == syncInvokeFuture){
			return;
		}
		
		CacheBean bean=new CacheBean();
		bean.setValue(correlationId);
		if(timeout==-1)
		{
			bean.setExpire(-1);
		}
		else{
		bean.setExpire(timeout+5000l);}
		bean.setFuture(syncInvokeFuture);
		bean.setCacheKey(PTEQUERY_OKCALL);
		BeanRepository.newInstance(PTEQUERYOK,"MEM","1").put(correlationId, bean);
	
	}
	
	
	 public static InvokeFuture getOkSync(String correlationId){

			if(StringUtils.isBlank(correlationId)){
				return null;
			}
	        // remove rather than get, so a second lookup with the same id returns null.
	        CacheBean bean = (CacheBean) BeanRepository.newInstance(PTEQUERYOK,"MEM","1").remove(correlationId);
	        return null != bean ? bean.getFuture() : null;
	
	    }
	 
	 /**
	  * Takes the future out of the PTEQUERY repository that putSync filled. A blank or unknown id,
	  * or a repeated lookup, yields null.
	  */
	 public static InvokeFuture getSync(String correlationId){

			if(StringUtils.isBlank(correlationId)){
				return null;
			}
	        CacheBean bean = (CacheBean) BeanRepository.newInstance(PTEQUERY,"MEM","1").remove(correlationId);
	        return null != bean ? bean.getFuture() : null;
	
	    }
	    
	    
	    private  boolean synFlag=false;
	    
		public boolean isSynFlag() {
			return synFlag;
		}
		public void setSynFlag(boolean synFlag) {
			this.synFlag = synFlag;
		}

		private  long timeout=0l;
		
		public long getTimeout() {
			return timeout;
		}
		public void setTimeout(long timeout) {
			this.timeout = timeout;
		}

	  public static  void call(String correlationId, String obj) {
	    	if (StringUtils.isBlank(correlationId)) {
	            logger.error(sys_code+".call","correlationId is null");
	            return;
	        }
	    	// The key is built per id, for example "PTEQUERY_CALL-abc", and 172800 is passed as
	    	// the third argument. The write happens even when no future is waiting.
	    	SupDisUtil.set(PTEQUERY_CALL+"-"+correlationId, obj,172800);
	    	InvokeFuture invokeFuture=getSync(correlationId);
	    	if (null != invokeFuture) {
	    		invokeFuture.setDone(obj);
	        }
	    	
	    }
	    
	  public static  void okCall(String correlationId, String obj) {
	    	if (StringUtils.isBlank(correlationId)) {
	            logger.error(sys_code+".call","correlationId is null");
	            return;
	        }
	    	// Unlike call, all OK replies go into one map, PTEQUERY_OKCALL, with the correlation
	    	// id as the field. Blank ids are logged under the same ".call" tag that call uses.
	    	SupDisUtil.setMap(PTEQUERY_OKCALL, correlationId, obj);
	    	InvokeFuture invokeFuture=getOkSync(correlationId);
	    	if (null != invokeFuture) {
	    		invokeFuture.setDone(obj);
	        }
	    	
	    }
	  
}
