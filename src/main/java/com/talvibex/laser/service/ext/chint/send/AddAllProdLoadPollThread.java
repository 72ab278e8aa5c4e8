/*
 * Poll-side worker for the all-product load that keeps the AddAllProdLoadService it is given and
 * takes all of its run behaviour from AbstractEtcInfoThread.
 */
package com.talvibex.laser.service.ext.chint.send;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class AddAllProdLoadPollThread extends AbstractEtcInfoThread{

    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

    private AddAllProdLoadService addAllProdLoadService;
    public AddAllProdLoadPollThread(AddAllProdLoadService addAllProdLoadService) {
        this.addAllProdLoadService = addAllProdLoadService;
    }

}
