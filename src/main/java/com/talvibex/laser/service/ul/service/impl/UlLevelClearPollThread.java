/*
 * Runs an endless worker loop that takes level clears from the supplied LevelClearService and
 * processes each one with doStart. Any exception is logged and does not end the loop. When
 * processing fails, the clear held in ulLevelClear is moved to the service's error queue.
 */
package com.talvibex.laser.service.ul.service.impl;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.ul.model.UlLevelClear;

public class UlLevelClearPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "ul.UlLevelClearPollThread";
    private LevelClearService levelClearService;

    UlLevelClearPollThread(LevelClearService levelClearService) {
        this.levelClearService = levelClearService;
    }

    public void run() {
        logger.info(SYS_CODE + ".run", "start");
        UlLevelClear ulLevelClear=null;
        while (true) {
            try {
                ulLevelClear = (UlLevelClear) levelClearService.takeQueue();
                // A null result means nothing was taken, and the loop simply tries again.
                if (null != ulLevelClear) {
                    levelClearService.doStart(ulLevelClear);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE , e);
                if(null!=ulLevelClear){
                    levelClearService.putErrorQueue(ulLevelClear);
                }
            }
        }
    }

}
