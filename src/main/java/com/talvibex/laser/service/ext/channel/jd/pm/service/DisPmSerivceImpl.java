/*
 * Turns local promotion records into requests for one delivery channel's promotion API, sends
 * them, and writes the outcome back to the local promotion and range rows. buildComOrderParam
 * moves the configured API parameters from the outer request into a business payload and resets
 * the protocol fields. It then re-reads the promotion by code, fills the payload according to
 * channelApiCode, and stores it as JSON under jd_param_json. sendComOrder posts that map to
 * serviceUrl plus action and decodes the response envelope and its nested data string. It then
 * updates states or memos per channelApiCode. After a successful create, it starts the follow-up
 * steps (rules, stations, SKUs, status or audit) by passing the same param map onward, so the ids
 * it stores into param are visible to those later calls.
 */
package com.talvibex.laser.service.ext.channel.jd.pm.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.api.DisGoodsService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.domain.PmPromotionConditionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.ext.channel.discom.service.DisPmBaseService;
import com.talvibex.laser.service.ext.channel.jd.JdConstants;
import com.talvibex.laser.service.ext.channel.jd.utils.HttpUtil;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Channel implementation of the base promotion service. getChannelCode binds it to
 * JdConstants.channelCode, and it overrides the build, send and save hooks with the rules for this
 * channel's activity types.
 */
public class DisPmSerivceImpl extends DisPmBaseService {

	/**
	 * Goods service reached through the setter below. In this class only checkSkuPrice uses it, to
	 * raise a SKU's sale price. It stays null until set, so a price raise without injection throws
	 * NullPointerException.
	 */
	DisGoodsService disGoodsService;


	public void setDisGoodsService(DisGoodsService disGoodsService) {
		this.disGoodsService = disGoodsService;
	}

	/**
	 * Prefix for every log key and ApiException code raised in this class, so entries can be
	 * traced back to the method that wrote them.
	 */
	private String SYS_CODE = "jddj.DisPmSerivceImpl";

	/**
	 * Returns the outer request map with jd_param_json added, or null when an input is empty or no
	 * payload was built. sendParam is changed in place and also returned, so the caller's map
	 * afterwards carries the token, protocol fields and payload. param is changed too: its
	 * pmPromotionDomain entry is replaced with a fresh read. Each code in channelApiCode appears
	 * in exactly one of the blocks below, so at most one block adds keys. An unknown code adds
	 * nothing beyond the moved API parameters.
	 */
	@Override
	public Map<String, Object> buildComOrderParam(String channelApiCode,
			DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// The early exit leaves sendParam untouched. param is not checked here, so a null param
		// throws NullPointerException at the apiparamList lookup below.
		if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel) {
			return null;
		}


