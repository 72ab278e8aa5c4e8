/*
 * Builds and sends promotion requests for one distribution channel, then writes the channel's
 * replies back onto local promotion records. buildComOrderParam reads the promotion JSON in param
 * under "pmPromotionDomain" and builds a request map. It adds timestamp and version, moves the
 * configured API parameters into a body map, re-reads the promotion by its code, fills fields
 * chosen by channelApiCode and stores the body as a JSON string. sendComOrder posts that map to
 * the configured host, parses the JSON reply and, by the same channelApiCode, updates promotion
 * memos, channel activity ids and per-SKU states. After an activity is created, it records the
 * returned activity_id on the promotion and in param, then starts the matching SKU save.
 */
package com.talvibex.laser.service.ext.channel.be.pm.service;

import com.talvibex.laser.service.ext.channel.be.BeConstants;
import com.talvibex.laser.service.ext.channel.be.service.HttpRequestUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.domain.PmPromotionConditionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisPmBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on the logger, getShoppingId, getPromotionByCode and the update and save helpers
 * inherited from DisPmBaseService; one channelApiCode string drives matching branches in both the
 * build and the send method.
 */
public class DisPmServiceImpl extends DisPmBaseService {

	/**
	 * Prefix for every log key written by this class, so log lines can be traced back to the
	 * method and step that wrote them.
	 */
	private String SYS_CODE ="be.DisPmServiceImpl";


	/**
	 * 创建商家订单参数
	 * @param channelApiCode
	 * @param disChannel
	 * @param sendParam
	 * @param configMap
	 * @param param
	 * @return
	 */
	@Override
	public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		String memberCode=(String) param.get("memberCode");
		if(StringUtils.isBlank(memberCode))
			memberCode = disChannel.getMemberCode();
		
		// Seconds since the epoch, taken from create_timestamp: 5000 ms gives "5" and then the
		// Integer 5; the activity start and end times below use the same unit.
		Integer timestamp=Integer.valueOf(create_timestamp());
		sendParam.put("timestamp", timestamp);
		sendParam.put("encrypt", "");
		// The version comes from channel config as text; a missing or non-numeric value makes
		// Integer.valueOf throw before any request is built.
		sendParam.put("version",Integer.valueOf(configMap.get("version")));
		Map<String, Object> body = new HashMap<String, Object>();
		List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");
		// With no configured API parameters the map is returned with only the header fields added
		// and no body key.
		if (ListUtil.isEmpty(apiparamList))
			return sendParam;
		// Each configured key is removed from the top level and placed in body under the same
		// name, so those values end up inside the body JSON and not beside it; a key absent from
		// sendParam is still put into body with a null value.
		for (DisChannelApiparam disChannelApiparam : apiparamList) { // 将接口参数从sendParam移入body
			body.put(disChannelApiparam.getChannelApiparamKey(),
					sendParam.remove(disChannelApiparam.getChannelApiparamKey()));

		}

