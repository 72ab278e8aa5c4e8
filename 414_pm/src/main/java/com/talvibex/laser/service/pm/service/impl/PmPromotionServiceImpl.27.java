package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.pm.domain.OcCflowReDomain;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmSkuBean;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.TypeBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingpackgeDomain;
import com.talvibex.laser.service.pm.domain.ocshop.PromotionForOcReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionBase;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import org.springframework.util.CollectionUtils;

public class PmPromotionServiceImpl extends  PmCacheBaseImpl implements PmPromotionService {

	/**
	 * Adds a goods line to the promotion package stored in pmMap under the given key, creating
	 * that package on first use. The key decides which lines share one package and one set of
	 * totals.
	 */
	private void makePackgePm(OcShoppingpackgeDomain ocShoppingpackgeDomain,OcShoppingGoodsDomain ocShoppingGoodsDomain,List<PmPromotionInDomain> pmPromotionInDomainList,boolean zp,
							  OcShoppingDomain ocShoppingDomain,List<OcShoppingpackgeDomain> pmshoppingpackageList,Map<String, OcShoppingpackgeDomain> pmMap,String promotionCode,
							  String key,String promotionName,String pbName,String pbCode,String promotionInType,BigDecimal proportion,PmPromotionInDomain pmPromotionInDomain){
		OcShoppingpackgeDomain pmOcShoppingpackgeDomain = pmMap.get(key);
		List<OcShoppingGoodsDomain> pmList;
		if (null==pmOcShoppingpackgeDomain){
			pmOcShoppingpackgeDomain=new OcShoppingpackgeDomain();
			try {
				// The shop is copied first and the source package second, so package fields
				// override shop fields of the same name. Every total is then reset to zero,
				// because the new package must hold only the lines added through this method.
				BeanUtils.copyAllPropertys(pmOcShoppingpackgeDomain, ocShoppingDomain);
				BeanUtils.copyAllPropertys(pmOcShoppingpackgeDomain, ocShoppingpackgeDomain);
				pmOcShoppingpackgeDomain.setGoodsPmoney(BigDecimal.ZERO);
				pmOcShoppingpackgeDomain.setGoodsMoney(BigDecimal.ZERO);
				pmOcShoppingpackgeDomain.setGoodsNum(BigDecimal.ZERO);
				pmOcShoppingpackgeDomain.setGoodsWeight(BigDecimal.ZERO);
				pmOcShoppingpackgeDomain.setPricesetRefrice(BigDecimal.ZERO);
				pmOcShoppingpackgeDomain.setSumMoney(BigDecimal.ZERO);
				pmOcShoppingpackgeDomain.setSumNum(BigDecimal.ZERO);
				pmOcShoppingpackgeDomain.setSumWeight(BigDecimal.ZERO);
				pmOcShoppingpackgeDomain.setSumAveMoney(BigDecimal.ZERO);
				pmOcShoppingpackgeDomain.setSumRefMoney(BigDecimal.ZERO);

				// Each new package gets a fresh random code, so it never shares a code with the
				// package it was copied from.
				pmOcShoppingpackgeDomain.setShoppingpackgeCode(UUID.randomUUID().toString());
			} catch (Exception e) {
			}
			pmshoppingpackageList.add(pmOcShoppingpackgeDomain);
			pmList = new ArrayList<>();
			pmOcShoppingpackgeDomain.setShoppingGoodsList(pmList);
			pmMap.put(key, pmOcShoppingpackgeDomain);
		}else {
			pmList =pmOcShoppingpackgeDomain.getShoppingGoodsList();
			if (null==pmList){
				pmList = new ArrayList<>();
				pmOcShoppingpackgeDomain.setShoppingGoodsList(pmList);
			}
		}
		// The promotion fields are set on every call, not just on creation. The last line added
		// under a key therefore decides the package's promotion data.
		pmOcShoppingpackgeDomain.setPmPromotionInDomain(pmPromotionInDomain);
		pmOcShoppingpackgeDomain.setPromotionCode(promotionCode);
		pmOcShoppingpackgeDomain.setPromotionName(promotionName);
		pmOcShoppingpackgeDomain.setPbCode(pbCode);
		pmOcShoppingpackgeDomain.setPbName(pbName);
		pmOcShoppingpackgeDomain.setPromotionPamt(proportion);
		pmOcShoppingpackgeDomain.setPromotionInType(promotionInType);
		if (null!=pmPromotionInDomain){
			pmOcShoppingpackgeDomain.setPromotionBegintime(pmPromotionInDomain.getPromotionBegintime());
			pmOcShoppingpackgeDomain.setPromotionEndtime(pmPromotionInDomain.getPromotionEndtime());
		}
		if (null==ocShoppingGoodsDomain.getGoodsCamount()) {
			ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
		}

		if (null==ocShoppingGoodsDomain.getGoodsCweight()) {
			ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
		}
		if (null==ocShoppingGoodsDomain.getPricesetNprice()) {
			ocShoppingGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
		}else{
			// The deposit price is the proportion taken as a percent of the net price. For
			// example, a proportion of 30 on a net price of 200 gives 60.
			BigDecimal multiply = proportion.multiply(ocShoppingGoodsDomain.getPricesetNprice());
			ocShoppingGoodsDomain.setDepositNprice(multiply.divide(new BigDecimal(100)));
		}
		if (null==ocShoppingGoodsDomain.getPricesetRefrice()) {
			ocShoppingGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
		}

		if (null==pmOcShoppingpackgeDomain.getSumMoney()) {
			pmOcShoppingpackgeDomain.setSumMoney(BigDecimal.ZERO);
		}
		if (null==pmOcShoppingpackgeDomain.getSumNum()) {
			pmOcShoppingpackgeDomain.setSumNum(BigDecimal.ZERO);
		}
		if (null==pmOcShoppingpackgeDomain.getSumWeight()) {
			pmOcShoppingpackgeDomain.setSumWeight(BigDecimal.ZERO);
		}
		if (null==pmOcShoppingpackgeDomain.getSumRefMoney()) {
			pmOcShoppingpackgeDomain.setSumRefMoney(BigDecimal.ZERO);
		}
		if (null==pmOcShoppingpackgeDomain.getGoodsMoney()) {
			pmOcShoppingpackgeDomain.setGoodsMoney(BigDecimal.ZERO);
		}
		if (null==pmOcShoppingpackgeDomain.getPricesetRefrice()) {
			pmOcShoppingpackgeDomain.setPricesetRefrice(BigDecimal.ZERO);
		}
		if (null==pmOcShoppingpackgeDomain.getGoodsNum()) {
			pmOcShoppingpackgeDomain.setGoodsNum(BigDecimal.ZERO);
		}
		if (null==pmOcShoppingpackgeDomain.getGoodsWeight()) {
			pmOcShoppingpackgeDomain.setGoodsWeight(BigDecimal.ZERO);
		}
		if (null==pmOcShoppingpackgeDomain.getGoodsPmoney()) {
			pmOcShoppingpackgeDomain.setGoodsPmoney(BigDecimal.ZERO);
		}
		// Goods totals include every line added. A line's money is its net price times its count.
		pmOcShoppingpackgeDomain.setGoodsMoney(pmOcShoppingpackgeDomain.getGoodsMoney().add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));

