/*
 * Wraps remote API calls for orders, refunds, shipping documents and express records. Each method
 * checks its input, turns a domain object or query map into JSON inside a parameter map, and
 * passes it with an API code string to one of three inherited helpers: internalInvoke for writes
 * and workflow steps, sendReSupObject for typed page queries, and getForObject for single lookups.
 * Bad input is logged under SYS_CODE and answered with null or an early return, not an exception.
 * Only updateContractStateNew chains calls: a state change first, then three follow-up calls in a
 * fixed order.
 */
package com.talvibex.laser.service.ext.skshu.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractDomain;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.logistics.domain.WlExpressReDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 *说明：基础类
 */
public abstract class OrderBaseService extends BusBaseService {
	/**
	 * Prefix for every log message in this class, so that a message can be traced back to the
	 * method that wrote it.
	 */
	public static final String SYS_CODE = "SKS.OrderBaseService";
	
	/**
	 * 保存/更新订单
	 * @param ocContractDomain
	 * @return
	 */
	protected String saveOrder(OcContractDomain ocContractDomain) {
		// A null contract is logged and answered with null, so callers cannot tell this case apart
		// from a remote call that returns null.
		if(null ==ocContractDomain) {
			this.logger.error(SYS_CODE + ".saveOrder.ocContractDomain");
			return null;
		}
		String apiCode = "oc.contract.saveContract";
		Map<String, Object> paramMap = new HashMap<>();
		// The whole contract goes as one JSON string under the key ocContractDomain, not as
		// separate fields.
		paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		return this.internalInvoke(apiCode, paramMap);
	}

	/**
	 * 订单分页列表查询
	 * @param map
	 * @return
	 */
	protected QueryResult<OcContractReDomain> queryOrderPage(Map<String, Object> map) {
		// Only null is refused here; an empty map still goes out and is serialized as "{}", which
		// asks for an unfiltered page.
		if (null ==map) {
			this.logger.error(SYS_CODE + ".queryOrderPage.map");
			return null;
		}
		String apiCode ="oc.contract.queryContractPage";
		Map<String, Object> paramMap = new HashMap<>();
		// The filter map travels as a single JSON string under "map", and sendReSupObject is told
		// to bind the result rows to OcContractReDomain.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return this.sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
	}
	
	/**
	 * 订单分页列表查询
	 * @param map
	 * @return
	 */
	protected QueryResult<OcContractReDomain> queryOrderReDomainPage(Map<String, Object> map) {
		// Same checks and result type as queryOrderPage, but it calls the ...PageReDomain API code
		// instead.
		if (null ==map) {
			this.logger.error(SYS_CODE + ".queryOrderReDomainPage.map");
			return null;
		}
		String apiCode ="oc.contract.queryContractPageReDomain";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return this.sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
	}
	
	
	/**
	 * 根据订单单号查询订单信息
	 * @param contractBillcode
	 * @param tenantCode
	 * @return
	 */
	
