/*
 * Puts a batch of process domain objects onto a PprocessService queue from its own thread. It
 * works like PprocessModelPutThread, but the records are already domain objects, so no property
 * copy or flow node lookup happens. run passes the constructor's list to off and logs any
 * exception. off adds the refund from OcRefundService to each record that lacks one, then calls
 * putQueue for it.
 */
package com.talvibex.laser.service.contract.refundes;

import com.talvibex.laser.service.contract.domain.OcRecflowPprocessDomain;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PprocessPutThread  extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "oc.CONTRACT.RefundPutThread";
    private PprocessService pprocessService;
    private OcRefundService ocRefundService;
    private List<OcRecflowPprocessDomain> pprocessList;
    public PprocessPutThread(PprocessService pprocessService,OcRefundService ocRefundService,List<OcRecflowPprocessDomain> pprocessList){
        this.pprocessService = pprocessService;
        this.ocRefundService = ocRefundService;
        this.pprocessList = pprocessList;
    }
    @Override
    public void run() {
        try {
            off(this.pprocessList);
        } catch (Exception e) {
            logger.error(SYS_CODE+".run.e", e);
        }
    }

    public void off(List<OcRecflowPprocessDomain> pprocessList) {
        // Null or empty input ends the call before any service is used.
        if (null == pprocessList || pprocessList.isEmpty())
            return;
        Map<String, Object> map=new HashMap<String, Object>();

        for (OcRecflowPprocessDomain ocRecflowPprocessDomain : pprocessList) {
            // Records that already carry a refund skip the lookup, so the service is asked only
            // for the missing ones.
            if(null == ocRecflowPprocessDomain.getOcRefundDomain()){
                map.put("refundCode",ocRecflowPprocessDomain.getRefundCode());
                map.put("tenantCode",ocRecflowPprocessDomain.getTenantCode());
                ocRecflowPprocessDomain.setOcRefundDomain(ocRefundService.getRefundDomainByCode(map));
            }

            pprocessService.putQueue(ocRecflowPprocessDomain);
        }
    }
}
