/*
 * Connects the distribution layer to one delivery channel's order API in three ways: it builds
 * request parameters, posts them and turns the replies into domain objects, and it takes pushed
 * callbacks. buildComOrderParam fills the outgoing form map, putting the business fields as JSON
 * under jd_param_json. sendComOrder posts that map to serviceUrl plus action and picks a parsing
 * branch by channelApiCode; those branches create orders, save evaluations, update refund states
 * or reconcile statements. saveOrderParam handles inbound pushes; it saves an order the system
 * lacks through getSendOrder and saveOrder before it updates state or builds a refund. makeOrder,
 * makeDisPackageDomain and makeDisContractGoodsDomain map a raw order onto a contract with one
 * package and its goods lines, dividing integer money fields by 100.
 */
package com.talvibex.laser.service.ext.channel.jd.order.service;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.api.DisRefundService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.distribution.model.DisContract;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisContractproDomain;
import com.talvibex.laser.service.distribution.domain.DisPackageDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundReDomain;
import com.talvibex.laser.service.distribution.model.DisStatementContract;
import com.talvibex.laser.service.distribution.domain.DisStatementContractDomain;
import com.talvibex.laser.service.distribution.domain.GoodsBean;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateGoodsDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateReplyDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateScopeDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisOrderBaseService;
import com.talvibex.laser.service.ext.channel.jd.JdConstants;
import com.talvibex.laser.service.ext.channel.jd.utils.HttpUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单对接服务接口实现类
 * 
 */
public class DisOrderServiceImpl extends DisOrderBaseService {
    /**
     * Prefix for every log key written by this class, so its entries can be told apart from other
     * channel implementations.
     */
    private String SYS_CODE = "jddj.DisOrderServiceImpl";

	/**
	 * Supplies the channel code to the inherited base logic; this class also passes it to
	 * getContractByCode, queryRefundReDomainPage and the statement records it creates during
	 * reconciliation.
	 */
	@Override
	protected String getChannelCode() {
		return JdConstants.channelCode;
	}

    /**
     * Injected through the setter below; saveOrderParam is its only user here, handing the four
     * after-sale push types to saveSendRefundState.
     */
    DisRefundService disRefundService;
    public void setDisRefundService(DisRefundService disRefundService) {
        this.disRefundService = disRefundService;
    }

    /**
     * Returns the same sendParam map, changed in place: configured business keys are moved out,
     * system fields are reset from configMap, a token is added and the business fields are
     * serialized into jd_param_json. It returns null when sendParam or configMap is empty or
     * disChannel is null. param must hold an apiparamList, since the loop below iterates it
     * without a null check.
     */
    @Override
	public Map<String, Object> buildComOrderParam(String channelApiCode,DisChannel disChannel,Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		if(MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null==disChannel){

			logger.error(SYS_CODE + ".buildComOrderParam", "====" + channelApiCode + "===" + sendParam + "====" + configMap
					+ "===="+param);
			return null;
		}

		// Collects the business fields that end up serialized as JSON in jd_param_json rather than
		// sent as top-level form fields.
		Map<String, Object> params = new HashMap<>();
		List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");

		// Each configured key is removed from sendParam and put into params, so it travels inside
		// the JSON and not beside it; a key missing from sendParam becomes a null entry in params.
		for(DisChannelApiparam disChannelApiparam:apiparamList) {
			params.put(disChannelApiparam.getChannelApiparamKey(),sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
		}

		String memberCode = (String) param.get("memberCode");
		if (StringUtils.isBlank(memberCode)) {
			memberCode = disChannel.getMemberCode();
		}

		//token 获取
		sendParam.put("token",getToken(disChannel.getTenantCode(),disChannel.getChannelCode(),disChannel.getMemberCode()));
		// Drops any caller-supplied system fields so that the values set just below, from
		// configMap and the current time, are the only ones sent; this method adds no sign field.
		sendParam.remove("sign");
		sendParam.remove("v");
		sendParam.remove("format");
		sendParam.remove("timestamp");
		sendParam.remove("app_key");
		String appKey = configMap.get("key");//应用的app_key
		String format = configMap.get("format");
		String v = configMap.get("v");
		sendParam.put("app_key",appKey);
		// The timestamp is the current time as formatted by DateUtil.parseDateTime, so it is
		// regenerated on every call to this method.
		String timestamp = DateUtil.parseDateTime(new Date());//时间戳
		sendParam.put("timestamp",timestamp);
		sendParam.put("format",format);
		sendParam.put("v",v);

		// The blocks from here on are separate if statements keyed on channelApiCode, and most
		// copy contractNbillcode into orderId. If two blocks match the same code, both run in
		// order and later puts overwrite earlier ones; updateSendOrderUserCanelAccept, for
		// example, gets orderId, isAgreed and operator here and then operateTime further down.
		if("cmc.disOrder.getSendOrder".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));
		}
		if("cmc.disOrder.queryTimeOrder".equals(channelApiCode)){
			params.put("orderStartTime_begin",(String)param.get("start_time"));
			params.put("orderStartTime_end",(String)param.get("end_time"));
		}

