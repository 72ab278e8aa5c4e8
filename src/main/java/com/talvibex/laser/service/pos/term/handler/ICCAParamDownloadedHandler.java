package com.talvibex.laser.service.pos.term.handler;

/**
 * ic卡参数下载结束
 *
 */
public class ICCAParamDownloadedHandler extends TermMngHandler {

    @Override
    public void execute() throws Exception {
        // Neither branch does anything, so the message goes back without changes.
        String fldReserved = mngMsg.getFldReserved().substring(8,11);
        if ("371".equals(fldReserved)) {
            //下载ic ca Key set完成
        }else if ("381".equals(fldReserved)) {
            //下载ic ca Key完成
        }
    }
}