		// 按编码重新查询最新的营销活动
		if(null != param.get("pmPromotionDomain")) {
			// The incoming promotion JSON is used only for its promotion code and tenant code; the
			// current record is fetched again and written back into param, so every branch below
			// parses the fresh data.
			PmPromotionDomain oldPmPromotionDomain = (PmPromotionDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) param.get("pmPromotionDomain"), 
					 PmPromotionDomain.class);
			param.put("pmPromotionDomain", JsonUtil.buildNonDefaultBinder().toJson(getPromotionByCode(oldPmPromotionDomain.getPromotionCode(),oldPmPromotionDomain.getTenantCode())) );
		}

		// Full-reduction activity: needs the channel shop id resolved from app_poi_code, and
		// returns null when none is found or when rangeType is 0, so no request map is produced.
		if ("cmc.disPm.saveOpenPlatActivityBasicInfo".equals(channelApiCode)){ 
			//保存活动基础信息  入参自定义
			String shoppingId = getShoppingId(disChannel.getTenantCode(), disChannel.getChannelCode(),
					(String) param.get("app_poi_code"));
			if (StringUtils.isBlank(shoppingId)) {
				logger.error(SYS_CODE + ".buildComOrderParam.shoppingId.null", "app_poi_code======" + param.get("app_poi_code"));
				return null;
			}
			body.put("shop_id",shoppingId); //门店编码
			PmPromotionDomain pmPromotionDomain = (PmPromotionDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) param.get("pmPromotionDomain"), 
					 PmPromotionDomain.class);
			if(pmPromotionDomain.getRangeType()==0) {
				logger.error(SYS_CODE + ".buildComOrderParam", "渠道不支持全场满减");
				return null;
			}
			body.put("activity_name",pmPromotionDomain.getPromotionName()); //活动名称
			body.put("activity_type",8);   //满减
			body.put("child_type",0);      //折扣子类型满减,折扣
			// Begin and end times are sent as epoch seconds; for example, 90000 ms becomes 90.
			body.put("start_time",pmPromotionDomain.getPromotionBegintime().getTime()/1000);   //活动开始时间
			body.put("end_time",pmPromotionDomain.getPromotionEndtime().getTime()/1000);     //活动结止时间 
			body.put("open_time","00:00");    //活动每日开始时间 
			body.put("close_time","23:59");   //活动每日结束时间
			body.put("weekday","0,1,2,3,4,5,6");    //星期活动 生效按照星期生效 0,1,2,3,4,0为周日
			List<Map<String, Object>> ruleList = new ArrayList<Map<String, Object>>();  //满减规则
			// Each discount row becomes one rule: a row with discStart 50 and discAmount 10 gives
			// {accords: 50, sale: 10}.
			for (PmPromotionDiscountDomain pmPromotionDiscountDomain : pmPromotionDomain.getPmPromotionDiscountList()) {
				Map<String, Object> ruleMap = new HashMap<String, Object>();
				ruleMap.put("sale",pmPromotionDiscountDomain.getDiscAmount()); //优惠金额
				ruleMap.put("accords", pmPromotionDiscountDomain.getDiscStart());  //达到多少条件
				ruleList.add(ruleMap);
			}
			body.put("rule",ruleList);
		}else if("cmc.disPm.saveOpenPlatAcitivitySku".equals(channelApiCode)) {
			//保存活动SKU 入参自定义
			String shoppingId = getShoppingId(disChannel.getTenantCode(), disChannel.getChannelCode(),
					(String) param.get("app_poi_code"));
			if (StringUtils.isBlank(shoppingId)) {
				logger.error(SYS_CODE + ".buildComOrderParam.shoppingId.null", "app_poi_code======" + param.get("app_poi_code"));
			}
			body.put("shop_id",shoppingId);    //门店编码
			// Parsed as PmPromotion, not PmPromotionDomain, because the SKU branches read
			// promotionOcode and the range rows with their state fields.
			PmPromotion pmPromotionDomain = (PmPromotion) JsonUtil.buildNormalBinder().getJsonToObject((String) param.get("pmPromotionDomain"), 
					PmPromotion.class);
			String activity_skus = "";
			for (PmPromotionRangelist pmPromotionRangelistDomain : pmPromotionDomain.getPmPromotionRangeList()) {
				// Only rows not yet saved to the channel and not marked for removal are sent, so a
				// retry resends only the rows still pending.
				if (1 != pmPromotionRangelistDomain.getDataOpnextbillstate() && -1 != pmPromotionRangelistDomain.getDataState()) { //0=入账；1=保存到渠道成功；-1=从渠道中移除
					// Each SKU is written as rangeCode plus ":999;". Range codes A1 and B2 give
					// "A1:999;B2:999;".
					activity_skus += pmPromotionRangelistDomain.getRangeCode() + ":999;";
				}
			}
			body.put("activity_id",pmPromotionDomain.getPromotionOcode());  //活动编码
			// When every row is filtered out, null is returned and no request map is produced.
			if (StringUtils.isBlank(activity_skus)) {
				return null;
			}
			// Removes the trailing ";", so "A1:999;B2:999;" becomes "A1:999;B2:999".
			activity_skus = activity_skus.substring(0, activity_skus.length() - 1);
			body.put("activity_custom_skus",activity_skus);  //sku:拉新价

		} else if("cmc.disPm.saveSeckillPromotionInfos".equals(channelApiCode)) {
			//创建秒杀活动
			String shoppingId = getShoppingId(disChannel.getTenantCode(), disChannel.getChannelCode(),
					(String) param.get("app_poi_code"));
			if (StringUtils.isBlank(shoppingId)) {
				logger.error(SYS_CODE + ".buildComOrderParam.shoppingId.null", "app_poi_code======" + param.get("app_poi_code"));
			}
			body.put("shop_id",shoppingId); //门店编码
			PmPromotionDomain pmPromotionDomain = (PmPromotionDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) param.get("pmPromotionDomain"), 
					 PmPromotionDomain.class);
			body.put("activity_name",pmPromotionDomain.getPromotionName()); //活动名称
			body.put("activity_type",2);   //固定值
			body.put("child_type",0);    //固定值，0=微信团长秒杀
			body.put("start_time",pmPromotionDomain.getPromotionBegintime().getTime()/1000);  //活动开始时间
			body.put("end_time",pmPromotionDomain.getPromotionEndtime().getTime()/1000);   //活动结止时间
			body.put("open_time","00:00");  //活动每日开始时间
			body.put("close_time","23:59");   //活动每日结束时间
			body.put("weekday","0,1,2,3,4,5,6");   //星期活动 生效按照星期生效 0,1,2,3,4,0为周日
		}else if("cmc.disPm.saveSeckillPromotionSku".equals(channelApiCode)) {
			//保存秒杀活动SKU
			String shoppingId = getShoppingId(disChannel.getTenantCode(), disChannel.getChannelCode(),
					(String) param.get("app_poi_code"));
			if (StringUtils.isBlank(shoppingId)) {
				logger.error(SYS_CODE + ".buildComOrderParam.saveSeckillPromotionSku.shoppingId", "app_poi_code======" + param.get("app_poi_code"));
			}
			body.put("shop_id",shoppingId); //门店编码
			PmPromotion pmPromotionDomain = (PmPromotion) JsonUtil.buildNormalBinder().getJsonToObject((String) param.get("pmPromotionDomain"), 
					PmPromotion.class);
			String activity_skus = "";
			for (PmPromotionRangelist pmPromotionRangelistDomain : pmPromotionDomain.getPmPromotionRangeList()) {
				if (1 != pmPromotionRangelistDomain.getDataOpnextbillstate() && -1 != pmPromotionRangelistDomain.getDataState()) { //0=入账；1=保存到渠道成功；-1=从渠道中移除
					// Each SKU gets five colon-separated fields, and the third is discountAmount1
					// in cents, rounded up. Range code A1 with 9.991 gives 999.1, then 1000, and
					// the entry "A1:999:1000:999:999".
					activity_skus += pmPromotionRangelistDomain.getRangeCode() + ":999" + ":" + pmPromotionRangelistDomain.getDiscountAmount1().multiply(new BigDecimal(100)).setScale(0 , BigDecimal.ROUND_UP).longValue() + ":999:999;";
				}
			}
			body.put("activity_id",pmPromotionDomain.getPromotionOcode());  //活动编码
			if (StringUtils.isBlank(activity_skus)) {
				return null;
			}
			// Drops the final ";" so entries are separated but not terminated.
			activity_skus = activity_skus.substring(0, activity_skus.length() - 1);
			body.put("activity_custom_skus",activity_skus);  //sku:保护价:拉新价:活动库存:限购个数（999代表不限购 0代表不展示）
			
		}else if("cmc.disPm.savexyPromoteOpenActivityXy".equals(channelApiCode)) {
			//新增线上活动  参数自定义
			
			String shoppingId = getShoppingId(disChannel.getTenantCode(), disChannel.getChannelCode(),
					(String) param.get("app_poi_code"));
			if (StringUtils.isBlank(shoppingId)) {
				logger.error(SYS_CODE + ".buildComOrderParam.shoppingId.null", "app_poi_code======" + param.get("app_poi_code"));
			}
			body.put("shop_id",shoppingId); //门店编码
			PmPromotionDomain pmPromotionDomain = (PmPromotionDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) param.get("pmPromotionDomain"), 
					 PmPromotionDomain.class);
			// Only the first condition row is read; an empty condition list makes get(0) throw.
			PmPromotionConditionDomain promotionConditionDomain = pmPromotionDomain.getPmPromotionConditionList().get(0);
			body.put("activity_name",pmPromotionDomain.getPromotionName()); //活动名称
			body.put("activity_type",32);       //套餐活动
			body.put("child_type",2);		   //套餐活动
			body.put("start_time",pmPromotionDomain.getPromotionBegintime().getTime()/1000);   //活动开始时间
			body.put("end_time",pmPromotionDomain.getPromotionEndtime().getTime()/1000); //活动结止时间
			body.put("open_time","00:00");     //活动每日开始时间
			body.put("close_time","23:59");	   //活动每日结束时间
			body.put("weekday","0,1,2,3,4,5,6");    //星期活动 生效按照星期生效 0,1,2,3,4,0为周日
			List<Map<String, Object>> ruleList = new ArrayList<>();
			Map<String, Object> ruleMap = new HashMap<String, Object>();
			ruleMap.put("sku_amount",4);                                  //套餐内sku个数，4-选四
			// The bundle price is the first condition's condAmount, paired with a fixed bundle
			// size of 4.
			ruleMap.put("special_price",promotionConditionDomain.getCondAmount());     //套餐优惠价 元
			ruleList.add(ruleMap);
			body.put("rule",ruleList);
		}else if("cmc.disPm.saveOpAcitivityXySkuNew".equals(channelApiCode)) {
			// Unlike the other SKU branches, shop id, activity id and the SKU string are nested in
			// one map inside a "skuInfo" list instead of lying at the top of body.
			List<Map<String, Object>> skuInfoList = new ArrayList<Map<String, Object>>();
			Map<String, Object> skuInfoMap = new HashMap<String, Object>();

			String shoppingId = getShoppingId(disChannel.getTenantCode(), disChannel.getChannelCode(),
					(String) param.get("app_poi_code"));
			if (StringUtils.isBlank(shoppingId)) {
				logger.error(SYS_CODE + ".buildComOrderParam.saveSeckillPromotionSku.shoppingId", "app_poi_code======" + param.get("app_poi_code"));
			}
			skuInfoMap.put("shop_id",shoppingId); //渠道门店编码
			PmPromotionDomain pmPromotionDomain = (PmPromotionDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) param.get("pmPromotionDomain"), 
					PmPromotionDomain.class);
			// The activity id is read from param and not from the promotion; sendComOrder places
			// it there after the bundle activity is created.
			skuInfoMap.put("activity_id",param.get("activity_id"));    //活动编码
			String activity_skus = "";
			// Every range row is sent here, with no filter on data state or next-bill state.
			for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionDomain.getPmPromotionRangeList()) {
					activity_skus += pmPromotionRangelistDomain.getRangeCode() + ":999"  + ";";
			}
			// With an empty range list no request is built.
			if (StringUtils.isBlank(activity_skus)) {
				return null;
			}
			activity_skus = activity_skus.substring(0, activity_skus.length() - 1);
			skuInfoMap.put("activity_custom_skus",activity_skus);
			skuInfoList.add(skuInfoMap);
			body.put("skuInfo",skuInfoList);  
		
		}else if ("cmc.disPm.deleteOpenPlatSku".equals(channelApiCode) ||
				"cmc.disPm.deleteSeckillPromotionSku".equals(channelApiCode)) {  //删除活动SKU   删除秒杀活动的SKU
			// Deleting SKUs: same shop and activity fields as the save, but the SKU list is built
			// from the opposite rows.
			PmPromotion pmPromotion = (PmPromotion) JsonUtil.buildNormalBinder().getJsonToObject((String) param.get("pmPromotionDomain"), 
					PmPromotion.class);
			String shoppingId = getShoppingId(disChannel.getTenantCode(), disChannel.getChannelCode(),
					(String) param.get("app_poi_code"));
			body.put("shop_id",shoppingId);   //渠道门店编码
			body.put("activity_id",pmPromotion.getPromotionOcode());   //活动编码
			String activity_skus = "";
			for (PmPromotionRangelist pmPromotionRangelist : pmPromotion.getPmPromotionRangeList()) {
				// Only rows already saved to the channel and now marked removed are sent, which
				// matches the filter sendComOrder applies after a successful delete.
				if (pmPromotionRangelist.getDataOpnextbillstate()==1 && pmPromotionRangelist.getDataState()==-1) { //0=入账；1=保存到渠道成功；-1=从渠道中移除
					// Codes are joined with commas: A1 and B2 give "A1,B2," and then "A1,B2" after
					// the trim below.
					activity_skus += pmPromotionRangelist.getRangeCode() + ",";
				}
			}
			if (StringUtils.isBlank(activity_skus)) {
				return null;
			}
			activity_skus = activity_skus.substring(0, activity_skus.length() - 1);
			body.put("custom_sku_id",activity_skus);  //customSkuId 多个的话用以逗号分隔
		}else if ("cmc.disPm.deletePassOrCancelActivity".equals(channelApiCode)    //关闭活动（过期或已关闭）  删除秒杀活动  删除线上活动
				|| "cmc.disPm.deleteSeckillPromotion".equals(channelApiCode)
				||"cmc.disPm.cancelxyPromoteOpenActivityXy".equals(channelApiCode)) {
			// Closing or deleting an activity sends only shop id and the promotion's channel
			// activity code.
			PmPromotion pmPromotion = (PmPromotion) JsonUtil.buildNormalBinder().getJsonToObject((String) param.get("pmPromotionDomain"), 
					PmPromotion.class);
			String shoppingId = getShoppingId(disChannel.getTenantCode(), disChannel.getChannelCode(),
					(String) param.get("app_poi_code"));
			body.put("shop_id",shoppingId);   //渠道门店编码
			body.put("activity_id",pmPromotion.getPromotionOcode());   //活动编码
		}
		

		// The body is sent as a JSON string under "body", not as a nested map; a channelApiCode
		// matching no branch still sends whatever parameters were moved into body.
		sendParam.put("body", JsonUtil.buildNormalBinder().toJson(body));

		return sendParam;
	}

	/**
	 * 发送商家结果回调
	 * @param channelApiCode
	 * @param disChannel
	 * @param sendhttpParam
	 * @param configMap
	 * @param param
	 * @return
	 */
	@Override
	public Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// Missing channel, request or config gives "ERROR" before any network call; param is not
		// checked here.
		if (null == disChannel || null == sendhttpParam || null == configMap) {
			logger.error(SYS_CODE + ".sendComOrder");
			return "ERROR";
		}

		// The config value under "host" is used as the full POST address.
		String url = configMap.get("host");
		if (StringUtils.isBlank(url)) {
			logger.error(SYS_CODE + ".sendComOrder.url", url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
			return "ERROR";
		}

		String json = null;
		try {
			// Any exception from the POST is logged with the request and config and turned into
			// "ERROR", so no exception reaches the caller from this step.
			json = HttpRequestUtil.sendPost(url, sendhttpParam);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendComOrder.e", url + ":" + sendhttpParam.toString() + ":" + configMap.toString(), e);
			return "ERROR";
		}
		if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE + ".sendComOrder.json", url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
			return "ERROR";
		}
		logger.error(SYS_CODE + "sendComOrder.json================================" , json + "sendhttpParam" + JsonUtil.buildNonDefaultBinder().toJson(sendhttpParam) + "channelApiCode" +channelApiCode);
		// The reply is parsed into a map; an empty result ends the call with null before any
		// branch runs.
		Map<String, Object> beOrderMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
		if (MapUtil.isEmpty(beOrderMap)) {
			logger.error(SYS_CODE + ".sendComOrder.beOrderMap",
					"===" + json + "====" + sendhttpParam.toString() + "====" + channelApiCode + "===" + url);
			return null;
		}
		if ("cmc.disPm.saveOpenPlatActivityBasicInfo".equals(channelApiCode)){
			//保存活动基础信息
			PmPromotionDomain pmPromotionDomain = (PmPromotionDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) param.get("pmPromotionDomain"), 
					 PmPromotionDomain.class);
			Map<String,Object> bodyMap = (Map<String,Object>) beOrderMap.get("body");
			if (MapUtil.isEmpty(bodyMap)) {
				logger.error(SYS_CODE + ".sendComOrder.json.bodyMap",
						"===" + json + "====" + sendhttpParam.toString() + "====" + channelApiCode + "===" + url);
				return "ERROR";
			}
			// A reply counts as failed only when errno is not "0" and error is not "success". The
			// error text is then parsed as JSON; if that yields nothing, the text is stored as the
			// promotion memo and "SUCCESS" is returned.
			if(!"0".equals(String.valueOf(bodyMap.get("errno"))) && ! "success".equals((String)bodyMap.get("error"))) {
				logger.error(SYS_CODE + ".sendComOrder.json=============" + json);
				String str = (String) bodyMap.get("error");
				Map<String, Object> strMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(str, String.class, Object.class);
				if (MapUtil.isEmpty(strMap)) {
					updatePromotionMemoByCode(pmPromotionDomain.getPromotionCode(), String.valueOf(bodyMap.get("error")), pmPromotionDomain.getTenantCode());
					return "SUCCESS";
				}
			}
			// The channel's activity_id from body.data is stored as the promotion's outer code
			// (promotionOcode) and also put into param before the SKU save starts.
			Map<String,Object>  dataMap = (Map<String, Object>) bodyMap.get("data");
			String activity_id = String.valueOf(dataMap.get("activity_id"));
			param.put("activity_id", activity_id);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("promotionCode", pmPromotionDomain.getPromotionCode());
			map.put("tenantCode", pmPromotionDomain.getTenantCode());
			map.put("promotionOcode", activity_id);
			updatePromotionOcodeByCode(map);

            //调用 保存活动SKU
			saveOpenPlatAcitivitySku(param,disChannel.getMemberCode(),disChannel.getTenantCode());

		}else if("cmc.disPm.saveOpenPlatAcitivitySku".equals(channelApiCode) 
				|| "cmc.disPm.saveSeckillPromotionSku".equals(channelApiCode)) {
				Map<String,Object> bodyMap = (Map<String,Object>) beOrderMap.get("body");
				if (MapUtil.isEmpty(bodyMap)) {
					logger.error(SYS_CODE + ".saveOpenPlatAcitivitySku.json.bodyMap",
							"===" + json + "====" + sendhttpParam.toString() + "====" + channelApiCode + "===" + url);
					return null;
				}
				String str = (String) bodyMap.get("error");
				PmPromotionDomain pmPromotionDomain = (PmPromotionDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) param.get("pmPromotionDomain"), 
						 PmPromotionDomain.class);
				
				Map<String, Object> strMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(str, String.class, Object.class);
				// errno "0" marks the range rows with data state 1 through a call with no SKU, and
				// sets the promotion's next-bill state to 1.
				if("0".equals(String.valueOf(bodyMap.get("errno")))) {
					//保存成功
					updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(),null,null, 1,null,pmPromotionDomain.getTenantCode(),null);
					updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(),pmPromotionDomain.getPromotionCode(), null, 1);
				}
				// When the error text does not parse to a JSON map, there are no per-SKU lists, so
				// the call ends with "SUCCESS".
				if (MapUtil.isEmpty(strMap)) {
					logger.error(SYS_CODE + ".saveOpenPlatAcitivitySku.strMap.null" , str);
					return "SUCCESS";
				}
				List<Map<String, Object>> successList = (List<Map<String, Object>>) strMap.get("success_list");
				if (ListUtil.isNotEmpty(successList)) {
					//成功
					for (Map<String, Object> map : successList) {
						String sku = (String) map.get("customer_sku_id");
						updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(),sku,null, 1,null,pmPromotionDomain.getTenantCode(),null);
					}
				}
				List<Map<String, Object>> failedList = (List<Map<String, Object>>) strMap.get("failed_list");
				if (ListUtil.isNotEmpty(failedList)) {
					//失败
					for (Map<String, Object> map : failedList) {
						String sku = (String) map.get("customer_sku_id");
						String error_msg = (String) map.get("error_msg");
						updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(),sku,null, 2,error_msg,pmPromotionDomain.getTenantCode(),null);
					}
					updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(),pmPromotionDomain.getPromotionCode(), null, 3);
				}else {
					updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(),pmPromotionDomain.getPromotionCode(), null, 1);
				}
				return "SUCCESS";

		}else if("cmc.disPm.saveSeckillPromotionInfos".equals(channelApiCode)) {
			//创建秒杀活动
			Map<String,Object> bodyMap = (Map<String,Object>) beOrderMap.get("body");
			if (MapUtil.isEmpty(bodyMap)) {
				logger.error(SYS_CODE + ".sendComOrder.json.bodyMap",
						"===" + json + "====" + sendhttpParam.toString() + "====" + channelApiCode + "===" + url);
				return "ERROR";
			}
			PmPromotionDomain pmPromotionDomain = (PmPromotionDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) param.get("pmPromotionDomain"), 
					 PmPromotionDomain.class);
			// Same failure test as the basic-info branch, but here any failure stores the error as
			// memo and returns "SUCCESS" without parsing it.
			if(!"0".equals(String.valueOf(bodyMap.get("errno"))) && ! "success".equals((String)bodyMap.get("error"))) {
				logger.error(SYS_CODE + ".sendComOrder.result is error",
						"===" + json + "====" + sendhttpParam.toString() + "====" + channelApiCode + "===" + url);
				updatePromotionMemoByCode(pmPromotionDomain.getPromotionCode(), String.valueOf(bodyMap.get("error")), pmPromotionDomain.getTenantCode());
				return "SUCCESS";
			}
			Map<String,Object>  dataMap = (Map<String, Object>) bodyMap.get("data");
			String activity_id = String.valueOf(dataMap.get("activity_id"));
			param.put("activity_id", activity_id);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("promotionCode", pmPromotionDomain.getPromotionCode());
			map.put("tenantCode", pmPromotionDomain.getTenantCode());
			map.put("promotionOcode", activity_id);
			updatePromotionOcodeByCode(map);
			//保存秒杀活动SKU
			saveSeckillPromotionSku(param,disChannel.getMemberCode(),disChannel.getTenantCode());

		} else if ("cmc.disPm.savexyPromoteOpenActivityXy".equals(channelApiCode)) { //新增线上活动
			PmPromotionDomain pmPromotionDomain = (PmPromotionDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) param.get("pmPromotionDomain"), 
					 PmPromotionDomain.class);
			Map<String,Object> bodyMap = (Map<String,Object>) beOrderMap.get("body");
			if (MapUtil.isEmpty(bodyMap)) {
				logger.error(SYS_CODE + ".sendComOrder.json.bodyMap",
						"===" + json + "====" + sendhttpParam.toString() + "====" + channelApiCode + "===" + url);
				return "ERROR";
			}
			// A failed bundle creation stores the error as memo and returns "ERROR", unlike the
			// other creation branches.
			if(!"0".equals(String.valueOf(bodyMap.get("errno"))) && ! "success".equals((String)bodyMap.get("error"))) {
				logger.error(SYS_CODE + ".sendComOrder.result is error",
						"===" + json + "====" + sendhttpParam.toString() + "====" + channelApiCode + "===" + url);
				updatePromotionMemoByCode(pmPromotionDomain.getPromotionCode(), String.valueOf(bodyMap.get("error")), pmPromotionDomain.getTenantCode());
				return "ERROR";
			}
			Map<String,Object>  dataMap = (Map<String, Object>) bodyMap.get("data");
			String activity_id = String.valueOf(dataMap.get("activity_id"));
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("promotionCode", pmPromotionDomain.getPromotionCode());
			map.put("tenantCode", pmPromotionDomain.getTenantCode());
			map.put("promotionOcode", activity_id);
			updatePromotionOcodeByCode(map);
			// activity_id goes into param before saveOpAcitivityXySkuNew, because the build branch
			// for that code reads activity_id only from param.
			param.put("activity_id", activity_id);
			//保存线上活动SKU
			saveOpAcitivityXySkuNew(param,disChannel.getMemberCode(),disChannel.getTenantCode());

		} else if ("cmc.disPm.saveOpAcitivityXySkuNew".equals(channelApiCode)) {  //保存线上活动SKU
			 Map<String,Object> bodyMap = (Map<String,Object>) beOrderMap.get("body");
			 if (MapUtil.isEmpty(bodyMap)) {
				logger.error(SYS_CODE + ".saveOpAcitivityXySkuNew.json.bodyMap",
						"===" + json + "====" + sendhttpParam.toString() + "====" + channelApiCode + "===" + url);
				return null;
			 }
			 PmPromotionDomain pmPromotionDomain = (PmPromotionDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) param.get("pmPromotionDomain"), 
					 PmPromotionDomain.class);
			 
			 // Before the reply is examined, the rows get data state 1 through a call with no SKU
			 // and the error text becomes the memo; failures listed below then override single
			 // SKUs.
			 updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(),null,null, 1,null,pmPromotionDomain.getTenantCode(),null);
			 String str = (String) bodyMap.get("error");
			 
				updatePromotionMemoByCode(pmPromotionDomain.getPromotionCode(), String.valueOf(bodyMap.get("error")), pmPromotionDomain.getTenantCode());
			 
			 Map<String, Object> strMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(str, String.class, Object.class);
			 if (MapUtil.isEmpty(strMap)) {
				logger.error(SYS_CODE + ".saveOpAcitivityXySkuNew.strMap.null" + "========");
				return "SUCCESS";
			 }
			 // An empty or missing failed_list means nothing failed, so the call ends with
			 // "SUCCESS".
			 List<Map<String, Object>> failedList = (List<Map<String, Object>>) strMap.get("failed_list");
			 if (ListUtil.isEmpty(failedList)) {
				return "SUCCESS";
			 }
			 // Only the first failed entry is read. Its error_msg holds a second JSON map whose
			 // own failed_list names the SKUs, for example
			 // {"failed_list":[{"customer_sku_id":"A1","error_msg":"x"}]}.
			 Map<String, Object> failedMap = failedList.get(0);
			 String error_msg = (String) failedMap.get("error_msg");
			 Map<String, Object> error_msgMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(error_msg, String.class, Object.class);
			 List<Map<String,Object>> failed_lists = MapUtil.isEmpty(error_msgMap) ? null : (List<Map<String, Object>>) error_msgMap.get("failed_list");
			 if(ListUtil.isNotEmpty(failed_lists)) {
				 for(Map<String,Object> map : failed_lists ) {
					 // String.valueOf turns a missing id or message into the text "null", not a
					 // null reference.
					 String customer_sku_id = (String) String.valueOf(map.get("customer_sku_id"));
					 String error_msgs = (String) String.valueOf(map.get("error_msg"));
					 // The SKU is the range code, as sent and as the save branch above passes it.
					 updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(),customer_sku_id,null, 2,error_msgs,pmPromotionDomain.getTenantCode(),null);
				 }
				 // Any listed SKU failure sets the promotion's next-bill state to 3.
				 updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode(), null, 3);
			 }
			 return "SUCCESS";
		} else if ("cmc.disPm.deleteOpenPlatSku".equals(channelApiCode) 
				|| "cmc.disPm.deleteSeckillPromotionSku".equals(channelApiCode)) { // 删除活动SKU 删除秒杀活动SKU
			Map<String,Object> bodyMap = (Map<String,Object>) beOrderMap.get("body");
			// A failed or empty delete reply is logged and reported as "SUCCESS" with no state
			// change.
			if(MapUtil.isEmpty(bodyMap) || (!"0".equals(String.valueOf(bodyMap.get("errno")))&&! "success".equals((String)bodyMap.get("error")))) {
				logger.error(SYS_CODE + "deleteOpenPlatSku.bodyMap===========", json + "channelApiCode==" + channelApiCode);
				return "SUCCESS";
			}
			PmPromotion pmPromotion =(PmPromotion)JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
			// The rows are picked with the same filter as the delete request, and each is set to
			// data state -1 one range code at a time.
			for (PmPromotionRangelist pmPromotionRangelist : pmPromotion.getPmPromotionRangeList()) {
				if (pmPromotionRangelist.getDataOpnextbillstate()==1&&pmPromotionRangelist.getDataState()==-1) { //0=入账；1=保存到渠道成功；-1=从渠道中移除
					updatePrDataStateByCode(pmPromotion.getPromotionCode(),pmPromotionRangelist.getRangeCode(),null, -1,null,pmPromotion.getTenantCode(),null);
				}
			}
		} else if ("cmc.disPm.deletePassOrCancelActivity".equals(channelApiCode) //关闭活动（过期或已关闭）   删除秒杀活动   删除线上活动
				|| "cmc.disPm.deleteSeckillPromotion".equals(channelApiCode)
				||"cmc.disPm.cancelxyPromoteOpenActivityXy".equals(channelApiCode)) {
			PmPromotion pmPromotion =(PmPromotion)JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
			Map<String,Object> bodyMap = (Map<String,Object>) beOrderMap.get("body");
			if(MapUtil.isEmpty(bodyMap) || (!"0".equals(String.valueOf(bodyMap.get("errno")))&&! "success".equals((String)bodyMap.get("error")))) {
				logger.error(SYS_CODE + "deleteOpenPlatSku.bodyMap===========", json + "channelApiCode==" + channelApiCode);
				return "SUCCESS";
			}
			// A confirmed close or delete sets the promotion's next-bill state to -1.
			updatePromotionDataOpnextbillstate(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(), null, -1);
		}

		// Reached after the successful creation and delete branches and for codes with no branch,
		// so null here does not mean failure.
		return null;
	}


	/**
	 * 商品部分不需要
	 */
	@Override
	public Map<String, Object> buildOrderParam(Map<String, Object> map) {
		// Returns the map unchanged, with no fields added.
		return map;
	}

	/**
	 * 商品部分不需要
	 */
	@Override
	public String saveOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {

		// Performs no work and always returns null.
		return null;
	}

	@Override
	protected String getChannelCode() {
		return BeConstants.channelCode;
	}


	/**
	 * Epoch seconds as text, using integer division of the millisecond clock: 5999 ms gives "5".
	 */
	private static String create_timestamp() {
		return Long.toString(System.currentTimeMillis() / 1000);
	}

	/**
	 * Splits a sample message on ":" and prints the part after the colon, then "=", then the part
	 * before it; str1 is not read.
	 */
	public static void main(String[] args) {
		String str1="20191021000000012019102100000001";
		String str = "不存在此商品:2019102100000001";
		String[] strContent = str.split(":");
		String code = strContent[0];
		String app_food_code = strContent[1];
		System.out.println(app_food_code + "=" + code);
	}

}
