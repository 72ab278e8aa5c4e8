/*
 * A background task fetches a waybill from SgSendgoodsService by tenant and waybill code for each
 * process domain in its list. It attaches that waybill to the domain and queues the domain on
 * PprocessService via putQueue, in list order. Unlike PprocessModelPutThread, it always reloads
 * the waybill, which replaces any waybill already set. Any exception is logged in run and stops
 * the remaining items.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.sendgoods.domain.SgCflowPprocessDomain;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsService;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 类描述：运单工作流程排序
 *
 */
public class PprocessPutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "sg.SendgoodsPutThread";

    private PprocessService pprocessService;

    private SgSendgoodsService sgSendgoodsService;

    private List<SgCflowPprocessDomain> pprocessList;

    public PprocessPutThread(PprocessService pprocessService, SgSendgoodsService sgSendgoodsService, List<SgCflowPprocessDomain> pprocessList) {
        this.pprocessService = pprocessService;
        this.sgSendgoodsService = sgSendgoodsService;
        this.pprocessList = pprocessList;
    }

    public void run() {
        try {
            off(pprocessList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".run.e",e);
        }
    }


    public void off(List<SgCflowPprocessDomain> pprocessList) {

        // A null or empty list ends the task without queuing anything.
        if (null == pprocessList || pprocessList.isEmpty()) return;

        Map<String, Object> map = new HashMap<String, Object>();
        for(SgCflowPprocessDomain sgCflowPprocessDomain : pprocessList){

            map.put("sendgoodsCode",sgCflowPprocessDomain.getSendgoodsCode());
            map.put("tenantCode", sgCflowPprocessDomain.getTenantCode());
            sgCflowPprocessDomain.setSgSendgoodsDomain(sgSendgoodsService.getSendgoodsByCode(sgCflowPprocessDomain.getTenantCode(),sgCflowPprocessDomain.getSendgoodsCode()));

            pprocessService.putQueue(sgCflowPprocessDomain);

        }


    }


}
