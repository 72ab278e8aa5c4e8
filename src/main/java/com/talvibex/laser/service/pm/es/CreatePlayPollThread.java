package com.talvibex.laser.service.pm.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Consumer thread: takes draw coupon codes from the service queue and runs play creation for each,
 * forever.
 */
public class CreatePlayPollThread extends AbstractEtcInfoThread {
    /**
     * System code tag used for log entries of this thread.
     */
    public static final String SYS_CODE = "CreatePlayPollThread.SendPollThread";
    private CreatePlayService createPlayService;
    
    public CreatePlayPollThread(CreatePlayService createPlayService) {
        this.createPlayService = createPlayService;
    }
    
    @Override
    public void run() {
        // Declared outside the loop so the catch block can still see the code that failed.
        String drawCouponCode=null;
        while (true) {
            drawCouponCode = null;
            try {
                // A null result is skipped, so the loop simply polls again.
                drawCouponCode = createPlayService.takeQueue();
                if (null != drawCouponCode) {
                	createPlayService.doStart(drawCouponCode);
                }
            } catch (Exception e) {
                // The loop never exits; a failure is logged and the next code is taken.
                this.logger.error(SYS_CODE, e);
                // The failed code goes to the error queue instead of being dropped; if the failure
                // came before a code was taken this iteration, nothing is re-queued.
                if (null != drawCouponCode) {
                	createPlayService.putErrorQueue(drawCouponCode);
                }
            }
        }
    }
}
