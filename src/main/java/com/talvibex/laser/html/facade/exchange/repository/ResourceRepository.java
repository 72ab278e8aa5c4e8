package com.talvibex.laser.html.facade.exchange.repository;

import java.util.Collections;
import java.util.ArrayList;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsDomain;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Goods (rs.resourceGoods.*) as the pages use them. */
@Repository
public class ResourceRepository extends SupperFacade {

	public RsResourceGoodsReDomain getResourceGoodsByCode(String tenantCode, String goodsCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("goodsCode", goodsCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.getResourceGoodsByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
	}

	/** goods with their SKU's fields (rs.resourceGoods.queryRsGoodsSkuPage: by skuCode, skuBarcode, channelCode, ...) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<RsResourceGoodsReDomain> queryRsGoodsSku(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.queryRsGoodsSkuPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsReDomain.class);
	}

	/** one goods by id (rs.resourceGoods.getResourceGoods), as the page edits it */
	public RsResourceGoodsReDomain getResourceGoodsById(Integer goodsId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.getResourceGoods");
		pmap.putParam("goodsId", goodsId);
		return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
	}

	/** the goods of a query, with paging (rs.resourceGoods.queryResourceGoodsPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<RsResourceGoodsReDomain> loadDomain(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.queryResourceGoodsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsReDomain.class);
	}

	/** adds a goods (rs.resourceGoods.saveResourceGoods); a refusal comes back in the bean */
	public HtmlJsonReBean saveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.saveResourceGoods");
		pmap.putParamToJson("rsResourceGoodsDomain", rsResourceGoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** stores a goods' changes (rs.resourceGoods.updateResourceGoods); a refusal comes back in the bean */
	public HtmlJsonReBean updateResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.updateResourceGoods");
		pmap.putParamToJson("rsResourceGoodsDomain", rsResourceGoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** moves the goods of one class to another (rs.resourceGoods.updateResourceGoodsListByPntree) */
	public HtmlJsonReBean removeGoodsByPntree(String pntreeCodeFor, String pntreeCodeTo, String pntreeNameTo, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.updateResourceGoodsListByPntree");
		pmap.putParam("pntreeCodeFor", pntreeCodeFor);
		pmap.putParam("pntreeCodeTo", pntreeCodeTo);
		pmap.putParam("pntreeNameTo", pntreeNameTo);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** deletes goods by id (rs.resourceGoods.deleteResourceGoodsList) */
	public HtmlJsonReBean deleteResourceGoods(List<Integer> goodsIds) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.deleteResourceGoodsList");
		pmap.putParamToJson("goodsIds", goodsIds);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * books a stock movement of the skus (rs.resourceGoods.updateSkuStockRecord, in the map the contract service sends it):
	 * the receiving member with its channel in (merberBcode, channelCodeIN), the giving member with its channel out
	 * (merberCode, channelCodeOUT); storeGoodsBtype 101 books stock in, 201 out
	 */
	public HtmlJsonReBean updateSkuStockRecord(List<String> skuCodes, List<BigDecimal> goodsNums, String storeGoodsBtype,
			String merberBcode, String merberBname, String channelCodeIN, String channelNameIN, String merberCode, String merberName,
			String channelCodeOUT, String channelNameOUT, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuCodes", skuCodes);
		map.put("goodsNums", goodsNums);
		map.put("storeGoodsBtype", storeGoodsBtype);
		map.put("merberBcode", merberBcode);
		map.put("merberBname", merberBname);
		map.put("channelCodeIN", channelCodeIN);
		map.put("channelNameIN", channelNameIN);
		map.put("merberCode", merberCode);
		map.put("merberName", merberName);
		map.put("channelCodeOUT", channelCodeOUT);
		map.put("channelNameOUT", channelNameOUT);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.updateSkuStockRecord");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the tenant's goods of the codes (rs.resourceGoods.queryResourceGoodsPage by goodsCodeList), the list only */
	@SuppressWarnings("unchecked")
	public List<RsResourceGoodsReDomain> queryResourceGoodsByCodes(List<String> goodsCodeList, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsCodeList", goodsCodeList);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.queryResourceGoodsPage");
		pmap.putParamToJson("map", map);
		SupQueryResult<RsResourceGoodsReDomain> result = htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsReDomain.class);
		return null == result ? null : result.getList();
	}

	/** the skus with their distribution, with paging (rs.sku.queryDisAndSkuPage) */
	public SupQueryResult<com.talvibex.laser.html.facade.exchange.domian.RsSkuDomain> queryDisAndSkuPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.queryDisAndSkuPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, com.talvibex.laser.html.facade.exchange.domian.RsSkuDomain.class);
	}

	/** the goods classes of the goods on sale, by sales (rs.resourceGoods.queryPntreeBySaleList) */
	public List<RsResourceGoodsReDomain> queryPntreeBySaleList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.queryPntreeBySaleList");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.getForList(pmap, RsResourceGoodsReDomain.class);
	}

