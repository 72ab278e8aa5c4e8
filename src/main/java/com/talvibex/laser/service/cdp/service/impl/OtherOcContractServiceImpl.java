/*
 * Records completion times on contracts and refunds, and runs two refund repair jobs that work
 * through remote service calls. assRefundState gathers refunds in data states 3 and 4 for a fixed
 * tenant code and matches them to PtePtrade rows whose business order number equals the refund
 * code. It then pushes each matched trade's state that is not 1 to
 * "oc.refundEngine.sendRefundNext". refundCompensate resets recflow process rows at node "00101"
 * from state 3 to 0 and then asks the refund engine to reload. The two local maps in each job are
 * cleared and reused between calls, so their keys only hold what the current step put in.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.OcContractMapper;
import com.talvibex.laser.service.cdp.dao.PtePtradeMapper;
import com.talvibex.laser.service.cdp.domain.OcContractDomain;
import com.talvibex.laser.service.cdp.domain.OcRefundDomain;
import com.talvibex.laser.service.cdp.domain.OcRefundReDomain;
import com.talvibex.laser.service.cdp.model.OcRecflowPprocess;
import com.talvibex.laser.service.cdp.model.PtePtrade;
import com.talvibex.laser.service.cdp.service.OtherOcContractService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class OtherOcContractServiceImpl extends BaseServiceImpl implements OtherOcContractService {

	@Autowired
	private OcContractMapper ocContractMapper;

	@Autowired
	private PtePtradeMapper ptePtradeMapper;

	@Override
	public String orderCompletionTime(OcContractDomain ocContractDomain) {
		OcContractDomain contractDomain = new OcContractDomain();
		contractDomain.setContractId(ocContractDomain.getContractId());
		// The current date-time, as formatted by DateUtil.parseDateTime, is stored in the
		// custrelCode field; only the id, this value and the tenant code are set on the update
		// object.
		contractDomain.setCustrelCode(DateUtil.parseDateTime(new Date()));
		contractDomain.setTenantCode(ocContractDomain.getTenantCode());
		ocContractMapper.updateByPrimaryKeySelective(contractDomain);
		return "success";
	}

	@Override
	public String refundCompletionTime(OcRefundReDomain ocRefundReDomain) {
		logger.info("退单参数：{}", JsonUtil.buildNonDefaultBinder().toJson(ocRefundReDomain));
		OcRefundReDomain refundReDomain = new OcRefundReDomain();
		refundReDomain.setRefundId(ocRefundReDomain.getRefundId());
		refundReDomain.setRefundCode(ocRefundReDomain.getRefundCode());
		// The refund date is set to the time of this call, not to any date passed in by the
		// caller.
		refundReDomain.setRefundDate(new Date());
		ocContractMapper.updateRefundByPrimaryKeySelective(refundReDomain);
		return "success";
	}

	/**
	 * 退款状态补偿接口
	 * 
	 * @return
	 */
	@Override
	public String assRefundState() {
		logger.info("assRefundState", "退款状态补偿接口进入");

		List<OcRefundDomain> rlist = new ArrayList<>();

		Map<String, Object> map = new HashMap<>();
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("dataState", "3");
		paramMap.put("tenantCode", "2022012800000001");
		map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		// The filter map is sent as a JSON string under the single key "map", which is the shape
		// the remote page query reads.
		QueryResult<OcRefundDomain> refundDomainQueryResult = sendReSupObject("oc.refund.queryRefundPage", map, OcRefundDomain.class);
		if (refundDomainQueryResult != null && ListUtil.isNotEmpty(refundDomainQueryResult.getList())) {
			rlist.addAll(refundDomainQueryResult.getList());
		}

		// Both maps are cleared so that the state-4 query carries only its own filter; the state-3
		// JSON was already serialized, so clearing does not affect it.
		paramMap.clear();
		map.clear();
		paramMap.put("dataState", "4");
		paramMap.put("tenantCode", "2022012800000001");
		map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		QueryResult<OcRefundDomain> refundDomainThQueryResult = sendReSupObject("oc.refund.queryRefundPage", map, OcRefundDomain.class);
		if (refundDomainThQueryResult != null && ListUtil.isNotEmpty(refundDomainThQueryResult.getList())) {
			rlist.addAll(refundDomainThQueryResult.getList());
		}

		// If neither state returned any refund there is nothing to match, so the job ends before
		// touching PtePtrade.
		if (ListUtil.isEmpty(rlist)) {
			return "success";
		}

		logger.error("assRefundState.OcRefundDomain", "退款状态补偿接口进入：" + rlist.size());

		// Builds a comma-joined list of refund codes and a code-to-refund map; the comma is added
		// only once the buffer holds text, so codes R1 and R2 give "R1,R2". A repeated code keeps
		// the last refund in the map.
		StringBuffer sb = new StringBuffer();
		Map<String, OcRefundDomain> refundDomainMap = new HashMap<>();
		rlist.stream().forEach(r -> {
			refundDomainMap.put(r.getRefundCode(), r);
			if (StringUtils.isNotBlank(sb.toString())) {
				sb.append(",");
			}
			sb.append(r.getRefundCode());
		});

		paramMap.clear();
		map.clear();
		// The comma list is handed to the mapper as the value for column BUSINESS_ORDERNO together
		// with the tenant code.
		paramMap.put("colName", "BUSINESS_ORDERNO");
		paramMap.put("colValue", sb.toString());
		paramMap.put("tenantCode", "2022012800000001");
		logger.error("assRefundState.PtePtrade", "退款状态补偿接口进入：" + JsonUtil.buildNonNullBinder().toJson(paramMap));
		List<PtePtrade> list = ptePtradeMapper.query(paramMap);

		if (ListUtil.isEmpty(list)) {
			return "success";
		}

		logger.info("assRefundState.PtePtrade", "退款状态补偿接口进入：" + list.size());

		paramMap.clear();
		map.clear();
		// The same two maps are reused for every trade without clearing; each pass overwrites the
		// same keys, so every call sees only the current trade's values.
		list.stream().forEach(p -> {
			if (refundDomainMap.containsKey(p.getBusinessOrderno())) {

				// Trades in data state 1 are skipped and never forwarded to the refund engine.
				if (p.getDataState() == 1) {
					return;
				}
				paramMap.put("payDataState", p.getDataState());

				map.put("refundCode", refundDomainMap.get(p.getBusinessOrderno()).getRefundCode());
				map.put("tenantCode", "2022012800000001");
				map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
				internalInvoke("oc.refundEngine.sendRefundNext", map);
			}
		});

		logger.info("assRefundState", "退款状态补偿接口结束");
		return "success";
	}

	/**
	 * 退款补偿任务
	 * 
	 * @return
	 */
	@Override
	public String refundCompensate() {
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("recflowNodeCode", "00101");
		paramMap.put("dataState", "3");
		paramMap.put("tenantCode", "2022012800000001");
		map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		QueryResult<OcRecflowPprocess> recflowPprocesses = sendReSupObject("oc.recflowPprocess.queryRecflowPprocessPage", map, OcRecflowPprocess.class);

		if (recflowPprocesses == null) {
			return "success";
		}
		if (ListUtil.isEmpty(recflowPprocesses.getList())) {
			return "success";
		}
		// The map is cleared for each row so that only the id, the new state 0 and the expected
		// old state 3 are sent; the id is turned into a string by concatenation.
		recflowPprocesses.getList().stream().forEach(r -> {
			map.clear();
			map.put("recflowPprocessId", r.getRecflowPprocessId() + "");
			map.put("dataState", "0");
			map.put("oldDataState", "3");
			internalInvoke("oc.recflowPprocess.updateRecflowPprocessState", map);
		});
		// The reload call is sent with an empty map once all rows have been reset.
		map.clear();
		internalInvoke("oc.refundEngine.queryPprocessLoadDb", map);
		return "success";
	}
}
