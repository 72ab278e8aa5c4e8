/*
 * Pairs each reply with the caller waiting for it, keyed by correlation id, through two stores.
 * putSync keeps a caller's future in the local PRODUCER_CALL store; call takes it out again and
 * completes it with the reply. putSyncCall keeps the call domain and timeout in the distributed
 * PRODUCER_SYNCCALL store; syncApiCall reads that entry, rebuilds a future from it and completes
 * that future. The put must come before its reply, because a reply with an unknown id is only
 * logged as a warning and then dropped. The instance fields are not read by any of the static
 * methods.
 */
package com.talvibex.laser.service.adapter.mq;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.sync.SyncApiFuture;
import com.talvibex.laser.service.esb.core.sync.SyncInvokeFuture;
import com.talvibex.laser.service.suppercore.cache.repository.BeanRepository;
import com.talvibex.laser.service.suppercore.cache.repository.CacheBean;
import com.talvibex.laser.service.suppercore.cache.repository.DisCacheBean;
import com.talvibex.laser.service.suppercore.cache.repository.InvokeFuture;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.supper.SupperCallDomain;
import com.talvibex.laser.service.tool.util.StringUtils;

public class ProducerCall {

	/**  同步调用回调的缓存key*/
	public final static String PRODUCER_CALL="PRODUCERCALL";
	/**  分布式同步调用的缓存key*/
	public final static String PRODUCER_SYNCCALL="PRODUCERSYNCCALL";
	
	/**  默认时间，加在超时时间上作为缓存过期时间*/
	public final static long DEFAULT_TIME=5000;
	
    protected final static OpenLogUtil logger = new OpenLogUtil(ProducerCall.class);

    /**
     * 应用代码
     */
    private static final String sys_code = "amq.ADAPTER.MQ.call";

    /**
     * 是否同步方法
     */

    private boolean synFlag = false;

    /**
     * 关联id
     */
    private String correlationId;

    /**
     * 超时时间
     */
    private long timeout = 0;
	
    /**
     * 同步调用
     * @param correlationId
     * @param syncInvokeFuture
     * @param exp
     */
    public static void putSync(String correlationId, SyncInvokeFuture syncInvokeFuture, long exp) {
        // A blank id or a null future is ignored without a log entry, so nothing is stored and a
        // later call for that id finds nothing.
        if(StringUtils.isBlank(correlationId) || null == syncInvokeFuture) {
            return;
        }
        CacheBean bean=new CacheBean();
        bean.setValue(correlationId);
        // An exp of -1 is passed through as-is rather than becoming 4999; any other value gets
        // DEFAULT_TIME added, so exp 3000 gives an expiry of 8000.
        if(exp==-1) {
            bean.setExpire(-1);
        }else {
            bean.setExpire(exp+DEFAULT_TIME);
        }
        bean.setFuture(syncInvokeFuture);
        BeanRepository.newInstance(PRODUCER_CALL).put(correlationId, bean);
    }
    /**
     * 方法描述: 分布式同步调用，存入分布式缓存
     * 
     * @param
     **/
    public static void putSyncCall(String correlationId, SupperCallDomain callDomain, long exp) {
        if(StringUtils.isBlank(correlationId) || null == callDomain) {
            return;
        }
        DisCacheBean bean=new DisCacheBean();
        bean.setValue(correlationId);
        if(exp==-1) {
            bean.setExpire(-1);
        }else {
            bean.setExpire(exp+DEFAULT_TIME);
        }
        // The raw timeout is stored without DEFAULT_TIME, so the rebuilt future waits as long as
        // the caller asked and the entry outlives it by 5000.
        bean.setTimeout(exp);
        bean.setCallDomain(callDomain);
        bean.setCorrelationId(correlationId);
        bean.setMapkey(PRODUCER_SYNCCALL);
        // getSyncCall uses the same three arguments, so both methods reach the same store.
        BeanRepository.newInstance(PRODUCER_SYNCCALL,"DIS",PRODUCER_SYNCCALL).put(correlationId, bean);
    }
    
    public static InvokeFuture getSyncCall(String correlationId) {
        if(StringUtils.isBlank(correlationId)) {
            return null;
        }
        // This is a read only, unlike getSync, so the entry stays and every lookup for this id
        // finds it again.
        DisCacheBean bean=(DisCacheBean) BeanRepository.newInstance(PRODUCER_SYNCCALL,"DIS",PRODUCER_SYNCCALL).get(correlationId);
        return getFuture(bean, correlationId);
    }
    
    private static InvokeFuture getFuture(DisCacheBean bean,String correlationId) {
        if(null == bean) {
            return null;
        }
        // A new future is built on each lookup from the stored call domain, timeout, id and map
        // key, instead of one shared object.
        SyncApiFuture syncApiFuture = new SyncApiFuture(bean.getCallDomain(), bean.getTimeout(),correlationId,bean.getMapkey());
        return syncApiFuture;
        
    }
    /**
     * 方法描述: 取出并移除同步调用的回调
     * 
     * @param
     **/
    public static InvokeFuture getSync(String correlationId) {
        if(StringUtils.isBlank(correlationId)) {
            return null;
        }
        // The entry is removed as it is read, so a second reply with the same id finds nothing and
        // is logged as a warning in call.
        CacheBean bean=(CacheBean) BeanRepository.newInstance(PRODUCER_CALL).remove(correlationId);
        return bean!=null ? bean.getFuture():null;
    }
    
    public static void syncApiCall(String correlationId, com.talvibex.laser.service.suppercore.core.OutMessage outMessage) {
        if(StringUtils.isBlank(correlationId)) {
            logger.error(sys_code+".syncApiCall","correlationId is null");
            return;
        }
        InvokeFuture syncInvokeFuture = getSyncCall(correlationId);
        if(null == syncInvokeFuture) {
            logger.warn(sys_code+".syncApiCall","correlationId:"+correlationId+" null");
            return;
        }
        // A null reply is replaced by an error OutMessage, so setDone is never handed null.
        if(null == outMessage) {
            outMessage = new com.talvibex.laser.service.suppercore.core.OutMessage(sys_code+".syncApiCall.null","回调异常");
        }
        syncInvokeFuture.setDone(outMessage);
    }
    
    public static void call(String correlationId, com.talvibex.laser.service.suppercore.core.OutMessage outMessage) {
        if(StringUtils.isBlank(correlationId)) {
            logger.error(sys_code+".call","correlationId is null");
            return;
        }
        InvokeFuture syncInvokeFuture = getSync(correlationId);
        if(null == syncInvokeFuture) {
            logger.warn(sys_code+".call","correlationId:"+correlationId+" null");
            return;
        }
        // Same null substitution as syncApiCall, but with its own error code.
        if(null == outMessage) {
            outMessage = new com.talvibex.laser.service.suppercore.core.OutMessage(sys_code+".null","回调异常");
        }
        syncInvokeFuture.setDone(outMessage);
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public boolean isSynFlag() {
        return synFlag;
    }

    public void setSynFlag(boolean synFlag) {
        this.synFlag = synFlag;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
