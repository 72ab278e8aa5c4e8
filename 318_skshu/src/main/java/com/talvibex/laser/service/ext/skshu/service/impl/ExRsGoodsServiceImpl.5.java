package com.talvibex.laser.service.ext.skshu.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsBrandDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsGoodsClassDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsPntreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSpecValueReDomain;
import com.talvibex.laser.service.ext.skshu.domain.um.UmUserinfoDomainBean;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.ext.skshu.util.GoodsParamCheckUtils;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Each sendSave/sendDelete entry point returns a result string instead of throwing. Validation or
 * lookup failures go through makeErrorReturn, keyed by the external code where one is available.
 */
public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

	/**
	 * Returns an empty string when the category is found and a message otherwise. On success, the
	 * domain's code and name are replaced with the stored values, so later steps see canonical
	 * codes.
	 */
	private String checkPntree(RsResourceGoodsDomain rsResourceGoodsDomain) {
		RsPntreeDomain rsPntreeDomain = getRsPntreeByCodeOrName(rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getPntreeName(), rsResourceGoodsDomain.getTenantCode());
		if (rsPntreeDomain != null) {
			rsResourceGoodsDomain.setPntreeCode(rsPntreeDomain.getPntreeCode());
			rsResourceGoodsDomain.setPntreeName(rsPntreeDomain.getPntreeName());
		} else {
			logger.error("SKS.RsGoodsBaseService.checkPntree", "商品品类未维护全==" + rsResourceGoodsDomain.getPntreeCode() + "---" + rsResourceGoodsDomain.getPntreeName());
			return "商品品类未维护全！";
		}
		return "";
	}

	private String checkBrand(RsResourceGoodsDomain rsResourceGoodsDomain) {
		RsBrandDomain rsBrandDomain = null;
		// A blank brand code skips the lookup and falls through to the not-found message. A brand
		// name alone is never used for matching.
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())) {
			rsBrandDomain = getBrandByEocode(rsResourceGoodsDomain.getBrandCode(), rsResourceGoodsDomain.getTenantCode());
		}
		if (rsBrandDomain != null) {
			rsResourceGoodsDomain.setBrandCode(rsBrandDomain.getBrandCode());
			rsResourceGoodsDomain.setBrandName(rsBrandDomain.getBrandName());
		} else {
			logger.error("SKS.RsGoodsBaseService.checkBrand", "品牌未维护全==" + rsResourceGoodsDomain.getBrandCode() + "---" + rsResourceGoodsDomain.getBrandName());
			return "品牌未维护全！";
		}
		return "";
	}

	private String checkClassTree(RsResourceGoodsDomain rsResourceGoodsDomain) {
		Map<String, Object> map = new HashMap<>();
		// With no classtree code, the query is filtered by tenant only. The first classtree of
		// that tenant is then taken, so a blank code never fails this check.
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())) {
			map.put("classtreeEocode", rsResourceGoodsDomain.getClasstreeCode());
		}
		map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
		QueryResult<RsClasstreeDomain> queryResult = queryRsClasstreePage(map);
		if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
			rsResourceGoodsDomain.setClasstreeCode(queryResult.getList().get(0).getClasstreeCode());
			rsResourceGoodsDomain.setClasstreeName(queryResult.getList().get(0).getClasstreeName());
		} else {
			logger.error("SKS.RsGoodsBaseService.checkClassTree", "后台分类未维护全==" + rsResourceGoodsDomain.getClasstreeCode() + "---" + rsResourceGoodsDomain.getClasstreeName());
			return "后台分类未维护全！";
		}
		return "";
	}

	private String checkClassTreeShop(RsResourceGoodsDomain rsResourceGoodsDomain) {
		Map<String, Object> map = new HashMap<>();
		// Both filters are optional. If both are blank, any goods class of the tenant matches, and
		// the first one returned is applied.
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeShopcode())) {
			map.put("goodsClassCode", rsResourceGoodsDomain.getClasstreeShopcode());
		}
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeShopname())) {
			map.put("goodsClassName", rsResourceGoodsDomain.getClasstreeShopname());
		}
		map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
		QueryResult<RsGoodsClassDomain> queryResult = queryRsGoodsClassPage(map);
		if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
			rsResourceGoodsDomain.setClasstreeShopcode(queryResult.getList().get(0).getGoodsClassCode());
			rsResourceGoodsDomain.setClasstreeShopname(queryResult.getList().get(0).getGoodsClassName());
		} else {
			logger.error("SKS.RsGoodsBaseService.checkClassTreeShop", "前台分类未维护全==" + rsResourceGoodsDomain.getClasstreeShopcode() + "---" + rsResourceGoodsDomain.getClasstreeShopname());
			return "前台分类未维护全！";
		}
		return "";
	}

	/**
	 * goodsNo takes precedence over goodsEocode. If both are blank, the query is limited only by
	 * class and tenant and returns an arbitrary first row. Paging is capped to a single row.
	 */
	private RsResourceGoodsReDomain checkResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("goodsClass", rsResourceGoodsDomain.getGoodsClass());
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsNo())) {
			paramsMap.put("goodsNo", rsResourceGoodsDomain.getGoodsNo());
		} else if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsEocode())) {
			paramsMap.put("goodsEocode", rsResourceGoodsDomain.getGoodsEocode());
		}
		paramsMap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
		paramsMap.put("startRow", 0);
		paramsMap.put("rows", 1);
		QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
		if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
			return rsResourceGoodsDomainQueryResult.getList().get(0);
		}
		return null;
	}

	@Override
	public String sendSaveExSku(RsSkuDomain rsSkuDomain) {
		if (rsSkuDomain == null) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExSku.rsSkuDomain");
			return "error";
		}
		//数据校验
		String msg = GoodsParamCheckUtils.checkSkuParam(rsSkuDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.msg");
			return makeErrorReturn("SKS.RsGoodsBaseService.sendSaveExGoods.msg", msg);
		}
		//获取商品信息
		RsResourceGoodsReDomain goodsDomain = checkResourceGoodsBySku(rsSkuDomain);
		if (goodsDomain == null) {
			return makeErrorReturn("SKS.RsGoodsBaseService.sendSaveExSku.msg", "商品不存在，不可保存sku信息");
		}
		RsSkuDomain skuDomain = new RsSkuDomain();
		try {
			// Goods fields are copied first and the incoming SKU second, so any non-null SKU field
			// overrides the goods value and null SKU fields leave the goods value in place.
			BeanUtils.copyAllPropertysNotNull(skuDomain, goodsDomain);
			BeanUtils.copyAllPropertysNotNull(skuDomain, rsSkuDomain);
		} catch (Exception e) {
			this.logger.debug("SKS.RsGoodsBaseService.receiveSaveResourceGoods", e);
		}
		makeSkuSpec(skuDomain);
		// The SKU quantity and price are taken from the request, not from the merged copy, and
		// missing values become zero. The built skuDomain is never saved here, and "success" is
		// returned regardless.
		skuDomain.setGoodsNum(rsSkuDomain.getGoodsNum() == null ? BigDecimal.ZERO : rsSkuDomain.getGoodsNum());
		skuDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice() == null ? BigDecimal.ZERO : rsSkuDomain.getPricesetNprice());
		return "success";
	}

	/**
	 * Unlike checkResourceGoods, this query always filters by goodsEocode, even when it is null,
	 * and sets no row limit. Only the first row is used.
	 */
	private RsResourceGoodsReDomain checkResourceGoodsBySku(RsSkuDomain rsSkuDomain) {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("goodsClass", rsSkuDomain.getGoodsClass());
		paramsMap.put("goodsEocode", rsSkuDomain.getGoodsEocode());
		paramsMap.put("tenantCode", rsSkuDomain.getTenantCode());
		paramsMap.put("children", "true");
		QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
		if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
			return rsResourceGoodsDomainQueryResult.getList().get(0);
		}
		return null;
	}

	/**
	 * Collapses an empty result to null, so callers only need a single null check.
	 */
	private QueryResult<RsSpecValueReDomain> checkSpecValue(Map<String, Object> paramsMap) {
		QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = querySpecValuePage(paramsMap);
		if (rsSpecValueReDomainQueryResult != null && !ListUtil.isEmpty(rsSpecValueReDomainQueryResult.getList())) {
			return rsSpecValueReDomainQueryResult;
		}
		return null;
	}

	@Override
	public String sendSaveExClass(Map<String, Object> resStream) {
		// The whole request is logged at error level on every call.
		logger.error("SKS.RsGoodsBaseService.sendSaveExClass.map", JsonUtil.buildNormalBinder().toJson(resStream));
		if (MapUtil.isEmpty(resStream)) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExClass.rsBrandDomainisnull");
			return makeErrorReturn(null, "数据为空");
		}

		// The map is round-tripped through JSON to bind it onto the domain type, so unknown keys
		// are handled by the binder rather than by this code.
		RsClasstreeDomain rsClasstreeDomain = (RsClasstreeDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), RsClasstreeDomain.class);
		//数据校验
		String msg = GoodsParamCheckUtils.checkClasstreeParam(rsClasstreeDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExClass.msg");
			return makeErrorReturn(rsClasstreeDomain.getClasstreeEocode(), msg);
		}
		UmUserinfoDomainBean umUserinfoDomainBean = getPlatCode(rsClasstreeDomain.getTenantCode());
		if (null == umUserinfoDomainBean) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExClass.umUserinfoDomainBean");
			return makeErrorReturn(null, "数据为误");
		}
		String userinfoCode = umUserinfoDomainBean.getUserinfoCode();
		rsClasstreeDomain.setMemberCode(userinfoCode);
		// An empty classtree type defaults to "0".
		if (StringUtils.isEmpty(rsClasstreeDomain.getClasstreeType())) {
			rsClasstreeDomain.setClasstreeType("0");
		}
		// A parent code of "-1" marks a root node and is stored as-is. Any other value is treated
		// as an external code and replaced with the parent's internal code, so the parent must be
		// synced first.
		if (!"-1".equals(rsClasstreeDomain.getClasstreeParentcode())) {
			//获取上级分类
			RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsClasstreeDomain.getClasstreeParentcode(), rsClasstreeDomain.getTenantCode());
			if (classtreeDomain == null) {
				return makeErrorReturn(rsClasstreeDomain.getClasstreeEocode(), "上级分类不存在！");
			}
			rsClasstreeDomain.setClasstreeParentcode(classtreeDomain.getClasstreeCode());
		}
		//获取分类对象 若不存在则新增，若存在则更新
		RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsClasstreeDomain.getClasstreeEocode(), rsClasstreeDomain.getTenantCode());
		try {
			if (classtreeDomain == null) {
				String code = saveRsClasstree(rsClasstreeDomain);
				if (StringUtils.isNotBlank(code)) {
					// The success payload carries the external code, not the generated code
					// returned by the save.
					return makeSuccessReturn(rsClasstreeDomain.getClasstreeEocode());
				} else {
					logger.error("SKS.RsGoodsBaseService.sendSaveExClass.rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
					return makeErrorReturn(rsClasstreeDomain.getClasstreeEocode(), "数据" + rsClasstreeDomain.getClasstreeEocode() + "报存异常");
				}
			} else {
				rsClasstreeDomain.setClasstreeId(classtreeDomain.getClasstreeId());
				updateRsClasstree(rsClasstreeDomain);
				return makeSuccessReturn(classtreeDomain.getClasstreeEocode());
			}
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExClass.e", e);
			return makeErrorReturn(rsClasstreeDomain.getClasstreeEocode(), e.getErrMsg());
		} catch (Exception e1) {
			// This log key names sendSaveExBrand even though the exception comes from the
			// classtree save.
			logger.error("SKS.RsGoodsBaseService.sendSaveExBrand.e1", e1);
			return makeErrorReturn(rsClasstreeDomain.getClasstreeEocode(), e1.getMessage());
		}

	}

	@Override
	public String sendSaveExGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
		if (rsGoodsClassDomain == null) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExGoodsClass.rsGoodsClassDomain");
			return "error";
		}
		//数据校验
		String msg = GoodsParamCheckUtils.checkClasstreeShopParam(rsGoodsClassDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExGoodsClass.msg");
			return makeErrorReturn("SKS.RsGoodsBaseService.sendSaveExClass.msg", msg);
		}
		// This follows the same "-1" root rule as classtrees, so the parent goods class must
		// already exist.
		if (!"-1".equals(rsGoodsClassDomain.getGoodsClassParentcode())) {
			//获取上级分类
			RsGoodsClassDomain goodsClassDomain = getRsGoodsClassByCode(rsGoodsClassDomain.getGoodsClassParentcode(), rsGoodsClassDomain.getTenantCode());
			if (goodsClassDomain == null) {
				return makeErrorReturn("SKS.RsGoodsBaseService.sendSaveExClass.msg", "上级分类不存在！");
			}
			rsGoodsClassDomain.setGoodsClassParentcode(goodsClassDomain.getGoodsClassCode());
		}
		//获取分类对象 若不存在则新增
		RsGoodsClassDomain goodsClassDomain = getRsGoodsClassByCode(rsGoodsClassDomain.getGoodsClassEocode(), rsGoodsClassDomain.getTenantCode());
		// This is insert-only. An existing goods class is left unchanged, and its internal code is
		// returned.
		if (goodsClassDomain == null) {
			String code = saveRsGoodsClass(rsGoodsClassDomain);
			// The code returned by the save is passed through even if blank; no error is raised
			// for it.
			return makeSuccessReturn(code);
		} else {
			return makeSuccessReturn(goodsClassDomain.getGoodsClassCode());
		}
	}

	@Override
	public String sendSaveExBrand(Map<String, Object> resStream) {
		logger.error("SKS.RsGoodsBaseService.sendSaveExBrand.map", JsonUtil.buildNormalBinder().toJson(resStream));
		if (MapUtil.isEmpty(resStream)) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExBrand.rsBrandDomainisnull");
			return makeErrorReturn(null, "数据为空");
		}
		RsBrandDomain rsBrandDomain = (RsBrandDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), RsBrandDomain.class);
		//数据校验
		String msg = GoodsParamCheckUtils.checkBrandParam(rsBrandDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExBrand.msg");
			return makeErrorReturn(rsBrandDomain.getBrandEocode(), msg);
		}
		UmUserinfoDomainBean umUserinfoDomainBean = getPlatCode(rsBrandDomain.getTenantCode());
		if (null == umUserinfoDomainBean) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExBrand.umUserinfoDomainBean");
			return makeErrorReturn(null, "数据为误");
		}
		String userinfoCode = umUserinfoDomainBean.getUserinfoCode();
		rsBrandDomain.setMemberCode(userinfoCode);

		//获取品牌对象 若不存在则新增，若存在则更新
		try {
			RsBrandDomain brandDomain = getBrandByEocode(rsBrandDomain.getBrandEocode(), rsBrandDomain.getTenantCode());
			if (brandDomain == null) {
				String code = saveRsBrand(rsBrandDomain);
				if (StringUtils.isNotBlank(code)) {
					// On insert, the external code is returned. On update, the internal brand code
					// is returned, so callers get different identifiers for the two outcomes.
					return makeSuccessReturn(rsBrandDomain.getBrandEocode());
				} else {
					logger.error("SKS.RsGoodsBaseService.sendSaveExBrand.rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
					return makeErrorReturn(rsBrandDomain.getBrandEocode(), "数据" + rsBrandDomain.getBrandEocode() + "异常");
				}
			} else {
				rsBrandDomain.setBrandId(brandDomain.getBrandId());
				updateBrand(rsBrandDomain);
				return makeSuccessReturn(brandDomain.getBrandCode());
			}
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExBrand.e", e);
			return makeErrorReturn(rsBrandDomain.getBrandEocode(), e.getErrMsg());
		} catch (Exception e1) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExBrand.e1", e1);
			return makeErrorReturn(rsBrandDomain.getBrandEocode(), e1.getMessage());
		}
	}

	@Override
	public String sendDeleteExBrand(String brandEocode, String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendDeleteExBrand.map", JsonUtil.buildNormalBinder().toJson(brandEocode));
		// A blank but non-empty brandEocode passes this check. A blank tenantCode does not.
		if (StringUtils.isEmpty(brandEocode) || StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(null, "数据为空");
		}
		RsBrandDomain rsBrandDomain = getBrandByEocode(brandEocode, tenantCode);
		if (null == rsBrandDomain) {
			logger.error("SKS.RsGoodsBaseService.sendDeleteExBrand.msg" + brandEocode);
			return makeErrorReturn(brandEocode, "品牌不存在");
		}
		try {
			// The delete uses the internal brand code found by the lookup, but the external code
			// is what gets reported back.
			sendDeleteBrand(rsBrandDomain.getBrandCode(), rsBrandDomain.getTenantCode());
			return makeSuccessReturn(brandEocode);
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.sendDeleteExBrand.e", e);
			return makeErrorReturn(brandEocode, e.getErrMsg());
		} catch (Exception e1) {
			logger.error("SKS.RsGoodsBaseService.sendDeleteExBrand.e1", e1);
			return makeErrorReturn(brandEocode, e1.getMessage());
		}
	}


}
