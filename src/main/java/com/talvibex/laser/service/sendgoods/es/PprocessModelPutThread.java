/*
 * A background task turns a batch of stored process records (SgCflowPprocess) into
 * SgCflowPprocessDomain objects. When a record has no waybill or no flow node, the task fills them
 * in and then queues the record on PprocessService through putQueue, in list order. run wraps off
 * in one try block, so an exception on any record is logged and ends the batch, and later records
 * are not queued.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.sendgoods.domain.SgCflowNodeReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgCflowPprocessDomain;
import com.talvibex.laser.service.sendgoods.model.SgCflowPprocess;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsService;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 类描述：运单模块数据查询，放入
 *
 */
public class PprocessModelPutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "sg.PprocessModelPutThread";

    private PprocessService pprocessService;

    private SgSendgoodsService sgSendgoodsService;

    private List<SgCflowPprocess> pprocessList;

    public PprocessModelPutThread(PprocessService pprocessService, SgSendgoodsService sgSendgoodsService, List<SgCflowPprocess> pprocessList) {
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


    public void off(List<SgCflowPprocess> pprocessList) {

        if (null == pprocessList || pprocessList.isEmpty()) return;

        Map<String, Object> map = new HashMap<>();
        for(SgCflowPprocess sgCflowPprocess : pprocessList){
            SgCflowPprocessDomain sgCflowPprocessDomain=make(sgCflowPprocess);


            // The waybill is loaded by tenant and waybill code only when the property copy did not
            // already supply one.
            if(null == sgCflowPprocessDomain.getSgSendgoodsDomain()){
                map.put("sendgoodsCode",sgCflowPprocessDomain.getSendgoodsCode());
                map.put("tenantCode", sgCflowPprocessDomain.getTenantCode());
                sgCflowPprocessDomain.setSgSendgoodsDomain(sgSendgoodsService.getSendgoodsByCode(sgCflowPprocessDomain.getTenantCode(),sgCflowPprocessDomain.getSendgoodsCode()));
            }

            if(null == sgCflowPprocessDomain.getSgCflowNodeReDomain()) {
                // The node is looked up in the "sgProtCflowNode" cache map under node code plus
                // tenant code, then under the node code with the fixed suffix "00000000". Example:
                // node N1 and tenant T9 try "N1-T9" first, then "N1-00000000". If both lookups
                // miss, the record is queued without a node.
                SgCflowNodeReDomain ocCflowNodeReDomain = (SgCflowNodeReDomain) DisUtil.getMapJson("sgProtCflowNode", sgCflowPprocessDomain.getCflowNodeCode() + "-" + sgCflowPprocessDomain.getTenantCode(), SgCflowNodeReDomain.class);
                if (ocCflowNodeReDomain == null) {
                    ocCflowNodeReDomain = (SgCflowNodeReDomain) DisUtil.getMapJson("sgProtCflowNode", sgCflowPprocessDomain.getCflowNodeCode() + "-" + "00000000", SgCflowNodeReDomain.class);
                }
                if (null != ocCflowNodeReDomain){
                    sgCflowPprocessDomain.setSgCflowNodeReDomain(ocCflowNodeReDomain);
                }
            }

            pprocessService.putQueue(sgCflowPprocessDomain);

        }


    }

    private SgCflowPprocessDomain make(SgCflowPprocess sgCflowPprocess){

        if(null == sgCflowPprocess)return null;

        SgCflowPprocessDomain sgCflowPprocessDomain=new SgCflowPprocessDomain();

        try {
            // A failed copy is only logged; the partly filled domain is still returned and then
            // queued.
            BeanUtils.copyAllPropertys(sgCflowPprocessDomain,sgCflowPprocess);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".make.e",e);
        }

        return sgCflowPprocessDomain;
    }


}
