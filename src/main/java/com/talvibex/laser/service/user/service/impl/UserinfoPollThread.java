/*
 * Consumes user info items from UserinfoService's queue: each non-null item taken is passed to
 * doStart, and a null is skipped. Any exception is logged, and the item is put on the error queue.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.user.model.UmUserinfo;

public class UserinfoPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "um.USER.UserinfoPollThread";

    private UserinfoService userinfoService;

    UserinfoPollThread(UserinfoService userinfoService) {
        this.userinfoService = userinfoService;
    }

    @Override
    public void run() {
        logger.info(SYS_CODE + ".run", "start");

        UmUserinfo umUserinfo = null;
        // There is no exit condition; the thread keeps taking items until the process stops.
        while (true) {
            try {
                umUserinfo = (UmUserinfo) userinfoService.takeQueue();
                if (null == umUserinfo) {
                    continue;
                }
                userinfoService.doStart(umUserinfo);
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != umUserinfo) {
                    userinfoService.putErrorQueue(umUserinfo);
                }
            }
        }
    }

}
