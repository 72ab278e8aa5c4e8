package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.batchcoupon.BatchCouponPutThread;
import com.talvibex.laser.service.pm.batchcoupon.BatchLoadPutThread;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.RsResourceGoods;
import com.talvibex.laser.service.pm.model.RsSku;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl  implements PmPromotionService {
	
	private PmPromotionRangelistService pmPromotionRangelistService;
	
	private PmPromotionDiscountService pmPromotionDiscountService;
	
	private PmPromotionDiscountlistService pmPromotionDiscountlistService;
	
	private PmPromotionInService pmPromotionInService;

	/**
	 * Builds a shopping-goods view by copying the goods properties first and then the SKU
	 * properties, so SKU values win on any shared property. Returns null if the SKU or goods
	 * record is missing or if copying fails.
	 */
	public OcShoppingGoodsDomain getGoodsDomain(String skuCode, String tenantCode) {
		RsSku rsSku = getRsSku(skuCode,tenantCode);
		if(null == rsSku) {
			return null;
		}
		RsResourceGoods rsResourceGoods = getRsourcesGoods(rsSku.getGoodsCode(),tenantCode);
		if(null == rsResourceGoods) {
			return null;
		}
		OcShoppingGoodsDomain ocShoppingGoodsDomain = new OcShoppingGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, rsResourceGoods);
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, rsSku);
			return ocShoppingGoodsDomain;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Looks up the promotion row alone, without loading its related data.
	 */
	private PmPromotion getPromotionByCodeWithoutRelatatedData(String tenantCode, String promotionCode) throws ApiException {
		Map<String, Object> map = new HashMap<String,Object>();		
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		PmPromotion pmPromotion = getPromotionModelByCode(map);
		return pmPromotion;
		
	}
	
	public PmPromotion getPromotionByIdWithoutRelatatedData(Integer promotionId) throws ApiException {
		PmPromotion pmPromotion = getPromotionModelById(promotionId);
		return pmPromotion;
		
	}
	
	@Override
	public PmPromotion getPromotionByCode(String tenantCode, String promotionCode) throws ApiException {
		Map<String, Object> map = new HashMap<String,Object>();		
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		PmPromotion pmPromotion = getPromotionModelByCode(map);
		getPromotionReRelatedData(pmPromotion);
		return pmPromotion;
	}
	
	@Override
	public PmPromotion getPromotionByCodeMain(String tenantCode, String promotionCode) throws ApiException {
		Map<String, Object> map = new HashMap<String,Object>();		
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		return getPromotionModelByCode(map);
	}

	/**
	 * Loads the full promotion before deleting it, so the returned channel-send list describes the
	 * removed data. Throws if the promotion does not exist.
	 */
	@Override
	public List<PmChannelsend> deletePromotionByCode(String tenantCode, String promotionCode) throws ApiException{
		
		
		PmPromotion pmPromotion =  getPromotionByCode(tenantCode, promotionCode);
	
		if (null == pmPromotion) {
			throw new ApiException("pm.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
		}
		Map<String, Object> map = new HashMap<String,Object>();		
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		
		// The main row is deleted before its related data.
		delPromotionModelByCode(map);
		
		delPromotionReRelatedData(tenantCode, promotionCode);
		List<PmPromotion> list = new ArrayList<PmPromotion>();
		list.add(pmPromotion);
		return buidPmChannelsend(list, "delete");
	}

	@Override
	public List<PmChannelsend> deleteDisPromotionByOldcode(String tenantCode, String promotionOldcode) throws ApiException{
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionOldcode)){
			return null;
		}
		
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("tenantCode", tenantCode);
		parammap.put("promotionOldcode", promotionOldcode);
		
		List<PmPromotion> pmPromotionList = this.queryPromotionModelPage(parammap);
		
		if(ListUtil.isEmpty(pmPromotionList)){
			return null;
		}
		List<PmChannelsend> rePmChannelsendList = new ArrayList<PmChannelsend>();
		for(PmPromotion pmPromotion: pmPromotionList){
			List<PmChannelsend> pmChannelsendList = deletePromotionByCode(tenantCode, pmPromotion.getPromotionCode());
			if(ListUtil.isNotEmpty(pmChannelsendList)){
				rePmChannelsendList.addAll(pmChannelsendList);
			}

		}
		
		return rePmChannelsendList;
	}

	@Override
	public void loadPromotionState() {
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("dataState", PromotionConstants.DATA_STATE_4);
		QueryResult<PmPromotion> queryResult = queryPromotionPage(param);
		List<PmPromotion> pmPromotionList = queryResult.getList();
		if (null != pmPromotionList && !pmPromotionList.isEmpty()) {
			for (PmPromotion pmPromotion : pmPromotionList) {
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(), pmPromotion));
			}
		}
		param.put("dataState", PromotionConstants.DATA_STATE_1);
		pmPromotionList = queryPromotionPage(param).getList();
		if (null != pmPromotionList && !pmPromotionList.isEmpty()) {
			for (PmPromotion pmPromotion : pmPromotionList) {
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(), pmPromotion));
			}
		}
		param.put("dataState", PromotionConstants.DATA_STATE_3);
		pmPromotionList = queryPromotionPage(param).getList();
		if (null != pmPromotionList && !pmPromotionList.isEmpty()) {
			for (PmPromotion pmPromotion : pmPromotionList) {
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(), pmPromotion));
			}
		}
		param.put("dataState", PromotionConstants.DATA_STATE_DEL);
		pmPromotionList = queryPromotionPage(param).getList();
		if (null != pmPromotionList && !pmPromotionList.isEmpty()) {
			for (PmPromotion pmPromotion : pmPromotionList) {
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(), pmPromotion));
			}
		}
	}

	@Override
	public Map<String, Object> getPromotionGoods(Map<String, Object> map) {
		Map<String, Object> result= new HashMap<>();
		List<RsSku> skuList=new ArrayList<RsSku>();//活动商品列表
		List<RsSku> giftGoodsList=new ArrayList<>();//赠送商品列表
		// tenantCode and promotionCode must be present in the map, because toString on a missing
		// value throws.
		String tenantCode = map.get("tenantCode").toString();
		String promotionCode=map.get("promotionCode").toString();
		Object channelCode= map.get("channelCode");
		PmPromotion pmPromotion=	getPromotionByCodeWithoutRelatatedData(tenantCode, promotionCode);
		if (null!=pmPromotion) {
			Integer rangeType = pmPromotion.getRangeType();
			Map<String,Object> goodsMap= new HashMap<>();
			String  page=map.get("page").toString();
			String  rows=map.get("rows").toString();
			goodsMap.put("page", Long.valueOf(page).intValue());
			goodsMap.put("rows", Long.valueOf(rows).intValue());
			// For page p with r rows the window is [r*(p-1), r*p). For example, page 3 with 20
			// rows gives startRow 40 and endRow 60. The "page" and "rows" values must be present
			// and numeric, otherwise toString or Long.valueOf throws.
			goodsMap.put("startRow",Long.valueOf(Long.valueOf(rows).intValue()*(Long.valueOf(page).intValue()-1)).intValue());
			goodsMap.put("endRow", Long.valueOf(Long.valueOf(rows).intValue()*Long.valueOf(page).intValue()).intValue());
			goodsMap.put("order", true);
			goodsMap.put("fuzzy", true);
			goodsMap.put("tenantCode", tenantCode);
			if (null!=channelCode) {
				goodsMap.put("channelCode", String.valueOf(channelCode));
			}
			List<String> rangeCodeList= new ArrayList<>();
			// Range type 0 applies no filter, so the SKU query covers the whole tenant. For the
			// other types the range codes become the filter field that matches the type. If a type
			// has no range rows, no filter is added.
			if (!rangeType.equals(PromotionConstants.RANGE_TYPE_0)) {
				QueryResult<PmPromotionRangelist> rangelistQueryResult=pmPromotionRangelistService.queryPromotionRangelistPage(getQueryMapParam("promotionCode,tenantCode", new Object[]{promotionCode,tenantCode})) ;
				if (null!=rangelistQueryResult && null!=rangelistQueryResult.getList() && rangelistQueryResult.getList().size()>0) {
					for (PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()) {
						rangeCodeList.add(pmPromotionRangelist.getRangeCode());
					}
				}
				// With an empty range list no filter key is put, so the query returns SKUs without
				// restriction by range.
				if (rangeCodeList.size()>0) {
					if (rangeType.equals(PromotionConstants.RANGE_TYPE_1)) {
						goodsMap.put("memberCode", rangeCodeList);
					}else if (rangeType.equals(PromotionConstants.RANGE_TYPE_2)) {
						goodsMap.put("pntreeCode", rangeCodeList);
					}else if (rangeType.equals(PromotionConstants.RANGE_TYPE_3)) {
						goodsMap.put("brandCode", rangeCodeList);
					}else if (rangeType.equals(PromotionConstants.RANGE_TYPE_4)) {
						goodsMap.put("classtreeCode", rangeCodeList);
					}else if (rangeType.equals(PromotionConstants.RANGE_TYPE_5)) {
						goodsMap.put("skuCode", rangeCodeList);
					}
				}
			}
			Map<String, Object>  pmap= new HashMap<>();
			pmap.put("map", JsonUtil.buildNormalBinder().toJson(goodsMap));
			Object obj = getInternalRouter().inInvoke("rs.sku.querySkuByPntreeCode",pmap);
			if (null != obj) {
				List<RsSku> rsSkuList = JsonUtil.buildNormalBinder().getJsonToList(obj.toString(), RsSku.class);
				if(null!=rsSkuList && rsSkuList.size()>0){
					for(RsSku rsSku:rsSkuList){
						RsResourceGoods rsResourceGoods=getRsourcesGoods(rsSku.getGoodsCode(),rsSku.getTenantCode());
						if (null!=rsResourceGoods) {
							rsSku.setGoodsName(rsResourceGoods.getGoodsName());
						}
					}
					skuList.addAll(rsSkuList);
				}
			}
			// Gift goods are gathered only for this promotion code, and only from the first
			// discount record when its type is DISCOUNT_TYPE_5.
			if ("0001".equals(pmPromotion.getPbCode())) {
				// 查询活动的优惠设置
				QueryResult<PmPromotionDiscount> discountQueryResult = pmPromotionDiscountService
						.queryPromotionDiscountPage(
								getQueryParamMap("promotionCode,tenantCode", new Object[] { promotionCode, tenantCode }));
				// 如果存在
				if (null != discountQueryResult && null != discountQueryResult.getList() && !discountQueryResult.getList().isEmpty()) {
					PmPromotionDiscount pmPromotionDiscount = discountQueryResult.getList().get(0);
					// This compares with == rather than equals, so the result depends on how
					// getDiscType and the constant are typed.
					if (pmPromotionDiscount.getDiscType() == (PromotionConstants.DISCOUNT_TYPE_5)) {
						QueryResult<PmPromotionDiscountlist> discountlistQueryResult=pmPromotionDiscountlistService.queryPromotionDiscountlistPage(getQueryParamMap("ppdCode,tenantCode", new Object[]{pmPromotionDiscount.getPpdCode(),tenantCode}));
						if (null!=discountlistQueryResult &&null!=discountlistQueryResult.getList()) { 
							List<PmPromotionDiscountlist> promotionDiscountlists = discountlistQueryResult.getList();
							for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
								// Here the discount code is used as a SKU code. Entries whose SKU
								// cannot be found are skipped. A missing goods record only leaves
								// the name unset.
								RsSku rsSku=getRsSku(pmPromotionDiscountlist.getDiscountCode(),pmPromotionDiscountlist.getTenantCode());
								if (null!=rsSku) {
									RsResourceGoods rsResourceGoods=getRsourcesGoods(rsSku.getGoodsCode(),pmPromotionDiscountlist.getTenantCode());
									if (null!=rsResourceGoods) {
										rsSku.setGoodsName(rsResourceGoods.getGoodsName());
									}
									giftGoodsList.add(rsSku);
								}
							}
						}
					}
				}
			} 
		}
		// The promotion is put into the result even when it is null, and both lists are always
		// present, possibly empty.
		result.put("promotion", pmPromotion);
		result.put("skuList", skuList);
		result.put("giftGoods", giftGoodsList);
		return result;
	}
	
	
	
	/**
	 * Removes every per-key cache entry whose suffix is listed in the remote index maps. Each
	 * index is read once at the start. Empty or missing maps skip their loop, so nothing is
	 * deleted for them.
	 */
	private void delallcache(Map<String, String> dismap) {
		Map<String,String>  pmmap= DisUtil.getRemotMapAll("cache_pm_key");
		Map<String,String>  pminmap= DisUtil.getRemotMapAll("cache_pmin_key");
		Map<String,String>  goodsmap= DisUtil.getRemotMapAll("cache_goods_key");
		if (MapUtil.isNotEmpty(dismap)) {
			for (String diskey : dismap.keySet()) {
				DisUtil.del("pm-promotion_discountlist-" + diskey);
			}
		}
		if (MapUtil.isNotEmpty(pmmap)) {
			for (String cacheKey : pmmap.keySet()) {
				DisUtil.del("pm-promotion_condition-" + cacheKey);
				DisUtil.del("pm-promotion_discount-" + cacheKey);
				DisUtil.del("pm-promotion_rangelist-" + cacheKey);
				DisUtil.del("pm-promotion_targetlist-" + cacheKey);
				DisUtil.del("pm-promotion_terminal-" + cacheKey);
				DisUtil.del("pm-promotion_dis-" + cacheKey);
				DisUtil.del("pm-promotion_sup-" + cacheKey);
				DisUtil.del("pm-promotion_mem-" + cacheKey);
				DisUtil.del("pm-promotion-" + cacheKey);
			}
		}
		
		if (MapUtil.isNotEmpty(pminmap)) {
			for (String key : pminmap.keySet()) {
				DisUtil.del("pm-promotionin-" + key);
			}
		}
		if (MapUtil.isNotEmpty(goodsmap)) {
			for (String key : goodsmap.keySet()) {
				DisUtil.del("cache_goods-" + key);
			}
		}
		
		
	}

	@Override
	public void loadPromotionIn(){
		try{
			logger.info("pm.PmPromotionServiceImpl.loadPromotionIn.start", "========loadPromotionIn.start=========");
			// Reads the discountlist index before anything is cleared, because its keys are needed
			// to remove the per-key entries in delallcache.
			Map<String, String> dismap = DisUtil.getRemotMapAll("pm-promotion_discountlist");
			DisUtil.del("pm-promotion_condition");
			DisUtil.del("pm-promotion_discount");
			DisUtil.del("pm-promotion_rangelist");
			DisUtil.del("pm-promotion_targetlist");
			DisUtil.del("pm-promotion_terminal");
			DisUtil.del("pm-promotion");
			DisUtil.del("pm-promotionin");
			DisUtil.del("pm-promotion_mem");
			DisUtil.del("pm-promotion_dis");
			DisUtil.del("pm-promotion_sup");
			// The key maps used here are fetched before the index entries below are deleted. Only
			// this method deletes "pm-promotion_discountlist", and it does so after this call, so
			// the per-key discountlist entries can still be found.
			delallcache(dismap);
			DisUtil.del("pm-promotion_discountlist");
			
			logger.info("pm.PmPromotionServiceImpl.loadPromotionIn.end", "========loadPromotionIn.del=========");
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			int startRow = 0;
			boolean flag = true;
			QueryResult<PmPromotionIn> result = null;
			getBatchLoadService().setPage(500);
			// Pages through promotion-in rows in GMT_CREATE order and hands each page to the batch
			// load pool. A page shorter than the page size, or an empty or null result, ends the
			// loop.
			do {
				startRow = getBatchLoadService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getBatchLoadService().getPage());
				result = pmPromotionInService.queryPromotionInPage(map);
				if(null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()){
					// The next start row is read from the batch load service at the top of each
					// pass, so this assignment is overwritten before it is used.
					startRow = result.getPageTools().getRecordCountNo();
					getBatchLoadService().addPutPool(new BatchLoadPutThread(getBatchLoadService(), result.getRows()));
					if(result.getRows().size() != getBatchLoadService().getPage()){
						flag = false;
					}
				}else{
					flag = false;
				}
				// Pauses two seconds between pages, including after the last one. With 500 rows
				// per page, 5,000 rows take about ten passes and twenty seconds of sleep.
				Thread.sleep(2000);
			} while (flag);
			
			// Resets the shared start row so that the next full load begins from the first row
			// again.
			getBatchLoadService().initStartRow();
		}catch(Exception e){
			throw new ApiException("pm.PmPromotionServiceImpl.loadDb.an.e", e);
		}
		logger.info("pm.PmPromotionServiceImpl.loadPromotionIn.end", "========loadPromotionIn.end=========");
	}
	
	
	@Override
	public void loadPromotionIn(PmPromotionIn pmPromotionIn){
		if(null == pmPromotionIn){
			return;
		}
		PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
		try {
			BeanUtils.copyAllPropertys(pmPromotionInDomain, pmPromotionIn);
		} catch (Exception e) {
			logger.error("pm.PmPromotionServiceImpl.loadPromotionIn.pmPromotionInDomain",e);
			return;
		}
		loadInDomainCache(pmPromotionInDomain);
	}
}
