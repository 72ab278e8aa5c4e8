/*
 * Accepts payment requests, routes them into in-memory processing queues, and drives later payment
 * steps by handing the clearing records those steps produce to the clearing service. sendPayment
 * saves a payment and enqueues it, sending type AB to the back queue and every other type to the
 * collection queue. sendFlowNext, sendPaymentNext and sendPaymentBack each call a base-service
 * step that returns PeProtClearinfo records, and pass on any non-empty list through
 * sendProtClearinfoBatch. loadPaymentProcess and loadPaymentProcessafer read records with
 * dataState 0 from the store page by page and put them back on the two queues. Both queue services
 * are static and are created on first use together with their poll threads, so every instance of
 * this class shares them.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.log.performance.OpenPerfLogUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.domain.PePaymentDomain;
import com.talvibex.laser.service.payengine.domain.PeReorderDomain;
import com.talvibex.laser.service.payengine.enumc.PaymentType;
import com.talvibex.laser.service.payengine.model.PePayment;
import com.talvibex.laser.service.payengine.model.PeProtClearinfo;
import com.talvibex.laser.service.payengine.service.PePayClearService;
import com.talvibex.laser.service.payengine.service.PePayEngineBaseService;
import com.talvibex.laser.service.payengine.service.PePayEngineService;
import com.talvibex.laser.service.payengine.service.PePaymentService;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Title: 支付引擎
 * </p>
 */
public class PePayEngineServiceImpl extends BaseServiceImpl implements PePayEngineService {

    /**
     * Prefix for log tags and for the error code of each ApiException thrown here, e.g.
     * "pe.PePayEngineServiceImpl.sendPaymentNext.null".
     */
    public static final String SYS_CODE = "pe.PePayEngineServiceImpl";

    /**
     * Saves, reads, pages and updates payment records; used by sendPayment, sendPaymentBack and
     * loadDb.
     */
    private PePaymentService pePaymentService;

    /**
     * Receives the batch of clearing records that each next or back step produces.
     */
    private PePayClearService pePayClearService;

    /**
     * Runs the next and back steps of a payment and returns the clearing records that result.
     */
    private PePayEngineBaseService pePayEngineBaseService;

    /**
     * Setter injection; these three collaborators belong to each instance, unlike the static queue
     * services further down.
     */
    public void setPePayEngineBaseService(PePayEngineBaseService pePayEngineBaseService) {
        this.pePayEngineBaseService = pePayEngineBaseService;
    }

    public void setPePayClearService(PePayClearService pePayClearService) {
        this.pePayClearService = pePayClearService;
    }

    public void setPePaymentService(PePaymentService pePaymentService) {
        this.pePaymentService = pePaymentService;
    }

    // 实收队列服务
    private static PaymentService paymentService;

    /**
     * 请求支付 pe.PePayEngineServiceImpl.sendPayment
     * 
     * @param pePaymentDomain
     * @return
     * @throws ApiException
     */
    public String sendPayment(PePaymentDomain pePaymentDomain) throws ApiException {
        logger.debug(SYS_CODE, "======sendPayment=====start=============");
        long start = System.currentTimeMillis();
        // The record is saved before any queue is touched, so if saving throws, nothing is
        // enqueued.
        PePayment pePayment = this.pePaymentService.savePayment(pePaymentDomain);
        logger.info("======sendPayment=====time 1=============", System.currentTimeMillis() - start);
        // AB payments go to the back queue and every other type goes to the collection queue; the
        // record is saved first so the queued object already carries its paymentSeqno. An AB
        // payment enters the back queue in state 1, as loadDb puts it there.
        if (PaymentType.AB.getCode().equals(pePaymentDomain.getPaymentType())) {
            pePaymentService.updatePaymentState(pePayment.getPaymentId(), 1, 0);
            getPaymentBackService().putQueue(pePayment);
        } else {
            // 请求入队列
            getPaymentService().putQueue(pePayment);
        }
        logger.info("======sendPayment=====time 2=============", System.currentTimeMillis() - start);
        logger.debug(SYS_CODE, "======sendPayment=====end=============");
        // The seqno, not the id, is returned; it is the key that sendPaymentNext and
        // sendPaymentBack take, together with a tenant code, to reach this record.
        return pePayment.getPaymentSeqno();

    }

