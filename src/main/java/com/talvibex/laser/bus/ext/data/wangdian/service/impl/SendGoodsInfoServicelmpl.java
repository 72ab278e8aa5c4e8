/*
 * Imports goods from a remote ERP API into the local resource-goods services, pushes local goods
 * back to that API, and copies its stock figures onto local SKUs. WdtClient makes each remote
 * call; DmUtil.getUrl reads the per-tenant settings on every call, such as credentials, shop and
 * warehouse numbers, start time and page size. saveGoodsInfo pages through remote goods and turns
 * each one into an RsResourceGoodsDomain with savaGoods, which resolves or creates the brand, shop
 * tree, class tree, spec and property codes. It then queues the results on a lazily built,
 * process-wide ES send engine. The stock methods look up local SKUs with querySkuOnePage and post
 * EditSkuDomain lists to the stock-update API; sendStoreChange then acknowledges the changes it
 * applied.
 */
package com.talvibex.laser.bus.ext.data.wangdian.service.impl;

import com.talvibex.laser.service.wdp.domain.DisChannel;
import com.talvibex.laser.bus.ext.data.wangdian.domain.EditSkuDomain;
import com.talvibex.laser.bus.ext.data.wangdian.domain.GoodsBean;
import com.talvibex.laser.service.wdp.domain.RsBrand;
import com.talvibex.laser.service.wdp.domain.RsBrandDomain;
import com.talvibex.laser.service.wdp.domain.RsClasstree;
import com.talvibex.laser.service.wdp.domain.RsClasstreeDomain;
import com.talvibex.laser.service.wdp.domain.RsPntree;
import com.talvibex.laser.service.wdp.domain.RsPropertiesDomain;
import com.talvibex.laser.service.wdp.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.wdp.domain.RsResourceGoods;
import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.wdp.domain.RsSkuDomain;
import com.talvibex.laser.service.wdp.domain.RsSpec;
import com.talvibex.laser.service.wdp.domain.RsSpecDomain;
import com.talvibex.laser.service.wdp.domain.RsSpecGroup;
import com.talvibex.laser.service.wdp.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.wdp.domain.RsSpecValueDomain;
import com.talvibex.laser.bus.ext.data.wangdian.es.EsSendEnginePollThread;
import com.talvibex.laser.bus.ext.data.wangdian.es.EsSendEnginePutThread;
import com.talvibex.laser.bus.ext.data.wangdian.es.EsSendEngineService;
import com.talvibex.laser.bus.ext.data.wangdian.goods.EsGoodsService;
import com.talvibex.laser.bus.ext.data.wangdian.integration.enums.ApiCodeEnums;
import com.talvibex.laser.bus.ext.data.wangdian.service.SendGoodsInfoService;
import com.talvibex.laser.service.wdp.utils.DateUtils;
import com.talvibex.laser.bus.ext.data.wangdian.utils.DmUtil;
import com.talvibex.laser.bus.ext.data.wangdian.utils.WdtClient;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 旺店通商品及库存同步服务
 *
 */
public class SendGoodsInfoServicelmpl extends BaseServiceImpl implements SendGoodsInfoService {

	/**
	 * Prefix for the log keys this class writes, so its entries can be found among other services'
	 * logs.
	 */
	private static final String SYS_CODE = "wd.WdSendGoodsInfoService";

	/**
	 * Internal-router API codes. The brand page query backs getBrandAll, and the brand save backs
	 * saveBrand when no brand of that name exists.
	 */
	private static final String BRAND_QUERY_API_CODE = "rs.brand.queryBrandPage";
	private static final String BRAND_ADD_API_CODE = "rs.resource.sendSaveBrand";

	/**
	 * Used by saveBrand to look a brand up by tenant and name before it creates one.
	 */
	private static final String BRAND_GET_API_CODE = "rs.brand.getBrandByName";

	/**
	 * Used by getPntreeCode, which filters the shop-tree page by PNTREE_NAME and tenant.
	 */
	private static final String PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";

	/**
	 * Used by checkClasstree; the filter is sent as JSON under the key "map".
	 */
	private static final String CLASSTREE_QUERY_API_CODE = "rs.rsClasstree.getClasstreeByCode";

	/**
	 * Batch save used by CheckGoods, which always sends a JSON list holding exactly one goods.
	 */
	private static final String RESOURCEGOODS_ADD_CODE = "rs.resource.sendSavePassResourceGoodsBatch";

	/**
	 * Used by saveClasstreeList when checkClasstree finds no class tree for the remote class_id.
	 */
	private static final String CLASSTREE_ADD_API_CODE = "rs.resource.sendSaveClasstree";

	private static final String RESOURCEGOODS_QUERY_GOODS_PAGE = "rs.resourceGoods.queryResourceGoodsPage";
	/**
	 * SKU_QUERY_API_CODE backs getGoodsBySkuNo; querySkuOnePage backs the method of the same name,
	 * which Java allows because fields and methods have separate namespaces.
	 */
	private static final String SKU_QUERY_API_CODE = "rs.sku.getSkuBySkuNo";
	private static final String querySkuOnePage = "rs.sku.querySkuOnePage";
	/**
	 * Shop-tree name that getPntreeCode searches for and that savaGoods writes on imported goods;
	 * makeSpec also uses it as the name of a new spec group.
	 */
	private static final String PNTREE_NAME = "旺店铺通默认";

	/**
	 * DisUtil cache map read by getDisChannel, whose entries are keyed "channelCode-tenantCode"
	 * and hold DisChannel JSON.
	 */
	String cacheChannel = "DisChannel-channelCode";

	/**
	 * Reads the four connection settings and returns after logging when any of them is blank, so
	 * no remote call is made without credentials. The query window runs from the configured
	 * start_time (or DateUtils.getYesterMinute() without one) to the current time, with a page
	 * size taken from config or "40". Pages are fetched from page_no 0 upward. Each goods map goes
	 * through savaGoods, and every non-empty result is handed to the ES engine on its own put
	 * thread. Returns nothing; all outcomes show only in the logs.
	 */
	@Override
	public void saveGoodsInfo(String tenantCode) {
		String url = "";
		url = DmUtil.getUrl(tenantCode, "wdUrl", "url");
		String sid = DmUtil.getUrl(tenantCode, "wdSid", "app_id");
		String appkey = DmUtil.getUrl(tenantCode, "wdAppkey", "appkey");
		String appsecret = DmUtil.getUrl(tenantCode, "wdAppsecret", "appsecret");

		if (StringUtils.isBlank(url) || StringUtils.isBlank(sid) || StringUtils.isBlank(appkey)
				|| StringUtils.isBlank(appsecret)) {
			// Only a blank secret is written to the log as it is; a set secret is replaced by
			// asterisks.
			logger.info(SYS_CODE + ".saveGoodsInfo", "url" + url + "sid" + sid + "appkey" + appkey + "appsecret"
					+ (StringUtils.isBlank(appsecret) ? appsecret : "******"));
			return;
		}
		// One client serves every page of this run.
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);
		String start_time = DmUtil.getUrl(tenantCode, "start_time", "start_time");
		String page_size = DmUtil.getUrl(tenantCode, "page_size", "page_size");
		Map<String, String> params = new HashMap<>();
		if (StringUtils.isNotBlank(start_time)) {
			params.put("start_time", start_time);
		} else {
			// With no configured start_time, the window start comes from
			// DateUtils.getYesterMinute(); the end is always the current time.
			params.put("start_time", DateUtils.getYesterMinute());
		}
		params.put("end_time", DateUtils.getCurrentTime());
		
