/*
 * Connects send-goods records to a delivery channel in both directions. Outbound,
 * buildComOrderParam fills the caller's sendParam with account settings from configMap and, for
 * cmc.disDel.saveSendDelivery, order fields from the SgSendgoodsDomain; sendComOrder then posts
 * that map as strings, parses the reply into fnpsResult and updates the stored record and its
 * notice state. Inbound, saveOrderParam finds the record by delivery_id and turns status or
 * exception callbacks into log entries and state changes saved through the base service.
 * maskSecret keeps secret_key out of every log line that prints configMap.
 */
package com.talvibex.laser.service.ext.channel.fnps.service.del;

import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.sendgoods.domain.SgContractproDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDataDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisDelBaseService;
import com.talvibex.laser.service.ext.channel.fnps.FnpsConstants;
import com.talvibex.laser.service.tool.util.WebUtils;
import com.talvibex.laser.service.ext.channel.fnps.domain.fnpsResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisDelServiceImpl extends DisDelBaseService {

	/**
	 * Prefix for every log key this class writes.
	 */
	private String SYS_CODE = "fnps.DisDelServiceImpl";

	/**
	 * Mutates and returns the caller's sendParam rather than a copy. Null means an input was empty
	 * or the order could not be converted, and in that case sendParam may already hold the fields
	 * written before the failure.
	 */
	@Override
	public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel,Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// All four maps and the channel must be present; channelApiCode itself is not checked
		// here.
		if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel || MapUtil.isEmpty(param)) {
			logger.error(SYS_CODE + ".buildComOrderParam param is null", sendParam + " == " + maskSecret(configMap) + " == " + param);
			return null;
		}
		// A key missing from configMap is put with a null value, which sendComOrder's string
		// conversion later turns into the text "null".
		sendParam.put("app_id", configMap.get("app_id"));
		// Epoch seconds as a Long, e.g. 1600000000123 ms gives 1600000000.
		sendParam.put("timestamp", new Date().getTime()/1000);
		sendParam.put("merchant_id", configMap.get("merchant_id"));
		sendParam.put("version", configMap.get("version"));
		// The secret travels inside the request parameters, which is why maskSecret replaces
		// secret_key before these maps are logged.
		sendParam.put("secret_key",configMap.get("secret_key"));
		@SuppressWarnings("unchecked")
		List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>)param.get("apiparamList");
		// An absent or empty apiparamList returns right away with only the account fields,
		// skipping the order conversion even for saveSendDelivery.
		if(ListUtil.isEmpty(apiparamList)){
			return sendParam;
		}
		for(DisChannelApiparam disChannelApiparam : apiparamList){
			// Each configured key is removed and put back with the removed value, so an existing
			// value stays and a key that was absent now maps to null.
			sendParam.put(disChannelApiparam.getChannelApiparamKey(),sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
		}
		// Only saveSendDelivery adds the order fields; other codes send the account fields alone.
		if("cmc.disDel.saveSendDelivery".equals(channelApiCode)){
			SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain)param.get("sgSendgoodsDomain");
			if(null ==sgSendgoodsDomain){
				logger.error(SYS_CODE + ".buildComOrderParam.saveSendDelivery." + param);
				return null;
				
			}
			// convert writes into sendParam itself and returns that same map, so reMap only
			// signals success or failure.
			Map<String, Object> reMap = convert(sgSendgoodsDomain,sendParam);
			if(MapUtil.isEmpty(reMap)){
				logger.error(SYS_CODE + ".buildComOrderParam.reMap." + param);
				return null;
			}
			
		}
		
		return sendParam;
	}
	
	
	 /**
	  * Maps the send-goods record onto the channel's order fields in the given map. Returns null
	  * when the record has no contract properties, which are needed for coordinates and daySn, or
	  * has no goods lines.
	  */
	 private Map<String, Object> convert(SgSendgoodsDomain sg,Map<String, Object> map) {
		 
		map.put("delivery_id",sg.getSendgoodsCode());
        map.put("order_id",sg.getContractNbbillcode());
		map.put("delivery_service_code","4012");
        map.put("receiver_name",sg.getGoodsReceiptMem());
        map.put("receiver_address",sg.getGoodsReceiptArrdess());
        map.put("receiver_primary_phone", sg.getGoodsReceiptPhone());//买家手机号（电话中间不要加中横线）
        
        List<SgContractproDomain> ocContractproDomainList = sg.getOcContractproDomainList();
        if(ListUtil.isEmpty(ocContractproDomainList)){
        	return null;
        }
        String longitude = "";
        String latitude = "";
        for(SgContractproDomain sgContractproDomain : ocContractproDomainList){
        
    		 // Coordinates come from contract properties keyed longitude and latitude; a later
    		 // duplicate overwrites an earlier one. A value that is not a decimal number makes new
    		 // BigDecimal throw NumberFormatException, which is not caught here.
    		 if(sgContractproDomain.getContractproKey().equals("longitude")){
    			 BigDecimal decimal = new BigDecimal(sgContractproDomain.getContractproValue());
    	         // Scaling by 1,000,000 and rounding half up keeps six decimals with no point,
    	         // e.g. 116.3153204 becomes 116315320.4 and then 116315320.
    	         BigDecimal multiply = decimal.multiply(new BigDecimal(1000000)).setScale(0, BigDecimal.ROUND_HALF_UP);
    	         longitude = String.valueOf(multiply);
     			 continue;
     		 }
     		
     		 if(sgContractproDomain.getContractproKey().equals("latitude")){
     			 BigDecimal decimal = new BigDecimal(sgContractproDomain.getContractproValue());
    	         BigDecimal multiply = decimal.multiply(new BigDecimal(1000000)).setScale(0, BigDecimal.ROUND_HALF_UP);
    	         latitude = String.valueOf(multiply);
     		 }
  		
        }
        

        // If no longitude or latitude property exists, the empty string is sent for that
        // coordinate.
        map.put("receiver_longitude", longitude);//String, Yes    收货人经度（经纬度小数点后6位, 无需标出小数点, 例如经度：116315320 ）    116315320
        map.put("receiver_latitude", latitude);//String, Yes    收货人纬度 （经纬度小数点后6位, 无需标出小数点, 例如纬度：39991065） 
        
        map.put("coordinate_type", "0");

		// 计划配送时间
        if (null != sg.getSendgoodsSddate()) {
			long sddDate = sg.getSendgoodsSddate().getTime() / 1000;
			// Both sides are in epoch seconds; 3780 seconds is 63 minutes, so only a planned date
			// at least 63 minutes ahead makes a scheduled order (order_type 1,
			// estimate_arrive_time set), and nearer or past dates send neither key.
			long nowTime = System.currentTimeMillis() / 1000 +3780;
			if (sddDate >= nowTime) {// 大于现在时间且大于一小时
				map.put("order_type", 1);
				map.put("estimate_arrive_time", sddDate);
			}

		}
        //当日流水号，默认为1
		List<SgContractproDomain> sgProList = sg.getOcContractproDomainList();
        // The daySn property sets poi_seq; if there are several, the last one wins, and without
        // one the value stays "1".
        String no = "1";
        if(ListUtil.isNotEmpty(sgProList)){
    		for(SgContractproDomain pro:sgProList){
    			if("daySn".equals(pro.getContractproKey())){
    				no = pro.getContractproValue();
    			}
    		}
    	}
    	// A value of "1" is logged with the whole property list, whether it came from the default
    	// or from a daySn of "1".
    	if("1".equals(no)){
    		logger.error(SYS_CODE + ".convert.no" , sgProList);
    	}
        map.put("poi_seq", no);
        
        BigDecimal weight = BigDecimal.ZERO;
    	BigDecimal max = new BigDecimal("50");
    	if(null != sg.getGoodsWeight()){
    		// Grams are divided by 1000 and rounded half up to two decimals, e.g. 1234 gives 1.234
    		// and then 1.23; dividing by 1000 always terminates, so divide needs no MathContext.
    		weight = sg.getGoodsWeight().divide(new BigDecimal(1000)).setScale(2, BigDecimal.ROUND_HALF_UP);
    		//重量超大
    		if(weight.compareTo(max) >=0){
    			// At 50 or more the weight is capped, e.g. 60000 gives 60.00 and is sent as 50.
    			logger.error(SYS_CODE + ".convert.weigh!!" , "!overweight!0-50  :"+sg.getContractSendweight());
    			weight = max;
    		}
    	}
    	// compareTo ignores scale, so 0.00 counts as zero; a missing weight, or one below 5 that
    	// rounds to 0.00, is sent as 1.
    	if(weight.compareTo(BigDecimal.ZERO) ==0){
    		map.put("goods_weight", BigDecimal.ONE);
    	}else{
    		map.put("goods_weight", weight);
    	}
        // goods_money is required, as it is scaled without a null check.
        map.put("goods_value", sg.getGoodsMoney().setScale(2, BigDecimal.ROUND_HALF_UP));
        if(StringUtils.isBlank(sg.getSendgoodsRemark())){
        	// A blank remark is replaced by a fixed placeholder text.
        	map.put("order_remark", "备注");
        }else{
        	map.put("order_remark", sg.getSendgoodsRemark());
        }
        
        Map<String, Object> goods = new HashMap<String, Object>();
		Map<String, Object> goodsDetail = null;
		List<Map<String, Object>> goodsList = new ArrayList<Map<String, Object>>();
		
		List<SgSendgoodsGoodsDomain> sggList = sg.getSgSendgoodsGoodsDomainList();
		// Only an empty goods list returns null; if every line is filtered out below, an empty
		// goods array is still sent.
		if (ListUtil.isEmpty(sggList)) {
			logger.error(SYS_CODE + ".convert.sggList");
			return null;
		}
		for (SgSendgoodsGoodsDomain sgg : sggList) {
			// Lines in data state -1 or -2 are left out of the goods detail.
			if(sgg.getDataState() !=-1 && sgg.getDataState() != -2){
				goodsDetail = new HashMap<String, Object>();
				goodsDetail.put("goodCount",sgg.getGoodsNum().setScale(2, BigDecimal.ROUND_HALF_UP));
				goodsDetail.put("goodName", sgg.getGoodsShowname());
                goodsDetail.put("goodPrice",sgg.getContractGoodsPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
				goodsDetail.put("goodUnit", sgg.getPartsnameNumunit());
				goodsList.add(goodsDetail);
			}
		}
		// The list is wrapped under a goods key and serialized, so goods_detail travels as a JSON
		// string inside the request map.
		goods.put("goods", goodsList);
		//送货商品列表
		map.put("goods_detail", JsonUtil.buildNormalBinder().toJson(goods));

		return map;
    }

	/**
	 * Returns "SUCCESS"; "ERROR" for missing inputs, a missing URL or an unreadable reply; an
	 * "MSG:" text for a transport failure or an empty reply; or the channel's own message when it
	 * reports one. Only the success path and the saveSendDelivery failure path change stored
	 * records.
	 */
	@Override
	public Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		if (null == disChannel || null == sendhttpParam || null == configMap) {
			logger.error(SYS_CODE + ".sendComOrder param is null",maskSecret(sendhttpParam) + " == " + maskSecret(configMap) + " == " + param);
			return "ERROR";
		}

		String json = null;
		String url = configMap.get(FnpsConstants.serviceUrl);
		// The endpoint comes from configMap under FnpsConstants.serviceUrl; without it nothing is
		// sent.
		if (StringUtils.isBlank(url)) {
			logger.error(SYS_CODE + ".sendComOrder.url",url + ":" + maskSecret(sendhttpParam).toString() + ":" + maskSecret(configMap).toString());
			return "ERROR";
		}
		// Every value becomes its String.valueOf text for the form post, so a null value is sent
		// as "null" and the Long timestamp as its digits.
		Map<String, String> mapStr = convert(sendhttpParam);
		try{
			json = WebUtils.doPost(url, mapStr, 1000, 1000, null);
		}catch(Exception e){
			logger.error(SYS_CODE + ".sendComOrder.e",url + "=:=" + json + "=:=" + JsonUtil.buildNormalBinder().toJson(maskSecret(mapStr)) + "=:=" + maskSecret(configMap).toString(), e);
			// order_id and delivery_id are appended only when present, e.g. order A1 and delivery
			// D1 give the base text followed by ",order_id:A1,delivery_id:D1".
			String result = "MSG:请求异常！！！";
			if (null != sendhttpParam.get("order_id")) {
				result += ",order_id:" + sendhttpParam.get("order_id");
			}
			if (null != sendhttpParam.get("delivery_id")) {
				result += ",delivery_id:" + sendhttpParam.get("delivery_id");
			}
			return result;
		}

		//响应为空
		if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE + ".sendComOrder.json",url + "=:=" + json + "=:=" + JsonUtil.buildNormalBinder().toJson(maskSecret(mapStr)) + "=:=" + maskSecret(configMap).toString());
			String result = "MSG:请求响应返回为空！！！";
			if (null != sendhttpParam.get("order_id")) {
				result += ",order_id:" + sendhttpParam.get("order_id");
			}
			if (null != sendhttpParam.get("delivery_id")) {
				result += ",delivery_id:" + sendhttpParam.get("delivery_id");
			}
			return result;
		}
		// A reply that does not parse into fnpsResult gives "ERROR" without touching any record.
		fnpsResult fnpsResult = this.make(json);
		if (null == fnpsResult) {
			logger.error(SYS_CODE + ".sendComOrder.make", json);
			return "ERROR";
		}
		logger.error(SYS_CODE + ".fnpsResult .data :  " + fnpsResult.getData());
		// The record is looked up by the delivery_id that was posted and may be null; only the
		// failure branch below checks for that.
		SgSendgoodsReDomain sgSendgoodsReDomain = getSgSendGoodsByCode(disChannel.getTenantCode(),mapStr.get("delivery_id"));
		// A non-blank message marks a failure: its text is returned and, for saveSendDelivery with
		// a found record, stored as the record's packageName and saved through
		// updateSendgoodsReDomain.
		if(null  != fnpsResult && StringUtils.isNotBlank(fnpsResult.getMessage())){

			logger.error(SYS_CODE + ".sendComOrder:" + channelApiCode, fnpsResult.getMessage() + "=:=" + url + "=:=" + maskSecret(sendhttpParam) + "=:=" + maskSecret(configMap));
			
			String result =  fnpsResult.getMessage();
			if ("cmc.disDel.saveSendDelivery".equals(channelApiCode) && null != sgSendgoodsReDomain) {
				sgSendgoodsReDomain.setPackageName(result);

				updateSendgoodsReDomain(sgSendgoodsReDomain);
			
			}
			return result;
		}
		if ("cmc.disDel.saveSendDelivery".equals(channelApiCode)) {
			// data is serialized back to JSON and read as a String-to-String map to pick out
			// fnps_id and delivery_id; this delivery_id comes from the reply, not from the
			// request.
			@SuppressWarnings("unchecked")
			Map<String,String> stringMap  = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(fnpsResult.getData()),String.class,String.class);

			String packageBillno  = stringMap.get("fnps_id");
			String sendgoodsCode =  stringMap.get("delivery_id");
			
			// The channel's fnps_id is stored as the package bill number of the record named by
			// the reply's delivery_id.
			updatePackageBillNoBycode(disChannel.getTenantCode(),sendgoodsCode,packageBillno);

			// notice状态改成10-调用成功保存物流成功
			SgSendgoodsDataDomain sgDataDomainNotice = makeSgSendgoodsData(sgSendgoodsReDomain, null, "10", "DisSendGoodsNotice");
			List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList = new ArrayList<SgSendgoodsDataDomain>();
			sgSendgoodsDataDomainList.add(sgDataDomainNotice);
			sendSaveSgSendGoodsState(sgSendgoodsDataDomainList);
		}else if ("sendComParam".equals(channelApiCode)) {
			//推送快递信息时，将该状态改变为初始状态（-1）
			SgSendgoodsDataDomain sgDataDomainNotice = makeSgSendgoodsData(sgSendgoodsReDomain, null, "-1", "DisSendGoodsNotice");
			List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList = new ArrayList<SgSendgoodsDataDomain>();
			sgSendgoodsDataDomainList.add(sgDataDomainNotice);
			sendSaveSgSendGoodsState(sgSendgoodsDataDomainList);

		}

		// Channel codes other than the two handled above reach here with no state change.
		return "SUCCESS";

	}
	
	//日志中隐藏密钥
	private Map<String, Object> maskSecret(Map<String, ?> map) {
		// Works on a copy, so the caller's map keeps its real secret_key; null passes through as
		// null and a map without secret_key is copied unchanged.
		if (null == map) {
			return null;
		}
		Map<String, Object> masked = new HashMap<String, Object>(map);
		if (masked.containsKey("secret_key")) {
			masked.put("secret_key", "******");
		}
		return masked;
	}
	
	 /**
	  * Builds a new HashMap of strings and leaves the input untouched; the map must be non-null,
	  * which sendComOrder checks before calling.
	  */
	 public Map<String, String> convert(Map<String, Object> map) {

			HashMap<String, String> strMap = new HashMap<String, String>();

			for (String key : map.keySet()) {

				strMap.put(key, String.valueOf(map.get(key)));
			}

			return strMap;

		}
	
		/**
		 * Returns the given map unchanged, adding no channel fields.
		 */
		@Override
		public Map<String, Object> buildOrderParam(Map<String, Object> map) {
			
			return map;
		}

		 

		/**
		 * Every path, unknown methodType values included, answers {"code":"0"}, so the channel
		 * never sees a rejection; rejected callbacks only show in the logs. disChannel must be
		 * non-null, as its codes are read without a check.
		 */
		@Override
		public String saveOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
				Map<String, String> configMap, Map<String, Object> param) {

			logger.error(SYS_CODE+".saveOrderParam.fnps推送日志记录.勿删.",channelApiCode + "=:="+ sendhttpParam + "=:=" +param);
			if(null == sendhttpParam){
				logger.error(SYS_CODE+".saveOrderParam.param is null " ,":"+ sendhttpParam);
				return "{\"code\":\"0\"}";

			}
			 
			String tenantCode = disChannel.getTenantCode();
			String channelCode = disChannel.getChannelCode();
			logger.error(SYS_CODE + ".saveOrderParam", JsonUtil.buildNormalBinder().toJson(sendhttpParam));
			 
			// delivery_id must be a String; any other type makes this cast throw
			// ClassCastException.
			String delivery_id   = (String) sendhttpParam.get("delivery_id");
			if(StringUtils.isBlank(delivery_id)) {
				logger.error(SYS_CODE + ".saveOrderParam.",sendhttpParam);

				return "{\"code\":\"0\"}";

			}
			SgSendgoodsReDomain sgSendgoodsReDomain = getSgSendGoodsByCode(disChannel.getTenantCode(), delivery_id);
			//为空
			if(null == sgSendgoodsReDomain) {
				logger.error(SYS_CODE + ".saveOrderParam.sgSendgoodsReDomain",disChannel.getTenantCode()+" : "+delivery_id);
				
				return "{\"code\":\"0\"}";
				
			}
			
			//异常数据
			String oldDataState  = null ==sgSendgoodsReDomain.getDataState()?"":sgSendgoodsReDomain.getDataState().toString();
			// Records in data state 7 or -1 are left as they are and the callback is only logged.
			if("7".equals(oldDataState) ||"-1".equals(oldDataState)) {
				logger.error(SYS_CODE + ".saveOrderParam.exception.dataState",disChannel.getTenantCode()+" : "+sendhttpParam);

				return "{\"code\":\"0\"}";
				
			}
						
			//订单状态变更通知
			if(String.valueOf(sendhttpParam.get("methodType")).equals("order_status")) {
				
				// A missing order_status becomes the text "null" before it is mapped to a local
				// state.
				String thStatus  = String.valueOf(sendhttpParam.get("order_status"));
				
				// Maps the channel status to this system's state for the tenant and channel; if
				// the result is blank, nothing is saved, not even the log entry built below.
				String localStatus = getSgSendgoodsState(tenantCode, channelCode ,thStatus);
				
				SgSendgoodsLogDomain sgLog =new SgSendgoodsLogDomain();
				List<SgSendgoodsLogDomain> sgLogList = new ArrayList<SgSendgoodsLogDomain>();
				sgLog.setSendgoodsCode(sgSendgoodsReDomain.getSendgoodsCode());
				sgLog.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
				sgLog.setContractBbillcode(sgSendgoodsReDomain.getContractBbillcode());
				sgLog.setContractNbbillcode(sgSendgoodsReDomain.getContractNbbillcode());
				sgLog.setContractObillcode(sgSendgoodsReDomain.getContractObillcode());
				sgLog.setContractNbillcode(sgSendgoodsReDomain.getContractNbillcode());
				// fnps_id is required here, since toString is called on it without a null check.
				sgLog.setSendgoodsLogShow(sendhttpParam.get("fnps_id").toString());
				sgLog.setExpressCode(disChannel.getChannelCode());
				sgLog.setExpressName(disChannel.getChannelName());
				if(null !=sendhttpParam.get("courier_phone")) {
				sgLog.setSendgoodsLogPhone(sendhttpParam.get("courier_phone").toString());
				}
				if(null !=sendhttpParam.get("courier_name")) {
					// decodeParam reads the ISO-8859-1 bytes as UTF-8 and then URL-decodes them.
					String name  = decodeParam(sendhttpParam.get("courier_name").toString());
					logger.error(SYS_CODE+".saveOrderParam.name",name);
					// Characters outside ISO-8859-1, such as Chinese text that is already decoded,
					// become '?' during that re-encoding, so a '?' in the result makes the code
					// keep the raw value.
					if(name.contains("?")) {
						//当返回的数据不为中文字符
						sgLog.setSendgoodsLogMem((String)sendhttpParam.get("courier_name"));
						logger.error(SYS_CODE+".saveOrderParam.name",name);

					}else {
					sgLog.setSendgoodsLogMem(name);
					logger.error(SYS_CODE+".saveOrderParam.name===",name);

					}
					

				}
				
				//取消原因
				String cancel_reason_id = null ==sendhttpParam.get("cancel_reason_id")?"":String.valueOf(sendhttpParam.get("cancel_reason_id"));
				String cancel_reason = null ==sendhttpParam.get("cancel_reason")?"":String.valueOf(sendhttpParam.get("cancel_reason"));
				// The message is "id:reason", with each part empty when absent, e.g. only
				// cancel_reason_id 1202 gives "1202:".
				sgLog.setSendgoodsLogMsg(cancel_reason_id + ":"+cancel_reason);
				
				//取消的需要判断是哪种情况的取消
				Map<String, String> reasonMap = this.cancelReason();
				//取消原因在列表中时按异常状态（-2）处理
				if ("-1".equals(localStatus) && StringUtils.isNotBlank(reasonMap.get(cancel_reason_id))) {
					// A cancel (local -1) whose reason id is listed in cancelReason is saved as -2
					// instead, e.g. 1201; an unlisted id such as 101 keeps -1.
					localStatus = "-2";
				}		
				
				sgLogList.add(sgLog);
		
				if (StringUtils.isNotBlank(localStatus)) {
					// The same state and log list are saved twice in one call, once for the record
					// and once for its notice.
					SgSendgoodsDataDomain sgDataDomain = makeSgSendgoodsData(sgSendgoodsReDomain, sgLogList, localStatus, "DisSgSendgoods");
					SgSendgoodsDataDomain sgDataDomainNotice = makeSgSendgoodsData(sgSendgoodsReDomain, sgLogList, localStatus, "DisSendGoodsNotice");
					List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList = new ArrayList<SgSendgoodsDataDomain>();
					sgSendgoodsDataDomainList.add(sgDataDomain);
					sgSendgoodsDataDomainList.add(sgDataDomainNotice);
					sendSaveSgSendGoodsState(sgSendgoodsDataDomainList);
				}
			//获取异常回调
			}else if(String.valueOf(sendhttpParam.get("methodType")).equals("exception")) {
				
				SgSendgoodsLogDomain sgLog =new SgSendgoodsLogDomain();
				List<SgSendgoodsLogDomain> sgLogList = new ArrayList<SgSendgoodsLogDomain>();
				sgLog.setSendgoodsCode(sgSendgoodsReDomain.getSendgoodsCode());
				sgLog.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
				sgLog.setContractBbillcode(sgSendgoodsReDomain.getContractBbillcode());
				sgLog.setContractNbbillcode(sgSendgoodsReDomain.getContractNbbillcode());
				sgLog.setContractObillcode(sgSendgoodsReDomain.getContractObillcode());
				sgLog.setContractNbillcode(sgSendgoodsReDomain.getContractNbillcode());
				sgLog.setExpressCode(disChannel.getChannelCode());
				sgLog.setExpressName(disChannel.getChannelName());
				//异常码
				Map<String, String> excCode = orderExceptionCode();
				// A missing abnormal_code becomes "null", which has no entry, so the log message
				// stays unset, as it does for any code that is not listed.
				String exception_code = String.valueOf(sendhttpParam.get("abnormal_code"));
				String exceptionName = excCode.get(exception_code);
				if (StringUtils.isNotBlank(exceptionName)) {
					sgLog.setSendgoodsLogMsg(exception_code + ":" + exceptionName);
				}
				if(null !=sendhttpParam.get("carrier_driver_name")) {
					String name  = decodeParam(sendhttpParam.get("carrier_driver_name").toString());
					if(name.contains("?")) {
						//当返回的数据不为中文字符
						sgLog.setSendgoodsLogMem((String)sendhttpParam.get("carrier_driver_name"));

					}else {
					sgLog.setSendgoodsLogMem(name);
					}

				}
				//异常描述
				if(null !=sendhttpParam.get("abnormal_desc")) {
					String remark  = decodeParam(sendhttpParam.get("abnormal_desc").toString());
					
					// Same '?' fallback as for the names: the raw description is kept when
					// decoding lost characters.
					if(remark.contains("?")) {
						//当返回的数据不为中文字符
						sgLog.setRemark((String)sendhttpParam.get("abnormal_desc"));

					}else {
					sgLog.setRemark(remark);
					}
				}
				if(null !=sendhttpParam.get("carrier_driver_phone")) {
					sgLog.setSendgoodsLogPhone(sendhttpParam.get("carrier_driver_phone").toString());

				}
				sgLogList.add(sgLog);
				
				// Exception callbacks always save state -2 for both the record and the notice,
				// whatever the code.
				SgSendgoodsDataDomain sgDataDomain = makeSgSendgoodsData(sgSendgoodsReDomain, sgLogList, "-2", "DisSgSendgoods");
				SgSendgoodsDataDomain sgDataDomainNotice = makeSgSendgoodsData(sgSendgoodsReDomain, sgLogList, "-2", "DisSendGoodsNotice");
				List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList = new ArrayList<SgSendgoodsDataDomain>();
				sgSendgoodsDataDomainList.add(sgDataDomain);
				sgSendgoodsDataDomainList.add(sgDataDomainNotice);
				sendSaveSgSendGoodsState(sgSendgoodsDataDomainList);
					
			//骑手位置回调
			}else if(String.valueOf(sendhttpParam.get("methodType")).equals("area")) {
				//直接返回成功
				return "{\"code\":\"0\"}";
			
			}else if(sendhttpParam.containsKey("rangelist")&&!EmptyUtil.isEmpty(sendhttpParam.get("rangelist"))) {
				//直接返回成功
				return "{\"code\":\"0\"}";

			}else if(String.valueOf(sendhttpParam.get("methodType")).equals("level")) {
			
				//直接返回成功
				return "{\"code\":\"0\"}";

			}else if(String.valueOf(sendhttpParam.get("methodType")).equals("storeSta")) {
			
				//直接返回成功
				return "{\"code\":\"0\"}";

			}
			//成功
			return "{\"code\":\"0\"}";
		}

		/**
		 * Blank input returns null without parsing; otherwise the binder's result, null included,
		 * is returned as is.
		 */
		private fnpsResult make(String json) {
			
			if(StringUtils.isBlank(json)) {
				logger.error(SYS_CODE + ".make.json");
				return null ;
			}
			
			fnpsResult mtResult = (fnpsResult)JsonUtil.buildNormalBinder().getJsonToObject(json, fnpsResult.class);
			
			if(null ==mtResult) {
				return null;
			}
			
			return mtResult;
		}

		@Override
		protected String getChannelCode() {
			
			// Identifies this channel to the base service.
			return FnpsConstants.channelCode;
		}
		
		//异常码
		private  Map<String, String> orderExceptionCode() {
			
			// A new map is built on each call; an unlisted code gives null from get.
			Map<String, String> code  = new HashMap<String, String>();
			
			code.put("10001","顾客电话关机");
			code.put("10002","顾客电话已停机");
			code.put("10003","顾客电话无人接听");
			code.put("10004","顾客电话为空号");
			code.put("10005","顾客留错电话");
			code.put("10006","联系不上顾客其他原因");
			code.put("10101","顾客更改收货地址");
			code.put("10201","送货地址超区");
			code.put("10202","顾客拒收货品");
			code.put("10203","顾客要求延迟配送");
			code.put("10401","商家关店/未营业");
			
			return code;
			
		}
		//取消原因
		private Map<String, String> cancelReason() {
			
			// Only the reason ids listed here turn a cancel into state -2 in saveOrderParam; two
			// groups of ids are listed.
			Map<String, String> code  = new HashMap<String, String>();
			// 1201-当前运力紧张，暂无骑手接单，建议稍后重新发单
			// 1202-因骑手原因，订单被取消
			// 1203-因系统原因，订单被取消，建议稍后重新发单
			// 1299-其他美团配送原因
			code.put("1201","当前运力紧张，暂无骑手接单，建议稍后重新发单");
			code.put("1202","因骑手原因，订单被取消");
			code.put("1203","因系统原因，订单被取消，建议稍后重新发单");
			code.put("1299","其他美团配送原因");
			
			// 201-配送服务态度问题取消
			// 202-骑手配送不及时
			// 203-骑手取货不及时
			// 299-其他美团配送原因
			code.put("201","配送服务态度问题取消");
			code.put("202","骑手配送不及时");
			code.put("203","骑手取货不及时");
			code.put("299","其他美团配送原因");
			
			return code;
		}
		
		/**
		 * Runs the String.valueOf comparison used for methodType on a sample map and prints a line
		 * when it matches "status".
		 */
		public static void main(String[] args) {
			
			Map<String, Object> sendhttpParam = new HashMap<>();
			sendhttpParam.put("methodType","status");
			
			if(String.valueOf(sendhttpParam.get("methodType")).equals("status")) {
				System.out.println("===========");
			}
			
		}
		
		  //中文解码
	    private static String decodeParam(String detail) {
	    	// Blank input is returned as given; callers pass non-null text, so their contains
	    	// checks still get a string.
	    	if (StringUtils.isBlank(detail)) {
				return detail;
			}
	        try {
			// URL decoding turns '+' into a space and throws on a malformed % sequence; any
			// exception is swallowed, and the value converted so far is returned.
			detail = new String(detail.getBytes("ISO-8859-1"), "utf-8");
	        detail = URLDecoder.decode(detail, "UTF-8");
	        } catch (Exception e) {
	        }
	        return detail;
	    }
}
