/*
 * Persists recharge and sales-order changes through the injected services and queues the
 * channel-send records those services return for dispatch. Most methods follow one pattern: a
 * delegate returns a list of CrmsChannelSend, and when that list is non-empty a SendPutThread
 * wrapping it is added to the put pool of the send service held by CrmsChannelSendServiceImpl;
 * channel-send list records go to the Es send engine instead. The audit callbacks bind an order
 * from the incoming map, move it to a state from OrderStateEnums, and then re-send it for audit,
 * put back its stock, or reconcile its goods and credit money back to a recharge through
 * returnQuota. The four service fields are set through setters and are used without null checks,
 * so they must be injected before any business method runs.
 */
package com.talvibex.laser.service.crms.service.impl;

import com.talvibex.laser.service.crms.domain.CrmsChannelSendDomain;
import com.talvibex.laser.service.crms.domain.CrmsSOrderDomain;
import com.talvibex.laser.service.crms.domain.CrmsSOrderGoodsDomain;
import com.talvibex.laser.service.crms.domain.CrmsURechargeDomain;
import com.talvibex.laser.service.crms.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.crms.engine.SendPutThread;
import com.talvibex.laser.service.crms.enums.OrderStateEnums;
import com.talvibex.laser.service.crms.model.CrmsChannelSend;
import com.talvibex.laser.service.crms.model.CrmsChannelSendList;
import com.talvibex.laser.service.crms.model.CrmsSOrder;
import com.talvibex.laser.service.crms.model.CrmsSOrderGoods;
import com.talvibex.laser.service.crms.model.CrmsURecharge;
import com.talvibex.laser.service.crms.service.CrmsChannelSendBaseService;
import com.talvibex.laser.service.crms.service.CrmsChannelSendService;
import com.talvibex.laser.service.crms.service.CrmsSOrderGoodsService;
import com.talvibex.laser.service.crms.service.CrmsSOrderService;
import com.talvibex.laser.service.crms.service.CrmsURechargeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrmsChannelSendBaseServiceImpl extends BaseServiceImpl implements CrmsChannelSendBaseService {
	/**
	 * Prefix for the error codes of the ApiExceptions thrown below and for the log messages.
	 */
	protected static final String SYS_CODE = "service.crms.CrmsChannelSendBaseServiceImpl";
	private CrmsChannelSendService crmsChannelSendService;
	private CrmsURechargeService crmsURechargeService;
	private CrmsSOrderService crmsSOrderService;
	private CrmsSOrderGoodsService crmsSOrderGoodsService;

	public CrmsSOrderGoodsService getCrmsSOrderGoodsService() {
		return crmsSOrderGoodsService;
	}

	public void setCrmsSOrderGoodsService(CrmsSOrderGoodsService crmsSOrderGoodsService) {
		this.crmsSOrderGoodsService = crmsSOrderGoodsService;
	}

	public CrmsURechargeService getCrmsURechargeService() {
		return crmsURechargeService;
	}

	public void setCrmsURechargeService(CrmsURechargeService crmsURechargeService) {
		this.crmsURechargeService = crmsURechargeService;
	}

	public CrmsChannelSendService getCrmsChannelSendService() {
		return crmsChannelSendService;
	}

	public void setCrmsChannelSendService(CrmsChannelSendService crmsChannelSendService) {
		this.crmsChannelSendService = crmsChannelSendService;
	}

	public CrmsSOrderService getCrmsSOrderService() {
		return crmsSOrderService;
	}

	public void setCrmsSOrderService(CrmsSOrderService crmsSOrderService) {
		this.crmsSOrderService = crmsSOrderService;
	}


	@Override
	public void sendSaveChannelSend(CrmsChannelSend crmsChannelSend) {
		// The delegate saves the header and returns its list records, which are queued at once
		// through sendSaveChannelSendLists.
		List<CrmsChannelSendList> crmsChannelSendLists = crmsChannelSendService.saveSendCrmsChannelSend(crmsChannelSend);
		sendSaveChannelSendLists(crmsChannelSendLists);
	}

	@Override
	public String sendSaveChannelSendLists(List<CrmsChannelSendList> crmsChannelSendLists) {
		// Only a non-empty list is queued. The method returns null whether or not anything was
		// queued.
		if (ListUtil.isNotEmpty(crmsChannelSendLists)) {
			// The same Es send engine from CrmsChannelSendListServiceImpl both owns the pool and
			// is handed to the thread.
			CrmsChannelSendListServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(CrmsChannelSendListServiceImpl.getEsSendEngineService(), crmsChannelSendLists));
		}
		return null;
	}

	@Override
	public String saveURecharge(CrmsURechargeDomain crmsURechargeDomain) throws ApiException {
		List<CrmsChannelSend> crmsChannelSendList = crmsURechargeService.saveURecharge(crmsURechargeDomain);
		if (ListUtil.isNotEmpty(crmsChannelSendList)){
			CrmsChannelSendServiceImpl.getSendService().addPutPool(new SendPutThread(CrmsChannelSendServiceImpl.getSendService(),crmsChannelSendList));
		}
		// The caller gets the opcode of the first record. This read sits outside the non-empty
		// check, so the delegate must return at least one record here.
		return crmsChannelSendList.get(0).getChannelsendOpcode();
	}

	@Override
	public String saveURechargeBatch(List<CrmsURechargeDomain> crmsURechargeDomainList) throws ApiException {
		List<CrmsChannelSend> crmsChannelSendList = crmsURechargeService.saveURechargeBatch(crmsURechargeDomainList);
		// Unlike saveURecharge, an empty result gives null instead of an opcode.
		if (ListUtil.isNotEmpty(crmsChannelSendList)){
			CrmsChannelSendServiceImpl.getSendService().addPutPool(new SendPutThread(CrmsChannelSendServiceImpl.getSendService(),crmsChannelSendList));
			return crmsChannelSendList.get(0).getChannelsendOpcode();
		}
		return null;
	}

	@Override
	public void updateURechargeState(Integer URechargeId, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
		List<CrmsChannelSend> crmsChannelSendList = crmsURechargeService.updateURechargeState(URechargeId, dataState,oldDataState, map);
		// Same queueing step as the save methods: any records the state change produced go to the
		// send service's put pool, and nothing is returned.
		if (ListUtil.isNotEmpty(crmsChannelSendList)){
			CrmsChannelSendServiceImpl.getSendService().addPutPool(new SendPutThread(CrmsChannelSendServiceImpl.getSendService(),crmsChannelSendList));
		}
	}

	@Override
	public void updateURechargeStateByCode(String tenantCode, String URechargeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		List<CrmsChannelSend> crmsChannelSendList = crmsURechargeService.updateURechargeStateByCode(tenantCode, URechargeCode, dataState, oldDataState, map);
		if (ListUtil.isNotEmpty(crmsChannelSendList)){
			CrmsChannelSendServiceImpl.getSendService().addPutPool(new SendPutThread(CrmsChannelSendServiceImpl.getSendService(),crmsChannelSendList));
		}
	}

	@Override
	public void updateURecharge(CrmsURechargeDomain crmsURechargeDomain) throws ApiException {
		List<CrmsChannelSend> crmsChannelSendList = crmsURechargeService.updateURecharge(crmsURechargeDomain);
		if (ListUtil.isNotEmpty(crmsChannelSendList)){
			CrmsChannelSendServiceImpl.getSendService().addPutPool(new SendPutThread(CrmsChannelSendServiceImpl.getSendService(),crmsChannelSendList));
		}
	}

	@Override
	public void deleteURecharge(Integer URechargeId) throws ApiException {
		List<CrmsChannelSend> crmsChannelSendList = crmsURechargeService.deleteURecharge(URechargeId);
		if (ListUtil.isNotEmpty(crmsChannelSendList)){
			CrmsChannelSendServiceImpl.getSendService().addPutPool(new SendPutThread(CrmsChannelSendServiceImpl.getSendService(),crmsChannelSendList));
		}
	}

	@Override
	public void deleteURechargeByCode(String tenantCode, String URechargeCode) throws ApiException {
		List<CrmsChannelSend> crmsChannelSendList = crmsURechargeService.deleteURechargeByCode(tenantCode, URechargeCode);
		if (ListUtil.isNotEmpty(crmsChannelSendList)){
			CrmsChannelSendServiceImpl.getSendService().addPutPool(new SendPutThread(CrmsChannelSendServiceImpl.getSendService(),crmsChannelSendList));
		}
	}

	@Override
	public String saveSOrder(CrmsSOrderDomain crmsSOrderDomain) throws ApiException {
		List<CrmsChannelSend> crmsChannelSendList = crmsSOrderService.saveSOrder(crmsSOrderDomain);
		// When the order has a contract bill code and its state string parses to a non-zero
		// number, the call returns "success" and the records the save produced are not queued.
		// With a bill code, getDataStatestr must hold an integer string, or Integer.valueOf throws
		// NumberFormatException. For example, a state string of "0" falls through, and the records
		// are queued.
		if(crmsSOrderDomain.getContractBillcode() != null && Integer.valueOf(crmsSOrderDomain.getDataStatestr()).intValue() != 0){
			return "success";
		}
		if (ListUtil.isNotEmpty(crmsChannelSendList)) {
			CrmsChannelSendServiceImpl.getSendService().addPutPool(new SendPutThread(CrmsChannelSendServiceImpl.getSendService(), crmsChannelSendList));
		}
		// As in saveURecharge, the list must be non-empty here, or get(0) fails.
		return crmsChannelSendList.get(0).getChannelsendOpcode();
	}

	@Override
	public String updateSOrder(CrmsSOrderDomain crmsSOrderDomain) throws ApiException {
		List<CrmsChannelSend> crmsChannelSendList = crmsSOrderService.updateSOrder(crmsSOrderDomain);
		if (ListUtil.isNotEmpty(crmsChannelSendList)) {
			CrmsChannelSendServiceImpl.getSendService().addPutPool(new SendPutThread(CrmsChannelSendServiceImpl.getSendService(), crmsChannelSendList));
		}
		// Returns null even when records were queued.
		return null;
	}
	@Override
	public void cancelCrmsSOrder(Map<String,Object> paramMap) throws ApiException {
		List<CrmsChannelSend> crmsChannelSendList = crmsSOrderService.cancelCrmsSOrder(paramMap);
		if (ListUtil.isNotEmpty(crmsChannelSendList)) {
			CrmsChannelSendServiceImpl.getSendService().addPutPool(new SendPutThread(CrmsChannelSendServiceImpl.getSendService(), crmsChannelSendList));
		}
	}
	

	@Override
	public void crmsSOrderCT(Integer sorderId) throws ApiException {
		// A null id is rejected before the lookup, so no state is touched.
		if(sorderId == null){
			throw new ApiException(SYS_CODE+".saveURecharge.crmsSOrderCT", "参数为空！");
		}
		CrmsSOrder order = crmsSOrderService.getSOrder(sorderId);
		if(order == null){
			throw new ApiException(SYS_CODE+".saveURecharge.crmsSOrderCT", "未查询到数据！");
		}
		// Moves the order from state 14 (CRMS_SEND_ERROR) back to the state saved in dataStatestr,
		// then pushes it again as an audit send record.
		crmsSOrderService.updateSOrderState(sorderId,Integer.parseInt(order.getDataStatestr()),14,null);
		// The order passed on is the object read before the state update, so its JSON snapshot
		// shows the fields as they were loaded.
		sendList(order);
	}

	@Override
	public void returnOrderGoods(Map<String, Object> paramMap) throws ApiException {
		List<CrmsChannelSend> crmsChannelSendList = crmsSOrderService.returnOrderGoods(paramMap);
		if (ListUtil.isNotEmpty(crmsChannelSendList)) {
			CrmsChannelSendServiceImpl.getSendService().addPutPool(new SendPutThread(CrmsChannelSendServiceImpl.getSendService(), crmsChannelSendList));
		}
	}

	@Override
	public String saveSOrderBatch(List<CrmsSOrderDomain> crmsSOrderDomainList) throws ApiException {
		// Mirrors saveURechargeBatch: returns the first record's opcode, or null when nothing was
		// produced.
		List<CrmsChannelSend> crmsChannelSendList = crmsSOrderService.saveSOrderBatch(crmsSOrderDomainList);
		if (ListUtil.isNotEmpty(crmsChannelSendList)){
			CrmsChannelSendServiceImpl.getSendService().addPutPool(new SendPutThread(CrmsChannelSendServiceImpl.getSendService(),crmsChannelSendList));
			return crmsChannelSendList.get(0).getChannelsendOpcode();
		}
		return null;
	}

	@Override
	public String updateAuditCall(Map<String, Object> map) {
		logger.error(SYS_CODE+".updateAuditCall:传入参数-",JsonUtil.buildNormalBinder().toJson(map));
		Map<String,Object> param = new HashMap<>();
		// ApiException is unchecked here, since the method declares no throws clause. A missing
		// auditStatus stops the call before any state change.
		if(map.get("auditStatus")== null){
			throw new ApiException(SYS_CODE+".updateAuditCall.ex","审批参数错误！");
		}
		String auditStatus = map.get("auditStatus").toString();//YES NO
		// The nested "crmsSOrder" value is turned into JSON and bound back, which converts a map
		// or other object into a CrmsSOrder.
		CrmsSOrder crmsSOrder = (CrmsSOrder) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(map.get("crmsSOrder")),CrmsSOrder.class);
		// Both states start as IN_AUDIT. Any auditStatus other than YES or NO leaves dataState at
		// IN_AUDIT, so the update writes IN_AUDIT and neither follow-up branch below runs.
		Integer dataState = OrderStateEnums.IN_AUDIT.getCode();
		Integer oldDataState = OrderStateEnums.IN_AUDIT.getCode();
		// Trace: YES with a blank memo gives SEND_OUT_GOODS from IN_AUDIT and re-sends the order.
		// YES with a memo marks the old state as RENEW_IN_AUDIT, so nothing is sent. NO with a
		// memo also reaches SEND_OUT_GOODS without a send or refund. NO with a blank memo gives
		// AUDIT_FAILURE, which triggers the refund and stock rollback.
		if("YES".equals(auditStatus)){
			//审批成功,如果Memo不为空就是续存审批状态
			if(StringUtils.isNotBlank(crmsSOrder.getMemo())){ oldDataState = OrderStateEnums.RENEW_IN_AUDIT.getCode();}
			dataState = OrderStateEnums.SEND_OUT_GOODS.getCode();
		}else if("NO".equals(auditStatus)){
			//审批失败,如果Memo不为空就是续存审批状态
			if(StringUtils.isNotBlank(crmsSOrder.getMemo())){
				oldDataState = OrderStateEnums.RENEW_IN_AUDIT.getCode();
				dataState = OrderStateEnums.SEND_OUT_GOODS.getCode();
			}else{
				dataState = OrderStateEnums.AUDIT_FAILURE.getCode();
			}
		}
		// auditUserCode must be present, or toString throws NullPointerException. It is set before
		// sendList serialises the order, so the audit record carries the auditor's code.
		crmsSOrder.setUserCode(map.get("auditUserCode").toString());
		// The computed oldDataState is not passed to the update; it only selects the follow-up
		// step below.
		crmsSOrderService.updateSOrderStateByCode(crmsSOrder.getTenantCode(),crmsSOrder.getSorderCode(),dataState, null,null);
		// On audit failure, returnQuota credits the order's contract money back to the member's
		// recharge. The order's contract goods stock is then restored through an ADD update keyed
		// by order code and tenant code.
		if(dataState == OrderStateEnums.AUDIT_FAILURE.getCode()){
			//修改合同扣额
			returnQuota(crmsSOrder);
			//库存回退
			Map<String,Object> mapC = new HashMap<>();
			mapC.put("sorderCode",crmsSOrder.getSorderCode());
			mapC.put("tenantCode",crmsSOrder.getTenantCode());
			crmsSOrderService.contractGoodsStockUpdate(null,"ADD",mapC);
		}else if(dataState == OrderStateEnums.SEND_OUT_GOODS.getCode() &&
				oldDataState != OrderStateEnums.RENEW_IN_AUDIT.getCode()){
			sendList(crmsSOrder);
		}
		return "success";
	}

	/**
	 * Wraps one order as a single channel-send domain of type "crmsSOrder" and direction "audit",
	 * with the order code as opcode, then saves it through saveChannelSendBatch and queues
	 * whatever was saved. Both updateAuditCall and crmsSOrderCT send through it.
	 */
	private void sendList(CrmsSOrder crmsSOrder) {
		List<CrmsChannelSendDomain> crmsChannelSendDomainList = new ArrayList<>();
		CrmsChannelSendDomain crmsChannelSendDomain = new CrmsChannelSendDomain();
		crmsChannelSendDomain.setChannelsendOpcode(crmsSOrder.getSorderCode());
		crmsChannelSendDomain.setChannelsendType("crmsSOrder");
		crmsChannelSendDomain.setChannelsendDir("audit");
		// The payload is a JSON snapshot taken here, so later changes to the order object do not
		// reach the stored record.
		crmsChannelSendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(crmsSOrder));
		crmsChannelSendDomain.setTenantCode(crmsSOrder.getTenantCode());
		crmsChannelSendDomainList.add(crmsChannelSendDomain);
		List<CrmsChannelSend> crmsChannelSendList = crmsChannelSendService.saveChannelSendBatch(crmsChannelSendDomainList);
		if (ListUtil.isNotEmpty(crmsChannelSendList)){
			CrmsChannelSendServiceImpl.getSendService().addPutPool(new SendPutThread(CrmsChannelSendServiceImpl.getSendService(),crmsChannelSendList));
		}
	}

	@Override
	public String updateAuditCallCancel(Map<String, Object> map) {
		logger.error(SYS_CODE+".updateAuditCallCancel:传入参数-",JsonUtil.buildNormalBinder().toJson(map));
		Map<String,Object> param = new HashMap<>();
		if(map.get("auditStatus")== null){
			throw new ApiException(SYS_CODE+".updateAuditCallCancel.ex","审批参数错误！");
		}
		String auditStatus = map.get("auditStatus").toString();//YES NO
		CrmsSOrder crmsSOrder = null;
		// The order comes from "crmsSOrder" when present and otherwise from "crmsSOrderReDomain".
		if(map.get("crmsSOrder")!= null){
			crmsSOrder = (CrmsSOrder) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(map.get("crmsSOrder")),CrmsSOrder.class);
		}else{
			crmsSOrder = (CrmsSOrder) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(map.get("crmsSOrderReDomain")),CrmsSOrder.class);
		}
		if("YES".equals(auditStatus)){
			// YES reconciles the cancelled quantities and credits their value back. NO returns the
			// order to SEND_OUT_GOODS by id. Any other value changes nothing.
			handelOrderGoods(crmsSOrder,"orderGoodsCancel");
		}else if("NO".equals(auditStatus)){
			crmsSOrderService.updateSOrderState(crmsSOrder.getSorderId(), OrderStateEnums.SEND_OUT_GOODS.getCode(), null,null);
		}
		crmsSOrder.setUserCode(map.get("auditUserCode").toString());
		return "success";
	}

	@Override
	public String updateAuditCallReturn(Map<String, Object> map) {
		logger.error(SYS_CODE+".updateAuditCallCancel:传入参数-",JsonUtil.buildNormalBinder().toJson(map));
		if(map.get("auditStatus")== null){
			throw new ApiException(SYS_CODE+".updateAuditCallCancel.ex","审批参数错误！");
		}
		String auditStatus = map.get("auditStatus").toString();//YES NO
		CrmsSOrder crmsSOrder = null;
		if(map.get("crmsSOrder")!= null){
			crmsSOrder = (CrmsSOrder) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(map.get("crmsSOrder")),CrmsSOrder.class);
		}else{
			crmsSOrder = (CrmsSOrder) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(map.get("crmsSOrderReDomain")),CrmsSOrder.class);
		}
		// Same flow as updateAuditCallCancel, except that approval adds returned quantities rather
		// than cancelled ones and no audit user code is read.
		if("YES".equals(auditStatus)){
			handelOrderGoods(crmsSOrder,"orderGoodsReturn");
		}else if("NO".equals(auditStatus)){
			crmsSOrderService.updateSOrderState(crmsSOrder.getSorderId(), OrderStateEnums.SEND_OUT_GOODS.getCode(), null,null);
		}
		return "success";
	}
	/**
	 *
	 * @param crmsSOrder 第一个请求的参数
	 * @param handelType "orderGoodsCancel","orderGoodsReturn"
	 */
	private void handelOrderGoods(CrmsSOrder crmsSOrder,String handelType) {
		logger.error("log >>> debug:handelOrderGoods params{}{借货单处理开始}=====");
		// The incoming goods lines must be non-empty. Only the first line's corderCode selects the
		// stored goods rows for the lookup.
		List<CrmsSOrderGoodsDomain> orderDomainList = crmsSOrder.getCrmsSOrderGoodsDomainList();
		Map<String, Object> cordermap = new HashMap<>();
		cordermap.put("tenantCode", crmsSOrder.getTenantCode());
		cordermap.put("corderCode", orderDomainList.get(0).getCorderCode());
		// The stored rows are read before any update below, and they decide which lines are still
		// open.
		List<CrmsSOrderGoods> orderReDomainList = crmsSOrderGoodsService.querySOrderGoodsPage(cordermap).getList();
		handelOrderGoods(crmsSOrder, orderDomainList,orderReDomainList,handelType);
	}

	private void handelOrderGoods(CrmsSOrder crmsSOrder,List<CrmsSOrderGoodsDomain> orderDomainList,
	                              List<CrmsSOrderGoods> orderReDomainList, String orderHandelType) {
		logger.error("log >>> debug:handelOrderGoods params{}{借货单商品处理开始}=====");
		//借货单处理，对比下单商品
		BigDecimal allMoney  = BigDecimal.ZERO;
		// The map keys are the sorderGoodsCodes of the stored lines whose handled total does not
		// yet equal their ordered quantity. It is shrunk as the lines in this call become
		// complete.
		Map<String, Object> goodsHandelMap = getOrderGoodsMap(orderReDomainList);
		for(CrmsSOrderGoodsDomain crmsSOrderGoodsDomain :orderDomainList){
			BigDecimal goodsSum = BigDecimal.ZERO;
			BigDecimal goodsHandeNumSumNow = BigDecimal.ZERO;
			BigDecimal goodsHandelNumNow = BigDecimal.ZERO;
			BigDecimal goodsHandelNumSumOld = BigDecimal.ZERO;
			BigDecimal priceCurrency = BigDecimal.ONE;
			BigDecimal goodsHandelMoney = BigDecimal.ZERO;
			// The update object starts empty, so it carries only the id, the tenant and the one
			// counter the switch sets.
			CrmsSOrderGoodsDomain goodsDomain = new CrmsSOrderGoodsDomain();
			// Each incoming line is re-read by id for its stored counts and price. The incoming
			// line supplies only the id and the quantity being handled now.
			CrmsSOrderGoods sOrderGoods = crmsSOrderGoodsService.getSOrderGoods(crmsSOrderGoodsDomain.getSorderGoodsId());
			goodsSum = sOrderGoods.getGoodsNum();
			// Null counters count as zero, so the additions below cannot hit a null.
			if(null == sOrderGoods.getContractGoodsRefnum()){
				sOrderGoods.setContractGoodsRefnum(BigDecimal.ZERO);
			}
			if(null == sOrderGoods.getContractGoodsSendweight()){
				sOrderGoods.setContractGoodsSendweight(BigDecimal.ZERO);
			}if(null == sOrderGoods.getGoodsAhnum()){
				sOrderGoods.setGoodsAhnum(BigDecimal.ZERO);
			}
			// Cancel adds the incoming send weight to the stored one, and return adds the incoming
			// refund count. Any other type leaves the handled quantity at zero and sets neither
			// counter.
			switch (orderHandelType){
				case "orderGoodsCancel"://作废
					goodsHandelNumNow = crmsSOrderGoodsDomain.getContractGoodsSendweight();
					goodsDomain.setContractGoodsSendweight(sOrderGoods.getContractGoodsSendweight().add(goodsHandelNumNow));
					break;
				case "orderGoodsReturn":
					goodsHandelNumNow = crmsSOrderGoodsDomain.getContractGoodsRefnum();
					goodsDomain.setContractGoodsRefnum(sOrderGoods.getContractGoodsRefnum().add(goodsHandelNumNow));
					break;
			}
			// Trace: goodsNum 10, refnum 2, sendweight 3 and ahnum 1 give an old total of 6.
			// Handling 4 now makes 10, which equals goodsNum, so the line leaves the open map.
			goodsHandelNumSumOld = sOrderGoods.getContractGoodsRefnum().add(sOrderGoods.getContractGoodsSendweight().add(sOrderGoods.getGoodsAhnum()));
			goodsHandeNumSumNow = goodsHandelNumSumOld.add(goodsHandelNumNow);
			// compareTo treats 10 and 10.00 as equal, which BigDecimal.equals would not.
			if(goodsHandeNumSumNow.compareTo(goodsSum) == 0){
				goodsHandelMap.remove(sOrderGoods.getSorderGoodsCode());
			}
			// Money for the line is the quantity handled now times the contract price, for example
			// 4 × 25 = 100, summed into allMoney across all lines.
			goodsHandelMoney = goodsHandelNumNow.multiply(sOrderGoods.getContractGoodsPrice());
			allMoney = allMoney.add(goodsHandelMoney);
			goodsDomain.setSorderGoodsId(sOrderGoods.getSorderGoodsId());
			goodsDomain.setTenantCode(sOrderGoods.getTenantCode());
			crmsSOrderGoodsService.updateSOrderGoods(goodsDomain);
			logger.error("log >>> debug:handelOrderGoods params{}{借货单商品处理结束}=====","getSorderCode="+crmsSOrder.getSorderCode()
					+",orderHandelType="+orderHandelType+"," +
					"orderGoodsCode="+sOrderGoods.getSorderGoodsCode()+",goodsSum="+goodsSum+",goodsHandelSumNow="+goodsHandeNumSumNow+
					",goodsHandelNumNow="+goodsHandelNumNow+",goodsHandelSumOld="+goodsHandelNumSumOld+",allMoney="+allMoney+
					",getContractGoodsInmoney="+sOrderGoods.getContractGoodsInmoney());
		}

		// The order becomes DELIVERED only when no stored line is still open, including stored
		// lines that were not in this call. Otherwise it is set to SEND_OUT_GOODS.
		if(goodsHandelMap.isEmpty()){
			crmsSOrderService.updateSOrderState(crmsSOrder.getSorderId(), OrderStateEnums.DELIVERED.getCode(), null,null);
		}else{
			crmsSOrderService.updateSOrderState(crmsSOrder.getSorderId(), OrderStateEnums.SEND_OUT_GOODS.getCode(), null,null);
		}
		//恢复的余额
		crmsSOrder.setContractMoney(allMoney);
		returnQuota(crmsSOrder);

		logger.error("log >>> debug:handelOrderGoods params{goodsHandelMap}{借货单处理结束}=====",goodsHandelMap);

	}

	private Map<String, Object> getOrderGoodsMap(List<CrmsSOrderGoods> crmsSOrderGoodsReDomains) {
		//收集尚未处理完的商品，为空时主单可设置为已送达
		Map<String, Object> goodsHandelMap = new HashMap<>();
		for (CrmsSOrderGoods crmsSOrderGoodsReDomain : crmsSOrderGoodsReDomains) {
			// Null counters are set to zero on the row objects themselves, so the caller's rows
			// are changed too.
			if(crmsSOrderGoodsReDomain.getGoodsAhnum() == null ){
				crmsSOrderGoodsReDomain.setGoodsAhnum(BigDecimal.ZERO);
			}
			if(crmsSOrderGoodsReDomain.getContractGoodsRefnum() == null ){
				crmsSOrderGoodsReDomain.setContractGoodsRefnum(BigDecimal.ZERO);
			}
			if(crmsSOrderGoodsReDomain.getContractGoodsSendweight() == null ){
				crmsSOrderGoodsReDomain.setContractGoodsSendweight(BigDecimal.ZERO);
			}
			// A line is open when ahnum + refnum + sendweight differs from goodsNum, whether it
			// falls short or goes over. The map holds the code as both key and value and is used
			// as a set.
			if((crmsSOrderGoodsReDomain.getGoodsAhnum().add(crmsSOrderGoodsReDomain.getContractGoodsRefnum()
					.add(crmsSOrderGoodsReDomain.getContractGoodsSendweight()))).compareTo(crmsSOrderGoodsReDomain.getGoodsNum()) != 0){
				goodsHandelMap.put(crmsSOrderGoodsReDomain.getSorderGoodsCode(),crmsSOrderGoodsReDomain.getSorderGoodsCode());
			}
		}
		return goodsHandelMap;
	}

	//按订单金额更新用户的充值额度
	private void returnQuota(CrmsSOrder crmsSOrder) {
		// Asks the internal um.userinfoQua.queryUserinfoQuaList service for the member's "depName"
		// entries, passing tenant and member code as a JSON string under "map".
		Map<String,Object> map = new HashMap<>();
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("tenantCode",crmsSOrder.getTenantCode());
		paramMap.put("userinfoCode",crmsSOrder.getMemberBcode());
		paramMap.put("userinfoQuaKey","depName");
		map.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
		String result = internalInvoke("um.userinfoQua.queryUserinfoQuaList",map);
		// A blank result or an empty array leaves every balance unchanged, with nothing logged or
		// thrown.
		if (StringUtils.isNotBlank(result)){
			JSONArray jsonObjects =  JSONArray.json2array(result);
			if(jsonObjects!= null && jsonObjects.size()>0){
				// The first entry's userinfoQuaVaule1 names the user whose recharge is credited.
				JSONObject domain = jsonObjects.get(0);
				BigDecimal priceSetCurrency = BigDecimal.ONE;
				BigDecimal contractMoney = BigDecimal.ZERO;
				// pricesetCurrency defaults to 1; when set, it must parse as a number, and it must
				// not be zero for the division below.
				if(crmsSOrder.getPricesetCurrency() != null){
					priceSetCurrency = new BigDecimal(crmsSOrder.getPricesetCurrency());
				}
				// Converts at 8 decimals, rounding away from zero, for example 100 / 3 →
				// 33.33333334.
				contractMoney = crmsSOrder.getContractMoney().divide(priceSetCurrency,8, BigDecimal.ROUND_UP);
				// The lookup result is used without a check, so a recharge must exist for that
				// user code.
				CrmsURecharge crmsURecharge = crmsURechargeService.getURechargeByUserInfoCode(
						crmsSOrder.getTenantCode(),domain.getString("userinfoQuaVaule1"));
				CrmsURechargeDomain crmsURechargeDomain = new CrmsURechargeDomain();
				crmsURechargeDomain.setUrechargeId(crmsURecharge.getUrechargeId());
				// The delegate receives only the id, the converted amount, the order code and the
				// tenant.
				crmsURechargeDomain.setRechargeSmoney(contractMoney);
				crmsURechargeDomain.setOrderCode(crmsSOrder.getSorderCode());
				crmsURechargeDomain.setTenantCode(crmsURecharge.getTenantCode());
				crmsURechargeService.updateURecharge(crmsURechargeDomain);
			}
		}
	}


}
