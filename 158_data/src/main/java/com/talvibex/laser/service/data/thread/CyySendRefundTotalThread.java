/*
 * Runs on its own thread to report a refund to the order-total statistics. It builds a parameter
 * map from the refund's contract bill code, its tenant and the SKU of its first goods line, adds a
 * dataOcstate of -1 and the current time, logs the map as JSON and passes it to
 * updateOrderTotalCyy.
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
    private final DaOrderTotalService orderTotalService;
    private final OcRefundDomain ocRefundDomain;
    private final SupperLogUtil logger = new SupperLogUtil(getClass());

    public CyySendRefundTotalThread(DaOrderTotalService orderTotalService, OcRefundDomain ocRefundDomain) {
        this.orderTotalService = orderTotalService;
        this.ocRefundDomain = ocRefundDomain;
    }

    @Override
    public void run() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("channelClearSeqno", this.ocRefundDomain.getContractBillcode());
        params.put("tenantCode", this.ocRefundDomain.getTenantCode());
        // Only the first refund goods line supplies the SKU, so the list must hold at least one
        // entry; any further lines do not affect the update.
        params.put("skuShowno", ((OcRefundGoodsDomain) this.ocRefundDomain.getOcRefundGoodsDomainList().get(0)).getSkuNo());
        // The -1 is passed through unchanged; its meaning lies in updateOrderTotalCyy.
        params.put("dataOcstate", -1);
        params.put("orderTotalDate1", new Date());
        logger.error("----退款--报表修改数据-----", JsonUtil.buildNormalBinder().toJson(params));
        orderTotalService.updateOrderTotalCyy(params);
    }

    /**
     * Each call starts a new thread. Calling run directly would do the update on the caller's
     * thread instead.
     */
    public void start() {
        new Thread(this).start();
    }

}
