/*
 * Always replies with switching data 0, whatever the incoming message holds.
 */
package com.talvibex.laser.service.pos.term.handler;

/**
 * pos是否能接收参数下载 回0接收下载
 *
 */
public class PosParamDownloadHandler extends TermMngHandler {

    @Override
    public void execute() throws Exception {
        mngMsg.setSwitchingData("0");
    }
}
