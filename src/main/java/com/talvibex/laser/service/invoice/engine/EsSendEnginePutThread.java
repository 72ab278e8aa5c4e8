/*
 * When run, feeds the InvChannelsendlist entries given at construction into EsSendEngineService's
 * queue, from which EsSendEnginePollThread takes them.
 */
package com.talvibex.laser.service.invoice.engine;

import com.talvibex.laser.service.invoice.model.InvChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Put thread of the invoice-send list entries (InvChannelsendlist) queue (EsSendEngineService), as the financial-voucher send threads do.
 */
public class EsSendEnginePutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "inv.EsSendEnginePutThread";
    private EsSendEngineService esSendEngineService;
    private List<InvChannelsendlist> fvSendgoodsDatalist;

    public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<InvChannelsendlist> fvSendgoodsDatalist) {
        this.esSendEngineService = esSendEngineService;
        this.fvSendgoodsDatalist = fvSendgoodsDatalist;
    }

    @Override
    public void run() {
        try {
            // Any exception from off is only logged, and the thread then ends without retrying.
            off(fvSendgoodsDatalist);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    /**
     *         描述： 入队列线程方法 ()
     * 
     */

    public void off(List<InvChannelsendlist> fvSendgoodsDatalist) {
        // A null or empty list enqueues nothing.
        if (null == fvSendgoodsDatalist || fvSendgoodsDatalist.isEmpty()) {
            return;
        }
        // Entries go in in list order, and putQueue has no per-entry catch here, so one failure
        // skips every later entry: a failure on the second of five leaves the last three unqueued.
        for (InvChannelsendlist resChannelsendlist : fvSendgoodsDatalist) {
            esSendEngineService.putQueue(resChannelsendlist);
        }
    }

}
