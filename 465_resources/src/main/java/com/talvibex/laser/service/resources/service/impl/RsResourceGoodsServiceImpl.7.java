package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsDiscgoods;
import com.talvibex.laser.service.resources.model.RsGoodsShop;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsDiscgoodsService;
import com.talvibex.laser.service.resources.service.RsGoodsShopService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService{

	private RsResourceGoodsMapper rsResourceGoodsMapper;

	private RsSkuService rsSkuService;

	private RsGoodsShopService rsGoodsShopService;

	RsDiscgoodsService rsDiscgoodsService;

	@Override
	public void deleteResourceGoods(Integer goodsId) throws ApiException {
		RsResourceGoods resourceGoods = getResourceGoodsModelById(goodsId);
		deleteGoods(resourceGoods, "delete", true);
	}

	private List<RsSenddataDomain> deleteGoods(RsResourceGoods resourceGoods, String requestType, boolean delsku) {
		return deleteGoods(resourceGoods, requestType, delsku, null);
	}

	@Override
	public String updateResourceStockJst(List<ResourceStockDomain> resourceStockDomainList) {
		if (ListUtil.isEmpty(resourceStockDomainList)){
			logger.error("rs.RsResourceGoodsServiceImpl.updateResourceStockJst is null");
			return "error";
		}
		Map<String, Object> goodsMap = new HashMap<String, Object>();
		Map<String, Object> skuMap = new HashMap<String, Object>();
		// Both maps are reused across iterations, and every key is overwritten on each pass, so no
		// value from a previous item can leak into the next one.
		for (ResourceStockDomain resourceStockDomain : resourceStockDomainList) {
			// The key is spelled "tenentCode", not "tenantCode", and the mapper and the SKU
			// service read it under that spelling; renaming it here alone would send a null tenant
			// to the update.
			goodsMap.put("tenentCode", resourceStockDomain.getTenantCode());
			goodsMap.put("goodsNum", resourceStockDomain.getGoodsNum());
			goodsMap.put("goodsCode", resourceStockDomain.getGoodsCode());
			// The goods row is updated before the SKU row; if the goods update throws, the SKU
			// update for that item never runs.
			updateResourceStockModeJst(goodsMap);
			skuMap.put("tenentCode", resourceStockDomain.getTenantCode());
			skuMap.put("goodsNum", resourceStockDomain.getGoodsNum());
			skuMap.put("skuCode", resourceStockDomain.getSkuCode());
			rsSkuService.updateSkuStockJst(skuMap);
		}
		return "success";
	}

	@Override
	public String updateResourceStockBackJst(List<ResourceStockDomain> resourceStockDomainList) {
		if (ListUtil.isEmpty(resourceStockDomainList)){
			// The log text names the forward method, so an empty-list error from this method
			// cannot be told apart from one raised by updateResourceStockJst.
			logger.error("rs.RsResourceGoodsServiceImpl.updateResourceStockJst is null");
			return "error";
		}
		Map<String, Object> goodsMap = new HashMap<String, Object>();
		Map<String, Object> skuMap = new HashMap<String, Object>();
		// Same loop as the forward stock update, but it calls the "Back" mapper and SKU methods;
		// the map keys, including "tenentCode", must stay identical to the forward path.
		for (ResourceStockDomain resourceStockDomain : resourceStockDomainList) {
			goodsMap.put("tenentCode", resourceStockDomain.getTenantCode());
			goodsMap.put("goodsNum", resourceStockDomain.getGoodsNum());
			goodsMap.put("goodsCode", resourceStockDomain.getGoodsCode());
			updateResourceStockModeBackJst(goodsMap);
			skuMap.put("tenentCode", resourceStockDomain.getTenantCode());
			skuMap.put("goodsNum", resourceStockDomain.getGoodsNum());
			skuMap.put("skuCode", resourceStockDomain.getSkuCode());
			rsSkuService.updateSkuStockBackJst(skuMap);
		}
		return "success";
	}

	/**
	 * Throws when the update matches no row, so a goods code that does not exist for the tenant
	 * fails the whole batch at that item instead of being skipped; updates already made for
	 * earlier items are not undone here.
	 */
	private void updateResourceStockModeJst(Map<String, Object> map) throws ApiException {
		if (map == null) {
			return;
		}
		int i = 0;
		try {
			i = rsResourceGoodsMapper.updateResourceStockJst(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceStockJst.map.ex", map.toString(), e);
		}
		if (i <= 0) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceStockJst.map.null", map.toString());
		}
	}

	private void updateResourceStockModeBackJst(Map<String, Object> map) throws ApiException {
		if (map == null) {
			return;
		}
		int i = 0;
		try {
			i = rsResourceGoodsMapper.updateResourceStockBackJst(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceStockModeBackJst.map.ex", map.toString(), e);
		}
		if (i <= 0) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceStockModeBackJst.map.null", map.toString());
		}
	}

	/**
	 * Order matters: the goods detail is read before the row is deleted, because it is needed
	 * afterwards as the payload for the SKU send records. Returns null for null goods, otherwise a
	 * list that is never null.
	 */
	private List<RsSenddataDomain> deleteGoods(RsResourceGoods resourceGoods, String requestType, boolean delsku, RsSkuDomain rsSkuDomain) {
		if (null == resourceGoods) {
			return null;
		}

		//商品删除
		RsResourceGoodsReDomain rsResourceGoodsReDomain = getResourceGoodsByCode(
				getQueryMapParam("goodsCode,tenantCode", new Object[] {resourceGoods.getGoodsCode(), resourceGoods.getTenantCode()}));
		// From here on the goods row is gone, so anything that still needs its stored data must
		// use resourceGoods or rsResourceGoodsReDomain.
		deletegoodsByGoodsCode(resourceGoods.getGoodsCode(), resourceGoods.getTenantCode());
		List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
		rsResourceGoodsList.add(resourceGoods);
		List<RsSenddataDomain> rsSenddataList = saveSenddata(rsResourceGoodsList, requestType, false, rsSkuDomain, null);
		// saveSenddata may return null, so an empty list is put in its place; the later addAll
		// calls depend on the list being non-null.
		if (null == rsSenddataList) {
			rsSenddataList = new ArrayList<RsSenddataDomain>();
		}
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("goodsOldcode", resourceGoods.getGoodsOldcode());
		parammap.put("tenantCode", resourceGoods.getTenantCode());
		parammap.put("channelCode", resourceGoods.getChannelCode());
		parammap.put("memberCcode", resourceGoods.getMemberCcode());
		parammap.put("memberCode", resourceGoods.getMemberCode());

		parammap.put("goodsPro", resourceGoods.getGoodsPro());
		parammap.put("goodsType", resourceGoods.getGoodsType());
		// Discount goods are matched by old code, tenant, channel, member codes, property and
		// type, and each hit is deleted by its own unique key rather than by this map.
		QueryResult<RsDiscgoods> qdiscgoodsList = rsDiscgoodsService.queryDiscgoodsPage(parammap);
		if (null != qdiscgoodsList && ListUtil.isNotEmpty(qdiscgoodsList.getList())) {
			for (RsDiscgoods rsDiscgoods : qdiscgoodsList.getList()) {
				rsDiscgoodsService.deleteDiscgoodsByUnique(rsDiscgoods.getGoodsOldcode(), rsDiscgoods.getTenantCode()
						, rsDiscgoods.getChannelCode(), rsDiscgoods.getMemberCode(), rsDiscgoods.getMemberCcode(), rsDiscgoods.getGoodsPro(),
						rsDiscgoods.getGoodsType());
			}

		}

		//关联数据删除
		List<RsSenddataDomain> delrsSenddataList = delGoodsData(resourceGoods, false, null, true);
		if (ListUtil.isNotEmpty(delrsSenddataList)) {
			rsSenddataList.addAll(delrsSenddataList);
		}
		//删除规格
		if (delsku) {
			List<RsSku> rsSkuList = rsSkuService.querySkuByGoodsCode(resourceGoods.getGoodsCode(), resourceGoods.getTenantCode());
			// Returns null when the SKU list is empty or the goods detail could not be read; in
			// that case no SKU send records are added, but the SKUs are still deleted below.
			List<RsSenddataDomain> rsSenddataSkuList = saveSenddata(rsSkuList, requestType, rsResourceGoodsReDomain);
			if (ListUtil.isNotEmpty(rsSenddataSkuList)) {
				rsSenddataList.addAll(rsSenddataSkuList);
			}
			rsSkuService.deleteSkuByGoodsCodeNew(resourceGoods.getGoodsCode(), resourceGoods.getTenantCode(), rsSkuList);
		}
		return rsSenddataList;
	}

	/**
	 * 组装规格下发数据
	 * @param rsSkuList 规格信息
	 * @param requestType 调度
	 * @param rsResourceGoodsReDomain 商品信息
	 */
	private List<RsSenddataDomain> saveSenddata(List<RsSku> rsSkuList, String requestType, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if (ListUtil.isEmpty(rsSkuList) || StringUtils.isBlank(requestType) || null == rsResourceGoodsReDomain) {
			return null;
		}
		List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<RsSenddataDomain>();
		for (RsSku rsSku : rsSkuList) {
			// The same goods JSON is built again for every SKU; each record carries the parent
			// goods as its payload, while the SKU supplies the business code, id and state.
			String fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain);
			RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
			rsSenddataDomain.setEsrequestType(requestType);
			rsSenddataDomain.setMemberCode(rsSku.getMemberCode());
			rsSenddataDomain.setChannelCode(rsSku.getChannelCode());
			rsSenddataDomain.setTenantCode(rsSku.getTenantCode());
			rsSenddataDomain.setAppmanageIcode(rsSku.getAppmanageIcode());
			rsSenddataDomain.setFdBizcode(rsSku.getSkuCode());
			rsSenddataDomain.setFdBiztype("RsSku");
			rsSenddataDomain.setFdBizcodestr(fdBizcodestr);
			rsSenddataDomain.setFdState(rsSku.getDataState());
			rsSenddataDomain.setFdBizid(rsSku.getSkuId());
			rsSenddataDomainList.add(rsSenddataDomain);
		}
		return rsSenddataDomainList;
	}
	
	/**
	 * The goods JSON goes into the payload only for "delete" and "skudelete"; for any other
	 * request type the payload is an empty string.
	 */
	private List<RsSenddataDomain> saveSenddataList(List<RsResourceGoods> rsResourceGoodsList, String requestType) {
		if (ListUtil.isEmpty(rsResourceGoodsList) || StringUtils.isBlank(requestType) ) {
			return null;
		}
		List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<RsSenddataDomain>();
		for (RsResourceGoods rsResourceGoods : rsResourceGoodsList) {			
			RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
			rsSenddataDomain.setEsrequestType(requestType);
			rsSenddataDomain.setMemberCode(rsResourceGoods.getMemberCode());
			rsSenddataDomain.setChannelCode(rsResourceGoods.getChannelCode());
			rsSenddataDomain.setTenantCode(rsResourceGoods.getTenantCode());
			rsSenddataDomain.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
			rsSenddataDomain.setFdBizcode(rsResourceGoods.getGoodsCode());
			String fdBizcodestr = "";
			if ("skudelete".equals(requestType) || "delete".equals(requestType)) {
				fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsResourceGoods);
			}
			rsSenddataDomain.setFdBiztype("RsResourceGoods");
			rsSenddataDomain.setFdBizcodestr(fdBizcodestr);
			rsSenddataDomain.setFdState(rsResourceGoods.getDataState());
			rsSenddataDomain.setFdBizid(rsResourceGoods.getGoodsId());
			rsSenddataDomainList.add(rsSenddataDomain);
		}
		return rsSenddataDomainList;
	}

	@Override
    public QueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map) {
		logger.info("rs.RsResourceGoodsServiceImplqueryResourceGoodsModelPage.查询商品资源参数:",map);
		List<RsResourceGoods> rsResourceGoodsList = queryResourceGoodsModelPage(map);
		logger.info("rs.RsResourceGoodsServiceImplqueryGoodsShopByGoodsCode.查询商品资源结果", ListUtil.isEmpty(rsResourceGoodsList));
		// Steps run in order: map the goods to domains, optionally attach SKUs ("children"),
		// optionally attach shops ("goodsShopFlag"), and optionally flatten for export
		// ("exportFlagSku").
		List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = querySkuByGoodsCode(rsResourceGoodsList, map);
		rsResourceGoodsReDomainList = queryGoodsShopByGoodsCode(rsResourceGoodsReDomainList, map);
		if (map.get("exportFlagSku") != null){
			rsResourceGoodsReDomainList = querySkuByGoodsCodeExport(rsResourceGoodsReDomainList, map);
		}
		QueryResult<RsResourceGoodsReDomain> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
		// The record count comes from a separate count query over the same map, so it counts goods
		// rows only, even when the export step has added SKU rows to the list.
		pageTools.setRecordCount(countResourceGoods(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rsResourceGoodsReDomainList);
		return queryResult;
	}

	@Override
	public List<RsResourceGoods> queryResourceGoodsReModePage(Map<String, Object> map){
		return queryResourceGoodsModelPage(map);
	}

	/**
	 * Builds a flat export list in which each goods row is followed by one row per SKU. The goods
	 * domains are changed in place. A price of 12.345 with unit "kg" becomes "12.35/kg", and a
	 * null price gives "".
	 */
	private List<RsResourceGoodsReDomain> querySkuByGoodsCodeExport(List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList, Map<String, Object> map) {
		List<RsResourceGoodsReDomain> resourceGoodsReDomainList = new ArrayList<>();
		if (rsResourceGoodsReDomainList == null || rsResourceGoodsReDomainList.isEmpty()){
			return resourceGoodsReDomainList;
		}
		for (RsResourceGoodsReDomain resourceGoodsReDomain : rsResourceGoodsReDomainList){
			resourceGoodsReDomain.setPartsnameWeightunit
					((resourceGoodsReDomain.getPricesetAsprice() == null ? "" : resourceGoodsReDomain.getPricesetAsprice().setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue() + "/" + resourceGoodsReDomain.getPartsnameWeightunit() ));
			// The goods origin column carries the data op bill state as text, so a null state
			// becomes the string "null".
			resourceGoodsReDomain.setGoodsOrigin(resourceGoodsReDomain.getDataOpbillstate() + "");
			resourceGoodsReDomainList.add(resourceGoodsReDomain);
			List<RsSku> skuList = rsSkuService.querySkuByGoodsCode(resourceGoodsReDomain.getGoodsCode(), resourceGoodsReDomain.getTenantCode());
            if (ListUtil.isNotEmpty(skuList)){
                for (RsSku rsSku : skuList){
                    // makeSkuReDomian ignores copy failures, so an SKU row can come out partly
                    // filled rather than raising an error.
                    RsResourceGoodsReDomain rsResourceGoodsReDomain = makeSkuReDomian(rsSku);
                    rsResourceGoodsReDomain.setGoodsProperty2(resourceGoodsReDomain.getGoodsProperty2());
                    rsResourceGoodsReDomain.setGoodsOrigin(resourceGoodsReDomain.getDataOpbillstate() + "");
                    rsResourceGoodsReDomain.setMschannelName(rsSku.getSkuName());
                    rsResourceGoodsReDomain.setPartsnameWeightunit
							((rsResourceGoodsReDomain.getPricesetAsprice() == null ? "" : rsResourceGoodsReDomain.getPricesetAsprice().setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue() + "/" + rsResourceGoodsReDomain.getPartsnameWeightunit() ));
                    resourceGoodsReDomainList.add( rsResourceGoodsReDomain);
                }
            }
		}
		return resourceGoodsReDomainList;
	}

	private List<RsResourceGoodsReDomain> querySkuByGoodsCode(List<RsResourceGoods> rsResourceGoodsList, Map<String, Object> map) {
		List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = new ArrayList<>();
		if (rsResourceGoodsList == null || rsResourceGoodsList.isEmpty()){
			return rsResourceGoodsReDomainList;
		}
		for (RsResourceGoods rsResourceGoods : rsResourceGoodsList){
			RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomian(rsResourceGoods);
			rsResourceGoodsReDomainList.add(rsResourceGoodsReDomain);
			if (map.get("children") != null ){
				logger.info("rs.RsResourceGoodsServiceImplquerySkuByGoodsCode.querySkuByGoodsCode.参数","查询商品:{" + rsResourceGoods.getGoodsCode() + "}参数" + rsResourceGoods.getGoodsCode() + "-" + rsResourceGoods.getTenantCode());
				List<RsSku> skuList = rsSkuService.querySkuByGoodsCode(rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode());
				logger.info("rs.RsResourceGoodsServiceImplquerySkuByGoodsCode.querySkuByGoodsCode.结果","查询商品:{" + rsResourceGoods.getGoodsCode() + "}结果:" + ListUtil.isEmpty(skuList));
				rsResourceGoodsReDomain.setSkuList(skuList);
			}

		}
		return rsResourceGoodsReDomainList;
	}

	private List<RsResourceGoodsReDomain> queryGoodsShopByGoodsCode(List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList, Map<String, Object> map) {
		if (rsResourceGoodsReDomainList == null || rsResourceGoodsReDomainList.isEmpty()){
			return rsResourceGoodsReDomainList;
		}
		// The value is cast to String, so a non-String "goodsShopFlag" throws ClassCastException;
		// the null check after the || never changes the result, because isBlank is applied first.
		if (StringUtils.isBlank((String) map.get("goodsShopFlag")) || map.get("goodsShopFlag") == null){
			return rsResourceGoodsReDomainList;
		}
		// One param map is reused for every goods item; both keys are overwritten on each pass.
		Map<String, Object> param = new HashMap<>();
		for (RsResourceGoodsReDomain rsResourceGoods : rsResourceGoodsReDomainList){
			if (map.get("goodsShopFlag") != null){
				param.put("tenantCode", rsResourceGoods.getTenantCode());
				param.put("goodsCode", rsResourceGoods.getGoodsCode());
				logger.info("rs.RsResourceGoodsServiceImplqueryGoodsShopByGoodsCode.queryGoodsShopPage.参数","查询商品:{" + rsResourceGoods.getGoodsCode() + "}参数" + param);
				QueryResult<RsGoodsShop> rsGoodsShopQueryResult = rsGoodsShopService.queryGoodsShopPage(param);
				// getList() is called before the null check on the next line, so a null query
				// result fails here.
				logger.info("rs.RsResourceGoodsServiceImplqueryGoodsShopByGoodsCode.queryGoodsShopPage.结果","查询商品:{" + rsResourceGoods.getGoodsCode() + "}结果:" + ListUtil.isEmpty(rsGoodsShopQueryResult.getList()));
				if (null != rsGoodsShopQueryResult && ListUtil.isNotEmpty(rsGoodsShopQueryResult.getList())) {
					List<RsGoodsShopDomain> rsGoodsShopDomainList = new ArrayList<RsGoodsShopDomain>();
					for (RsGoodsShop rsGoodsShop : rsGoodsShopQueryResult.getList()) {
						RsGoodsShopDomain rsGoodsShopDomain = makeRsGoodsShopDomain(rsGoodsShop);
						rsGoodsShopDomainList.add(rsGoodsShopDomain);
					}
					rsResourceGoods.setRsGoodsShopDomainList(rsGoodsShopDomainList);
				}
			}
		}
		return rsResourceGoodsReDomainList;
	}

	@Override
	public RsResourceGoodsReDomain getResourceGoodsByCode(Map<String, Object> map) {
		RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
		// The info flag is derived from "unwantedRelatedData", but makeReDoamin always passes true
		// to makeReDomain, so the flag has no effect.
		return makeReDoamin(rsResourceGoods, null == map.get("unwantedRelatedData"));
	}

	private RsResourceGoodsReDomain makeReDoamin(RsResourceGoods rsResourceGoods, boolean info) {
		if (null == rsResourceGoods) {
			logger.error("rs.RsResourceGoodsServiceImpl.makeReDoamin.rsResourceGoods");
			return null;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomain(rsResourceGoods, true);
		if (null == rsResourceGoodsReDomain) {
			return null;
		}
		return rsResourceGoodsReDomain;
	}

	private RsResourceGoodsReDomain makeReDomian(RsResourceGoods rsResourceGoods) {
		if (null == rsResourceGoods) {
			return null;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = new RsResourceGoodsReDomain();
		try {
			// If the copy fails, the error is logged and a partly filled domain is returned
			// instead of null.
			BeanUtils.copyImplPropertys(rsResourceGoodsReDomain, rsResourceGoods);
		} catch (Exception e) {
			logger.error("rs.RsResourceGoodsServiceImpl.makeReDomian", e);
		}
		return rsResourceGoodsReDomain;
	}

	private RsResourceGoodsReDomain makeSkuReDomian(RsSku rsSku) {
		if (null ==  rsSku){
			return null;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = new RsResourceGoodsReDomain();
		try {
			BeanUtils.copyImplPropertys(rsResourceGoodsReDomain, rsSku);
		} catch (Exception e){
		}
		return rsResourceGoodsReDomain;
	}

	@Override
	public List<RsSenddata> delResourceGoodsByCode(Map<String, Object> map) throws ApiException {
		RsResourceGoods resourceGoods = getResourceGoodsModelByCode(map);
		List<RsSenddataDomain> list = deleteGoods(resourceGoods, "delete", true);
		// The send records from the delete are persisted in a single batch; the list is never null
		// when the goods exist, but is null when no goods match the map.
		return getRsSenddataBaseService().saveDatasendBatch(list);
	}

	@Override
	public String saveResourceGoodsList(List<RsResourceGoodsDomain> goodsList) throws ApiException {
		return null;
	}

	@Override
	public void updateAhResourceList(List<RsResourceGoodsDomain> goodsList) throws ApiException {
		if (goodsList == null || goodsList.isEmpty()){
			return;
		}
		for (RsResourceGoodsDomain rsResourceGoodsDomain : goodsList){
			updateAhResource(rsResourceGoodsDomain);
		}
	}

	@Override
	public void updateAhResource(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
		updateAhResource(rsResourceGoodsDomain, true);
	}
}
