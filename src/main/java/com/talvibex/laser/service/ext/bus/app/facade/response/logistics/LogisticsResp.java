/*
 * Wraps one logistics response as a SysHeadRespVo header plus a BodyRespVo body; both stay null
 * until set, and the setters accept null.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.logistics;

public class LogisticsResp {
    private SysHeadRespVo sysHead;
    private BodyRespVo body;

    public SysHeadRespVo getSysHead() {
        return sysHead;
    }

    public void setSysHead(SysHeadRespVo sysHead) {
        this.sysHead = sysHead;
    }

    public BodyRespVo getBody() {
        return body;
    }

    public void setBody(BodyRespVo body) {
        this.body = body;
    }

}
