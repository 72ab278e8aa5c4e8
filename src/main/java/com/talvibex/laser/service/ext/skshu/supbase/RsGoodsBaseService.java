/*
 * Gives subclasses protected helpers that read and write goods-related records: resource goods,
 * SKUs, specs, brands, class trees, goods relations, promotions, freight templates, and local Sks*
 * price and source-configuration records. Most remote helpers serialize a domain object or a small
 * key map to JSON and put it under a fixed key such as "map" or the domain's name. They then pass
 * it, with an API code string, to the internalInvoke, sendReSupObject, getForObject or readObj
 * methods inherited from BusBaseService. The remaining helpers delegate to injected Sks* services,
 * keyed by tenant code and request id. Nearly every helper checks its inputs first; on null or
 * blank input it logs an error prefixed with SYS_CODE and returns null or does nothing. The one
 * multi-step flow is getPntreeCode, which queries the default product tree and asks for it to be
 * created when none comes back.
 */
package com.talvibex.laser.service.ext.skshu.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsGoodsClassDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsPntreeDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSkuOneDomain;
import com.talvibex.laser.service.resources.domain.RsSkuOneReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSpecDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSpecGroupDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSpecValueDomain;
import com.talvibex.laser.service.adapter.resource.domain.RsSpecValueReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksFactoryPriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceAreapriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceColorDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceColorpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceColorsalepriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSgConfigDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCitylevelDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceConfigurationDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCusttypelaunchDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceFreightDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceNewtypeDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceOrgunitDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProdDomain;
import com.talvibex.laser.service.ext.skshu.domain.wl.WlFreightExpDomain;
import com.talvibex.laser.service.ext.skshu.model.SksFactoryPrice;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceAreaprice;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceColor;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceColorprice;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceColorsaleprice;
import com.talvibex.laser.service.ext.skshu.model.SksSgConfig;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCitylevel;
import com.talvibex.laser.service.ext.skshu.model.SksSourceConfiguration;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCusttypelaunch;
import com.talvibex.laser.service.ext.skshu.model.SksSourceFreight;
import com.talvibex.laser.service.ext.skshu.model.SksSourceNewtype;
import com.talvibex.laser.service.ext.skshu.model.SksSourceOrgunit;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProd;
import com.talvibex.laser.service.ext.skshu.service.SksFactoryPriceService;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceAreapriceService;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceColorService;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceColorpriceService;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceColorsalepriceService;
import com.talvibex.laser.service.ext.skshu.service.SksSgConfigService;
import com.talvibex.laser.service.ext.skshu.service.SksSourceCitylevelService;
import com.talvibex.laser.service.ext.skshu.service.SksSourceConfigurationService;
import com.talvibex.laser.service.ext.skshu.service.SksSourceCusttypelaunchService;
import com.talvibex.laser.service.ext.skshu.service.SksSourceFreightService;
import com.talvibex.laser.service.ext.skshu.service.SksSourceNewtypeService;
import com.talvibex.laser.service.ext.skshu.service.SksSourceOrgunitService;
import com.talvibex.laser.service.ext.skshu.service.SksSourceProdService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Abstract, so it is used only through subclasses. The logger and the invoke and query methods
 * called throughout are inherited from BusBaseService, because this class declares none of them.
 */
public abstract class RsGoodsBaseService extends BusBaseService {
	/**
	 * Prefix for every error key logged here; each method appends its own dotted suffix so a log
	 * line can be traced to its helper.
	 */
	public static final String SYS_CODE = "SKS.RsGoodsBaseService";
	// 默认
	public final static String PNTREE_NAME = "默认";
	/**
	 * Used by getPntreeCode; getRsPntreeByCodeOrName sends to the same API code but writes the
	 * literal inline.
	 */
	public final static String PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";
	/**
	 * Used by getPntreeCode to request creation of the default tree when the query finds none.
	 */
	public static final String PNTREE_SAVE_API_CODE = "rs.pntree.savePntree";

	public static final String WAREHOUSE_SAVE_API_CODE = "wh.warehouse.saveWarehouse";
	public static final String WAREHOUSE_QUERY_API_CODE = "wh.warehouse.saveWarehouse";
	
	/**
	 * Batch save API; saveNewEsResourceGoodsDomain reaches it by wrapping a single goods record in
	 * a one-element list.
	 */
	private static final String RESOURCEGOODS_ADD_CODE="rs.resource.sendSavePassResourceGoodsBatch";

	/**
	 * Spring injects each Sks* service field; these back the local save, update, get and delete
	 * helpers further down, which need no API code.
	 */
	@Autowired
	SksSourceProdService sksSourceProdService;

	/**
	 * Declared protected, unlike most sibling fields, so subclasses can call this service directly
	 * rather than only through the wrappers here.
	 */
	@Autowired
	protected SksSourceCitylevelService sksSourceCitylevelService;

    @Autowired
    protected SksSourceCusttypelaunchService sksSourceCusttypelaunchService;
	
	@Autowired
	SksSourceNewtypeService sksSourceNewtypeService;

	@Autowired
	SksSourceOrgunitService sksSourceOrgunitService;

	@Autowired
	SksRespriceAreapriceService sksRespriceAreapriceService;

	@Autowired
	SksRespriceColorService sksRespriceColorService;

	@Autowired
	SksRespriceColorpriceService sksRespriceColorpriceService;

	@Autowired
	SksRespriceColorsalepriceService sksRespriceColorsalepriceService;
	
	@Autowired
	SksSourceFreightService sksSourceFreightService;
	
	@Autowired
	SksSourceConfigurationService sksSourceConfigurationService;
	
	@Autowired
	SksFactoryPriceService sksFactoryPriceService;

	@Autowired
	SksSgConfigService sksSgConfigService;

	/**
	 * Upsert keyed by tenant code and request id: the lookup decides between update and insert.
	 * Returns "" once either branch has run and null only for a null argument, so a caller can
	 * tell "not attempted" from "done".
	 */
	protected String SaveFactoryPrice(SksFactoryPriceDomain sksFactoryPriceDomain) {
		if (null == sksFactoryPriceDomain) {
			logger.error(SYS_CODE + ".SaveRespriceAreaprice.null");
			return null;
		}
		// The service takes tenant code first and request id second, the reverse of the wrapper
		// getters below that take requestId first.
		SksFactoryPrice sksFactoryPrice=sksFactoryPriceService.getsourceFactoryPriceByCode(sksFactoryPriceDomain.getTenantCode(), sksFactoryPriceDomain.getRequestid());
		if (null!=sksFactoryPrice){
			// The stored row's id is copied onto the incoming domain before the update, so the
			// update carries the id of the record that was found by code.
			sksFactoryPriceDomain.setId(sksFactoryPrice.getId());
			sksFactoryPriceService.updatesourceFactoryPrice(sksFactoryPriceDomain);
		}else {
			sksFactoryPriceService.savesourceFactoryPrice(sksFactoryPriceDomain);
		}
		// The service calls' own results are not examined; any non-null input yields "".
		return "";
	}

	/**
	 * Same upsert as SaveFactoryPrice, applied to SgConfig records: look up by tenant code and
	 * request id, copy the found id and update, otherwise save.
	 */
	protected String SaveSgConfigPrice(SksSgConfigDomain sksSgConfigDomain) {
		if (null == sksSgConfigDomain) {
			logger.error(SYS_CODE + ".SaveRespriceAreaprice.null");
			return null;
		}
		SksSgConfig sksSgConfig = sksSgConfigService.getsgConfigByCode(sksSgConfigDomain.getTenantCode(), sksSgConfigDomain.getRequestid());
		if (null!=sksSgConfig){
			sksSgConfigDomain.setId(sksSgConfig.getId());
			sksSgConfigService.updatesgConfig(sksSgConfigDomain);
		}else {
			sksSgConfigService.savesgConfig(sksSgConfigDomain);
		}
		return "";
	}


