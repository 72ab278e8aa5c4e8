/*
 * Records a pending synchronous call in the distributed cache under the CM-BANK-NO map, keyed by
 * correlation id, so the payment sequence number can be found by that id. Instances also carry a
 * correlation id, a sync flag and a timeout as plain bean state.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.suppercore.cache.repository.BeanRepository;
import com.talvibex.laser.service.suppercore.cache.repository.DisCacheBean;
import com.talvibex.laser.service.tool.util.StringUtils;

public class BankCallNo {

    protected static final OpenLogUtil logger = new OpenLogUtil(BankCallNo.class);
    public static final String PRODUCER_SYNCCALL = "CM-BANK-NO";
    public static final long DEFAULT_TIME = 5000;// 默认超时时间
    private boolean synFlag = false;
    private String correlationId;

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    /**
     * Does nothing when the correlation id is blank or the sequence number is null. A timeout of
     * -1 means the entry never expires; any other value expires after timeout plus DEFAULT_TIME,
     * so a timeout of 3000 gives 8000.
     */
    public static void putSyncCall(String correlationId, String paymentSeqno, long timeout) {
        if (StringUtils.isBlank(correlationId) || null == paymentSeqno) {
            return;
        }
        DisCacheBean cacheBean = new DisCacheBean();
        cacheBean.setValue(correlationId);
        if (timeout == -1) {
            cacheBean.setExpire(-1);// 永不过期
        } else {
            cacheBean.setExpire(timeout + DEFAULT_TIME);// 超时时间＋默认超时时间
        }
        cacheBean.setTimeout(timeout);
        // This second setValue replaces the correlation id set earlier, so the cached value is the
        // payment sequence number, and the correlation id is kept in its own field.
        cacheBean.setValue(paymentSeqno);
        cacheBean.setCorrelationId(correlationId);
        cacheBean.setMapkey(PRODUCER_SYNCCALL);
        // 存入缓存
        BeanRepository.newInstance(PRODUCER_SYNCCALL, "DIS", PRODUCER_SYNCCALL).put(correlationId, cacheBean);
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
}
