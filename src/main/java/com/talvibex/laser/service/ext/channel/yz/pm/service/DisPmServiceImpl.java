/*
 * Builds outgoing promotion requests for one sales channel and writes the channel's replies back
 * into local promotion records. The caller first runs buildComOrderParam, which fills the
 * caller-supplied sendParam map for one channelApiCode. That map always gets app_id and timestamp,
 * and usually gets the store's shopping id plus JSON-encoded activity, item and price fields taken
 * from a promotion JSON string kept in param under "pmPromotionDomain". The caller then runs
 * sendComOrder, which flattens that map to strings, sends it by GET or POST to the configured
 * service URL, and parses the JSON reply. Branching on the same channelApiCode, it updates item
 * states, memo, external activity code and main-order state through inherited helpers.
 */
package com.talvibex.laser.service.ext.channel.yz.pm.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountDomain;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.ext.channel.discom.service.DisPmBaseService;
import com.talvibex.laser.service.ext.channel.yz.YzConstants;
import com.talvibex.laser.service.tool.util.WebUtils;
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
 * Channel-specific subclass of DisPmBaseService. Every lookup and update it calls (getRsSkuByno,
 * updatePrDataStateByCode, updatePromotionDataOpnextbillstate and so on) is inherited from that
 * base, and this class holds no state beyond the log prefix.
 */
public class DisPmServiceImpl extends DisPmBaseService {