	/**
	 * Unlike SaveFactoryPrice, no lookup happens here, so the domain is passed with whatever id it
	 * already carries.
	 */
	protected void UpdateSksFactoryPriceDomain(SksFactoryPriceDomain sksFactoryPriceDomain) {
		if (null == sksFactoryPriceDomain) {
			logger.error(SYS_CODE + ".UpdateSksFactoryPriceDomain.null");
			return;
		}
		sksFactoryPriceService.updatesourceFactoryPrice(sksFactoryPriceDomain);

	}

	/**
	 * Both keys are required; an empty requestId or tenantCode yields null without touching the
	 * service. Note that the arguments are swapped when forwarded.
	 */
	protected SksFactoryPrice getSksFactoryPriceByRequestid(String requestId,String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".SelectRespriceAreaprice.null");
			return null;
		}
		return sksFactoryPriceService.getsourceFactoryPriceByCode(tenantCode,requestId);

	}

	/**
	 * Mirrors getSksFactoryPriceByRequestid for SgConfig: both keys must be non-empty, and they
	 * are passed to the service tenant first.
	 */
	protected SksSgConfig getSksSgConfigByRequestid(String requestId,String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".SelectRespriceAreaprice.null");
			return null;
		}
		return sksSgConfigService.getsgConfigByCode(tenantCode,requestId);

	}

	/**
	 * The whole domain is serialized with the normal binder under the key "rsResourceGoodsDomain".
	 * The string returned by internalInvoke is handed back unchanged.
	 */
	protected String saveEsResourceGoodsDomain(final RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (null == rsResourceGoodsDomain) {
			logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}

		Map<String, Object> paramMap = new HashMap<String, Object>();

		paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
		return internalInvoke("rs.resource.sendSaveResourceGoods", paramMap);
	}


	/**
	 * Reuses the batch API for one record. For example, a single goods domain becomes a JSON array
	 * of length 1 under "goodsList", and the invoke result is returned as is.
	 */
	protected String saveNewEsResourceGoodsDomain(final RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (null == rsResourceGoodsDomain) {
			logger.error(SYS_CODE + ".saveNewEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}

		Map<String, Object> goodsparamMap = new HashMap<String, Object>();
		List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
		goodsList.add(rsResourceGoodsDomain);
		goodsparamMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
		return internalInvoke(RESOURCEGOODS_ADD_CODE, goodsparamMap);

	}

	/**
	 * Public lookup of the default product tree for a tenant. It sends a query for PNTREE_NAME
	 * plus tenantCode, and returns the first match's code. When nothing usable comes back, it
	 * sends a save for a new tree with that name and returns null, so a caller receives a code
	 * only on a later call after creation has succeeded. tenantCode is not checked and is sent as
	 * given.
	 */
	public String getPntreeCode(String tenantCode) {
		Map<String, Object> mapR = new HashMap<String, Object>();
		mapR.put("pntreeName", PNTREE_NAME);
		mapR.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(mapR));
		// The raw response string is parsed below; a null or malformed string ends in the catch
		// block, with the list still null.
		String pntreeStr = internalInvoke(PNTREE_QUERY_API_CODE, paramMap);

		List<RsPntree> pntreeList = null;
		try {
			@SuppressWarnings({ "unchecked" })
			SupQueryResult<RsPntree> supQueryResult = (SupQueryResult<RsPntree>) JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr, SupQueryResult.class);
			// An empty or missing page is logged and leaves the list empty, so the creation step
			// below runs.
			if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
				this.logger.error(SYS_CODE + ".RsGoodsBaseService.getPntreeCode.supQueryResult", "supQueryResult is null");
			} else {
				// The class literal SupQueryResult.class carries no element type. Serializing the
				// list back to JSON and reading it as RsPntree yields typed elements whose
				// getPntreeCode can be called.
				String returnObjJson = JsonUtil.buildNormalBinder().toJson(supQueryResult.getList());
				pntreeList = JsonUtil.buildNormalBinder().getJsonToList(returnObjJson, RsPntree.class);
			}
		} catch (Exception e) {
			// A parse failure is logged and swallowed. pntreeList is left null, so the creation
			// branch below runs just as it does for an empty page.
			this.logger.error(SYS_CODE + "getPntreeCode", e);
		}

		// Covers null and empty alike: a missing response, an empty page and a parse failure all
		// lead to a save request for the default tree.
		if (ListUtil.isEmpty(pntreeList)) {
			RsPntreeDomain rsPntreeDomain = new RsPntreeDomain();
			rsPntreeDomain.setTenantCode(tenantCode);
			rsPntreeDomain.setPntreeName(PNTREE_NAME);
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("rsPntreeDomain", JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
			internalInvoke(PNTREE_SAVE_API_CODE, param);
			// The save's result is not read back, so the new tree's code is not known here and
			// null is returned.
			return null;
		}
		// If several trees share the default name, the first entry of the page is used.
		return pntreeList.get(0).getPntreeCode();

	}


	/**
	 * Sends the serialized domain under "rsResourceGoodsDomain" to the resource-goods update API
	 * and returns the invoke result.
	 */
	protected String updateEsResourceGoodsDomain(final RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (null == rsResourceGoodsDomain) {
			logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}

		Map<String, Object> paramMap = new HashMap<String, Object>();

		paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
		System.out.println(JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain)+"================");
		return internalInvoke("rs.resource.sendUpdateResourceGoods", paramMap);
	}

	/**
	 * Takes an EditSkuDomain rather than an RsSkuDomain, and sends it under the key
	 * "editSkuDomain" to the SKU edit API.
	 */
	protected String updateRsSkuDomain(final EditSkuDomain editSkuDomain) {
		if (null == editSkuDomain) {
			logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}

		Map<String, Object> paramMap = new HashMap<String, Object>();

		paramMap.put("editSkuDomain", JsonUtil.buildNormalBinder().toJson(editSkuDomain));
		return internalInvoke("rs.resource.sendUpdateSkuEdit", paramMap);
	}
	 

	/**
	 * A null list and an empty list are both rejected with null. Otherwise the list is serialized
	 * whole as one JSON array under "rsSpecValueList".
	 */
	protected String saveSpecValueList(List<RsSpecValueDomain> rsSpecValueList) {
		if (ListUtil.isEmpty(rsSpecValueList)) {
			logger.error(SYS_CODE + ".saveSpecValueList.null");
			return null;
		}
		
		Map<String, Object> paramMap = new HashMap<String, Object>();

		paramMap.put("rsSpecValueList", JsonUtil.buildNormalBinder().toJson(rsSpecValueList));
		return internalInvoke("rs.specValue.saveSpecValueList", paramMap);
	}
	
	/**
	 * Uses a batch API for a single SKU: the one skuId is wrapped in a list, for example [42],
	 * under "skuIdList". The invoke result is discarded because the method returns nothing.
	 */
	protected void sendUpdateSoldOutBatchSku(RsSkuReDomain rsSkuReDomain) {
		if (null == rsSkuReDomain) {
			logger.error(SYS_CODE + ".sendUpdateSoldOutBatchSku.rsSkuReDomain");
			return;
		}
		
		List<Integer> skuIds = new ArrayList<Integer>();
		skuIds.add(rsSkuReDomain.getSkuId());
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("skuIdList", JsonUtil.buildNormalBinder().toJson(skuIds));
		internalInvoke("rs.resource.sendUpdateSoldOutBatchSku", params);
	}

	/**
	 * Same shape as sendUpdateSoldOutBatchSku; only the API code differs.
	 */
	protected void sendUpdateShelveBatchSku(RsSkuReDomain rsSkuReDomain) {
		if (null == rsSkuReDomain) {
			logger.error(SYS_CODE + ".sendUpdateShelveBatchSku.rsSkuReDomain");
			return;
		}
		
		List<Integer> skuIds = new ArrayList<Integer>();
		skuIds.add(rsSkuReDomain.getSkuId());
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("skuIdList", JsonUtil.buildNormalBinder().toJson(skuIds));
		internalInvoke("rs.resource.sendUpdateShelveBatchSku", params);
	}
	
	/**
	 * Sends the domain to "rs.sku.updateSku"; saveRsSkuDomain below sends the same key to
	 * "rs.sku.saveSku".
	 */
	protected String updateRsSkuDomainNew(final RsSkuDomain rsSkuDomain) {
		if (null == rsSkuDomain) {
			logger.error(SYS_CODE + ".updateRsSkuDomainNew.rsResourceGoodsDomain");
			return null;
		}

		Map<String, Object> paramMap = new HashMap<String, Object>();

		paramMap.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
		return internalInvoke("rs.sku.updateSku", paramMap);
	}
	

	/**
	 * Serializes the domain under "rsSkuDomain" and returns the invoke result, or null for a null
	 * domain.
	 */
	protected String saveRsSkuDomain(final RsSkuDomain rsSkuDomain) {
		if (null == rsSkuDomain) {
			logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}

		Map<String, Object> paramMap = new HashMap<String, Object>();

		paramMap.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
		return internalInvoke("rs.sku.saveSku", paramMap);
	}
	/**
	 * The caller's map is serialized whole under "map", so paging and filter keys are whatever the
	 * caller put in. The full page typed as RsResourceGoodsReDomain is returned, not just its
	 * first row.
	 */
	protected QueryResult<RsResourceGoodsReDomain> queryRsResourceGoodsPage(Map<String, Object> map) {
		if (null == map) {
			logger.error(SYS_CODE + ".queryRsResourceGoodsPage.map");
			return null;
		}

		Map<String, Object> paramMap = new HashMap<String, Object>();

		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

		return sendReSupObject("rs.resourceGoods.queryResourceGoodsPage", paramMap, RsResourceGoodsReDomain.class);
	}
	
	/**
	 * Same pattern as queryRsResourceGoodsPage, but for the spec value API, with elements read as
	 * RsSpecValueReDomain.
	 */
	protected QueryResult<RsSpecValueReDomain> querySpecValuePage(Map<String, Object> map) {
		if (null == map) {
			logger.error(SYS_CODE + ".querySpecValuePage.map");
			return null;
		}

		Map<String, Object> paramMap = new HashMap<String, Object>();

		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

		return sendReSupObject("rs.specValue.querySpecValuePage", paramMap, RsSpecValueReDomain.class);
	}
	
	/**
	 * Uses isBlank, so whitespace-only codes are rejected as well as empty ones. The two keys are
	 * wrapped as JSON under "map", and getForObject reads the reply as RsResourceGoodsReDomain.
	 */
	protected RsResourceGoodsReDomain getRsResourceGoodsByCode(final String goodsCode,final String tenantCode) {
		if (StringUtils.isBlank(goodsCode)||StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsResourceGoodsByCode.null");
			return null;
		}
		Map<String, Object> param = new HashMap<>();
		param.put("goodsCode", goodsCode);
		param.put("tenantCode", tenantCode);

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		RsResourceGoodsReDomain reDomain = getForObject("rs.resourceGoods.getResourceGoodsByCodeStr", RsResourceGoodsReDomain.class, paramMap);
		return reDomain;
	}
	

	/**
	 * tenantCode is mandatory, and at least one of the code or the name must be non-blank. Only
	 * non-blank criteria are added to the filter. For example, a blank code with the name "A"
	 * sends just pntreeName and tenantCode, and returns the first match or null.
	 */
	protected RsPntreeDomain getRsPntreeByCodeOrName(final String pntreeEocode, final String pntreeName, final String tenantCode) {
		if (StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsPntreeByCodeOrName.null");
			return null;
		}
		if (StringUtils.isBlank(pntreeEocode) && StringUtils.isBlank(pntreeName)) {
			logger.error(SYS_CODE + ".getRsPntreeByCodeOrName.pntreeEocode");
			return null;
		}
		Map<String, Object> param = new HashMap<>();
		if (StringUtils.isNotBlank(pntreeEocode)) {
			param.put("pntreeEocode", pntreeEocode);
		}
		if (StringUtils.isNotBlank(pntreeName)) {
			param.put("pntreeName", pntreeName);
		}
		param.put("tenantCode", tenantCode);
		// startRow 0 with rows 1 asks for the first page of a single row, which is all the return
		// statement below reads.
		param.put("startRow", 0);
		param.put("rows", 1);

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		QueryResult<RsPntreeDomain> queryResult = sendReSupObject("rs.pntree.queryPntreePage", paramMap, RsPntreeDomain.class);
		if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
			return queryResult.getList().get(0);
		}
		return null;
	}
	
	/**
	 * Both keys are wrapped as JSON under "map". readObj is asked for the reply's "list" entry as
	 * RsSpecGroupDomain elements, and the cast to List is unchecked.
	 */
	protected List<RsSpecGroupDomain> getRsSpecGroupByPntreeCode(final String pntreeCode,final String tenantCode) {
		if (StringUtils.isBlank(pntreeCode)||StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsSpecGroupByPntreeCode.null");
			return null;
		}
		Map<String,Object> pmap = new HashMap();
		Map<String,Object> map = new HashMap();
		pmap.put("pntreeCode", pntreeCode);
		pmap.put("tenantCode", tenantCode);
		map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));

		List<RsSpecGroupDomain> specGroupDomains = (List<RsSpecGroupDomain>) readObj("rs.spec.getSpecGroupByPntree", map, "list",
				RsSpecGroupDomain.class);
		return specGroupDomains;
	}
	
	/**
	 * Builds a new spec group from just the name and the tenant, serializes it with the normal
	 * binder, and returns the invoke result.
	 */
	protected String saveRsSpecGroup(final String specGroupName,final String tenantCode) {
		if (StringUtils.isBlank(specGroupName)||StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".saveRsSpecGroup.null");
			return null;
		}
		Map<String,Object> map = new HashMap();
		RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
		rsSpecGroupDomain.setSpecGroupName(specGroupName);
		rsSpecGroupDomain.setTenantCode(tenantCode);
		map.put("rsSpecGroupDomain", JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));

		return internalInvoke("rs.spec.saveSpecGroup", map);
	}
	

	/**
	 * All three arguments are required. They become filters in a JSON "map", and the whole spec
	 * page is returned for the caller to inspect.
	 */
	protected QueryResult<RsSpecDomain> querySpecPageSpecGroupCode(final String specGroupCode,final String specName,String tenantCode) {
		if (StringUtils.isBlank(specName)||StringUtils.isBlank(specGroupCode)||StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".querySpecPageSpecGroupCode.null");
			return null;
		}
		Map<String,Object> pmap = new HashMap();
		Map<String,Object> map = new HashMap();
		pmap.put("specGroupCode", specGroupCode);
		pmap.put("specName", specName);
		pmap.put("tenantCode", tenantCode);
		map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
		return sendReSupObject("rs.spec.querySpecPage", map, RsSpecDomain.class);
	}
	
	
	/**
	 * Creates a spec under a group with specDefault fixed to "0". It uses buildNonDefaultBinder,
	 * as saveRsClasstree and saveRsGoodsClass do, rather than the normal binder used by
	 * saveRsSpecGroup.
	 */
	protected String saveRsSpec(final String specGroupCode,final String specName,final String tenantCode) {
		if (StringUtils.isBlank(specGroupCode)||StringUtils.isBlank(specName)||StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".saveRsSpec.null");
			return null;
		}
		Map<String,Object> map = new HashMap();
		RsSpecDomain rsSpecDomain = new RsSpecDomain();
		rsSpecDomain.setSpecName(specName);;
		rsSpecDomain.setSpecGroupCode(specGroupCode);
		rsSpecDomain.setSpecDefault("0");
		rsSpecDomain.setTenantCode(tenantCode);
		map.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));

		return internalInvoke("rs.spec.saveSpec", map);
	}
	
	/**
	 * Filters properties by goods and tenant, serialized with buildNonDefaultBinder. No paging
	 * keys are set, and only the list of the returned page is handed back.
	 */
	protected List<RsPropertiesValueDomain> getPropertiesValue(String goodsCode,String tenantCode) {
		if (StringUtils.isBlank(goodsCode)||StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getPropertiesValue.null");
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("goodsCode", goodsCode);
		paramMap.put("tenantCode", tenantCode);
		map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		QueryResult<RsPropertiesValueDomain> queryResult = sendReSupObject("rs.propertiesValue.queryPropertiesValuePage", map, RsPropertiesValueDomain.class);
		return queryResult.getList();
	}

	/**
	 * Looks a class tree up by its classtreeEocode within a tenant; the keys go as JSON under
	 * "map", and the reply is read as RsClasstreeDomain.
	 */
	protected RsClasstreeDomain getRsClasstreeByCode(final String classtreeEocode, final String tenantCode) {
		if (StringUtils.isBlank(classtreeEocode)|| StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsClasstreeByCode.null");
			return null;
		}
		Map<String,Object> param = new HashMap<>();
		param.put("classtreeEocode", classtreeEocode);
		param.put("tenantCode", tenantCode);

		Map<String, Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));

		RsClasstreeDomain classtreeDomain = getForObject("rs.rsClasstree.getClasstreeByCode",RsClasstreeDomain.class, paramMap);
		return classtreeDomain;
	}
	

	/**
	 * Same single-record lookup pattern, against the freight template API, keyed by
	 * freightExpCode.
	 */
	protected WlFreightExpDomain getWlFreightExpReDomain(final String freightExpCode, final String tenantCode) {
		if (StringUtils.isBlank(freightExpCode)|| StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getWlFreightExpReDomain.null");
			return null;
		}
		Map<String,Object> param = new HashMap<>();
		param.put("freightExpCode", freightExpCode);
		param.put("tenantCode", tenantCode);

		Map<String, Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));

		WlFreightExpDomain reDomain = getForObject("wl.FreightTem.getFreightExpByCode",WlFreightExpDomain.class, paramMap);
		return reDomain;
	}

	/**
	 * Same single-record lookup pattern for a goods relation, keyed by goodsRelCode.
	 */
	protected RsGoodsRelDomain getGoodsRelByCode(final String goodsRelCode, final String tenantCode) {
		if (StringUtils.isBlank(goodsRelCode)|| StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getGoodsRelByCode.null");
			return null;
		}
		Map<String,Object> param = new HashMap<>();
		param.put("goodsRelCode", goodsRelCode);
		param.put("tenantCode", tenantCode);

		Map<String, Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));

		RsGoodsRelDomain classtreeDomain = getForObject("rs.goodsOther.getGoodsRelByCode",RsGoodsRelDomain.class, paramMap);
		return classtreeDomain;
	}

	/**
	 * Unlike the rs getters above, the two keys are passed as plain map entries rather than
	 * wrapped as JSON under "map"; getBrandByName and getSkuOneByCode follow this flat form too.
	 */
	protected PmPromotionDomain getPromotionByCodeMain(final String promotionCode, final String tenantCode) {
		if (StringUtils.isBlank(promotionCode)|| StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getPromotionByCodeMain.null");
			return null;
		}
		Map<String,Object> param = new HashMap<>();
		param.put("promotionCode", promotionCode);
		param.put("tenantCode", tenantCode);

		PmPromotionDomain rsGoodsRelDomain = getForObject("pm.PmPromotion.getPromotionByCodeMain",PmPromotionDomain.class, param);
		return rsGoodsRelDomain;
	}
	/**
	 * Serializes the class tree with buildNonDefaultBinder under "rsClasstreeDomain" and sends it
	 * to the class tree save API.
	 */
	protected String saveRsClasstree(final RsClasstreeDomain rsClasstreeDomain) {
		if (null == rsClasstreeDomain) {
			logger.error(SYS_CODE + ".saveRsClasstree.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsClasstreeDomain", JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeDomain));
		return internalInvoke("rs.resource.sendSaveClasstree", map);
	}
	
	/**
	 * Deletes a class tree by code within a tenant; the keys go as JSON under "map", and the
	 * invoke result is returned.
	 */
	protected String deleteClasstree(final String classtreeCode,final String tenantCode) {
		if (StringUtils.isBlank(classtreeCode)|| StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".deleteClasstree.null");
			return null;
		}
		Map<String,Object> param = new HashMap<>();
		param.put("classtreeCode", classtreeCode);
		param.put("tenantCode", tenantCode);
		String apiCode = "rs.rsClasstree.delClasstreeByCode"; 

		Map<String, Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return internalInvoke(apiCode, paramMap);
	}
	

	/**
	 * Same delete-by-code pattern as deleteClasstree, sent to the goods relation API.
	 */
	protected String delGoodsRelByCode(final String goodsRelCode,final String tenantCode) {
		if (StringUtils.isBlank(goodsRelCode)|| StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".delGoodsRelByCode.null");
			return null;
		}
		Map<String,Object> param = new HashMap<>();
		param.put("goodsRelCode", goodsRelCode);
		param.put("tenantCode", tenantCode);
		String apiCode = "rs.goodsOther.delGoodsRelByCode"; 

		Map<String, Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return internalInvoke(apiCode, paramMap);
	}

	/**
	 * Takes tenantCode before promotionCode, unlike the other promotion helper. Only the two codes
	 * are checked.
	 */
	protected String updatePromotionStateByCode(final String tenantCode,final String promotionCode,final Integer dataState,final Integer oldDataState) {
		if (StringUtils.isBlank(promotionCode)|| StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".updatePromotionStateByCode");
			return null;
		}
		// The keys go in a flat map that is sent as-is. dataState and oldDataState are not
		// checked, so a null state is forwarded unchanged.
		Map<String,Object> param = new HashMap<>();
		param.put("promotionCode", promotionCode);
		param.put("tenantCode", tenantCode);
		param.put("dataState", dataState);
		param.put("oldDataState", oldDataState);
		String apiCode = "pm.channelsendBase.sendUpdatePromotionStateByCode";

		Map<String, Object> paramMap = new HashMap<String,Object>();
		return internalInvoke(apiCode, param);
	}
	
	/**
	 * Serializes the relation under "rsGoodsRelDomain" and returns the invoke result, or null for
	 * a null domain.
	 */
	protected String saveGoodsRel(final RsGoodsRelDomain rsGoodsRelDomain) {
		if (null == rsGoodsRelDomain) {
			logger.error(SYS_CODE + ".sendSaveGoodsRel.rsGoodsRelDomain");
			return null;
		}
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("rsGoodsRelDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsRelDomain));
		return internalInvoke("rs.goodsOther.saveGoodsRel", params);
	}

	/**
	 * Promotion writes go through the pm.channelsendBase API codes; this one saves,
	 * updatePromotion below updates, and both send the domain under "pmPromotionDomain".
	 */
	protected String savePromotion(final PmPromotionDomain pmPromotionDomain) {
		if (null == pmPromotionDomain) {
			logger.error(SYS_CODE + ".savePromotion.pmPromotionDomain");
			return null;
		}
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("pmPromotionDomain", JsonUtil.buildNormalBinder().toJson(pmPromotionDomain));
		return internalInvoke("pm.channelsendBase.sendSavePromotion", params);
	}

	/**
	 * Same payload shape as savePromotion, sent to the update API.
	 */
	protected String updatePromotion(final PmPromotionDomain pmPromotionDomain) {
		if (null == pmPromotionDomain) {
			logger.error(SYS_CODE + ".updatePromotion.pmPromotionDomain");
			return null;
		}
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("pmPromotionDomain", JsonUtil.buildNormalBinder().toJson(pmPromotionDomain));
		return internalInvoke("pm.channelsendBase.sendUpdatePromotion", params);
	}
	
	/**
	 * Freight template writes use the wl.FreightTem API codes, with the domain serialized under
	 * "wlFreightExpDomain".
	 */
	protected String saveFreightExp(final WlFreightExpDomain wlFreightExpDomain) {
		if (null == wlFreightExpDomain) {
			logger.error(SYS_CODE + ".saveFreightExp.wlFreightExpDomain");
			return null;
		}
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("wlFreightExpDomain", JsonUtil.buildNormalBinder().toJson(wlFreightExpDomain));
		return internalInvoke("wl.FreightTem.saveFreightExp", params);
	}
	
	/**
	 * Same payload as saveFreightExp, sent to the freight template update API.
	 */
	protected String updateFreightExp(final WlFreightExpDomain wlFreightExpDomain) {
		if (null == wlFreightExpDomain) {
			logger.error(SYS_CODE + ".updateGoodsRel.null");
			return null;
		}
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("wlFreightExpDomain", JsonUtil.buildNormalBinder().toJson(wlFreightExpDomain));
		return internalInvoke("wl.FreightTem.updateFreightExp", params);
	}

	/**
	 * Returns null without sending anything for a null domain. Otherwise the relation goes under
	 * "rsGoodsRelDomain" to the update API.
	 */
	protected String updateGoodsRel(final RsGoodsRelDomain rsGoodsRelDomain) {
		if (null == rsGoodsRelDomain) {
			logger.error(SYS_CODE + ".updateGoodsRel.null");
			return null;
		}
		if (null == rsGoodsRelDomain) {
			logger.error(SYS_CODE + ".updateGoodsRel.rsGoodsRelDomain");
			return null;
		}
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("rsGoodsRelDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsRelDomain));
		return internalInvoke("rs.goodsOther.updateGoodsRel", params);
	}
	
	/**
	 * Update counterpart of saveRsClasstree, also serialized with buildNonDefaultBinder.
	 */
	protected String updateRsClasstree(final RsClasstreeDomain rsClasstreeDomain) {
		if (null == rsClasstreeDomain) {
			logger.error(SYS_CODE + ".updateRsClasstree.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsClasstreeDomain", JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeDomain));
		return internalInvoke("rs.resource.sendUpdateClasstree", map);
	}
	

	/**
	 * Returns the whole class tree page built from the caller's filter map; paging is left to the
	 * caller.
	 */
	protected QueryResult<RsClasstreeDomain> queryRsClasstreePage(Map<String, Object> map) {
		if (null == map) {
			logger.error(SYS_CODE + ".queryRsClasstreePage.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject("rs.rsClasstree.queryClasstreePage", paramMap, RsClasstreeDomain.class);
	}

	/**
	 * Looks a goods class up by its goodsClassEocode within a tenant, with the keys wrapped as
	 * JSON under "map".
	 */
	protected RsGoodsClassDomain getRsGoodsClassByCode(final String goodsClassEocode, final String tenantCode) {
		if (StringUtils.isBlank(goodsClassEocode)|| StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsGoodsClassByCode.null");
			return null;
		}
		Map<String,Object> param = new HashMap<>();
		param.put("goodsClassEocode", goodsClassEocode);
		param.put("tenantCode", tenantCode);

		Map<String, Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));

		RsGoodsClassDomain classtreeDomain = getForObject("rs.goodsClass.getGoodsClassByCode",RsGoodsClassDomain.class, paramMap);
		return classtreeDomain;
	}

	/**
	 * Serialized with buildNonDefaultBinder under "rsGoodsClassDomain" and sent to the resource
	 * save API for goods classes.
	 */
	protected String saveRsGoodsClass(final RsGoodsClassDomain rsGoodsClassDomain) {
		if (null == rsGoodsClassDomain) {
			logger.error(SYS_CODE + ".saveRsGoodsClass.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsGoodsClassDomain", JsonUtil.buildNonDefaultBinder().toJson(rsGoodsClassDomain));
		return internalInvoke("rs.resource.saveGoodsClass", map);
	}

	/**
	 * Returns the whole goods class page for the caller's filter map.
	 */
	protected QueryResult<RsGoodsClassDomain> queryRsGoodsClassPage(Map<String, Object> map) {
		if (null == map) {
			logger.error(SYS_CODE + ".queryRsGoodsClassPage.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject("rs.goodsClass.queryGoodsClassPage", paramMap, RsGoodsClassDomain.class);
	}
	
	/**
	 * Brand lookups pass their keys as flat entries rather than as JSON under "map".
	 */
	protected RsBrandDomain getBrandByName(final String brandName, final String tenantCode) {
		if (StringUtils.isBlank(brandName)|| StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getBrandByName.null");
			return null;
		}
		Map<String,Object> param = new HashMap<>();
		param.put("brandName", brandName);
		param.put("tenantCode", tenantCode);

		RsBrandDomain classtreeDomain = getForObject("rs.brand.getBrandByName",RsBrandDomain.class, param);
		return classtreeDomain;
	}
	

	/**
	 * Same flat-map lookup as getBrandByName, keyed by brandEocode against the brand code API.
	 */
	protected RsBrandDomain getBrandByEocode(final String brandEocode, final String tenantCode) {
		if (StringUtils.isBlank(brandEocode)|| StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getBrandByEocode.null");
			return null;
		}
		Map<String,Object> param = new HashMap<>();
		param.put("brandEocode", brandEocode);
		param.put("tenantCode", tenantCode);

		RsBrandDomain classtreeDomain = getForObject("rs.brand.getBrandByEcode",RsBrandDomain.class, param);
		return classtreeDomain;
	}
	

	/**
	 * Although it queries a page, only the first brand of that page is returned, or null when the
	 * page is missing or empty. Which brand comes first depends on the caller's filters and
	 * paging.
	 */
	protected RsBrandDomain queryBrandPage(Map<String, Object> map) {
		if (null == map) {
			logger.error(SYS_CODE + ".queryBrandPage.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<RsBrandDomain> queryResult = sendReSupObject("rs.brand.queryBrandPage", paramMap, RsBrandDomain.class);
		if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
			return queryResult.getList().get(0);
		}
		return null;
	}
	
	/**
	 * Serializes the brand under "rsBrandDomain" for the save API; updateBrand sends the same
	 * payload to the update API.
	 */
	protected String saveRsBrand(final RsBrandDomain rsBrandDomain) {
		if (null == rsBrandDomain) {
			logger.error(SYS_CODE + ".saveRsBrand.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
		return internalInvoke("rs.resource.sendSaveBrand", map);
	}
	
	/**
	 * Same payload as saveRsBrand, sent to the brand update API.
	 */
	protected String updateBrand(final RsBrandDomain rsBrandDomain) {
		if (null == rsBrandDomain) {
			logger.error(SYS_CODE + ".updateBrand.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
		return internalInvoke("rs.resource.sendUpdateBrand", map);
	}
	
	/**
	 * Deletes a brand by code within a tenant; the keys are wrapped as JSON under "map", as in the
	 * other delete-by-code helpers.
	 */
	protected String sendDeleteBrand(String brandCode,String tenantCode) {
		if (StringUtils.isBlank(brandCode)|| StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".sendDeleteBrand.null");
			return null;
		}
		Map<String,Object> param = new HashMap<>();
		param.put("brandCode", brandCode);
		param.put("tenantCode", tenantCode);
		String apiCode = "rs.brand.delBrandByCode"; 

		Map<String, Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return internalInvoke(apiCode, paramMap);
	}
	
	
	/**
	 * Reduces the returned page to its first record, or null when the page is missing or empty.
	 */
	protected RsSkuOneDomain querySkuOnePage(Map<String, Object> map) {
		if (null == map) {
			logger.error(SYS_CODE + ".querySkuOnePage.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<RsSkuOneDomain> queryResult = sendReSupObject("rs.skuOne.querySkuOnePage", paramMap, RsSkuOneDomain.class);
		if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
			return queryResult.getList().get(0);
		}
		return null;
	}
	
	/**
	 * One call covers both the single-item record and its list, as the API code names; the domain
	 * goes under "rsSkuOneDomain".
	 */
	protected String saveOrUpdateSkuOneAndSkuOneList(RsSkuOneDomain rsSkuOneDomain) {
		if (null == rsSkuOneDomain) {
			logger.error(SYS_CODE + ".saveOrUpdateSkuOneAndSkuOneList.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsSkuOneDomain", JsonUtil.buildNormalBinder().toJson(rsSkuOneDomain));
		return internalInvoke("rs.skuOne.saveOrUpdateSkuOneAndSkuOneList", map);
	}

	/**
	 * From here most helpers call injected Sks* services directly instead of sending an API code.
	 * Each checks its key argument, logs on failure, and returns null or nothing.
	 */
	protected String savesourceprod(SksSourceProdDomain sksSourceProdDomain) {
		if (null == sksSourceProdDomain) {
			logger.error(SYS_CODE + ".savesourceprod.null");
			return null;
		}
		return sksSourceProdService.savesourceprod(sksSourceProdDomain);
	}

	/**
	 * Returns whatever string the city-level service gives back for the save, or null for a null
	 * domain.
	 */
	protected String savesourceCitylevel(SksSourceCitylevelDomain sksSourceCitylevelDomain) {
		if (null == sksSourceCitylevelDomain) {
			logger.error(SYS_CODE + ".savesourceprod.null");
			return null;
		}
		return sksSourceCitylevelService.savesourceCitylevel(sksSourceCitylevelDomain);
	}

    /**
     * Same shape as savesourceCitylevel, for customer-type launch records.
     */
    protected String savesourceCusttypelaunch(SksSourceCusttypelaunchDomain sksSourceCitylevelDomain) {
        if (null == sksSourceCitylevelDomain) {
            logger.error(SYS_CODE + ".savesourceprod.null");
            return null;
        }
        return sksSourceCusttypelaunchService.savesourceCusttypelaunch(sksSourceCitylevelDomain);
    }


	/**
	 * Update counterpart of savesourceCusttypelaunch; the service is called only for a non-null
	 * domain.
	 */
	protected void updatesourceCusttypelaunch(SksSourceCusttypelaunchDomain sksSourceCusttypelaunchDomain) {
		if (null == sksSourceCusttypelaunchDomain) {
			logger.error(SYS_CODE + ".updatesourceCitylevel.null");
			return;
		}
		sksSourceCusttypelaunchService.updatesourceCusttypelaunch(sksSourceCusttypelaunchDomain);
	}

	/**
	 * Update counterpart of savesourceCitylevel; a null domain is logged and ignored.
	 */
	protected void updatesourceCitylevel(SksSourceCitylevelDomain sksSourceCitylevelDomain) {
		if (null == sksSourceCitylevelDomain) {
			logger.error(SYS_CODE + ".updatesourceCitylevel.null");
			return;
		}
		sksSourceCitylevelService.updatesourceCitylevel(sksSourceCitylevelDomain);
	}

	/**
	 * Update counterpart of savesourceprod; a null domain is logged and ignored.
	 */
	protected void updatesourceprod(SksSourceProdDomain sksSourceProdDomain) {
		if (null == sksSourceProdDomain) {
			logger.error(SYS_CODE + ".savesourceprod.null");
			return;
		}
		sksSourceProdService.updatesourceprod(sksSourceProdDomain);
	}

	/**
	 * tenantCode, requestid and dataState are required. oldDataState and map are forwarded
	 * unchecked, so either may be null when it reaches the service.
	 */
	protected void updatesourceprodStateByCode(String tenantCode, String requestid,Integer dataState,Integer oldDataState,Map<String,Object> map) {
		if (StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(requestid) || null == dataState) {
			logger.error(SYS_CODE + ".updatesourceprodStateByCode.null");
			return;
		}
		sksSourceProdService.updatesourceprodStateByCode(tenantCode, requestid, dataState, oldDataState,map);
	}


	/**
	 * No argument check: the map goes straight to the service, so a null map is the service's to
	 * handle.
	 */
	protected QueryResult<SksSourceProd> querydisAllprodPage(Map<String, Object> parammap) {
		return sksSourceProdService.querysourceprodPage(parammap);
	}

	/**
	 * isEmpty is used here rather than isBlank, so a whitespace-only code passes the check.
	 */
	protected SksSourceProd getsourceprodByCode(String tenantCode, String requestid) {
		if (StringUtils.isEmpty(tenantCode)|| StringUtils.isEmpty(requestid)) {
			logger.error(SYS_CODE + ".getsourceprodByCode.null");
			return null;
		}
		return sksSourceProdService.getsourceprodByCode(tenantCode, requestid);
	}

	/**
	 * Keyed by request id alone; no tenant code is taken or passed.
	 */
	protected SksSourceCitylevel getsksSourceCitylevel(String requestid) {
		if (StringUtils.isEmpty(requestid)) {
			logger.error(SYS_CODE + ".getsksSourceCitylevel.null");
			return null;
		}
		return sksSourceCitylevelService.getsourceCitylevel(requestid);
	}

    /**
     * Like getsksSourceCitylevel, keyed by request id alone.
     */
    protected SksSourceCusttypelaunch getsksSourceCusttypelaunch(String requestid) {
        if (StringUtils.isEmpty(requestid)) {
            logger.error(SYS_CODE + ".getsksSourceCitylevel.null");
            return null;
        }
        return sksSourceCusttypelaunchService.getsourceCusttypelaunch(requestid);
    }
	/**
	 * 调用获取单品详情 接口
	 */

	protected RsSkuOneReDomain getSkuOneByCode(final String skuOneCode,final String tenantCode) {
		if (StringUtils.isBlank(skuOneCode)||StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getSkuOneByCode.null");
			return null;
		}
		// Flat-map lookup, as with the brand getters; the reply is read as RsSkuOneReDomain.
		Map<String, Object> param = new HashMap<>();
		param.put("skuOneCode", skuOneCode);
		param.put("tenantCode", tenantCode);
		RsSkuOneReDomain reDomain = getForObject("rs.skuOne.getSkuOneByCode", RsSkuOneReDomain.class, param);
		return reDomain;
	}

	
	/**
	 * 调用删除单品下的SKU
	 */

	protected String deleteSkuOne(final Integer skuOneId) {
		if (null==skuOneId ) {
			logger.error(SYS_CODE + ".deleteSkuOne.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// The id is put into the map as an Integer, not converted to JSON.
		map.put("skuOneId", skuOneId);
		return internalInvoke("rs.skuOne.deleteSkuOne", map);
	}

	/**
	 * 调用获取获取时间维度配置的id
	 */

	protected String saveSendSaveSourceNewtype(SksSourceNewtypeDomain sksSourceNewtypeDomain) {
		if (null == sksSourceNewtypeDomain) {
			logger.error(SYS_CODE + ".saveSendSaveSourceNewtype.null");
			return null;
		}
		// Returns the string given by the service's save, or null when the domain is null.
		return sksSourceNewtypeService.savesourcenewtype(sksSourceNewtypeDomain);
	}

	/**
	 * 调用修改获取时间维度配置的id
	 */

	protected void saveSendUpdateSourceNewtype(SksSourceNewtypeDomain sksSourceNewtypeDomain) {
		if (null == sksSourceNewtypeDomain) {
			logger.error(SYS_CODE + ".saveSendUpdateSourceNewtype.null");
			return;
		}
		// The update result is not returned; a null domain is logged and skipped.
		sksSourceNewtypeService.updatesourcenewtype(sksSourceNewtypeDomain);
	}

	/**
	 * 调用删除获取到的id
	 */
	protected void deletesourceprodByCode(final String requestid, final String tenantCode) {
		if (StringUtils.isEmpty(tenantCode)|| StringUtils.isEmpty(requestid)) {
			logger.error(SYS_CODE + ".deletesourceprodByCode.null");
			return;
		}
		// Argument order flips here: this wrapper takes requestid first, and the service receives
		// tenantCode first.
		sksSourceProdService.deletesourceprodByCode(tenantCode, requestid);
	}

	/**
	 * tenantCode must be non-empty to pass the check, yet only requestid is passed to the service.
	 */
	protected void deletesourceCitylevel(final String requestid, final String tenantCode) {
		if (StringUtils.isEmpty(tenantCode)|| StringUtils.isEmpty(requestid)) {
			logger.error(SYS_CODE + ".deletesourceprodByCode.null");
			return;
		}
		sksSourceCitylevelService.deletesourceCitylevel(requestid);
	}

    /**
     * Same as deletesourceCitylevel: the tenant is checked, but the delete is by request id alone.
     */
    protected void deletesourceCusttypelaunch(final String requestid, final String tenantCode) {
        if (StringUtils.isEmpty(tenantCode)|| StringUtils.isEmpty(requestid)) {
            logger.error(SYS_CODE + ".deletesourceprodByCode.null");
            return;
        }
        sksSourceCusttypelaunchService.deletesourceCusttypelaunch(requestid);
    }


	/**
	 * 调用删除时间维度配置的Id
	 */
	protected void saveSendDeleteSourceNewtype(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".saveSendDeleteSourceNewtype.null");
			return;
		}
		// Deletes the record keyed by tenant and request id, with tenant passed first.
		sksSourceNewtypeService.deletesourcenewtypeByCode(tenantCode, requestId);
	}

	/**
	 * 调用查找时间维度配置的Id
	 */
	protected SksSourceNewtype saveSendSelectSourceNewtype(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".saveSendSelectSourceNewtype.null");
			return null;
		}
		// Despite the save prefix in its name, this performs a lookup and returns the stored
		// record, or null for a missing key.
		return sksSourceNewtypeService.getsourcenewtypeByCode(tenantCode, requestId);
	}

	/**
	 * 调用商户维度配置的id
	 */
	protected String savesendSaveSourceOrgunit(SksSourceOrgunitDomain sksSourceOrgunitDomain) {
		if (null == sksSourceOrgunitDomain) {
			logger.error(SYS_CODE + ".savesendSaveSourceOrgunit.null");
			return null;
		}
		// Returns the service's save result for org-unit records.
		return sksSourceOrgunitService.savesourceorgunit(sksSourceOrgunitDomain);

	}

	/**
	 * 调用维度维度配置的id
	 */
	protected SksSourceOrgunit saveSendSelectSourceOrgunit(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".saveSendSelectSourceOrgunit.null");
			return null;
		}
		// Lookup by tenant and request id; returns null without calling the service when either
		// key is empty.
		return sksSourceOrgunitService.getsourceorgunitByCode(tenantCode, requestId);
	}

	/**
	 * 调用删除商户维度配置的id
	 */
	protected void saveSendDeleteSourceOrgunit(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".saveSendDeleteSourceOrgunit.null");
			return;
		}
		// Deletes the org-unit record keyed by tenant and request id.
		sksSourceOrgunitService.deletesourceorgunitByCode(tenantCode, requestId);
	}

	/**
	 * 调用商户维度配置的id
	 */
	protected void saveSendUpdateSourceOrgunit(SksSourceOrgunitDomain sksSourceOrgunitDomain) {
		if (null == sksSourceOrgunitDomain) {
			logger.error(SYS_CODE + ".saveSendUpdateSourceNewtype.null");
			return;
		}
		// Forwards a non-null domain to the org-unit update; nothing is returned.
		sksSourceOrgunitService.updatesourceorgunit(sksSourceOrgunitDomain);
	}
	
	
	/**
	 * 调用商品b2b2c地区价存储
	 */
	protected String SaveRespriceAreaprice(SksRespriceAreapriceDomain sksRespriceAreapriceDomain) {
		if (null == sksRespriceAreapriceDomain) {
			logger.error(SYS_CODE + ".SaveRespriceAreaprice.null");
			return null;
		}
		// Area-price save; the service's string result is returned unchanged.
		return sksRespriceAreapriceService.saverespriceareaprice(sksRespriceAreapriceDomain);

	}

	/**
	 * 调用商品b2b2c地区价删除
	 */
	protected void DeleteRespriceAreaprice(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".DeleteRespriceAreaprice.null");
			return;
		}
		// Deletes the area-price record, with the keys forwarded tenant first.
		sksRespriceAreapriceService.deleterespriceareapriceByCode(tenantCode, requestId);

	}

	/**
	 * 调用商品b2b2c价格修改
	 */
	protected void UpdateRespriceAreaprice(SksRespriceAreapriceDomain sksRespriceAreapriceDomain) {
		if (null == sksRespriceAreapriceDomain) {
			logger.error(SYS_CODE + ".UpdateRespriceAreaprice.null");
			return;
		}
		// Update of an area-price record; a null domain is logged and skipped.
		sksRespriceAreapriceService.updaterespriceareaprice(sksRespriceAreapriceDomain);

	}

	/**
	 * 调用商品b2b2c查询详情
	 */

	protected SksRespriceAreaprice SelectRespriceAreaprice(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".SelectRespriceAreaprice.null");
			return null;
		}
		// Returns the stored area-price record, or null when either key is empty.
		return sksRespriceAreapriceService.getrespriceareapriceByCode(tenantCode, requestId);

	}

	/**
	 * 调用商品b2b2c颜色地区配置
	 */

	protected String SaveRespriceColor(SksRespriceColorDomain sksRespriceColorDomain) {
		if (null == sksRespriceColorDomain) {
			logger.error(SYS_CODE + ".SaveRespriceColor.null");
			return null;
		}
		// Color configuration save; returns the service's result.
		return sksRespriceColorService.saverespricecolor(sksRespriceColorDomain);

	}

	/**
	 * 调用商品b2b2c颜色地区配置删除
	 */

	protected void DeleteRespriceColor(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".DeleteRespriceColor.null");
			return;
		}
		// Deletes the color configuration by tenant and request id.
		sksRespriceColorService.deleterespricecolorByCode(tenantCode, requestId);

	}

	/**
	 * 调用商品b2b2c颜色地区配置修改
	 */

	protected void UpdateRespriceColor(SksRespriceColorDomain sksRespriceColorDomain) {
		if (null == sksRespriceColorDomain) {
			logger.error(SYS_CODE + ".UpdateRespriceColor.null");
			return;
		}
		// Forwards a non-null color configuration to the service update.
		sksRespriceColorService.updaterespricecolor(sksRespriceColorDomain);

	}

	/**
	 * 调用商品b2b2c颜色地区配置查询
	 */

	protected SksRespriceColor SelectRespriceColor(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".SelectRespriceColor.null");
			return null;
		}
		// Fetches the color configuration by tenant and request id.
		return sksRespriceColorService.getrespricecolorByCode(tenantCode, requestId);

	}

	/**
	 * 调用商品b2b2c颜色价配置
	 */

	protected String SaveRespriceColorprice(SksRespriceColorpriceDomain SksRespriceColorpriceDomain) {
		if (null == SksRespriceColorpriceDomain) {
			logger.error(SYS_CODE + ".SaveRespriceColorprice.null");
			return null;
		}
		// Color price save; the parameter name starts with a capital letter but is an ordinary
		// local.
		return sksRespriceColorpriceService.saverespricecolorprice(SksRespriceColorpriceDomain);

	}

	/**
	 * 调用商品b2b2c颜色价配置删除
	 */

	protected void DeleteRespriceColorprice(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".DeleteRespriceColorprice.null");
			return;
		}
		// Deletes the color price record by tenant and request id.
		sksRespriceColorpriceService.deleterespricecolorpriceByCode(tenantCode, requestId);

	}

	/**
	 * 调用商品b2b2c颜色价配置修改
	 */

	protected void UpdateRespriceColorprice(SksRespriceColorpriceDomain SksRespriceColorpriceDomain) {
		if (null == SksRespriceColorpriceDomain) {
			logger.error(SYS_CODE + ".UpdateRespriceColorprice.null");
			return;
		}
		// Update of a color price record; a null domain is logged and skipped.
		sksRespriceColorpriceService.updaterespricecolorprice(SksRespriceColorpriceDomain);

	}

	/**
	 * 调用商品b2b2c颜色价配置查询
	 */

	protected SksRespriceColorprice SelectRespriceColorprice(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".SelectRespriceColorprice.null");
			return null;
		}
		// Fetches the color price record, or returns null for a missing key.
		return sksRespriceColorpriceService.getrespricecolorpriceByCode(tenantCode, requestId);

	}

	/**
	 * 调用商品b2b2c颜色现金价配置
	 */

	protected String SaveRespriceColorsaleprice(SksRespriceColorsalepriceDomain SksRespriceColorsalepriceDomain) {
		if (null == SksRespriceColorsalepriceDomain) {
			logger.error(SYS_CODE + ".SaveRespriceColorsaleprice.null");
			return null;
		}
		// Color sale-price save; returns the service's string result.
		return sksRespriceColorsalepriceService.saverespricecolorsaleprice(SksRespriceColorsalepriceDomain);

	}

	/**
	 * 调用商品b2b2c颜色现金价配置删除
	 */

	protected void DeleteRespriceColorsaleprice(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".DeleteRespriceColorsaleprice.null");
			return;
		}
		// Deletes the color sale-price record by tenant and request id.
		sksRespriceColorsalepriceService.deleterespricecolorsalepriceByCode(tenantCode, requestId);

	}

	/**
	 * 调用商品b2b2c颜色现金价配置修改
	 */

	protected void UpdateRespriceColorsaleprice(SksRespriceColorsalepriceDomain SksRespriceColorsalepriceDomain) {
		if (null == SksRespriceColorsalepriceDomain) {
			logger.error(SYS_CODE + ".UpdateRespriceColorsaleprice.null");
			return;
		}
		// Update of a color sale-price record when the domain is non-null.
		sksRespriceColorsalepriceService.updaterespricecolorsaleprice(SksRespriceColorsalepriceDomain);

	}

	/**
	 * 调用商品b2b2c颜色现金价配置查询
	 */

	protected SksRespriceColorsaleprice SelectRespriceColorsaleprice(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".SelectRespriceColorsaleprice.null");
			return null;
		}
		// Fetches the color sale-price record by tenant and request id.
		return sksRespriceColorsalepriceService.getrespricecolorsalepriceByCode(tenantCode, requestId);

	}

	/**
	 * 保存运费模板表接口
	 * */

	protected String savesourcefreight(SksSourceFreightDomain sksSourceFreightDomain) {
		if (null == sksSourceFreightDomain) {
			logger.error(SYS_CODE + ".savesourcefreight.null");
			return null;
		}
		// Freight template save through the local service; returns its result or null for a null
		// domain.
		return sksSourceFreightService.savesourcefreight(sksSourceFreightDomain);

	}

	/**
	 * 根据编码删除运费模板表接口
	 * */

	protected void deletesourcefreightByCode(final String requestId, final String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".deletesourcefreightByCode.null");
			return;
		}
		// Deletes the freight template record, keys forwarded tenant first.
		sksSourceFreightService.deletesourcefreightByCode(tenantCode, requestId);
	}

	/**
	 * Delete counterpart of SaveFactoryPrice, with the same tenant and request id keys used for
	 * its lookup.
	 */
	protected void deletesourceFactoryPriceByCode(final String requestId, final String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".deletesourcefreightByCode.null");
			return;
		}
		sksFactoryPriceService.deletesourceFactoryPriceByCode(tenantCode, requestId);
	}

	/**
	 * Delete counterpart of SaveSgConfigPrice, using the same key pair.
	 */
	protected void deleteSksSgConfigByCode(final String requestId, final String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".deletesourcefreightByCode.null");
			return;
		}
		sksSgConfigService.deletesgConfigByCode(tenantCode, requestId);
	}


	/**
	 * 修改运费模板表接口
	 * */

	protected void updatesourcefreight(SksSourceFreightDomain sksSourceFreightDomain) {
		if (null == sksSourceFreightDomain) {
			logger.error(SYS_CODE + ".updatesourcefreight.null");
			return;
		}
		// Update of a freight template record; nothing is returned.
		sksSourceFreightService.updatesourcefreight(sksSourceFreightDomain);

	}

	/**
	 * 根据编码查询运费模板表接口
	 * */

	protected SksSourceFreight getsourcefreightByCode(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".getsourcefreightByCode.null");
			return null;
		}
		// Fetches the freight template record by tenant and request id.
		return sksSourceFreightService.getsourcefreightByCode(tenantCode, requestId);

	}
    /**
     * Public single-SKU lookup: it forces the query to one row and returns that row, or null when
     * the page is missing or empty.
     */
    public RsSkuReDomain querySkuPage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".querySkuPage.null");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // Writes into the caller's own map, so the caller sees startRow 0 and rows 1 afterwards.
        // Any paging it had set, for example startRow 20, is overwritten.
        map.put("startRow",0);
        map.put("rows",1);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The SKU query goes to the rs.sku querySkuOnePage code, and rows are read as
        // RsSkuReDomain.
        QueryResult<RsSkuReDomain> queryResult = sendReSupObject("rs.sku.querySkuOnePage", paramMap, RsSkuReDomain.class);
        if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
            return queryResult.getList().get(0);
        }
        return null;
    }
	protected String saveskssourceconfiguration(SksSourceConfigurationDomain sksSourceConfigurationDomain) {
		if (null == sksSourceConfigurationDomain) {
			logger.error(SYS_CODE + ".saveskssourceconfiguration.null");
			return null;
		}
		// Source configuration save; returns the service's result, or null for a null domain.
		return sksSourceConfigurationService.saveskssourceconfiguration(sksSourceConfigurationDomain);
	}
 
	protected void deleteskssourceconfigurationByCode(final String requestId, final String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".deleteskssourceconfigurationByCode.null");
			return;
		} 
		// Deletes the source configuration by tenant and request id after both are checked
		// non-empty.
		sksSourceConfigurationService.deleteskssourceconfigurationByCode(tenantCode, requestId);
	}
 
	protected void updateskssourceconfiguration(SksSourceConfigurationDomain sksSourceConfigurationDomain) {
		if (null == sksSourceConfigurationDomain) {
			logger.error(SYS_CODE + ".updateskssourceconfiguration.null");
			return;
		}
		// Update of a source configuration; a null domain is logged and skipped.
		sksSourceConfigurationService.updateskssourceconfiguration(sksSourceConfigurationDomain);

	}

	protected SksSourceConfiguration getskssourceconfigurationByCode(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".getskssourceconfigurationByCode.null");
			return null;
		}
		// Fetches the source configuration by tenant and request id, or returns null for a missing
		// key.
		return sksSourceConfigurationService.getskssourceconfigurationByCode(tenantCode, requestId);

	}
}
