/*
 * Turns points-clearing requests into channel-send records and queues them on a shared send pool,
 * and loads pending clear records into a separate send engine. The op-based entry points copy a
 * RebUpointsOp into a RebUpointsClearDomain with direction "7" and then delegate to
 * sendUpointsClear or sendUpointsClearToUpoints. The second of these first finds the points rule
 * for the channel and tenant and fetches the contract, then prices the rebate from the contract's
 * type-17 goods. Each save call on RebUpointsClearService returns the RebChannelsend records,
 * which go to RebChannelsendServiceImpl's send service. Callers get only the strings "success" or
 * "error", and the reason for an error goes to the log.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.reb.domain.OcContractReDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.es.RebChannelSendPutThread;
import com.talvibex.laser.service.reb.es.RebClearEsSendEnginePollThread;
import com.talvibex.laser.service.reb.es.RebClearEsSendEnginePutThread;
import com.talvibex.laser.service.reb.es.RebClearEsSendEngineService;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 流水处理业务层
 *
 */

public class RebUpointsClearBaseServiceImpl extends BaseServiceImpl implements RebUpointsClearBaseService {

	/**
	 * Prefix for every log key and ApiException code raised here.
	 */
	private static final String SYS_CODE = "reb.RebUpointsClearBaseServiceImpl";
	
	/**
	 * Both services are injected through the setters below and must be set before any send or load
	 * method runs, or those methods fail with a NullPointerException.
	 */
	private RebUpointsClearService rebUpointsClearService;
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

