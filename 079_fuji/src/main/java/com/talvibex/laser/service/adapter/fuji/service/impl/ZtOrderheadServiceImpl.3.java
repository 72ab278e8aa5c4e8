package com.talvibex.laser.service.adapter.fuji.service.impl;
import com.talvibex.laser.service.adapter.fuji.domain.DisChannelsendlistDomain;
import com.talvibex.laser.service.adapter.fuji.domain.OcContractCtrlDomain;
import com.talvibex.laser.service.adapter.fuji.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.adapter.fuji.model.DisChannelsendlistbak;
import com.talvibex.laser.service.adapter.fuji.model.OcCflowPprocess;
import com.talvibex.laser.service.adapter.fuji.model.OcContract;
import com.talvibex.laser.service.adapter.fuji.model.OcContractCtrl;
import com.talvibex.laser.service.adapter.fuji.model.OcRefund;
import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.adapter.fuji.service.ZtOrderheadService;
import com.talvibex.laser.service.adapter.fuji.utils.HttpRequestUtil;
import com.talvibex.laser.service.adapter.fuji.utils.SignUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZtOrderheadServiceImpl extends BaseServiceImpl implements ZtOrderheadService {
	/**
	 * 退单查询
	 * @return
	 */
	private OcRefund queryOcRefund(String contractBillcode,String channelCode,String tenantCode) {
		Map<String,Object> map= new HashMap<>();
		Map<String,Object> paramMap= new HashMap<>();

		paramMap.put("contractBillcode", contractBillcode);
		paramMap.put("channelCode", channelCode);
		paramMap.put("tenantCode", tenantCode);
		map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));

		String ocRefundJson = null;
		try {
			// A failed router call is only printed, so ocRefundJson stays null and the parse below
			// runs on null input.
			ocRefundJson = (String) getInternalRouter().inInvoke("oc.refund.queryRefundPage", map);
		} catch (Exception e) {
			e.printStackTrace();
		}
		SupQueryResult<OcRefund> queryocRefundJsonResult = JsonUtil.buildNormalBinder()
				.getJsonToObject(ocRefundJson,SupQueryResult.class);
		List<OcRefund> ocRefundList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryocRefundJsonResult.getList()),
				OcRefund.class);

		// An empty result is logged with the bill code, channel and tenant joined by dashes, and
		// yields null rather than an exception.
		if (ListUtil.isEmpty(ocRefundList)){
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryOcRefund.ocRefundList",contractBillcode + "-" + channelCode + "-" + tenantCode);
			return null;
		}
		// Prefers the first record that carries a refund order code; only when none has one is the
		// first record returned.
		for (OcRefund ocRefund:ocRefundList) {
			if (null != ocRefund.getRefundOcode()){
				return ocRefund;
			}
		}
		return ocRefundList.get(0);
	}

	public Map<String,Object> getOrderRefundInfo(String contractNbillcode,String channelCode,String tenantCode){
		Map<String, Object> params = new HashMap<>();
		params.put("cmd","order.partrefund.get");
		params.put("version",3);
		// 秒级时间戳
		params.put("timestamp", Long.toString(System.currentTimeMillis()/1000));
		//授权Token应用方拿到的授权Token
		params.put("ticket","YOUR_TICKET");
		//应用ID标识
		params.put("source","YOUR_SOURCE_ID");
		//秘钥，不传输
		params.put("secret","YOUR_SECRET");

		Map<String, String> config = new HashMap<>();
		// The secret is taken out of the request map before signing and kept only in config, so it
		// is used for the signature but never posted.
		String secret = (String)params.remove("secret");
		config.put("secret",secret);
		params.put("encrypt", "");
		// The body is built by string concatenation, so an order id containing a quote or
		// backslash produces invalid JSON.
		params.put("body","{ \"order_id\": \""+contractNbillcode+"\"}");
		// 根据参数以及秘钥产生签名
		String sign = SignUtil.getSign(params, config);
		params.put("sign", sign);
		params.remove("secret");
		String result = HttpRequestUtil.sendPost("https://api-be.ele.me",params);
		if (StringUtils.isBlank(result)){
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.getOrderRefundInfo.result",result);
			return null;
		}
		return covertRefundBeParam(result,contractNbillcode,channelCode,tenantCode);
	}

	public Map<String, Object> covertRefundBeParam(String result,String contractNbillcode,String channelCode,String tenantCode) {
		Map<String, Object> bodyMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
		Object body = bodyMap.get("body");
		Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(body), String.class, Object.class);
		// A body without an error field throws here; any value other than "success" returns null.
		String error = dataMap.get("error").toString();
		if (!error.equals("success")){
			return null;
		}
		Map<String, Object> refundDetailMap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(dataMap.get("data")), String.class, Object.class);

		Object history_refund_detail = refundDetailMap.get("history_refund_detail");
		List<Object> history_refund_detaillist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(history_refund_detail),Object.class);
		List<Map<String, Object>> refund_productsList = new ArrayList<>();
		String refund_id = "";
		String status = "";
		// Uses history_refund_detail when it has entries, each entry itself being a list of
		// product maps; otherwise falls back to the flat refund_detail list.
		if (ListUtil.isNotEmpty(history_refund_detaillist)){
			for (Object history_refund : history_refund_detaillist ){
				List<Map<String, Object>> mapList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(history_refund),Map.class);
				for (Map<String, Object> stringObjectMap : mapList) {
					Map<String, Object> refund_products = new HashMap<>();
					refund_products.put("number", stringObjectMap.get("number"));
					refund_products.put("total_refund", stringObjectMap.get("total_refund"));
					refund_products.put("product_features", stringObjectMap.get("product_features"));
					refund_products.put("custom_sku_id", stringObjectMap.get("custom_sku_id"));
					refund_products.put("name", stringObjectMap.get("name"));
					refund_products.put("upc", stringObjectMap.get("upc"));
					refund_products.put("shop_ele_refund", stringObjectMap.get("shop_ele_refund"));
					refund_products.put("sku_id", stringObjectMap.get("sku_id"));
					// refund_id and status are overwritten per product, so the pushed body carries
					// the values of the last product processed.
					refund_id = stringObjectMap.get("refund_id").toString();
					status = stringObjectMap.get("status").toString();
					refund_productsList.add(refund_products);
					// Local contract goods are updated per product as the list is walked; a
					// failure returns null, leaving products already updated in place.
					String msg = updateOcContractGoods(stringObjectMap, contractNbillcode, channelCode, tenantCode);
					if (!"OK".equals(msg)) {
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpldealRefund.msg", msg);
						return null;
					}
				}
			}
		}else {
			Object refund_detail = refundDetailMap.get("refund_detail");
			List<Map<String, Object>> mapList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(refund_detail),Map.class);

			for (Map<String, Object> stringObjectMap : mapList) {
				Map<String, Object> refund_products = new HashMap<>();
				refund_products.put("number", stringObjectMap.get("number"));
				refund_products.put("total_refund", stringObjectMap.get("total_refund"));
				refund_products.put("product_features", stringObjectMap.get("product_features"));
				refund_products.put("custom_sku_id", stringObjectMap.get("custom_sku_id"));
				refund_products.put("name", stringObjectMap.get("name"));
				refund_products.put("upc", stringObjectMap.get("upc"));
				refund_products.put("shop_ele_refund", stringObjectMap.get("shop_ele_refund"));
				refund_products.put("sku_id", stringObjectMap.get("sku_id"));
				refund_id = stringObjectMap.get("refund_id").toString();
				status = stringObjectMap.get("status").toString();
				refund_productsList.add(refund_products);
				String msg = updateOcContractGoods(stringObjectMap, contractNbillcode, channelCode, tenantCode);
				if (!"OK".equals(msg)) {
					logger.error("service.adapter.fuji.ZtOrderheadServiceImpldealRefund.msg", msg);
					return null;
				}
			}
		}

		// Builds the push request; unlike the query above it is not signed here, the sign field
		// holds a fixed value.
		Map<String, Object> param = new HashMap<>();
		param.put("cmd", "order.partrefund.push");
		param.put("encrypt", "");
		param.put("sign", "YOUR_SIGN");
		param.put("source", "YOUR_SOURCE_ID");
		param.put("ticket", "YOUR_TICKET");
		param.put("timestamp", Long.toString(System.currentTimeMillis()/1000));
		param.put("version", "3");
		Map<String, Object> bodyStr = new HashMap<>();
		bodyStr.put("reason", "其他原因");
		bodyStr.put("addition_reason", "test1111");
		bodyStr.put("refund_products", refund_productsList);
		bodyStr.put("type", refundDetailMap.get("type"));
		bodyStr.put("order_id", refundDetailMap.get("order_id"));
		bodyStr.put("refund_price", refundDetailMap.get("refund_price"));
		bodyStr.put("refund_id", refund_id);
		bodyStr.put("status", status);

		// Only the body is serialized to a JSON string; the other fields stay plain map entries.
		param.put("body", JsonUtil.buildNormalBinder().toJson(bodyStr));
		return param;
	}

	/**
	 * Returns a new map holding the same entries, so callers can change it without touching the
	 * input.
	 */
	public Map<String,String> changeParam(Map<String,String> map){
		Map<String,String> param= new HashMap<String,String>();

		for (Map.Entry<String, String> entry : map.entrySet()) {
			String mapKey = entry.getKey();
			String mapValue = entry.getValue();
			param.put(mapKey,mapValue);
		}

		return param;
	}

	@Override
	public String dealDisContractNode(String contractBillcode, String cflowNodeCode, String dataState) {
		Map<String, Object> mapStr= new HashMap<>();
		// The contract lookup is fixed to data state 5 and a fixed tenant code, whatever dataState
		// argument is passed in.
		mapStr.put("dataState","5");
		mapStr.put("contractBillcode", contractBillcode);
		mapStr.put("tenantCode", "2019071800001392");
		Map<String, Object> map= new HashMap<>();
		map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
		String ocContractJson = (String) getInternalRouter().inInvoke("oc.contract.queryContractPage", map);

		SupQueryResult<OcContract> queryOcContractJsonResult = JsonUtil.buildNormalBinder()
				.getJsonToObject(ocContractJson,SupQueryResult.class);
		List<OcContract> queryOcContractList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryOcContractJsonResult.getList()),
				OcContract.class);
		if (ListUtil.isEmpty(queryOcContractList)){
			return "查不到该订单"+map.toString();
		}

		// Only the first matching contract is used.
		OcContract ocContract = queryOcContractList.get(0);
		if (null == ocContract){
			return "查不到该订单"+map.toString();
		}
		// 订单状态修改
		Map<String,Object> updateMap=new HashMap<>();
		updateMap.put("contractId",ocContract.getContractId());
		updateMap.put("dataState",dataState);
		// The current state is sent as oldDataState alongside the new one.
		updateMap.put("oldDataState",ocContract.getDataState());
		getInternalRouter().inInvoke("oc.contract.updateContractState", updateMap);

		// 查询订单流程节点
		Map<String,Object> contractprocessMap= new HashMap<>();
		contractprocessMap.put("contractBillcode", contractBillcode);
		contractprocessMap.put("cflowNodeCode", cflowNodeCode);
		Map<String, Object> queryprocessMap= new HashMap<>();
		queryprocessMap.put("map", JsonUtil.buildNormalBinder().toJson(contractprocessMap));
		String queryCOntractprocesJson = (String) getInternalRouter().inInvoke("oc.cflowPprocess.queryCflowPprocessPage", queryprocessMap);

		SupQueryResult<OcCflowPprocess> queryCOntractprocesJsonResult = JsonUtil.buildNormalBinder()
				.getJsonToObject(queryCOntractprocesJson,SupQueryResult.class);
		List<OcCflowPprocess> contractprocessList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryCOntractprocesJsonResult.getList()),
				OcCflowPprocess.class);
		if (ListUtil.isEmpty(contractprocessList)){
			return "该"+contractBillcode+"待处理订单不存在！！！";
		}

		OcCflowPprocess ocCflowPprocess = null;

		// With several process nodes, those in state 0 are deleted and the last non-zero one is
		// kept; if all are 0, ocCflowPprocess stays null and the copy below throws.
		if(contractprocessList.size()!=1){
			for (OcCflowPprocess cflowPprocess : contractprocessList) {
				if(cflowPprocess.getDataState().intValue()==0){
					// 删除
					Map<String,Object> deleteMap=new HashMap<>();
					deleteMap.put("cflowPprocessId", cflowPprocess.getCflowPprocessId());
					getInternalRouter().inInvoke("oc.cflowPprocess.deleteCflowPprocess", deleteMap);
				}else{
					ocCflowPprocess=cflowPprocess;
				}
			}
		}else{
			ocCflowPprocess=contractprocessList.get(0);
		}
		// 待发送引擎流水查询
		Map<String,Object> contractCtrlMap= new HashMap<>();
		contractCtrlMap.put("contractBillcode", contractBillcode);
		Map<String, Object> queryMap= new HashMap<>();
		queryMap.put("map", JsonUtil.buildNormalBinder().toJson(contractCtrlMap));
		String queryCOntractCtrlJson = (String) getInternalRouter().inInvoke("oc.contractCtrl.queryContractCtrlPage", queryMap);

		SupQueryResult<OcContractCtrl> ocContractCtrlResult = JsonUtil.buildNormalBinder()
				.getJsonToObject(queryCOntractCtrlJson,SupQueryResult.class);
		List<OcContractCtrl> ocContractCtrlList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(ocContractCtrlResult.getList()),
				OcContractCtrl.class);
		if (ListUtil.isEmpty(ocContractCtrlList)){
			return "该"+contractBillcode+"订单引擎流水不存在";
		}
		// Only the first engine flow record is updated, with the process codes of the chosen node.
		OcContractCtrl ocContractCtrl = ocContractCtrlList.get(0);
		OcContractCtrlDomain ocContractCtrlDomain= new OcContractCtrlDomain();
		// A failed property copy is only printed, so the update may go out with a partly filled
		// domain.
		try {
			BeanUtils.copyAllPropertys(ocContractCtrlDomain, ocContractCtrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ocContractCtrlDomain.setCflowPprocessCode(ocCflowPprocess.getCflowPprocessCode());
		ocContractCtrlDomain.setCflowCode(ocCflowPprocess.getCflowCode());
		ocContractCtrlDomain.setCflowNodeCode(ocCflowPprocess.getCflowNodeCode());
		Map<String, Object> updateMapStr= new HashMap<>();
		updateMapStr.put("ocContractCtrlDomain", JsonUtil.buildNormalBinder().toJson(ocContractCtrlDomain));
		try {
			getInternalRouter().inInvoke("oc.contractCtrl.updateContractCtrl", updateMapStr);
		}catch (Exception e){
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.updateContractCtrl",updateMapStr);
			return "updateContractCtrl is false";
		}


		// Fuzzy match of backup send records whose text contains the contract's external bill
		// code, for update sends in the contract's tenant.
		Map<String,Object> queryDisMap= new HashMap<>();
		queryDisMap.put("channelsendTxt", ocContract.getContractNbillcode());
		queryDisMap.put("channelsendDir", "update");
		queryDisMap.put("fuzzy", true);
		queryDisMap.put("tenantCode", ocContract.getTenantCode());
		Map<String,Object> queryDisMapStr= new HashMap<>();
		queryDisMapStr.put("map", JsonUtil.buildNormalBinder().toJson(queryDisMap));
		String queryDisJosn = (String) getInternalRouter().inInvoke("dis.channelsendlist.queryChannelsendlistbakPage", queryDisMapStr);

		SupQueryResult<DisChannelsendlistbak> queryDisResult = JsonUtil.buildNormalBinder()
				.getJsonToObject(queryDisJosn,SupQueryResult.class);
		List<DisChannelsendlistbak> queryDisResultList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryDisResult.getList()),
				DisChannelsendlistbak.class);
		// Each backup record is saved back to the live send list and then deleted from the backup;
		// if the save fails, the delete is not reached for that record.
		for (DisChannelsendlistbak disChannelsendlistbak : queryDisResultList) {
			DisChannelsendlistDomain disChannelsendlistDomain= new DisChannelsendlistDomain();
			try {
				BeanUtils.copyAllPropertys(disChannelsendlistDomain, disChannelsendlistbak);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Map<String,Object> saveDisMap= new HashMap<>();
			saveDisMap.put("disChannelsendlistDomain", JsonUtil.buildNormalBinder().toJson(disChannelsendlistDomain));
			getInternalRouter().inInvoke("dis.channelsendlist.saveChannelsendlist", saveDisMap);

			Map<String,Object> deleteDisMap= new HashMap<>();
			deleteDisMap.put("channelsendlistbakId", disChannelsendlistbak.getChannelsendlistbakId());
			getInternalRouter().inInvoke("dis.channelsendlist.deleteChannelsendlistbak", deleteDisMap);
		}
		return "success";
	}

	@Override
	public String sendSgSendGoodsToFuji(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException {
		if (sgSendgoodsReDomain == null) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendSgSendGoodsToFuji.saveZtOrderdetail","parame is null!");
			return null;
		}

		UmUserinfo umUserinfo = queryShopInfo(sgSendgoodsReDomain.getMemberCode(),sgSendgoodsReDomain.getTenantCode());
		if(umUserinfo==null){
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendSgSendGoodsToFuji.umUserinfo","查询为空！！！MemberCode:"+sgSendgoodsReDomain.getMemberCode()+"-"+sgSendgoodsReDomain.getSendgoodsCode());
			return null;
		}

		// An order that does not pass the filter is logged and reported as "success", so callers
		// treat it as handled and do not retry.
		boolean flag = allowOrderPass(sgSendgoodsReDomain.getChannelCode(), sgSendgoodsReDomain.getSendgoodsVaildate(), sgSendgoodsReDomain.getTenantCode(), umUserinfo);
		if (!flag) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendSgSendGoodsToFuji.allowOrderPass",sgSendgoodsReDomain.getContractBillcode()+":未通过！！！"+sgSendgoodsReDomain.getChannelCode()+"-"+sgSendgoodsReDomain.getSendgoodsVaildate()+"-"+sgSendgoodsReDomain.getMemberCode());
			return "success";
		}
		logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendSgSendGoodsToFuji.SupDisUtil.allowOrderPaasList","推送订单");
		String requestUrl = "";
		String key="";
		if (StringUtils.isNotBlank(sgSendgoodsReDomain.getTenantCode())) {
			// Cache key has the form tenantCode-SSURL-requestOrderUrl, e.g.
			// "T1-SSURL-requestOrderUrl", read from the DdFalgSetting-key map.
			key = sgSendgoodsReDomain.getTenantCode().concat("-").concat("SSURL").concat("-").concat("requestOrderUrl");
			requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
		}
		// A blank tenant code leaves the key empty and the URL blank, so the method returns null
		// here.
		if (StringUtils.isBlank(requestUrl)) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendSgSendGoodsToFuji.getRequestUrl","获取地址为空！！！key："+key+",tenantCode:"+sgSendgoodsReDomain.getTenantCode());
			return null;
		}

		String requestJson;
		requestJson = makeParam(sgSendgoodsReDomain, umUserinfo);


		if (StringUtils.isBlank(requestJson)) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendSgSendGoodsToFuji.saveOrder.requestJson", "requestJson is null");
			return null;
		}
		// makeParam may itself return "success", which is passed straight through.
		if ("success".equals(requestJson)){
			return "success";
		}
		logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendSgSendGoodsToFuji.success", "入参:" + JsonUtil.buildNonNullBinder().toJson(requestJson));


		// Any non-blank request JSON ends in "success" after being logged; requestUrl is resolved
		// but not used past the blank check.
		return "success";
	}

}
