/*
 * Holds the state of one MQ client connection as returned by a query: identity, remote address,
 * several status flags, the dispatch queue size, and its consumers and producers, each described
 * as a map of string attributes. It is a mutable bean with no logic, serializable and built on
 * BaseDomain.
 */
package com.talvibex.laser.service.esb.mq.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ConnetMqQueryBean extends BaseDomain implements Serializable {
    /**
     * Fixed so that a serialized instance can still be read by another build, as long as the
     * fields agree.
     */
    private static final long serialVersionUID = 3584465931284541823L;

    private String clientid;
    /**远程地址*/
    private String RemoteAddress;
    /**会话是否缓慢*/
    private boolean isSlow;
    /**会话是否被阻塞*/
    private boolean isBlocked;
    /**连接状态true:连接上；false:没有连接*/
    private boolean isConnected;
    /**活动状态true:活动；false:非活动*/
    private boolean isActive;
    /**排队信息*/
    private int dispatchQueueSize;

    /**
     * Each consumer is one map of string pairs; this class sets no rule on which keys appear.
     */
    private List<Map<String,String>> consumersList;
    private List<Map<String,String>> producersList;
    

    public String getClientid() {
        return clientid;
    }
    public void setClientid(String clientid) {
        this.clientid = clientid;
    }
    /**
     * The field is spelled RemoteAddress, but bean tools that go by these accessors see the
     * property as remoteAddress.
     */
    public String getRemoteAddress() {
        return RemoteAddress;
    }
    public void setRemoteAddress(String remoteAddress) {
        RemoteAddress = remoteAddress;
    }
    
    /**
     * The boolean fields named isX get accessors isX and setX, so introspection exposes the
     * properties slow, blocked, connected and active, not isSlow and the like.
     */
    public boolean isSlow() {
        return isSlow;
    }
    public void setSlow(boolean isSlow) {
        this.isSlow = isSlow;
    }
    public boolean isBlocked() {
        return isBlocked;
    }
    public void setBlocked(boolean isBlocked) {
        this.isBlocked = isBlocked;
    }
    public boolean isConnected() {
        return isConnected;
    }
    public void setConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }
    public boolean isActive() {
        return isActive;
    }
    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }
    public int getDispatchQueueSize() {
        return dispatchQueueSize;
    }
    public void setDispatchQueueSize(int dispatchQueueSize) {
        this.dispatchQueueSize = dispatchQueueSize;
    }
    /**
     * Returns the stored list itself, so a caller's changes to it are seen by this bean.
     */
    public List<Map<String, String>> getConsumersList() {
        return consumersList;
    }
    public void setConsumersList(List<Map<String, String>> consumersList) {
        this.consumersList = consumersList;
    }
    public List<Map<String, String>> getProducersList() {
        return producersList;
    }
    public void setProducersList(List<Map<String, String>> producersList) {
        this.producersList = producersList;
    }
    
    
}
