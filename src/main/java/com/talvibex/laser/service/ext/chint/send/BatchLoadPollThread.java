/*
 * Poll-side worker for batch loading that keeps the BatchLoadService it is given and takes all of
 * its run behaviour from AbstractEtcInfoThread.
 */
package com.talvibex.laser.service.ext.chint.send;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class BatchLoadPollThread extends AbstractEtcInfoThread{

    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

    private BatchLoadService esEngineService;
    public BatchLoadPollThread(BatchLoadService esEngineService) {
        this.esEngineService = esEngineService;
    }

}
