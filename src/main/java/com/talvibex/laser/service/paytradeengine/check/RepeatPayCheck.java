/*
 * Flags a success callback for a trade that is already in a success state but carries a different
 * payment number. It also applies the same test to related trades of the PAYMENTREPLACE kind. The
 * public check starts a recursive walk with an empty visited set, and each step records its trade
 * number so that a cycle of related trades ends. Related trades are loaded through the service's
 * queryPtradePage, so ininHandler must have set the service first. The result is null when nothing
 * objects, otherwise a context with status BACK.
 */
package com.talvibex.laser.service.paytradeengine.check;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.enumc.PtradpdeEnum;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RepeatPayCheck extends BaseCheckOrder {

	private static final String EXT = "ext";

	private static final String SEQ = "seq";

	@Override
	public CheckContext check(PtePtrade ptePtrade, Map<String, Object> callbackMap) {
		return check(ptePtrade, callbackMap, new HashSet<String>());
	}

	private CheckContext check(PtePtrade ptePtrade, Map<String, Object> callbackMap, Set<String> visited) {
		// A trade number already seen returns null, so a trade reached twice adds nothing to the
		// result.
		if (!visited.add(ptePtrade.getPtradeSeqno())) {
			return null;
		}
		
		String paymentstate=(String)callbackMap.get("paymentstate");
		
		String paymentSeqno=(String)callbackMap.get("paymentSeqno");//返回支付单号
		
		// Both callback fields are needed; if either is blank, no check is made.
		if(StringUtils.isBlank(paymentstate) || StringUtils.isBlank(paymentSeqno))
		{
			return null;
		}
		
		CheckContext checkContext=null;
		
		Integer callbackState=Integer.valueOf(paymentstate);
		
		// Applies only when both the stored state and the callback state are 3 or 5. For example,
		// a trade in state 5 holding P1 with a callback of state 3 carrying P2 yields BACK.
		if (successStatus(ptePtrade.getDataState()) && successStatus(callbackState))
        {
			if (!ptePtrade.getPaymentSeqno().equals(paymentSeqno)) {
				checkContext = new CheckContext();
				checkContext.setStatus(CheckContext.BACK);
			}
			String oldseqno = ptePtrade.getPtradeOldseqno();
			if (!StringUtils.isBlank(oldseqno)) {
				// Walks back to trades whose ptradeSeqno equals this trade's old sequence number.
				List<PtePtrade> ptradeList = queryPtrade(SEQ, oldseqno, ptePtrade.getTenantCode());
				if (ListUtil.isNotEmpty(ptradeList)) {
					for (PtePtrade mainPtrade : ptradeList) {
						if (PtradpdeEnum.PAYMENTREPLACE.equals(ptePtrade.getPtradpdeCode())) {
							// Recursion on related trades; trades already visited are
							// skipped.
							CheckContext context = check(mainPtrade, callbackMap, visited);
							if (null != context) {
								return context;
							}
						}
					}
				}
			}

			// Then walks forward to trades whose ptradeOldseqno is this trade's number, recursing
			// only into those with the PAYMENTREPLACE code.
			String seqno = ptePtrade.getPtradeSeqno();
			List<PtePtrade> extPtradeList = queryPtrade(EXT, seqno, ptePtrade.getTenantCode());
			if (ListUtil.isNotEmpty(extPtradeList)) {
				for (PtePtrade mainPtrade : extPtradeList) {
					if (PtradpdeEnum.PAYMENTREPLACE.equals(mainPtrade.getPtradpdeCode())) {
						CheckContext context = check(mainPtrade, callbackMap, visited);
						if (null != context) {
							return context;
						}
					}
				}
			}
        }
		
		// Any non-null result from a related trade has already been returned. Otherwise this is
		// the trade's own BACK for a payment-number mismatch, or null.
		return checkContext;
	}

	/**
	 * SEQ filters on ptradeSeqno, and any other type filters on ptradeOldseqno, always within
	 * tenantCode. A missing or empty result returns null, which callers test with
	 * ListUtil.isNotEmpty.
	 */
	private List<PtePtrade> queryPtrade(String type, String seqno, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		if (SEQ.equals(type)) {
			map.put("ptradeSeqno", seqno);
		} else {
			map.put("ptradeOldseqno", seqno);
		}
		QueryResult<PtePtrade> queryResult = getService().queryPtradePage(map);
		if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
			return queryResult.getList();
		}
		return null;
	}

}