	protected OcContractReDomain getOrderByCode(String contractBillcode, String tenantCode){
		// Blank means null, empty or whitespace, so " " returns null without any remote call.
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "oc.contract.getContractByCode";
		Map<String, Object> param = new HashMap<>();
		param.put("contractBillcode", contractBillcode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<>();
		// The bill code and tenant are nested into one JSON object under "map". For example, C1
		// and T1 become {"map": "{...contractBillcode C1, tenantCode T1...}"}, whereas orderBack
		// and orderNext send the same two values as top-level parameters.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return (OcContractReDomain) getForObject(apiCode, OcContractReDomain.class, paramMap);
	}
	
	/**
	 * Sends the order a step back. Blank billcode or tenant returns null; a null map goes as an
	 * empty one ("{}"), the form the engine's map parameter is read in.
	 */
	protected String orderBack(String contractBillcode, String tenantCode, Map<String, Object> map){
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "oc.contractEngine.sendContractBack";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("contractBillcode", contractBillcode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("map", null == map ? "{}" : JsonUtil.buildNormalBinder().toJson(map));
		return this.internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * 订单状态更改
	 * @param ocContractDomain
	 */
	protected void updateContractState(OcContractReDomain ocContractDomain) {
		// A null domain ends the call after a log entry; nothing is thrown and nothing is
		// returned.
		if(null ==ocContractDomain) {
			this.logger.error(SYS_CODE + ".updateContractState.isnull");
			return;
		}	
		try{
			// The three names in the comma string line up with the three values in the array. A
			// contract with id 88 in state 2 sends contractId "88", dataState "-1" and
			// oldDataState "2", so the current state is passed as the expected old state. Any
			// exception from the call is caught and only logged, so callers never see a failure.
			internalInvoke("oc.contract.updateContractState", getQueryMapParam("contractId,dataState,oldDataState", new Object[]{
					String.valueOf(ocContractDomain.getContractId()),
					"-1",
					String.valueOf(ocContractDomain.getDataState())
            }));
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".updateContractState.Exception", e);
		}
	}
	
	/**
	 * 订单状态更改新
	 * @param ocContractDomain
	 */
	protected void updateContractStateNew(OcContractReDomain ocContractDomain) {
		// The domain is serialized for the log before the null check below runs.
		this.logger.info(SYS_CODE + ".updateContractStateNew.updateContractStateNew.str1", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if(null ==ocContractDomain) {
			this.logger.error(SYS_CODE + ".updateContractStateNew.isnull");
			return;
		}	
		// This state change is the same one updateContractState makes; the difference lies in what
		// happens after it.
		try{
			internalInvoke("oc.contract.updateContractState", getQueryMapParam("contractId,dataState,oldDataState", new Object[]{
					String.valueOf(ocContractDomain.getContractId()),
					"-1",
					String.valueOf(ocContractDomain.getDataState())
            }));
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".updateContractStateNew.Exception", e);
			// This return keeps the three follow-up calls from running when the state change
			// threw. If it succeeded, the calls run in order: account markup, then the ytb rebate,
			// then the fee-rule flow write-back. Each of them catches its own exception, so a
			// failure in one still lets the next one run.
			return;
		}	
        //业绩勾兑
		updateAccountNoMarkUpStr(ocContractDomain);
        //进行ytb返利
        sendUpdateBackSyncYtbFreeKjf(ocContractDomain);
        //费用规则流程回写
        updatefeeruleflowBack(ocContractDomain);
	}
	
	/**
	 * Called as the second step of updateContractStateNew; it can also be called on its own,
	 * because it does its own null check.
	 */
	protected void sendUpdateBackSyncYtbFreeKjf(OcContractReDomain ocContractDomain){
		this.logger.info(SYS_CODE + ".updateContractStateNew.sendUpdateBackSyncYtbFreeKjf.str1", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if(null ==ocContractDomain) {
			this.logger.error(SYS_CODE + ".sendUpdateBackSyncYtbFreeKjf.isnull");
			return;
		}
		// The API code starts with sks, not oc, so this goes to a different service group than the
		// contract calls.
		String apiCode = "sks.BackSyncYtbFreeKjf";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		// The result of internalInvoke is thrown away; only an exception is noticed, and that is
		// just logged.
		try{
			this.internalInvoke(apiCode, paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".sendUpdateBackSyncYtbFreeKjf.Exception", e);
		}
	}
	
	/***
	 * 费用规则流程回写
	 * @param ocContractDomain
	 */
	protected void updatefeeruleflowBack(OcContractReDomain ocContractDomain){
		// Third and last step of updateContractStateNew. It sends the whole contract as JSON, the
		// same way the other two follow-up calls do.
		this.logger.info(SYS_CODE + ".updatefeeruleflowBack.str1", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if(null ==ocContractDomain) {
			this.logger.error(SYS_CODE + ".updatefeeruleflowBack.isnull");
			return;
		}
		String apiCode = "sks.startupFeeRulesFlow.sendUpdatefeeruleflowBack";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		try{
			this.internalInvoke(apiCode, paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".updatefeeruleflowBack.Exception", e);
		}
	}
	
	/***
	 * 更新业绩勾兑
	 * @param ocContractDomain
	 */
	protected void updateAccountNoMarkUpStr(OcContractReDomain ocContractDomain){
		// First step of updateContractStateNew, so it runs before the rebate and fee-rule calls.
		this.logger.info(SYS_CODE + ".updateContractStateNew.updateAccountNoMarkUpStr.str1", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if(null ==ocContractDomain) {
			this.logger.error(SYS_CODE + ".updateAccountNoMarkUpStr.isnull");
			return;
		}
		String apiCode = "skshu.busOrder.updateAccountNoMarkUp";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		try{
			this.internalInvoke(apiCode, paramMap);
		} catch (Exception e) {
			// The log key here drops the Str suffix of the method name, so search for
			// updateAccountNoMarkUp when tracing its errors.
			this.logger.error(SYS_CODE + ".updateAccountNoMarkUp.Exception", e);
		}
	}
	
	
	
	/**
	 * 订单下一步操作
	 * @param contractBillcode
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	protected String orderNext(String contractBillcode, String tenantCode, Map<String, Object> map){
		// Follows the same rules as orderBack: a blank code or tenant returns null, and a null map
		// goes as "{}". Only the engine API code differs.
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "oc.contractEngine.sendContractNext";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("contractBillcode", contractBillcode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("map", null == map ? "{}" : JsonUtil.buildNormalBinder().toJson(map));
		return this.internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * 保存/更新退单
	 * @param refundDomain
	 * @return
	 */
	protected String saveRefund(OcRefundDomain refundDomain){
		// A null refund returns null after a log entry that reuses the saveOrder message text.
		if(null ==refundDomain) {
			this.logger.error(SYS_CODE + ".saveOrder.ocContractDomain");
			return null;
		}
		String apiCode = "oc.refundEngine.sendSaveRefund";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(refundDomain));
		return this.internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * 退单分页列表查询
	 * @param map
	 * @return
	 */
	protected QueryResult<OcRefundReDomain> queryRefundPage(Map<String, Object> map){
		// Only null is refused; an empty map still runs the query with no filters.
		if (null ==map) {
			this.logger.error(SYS_CODE + ".queryRefundPage.map");
			return null;
		}
		String apiCode ="oc.refund.queryRefundPage";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return this.sendReSupObject(apiCode, paramMap, OcRefundReDomain.class);
	}
	
	/**
	 * 退单分页列表查询
	 * @param map
	 * @return
	 */
	protected QueryResult<OcRefundReDomain> queryRefundReDoaminPage(Map<String, Object> map){
		// Same checks and log key as queryRefundPage, but it calls the ...ReDomainPage API code.
		if (null ==map) {
			this.logger.error(SYS_CODE + ".queryRefundPage.map");
			return null;
		}
		String apiCode ="oc.refund.queryRefundReDomainPage";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return this.sendReSupObject(apiCode, paramMap, OcRefundReDomain.class);
	}
	
	/**
	 * 退单下一步操作
	 * @param refundCode
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	
	protected String refundBack(String refundCode, String tenantCode, Map<String, Object> map){
		// Unlike orderBack, an empty or null map makes this return null.
		if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode) || MapUtils.isEmpty(map)) {
			return null;
		}
		String apiCode = "oc.refundEngine.sendRefundNext";
		// Refund steps send refundCode and tenantCode as top-level parameters with the map as
		// JSON, mirroring orderNext. A non-empty map is required, so callers must pass at least
		// one entry.
		Map<String, Object> param = new HashMap<>();
		param.put("refundCode", refundCode);
		param.put("tenantCode", tenantCode);
		param.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return this.internalInvoke(apiCode, param);
	}

	
	/**
	 * 退单回退操作
	 * @param refundCode
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	protected String refundNext(String refundCode, String tenantCode, Map<String, Object> map){
		// Named refundNext but calls the refund "back" API.
		if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode) || MapUtils.isEmpty(map)) {
			// Blank codes and an empty or null map all return null before any call is made.
			return null;
		}
		String apiCode = "oc.refundEngine.sendRefundBack";
		Map<String, Object> param = new HashMap<>();
		param.put("refundCode", refundCode);
		param.put("tenantCode", tenantCode);
		param.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return this.internalInvoke(apiCode, param);
	}
	
	/**
	 * 根据退单单号查询退单信息
	 * @param refundCode
	 * @param tenantCode
	 * @return
	 */
	
	protected OcRefundReDomain getRefundByCode(String refundCode, String tenantCode) {
		// Lookup by code uses the same nesting as getOrderByCode: both keys go inside one JSON
		// string under "map".
		if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "oc.refund.getRefundByCode";
		Map<String, Object> param = new HashMap<>();
		param.put("refundCode", refundCode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		// The cast holds only if getForObject binds the result to the class it is given; here that
		// is OcRefundReDomain.
		return (OcRefundReDomain) getForObject(apiCode, OcRefundReDomain.class, paramMap);
	}
	
	/**
	 * 保存/更新发货单
	 * @param sgSendgoodsDomain
	 * @return
	 */
	protected String saveSendgoods(SgSendgoodsDomain sgSendgoodsDomain){
		// A null send-goods document is logged with the saveOrder message text and returns null.
		if(null ==sgSendgoodsDomain) {
			this.logger.error(SYS_CODE + ".saveOrder.ocContractDomain");
			return null;
		}
		String apiCode = "sg.sendgoods.saveSgSendgoods";
		Map<String, Object> paramMap = new HashMap<>();
		// The parameter key is sgSendgoodsReDomain even though an SgSendgoodsDomain object is
		// passed; keep the key as it is when changing the argument type.
		paramMap.put("sgSendgoodsReDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
		return this.internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * 保存/更新发货单日志
	 * @param sgSendgoodsLogDomain
	 * @return
	 */
	protected String saveSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
		// The log key and the null handling are the same as in saveSendgoods; a null log domain
		// returns null.
		if(null ==sgSendgoodsLogDomain) {
			this.logger.error(SYS_CODE + ".saveOrder.ocContractDomain");
			return null;
		}
		String apiCode = "sg.sendgoodsLog.saveSendgoodsLog";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
		return this.internalInvoke(apiCode, paramMap);
	}
	
	
	/**
	 * 发送发货单商品
	 * @param sgSendgoodsLogDomain
	 * @return
	 */
	protected String sendSendGoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain){
		// The log domain is sent whole as JSON under sgSendgoodsLogDomain to the send-goods
		// engine.
		if(null ==sgSendgoodsLogDomain) {
			this.logger.error(SYS_CODE + ".sendSendGoodsGoods.sgSendgoodsLogDomain");
			return null;
		}
		String apiCode = "sg.sendgoodsEngine.sendSendgoodsGoods";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
		return this.internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * 发送发货单日志
	 * @param sgSendgoodsLogDomain
	 * @return
	 */
	protected String sendSendGoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain){
		if(null ==sgSendgoodsLogDomain) {
			this.logger.error(SYS_CODE + ".sendSendGoodsGoods.sgSendgoodsLogDomain");
			return null;
		}
		// It uses the same API code, parameter key and log key as sendSendGoodsGoods, so the two
		// methods send identical requests for the same input.
		String apiCode = "sg.sendgoodsEngine.sendSendgoodsGoods";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
		return this.internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * 发货单分页列表查询
	 * @param map
	 * @return
	 */
	protected QueryResult<SgSendgoodsReDomain> querySgSendgoodsPage(Map<String, Object> map){
		// The API code asks for the ReDomain page, and the rows are bound to SgSendgoodsReDomain.
		if (null ==map) {
			this.logger.error(SYS_CODE + ".querySgSendgoodsPage.map");
			return null;
		}
		String apiCode ="sg.sendgoods.querySgSendgoodsPageReDomain";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return this.sendReSupObject(apiCode, paramMap, SgSendgoodsReDomain.class);
	}
	
	
	/**
	 * 物流实体分页列表查询
	 * @param map
	 * @return
	 */
	protected QueryResult<WlExpressReDomain> queryExpressPage(Map<String, Object> map){
		// The express page query follows the same pattern: null is refused, and any other map is
		// serialized under "map".
		if (null ==map) {
			this.logger.error(SYS_CODE + ".queryExpressPage.map");
			return null;
		}
		String apiCode ="wl.express.queryExpressPage";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return this.sendReSupObject(apiCode, paramMap, WlExpressReDomain.class);
	}
	
	/**
	 * 更新订单状态及审批意见
	 * @param contractBillcode
	 * @param tenantCode
	 * @param dataState
	 * @param approvalOpinion
	 */
	protected void updateContract(String contractBillcode, String tenantCode, Integer dataState, String approvalOpinion){
		// Only null is checked here, not blank, so an empty bill code or tenant still reaches the
		// remote call. A null approvalOpinion is allowed.
		if (null == contractBillcode || null == tenantCode || null == dataState) {
			this.logger.error(SYS_CODE + ".updateContract.isnull");
			return;
		}
		
		try{
			HashMap<String, Object> map = new HashMap<>();
			map.put("contractBillcode", contractBillcode);
			map.put("tenantCode", tenantCode);
			// The state is sent as text; for example, dataState 3 becomes "3".
			map.put("dataState", String.valueOf(dataState));
			Map<String, Object> rmap = new HashMap<>();
			rmap.put("memo", approvalOpinion);
			// Unlike the other methods, this one uses the non-null binder, so how a null memo
			// appears in the JSON depends on that binder.
			map.put("map", JsonUtil.buildNonNullBinder().toJson(rmap));
			this.logger.info(SYS_CODE + ".updateContract.map is" + JsonUtil.buildNonNullBinder().toJson(map));
			// The full parameter map is logged just before this call. Any exception is caught and
			// logged under the updateContractState key, not under updateContract.
			internalInvoke("oc.contract.updateContractEcflagstate", map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".updateContractState.Exception", e);
		}
	}
	

	
}