    /**
     * 支付请求结果通知 pe.PePayEngineServiceImpl.sendFlowNext
     * 
     * @param peReorderDomain
     * @return
     */
    public String sendFlowNext(PeReorderDomain peReorderDomain) {
        logger.debug(SYS_CODE, "======sendFlowNext=====start=============");
        long start = System.currentTimeMillis();
        // The base service handles the notification and returns the clearing records to send; a
        // null list and an empty list both mean there is nothing to clear.
        List<PeProtClearinfo> peProtClearinfoList = this.pePayEngineBaseService.savePaymentNext(peReorderDomain);
        if (null != peProtClearinfoList && !peProtClearinfoList.isEmpty()) {
            this.pePayClearService.sendProtClearinfoBatch(peProtClearinfoList);
        }
        logger.info("======sendFlowNext=====time=============", System.currentTimeMillis() - start);
        logger.debug(SYS_CODE, "======sendFlowNext=====end=============");
        // Returns "success" on every normal exit; a failure reaches the caller only as an
        // exception.
        return "success";

    }

    /**
     * @description 下一环节支付请求
     * @param paymentSeqno
     * @param tenantCode
     * @return
     */
    public boolean sendPaymentNext(String paymentSeqno, String tenantCode) throws ApiException {
        long start = System.currentTimeMillis();
        // Both keys are required, so a blank seqno or tenant code is rejected before the base
        // service is called.
        if (StringUtils.isBlank(paymentSeqno) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException(SYS_CODE + ".sendPaymentNext.null");
        }
        List<PeProtClearinfo> peProtClearinfoList = this.pePayEngineBaseService.savePaymentDomainNext(paymentSeqno,
                tenantCode);
        if (null != peProtClearinfoList && !peProtClearinfoList.isEmpty()) {
            this.pePayClearService.sendProtClearinfoBatch(peProtClearinfoList);
        }
        // Logs the elapsed milliseconds together with the seqno, so slow calls can be traced to a
        // payment.
        OpenPerfLogUtil.info("pePayEngineService sendPaymentNext end time consuming:{}ms,paymentSeqno=" + paymentSeqno,
                System.currentTimeMillis() - start);
        // True on every normal exit; failure is reported only by exception.
        return true;
    }

    /**
     * 下一环节处理
     */
    public void sendPaymentBack(String paymentSeqno, String tenantCode) throws ApiException {
        logger.debug(SYS_CODE + ".sendPaymentBack.start", "paymentSeqno:" + paymentSeqno + ";tenantCode:" + tenantCode);
        // Looks the payment up by seqno within the tenant; unlike sendPaymentNext, the arguments
        // are not checked for blanks first.
        PePaymentDomain pePaymentDomain = this.pePaymentService.getPaymentByCode(paymentSeqno, tenantCode);
        if (null == pePaymentDomain) {
            // A missing record is raised as an error rather than being skipped.
            throw new ApiException(SYS_CODE + ".savePaymentNext.pePaymentDomain", "null");
        }
        List<PeProtClearinfo> peProtClearinfoList = this.pePayEngineBaseService.savePaymentDomainBack(pePaymentDomain);
        if (null != peProtClearinfoList && !peProtClearinfoList.isEmpty()) {
            this.pePayClearService.sendProtClearinfoBatch(peProtClearinfoList);
        }
    }

    /**
     * 未付款情况下 实收队列处理失败轮询处理
     * 
     * @return
     */
    public void loadPaymentProcess() {
        // With len 0 no endDate is set, so every matching record is reloaded, whatever its age.
        loadDb(0);
    }

    /**
     * 实收队列处理失败
     * 
     */
    public void loadPaymentProcessafer(int len) {
        // len is in minutes and becomes an endDate of now minus len; a zero or negative len
        // behaves like loadPaymentProcess.
        loadDb(len);
    }

