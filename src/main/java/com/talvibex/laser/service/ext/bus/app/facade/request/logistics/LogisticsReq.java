/*
 * Wraps a logistics request as a system header plus a body, each null until its setter is called.
 */
package com.talvibex.laser.service.ext.bus.app.facade.request.logistics;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class LogisticsReq extends BaseDomain implements Serializable {

    /**
     * Fixed at 1 so serialized forms stay compatible; changing it stops older serialized requests
     * from deserializing.
     */
    private static final long serialVersionUID = 1L;

    private SysHeadReqVo sysHead;

    private BodyReqVo body;

    public SysHeadReqVo getSysHead() {
        return sysHead;
    }

    public void setSysHead(SysHeadReqVo sysHead) {
        this.sysHead = sysHead;
    }

    public BodyReqVo getBody() {
        return body;
    }

    public void setBody(BodyReqVo body) {
        this.body = body;
    }
}