	/**
	 * A null list and an empty list both return "error"; "success" means only that the records
	 * were handed to the send pool.
	 */
	@Override
	public String sendUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		List<RebChannelsend> list = rebUpointsClearService.savesendUpointsClear(rebUpointsClearDomain);
		if (null == list) {
			logger.error(SYS_CODE + ".sendUpointsClear.list");
			return "error";
		}
		if (ListUtil.isNotEmpty(list)) {
			RebChannelsendServiceImpl.getSendService()
					.addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), list));
			return "success";
		}
		logger.error(SYS_CODE + ".syncShsettlOplistBatch.list");
		return "error";
	}

	/**
	 * Unlike sendUpointsClear, an empty result still returns "success". The records are copied
	 * into a new ArrayList before being queued.
	 */
	@Override
	public String sendUpointsClearToPoints(RebUpointsClear rebUpointsClear) throws ApiException {
		List<RebChannelsend> rebUpointsList = rebUpointsClearService.saveSendUpointsClearToPoints(rebUpointsClear);
		if (null == rebUpointsList)
			return "error";
		if (null != rebUpointsList) {
			List<RebChannelsend> channelsendArrayList = new ArrayList<RebChannelsend>();
			channelsendArrayList.addAll(rebUpointsList);
			RebChannelsendServiceImpl.getSendService()
					.addPutPool(
							new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), channelsendArrayList));
		}
		return "success";
	}

	/**
	 * Builds a clear domain from the op, mapping op number, op code and op type to the clear
	 * number, opcode and opmark, with fixed direction "7" and the rule API name, then sends it
	 * through sendUpointsClear.
	 */
	@Override
	public String sendUpointsClearForOp(RebUpointsOp rebUpointsOp) throws ApiException {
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
		rebUpointsClearDomain.setUpointsClearNum(rebUpointsOp.getUpointsOpNum());
		rebUpointsClearDomain.setUpointsClearOpcode(rebUpointsOp.getUpointsOpCode());
		rebUpointsClearDomain.setUpointsClearDirection("7");
		rebUpointsClearDomain.setPointsRuleApi("reb.upointsClearBase.sendUpointsClearForOp");
		rebUpointsClearDomain.setUpointsClearOpmark(rebUpointsOp.getUpointsOpType());
		return sendUpointsClear(rebUpointsClearDomain);
	}
	@Override
	public String sendUpointsClearForOpToUpoints(RebUpointsOp rebUpointsOp) throws ApiException {
		if (null == rebUpointsOp) {
			logger.error(SYS_CODE + ".sendUpointsOpToClear", "rebUpointsOp is null");
			return "error";
		}
		// Both the channel code and the op code must be present. The channel code, together with
		// the tenant code, selects the points rule.
		if(StringUtils.isBlank(rebUpointsOp.getChannelCode()) || StringUtils.isBlank(rebUpointsOp.getUpointsOpCode())) {
			logger.error(SYS_CODE + ".sendUpointsClearForOpToUpoints", "channelCode is null");
			return "error";
		}
		Map<String,Object> objectMap = new HashMap<String,Object>();
		objectMap.put("channelCode", rebUpointsOp.getChannelCode());
		objectMap.put("tenantCode", rebUpointsOp.getTenantCode());
		//查询规则
		QueryResult<RebPoints> queryResultPoints = rebPointsService.queryPointsPage(objectMap);
		// If no rule matches, processing stops; when several match, only the first row is used
		// further down.
		if(null==queryResultPoints||ListUtil.isEmpty(queryResultPoints.getList())) {
			logger.error(SYS_CODE + ".sendUpointsClearForOpToUpoints", "queryResultPoints is null");
			return "error";
		}
		Map paramMap =new HashMap<String,Object>();
		Map sendMap =new HashMap<String,Object>();
		paramMap.put("contractBillcode", rebUpointsOp.getUpointsListExcode());
		paramMap.put("tenantCode", rebUpointsOp.getTenantCode());
		// The contract lookup takes its parameters as one JSON string stored under the key "map".
		sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
		//查询合同信息
		OcContractReDomain ocContractReDomain  =  (OcContractReDomain) getForObject("oc.contract.getContractByCode", OcContractReDomain.class,sendMap);
		logger.info("ocContractReDomain====",JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain));
		// A contract without goods cannot yield a transaction amount, so it is rejected here.
		if(null==ocContractReDomain || ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
			logger.error(SYS_CODE + ".sendUpointsClearForOpToUpoints", "ocContractReDomain is null");
			return "error";
		}
		List<OcContractGoodsDomain> goodsDomainList = new ArrayList<OcContractGoodsDomain>();
		//查询商品类型为17-交易金额
		BigDecimal goodsMoery = BigDecimal.ZERO;
		
		// Only goods of type "17" count. A null money value is replaced with zero on the goods
		// object itself before it is added. For example, type-17 goods of 1200 and 800 plus one
		// type-3 item give a total of 2000.
		for (OcContractGoodsDomain goodsDomain : ocContractReDomain.getGoodsList()) {
			if("17".equals(goodsDomain.getGoodsType())) {
				if(null == goodsDomain.getContractGoodsMoney() || "".equals(goodsDomain.getContractGoodsMoney())) {
					goodsDomain.setContractGoodsMoney(new BigDecimal(0));
				}
				goodsMoery = goodsMoery.add(goodsDomain.getContractGoodsMoney());
				//累加交易金额
				goodsDomainList.add(goodsDomain);
			}
		}
		if(ListUtil.isEmpty(goodsDomainList)) {
			logger.error(SYS_CODE + ".sendUpointsClearForOpToUpoints", "goodsDomainList is null");
			return "error";
		}
		// A total of zero or less aborts, so no rebate is computed on an empty or negative amount.
		if(goodsMoery.compareTo(new BigDecimal(0))<=0) {
			logger.error(SYS_CODE + ".sendUpointsClearForOpToUpoints.goodsMoery", goodsMoery);
			return "error";
		}
		RebPoints rebUpoints = queryResultPoints.getList().get(0);
		//获取反利比例
		BigDecimal pointsRatio =  rebUpoints.getPointsRatio();
		if(null == pointsRatio || "".equals(pointsRatio)) {
			logger.error(SYS_CODE+".sendUpointsClearForOpToUpoints.pointsRatio", pointsRatio);
			return "error";
		}
		//算积分金额
		BigDecimal flMonery = pointsRatio.divide(new BigDecimal("100")).multiply(goodsMoery);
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
		//Bmoney金额
		rebUpointsClearDomain.setUpointsClearNum1(ocContractReDomain.getDataBmoney());
		rebUpointsClearDomain.setUpointsClearNum2(flMonery);
		rebUpointsClearDomain.setUpointsClearOpcode(rebUpointsOp.getUpointsOpCode());
		rebUpointsClearDomain.setUpointsClearDirection("7");
		rebUpointsClearDomain.setPointsRuleApi("reb.upointsClearBase.sendUpointsClearForOp");
		rebUpointsClearDomain.setUpointsClearOpmark(rebUpointsOp.getUpointsOpType());
		return sendUpointsClearToUpoints(rebUpointsClearDomain);
	}
	/**
	 * Same success and error rules as sendUpointsClear, but persisted through
	 * saveSendUpointsClearToUpoints.
	 */
	@Override
	public String sendUpointsClearToUpoints(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		List<RebChannelsend> list = rebUpointsClearService.saveSendUpointsClearToUpoints(rebUpointsClearDomain);
		if (null == list) {
			logger.error(SYS_CODE + ".sendUpointsClearToUpoints.list");
			return "error";
		}
		if (ListUtil.isNotEmpty(list)) {
			RebChannelsendServiceImpl.getSendService()
					.addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), list));
			return "success";
		}
		logger.error(SYS_CODE + ".sendUpointsClearToUpoints.list");
		return "error";
	}
	/**
	 * Only a null result counts as failure; any returned string, even an empty one, gives
	 * "success".
	 */
	@Override
	public String sendUpointsClearToContract(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		String list = rebUpointsClearService.saveSendUpointsClearToContract(rebUpointsClearDomain);
		if (null == list) {
			logger.error(SYS_CODE + ".sendUpointsClearToUpoints.list");
			return "error";
		}
		return "success";
	}
	/**
	 * Entry point for reloading pending clear records of one tenant.
	 */
	@Override
	public void loadRebClearBase(String tenantCode) throws ApiException {
        loadDb(tenantCode);
	}


	private void loadDb(String tenantCode) {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", tenantCode);
			// Selects rows with data state 0 and direction "18" in ordered form; the date filter
			// is added below.
			map.put("dataState", 0);
			map.put("order", true);
			map.put("upointsClearDirection", "18");
			//传入设定当天之前需要更新的查询日期
			Date date = new Date();
			// The end date is today's date as yyyy-MM-dd, built from the server's default time
			// zone.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String dateStr = sdf.format(date);
			map.put("upointsClearDateQend", dateStr);
			logger.info(SYS_CODE+".updateBmoneyCrpToReturn.map", JsonUtil.buildNonNullBinder().toJson(map));
			QueryResult<RebUpointsClear> result = null;
			result = rebUpointsClearService.queryUpointsClearPage(map);
			// A missing result, missing page info or no rows means there is nothing to send, and
			// the method returns without touching the engine.
			if (result == null || result.getPageTools() == null || ListUtil.isEmpty(result.getRows())) {
				return;
			}
			// The rows go to the shared engine as one put task, which builds the engine on first
			// use.
			getEsSendEngineService().addPutPool(new RebClearEsSendEnginePutThread(getEsSendEngineService(), result.getRows()));
		} catch (Exception e) {
			// Any failure, including one from the query, is rethrown as an ApiException under this
			// code.
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}
	}

	

	/**
	 * Static monitor that guards the lazy creation of the shared engine.
	 */
	private static Object lock = new Object();

	/**
	 * One engine per class, shared by all instances and created only when first requested.
	 */
	private static RebClearEsSendEngineService esSendEngineService;


	/**
	 * The first caller builds the engine on the Spring "internalRouter" bean and registers 100
	 * poll threads on it. Later callers get the same instance. Holding the lock for the whole
	 * check stops two threads from each building an engine.
	 */
	public static RebClearEsSendEngineService getEsSendEngineService() {
		synchronized (lock) {
			if (null == esSendEngineService) {
				esSendEngineService = new RebClearEsSendEngineService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 100; i++) {
					esSendEngineService.addPollPool(new RebClearEsSendEnginePollThread(esSendEngineService));
				}
			}
			return esSendEngineService;
		}
	}

}
