/*
 * Enriches a batch of process records and puts each one on a PprocessService queue, running on its
 * own thread. run calls off with the list given to the constructor and logs any exception instead
 * of letting it end the thread. For each record, off copies its properties into a new domain
 * object and fills in the refund from OcRefundService when it is absent. It then looks up the flow
 * node through DisUtil.getMapJson and finally calls putQueue.
 */
package com.talvibex.laser.service.contract.refundes;

import com.talvibex.laser.service.contract.domain.OcRecflowNodeReDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowPprocessDomain;
import com.talvibex.laser.service.contract.model.OcRecflowPprocess;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PprocessModelPutThread  extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "oc.CONTRACT.PprocessModelPutThread";
    private PprocessService pprocessService;
    private OcRefundService ocRefundService;
    private List<OcRecflowPprocess> pprocessList;
    /**
     * Stores the list by reference; off reads it only when run executes, so edits made to the list
     * before then are seen.
     */
    public PprocessModelPutThread(PprocessService pprocessService,OcRefundService ocRefundService,List<OcRecflowPprocess> pprocessList){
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
    public void off(List<OcRecflowPprocess> pprocessList) {
        // A null or empty list returns at once without calling either service.
        if (null == pprocessList || pprocessList.isEmpty())
            return;
        OcRecflowPprocessDomain ocRecflowPprocessDomain = null;
        OcRecflowNodeReDomain ocRecflowNodeReDomain = null;
        // One map is reused for every record; both keys are overwritten on each pass, so no value
        // carries over between refund lookups.
        Map<String, Object> map=new HashMap<String, Object>();
        for (OcRecflowPprocess ocRecflowPprocess : pprocessList) {
            ocRecflowPprocessDomain = make(ocRecflowPprocess);
            if(null == ocRecflowPprocessDomain.getOcRefundDomain()){
                map.put("refundCode",ocRecflowPprocessDomain.getRefundCode());
                map.put("tenantCode",ocRecflowPprocessDomain.getTenantCode());
                ocRecflowPprocessDomain.setOcRefundDomain(ocRefundService.getRefundDomainByCode(map));
            }
            if(null == ocRecflowPprocessDomain.getOcRecflowNodeReDomain() ){
                // The cache key is the node code, a dash, then the tenant, e.g. node N1 in tenant
                // T9 gives "N1-T9".
                ocRecflowNodeReDomain = DisUtil.getMapJson("ocProtRecflowNode", ocRecflowPprocessDomain.getRecflowNodeCode()+"-"+ocRecflowPprocessDomain.getTenantCode(),OcRecflowNodeReDomain.class);
                // 租户下取不到时用默认租户的节点
                if(null == ocRecflowNodeReDomain){
                    // Uses the same key layout, with the fixed tenant suffix in place of the
                    // record's tenant.
                    ocRecflowNodeReDomain = DisUtil.getMapJson("ocProtRecflowNode", ocRecflowPprocessDomain.getRecflowNodeCode()+"-"+"00000000",OcRecflowNodeReDomain.class);
                }
                // If neither lookup finds a node, the field stays null and the record is still
                // queued.
                if(null != ocRecflowNodeReDomain){
                    ocRecflowPprocessDomain.setOcRecflowNodeReDomain(ocRecflowNodeReDomain);
                }
            }
            pprocessService.putQueue(ocRecflowPprocessDomain);
        }
    }


    /**
     * Copies matching properties from the model onto a fresh domain object. A copy failure is
     * logged, and the partly filled object is still returned.
     */
    private OcRecflowPprocessDomain make(OcRecflowPprocess ocRecflowPprocess) {
        if (null == ocRecflowPprocess)
            return null;
        OcRecflowPprocessDomain ocRecflowPprocessDomain = new OcRecflowPprocessDomain();
        try {
            BeanUtils.copyAllPropertys(ocRecflowPprocessDomain, ocRecflowPprocess);
        } catch (Exception e) {
            logger.error(SYS_CODE+".make.e", e);
        }
        return ocRecflowPprocessDomain;
    }
}