    /**
     * 从库中分页加载未处理的支付记录，重新加入实收与退回工作队列
     */
    private void loadDb(int len) {
        // First phase: AN payments with dataState 0, oldest first, go back onto the collection
        // queue. Any failure here is rethrown, so the AB phase below does not run.
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("dataState", "0");
            map.put("paymentType", "AN");
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            if (len > 0) {
                // For example, len 15 at 10:30 gives an endDate of 10:15.
                map.put("endDate", DateUtil.addMinutes(new Date(), -len));
            }

            QueryResult<PePayment> result = null;
            int startRow = 0;
            boolean flag = true;
            do {
                // 按页加入到工作队列
                startRow = this.getPaymentService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", this.getPaymentService().getPage());
                result = pePaymentService.queryPaymentPage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    logger.error(SYS_CODE + ".loadDb", result.getPageTools());
                    // Each page is handed to the put pool as its own PaymentPutThread, together
                    // with the rows of that page.
                    this.getPaymentService().addPutPool(new PaymentPutThread(this.getPaymentService(), result.getRows()));
                    // A page shorter than getPage() is taken as the last. With a page size of 100
                    // and pages of 100, 100 and 40 rows, the loop stops after the third page; an
                    // exact multiple ends on the following empty page instead.
                    if (result.getRows().size() != this.getPaymentService().getPage()) {
                        flag = false;
                    }
                }
            } while (flag);
            // 初始化
            this.getPaymentService().initStartRow();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
        // Second phase: the same query for AB payments, which feed the back queue through
        // PaymentBackPutThread.
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("dataState", "0");
            map.put("paymentType", "AB");
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            if (len > 0) {
                map.put("endDate", DateUtil.addMinutes(new Date(), -len));
            }
            QueryResult<PePayment> result = null;
            int startRow = 0;
            boolean flag = true;
            do {
                // 按页加入到工作队列
                startRow = this.getPaymentBackService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", this.getPaymentBackService().getPage());
                result = pePaymentService.queryPaymentPage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();

                    List<PePayment> pePaymentDomainList = new ArrayList<PePayment>();
                    for (PePayment pePayment : result.getRows()) {
                        // Each AB row is set to state 1 before it is queued, the same state that
                        // sendPayment gives a new AB payment.
                        pePaymentService.updatePaymentState(pePayment.getPaymentId(), 1, 0);
                        logger.error(SYS_CODE + ".loadDbAB", pePayment.getPaymentSeqno());
                        pePaymentDomainList.add(pePayment);
                    }
                    this.getPaymentBackService().addPutPool(new PaymentBackPutThread(this.getPaymentBackService(), pePaymentDomainList));

                    if (result.getRows().size() != this.getPaymentBackService().getPage()) {
                        flag = false;
                    }
                }
            } while (flag);
            // 初始化
            this.getPaymentBackService().initStartRow();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".loadDb.ab.e", e);
        }
    }

    /**
     * Guards the lazy creation of paymentService; it is static, so all instances share this one
     * service.
     */
    private static Object lock = new Object();
    private static PaymentBackService paymentBackService;

    /**
     * 懒加载实收队列服务并启动轮询线程
     * 
     * @return
     */
    public PaymentService getPaymentService() {
        // Creation and the adding of poll threads both happen under the lock, so concurrent first
        // calls build only one service with one set of 60 poll threads.
        synchronized (lock) {
            if (null == paymentService) {
                // The service is built with the Spring bean "pePayEngineService" rather than this,
                // so its threads call back through the bean taken from the context.
                paymentService = new PaymentService((PePayEngineService) SpringApplicationContextUtil.getBean("pePayEngineService"));
                for (int i = 0; i < 60; i++) {
                    this.paymentService.addPollPool(new PatmentPollThread(paymentService));
                }
            }
            return paymentService;
        }
    }

    /**
     * Kept separate from lock, so creating one queue service never waits on the other.
     */
    private static Object backlock = new Object();

    public PaymentBackService getPaymentBackService() {
        synchronized (backlock) {
            if (null == paymentBackService) {
                paymentBackService = new PaymentBackService((PePayEngineService) SpringApplicationContextUtil.getBean("pePayEngineService"));
                // The back queue gets 30 poll threads, half the 60 of the collection queue.
                for (int i = 0; i < 30; i++) {
                    this.paymentBackService.addPollPool(new PatmentBackPollThread(paymentBackService));
                }
            }
            return paymentBackService;
        }
    }
}
