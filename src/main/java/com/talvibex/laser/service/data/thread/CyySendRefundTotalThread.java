/*
 * Pushes a refund into the order totals off the caller's thread: for each refunded goods line it
 * builds a parameter map from the refund's contract bill code, tenant code and that line's SKU
 * number, logs it, and passes it to updateOrderTotalCyy.
 */
package com.talvibex.laser.service.data.thread;

import com.talvibex.laser.service.data.domain.OcRefundDomain;
import com.talvibex.laser.service.data.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.data.service.DaOrderTotalService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CyySendRefundTotalThread implements Runnable {

    private final SupperLogUtil logger = new SupperLogUtil(getClass());
    private final DaOrderTotalService orderTotalService;
    private final OcRefundDomain ocRefundDomain;


    public CyySendRefundTotalThread(DaOrderTotalService orderTotalService, OcRefundDomain ocRefundDomain) {
        this.orderTotalService = orderTotalService;
        this.ocRefundDomain = ocRefundDomain;
    }

    @Override
    public void run() {
        // One update call per goods line, so a refund with three lines makes three calls; a null
        // list throws here and stops the thread.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            Map<String, Object> param = new HashMap<>();
            param.put("channelClearSeqno", ocRefundDomain.getContractBillcode());//订单合同编号
            param.put("tenantCode", ocRefundDomain.getTenantCode());
            param.put("skuShowno", ocRefundGoodsDomain.getSkuNo());
            param.put("dataOcstate", -1);
            // Stamped fresh each pass, so lines in one refund can differ.
            param.put("orderTotalDate1", new Date());
            logger.error("----退款--报表修改数据-----", JsonUtil.buildNormalBinder().toJson(param));
            orderTotalService.updateOrderTotalCyy(param);
        }
    }


    /**
     * Each call starts a new thread that does not return its result to the caller.
     */
    public void start() {
        new Thread(this).start();
    }
}
