package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.payengine.domain.PayClearInfoQ;
import com.talvibex.laser.service.payengine.model.PeProtClearinfo;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Puts one page of clearing infos into the clearing queue, each wrapped in its own queue item.
 */
public class ClearInfoPutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "pe.ClearInfoPutThread";

    private ClearInfoService service;
    private List<PeProtClearinfo> list;

    public ClearInfoPutThread(ClearInfoService service, List<PeProtClearinfo> list) {
        this.service = service;
        this.list = list;
    }

    @Override
    public void run() {
        if (null == list || list.isEmpty()) {
            return;
        }
        for (PeProtClearinfo peProtClearinfo : list) {
            try {
                PayClearInfoQ payClearInfoQ = new PayClearInfoQ();
                payClearInfoQ.setPeProtClearinfo(peProtClearinfo);
                service.putQueue(payClearInfoQ);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".run.e", e);
            }
        }
    }
}
