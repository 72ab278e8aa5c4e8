/*
 * Turns points operations and clearing requests into channel-send records, then queues them for
 * delivery. Each send method asks RebUpointsClearService to save a clearing and return
 * RebChannelsend rows. It then wraps those rows in a RebChannelSendPutThread and adds that thread
 * to the pool of the service returned by RebChannelsendServiceImpl.getSendService(). The methods
 * that take a RebUpointsOp first copy it into a RebUpointsClearDomain. The rebate variant also
 * loads the channel's points rule and the contract, and computes a rebate from its type-17 goods.
 * Callers receive the string "success" or "error".
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.reb.domain.OcContractReDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.es.RebChannelSendPutThread;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.model.RebPoints;
import com.talvibex.laser.service.reb.model.RebUpointsClear;
import com.talvibex.laser.service.reb.model.RebUpointsOp;
import com.talvibex.laser.service.reb.service.RebPointsService;
import com.talvibex.laser.service.reb.service.RebUpointsClearBaseService;
import com.talvibex.laser.service.reb.service.RebUpointsClearService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分清算 service
 */

public class RebUpointsClearBaseServiceImpl extends BaseServiceImpl implements RebUpointsClearBaseService {
	/**
	 * Prefix for every log message written by this class.
	 */
	private static final String SYS_CODE = "reb.RebUpointsClearBaseServiceImpl";

	/**
	 * Set through the setter below; every send method calls it, so it must be set before any of
	 * them runs.
	 */
	private RebUpointsClearService rebUpointsClearService;

	/**
	 * Used only by sendUpointsClearForOpToUpoints to load the channel's points rule.
	 */
	private RebPointsService rebPointsService;


	public RebPointsService getRebPointsService() {
		return rebPointsService;
	}

	public void setRebPointsService(RebPointsService rebPointsService) {
		this.rebPointsService = rebPointsService;
	}

	public RebUpointsClearService getRebUpointsClearService() {
		return rebUpointsClearService;
	}

	public void setRebUpointsClearService(RebUpointsClearService rebUpointsClearService) {
		this.rebUpointsClearService = rebUpointsClearService;
	}

