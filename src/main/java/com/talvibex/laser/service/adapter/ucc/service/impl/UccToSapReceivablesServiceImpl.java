/*
 * Forwards a paid trade to an external receivables endpoint over HTTP, and signs and checks the
 * messages that carry it. channelSendMsg reads a PteChannelsend from the invoke params, then runs
 * a chain of internal-router lookups, keeping the first row at each step: participant, then
 * payment record, then contract, then member. It builds the outgoing payload with one of three
 * builders, chosen by contract type; only the default type first runs a member sync through
 * uccToSapService. It then gets a login token and posts JSON to the invoke's router service name.
 * The outcome is reported as "success" or "false" in the OutMessage. Both collaborators must be
 * set through their setters before channelSendMsg runs, because it dereferences them without
 * checks.
 */
package com.talvibex.laser.service.adapter.ucc.service.impl;

import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.customer.model.CtCustrel;
import com.talvibex.laser.service.adapter.ucc.entity.MessageOne;
import com.talvibex.laser.service.adapter.ucc.entity.MessageProduct;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;
import com.talvibex.laser.service.adapter.ucc.model.PtePtradeInfo;
import com.talvibex.laser.service.adapter.ucc.model.PtePtradeParticipant;
import com.talvibex.laser.service.adapter.ucc.model.Rdr;
import com.talvibex.laser.service.user.model.UmAddress;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.adapter.ucc.model.receivables.SalesReceivables;
import com.talvibex.laser.service.adapter.ucc.service.LoginGetToken;
import com.talvibex.laser.service.adapter.ucc.service.UccToSapService;
import com.talvibex.laser.service.adapter.ucc.utils.WebUtils;
import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.core.EsbReBean;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.transformer.InvokeIdParser;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UccToSapReceivablesServiceImpl extends ProxyInvokeSupport{
	 /**
	  * Prefix for every log key and error code in this class; for example a null inMessage yields
	  * the error code sys_code + ".empty".
	  */
	 private static final String sys_code = "http.omns.ucc.UccToSapReceivablesServiceImpl";
 	/**
 	 * Used only by channelSendMsg, which calls login() once per send after the payload and URL are
 	 * ready; a blank token stops the send.
 	 */
 	private LoginGetToken loginGetToken;
 	/**
 	 * Called only in the default contract-type branch of channelSendMsg, for the member sync that
 	 * must succeed before the post.
 	 */
 	private UccToSapService uccToSapService;
	public void setLoginGetToken(LoginGetToken loginGetToken) {
		this.loginGetToken = loginGetToken;
	}
	public void setUccToSapService(UccToSapService uccToSapService) {
		this.uccToSapService = uccToSapService;
	}


	/**
	 * Returns reObj "success" when the remote reply has a blank ErrMSG, or when the contract
	 * cannot be found. Lookup and parse failures give reObj "false". Member-sync, token and HTTP
	 * failures set only msg, to "false" or the exception text, and leave reObj unset. A
	 * PAYMENTBACK trade returns null instead of an OutMessage.
	 */
	public OutMessage channelSendMsg(InMessage inMessage){

		// A null message is reported through an error code and text, not through reObj like every
		// later exit.
		if(null == inMessage ){
			return new OutMessage( sys_code + ".empty", "信息为空");
		}
		OutMessage outMessage = new OutMessage();
		String result=null;
		Invoke invoke=inMessage.getInvoke();
		Map<String, String> params = invoke.getParams();
		// With no params there is no PteChannelsend entry to read, so the call ends here as
		// "false".
		if(null == params || params.isEmpty()){
			logger.error(sys_code+".params", params);
			outMessage.setReObj("false");
			return outMessage;
		}
		// Adds the invoke-id entries to this same params map before any value is read from it.
		InvokeIdParser.addInInvokeIdParamByHttp(params, inMessage);

		String jsonStr = params.get("PteChannelsend");
		if(StringUtils.isBlank(jsonStr)){
			logger.error(sys_code+".jsonStr", jsonStr);
			outMessage.setReObj("false");
			return outMessage;
		}
		// The whole trade context hangs off this object's ptePtradeCode and tenantCode; a null
		// result ends as "false".
		PteChannelsend pteChannelsend = (PteChannelsend)JsonUtil.buildNonDefaultBinder().getJsonToObject(jsonStr,PteChannelsend.class);
		if(null == pteChannelsend){
			logger.error(sys_code+".pteChannelsend", "传过来的参数为空，pteChannelsend："+JsonUtil.buildNonNullBinder().toJson(pteChannelsend));
			outMessage.setReObj("false");
			return outMessage;
		}
		// Paged queries here take their filter as a JSON string under the single key "map";
		// "order" is sent as the string "true", not a boolean.
		Map<String, Object> ptradeParticipantMap = new HashMap<>();
		ptradeParticipantMap.put("ptePtradeCode", pteChannelsend.getPtePtradeCode());
		ptradeParticipantMap.put("tenantCode", pteChannelsend.getTenantCode());
		ptradeParticipantMap.put("order","true");
		Map<String, Object> ptradeParticipantMapStr = new HashMap<>();
		ptradeParticipantMapStr.put("map",JsonUtil.buildNonDefaultBinder().toJson(ptradeParticipantMap));
		String ptradeParticipantStr = null;
		try {
			// A blank reply and a thrown exception both end as "false", each with its own msg, so
			// a caller cannot tell them apart by reObj alone.
			ptradeParticipantStr = (String)getInternalRouter().inInvoke("pte.ptradeParticipant.queryPtradeParticipantPage", ptradeParticipantMapStr);

			if(StringUtils.isBlank(ptradeParticipantStr)){
				logger.error(sys_code+".queryPtradeParticipantPage", "查询参与方信息为空！！！请求参数map："+ptradeParticipantMap);
				outMessage.setMsg("查询参与方信息为空！");
				outMessage.setReObj("false");
				return outMessage;
			}
		}catch (Exception e){
			logger.error(sys_code+".queryPtradeParticipantPage.e", "调用异常！！！请求参数map："+ptradeParticipantMap+",api:pte.ptradeParticipant.queryPtradeParticipantPage",e);
			outMessage.setMsg("查询参与方信息调用异常！");
			outMessage.setReObj("false");
			return outMessage;
		}

		// SupQueryResult.class carries no element type, so the list comes back as generic JSON
		// values; it is re-serialized and bound again with PtePtradeParticipant.class to get typed
		// elements.
		SupQueryResult<PtePtradeParticipant> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(ptradeParticipantStr, SupQueryResult.class);
		List<PtePtradeParticipant> ptePtradeParticipantlist = (List<PtePtradeParticipant>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), PtePtradeParticipant.class);
		if(ListUtil.isEmpty(ptePtradeParticipantlist)){
			logger.error(sys_code+".sendPtradeCallback.queryPtradeParticipantPage", "查询参与方信息为空！！！请求参数ptePtradeInfoMap："+ptradeParticipantMapStr);
			outMessage.setMsg("查询参与方信息为空！");
			outMessage.setReObj("false");
			return outMessage;
		}
		// Only the first participant is used; any further rows the page returns are ignored.
		PtePtradeParticipant ptePtradeParticipant = ptePtradeParticipantlist.get(0);
		//查询支付订单  获取订单号等 信息
		Map<String, Object> ptePtradeInfoMap = new HashMap<>();
		// The payment record is found through the participant's ptradeInfoCode, not through the
		// channel-send code.
		ptePtradeInfoMap.put("ptradeInfoCode", ptePtradeParticipant.getPtradeInfoCode());
		ptePtradeInfoMap.put("tenantCode", ptePtradeParticipant.getTenantCode());
		Map<String, Object> ptePtradeInfoMapStr = new HashMap<>();
		ptePtradeInfoMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(ptePtradeInfoMap));
		String ptePtradeInfoStr = null;
		try{
			ptePtradeInfoStr = (String)getInternalRouter().inInvoke("pte.ptradeInfo.queryPtradeInfoPage",ptePtradeInfoMapStr);
			if(StringUtils.isBlank(ptePtradeInfoStr)){
				logger.error(sys_code+".queryPtradeInfoPage",  "查询参与方信息为空！！！请求参数map："+ptePtradeInfoStr);
				outMessage.setMsg("查询支付订单信息为空！");
				outMessage.setReObj("false");
				return outMessage;
			}
		}catch (Exception e){
			logger.error(sys_code+".queryPtradeInfoPage.e",  "调用异常！！！请求参数map："+ptePtradeInfoStr+",api:pte.ptradeInfo.queryPtradeInfoPage",e);
			outMessage.setMsg("查询支付订单信息调用异常！");
			outMessage.setReObj("false");
			return outMessage;
		}
		SupQueryResult<PtePtradeInfo> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(ptePtradeInfoStr, SupQueryResult.class);
		List<PtePtradeInfo> ptePtradeInfolist = (List<PtePtradeInfo>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), PtePtradeInfo.class);
		if(ListUtil.isEmpty(ptePtradeInfolist)){
			logger.error(sys_code+".queryPtradeInfoPage.list", "查询支付订单信息为空！！！请求参数map："+ptePtradeInfoMap);
			outMessage.setMsg("查询支付订单信息为空！");
			outMessage.setReObj("false");
			return outMessage;
		}
		PtePtradeInfo ptePtradeInfo = ptePtradeInfolist.get(0);
		// PAYMENTBACK trades are skipped entirely: the caller gets null, not an OutMessage, so it
		// must handle a null return.
		if(StringUtils.isNotBlank(ptePtradeInfo.getPtradpdeCode())&&"PAYMENTBACK".equals(ptePtradeInfo.getPtradpdeCode())){
			return null;
		}
		logger.info(sys_code+".channelSendMsg", "类型："+ptePtradeInfo.getPtradpdeCode()+"单号"+ptePtradeInfo.getBusinessOrder());
		//查询订单收货信息
		Map<String, Object> ocContractMap = new HashMap<>();
		// The payment's businessOrder is matched against the contract's bill code within the same
		// tenant.
		ocContractMap.put("contractBillcode", ptePtradeInfo.getBusinessOrder());
		ocContractMap.put("tenantCode", ptePtradeInfo.getTenantCode());
		Map<String, Object> ocContractMapStr = new HashMap<>();
		ocContractMapStr.put("map",JsonUtil.buildNonDefaultBinder().toJson(ocContractMap));
		String ocContractStr = null;
		try {
			ocContractStr = (String) getInternalRouter().inInvoke("oc.contract.queryContractPage", ocContractMapStr);
			// Unlike the earlier lookups, a missing contract reports "success", so the send counts
			// as finished rather than failed; only an exception during the query reports "false".
			if (StringUtils.isBlank(ocContractStr))
			{
				logger.error(sys_code + ".queryContractPage", "查询订单不存在！！！请求参数ocContractMap："+ocContractMap);
				outMessage.setMsg("查询订单不存在！");
				outMessage.setReObj("success");
				return outMessage;
			}
		}catch (Exception e){
			logger.error(sys_code + ".queryContractPage.e", "查询订单异常！！！请求参数ocContractMap："+ocContractMap);
			outMessage.setMsg("查询订单调用异常！");
			outMessage.setReObj("false");
			return outMessage;
		}
		SupQueryResult<OcContract> supQueryResultStrStr = JsonUtil.buildNormalBinder().getJsonToObject(ocContractStr,SupQueryResult.class);
		List<OcContract> ocContractlist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStrStr.getList()), OcContract.class);
		// An empty contract page is treated like a blank reply: "success" with a not-found msg.
		if(ListUtil.isEmpty(ocContractlist)){
			logger.error(sys_code + ".queryContractPage.success", "查询订单不存在！！！请求参数ocContractMap："+ocContractMap);
			outMessage.setMsg("查询订单不存在!");
			outMessage.setReObj("success");
			return outMessage;
		}
		OcContract ocContract = ocContractlist.get(0);
		Map<String, Object> covertMap = new HashMap<>();
		OcContractDomain ocContractDomain = new OcContractDomain();
		//查询会员信息：
		UmUserinfo umUserInfo = getUmUserInfo(ocContract);
		if(umUserInfo == null){
			logger.error(sys_code+".getRequestParam.getUmUserInfo:", "umUserInfo:"+umUserInfo);
			outMessage.setMsg("查询会员为空！");
			outMessage.setReObj("false");
			return outMessage;
		}
		//包装参数
		//按订单类型组装推送参数
		if(null!=ocContract&&"25".equals(ocContract.getContractType())){
			covertMap=saRechargePushReceipt(ocContract,umUserInfo,ptePtradeParticipant);
		}else if("55".equals(ocContract.getContractType())){
			covertMap=saOcontractPushReceipt(ocContract, umUserInfo, ptePtradeParticipant);
		}else {
			covertMap = getRequestParam(ocContract, umUserInfo, ptePtradeParticipant);
			//调用会员同步
			UmUser umUser = new UmUser();
			umUser.setUserPhone(umUserInfo.getUserinfoPhone());
			umUser.setUserPcode(umUserInfo.getUserinfoCode());
			// The sync runs after the payload is built but before the post. A blank reply, or a
			// reply whose "state" is not "success", stops the send with msg "false".
			String memberCreatResult = uccToSapService.memberCreat(umUser, umUserInfo);
			if (StringUtils.isBlank(memberCreatResult)) {
				logger.error(sys_code + ".memberCreat", "调用会员同步返回为空！！！memberCreatResult:" + memberCreatResult + "," +
						"传入参数userinfo：" + JsonUtil.buildNonNullBinder().toJson(umUserInfo) + ",umUser:" + JsonUtil.buildNonNullBinder().toJson(umUser));
				outMessage.setMsg("false");
				return outMessage;
			}
			Map<String, Object> jsonMap = (Map) JsonUtil.buildNonNullBinder().getJsonToMap(memberCreatResult, String.class, String.class);
			String state = (String) jsonMap.get("state");
			if (!("success".equals(state))) {
				logger.error(sys_code + ".memberCreat.json", "会员同步失败！返回结果jsonMap:" + jsonMap);
				outMessage.setMsg("false");
				return outMessage;
			}
		}
		// Only the "25" and "55" builders can return null, when their goods query throws.
		if(null == covertMap){
			logger.error(sys_code+".covertMap", "组装推送参数为空！！！单号："+ocContract.getContractBillcode());
			outMessage.setMsg("组装推送参数为空！");
			outMessage.setReObj("false");
			return outMessage;
		}
		String jsonMap1 = JsonUtil.buildNormalBinder().toJson(covertMap);
		// The HTTP target is the router service name carried on the incoming invoke, not a
		// configured constant.
		String url = invoke.getRouterServiceName();
		if(StringUtils.isBlank(url)){
			logger.error(sys_code+".getRouterServiceName",  "获取请求地址为空url："+url);
			outMessage.setMsg("获取请求的地址为空！");
			outMessage.setReObj("false");
			return outMessage;
		}
		//进行调用
		String token = loginGetToken.login();
		if(StringUtils.isBlank(token)){
			logger.error(sys_code+".loginGetToken", "获取的结果token："+token);
			outMessage.setMsg("false");
			return outMessage;
		}
		result = "";
		logger.error(sys_code+".doPostByJson", "请求参数:"+JsonUtil.buildNonDefaultBinder().toJson(covertMap)+"，请求地址url:"+url);
		try {
			// The token is handed to WebUtils along with the payload map. A blank reply or an
			// exception ends the call without setting reObj.
			result = WebUtils.doPostByJson(url, covertMap, 10000, 10000, token);
			if(StringUtils.isBlank(result)){
				logger.error(sys_code+".doPostByJson",  "获取的结果result："+result+"，请求参数:"+JsonUtil.buildNonDefaultBinder().toJson(covertMap)
						+"，请求地址url:"+url+"，请求ptePtradeParticipant："+JsonUtil.buildNonDefaultBinder().toJson(ptePtradeParticipant));
				outMessage.setMsg("false");
				return outMessage;
			}
		}catch (Exception e){
			logger.error(sys_code+"调用异常！！！",  "请求异常！！！请求参数:"+JsonUtil.buildNonDefaultBinder().toJson(covertMap)+"，请求地址url:"+url
					+"，请求sgSendgoodsReDomain："+JsonUtil.buildNonDefaultBinder().toJson(ptePtradeParticipant)+"",e);
			outMessage.setMsg("异常");
			return outMessage;
		}

		// The reply is read as a flat string-to-string map. Only its ErrMSG key decides the
		// outcome.
		Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, String.class);
		if(null == jsonToMap){
			logger.error(sys_code+".jsonToMap", "返回结果解析为空result："+result);
			outMessage.setReObj("false");
			return outMessage;
		}

		//ErrMSG为空视为成功
		if(StringUtils.isBlank(jsonToMap.get("ErrMSG"))){
			logger.error(sys_code+".success", "请求参数:"+JsonUtil.buildNonDefaultBinder().toJson(covertMap)+"，请求地址url:"+url+"返回结果result："+result+
					"，请求ptePtradeParticipant："+JsonUtil.buildNonDefaultBinder().toJson(ptePtradeParticipant));
			outMessage.setReObj("success");
		}else{
			logger.error(sys_code+"ErrMSG", jsonToMap.get("ErrMSG"));
			outMessage.setReObj("false");
		}
		return outMessage;

	}

	/**
	 * Builds the default-type payload. One SalesReceivables row goes into a list under "OPAY",
	 * that map is serialized into msg1's content, and an omsg header keyed by the contract bill
	 * code sits alongside it. CardCode prefers the member's Ocode over its Code, and CardName
	 * prefers the company over the phone number. Seller stays unset when the employee chain in
	 * getOcode yields nothing, and the payload is still sent.
	 */
	private Map<String,Object> getRequestParam(OcContract ocContract, UmUserinfo umUserInfo, PtePtradeParticipant ptePtradeParticipant) {
		List<SalesReceivables> salesReceivablesList =  new ArrayList<>();
		SalesReceivables salesReceivables = new SalesReceivables();
		salesReceivables.setPayNum(ocContract.getContractBbillcode());
		if(StringUtils.isNotBlank(umUserInfo.getUserinfoOcode())){
			salesReceivables.setCardCode(umUserInfo.getUserinfoOcode());
		}else{
			salesReceivables.setCardCode(umUserInfo.getUserinfoCode());
		}
		if (StringUtils.isBlank(umUserInfo.getUserinfoCorp())){
			salesReceivables.setCardName(umUserInfo.getUserinfoPhone());
		}else{
			salesReceivables.setCardName(umUserInfo.getUserinfoCorp());
		}
		salesReceivables.setAmount(ptePtradeParticipant.getOrderAmount());
		OrgEmployee orgEmployee = getOcode(umUserInfo.getUserinfoCode(), umUserInfo.getTenantCode());
		if(orgEmployee!=null){
			salesReceivables.setSeller(orgEmployee.getEmployeeOcode());
		}
		salesReceivables.setBPLId("3");
		// Through channelSendMsg this method is only reached for types other than "25" and "55",
		// so on that path the value is always "14".
		if (StringUtils.isNotBlank(ocContract.getContractType())&&"55".equals(ocContract.getContractType())){
			salesReceivables.setU_Contract_categor("16");
		}else {
			salesReceivables.setU_Contract_categor("14");
		}
		salesReceivables.setPayNum(ocContract.getContractBbillcode());
		salesReceivables.setPayMethod("102");
		salesReceivables.setNumAtCard(ocContract.getContractBillcode());
		salesReceivables.setReserve("N");
		// getAddress falls back to the raw receipt address, so this value is never replaced by an
		// error marker.
		String address = getAddress(ocContract);
		if(StringUtils.isNotBlank(umUserInfo.getUserinfoCorp())){
			// The two adjacent commas leave an empty field between phone and address; for example
			// member "A", phone "1" and address "X" give "A,1,,X".
			salesReceivables.setComments(ocContract.getGoodsReceiptMem()+","+ocContract.getGoodsReceiptPhone()+","+
					","+address);
		}else{
			salesReceivables.setComments(ocContract.getGoodsReceiptMem()+","+ocContract.getGoodsReceiptPhone()+","+
					","+address);
		}
		salesReceivablesList.add(salesReceivables);
		Map<String,Object> map=new HashMap<>();
		map.put("OPAY",salesReceivablesList);
		String salesReceivablesJson = JsonUtil.buildNonDefaultBinder().toJson(map);
		Map<String, Object> covertMap = new HashMap<>();
		MessageProduct messageProduct = new MessageProduct();
		messageProduct.setTimestamp(new Date());
		messageProduct.setFromSystem("WebMall");
		messageProduct.setFromCompany("UCC");
		messageProduct.setFlag("1");
		messageProduct.setObjectType("301");
		messageProduct.setTransType("U");
		messageProduct.setFieldNames("ContractBillcode");
		messageProduct.setFieldValues(ocContract.getContractBillcode());
		messageProduct.setFieldsInKey(1);
		messageProduct.setStatus(0);
		messageProduct.setComments(null);
		messageProduct.setUpDateTime(new Date());
		MessageOne messageOne = new MessageOne();
		messageOne.setContent(salesReceivablesJson);
		// String.length() counts UTF-16 characters, not encoded bytes, so the value is lower than
		// the byte size when the content has non-ASCII text.
		messageOne.setiLength(salesReceivablesJson.length());
		covertMap.put("msg1",messageOne);
		covertMap.put("omsg",messageProduct);
		return covertMap;
	}

	/**
	 * Builds the type "55" payload. It fetches the contract's goods lines and turns each into an
	 * Rdr line under "ELCPAY1", next to a single header row under "OELCPAY". Compared with the
	 * recharge builder it adds OrderNum and the shop fields, and it uses TransType "201". It
	 * returns null only when the goods query throws, which channelSendMsg reports as "false".
	 */
	private Map<String,Object> saOcontractPushReceipt(OcContract ocContract, UmUserinfo umUserInfo, PtePtradeParticipant ptePtradeParticipant) {
		List<Rdr>rdrList=new ArrayList<>();
		Map<String, Object> map1 = new HashMap<>();
		Map<String, Object> mapStr = new HashMap<>();
		mapStr.put("contractBillcode", ocContract.getContractBillcode());
		mapStr.put("tenantCode",ocContract.getTenantCode());
		map1.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
		String ContractGoodsJson = "";
		try {
			ContractGoodsJson = (String) getInternalRouter().inInvoke(
					"oc.contract.queryContractGoodsPage", map1);
		} catch (Exception e) {
			logger.error(".returnGoods.queryExpressPage.e", "查询物流异常！！！map:" + mapStr);
			return null;
		}
		// The goods page goes through the same re-bind step as the other queries, here using
		// QueryResult, so that each element becomes an OcContractGoods.
		QueryResult<OcContractGoods> queryResult = JsonUtil
				.buildNormalBinder().getJsonToObject(ContractGoodsJson, QueryResult.class);
		List<OcContractGoods> ocContractGoodsQueryResult = (List<OcContractGoods>) JsonUtil
				.buildNormalBinder()
				.getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), OcContractGoods.class);
		// With no goods rows, "ELCPAY1" is still sent, as an empty list.
		if(ListUtil.isNotEmpty(ocContractGoodsQueryResult)){
			for (OcContractGoods ocContractGoods : ocContractGoodsQueryResult) {
				Rdr rdr = new Rdr();
				rdr.setItemCode(ocContractGoods.getSkuNo());
				rdr.setItemName(ocContractGoods.getSkuName());
				rdr.setQuantity(ocContractGoods.getGoodsCamount());
				rdrList.add(rdr);
			}
		}
		List<SalesReceivables> salesReceivablesList =  new ArrayList<>();
		SalesReceivables salesReceivables = new SalesReceivables();
		salesReceivables.setTransType("201");
		salesReceivables.setPayNum(ocContract.getContractBbillcode());
		salesReceivables.setOrderNum(ocContract.getContractBillcode());
		salesReceivables.setDocDate(ocContract.getGmtModified());
		if(StringUtils.isNotBlank(umUserInfo.getUserinfoOcode())){
			salesReceivables.setCardCode(umUserInfo.getUserinfoOcode());
		}else{
			salesReceivables.setCardCode(umUserInfo.getUserinfoCode());
		}
		if (StringUtils.isBlank(umUserInfo.getUserinfoCorp())){
			salesReceivables.setCardName(umUserInfo.getUserinfoPhone());
		}else{
			salesReceivables.setCardName(umUserInfo.getUserinfoCorp());
		}
		salesReceivables.setTelphone(ocContract.getGoodsReceiptPhone());
		salesReceivables.setBankCode(ocContract.getMemberBcode());
		salesReceivables.setShopCode(ocContract.getMemberCode());
		salesReceivables.setShopName(ocContract.getMemberName());
		salesReceivables.setShopUser(ocContract.getMemberName());
		salesReceivables.setAmount(ptePtradeParticipant.getOrderAmount());
		salesReceivables.setBPLId("3");
		// The pay method depends on the participant's channel code. "uccToCard" gives "203",
		// wechataccount and wechatjs both give "205", and any other value, blank or null included,
		// gives "202".
		if(StringUtils.isNotBlank(ptePtradeParticipant.getFchannelCode())&&ptePtradeParticipant.getFchannelCode().equals("uccToCard")){
			salesReceivables.setPayMethod("203");
		}else if(StringUtils.isNotBlank(ptePtradeParticipant.getFchannelCode())&&ptePtradeParticipant.getFchannelCode().equals("wechataccount")){
			salesReceivables.setPayMethod("205");
		}else if(StringUtils.isNotBlank(ptePtradeParticipant.getFchannelCode())&&ptePtradeParticipant.getFchannelCode().equals("wechatjs")){
			salesReceivables.setPayMethod("205");
		}else{
			salesReceivables.setPayMethod("202");
		}

		salesReceivablesList.add(salesReceivables);
		Map<String,Object> map=new HashMap<>();
		map.put("OELCPAY",salesReceivablesList);
		map.put("ELCPAY1",rdrList);
		String salesReceivablesJson = JsonUtil.buildNonDefaultBinder().toJson(map);
		Map<String, Object> covertMap = new HashMap<>();
		MessageProduct messageProduct = new MessageProduct();
		messageProduct.setTimestamp(new Date());
		messageProduct.setFromSystem("SAP");
		messageProduct.setFromCompany("UCC");
		messageProduct.setFlag("1");
		messageProduct.setObjectType("401");
		messageProduct.setTransType("A");
		messageProduct.setFieldNames("PayNum");
		messageProduct.setFieldValues(ocContract.getContractBillcode());
		messageProduct.setFieldsInKey(1);
		messageProduct.setStatus(0);
		messageProduct.setComments(null);
		messageProduct.setUpDateTime(new Date());
		MessageOne messageOne = new MessageOne();
		messageOne.setContent(salesReceivablesJson);
		messageOne.setiLength(salesReceivablesJson.length());
		covertMap.put("msg1",messageOne);
		covertMap.put("omsg",messageProduct);
		return covertMap;
	}

	/**
	 * Builds the type "25" payload. It has the same structure and header as
	 * saOcontractPushReceipt, but uses TransType "101" and leaves out OrderNum and the shop
	 * fields.
	 */
	private Map<String,Object> saRechargePushReceipt(OcContract ocContract, UmUserinfo umUserInfo, PtePtradeParticipant ptePtradeParticipant) {
		List<Rdr>rdrList=new ArrayList<>();
		Map<String, Object> map1 = new HashMap<>();
		Map<String, Object> mapStr = new HashMap<>();
		mapStr.put("contractBillcode", ocContract.getContractBillcode());
		mapStr.put("tenantCode",ocContract.getTenantCode());
		map1.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
		String ContractGoodsJson = "";
		try {
			ContractGoodsJson = (String) getInternalRouter().inInvoke(
					"oc.contract.queryContractGoodsPage", map1);
		} catch (Exception e) {
			logger.error(".returnGoods.queryExpressPage.e", "查询物流异常！！！map:" + mapStr);
			return null;
		}
		QueryResult<OcContractGoods> queryResult = JsonUtil
				.buildNormalBinder().getJsonToObject(ContractGoodsJson, QueryResult.class);
		List<OcContractGoods> ocContractGoodsQueryResult = (List<OcContractGoods>) JsonUtil
				.buildNormalBinder()
				.getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), OcContractGoods.class);
		// Goods lines are collected the same way as in the type "55" builder. An empty result
		// still sends an empty "ELCPAY1" list.
		if(ListUtil.isNotEmpty(ocContractGoodsQueryResult)){
			for (OcContractGoods ocContractGoods : ocContractGoodsQueryResult) {
				Rdr rdr = new Rdr();
				rdr.setItemCode(ocContractGoods.getSkuNo());
				rdr.setItemName(ocContractGoods.getSkuName());
				rdr.setQuantity(ocContractGoods.getGoodsCamount());
				rdrList.add(rdr);
			}
		}
		List<SalesReceivables> salesReceivablesList =  new ArrayList<>();
		SalesReceivables salesReceivables = new SalesReceivables();
		salesReceivables.setTransType("101");
		salesReceivables.setPayNum(ocContract.getContractBbillcode());
		salesReceivables.setDocDate(ocContract.getGmtModified());
		if(StringUtils.isNotBlank(umUserInfo.getUserinfoOcode())){
			salesReceivables.setCardCode(umUserInfo.getUserinfoOcode());
		}else{
			salesReceivables.setCardCode(umUserInfo.getUserinfoCode());
		}
		if (StringUtils.isBlank(umUserInfo.getUserinfoCorp())){
			salesReceivables.setCardName(umUserInfo.getUserinfoPhone());
		}else{
			salesReceivables.setCardName(umUserInfo.getUserinfoCorp());
		}
		salesReceivables.setTelphone(ocContract.getGoodsReceiptPhone());
		salesReceivables.setBankCode(ocContract.getMemberBcode());
		salesReceivables.setAmount(ptePtradeParticipant.getOrderAmount());
		salesReceivables.setBPLId("3");
		// Uses the same channel-code to pay-method mapping as the type "55" builder; a blank
		// channel code falls through to "202".
		if(StringUtils.isNotBlank(ptePtradeParticipant.getFchannelCode())&&ptePtradeParticipant.getFchannelCode().equals("uccToCard")){
			salesReceivables.setPayMethod("203");
		}else if(StringUtils.isNotBlank(ptePtradeParticipant.getFchannelCode())&&ptePtradeParticipant.getFchannelCode().equals("wechataccount")){
			salesReceivables.setPayMethod("205");
		}else if(StringUtils.isNotBlank(ptePtradeParticipant.getFchannelCode())&&ptePtradeParticipant.getFchannelCode().equals("wechatjs")){
			salesReceivables.setPayMethod("205");
		}else{
			salesReceivables.setPayMethod("202");
		}
		salesReceivablesList.add(salesReceivables);
		Map<String,Object> map=new HashMap<>();
		map.put("OELCPAY",salesReceivablesList);
		map.put("ELCPAY1",rdrList);
		String salesReceivablesJson = JsonUtil.buildNonDefaultBinder().toJson(map);
		Map<String, Object> covertMap = new HashMap<>();
		MessageProduct messageProduct = new MessageProduct();
		messageProduct.setTimestamp(new Date());
		messageProduct.setFromSystem("SAP");
		messageProduct.setFromCompany("UCC");
		messageProduct.setFlag("1");
		messageProduct.setObjectType("401");
		messageProduct.setTransType("A");
		messageProduct.setFieldNames("PayNum");
		messageProduct.setFieldValues(ocContract.getContractBillcode());
		messageProduct.setFieldsInKey(1);
		messageProduct.setStatus(0);
		messageProduct.setComments(null);
		messageProduct.setUpDateTime(new Date());
		MessageOne messageOne = new MessageOne();
		messageOne.setContent(salesReceivablesJson);
		messageOne.setiLength(salesReceivablesJson.length());
		covertMap.put("msg1",messageOne);
		covertMap.put("omsg",messageProduct);
		return covertMap;
	}

	/**
	 * Resolves the member's employee in two steps. The first custrel row found for the member code
	 * gives an employeeCode, which is then looked up for the same tenant. Every failure returns
	 * null. getRequestParam treats null as "no seller", so these failures never stop the send.
	 */
	private OrgEmployee getOcode(String memberBcode, String tenantCode) {
		Map<String, Object> inventoryMap = new HashMap<>();
		inventoryMap.put("userinfoCode", memberBcode);
		inventoryMap.put("tenantCode",tenantCode);
		Map<String, Object> RinventoryMap = new HashMap<>();
		RinventoryMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(inventoryMap));
		String QueryResultJson = "";
		try {
			// A blank reply and an exception both return null, and each is logged with the query
			// map.
			QueryResultJson = (String) getInternalRouter().inInvoke("ct.custrel.queryCustrelPage", RinventoryMap);
			if(StringUtils.isBlank(QueryResultJson)){
				logger.error( sys_code+".getOcode.queryCustrelPage","分页查询业务员和加盟商顾问关系为空！！！传参inventoryMap："+inventoryMap);
				return null;
			}
		} catch (Exception e) {
			logger.error( sys_code + ".getOcode.queryCustrelPage.e","调用异常queryCustrelPage，传入参数inventoryMap："+inventoryMap,e);
			return null;
		}
		QueryResult<CtCustrel> queryResult = JsonUtil
				.buildNormalBinder().getJsonToObject(QueryResultJson, QueryResult.class);
		List<CtCustrel> custrelList = (List<CtCustrel>) JsonUtil
				.buildNormalBinder()
				.getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), CtCustrel.class);
		if(ListUtil.isEmpty(custrelList)){
			logger.error(sys_code+".getOcode.custrelList", "custrelList:"+custrelList);
			return null;
		}
		// Only the first relation row is used, even if the member has several.
		CtCustrel ctCustrel = custrelList.get(0);
		//业务员code
		//employeeCode
		Map<String, Object> queryEmpMap = new HashMap<>();
		queryEmpMap.put("employeeCode", ctCustrel.getEmployeeCode());
		queryEmpMap.put("tenantCode", tenantCode);
		String orgEmployeeJson = "";
		try{
			// This call takes its keys directly in the map, not wrapped as JSON under "map" like
			// the paged queries.
			orgEmployeeJson = (String)getInternalRouter().inInvoke("org.employee.getEmployeeByCode",queryEmpMap);
			if(StringUtils.isBlank(orgEmployeeJson)){
				logger.error(sys_code+".getOcode.orgEmployeeJson", "根据员工code和租户查询员工为空！！！orgEmployeeJson:"+orgEmployeeJson+"传入参数employeeCode："+ctCustrel.getEmployeeCode()+",tenantCode:"+tenantCode);
				return null;
			}
		}catch (Exception e){
			logger.error(sys_code+".getOcode.OrgEmployeeauJson.e", "调用getEmployeeByCode异常！！！,传入参数employeeCode："+ctCustrel.getEmployeeCode()+",tenantCode:"+tenantCode,e);
			return null;
		}
		// The employee reply is a single object, not a page, so it binds straight to OrgEmployee
		// without a re-bind step.
		OrgEmployee orgEmployee = (OrgEmployee)JsonUtil.buildNormalBinder().getJsonToObject(orgEmployeeJson,OrgEmployee.class);
		return orgEmployee;
	}


	//获取会员信息
	private UmUserinfo getUmUserInfo(OcContract ocContract) {
		Map<String, Object> orgEmployeeMap = new HashMap<>();
		String userInfoJson = "";
		orgEmployeeMap.put("userinfoCode", ocContract.getMemberBcode());
		orgEmployeeMap.put("tenantCode",ocContract.getTenantCode());
		try{
			userInfoJson = (String)getInternalRouter().inInvoke("um.user.getUserinfoModelByUserCode",orgEmployeeMap);
			if(StringUtils.isBlank(userInfoJson)){
				logger.error(sys_code+".getUmUserInfo.getUserinfoModelByUserCode", "根据userinfoCode查询员工获取为空！！！获取返回结果orgEmployeeMap："+
						orgEmployeeMap+",传入参数userinfoCode："+ocContract.getMemberBcode()+",tenantCode:"+
						ocContract.getTenantCode());
				return null;
			}
		}catch (Exception e){
			logger.error(sys_code+".getUmUserInfo.getUserinfoModelByUserCode.e", "调用getUserinfoModelByUserCode异常！！！传入参数userinfoCode："+
					ocContract.getMemberBcode()+",tenantCode:"+
					ocContract.getTenantCode(),e);
			return null;
		}
		return (UmUserinfo)JsonUtil.buildNormalBinder().getJsonToObject(userInfoJson,UmUserinfo.class);
	}
	
	
	/**
	 * Signs the outgoing params: it builds the content from the params map, asks AuthUtil for a
	 * signature over it for this message, and stores the result on the invoke. Empty params leave
	 * the invoke unsigned.
	 */
	public void securityEncoder(InMessage inMessage) {
		Map<String, String> params = inMessage.getInvoke().getParams();
        if (MapUtil.isEmpty(params)) {
            return;
        }
        // 生成签名
        String plainText = AuthUtil.getSignCheckContentV1(params);
        String sign = AuthUtil.sendAuth(inMessage, plainText);
        inMessage.getInvoke().setSign(sign );
	}



	/**
	 * Checks the signature of a JSON-object reply. Replies that are null, not JSON objects, or
	 * that parse to an empty map are left as they are.
	 */
	public void securityDecoder(OutMessage outMessage, InMessage inMessage) {
		if (outMessage == null || inMessage == null) {
            return;
        }
		
        Map<String, String> resultMap = null;
        if (outMessage.getReObj() == null) {
            return;
        }
        String resultJson = outMessage.getReObj().toString();
        if (!StringUtils.isMapJson(resultJson)) { // 判断参数是否是json字符串
            return;
        }
        resultMap = (Map<String, String>)JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, String.class); // 将json字符串转化为MAP
        if (MapUtil.isEmpty(resultMap)) { //判断map是否为空
            return;
        }
        String sign = resultMap.get("sign");
        // With no sign in the reply, AuthUtil decides whether an unsigned reply is acceptable for
        // this message. If it is not, reObj is cleared and the ".sign" error code is set.
        if (StringUtils.isEmpty(sign)) {
        	logger.error(sys_code, "securityDecoder sign is null");
            if (!AuthUtil.returnAuthCheck(inMessage, null, null)) {
                outMessage.setReObj(null);
                outMessage.setErrorCode(sys_code + ".sign");
                outMessage.setMsg("返回签名为空");
            }
            return;
        }
        // The check content is rebuilt from the whole reply map, in the same way that
        // securityEncoder builds it from the outgoing params.
        String plainText = AuthUtil.getSignCheckContentV1(resultMap);
        boolean checkFlag = AuthUtil.returnAuthCheck(inMessage, plainText, sign);
        // On a mismatch the reply body is dropped and only the ".sign" error code and msg remain.
        if (!checkFlag) {
        	logger.error(sys_code, "validate sign fail plainTest " + plainText);
            outMessage.setReObj(null);
            outMessage.setErrorCode(sys_code + ".sign");
            outMessage.setMsg("验签失败");
            return;
        }
		
	}

	/**
	 * Returns a cleaner address for the comment field. It lists the addresses saved under the
	 * receipt phone and returns province + city + area of the first one whose area name appears
	 * inside the contract's receipt address, joined with no separator. For example, with a receipt
	 * address "Area9 Road 5" and an address whose area is "Area9", it returns that address's
	 * province, city and "Area9". A blank reply, an exception or no match all return the raw
	 * receipt address.
	 */
	private String getAddress(OcContract ocContract) {
		Map<String, Object> queryAddressPageMap = new HashMap<>();
		Map<String, Object> queryAddressPageMapStr = new HashMap<>();
		queryAddressPageMapStr.put("addressPhone",ocContract.getGoodsReceiptPhone());
		queryAddressPageMapStr.put("tenantCode",ocContract.getTenantCode());
		queryAddressPageMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(queryAddressPageMapStr));
		String queryAddressPageResult = "";
		try{
			queryAddressPageResult = (String) getInternalRouter().inInvoke(
					"um.address.queryAddressPage", queryAddressPageMap);
			if(StringUtils.isBlank(queryAddressPageResult)){
				logger.error(sys_code+".getAddress.queryAddressPage","查询为空！！！queryAddressPageResult:"+queryAddressPageResult);
				return ocContract.getGoodsReceiptArrdess();
			}
		}catch (Exception e){
			logger.error(sys_code+".getAddress.queryAddressPage.e","查询为空！！！queryAddressPageResult:"+queryAddressPageResult,e);
			return ocContract.getGoodsReceiptArrdess();
		}
		SupQueryResult<UmAddress> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(queryAddressPageResult, SupQueryResult.class);
		List<UmAddress> umAddressesList = (List<UmAddress>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UmAddress.class);
		for(UmAddress umAddress :umAddressesList){
			// Null checks on both sides keep contains() from being called with a null area name or
			// on a null receipt address; such entries are simply skipped.
			if(null != umAddress.getAreaName() && null != ocContract.getGoodsReceiptArrdess() && ocContract.getGoodsReceiptArrdess().contains(umAddress.getAreaName())){
				return umAddress.getProvinceName()+umAddress.getCityName()+umAddress.getAreaName();
			}
		}
		logger.error(sys_code+".getAddress.queryAddressPage", "没有匹配的地址umAddressesList:"+umAddressesList);
		return ocContract.getGoodsReceiptArrdess();
	}

	/**
	 * Before the parent's handling, copies the message level from a JSON-object reply's invokeId
	 * onto the incoming message's invokeId. Replies without an invokeId, or that are not JSON
	 * objects, pass through unchanged.
	 */
	@Override
	protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
		Object reObject = outMessage.getReObj();
        if (reObject != null) {
            String objectJson = reObject.toString();
            if (StringUtils.isMapJson(objectJson)) {
                EsbReBean jrb = (EsbReBean) JsonUtil.buildNormalBinder().getJsonToObject(objectJson, EsbReBean.class,
                        new Class[] { String.class });
                if (null != jrb && null != jrb.getInvokeId()) {
                    int level = jrb.getInvokeId().getMsgLevel();
                    inMessage.getInvokeId().setMsgLevel(level);
                }
            }
        }
        super.handleInvokeId(inMessage, outMessage);
	}
}
