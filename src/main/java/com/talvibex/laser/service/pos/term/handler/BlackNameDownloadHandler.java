/*
 * Fills the private data with 161 blanks and its length with 161, and supplies 512 blanks as
 * switching data only when none came in.
 */
package com.talvibex.laser.service.pos.term.handler;

import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * 黑名单下载
 *
 */
public class BlackNameDownloadHandler extends TermMngHandler {

    @Override
    public void execute() throws Exception {
        String blankStr = getBlankStr(161);
        mngMsg.setAddtnlDataPrivate(blankStr);
        mngMsg.setAddtnlDataPrivateLen("161");
        //未带交换数据时填充512位空白
        if (StringUtils.isEmpty(mngMsg.getSwitchingData())) {
            mngMsg.setSwitchingData(getBlankStr(512));
            mngMsg.setSwitchingDataLen("512");
        }
    }
}
