/*
 * Rewrites the reserved field's code at positions 8 to 11 to 207 and stamps the message with the
 * platform's current local time and date.
 */
package com.talvibex.laser.service.pos.term.handler;

import com.talvibex.laser.service.tool.util.DateUtil;

/**
 * 批结上送
 *
 */
public class BatchSettleStateUploadHandler extends TermMngHandler {

    @Override
    public void execute() throws Exception {
        //将60域网络管理信息码置为207
        mngMsg.setFldReserved(replaceStr(mngMsg.getFldReserved(), 8, 11, "207"));
        //更新为平台当前时间
        mngMsg.setTimeLocalTrans(DateUtil.getDateStr("HHmmss"));
        mngMsg.setDateLocalTrans(DateUtil.getDateStr("MMdd"));
    }
}