		if (StringUtils.isNotBlank(page_size)) {
			params.put("page_size", page_size);
		} else {
			// The full-page test further down compares list.size() as text with this value, so a
			// configured page_size must be plain digits such as "40" to match a count.
			params.put("page_size", "40");
		}		
		// Placeholder only: the loop writes the real page number before each request.
		params.put("page_no", "0");
		String response = null;
		try {
			// The loop has no exit test of its own; it ends at the break unless the full-page
			// check continues. Example with page_size 40: page 0 returns 40 goods and leads to
			// page 1, page 1 returns 12 and falls through to the break.
			for (int pageNo = 0; ; pageNo++) {
			params.put("page_no", String.valueOf(pageNo));
			response = client.execute("goods_query.php", params, tenantCode);
			// The raw response of every page is logged at error level, whatever its code.
			logger.error(SYS_CODE + ".saveSendgoods.response", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
			if (StringUtils.isNotBlank(response)) {
				Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class,
						Object.class);
				// An empty or unparseable body ends the whole import, not just this page.
				if (MapUtil.isEmpty(jsonToMap)) {
					logger.error(SYS_CODE + ".saveSendgoods.jsonToMap",
							"response" + JsonUtil.buildNonDefaultBinder().toJson(response));
					return;
				}
				// The code is read with toString(), so a response map without a "code" key throws
				// NullPointerException out of the method.
				if ("0".equals(jsonToMap.get("code").toString())) {
					List<Map<String, Object>> list = (List<Map<String, Object>>) jsonToMap.get("goods_list");
					for (Map<String, Object> map : list) {
						// savaGoods returns an empty list when the goods number already exists
						// locally or the goods has no spec_list, so nothing is queued for such
						// goods.
						List<RsResourceGoodsDomain> rsResourceGoodsDomains = savaGoods(map, tenantCode);
						logger.error(SYS_CODE + ".saveGoodsInfo.rsResourceGoodsDomains",
								"rsResourceGoodsDomains" + JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsDomains));
						if (ListUtil.isNotEmpty(rsResourceGoodsDomains)) {
							// getEsSendEngineService builds the shared engine and its poll threads
							// on first use; later goods reuse that engine.
							getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), rsResourceGoodsDomains));
						}
					}
					// A full page means more goods may follow on the next page.
					if (String.valueOf(list.size()).equals(params.get("page_size"))) {
						continue;
					}
				}
			}else {
				logger.error(SYS_CODE + ".saveGoodsInfo.response", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
			}
			// Reached after a short page, a non-zero code, or a blank response; each of these
			// stops paging.
			break;
			}

		} catch (IOException e) {
			// An IOException on any page stops the loop, while goods queued from earlier pages
			// stay queued.
			e.printStackTrace();
		}
	}



	/**
	 * Sends one local goods with all its SKUs to the remote side in two calls: goods_push.php with
	 * the goods and its spec list, then api_goods_info for the configured shop. The second call
	 * runs whether or not the first succeeded, and its response is only logged. The return value
	 * is "success" only when the goods_push response parses with code "0"; every other case
	 * returns "error". The credentials are not checked for blanks here.
	 */
	@Override
	public String saveSynchronizationGoodsInfo(RsResourceGoodsDomain rsResourceGoodsDomain) {
		String url = "";
		url = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "wdUrl", "url");
		String sid = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "wdSid", "app_id");
		String appkey = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "wdAppkey", "appkey");
		String appsecret = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "wdAppsecret", "appsecret");
		String shop_no = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "zsSendgoodsShop_no", "shop_no");
		logger.info(SYS_CODE + ".saveSynchronizationGoodsInfo.del", "url" + url + "sid" + sid + "appkey" + appkey + "appsecret"
				+ (StringUtils.isBlank(appsecret) ? appsecret : "******"));
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);
		// spec_list feeds goods_push and goods_listStr feeds the shop-level push; one loop fills
		// both so that each SKU appears once in each.
		List<Map<String, Object>> goods_list = new ArrayList<>();
		List<Map<String, Object>> spec_list = new ArrayList<>();
		Map<String, Object> map;
		Map<String, Object>api_goods_info=new HashMap<>();
		List<Map<String, Object>>goods_listStr=new ArrayList<>();
		String goods_list_json;
		Map<String, Object>map1;
		// getRsSkuDomainList() must not be null. Three SKUs give three specs under the single
		// goods and three entries in the shop goods list.
		for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
			map1 = new HashMap<>();
			map = new HashMap<>();
			// Both lists use the SKU number as spec_no; the shop entry also carries the SKU code
			// as spec_id and the goods code as goods_id.
			map1.put("spec_no", rsSkuDomain.getSkuNo());
			map1.put("spec_id", rsSkuDomain.getSkuCode());
			map1.put("goods_id", rsResourceGoodsDomain.getGoodsCode());
			map1.put("goods_no", rsResourceGoodsDomain.getGoodsNo());
			map1.put("goods_name", rsResourceGoodsDomain.getGoodsName());
			map1.put("spec_name", rsSkuDomain.getSkuName());		
			// Every shop entry is sent with the same fixed status "1".
			map1.put("status", "1");
			goods_listStr.add(map1);
			map.put("spec_no", rsSkuDomain.getSkuNo());
			// In the goods push the spec name is the goods-level getGoodsSpec(), while the shop
			// entry above uses each SKU's own name.
			map.put("spec_name", rsResourceGoodsDomain.getGoodsSpec());
			map.put("retail_price", rsSkuDomain.getPricesetNprice());
			map.put("market_price", rsSkuDomain.getPricesetMakeprice());
			map.put("wholesale_price", rsSkuDomain.getPricesetAsprice());
			map.put("img_url", rsSkuDomain.getDataPic());
			map.put("weight",rsSkuDomain.getGoodsSupplyweight());
			spec_list.add(map);
		}
		Map<String, Object> mapStr = new HashMap<>();
		mapStr.put("goods_no", rsResourceGoodsDomain.getGoodsNo());
		mapStr.put("goods_name", rsResourceGoodsDomain.getGoodsName());
		// goods_type is sent as the fixed number 1.
		mapStr.put("goods_type", 1);
		mapStr.put("class_name", rsResourceGoodsDomain.getClasstreeName());
		mapStr.put("brand_name", rsResourceGoodsDomain.getBrandName());
		mapStr.put("unit_name", rsResourceGoodsDomain.getPartsnameNumunit());
		mapStr.put("aux_unit_name", rsResourceGoodsDomain.getPartsnameWeightunit());
		mapStr.put("spec_list", spec_list);	
		
		// goods_list always holds exactly this one goods, so each call pushes a single goods.
		goods_list.add(mapStr);
		goods_list_json = JsonUtil.buildNonDefaultBinder().toJson(goods_list);
		logger.info(SYS_CODE + ".saveSynchronizationGoodsInfo.rsResourceGoodsDomain",
				"rsResourceGoodsDomain" + JsonUtil.buildNonDefaultBinder().toJson(goods_list_json));
		Map<String, String> params = new HashMap<>();
		// The parameter value is the JSON text of the list, not the list object.
		params.put("goods_list", goods_list_json);
		String response="";

		try {
			//处理商品同步
			response = client.execute("goods_push.php", params, rsResourceGoodsDomain.getTenantCode());
		} catch (IOException e) {
			// After an IOException, response stays "", which later gives "error"; the shop push
			// still runs.
			e.printStackTrace();
		}

		// platform_id is sent as a fixed value, and shop_no comes from the tenant setting
		// zsSendgoodsShop_no.
		api_goods_info.put("platform_id", "127");
		api_goods_info.put("shop_no",shop_no);
		api_goods_info.put("goods_list",goods_listStr);
		String api_goods_info_json = JsonUtil.buildNonDefaultBinder().toJson(api_goods_info);
		Map<String, String> paramStr = new HashMap<>();
		paramStr.put("api_goods_info", api_goods_info_json);
		//同步上下架状态
		String responseStr="";
		try {
			// Runs regardless of the goods push outcome; its failure only prints a stack trace and
			// does not change the return value.
			responseStr = client.execute("api_goodsspec_push.php", paramStr, rsResourceGoodsDomain.getTenantCode());
			logger.error(SYS_CODE + ".saveSendgoods.responseStr", "responseStr" + JsonUtil.buildNonDefaultBinder().toJson(responseStr));
		} catch (IOException e) {
			e.printStackTrace();
		}

		//异常判断
		if (StringUtils.isNotBlank(response)) {
			// Parsed as a String-to-String map, so the code is compared as text.
			Map<String, String> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class,
					String.class);
			if (MapUtil.isEmpty(jsonToMap)) {
				logger.error(SYS_CODE + ".saveSendgoods.jsonToMap",
						"response" + JsonUtil.buildNonDefaultBinder().toJson(response));
				return "error";
			}
			// Example: {"code":"0"} returns "success"; any other code is logged with the parsed
			// map and returns "error".
			if ("0".equals(jsonToMap.get("code"))) {
				return "success";
			} else {
				logger.error(SYS_CODE + ".saveSendgoods.jsonToMapStr",
						"jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
				return "error";
			}
		} else {
			// A blank response from the goods push logs the request parameters instead of a body.
			logger.error(SYS_CODE + ".saveSendgoods.responseStr",
					"params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			return "error";
		}
	}

	/**
	 * Builds at most one goods from one remote goods map and returns it in a list. The list is
	 * empty when getGoodsBySkuNoList finds the goods number locally or when spec_list is empty.
	 * The keys goods_no, brand_name, class_id, origin, goods_name, remark, properties and
	 * class_name are read with toString(), so a missing key throws NullPointerException. Brand and
	 * class tree are resolved before the spec_list check, so they can be created even for goods
	 * that are then skipped.
	 */
	public List<RsResourceGoodsDomain> savaGoods(Map<String, Object> map, String tenantCode) {
		List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
		// The remote goods number is passed as the skuNo of the getResourceBySkuNo lookup; any
		// non-null match counts as already imported.
		GoodsBean goodsBean = getGoodsBySkuNoList(map.get("goods_no").toString(), tenantCode);
		if (goodsBean != null) {
			return goodsList;
		}
		RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
		rsResourceGoodsDomain.setGoodsOrigin("0");
		rsResourceGoodsDomain.setMschannelCode("");
		rsResourceGoodsDomain.setMschannelName("");
		String brandName = map.get("brand_name").toString();
		// Resolves the brand through the shared tenant-keyed cache and creates it remotely when
		// unknown; this holds brandlock for the whole lookup.
		String brandCode = checkBrandMap(brandName, tenantCode);
		// Null when the tenant has no shop tree named PNTREE_NAME; the null is then passed on to
		// the class-tree, spec and property saves.
		String pntreeCode = getPntreeCode(tenantCode);
		String classtreeCode = map.get("class_id").toString();
		rsResourceGoodsDomain.setClasstreeCode(classtreeCode);
		rsResourceGoodsDomain.setPntreeCode(pntreeCode);
		rsResourceGoodsDomain.setPntreeName(PNTREE_NAME);
		rsResourceGoodsDomain.setGoodsNo(map.get("goods_no").toString());
		rsResourceGoodsDomain.setBrandCode(brandCode);
		rsResourceGoodsDomain.setTenantCode(tenantCode);
		rsResourceGoodsDomain.setBrandName(brandName);
		// origin is stored as the goods material, and properties goes both into GoodsProperty3 and
		// into makeProperties for each SKU.
		rsResourceGoodsDomain.setGoodsMaterial(map.get("origin").toString());
		rsResourceGoodsDomain.setGoodsName(map.get("goods_name").toString());
		rsResourceGoodsDomain.setGoodsWebremark(map.get("remark").toString());
		rsResourceGoodsDomain.setGoodsProperty3(map.get("properties").toString());
		rsResourceGoodsDomain.setGoodsNo(map.get("goods_no").toString());
		// Member fields come from tenant settings, read again for every goods.
		String memberCode = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "memberCode", "memberCode");
		String memberCcode = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "memberCcode", "memberCcode");
		String memberMcode =  DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "memberMcode", "memberMcode");
		String memberName = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "memberName", "memberName");
		rsResourceGoodsDomain.setMemberCode(memberCode);
		rsResourceGoodsDomain.setMemberName(memberName);
		rsResourceGoodsDomain.setMemberCcode(memberCcode);
		rsResourceGoodsDomain.setMemberMcode(memberMcode);
		rsResourceGoodsDomain.setMemberCname("旺店铺");

		// The remote class_name is the default. An existing class tree replaces it with the stored
		// name; otherwise this remote name is used to create the class tree.
		rsResourceGoodsDomain.setClasstreeName(map.get("class_name").toString());
		RsClasstree rsClasstree = checkClasstree(classtreeCode, tenantCode);
		if (rsClasstree != null) {
			rsResourceGoodsDomain.setClasstreeName(rsClasstree.getClasstreeName());
		} else {
			// Creates the class tree with the remote class_id as its code under the resolved shop
			// tree.
			saveClasstreeList(rsResourceGoodsDomain, pntreeCode);
		}
		List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
		RsSkuDomain rsSkuDomain;
		List<Map<String, Object>> spec_list = (List<Map<String, Object>>) map.get("spec_list");
		// Leaves before the goods is added, after any brand or class tree has already been saved.
		if (ListUtil.isEmpty(spec_list)) {
			return goodsList;
		}
		for (Map<String, Object> skulist : spec_list) {
			rsSkuDomain = new RsSkuDomain();
			rsSkuDomain.setGoodsNo(map.get("goods_no").toString());
			String skuName = skulist.get("spec_name").toString();
			rsSkuDomain.setSkuName(skuName);
			rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
			// Stock and supply quantity are set to the fixed value 999 for every imported SKU.
			rsSkuDomain.setGoodsNum(new BigDecimal("999"));
			rsSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
			rsSkuDomain.setSkuBarcode(skulist.get("barcode").toString());
			rsSkuDomain.setGoodsEocode("");
			rsSkuDomain.setSkuEocode(skulist.get("tax_code").toString());
			rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
			rsSkuDomain.setSkuNo(skulist.get("spec_no").toString());
			rsSkuDomain.setRsGoodsFileDomainList(null);
			// Prices are parsed with new BigDecimal from their text; non-numeric text throws
			// NumberFormatException, which saveGoodsInfo does not catch, so the import stops.
			rsSkuDomain.setPricesetNprice(new BigDecimal(skulist.get("retail_price").toString()));
			rsSkuDomain.setPricesetMakeprice(new BigDecimal(skulist.get("market_price").toString()));
			rsSkuDomain.setPricesetAsprice(new BigDecimal(skulist.get("wholesale_price").toString()));
			// Goods-level prices follow each SKU in turn, so after the loop they hold the last
			// SKU's prices; for example retail prices 10 then 12 leave the goods at 12.
			rsResourceGoodsDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice());
			rsResourceGoodsDomain.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());
			rsResourceGoodsDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
			rsSkuDomainList.add(rsSkuDomain);
			// The same list object is set again on each pass, so the goods always sees every SKU
			// added so far.
			rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
			// makeSpec appends this SKU's spec value to the goods' list; makeProperties replaces
			// its list, so only the property value built for the last SKU remains.
			makeSpec(rsResourceGoodsDomain, rsSkuDomain);

			// The property name comes from the goods map and does not change inside this loop, so
			// each SKU repeats the same property lookup.
			makeProperties(rsResourceGoodsDomain, map);
		}
		// One goods per call; saveGoodsInfo queues the list as one unit.
		goodsList.add(rsResourceGoodsDomain);
		return goodsList;
	}

	/**
	 * Fills a goods with default values: zero weight and minimum, blank area, picture, unit,
	 * Eocode and remark, sale channel "1", bill state 1, quantity 999, type "32" and pro "11". It
	 * then saves the goods through the batch API. The passed domain is changed in place. The
	 * return is "success" whenever the router call returns, whatever it returns, and "error" only
	 * when it throws.
	 */
	public String CheckGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		rsResourceGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
		rsResourceGoodsDomain.setProductareaName("");
		rsResourceGoodsDomain.setDataPic("");
		rsResourceGoodsDomain.setPartsnameNumunit("");
		rsResourceGoodsDomain.setGoodsMinnum(BigDecimal.ZERO);
		rsResourceGoodsDomain.setSaleChannel("1");
		rsResourceGoodsDomain.setDataOpbillstate(1);
		rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
		rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
		// Only a null retail price is replaced by zero; a set price is kept.
		if (null == rsResourceGoodsDomain.getPricesetNprice()) {
			rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
		}

		rsResourceGoodsDomain.setGoodsType("32");
		rsResourceGoodsDomain.setGoodsPro("11");
		rsResourceGoodsDomain.setGoodsEocode("");
		rsResourceGoodsDomain.setGoodsRemark("");
		Map<String, Object> goodsparamMap = new HashMap<>();
		List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
		goodsList.add(rsResourceGoodsDomain);
		goodsparamMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
		String resultGoods = null;
		try {
			// The router result is cast to String but not examined before success is reported.
			resultGoods = (String) getInternalRouter().inInvoke(RESOURCEGOODS_ADD_CODE, goodsparamMap);
			return "success";
		} catch (Exception e) {
			// resultGoods is still null here, because the exception came from the call that would
			// have set it.
			logger.error(SYS_CODE + ".sendComSaveGoods.e", resultGoods, e);
			return "error";
		}
	}

	/**
	 * Shared by all instances and tenants, and guarded by brandlock. It is keyed by tenant code
	 * and brand name, so each tenant keeps its own brand codes.
	 */
	protected static Map<String, Object> brandMap = new HashMap<String, Object>();
	/**
	 * Lock object for every read and write of brandMap in checkBrandMap.
	 */
	protected static Object brandlock = new Object();
	/**
	 * Built lazily by getEsSendEngineService under eslock and shared by all instances.
	 */
	private static EsSendEngineService esSendEngineService;

	/**
	 * Returns the brand code for a tenant and brand name, from the cache or, when missing, from
	 * saveBrand, which looks the brand up by name and creates it if absent. brandMap starts as an
	 * empty map, so the getBrandAll reload runs only after brandMap has been set to null.
	 */
	private static String checkBrandMap(String brandName, String tenantCode) {
		synchronized (brandlock) {
			if (null == brandMap) {
				brandMap = getBrandAll(tenantCode);
			}
			// Example: tenant "T1" and brand "Acme" are looked up under the key "T1-Acme".
			String brandCode = (String) brandMap.get(tenantCode + "-" + brandName);
			// A blank cached code leads to saveBrand, and its result is stored as returned; a
			// blank result is tried again on the next call because the test checks for blankness.
			if (StringUtils.isBlank(brandCode) && null != brandName) {
				brandCode = saveBrand(brandName, tenantCode);
				brandMap.put(tenantCode + "-" + brandName, brandCode);
			}

			// The lock is held across remote calls, so concurrent imports wait on one another
			// while a brand is resolved.
			return brandCode;
		}
	}

	// 查询分类树是否存在
	private RsClasstree checkClasstree(String classtreeCode, String tenantCode) {
		// The returned JSON is parsed straight into RsClasstree, and savaGoods treats a null
		// result as a class tree that does not exist yet.
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("classtreeCode", classtreeCode);
		Map<String, Object> mapP = new HashMap<>();
		mapP.put("map", JsonUtil.buildNormalBinder().toJson(map));
		String classtreeStr = internalInvoke(CLASSTREE_QUERY_API_CODE, mapP);
		RsClasstree rsClasstree = JsonUtil.buildNormalBinder().getJsonToObject(classtreeStr, RsClasstree.class);
		return rsClasstree;
	}

	/**
	 * Adds one spec value for an SKU to the goods. It uses the first spec group of the goods' shop
	 * tree, then the first spec in that group, and creates a group or spec only when the query
	 * returns none. The spec value's name and value are always the SKU name, whatever spec it is
	 * attached to. When a save returns a blank code, the method logs and returns without adding a
	 * value for this SKU, and the import of the goods continues.
	 */
	private void makeSpec(RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain rsSkuDomain) {
		if (null == rsResourceGoodsDomain || null == rsSkuDomain) {
			return;
		}
		String tenantCode = rsResourceGoodsDomain.getTenantCode();

		// 查询规格组
		Map<String, Object> specGroupMap = new HashMap<String, Object>();
		Map<String, Object> specGroupMapStr = new HashMap<String, Object>();
		specGroupMapStr.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
		specGroupMapStr.put("tenantCode", tenantCode);
		specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
		RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
		// sendReSupObject runs a paged query; only its first row is used.
		SupQueryResult<RsSpecGroup> supQueryResult = this.sendReSupObject("rs.spec.querySpecGroupPage", specGroupMap,
				RsSpecGroup.class);
		// 判断规格组是否存在
		if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
			RsSpecGroup rsSpecGroup = supQueryResult.getList().get(0);
			rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
			// 判断规格是否存在
			Map<String, Object> querySpecMap = new HashMap<String, Object>();
			Map<String, Object> querySpecMapStr = new HashMap<String, Object>();
			querySpecMapStr.put("specGroupCode", rsSpecGroup.getSpecGroupCode());
			querySpecMapStr.put("tenantCode", tenantCode);
			querySpecMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(querySpecMapStr));
			SupQueryResult<RsSpec> supRsSpecQueryResult = this.sendReSupObject("rs.spec.querySpecPage", querySpecMap,
					RsSpec.class);
			// 判断是否存在规格
			if (null != supRsSpecQueryResult && !ListUtil.isEmpty(supRsSpecQueryResult.getList())) {
				// The first spec found in the group is reused for every SKU, whatever its name;
				// only the value carries the SKU name.
				rsSpecValueDomain.setSpecCode(supRsSpecQueryResult.getList().get(0).getSpecCode());
				rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
				rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
			} else {
				// 保存规格
				Map<String, Object> mapStr = new HashMap<>();
				RsSpecDomain rsSpecDomain = new RsSpecDomain();
				rsSpecDomain.setSpecName(rsSkuDomain.getSkuName());
				rsSpecDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
				rsSpecDomain.setSpecDefault("1");
				rsSpecDomain.setTenantCode(tenantCode);
				mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
				// The save call returns the new spec code as a String.
				String specCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr);
				if (StringUtils.isBlank(specCode)) {
					logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpec",
							"specCode:" + specCode + ",请求参数rsSpecDomain:"
									+ JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
					// This SKU then gets no spec value, while earlier SKUs keep theirs.
					return;
				}
				rsSpecValueDomain.setSpecCode(specCode);
				rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
				rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
			}

		} else {
			// 保存规格组
			Map<String, Object> mapStr = new HashMap<>();
			RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
			rsSpecGroupDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
			// A new group is named after the goods' shop-tree name, which is PNTREE_NAME for
			// imported goods.
			rsSpecGroupDomain.setSpecGroupName(rsResourceGoodsDomain.getPntreeName());
			rsSpecGroupDomain.setTenantCode(tenantCode);
			mapStr.put("rsSpecGroupDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
			String specGroupCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecGroup", mapStr);
			if (StringUtils.isBlank(specGroupCode)) {
				logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpecGroup",
						"规格组添加失败！！！rsSpecGroupDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
				return;
			}
			// 保存规格
			RsSpecDomain rsSpecDomain = new RsSpecDomain();
			rsSpecDomain.setSpecName(rsSkuDomain.getSkuName());
			rsSpecDomain.setSpecGroupCode(specGroupCode);
			rsSpecDomain.setSpecDefault("1");
			rsSpecDomain.setTenantCode(tenantCode);
			// mapStr is reused, so the saveSpec call also carries the rsSpecGroupDomain entry next
			// to rsSpecDomain.
			mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));

			String specCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr);
			if (StringUtils.isBlank(specCode)) {
				logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpec",
						"specCode:" + specCode + ",请求参数rsSpecDomain:"
								+ JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
				return;
			}
			rsSpecValueDomain.setSpecCode(specCode);
			rsSpecValueDomain.setSpecGroupCode(specGroupCode);
			rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
		}

		// The goods' existing list is kept and extended, so three SKUs leave three spec values on
		// the goods.
		List<RsSpecValueDomain> rsSpecValueDomainList = rsResourceGoodsDomain.getRsSpecValueDomainList();
		if (null == rsSpecValueDomainList) {
			rsSpecValueDomainList = new ArrayList<RsSpecValueDomain>();
		}
		rsSpecValueDomain.setTenantCode(tenantCode);
		// The value text equals the spec name, that is, the SKU name.
		rsSpecValueDomain.setSpecValueValue(rsSpecValueDomain.getSpecName());
		rsSpecValueDomain.setSpecValueType("1");
		rsSpecValueDomain.setSpecValueFlag("1");
		rsSpecValueDomainList.add(rsSpecValueDomain);
		rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
	}

	/**
	 * Replaces the goods' property list with a new one that holds a single value built from the
	 * map's properties text. The value is added even when saveProperties returns null, leaving it
	 * without a code.
	 */
	private void makeProperties(RsResourceGoodsDomain rsResourceGoodsDomain, Map<String, Object> map) {

		List<RsPropertiesValueDomain> rsPropertiesValueDomainList = new ArrayList<RsPropertiesValueDomain>();
		// The list is attached before it is filled; the add at the end changes the same list the
		// goods already holds.
		rsResourceGoodsDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);
		// 保存属性组
		String propertiesCode = saveProperties(map, rsResourceGoodsDomain.getTenantCode(),
				rsResourceGoodsDomain.getPntreeCode());
		RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
		rsPropertiesValueDomain.setPropertiesCode(propertiesCode);
		rsPropertiesValueDomain.setPropertiesName(map.get("properties").toString());
		rsPropertiesValueDomain.setPropertiesValueType("1");
		rsPropertiesValueDomain.setPropertiesValueValue(map.get("properties").toString());
		rsPropertiesValueDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
		rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
	}

	/**
	 * Finds a property by name for the tenant and creates one under the given shop tree if none
	 * exists, returning its code. Returns null for a blank name or a failed save. A map without a
	 * "properties" key throws NullPointerException here.
	 */
	private String saveProperties(Map<String, Object> map, String tenantCode, String pntreeCode) {
		String propertiesName = map.get("properties").toString();
		if (StringUtils.isBlank(propertiesName)) {
			return null;
		}
		String propertiesCode = null;
		Map<String, Object> specGroupMap = new HashMap<String, Object>();
		Map<String, Object> specGroupMapStr = new HashMap<String, Object>();
		specGroupMapStr.put("propertiesName", propertiesName);
		specGroupMapStr.put("tenantCode", tenantCode);
		specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
		SupQueryResult<RsPropertiesDomain> supQueryResult = this.sendReSupObject("rs.properties.queryPropertiesPage",
				specGroupMap, RsPropertiesDomain.class);
		// 判断属性组是否存在 true:有
		if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
			// When several properties share the name, the first one returned is used.
			propertiesCode = supQueryResult.getList().get(0).getPropertiesCode();
		} else {
			// 保存属性组
			RsPropertiesDomain rsPropertiesDomain = new RsPropertiesDomain();
			rsPropertiesDomain.setTenantCode(tenantCode);
			rsPropertiesDomain.setPntreeCode(pntreeCode);
			rsPropertiesDomain.setPropertiesType("1");
			rsPropertiesDomain.setPropertiesName(propertiesName);
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("rsPropertiesDomain", JsonUtil.buildNormalBinder().toJson(rsPropertiesDomain));
			propertiesCode = internalInvoke("rs.properties.saveProperties", paramMap);
			if (StringUtils.isBlank(propertiesCode)) {
				logger.error(SYS_CODE + ".saveProperties.propertiesCode");
				return null;
			}
		}
		return propertiesCode;

	}

	/**
	 * Reads a DisChannel from the DisUtil cache. Example: channel "C1" and tenant "T1" are read
	 * under "C1-T1" in the cacheChannel map. Returns null, after logging, for a blank argument, a
	 * missing entry or JSON that does not parse.
	 */
	protected DisChannel getDisChannel(String tenantCode, String channelCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)) {
			logger.error(SYS_CODE + ".param");
			return null;
		}
		String json = DisUtil.getMap(cacheChannel, channelCode + "-" + tenantCode);
		if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE + ".getDisChannel.json", channelCode + "-" + tenantCode);
			return null;
		}
		DisChannel disChannel = JsonUtil.buildNormalBinder().getJsonToObject(json, DisChannel.class);
		if (null == disChannel) {
			logger.error(SYS_CODE + ".getDisChannel.disChannel", channelCode + "-" + tenantCode);
			return null;
		}
		return disChannel;

	}

	// 获取指定店铺树
	public static String getPntreeCode(String tenantCode) {

		// Looks up the tenant's shop tree named PNTREE_NAME and returns the code of the first
		// match, or null.
		Map<String, Object> mapR = new HashMap<>();
		mapR.put("pntreeName", PNTREE_NAME);
		mapR.put("tenantCode", tenantCode);
		Map<String, Object> mapP = new HashMap<>();
		mapP.put("map", JsonUtil.buildNormalBinder().toJson(mapR));

		// The method is static, so it takes the router from the Spring context instead of the
		// instance's getInternalRouter().
		InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String pntreeStr = (String) internalRouter.inInvoke(PNTREE_QUERY_API_CODE, mapP);
		List<RsPntree> pntreeList = null;
		try {
			SupQueryResult<RsPntree> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr,
					SupQueryResult.class);
			if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
				// 默认店铺树不存在
				return null;
			}
			String pntString = JsonUtil.buildNormalBinder().toJson(supQueryResult.getList());
			pntreeList = JsonUtil.buildNormalBinder().getJsonToList(pntString, RsPntree.class);
		} catch (Exception e) {
		}
		// Parse errors in the block above are caught and dropped, leaving pntreeList null, so they
		// also give null.
		if (ListUtil.isEmpty(pntreeList)) {
			return null;
		}
		return pntreeList.get(0).getPntreeCode();
	}

	/**
	 * Loads all brands of a tenant into a map from brand name to brand code. It reads getRows()
	 * rather than getList(), and the rows are written out and parsed again as RsBrand objects.
	 * Returns null when the query gives no rows, an empty map when parsing fails, and the filled
	 * map otherwise.
	 */
	private static Map<String, Object> getBrandAll(String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		Map<String, Object> mapP = new HashMap<>();
		mapP.put("map", JsonUtil.buildNormalBinder().toJson(map));

		InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String brands = (String) internalRouter.inInvoke(BRAND_QUERY_API_CODE, mapP);
		List<RsBrand> brandList = null;
		try {
			SupQueryResult<RsBrand> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(brands,
					SupQueryResult.class);
			if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getRows())) {
				// 品牌不存在
				return null;
			}
			String brandString = JsonUtil.buildNormalBinder().toJson(supQueryResult.getRows());
			brandList = JsonUtil.buildNormalBinder().getJsonToList(brandString, RsBrand.class);
		} catch (Exception e) {
		}

		if (ListUtil.isEmpty(brandList)) {
			// 品牌不存在
			return new HashMap<>();
		}
		Map<String, Object> mapRes = new HashMap<>();
		for (RsBrand rsBrand : brandList) {
			mapRes.put(rsBrand.getBrandName(), rsBrand.getBrandCode());
		}
		return mapRes;
	}

	// 查询品牌，不存在则新增
	private static String saveBrand(String brandName, final String tenantCode) {

		// Returns null for a blank brand name or tenant. The lookup parameters go to the router as
		// they are, not wrapped under "map" as in the page queries.
		if (StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> mapP = new HashMap<>();
		mapP.put("tenantCode", tenantCode);
		mapP.put("brandName", brandName);
		InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String brandStr = (String) internalRouter.inInvoke(BRAND_GET_API_CODE, mapP);
		RsBrand rsBrand = JsonUtil.buildNormalBinder().getJsonToObject(brandStr, RsBrand.class);
		if (null != rsBrand && StringUtils.isNotBlank(rsBrand.getBrandCode())) {
			return rsBrand.getBrandCode();
		}
		RsBrandDomain rsBrandDomain = new RsBrandDomain();
		rsBrandDomain.setBrandName(brandName);
		rsBrandDomain.setTenantCode(tenantCode);
		Map<String, Object> map = new HashMap<>();
		map.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
		// Whatever the add API returns is used as the new brand's code, and checkBrandMap caches
		// it.
		return (String) internalRouter.inInvoke(BRAND_ADD_API_CODE, map);

	}


	/**
	 * 新增修改主事库
	 */
	@Override
	public String saveOpstoreBatchByOpCode(String tenantCode, String time) throws ApiException {
		// Syncs warehouse stock onto local SKUs in two passes. The first stock_query.php call over
		// the time window only collects distinct spec_no values. Each distinct SKU is then queried
		// again with spec_no added; its stock_num values are summed, the local SKU is found, and
		// the stock-update API is called. Returns "success" once every SKU has been handled and
		// "error" on a failed first call or on any per-SKU response with a non-zero code.
		String url = "";
		url = DmUtil.getUrl(tenantCode, "wdUrl", "url");
		String sid = DmUtil.getUrl(tenantCode, "wdSid", "app_id");
		String appkey = DmUtil.getUrl(tenantCode, "wdAppkey", "appkey");
		String appsecret = DmUtil.getUrl(tenantCode, "wdAppsecret", "appsecret");
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);

		String start_time = DmUtil.getUrl(tenantCode, "start_time", "start_time");
		Map<String, String> params = new HashMap<>();

		if (StringUtils.isNotBlank(start_time)) {
			params.put("start_time", start_time);
		}else if (StringUtils.isNotBlank(time)) {
			// A configured start_time wins over the time argument. time must be an integer string,
			// because Integer.parseInt throws NumberFormatException otherwise.
			params.put("start_time", DateUtils.getYesterMinute(Integer.parseInt(time)));
		} else {
			params.put("start_time", DateUtils.getYesterMinute());
		}
		params.put("end_time", DateUtils.getCurrentTime());
		// params is freshly built here, so warehouse_no is always blank at this point and the
		// configured default warehouse is always used when it is set.
		String warehouseNo = params.get("warehouse_no");
		if(StringUtils.isBlank(warehouseNo)) {
			//没有仓库编号使用配置默认仓库编号
			warehouseNo = DmUtil.getUrl(tenantCode, "wdWarehouseNo", "warehouse_no");
			if(StringUtils.isNotBlank(warehouseNo)) {
				params.put("warehouse_no", warehouseNo);
			}
		}

		logger.error(SYS_CODE + ".saveOpstoreBatchByOpCode.params", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));

		String response = "";
		try {
			//调取旺点通接口
			response = client.execute("stock_query.php", params, tenantCode);
			logger.error(SYS_CODE + ".saveOpstoreBatchByOpCode.response",
					"response" + JsonUtil.buildNonDefaultBinder().toJson(response));
		} catch (IOException e) {
			e.printStackTrace();
		}

		//处理反馈数据
		if (StringUtils.isNotBlank(response)) {
			Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class,
					Object.class);
			if (MapUtil.isEmpty(jsonToMap)) {
				logger.error(SYS_CODE + ".saveOpstoreBatchByOpCode.jsonToMap",
						"response" + JsonUtil.buildNonDefaultBinder().toJson(response));
				return "error";
			}
			List<Map<String, Object>> list;
			Map<String, Object> mapstr = new HashMap<String, Object>();
			String stock_num = null;
			String cost_price = null;
			List<RsResourceGoods> resourceGoodsList = null;
			String resourceGoodsListStr = null;
			RsSkuDomain goodsBySkuNo = null;
			List<EditSkuDomain> editSkuDomainList = new ArrayList<EditSkuDomain>();
			Map<String, Object> map1 = new HashMap<>();
			String skuNo = null;
			// The map drops repeats. Example: stock rows for A, B and A lead to two follow-up
			// queries, one for A and one for B.
			Map<String, String> skuNOMap = new HashMap<>();
			if ("0".equals(jsonToMap.get("code").toString())) {
				//整理出spec_no
				list = (List<Map<String, Object>>) jsonToMap.get("stocks");
				for (Map<String, Object> map : list) {
					skuNo = map.get("spec_no").toString();
					skuNOMap.put(skuNo, skuNo);
				}
				logger.error(SYS_CODE + ".saveOpstoreBatchByOpCode.skuNo", "skuNo" + JsonUtil.buildNonDefaultBinder().toJson(skuNOMap));
				for (String mapstr1 : skuNOMap.keySet()) {
					// The same params map is reused, so each follow-up query keeps the time window
					// and warehouse and only spec_no changes.
					params.put("spec_no", mapstr1);
					logger.error(SYS_CODE + ".saveOpstoreBatchByOpCode.params", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));

					String responseStr = "";
					try {
						//调取旺点通接口
						responseStr = client.execute("stock_query.php", params, tenantCode);
						logger.error(SYS_CODE + ".saveSendgoods.response---------", "responseStr" + JsonUtil.buildNonDefaultBinder().toJson(responseStr));

					} catch (IOException e) {
						e.printStackTrace();
					}
					// When the per-SKU request failed, the empty response is logged and that SKU
					// is skipped.
					if (StringUtils.isBlank(responseStr)) {
						logger.error(SYS_CODE + ".saveOpstoreBatchByOpCode.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
						continue;
					}
					Map<String, Object> jsonToMapStr = JsonUtil.buildNonDefaultBinder().getJsonToMap(responseStr, String.class,
							Object.class);

					if ("0".equals(jsonToMapStr.get("code").toString())) {
						List<Map<String, Object>> list1 = (List<Map<String, Object>>) jsonToMapStr.get("stocks");
						logger.error(SYS_CODE + ".saveOpstoreBatchByOpCode.list1", "list1" + JsonUtil.buildNonDefaultBinder().toJson(list1));

						// num sums stock_num over all rows for the SKU, for example 5 and 7 give
						// 12. skuNo and cost_price keep the values of the last row.
						BigDecimal num = BigDecimal.ZERO;
						for(Map<String, Object> map : list1) {
							//整理数据
							skuNo = map.get("spec_no").toString();
							stock_num = map.get("stock_num").toString();
							cost_price = map.get("cost_price").toString();
							num = num.add(new BigDecimal(stock_num));
						}

						EditSkuDomain editSkuDomain = new EditSkuDomain();
						editSkuDomain.setSkuNo(skuNo);
						goodsBySkuNo = null;
						try {
							// goodsBySkuNo is cleared before each lookup, so when this lookup
							// throws, no record is used for this SKU.
							goodsBySkuNo = querySkuOnePage(skuNo, tenantCode);
						} catch (Exception e) {
							logger.error(".saveGoodsInfo.checkGoodsNoApiCode.resourceGoodsList------------",
									"=================resourceGoodsList->" + resourceGoodsList);
						}
						if (goodsBySkuNo != null) {
							//根据商品获取的全部数据
							editSkuDomain.setGoodsNum(num);
							editSkuDomain.setTenantCode(tenantCode);
							editSkuDomain.setGoodsCode(goodsBySkuNo.getGoodsCode());
							editSkuDomain.setSkuCode(goodsBySkuNo.getSkuCode());
							//成本价大于0时写入
							if (BigDecimal.ZERO.compareTo(new BigDecimal(cost_price)) < 0) {
								editSkuDomain.setPricesetAsprice(new BigDecimal(cost_price));
							}
							editSkuDomain.setSkuId(goodsBySkuNo.getSkuId());
							// editSkuDomainList is never cleared, so each post sends every SKU
							// updated so far; the third found SKU is posted together with the
							// first two.
							editSkuDomainList.add(editSkuDomain);

							//调用修改库存接口
							Map<String, Object> jsonToMap1 = new HashMap<>();
							logger.error(SYS_CODE + ".sendSaveSendgoodsLogStr.editSkuDomainList------------", JsonUtil.buildNonNullBinder().toJson(editSkuDomainList));
							jsonToMap1.put("editSkuDomainList", JsonUtil.buildNonNullBinder().toJson(editSkuDomainList));
							try {
								internalInvoke(ApiCodeEnums.updateResourcestockState.getApiCode(), jsonToMap1);
							} catch (Exception e) {
								logger.error(SYS_CODE + ".sendSaveSendgoodsLogStr---------------", jsonToMap1.toString(), e);
								continue;
							}
						} else {
							logger.error(".saveGoodsInfo.checkGoodsNoApiCode.resourceGoodsListStr---------", "=================resourceGoodsListStr->"
									+ JsonUtil.buildNonDefaultBinder().toJson(map1) + "resourceGoodsListStr" + resourceGoodsListStr);
						}
					} else {
						logger.error(SYS_CODE + ".saveSendgoods.jsonToMapStr-----------------",
								"jsonToMapStr" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMapStr));
						// One per-SKU query answered with a non-zero code ends the whole run with
						// "error"; SKUs processed before it keep their updates.
						return "error";
					}
				}
				// Returned even when some SKUs were not found locally or their stock update threw.
				return "success";

			}else {
				logger.error(SYS_CODE + ".saveSendgoods.jsonToMapStr",
						"jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
				return "error";
			}



		} else {
			logger.error(SYS_CODE + ".saveSendgoods.responseStr",
					"params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			return "error";
		}

	}


	/**
	 * 新增修改主事库
	 */
	@Override
	public String sendStoreChange(String tenantCode,String time) throws ApiException {
		// Applies stock changes reported for the configured shop. Each change is matched to a
		// local SKU, and its sync_stock becomes that SKU's stock through the stock-update API.
		// Changes that were applied are collected and acknowledged to the remote side in one
		// api_goods_stock_change_ack.php call. Changes for unknown SKUs, or whose update threw,
		// are not acknowledged.
		Map<String, String> params;
		String url = DmUtil.getUrl(tenantCode, "wdUrl", "url");
		String sid = DmUtil.getUrl(tenantCode, "wdSid", "app_id");
		String appkey = DmUtil.getUrl(tenantCode, "wdAppkey", "appkey");
		String appsecret = DmUtil.getUrl(tenantCode, "wdAppsecret", "appsecret");
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);

		String start_time = DmUtil.getUrl(tenantCode, "start_time", "start_time");
		String shop_no = DmUtil.getUrl(tenantCode, "zsSendgoodsShop_no", "shop_no");
		params = new HashMap<>();
		params.put("shop_no", shop_no);
		if (StringUtils.isNotBlank(start_time)) {
			params.put("start_time", start_time);
		}else if (StringUtils.isNotBlank(time)) {
			params.put("start_time", DateUtils.getYesterMinute(Integer.parseInt(time)));
		} else {
			// With neither a configured start_time nor a time argument, getYesterMinute gets
			// 5*1000*60, which evaluates to 300000.
			params.put("start_time", DateUtils.getYesterMinute(5*1000*60));
		}
		params.put("end_time", DateUtils.getCurrentTime());
		logger.error(SYS_CODE + ".sendStoreChange.params", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));

		String response = "";
		try {
			//调取旺点通接口
			response = client.execute("api_goods_stock_change_query.php", params, tenantCode);
			logger.error(SYS_CODE + ".sendStoreChange.response",
					"response" + JsonUtil.buildNonDefaultBinder().toJson(response));
		} catch (IOException e) {
			e.printStackTrace();
		}

		//处理反馈数据
		if (StringUtils.isNotBlank(response)) {
			Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class,
					Object.class);
			if (MapUtil.isEmpty(jsonToMap)) {
				logger.error(SYS_CODE + ".saveOpstoreBatchByOpCode.jsonToMap",
						"response" + JsonUtil.buildNonDefaultBinder().toJson(response));
				return "error";
			}
			List<Map<String, Object>> list;
			String skuNo = null;
			List<RsResourceGoods> resourceGoodsList = null;
			RsSkuDomain goodsBySkuNo = null;
			List<EditSkuDomain> editSkuDomainList = new ArrayList<EditSkuDomain>();
			Map<String, Object> map1;
			Map<String, Object> stock_sync;
			BigDecimal goodsNum;
			List<Map<String, Object>> stock_sync_list;
			if ("0".equals(jsonToMap.get("code").toString())) {
				list = (List<Map<String, Object>>) jsonToMap.get("stock_change_list");
				stock_sync_list = new ArrayList<>();
				for(Map<String, Object> map : list) {
					skuNo = map.get("spec_no").toString();
					// sync_stock is parsed with new BigDecimal and set as the SKU's stock
					// quantity; non-numeric text throws NumberFormatException.
					goodsNum = new BigDecimal(map.get("sync_stock").toString());
					EditSkuDomain editSkuDomain = new EditSkuDomain();
					editSkuDomain.setSkuNo(skuNo);
					goodsBySkuNo = null;
					try {
						goodsBySkuNo = querySkuOnePage(skuNo, tenantCode);
					}catch (Exception e) {
						logger.error(".saveGoodsInfo.checkGoodsNoApiCode.resourceGoodsList------------",
								"=================resourceGoodsList->" + resourceGoodsList);
					}
					if (goodsBySkuNo != null) {
						//根据商品获取的全部数据
						editSkuDomain.setGoodsNum(goodsNum);
						editSkuDomain.setTenantCode(tenantCode);
						editSkuDomain.setGoodsCode(goodsBySkuNo.getGoodsCode());
						editSkuDomain.setSkuCode(goodsBySkuNo.getSkuCode());
						editSkuDomain.setSkuId(goodsBySkuNo.getSkuId());
						editSkuDomainList.add(editSkuDomain);

						//调用修改库存接口
						map1 = new HashMap<>();
						logger.error(SYS_CODE + ".sendStoreChange.editSkuDomainList------------", JsonUtil.buildNonNullBinder().toJson(editSkuDomainList));
						map1.put("editSkuDomainList", JsonUtil.buildNonNullBinder().toJson(editSkuDomainList));
						try {
							String s =internalInvoke(ApiCodeEnums.updateResourcestockState.getApiCode(), map1);
							logger.error(SYS_CODE + ".sendStoreChange---------------s", s);
						} catch (Exception e) {
							logger.error(SYS_CODE + ".sendStoreChange---------------", map1.toString(), e);
							continue;
						}
						stock_sync = new HashMap<>();
						// The acknowledgement row repeats rec_id, sync_stock and
						// stock_change_count from the change row unchanged.
						stock_sync.put("rec_id", map.get("rec_id"));
						stock_sync.put("sync_stock", map.get("sync_stock"));
						stock_sync.put("stock_change_count", map.get("stock_change_count"));
						stock_sync_list.add(stock_sync);
					} else {
						logger.error(".sendStoreChange.goodsBySkuNo is null",JsonUtil.buildNormalBinder().toJson(map));
					}
				}
				// No acknowledgement is sent when nothing was applied. A failed acknowledgement
				// only prints a stack trace, and the method still returns "success".
				if(ListUtil.isNotEmpty(stock_sync_list)) {
					//通知旺店通我们已更改信息
					String stock_sync_list_json = JsonUtil.buildNonDefaultBinder().toJson(stock_sync_list);
					Map<String, String> ackparams = new HashMap<>();
					ackparams.put("stock_sync_list", stock_sync_list_json);
					try {
						String res = client.execute("api_goods_stock_change_ack.php", ackparams, tenantCode);
						logger.error(".sendStoreChange.res", res);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return "success";
			}else {
				logger.error(SYS_CODE + ".sendStoreChange.jsonToMap is error",
						"response" + JsonUtil.buildNonDefaultBinder().toJson(response));
				return "error";
			}
		} else {
			logger.error(SYS_CODE + ".sendStoreChange.responseStr",
					"params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			return "error";
		}

	}


	/**
	 * 手动触发 查看库存
	 */
	@Override
	public String queryStockNum(Map<String, String> params, String tenantCode) throws ApiException {

		// Runs one remote stock query on demand and returns its raw response text. The only
		// "error" return is for a blank tenant. The caller's map is changed in place: warehouse_no
		// is filled from config when blank, start_time keeps the caller's value or gets the
		// default, and end_time is always set to now. An empty or null map is replaced by a new
		// one.
		if(StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".queryStockNum.tenantCode is null");
			return "error";
		}

		if(MapUtil.isEmpty(params)) {
			logger.error(SYS_CODE + ".queryStockNum.map is null");
			params = new HashMap<>();
		}

		String url = DmUtil.getUrl(tenantCode, "wdUrl", "url");
		String sid = DmUtil.getUrl(tenantCode, "wdSid", "app_id");
		String appkey = DmUtil.getUrl(tenantCode, "wdAppkey", "appkey");
		String appsecret = DmUtil.getUrl(tenantCode, "wdAppsecret", "appsecret");
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);

		String warehouseNo = params.get("warehouse_no");
		if(StringUtils.isBlank(warehouseNo)) {
			//没有仓库编号使用配置默认仓库编号
			warehouseNo = DmUtil.getUrl(tenantCode, "wdWarehouseNo", "warehouse_no");
			if(StringUtils.isNotBlank(warehouseNo)) {
				params.put("warehouse_no", warehouseNo);
			}
		}
		String start_time = params.get("start_time");
		if(StringUtils.isNotBlank(start_time)) {
			// A caller-given start_time is written back unchanged.
			params.put("start_time", start_time);
		}else {
			params.put("start_time", DateUtils.getYesterMinute());
		}

		params.put("end_time", DateUtils.getCurrentTime());
		String response = "";
		try {
			response = client.execute("stock_query.php", params, tenantCode);
			logger.error(SYS_CODE + ".saveOpstoreBatchByOpCode.response",
					"response" + JsonUtil.buildNonDefaultBinder().toJson(response));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// "" when the request threw an IOException.
		return response;

	}

	/**
	 * 手动触发 查询商品
	 */
	@Override
	public String queryGoods(Map<String, String> params, String tenantCode) throws ApiException {

		// Runs one remote goods query on demand and returns its raw response. Unlike
		// queryStockNum, the start time always comes from config or the default, so a start_time
		// the caller passed is overwritten. Only page 0 with 40 goods is fetched. Its log keys
		// reuse the queryStockNum and saveOpstoreBatchByOpCode names.
		if(StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".queryStockNum.tenantCode is null");
			return "error";
		}

		if(MapUtil.isEmpty(params)) {
			logger.error(SYS_CODE + ".queryStockNum.map is null");
			params = new HashMap<>();
		}

		String url = DmUtil.getUrl(tenantCode, "wdUrl", "url");
		String sid = DmUtil.getUrl(tenantCode, "wdSid", "app_id");
		String appkey = DmUtil.getUrl(tenantCode, "wdAppkey", "appkey");
		String appsecret = DmUtil.getUrl(tenantCode, "wdAppsecret", "appsecret");
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);

		String warehouseNo = params.get("warehouse_no");
		if(StringUtils.isBlank(warehouseNo)) {
			//没有仓库编号使用配置默认仓库编号
			warehouseNo = DmUtil.getUrl(tenantCode, "wdWarehouseNo", "warehouse_no");
			if(StringUtils.isNotBlank(warehouseNo)) {
				params.put("warehouse_no", warehouseNo);
			}
		}
		// Either the configured value or the default replaces the caller's start_time.
		String start_time = DmUtil.getUrl(tenantCode, "start_time", "start_time");
		if(StringUtils.isNotBlank(start_time)) {
			params.put("start_time", start_time);
		}else {
			params.put("start_time", DateUtils.getYesterMinute());
		}
		params.put("end_time", DateUtils.getCurrentTime());
		// Only the first page of at most 40 goods is returned; no further pages are fetched.
		params.put("page_size", "40");
		params.put("page_no", "0");
		
		String response = "";
		try {
			response = client.execute("goods_query.php", params, tenantCode);
			logger.error(SYS_CODE + ".saveOpstoreBatchByOpCode.response",
					"response" + JsonUtil.buildNonDefaultBinder().toJson(response));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Runs one goods_query.php request outside Spring, with credentials written in the code and a
	 * null tenant code, and prints the request parameters and the raw response.
	 */
	public static void main(String[] args) {
		String url = "https://api.wangdian.cn/openapi2/";
		String sid = "YOUR_SID";
		String appkey = "YOUR_APPKEY";
		String appsecret = "YOUR_APPSECRET";
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);
		Map<String, String> params = new HashMap<>();
		params.put("start_time", DateUtils.getYesterMinute());
		params.put("end_time", DateUtils.getCurrentTime());
		params.put("spec_no", "BTSCPCXCP0665");
		System.out.println(JsonUtil.buildNormalBinder().toJson(params));
		String response = "";
		try {
			response = client.execute("goods_query.php", params, null);
			System.out.println(JsonUtil.buildNonDefaultBinder().toJson(response));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks up one local SKU by its number through getForObject, sending the tenant's member codes
	 * and a null channel code. Returns null for a blank number; the member settings are read
	 * before that check.
	 */
	private RsSkuDomain getGoodsBySkuNo(String skuNo, String tenantCode) {
		String memberCode = DmUtil.getUrl(tenantCode, "memberCode", "memberCode");
		String memberCcode = DmUtil.getUrl(tenantCode, "memberCcode", "memberCcode");
		if (StringUtils.isBlank(skuNo)) {
			return null;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("skuNo", skuNo);
		params.put("memberCode", memberCode);
		params.put("memberCcode", memberCcode);
		params.put("channelCode", null);
		params.put("tenantCode", tenantCode);
		logger.error(SYS_CODE + ".getGoodsBySkuNo" + JsonUtil.buildNonEmptyBinder().toJson(params));
		RsSkuDomain rsSkuDomain = getForObject(SKU_QUERY_API_CODE, RsSkuDomain.class, params);
		return rsSkuDomain;
	}
	/**
	 * Finds the first local SKU with this number for the tenant, with skuOldcode "-1" and
	 * goodsClass "plat" added as query fields. Returns null when nothing matches or the rows do
	 * not parse. Router exceptions are not caught here, so the stock methods wrap each call in
	 * their own try.
	 */
	private RsSkuDomain querySkuOnePage(String skuNo, String tenantCode) {
		Map<String, Object> mapR = new HashMap<>();
		mapR.put("skuNo", skuNo);
		mapR.put("tenantCode", tenantCode);
		// These two filter values are sent unchanged on every lookup.
		mapR.put("skuOldcode", "-1");
		mapR.put("goodsClass", "plat");
		Map<String, Object> mapP = new HashMap<>();
		mapP.put("map", JsonUtil.buildNormalBinder().toJson(mapR));

		InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String pntreeStr = (String) internalRouter.inInvoke(querySkuOnePage, mapP);
		List<RsSkuDomain> skuDomains = null;
		try {
			SupQueryResult<RsSkuDomain> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr,
					SupQueryResult.class);
			if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
				// 未查到SKU
				return null;
			}
			String pntString = JsonUtil.buildNormalBinder().toJson(supQueryResult.getList());
			skuDomains = JsonUtil.buildNormalBinder().getJsonToList(pntString, RsSkuDomain.class);
		} catch (Exception e) {
		}
		if (ListUtil.isEmpty(skuDomains)) {
			return null;
		}
		return skuDomains.get(0);
	}
	/**
	 * Sends the same parameters as getGoodsBySkuNo to getResourceBySkuNo and reads a GoodsBean.
	 * savaGoods calls it with a goods number and treats any non-null result as an existing goods.
	 */
	private GoodsBean getGoodsBySkuNoList(String skuNo, String tenantCode) {
		String memberCode = DmUtil.getUrl(tenantCode, "memberCode", "memberCode");
		String memberCcode = DmUtil.getUrl(tenantCode, "memberCcode", "memberCcode");
		if (StringUtils.isBlank(skuNo)) {
			return null;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("skuNo", skuNo);
		params.put("memberCode", memberCode);
		params.put("memberCcode", memberCcode);
		params.put("channelCode", null);
		params.put("tenantCode", tenantCode);
		logger.error(SYS_CODE + ".getGoodsBySkuNo" + JsonUtil.buildNonEmptyBinder().toJson(params));
		GoodsBean rsSkuDomain = getForObject("rs.resourceGoods.getResourceBySkuNo", GoodsBean.class, params);
		return rsSkuDomain;
	}

	/**
	 * Queries stockout_order_query.php from DateUtils.getYesterday() to now and reads its "stocks"
	 * rows. Each row's stock_num becomes the stock of the matching local SKU, posted through the
	 * stock-update API together with the tenant's member codes. Returns "success" after all rows,
	 * and "error" on an empty or unparseable response or a non-zero code.
	 */
	@Override
	public String UpdateOpstoreBatchByOpCode(String whOpstoreDomain, String tenantCode) throws ApiException {
		String url = "";
		url = DmUtil.getUrl(tenantCode, "wdUrl", "url");
		String sid = DmUtil.getUrl(tenantCode, "wdSid", "app_id");
		String appkey = DmUtil.getUrl(tenantCode, "wdAppkey", "appkey");
		String appsecret = DmUtil.getUrl(tenantCode, "wdAppsecret", "appsecret");
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);
		Map<String, String> params = new HashMap<>();
		// The window start is not configurable here; it always comes from
		// DateUtils.getYesterday().
		params.put("start_time", DateUtils.getYesterday());
		params.put("end_time", DateUtils.getCurrentTime());
		String response = null;
		try {
			response = client.execute("stockout_order_query.php", params, tenantCode);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (StringUtils.isNotBlank(response)) {
			Map<String, Object> jsonToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class,
					Object.class);
			if (MapUtil.isEmpty(jsonToMap)) {
				logger.error(SYS_CODE + ".saveSendgoods.jsonToMap",
						"response" + JsonUtil.buildNonDefaultBinder().toJson(response));
				return "error";
			}
			List<Map<String, Object>> list;
			List<Map<String, Object>> mapList;
			String skuNo=null;
			String memberCode = DmUtil.getUrl(tenantCode, "memberCode", "memberCode");
			String memberCcode = DmUtil.getUrl(tenantCode, "memberCcode", "memberCcode");
			String stock_num=null;
			String resourceGoodsListStr=null;
			RsSkuDomain goodsBySkuNo=null;
			List<EditSkuDomain> editSkuDomainList;

			// The code is compared in its string form with "0".
			if ("0".equals(String.valueOf(jsonToMap.get("code")))) {
					list = (List<Map<String, Object>>) jsonToMap.get("stocks");
					editSkuDomainList = new ArrayList<EditSkuDomain>();
					for(Map<String, Object> map : list) {
						// Each stock row is handled once; the SKU number and quantity are read
						// from the row itself.
						map.get("goods_count").toString();
						mapList = new ArrayList<Map<String, Object>>();
						// mapList holds only the current row, so the inner loop below runs once
						// per row.
						mapList.add(map);
							for(Map<String, Object> mapStr : mapList) {
								EditSkuDomain editSkuDomain = new EditSkuDomain();
								skuNo = map.get("spec_no").toString();
								stock_num= map.get("stock_num").toString();
								editSkuDomain.setSkuNo(skuNo);
								goodsBySkuNo = null;
								try {
									goodsBySkuNo = querySkuOnePage(skuNo, tenantCode);
								}catch(Exception e) {
									logger.error(".saveGoodsInfo.checkGoodsNoApiCode.resourceGoodsList",
											"=================resourceGoodsList->" + skuNo);
								}
								if (goodsBySkuNo != null) {
									editSkuDomain.setGoodsNum(new BigDecimal(stock_num));
									editSkuDomain.setTenantCode(tenantCode);
									editSkuDomain.setGoodsCode(goodsBySkuNo.getGoodsCode());
									editSkuDomain.setSkuCode(goodsBySkuNo.getSkuCode());
									editSkuDomain.setMemberCode(memberCode);
									editSkuDomain.setMemberCcode(memberCcode);
									editSkuDomain.setSkuId(goodsBySkuNo.getSkuId());
									editSkuDomainList.add(editSkuDomain);
									Map<String, Object> jsonToMap1=new HashMap<>();
									logger.error(SYS_CODE + ".sendSaveSendgoodsLogStr.editSkuDomainList",
											JsonUtil.buildNonNullBinder().toJson(editSkuDomainList));
									// The first post sends the accumulated list as JSON text; the
									// list is never cleared, so every earlier SKU is posted again.
									jsonToMap1.put("editSkuDomainList", JsonUtil.buildNonNullBinder().toJson(editSkuDomainList));
									try {
										internalInvoke(ApiCodeEnums.updateResourcestockState.getApiCode(), jsonToMap1);
									} catch (Exception e) {
										logger.error(SYS_CODE + ".sendSaveSendgoodsLogStr", jsonToMap1.toString(), e);
										continue;
									}
									Map<String, Object> map2=new HashMap<>();
									// The second post sends the list object itself rather than
									// JSON. It is skipped when the first post threw, because that
									// continue moves on to the next row.
									map2.put("editSkuDomainList", editSkuDomainList);
									try {
										internalInvoke(ApiCodeEnums.updateResourcestockState.getApiCode(), map2);
									} catch (Exception e) {
										logger.error(SYS_CODE + ".sendSaveSendgoodsLogStr", map2.toString(), e);
										continue;
									}
								} else {
									logger.error(".saveGoodsInfo.checkGoodsNoApiCode.resourceGoodsListStr",
											"=================resourceGoodsListStr->"
													+ JsonUtil.buildNonDefaultBinder().toJson(stock_num) + "resourceGoodsListStr"
													+ resourceGoodsListStr);
								}
							}
					}
					return "success";
			}else {
				logger.error(SYS_CODE + ".saveSendgoods.jsonToMapStr",
						"jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
				return "error";
			}
		}else {
			logger.error(SYS_CODE + ".saveSendgoods.responseStr",
					"params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			return "error";
		}
	}
	private static Object eslock = new Object();
	//发送Es线程
	public static EsSendEngineService getEsSendEngineService() {
		// Creates the engine on the first call, holding eslock, from the Spring bean
		// "wangdian.esGoodsService". Every later call returns that same instance.
		synchronized (eslock) {
			if (null == esSendEngineService) {
				esSendEngineService = new EsSendEngineService(
						(EsGoodsService) SpringApplicationContextUtil.getBean("wangdian.esGoodsService"));
				// Exactly 50 poll threads are registered, once, when the engine is created.
				for (int i = 0; i < 50; i++) {
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}
			}
			return esSendEngineService;
		}
	}

	/**
	 * 新增商品分类
	 *
	 * @param disChannel
	 */
	private void saveClasstreeList(RsResourceGoodsDomain disChannel,String pntreeCode) {
		// Creates a class tree of type "32" under the given shop tree, using the class code, class
		// name and member of the passed goods. The result of the save call is not read.
		RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
		rsClasstreeDomain.setPntreeCode(pntreeCode);
		rsClasstreeDomain.setClasstreeCode(disChannel.getClasstreeCode());
		rsClasstreeDomain.setClasstreeName(disChannel.getClasstreeName());
		rsClasstreeDomain.setClasstreeType("32");
		rsClasstreeDomain.setTenantCode(disChannel.getTenantCode());
		rsClasstreeDomain.setMemberCode(disChannel.getMemberCode());
		rsClasstreeDomain.setMemberName(disChannel.getMemberName());
		Map<String, Object> mapR = new HashMap<>();
		mapR.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
		internalInvoke(CLASSTREE_ADD_API_CODE, mapR);
	}

}