		    // Business payload. It starts with the moved API parameters, and the matching block
		    // below adds to it. A block key with the same name as a moved parameter overwrites
		    // that parameter's value.
		    Map<String, Object> params = new HashMap<String, Object>();
			// The list is cast without a check. If it is absent, no keys are moved.
			List<DisChannelApiparam> apiparamList = ( List<DisChannelApiparam>)param.get("apiparamList");
			if(ListUtil.isNotEmpty(apiparamList) ){

				// Removing each key from sendParam keeps it from being sent twice, once as an
				// outer field and once inside jd_param_json.
				for(DisChannelApiparam disChannelApiparam: apiparamList){
					// Each configured API parameter is taken out of the outer request and moved
					// into the JSON business payload. A missing key moves over as a null value.
					params.put(disChannelApiparam.getChannelApiparamKey(),sendParam.remove(disChannelApiparam.getChannelApiparamKey()) );
				}

			}
			// The token is set before the fixed protocol fields are reset, and sign is removed and
			// not rebuilt here.
			sendParam.put("token", getToken(disChannel.getTenantCode(),disChannel.getChannelCode(),disChannel.getMemberCode()));
			// Removing these keys and then re-adding them means any value the caller supplied is
			// replaced by configuration. A config entry that is absent is put back with a null
			// value.
			sendParam.remove("sign");
			sendParam.remove("v");
			sendParam.remove("format");
			sendParam.remove("timestamp");
			sendParam.remove("app_key");
			// configMap is read for key, format and v here, and for serviceUrl and action later in
			// sendComOrder.
			String appKey=configMap.get("key");
			String format=configMap.get("format");
			String v=configMap.get("v");
			sendParam.put("app_key", appKey);
			// The timestamp is taken at build time, so a payload held back, such as by the seckill
			// sleep, carries an earlier time than its send.
			String timestamp=DateUtil.parseDateTime(new Date());
			sendParam.put("timestamp", timestamp);
			sendParam.put("format", format);
			sendParam.put("v", v);
			//重新读取最新的活动信息
			if(null!=param.get("pmPromotionDomain")){
				// The old JSON is parsed only to get the promotion code and tenant for the
				// re-read. A value that is not a String fails the cast with ClassCastException.
				PmPromotionDomain oldPmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject( (String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
				// The caller's promotion JSON is replaced with a fresh read by promotion code and
				// tenant, so every branch below sees current data rather than the snapshot passed
				// in.
				param.put("pmPromotionDomain", JsonUtil.buildNonDefaultBinder().toJson(getPromotionByCode(oldPmPromotionDomain.getPromotionCode(),oldPmPromotionDomain.getTenantCode())));

			}
			// In the basic activity flow, sendComOrder reads the answer to this save and then
			// triggers the station, SKU and audit calls, which are built by the blocks below.
			if("cmc.disPm.saveOpenPlatActivityBasicInfo".equals(channelApiCode)){
				//基本活动
				PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
				params.put("outActivityId", pmPromotionDomain.getPromotionCode());
				params.put("promotionName", pmPromotionDomain.getPromotionName());
				params.put("beginDate", DateUtils.parseDateTime(pmPromotionDomain.getPromotionBegintime()));
				params.put("endDate", DateUtils.parseDateTime(pmPromotionDomain.getPromotionEndtime()));
				// Any range type other than 0 sends participation mode 2, and 0 sends mode 1.
				// Unboxing a null range type throws.
				if (pmPromotionDomain.getRangeType()!=0) {
					params.put("participationMode", 2);	
				}else {
					params.put("participationMode", 1);
				}
				params.put("type", 1);
				
				// One entry per discount tier, in list order. A null discount list throws
				// NullPointerException when the loop starts.
				List<Map<String, Object>> discountInfoList = new  ArrayList<Map<String, Object>>();
				for(PmPromotionDiscountDomain pmPromotionDiscountDomain:pmPromotionDomain.getPmPromotionDiscountList()) {
					Map<String, Object> discountInfoMap = new HashMap<String,Object>();
					// Both discount and threshold are converted to cents, e.g. 5.00 off above
					// 50.00 becomes discountMoney 500 and lowMoney 5000.
					discountInfoMap.put("discountMoney", pmPromotionDiscountDomain.getDiscAmount().multiply(new BigDecimal(100)).intValue());
					discountInfoMap.put("lowMoney", pmPromotionDiscountDomain.getDiscStart().multiply(new BigDecimal(100)).intValue());
					discountInfoList.add(discountInfoMap);
				}
				// discountInfoList is sent even when empty, so a promotion with no tiers still
				// produces a request.
				params.put("discountInfoList", discountInfoList);
				
				// traceId and outActivityId both carry the local promotion code, which ties the
				// platform activity to the local record.
				params.put("traceId", pmPromotionDomain.getPromotionCode());
				// operator is a fixed label string. Every open-platform activity payload in this
				// method sends the same value.
				params.put("operator", "中台");
				
			} else if ("cmc.disPm.saveOpenPlatAcitivitySku".equals(channelApiCode)) {
				//更新商家商品和套餐商品
				PmPromotion pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
				// Parsed into the model type, whose range rows expose getDataState and
				// getDataOpnextbillstate for the include test below.
				params.put("outActivityId", pmPromotionDomain.getPromotionCode());
				params.put("operator", "中台");
				params.put("traceId", pmPromotionDomain.getPromotionCode());
				
				List<Map<String, Object>> activityOutSkuList = new ArrayList<Map<String, Object>>();
				// An empty range list yields an empty SKU array, but params still holds other
				// keys, so the request is still sent.
				for (PmPromotionRangelist pmPromotionRangelistDomain: pmPromotionDomain.getPmPromotionRangeList()) {
					// The skip test reads each range row's own data state. Every row whose
					// next-bill state is not 1 is included unless the row itself has state -1.
					if (1!=pmPromotionRangelistDomain.getDataOpnextbillstate() && -1!=pmPromotionRangelistDomain.getDataState()) {
						Map<String, Object> activityOutSkuMap = new HashMap<String,Object>();
						// Only the SKU code is sent. Prices for open-platform activity SKUs come
						// from the activity's discount tiers, not from the rows.
						activityOutSkuMap.put("outSkuId", pmPromotionRangelistDomain.getRangeCode());
						activityOutSkuList.add(activityOutSkuMap);
					}
				}
				params.put("activityOutSkuList", activityOutSkuList);
				
			} else if ("cmc.disPm.updataPassOrCancelActivity".equals(channelApiCode) || "cmc.disPm.deletePassOrCancelActivity".equals(channelApiCode)) {
				//自动审核/删除活动
				PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
				// The audit and delete codes share one payload. Only auditStatus differs between
				// them.
				params.put("traceId", pmPromotionDomain.getPromotionCode());
				params.put("outActivityId", pmPromotionDomain.getPromotionCode());
				if ("cmc.disPm.updataPassOrCancelActivity".equals(channelApiCode)) {
					//更新
					params.put("auditStatus","1");
				} else {
					//取消
					params.put("auditStatus","2");
				}
				params.put("operator", "中台");
				
			}

			//秒杀活动
			if("cmc.disPm.saveSeckillPromotionInfos".equals(channelApiCode)){
				// promotionType tells the platform which kind of promotion this is: 3 for seckill
				// here, 5 for gift, 7 for second-fold and 4 for full-reduction in the blocks
				// below.
				PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
				params.put("promotionName", pmPromotionDomain.getPromotionName());
				params.put("beginDate", DateUtils.parseDateTime(pmPromotionDomain.getPromotionBegintime()));
				params.put("endDate", DateUtils.parseDateTime(pmPromotionDomain.getPromotionEndtime()));
				params.put("promotionType", 3);
				params.put("outInfoId", pmPromotionDomain.getPromotionCode());
			}
			
			if("cmc.disPm.saveSeckillPromotionRules".equals(channelApiCode)
			|| "cmc.disPm.saveSecondFoldPromotionRules".equals(channelApiCode)
			|| "cmc.disPm.savePromotePromotionRules".equals(channelApiCode)){
				// The three rule codes share one payload. Every limit is sent as 0 and nothing is
				// read from the promotion except its code.
				PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
				params.put("outInfoId", pmPromotionDomain.getPromotionCode());
				params.put("limitDevice", 0);
				params.put("limitPin", 0);
				params.put("limitCount", 0);
				params.put("limitDaily", 0);
			}
			
			if("cmc.disPm.saveSeckillPromotionSku".equals(channelApiCode)){
				PmPromotion pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);

				params.put("outInfoId", pmPromotionDomain.getPromotionCode());
				
				// The station id comes from app_poi_code in param. If that key is absent, the cast
				// yields null and getShoppingId receives null. One station is shared by every SKU
				// in this request.
				String shoppingId= getShoppingId(disChannel.getTenantCode(),disChannel.getChannelCode(),(String)param.get("app_poi_code"));

				List<Map<String, Object>> skuList = new ArrayList<Map<String,Object>>();
				for (PmPromotionRangelist pmPromotionRangelistDomain: pmPromotionDomain.getPmPromotionRangeList()) {
					// As above, the data state tested is the range row's own.
					// Calling getDataOpnextbillstate unboxes, so a null value throws.
					if (1!=pmPromotionRangelistDomain.getDataOpnextbillstate() && -1!=pmPromotionRangelistDomain.getDataState()) {
						// Each included row costs one local SKU lookup, and possibly one price
						// update in checkSkuPrice, before it is added to the payload.
						RsSku rsSkuByno=getRsSkuByno(pmPromotionRangelistDomain.getRangeCode(), pmPromotionRangelistDomain.getTenantCode(), disChannel.getChannelCode(), (String)param.get("app_poi_code"));
						// A null DiscountAmount1 throws inside checkSkuPrice whenever a SKU was
						// found, and at the cents conversion below in any case.
						checkSkuPrice(rsSkuByno,pmPromotionRangelistDomain.getDiscountAmount1());
						Map<String, Object> skuMap = new HashMap<String,Object>();
						skuMap.put("outSkuId", pmPromotionRangelistDomain.getRangeCode());
						skuMap.put("stationNo", shoppingId);
						// Amounts are sent in cents, e.g. 12.34 × 100 = 1234. intValue drops any
						// fraction beyond two decimals and wraps silently if the value exceeds the
						// int range.
						int promotionPrice =pmPromotionRangelistDomain.getDiscountAmount1().multiply(new BigDecimal(100)).intValue();
						skuMap.put("promotionPrice", promotionPrice);
				
						skuList.add(skuMap);		
					}
				}
				try {
					// Pauses the calling thread for 15 seconds before returning the payload. This
					// runs after checkSkuPrice may have raised SKU sale prices, so that pause
					// comes before the seckill SKU request is sent. An interrupt ends the pause
					// early and the thread's interrupt flag is restored.
					Thread.currentThread().sleep(15000);
				}catch(Exception e){
					Thread.currentThread().interrupt();
					
				}
				// skus is added only after the pause, so the payload is complete only once the
				// sleep has ended or been interrupted.
				params.put("skus", skuList);
			}
			
			if("cmc.disPm.updateSeckillPromotion".equals(channelApiCode)){
				PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);

				params.put("outInfoId", pmPromotionDomain.getPromotionCode());
			}
			
			//赠品活动
			if("cmc.disPm.saveGifPromotionInfos".equals(channelApiCode)){
				// Both promotionName and advertising carry the promotion name for the gift
				// activity.
				PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
				params.put("promotionName", pmPromotionDomain.getPromotionName());
				params.put("advertising", pmPromotionDomain.getPromotionName());
				params.put("beginDate", DateUtils.parseDateTime(pmPromotionDomain.getPromotionBegintime()));
				params.put("endDate", DateUtils.parseDateTime(pmPromotionDomain.getPromotionEndtime()));
				params.put("promotionType", 5);
				params.put("outInfoId", pmPromotionDomain.getPromotionCode());
			} else if ("cmc.disPm.saveGifcreatePromotionGiftSku".equals(channelApiCode)) {
				//商品＋赠品商品
				PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
				
				List<PmPromotionRangelistDomain> pmPromotionRangeList = pmPromotionDomain.getPmPromotionRangeList();
				// Only the first range row and the first gift of the first discount are sent, each
				// with count 1. Empty lists throw IndexOutOfBoundsException.
				PmPromotionRangelistDomain pmPromotionRangelistDomain = pmPromotionRangeList.get(0);
				
				// The station lookup happens after the first row is read, so an empty range list
				// throws before any lookup is made.
				String shoppingId= getShoppingId(disChannel.getTenantCode(),disChannel.getChannelCode(),(String)param.get("app_poi_code"));
				params.put("outInfoId", pmPromotionDomain.getPromotionCode());
				List<Map<String, Object>> skuList = new ArrayList<Map<String,Object>>();
				Map<String, Object> skuMap = new HashMap<String,Object>();
				skuMap.put("outSkuId", pmPromotionRangelistDomain.getRangeCode());
				skuMap.put("stationNo", shoppingId);
				// Promotion price in cents, for example 9.90 × 100 gives 990.
				int promotionPrice =pmPromotionRangelistDomain.getDiscountAmount1().multiply(new BigDecimal(100)).intValue();						
				skuMap.put("promotionPrice", promotionPrice);						
				// giftRuleCount is fixed at 1, so one purchase of the SKU earns one gift.
				skuMap.put("giftRuleCount", 1);					
				skuList.add(skuMap);	
				
				params.put("skus", skuList);
				
				
				List<Map<String, Object>> giftSkuList = new ArrayList<Map<String,Object>>();
				List<PmPromotionDiscountDomain> pmPromotionDiscountList = pmPromotionDomain.getPmPromotionDiscountList();
				
				PmPromotionDiscountDomain pmPromotionDiscountDomain = pmPromotionDiscountList.get(0);
				
				// The gift SKU code comes from the first discount's first discount-list row. A
				// null or empty nested list throws.
				PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain = pmPromotionDiscountDomain.getPmPromotionDiscountlistList().get(0);
				Map<String, Object> giftSkuMap = new HashMap<String,Object>();
				giftSkuMap.put("outSkuId", pmPromotionDiscountlistDomain.getDiscountCode());
				giftSkuMap.put("stationNo", shoppingId);
				giftSkuMap.put("giftCount", 1);							
				giftSkuList.add(giftSkuMap);	
				
				params.put("giftSkus", giftSkuList);
				
				
				
			} else if ("cmc.disPm.updateGifPromotionInfos".equals(channelApiCode)) {
				// 更新赠品活动
				PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
				params.put("outInfoId", pmPromotionDomain.getPromotionCode());
				
			}
			