	@Override
	public String sendUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		// One call saves the clearing and returns the channel-send rows to dispatch; a null list
		// is treated as a failed save.
		List<RebChannelsend> list = rebUpointsClearService.savesendUpointsClear(rebUpointsClearDomain);
		if (null == list) {
			logger.error(SYS_CODE + ".sendUpointsClear.list");
			return "error";
		}
		// Only a non-empty list is queued; an empty list also ends in "error", with nothing
		// queued.
		if (ListUtil.isNotEmpty(list)) {
			// The same send service instance builds the thread and receives it into its pool.
			RebChannelsendServiceImpl.getSendService().addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), list));
			return "success";
		} else {
			logger.error(SYS_CODE + ".syncShsettlOplistBatch.list");
			return "error";
		}
	}

	@Override
	public String sendUpointsClearToPoints(RebUpointsClear rebUpointsClear) throws ApiException {
		// 清算同步
		List<RebChannelsend> rebUpointsList = rebUpointsClearService.saveSendUpointsClearToPoints(rebUpointsClear);

		// Only null gives "error"; unlike sendUpointsClear, an empty list is still handed to the
		// pool and the method returns "success".
		if (null == rebUpointsList) {
			return "error";
		} else if (null != rebUpointsList) {

			// The rows are copied into a new list, so the queued thread holds its own list rather
			// than the one the clearing service returned.
			List<RebChannelsend> channelsendArrayList = new ArrayList<RebChannelsend>();
			channelsendArrayList.addAll(rebUpointsList);
			RebChannelsendServiceImpl.getSendService().addPutPool(
					new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), channelsendArrayList));

		}
		return "success";
	}

	@Override
	public String sendUpointsClearForOp(RebUpointsOp rebUpointsOp) throws ApiException {
		// A null op is logged and rejected before any field is read.
		if (null == rebUpointsOp) {
			logger.error(SYS_CODE + ".sendUpointsOpToClear", "rebUpointsOp is null");
			return "error";
		}
		RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();
		rebUpointsClearDomain.setTenantCode(rebUpointsOp.getTenantCode());
		rebUpointsClearDomain.setUpointsType(rebUpointsOp.getUpointsType());
		rebUpointsClearDomain.setMemberCode(rebUpointsOp.getMemberCode());
		rebUpointsClearDomain.setMemberName(rebUpointsOp.getMemberName());
		rebUpointsClearDomain.setMemberMcode(rebUpointsOp.getMemberMcode());
		rebUpointsClearDomain.setMemberMname(rebUpointsOp.getMemberMname());
		rebUpointsClearDomain.setUpointsListExcode(rebUpointsOp.getUpointsListExcode());
		rebUpointsClearDomain.setUpointsListExname(rebUpointsOp.getUpointsListExname());
		// The op number becomes the clearing amount, and the op code becomes the clearing op code.
		rebUpointsClearDomain.setUpointsClearNum(rebUpointsOp.getUpointsOpNum());
		rebUpointsClearDomain.setUpointsClearOpcode(rebUpointsOp.getUpointsOpCode());
		rebUpointsClearDomain.setChannelCode(rebUpointsOp.getChannelCode());
		// 流转类型
		rebUpointsClearDomain.setUpointsClearDirection(rebUpointsOp.getUpointsOpType());
		// 流转规则
		rebUpointsClearDomain.setPointsRuleApi("reb.upointsClearBase.sendUpointsClearForOp");
		// The op type is stored twice: as the clearing direction above and as the op mark here.
		rebUpointsClearDomain.setUpointsClearOpmark(rebUpointsOp.getUpointsOpType());

		// 请求中间表
		String rString = sendUpointsClear(rebUpointsClearDomain);

		// This is the result of sendUpointsClear, so it is "success" only when the clearing
		// produced at least one channel-send row.
		return rString;
	}

	@Override
	public String sendUpointsClearForOpToUpoints(RebUpointsOp rebUpointsOp) throws ApiException {
		if (null == rebUpointsOp) {
			logger.error(SYS_CODE + ".sendUpointsOpToClear", "rebUpointsOp is null");
			return "error";
		}
		// Both codes are required; the channel code selects the points rule below.
		if (StringUtils.isBlank(rebUpointsOp.getChannelCode()) || StringUtils.isBlank(rebUpointsOp.getUpointsOpCode())) {
			logger.error(SYS_CODE + ".sendUpointsClearForOpToUpoints", "channelCode is null");
			return "error";
		}
		Map<String, Object> objectMap = new HashMap<>();
		objectMap.put("channelCode", rebUpointsOp.getChannelCode());
		objectMap.put("tenantCode", rebUpointsOp.getTenantCode());
		// Looks up the points rule by channel and tenant; a null result or an empty page ends with
		// "error".
		QueryResult<RebPoints> queryResultPoints = rebPointsService.queryPointsPage(objectMap);
		if (null == queryResultPoints || ListUtil.isEmpty(queryResultPoints.getList())) {
			logger.error(SYS_CODE + ".sendUpointsClearForOpToUpoints", "queryResultPoints is null");
			return "error";
		}
		// The contract lookup expects its parameters as a JSON string under the key "map", with
		// the op's list external code as the contract bill code.
		Map paramMap = new HashMap();
		Map sendMap = new HashMap();
		paramMap.put("contractBillcode", rebUpointsOp.getUpointsListExcode());
		paramMap.put("tenantCode", rebUpointsOp.getTenantCode());
		sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
		// Remote call by API code; a null contract or a contract with no goods ends with "error".
		OcContractReDomain ocContractReDomain = (OcContractReDomain) getForObject("oc.contract.getContractByCode", OcContractReDomain.class, sendMap);
		logger.info("ocContractReDomain====", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain));
		if (null == ocContractReDomain || ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
			logger.error(SYS_CODE + ".sendUpointsClearForOpToUpoints", "ocContractReDomain is null");
			return "error";
		}
		// 取出商品id 金额
		List<OcContractGoodsDomain> goodsDomainList = new ArrayList<>();
		// Running total over goods of type "17" only; other goods are skipped. Example: type-17
		// items of 100 and null plus a type-5 item of 50 give 100.
		BigDecimal goodsMoery = BigDecimal.ZERO;
		for (OcContractGoodsDomain goodsDomain : ocContractReDomain.getGoodsList()) {
			//操作类型
			if ("17".equals(goodsDomain.getGoodsType())) {
				// 金额为空时按 0 计
				if (null == goodsDomain.getContractGoodsMoney() || "".equals(goodsDomain.getContractGoodsMoney())) {
					// Writes 0 back into the goods item itself, so the sum below never adds a
					// null.
					goodsDomain.setContractGoodsMoney(new BigDecimal(0));
				}
				goodsMoery = goodsMoery.add(goodsDomain.getContractGoodsMoney());
				goodsDomainList.add(goodsDomain);
			}
		}

		// Fails when no type-17 goods exist.
		if (ListUtil.isEmpty(goodsDomainList)) {
			logger.error(SYS_CODE + ".sendUpointsClearForOpToUpoints", "goodsDomainList is null");
			return "error";
		}
		// Fails when the type-17 total is zero or negative, so the rebate is always computed from
		// a positive amount.
		if (goodsMoery.compareTo(new BigDecimal(0)) <= 0) {
			logger.error(SYS_CODE + ".sendUpointsClearForOpToUpoints.goodsMoery", goodsMoery);
			return "error";
		}

		// Only the first points rule of the page is used, even if several match.
		RebPoints rebUpoints = queryResultPoints.getList().get(0);
        // 积分返点率
        BigDecimal pointsRatio = rebUpoints.getPointsRatio();
		// Without a ratio no rebate can be computed, so the request is rejected.
		if (null == pointsRatio || "".equals(pointsRatio)) {
			logger.error(SYS_CODE + ".sendUpointsClearForOpToUpoints.pointsRatio", pointsRatio);
			return "error";
		}
		//返点券值=充值金额*返点券返点率
		BigDecimal flMonery = pointsRatio.divide(new BigDecimal("100")).multiply(goodsMoery);

		// The rebate above treats pointsRatio as a percentage. Example: a ratio of 5 and a goods
		// total of 200 give 5/100 = 0.05, times 200 = 10.00; that value is stored as clear number
		// 2.
		RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();
		rebUpointsClearDomain.setTenantCode(rebUpointsOp.getTenantCode());
		rebUpointsClearDomain.setUpointsType(rebUpointsOp.getUpointsType());
		rebUpointsClearDomain.setMemberCode(rebUpointsOp.getMemberCode());
		rebUpointsClearDomain.setMemberName(rebUpointsOp.getMemberName());
		rebUpointsClearDomain.setMemberMcode(rebUpointsOp.getMemberMcode());
		rebUpointsClearDomain.setMemberMname(rebUpointsOp.getMemberMname());
		rebUpointsClearDomain.setUpointsListExcode(rebUpointsOp.getUpointsListExcode());
		rebUpointsClearDomain.setUpointsListExname(rebUpointsOp.getUpointsListExname());
		rebUpointsClearDomain.setUpointsClearOpcode1(rebUpointsOp.getUpointsListExname());
		rebUpointsClearDomain.setUpointsClearNum(rebUpointsOp.getUpointsOpNum());
		// Three amounts travel together: the op number, the contract's DataBmoney, and the
		// computed rebate.
		rebUpointsClearDomain.setUpointsClearNum1(ocContractReDomain.getDataBmoney());
		rebUpointsClearDomain.setUpointsClearNum2(flMonery);
		rebUpointsClearDomain.setUpointsClearOpcode(rebUpointsOp.getUpointsOpCode());
		// 流转类型
		rebUpointsClearDomain.setUpointsClearDirection("7");
		// 流转规则
		rebUpointsClearDomain.setPointsRuleApi("reb.upointsClearBase.sendUpointsClearForOp");
		// Unlike sendUpointsClearForOp, the direction is fixed to "7"; the op type goes only into
		// the op mark.
		rebUpointsClearDomain.setUpointsClearOpmark(rebUpointsOp.getUpointsOpType());

		// 请求中间表
		String rString = sendUpointsClearToUpoints(rebUpointsClearDomain);
		// The result comes from sendUpointsClearToUpoints, so "success" also requires at least one
		// channel-send row.
		return rString;
	}

	@Override
	public String sendUpointsClearToUpoints(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		// Same flow as sendUpointsClear, but the rows come from saveSendUpointsClearToUpoints.
		List<RebChannelsend> list = rebUpointsClearService.saveSendUpointsClearToUpoints(rebUpointsClearDomain);
		if (null == list) {
			logger.error(SYS_CODE + ".sendUpointsClearToUpoints.list");
			return "error";
		}
		if (ListUtil.isNotEmpty(list)) {
			RebChannelsendServiceImpl.getSendService().addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), list));
			return "success";
		} else {
			logger.error(SYS_CODE + ".sendUpointsClearToUpoints.list");
			return "error";
		}
	}

	@Override
	public String sendUpointsClearToContract(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		// Nothing is queued here; the returned string is checked only for null, and its value is
		// not used further.
		String list = rebUpointsClearService.saveSendUpointsClearToContract(rebUpointsClearDomain);
		if (null == list) {
			logger.error(SYS_CODE + ".sendUpointsClearToUpoints.list");
			return "error";
		}
		return "success";
	}

}
