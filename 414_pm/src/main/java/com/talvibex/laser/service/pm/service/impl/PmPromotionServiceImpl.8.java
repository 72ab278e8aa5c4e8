package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.dao.PmPromotionMapper;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDis;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionMem;
import com.talvibex.laser.service.pm.model.PmPromotionPro;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionSavg;
import com.talvibex.laser.service.pm.model.PmPromotionSup;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmPromotionTerminal;
import com.talvibex.laser.service.pm.service.PmPromotionConditionService;
import com.talvibex.laser.service.pm.service.PmPromotionDisService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionMemService;
import com.talvibex.laser.service.pm.service.PmPromotionProService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionSavgService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionSupService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.pm.service.PmPromotionTerminalService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {

	private PmPromotionMapper pmPromotionMapper;
	private PmPromotionTargetlistService pmPromotionTargetlistService;
	private PmPromotionTerminalService pmPromotionTerminalService;
	private PmPromotionRangelistService pmPromotionRangelistService;
	private PmPromotionConditionService pmPromotionConditionService;
	private PmPromotionDiscountService pmPromotionDiscountService;
	private PmPromotionDiscountlistService pmPromotionDiscountlistService;
	private PmPromotionInService pmPromotionInService;
	private PmPromotionDisService pmPromotionDisService;
	private PmPromotionMemService pmPromotionMemService;
	private PmPromotionSupService pmPromotionSupService;
	private PmPromotionSavgService pmPromotionSavgService;
	private PmPromotionProService pmPromotionProService;
	/**
	 *
	 * 方法描述: 获取促销相关子表数据
	 * @param pmPromotion
	 * @param map
	 *
	 */
	private void getPromotionReRelatedClild(PmPromotion pmPromotion,Map<String, Object> map){
		// With no promotion or no flag map nothing is loaded and the promotion is left unchanged.
		if(null == pmPromotion || null == map)
			return;
		String tenantCode = pmPromotion.getTenantCode();
		String promotionCode =  pmPromotion.getPromotionCode();
		Map<String, Object> paramMap = this.getQueryParamMap("promotionCode,tenantCode", new Object[]{promotionCode,tenantCode});
		//指定对象
		if(StringUtils.isNotBlank((String)map.get("rargetChild"))){
			QueryResult<PmPromotionTargetlist> targetlistQueryResult = pmPromotionTargetlistService.queryPromotionTargetlistPage(paramMap);
			if(null != targetlistQueryResult && null != targetlistQueryResult.getList())
				pmPromotion.setPmPromotionTargetList(targetlistQueryResult.getList());
		}
		//参与货品
		if(StringUtils.isNotBlank((String)map.get("proChild"))){
			QueryResult<PmPromotionPro> pmPromotionProQueryResult = pmPromotionProService.queryPromotionProPage(paramMap);
			if(null != pmPromotionProQueryResult && null != pmPromotionProQueryResult.getList())
				pmPromotion.setPmPromotionProDomainList(pmPromotionProQueryResult.getList());
		}
		//促销规则
		if (StringUtils.isNotBlank((String)map.get("rangeChild"))) {
			QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(paramMap);
			if (null != rangelistQueryResult && null != rangelistQueryResult.getList()) {
				for (PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()){
					// paramMap is shared across the child queries, so pprlCode stays in it after
					// this loop and is also sent to the later terminal, condition, discount,
					// member, dis and sup queries.
					paramMap.put("pprlCode", pmPromotionRangelist.getPprlCode());
					QueryResult<PmPromotionSavg> pmPromotionSavgQueryResult = pmPromotionSavgService.queryPromotionSavgPage(paramMap);
					// No null check on this result, unlike the other queries here; an empty savg
					// list leaves the range's list as it was.
					if (ListUtil.isNotEmpty(pmPromotionSavgQueryResult.getList())) {
						pmPromotionRangelist.setPmPromotionSavgList(pmPromotionSavgQueryResult.getList());
					}
				}
				pmPromotion.setPmPromotionRangeList(rangelistQueryResult.getList());
			}
		}
		//终端
		if (StringUtils.isNotBlank((String)map.get("terminalChild"))) {
			QueryResult<PmPromotionTerminal> terminalQueryResult = pmPromotionTerminalService.queryPromotionTerminalPage(paramMap);
			if (null != terminalQueryResult && null != terminalQueryResult.getList())
				pmPromotion.setPmPromotionTerminalList(terminalQueryResult.getList());
		}
		//公式条件
		if (StringUtils.isNotBlank((String)map.get("conditionChild"))) {
			QueryResult<PmPromotionCondition> conditionQueryResult = pmPromotionConditionService.queryPromotionConditionPage(paramMap);
			if (null != conditionQueryResult && null != conditionQueryResult.getList())
				pmPromotion.setPmPromotionConditionList(conditionQueryResult.getList());
		}
		//优惠列表查询
		if (StringUtils.isNotBlank((String)map.get("discountChild"))) {
			QueryResult<PmPromotionDiscount> promotionDiscountResult = pmPromotionDiscountService.queryPromotionDiscountPage(paramMap);
			if (null != promotionDiscountResult && null != promotionDiscountResult.getList()) {
				pmPromotion.setPmPromotionDiscountList(promotionDiscountResult.getList());
				//如果存在优惠列表,遍历
				QueryResult<PmPromotionDiscountlist> qdiscountlist = null;
				for (PmPromotionDiscount pmPromotionDiscount : promotionDiscountResult.getList()) {
					// ppdCode is written into the same shared paramMap each pass, so each
					// discountlist query sees the current discount's code and the later queries
					// see the last one.
					paramMap.put("ppdCode", pmPromotionDiscount.getPpdCode());
					qdiscountlist = pmPromotionDiscountlistService
							.queryPromotionDiscountlistPage(paramMap);
					if (null != qdiscountlist)
						pmPromotionDiscount.setPmPromotionDiscountlistList(qdiscountlist.getList());
				}
			}
		}
		//会员
		if (StringUtils.isNotBlank((String)map.get("memChild"))) {
			QueryResult<PmPromotionMem> memQueryResult = pmPromotionMemService.queryPromotionMemPage(paramMap);
			if (null != memQueryResult && null != memQueryResult.getList())
				pmPromotion.setPmPromotionMemList(memQueryResult.getList());
		}
		//配送范围查询
		if (StringUtils.isNotBlank((String)map.get("disChild"))) {
			QueryResult<PmPromotionDis> disQueryResult = pmPromotionDisService.queryPromotionDisPage(paramMap);
			if (null != disQueryResult && null != disQueryResult.getList())
				pmPromotion.setPmPromotionDisList(disQueryResult.getList());
		}
		if (StringUtils.isNotBlank((String)map.get("supChild"))) {
			QueryResult<PmPromotionSup> supQueryResult = pmPromotionSupService.queryPromotionSupPage(paramMap);
			if (null != supQueryResult && null != supQueryResult.getList())
				pmPromotion.setPmPromotionSupList(supQueryResult.getList());
		}
	}
	/**
	 * 条件查询关联促销对象信息
	 * @param pmapPromotiontMap
	 * @return
	 */
	public QueryResult<PmPromotion> queryRelationPromotionPage(Map<String, Object> pmapPromotiontMap)  {
		try {
			List<PmPromotion> pmPromotionList = pmPromotionMapper.queryRelationPromotionPage(pmapPromotiontMap);
			QueryResult<PmPromotion> queryResult = new QueryResult<PmPromotion>();
			PageTools pageTools = new PageTools();
			// dataStateStr is added only after the list query has run, so it limits the count but
			// not the rows returned; the record count can differ from the list size.
			pmapPromotiontMap.put("dataStateStr", "1,4");
			pageTools.setRecordCount(countPromotion(pmapPromotiontMap));
			queryResult.setPageTools(pageTools);
			queryResult.setList(pmPromotionList);
			return queryResult;
		}catch (Exception e){
			this.logger.error("pm.PmPromotionServiceImpl.queryRelationPromotionPage", e);
		}
		return null;
	}

	/**
	 * 查询全部状态列表数据
	 * @param map
	 * @return
	 */
	public QueryResult<PmPromotion> queryPromotionPageToDataStates(Map<String, Object> map) {
		List<PmPromotion> pmPromotionList  = queryPromotionModelPageToDataState(map);
		QueryResult<PmPromotion> queryResult = new QueryResult<PmPromotion>();
		PageTools pageTools = new PageTools();
		// The count uses the same map as the page query, so it covers all matching rows, not just
		// this page.
		pageTools.setRecordCount(countPromotion(map));
		queryResult.setPageTools(pageTools);
		// Related data is loaded one promotion at a time, so each row costs its own child lookups.
		for(PmPromotion pmPromotion: pmPromotionList)
			getPromotionReRelatedData(pmPromotion);
		queryResult.setList(pmPromotionList);
		return queryResult;
	}

	public void updateEndTimeCoupon()  {
	}

	/**
	 *
	 * 方法描述: 退还已领取的数量
	 * @param tenantCode
	 * @param promotionCode
	 * @param num
	 *
	 */
	@Override
	public void updateRecoverySendNum(String tenantCode, String promotionCode, int num) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("promotionCode",promotionCode);
		map.put("couponOnceNumd",num);
		int i = 0;
		try{
			i = pmPromotionMapper.updateRecoverySendNum(map);
		} catch (Exception e) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateSendNumPromotionModel.ex", e);
		}
		// Zero affected rows is reported as "已发放完", so the In table and the caches stay untouched.
		if(i<=0){
			throw new ApiException("pm.PmPromotionServiceImpl.updateSendNumPromotionModel.null", "已发放完");
		}
		pmPromotionInService.updateRecoverySendNum(tenantCode,promotionCode,num);
		// Runs only after the database decrement affected at least one row, so the In record and
		// the caches are adjusted only when the main table accepted the return.
		String cacheKey = promotionCode+"-"+tenantCode;
		PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain)DisUtil.getMapJson("pm-promotion",cacheKey,PmPromotionInDomain.class);
		if(null!=pmPromotionInDomain){
			// A cached entry with a null couponOnceNumd counts as zero, so the subtraction below
			// cannot unbox a null; it can then go negative, e.g. 0 - 3 = -3.
			if(null==pmPromotionInDomain.getCouponOnceNumd()){
				pmPromotionInDomain.setCouponOnceNumd(0);
			}
			pmPromotionInDomain.setCouponOnceNumd(pmPromotionInDomain.getCouponOnceNumd()-num);
			// Both cache forms, the "pm-promotion" map entry and the
			// "pm-promotion-<code>-<tenant>" key, are rewritten with the same JSON so readers of
			// either see the same count.
			DisUtil.setMapVer("pm-promotion",cacheKey,JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
			DisUtil.setVer("pm-promotion-" + cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
		}
	}
	/**
	 * 更新促销及其关联数据
	 * @param pmPromotionDomain
	 * @return
	 * @throws ApiException
	 */
	public List<PmChannelsend> updateSendPromotion(PmPromotionDomain pmPromotionDomain) throws ApiException  {
		//参数校验
		String pmes = this.checkPromotion(pmPromotionDomain);
		if (StringUtils.isNotBlank(pmes)) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateSendPromotion.checkPromotion", pmes);
		}
		//查询是否存在
		PmPromotion oldPmPromotion = getPromotionByCode(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode());
		if (null == oldPmPromotion) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateSendPromotion.null", "数据为空");
		}
		PmPromotion pmPromotion = this.makePromotion(pmPromotionDomain,oldPmPromotion);
		pmPromotion.setGmtModified(this.getSysDate());
		String pbCode = pmPromotionDomain.getPbCode();
		// Base data is looked up in the cache under "<pbCode>-<tenantCode>" first and then under
		// the shared tenant "00000000"; if neither is found, promotionInType is not set from base
		// data.
		PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain)DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+pmPromotionDomain.getTenantCode(),PmPromotionBaseDomain.class);
		//为空时查公共租户的促销基础数据
		if(null==pmPromotionBaseDomain){
			pmPromotionBaseDomain  = (PmPromotionBaseDomain)DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+"00000000",PmPromotionBaseDomain.class);
		}
		if(null!=pmPromotionBaseDomain) {
			pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
		}

		// The main row is updated before the children are replaced, and children are deleted
		// before new ones are saved so no old rows stay mixed with new ones.
		this.updatePromotionModel(pmPromotion);
		//先删除促销的所有关联子表数据，然后保存
		this.delPromotionReRelatedData(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
		this.savePromotionReRelatedData(pmPromotionDomain, pmPromotion.getPromotionCode());
		//先删除促销In数据,再保存
		this.delPromotionIn(pmPromotion);
		this.savePromotionIn(pmPromotion);
		List<PmPromotion> list = new ArrayList<>();
		list.add(pmPromotion);
		// A single-element list is passed so the shared channel-send builder produces the "edit"
		// notices for this promotion.
		return buidPmChannelsend(list,"edit");
	}



	public void processDiscountInfo(PmPromotion pmPromotion, String tenantCode) {
		String strcon = DisUtil.get("pm-promotion_discount-" + pmPromotion.getPromotionCode() + "-" + tenantCode);
		// Discount data comes only from the cache; with no cached entry or an empty list, the
		// promotion's discount list is not changed.
		if (StringUtils.isBlank(strcon)) {
			return;
		}
		List<PmPromotionDiscount> pmPromotionDiscountList = JsonUtil.buildNormalBinder().getJsonToList(strcon, PmPromotionDiscount.class);
		if (ListUtil.isEmpty(pmPromotionDiscountList)) {
			return;
		}
		pmPromotion.setPmPromotionDiscountList(pmPromotionDiscountList);
		for (PmPromotionDiscount pmPromotionDiscount : pmPromotionDiscountList) {
			// The discountlist key uses the promotion's own tenantCode, while the discount key
			// above uses the tenantCode argument; both must match for the lists to attach.
			String cstr = DisUtil.get("pm-promotion_discountlist-" + pmPromotion.getPromotionCode() + "-" + pmPromotion.getTenantCode() + "-" + pmPromotionDiscount.getPpdCode());
			List<PmPromotionDiscountlist> promotionDiscountlists = null;
			if (StringUtils.isNotBlank(cstr))
				promotionDiscountlists = JsonUtil.buildNormalBinder()
						.getJsonToList(cstr, PmPromotionDiscountlist.class);
			// This branch has no body, so type-5 discounts are handled like the rest.
			if (pmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_5 && ListUtil.isNotEmpty(promotionDiscountlists)) {
			}
			// A missing or blank cache entry sets the discount's list to null, replacing anything
			// it held before.
			pmPromotionDiscount
					.setPmPromotionDiscountlistList(promotionDiscountlists);
		}
	}

	//对优惠规则进行升序排列
	private void sortDiscountlists(List<PmPromotionDiscount> pmPromotionDiscountList) {
		if (ListUtil.isEmpty(pmPromotionDiscountList)) {
			return;
		}
		// The list is sorted in place by discStart, with null treated as zero; for example starts
		// 100, null and 50 sort to null, 50, 100.
		Collections.sort(pmPromotionDiscountList, new Comparator<PmPromotionDiscount>() {
			public int compare(PmPromotionDiscount arg0, PmPromotionDiscount arg1) {
				BigDecimal x1 = arg0.getDiscStart();
				BigDecimal x2 = arg1.getDiscStart();
				if (null == x1) x1 = BigDecimal.ZERO;
				if (null == x2) x2 = BigDecimal.ZERO;
				return x1.compareTo(x2);
			}
		});

	}

	/**
	 * Returns null when either input is missing; otherwise the price, quantity and weight fields
	 * are copied from the goods bean and the check fields from the check bean.
	 */
	private SkuBean makeSkuBean(PmCheckBean pmCheckBean, PmGoodsBean pmGoodsBean) {
		if (null == pmCheckBean || null == pmGoodsBean) {
			return null;
		}
		SkuBean skuBean = new SkuBean();
		skuBean.setContractGoodsGtype(pmGoodsBean.getContractGoodsGtype());
		skuBean.setPmCheckBean(pmCheckBean);
		skuBean.setBrandCode(pmGoodsBean.getBrandCode());
		skuBean.setClasstreeCode(pmGoodsBean.getClasstreeCode());
		skuBean.setClasstreeShopcode(pmGoodsBean.getClasstreeShopcode());
		// goodsNum takes the goods bean's goodsCamount, and goodsWeight below takes goodsCweight.
		skuBean.setGoodsNum(pmGoodsBean.getGoodsCamount());;
		skuBean.setGoodsWeight(pmGoodsBean.getGoodsCweight());
		skuBean.setMemberCode(pmGoodsBean.getMemberCode());
		skuBean.setPntreeCode(pmGoodsBean.getPntreeCode());
		skuBean.setPricesetNprice(pmGoodsBean.getPricesetNprice());
		skuBean.setPricesetRefrice(pmGoodsBean.getPricesetRefrice());
		skuBean.setSkuCode(pmGoodsBean.getSkuCode());
		skuBean.setSkuNo(pmGoodsBean.getSkuNo());
		skuBean.setGoodsNo(pmGoodsBean.getGoodsNo());
		skuBean.setTenantCode(pmGoodsBean.getTenantCode());
		skuBean.setMemberCcode(pmGoodsBean.getMemberCcode());
		skuBean.setChannelCode(pmGoodsBean.getChannelCode());
		skuBean.setMemberCode(pmGoodsBean.getMemberCode());
		skuBean.setCheckBargain(pmCheckBean.getCheckBargain());
		skuBean.setCheckMemberCode(pmCheckBean.getCheckMemberCode());
		skuBean.setBuyType(pmCheckBean.getBuyType());
		skuBean.setContractGoodsInmoney(pmGoodsBean.getContractGoodsInmoney());
		skuBean.setContractGoodsMoney(pmGoodsBean.getContractGoodsMoney());
		skuBean.setContractGoodsPrice(pmGoodsBean.getContractGoodsPrice());
		return skuBean;
	}


}
