/*
 * Holds the header of a logistics response: service and consumer identifiers, sequence numbers,
 * response time, and return code and message. The fields are plain, and each getter and setter
 * passes values through unchanged, null included.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.logistics;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class SysHeadRespVo extends BaseDomain implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after fields are added or reordered;
     * without it, the runtime computes an identifier from the class shape, and that identifier
     * changes with such edits.
     */
    private static final long serialVersionUID = 1L;
    private String serviceId;
    private String consumerId;
    private String origCnsmrId;
    private String cnsmrSeqNo;
    /**
     * The getter and setter hand the same mutable Date instance in and out, so mutating it outside
     * also changes this header.
     */
    private Date respDateTime;// 响应日期时间
    private String returnCode;// 返回码
    private String returnMsg;// 返回信息、错误说明、错误信息
    private String servSeqNo;

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public Date getRespDateTime() {
        return respDateTime;
    }

    public void setRespDateTime(Date respDateTime) {
        this.respDateTime = respDateTime;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getServSeqNo() {
        return servSeqNo;
    }

    public void setServSeqNo(String servSeqNo) {
        this.servSeqNo = servSeqNo;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getOrigCnsmrId() {
        return origCnsmrId;
    }

    public void setOrigCnsmrId(String origCnsmrId) {
        this.origCnsmrId = origCnsmrId;
    }

    public String getCnsmrSeqNo() {
        return cnsmrSeqNo;
    }

    public void setCnsmrSeqNo(String cnsmrSeqNo) {
        this.cnsmrSeqNo = cnsmrSeqNo;
    }


}