		pmOcShoppingpackgeDomain.setPricesetRefrice(pmOcShoppingpackgeDomain.getPricesetRefrice().add(ocShoppingGoodsDomain.getPricesetRefrice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
		pmOcShoppingpackgeDomain.setGoodsNum(pmOcShoppingpackgeDomain.getGoodsNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
		pmOcShoppingpackgeDomain.setGoodsWeight(pmOcShoppingpackgeDomain.getGoodsWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
		// The sum totals count only lines whose check flag is null or 0.
		if (null==ocShoppingGoodsDomain.getShoppingGoodsCheck()||0==ocShoppingGoodsDomain.getShoppingGoodsCheck()){
			pmOcShoppingpackgeDomain.setSumMoney(pmOcShoppingpackgeDomain.getSumMoney().add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
			pmOcShoppingpackgeDomain.setSumNum(pmOcShoppingpackgeDomain.getSumNum().add(ocShoppingGoodsDomain.getGoodsCamount()));

			pmOcShoppingpackgeDomain.setSumWeight(pmOcShoppingpackgeDomain.getSumWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
			pmOcShoppingpackgeDomain.setSumRefMoney(pmOcShoppingpackgeDomain.getSumRefMoney().add(ocShoppingGoodsDomain.getPricesetRefrice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));

		}
		pmList.add(ocShoppingGoodsDomain);
		// Gift lines skip this step and are given no promotion list.
		if (!zp){
			List<PromotionForOcReDomain> pmPromotionList = ocShoppingGoodsDomain.getPmPromotionList();
			if (null == pmPromotionList) {
				pmPromotionList = new ArrayList<>();
			}
			List<PromotionForOcReDomain> relist=makePromotionList(pmPromotionInDomainList);
			if(ListUtil.isNotEmpty(relist)){
				// New promotions are appended, so entries already on the line are kept.
				pmPromotionList.addAll(relist);
			}
			ocShoppingGoodsDomain.setPmPromotionList(pmPromotionList);
		}

	}

	String CACHE_KEY_CFLOW="ocProtCflow";
	public  TypeBean getOcSetting(String shoppingType,String tenantCode){
		TypeBean typeBean = null;

		// The setting is looked up first under "shoppingType-tenantCode". If nothing is found, the
		// lookup falls back to the same shopping type under the "00000000" tenant key.
		String json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + tenantCode);
		if(StringUtils.isBlank(json)){
			json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + "00000000");
		}
		if (StringUtils.isNotBlank(json)) {
			// The settings bean is not stored directly. It is parsed from the memo field of the
			// cached flow record, so a blank memo yields null.
			OcCflowReDomain ocCflowReDomain = (OcCflowReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
			if (null != ocCflowReDomain) {
				String memo = ocCflowReDomain.getMemo();
				if (StringUtils.isNotBlank(memo)) {
					typeBean = (TypeBean) JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
				}
			}
		}
		return  typeBean;
	}

	public boolean checkPm(TypeBean typeBean){
		if (null==typeBean){
			return true;
		}
		if (StringUtils.isBlank(typeBean.getPmpay())||"0".equals(typeBean.getPmpay())){
			return true;
		}
		return false;
	}

	private List<OcShoppingDomain> makePmGoods(List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean) {
		// An empty shop list or a missing check bean yields null rather than an empty list.
		if (ListUtil.isEmpty(ocShoppingDomainList) || null == pmCheckBean) {
			return null;
		}
		Map<String, List<PmPromotionInDomain>> skupmlistMap = new HashMap<>();
		TypeBean typeBean;
		for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
			List<SkuBean> skuBeanList = new ArrayList<>();
			typeBean=getOcSetting(ocShoppingDomain.getShoppingType(),ocShoppingDomain.getTenantCode());
			if (null!=typeBean){
				ocShoppingDomain.setScontractBlance(typeBean.getBlance());
				ocShoppingDomain.setScontractPmode(typeBean.getPmode());
				ocShoppingDomain.setIntpay(typeBean.getIntpay());
				ocShoppingDomain.setPmpay(typeBean.getPmpay());

				ocShoppingDomain.setBlance(typeBean.getBlance());
				ocShoppingDomain.setPmode(typeBean.getPmode());
				ocShoppingDomain.setFreight(typeBean.getFreight());
				ocShoppingDomain.setCoppay(typeBean.getCoppay());
				ocShoppingDomain.setUrpay(typeBean.getUrpay());
				ocShoppingDomain.setInvp(typeBean.getInvp());
				ocShoppingDomain.setRef(typeBean.getRef());
				ocShoppingDomain.setReg(typeBean.getReg());


			}
			// Promotions are calculated only when the shopping type's setting is absent, or its
			// pmpay flag is blank or "0".
			if (checkPm(typeBean)){
				for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
					boolean zp = false;
					for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
						// A line with no net price, or a net price of zero, counts as a gift.
						// Gifts get no direct discount and no SKU bean, so they never take part in
						// the promotion lookup.
						zp = null == ocShoppingGoodsDomain.getPricesetNprice() || ocShoppingGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) == 0;
						if (!zp) {
							// The direct discount runs before the SKU bean is built. The bean
							// therefore carries the already reduced net price into the promotion
							// query.
							ocShoppingGoodsDomain = calDirectPm(ocShoppingGoodsDomain, pmCheckBean, ocShoppingpackgeDomain);
							SkuBean skuBean = makeSkuBean(pmCheckBean, ocShoppingGoodsDomain);
							if (null != skuBean) {
								skuBeanList.add(skuBean);
							}
						}
					}
				}
				if (ListUtil.isNotEmpty(skuBeanList)) {
					PmSkuBean pmSkuBean = new PmSkuBean();
					try {
						// The query bean takes its shared fields from the first SKU bean in the
						// list. Any copy failure is ignored, leaving those fields unset.
						BeanUtils.copyAllPropertys(pmSkuBean, skuBeanList.get(0));
					} catch (Exception e) {
					}
					pmSkuBean.setCheckSku("0");
					// The member code is cleared and SKU checking is switched off before the query
					// is sent.
					pmSkuBean.setMemberCcode(null);
					if (StringUtils.isNotBlank(pmCheckBean.getChannelCode())) {
						pmSkuBean.setChannelCode(pmCheckBean.getChannelCode());
					}
					logger.debug("pm.PmPromotionServiceImpl.makePmGoods.getpmSkuBean-----", JsonUtil.buildNormalBinder().toJson(pmSkuBean));
					queryPromotionPmBySkuReSkuListNoCop(pmSkuBean, skuBeanList);
					logger.debug("pm.PmPromotionServiceImpl.makePmGoods.queryPromotionPmBySkuReSkuListNoCop-----", JsonUtil.buildNormalBinder().toJson(skuBeanList));
					for (SkuBean skuBean : skuBeanList) {
						// The map is keyed by SKU code alone. If the same SKU appears in several
						// shops, the last shop's promotion list wins.
						skupmlistMap.put(skuBean.getSkuCode(), skuBean.getPmlist());
					}
				}
			}
		}
		// This second pass runs only after every shop's SKU promotions are collected in the map.
		// Package rebuilding needs the complete SKU-to-promotion map, so the two loops cannot be
		// merged.
		for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
			typeBean=getOcSetting(ocShoppingDomain.getShoppingType(),ocShoppingDomain.getTenantCode());
			if (null!=typeBean){
				ocShoppingDomain.setScontractBlance(typeBean.getBlance());
				ocShoppingDomain.setScontractPmode(typeBean.getPmode());
				ocShoppingDomain.setIntpay(typeBean.getIntpay());
				ocShoppingDomain.setPmpay(typeBean.getPmpay());

				ocShoppingDomain.setBlance(typeBean.getBlance());
				ocShoppingDomain.setPmode(typeBean.getPmode());
				ocShoppingDomain.setFreight(typeBean.getFreight());
				ocShoppingDomain.setCoppay(typeBean.getCoppay());
				ocShoppingDomain.setUrpay(typeBean.getUrpay());
				ocShoppingDomain.setInvp(typeBean.getInvp());
				ocShoppingDomain.setRef(typeBean.getRef());
				ocShoppingDomain.setReg(typeBean.getReg());


			}
			if (checkPm(typeBean)){
				makePackgePmGoods(ocShoppingDomain.getShoppingpackageList(), ocShoppingDomain, pmCheckBean, skupmlistMap);
			}
		}
		return ocShoppingDomainList;
	}
	private OcShoppingGoodsDomain calDirectPm(OcShoppingGoodsDomain ocShoppingGoodsDomain,PmCheckBean pmCheckBean,OcShoppingpackgeDomain ocShoppingpackgeDomain){
		String tenantCode = ocShoppingGoodsDomain.getTenantCode();
		// The promotion bases of type "99" come from the tenant first. If the tenant has none,
		// they come from the "00000000" tenant.
		List<PmPromotionBase> pmPromotionBaseList = getBase(tenantCode, "99");
		if (CollectionUtils.isEmpty(pmPromotionBaseList)) {
			pmPromotionBaseList=getBase("00000000", "99");
		}
		if (CollectionUtils.isEmpty(pmPromotionBaseList)){
			logger.debug("pm.PmPromotionServiceImpl.calDirectPm.getBase.isnull", new StringBuilder().append(tenantCode).append("------").append("99").toString());
			return ocShoppingGoodsDomain;
		}
		List<PmPromotionInDomain> directPmList=new ArrayList<>();
		String promotionInListKey = new StringBuilder().append(tenantCode).append("-").append("99").toString();

		// Candidate promotion codes are read from a list keyed by tenant, type "99" and the line's
		// channel code.
		List<String> promotionCodeList = getCacheList("pm-promotionin-code-" + promotionInListKey + "-all-"+ocShoppingGoodsDomain.getChannelCode()+"-all");

		if (CollectionUtils.isEmpty(promotionCodeList)){
			logger.debug("pm.PmPromotionServiceImpl.calDirectPm.promotionCodeList.isnull", promotionInListKey);
			return ocShoppingGoodsDomain;
		}
		for (String pmPromotionCode : promotionCodeList) {
			String cacheKey = pmPromotionCode + "-" + tenantCode;
			PmPromotionInDomain pmPromotionInDomain = getremotPmCacheObject("pm-promotion-" + cacheKey);
			if (null == pmPromotionInDomain) {
				logger.debug("pm.PmPromotionServiceImpl.calDirectPm.pmPromotionInDomain.null", "pm-promotion-" + cacheKey);
				continue;
			}
			if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), new Date()) >= 0) {
				logger.debug("pm.PmPromotionServiceImpl.calDirectPm.date", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
				continue;
			}
			// A promotion is kept only if it passes both the base check and the range-list check
			// against this line.
			if (!checkDirectBasePm(pmPromotionInDomain,ocShoppingGoodsDomain,pmCheckBean)) {
				logger.debug("pm.PmPromotionServiceImpl.calDirectPm.checkDirectBasePm", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode());
				continue;
			}
			if (!checkDirectRangelist(pmPromotionInDomain,ocShoppingGoodsDomain,pmCheckBean)) {
				logger.debug("pm.PmPromotionServiceImpl.calDirectPm.checkDirectRangelist", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode());
				continue;
			}
			directPmList.add(pmPromotionInDomain);
		}
		if (CollectionUtils.isEmpty(directPmList)){
			logger.debug("pm.PmPromotionServiceImpl.calDirectPm.directPmList.isnull", ocShoppingGoodsDomain.getSkuNo()+"---"+tenantCode);
			return ocShoppingGoodsDomain;
		}
		PmPromotionInDomain pmPromotionInDomain = directPmList.get(0);
		// Only the first qualifying promotion from the cache order is applied. Its range list must
		// contain an entry whose range code equals this line's SKU number, otherwise the price
		// stays untouched.
		List<PmPromotionRangelist> collect = pmPromotionInDomain.getPmPromotionRangelistList().stream().filter(u -> u.getRangeCode().equals(ocShoppingGoodsDomain.getSkuNo())).collect(Collectors.toList());
		if (CollectionUtils.isEmpty(collect)){
			logger.debug("pm.PmPromotionServiceImpl.calDirectPm.pmPromotionInDomain.isnull", ocShoppingGoodsDomain.getSkuNo()+"---"+tenantCode);
			return ocShoppingGoodsDomain;
		}
		// The pre-discount price is saved as the make price before the net price is lowered. Later
		// code can then still see what the line cost before the direct discount.
		ocShoppingGoodsDomain.setPricesetMakeprice(ocShoppingGoodsDomain.getPricesetNprice());
		// The first matching range entry's first discount amount is subtracted once per unit
		// price. For example, a net price of 50 with a discount of 8 gives 42.
		ocShoppingGoodsDomain.setPricesetNprice(ocShoppingGoodsDomain.getPricesetNprice().subtract(collect.get(0).getDiscountAmount1()));
		ocShoppingGoodsDomain.setGinfoCode(pmPromotionInDomain.getPromotionCode());
		ocShoppingGoodsDomain.setShoppingGoodsPmclass(pmPromotionInDomain.getPbName());
		ocShoppingGoodsDomain.setShoppingGoodsPmname(pmPromotionInDomain.getPromotionName());
		return  ocShoppingGoodsDomain;
	}

}
