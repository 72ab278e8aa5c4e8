package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingpackgeDomain;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
	/**
	 * Collects type-matching promotions for the SKU that pass checkPm and whose end time is after
	 * now. Only the last passing promotion is kept: each pass replaces the list with a new
	 * one-element list. Returns null on null input, blank type, or when nothing passes.
	 */
	private List<PmPromotionInDomain> queryMuexAll(final SkuBean skuBean, final String promotionInType) {
		if (null == skuBean || StringUtils.isBlank(promotionInType)) {
			return null;
		}

		List<PmPromotionInDomain> pmPromotionInDomainList = null;
		final List<PmPromotionInDomain> pmPromotionInDomainList0 = queryPmBySku(skuBean, promotionInType);

		if (ListUtil.isNotEmpty(pmPromotionInDomainList0)) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.queryMuexAll.pmPromotionInDomainList1111.",
					promotionInType + "-----" + pmPromotionInDomainList0.size() + "-----" + JsonUtil.buildNormalBinder().toJson(pmPromotionInDomainList0));
			for (final PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList0) {
				if (null == pmPromotionInDomain || StringUtils.isBlank(pmPromotionInDomain.getPromotionCode()) || null == pmPromotionInDomain.getPromotionEndtime()) {
					continue;
				}

				// A promotion whose end time is on or before the system date is skipped.
				// compareDate >= 0 is read here as "already ended".
				if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate()) >= 0) {
					logger.error("pm.PROMOTION.PmPromotionServiceImpl.queryMuexAll.date", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
					continue;
				}

				final boolean bpe = checkPm(pmPromotionInDomain, skuBean);
				if (bpe) {
					// The loop variable was null-checked at the top of the loop, so only the else
					// branch runs.
					if (null == pmPromotionInDomain) {
						pmPromotionInDomainList = queryPmBySku(skuBean, promotionInType);
					} else {
						pmPromotionInDomainList = new ArrayList<PmPromotionInDomain>();
						pmPromotionInDomainList.add(pmPromotionInDomain);
					}
				}
			}
		}

		logger.error("pm.PROMOTION.PmPromotionServiceImpl.queryMuexAll.pmPromotionInDomainList2222.",
				promotionInType + "-----" + JsonUtil.buildNormalBinder().toJson(pmPromotionInDomainList));
		return pmPromotionInDomainList;
	}

	/**
	 * Returns true when the promotion code may be used for this SKU under this type. Blank or null
	 * input and any type other than "0" always answer true.
	 */
	private boolean checkMuex(final SkuBean skuBean, final String promotionInType, final String promotionCode) {
		if (null == skuBean || StringUtils.isBlank(promotionInType) || StringUtils.isBlank(promotionCode)) {
			return true;
		}
		List<PmPromotionInDomain> pmPromotionInDomainList = null;
		if ("0".equals(promotionInType)) {
			// Type-6/5 promotions take precedence. If one applies, the requested code is accepted
			// only when it matches it. A different code falls through with a null list and ends in
			// false.
			final PmPromotionInDomain pmPromotionInDomain = checkFivePmReturn(skuBean);
			if (null == pmPromotionInDomain) {
				pmPromotionInDomainList = queryPmBySku(skuBean, promotionInType);
			} else {
				if (promotionCode.equals(pmPromotionInDomain.getPromotionCode())) {
					return true;
				}
			}

			// Tenant-specific base config "0022-<tenant>" is tried first, then the shared
			// "0022-00000000" entry. With neither present the code is rejected.
			PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", "0022-"
					+ skuBean.getTenantCode(), PmPromotionBaseDomain.class);
			if (null == pmPromotionBaseDomain) {
				pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", "0022-00000000",
						PmPromotionBaseDomain.class);
			}

			if (null == pmPromotionBaseDomain) {
				logger.info("pm.PROMOTION.PmPromotionServiceImpl.checkMuex.pmPromotionBaseDomain.PromotionConstants.PB_CODE_0022.null", "");
				return false;
			}

			// A share type of 0 with no matching promotions means nothing can be shared, so the
			// request is rejected.
			if (ListUtil.isEmpty(pmPromotionInDomainList) && 0 == pmPromotionBaseDomain.getSharetype().intValue()) {
				return false;
			}

			if (null == pmPromotionInDomainList) {
				return false;
			}
			// Accepts the code only if it is among the SKU's type-0 promotions. Promotion codes
			// are assumed non-null here.
			for (final PmPromotionInDomain pmPromotionInDomain1 : pmPromotionInDomainList) {
				if (pmPromotionInDomain1.getPromotionCode().equals(promotionCode)) {
					return true;
				}
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 先查类型6的有效促销，找不到再查类型5，返回第一个校验通过的促销
	 */
	private PmPromotionInDomain checkFivePmReturn(final SkuBean skuBean) {
		if (null == skuBean) {
			return null;
		}

		final List<PmPromotionInDomain> pmPromotionInDomainList6 = queryPmBySku(skuBean, "6");
		if (ListUtil.isNotEmpty(pmPromotionInDomainList6)) {
			for (final PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList6) {
				if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate()) >= 0) {
					logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkFivePmReturn.pmPromotionInDomainList6", pmPromotionInDomain.getPromotionCode() + "-"
							+ pmPromotionInDomain.getTargetCode());
					continue;
				}

				final boolean bpe = checkPm(pmPromotionInDomain, skuBean);
				if (bpe) {
					return pmPromotionInDomain;
				}
			}
		}

		final List<PmPromotionInDomain> pmPromotionInDomainList = queryPmBySku(skuBean, "5");
		if (ListUtil.isEmpty(pmPromotionInDomainList)) {
			return null;
		}

		for (final PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList) {
			if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate()) >= 0) {
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkFivePmReturn.date", pmPromotionInDomain.getPromotionCode() + "-"
						+ pmPromotionInDomain.getTargetCode());
				continue;
			}

			final boolean bpe = checkPm(pmPromotionInDomain, skuBean);
			if (bpe) {
				return pmPromotionInDomain;
			}
		}

		return null;
	}

	/**
	 * 查类型5的有效促销，返回第一个校验通过的促销
	 */
	private PmPromotionInDomain checkFivePm(final SkuBean skuBean) {
		if (null == skuBean) {
			return null;
		}
		final List<PmPromotionInDomain> pmPromotionInDomainList = queryPmBySku(skuBean, "5");
		if (ListUtil.isEmpty(pmPromotionInDomainList)) {
			return null;
		}

		for (final PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList) {
			if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate()) >= 0) {
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkFivePmReturn.date", pmPromotionInDomain.getPromotionCode() + "-"
						+ pmPromotionInDomain.getTargetCode());
				continue;
			}

			final boolean bpe = checkPm(pmPromotionInDomain, skuBean);
			if (bpe) {
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkFivePm.pmPromotionInDomain",
						JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkFivePm.skuBean", JsonUtil.buildNormalBinder().toJson(skuBean));
				return pmPromotionInDomain;
			}
		}
		return null;
	}

	/**
	 * 加入购物车产品组合
	 */
	private void makePmGoods(final OcShoppingpackgeDomain ocShoppingpackgeDomain, final OcShoppingDomain ocShoppingDomain,
			final Map<String, OcShoppingpackgeDomain> pmMap, final PmCheckBean pmCheckBean, final List<OcShoppingpackgeDomain> pmshoppingpackageList) {
		if (null == ocShoppingpackgeDomain || null == pmCheckBean || null == pmMap || null == ocShoppingDomain || null == pmshoppingpackageList) {
			return;
		}
		final List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList = ocShoppingpackgeDomain.getShoppingGoodsList();
		if (ListUtil.isEmpty(ocShoppingGoodsDomainList)) {
			return;
		}

		SkuBean skuBean = null;
		List<PmPromotionInDomain> pmPromotionInDomainList = null;
		List<PmPromotionInDomain> pmPromotionInDomainListCrm = new ArrayList<PmPromotionInDomain>();
		// These values carry over between loop iterations. An item that takes none of the branches
		// below keeps the previous item's promotion name and code fields.
		String promotionCode = "", key = "", promotionName = "", pbName = "", pbCode = "", promotionInType = "", tenantCode = "", pricesetType="";
		boolean	zp = false,zh=false;
		String shoppingpackgeCode = null, pmTenantCodeType, notPmGoodsType, notPmMemberCcode;
		shoppingpackgeCode = ocShoppingpackgeDomain.getShoppingpackgeCode();
		if (StringUtils.isBlank(shoppingpackgeCode)) {
			shoppingpackgeCode = "";
		}
		shoppingpackgeCode = shoppingpackgeCode + "-";
		tenantCode = ocShoppingpackgeDomain.getTenantCode();
		// The tenant listed in PmTenantCodeType gets price-type filtering and excludes price type
		// "4". The excluded goods types and member codes fall back to the "00000000" settings when
		// the tenant has none.
		pmTenantCodeType = this.getDdFalgSetting(tenantCode, "PmTenantCodeType", "PmTenantCodeType", "");
		notPmGoodsType = this.getDdFalgSetting(tenantCode, "NotPmGoodsType", "NotPmGoodsType", "");
		if(StringUtils.isBlank(notPmGoodsType)) {
			notPmGoodsType = this.getDdFalgSetting("00000000", "NotPmGoodsType", "NotPmGoodsType", "");
		}
		notPmMemberCcode = this.getDdFalgSetting(tenantCode, "NotPmMemberCcode", "NotPmMemberCcode", "");
		if(StringUtils.isBlank(notPmMemberCcode)) {
			notPmMemberCcode = this.getDdFalgSetting("00000000", "NotPmMemberCcode", "NotPmMemberCcode", "");
		}
		String[] goodsTypes = null;
		if(StringUtils.isNotBlank(notPmGoodsType)) {
			goodsTypes = notPmGoodsType.split(",");
		}
		String[] memberCcodes = null;
		if(StringUtils.isNotBlank(notPmMemberCcode)) {
			memberCcodes = notPmMemberCcode.split(",");
		}
		for (final OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingGoodsDomainList) {
			pmPromotionInDomainListCrm = new ArrayList<PmPromotionInDomain>();
			// zp marks a free item, meaning both the price and the reference price are null or
			// zero. zh marks an item excluded by the goods-type, member-code or price-type rules.
			// Neither kind is looked up for promotions.
			zp = (null == ocShoppingGoodsDomain.getPricesetNprice() || ocShoppingGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) == 0)
					&& (null == ocShoppingGoodsDomain.getPricesetRefrice() || ocShoppingGoodsDomain.getPricesetRefrice().compareTo(BigDecimal.ZERO) == 0);
			zh = false;
			if(null!= goodsTypes) {
				for(String goodsType:goodsTypes) {
					if(StringUtils.isNotBlank(goodsType) && goodsType.equals(ocShoppingGoodsDomain.getGoodsType())) {
						zh=true;
					}
				}
			}
			if(null!= memberCcodes) {
				for(String memberCcode:memberCcodes) {
					if(StringUtils.isNotBlank(memberCcode) && memberCcode.equals(ocShoppingGoodsDomain.getMemberCcode())) {
						zh=true;
					}
				}
			}
			if (StringUtils.isNotBlank(tenantCode) && tenantCode.equals(pmTenantCodeType) && "4".equals(ocShoppingGoodsDomain.getPricesetType())) {
				zh=true;
			}
			if(!zp&&!zh) {
				skuBean = makeSkuBean(pmCheckBean, ocShoppingGoodsDomain);
				if (null == skuBean) {
					// A SKU that cannot be built aborts the whole package, and any goods already
					// grouped stay as they are.
					return;
				}
				// When this lookup is skipped for zp or zh items, pmPromotionInDomainList and
				// skuBean keep the previous item's values.
				pmPromotionInDomainList = queryMuex(skuBean, "0");
			}
			promotionCode = ocShoppingGoodsDomain.getShoppingGoodsPm();
			if (StringUtils.isNotBlank(tenantCode) && tenantCode.equals(pmTenantCodeType) && ListUtil.isNotEmpty(pmPromotionInDomainList)){
				pricesetType=ocShoppingGoodsDomain.getPricesetType();
				for (PmPromotionInDomain promotionInDomain:pmPromotionInDomainList){
					String promotionActurl=promotionInDomain.getPromotionActurl();
					// With a blank item price type, every promotion is dropped for this tenant.
					if (StringUtils.isNotBlank(pricesetType)){
						//保留同价格类型或未设置类型的促销
						if (pricesetType.equals(promotionActurl)){
							pmPromotionInDomainListCrm.add(promotionInDomain);
						}else if (StringUtils.isBlank(promotionActurl)){
							pmPromotionInDomainListCrm.add(promotionInDomain);
						}
					}
				}
				pmPromotionInDomainList=pmPromotionInDomainListCrm;
			}
			if (zp||zh||ListUtil.isNotEmpty(pmPromotionInDomainList)) {
				// With no promotion already chosen on the item, the first candidate is taken and
				// written back to the item.
				if (StringUtils.isBlank(promotionCode) && ListUtil.isNotEmpty(pmPromotionInDomainList)) {
					promotionCode = pmPromotionInDomainList.get(0).getPromotionCode();
					promotionName = pmPromotionInDomainList.get(0).getPromotionName();
					pbCode = pmPromotionInDomainList.get(0).getPbCode();
					pbName = pmPromotionInDomainList.get(0).getPbName();
					promotionInType = pmPromotionInDomainList.get(0).getPromotionInType();
					ocShoppingGoodsDomain.setShoppingGoodsPm(promotionCode);
				} else {
					// An already chosen code is revalidated against the cached promotion. If it is
					// missing or fails checkPm, the item is moved to the no-promotion group.
					PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", promotionCode + "-"
							+ ocShoppingGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
					if (null == pmPromotionInDomain) {
						key = shoppingpackgeCode + "";
						promotionCode = "";
					} else {
						final boolean bpe = checkPm(pmPromotionInDomain, skuBean);
						if (!bpe) {
							key = shoppingpackgeCode + "";
							promotionCode = "";
						} else {
							promotionName = pmPromotionInDomain.getPromotionName();
							pbCode = pmPromotionInDomain.getPbCode();
							pbName = pmPromotionInDomain.getPbName();
							promotionInType = pmPromotionInDomain.getPromotionInType();
						}
					}
				}

				// This assignment overrides the keys set in the branches above. It is correct only
				// because those branches also clear promotionCode, giving "<packageCode>-".
				key = shoppingpackgeCode + promotionCode;
			} else {
				key = shoppingpackgeCode + "";
			}

			OcShoppingpackgeDomain pmOcShoppingpackgeDomain = pmMap.get(key);
			List<OcShoppingGoodsDomain> pmList;
			if (null == pmOcShoppingpackgeDomain) {
				pmOcShoppingpackgeDomain = new OcShoppingpackgeDomain();
				// Field copy errors are ignored, so the sub-package may miss inherited fields.
				// Totals start from zero so they hold only the grouped goods.
				try {
					// 继承普通包裹数据
					BeanUtils.copyAllPropertys(pmOcShoppingpackgeDomain, ocShoppingDomain);
					BeanUtils.copyAllPropertys(pmOcShoppingpackgeDomain, ocShoppingpackgeDomain);

					// 初始化
					pmOcShoppingpackgeDomain.setGoodsPmoney(BigDecimal.ZERO);
					pmOcShoppingpackgeDomain.setGoodsMoney(BigDecimal.ZERO);
					pmOcShoppingpackgeDomain.setGoodsNum(BigDecimal.ZERO);
					pmOcShoppingpackgeDomain.setGoodsWeight(BigDecimal.ZERO);
					pmOcShoppingpackgeDomain.setPricesetRefrice(BigDecimal.ZERO);

					// 总下单相关
					pmOcShoppingpackgeDomain.setSumMoney(BigDecimal.ZERO);
					pmOcShoppingpackgeDomain.setSumNum(BigDecimal.ZERO);
					pmOcShoppingpackgeDomain.setSumWeight(BigDecimal.ZERO);
					pmOcShoppingpackgeDomain.setSumAveMoney(BigDecimal.ZERO);
					pmOcShoppingpackgeDomain.setSumRefMoney(BigDecimal.ZERO);
				} catch (final Exception e) {
				}
				pmshoppingpackageList.add(pmOcShoppingpackgeDomain);
				pmList = new ArrayList<OcShoppingGoodsDomain>();
				pmOcShoppingpackgeDomain.setShoppingGoodsList(pmList);
				pmMap.put(key, pmOcShoppingpackgeDomain);
			} else {
				pmList = pmOcShoppingpackgeDomain.getShoppingGoodsList();
				if (null == pmList) {
					pmList = new ArrayList<OcShoppingGoodsDomain>();
					pmOcShoppingpackgeDomain.setShoppingGoodsList(pmList);
				}
			}
			// The last item added decides the sub-package's promotion fields.
			pmOcShoppingpackgeDomain.setPromotionCode(promotionCode);
			pmOcShoppingpackgeDomain.setPromotionName(promotionName);
			pmOcShoppingpackgeDomain.setPbCode(pbCode);
			pmOcShoppingpackgeDomain.setPbName(pbName);
			pmOcShoppingpackgeDomain.setPromotionInType(promotionInType);

			if (null == ocShoppingGoodsDomain.getGoodsCamount()) { // 数量
				ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			}
			if (null == ocShoppingGoodsDomain.getGoodsCweight()) { // 小计重量总
				ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
			}
			if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
				ocShoppingGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
			}
			if (null == ocShoppingGoodsDomain.getPricesetRefrice()) { // 参考价
				ocShoppingGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
			}

			// Defaults guard the additions below against null totals from an existing sub-package.
			if (null == pmOcShoppingpackgeDomain.getSumMoney()) {
				pmOcShoppingpackgeDomain.setSumMoney(BigDecimal.ZERO);
			}
			if (null == pmOcShoppingpackgeDomain.getSumNum()) {
				pmOcShoppingpackgeDomain.setSumNum(BigDecimal.ZERO);
			}
			if (null == pmOcShoppingpackgeDomain.getSumWeight()) {
				pmOcShoppingpackgeDomain.setSumWeight(BigDecimal.ZERO);
			}
			if (null == pmOcShoppingpackgeDomain.getSumRefMoney()) {
				pmOcShoppingpackgeDomain.setSumRefMoney(BigDecimal.ZERO);
			}
			if (null == pmOcShoppingpackgeDomain.getGoodsMoney()) {
				pmOcShoppingpackgeDomain.setGoodsMoney(BigDecimal.ZERO);
			}
			if (null == pmOcShoppingpackgeDomain.getPricesetRefrice()) {
				pmOcShoppingpackgeDomain.setPricesetRefrice(BigDecimal.ZERO);
			}
			if (null == pmOcShoppingpackgeDomain.getGoodsNum()) {
				pmOcShoppingpackgeDomain.setGoodsNum(BigDecimal.ZERO);
			}
			if (null == pmOcShoppingpackgeDomain.getGoodsWeight()) {
				pmOcShoppingpackgeDomain.setGoodsWeight(BigDecimal.ZERO);
			}
			if (null == pmOcShoppingpackgeDomain.getGoodsPmoney()) {
				pmOcShoppingpackgeDomain.setGoodsPmoney(BigDecimal.ZERO);
			}

			// Line money is price times quantity. For example, a price of 2.50 and a quantity of 4
			// add 10.00. Weight is added as given, not multiplied by quantity.
			pmOcShoppingpackgeDomain.setGoodsMoney(pmOcShoppingpackgeDomain.getGoodsMoney().add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));

			pmOcShoppingpackgeDomain
					.setPricesetRefrice(pmOcShoppingpackgeDomain.getPricesetRefrice().add(ocShoppingGoodsDomain.getPricesetRefrice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
			pmOcShoppingpackgeDomain.setGoodsNum(pmOcShoppingpackgeDomain.getGoodsNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
			pmOcShoppingpackgeDomain.setGoodsWeight(pmOcShoppingpackgeDomain.getGoodsWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));

			// 加入总下单价
			if (null == ocShoppingGoodsDomain.getShoppingGoodsCheck() || 0 == ocShoppingGoodsDomain.getShoppingGoodsCheck().intValue()) {
				pmOcShoppingpackgeDomain.setSumMoney(pmOcShoppingpackgeDomain.getSumMoney().add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
				pmOcShoppingpackgeDomain.setSumNum(pmOcShoppingpackgeDomain.getSumNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
				pmOcShoppingpackgeDomain.setSumWeight(pmOcShoppingpackgeDomain.getSumWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
				pmOcShoppingpackgeDomain.setSumRefMoney(pmOcShoppingpackgeDomain.getSumRefMoney().add(ocShoppingGoodsDomain.getPricesetRefrice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
			}

			pmList.add(ocShoppingGoodsDomain);

			// A free or excluded item keeps whatever promotion list it already had.
			if (!zp && !zh) {
				ocShoppingGoodsDomain.setPmPromotionList(makePromotionList(pmPromotionInDomainList));
			}
		}
	}

	public String getRedisValue(String key) {
		final String redisValue = SupDisUtil.getMap("DdFalgSetting-key", key);
		return redisValue;
	}
}
