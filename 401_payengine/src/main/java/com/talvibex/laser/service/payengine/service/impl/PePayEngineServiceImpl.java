/*
 * Accepts payment requests, saves them, and queues each one on one of two process-wide worker
 * services by payment type: type AB goes to the back service and every other type goes to the main
 * service. sendPaymentNext and sendPaymentBack move a stored payment forward or back through the
 * base service. Any clearing records those steps return are forwarded in one batch to the clearing
 * service. loadDb refills both worker services from the database with payments in data state "0".
 * It pages through type AN payments first, then type AB.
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
import com.talvibex.laser.service.payengine.enumc.PeDataCon;
import com.talvibex.laser.service.payengine.model.PePayment;
import com.talvibex.laser.service.payengine.model.PeProtClearinfo;
import com.talvibex.laser.service.payengine.service.PePayClearService;
import com.talvibex.laser.service.payengine.service.PePayEngineBaseService;
import com.talvibex.laser.service.payengine.service.PePayEngineService;
import com.talvibex.laser.service.payengine.service.PePaymentService;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PePayEngineServiceImpl extends BaseServiceImpl implements PePayEngineService {

	/**
	 * Used as the prefix for logger tags and for ApiException codes, such as SYS_CODE +
	 * ".sendPaymentNext.null".
	 */
	public static final String SYS_CODE = "pe.PePayEngineServiceImpl";
	private PePaymentService pePaymentService;
	private PePayClearService pePayClearService;
	public void setPePayEngineBaseService(PePayEngineBaseService pePayEngineBaseService) {
		this.pePayEngineBaseService = pePayEngineBaseService;
	}
	private PePayEngineBaseService pePayEngineBaseService;
	public void setPePayClearService(PePayClearService pePayClearService) {
		this.pePayClearService = pePayClearService;
	}
	public void setPePaymentService(PePaymentService pePaymentService) {
		this.pePaymentService = pePaymentService;
	}

	/**
	 * Saves before queuing, so the queued PePayment and the returned value both carry the sequence
	 * number the save assigned. Both timing logs measure from the same start point, so "time 2"
	 * includes the save.
	 */
	@Override
	public String sendPayment(PePaymentDomain pePaymentDomain) throws ApiException {
		this.logger.debug(SYS_CODE, "======sendPayment=====start=============");
		long timer = System.currentTimeMillis();
		PePayment pePayment = pePaymentService.savePayment(pePaymentDomain);
		this.logger.info("======sendPayment=====time 1=============", System.currentTimeMillis() - timer);
		if (PaymentType.AB.getCode().equals(pePaymentDomain.getPaymentType())) {
			getPaymentBackService().putQueue(pePayment);
		} else {
			getPaymentService().putQueue(pePayment);
		}
		this.logger.info("======sendPayment=====time 2=============", System.currentTimeMillis() - timer);
		this.logger.debug(SYS_CODE, "======sendPayment=====end=============");
		return pePayment.getPaymentSeqno();
	}

	/**
	 * The base service builds the clearing records for the reorder. An empty or null list sends
	 * nothing. The method returns "success" whenever it finishes without an exception.
	 */
	@Override
	public String sendFlowNext(PeReorderDomain peReorderDomain) {
		this.logger.debug(SYS_CODE, "======sendFlowNext=====start=============");
		long timer = System.currentTimeMillis();
		List<PeProtClearinfo> peProtClearinfoList = pePayEngineBaseService.savePaymentNext(peReorderDomain);
		if (null != peProtClearinfoList && !peProtClearinfoList.isEmpty()) {
			pePayClearService.sendProtClearinfoBatch(peProtClearinfoList);
		}
		this.logger.info("======sendFlowNext=====time=============", System.currentTimeMillis() - timer);
		this.logger.debug(SYS_CODE, "======sendFlowNext=====end=============");
		return "success";
	}

	/**
	 * Returns false only when an AB payment's original payment has not reached SETOK. In that case
	 * it logs the state and stops before advancing. Otherwise it advances the payment and returns
	 * true. Blank arguments or a missing record throw ApiException.
	 */
	@Override
	public boolean sendPaymentNext(String paymentSeqno, String tenantCode) throws ApiException {
		long timer = System.currentTimeMillis();
		if (StringUtils.isBlank(paymentSeqno) || StringUtils.isBlank(tenantCode)) {
			throw new ApiException(SYS_CODE + ".sendPaymentNext.null");
		}
		
		// The lock update runs before the read, so the domain read next reflects the row after
		// that update.
		pePaymentService.updatePaymentLockByCode(paymentSeqno, tenantCode);
		PePaymentDomain pePaymentDomain = pePaymentService.getPaymentByCode(paymentSeqno, tenantCode);
		if (null == pePaymentDomain) {
			throw new ApiException(SYS_CODE + ".savePaymentNext.pePaymentDomain", paymentSeqno);
		}
		
		if (PaymentType.AB.getCode().equals(pePaymentDomain.getPaymentType())) {
			// For a type AB payment, the original payment is found through paymentOldseqno under
			// the same tenant. If that original is missing, the call throws.
			PePaymentDomain oldPePaymentDomain = pePaymentService.getPaymentByCode(pePaymentDomain.getPaymentOldseqno(), tenantCode);
			if (null == oldPePaymentDomain) {
				throw new ApiException(SYS_CODE + ".savePaymentNext.oldPePaymentDomain", pePaymentDomain.getPaymentOldseqno());
			}
			if (PeDataCon.SETOK.getCode()!=oldPePaymentDomain.getDataState()) {
				this.logger.error(SYS_CODE+".sendPaymentNext.datastate", "paymentSeqno:"+paymentSeqno+";tenantCode:"+tenantCode+";"+oldPePaymentDomain.getDataState());
				return false;
			}
			// Copies the original payment's fchannel code onto this payment, along with its bank
			// sequence as orderOldbankseq. It sets both on the in-memory domain and writes them to
			// the store, so savePaymentDomainNext works with the inherited values.
			pePaymentDomain.setFchannelCode(oldPePaymentDomain.getFchannelCode());
			pePaymentDomain.setOrderOldbankseq(oldPePaymentDomain.getOrderBankseq());
			pePaymentService.updatePaymentFchannelByCode(oldPePaymentDomain.getFchannelCode(), oldPePaymentDomain.getOrderBankseq(), pePaymentDomain.getPaymentSeqno(), tenantCode);
		}
		List<PeProtClearinfo> peProtClearinfoList = pePayEngineBaseService.savePaymentDomainNext(pePaymentDomain);
		if (null != peProtClearinfoList && !peProtClearinfoList.isEmpty()) {
			this.logger.info("pe.PePayEngineServiceImpl交易号:"+paymentSeqno, "批量清结算推进");
			pePayClearService.sendProtClearinfoBatch(peProtClearinfoList);
		}
		
		OpenPerfLogUtil.info("pePayEngineService sendPaymentNext end time consuming:{}ms,paymentSeqno="+paymentSeqno,System.currentTimeMillis()-timer);

		return true;
	}

	/**
	 * Unlike sendPaymentNext, this method does not check for blank arguments or update the lock. A
	 * missing payment throws ApiException with the detail "null".
	 */
	@Override
	public void sendPaymentBack(String paymentSeqno, String tenantCode) throws ApiException {
		this.logger.debug(SYS_CODE+".sendPaymentBack.start", "paymentSeqno:"+paymentSeqno+";tenantCode:"+tenantCode);

		PePaymentDomain pePaymentDomain = pePaymentService.getPaymentByCode(paymentSeqno, tenantCode);
		if (null == pePaymentDomain) {
			throw new ApiException(SYS_CODE + ".savePaymentNext.pePaymentDomain", "null");
		}
		List<PeProtClearinfo> peProtClearinfoList = pePayEngineBaseService.savePaymentDomainBack(pePaymentDomain);
		if (null != peProtClearinfoList && !peProtClearinfoList.isEmpty()) {
			pePayClearService.sendProtClearinfoBatch(peProtClearinfoList);
		}
	}

	@Override
	public void loadPaymentProcess() {
		loadDb(0);
	}
	/**
	 * Limits the AN reload to payments whose endDate filter is now minus len minutes. For example,
	 * len 5 at 10:00 gives an endDate of 09:55. The AB reload is not limited.
	 */
	@Override
	public void loadPaymentProcessafer(int len) {
		loadDb(len);
	}
	/**
	 * Each pass reads one page at a time, starting at the worker service's getStartRow and sized
	 * by its getPage. Each non-empty page is wrapped in a put thread and handed to addPutPool. A
	 * pass stops on a missing or empty result, or on a short page. For example, with a page size
	 * of 100 and 40 rows returned, those 40 rows are queued and the loop ends. After each pass,
	 * initStartRow resets the row cursor. A failure in the AN pass is rethrown before the AB pass
	 * can run.
	 */
	private void loadDb(int len){
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("dataState", "0");
			map.put("paymentType", "AN");
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			// A len of zero or less adds no endDate, so every state-"0" AN payment is loaded.
			if(len>0){
	    		map.put("endDate",DateUtil.addMinutes(new Date(), -len));
	    	}
			QueryResult<PePayment> qr = null;
			int rowNo = 0;
			boolean rb = true;
			do {
				rowNo = getPaymentService().getStartRow();
				map.put("startRow", rowNo);
				map.put("rows", getPaymentService().getPage());
				qr = pePaymentService.queryPaymentPage(map);
				if (null == qr || null == qr.getPageTools() || null == qr.getRows() || qr.getRows().isEmpty()) {
					rb = false;
				} else {
					rowNo = qr.getPageTools().getRecordCountNo();
					getPaymentService().addPutPool(new PaymentPutThread(getPaymentService(), qr.getRows()));
					if (qr.getRows().size() != getPaymentService().getPage()) {
						rb = false;
					}
				}
			} while (rb);
			getPaymentService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".loadDb.an.e", e);
		}
		
		// This AB pass never applies an endDate, whatever len is.
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("dataState", "0");
			map.put("paymentType", "AB");
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			QueryResult<PePayment> qr = null;
			int rowNo = 0;
			boolean rb = true;
			do {
				rowNo = getPaymentBackService().getStartRow();
				map.put("startRow", rowNo);
				map.put("rows", getPaymentBackService().getPage());
				qr = pePaymentService.queryPaymentPage(map);
				if (null == qr || null == qr.getPageTools() || null == qr.getRows() || qr.getRows().isEmpty()) {
					rb = false;
				} else {
					rowNo = qr.getPageTools().getRecordCountNo();
					getPaymentBackService().addPutPool(new PaymentBackPutThread(getPaymentBackService(), qr.getRows()));
					if (qr.getRows().size() != getPaymentBackService().getPage()) {
						rb = false;
					}
				}
			} while (rb);
			getPaymentBackService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".loadDb.ab.e", e);
		}
	}

	/**
	 * 推进线程池
	 */
	private static PaymentService paymentService = null;
	/**
	 * A static lock, so only one PaymentService is ever created per class loader, shared by all
	 * instances of this class.
	 */
	private static Object lock = new Object();
	/**
	 * Creates the service lazily on first use. It wraps the Spring bean named pePayEngineService
	 * rather than this instance. Sixty poll threads are registered once, while the lock is held,
	 * so concurrent first callers cannot register a second set.
	 */
	public PaymentService getPaymentService() {
		synchronized (lock) {
			if (null == paymentService) {
				paymentService = new PaymentService(((PePayEngineService) SpringApplicationContextUtil.getBean("pePayEngineService")));
				for (int i = 0; i < 60; i++) {
					paymentService.addPollPool(new PatmentPollThread(paymentService));
				}
			}
			return paymentService;
		}
	}
	/**
	 * 后续线程池
	 */
	private static PaymentBackService paymentBackService = null;
	private static Object backlock = new Object();
	/**
	 * This works the same way as getPaymentService, but for the back service with thirty poll
	 * threads under its own lock. Main and back initialisation therefore do not block each other.
	 */
	public PaymentBackService getPaymentBackService() {
		synchronized (backlock) {
			if (null == paymentBackService) {
				paymentBackService = new PaymentBackService(((PePayEngineService) SpringApplicationContextUtil.getBean("pePayEngineService")));
				for (int i = 0; i < 30; i++) {
					paymentBackService.addPollPool(new PatmentBackPollThread(paymentBackService));
				}
			}
			return paymentBackService;
		}
	}
}