    /**
     * Prefix joined to a suffix for every logger key and ApiException code raised here, so log
     * lines from this class can be grouped by it.
     */
    private String SYS_CODE = "yz.DisPmServiceImpl";
    //组装接口请求参数
    public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel,
            Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param){
            // The builder returns null rather than a map when its required inputs are missing;
            // callers must treat null as "nothing to send".
            if(MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel){
                return null;
            }
            // param is required as well, because every branch below reads the promotion JSON and
            // the store code from it.
            if(MapUtil.isEmpty(param)){
                return null;
            }
            // These two common fields go in before any early return, so even the minimal map
            // returned below carries them.
            sendParam.put("app_id", configMap.get("app_id"));
            // Epoch seconds rather than milliseconds, by integer division: 1,234,567 ms becomes
            // 1,234.
            sendParam.put("timestamp", new Date().getTime()/1000);

            //首先根据参数映射属性
            List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");
            // With no parameter-mapping list the method stops here. The result then holds only
            // app_id and timestamp: no store id and none of the per-API activity fields.
            if(ListUtil.isEmpty(apiparamList)){
                return sendParam;
            }


            for (DisChannelApiparam disChannelApiparam : apiparamList) {
                sendParam.put(disChannelApiparam.getChannelApiparamKey(), sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
            }
            // Resolves the channel-side store id from tenant, channel and the local store code. A
            // blank result is only logged, so the branches below still send whatever value was
            // returned as app_poi_code.
            String shoppingId = getShoppingId(disChannel.getTenantCode(), disChannel.getChannelCode(),(String)param.get("app_poi_code"));
            if (StringUtils.isBlank(shoppingId)) {
            	logger.error(SYS_CODE+".buildComOrderParam.shoppingId.null", "app_poi_code======"+param.get("app_poi_code"));
            }
            // Reloads the promotion by its code and tenant and writes the fresh JSON back into
            // param. This mutates the caller's map, so a later sendComOrder given the same param
            // parses the refreshed promotion, not the one first supplied.
            if(null != param.get("pmPromotionDomain")){
            	PmPromotionDomain oldPmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
                param.put("pmPromotionDomain", JsonUtil.buildNonDefaultBinder().toJson(getPromotionByCode(oldPmPromotionDomain.getPromotionCode(), oldPmPromotionDomain.getTenantCode())));
            }
            // Creates a full-store or single-item activity. Only this branch parses into
            // PmPromotionDomain, whose discount and range lists hold the domain types used below.
            if("cmc.disPm.saveOpenPlatActivityBasicInfo".equals(channelApiCode)){
            	sendParam.put("app_poi_code", shoppingId);
            	PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
            	
            	//封装act_info
            	Map<String,Object> act_infoMap = new HashMap<String,Object>();
            	
            	//活动名称
            	act_infoMap.put("act_name", pmPromotionDomain.getPromotionName());
            	//开始时间
            	act_infoMap.put("start_time", pmPromotionDomain.getPromotionBegintime().getTime()/1000);
            	//结束时间
            	act_infoMap.put("end_time", pmPromotionDomain.getPromotionEndtime().getTime()/1000);
            	// rangeType 0 gives act_type "0" (whole-store activity). Any other value gives "1"
            	// (single-item activity), which also triggers the app_foods list further down.
            	if( pmPromotionDomain.getRangeType() ==0) {
                    //0:全品活动 1:单品活动
            		act_infoMap.put("act_type", "0");
            	}else {
            		act_infoMap.put("act_type", "1");
            	}

            	// act_info is stored as an already-serialised JSON string, not a nested map.
            	// sendComOrder turns every value into text with String.valueOf, so nested objects
            	// must be JSON by this point.
            	sendParam.put("act_info", JsonUtil.buildNonDefaultBinder().toJson(act_infoMap));
            	// One entry per discount row, in list order. An empty discount list yields "[]".
            	List<Map<String,Object>> act_detailsList = new ArrayList<Map<String,Object>>();
            	//封装折扣信息
            	for(PmPromotionDiscountDomain pmPromotionDiscountDomain:pmPromotionDomain.getPmPromotionDiscountList()){
            		// act_price comes from discAmount and origin_price from discStart. For a row
            		// with discAmount 8 and discStart 10, this gives
            		// {"act_price":8,"origin_price":10}.
            		Map<String,Object> act_detailsMap = new HashMap<String,Object>();
            		//活动价格/活动折扣
            		act_detailsMap.put("act_price", pmPromotionDiscountDomain.getDiscAmount());
            		//原价
            		act_detailsMap.put("origin_price", pmPromotionDiscountDomain.getDiscStart());
            		act_detailsList.add(act_detailsMap);
            	}
            	sendParam.put("act_details", JsonUtil.buildNonDefaultBinder().toJson(act_detailsList));
            	//如果是单品活动，必须要有app_foods
            	if(pmPromotionDomain.getRangeType() !=0) {
            		// Single-item activities need the store's channel record, found by store code
            		// and tenant. Without it the whole build returns null and no request is made.
            		DisChannel app_poi_code = getChannelCodeBymemberCcode((String) param.get("app_poi_code"), disChannel.getTenantCode());
            		if(null == app_poi_code){
            			logger.error(SYS_CODE+"buildComOrderParam.app_poi_code.null", (String) param.get("app_poi_code")+"========="+disChannel.getTenantCode());
            			return null;
            		}
            		List<Map<String,Object>> app_foodsList = new ArrayList<Map<String,Object>>();
            		// Each range entry becomes one app_foods item. The SKU is looked up by range
            		// code, tenant, channel and store.
            		for(PmPromotionRangelistDomain pmPromotionRangelistDomain:pmPromotionDomain.getPmPromotionRangeList()) {

            			RsSku rsSkuByno = getRsSkuByno(pmPromotionRangelistDomain.getRangeCode(),pmPromotionRangelistDomain.getTenantCode(),disChannel.getChannelCode(),(String) param.get("app_poi_code"));
            			Map<String,Object> app_foodsMap = new HashMap<String,Object>();
            			// When no SKU is found, the range code itself is recorded as the goods
            			// code and sent as app_food_code. The item is still included and the miss
            			// is only logged.
            			if(null== rsSkuByno){
            				// 分销同步 更新活动商品编码
                			updatePrGoodsCodeByCode(pmPromotionDomain.getTenantCode(), pmPromotionRangelistDomain.getPromotionCode(), pmPromotionRangelistDomain.getRangeCode(), pmPromotionRangelistDomain.getRangeCode());
                			
                			app_foodsMap.put("app_food_code", pmPromotionRangelistDomain.getRangeCode());
            				app_foodsMap.put("day_limit", -1);
                			app_foodsList.add(app_foodsMap);
                			logger.error(SYS_CODE+"buildComOrderParam.rsSkuByno.null", 
                					pmPromotionRangelistDomain.getRangeCode() + "=====" + pmPromotionRangelistDomain.getTenantCode() + "=====" + disChannel.getChannelCode() + "======" + (String) param.get("app_poi_code"));
            			}else{
            				// 分销同步 更新活动商品编码
            				updatePrGoodsCodeByCode(pmPromotionDomain.getTenantCode(), pmPromotionRangelistDomain.getPromotionCode(), pmPromotionRangelistDomain.getRangeCode(), rsSkuByno.getGoodsCode());
            				
            				// With a SKU, its goods code is both recorded locally and sent.
            				// day_limit -1 is used on every item in this file.
            				app_foodsMap.put("app_food_code", rsSkuByno.getGoodsCode());
            				app_foodsMap.put("day_limit", -1);
                			app_foodsList.add(app_foodsMap);
            			}
            			
            		}
            		// app_foods is written only for single-item activities. Full-store requests
            		// never carry the key.
            		sendParam.put("app_foods", JsonUtil.buildNonDefaultBinder().toJson(app_foodsList));
            	}
            }else if("cmc.disPm.saveSeckillPromotionInfos".equals(channelApiCode)|| "cmc.disPm.saveSeckillPromotionSku".equals(channelApiCode)){//秒杀
        		// Seckill create and seckill add-items share this branch. Both always send
        		// act_type 1001 and parse the promotion as the PmPromotion model.
        		sendParam.put("app_poi_code", shoppingId);
        		sendParam.put("act_type", 1001);
            	PmPromotion pmPromotionDomain= JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
            	Map<String, Object> actMap = new HashMap<String, Object>();
            	List<Map<String, Object>> actList = new ArrayList<Map<String, Object>>();
            	for(PmPromotionRangelist pmPromotionRangelistDomain:pmPromotionDomain.getPmPromotionRangeList()){
            		// Only the add-items variant filters items: it skips entries whose
            		// dataOpnextbillstate is 1 or whose dataState is -1. The create variant sends
            		// every range entry.
            		if("cmc.disPm.saveSeckillPromotionSku".equals(channelApiCode) && (1==pmPromotionRangelistDomain.getDataOpnextbillstate())){//[新建步骤校验}]
            			continue;
            		}
            		if("cmc.disPm.saveSeckillPromotionSku".equals(channelApiCode) && (-1 == pmPromotionRangelistDomain.getDataState())){//[新建步骤校验}]
            			continue;
            		}
            		Map<String, Object> app_foodsMap = new HashMap<String, Object>();
            		 // The SKU lookup key is the same as in the activity branch: range code,
            		 // tenant, channel and local store code.
            		 RsSku rsSkuByno = getRsSkuByno(pmPromotionRangelistDomain.getRangeCode(), pmPromotionRangelistDomain.getTenantCode(), disChannel.getChannelCode(), (String)param.get("app_poi_code"));
            		 // A missing SKU falls back to the range code as app_food_code. The continue
            		 // at the end of this block keeps the found-SKU code below from running for
            		 // the same item.
            		 if(null== rsSkuByno){
            			// 分销同步 更新活动商品编码
            			updatePrGoodsCodeByCode(pmPromotionDomain.getTenantCode(), pmPromotionRangelistDomain.getPromotionCode(), pmPromotionRangelistDomain.getRangeCode(), pmPromotionRangelistDomain.getRangeCode());
            			logger.error(SYS_CODE+"buildComOrderParam.rsSkuByno.null", 
            					pmPromotionRangelistDomain.getRangeCode() + "=====" + pmPromotionRangelistDomain.getTenantCode() + "=====" + disChannel.getChannelCode() + "======" + (String) param.get("app_poi_code"));
            			app_foodsMap.put("app_food_code", pmPromotionRangelistDomain.getRangeCode());
            			app_foodsMap.put("user_type", 0);
            			app_foodsMap.put("start_time", pmPromotionDomain.getPromotionBegintime().getTime()/1000);
            			app_foodsMap.put("end_time", pmPromotionDomain.getPromotionEndtime().getTime()/1000);
						app_foodsMap.put("order_limit", -1);
						app_foodsMap.put("day_limit", -1);
						app_foodsMap.put("setting_type", 1);
						// The price is discountAmount1 rounded half-up to two places. For example
						// 9.995 becomes 10.00 and 9.994 becomes 9.99. Limits are -1, and user_type
						// 0 and setting_type 1 are the same fixed values on both paths.
						app_foodsMap.put("act_price", pmPromotionRangelistDomain.getDiscountAmount1().setScale(2, BigDecimal.ROUND_HALF_UP));
                		actList.add(app_foodsMap);
                		continue;
            		 }
            		// 分销同步 更新活动商品编码
     				updatePrGoodsCodeByCode(pmPromotionDomain.getTenantCode(), pmPromotionRangelistDomain.getPromotionCode(), pmPromotionRangelistDomain.getRangeCode(), rsSkuByno.getGoodsCode());
     				
            		app_foodsMap.put("app_food_code", rsSkuByno.getGoodsCode());
            		app_foodsMap.put("user_type", 0);
            		app_foodsMap.put("start_time", pmPromotionDomain.getPromotionBegintime().getTime()/1000);
                	app_foodsMap.put("end_time", pmPromotionDomain.getPromotionEndtime().getTime()/1000);
					app_foodsMap.put("order_limit", -1);
					app_foodsMap.put("day_limit", -1);
					app_foodsMap.put("setting_type", 1);
					app_foodsMap.put("act_price", pmPromotionRangelistDomain.getDiscountAmount1().setScale(2, BigDecimal.ROUND_HALF_UP));
            		actList.add(app_foodsMap);
            	}
            	// act_data is a JSON array string, with one object per sent item carrying its own
            	// time window.
            	sendParam.put("act_data", JsonUtil.buildNonDefaultBinder().toJson(actList));
            	
            }else if("cmc.disPm.saveGifPromotionInfos".equals(channelApiCode) || "cmc.disPm.saveGifcreatePromotionGiftSku".equals(channelApiCode)){//赠品
            	// Gift create and gift add-items share this branch. Quantities and the
            	// free-or-charged choice come from the promotion's conditions.
            	sendParam.put("app_poi_code", shoppingId);
            	PmPromotion pmPromotionDomain= JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
            	List<PmPromotionCondition> pmPromotionConditionList = pmPromotionDomain.getPmPromotionConditionList();
            	// Only the first condition is read. condAmount is the purchase quantity,
            	// condAdditional the gift quantity, and condConstraint selects free (0) or charged
            	// gifts. An empty condition list throws IndexOutOfBoundsException here.
            	PmPromotionCondition pmPromotionConditionDomain = pmPromotionConditionList.get(0);
            	BigDecimal condAmount =pmPromotionConditionDomain.getCondAmount();//购买数量
            	Integer condAdditional = pmPromotionConditionDomain.getCondAdditional();//赠送数量
                Integer condConstraint = pmPromotionConditionDomain.getCondConstraint();//赠品类型 0=无偿，其他=收费
                List<PmPromotionRangelist> pmPromotionRangeList = pmPromotionDomain.getPmPromotionRangeList();
            	List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
            	for(PmPromotionRangelist pmPromotionRangelistDomain:pmPromotionRangeList ){ 
            		// The same add-items-only filter as the seckill branch: already processed
            		// entries and entries with dataState -1 are not sent again.
            		if("cmc.disPm.saveGifcreatePromotionGiftSku".equals(channelApiCode) && (1==pmPromotionRangelistDomain.getDataOpnextbillstate())){//[新建步骤校验}]
            			continue;
            		}
            		if("cmc.disPm.saveGifcreatePromotionGiftSku".equals(channelApiCode) && (-1 == pmPromotionRangelistDomain.getDataState())){//[新建步骤校验}]
            			continue;
            		}
            		Map<String, Object> actMap = new HashMap<String, Object>();
            		actMap.put("start_time", pmPromotionDomain.getPromotionBegintime().getTime()/1000);
            		actMap.put("end_time", pmPromotionDomain.getPromotionEndtime().getTime()/1000);
            		RsSku rsSkuByno = getRsSkuByno(pmPromotionRangelistDomain.getRangeCode(), pmPromotionRangelistDomain.getTenantCode(), disChannel.getChannelCode(), (String)param.get("app_poi_code"));
            		// Unlike the seckill, second-fold and xy branches, a missing SKU here marks
            		// the range entry as failed (state 2) and aborts the whole build with null.
            		// Earlier entries' goods-code updates have already been written by then.
            		if(null==rsSkuByno ){ 
            			//[分销明细] 更新商品为失败
            			updatePrDataStateByCode(pmPromotionRangelistDomain.getPromotionCode(), pmPromotionRangelistDomain.getRangeCode(), null, 2, "中台查询不到商品", pmPromotionRangelistDomain.getTenantCode(), null);
            			logger.error(SYS_CODE+"buildComOrderParam.rsSkuByno.null", 
            					pmPromotionRangelistDomain.getRangeCode() + "=====" + pmPromotionRangelistDomain.getTenantCode() + "=====" + disChannel.getChannelCode() + "======" + (String) param.get("app_poi_code"));	
            			return null;
            		}
            		// 分销同步 更新活动商品编码
    				updatePrGoodsCodeByCode(pmPromotionDomain.getTenantCode(), pmPromotionRangelistDomain.getPromotionCode(), pmPromotionRangelistDomain.getRangeCode(), rsSkuByno.getGoodsCode());
    				
            		actMap.put("app_food_code", rsSkuByno.getGoodsCode());
            		// Free gifts send gifts_type 1 and take gifts_charge from the range entry's
            		// own discountAmount1.
            		if (condConstraint.intValue() == 0) { //无偿赠送
            			actMap.put("gifts_type", 1);//1:无偿赠品，2:收费赠品
            			actMap.put("gifts_charge", pmPromotionRangelistDomain.getDiscountAmount1().setScale(2, BigDecimal.ROUND_HALF_UP));//赠品金额
            		}else{
            			// Charged gifts take the gift item from the first discount's first
            			// discount-list entry. Every range entry is therefore paired with that
            			// same gift product.
            			List<PmPromotionDiscount> pmPromotionDiscountList = pmPromotionDomain.getPmPromotionDiscountList();
            			PmPromotionDiscount pmPromotionDiscountDomain = pmPromotionDiscountList.get(0);
            			PmPromotionDiscountlist pmPromotionDiscountlistDomain = pmPromotionDiscountDomain.getPmPromotionDiscountlistList().get(0);
            			 actMap.put("gifts_type", 2); //收费赠品
            			 // The gift product is resolved like the main item. If it is missing, the
            			 // main range entry is marked failed and the build returns null.
            			 RsSku rsSkuBynos = getRsSkuByno(pmPromotionDiscountlistDomain.getDiscountCode(), pmPromotionRangelistDomain.getTenantCode(), disChannel.getChannelCode(), (String)param.get("app_poi_code"));
            			 if(null==rsSkuBynos){
                 			//更新商品为失败
                 			updatePrDataStateByCode(pmPromotionRangelistDomain.getPromotionCode(), pmPromotionRangelistDomain.getRangeCode(), null, 2, "中台查询不到赠品", pmPromotionRangelistDomain.getTenantCode(), null);
                 			logger.error(SYS_CODE+"buildComOrderParam.rsSkuByno.null", 
                 					pmPromotionDiscountlistDomain.getDiscountCode() + "=====" + pmPromotionRangelistDomain.getTenantCode() + "=====" + disChannel.getChannelCode() + "======" + (String) param.get("app_poi_code"));
                 			return null;
                 		 }
            			 actMap.put("gifts_app_food_code", rsSkuBynos.getGoodsCode());//赠品商品编码
                		 actMap.put("gifts_charge", pmPromotionDiscountlistDomain.getDiscountAmount1().setScale(2, BigDecimal.ROUND_HALF_UP));//赠品金额
            		}
            		// buy_num is sent as a two-place decimal (3 becomes 3.00), while gifts_num is
            		// sent as the raw integer from the condition.
            		actMap.put("buy_num", condAmount.setScale(2, BigDecimal.ROUND_HALF_UP)); //购买数量
            		actMap.put("gifts_num", condAdditional);//赠品数量，赠送数量
            		actMap.put("gifts_day_limit", -1); //每日商品售卖数量， -1表示不限制
            		mapList.add(actMap);
            	}
            	// One act_data object per range entry that was not skipped, each repeating the
            	// promotion's time window.
            	sendParam.put("act_data", JsonUtil.buildNonDefaultBinder().toJson(mapList));
            }else if("cmc.disPm.saveSecondFoldPromotionInfos".equals(channelApiCode) || "cmc.disPm.saveSecondFoldPromotionSku".equals(channelApiCode) ){//第二份优惠
            	// Second-portion-discount create and add-items share this branch. Unlike the
            	// seckill and gift branches, the whole act object is serialised at once, with
            	// nested lists left as lists.
            	sendParam.put("app_poi_code", shoppingId);
            	PmPromotion pmPromotionDomain= JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
            	PmPromotionCondition pmPromotionConditionDomain = pmPromotionDomain.getPmPromotionConditionList().get(0);
            	Map<String, Object> actMap = new HashMap<String, Object>();
            	// Only the add-items variant sends act_id, taken from the locally stored external
            	// activity code, so the channel attaches items to an existing activity.
            	if("cmc.disPm.saveSecondFoldPromotionSku".equals(channelApiCode) ){//异步创建促销(第二份半价)
            		actMap.put("act_id", pmPromotionDomain.getPromotionOcode());
            	}
            	actMap.put("act_name", pmPromotionDomain.getPromotionName());
            	actMap.put("start_time", pmPromotionDomain.getPromotionBegintime().getTime()/1000);
            	actMap.put("end_time", pmPromotionDomain.getPromotionEndtime().getTime()/1000);
            	// The activity-level setting type follows the first condition only: constraint 0
            	// gives 0 (discount), anything else gives 1 (fixed price).
            	if (pmPromotionConditionDomain.getCondConstraint() == 0) { //“折扣”促销
            		actMap.put("act_setting_type", 0);
            	}else{
            		actMap.put("act_setting_type", 1);//“固定金额”促销
            	}
            	//折扣
            	List<Map<String, Object>> detailsList = new ArrayList<Map<String, Object>>();
            	// Each condition becomes one tier. index is condAmount, and condResultAmount goes
            	// under "discount" or "price" depending on that condition's own constraint. For
            	// condAmount 2, constraint 0 and result 5 the tier is
            	// {"index":2.00,"discount":5.00}.
            	for(PmPromotionCondition promotionConditionDomain : pmPromotionDomain.getPmPromotionConditionList()){
            		Map<String, Object> detailsMap = new HashMap<String, Object>();
            		detailsMap.put("index", promotionConditionDomain.getCondAmount().setScale(2, BigDecimal.ROUND_HALF_UP));
            		if (promotionConditionDomain.getCondConstraint() == 0) { 
            			detailsMap.put("discount", promotionConditionDomain.getCondResultAmount().setScale(2, BigDecimal.ROUND_HALF_UP));
            		}else {
            			detailsMap.put("price", promotionConditionDomain.getCondResultAmount().setScale(2, BigDecimal.ROUND_HALF_UP));
            		}
            		detailsList.add(detailsMap);
            	}
            	// The tier list is put in as a list, not a JSON string, because actMap as a whole
            	// is serialised at the end of the branch.
            	actMap.put("act_details", detailsList);
            	// 满足条件的商品对应于几折或者减价。
            	List<Map<String, Object>> productsList = new ArrayList<Map<String, Object>>();
            	//条件商品列表
            	for(PmPromotionRangelist pmPromotionRangelistDomain : pmPromotionDomain.getPmPromotionRangeList()){
            		Map<String, Object> productsMap = new HashMap<String, Object>();
            		// The SKU is looked up before the skip test below, so skipped entries still
            		// cost a lookup.
            		RsSku rsSkuByno = getRsSkuByno(pmPromotionRangelistDomain.getRangeCode(),pmPromotionRangelistDomain.getTenantCode(), disChannel.getChannelCode(), (String)param.get("app_poi_code"));
            		
            		// In this branch the filter applies to both create and add-items: entries with
            		// dataOpnextbillstate 1 or dataState -1 are left out.
            		if(1==pmPromotionRangelistDomain.getDataOpnextbillstate() || -1==pmPromotionRangelistDomain.getDataState()){//[新建步骤校验}]}
                	   continue;
            		}
            		
            		// A missing SKU keeps the item, using its range code, the same fallback as in
            		// the activity and seckill branches.
            		if(null==rsSkuByno ){ 
            			// 分销同步 更新活动商品编码
            			updatePrGoodsCodeByCode(pmPromotionDomain.getTenantCode(), pmPromotionRangelistDomain.getPromotionCode(), pmPromotionRangelistDomain.getRangeCode(), pmPromotionRangelistDomain.getRangeCode());
            			productsMap.put("app_food_code", pmPromotionRangelistDomain.getRangeCode());
            			productsMap.put("day_limit", -1);
            			productsList.add(productsMap);
            			logger.error(SYS_CODE+"buildComOrderParam.rsSkuByno.null", 
            					pmPromotionRangelistDomain.getRangeCode() + "=====" + pmPromotionRangelistDomain.getTenantCode() + "=====" + disChannel.getChannelCode() + "======" + (String) param.get("app_poi_code"));
            		}else{
            			// 分销同步 更新活动商品编码
            			updatePrGoodsCodeByCode(pmPromotionDomain.getTenantCode(), pmPromotionRangelistDomain.getPromotionCode(), pmPromotionRangelistDomain.getRangeCode(), rsSkuByno.getGoodsCode());
            			productsMap.put("app_food_code", rsSkuByno.getGoodsCode());
            			productsMap.put("day_limit", -1);
            			productsList.add(productsMap);
            		}

            	}
            	// act_products is the list of items the tiers apply to.
            	actMap.put("act_products", productsList);
            	// act_data carries the single activity object, not an array as in the seckill and
            	// gift branches.
            	sendParam.put("act_data", JsonUtil.buildNonDefaultBinder().toJson(actMap));
            }else if("cmc.disPm.savexyPromoteOpenActivityXy".equals(channelApiCode) || "cmc.disPm.saveOpAcitivityXySkuNew".equals(channelApiCode)){
            	//创建/编辑新享改价活动
            	sendParam.put("app_poi_code", shoppingId);
            	// Creating or editing a new-customer price activity. The edit variant,
            	// saveOpAcitivityXySkuNew, differs only by sending act_id and filtering items.
            	PmPromotion pmPromotionDomain= JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
            	Map<String, Object> actMap = new HashMap<String, Object>();
            	if("cmc.disPm.saveOpAcitivityXySkuNew".equals(channelApiCode)){
            		// The existing external activity code identifies which channel activity the
            		// edit targets.
            		actMap.put("act_id", pmPromotionDomain.getPromotionOcode());

            	}
            	actMap.put("act_name", pmPromotionDomain.getPromotionName());//活动名称
            	actMap.put("start_time", pmPromotionDomain.getPromotionBegintime().getTime()/1000);
            	actMap.put("end_time", pmPromotionDomain.getPromotionEndtime().getTime()/1000);
            	// Only the first condition is read. condAmount becomes act_price and
            	// condResultAmount becomes act_num, both rounded half-up to two places.
            	PmPromotionCondition promotionConditionDomain = pmPromotionDomain.getPmPromotionConditionList().get(0);
            	actMap.put("act_price", promotionConditionDomain.getCondAmount().setScale(2, BigDecimal.ROUND_HALF_UP));
            	actMap.put("act_num", promotionConditionDomain.getCondResultAmount().setScale(2, BigDecimal.ROUND_HALF_UP));
            	List<Map<String, Object>> foodList = new ArrayList<Map<String, Object>>();
            	//条件商品列表
            	for(PmPromotionRangelist pmPromotionRangelistDomain : pmPromotionDomain.getPmPromotionRangeList()){
            		// Only the edit variant skips entries that are already processed or have
            		// dataState -1.
            		if("cmc.disPm.saveOpAcitivityXySkuNew".equals(channelApiCode) && (1==pmPromotionRangelistDomain.getDataOpnextbillstate() || -1==pmPromotionRangelistDomain.getDataState())){//[新建步骤校验}]}
            			continue;
            		}
            		Map<String, Object> foodMap = new HashMap<String, Object>();
            		// Missing and found SKUs are handled as in the other create branches: the
            		// range code is the fallback code, and the item is always kept.
            		RsSku rsSkuByno = getRsSkuByno(pmPromotionRangelistDomain.getRangeCode(),pmPromotionRangelistDomain.getTenantCode(), disChannel.getChannelCode(), (String)param.get("app_poi_code"));
            		if(null==rsSkuByno  ){ 
            			// 分销同步 更新活动商品编码
            			updatePrGoodsCodeByCode(pmPromotionDomain.getTenantCode(), pmPromotionRangelistDomain.getPromotionCode(), pmPromotionRangelistDomain.getRangeCode(), pmPromotionRangelistDomain.getRangeCode());
            			logger.error(SYS_CODE+"buildComOrderParam.rsSkuByno.null", 
            					pmPromotionRangelistDomain.getRangeCode() + "=====" + pmPromotionRangelistDomain.getTenantCode() + "=====" + disChannel.getChannelCode() + "======" + (String) param.get("app_poi_code"));
            			foodMap.put("app_food_code", pmPromotionRangelistDomain.getRangeCode());
            			foodMap.put("day_limit", -1);
            			foodList.add(foodMap);
            			
            		}else{
            			// 分销同步 更新活动商品编码
            			updatePrGoodsCodeByCode(pmPromotionDomain.getTenantCode(), pmPromotionRangelistDomain.getPromotionCode(), pmPromotionRangelistDomain.getRangeCode(), rsSkuByno.getGoodsCode());
            			foodMap.put("app_food_code", rsSkuByno.getGoodsCode());
            			foodMap.put("day_limit", -1);
            			foodList.add(foodMap);
            		}
            	}
            	// app_foods is nested as a list inside the activity object, which is serialised
            	// whole below.
            	actMap.put("app_foods", foodList);
            	sendParam.put("act_data", JsonUtil.buildNonDefaultBinder().toJson(actMap));
            }else if("cmc.disPm.saveOpenPlatAcitivitySku".equals(channelApiCode) ){	
//            	活动商品与中台sku绑定
        		sendParam.put("app_poi_code", shoppingId);
        		// Binds activity items to an existing channel activity, identified by act_id from
        		// the promotion's external code.
        		PmPromotion pmPromotion= JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
        		sendParam.put("app_poi_code", shoppingId);
            	sendParam.put("act_id", pmPromotion.getPromotionOcode());
            	List<Map<String, Object>> foodList = new ArrayList<Map<String, Object>>();
            	for(PmPromotionRangelist pmPromotionRangelistDomain : pmPromotion.getPmPromotionRangeList()){
            		// Entries already processed (dataOpnextbillstate 1) or with dataState -1 are
            		// not bound again.
            		if(1==pmPromotionRangelistDomain.getDataOpnextbillstate() || -1==pmPromotionRangelistDomain.getDataState()){//[新建步骤校验}]}
                	   continue;
                	}
            		Map<String, Object> foodMap = new HashMap<String, Object>();
            		RsSku rsSkuByno = getRsSkuByno(pmPromotionRangelistDomain.getRangeCode(),pmPromotionRangelistDomain.getTenantCode(), disChannel.getChannelCode(), (String)param.get("app_poi_code"));
            		// A missing SKU sends and records the range code. On the found path this
            		// branch sends the SKU's goods code without calling updatePrGoodsCodeByCode.
            		if(null==rsSkuByno ){ 
            			// 分销同步 更新活动商品编码
            			updatePrGoodsCodeByCode(pmPromotionRangelistDomain.getTenantCode(), pmPromotionRangelistDomain.getPromotionCode(), pmPromotionRangelistDomain.getRangeCode(), pmPromotionRangelistDomain.getRangeCode());
            			logger.error(SYS_CODE+"buildComOrderParam.rsSkuByno.null", pmPromotionRangelistDomain.getRangeCode() + "=====" + pmPromotionRangelistDomain.getTenantCode() + "=====" + disChannel.getChannelCode() + "======" + (String) param.get("app_poi_code"));
            			foodMap.put("app_food_code", pmPromotionRangelistDomain.getRangeCode());//添加活动商品的商品编码
            			foodMap.put("day_limit", -1);
            			foodList.add(foodMap);
            			
            		}else{
            			foodMap.put("app_food_code", rsSkuByno.getGoodsCode());//添加活动商品的商品编码
            			foodMap.put("day_limit", -1);
            			foodList.add(foodMap);
            		}
            	}
            	// app_foods is a JSON array string at the top level of the request, not nested in
            	// act_data.
            	sendParam.put("app_foods", JsonUtil.buildNonDefaultBinder().toJson(foodList));
            }else if("cmc.disPm.deleteOpenPlatSku".equals(channelApiCode) ){	
            	//异步撤消商品优惠信息
        		sendParam.put("app_poi_code", shoppingId);
        		// Withdraws discount items from an activity. Only entries with dataOpnextbillstate
        		// 1 and dataState -1 both set are included.
        		PmPromotion pmPromotion= JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
            	sendParam.put("act_id", pmPromotion.getPromotionOcode());
            	String appFoodCodes = "";
            	for(PmPromotionRangelist pmPromotionRangelist : pmPromotion.getPmPromotionRangeList()){
            		if(1==pmPromotionRangelist.getDataOpnextbillstate() && -1==pmPromotionRangelist.getDataState()){//[新建步骤校验}]}
            			// Codes are joined with a trailing comma, which is cut off below: "A1,B2,"
            			// becomes "A1,B2".
            			appFoodCodes +=pmPromotionRangelist.getGoodsCode()+",";
            		}
            	}
            	if(StringUtils.isNotBlank(appFoodCodes)){
            		appFoodCodes = appFoodCodes.substring(0, appFoodCodes.length()-1);
            	}else {
            		// If no entry qualifies there is nothing to withdraw, so the method returns
            		// null and no request is made.
            		return null;
            	}
            	sendParam.put("app_food_codes", appFoodCodes);
            }else if("cmc.disPm.deleteSeckillPromotionSku".equals(channelApiCode) || "cmc.disPm.deleteGifPromotionSku".equals(channelApiCode)){
            	//撤销存在销售商品的秒杀、赠品
            	sendParam.put("app_poi_code", shoppingId);
        		// Removes items from seckill or gift activities. Only the seckill variant also
        		// sends act_type 1001.
        		PmPromotion pmPromotion= JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
            	if("cmc.disPm.deleteSeckillPromotionSku".equals(channelApiCode)){//秒杀
            		sendParam.put("act_type", 1001);
            	}
            	String itemIds = "";
            	for(PmPromotionRangelist pmPromotionRangelist : pmPromotion.getPmPromotionRangeList()){
            		if(1==pmPromotionRangelist.getDataOpnextbillstate() && -1==pmPromotionRangelist.getDataState()){//[新建步骤校验}]}}
            			// Here each qualifying entry contributes its own external item id,
            			// promotionOcode, not a goods code.
            			itemIds +=pmPromotionRangelist.getPromotionOcode()+",";
            		}
            	}
            	if(StringUtils.isBlank(itemIds)){
            		return null;
            	}
            	// Strips the trailing comma from the comma-separated item id list.
            	itemIds = itemIds.substring(0, itemIds.length()-1);//已创建的item_id，删除时使用（多个以,分隔）。
            	sendParam.put("item_ids", itemIds);
            	
            }else if ("cmc.disPm.deleteSeckillPromotion".equals(channelApiCode) || "cmc.disPm.deleteGifPromotionInfos".equals(channelApiCode)){
            	//删除秒杀、赠品活动
            	sendParam.put("app_poi_code", shoppingId);
            	// Deletes whole seckill or gift activities. The promotion is reloaded by id via
            	// getPromotion, and that copy's range list is used.
            	PmPromotion pmPromotion= JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
            	PmPromotion promotion = getPromotion(pmPromotion.getPromotionId());
            	if ("cmc.disPm.deleteSeckillPromotion".equals(channelApiCode)	) {
            		sendParam.put("act_type", 1001);
            	}
            	String itemIds = "";
            	for(PmPromotionRangelist pmPromotionRangelist : promotion.getPmPromotionRangeList()){
            		// Every entry with dataOpnextbillstate 1 is included, whatever its dataState,
            		// so all items created on the channel are sent for removal.
            		if(1==pmPromotionRangelist.getDataOpnextbillstate()){//[新建步骤校验}]}}
            			itemIds +=pmPromotionRangelist.getPromotionOcode()+",";
            		}
            	}
            	// A promotion with no created items yields null and no request.
            	if(StringUtils.isBlank(itemIds)){
            		return null;
            	}
            	itemIds = itemIds.substring(0, itemIds.length()-1);//已创建的item_id，删除时使用（多个以,分隔）。
            	sendParam.put("item_ids", itemIds);

            } else if("cmc.disPm.cancelxyPromoteOpenActivityXy".equals(channelApiCode)){
            	//撤销新享改价活动
            	sendParam.put("app_poi_code", shoppingId);
            	// Cancelling a new-customer price activity needs only the store id and the
            	// external activity code sent as act_ids.
            	PmPromotion pmPromotion= JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
            	sendParam.put("act_ids", pmPromotion.getPromotionOcode());
            } else if("cmc.disPm.deletePassOrCancelActivity".equals(channelApiCode)){
            	//撤销活动
            	sendParam.put("app_poi_code", shoppingId);
            	// Generic activity withdrawal. act_type is derived from rangeType in the same way
            	// as when the activity was created.
            	PmPromotion pmPromotion= JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
            	sendParam.put("act_ids", pmPromotion.getPromotionOcode());
            	if( pmPromotion.getRangeType() ==0) {
                    //0:全品活动 1:单品活动
            		sendParam.put("act_type", "0");
            	}else {
            		sendParam.put("act_type", "1");
            	}
            }else if("cmc.disPm.deleteOpAcitivityXySkuNew".equals(channelApiCode)){ 				
            		//异步撤消商品优惠信息
            	sendParam.put("app_poi_code", shoppingId);
        		// Withdraws items from a new-customer price activity, selecting entries exactly as
        		// the open-platform item withdrawal does.
        		PmPromotion pmPromotion= JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
            	sendParam.put("act_id", pmPromotion.getPromotionOcode());
            	String appFoodCodes = "";
            	for(PmPromotionRangelist pmPromotionRangelist : pmPromotion.getPmPromotionRangeList()){
            		if(1==pmPromotionRangelist.getDataOpnextbillstate() && -1==pmPromotionRangelist.getDataState()){//[新建步骤校验}]}
            			appFoodCodes +=pmPromotionRangelist.getGoodsCode()+",";
            		}
            	}
            	// No qualifying entries means no request: null is returned.
            	if(StringUtils.isBlank(appFoodCodes)){
            		return null;
            	}
            	appFoodCodes = appFoodCodes.substring(0, appFoodCodes.length()-1);//多个sku后面拼接上
            	sendParam.put("app_food_codes", appFoodCodes);
            }
        	else if("cmc.disPm.deleteSecondFoldPromotionInfos".equals(channelApiCode) || "cmc.disPm.deleteSecondFoldPromotionSku".equals(channelApiCode) ){//第二份优惠
            	// For second-portion-discount deletes, the whole-activity variant sends only store
            	// id and act_id. The item variant also needs a non-empty code list, else it
            	// returns null.
            	PmPromotion pmPromotion= JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);        	
            	//异步撤消商品优惠信息
            	sendParam.put("app_poi_code", shoppingId);
            	sendParam.put("act_id", pmPromotion.getPromotionOcode());
            	String appFoodCodes = "";
            	if("cmc.disPm.deleteSecondFoldPromotionSku".equals(channelApiCode)){
            		for(PmPromotionRangelist pmPromotionRangelist : pmPromotion.getPmPromotionRangeList()){
                		if(1==pmPromotionRangelist.getDataOpnextbillstate() && -1==pmPromotionRangelist.getDataState()){//[新建步骤校验}]}
                			appFoodCodes +=pmPromotionRangelist.getGoodsCode()+",";
                		}
                	}
                	if(StringUtils.isBlank(appFoodCodes)){
                		return null;
                	}
                	appFoodCodes = appFoodCodes.substring(0, appFoodCodes.length()-1);//多个sku后面拼接上
                	sendParam.put("app_food_codes", appFoodCodes);
            	}
            }
            // An API code that matches no branch still gets a map back, holding only the common
            // fields and the parameter-mapping pass.
            return sendParam;

    }

    //向渠道发送请求并处理返回结果
    public Object sendComOrder(String channelApiCode, DisChannel disChannel,Map<String, Object> sendhttpParam, 
                               Map<String, String> configMap, Map<String, Object> param){
        // This method reports failures as the string "ERROR", a recorded channel-side error as
        // "SUCCESS", and a handled reply as null. Callers must tell these three apart.
        if(null == disChannel || null == sendhttpParam || null == configMap){
            return "ERROR";
        }

        // The service URL comes from config under YzConstants.serviceUrl. A blank value is logged
        // with the full request and the config.
        String url = configMap.get(YzConstants.serviceUrl);
        if(StringUtils.isBlank(url)){
            logger.error(SYS_CODE+".sendComOrder.url", url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return "ERROR";
        }

        // Every value is turned into text with String.valueOf. Numbers become their decimal text
        // (1001 becomes "1001"), and a null value becomes the four-letter text "null".
        Map<String,String> hmap =new HashMap<String, String>();
    	if (MapUtil.isNotEmpty(sendhttpParam)){
			for (String key : sendhttpParam.keySet()) {
				hmap.put(key, String.valueOf(sendhttpParam.get(key)));
			}
		}
    	String json;
        try {
			// Only the two second-portion-discount delete codes use GET. Every other code is sent
			// by POST.
			if("cmc.disPm.deleteSecondFoldPromotionInfos".equals(channelApiCode)||"cmc.disPm.deleteSecondFoldPromotionSku".equals(channelApiCode)) {
				json = WebUtils.doGet(url, hmap, null);
			}else{
				json = WebUtils.doPost(url, hmap, 10000, 10000,null);
			}
        }catch (Exception e) {
            // Any exception from the HTTP call is logged and reported as "ERROR"; nothing is
            // retried.
            logger.error(SYS_CODE + ".sendComOrder.e", url + ":" + sendhttpParam.toString() + ":" + configMap.toString(), e);
            return "ERROR";
        }
        logger.error(SYS_CODE + ".json.json==========",json+"hmap======="+ JsonUtil.buildNonDefaultBinder().toJson(hmap)+"channelApiCode"+channelApiCode);
        // An empty or blank reply body is treated the same as a transport failure.
        if(StringUtils.isBlank(json)){
        	logger.error(SYS_CODE + ".sendComOrder.json", url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return "ERROR";
        }
        // The reply must be a JSON object. If it parses to an empty map, null is returned and no
        // record is updated.
        Map<String,Object> mtOrderMap = (Map<String,Object>)JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
        if(MapUtil.isEmpty(mtOrderMap)){
            return null;
        }
		// Reply for activity creation. The promotion is parsed from the refreshed JSON that
		// buildComOrderParam stored in param.
		if(channelApiCode.equals("cmc.disPm.saveOpenPlatActivityBasicInfo")) {//提交活动
			PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
		   	// A present "error" must be a non-empty object, otherwise an ApiException carries its
		   	// raw text. A non-empty error is recorded and answered with "SUCCESS".
		   	if(null !=mtOrderMap.get("error")) {
		   		Map<String,Object> error1Map =(Map<String, Object>) mtOrderMap.get("error");
            	if (MapUtil.isEmpty(error1Map)) {
            		throw new ApiException(SYS_CODE + ".sendComOrder.mtResultListOrder",
							String.valueOf(mtOrderMap.get("error")));
                }
            	//拼接:后面的sku上架错误
            	String msg = String.valueOf(error1Map.get("msg"));
            	// A message with a colon is split around it. Part 1 is taken as the failing food
            	// code and part 0 as its message: "reason:A100" marks A100 failed with "reason".
            	// Further parts are ignored.
            	if(msg.contains(":")) {
            		String[] strContent =msg.split(":");
            		updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(), null, strContent[1], 2, strContent[0], pmPromotionDomain.getTenantCode(),null);
            	}
            	// The full error text is saved as the promotion memo whether or not it contained a
            	// colon.
            	updatePromotionMemoByCode(pmPromotionDomain.getPromotionCode(),msg,pmPromotionDomain.getTenantCode());
            	return "SUCCESS";
            }
		 // [分销明细] 更新商品交易成功 和上架状态
			updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(), null, null, 1, null, pmPromotionDomain.getTenantCode(),null);
  		  // All items are first marked done (state 1), so the per-item failures applied below
  		  // overwrite that for the failing ones only. The external code is success_msg with its
  		  // first and last characters removed, so "[12345]" becomes "12345".
  		  String promotionOcode =(String) mtOrderMap.get("success_msg");
  		  promotionOcode=promotionOcode.substring(1);
  		  promotionOcode=promotionOcode.substring(0,promotionOcode.length()-1);
  		// 第三方活动编码
  		  Map<String, Object> map = new HashMap<String, Object>();
            map.put("promotionCode", pmPromotionDomain.getPromotionCode());
            map.put("tenantCode", pmPromotionDomain.getTenantCode());
            map.put("promotionOcode", promotionOcode);
            // Stores the channel's activity code against the local promotion code and tenant.
            updatePromotionOcodeByCode(map);
		  // msg is expected to be a JSON list of objects with app_food_code and error_msg. If it
		  // is non-empty, each listed item is marked failed and the main order gets state 3;
		  // otherwise the main order gets state 1.
		  List<Map<String, Object>> msgList = (List<Map<String, Object>>) JsonUtil.buildNonDefaultBinder().getJsonToList(String.valueOf(mtOrderMap.get("msg")),
				  Map.class);
          if (ListUtil.isNotEmpty(msgList)) {
        	  for (Map<String, Object> msgMap : msgList) {
        		  String app_food_code = String.valueOf(msgMap.get("app_food_code"));
        		  String error_msg = String.valueOf(msgMap.get("error_msg"));
        		  //更新商品明细上架失败
        		  updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(), null, app_food_code, 2, error_msg, pmPromotionDomain.getTenantCode(),null);
        	  }
        	// [分销主单] 更新商品--部分完成
        	updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode(), null, 3);
          }else {
              //最终执行成功，更新数据状态为已执行
              updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode(), null, 1);
          }
		}else if("cmc.disPm.saveSeckillPromotionInfos".equals(channelApiCode)|| "cmc.disPm.saveSeckillPromotionSku".equals(channelApiCode)){//提交秒杀
			// Reply for seckill create or add-items. Failure details arrive as JSON text nested
			// inside the message strings.
			PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
			String promotionCode= pmPromotionDomain.getPromotionCode();
            String tenantCode=pmPromotionDomain.getTenantCode();
            // The error object must be non-empty, as in the activity branch. Only the create
            // variant stores the error text as memo.
            if(null !=mtOrderMap.get("error")) {
		   		Map<String,Object> error1Map =(Map<String, Object>) mtOrderMap.get("error");
            	if (MapUtil.isEmpty(error1Map)) {
  					throw new ApiException(SYS_CODE + ".sendComOrder.mtResultListOrder",
						String.valueOf(mtOrderMap.get("error")));
                }
            	String msg = (String) error1Map.get("msg");
            	if("cmc.disPm.saveSeckillPromotionInfos".equals(channelApiCode)	) {
            		updatePromotionMemoByCode(pmPromotionDomain.getPromotionCode(),msg,pmPromotionDomain.getTenantCode());
            	}
            	// The error message is itself JSON. Its error_list holds one object per failing
            	// item, each marked state 2 with its own error text.
            	Map<String,Object>	errorMap = (Map<String, Object>) JsonUtil
				.buildNonDefaultBinder().getJsonToMap(msg, String.class, Object.class);
            	//获取接口返回失败的明细
				List<Map<String,Object>>	error_list = (List<Map<String,Object>>) errorMap.get("error_list");
				for (Map<String,Object> map : error_list) {
					String app_food_code = (String) map.get("app_food_code");
					String error_msg =(String) map.get("error_msg");
					//更新商品明细状态为上架失败
					updatePrDataStateByCode(promotionCode, null, app_food_code, 2, error_msg,tenantCode, null);
				}
				// The external code stored on the error path is a fixed literal, not a value from
				// the reply.
				Map<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("promotionCode", pmPromotionDomain.getPromotionCode());
                paramMap.put("tenantCode", pmPromotionDomain.getTenantCode());
                paramMap.put("promotionOcode", "123456");// 第三方活动编码
                updatePromotionOcodeByCode(paramMap);
            	// After a recorded error the method returns "SUCCESS" without touching the
            	// main-order state.
            	return "SUCCESS";
            }
            // success_msg is a JSON list. Each entry's act_id is saved on its item alongside state
            // 1, because later item deletes send these ids as item_ids.
            String success_msg = (String) mtOrderMap.get("success_msg");
            if(StringUtils.isNotBlank(success_msg)) {
            	//更新上架成功的明细
            	List<Map<String, Object>>  success_list =  (List<Map<String, Object>>) JsonUtil
			            .buildNonDefaultBinder().getJsonToList(success_msg, Map.class); 
            	for (Map<String, Object> map : success_list) {
					String act_id = String.valueOf(map.get("act_id"));
					String app_food_code = (String) map.get("app_food_code");
					updatePrDataStateByCode(promotionCode, null, app_food_code, 1, null, tenantCode, act_id);
				}
            }
            //第三方活动编码
            Map<String, Object> parMap = new HashMap<String, Object>();
            // The same fixed literal is stored as external code on the success path too.
            parMap.put("promotionCode", pmPromotionDomain.getPromotionCode());
            parMap.put("tenantCode", pmPromotionDomain.getTenantCode());
            parMap.put("promotionOcode", "123456");
            updatePromotionOcodeByCode(parMap);
            // If msg is present it must carry an error_list. Listed items are marked failed and
            // the main order gets state 3 (partly done); with no msg the main order gets state 1.
            String msg = (String) mtOrderMap.get("msg");
            if(StringUtils.isNotBlank(msg)) {
            	//更新上架失败的明细
            	Map<String,Object>	jsonToMap = (Map<String, Object>) JsonUtil
    				.buildNonDefaultBinder().getJsonToMap(msg, String.class, Object.class);
            	List<Map<String,Object>>	error_list = (List<Map<String,Object>>) jsonToMap.get("error_list");
            	for (Map<String,Object> map : error_list) {
    					String app_food_code = (String) map.get("app_food_code");
    					String error_msg =(String) map.get("error_msg");
    					//更新商品明细状态为上架失败
    					updatePrDataStateByCode(promotionCode, null, app_food_code, 2, error_msg,tenantCode, null);
    				}
            	updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode(), null, 3);
            }else {
            	  //最终执行成功，更新数据状态为已执行
                  updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode(), null, 1);
            }
			
		}else if("cmc.disPm.saveGifPromotionInfos".equals(channelApiCode) || "cmc.disPm.saveGifcreatePromotionGiftSku".equals(channelApiCode)){//赠品
			// Reply for gift create or add-items. A present error is recorded only as the memo,
			// and only for create; unlike other branches no empty-map check is made.
			PmPromotionDomain pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotionDomain.class);
		   if(null !=mtOrderMap.get("error")) {
		   		Map<String,Object> error1Map =(Map<String, Object>) mtOrderMap.get("error");
            	String msg = String.valueOf(error1Map.get("msg"));
            	if("cmc.disPm.saveGifPromotionInfos".equals(channelApiCode)	) {
            		updatePromotionMemoByCode(pmPromotionDomain.getPromotionCode(),msg,pmPromotionDomain.getTenantCode());
            	}
            	// Returns "SUCCESS" after a recorded error, leaving item and main-order states
            	// unchanged.
            	return "SUCCESS";
            }
		  //第三方活动编码
	       Map<String, Object> parMap = new HashMap<String, Object>();
	       // The external code is again written as a fixed literal before the reply lists are
	       // read.
	       parMap.put("promotionCode", pmPromotionDomain.getPromotionCode());
	       parMap.put("tenantCode", pmPromotionDomain.getTenantCode());
	       parMap.put("promotionOcode",  "123456");// 第三方活动编码
	       updatePromotionOcodeByCode(parMap);
		   String success_msg = (String) mtOrderMap.get("success_msg");
		   String msg = (String) mtOrderMap.get("msg");
		   // success_msg is parsed as a list of item results. Each entry's item_id is saved as
		   // that item's channel id with state 1.
		   List<Map<String,Object>> list =(List<Map<String, Object>>) JsonUtil.buildNonDefaultBinder().getJsonToList(success_msg, Map.class);
		   if(ListUtil.isNotEmpty(list)) {
			   for (Map<String, Object> map : list) {
			   	   // The reply's top-level msg text is stored as the message on every successful
			   	   // item.
			   	   String act_id = String.valueOf(map.get("item_id"));
				   String app_food_code = (String) map.get("app_food_code");
     			   //更新商品明细状态为已执行
     			   updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(), null, app_food_code, 1, msg, pmPromotionDomain.getTenantCode(),act_id);
			   }
			   // The main order gets state 1 whether or not any item results came back; both arms
			   // of this check make the same call.
			   updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode(), null, 1);
		   }else {
			   //最终执行成功，更新数据状态为已执行
	           updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode(), null, 1);
		   }
		   
		}else if("cmc.disPm.saveSecondFoldPromotionInfos".equals(channelApiCode) || "cmc.disPm.saveSecondFoldPromotionSku".equals(channelApiCode) ){
			// Logs the complete reply before processing.
			logger.error(SYS_CODE + ".saveSecondFoldPromotionInfos", "===============" + JsonUtil.buildNonDefaultBinder().toJson(mtOrderMap));
		  // Parses as PmPromotion because updateErrorSku takes that type.
		  PmPromotion pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);	
		   if(null !=mtOrderMap.get("error")) {
		   		Map<String,Object> errorMap =(Map<String, Object>) mtOrderMap.get("error");
		   		String errorMsg= String.valueOf(errorMap.get("msg"));
		   		// Failing items are found in the pipe-separated error text; see updateErrorSku.
		   		// Only create stores the text as memo, and "SUCCESS" is returned.
		   		updateErrorSku(errorMsg,pmPromotionDomain);
		   		if("cmc.disPm.saveSecondFoldPromotionInfos".equals(channelApiCode)) {
		   			updatePromotionMemoByCode(pmPromotionDomain.getPromotionCode(),errorMsg,pmPromotionDomain.getTenantCode());
		   		}
            	return "SUCCESS";
            }
		   // All items are marked done with the reply's msg as message. The same msg is then
		   // scanned for failing items, which are downgraded to state 2.
		   updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(), null, null, 1, String.valueOf(mtOrderMap.get("msg")), pmPromotionDomain.getTenantCode(),null);
		   updateErrorSku(String.valueOf(mtOrderMap.get("msg")),pmPromotionDomain);
		   Map<String, Object> map = new HashMap<String, Object>();
		   map.put("promotionCode", pmPromotionDomain.getPromotionCode());
		   map.put("tenantCode", pmPromotionDomain.getTenantCode());
		   // The external activity code is the reply's "data" field turned into text; a missing
		   // field stores "null".
		   map.put("promotionOcode", String.valueOf(mtOrderMap.get("data")) );//第三方活动编码
           updatePromotionOcodeByCode(map);
		}else if("cmc.disPm.savexyPromoteOpenActivityXy".equals(channelApiCode) || "cmc.disPm.saveOpAcitivityXySkuNew".equals(channelApiCode)){
			// Reply for creating or editing a new-customer price activity; the full reply is
			// logged first.
			logger.error(SYS_CODE + ".savexyPromoteOpenActivityXy", "===============" + JsonUtil.buildNonDefaultBinder().toJson(mtOrderMap));
			PmPromotion pmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);	

			// On error, failures are taken both from the pipe-separated error text and from the
			// top-level msg list. Only create stores the memo, and "SUCCESS" is returned.
			if(null !=mtOrderMap.get("error")) {
		   		Map<String,Object> error1Map =(Map<String, Object>) mtOrderMap.get("error");
            	if (MapUtil.isEmpty(error1Map)) {
            		throw new ApiException(SYS_CODE + ".sendComOrder.mtResultListOrder",
							String.valueOf(mtOrderMap.get("error")));
                }
            	String msg = String.valueOf(error1Map.get("msg"));
            	updateErrorSku(msg,pmPromotionDomain);
            	List<Map<String, Object>> msgList = (List<Map<String, Object>>) JsonUtil.buildNonDefaultBinder().getJsonToList(String.valueOf(mtOrderMap.get("msg")),
      				  Map.class);
	            if (ListUtil.isNotEmpty(msgList)) {
	          	  for (Map<String, Object> map : msgList) {
	          		  updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(), null, String.valueOf(map.get("app_food_code")), 2, String.valueOf(map.get("error_msg")), pmPromotionDomain.getTenantCode(),null);
	          	  }
	            }
            	if("cmc.disPm.savexyPromoteOpenActivityXy".equals(channelApiCode)	) {

            		updatePromotionMemoByCode(pmPromotionDomain.getPromotionCode(),msg,pmPromotionDomain.getTenantCode());
            	}
            	return "SUCCESS";
            }
		   // On success, "data" must be an object whose act_id becomes the stored external
		   // activity code.
		   Map<String, Object> dataMap =(Map<String, Object>)mtOrderMap.get("data");
		   Map<String, Object> parMap = new HashMap<String, Object>();
           parMap.put("promotionCode", pmPromotionDomain.getPromotionCode());
           parMap.put("tenantCode", pmPromotionDomain.getTenantCode());
           parMap.put("promotionOcode",  String.valueOf(dataMap.get("act_id")));// 第三方活动编码
           updatePromotionOcodeByCode(parMap);
           //更新商品明细状态为上架成功
    	   updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(), null, null, 1, null, pmPromotionDomain.getTenantCode(),null);
    	   // Items were all marked done just before this. msg entries then mark individual
    	   // failures, and their presence sets the main order to state 3 rather than 1.
    	   List<Map<String, Object>> msgList = (List<Map<String, Object>>) JsonUtil.buildNonDefaultBinder().getJsonToList(String.valueOf(mtOrderMap.get("msg")),
  				  Map.class);
           if (ListUtil.isNotEmpty(msgList)) {
         	  for (Map<String, Object> map : msgList) {
         		 updatePrDataStateByCode(pmPromotionDomain.getPromotionCode(), null, String.valueOf(map.get("app_food_code")), 2, String.valueOf(map.get("error_msg")), pmPromotionDomain.getTenantCode(),null);
         	  }
           	// [分销主单] 更新商品--部分完成
           	updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode(), null, 3);
           }else {
               //最终执行成功，更新数据状态为已执行
               updatePromotionDataOpnextbillstate(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode(), null, 1);
           }
		}else if("cmc.disPm.saveOpenPlatAcitivitySku".equals(channelApiCode)){
			//活动商品上架结果处理
			PmPromotion pmPromotion= JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);//活动明细
			// Reply for binding items to an activity. An error is recorded through updateErrorSku
			// and then falls through to the final null, never "SUCCESS".
			if(null !=mtOrderMap.get("error")) {
		   		Map<String,Object> error1Map =(Map<String, Object>) mtOrderMap.get("error");
            	if (MapUtil.isEmpty(error1Map)) {
            		throw new ApiException(SYS_CODE + ".sendComOrder.mtResultListOrder",
							String.valueOf(mtOrderMap.get("error")));
                }
            	String msg = String.valueOf(error1Map.get("msg"));
            	updateErrorSku(msg,pmPromotion);
            	
            }else{
            	// Marks each bound range entry done (state 1) by range code.
            	for(PmPromotionRangelist pmPromotionRangelistDomain : pmPromotion.getPmPromotionRangeList()){
            		// The filter here also skips entries with dataOpnextbillstate -1, on top of
            		// the conditions used when the request was built.
            		if(1==pmPromotionRangelistDomain.getDataOpnextbillstate() || -1==pmPromotionRangelistDomain.getDataOpnextbillstate() || -1==pmPromotionRangelistDomain.getDataState()){//[新建步骤校验]
                	   continue;
                	}
        			updatePrDataStateByCode(pmPromotion.getPromotionCode(), pmPromotionRangelistDomain.getRangeCode(), null, 1, null, pmPromotion.getTenantCode(),null);
            	}
            	// Failures listed in msg are marked state 2. The main order is set to 1 only when
            	// no failures are listed; otherwise this branch leaves it unchanged.
            	List<Map<String, Object>> msgList = (List<Map<String, Object>>) JsonUtil.buildNonDefaultBinder().getJsonToList(String.valueOf(mtOrderMap.get("msg")), Map.class);
	            if (ListUtil.isNotEmpty(msgList)) {
	          	  for (Map<String, Object> msgMap : msgList) {
	          		  String app_food_code = String.valueOf(msgMap.get("app_food_code"));
	          		  String error_msg = String.valueOf(msgMap.get("error_msg"));
	          		  //更新商品明细上架失败
	          		  updatePrDataStateByCode(pmPromotion.getPromotionCode(), null, app_food_code, 2, error_msg, pmPromotion.getTenantCode(),null);
	          	  }
	            }else{
	            	updatePromotionDataOpnextbillstate(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(), null, 1);
	            }
            }	
		}else if("cmc.disPm.deleteSeckillPromotionSku".equals(channelApiCode)  || "cmc.disPm.deleteOpAcitivityXySkuNew".equals(channelApiCode)
			  || "cmc.disPm.deleteGifPromotionSku".equals(channelApiCode)  || "cmc.disPm.deleteGifPromotionSku".equals(channelApiCode) 
			  || "cmc.disPm.deleteOpenPlatSku".equals(channelApiCode) || "cmc.disPm.deleteSecondFoldPromotionSku".equals(channelApiCode)){
		   // For item-removal replies any error is logged and thrown as ApiException, so nothing
		   // is marked removed.
		   if(null !=mtOrderMap.get("error")) {
			   logger.error(SYS_CODE + ".deleteSeckillPromotionSku", JsonUtil.buildNonDefaultBinder().toJson(mtOrderMap));
		   		throw new ApiException(SYS_CODE + ".sendComOrder.deleteSeckillPromotionSku",
					String.valueOf(mtOrderMap.get("error")));
		   }
		   // Entries that matched the removal filter (processed and dataState -1) are marked state
		   // -1 by range code.
		   PmPromotion pmPromotion= JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);//活动明细
		   for(PmPromotionRangelist pmPromotionRangelist : pmPromotion.getPmPromotionRangeList()){
        		if(1==pmPromotionRangelist.getDataOpnextbillstate() && -1==pmPromotionRangelist.getDataState()){//[删除步骤校验]
        			updatePrDataStateByCode(pmPromotion.getPromotionCode(), pmPromotionRangelist.getRangeCode(), null, -1, null, pmPromotion.getTenantCode(),null);
        		}
        	}
		   // Among the item-removal codes, only the second-portion-discount one also sets the main
		   // order to -1.
		   if("cmc.disPm.deleteSecondFoldPromotionSku".equals(channelApiCode)){
			   updatePromotionDataOpnextbillstate(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(), null, -1);
		   }
		}else if("cmc.disPm.deleteSeckillPromotion".equals(channelApiCode)|| "cmc.disPm.cancelxyPromoteOpenActivityXy".equals(channelApiCode)
				|| "cmc.disPm.deletePassOrCancelActivity".equals(channelApiCode) || "cmc.disPm.deleteGifPromotionInfos".equals(channelApiCode)
				|| "cmc.disPm.deleteSecondFoldPromotionInfos".equals(channelApiCode)) {
		     // Whole-activity deletes and cancels likewise throw on any error. On success the main
		     // order state becomes -1 and item records are not touched.
		     if(null !=mtOrderMap.get("error")) {
		   		logger.error(SYS_CODE + ".deleteSeckillPromotionSku", JsonUtil.buildNonDefaultBinder().toJson(mtOrderMap));
		   		throw new ApiException(SYS_CODE + ".sendComOrder.deleteSeckillPromotionSku",
					String.valueOf(mtOrderMap.get("error")));
            }
            PmPromotion pmPromotion= JsonUtil.buildNormalBinder().getJsonToObject((String)param.get("pmPromotionDomain"), PmPromotion.class);
            //更新商品主单状态为撤销成功
            updatePromotionDataOpnextbillstate(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(), null, -1);
			
             
         }          
        // Every handled reply that did not return early, including unmatched API codes, ends with
        // null.
        return null;
    }
	
	/**
	 * Finds failing items in a pipe-separated error text. For "bad app_food_code=A1|other" the
	 * first segment splits on "=" into "bad app_food_code" and "A1", so A1 is marked state 2 with
	 * message "bad app_food_code".
	 */
	private void updateErrorSku(String msg,PmPromotion pmPromotion) {
		// The pipe is escaped because String.split takes a regular expression.
		String[] strContent = msg.split("\\|");
   			for (int i = 0; i < strContent.length; i++) {
   				// Segments without the literal app_food_code are ignored, so free text between
   				// pipes has no effect.
   				if(strContent[i].contains("app_food_code")) {
   				
   					// Only the first two pieces of the "=" split are used; a segment with the
   					// marker but no "=" throws ArrayIndexOutOfBoundsException.
   					String[] strContent1 = strContent[i].split("=");
   					String code = strContent1[0];
   					String app_food_code = strContent1[1];
   					updatePrDataStateByCode(pmPromotion.getPromotionCode(), null, app_food_code, 2, code, pmPromotion.getTenantCode(),null);
   			}
   		
   			
   		}
	}

    //回调方法，直接返回ok
    public String saveOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
                                 Map<String, String> configMap, Map<String, Object> param) {
        // Always answers with the fixed JSON {"data":"ok"}; the arguments are not read.
        return "{\"data\":\"ok\"}";
    }

    /**
     * Supplies the channel code constant from YzConstants to code that calls this hook.
     */
    protected String getChannelCode(){
        return YzConstants.channelCode;
    }
	/**
	 * Same flattening as in sendComOrder: each value through String.valueOf, so null values become
	 * "null". A null map throws NullPointerException.
	 */
	public Map<String, String> convert(Map<String, Object> map) {
		Map<String, String > strMap = new HashMap<String, String> ();
		for (String key : map.keySet()) {
			strMap.put(key, String.valueOf(map.get(key)));
		}
		return strMap;
	}
	
	/**
	 * Returns the same map instance unchanged; any later change by the caller shows up in both.
	 */
	public Map<String, Object> buildOrderParam(Map<String, Object> map) {
		return map;
	}
	
	/**
	 * Manual check of reply parsing, with no network call. It reads "data" and parses the
	 * string-encoded msg list the way the new-customer price success path does, then prints 1.
	 */
	public static void main(String[] args) {
		// Sample reply with the same shape the new-customer price branch expects: a data object
		// holding act_id and a msg field that is a JSON list encoded as a string.
		String Json="{\"data\":{\"act_id\":1232587717796220998,\"app_foods\":null,\"act_name\":null,\"start_time\":null,\"end_time\":null,\"act_price\":null,\"act_num\":null,\"act_remark\":null},\"msg\":\"[{\\\"app_food_code\\\":\\\"2019112700000010\\\",\\\"error_msg\\\":\\\"已参加x元m件\\\"},{\\\"app_food_code\\\":\\\"2019112700000016\\\",\\\"error_msg\\\":\\\"已参加x元m件\\\"}]\"}";
		// Uses the same parse calls as sendComOrder, so this checks that the nested msg string
		// comes back as a list of maps.
		Map<String, Object> mtOrderMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(Json, String.class, Object.class);
		Map<String,Object> dataMap =(Map<String, Object>)mtOrderMap.get("data");  
		List<Map<String,Object>>	msgList = (List<Map<String,Object>>) JsonUtil
				.buildNonDefaultBinder().getJsonToList(String.valueOf(mtOrderMap.get("msg")), Map.class);
		// The parsed values are not printed or checked; printing 1 only shows that parsing
		// finished without an exception.
		System.out.println(1);
	}
}
