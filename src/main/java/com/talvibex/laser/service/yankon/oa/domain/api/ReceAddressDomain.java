/*
 * Groups one main customer's receiving addresses under its customer, organization and channel
 * codes, with each address held as a ReceInfoDomain in the receInfo list.
 */
package com.talvibex.laser.service.yankon.oa.domain.api;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * @描述客户收货地址传入实体
 */
public class ReceAddressDomain extends BaseDomain implements Serializable {

    /**    
     * 主客户代码
     */
    private String custCode;

    /**    
     * 组织代码
     */
    private String orgCode;

    /**    
     * 频道代码
     */
    private String channelCode;

    /**    
     * 收货地址列表
     */
    private List<ReceInfoDomain> receInfo;

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * The list reference is stored and returned as given, so changes a caller makes to it show up
     * in this object. It is null until setReceInfo is called.
     */
    public List<ReceInfoDomain> getReceInfo() {
        return receInfo;
    }

    public void setReceInfo(List<ReceInfoDomain> receInfo) {
        this.receInfo = receInfo;
    }
}
