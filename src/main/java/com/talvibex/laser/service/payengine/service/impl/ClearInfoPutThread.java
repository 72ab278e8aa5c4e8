/*
 * Turns each clearing info of one page into a PayClearInfoQ queue item. It gathers what the
 * clearing step reads from several sources: the cached payment, the matching order inside it, the
 * participant page for that order and the ETC from the distributed cache map, then puts the item
 * into ClearInfoService's queue. Each info is built and queued on its own, so one failure skips
 * only that info.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.domain.PayClearInfoQ;
import com.talvibex.laser.service.payengine.domain.PePaymentDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentOrderDomain;
import com.talvibex.laser.service.payengine.model.PePaymentParticipant;
import com.talvibex.laser.service.payengine.model.PeProtClearinfo;
import com.talvibex.laser.service.payengine.model.PeProtEtc;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts one page of clearing infos into the clearing queue, each wrapped in its own queue item
 * with what the clearing rules read: the payment, its order and participants, and the ETC.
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
        // A null or empty page ends the thread at once without touching the queue.
        if (null == list || list.isEmpty()) {
            return;
        }
        for (PeProtClearinfo peProtClearinfo : list) {
            try {
                PayClearInfoQ payClearInfoQ = new PayClearInfoQ();
                payClearInfoQ.setPeProtClearinfo(peProtClearinfo);
                // Boolean.TRUE.equals turns a null clearAsync into false, so only an explicit true
                // marks the item async.
                payClearInfoQ.setClearAsync(Boolean.TRUE.equals(peProtClearinfo.getClearAsync()));
                PePaymentDomain pePaymentDomain = service.getPePaymentService()
                        .getPaymentCacheByCode(peProtClearinfo.getPaymentSeqno(), peProtClearinfo.getTenantCode());
                payClearInfoQ.setPePaymentDomain(pePaymentDomain);
                // A missing payment or order list leaves the order domain unset, but the item is
                // still queued.
                if (null != pePaymentDomain && null != pePaymentDomain.getOrderDomainList()) {
                    for (PePaymentOrderDomain pePaymentOrderDomain : pePaymentDomain.getOrderDomainList()) {
                        // The loop does not stop at a match, so if several orders share the seqno
                        // the last one wins; with none, the order stays null.
                        if (null != pePaymentOrderDomain.getPaymentOrderSeqno()
                                && pePaymentOrderDomain.getPaymentOrderSeqno().equals(peProtClearinfo.getPaymentOrderSeqno())) {
                            payClearInfoQ.setPePaymentOrderDomain(pePaymentOrderDomain);
                        }
                    }
                }
                // Participants are queried by order seqno and tenant, not by payment, so they
                // belong to this one order.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("paymentOrderSeqno", peProtClearinfo.getPaymentOrderSeqno());
                map.put("tenantCode", peProtClearinfo.getTenantCode());
                QueryResult<PePaymentParticipant> participants = service.getPePaymentService().queryPaymentParticipantPage(map);
                // A null query result leaves the participant list unset; a result with an empty
                // list is passed on as it is.
                if (null != participants) {
                    payClearInfoQ.setParticipantList(participants.getList());
                }
                PeProtEtc peProtEtc = (PeProtEtc) DisUtil.getMapJson(PeProtEtcServiceImpl.CACHE_KEY_ETC,
                        peProtClearinfo.getProtEtcCode() + "-" + peProtClearinfo.getTenantCode(), PeProtEtc.class);
                if (null == peProtEtc) {
                    // With no tenant entry, the same code is tried with "00000000" as the tenant
                    // part; if that also misses, the item carries a null ETC.
                    peProtEtc = (PeProtEtc) DisUtil.getMapJson(PeProtEtcServiceImpl.CACHE_KEY_ETC,
                            peProtClearinfo.getProtEtcCode() + "-" + "00000000", PeProtEtc.class);
                }
                payClearInfoQ.setPeProtEtc(peProtEtc);
                service.putQueue(payClearInfoQ);
            } catch (Exception e) {
                // The error is only logged and the loop goes on, so this info is never queued; no
                // retry or error queue is used here.
                logger.error(SYS_CODE + ".run.e", e);
            }
        }
    }
}