	/** the goods of a query of the tenant's goods of a kind (goodsPro), with paging (rs.resourceGoods.queryResourceGoodsPage) */
	public SupQueryResult<RsResourceGoodsReDomain> loadDomain(String tenantCode, String goodsPro, Map<String, Object> map) {
		map.put("tenantCode", tenantCode);
		map.put("goodsPro", goodsPro);
		return loadDomain(map);
	}

	/** the goods of the ids "id,id,..." (rs.resourceGoods.getResourceGoods each), those found */
	public List<RsResourceGoodsReDomain> queryResourceGoodsByIds(String goodsIds) {
		List<RsResourceGoodsReDomain> list = new ArrayList<RsResourceGoodsReDomain>();
		if (null == goodsIds) {
			return list;
		}
		for (String goodsId : goodsIds.split(",")) {
			if (goodsId.trim().isEmpty()) {
				continue;
			}
			RsResourceGoodsReDomain goods = getResourceGoodsById(Integer.valueOf(goodsId.trim()));
			if (null != goods) {
				list.add(goods);
			}
		}
		return list;
	}

	/**
	 * adds goods (rs.resourceGoods.saveResourceGoodsBatch, each as saveResourceGoods; the service's saveResourceGoodsList
	 * saves nothing); a refusal comes back in the bean
	 */
	public HtmlJsonReBean saveResourceGoodsList(List<RsResourceGoodsDomain> goodsList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.saveResourceGoodsBatch");
		pmap.putParamToJson("goodsList", goodsList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** adds goods (rs.resourceGoods.saveResourceGoodsListReCode): their goods codes */
	public List<String> saveResourceGoodsListReCode(List<RsResourceGoodsDomain> goodsList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.saveResourceGoodsListReCode");
		pmap.putParamToJson("goodsList", goodsList);
		return htmlIBaseService.getForList(pmap, String.class);
	}

	/** adds a goods (rs.resourceGoods.saveResourceGoodsListReCode with it alone): its goods code */
	public String saveResourceGoodsReCode(RsResourceGoodsDomain rsResourceGoodsDomain) {
		List<String> codes = saveResourceGoodsListReCode(Collections.singletonList(rsResourceGoodsDomain));
		return null == codes || codes.isEmpty() ? null : codes.get(0);
	}

	/** stores the changes of goods (rs.resourceGoods.updateResourceGoodsListNew); a refusal comes back in the bean */
	public HtmlJsonReBean updateResourceGoodsList(List<RsResourceGoodsDomain> goodsList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.updateResourceGoodsListNew");
		pmap.putParamToJson("goodsList", goodsList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * puts the goods up for listing (rs.resourceGoods.updateAhResourceList: the goods as the page set their numbers);
	 * the ids and the user are the page's, the service reads the goods
	 */
	public HtmlJsonReBean updateAhResourceList(List<RsResourceGoodsReDomain> goodsList, List<Integer> goodsIds, UserSession userSession) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.updateAhResourceList");
		pmap.putParamToJson("goodsList", goodsList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** takes the goods of the ids off sale (rs.resourceGoods.updateCannelResourceList) */
	public HtmlJsonReBean cancelResource(List<Integer> goodsIds) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.updateCannelResourceList");
		pmap.putParamToJson("goodsIds", goodsIds);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the goods' sort number (rs.resourceGoods.updateGoodsSortNo) */
	public HtmlJsonReBean updateGoodsSortNo(Integer goodsId, Integer sortNo) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.updateGoodsSortNo");
		pmap.putParam("goodsId", goodsId);
		pmap.putParam("sortNo", sortNo);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