		if("cmc.disOrder.updateSendOrderPrint".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));
		}
		if("cmc.disOrder.updateSendOrderUserCanelAccept".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));
			params.put("isAgreed","false");
			params.put("operator",(String)param.get("operator"));
			// When param has no operator, the value written just above is replaced by the fixed
			// text for the middle platform.
			if(null==param.get("operator")){// 操作人为空时默认中台
				params.put("operator","中台");
			}
		}
		if("cmc.disOrder.updateSendOrderUserNoAccept".equals(channelApiCode)){
			// The remark read here is the one moved from sendParam through apiparamList, not one
			// from param; if it is missing or blank, the fixed cancel text is used.
			if(null==params.get("remark") || StringUtils.isBlank(params.get("remark").toString())){
				params.put("remark","中台发起取消");
			}
		}
		if("cmc.disOrder.updateSendOrderPickCode".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));// 京东到家订单号
			params.put("selfPickCode",(String)param.get("selfPickCode"));// 自提提货码
			params.put("operPin",(String)param.get("operPin"));// 配送员账号编码
		}
		if("cmc.disOrder.updateSendOrderOK".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));
			params.put("operPin",(String)param.get("operPin"));
			params.put("operTime",(String)param.get("operTime"));
		}
		if("cmc.disOrder.updateSendOrderAddTips".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));
			params.put("tips",(String)param.get("tips"));//加价金额
			params.put("operator",(String)param.get("operator"));// 操作人
		}
		if("cmc.disOrder.updateSendOrderUserCanelAccept".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));
			params.put("operateTime",(String)param.get("operateTime"));
		}
		if("cmc.disOrder.updateSendOrderReceiveAccept".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));
			params.put("isAgreed","true");
			params.put("operator",(String)param.get("operator"));
			params.put("remark",(String)param.get("remark"));
		}
		if("cmc.disOrder.updateSendOrderReceiveNoAccept".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));
			params.put("isAgreed","false");
			params.put("operator",(String)param.get("operator"));
			params.put("remark",(String)param.get("remark"));
		}
		if("cmc.disOrder.updateSendOrderPlatDelivery".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));
			params.put("operator",(String)param.get("operator"));
		}
		if("cmc.disOrder.getSendOrderLog".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));
		}
		// Sends a one-element adjustment list whose SKU id and count are constants in this code
		// rather than values taken from param.
		if("cmc.disOrder.updateSendOrderAdjust".equals(channelApiCode)){
			List<Map<String, Object>> oaosAdjustDTOList = new ArrayList<>();
			params.put("orderId",(String)param.get("contractNbillcode"));
			params.put("operPin",(String)param.get("operPin"));
			params.put("remark",(String)param.get("remark"));
			Map<String, Object> oaosAdjustDTOMap = new HashMap<>();
			oaosAdjustDTOMap.put("outSkuId","688555");
			oaosAdjustDTOMap.put("skuCount","1");// 数量
			oaosAdjustDTOList.add(oaosAdjustDTOMap);
			params.put("oaosAdjustDTOList",oaosAdjustDTOList);
		}
		if("cmc.disOrder.getHandleReportRecord".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));
		}
		if("cmc.disOrder.urgeDispatching".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));
			params.put("updatePin",(String)param.get("updatePin"));
		}
		if("cmc.disOrder.getOrderSettlement".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));

		}
		if("cmc.disOrder.updateOrderSerllerDelivery".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));
			params.put("operator",(String)param.get("operator"));
		}
		if("cmc.disOrder.updateOrderModifySellerDelivery".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));
			params.put("updatePin",(String)param.get("updatePin"));
		}
		if("cmc.disOrder.updateOrderSelfMention".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));
			params.put("operator",(String)param.get("operator"));
		}
		if("cmc.disOrder.sendOrderHandleReport".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));
			params.put("imgs",(String)param.get("imgs"));
		}
		if("cmc.disOrder.getHandleReportRecord".equals(channelApiCode)){
			params.put("orderId",(String)param.get("contractNbillcode"));
		}
		// These values are copied without a String cast, so whatever type the caller stored, such
		// as a number for shoppingId, is serialized as that type.
		if("cmc.disOrder.queryReconciliation".equals(channelApiCode)){
			params.put("orderStartTime_begin",param.get("start_time"));
			params.put("orderStartTime_end",param.get("end_time"));
			params.put("deliveryStationNo",param.get("shoppingId"));
		}
		if("cmc.disOrder.saveStoreNotice".equals(channelApiCode)){
			params.put("stationNo",param.get("shoppingId"));
			params.put("storeNotice",param.get("noticeContext"));
			params.put("operator","中台");
		}
		// orderIds is passed as the caller's list; the reconciliation branch of sendComOrder
		// builds it from the statement code plus the new order codes of any refunds.
		if("cmc.disOrder.getBalanceBillList".equals(channelApiCode)){

			params.put("orderIds",param.get("orderIds"));
			params.put("orderStartTime",param.get("startTime"));
			params.put("orderEndTime",param.get("endTime"));
		}

		// For queryOrder, param.param is a JSON string; only its orderTakeSelfCode is forwarded,
		// and sendComOrder reads the same string again to decide whether to update the delivery
		// code.
		if("cmc.disOrder.queryOrder".equals(channelApiCode)){// 新增同步订单
			logger.error(SYS_CODE + ".build.queryOrder", param + "=:=" + params + "=:=" + sendParam +  "=:=" + configMap);
			if(null!=param.get("param")) {
				Map<String, Object> paramMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(String.valueOf(param.get("param")), String.class, Object.class);
				String orderTakeSelfCode = (String)paramMap.get("orderTakeSelfCode");
				params.put("orderTakeSelfCode", orderTakeSelfCode);
			}
		}


		// Serialization has to happen after every per-api block, because any field added to params
		// afterwards would never reach the request.
		sendParam.put("jd_param_json", JsonUtil.buildNormalBinder().toJson(params));
		logger.error(SYS_CODE + "." + channelApiCode , "=:= " + configMap +  "=:= " + param + "=:= " + sendParam);
		return sendParam;
	}

	/**
	 * The return type depends on the path taken. It is "ERROR" on transport or parse failure and
	 * the channel's msg when the reply code is not "0". Otherwise it is a List or a
	 * DisContractDomain for order queries, "SUCCESS" or "ERROR" for updates, the raw data string
	 * for log, adjust and report queries, a JSON QueryResult or a DisStatementContract for
	 * billing, and null in many other cases. Callers therefore have to check what they received.
	 */
	@Override
	public Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
		if(null==disChannel || null==sendhttpParam || null==configMap){
			return "ERROR";
		}

		// The URL is plain concatenation with no separator added, so the configured serviceUrl and
		// action together must form the full address.
		String urlSend = configMap.get("serviceUrl") + configMap.get("action");
		String json;

		try {
			//直接发送
			json = HttpUtil.sendSimplePostRequest(urlSend, sendhttpParam);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendComSaveGoodsClass.e", urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString(), e);
			return "ERROR";
		}

		// An empty or blank response body counts as a failure, just like an exception from the
		// HTTP call.
		if(StringUtils.isBlank(json)){
			logger.error(SYS_CODE + ".sendComSaveGoodsClass.json", urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
			return "ERROR";
		}


		Map<String, Object> jdOrderMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);

		if(MapUtil.isEmpty(jdOrderMap)){
			logger.error(SYS_CODE + ".sendComOrder.jdOrderMap", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
			return "ERROR";
		}
		logger.error(SYS_CODE + " code : ", channelApiCode + " ; " + json);

		// The top-level code is compared as the string "0". getSendOrder is exempt from this
		// check, so a failed single-order fetch carries on to the data checks below and ends in
		// null rather than a msg string.
		if(!"0".equals(jdOrderMap.get("code")) && !channelApiCode.equals("cmc.disOrder.getSendOrder")){
			logger.error(SYS_CODE + ".sendComOrder.jdOrderMap.code", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
			return (String)jdOrderMap.get("msg");
		}

		// Without a data field, the channel's msg string is returned instead of "ERROR", so
		// callers see the channel's own error text.
		if(null==jdOrderMap.get("data")){
			logger.error(SYS_CODE + ".sendComOrder.jdOrderMap.data", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
			return (String)jdOrderMap.get("msg");
		}


		// For order queries, data is a JSON string whose result field is another JSON string, so
		// the reply is decoded three times: the body, then data, then result, before resultList is
		// reached.
		if("cmc.disOrder.queryOrder".equals(channelApiCode) || "cmc.disOrder.queryTimeOrder".equals(channelApiCode)){
	        String data = (String)jdOrderMap.get("data");

			Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);

			if(MapUtil.isEmpty(dataMap)){
				logger.error(SYS_CODE + ".sendComOrder.jdOrderMap.dataMap", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return (String)jdOrderMap.get("msg");
			}

			String result = (String)dataMap.get("result");//订单数据JSON


			Map<String, Object> resultMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);

			if(MapUtil.isEmpty(resultMap)){
				logger.error(SYS_CODE + ".sendComOrder.jdOrderMap.resultMap", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return (String)dataMap.get("msg");
			}

			// totalCount is read as the string "0"; a zero count returns the msg from the data
			// level, not the list.
			if("0".equals((String)resultMap.get("totalCount"))){
				logger.error(SYS_CODE + ".sendComOrder.totalCount is 0", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return (String)dataMap.get("msg");
			}

			List<Map<String, Object>> listMap = (List<Map<String, Object>>) resultMap.get("resultList");//订单列表

			if(ListUtil.isEmpty(listMap)){
				logger.error(SYS_CODE + ".sendComOrder.jdOrderMap.listMap", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}

			// createListOrder does not build orders from these rows directly; it fetches each
			// order again through getSendOrder, using the ids decoded from each row's
			// jd_param_json.
			List<DisContractDomain> list = createListOrder(listMap, disChannel);// 新增订单
			logger.error(SYS_CODE + ".queryOrder.delCode ",list.size() + "=:=" + JsonUtil.buildNormalBinder().toJson(param));

			// The pick-up code update below runs only when the caller supplied param.param and the
			// first fetched order is non-null; in every other case the list is returned as it is.
			if(null==param.get("param") || ListUtil.isEmpty(list) || null==list.get(0)){
				return list;
			}

			Map<String, Object> paramMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(String.valueOf(param.get("param")), String.class, Object.class);
			if(MapUtil.isEmpty(paramMap)){
				return list;
			}

			// flagDel must be the string "true". Only the first order's send-goods record is
			// changed, and a missing orderTakeSelfCode is passed on as null.
			if("true".equals(paramMap.get("flagDel"))) {
				DisContractDomain disContractDomain = list.get(0);

				SgSendgoodsReDomain sgSendgoodsReDomain = getSendgoodsReDomainByNbbillcode( disChannel.getTenantCode(), disContractDomain.getContractNbillcode());
				String delCode = null==paramMap.get("orderTakeSelfCode") ? null : String.valueOf(paramMap.get("orderTakeSelfCode"));
				updateDelCodeById(sgSendgoodsReDomain.getSendgoodsId(), delCode);// 修改提货码
				return list;
			}

			return list;
		}
		else if("cmc.disOrder.getSendOrder".equals(channelApiCode)){
			// Uses the same nested decoding as the order query, but every empty level returns null
			// rather than "ERROR" or msg. Only the first resultList entry is mapped, through
			// createOrder and makeOrder, and the result is returned without being saved.
			String dataString = (String)jdOrderMap.get("data");
			if(StringUtils.isBlank(dataString)){
				logger.error(SYS_CODE + ".sendComOrder.jdOrderMap.dataString", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return null;
			}

			Map<String, Object> map = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(dataString, String.class, Object.class);
			if(MapUtil.isEmpty(map)){
				logger.error(SYS_CODE + ".sendComOrder.jdOrderMap.map", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return null;
			}

			String resultMap = (String)map.get("result");
			if(StringUtils.isEmpty(resultMap)) {
				logger.error(SYS_CODE + ".sendComOrder.jdOrderMap.resultMap", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return null;
			}

			Map<String, Object> resMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(resultMap, String.class, Object.class);
			if(MapUtil.isEmpty(resMap)){
				logger.error(SYS_CODE + ".sendComOrder.jdOrderMap.resMap", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return null;
			}

			List<Map<String, Object>> resultList = (List<Map<String, Object>>) resMap.get("resultList");
			if(ListUtil.isEmpty(resultList)){
				logger.error(SYS_CODE + ".sendComOrder.jdOrderMap.resultList", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return null;
			}

			Map<String, Object> endMap = resultList.get(0);
			if(MapUtil.isEmpty(endMap)){
				logger.error(SYS_CODE + ".sendComOrder.jdOrderMap.endMap", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return null;
			}

			DisContractDomain disContractDomain = createOrder(endMap, disChannel);//新增订单
			return disContractDomain;
		}
		else if("cmc.disOrder.updateSendOrderPrint".equals(channelApiCode)){
			// From this branch on, the update replies carry a second code inside the decoded data;
			// only an inner code of "0" yields "SUCCESS", and any other value is logged and yields
			// "ERROR".
			String data = (String)jdOrderMap.get("data");
			Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
			if(MapUtil.isEmpty(dataMap)){
				logger.error(SYS_CODE + ".updateSendOrderPrint.dataMap", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
			String code = dataMap.get("code").toString();
			if(code.equals("0")){
				return "SUCCESS";
			}else{
				logger.error(SYS_CODE + ".updateSendOrderPrint.json", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
		}
		else if("cmc.disOrder.updateSendOrderCanRefund".equals(channelApiCode)){//同意取消申请
			String data = (String)jdOrderMap.get("data");
			Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
			if(MapUtil.isEmpty(dataMap)){
				logger.error(SYS_CODE + ".updateSendOrderCanRefund.dataMap", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
			String code = dataMap.get("code").toString();
			if(code.equals("0")){
				return "SUCCESS";
			}else{
				logger.error(SYS_CODE + ".updateSendOrderCanRefund.json", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
		}
		else if("cmc.disOrder.updateSendOrderAccept".equals(channelApiCode) || "cmc.disOrder.updateSendOrderUserCanelAccept".equals(channelApiCode)){
			String data = (String)jdOrderMap.get("data");
			Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
			if(MapUtil.isEmpty(dataMap)){
				logger.error(SYS_CODE + ".updateSendOrderAccept.dataMap", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
			String code = dataMap.get("code").toString();
			if(code.equals("0")){
				return "SUCCESS";
			}else{
				logger.error(SYS_CODE + ".updateSendOrderAccept.json", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
		}
		else if("cmc.disOrder.updateSendOrderUserAccept".equals(channelApiCode) || "cmc.disOrder.updateSendOrderUserNoAccept".equals(channelApiCode)){
			String data = (String)jdOrderMap.get("data");
			Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
			if(MapUtil.isEmpty(dataMap)){
				logger.error(SYS_CODE + ".updateSendOrderUserAccept.dataMap", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
			// The extrinsic refund state is "32" for the accept call and "33" for the reject call,
			// and it is written only after the channel answers with inner code "0".
			String state = "32";
			if("cmc.disOrder.updateSendOrderUserNoAccept".equals(channelApiCode)){
				state = "33";// 审核未通过
			}
			String code = dataMap.get("code").toString();
			if(code.equals("0")){
				// The local refund is updated only when the caller put an ocRefundDomain map
				// carrying refundCode into param; without it the call still returns "SUCCESS".
				Map<String, Object> ocRefundDomain = (Map<String, Object>) param.get("ocRefundDomain");
				logger.error(SYS_CODE + ".Accept", ocRefundDomain + " =:= " + param);
				if(MapUtil.isNotEmpty(ocRefundDomain)) {
					updateExtrinsicStateByRefundCode(ocRefundDomain.get("refundCode").toString(), state, disChannel.getTenantCode());
				}
				return "SUCCESS";
			}else{
				logger.error(SYS_CODE + ".updateSendOrderUserAccept.json", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
		}
		else if("cmc.disOrder.updateSendOrderPickCode".equals(channelApiCode)){
			String data = (String)jdOrderMap.get("data");
			Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
			if(MapUtil.isEmpty(dataMap)){
				logger.error(SYS_CODE + ".updateSendOrderPickCode.dataMap", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
			String code = dataMap.get("code").toString();
			if(code.equals("0")){
				return "SUCCESS";
			}else{
				logger.error(SYS_CODE + ".updateSendOrderPickCode.json", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
		}
		else if("cmc.disOrder.updateSendOrderOK".equals(channelApiCode)){
			String data = (String)jdOrderMap.get("data");
			Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
			if(MapUtil.isEmpty(dataMap)){
				logger.error(SYS_CODE + ".updateSendOrderOK.dataMap", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
			String code = dataMap.get("code").toString();
			if(code.equals("0")){
				return "SUCCESS";
			}else{
				logger.error(SYS_CODE + ".updateSendOrderOK.json", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
		}
		else if("cmc.disOrder.updateSendOrderAddTips".equals(channelApiCode)){
			String data = (String)jdOrderMap.get("data");
			Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
			if(MapUtil.isEmpty(dataMap)){
				logger.error(SYS_CODE + ".updateSendOrderAddTips.dataMap", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
			String code = dataMap.get("code").toString();
			if(code.equals("0")){
				return "SUCCESS";
			}else{
				logger.error(SYS_CODE + ".updateSendOrderAddTips.json", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
		}
		else if("cmc.disOrder.updateSendOrderUserCanelAccept".equals(channelApiCode)){
			String data = (String)jdOrderMap.get("data");
			Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
			if(MapUtil.isEmpty(dataMap)){
				logger.error(SYS_CODE + ".updateSendOrderUserCanelAccept.dataMap", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
			String code = dataMap.get("code").toString();
			if(code.equals("0")){
				return "SUCCESS";
			}else{
				logger.error(SYS_CODE + ".updateSendOrderUserCanelAccept.json", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
		}
		else if("cmc.disOrder.updateSendOrderReceiveAccept".equals(channelApiCode) || "cmc.disOrder.updateSendOrderReceiveNoAccept".equals(channelApiCode)){
			String data = (String)jdOrderMap.get("data");
			Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
			if(MapUtil.isEmpty(dataMap)){
				logger.error(SYS_CODE + ".updateSendOrderReceiveAccept.dataMap", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
			String code = dataMap.get("code").toString();
			if(code.equals("0")){
				return "SUCCESS";
			}else{
				logger.error(SYS_CODE + ".updateSendOrderReceiveAccept.json", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
		}
		else if("cmc.disOrder.updateSendOrderPlatDelivery".equals(channelApiCode)){
			String data = (String)jdOrderMap.get("data");
			Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
			if(MapUtil.isEmpty(dataMap)){
				logger.error(SYS_CODE + ".updateSendOrderPlatDelivery.dataMap", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
			String code = dataMap.get("code").toString();
			if(code.equals("0")){
				return "SUCCESS";
			}else{
				logger.error(SYS_CODE + ".updateSendOrderPlatDelivery.json", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
		}
		else if("cmc.disOrder.getSendOrderLog".equals(channelApiCode)){
			// These three branches return the undecoded data string, so parsing is left to the
			// caller.
			String data = (String)jdOrderMap.get("data");
			return data;
		}
		else if("cmc.disOrder.updateSendOrderAdjust".equals(channelApiCode)){
			String data = (String)jdOrderMap.get("data");
			return data;
		}
		else if("cmc.disOrder.getHandleReportRecord".equals(channelApiCode)){
			String data = (String)jdOrderMap.get("data");
			return data;
		}
		else if("cmc.disOrder.commentReply".equals(channelApiCode)){
			String data = (String)jdOrderMap.get("data");
			Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
			if(MapUtil.isEmpty(dataMap)){
				logger.error(SYS_CODE + ".commentReply.dataMap", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
			String code = dataMap.get("code").toString();
			if(code.equals("0")){
				return "SUCCESS";
			}else{
				logger.error(SYS_CODE + ".commentReply.json", json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
		}
		else if("cmc.disOrder.queryComment".equals(channelApiCode)){
			// Unlike the order branches, this one expects data.result to be an already nested JSON
			// object and casts it straight to a Map; no third decode step is done.
			logger.error(SYS_CODE,".sendComOrder.queryComment." + json);

			String data = (String)jdOrderMap.get("data");

			Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);

			if(MapUtil.isEmpty(dataMap)){
				logger.error(SYS_CODE + ".queryComment.json.dataMap", "=:=" + json + "=:=" + sendhttpParam.toString() + "=:=" + channelApiCode + "=:="+urlSend);
				return null;
			}

			if(null==dataMap.get("result") || StringUtils.isBlank(dataMap.get("result").toString())){
				logger.error(SYS_CODE + ".queryComment.json.dataMap.result", "=:=" + json + "=:=" + sendhttpParam.toString() + "=:=" + channelApiCode + "=:="+urlSend);
				return null;
			}

			Map<String, Object> dataResult = (Map<String, Object>) dataMap.get("result");

			if(MapUtil.isEmpty(dataResult)){
				logger.error(SYS_CODE + ".sendComOrder.json.dataResult", "=:=" + json + "=:=" + sendhttpParam + "=:=" + channelApiCode + "=:="+urlSend);
				return null;
			}


			// Missing member fields become empty strings, so buildResChannelsend always receives
			// non-null values.
			String memberCcode = null == param.get("memberCcode") ? "" : param.get("memberCcode").toString();
			String memberCname = null == param.get("memberCname") ? "" : param.get("memberCname").toString();
			List<ResChannelsendDomain> resChannelsendDomainList = buildResChannelsend(dataResult,disChannel,memberCcode,memberCname);//组装数据

			if(ListUtil.isEmpty(resChannelsendDomainList)){
				logger.error(SYS_CODE + ".resChannelsendDomainList ",dataResult);
				return null;
			}

            // After the evaluations are saved, control falls through to the final return null, so
            // the caller gets null on success as well.
            saveChannelsendBatch(resChannelsendDomainList);// 新增评价
		}

		else if("cmc.disOrder.partrefundApply".equals(channelApiCode) || "cmc.disOrder.updateSendOrderUserAccept".equals(channelApiCode)){
			Map<String, Object> ocRefundDomain = (Map<String, Object>) param.get("ocRefundDomain");
			logger.error(SYS_CODE + ".ocRefundDomain." + channelApiCode, ocRefundDomain + " =:= " + param);
			if(MapUtil.isEmpty(ocRefundDomain)) {
				logger.error(SYS_CODE + channelApiCode + ".ocRefundDomain ", param);
				return null;
			}
			updateExtrinsicStateByRefundCode(ocRefundDomain.get("refundCode").toString(), "60", disChannel.getTenantCode());
		}
		else if("cmc.disOrder.updateSendOrderUserNoAccept".equals(channelApiCode)){
			Map<String, Object> ocRefundDomain = (Map<String, Object>) param.get("ocRefundDomain");
			if(MapUtil.isEmpty(ocRefundDomain)) {
				logger.error(SYS_CODE + ".cmc.disOrder.updateSendOrderUserNoAccept.ocRefundDomain1 ", param);
				return null;
			}
			updateExtrinsicStateByRefundCode(ocRefundDomain.get("refundCode").toString(), "50", disChannel.getTenantCode());
		}
		else if("cmc.disOrder.queryReconciliation".equals(channelApiCode)){// 查询账单
			logger.error(SYS_CODE + ".queryReconciliation",JsonUtil.buildNonDefaultBinder().toJson(sendhttpParam) + "json=======" + json);
			String tenantCode = String.valueOf(param.get("tenantCode"));
			String memberCode = String.valueOf(param.get("memberCode"));
			String startDate = DateUtil.getAfterDate(new Date(), -3, "yyyy-MM-dd");
			String endDate = DateUtil.getAfterDate(new Date(), -1, "yyyy-MM-dd");
			String startTime = DateUtil.getAfterDate(new Date(), -4, "yyyyMMdd");
			String endTime = DateUtil.getAfterDate(new Date(), 0, "yyyyMMdd");
			// 1.分页稽核账单结算，订单状态更新
			List<DisStatementContract> disStatementContracts = queryStatementContractPage(disChannel.getChannelCode(), memberCode, startDate, endDate, tenantCode);
			if(ListUtil.isNotEmpty(disStatementContracts)){
				for (DisStatementContract disStatementContract : disStatementContracts) {// 循环分页账单里需要结算和待结算的
					DisContractDomain sendOrder = getSendOrder(disStatementContract.getStatementContractCode(), memberCode, tenantCode);
					// If the channel no longer returns the order, the statement state is set to 2
					// and the statement is skipped.
					if(null==sendOrder){
						updateStatementContractStateByCode(disStatementContract.getTenantCode(), disStatementContract.getStatementContractCode(), 2, 0);
						continue;
					}
					// The order's status string must be numeric, because Integer.valueOf throws on
					// anything else and that would abort the whole loop.
					Integer dataS = Integer.valueOf(sendOrder.getDataStatestr());
					// The completed status is first rewritten to the local completed state 33060.
					// The local order is updated only when this value equals the stored contract's
					// status string; if there is no stored contract, the statement state is set to
					// 2.
					if( 90000 == dataS||20020 == dataS ||20040 == dataS || 20060 == dataS ) {
						if(90000 == dataS){
							sendOrder.setDataState(33060);// 订单完成
							sendOrder.setDataStatestr("33060");// 订单完成
						}
						DisContract disContract = getContractByCode(disStatementContract.getStatementContractCode(), tenantCode, getChannelCode());
						if(null==disContract){// 订单不存在，更新账单状态
							logger.error(SYS_CODE + ".updateStatementContractStateByCode", "===================22222222222");
							updateStatementContractStateByCode(disStatementContract.getTenantCode(), disStatementContract.getStatementContractCode(), 2, 0);
							continue;
						}
						if(sendOrder.getDataStatestr().equals(disContract.getDataStatestr())){// 订单状态相同时更新
							Map<String, Object> map = new HashMap<>();
							map.put("dataStatestr",sendOrder.getDataStatestr());// 订单状态
							updateOrder(disChannel.getTenantCode(), disStatementContract.getStatementContractCode(), Integer.valueOf(sendOrder.getDataStatestr()), null, map, disChannel);
						}
					}
					// For a completed order, the bill detail is requested for the order itself and
					// for each refund that carries a new order code, and the returned money fields
					// are copied onto the statement.
					if( 90000 == dataS) {// 订单完成

						Map<String ,Object> pMap =  new HashMap<>();

						List<String> orderIds = new ArrayList<>();
						orderIds.add(disStatementContract.getStatementContractCode());

						List<OcRefund> ocRefunds = queryRefundReDomainPage(disStatementContract.getStatementContractCode(), getChannelCode(), memberCode, tenantCode);// 查询售后
						if( ListUtil.isNotEmpty(ocRefunds)){
							for (OcRefund ocRefund : ocRefunds) {
								if(StringUtils.isNotBlank(ocRefund.getRefundOcode())){// 新京东订单号
									orderIds.add(ocRefund.getRefundOcode());
								}

							}
						}
						pMap.put("orderIds",orderIds);
						pMap.put("startTime",startTime);
						pMap.put("endTime",endTime);
						DisStatementContract balanceBillList = getBalanceBillList(pMap, memberCode, tenantCode);// 账单详细
						if( null==balanceBillList){
							continue;
						}
						disStatementContract.setGoodsPmoney(balanceBillList.getGoodsPmoney());//优惠 进价
						disStatementContract.setContractInmoney(balanceBillList.getContractInmoney());//商品原价
						disStatementContract.setContractMoney(balanceBillList.getContractMoney());//订单实际支付金额（含售后）
						disStatementContract.setDataBmoney(balanceBillList.getDataBmoney());//订单应收总额(平台)
						disStatementContract.setStatementContractSmoney(balanceBillList.getStatementContractSmoney());//平台派单费 金额
						disStatementContract.setContractPaygmoney(balanceBillList.getContractPaygmoney());// 商家实收
						disStatementContract.setContractGmoney(balanceBillList.getContractGmoney());//商家实际承担金额

						DisStatementContractDomain disStatementContractDomain = new DisStatementContractDomain();
						// A failed copy is only logged, so updateStatementContract still runs with
						// whatever fields were copied before the failure.
						try {
							BeanUtils.copyAllPropertys(disStatementContractDomain, disStatementContract);
						} catch (Exception e) {
							logger.error(SYS_CODE + ".disStatementContractDomain.e", e);
						}
						updateStatementContract(disStatementContractDomain);// 更新账单金额与数量
						// State 1 is written for both completed and cancelled orders, after the
						// amounts are saved in the completed case.
						updateStatementContractStateByCode(disStatementContract.getTenantCode(), disStatementContract.getStatementContractCode(), 1, 0);
					}else if(20020 == dataS || 20040 == dataS || 20060 == dataS ){// 已取消
						updateStatementContractStateByCode(disStatementContract.getTenantCode(), disStatementContract.getStatementContractCode(), 1, 0);
					}
				}
			}
			// 2.查询账单列表
			List<DisStatementContractDomain> disStatementContractDomainList = new ArrayList<>();
			// Phase two reads the channel's own list from this reply's data, where result is once
			// more a JSON string. It walks the list only when the inner code is "0".
			Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(jdOrderMap.get("data").toString(), String.class, Object.class);
			if("0".equals(dataMap.get("code"))) {
				Map<String, Object> resultMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(dataMap.get("result").toString(), String.class, Object.class);
				List<Map<String, Object>> resultList = (List<Map<String, Object>>) resultMap.get("resultList");
				if (ListUtil.isNotEmpty(resultList)) {// 有数据循环处理
					for (Map<String, Object> orderMap : resultList) {
						// existence records whether this pass had to synchronize the order, which
						// selects the statement state written below: DISOC_DATA_STATE_3 if it did
						// and DISOC_DATA_STATE_0 if the order already existed.
						Boolean existence = false;// 是否新增了订单
						String orderId = String.valueOf(orderMap.get("orderId"));
						// 1.查询京东到家订单，不存在进行同步订单
						DisContract disContract = getContractByCode(orderId, tenantCode, getChannelCode());
						if(null==disContract){
							// 订单数据是否存在，不存在创建
							List<DisContractDomain> disContractDomainList = new ArrayList<>();
							DisContractDomain sendOrder = getSendOrder(orderId, memberCode, tenantCode);
							disContractDomainList.add(sendOrder);
							saveOrder(disContractDomainList, disChannel);
							existence = true;
						}
						// 2.查询账单不存在的就新增
						DisStatementContractDomain disStatementContractDomain = getStatementContractByCode(orderId, tenantCode);
						if(null == disStatementContractDomain ){
							// The order is fetched again even if it was just synchronized above,
							// because the statement needs its channel bill code, bill code and
							// goods money.
							DisContractDomain sendOrder = getSendOrder(orderId, memberCode, tenantCode);// 查询京东订单获取其他数据
							if(null==sendOrder){
								logger.error(SYS_CODE + ".sendComOrder.queryReconciliation", orderId);
								continue;
							}
							DisStatementContractDomain newDisStatementContractDomain = new DisStatementContractDomain();
							newDisStatementContractDomain.setStatementContractCode(sendOrder.getContractNbillcode());
							if(existence){
								newDisStatementContractDomain.setStatementSstate(JdConstants.DISOC_DATA_STATE_3);
							}else{
								newDisStatementContractDomain.setStatementSstate(JdConstants.DISOC_DATA_STATE_0);// 需要查
							}
							newDisStatementContractDomain.setTenantCode(tenantCode);
							newDisStatementContractDomain.setStatementTcode(sendOrder.getContractNbillcode());
							newDisStatementContractDomain.setStatementDate(null);// 返回账单时间为空
							newDisStatementContractDomain.setChannelCode(getChannelCode());
							newDisStatementContractDomain.setChannelName("京东到家");
							newDisStatementContractDomain.setContractMoney(sendOrder.getGoodsMoney());//订单实际支付金额
							newDisStatementContractDomain.setMemberCname(sendOrder.getMemberCname());
							newDisStatementContractDomain.setMemberCcode(memberCode);
							// Creation and completion times come from the stored contract's
							// validate date when the contract existed before this pass, otherwise
							// from the current time.
							if(null!=disContract){
								newDisStatementContractDomain.setStatementCreate(disContract.getContractValidate());//操作时间
								newDisStatementContractDomain.setStatementOkdate(disContract.getContractValidate());//完成时间
							}else{
								newDisStatementContractDomain.setStatementCreate(new Date());//操作时间
								newDisStatementContractDomain.setStatementOkdate(new Date());//完成时间
							}
							if(null!=disContract){
								newDisStatementContractDomain.setStatementCode(disContract.getContractBillcode());
							}else{
								newDisStatementContractDomain.setStatementCode(sendOrder.getContractBillcode());//系统订单号
							}
							newDisStatementContractDomain.setStatementDiscode(sendOrder.getContractNbillcode());//对接单号
							disStatementContractDomainList.add(newDisStatementContractDomain);
						}
					}
					// The JSON QueryResult is returned only when at least one new statement was
					// built; otherwise execution reaches the final return null.
					QueryResult queryResult = new  QueryResult();
					if(ListUtil.isNotEmpty(disStatementContractDomainList)){
						queryResult.setList(disStatementContractDomainList);
						return JsonUtil.buildNonDefaultBinder().toJson(queryResult);
					}
				}
			}

		}
		else if("cmc.disOrder.getBalanceBillList".equals(channelApiCode)){//账单金额同步
			// data is decoded, and then content is serialized and parsed again so that it is
			// handled as a plain String-to-Object map whatever type the first decode produced.
			Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(jdOrderMap.get("data").toString(), String.class, Object.class);
			if(MapUtil.isEmpty(dataMap)){
				logger.error(SYS_CODE + ".getBalanceBillList", "===============4444444");
				return null;
			}
			Map<String, Object> contentMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(dataMap.get("content")), String.class, Object.class);
			if(MapUtil.isEmpty(contentMap)) {
				logger.error(SYS_CODE + ".getBalanceBillList", "===============5555555");
				return null;
			}
			Map<String, Object> billListMap = (Map<String, Object>) contentMap.get("billList");
			List<Map<String, Object>> resultList = (List<Map<String, Object>>) billListMap.get("result");
			BigDecimal sumOriginalAmount = new BigDecimal(0);// 订单原价
			BigDecimal sumSubsidy = new BigDecimal(0);// 平台优惠
			BigDecimal sumStoreSubsidy = new BigDecimal(0);// 门店优惠
			BigDecimal sumPickupAmount = new BigDecimal(0);// 上门自提订单总金额
			BigDecimal sumCommission = new BigDecimal(0); // 服务费 手续费
			// currentDueAmount must be present and numeric, because new BigDecimal would throw on
			// the text "null" or on a non-number.
			BigDecimal currentDueAmount = new BigDecimal(String.valueOf(contentMap.get("currentDueAmount"))); // 本期应结金额
			// Each bill row adds to the running totals. For example, two rows with originalAmount
			// 10 and 5.5 give sumOriginalAmount 15.5. Every summed field has to be present and
			// numeric in each row.
			for (Map<String, Object> resultMap : resultList) {
				sumOriginalAmount = sumOriginalAmount.add(new BigDecimal(String.valueOf(resultMap.get("originalAmount"))));
				sumSubsidy = sumSubsidy.add(new BigDecimal(String.valueOf(resultMap.get("subsidy"))));
				sumStoreSubsidy = sumStoreSubsidy.add(new BigDecimal(String.valueOf(resultMap.get("storeSubsidy"))));
				sumPickupAmount = sumPickupAmount.add(new BigDecimal(String.valueOf(resultMap.get("storeSubsidy"))));
				sumCommission = sumCommission.add(new BigDecimal(String.valueOf(resultMap.get("commission"))));
			}
			DisStatementContract disStatementContract = new DisStatementContract();
			disStatementContract.setGoodsPmoney(sumSubsidy);//优惠 进价
			disStatementContract.setContractInmoney(sumOriginalAmount);//商品原价
			disStatementContract.setContractMoney(sumOriginalAmount);//订单实际支付金额（含售后）
			disStatementContract.setDataBmoney(currentDueAmount);//订单应收总额(平台)
			disStatementContract.setStatementContractSmoney(sumCommission);//平台派单费 金额
			// The merchant amount is platform subsidy minus store subsidy; a subsidy of 3 and a
			// storeSubsidy of 1 store 2. Both the original and the paid amount are set from the
			// same original-amount total.
			disStatementContract.setContractPaygmoney(sumSubsidy.subtract(sumStoreSubsidy));// 商家实收
			disStatementContract.setContractGmoney(sumStoreSubsidy);//商家实际承担金额
			logger.error(SYS_CODE + ".getBalanceBillList",JsonUtil.buildNonDefaultBinder().toJson(disStatementContract));
			return disStatementContract;
		}

		return null;
	}

    /**
     * Builds exactly one order-level evaluation from the comment map, with two score scopes and an
     * optional merchant reply, wrapped for an "add" send. It returns null when the map is empty or
     * the channel is null.
     */
    private List<ResChannelsendDomain> buildResChannelsend(Map<String, Object> map, DisChannel disChannel,String memberCcode,String memberCname) {
		if( MapUtil.isEmpty(map) || null==disChannel ){
			logger.error(SYS_CODE + ".buildResChannelsend ","param is null");
			return null;
		}

		List<ResChannelsendDomain> resChannelsendDomainList = new ArrayList<>();
		Map<String, String> templateMap = fetchTemplate();

		// The two content texts are joined with a semicolon only when score3Content is non-blank.
		// For example, "fast" and "good" give "fast;good", while a blank score3Content gives
		// "good".
		String score3Con = null==map.get("score3Content") ? "" : StringUtils.isNotBlank(map.get("score3Content").toString()) ? map.get("score3Content").toString()+";" :"" ;
		String score4Con = null==map.get("score4Content") ? "" : map.get("score4Content").toString();


		ResEvaluateGoodsDomain resEvaluateGoodsDomain = new ResEvaluateGoodsDomain();
		resEvaluateGoodsDomain.setEvaluateGoodsContent(score3Con + score4Con); //评价内容
		resEvaluateGoodsDomain.setEvaluateGoodsOcode(map.get("orderId").toString());// 评价之系统编码
		resEvaluateGoodsDomain.setContractNbillcode(map.get("orderId").toString());

		resEvaluateGoodsDomain.setEvaluateGoodsType("order");
		defaultEvaluateGoods(resEvaluateGoodsDomain, disChannel, memberCcode, memberCname);
        List<ResEvaluateScopeDomain> resEvaluateScopeDomains = new ArrayList<>();
        // The scores must decode as Integer and createTime as Long, because they are cast
        // directly; createTime is read as epoch milliseconds by new Date(long).
        Integer score3 = null==map.get("score3") ? null: (Integer) map.get("score3");
        Integer score4 = null==map.get("score4") ? null: (Integer) map.get("score4");
        Long createTime = null==map.get("createTime") ? null:(Long) map.get("createTime");
        Date date = null==createTime ? null: new Date(createTime);

        if(null!=date){
            resEvaluateGoodsDomain.setEvaluateGoodsDate(date);//评价时间
        }
        // Each score becomes a scope entry labelled with its text from fetchTemplate, under the
        // "order" type.
        defaultEvaluateScope(resEvaluateScopeDomains, disChannel, score3, "score3", templateMap.get("score3"), "order");
        defaultEvaluateScope(resEvaluateScopeDomains, disChannel, score4, "score4", templateMap.get("score4"), "order");

		//  orgCommentContent 商户评论内容
		//  orgCommentTime 商户评论时间
        Object orgCommentContent = map.get("orgCommentContent");
        // A merchant reply is attached only when orgCommentContent is a non-blank String; a
        // missing orgCommentTime leaves the reply date null.
        if(null!=orgCommentContent && StringUtils.isNotBlank((String)orgCommentContent)){
            List<ResEvaluateReplyDomain> resEvaluateReplyDomains = new ArrayList<>();
            Long orgCommentTime = null==map.get("orgCommentTime") ? null :(Long) map.get("orgCommentTime");
            Date orgCommentdate = null==orgCommentTime ? null: new Date(orgCommentTime);

            resEvaluateReplyDomains.add(defaultEvaluateReply(resEvaluateGoodsDomain, disChannel, String.valueOf(orgCommentContent),map.get("orderId").toString(), orgCommentdate));
            resEvaluateGoodsDomain.setEvaluateReplyDomainList(resEvaluateReplyDomains);
        }

		resEvaluateGoodsDomain.setEvaluateScopeList(resEvaluateScopeDomains);
		resChannelsendDomainList.add(makeResChannelsend(resEvaluateGoodsDomain, "add"));// 评价信息 新增
		return resChannelsendDomainList;
    }

	/**
	 * Fixed labels for the two score keys; buildResChannelsend looks them up by the same "score3"
	 * and "score4" keys.
	 */
	private Map<String, String> fetchTemplate() {
		Map<String,String> map = new HashMap<>();
		map.put("score3","配送评分");
		map.put("score4","商品服务评分");
		return map;
	}

	/**
	 * Rows without jd_param_json are skipped, and so are rows whose decoded billId, memberCode and
	 * tenantCode give no order from getSendOrder. An empty input returns null rather than an empty
	 * list.
	 */
	private List<DisContractDomain> createListOrder(List<Map<String, Object>> list, DisChannel disChannel){
		if(ListUtil.isEmpty(list)){
			return null;
		}
		List<DisContractDomain> disContractDomainList = new ArrayList<>();
		for (Map<String, Object> map : list) {
			if(null!=map.get("jd_param_json")){
				String jdParamList = decodeParam((String)map.get("jd_param_json"));
				Map<String, Object> jsonToMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(jdParamList, String.class, Object.class);
				String billId = (String)jsonToMap.get("billId");
				String memberCode = (String)jsonToMap.get("memberCode");
				String tenantCode = (String)jsonToMap.get("tenantCode");
				DisContractDomain disContractDomain = getSendOrder(billId,memberCode,tenantCode);
				if(null==disContractDomain){
					continue;
				}
				disContractDomainList.add(disContractDomain);
			}
		}
		return disContractDomainList;
	}

	/**
	 * Returns null for an empty map; otherwise makeOrder builds the contract and does not save it.
	 */
	private DisContractDomain createOrder(Map<String, Object> param, DisChannel disChannel) {
		if(MapUtil.isEmpty(param)){
			return null;
		}
		return makeOrder(param, disChannel);

	}

	private DisRefundDomain createRefundJddj2(DisContractDomain disContractDomain,DisChannel disChannel, Map<String, Object> map) {
		if(null == disContractDomain){
			logger.error(SYS_CODE + ".createRefundJddj2",map);
			return null;
		}
		return bulidRefundJddj2(disContractDomain, disChannel, map);
	}

	/**
	 * Builds a full refund from a stored contract. The refund date comes from the push timestamp
	 * in yyyy-MM-dd HH:mm:ss form and stays unset if parsing fails. refundMoney starts at the
	 * contract's receivable total and is reduced by createRefundGoods.
	 */
	private DisRefundDomain bulidRefundJddj2(DisContractDomain disContractDomain,DisChannel disChannel, Map<String, Object> map) {
		logger.error(SYS_CODE + ".bulidRefundJddj2",JsonUtil.buildNormalBinder().toJson(disContractDomain) + " =:= " + map);
		if(null==disContractDomain){
			logger.info(SYS_CODE + ".bulidRefundJddj2.disContractDomain",map);
			return null;
		}

		DisRefundDomain disRefundDomain = new DisRefundDomain();
		try {
			BeanUtils.copyAllPropertys(disRefundDomain,disContractDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".bulidRefundJddj2.copyAllPropertys",e);
		}

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		String ctimeStr = (String) map.get("timestamp");
		try {
			disRefundDomain.setRefundDate(sdf.parse(ctimeStr));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		disRefundDomain.setRefundCreate(disContractDomain.getContractValidate());
		String refundAuditTime = getRefundAuditTime(disChannel.getTenantCode(),disChannel.getChannelCode());
		if(null!=refundAuditTime && StringUtils.isNotBlank(refundAuditTime)){
			// The configured audit time is parsed as an int, so a non-numeric setting throws out
			// of this method.
			disRefundDomain.setRefundInvstate(Integer.parseInt(refundAuditTime));
		}
		String res_reason = null==map.get("remark") ? null : map.get("remark").toString();
		disRefundDomain.setRefundEx(res_reason);
		disRefundDomain.setRefundUsertype("0");
		disRefundDomain.setRefundMeo(res_reason);
		disRefundDomain.setDataStatestr(String.valueOf(map.get("statusId")));
		disRefundDomain.setRefundType("jddj2");
		// This must be set before createRefundGoods runs, because that method subtracts from the
		// current refund money.
		disRefundDomain.setRefundMoney(disContractDomain.getDataBmoney());//退款金额(全部退包括配送费)
		// 获取商品信息
		disRefundDomain.setOcRefundGoodsDomainList(createRefundGoods(disContractDomain, disRefundDomain));
		return disRefundDomain;
	}

	/**
	 * The refund quantity is what remains after earlier refunds; 5 ordered with 2 already refunded
	 * gives 3. A failed property copy is ignored, and the line's money is copied over unchanged.
	 */
	private DisRefundGoodsDomain create(DisContractGoodsDomain disContractGoodsDomain) {
		if(null==disContractGoodsDomain){
			logger.error(SYS_CODE + ".create.","param is null");
			return null;
		}
		DisRefundGoodsDomain disRefundGoodsDomain = new DisRefundGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(disRefundGoodsDomain,disContractGoodsDomain);
		} catch (Exception e) {
		}
		// A missing refunded count counts as zero, so a line with no refunds is offered in full.
		BigDecimal refnum = null==disContractGoodsDomain.getContractGoodsRefnum() ? BigDecimal.ZERO : disContractGoodsDomain.getContractGoodsRefnum();
		BigDecimal allowNum = disContractGoodsDomain.getGoodsCamount().subtract(refnum);
		disRefundGoodsDomain.setRefundGoodsNum(allowNum);
		disRefundGoodsDomain.setRefundGoodsAmt(disContractGoodsDomain.getContractGoodsMoney());//商品售后金额
		disRefundGoodsDomain.setRefundGoodsWeight(disContractGoodsDomain.getGoodsCweight());//商品售后重量
		disRefundGoodsDomain.setRefundGoodsPrice(disContractGoodsDomain.getPricesetNprice());//商品售后单价
		return disRefundGoodsDomain;
	}

	/**
	 * Builds refund lines from the contract's goods map and works out how much to deduct from the
	 * refund money. Fully refunded lines are left out and their whole money is deducted; the other
	 * lines are added and price times refunded count is deducted. For example, a refund of 100, a
	 * fully refunded line worth 20 and a line priced 10 with 1 refunded leave 70.
	 */
	private List<DisRefundGoodsDomain> createRefundGoods(DisContractDomain disContractDomain,DisRefundDomain disRefundDomain) {
		if(null==disRefundDomain || null==disContractDomain){
			logger.error(SYS_CODE + ".createRefundGoods.",disContractDomain + "=:=" + disRefundDomain);
			return null;
		}
		BigDecimal refundMoney = BigDecimal.ZERO;// 获取售后商品总额
		Map<String, DisContractGoodsDomain> map = getMap(disContractDomain);
		if(MapUtil.isEmpty(map)){
			return null;
		}

		List<DisRefundGoodsDomain> refundGoodsList = new ArrayList<>();
		for(String key : map.keySet()){
			DisContractGoodsDomain disContractGoodsDomain = map.get(key);
			// A single null goods entry discards the whole list and returns null before the refund
			// money is adjusted.
			if(null==disContractGoodsDomain){
				return null;
			}
			BigDecimal refnum = null==disContractGoodsDomain.getContractGoodsRefnum() ? BigDecimal.ZERO : disContractGoodsDomain.getContractGoodsRefnum();
			if(disContractGoodsDomain.getGoodsCamount().compareTo(refnum) == 0){
				refundMoney = refundMoney.add(disContractGoodsDomain.getContractGoodsMoney());
				continue;
			}
			// Each line that is added overwrites the refund's package code, so the last such line
			// in map iteration order decides it.
			disRefundDomain.setPackageCode(disContractGoodsDomain.getPackageCode());
			DisRefundGoodsDomain disRefundGoodsDomain = create(disContractGoodsDomain);
			refundGoodsList.add(disRefundGoodsDomain);
			refundMoney = refundMoney.add(disContractGoodsDomain.getContractGoodsPrice().multiply(refnum));

		}
		disRefundDomain.setRefundMoney(disRefundDomain.getRefundMoney().subtract(refundMoney));
		return refundGoodsList;
	}

	/**
	 * Maps one raw order object onto a contract. Money fields are integer values divided by 100,
	 * dates use yyyy-MM-dd HH:mm:ss, and extra channel fields become contract properties through
	 * setContractPro. The single package is built last so that it copies every field set before
	 * it.
	 */
	private DisContractDomain makeOrder(Map<String, Object> map, DisChannel disChannel) {

		if(null==map || null==disChannel){
			return null;
		}

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		DisContractDomain disContractDomain = new DisContractDomain();

		disContractDomain.setGoodsReceiptArrdess((String)map.get("buyerFullAddress"));//收货人地址
		disContractDomain.setChannelCode(disChannel.getChannelCode());// 渠道代码
		disContractDomain.setChannelName(disChannel.getChannelName());// 渠道名称
		disContractDomain.setTenantCode(disChannel.getTenantCode());
		String activeAt = (String)map.get("orderStartTime");
		String deliverTime =  (String)map.get("orderPreEndDeliveryTime");
		String confirmCookingTime =  (String)map.get("pickDeadline");
		disContractDomain.setPackageBillno((String)map.get("deliveryBillNo"));//渠道单号
		// When payChannel is absent, String.valueOf receives a null Integer and stores the text
		// "null"; the display name is set only when the field exists.
		disContractDomain.setFchannelCode(String.valueOf((Integer)map.get("payChannel")));
		if(null!=map.get("payChannel")){
			disContractDomain.setFaccountName(payType((Integer)map.get("payChannel")));
		}
		try {
			// The three dates are parsed in order inside one try, so a bad value skips the dates
			// after it and leaves them unset.
			disContractDomain.setContractValidate(StringUtils.isNotBlank(activeAt) ? sdf.parse(activeAt) : null);//下单日期
			disContractDomain.setContractEffectivedate(StringUtils.isNotBlank(deliverTime) ? sdf.parse(deliverTime) : null);// 配送时间
			disContractDomain.setGmtVaild(StringUtils.isNotBlank(confirmCookingTime) ? sdf.parse(confirmCookingTime) : null);//拣货截止时间
		} catch (ParseException e) {
		}
		if(null!=map.get("orderFreightMoney")){
			// Dividing by 100 always yields an exact decimal, so this divide without a scale
			// cannot throw; 550 becomes 5.5.
			disContractDomain.setGoodsLogmoney(BigDecimal.valueOf((Integer)map.get("orderFreightMoney")).divide(new BigDecimal(100)));//物流费用
		}
		if(null!=map.get("orderBuyerRemark")){
			disContractDomain.setContractRemark((String)map.get("orderBuyerRemark"));// 备注
		}
		// 获取商品
		List<Map<String, Object>> list = (List<Map<String, Object>>)map.get("product");

		// The pickup mode is "1" for the carrier number checked here and "0" otherwise. A
		// businessTag containing one_dingshida overrides it with mode "2" and sets type "01".
		disContractDomain.setContractPumode("9999".equals((String)map.get("deliveryCarrierNo")) ? "1" : "0");
		disContractDomain.setContractTypepro("00");
		String businessTag = null==map.get("businessTag") ? null : (String)map.get("businessTag");
		if(StringUtils.isNotBlank(businessTag) && businessTag.contains("one_dingshida") ){
			disContractDomain.setContractTypepro("01");
			disContractDomain.setContractPumode("2");
		}

		disContractDomain.setContractType("21");// 类型代码 京东到家订单
		disContractDomain.setContractPmode("1");
		// The payment mode defaults to "1" and becomes "0" only when orderPayType is the integer
		// 1.
		if(null!=map.get("orderPayType") && 1 ==(Integer) map.get("orderPayType") ){
			disContractDomain.setContractPmode("0");
		}
		if(null!=map.get("orderId")){
			disContractDomain.setContractNbillcode(String.valueOf(map.get("orderId")));// 对接单号
		}

		String phone = null==map.get("buyerMobile") ? null : map.get("buyerMobile").toString();
		if(StringUtils.isNotBlank(phone)){
			// Commas in the buyer phone become the extension marker, so "A,B" is stored as "A转B".
			if(phone.contains(",")){
				phone = phone.replace(",","转");
			}
			disContractDomain.setGoodsReceiptPhone(phone);
		}

		// The sub-member code is looked up from the delivery station number, while the member code
		// and name always come from the channel.
		String memberCcode = getMemberCode(disChannel.getTenantCode(), disChannel.getChannelCode(), String.valueOf(map.get("deliveryStationNo")));
		disContractDomain.setMemberCode(disChannel.getMemberCode());
        disContractDomain.setMemberName(disChannel.getMemberName());
        disContractDomain.setMemberCcode(memberCcode);
        if(null!=map.get("deliveryStationName")){
            disContractDomain.setMemberCname((String)map.get("deliveryStationName"));
        }
		// orderNum is stored three times: as the daySn property, as the delivery code and, further
		// down, as the orderNum property. When the field is absent, the first two receive the text
		// "null".
		setContractPro(disContractDomain, "daySn", String.valueOf(map.get("orderNum")), "当天门店订单序号");
		disContractDomain.setContractDelcode(String.valueOf(map.get("orderNum"))); // 当天门店订单序号
		// The picking-time property is added only when a value is configured for this tenant and
		// channel; otherwise the gap is just logged.
		String  time = getOrderPickingTime(disContractDomain.getTenantCode(), disContractDomain.getChannelCode());
		if(null!=time && StringUtils.isNotBlank(time)){
			setContractPro(disContractDomain, "pickingTime", time, "拣货时长");
		}else{
			logger.error(".getOrderPickingTime ", "拣货时长为空：" + disContractDomain.getContractNbillcode() + "=:=" + disContractDomain.getTenantCode() + "=:="+disContractDomain.getChannelCode());
		}

		//		成交订单	contractProperty	0
		//		未成交单	contractProperty	1
		//		取消单	contractProperty	2
		disContractDomain.setContractProperty("0");
		if(null!=map.get("isGroupon") && (boolean)map.get("isGroupon")){
			disContractDomain.setContractProperty("1");
		}
		if("20020".equals(String.valueOf(map.get("orderStatus"))) || "20040".equals(String.valueOf(map.get("orderStatus"))) || "20060".equals(String.valueOf(map.get("orderStatus")))){
			disContractDomain.setContractProperty("2");
		}
		if(null!=map.get("orderStatus")){
			disContractDomain.setDataStatestr(String.valueOf(map.get("orderStatus")));//订单状态
		}
        // The status is mapped through getOrderState; a non-null result must be numeric, because
        // parseInt would throw.
        String dataState = getOrderState(disChannel.getTenantCode(), disChannel.getChannelCode(), String.valueOf(map.get("orderStatus")));
        if(null!=dataState){
            disContractDomain.setDataState(Integer.parseInt(dataState));//订单状态
        }
		// The refund flag is looked up only for these four statuses, and refundStatus must be a
		// String when present.
		if("20020".equals(String.valueOf(map.get("orderStatus"))) || "20030".equals(String.valueOf(map.get("orderStatus"))) || "20040".equals(String.valueOf(map.get("orderStatus"))) || "20060".equals(String.valueOf(map.get("orderStatus")))){
			 String refundStatus = getRefundFlag(disChannel.getTenantCode(), disChannel.getChannelCode(), (String)map.get("refundStatus"));
		 	if(null!=refundStatus){
		 		disContractDomain.setRefundFlag(Integer.parseInt(refundStatus));
			}
        }
        if(null!=map.get("orderBuyerPayableMoney")){
			// The receivable total is rounded half-up to two places, so 1999 becomes 19.99, and
			// the paid amount is set to the same value.
			disContractDomain.setDataBmoney(BigDecimal.valueOf((Integer)map.get("orderBuyerPayableMoney")).divide(new BigDecimal(100),2, BigDecimal.ROUND_HALF_UP));// 订单应收总额
			disContractDomain.setContractMoney(disContractDomain.getDataBmoney());//订单实际支付金额
		}
		if(null!=map.get("orderTotalMoney")){
			disContractDomain.setContractInmoney(BigDecimal.valueOf((Integer)map.get("orderTotalMoney")).divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP));// 商品原价
		}
		if(null!=map.get("orderDiscountMoney")){
			disContractDomain.setGoodsPmoney(BigDecimal.valueOf((Integer)map.get("orderDiscountMoney")).divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP));// 优惠 进价
		}
		if(null!=map.get("buyerFullName")){
			disContractDomain.setGoodsReceiptMem((String)map.get("buyerFullName"));
		}

		// These totals remain only when the order has no product list. Otherwise
		// makeDisPackageDomain replaces them with the package totals.
		BigDecimal sumskuNum = BigDecimal.ZERO;
		BigDecimal sumskuWeight = BigDecimal.ZERO;

		if(ListUtil.isNotEmpty(list)){
			for(Map<String, Object> OrderProductDTO : list ) {
				if(null!=OrderProductDTO.get("skuCount")){
					sumskuNum = sumskuNum.add(BigDecimal.valueOf((Integer)OrderProductDTO.get("skuCount")));
				}
				Object skuWeight = OrderProductDTO.get("skuWeight");
				if(null!=skuWeight){
					sumskuWeight = sumskuWeight.add(new BigDecimal(String.valueOf(skuWeight)));
				}
			}
		}
		disContractDomain.setGoodsWeight(sumskuWeight);
		disContractDomain.setDataBweight(sumskuWeight);
		disContractDomain.setGoodsNum(sumskuNum);
		disContractDomain.setDataBnum(sumskuNum);

		// setContractPro ignores blank values, so missing carrier fields add no property.
		setContractPro(disContractDomain, "carrierNo",(String)map.get("deliveryCarrierNo"), "承运商编号");
		setContractPro(disContractDomain, "carrierName", (String)map.get("deliveryCarrierName"), "承运商名称");

		if(null!=map.get("merchantPaymentDistanceFreightMoney")){
			setContractPro(disContractDomain, "freightMoney", BigDecimal.valueOf((Integer)map.get("merchantPaymentDistanceFreightMoney")).divide(new BigDecimal(100)).toString(), "商家支付远距离运费");
		}
		if(null!=map.get("orderReceivableFreight")){
			setContractPro(disContractDomain, "orderReceivableFreight", BigDecimal.valueOf((Integer)map.get("orderReceivableFreight")).divide(new BigDecimal(100)).toString(), "订单应收运费");
		}
		if(null!=map.get("platformPointsDeductionMoney")){
			setContractPro(disContractDomain, "deductionMoney", BigDecimal.valueOf((Integer)map.get("platformPointsDeductionMoney")).divide(new BigDecimal(100)).toString(), "用户积分抵扣金额");
		}
		if(null!=map.get("packagingMoney")){
			BigDecimal bd = BigDecimal.valueOf((Integer)map.get("packagingMoney")).divide(new BigDecimal(100));
			setContractPro(disContractDomain, "packagingMoney", bd.toString() , "包装金额");
			disContractDomain.setContractPaymoney(bd);// 包装费
		}
		if(null!=map.get("tips")){
			setContractPro(disContractDomain, "tips", BigDecimal.valueOf((Integer)map.get("tips")).divide(new BigDecimal(100)).toString(), "商家给配送员加的小费");
		}
		if(null!=map.get("buyerLng")){
			// Coordinates must decode as Double; they are stored as BigDecimal text.
			setContractPro(disContractDomain, "buyerLng", BigDecimal.valueOf((Double)map.get("buyerLng")).toString(), "收货人地址腾讯坐标经度");
		}
		if(null!=map.get("buyerLat")){
			setContractPro(disContractDomain, "buyerLat", BigDecimal.valueOf((Double)map.get("buyerLat")).toString(), "收货人地址腾讯坐标纬度");
		}
		if(null!=map.get("buyerCityName")){
			setContractPro(disContractDomain, "buyerCityName", (String)map.get("buyerCityName"), "收货人市名称");
		}
		if(null!=map.get("buyerCountryName")){
			setContractPro(disContractDomain, "buyerCountryName", (String)map.get("buyerCountryName"), "收货人县(区)名称");
		}
		if(null!=map.get("orderBuyerRemark")){
			setContractPro(disContractDomain, "buyerRemark", (String)map.get("orderBuyerRemark"), "订单买家备注");
		}
		if(null!=map.get("businessTag")){
			setContractPro(disContractDomain, "businessTag", (String)map.get("businessTag"), "业务标识");
		}
		if(null!=map.get("equipmentId")){
			setContractPro(disContractDomain, "equipmentId", (String)map.get("equipmentId"), "设备id");
		}
		if(null!=map.get("buyerPoi")){
			setContractPro(disContractDomain, "buyerPoi", (String)map.get("buyerPoi"), "收货人POI信息");
		}
		if(null!=map.get("orderNum")){
			setContractPro(disContractDomain, "orderNum", String.valueOf((Integer)map.get("orderNum")), "当天门店订单序号");
		}
		if(null!=map.get("userTip")){
			setContractPro(disContractDomain, "userTip", String.valueOf((Integer)map.get("userTip")), "用户小费");
		}
		if(null!=map.get("businessType")){
			setContractPro(disContractDomain, "businessType", String.valueOf((Integer)map.get("businessType")), "订单业务类型");
		}
		// 发票信息处理
		Map<String, Object> orderInvoiceMap = (Map<String, Object>) map.get("orderInvoice");
		// The invoice summary is title, duty number and amount joined with " ; ". The amount falls
		// back to the receivable total when invoiceMoneyDetail is blank, and a missing title or
		// number appears as "null".
		if(MapUtil.isNotEmpty(orderInvoiceMap)){
			String invoiceTitle = null==orderInvoiceMap.get("invoiceTitle") ? null : (String)orderInvoiceMap.get("invoiceTitle");
			String invoiceDutyNo = null==orderInvoiceMap.get("invoiceDutyNo") ? null : (String)orderInvoiceMap.get("invoiceDutyNo");

			String invoiceMoneyDetail = null==orderInvoiceMap.get("invoiceMoneyDetail") ? null : (String)orderInvoiceMap.get("invoiceMoneyDetail");

			String money = StringUtils.isNotBlank(invoiceMoneyDetail) ? invoiceMoneyDetail : String.valueOf(disContractDomain.getDataBmoney());
			disContractDomain.setContractInvoice(invoiceTitle + " ; " + invoiceDutyNo + " ; " + money);// 发票信息 es

			// 发票格式
			String str = "";
			// 发票类型：个人，企业普票，企业专票
			String orderType = "";
			// invoiceType must be a numeric string, because it is parsed for each comparison; a
			// value other than 0, 1 or 2 leaves the type label empty.
			if(0 == Integer.parseInt((String)orderInvoiceMap.get("invoiceType"))){
				orderType = "个人";
			}
			if(1 == Integer.parseInt((String)orderInvoiceMap.get("invoiceType"))){
				orderType = "企业普票";
			}
			if(2 == Integer.parseInt((String)orderInvoiceMap.get("invoiceType"))){
				orderType = "企业专票";
			}
			// Each value is passed through toJson so it is quoted and escaped before being placed
			// into the hand-built JSON object.
			str = "{  \"invoiceType\":" + JsonUtil.buildNormalBinder().toJson(orderType) +",\"invoiceTitle\":" + JsonUtil.buildNormalBinder().toJson(invoiceTitle) + ",\"taxerId\":" + JsonUtil.buildNormalBinder().toJson(invoiceDutyNo) + "}";
			disContractDomain.setContractInvoicestr(str);// 发票格式
		}

		// For cancel-type statuses, the status code itself is stored as the cancel description,
		// and the cancel time is stored when the push includes it.
		if("20020".equals(String.valueOf(map.get("orderStatus"))) || "20030".equals(String.valueOf(map.get("orderStatus"))) || "20040".equals(String.valueOf(map.get("orderStatus"))) || "20060".equals(String.valueOf(map.get("orderStatus")))){
			if(null!=map.get("orderStatus")){
				setContractPro(disContractDomain, "cancelOrderDescription", String.valueOf(map.get("orderStatus")), "用户取消原因");
			}
			if(null!=map.get("orderCancelTime")){
				setContractPro(disContractDomain, "cancelOrderCreatedAt", map.get("orderCancelTime").toString(), "用户申请取消时间");
			}
		}

		// The package is built after every contract field has been set, because it copies the
		// contract's properties.
		List<DisPackageDomain> disPackageDomains = makeDisPackageDomain(list, disContractDomain);
		disContractDomain.setPackageList(disPackageDomains);
		return disContractDomain;
	}

	/**
	 * Creates exactly one package that copies the contract, fills its goods lines, then copies the
	 * package totals back onto the contract. GoodsMoney takes the package's GoodsInmoney, which is
	 * the sale total. An empty product list returns null and leaves the contract totals unchanged.
	 */
	private List<DisPackageDomain> makeDisPackageDomain(List<Map<String, Object>> goodGroup,DisContractDomain disContractDomain) {
		if(ListUtil.isEmpty(goodGroup)){
			return null;
		}

		List<DisPackageDomain> rePagList = new ArrayList<>();
		DisPackageDomain pag = new DisPackageDomain();
		try {
			BeanUtils.copyAllPropertys(pag, disContractDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeDisPackageDomain.e",e);
		}

		List<DisContractGoodsDomain> goodsList = makeDisContractGoodsDomain(goodGroup, pag, disContractDomain);
		pag.setContractGoodsList(goodsList);

		disContractDomain.setGoodsMoney(pag.getGoodsInmoney());
		disContractDomain.setGoodsNum(pag.getGoodsNum());
		disContractDomain.setDataBnum(pag.getGoodsNum());
		disContractDomain.setGoodsWeight(pag.getGoodsWeight());
		disContractDomain.setDataBweight(pag.getGoodsWeight());
		rePagList.add(pag);
		return rePagList;
	}

	/**
	 * Builds one goods line per product, each starting as a copy of the package, and sums count,
	 * weight and money into package totals.
	 */
	private List<DisContractGoodsDomain> makeDisContractGoodsDomain(List<Map<String, Object>> items,DisPackageDomain disPackageDomain,DisContractDomain disContractDomain) {
		if(ListUtil.isEmpty(items)){
			return null;
		}
		List<DisContractGoodsDomain> goodsDomainList = new ArrayList<>();

		DisContractGoodsDomain disContractGoodsDomain = null;
		BigDecimal goodsMoney = BigDecimal.ZERO;
		BigDecimal goodsInmoney = BigDecimal.ZERO;
		BigDecimal goodsPef = BigDecimal.ZERO;
		BigDecimal packageGoodsWeight = BigDecimal.ZERO;
		BigDecimal packageGoodsNum = BigDecimal.ZERO;

		for (Map<String, Object> oGoodsItem : items) {
			disContractGoodsDomain = new DisContractGoodsDomain();
			try {
				BeanUtils.copyAllPropertys(disContractGoodsDomain,disPackageDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".makeDisContractGoodsDomain.e",e);
			}
            // The local SKU code is set only when a resource matches skuIdIsv for this member,
            // sub-member, channel and tenant; the channel ids are stored in either case.
            GoodsBean goodsBean = getResourceBySkuNo((String)oGoodsItem.get("skuIdIsv"), disContractDomain.getMemberCode(), disContractDomain.getMemberCcode(), disContractDomain.getChannelCode(), disContractDomain.getTenantCode());
            if (null != goodsBean && null!=goodsBean.getRsSku()) {
				disContractGoodsDomain.setSkuCode(goodsBean.getRsSku().getSkuCode());
			}
			disContractGoodsDomain.setSkuNo((String)oGoodsItem.get("skuIdIsv"));//编号
			disContractGoodsDomain.setSkuEocode(String.valueOf(oGoodsItem.get("skuId")));//京东到家 SKU ID
			disContractGoodsDomain.setGoodsEocode(String.valueOf(oGoodsItem.get("skuIdIsv")));// 京东到家商品skuIdIsv
			disContractGoodsDomain.setSkuName((String)oGoodsItem.get("skuName"));//商品简称
			disContractGoodsDomain.setGoodsName((String)oGoodsItem.get("skuName"));//商品名称
			String promotionType = null==oGoodsItem.get("promotionType") ? null : String.valueOf(oGoodsItem.get("promotionType"));
			disContractGoodsDomain.setContractGoodsGtype("0");
			// Promotion type "6" marks the line as a gift, with gtype "1".
			if(StringUtils.isNotBlank(promotionType) && "6".equals(promotionType)){
				disContractGoodsDomain.setContractGoodsGtype("1");// 促销类型6按赠品处理
			}
			// The store price is optional and defaults to zero. skuJdPrice is cast directly, so it
			// must be present as an integer.
			disContractGoodsDomain.setPricesetNprice(null==oGoodsItem.get("skuStorePrice") ? BigDecimal.ZERO : BigDecimal.valueOf((Integer)oGoodsItem.get("skuStorePrice")).divide(new BigDecimal(100)));//商品单价（进价）可能没有
			disContractGoodsDomain.setContractGoodsPrice(BigDecimal.valueOf((Integer)oGoodsItem.get("skuJdPrice")).divide(new BigDecimal(100)));//商品京东到家售价

			// A non-positive sale price is replaced with the store price unless the line is a
			// gift. For example, skuJdPrice 0 with skuStorePrice 350 gives a price of 3.5.
			if( null==disContractGoodsDomain.getContractGoodsPrice() || disContractGoodsDomain.getContractGoodsPrice().compareTo(BigDecimal.ZERO)<= 0){
				if(!"1".equals(disContractGoodsDomain.getContractGoodsGtype())){  // 不是赠品
					disContractGoodsDomain.setContractGoodsPrice(disContractGoodsDomain.getPricesetNprice());// 售价 = 进价
				}
			}

			// skuCount must be present, because a null would fail when the BigDecimal is built; a
			// missing weight counts as zero.
			BigDecimal goodsNum = BigDecimal.valueOf((Integer)oGoodsItem.get("skuCount"));
			Object skuWeight = oGoodsItem.get("skuWeight");
			BigDecimal goodsWeight = null==skuWeight ? BigDecimal.ZERO : new BigDecimal(String.valueOf(skuWeight));

			disContractGoodsDomain.setGoodsCamount(goodsNum);
			disContractGoodsDomain.setGoodsNum(goodsNum);
			disContractGoodsDomain.setGoodsCweight(goodsWeight);//商品重量
			disContractGoodsDomain.setGoodsWeight(goodsWeight);//商品重量

			// Line totals are unit price times count; a price of 3.5 and a count of 2 give 7.0.
			disContractGoodsDomain.setContractGoodsInmoney(disContractGoodsDomain.getPricesetNprice().multiply(goodsNum));// 进价
			disContractGoodsDomain.setContractGoodsMoney(disContractGoodsDomain.getContractGoodsPrice().multiply(goodsNum));// 售价

			disContractGoodsDomain.setGoodsSpecs((String)oGoodsItem.get("skuCostumeProperty"));// 规格

			// 统计 BigDecimal
			if(null==disContractGoodsDomain.getGoodsNum()){
				disContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
			}
			packageGoodsNum = packageGoodsNum.add(disContractGoodsDomain.getGoodsNum());

			if(null==disContractGoodsDomain.getContractGoodsInmoney()){
				disContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
			}
			goodsInmoney = goodsInmoney.add(disContractGoodsDomain.getContractGoodsInmoney());

			if(null==disContractGoodsDomain.getContractGoodsMoney()){
				disContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
			}
			goodsMoney = goodsMoney.add(disContractGoodsDomain.getContractGoodsMoney());

			if(null==disContractGoodsDomain.getContractGoodsPefinmoney()){
				disContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
			}
			goodsPef = goodsPef.add(disContractGoodsDomain.getContractGoodsPefinmoney());

			if(null==disContractGoodsDomain.getGoodsWeight()){
				disContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
			}
			packageGoodsWeight = packageGoodsWeight.add(disContractGoodsDomain.getGoodsWeight());
			goodsDomainList.add(disContractGoodsDomain);
		}

		// On the package, GoodsMoney holds the store-price total, while GoodsPmoney and
		// GoodsInmoney both hold the sale-price total; PricesetRefrice is the sum of the lines'
		// Pefinmoney, each set to zero when missing.
		disPackageDomain.setGoodsWeight(packageGoodsWeight);
		disPackageDomain.setGoodsNum(packageGoodsNum);
		disPackageDomain.setMemberBcode(disContractDomain.getMemberBcode());
		disPackageDomain.setMemberBname(disContractDomain.getMemberBname());
		disPackageDomain.setGoodsMoney(goodsInmoney);
		disPackageDomain.setPricesetRefrice(goodsPef);
		disPackageDomain.setGoodsPmoney(goodsMoney);
		disPackageDomain.setGoodsInmoney(goodsMoney);
		return goodsDomainList;
	}




	/**
	 * 动态设置contractPro
	 *
	 * @param disContractDomain
	 * @param contractproKey
	 * @param contractproValue
	 * @param contractproName
	 */
	private void setContractPro(DisContractDomain disContractDomain, String contractproKey, String contractproValue, String contractproName) {
		setContractPro(disContractDomain, contractproKey, contractproValue, contractproName, null);
	}

	/**
	 * Nothing is added when the key, value or name is blank, so callers can pass optional channel
	 * fields without checking them first.
	 */
	private void setContractPro(DisContractDomain disContractDomain, String contractproKey, String contractproValue, String contractproName, String contractproValue1) {
		if (null == disContractDomain || StringUtils.isBlank(contractproKey) || StringUtils.isBlank(contractproValue)
				|| StringUtils.isBlank(contractproName)) {
			return;
		}

		DisContractproDomain contractproDomain = new DisContractproDomain();
		contractproDomain.setContractproKey(contractproKey);
		contractproDomain.setContractproValue(contractproValue);
		contractproDomain.setContractproName(contractproName);
		contractproDomain.setContractproValue1(contractproValue1);

		setContractPro(disContractDomain, contractproDomain);
	}

	/**
	 * The property list is created on first use. Entries are appended without checking keys, so
	 * repeating a key adds a second entry.
	 */
	private void setContractPro(DisContractDomain disContractDomain, DisContractproDomain disContractproDomain) {
		if (null == disContractDomain || null == disContractproDomain) {
			return;
		}

		List<DisContractproDomain> disContractproDomainList = disContractDomain.getOcContractproDomainList();
		if (null == disContractproDomainList) {
			disContractproDomainList = new ArrayList<DisContractproDomain>();
			disContractDomain.setOcContractproDomainList(disContractproDomainList);
		}

		disContractproDomainList.add(disContractproDomain);

	}

	/**
	 * Returns the given map unchanged.
	 */
	public Map<String, Object> buildOrderParam(Map<String, Object> map){
		return map;
	}

	/**
	 * Takes the string's ISO-8859-1 bytes and reads them again as UTF-8, which recovers UTF-8 text
	 * that was decoded as ISO-8859-1, and then URL-decodes it. If either step throws, the value
	 * from before the failing step is returned.
	 */
	private String decodeParam(String detail) {
		if(StringUtils.isBlank(detail)){
			return null;
		}

		try {
			detail = new String(detail.getBytes("ISO-8859-1"), "utf-8");
			detail = URLDecoder.decode(detail, "UTF-8");
		} catch (Exception e) {
			logger.error(SYS_CODE + ".decodeParam","=======" +e);
		}

		return detail;
	}

	/**
	 * Handles pushes from the channel and always answers with a JSON string from resultReturn.
	 * Missing or incomplete fields are mostly answered with code "0"; only decode failures and a
	 * failed order-push update return "-1". After-sale pushes are handed to disRefundService. The
	 * rest are either delivery-status pushes, which have no billId, statusId or timestamp, or
	 * order pushes, which have all three.
	 */
	@Override
	public String saveOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
		//处理订单
		logger.error(SYS_CODE +"saveOrderParam.come====" , sendhttpParam.toString());
		if(null == sendhttpParam || null==sendhttpParam.get("jd_param_json")){
			logger.error(SYS_CODE +"saveOrderParam.jd_param_json is null!" , sendhttpParam.toString());
			return resultReturn("0", "SUCCESS", "操作成功");
		}
		String jdParamList = decodeParam((String)sendhttpParam.get("jd_param_json"));
		if(StringUtils.isBlank(jdParamList)){
			logger.error(SYS_CODE + "saveOrderParam.jd_param_json" , sendhttpParam.toString());
			return resultReturn("-1", "ERROR", "jd_param_json");
		}

		Map<String, Object> jsonToMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(jdParamList, String.class, Object.class);
		if(MapUtil.isEmpty(jsonToMap)){
			logger.error(SYS_CODE + "saveOrderParam.jsonToMap" , sendhttpParam.toString());
			return resultReturn("-1", "ERROR", "jsonToMap");
		}

		String methodType = (String)sendhttpParam.get("methodType");
		// These four method types return whatever disRefundService produces, without touching the
		// order here.
		if("afterSaleBillStatus".equals(methodType) || "newAfterSaleBill".equals(methodType) || "newApplyAfterSaleBill".equals(methodType) || "updateApplyAfterSaleBill".equals(methodType)){
			logger.error(SYS_CODE ,"come!!!" + jsonToMap + "=:=" + methodType);
			String str = disRefundService.saveSendRefundState(sendhttpParam);
			logger.error(SYS_CODE ,"come =:=" +str + "=:=" + methodType);
			return str;
		}
		String memberCode = (String)sendhttpParam.get("memberCode");
		String tenantCode = (String)sendhttpParam.get("tenantCode");// 租户

		String billId = null;
		String statusId = null;
		String deliveryStatus = null;

		// A push that has only some of billId, statusId and timestamp matches neither branch and
		// is answered with success.
		if(null == jsonToMap.get("billId") && null == jsonToMap.get("statusId") && null == jsonToMap.get("timestamp")){
			/**
			 * 实时推送配送状态信息
			 */
			if(null == jsonToMap.get("orderId")){
				logger.error(SYS_CODE +"saveOrderParam.saveSendOrderState.orderId is null!" ,"====" + sendhttpParam.toString() + "####" + jsonToMap.toString());
				return resultReturn("0", "SUCCESS", "操作成功");
			}
			billId = (String)jsonToMap.get("orderId");//京东到家订单号

			if(null == jsonToMap.get("deliveryStatus")){
				logger.error(SYS_CODE +"saveOrderParam.saveSendOrderState.deliveryStatus is null!" ,"====" + sendhttpParam.toString() + "####" + jsonToMap.toString());
				return resultReturn("0", "SUCCESS", "操作成功");
			}
			deliveryStatus = (String)jsonToMap.get("deliveryStatus");

			if(null == jsonToMap.get("deliveryStatusTime")){
				logger.error(SYS_CODE +"saveOrderParam.saveSendOrderState.deliveryStatusTime is null!" ,"====" + sendhttpParam.toString() + "####" + jsonToMap.toString());
				return resultReturn("0", "SUCCESS", "操作成功");
			}

			if(null == jsonToMap.get("deliveryCarrierNo")){
				logger.error(SYS_CODE +"saveOrderParam.saveSendOrderState.deliveryCarrierNo is null!" ,"====" + sendhttpParam.toString() + "####" + jsonToMap.toString());
				return resultReturn("0", "SUCCESS", "操作成功");//配送承运商编号
			}

			if(null == jsonToMap.get("deliveryCarrierName")){
				logger.error(SYS_CODE +"saveOrderParam.saveSendOrderState.deliveryCarrierName is null!" ,"====" + sendhttpParam.toString() + "####" + jsonToMap.toString());
				return resultReturn("0", "SUCCESS", "操作成功");//配送承运商名称
			}


			if(null == jsonToMap.get("createPin")){
				logger.error(SYS_CODE +"saveOrderParam.saveSendOrderState.createPin is null!" ,"====" + sendhttpParam.toString() + "####" + jsonToMap.toString());
				return resultReturn("0", "SUCCESS", "操作成功");//op用户名
			}

			if(null == jsonToMap.get("opTime")){
				logger.error(SYS_CODE +"saveOrderParam.saveSendOrderState.opTime is null!" ,"====" + sendhttpParam.toString() + "####" + jsonToMap.toString());
				return resultReturn("0", "SUCCESS", "操作成功");//op操作时间
			}

			// 订单不存在时先保存订单
			if(null == getContractByNbCode( disChannel.getTenantCode(), billId,disChannel) ){
				DisContractDomain disContractDomain = getSendOrder(billId, memberCode,tenantCode);
				List<DisContractDomain> disContractList = new ArrayList<>();
				if(null!=disContractDomain){
					disContractList.add(disContractDomain);
				}
				try {
					saveOrder(disContractList, disChannel);
				} catch (Exception e) {
					logger.error(SYS_CODE + ".saveOrderParam1111.saveOrder");
				}
			}


			// Delivery status 32000 is acknowledged without changing the order.
			if("32000".equals(deliveryStatus)){
				return resultReturn("0", "SUCCESS", "操作成功");
			}

			String dataStateStr = getOrderState( disChannel.getTenantCode(), disChannel.getChannelCode(), deliveryStatus);// 订单状态
			// When the status maps to 33060 or 20020, the order is left unchanged by a delivery
			// push.
			if("33060".equals(dataStateStr) || "20020".equals(dataStateStr) ){// 这两种状态不更新订单
				return resultReturn("0", "SUCCESS", "操作成功");
			}

			// A mapping that is blank or the text "null" falls back to the raw delivery status.
			// That value must be numeric, because Integer.valueOf below is outside any try.
			if(StringUtils.isBlank(dataStateStr) || "null".equals(dataStateStr)){
				dataStateStr  = String.valueOf(deliveryStatus);// 找不到映射状态时使用原状态
			}

			Integer dataState = Integer.valueOf(dataStateStr);

			// 根据订单状态保存订单财务和订单状态
			Map<String, Object> map = new HashMap<>();
			// The stored status string keeps the raw channel value, while dataState holds the
			// mapped one.
			map.put("dataStatestr", deliveryStatus);
			try {
				updateOrder(disChannel.getTenantCode(), billId, dataState, null, map, disChannel);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".updateOrder000 result is error");
			}

		}else if(null != jsonToMap.get("billId") && null != jsonToMap.get("statusId") && null != jsonToMap.get("timestamp")){

			/**
			 * 实时推送订单信息
			 */

			billId = (String)jsonToMap.get("billId");
			statusId = (String)jsonToMap.get("statusId");
			// 订单不存在时先保存订单
			if(null == getContractByNbCode( disChannel.getTenantCode(), billId,disChannel) ){
				DisContractDomain disContractDomain = getSendOrder(billId, memberCode,tenantCode);
				List<DisContractDomain> disContractList = new ArrayList<>();
				if(null!=disContractDomain){
					disContractList.add(disContractDomain);
				}
				try {
					saveOrder(disContractList, disChannel);
				} catch (Exception e) {
					logger.error(SYS_CODE + ".saveOrderParam1111.saveOrder");
				}
			}

			// A pick-up order with status "2" is acknowledged at once, without an update.
			if("pickFinishOrder".equals(methodType) && "2".equals(statusId)){// 自提单核销
				return resultReturn("0", "SUCCESS", "操作成功");
			}

			// A cancel request with status 20030 goes straight to refund creation and returns its
			// result; other statuses go on to the normal update.
			if("applyCancelOrder".equals(methodType)){// 接收的用户申请取消
                if(StringUtils.isBlank(billId) || StringUtils.isBlank(statusId)){
                    logger.error(SYS_CODE +".applyCancelOrder:","billId:"+billId+";statusId:"+statusId + "=:=" +jsonToMap);
                    return resultReturn("0", "SUCCESS", "操作成功");
                }else if("20030".equals(statusId)){
                	// 生成售后
					return buildRefund(disChannel, billId, statusId, memberCode, tenantCode, jsonToMap);
				}
			}

			if("32000".equals(statusId)){
				return resultReturn("0", "SUCCESS", "操作成功");
			}

			// The same fallback as for delivery pushes: an unmapped status is used as it is and
			// must be numeric.
			String dataStateStr = getOrderState( disChannel.getTenantCode(), disChannel.getChannelCode(), statusId);// 订单状态
			if(StringUtils.isBlank(dataStateStr) || "null".equals(dataStateStr)){
				dataStateStr  = String.valueOf(statusId);// 找不到映射状态时使用原状态
			}
			Integer dataState = Integer.valueOf(dataStateStr);
			// 根据订单状态保存订单财务和订单状态
			Map<String, Object> map = new HashMap<>();
			map.put("dataStatestr", statusId);
			try {
				updateOrder(disChannel.getTenantCode(), billId, dataState, null, map, disChannel);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".updateOrder result is error", e);
				return resultReturn("-1", "ERROR", "updateOrder");
			}

			// After the order update, a cancel-review status either creates a refund when none
			// exists or pushes the status, parsed as an int, onto the existing refund.
			if("20032".equals(statusId) || "20020".equals(statusId) ){// 取消订单审核
				DisRefundReDomain disRefundReDomain = getRefundByNbillcode(disChannel.getTenantCode(), billId, disChannel);
				if(null == disRefundReDomain){// 去售后
					return buildRefund(disChannel, billId, statusId, memberCode, tenantCode, jsonToMap);
				}else{
					Map<String, Object> mapP = new HashMap<>();
					mapP.put("dataStatestr", statusId);
					sendUpdateRefundStateByCode(disChannel.getTenantCode(), disRefundReDomain.getRefundCode(), disChannel.getChannelCode(), Integer.parseInt(statusId), disRefundReDomain.getDataState(), mapP);
				}
			}
		}
		return resultReturn("0", "SUCCESS", "操作成功");
	}

	/**
	 * Ensures the order is stored, saving it when missing, and then loads it again by its system
	 * bill code before building and saving a jddj2 refund from billId, statusId, remark and
	 * timestamp. It returns null when the reload finds nothing, and the caller passes that null on
	 * as its response.
	 */
	private String buildRefund(DisChannel disChannel, String billId, String statusId, String memberCode, String tenantCode, Map<String, Object> jsonToMap) {
		DisContractDomain disContractDomain = getContractByNbCode( disChannel.getTenantCode(), billId, disChannel);
		if(null == disContractDomain){//数据库未保存此订单，先保存以便生成售后
			disContractDomain = getSendOrder(billId, memberCode,tenantCode);
			if(null==disContractDomain){
				logger.error(SYS_CODE + ".applyCancelOrder.disContractDomain is null",billId);
				return resultReturn("-1", "ERROR", "jd_param_json");
			}
			List<DisContractDomain> disContractList = new ArrayList<>();
			disContractList.add(disContractDomain);
			saveOrder(disContractList, disChannel);
			// 重新读取已保存的订单
			disContractDomain = getContractByNbCode( disChannel.getTenantCode(), billId, disChannel);
		}

		String contractBillcode = disContractDomain.getContractBillcode();
		disContractDomain = getContractDomainByCode(disChannel.getTenantCode(), contractBillcode, disChannel);
		if(null==disContractDomain){
			logger.error(SYS_CODE + ".applyCancelOrder.disContractDomain is null",billId + "=:=" + contractBillcode);
			return null;
		}
		// 创建售后数据
		DisRefundDomain disRefundDomain = createRefundJddj2(disContractDomain, disChannel, getQueryParamMap("billId,statusId,remark,timestamp",
                new Object[] { billId,statusId,jsonToMap.get("remark"),jsonToMap.get("timestamp")}));
		List<DisRefundDomain> disRefundDomainList = new ArrayList<>();
		disRefundDomainList.add(disRefundDomain);

		logger.error(SYS_CODE + " disRefundDomainList jddj2 : ", disRefundDomainList.size() + " =:= " + disRefundDomainList);
		saveRefund(disRefundDomainList, disChannel);
		return resultReturn("0", "SUCCESS", "操作成功");
	}

	/**
	 * Builds the reply JSON by concatenation without escaping, so the values must not contain
	 * quotes. resultReturn("0","SUCCESS","x") gives {"code":"0","msg":"SUCCESS","data":"x"}.
	 */
	private String resultReturn(String code, String msg, String data){
		String result = new StringBuilder().append("{\"code\":\"").append(code).append('"').append(",\"msg\":").append('"').append(msg).append('"').append(",\"data\":\"").append(data).append("\"}").toString();
		return result;
	}

	/**
	 * Maps the channel's numeric payment code to the display name listed in the comment below.
	 * Unlisted codes get the generic "other" label, and a null code gives null.
	 */
	private String payType(Integer payChannel){
		if(null == payChannel){
			logger.error(SYS_CODE + ".payType","param is null");
			return null;
		}

		String faccountName = "";
//		8001-微信支付 8002-微信免密代扣,
//		8003-微信找人代付 9000-京东支付,
//		9002-京东银行卡支付 9004-京东白条支付,
//		9012-京东余额支付 9022-京东小金库支付
		switch (payChannel){
			case 8001:
				faccountName = "微信支付";
				break;
			case 8002:
				faccountName = "微信免密代扣";
				break;
			case 8003:
				faccountName = "微信找人代付";
				break;
			case 9000:
				faccountName = "京东支付";
				break;
			case 9002:
				faccountName = "京东银行卡支付";
				break;
			case 9004:
				faccountName = "京东白条支付";
				break;
			case 9012:
				faccountName = "京东余额支付";
				break;
			case 9022:
				faccountName = "京东小金库支付";
				break;
			default:
				faccountName = "其他方式支付";
				break;
		}
		return faccountName;
	}


	private void creatOrder(DisChannel disChannel, Map<String, Object> sendhttpParam) {
		DisContractDomain disContractDomain = createOrder(sendhttpParam, disChannel);
		if(null==disContractDomain){
			return;
		}

		List<DisContractDomain> disContractDomainList = new ArrayList<>();
		disContractDomainList.add(disContractDomain);
		try {
	    	saveOrder(disContractDomainList, disChannel);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".creatOrder","====" + disChannel.toString() + "#########" + disContractDomain.toString() + "@@@@@@@@@"
					+ sendhttpParam.toString()
					+ "----------");
		}
	}
}