			//限时满折活动
			if("cmc.disPm.savexyPromoteOpenActivityXy".equals(channelApiCode)){
				// The timed full-discount create. sendComOrder reads this response for activityId
				// and outActivityId before the station and SKU calls.
				PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
				params.put("promotionName", pmPromotionDomain.getPromotionName());
				params.put("advertising", pmPromotionDomain.getPromotionName());
				params.put("beginDate", DateUtils.parseDateTime(pmPromotionDomain.getPromotionBegintime()));
				params.put("endDate", DateUtils.parseDateTime(pmPromotionDomain.getPromotionEndtime()));
				// type 1208 is sent for this activity. participationMode is fixed at 2 in this
				// block, unlike the basic activity, where it depends on the range type.
				params.put("type", 1208);
				
				PmPromotionConditionDomain promotionConditionDomain = pmPromotionDomain.getPmPromotionConditionList().get(0);
				// The threshold goes out in cents, and lowerLimitCount is passed through as it is.
				// Only the first condition is used, and an empty condition list throws.
				params.put("lowMoney", promotionConditionDomain.getCondAmount().multiply(new BigDecimal(100)).intValue());
				// For example, a condition of 100.00 with result amount 2 sends lowMoney 10000 and
				// lowerLimitCount 2.
				params.put("lowerLimitCount", promotionConditionDomain.getCondResultAmount());
				params.put("participationMode", 2);	
				params.put("operator", "中台");
				params.put("traceId", pmPromotionDomain.getPromotionCode());
				params.put("outActivityId", pmPromotionDomain.getPromotionCode());
				
			} else if ("cmc.disPm.saveOpAcitivityXyStationNew".equals(channelApiCode) || "cmc.disPm.saveOpenPlatAcitivityStation".equals(channelApiCode)) {
				//更新商家门店
				PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
				
				// The station is looked up from app_poi_code, and a single station entry is sent.
				String shoppingId= getShoppingId(disChannel.getTenantCode(),disChannel.getChannelCode(),(String)param.get("app_poi_code"));
				params.put("traceId", pmPromotionDomain.getPromotionCode());
				params.put("operator", "中台");
				
				// Exactly one station entry is sent, so this request covers only the store named
				// by app_poi_code.
				List<Map<String, Object>> outActivityStationList = new ArrayList<Map<String,Object>>();
				Map<String, Object> outActivityStationMap = new HashMap<String,Object>();
				outActivityStationMap.put("stationNo", shoppingId);	
				outActivityStationList.add(outActivityStationMap);	
				params.put("activityStationList", outActivityStationList);
				
				// Here outActivityId is the local promotion code, while the SKU call in the same
				// flow takes it from param.
				params.put("outActivityId", pmPromotionDomain.getPromotionCode());
			} else if ("cmc.disPm.saveOpAcitivityXySkuNew".equals(channelApiCode)) {
				//全量更新或者新增活动商品
				PmPromotion pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
				params.put("traceId", pmPromotionDomain.getPromotionCode());
				params.put("operator", "中台");
				// outActivityId comes from param, which is filled in from the platform's save
				// response in sendComOrder, not from the promotion code.
				params.put("outActivityId", param.get("outActivityId"));

				// The SKU list is a full replacement set, so rows left out by the test below are
				// not part of the activity after this call.
				List<Map<String, Object>> activityOutSkuList = new ArrayList<Map<String,Object>>();
				for (PmPromotionRangelist pmPromotionRangelistDomain: pmPromotionDomain.getPmPromotionRangeList()) {
					// Here the range row's own data state is tested. Rows already marked for
					// deletion (state -1) or pending sync (next-bill state 1) are left out of the
					// full update.
					if (1!=pmPromotionRangelistDomain.getDataOpnextbillstate() && -1!=pmPromotionRangelistDomain.getDataState()) {
						Map<String, Object> activityOutSkuMap = new HashMap<String,Object>();
						activityOutSkuMap.put("outSkuId", pmPromotionRangelistDomain.getRangeCode());	
						activityOutSkuList.add(activityOutSkuMap);	
					}
				}				
				params.put("activityOutSkuList", activityOutSkuList);
			}else if ("cmc.disPm.deletexyPromoteOpenActivityXy".equals(channelApiCode) || "cmc.disPm.cancelxyPromoteOpenActivityXy".equals(channelApiCode)) {

				//自动审核/删除活动
				PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
				params.put("traceId", pmPromotionDomain.getPromotionCode());
				params.put("outActivityId", pmPromotionDomain.getPromotionCode());
				// The delete code sends auditStatus "1" and the cancel code sends "2", the same
				// pairing as the pass-or-cancel block above.
				if ("cmc.disPm.deletexyPromoteOpenActivityXy".equals(channelApiCode)) {
					//删除
					params.put("auditStatus","1");
				} else {
					//取消
					params.put("auditStatus","2");
				}
				params.put("operator", "中台");
				
			}
			
			//组合二元组合活动
			if("cmc.disPm.saveSecondFoldPromotionInfos".equals(channelApiCode)){
				PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
				// The first condition supplies the discount. An empty condition list throws
				// IndexOutOfBoundsException before any key is added.
				PmPromotionConditionDomain promotionConditionDomain = pmPromotionDomain.getPmPromotionConditionList().get(0);
				params.put("promotionName", pmPromotionDomain.getPromotionName());
				params.put("beginDate", DateUtils.parseDateTime(pmPromotionDomain.getPromotionBegintime()));
				params.put("endDate", DateUtils.parseDateTime(pmPromotionDomain.getPromotionEndtime()));
				// promotionType 7 marks the second-fold create. Its rules and SKUs are sent later
				// by the rules block above and the SKU block below.
				params.put("promotionType", 7);
				params.put("outInfoId", pmPromotionDomain.getPromotionCode());
				// Unlike the other amounts, this is sent as a BigDecimal scaled by 100 with no int
				// conversion, so 0.85 is sent as 85.00 including its scale.
				params.put("discount", promotionConditionDomain.getCondResultAmount().multiply(new BigDecimal(100)));
			} else if ("cmc.disPm.saveSecondFoldPromotionSku".equals(channelApiCode)) {
				//更新套装活动商品
				PmPromotion pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);

				
				params.put("outInfoId", pmPromotionDomain.getPromotionCode());
				List<Map<String, Object>> skuList = new ArrayList<Map<String,Object>>();
				// getShoppingId is called once per request, not per row, so every SKU shares one
				// stationNo.
				String shoppingId= getShoppingId(disChannel.getTenantCode(),disChannel.getChannelCode(),(String)param.get("app_poi_code"));
				
				for (PmPromotionRangelist pmPromotionRangelistDomain: pmPromotionDomain.getPmPromotionRangeList()) {
					if (1!=pmPromotionRangelistDomain.getDataOpnextbillstate() && -1!=pmPromotionRangelistDomain.getDataState()) {
						Map<String, Object> skuMap = new HashMap<String,Object>();
						skuMap.put("stationNo", shoppingId);
						skuMap.put("outSkuId", pmPromotionRangelistDomain.getRangeCode());
						skuList.add(skuMap);
					}
				}
				
