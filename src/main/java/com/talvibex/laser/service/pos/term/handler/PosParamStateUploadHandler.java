/*
 * Replaces the switching data with one fixed constant string on every call, regardless of what the
 * terminal uploaded.
 */
package com.talvibex.laser.service.pos.term.handler;

/**
 * 上送参数下载情况
 *
 */
public class PosParamStateUploadHandler extends TermMngHandler {

    private static final String PARAM_SEND_FIXED_CONTENT = "011021031041051116012991311468888888      1568888888      166880";

    @Override
    public void execute() throws Exception {
        mngMsg.setSwitchingData(PARAM_SEND_FIXED_CONTENT);
    }
}
