/*
 * Carries the header fields of a logistics request: the service identifier, the caller
 * identifiers, a sequence number and the time the request was built. Only the service identifier
 * starts with a value. The other fields stay null until they are set.
 */
package com.talvibex.laser.service.ext.bus.app.facade.request.logistics;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class SysHeadReqVo extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 接口标识 */
    private String serviceId = "0107300104";

    /**
     * 请求方ID
     * <p>
     * 调用方第三方标识ID，唯一标识调用方系统
     * </p>
     * <p>
     * 例如：系统统一网关访问的APPID
     * </p>
     */
    private String consumerId;

    /**
     * 原请求方ID
     * <p>
     * 例如：ISMP-queryPlayList
     * </p>
     */
    private String origCnsmrId;

    /**
     * 请求流水号
     * <p>
     * 仅限同一个请求方的CONSUMER_ID+CNSMR_SEQ_NO唯一。
     * </p>
     */
    private String cnsmrSeqNo;

    /** 请求方生成请求时间 */
    private Date applyDateTime;


    public String getServiceId() {
        return this.serviceId;
    }

    /**
     * Replaces the preset service identifier; without this call every header carries the default
     * value.
     */
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getConsumerId() {
        return this.consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public String getOrigCnsmrId() {
        return this.origCnsmrId;
    }

    public void setOrigCnsmrId(String origCnsmrId) {
        this.origCnsmrId = origCnsmrId;
    }

    public String getCnsmrSeqNo() {
        return this.cnsmrSeqNo;
    }

    public void setCnsmrSeqNo(String cnsmrSeqNo) {
        this.cnsmrSeqNo = cnsmrSeqNo;
    }

    public Date getApplyDateTime() {
        return this.applyDateTime;
    }

    /**
     * Stores the given Date object itself rather than a copy, so later changes made to it by the
     * caller show up in this header.
     */
    public void setApplyDateTime(Date applyDateTime) {
        this.applyDateTime = applyDateTime;
    }
}