				// Unlike the full-reduction SKU block, no promotionPrice is sent per SKU here. The
				// price comes from the discount sent with the promotion info.
				params.put("skus", skuList);
				
			} else if ("cmc.disPm.updateSecondFoldPromotionInfos".equals(channelApiCode)) {
				//更新二元活动
				PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);

				params.put("outInfoId", pmPromotionDomain.getPromotionCode());
			}

			//限满减活动
			if("cmc.disPm.savePromotePromotionInfos".equals(channelApiCode)){
				PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
				params.put("promotionName", pmPromotionDomain.getPromotionName());
				params.put("beginDate", DateUtils.parseDateTime(pmPromotionDomain.getPromotionBegintime()));
				params.put("endDate", DateUtils.parseDateTime(pmPromotionDomain.getPromotionEndtime()));
				// promotionType 4 marks the full-reduction create. Its rules reuse the shared
				// rules block above.
				params.put("promotionType", 4);
				params.put("outInfoId", pmPromotionDomain.getPromotionCode());
			} else if ("cmc.disPm.savePromotePromotionSku".equals(channelApiCode)) {
				//更新限满减活动商品
				PmPromotion pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);

				params.put("outInfoId", pmPromotionDomain.getPromotionCode());
				List<Map<String, Object>> skuList = new ArrayList<Map<String,Object>>();
				String shoppingId= getShoppingId(disChannel.getTenantCode(),disChannel.getChannelCode(),(String)param.get("app_poi_code"));
				
				for (PmPromotionRangelist pmPromotionRangelistDomain: pmPromotionDomain.getPmPromotionRangeList()) {
					if (1!=pmPromotionRangelistDomain.getDataOpnextbillstate() && -1!=pmPromotionRangelistDomain.getDataState()) {
						Map<String, Object> skuMap = new HashMap<String,Object>();
						skuMap.put("stationNo", shoppingId);
						skuMap.put("outSkuId", pmPromotionRangelistDomain.getRangeCode());
						// Promotion price in cents from DiscountAmount1, for example 19.99 gives
						// 1999. A null amount throws NullPointerException.
						skuMap.put("promotionPrice",pmPromotionRangelistDomain.getDiscountAmount1().multiply(new BigDecimal(100)).intValue());	
						// limitSkuCount 0 is sent for every included SKU.
						skuMap.put("limitSkuCount",0);	
						skuList.add(skuMap);	
					}
				}
				
				params.put("skus", skuList);

				
			} else if ("cmc.disPm.updatePromotePromotion".equals(channelApiCode)) {
				//更新限满减活动
				PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);

				params.put("outInfoId", pmPromotionDomain.getPromotionCode());
			}
			
			if ("cmc.disPm.deleteOpenPlatSku".equals(channelApiCode)) {
				//删除基本活动商品
				PmPromotion pmPromotion = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
				
				// The basic-activity delete sends bare SKU codes in activityOutSkuNoList, while
				// the promotion-type deletes below send code and station pairs.
				params.put("outActivityId", pmPromotion.getPromotionCode());
				params.put("traceId", pmPromotion.getPromotionCode());
				params.put("operator", "中台");
				List<String> activityOutSkuNoList = new ArrayList<String>();
				for (PmPromotionRangelist pmPromotionRangelist: pmPromotion.getPmPromotionRangeList()) {
					// Only rows that are both deleted (state -1) and pending sync (next-bill state
					// 1) are sent for removal. A null data state is skipped instead of throwing.
					if (null!=pmPromotionRangelist.getDataState() && -1==pmPromotionRangelist.getDataState() && 1==pmPromotionRangelist.getDataOpnextbillstate()) {
						// Only the data state is null-checked, so a row with a null next-bill
						// state still throws when compared.
						activityOutSkuNoList.add(pmPromotionRangelist.getRangeCode());
					}			
				}
				
				params.put("activityOutSkuNoList", activityOutSkuNoList);
				
			}
			
			// One payload serves the four promotion-type SKU deletes. They differ only in the
			// endpoint chosen by configuration.
			if ("cmc.disPm.deleteSeckillPromotionSku".equals(channelApiCode)
			  ||"cmc.disPm.deleteGifPromotionSku".equals(channelApiCode)
			  ||"cmc.disPm.deleteSecondFoldPromotionSku".equals(channelApiCode)
			  ||"cmc.disPm.deletePromotePromotionSku".equals(channelApiCode)) {
				//删除活动商品
				PmPromotion pmPromotion = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);

				params.put("outInfoId", pmPromotion.getPromotionCode());
				
				// Each cancelled SKU is paired with the single station resolved from app_poi_code.
				List<Map<String, Object>> lspCancelSkuList = new ArrayList<Map<String,Object>>();
				String shoppingId= getShoppingId(disChannel.getTenantCode(),disChannel.getChannelCode(),(String)param.get("app_poi_code"));
				
				for (PmPromotionRangelist pmPromotionRangelist: pmPromotion.getPmPromotionRangeList()) {
					Map<String, Object> lspCancelSkuMap = new HashMap<String,Object>();
					// The map is allocated on every iteration, but it is added to the list only
					// for rows that match.
					if (null!=pmPromotionRangelist.getDataState() && -1==pmPromotionRangelist.getDataState() && 1==pmPromotionRangelist.getDataOpnextbillstate()) {
						lspCancelSkuMap.put("outSkuId", pmPromotionRangelist.getRangeCode());
						lspCancelSkuMap.put("stationNo", shoppingId);	
						lspCancelSkuList.add(lspCancelSkuMap);
					}			
				}
				
				params.put("cancelSkus", lspCancelSkuList);
			}
			
			if ("cmc.disPm.deleteOpAcitivityXySkuNew".equals(channelApiCode)) {
				//删除商品
				PmPromotion pmPromotion = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
				// This payload carries traceId, operator and activityOutSkuNoList.
				params.put("traceId", pmPromotion.getPromotionCode());
				params.put("operator", "中台");
				
				//只取已删除且待同步的活动商品
				List<String> activityOutSkuNoList = new ArrayList<String>();
				for (PmPromotionRangelist pmPromotionRangelist: pmPromotion.getPmPromotionRangeList()) {
					// Unlike the branch above, there is no null check, so a row with a null data
					// state throws when it is unboxed.
					if (-1==pmPromotionRangelist.getDataState() && 1==pmPromotionRangelist.getDataOpnextbillstate()) {
						activityOutSkuNoList.add(pmPromotionRangelist.getRangeCode());
					}			
				}
				params.put("activityOutSkuNoList", activityOutSkuNoList);

			}	
			// Promotion-level deletes send only outInfoId. The range rows are not read.
			if ("cmc.disPm.deleteSeckillPromotion".equals(channelApiCode)
			  ||"cmc.disPm.deletePromotePromotion".equals(channelApiCode)
			  ||"cmc.disPm.deleteSecondFoldPromotionInfos".equals(channelApiCode)
			  ||"cmc.disPm.deleteGifPromotionInfos".equals(channelApiCode)) {
				//删除活动
				PmPromotion pmPromotion = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
				params.put("outInfoId", pmPromotion.getPromotionCode());
			}		

		
		// This is reached with an empty map only when no branch matched and no API parameters were
		// moved. Returning null then stops the send.
		if(MapUtil.isEmpty(params)){
			// The log records the empty payload and the method returns null, so the caller gets no
			// request map to send.
			logger.error(SYS_CODE + ".buildComOrderParam.params.null");
			return null;
		}
		
		// The whole business payload is serialized into a single jd_param_json field of the outer
		// request.
		sendParam.put("jd_param_json", JsonUtil.buildNormalBinder().toJson(params));
		// The same map that came in is returned, now holding the token, the protocol fields and
		// jd_param_json.
		return sendParam;
	}

	/**
	 * Posts the built request and applies the channel's answer to local records. Besides the
	 * "ERROR" string, the delete and cancel blocks throw ApiException on a failing code. param
	 * must hold pmPromotionDomain as JSON for every handled code. Codes not handled here only log
	 * and return null.
	 */
	@Override
	public Object sendComOrder(String channelApiCode,DisChannel disChannel,Map<String, Object> sendhttpParam,	Map<String, String> configMap,  Map<String, Object> param) {
		// The String "ERROR" is returned on failure, while success paths fall through to null.
		if (null == disChannel || null == sendhttpParam || null == configMap) {
			return "ERROR";
		}
		// The URL is plain concatenation, so a missing serviceUrl or action places the text null
		// in the URL.
		String urlSend = configMap.get("serviceUrl") + configMap.get("action");
		//日志中不输出token
		Map<String, Object> logParam = new HashMap<String, Object>(sendhttpParam);
		logParam.remove("token");
		String json = null;
		try {
			// Any exception from the post is logged below and turned into "ERROR", so callers
			// never see the transport exception.
			json = HttpUtil.sendSimplePostRequest(urlSend, sendhttpParam);
		} catch (Exception e) {
			// The error log includes configMap, so any configured key appears in the log.
			logger.error(SYS_CODE + ".sendComSaveGoodsClass.e", urlSend + ":" + logParam.toString() + ":" + configMap.toString(), e);
			return "ERROR";
		}
		// The raw response and the request copy are logged on every call, before any checks.
		logger.error(SYS_CODE + ".json============", json );
		logger.error(SYS_CODE + ".sendhttpParam============", logParam.toString() + "========" + urlSend + "============" + channelApiCode);
		if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE + ".sendComSaveGoodsClass.json", urlSend + ":" + logParam.toString() + ":" + configMap.toString());
			return "ERROR";
		}
		// The response is parsed twice. The outer envelope's data field is itself a JSON string,
		// decoded again in each branch below.
		Map<String, Object> jdOrderMap = JsonUtil.buildNormalBinder().getJsonToMap(json,String.class,Object.class);

		// An envelope that parses to nothing stops here. Every block below assumes jdOrderMap
		// holds a data string.
		if (MapUtil.isEmpty(jdOrderMap)) {
			logger.error(SYS_CODE + ".sendComOrder.jdOrderMap","=====" + json + "=" + urlSend + ":" + logParam.toString() + ":" + configMap.toString());
			return "ERROR";
		}
		
		
		if ("cmc.disPm.saveSeckillPromotionInfos".equals(channelApiCode)) {
			PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
			// A response without a data field is recorded with the outer message as an error.
			if (StringUtils.isBlank((String) jdOrderMap.get("data"))) {
				updatePromotionMemoByCode(pmPromotionDomain.getPromotionCode(),String.valueOf(jdOrderMap.get("msg")),pmPromotionDomain.getTenantCode());
				return "ERROR";
			}
			String data = (String) jdOrderMap.get("data");		
			Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class,Object.class);
			// errorCode is read from the decoded data, not from the outer envelope's code field.
			String code = String.valueOf(dataMap.get("errorCode"));
			// These endpoints report success as errorCode "0", while the open-platform activity
			// endpoints use "10000". Keep each branch's code as it is.
			if(code.equals("0")){
				//成功更新京东编码
				Map<String, Object> map = new HashMap<String, Object>();	
				// The map keys promotionCode, tenantCode and promotionOcode are the inputs
				// updatePromotionOcodeByCode takes. Every create branch below builds the same
				// three keys.
				map.put("promotionCode", pmPromotionDomain.getPromotionCode());
				map.put("tenantCode", pmPromotionDomain.getTenantCode());
				// promotionOcode is set to the local promotion code, not to an identifier returned
				// by the platform.
				map.put("promotionOcode", pmPromotionDomain.getPromotionCode());
				// On success the follow-up calls run in order: rules, then SKUs, then the status
				// update. The SKU payload needs the promotion to already exist remotely.
				updatePromotionOcodeByCode(map);
				
				//保存秒杀规则
				saveSeckillPromotionRules(param,disChannel.getMemberCode(),disChannel.getTenantCode());
				//保存秒杀商品
				saveSeckillPromotionSku(param,disChannel.getMemberCode(),disChannel.getTenantCode());				
				//更新状态
				updateSeckillPromotion(param,disChannel.getMemberCode(),disChannel.getTenantCode());
			}else{
				// The platform's errorInfos text becomes the promotion's memo. A missing value is
				// stored as the text null, by String.valueOf.
				String errorInfos =String.valueOf(dataMap.get("errorInfos"));
				updatePromotionMemoByCode(pmPromotionDomain.getPromotionCode(),errorInfos,pmPromotionDomain.getTenantCode());
			}
		} else if ("cmc.disPm.saveSeckillPromotionRules".equals(channelApiCode)) {
	
			// Rule and status responses are only logged. Nothing local changes, and null is
			// returned.
			String data = (String) jdOrderMap.get("data");	
			logger.error(SYS_CODE + ".saveSeckillPromotionRules",data);
			
		} else if ("cmc.disPm.saveSeckillPromotionSku".equals(channelApiCode)) {
			String data = (String) jdOrderMap.get("data");	
			logger.error(SYS_CODE + ".saveSeckillPromotionSku",data);
			Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class,Object.class);
			PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
			// errorSku lists the SKUs the platform rejected, inside the nested data.
			List<Map<String, Object>> errorSku = (List<Map<String, Object>>) dataMap.get("data");
			String code = String.valueOf(dataMap.get("errorCode"));
			// A failure is recorded only when errorCode is not "0" and no per-SKU errors came
			// back. A non-zero code with a rejection list falls through and is handled as a
			// partial success, with each listed SKU marked.
			if(!"0".equals(code) && !ListUtil.isNotEmpty(errorSku)){
				updatePromotionMemoByCode(pmPromotionDomain.getPromotionCode(),String.valueOf(dataMap.get("errorInfos")),pmPromotionDomain.getTenantCode());
				return "ERROR";
			}
			//更新主表
			updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(), null, null, 1, null,pmPromotionDomain.getTenantCode(),null);
			if(ListUtil.isNotEmpty(errorSku)){
				for(Map<String, Object> map : errorSku){
					Object outSkuId = map.get("outSkuId");
					Object failReason = map.get("failReason");
					//更新从表
					updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(), String.valueOf(outSkuId), null, JdConstants.DATA_STATE_2, String.valueOf(failReason),pmPromotionDomain.getTenantCode(),null);
				}
				
				// The next-bill state is DATA_STATE_3 if any SKU failed, otherwise DATA_STATE_1.
				updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(),pmPromotionDomain.getPromotionCode(),null,JdConstants.DATA_STATE_3);
				
			}else{
				updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(),pmPromotionDomain.getPromotionCode(),null,JdConstants.DATA_STATE_1);
			}
			
		} else if ("cmc.disPm.updateSeckillPromotion".equals(channelApiCode)) {
			String data = (String) jdOrderMap.get("data");	
			logger.error(SYS_CODE + ".updateSeckillPromotion",data);
			
		} else if ("cmc.disPm.saveGifPromotionInfos".equals(channelApiCode)) {
			PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);

			String data = (String) jdOrderMap.get("data");		
			Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class,Object.class);
			String code = String.valueOf(dataMap.get("errorCode"));
			// On errorCode "0", the gift SKUs are saved before the gift info update call, the same
			// order as the seckill chain.
			if(code.equals("0")){
				//保存赠品商品
				saveGifcreatePromotionGiftSku(param,disChannel.getMemberCode(),disChannel.getTenantCode());

				//更新赠品主表
				updateGifPromotionInfos(param,disChannel.getMemberCode(),disChannel.getTenantCode());
			}else{
				String errorInfos =String.valueOf(dataMap.get("errorInfos"));
				updatePromotionMemoByCode(pmPromotionDomain.getPromotionCode(),errorInfos,pmPromotionDomain.getTenantCode());
			}
			
			Map<String, Object> map = new HashMap<String, Object>();	
			map.put("promotionCode", pmPromotionDomain.getPromotionCode());
			map.put("tenantCode", pmPromotionDomain.getTenantCode());
			map.put("promotionOcode", pmPromotionDomain.getPromotionCode());
			// Unlike the seckill branch, the ocode update runs whether or not the save succeeded.
			updatePromotionOcodeByCode(map);
		} else if ("cmc.disPm.saveGifcreatePromotionGiftSku".equals(channelApiCode)) {
			String data = (String) jdOrderMap.get("data");	
			logger.error(SYS_CODE + ".saveGifcreatePromotionGiftSku",data);
			PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);

			Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class,Object.class);
			String code = String.valueOf(dataMap.get("errorCode"));
			
			// When errorCode is not "0", no local state changes.
			if("0".equals(code)){
				// The main record is marked 1 before the nested data is read. A success response
				// without a nested data object then throws NullPointerException at msgMap.get.
				updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(), null, null, 1, null,pmPromotionDomain.getTenantCode(),null);
				// The nested data here is an object holding failSkus and failGiftSkus. Only
				// failSkus are recorded.
				Map<String, Object> msgMap = (Map<String, Object>)dataMap.get("data");
				List<Map<String, Object>> failSkusList = (List<Map<String, Object>>)msgMap.get("failSkus");
				List<Map<String, Object>> failGiftSkusList = (List<Map<String, Object>>)msgMap.get("failGiftSkus");
				
				// For example, one failed SKU marks that row 2 with its reason and sets the
				// next-bill state to DATA_STATE_3. No failures gives DATA_STATE_1.
				if(ListUtil.isNotEmpty(failSkusList)){
					for(Map<String,Object> map : failSkusList){
						//更新从表
						updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(), String.valueOf(map.get("outSkuId")), null, 2, String.valueOf(map.get("failReason")),pmPromotionDomain.getTenantCode(),null);
					}				
					updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(),pmPromotionDomain.getPromotionCode(),null,JdConstants.DATA_STATE_3);
				}else{
					updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(),pmPromotionDomain.getPromotionCode(),null,JdConstants.DATA_STATE_1);
				}				
			}
		} 
		else if ("cmc.disPm.updateGifPromotionInfos".equals(channelApiCode)) {
			String data = (String) jdOrderMap.get("data");	
			logger.error(SYS_CODE + ".updateGifPromotionInfos",data);
			
		} else if ("cmc.disPm.savexyPromoteOpenActivityXy".equals(channelApiCode)) {
			//保存限时满折活动
			String data = (String) jdOrderMap.get("data");	
			Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class,Object.class);
			String code = String.valueOf(dataMap.get("errorCode"));
			PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);

			// Activity endpoints report success as errorCode "10000". The returned ids are put
			// into param so the station and SKU calls can read outActivityId.
			if(code.equals("10000")){
				
				Map<String, Object>  datasMap = (Map<String, Object>)dataMap.get("data");
				// String.valueOf turns a missing id into the text null, and that text is what is
				// stored in param.
				String activityId = String.valueOf(datasMap.get("activityId"));
				String outActivityId = String.valueOf(datasMap.get("outActivityId"));
				
				//保存京东编码
				param.put("activityId", activityId);
				// This put must come before the SKU call below, because that call's payload reads
				// outActivityId from param.
				param.put("outActivityId", outActivityId);
				
				//更新主表  京东编号
				Map<String, Object> map = new HashMap<String, Object>();	
				map.put("promotionCode", pmPromotionDomain.getPromotionCode());
				map.put("tenantCode", pmPromotionDomain.getTenantCode());
				map.put("promotionOcode", pmPromotionDomain.getPromotionCode());
				// Station, SKU and audit calls follow in that order. The audit call's payload
				// carries auditStatus "1", set in buildComOrderParam.
				updatePromotionOcodeByCode(map);
				
				//保存门店
				saveOpAcitivityXyStationNew(param,disChannel.getMemberCode(),disChannel.getTenantCode());
				//保存商品
				saveOpAcitivityXySkuNew(param,disChannel.getMemberCode(),disChannel.getTenantCode());
				//审核
				deletexyPromoteOpenActivityXy(param,disChannel.getMemberCode(),disChannel.getTenantCode());
			}else{
				String errorInfos =String.valueOf(dataMap.get("errorInfos"));
				updatePromotionMemoByCode(pmPromotionDomain.getPromotionCode(),errorInfos,pmPromotionDomain.getTenantCode());
			}
		} else if ("cmc.disPm.saveOpAcitivityXyStationNew".equals(channelApiCode)) {
			//保存门店
			String data = (String) jdOrderMap.get("data");	
			logger.error(SYS_CODE + ".saveOpAcitivityXyStationNew",data);
			
		} else if ("cmc.disPm.saveOpAcitivityXySkuNew".equals(channelApiCode)) {
			//保存活动商品
			String data = (String) jdOrderMap.get("data");	
			Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class,Object.class);
			String code = String.valueOf(dataMap.get("errorCode"));
			PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);

			// A code other than "10000" leaves local state unchanged and returns null.
			if("10000".equals(code)){
				//成功更新主表
				updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(), null, null, 1, null,pmPromotionDomain.getTenantCode(),null);
				List<Map<String, Object>> errorSku = (List<Map<String, Object>>) dataMap.get("data");
				if(ListUtil.isNotEmpty(errorSku)){
					for(Map<String, Object> map : errorSku){
						Object outSkuId = map.get("outSkuId");
						Object errorInfos = map.get("errorInfos");
						//更新从表
						updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(), String.valueOf(outSkuId), null, 2, String.valueOf(errorInfos),pmPromotionDomain.getTenantCode(),null);
					}
					
					updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(),pmPromotionDomain.getPromotionCode(),null,JdConstants.DATA_STATE_3);
					
				}else{
					updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(),pmPromotionDomain.getPromotionCode(),null,JdConstants.DATA_STATE_1);
				}

			}
			
		} else if ("cmc.disPm.deletexyPromoteOpenActivityXy".equals(channelApiCode)) {
			//审核
			String data = (String) jdOrderMap.get("data");
			// The audit response is only logged, so a rejected audit leaves no local trace beyond
			// the log.
			logger.error(SYS_CODE + ".deletexyPromoteOpenActivityXy",data);
		} else if ("cmc.disPm.saveOpenPlatActivityBasicInfo".equals(channelApiCode)) {
			//保存基本活动
 
			String data = (String) jdOrderMap.get("data");		
			Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class,Object.class);
			String code = String.valueOf(dataMap.get("errorCode"));
			PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);

			if(code.equals("10000")){
				
				Map<String, Object>  datasMap = (Map<String, Object>)dataMap.get("data");
				String activityId = String.valueOf(datasMap.get("activityId"));
				String outActivityId = String.valueOf(datasMap.get("outActivityId"));
				
				//保存京东编码
				param.put("activityId", activityId);
				param.put("outActivityId", outActivityId);
				
				//更新主表  京东编号
				Map<String, Object> map = new HashMap<String, Object>();	
				map.put("promotionCode", pmPromotionDomain.getPromotionCode());
				map.put("tenantCode", pmPromotionDomain.getTenantCode());
				map.put("promotionOcode", pmPromotionDomain.getPromotionCode());
				// After the ocode update, the station, SKU and pass-audit calls follow in that
				// order with the same param, which now holds the returned outActivityId.
				updatePromotionOcodeByCode(map);
				
				//保存负责门店
				saveOpenPlatAcitivityStation(param,disChannel.getMemberCode(),disChannel.getTenantCode());
				
				//保存商品
				saveOpenPlatAcitivitySku(param,disChannel.getMemberCode(),disChannel.getTenantCode());
				
				//更新审核
				updataPassOrCancelActivity(param,disChannel.getMemberCode(),disChannel.getTenantCode());
			}else{
				String errorInfos =String.valueOf(dataMap.get("errorInfos"));
				updatePromotionMemoByCode(pmPromotionDomain.getPromotionCode(),errorInfos,pmPromotionDomain.getTenantCode());
			}
		
		} else if ("cmc.disPm.saveSecondFoldPromotionInfos".equals(channelApiCode)) {
			//保存组合二元包
			PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
			String data = (String) jdOrderMap.get("data");		
			Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class,Object.class);
			String code = String.valueOf(dataMap.get("errorCode"));
			if(code.equals("0")){
				//保存京东编码
				Map<String, Object> map = new HashMap<String, Object>();	
				map.put("promotionCode", pmPromotionDomain.getPromotionCode());
				map.put("tenantCode", pmPromotionDomain.getTenantCode());
				map.put("promotionOcode", pmPromotionDomain.getPromotionCode());
				// Rules, SKUs and the info update follow in order. Each call gets the same param
				// and the channel's member and tenant codes.
				updatePromotionOcodeByCode(map);
				
				//保存组合二元包规则
				saveSecondFoldPromotionRules(param,disChannel.getMemberCode(),disChannel.getTenantCode());
				//保存组合二元包范围信息
				saveSecondFoldPromotionSku(param,disChannel.getMemberCode(),disChannel.getTenantCode());
				//更新组合二元包
				updateSecondFoldPromotionInfos(param,disChannel.getMemberCode(),disChannel.getTenantCode());
			}else{
				String errorInfos =String.valueOf(dataMap.get("errorInfos"));
				updatePromotionMemoByCode(pmPromotionDomain.getPromotionCode(),errorInfos,pmPromotionDomain.getTenantCode());
			}
		} else if ("cmc.disPm.saveOpenPlatAcitivitySku".equals(channelApiCode)) {
			//全量更新或者新增商家商品  和套装商品
			String data = (String) jdOrderMap.get("data");	
			Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class,Object.class);
			String code = String.valueOf(dataMap.get("errorCode"));
			PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
			// The open-platform SKU save reports success as "10000", and its rejected SKUs carry
			// errorInfos.
			if("10000".equals(code)){
				updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(), null, null, 1, null,pmPromotionDomain.getTenantCode(),null);
				List<Map<String, Object>> errorSku = (List<Map<String, Object>>) dataMap.get("data");
				if(ListUtil.isNotEmpty(errorSku)){
					for(Map<String, Object> map : errorSku){
						Object outSkuId = map.get("outSkuId");
						Object errorInfos = map.get("errorInfos");
						//更新从表
						updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(), String.valueOf(outSkuId), null, 2, String.valueOf(errorInfos),pmPromotionDomain.getTenantCode(),null);
					}
					
					updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(),pmPromotionDomain.getPromotionCode(),null,JdConstants.DATA_STATE_3);
					
				}else{
					updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(),pmPromotionDomain.getPromotionCode(),null,JdConstants.DATA_STATE_1);
				}

			}	

		}  else if ("cmc.disPm.saveSecondFoldPromotionSku".equals(channelApiCode) || "cmc.disPm.savePromotePromotionSku".equals(channelApiCode)) {
			//保存组合二元包商品 或者  限满减促销活动商品
			String data = (String) jdOrderMap.get("data");	
			Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class,Object.class);
			String code = String.valueOf(dataMap.get("errorCode"));
			PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
			// These two SKU saves report success as "0", and their rejected SKUs carry failReason.
			if("0".equals(code)){
				updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(), null, null, 1, null,pmPromotionDomain.getTenantCode(),null);
				List<Map<String, Object>> errorSku = (List<Map<String, Object>>) dataMap.get("data");
				if(ListUtil.isNotEmpty(errorSku)){
					for(Map<String, Object> map : errorSku){
						//更新从表
						updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(), String.valueOf(map.get("outSkuId")), null, 2, String.valueOf(map.get("failReason")),pmPromotionDomain.getTenantCode(),null);
					}
					
					updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(),pmPromotionDomain.getPromotionCode(),null,JdConstants.DATA_STATE_3);
					
				}else{
					updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(),pmPromotionDomain.getPromotionCode(),null,JdConstants.DATA_STATE_1);
				}
			}
			
		} else if ("cmc.disPm.savePromotePromotionInfos".equals(channelApiCode)) {
			//保存限满减活动
			PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
			String data = (String) jdOrderMap.get("data");		
			Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class,Object.class);
			String code = String.valueOf(dataMap.get("errorCode"));
			if(code.equals("0")){
				//保存京东编码
				Map<String, Object> map = new HashMap<String, Object>();	
				map.put("promotionCode", pmPromotionDomain.getPromotionCode());
				map.put("tenantCode", pmPromotionDomain.getTenantCode());
				map.put("promotionOcode", pmPromotionDomain.getPromotionCode());
				updatePromotionOcodeByCode(map);
				
				//保存限满减规则
				savePromotePromotionRules(param,disChannel.getMemberCode(),disChannel.getTenantCode());
				//保存限满减范围信息
				savePromotePromotionSku(param,disChannel.getMemberCode(),disChannel.getTenantCode());
				// updatePromotePromotion runs last, after the rules and SKUs have been sent.
				updatePromotePromotion(param,disChannel.getMemberCode(),disChannel.getTenantCode());
			}else{
				String errorInfos =String.valueOf(dataMap.get("errorInfos"));
				updatePromotionMemoByCode(pmPromotionDomain.getPromotionCode(),errorInfos,pmPromotionDomain.getTenantCode());
			}	
		} else if ("cmc.disPm.deleteOpAcitivityXySkuNew".equals(channelApiCode) || "cmc.disPm.deleteOpenPlatSku".equals(channelApiCode)) {
			//删除活动商品
			String data = (String) jdOrderMap.get("data");	
			Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class,Object.class);
			String code = String.valueOf(dataMap.get("errorCode"));
			// A failure throws ApiException, so no local rows are changed. On success, only rows
			// deleted and pending sync are marked -1.
			if(!"10000".equals(code)) {
				logger.error(SYS_CODE + ".sendComOrder" + channelApiCode, JsonUtil.buildNonDefaultBinder().toJson(dataMap));
				// The exception message is the nested error field, which becomes the text null
				// when absent. Local rows stay untouched because the throw comes before the loop.
				throw new ApiException(SYS_CODE + ".sendComOrder." + channelApiCode, String.valueOf(dataMap.get("error")));
			}	
			// The promotion is parsed only after the code check, so a failing response never reads
			// param's promotion.
			PmPromotion pmPromotion = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
			for (PmPromotionRangelist pmPromotionRangelist: pmPromotion.getPmPromotionRangeList()) {
				// The comparisons unbox directly, so a null next-bill state or data state throws.
				if (pmPromotionRangelist.getDataOpnextbillstate()==1 && pmPromotionRangelist.getDataState()==-1) {
					updatePrDataStateByCode(pmPromotion.getPromotionCode(),pmPromotionRangelist.getRangeCode(),null,-1,null,pmPromotion.getTenantCode(),null);
				}
			}
			
		} else if ("cmc.disPm.deleteSeckillPromotion".equals(channelApiCode)
				|| "cmc.disPm.deletePromotePromotion".equals(channelApiCode)
				|| "cmc.disPm.deleteSecondFoldPromotionInfos".equals(channelApiCode)
				|| "cmc.disPm.deleteGifPromotionInfos".equals(channelApiCode)) {
			//删除活动
			String data = (String) jdOrderMap.get("data");	
			Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class,Object.class);
			String code = String.valueOf(dataMap.get("errorCode"));
			// Promotion-level deletes succeed on "0", while the open-platform deletes in this
			// method succeed on "10000".
			if(!"0".equals(code)) {
				logger.error(SYS_CODE + ".sendComOrder" + channelApiCode, JsonUtil.buildNonDefaultBinder().toJson(dataMap));
				throw new ApiException(SYS_CODE + ".sendComOrder." + channelApiCode, String.valueOf(dataMap.get("error")));
			}
			PmPromotion pmPromotion = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
			// The deleted promotion's next-bill state is set to -1, with the platform's errorInfos
			// stored as its memo.
			updatePromotionDataOpnextbillstate(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(), String.valueOf(dataMap.get("errorInfos")),-1);
			
		} else if ("cmc.disPm.deleteSeckillPromotionSku".equals(channelApiCode)
				||"cmc.disPm.deletePromotePromotionSku".equals(channelApiCode)
				||"cmc.disPm.deleteSecondFoldPromotionSku".equals(channelApiCode)
				||"cmc.disPm.deleteGifPromotionSku".equals(channelApiCode)
				) {
			//删除活动商品	
			String data = (String) jdOrderMap.get("data");	
			Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class,Object.class);
			String code = String.valueOf(dataMap.get("errorCode"));
			if(!"0".equals(code)) {
				logger.error(SYS_CODE + ".sendComOrder" + channelApiCode, JsonUtil.buildNonDefaultBinder().toJson(dataMap));
				throw new ApiException(SYS_CODE + ".sendComOrder." + channelApiCode, String.valueOf(dataMap.get("error")));
			}
			PmPromotion pmPromotion = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
			for (PmPromotionRangelist pmPromotionRangelist: pmPromotion.getPmPromotionRangeList()) {
				// Same marking as the open-platform delete. Rows that are pending sync and deleted
				// are written back as -1, and a null in either state throws.
				if (pmPromotionRangelist.getDataOpnextbillstate()==1 && pmPromotionRangelist.getDataState()==-1) {
					updatePrDataStateByCode(pmPromotion.getPromotionCode(),pmPromotionRangelist.getRangeCode(),null,-1,null,pmPromotion.getTenantCode(),null);
				}
			}
			
		}  else if ("cmc.disPm.cancelxyPromoteOpenActivityXy".equals(channelApiCode) || "cmc.disPm.deletePassOrCancelActivity".equals(channelApiCode)) {
			//取消审核活动
			String data = (String) jdOrderMap.get("data");	
			Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class,Object.class);
			String code = String.valueOf(dataMap.get("errorCode"));
			// Cancelling an open-platform or timed full-discount activity succeeds on "10000". On
			// success, the next-bill state is set to -1 with the errorInfos text as memo.
			if(!"10000".equals(code)) {
				logger.error(SYS_CODE + ".sendComOrder" + channelApiCode, JsonUtil.buildNonDefaultBinder().toJson(dataMap));
				throw new ApiException(SYS_CODE + ".sendComOrder." + channelApiCode, String.valueOf(dataMap.get("error")));
			}
			PmPromotion pmPromotion = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
			updatePromotionDataOpnextbillstate(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(), String.valueOf(dataMap.get("errorInfos")),-1);
			
		}
		
        // Unknown channelApiCode values also end here, after only the generic logging.
        return null;
		
	}

	/**
	 * Builds no order parameters for this channel. Promotion requests here are built by
	 * buildComOrderParam.
	 */
	@Override
	public Map<String, Object> buildOrderParam(Map<String, Object> param) {

		return null;
	}

	/**
	 * The reply is resultReturn's JSON with code "0", msg SUCCESS and the fixed message text as
	 * data.
	 */
	@Override
	public String saveOrderParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendhttpParam, Map<String, String> configMap,
			Map<String, Object> param) {
		// Always reports success without persisting anything.
		return resultReturn("0", "SUCCESS", "操作成功");
	}

	@Override
	protected String getChannelCode() {
		return JdConstants.channelCode;
	}
	
	/**
	 * Builds a JSON object with three string fields, for example ("0","SUCCESS","x") gives
	 * {"code":"0","msg":"SUCCESS","data":"x"}.
	 */
	private String resultReturn(String code,String msg,String data){
		// Values are concatenated without escaping, so a quote in msg or data produces invalid
		// JSON.
		String result = "{\"code\":\"" + code + "\"" + ",\"msg\":" + "\"" + msg + "\"" + ",\"data\":\"" + data + "\"}";
		return result;
	}
	/**
	 * Compares promotion price × 1.25 with the SKU's sale price. Only when the product is strictly
	 * greater does it ask disGoodsService to set the sale price to that product. Equal values
	 * leave the price alone: a promotion price of 8.00 against a sale price of 10.00 gives
	 * compareTo 0 and no update. A null sale price throws at compareTo.
	 */
	private void checkSkuPrice(RsSku rsSku,BigDecimal skuPrice) {
        // With no local SKU record the price check is skipped, and the item is still added to the
        // payload with its promotion price.
        if (null == rsSku) {
            logger.error(SYS_CODE + "checkSkuPrice.rsSku.null");
            return;
        }
        // Threshold is promotion price × 1.25, e.g. a promotion price of 8.00 gives 10.00. The
        // BigDecimal is built from the double 1.25, which is exact in binary, so the product has
        // no rounding noise.
        BigDecimal multiply =skuPrice.multiply(new BigDecimal(1.25) );
        BigDecimal pricesetNprice =rsSku.getPricesetNprice();
        // compareTo ignores scale, so 10.000 and 10.00 compare as equal and trigger no update.
        int compareResult =multiply.compareTo(pricesetNprice);
      	//促销价的1.25倍高于SKU售价时调高售价
      	if(1==compareResult) {
      		logger.error(SYS_CODE + "checkSkuPrice.rsSku.null");
      		//更新
      		Map<String, Object> map =new HashMap<>();
      		// The raised sale price is exactly promotion price × 1.25, so the promotion price ends
      		// up at 80% of the new sale price.
      		map.put("pricesetNprice", multiply.doubleValue());
      		// The update is keyed by SKU number. The new price is passed as a double, not a
      		// BigDecimal.
      		map.put("skuNo", rsSku.getSkuNo());
      		// The raise is scoped by the SKU's own member and tenant codes, not by the channel's.
      		disGoodsService.updateSendSkuPrice(map,rsSku.getMemberCcode(),rsSku.getTenantCode());
      	}
        
	}

	  /**
	   * This only parses a sample failure response in the seckill SKU shape. It reads errorInfos
	   * per item, though the real handler reads failReason.
	   */
	  public static void main(String[] args) {
		
		  
		    // Sample envelope whose data field holds an escaped JSON string, in the shape
		    // sendComOrder decodes in two steps.
		    String json ="{\n"
		    		+ "	\"code\": \"0\",\n"
		    		+ "	\"msg\": \"操作成功, UUID[6869886a3da645fa8261004e29c558d5]\",\n"
		    		+ "	\"data\": \"{\\\"errorInfos\\\":\\\"商品上传失败\\\",\\\"data\\\":[{\\\"limitSkuCount\\\":null,\\\"skuName\\\":null,\\\"grabDate\\\":null,\\\"outStationNo\\\":null,\\\"stationNo\\\":11828768,\\\"promotionPrice\\\":null,\\\"failReason\\\":\\\"到家价必须大于促销价\\\",\\\"timeIdType\\\":null,\\\"outSkuId\\\":\\\"20200204001\\\",\\\"giftRuleCount\\\":null,\\\"skuId\\\":2030612868},{\\\"limitSkuCount\\\":null,\\\"skuName\\\":null,\\\"grabDate\\\":null,\\\"outStationNo\\\":null,\\\"stationNo\\\":11828768,\\\"promotionPrice\\\":1000,\\\"failReason\\\":\\\"获取不到商品信息!\\\",\\\"timeIdType\\\":null,\\\"outSkuId\\\":\\\"121602\\\",\\\"giftRuleCount\\\":null,\\\"skuId\\\":null}],\\\"success\\\":false,\\\"errorCode\\\":\\\"000016\\\"}\",\n"
		    		+ "	\"success\": true\n"
		    		+ "}";
 		  
			Map<String, Object> jdOrderMap = JsonUtil.buildNormalBinder().getJsonToMap(json,String.class,Object.class);


			String data = (String) jdOrderMap.get("data");		
			// Same two-step parse as sendComOrder: first the envelope, then the data string into
			// dataMap.
			Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class,Object.class);
			String code = String.valueOf(dataMap.get("errorCode"));
			// The nested data here is a list of per-SKU results, as in the seckill SKU handler.
			// Values are read but not written anywhere.
			List<Map<String, Object>> errorSku = (List<Map<String, Object>>) dataMap.get("data");
			if(ListUtil.isNotEmpty(errorSku)){
				for(Map<String, Object> map : errorSku){
					Object outSkuId = map.get("outSkuId");
					Object errorInfos =map.get("errorInfos");
				}
				
			}
			
	}


}
