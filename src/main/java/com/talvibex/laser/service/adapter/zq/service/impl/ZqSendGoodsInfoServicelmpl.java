/*
 * Moves goods and stock data between an external goods service, reached through WdtClient with
 * per-tenant settings from DmUtil.getUrl, and the internal resource system, reached through
 * InternalRouter API codes. saveGoodsInfo pages through goods_query.php. For each goods entry,
 * savaGoods builds an RsResourceGoodsDomain, finding or creating its brand, classtree, spec and
 * property records, and the result is queued on a shared EsSendEngineService.
 * saveSynchronizationGoodsInfo pushes one internal goods and its SKUs outward.
 * saveOpstoreBatchByOpCode and UpdateOpstoreBatchByOpCode read stock figures and send
 * EditSkuDomain lists to the stock update API. Two pieces of state are shared by all instances: a
 * static brand-code cache and the lazily built send engine, each guarded by its own lock object.
 */
package com.talvibex.laser.service.adapter.zq.service.impl;

import com.talvibex.laser.service.wdp.domain.DisChannel;
import com.talvibex.laser.service.wdp.domain.EditSkuDomain;
import com.talvibex.laser.service.wdp.domain.GoodsBean;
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
import com.talvibex.laser.service.adapter.zq.es.EsSendEnginePollThread;
import com.talvibex.laser.service.adapter.zq.es.EsSendEnginePutThread;
import com.talvibex.laser.service.adapter.zq.es.EsSendEngineService;
import com.talvibex.laser.service.adapter.zq.goods.EsGoodsService;
import com.talvibex.laser.service.adapter.zq.integration.enums.ApiCodeEnums;
import com.talvibex.laser.service.adapter.zq.service.ZqSendGoodsInfoService;
import com.talvibex.laser.service.wdp.utils.DateUtils;
import com.talvibex.laser.service.wdp.utils.DmUtil;
import com.talvibex.laser.service.wdp.utils.WdtClient;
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
 * The push and stock methods report their outcome as the strings "success" or "error" instead of
 * throwing. An IOException from an external HTTP call is caught and printed, which leaves a blank
 * or null response that the following checks turn into "error".
 */
public class ZqSendGoodsInfoServicelmpl extends BaseServiceImpl implements ZqSendGoodsInfoService{
	
	/**
	 * Prefix of every log key written here, followed by a step label.
	 */
	private static final String SYS_CODE = "dm.ZqSendGoodsInfoService";
	/**
	 * API codes passed to the internal router. The brand query code is used only by getBrandAll.
	 * The get-by-name and save codes are used together by saveBrand.
	 */
	private static final String BRAND_QUERY_API_CODE = "rs.brand.queryBrandPage";
	private static final String BRAND_ADD_API_CODE = "rs.resource.sendSaveBrand";
	private static final String BRAND_GET_API_CODE = "rs.brand.getBrandByName";
	/**
	 * Used by getPntreeCode to look up the pntree named PNTREE_NAME for a tenant.
	 */
	private static final String PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";
	/**
	 * Looks up a classtree by tenant and code; used by checkClasstree before savaGoods decides
	 * whether to create the classtree.
	 */
	private static final String CLASSTREE_QUERY_API_CODE = "rs.rsClasstree.getClasstreeByCode";
	/**
	 * Batch save code used by CheckGoods, which always wraps a single goods in the list it sends.
	 */
	private static final String RESOURCEGOODS_ADD_CODE = "rs.resource.sendSavePassResourceGoodsBatch";// 商品保存
	/**
	 * Create code used by saveClasstreeList when checkClasstree finds no classtree.
	 */
	private static final String CLASSTREE_ADD_API_CODE = "rs.resource.sendSaveClasstree";
	private static final String RESOURCEGOODS_QUERY_GOODS_PAGE = "rs.resourceGoods.queryResourceGoodsPage";
	/**
	 * Looks up a SKU by its SKU number; used by getGoodsBySkuNo in both stock methods to map
	 * external spec numbers to internal SKU ids.
	 */
	private static final String SKU_QUERY_API_CODE = "rs.sku.getSkuBySkuNo";
	

	/**
	 * Fixed pntree name. getPntreeCode searches by it, savaGoods stamps it on each new goods as
	 * pntreeName, and makeSpec names any spec group it has to create after it.
	 */
	private static final String PNTREE_NAME = "旺店铺通默认";

	 /**
	  * Cache name read by getDisChannel through DisUtil.getMap; entries inside it are keyed by
	  * channel code and tenant code joined with a hyphen.
	  */
	 String cacheChannel  = "DisChannel-channelCode";
	 
	 

	@Override
	public void saveGoodsInfo(String tenantCode) {
		
		
		String url = "";
		url = DmUtil.getUrl(tenantCode, "zqUrl", "url");
		String sid = DmUtil.getUrl(tenantCode, "zqSid", "app_id");
		String appkey = DmUtil.getUrl(tenantCode, "zqAppkey", "appkey");
		String appsecret = DmUtil.getUrl(tenantCode, "zqAppsecret", "appsecret");
		
		//添加判断 为空则不执行
		if (StringUtils.isBlank(url)||StringUtils.isBlank(sid)||StringUtils.isBlank(appkey)||StringUtils.isBlank(appsecret)) {
			// The log records url, sid and appkey but leaves appsecret out.
			logger.info(SYS_CODE+".saveGoodsInfo","url"+url+"sid"+sid+"appkey"+appkey);
			return ;
		}
		
		
		// One client per run; every page request below reuses it with the same credentials.
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);
		
		// Both settings are optional per tenant; when blank, the defaults below apply.
		String start_time=DmUtil.getUrl(tenantCode, "start_time", "start_time");
		String page_size=DmUtil.getUrl(tenantCode, "page_size", "page_size");
		Map<String, String> params = new HashMap<String, String>();
		
		//若值为空则取前一天至今
		if(StringUtils.isNotBlank(start_time)) {
			params.put("start_time",start_time);
		}else {
			params.put("start_time", DateUtils.getYesterMinute());
			
		}
		// The window always ends at the moment of the call. Its start is either the configured
		// start_time or the DateUtils fallback.
		params.put("end_time", DateUtils.getCurrentTime());
		
		//若值为空则默认40
		if(StringUtils.isNotBlank(page_size)) {
			params.put("page_size",page_size);
		}else {
			params.put("page_size", "40");
		}
		
		// Pages are requested from page 0 until a page returns fewer than page_size entries.
		int pageSize = Integer.parseInt(params.get("page_size"));
		int pageNo = 0;
		boolean morePages = true;
		while (morePages) {
		// Clearing the flag at the top of each pass means only a full page continues the loop. A
		// blank response, an IOException or a non-zero code all stop paging.
		morePages = false;
		// page_no is overwritten on the shared params map, so start_time, end_time and page_size
		// stay the same across pages and only the page index moves.
		params.put("page_no", String.valueOf(pageNo));
		
		String response = null;
		try {
			response = client.execute("goods_query.php", params);
			logger.error(SYS_CODE + ".saveSendgoods.response", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
			if (StringUtils.isNotBlank(response)) {
				Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class,
						Object.class);
				// An empty parse result returns from the whole method, so later pages are not
				// requested.
				if (MapUtil.isEmpty(jsonToMap)) {
					logger.error(SYS_CODE + ".saveSendgoods.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
					return;
				}
				// Only code "0" counts as success. Any other code skips the page without logging
				// and, because morePages stays false, ends paging.
				if ("0".equals(jsonToMap.get("code").toString())) {
					
					// Each entry is one goods, carrying its own fields and a nested spec_list that
					// savaGoods reads.
					List<Map<String, Object>> list=(List<Map<String, Object>>) jsonToMap.get("goods_list");
				
					for (Map<String,Object> map : list) {
						// savaGoods yields an empty list when the goods already exists internally
						// or has no specs, and a single domain otherwise, so each queued batch
						// holds one goods.
						List<RsResourceGoodsDomain> rsResourceGoodsDomains = savaGoods(map,tenantCode);
						logger.error(SYS_CODE + ".saveGoodsInfo.rsResourceGoodsDomains", "rsResourceGoodsDomains" + JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsDomains));
						if (ListUtil.isNotEmpty(rsResourceGoodsDomains)) {
							// Both getEsSendEngineService calls return the same static engine, so
							// the put thread is bound to the engine it is added to.
							getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), rsResourceGoodsDomains));
						}
					}
					// Example: with page_size 40, a page of 40 goods requests page 1 next, while a
					// page of 39 ends the loop.
					if (list != null && list.size() >= pageSize) {
						morePages = true;
						pageNo++;
					}
					
				}
				}else {
					logger.error(SYS_CODE + ".saveGoodsInfo.response", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
				}
			
			
		} catch (IOException e) {
			// The exception is only printed. With morePages still false, the loop ends and the
			// method returns normally.
			e.printStackTrace();
		}
		}


	}
	
	/**
	 * Pushes one internal goods outward in two requests. goods_push.php carries the goods with its
	 * per-SKU price list; api_goodsspec_push.php carries per-SKU identity rows for a shop. Only
	 * the first response decides the returned value. Unlike saveGoodsInfo, it does not stop on
	 * blank settings; it builds the client with whatever values were read.
	 */
	@Override
	public String saveSynchronizationGoodsInfo(RsResourceGoodsDomain rsResourceGoodsDomain) {	
		String url = "";
		url = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "zqUrl", "url");
		String sid = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "zqSid", "app_id");
		String appkey = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "zqAppkey", "appkey");
		String appsecret = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "zqAppsecret", "appsecret");
		// shop_no is used only in the spec push payload.
		String shop_no = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "zsSendgoodsShop_no", "shop_no");
		
		logger.info(SYS_CODE + ".saveSynchronizationGoodsInfo.del", "url" + url + "sid" + sid + "appkey" + appkey);
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);
		
		List<Map<String,Object>> goods_list= new ArrayList<Map<String,Object>>();
		List<Map<String,Object>> spec_list= new ArrayList<Map<String,Object>>();
		Map<String, Object> api_goods_info= new HashMap<String, Object>();
		List<Map<String,Object>> goods_listStr= new ArrayList<Map<String,Object>>();
		// Each SKU produces one row in goods_listStr for the spec push and one row in spec_list,
		// nested under the goods, for the goods push.
		for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
			Map<String, Object> map1= new HashMap<String, Object>();
			map1.put("spec_no", rsSkuDomain.getSkuNo());
			// spec_id and goods_id take the internal codes, while spec_no and goods_no take the
			// internal numbers.
			map1.put("spec_id", rsSkuDomain.getSkuCode());
			map1.put("goods_id", rsResourceGoodsDomain.getGoodsCode());
			map1.put("goods_no", rsResourceGoodsDomain.getGoodsNo());
			map1.put("goods_name", rsResourceGoodsDomain.getGoodsName());
			map1.put("spec_name", rsSkuDomain.getSkuName());
			map1.put("status", "1");
			goods_listStr.add(map1);
			
			Map<String, Object> map= new HashMap<String, Object>();
			map.put("spec_no",rsSkuDomain.getSkuNo());
			// Here spec_name is the goods-level spec text for every row, whereas the spec push
			// rows use each SKU's own name.
			map.put("spec_name", rsResourceGoodsDomain.getGoodsSpec());
			map.put("retail_price", rsSkuDomain.getPricesetNprice());
			map.put("market_price", rsSkuDomain.getPricesetMakeprice());
			map.put("wholesale_price", rsSkuDomain.getPricesetAsprice());
			map.put("img_url", rsSkuDomain.getDataPic());
			map.put("weight", rsSkuDomain.getGoodsSupplyweight());
			spec_list.add(map);
		}
		// 构建JSON字符串参数
		Map<String, Object> mapStr= new HashMap<String, Object>();
		mapStr.put("goods_no", rsResourceGoodsDomain.getGoodsNo());
		mapStr.put("goods_name", rsResourceGoodsDomain.getGoodsName());       
		mapStr.put("goods_type",1); 
		mapStr.put("class_name",rsResourceGoodsDomain.getClasstreeName());
		mapStr.put("brand_name", rsResourceGoodsDomain.getBrandName());
		mapStr.put("unit_name", rsResourceGoodsDomain.getPartsnameNumunit());
		mapStr.put("aux_unit_name", rsResourceGoodsDomain.getPartsnameWeightunit());
		mapStr.put("spec_list", spec_list);
		// goods_list always holds exactly this one goods.
		goods_list.add(mapStr);
		// The whole list is sent as one JSON string under the goods_list parameter.
		String goods_list_json=JsonUtil.buildNonDefaultBinder().toJson(goods_list);
		
		logger.info(SYS_CODE + ".saveSynchronizationGoodsInfo.rsResourceGoodsDomain", "rsResourceGoodsDomain" + JsonUtil.buildNonDefaultBinder().toJson(goods_list_json));
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("goods_list", goods_list_json);
		String response = "";
		try {
			// On IOException, response stays empty and the method later returns "error", but the
			// spec push below is still attempted first.
			response = client.execute("goods_push.php", params);	
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		//添加商品规格参数
		api_goods_info.put("platform_id", "127");
		api_goods_info.put("shop_no", shop_no);
		api_goods_info.put("goods_list", goods_listStr);
		String api_goods_info_json=JsonUtil.buildNonDefaultBinder().toJson(api_goods_info);
		Map<String, String> paramStr = new HashMap<String, String>();
		paramStr.put("api_goods_info", api_goods_info_json);
		try {
			// The spec push result is only logged; a failure here does not change the returned
			// value.
			String responseStr = client.execute("api_goodsspec_push.php", paramStr);	
			logger.error(SYS_CODE + ".saveSendgoods.responseStr", "responseStr" + JsonUtil.buildNonDefaultBinder().toJson(responseStr));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Example: a goods push reply whose code is "0" returns "success" even if the spec push
		// failed. Any other code, an empty parse or a blank response returns "error".
		if (StringUtils.isNotBlank(response)) {
			Map<String, String> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class,
					String.class);
			if (MapUtil.isEmpty(jsonToMap)) {
				logger.error(SYS_CODE + ".saveSendgoods.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
				return "error";
			}
			 if("0".equals(jsonToMap.get("code"))) {
				return "success";
			}else {
				logger.error(SYS_CODE + ".saveSendgoods.jsonToMapStr", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
				return "error";
			}

			
		}else {
			// Logs the request parameters, since there is no response to log.
			logger.error(SYS_CODE + ".saveSendgoods.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			return "error";
		}

		
	}
	

/**
 * Turns one external goods entry into internal form. The entry must carry goods_no, brand_name,
 * class_id, origin, goods_name, remark, properties and class_name, because each is read with
 * toString. The existence check passes goods_no to a lookup keyed by SKU number. Brand, pntree and
 * classtree are then resolved, creating the brand and classtree when missing, before the SKUs are
 * built.
 */
public  List<RsResourceGoodsDomain> savaGoods(Map<String, Object> map,String tenantCode){
	List<RsResourceGoodsDomain> goodsList = new ArrayList<RsResourceGoodsDomain>();
	
	
		//查询商品是否已存在
		GoodsBean goodsBySkuNoList = getGoodsBySkuNoList(map.get("goods_no").toString(),tenantCode);
		// A goods the lookup already finds yields an empty list, which saveGoodsInfo skips, so
		// goods already imported are not queued again.
		if (goodsBySkuNoList!=null) {
			return goodsList;
		}else {//添加goods
			RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
			rsResourceGoodsDomain.setGoodsOrigin("0");
			rsResourceGoodsDomain.setMschannelCode("");
			rsResourceGoodsDomain.setMschannelName("");
			String brandName = map.get("brand_name").toString();
			// The brand code comes from the static cache, which on a miss may call out to find or
			// create the brand.
			String brandCode = checkBrandMap(brandName,tenantCode);
			// Null when the tenant has no pntree named PNTREE_NAME; the value is still stored on
			// the goods and used for spec groups and properties.
			String pntreeCode = getPntreeCode(tenantCode);
			// The feed's class_id becomes the classtree code for the lookup and, if the classtree
			// is missing, for the one created below.
			String classtreeCode = map.get("class_id").toString();
			rsResourceGoodsDomain.setClasstreeCode(classtreeCode);
			rsResourceGoodsDomain.setPntreeCode(pntreeCode);
			rsResourceGoodsDomain.setPntreeName(PNTREE_NAME);
			rsResourceGoodsDomain.setGoodsNo(map.get("goods_no").toString());
			rsResourceGoodsDomain.setBrandCode(brandCode);
			rsResourceGoodsDomain.setTenantCode(tenantCode);
			rsResourceGoodsDomain.setBrandName(brandName);
			rsResourceGoodsDomain.setGoodsMaterial(map.get("origin").toString());  //商品产地（origin）
			rsResourceGoodsDomain.setGoodsName(map.get("goods_name").toString());//商品名称
			rsResourceGoodsDomain.setGoodsWebremark(map.get("remark").toString()); //商品备注
            rsResourceGoodsDomain.setGoodsProperty3(map.get("properties").toString());//商品属性（properties）	
			rsResourceGoodsDomain.setGoodsNo(map.get("goods_no").toString());
			// Member settings are read per goods from tenant settings and copied onto the goods;
			// saveClasstreeList takes memberCode and memberName from it.
			String  memberCode= DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "memberCode", "memberCode");
			String  memberCcode= DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "memberCcode", "memberCcode");
			String  memberMcode= DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "memberMcode", "memberMcode");
			String  memberName= DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "memberName", "memberName");
			rsResourceGoodsDomain.setMemberCode(memberCode);
			rsResourceGoodsDomain.setMemberName(memberName);
			rsResourceGoodsDomain.setMemberCcode(memberCcode);
			rsResourceGoodsDomain.setMemberMcode(memberMcode);
			rsResourceGoodsDomain.setMemberCname("旺店铺");
			// Starts as the feed's class_name and is replaced with the stored name when the
			// classtree already exists.
			rsResourceGoodsDomain.setClasstreeName(map.get("class_name").toString());//类别名称（class_name）
			//查询分类
			RsClasstree rsClasstree = checkClasstree(classtreeCode,tenantCode);
			if(null!=rsClasstree) {
				rsResourceGoodsDomain.setClasstreeName(rsClasstree.getClasstreeName());
			}else {
				// A missing classtree is created from the feed's class_id and class_name under the
				// pntree resolved above.
				saveClasstreeList(rsResourceGoodsDomain,pntreeCode);
			}

			List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
				List<Map<String, Object>> spec_list = (List<Map<String, Object>>) map.get("spec_list");
				// A brand or classtree may already have been created by this point, so an entry
				// without specs still leaves those records behind while returning an empty list.
				if (ListUtil.isEmpty(spec_list)){
					return goodsList;
				}
				for (Map<String, Object> skulist : spec_list) {
					RsSkuDomain rsSkuDomain = new RsSkuDomain();
					rsSkuDomain.setGoodsNo(map.get("goods_no").toString());
					String skuName = skulist.get("spec_name").toString();
					rsSkuDomain.setSkuName(skuName);
					rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
					// Stock and supply quantities are fixed at 999 for every imported SKU rather
					// than taken from the feed.
					rsSkuDomain.setGoodsNum(new BigDecimal("999"));
					rsSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
					rsSkuDomain.setSkuBarcode(skulist.get("barcode").toString());
                    rsSkuDomain.setGoodsEocode("");
					rsSkuDomain.setSkuEocode(skulist.get("tax_code").toString());
					rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
					rsSkuDomain.setSkuNo(skulist.get("spec_no").toString());
					rsSkuDomain.setRsGoodsFileDomainList(null);       
					// Prices are parsed from the spec entry's text. A non-numeric value throws
					// NumberFormatException and a missing one NullPointerException; neither is
					// caught, so the whole import run stops.
					rsSkuDomain.setPricesetNprice(new BigDecimal(skulist.get("retail_price").toString()));
					rsSkuDomain.setPricesetMakeprice(new BigDecimal(skulist.get("market_price").toString()));
					rsSkuDomain.setPricesetAsprice(new BigDecimal(skulist.get("wholesale_price").toString()));

					// Goods-level prices follow the SKU just built, so after the loop they equal
					// the last spec's prices. Example: specs priced 10 and 12 leave the goods at
					// 12.
					rsResourceGoodsDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice());
					rsResourceGoodsDomain.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());
					rsResourceGoodsDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
					rsSkuDomainList.add(rsSkuDomain);
					// The same list instance is set on each pass, so the goods always sees every
					// SKU added so far.
					rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);		
					// Each successful makeSpec call, and every makeProperties call, replaces the
					// goods' spec-value or property-value list. After the loop those lists hold
					// only what the last SKU produced, and saveProperties has been called once per
					// SKU.
					makeSpec(rsResourceGoodsDomain, rsSkuDomain);
					makeProperties(rsResourceGoodsDomain, map);				
				}	
				// Added once after all specs are built, so the returned list never holds more than
				// one goods.
				goodsList.add(rsResourceGoodsDomain);
		}
	
	return goodsList;

	}
	/**
	 * Fills defaults for fields the feed does not supply, then saves this one goods through the
	 * batch save API. Returns "success" whenever the router call returns, whatever it returned,
	 * and "error" when it throws.
	 */
	public String CheckGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		rsResourceGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
		//没有的默认值
		rsResourceGoodsDomain.setProductareaName("");
		rsResourceGoodsDomain.setDataPic("");
		rsResourceGoodsDomain.setPartsnameNumunit("");
		rsResourceGoodsDomain.setGoodsMinnum(BigDecimal.ZERO);
		rsResourceGoodsDomain.setSaleChannel("1");
		rsResourceGoodsDomain.setDataOpbillstate(1);
		rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
		rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
		// A missing retail price becomes zero; a price already set is kept.
		rsResourceGoodsDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice()==null?BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetNprice());
		rsResourceGoodsDomain.setGoodsType("32");
		rsResourceGoodsDomain.setGoodsPro("11");
		rsResourceGoodsDomain.setGoodsEocode("");
		rsResourceGoodsDomain.setGoodsRemark("");
		
		
		Map<String, Object> goodsparamMap = new HashMap<String, Object>();
		List<RsResourceGoodsDomain> goodsList = new ArrayList<RsResourceGoodsDomain>();
		goodsList.add(rsResourceGoodsDomain);
		// The list is serialised with the normal binder and passed as a string under goodsList.
		goodsparamMap.put("goodsList", (JsonUtil.buildNormalBinder().toJson(goodsList)));
		String resultGoods = null;
		try {
			resultGoods =  (String) getInternalRouter().inInvoke(RESOURCEGOODS_ADD_CODE, goodsparamMap);
			return  "success";
		}catch (Exception e) {
			// resultGoods is still null here because the throwing call never assigned it, so only
			// the exception carries detail.
			logger.error(SYS_CODE + ".sendComSaveGoods.e", resultGoods, e);
			return  "error";
		}

		
	}
	
	
	/**
	 * Keys are tenant code and brand name joined by a hyphen; values are brand codes.
	 */
	protected static Map<String, Object> brandMap = new HashMap<String, Object>();
	protected static Object brandlock = new Object();
	/**
	 * Static and guarded by brandlock, so the tenant-and-name-to-code cache is shared by every instance and
	 * tenant. A name missing from the cache is resolved or created through saveBrand and then
	 * stored, so later goods with the same brand skip the remote call.
	 */
	private static String checkBrandMap(String brandName,String tenantCode) {
		// The lock is held across the remote lookup and save in saveBrand. Concurrent imports
		// therefore resolve brands one at a time, and two threads here cannot create the same
		// brand at once.
		synchronized (brandlock) {
				if (null == brandMap) {
					brandMap = getBrandAll(tenantCode);
				}
				// Example: tenant T1 and brand Acme look up the key T1-Acme.
				String brandCode=(String) brandMap.get(tenantCode + "-" + brandName);
               if(StringUtils.isBlank(brandCode)) {
            	   // A null brand name returns the blank code without caching. When saveBrand
            	   // returns null, that null is cached, but the isBlank check makes the next call
            	   // for that brand try again.
            	   if(null!=brandName) {
          				//品牌查询当前品牌编码
            		   brandCode=saveBrand(brandName,tenantCode);
            		   brandMap.put(tenantCode + "-" + brandName, brandCode);
            	   }
               }
               return brandCode;
		}

	}
	
	/**
	 * Queries the classtree by tenant and code. savaGoods treats a null result as absent and
	 * creates the classtree.
	 */
	private RsClasstree checkClasstree(String classtreeCode, String tenantCode){
		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("tenantCode", tenantCode);
		map1.put("classtreeCode", classtreeCode);
		Map<String, Object> mapP = new HashMap<String, Object>();
		mapP.put("map", JsonUtil.buildNormalBinder().toJson(map1));
		RsClasstree rsClasstree = null;
		String classtreeStr = internalInvoke(CLASSTREE_QUERY_API_CODE, mapP);
			// Parses the router's JSON string directly into RsClasstree.
			rsClasstree = (RsClasstree) JsonUtil.buildNormalBinder().getJsonToObject(classtreeStr, RsClasstree.class);
		return rsClasstree;
	}
	
	/**
	 * Attaches one spec value, built from the SKU name, to the goods. It looks up spec groups for
	 * the goods' pntree. With none, it creates a group named after the pntree name and a spec
	 * named after the SKU. With groups, it takes the first group and its first spec, creating a
	 * spec only when the group has none. A failed save logs and returns, leaving the goods'
	 * existing spec value list untouched.
	 */
	private void makeSpec(RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain rsSkuDomain) {
		// Null inputs return silently, leaving the goods unchanged.
		if(null==rsResourceGoodsDomain||null==rsSkuDomain) {
			return;
		}
		
		
		//规格组添加和保存
		String tenantCode = rsResourceGoodsDomain.getTenantCode();
		Map<String, Object> specGroupMap = new HashMap<String, Object>();
		Map<String, Object> specGroupMapStr = new HashMap<String, Object>();
		specGroupMapStr.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
		specGroupMapStr.put("tenantCode", tenantCode);
		specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
		RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
		//按品类查询规格组
		SupQueryResult<RsSpecGroup> supQueryResult = (SupQueryResult<RsSpecGroup>) 
				sendReSupObject("rs.spec.querySpecGroupPage", specGroupMap, RsSpecGroup.class);
		if(null==supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
			//添加组
			Map<String, Object> mapStr = new HashMap<String, Object>();
			RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
			rsSpecGroupDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
			rsSpecGroupDomain.setSpecGroupName(rsResourceGoodsDomain.getPntreeName());
			rsSpecGroupDomain.setTenantCode(tenantCode);
			mapStr.put("rsSpecGroupDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
			// The save call returns the new group code as a string; a blank result means the group
			// was not created.
			String specGroupCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecGroup", mapStr);
			if(StringUtils.isBlank(specGroupCode)) {
				logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpecGroup","规格组添加失败！！！rsSpecGroupDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
				return;
			}
				//添加规格
			RsSpecDomain rsSpecDomain = new RsSpecDomain();
			rsSpecDomain.setSpecName(rsSkuDomain.getSkuName());
			rsSpecDomain.setSpecGroupCode(specGroupCode);
			rsSpecDomain.setSpecDefault("1");
			rsSpecDomain.setTenantCode(tenantCode);
			mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
			String specCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr);
			if(StringUtils.isBlank(specCode)) {
				logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpec","specCode:" + specCode +",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
				return;
			}
			rsSpecValueDomain.setSpecCode(specCode);
			rsSpecValueDomain.setSpecGroupCode(specGroupCode);
			rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
		}else {
			// Only the first group found is used.
			RsSpecGroup rsSpecGroup = supQueryResult.getList().get(0);
			rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
			Map<String, Object> querySpecMap = new HashMap<String, Object>();
			Map<String, Object> querySpecMapStr = new HashMap<String, Object>();
			querySpecMapStr.put("specGroupCode", rsSpecGroup.getSpecGroupCode());
			querySpecMapStr.put("tenantCode", tenantCode);
			querySpecMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(querySpecMapStr));
			//查询规格	
			SupQueryResult<RsSpec> supRsSpecQueryResult = (SupQueryResult<RsSpec>) 
					sendReSupObject("rs.spec.querySpecPage", querySpecMap, RsSpec.class);
			if(null==supRsSpecQueryResult || ListUtil.isEmpty(supRsSpecQueryResult.getList())) {
				Map<String, Object> mapStr = new HashMap<String, Object>();
				RsSpecDomain rsSpecDomain = new RsSpecDomain();
				rsSpecDomain.setSpecName(rsSkuDomain.getSkuName());
				rsSpecDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
				rsSpecDomain.setSpecDefault("1");
				rsSpecDomain.setTenantCode(tenantCode);
				mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
				String specCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr);
				if(StringUtils.isBlank(specCode)) {
					logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpec","specCode:" + specCode +",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
					return;
				}
				rsSpecValueDomain.setSpecCode(specCode);
			}else {
				// The group's first spec is reused whatever its name. Example: a group holding
				// spec Red gives a SKU named Green a value with Red's spec code and the name
				// Green.
				rsSpecValueDomain.setSpecCode(supRsSpecQueryResult.getList().get(0).getSpecCode());
			}
			rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
			rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
		}
		List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<RsSpecValueDomain>();
		rsSpecValueDomain.setTenantCode(tenantCode);
		// The value text equals the spec name, which is the SKU name in both branches.
		rsSpecValueDomain.setSpecValueValue(rsSpecValueDomain.getSpecName());
		rsSpecValueDomain.setSpecValueType("1");
		rsSpecValueDomain.setSpecValueFlag("1");
		rsSpecValueDomainList.add(rsSpecValueDomain);
		rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
	}

	/**
	 * Replaces the goods' property value list first, then fills it with one value whose name and
	 * value are both the feed's properties text.
	 */
	private void makeProperties(RsResourceGoodsDomain rsResourceGoodsDomain, Map<String, Object> map) {
		
		//保存商品属性
		
		List<RsPropertiesValueDomain> rsPropertiesValueDomainList = new ArrayList<>();
		rsResourceGoodsDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);
		String propertiesCode = saveProperties(map,rsResourceGoodsDomain.getTenantCode(),rsResourceGoodsDomain.getPntreeCode());
		RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
		// propertiesCode is null when the text is blank or the save failed; the value is still
		// added, with a null code.
		rsPropertiesValueDomain.setPropertiesCode(propertiesCode);
		rsPropertiesValueDomain.setPropertiesName(map.get("properties").toString());
		rsPropertiesValueDomain.setPropertiesValueType("1");
		rsPropertiesValueDomain.setPropertiesValueValue(map.get("properties").toString());
		rsPropertiesValueDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
		rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
	}
	/**
	 * Finds a property by name and tenant, or creates one under the given pntree, and returns its
	 * code. Returns null for blank text or a failed save. The lookup passes only name and tenant,
	 * not the pntree code.
	 */
	private String saveProperties(Map<String, Object> map, String tenantCode, String pntreeCode) {
		String propertiesName = map.get("properties").toString();
		if(StringUtils.isBlank(propertiesName)) {
			return null;
		}
		String propertiesCode = null;
		Map<String, Object> specGroupMap = new HashMap<String, Object>();
		Map<String, Object> specGroupMapStr = new HashMap<String, Object>();
		specGroupMapStr.put("propertiesName", propertiesName);
		specGroupMapStr.put("tenantCode", tenantCode);
		specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
		//按属性名称查询商品属性
		SupQueryResult<RsPropertiesDomain> supQueryResult = (SupQueryResult<RsPropertiesDomain>) 
				sendReSupObject("rs.properties.queryPropertiesPage", specGroupMap, RsPropertiesDomain.class);
		if(null==supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
			//添加商品属性
			RsPropertiesDomain rsPropertiesDomain = new RsPropertiesDomain();
			rsPropertiesDomain.setTenantCode(tenantCode);
			rsPropertiesDomain.setPntreeCode(pntreeCode);
			rsPropertiesDomain.setPropertiesType("1");
			rsPropertiesDomain.setPropertiesName(propertiesName);
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("rsPropertiesDomain", JsonUtil.buildNormalBinder().toJson(rsPropertiesDomain));
			propertiesCode = internalInvoke("rs.properties.saveProperties", paramMap);
			if(StringUtils.isBlank(propertiesCode)) {
				logger.error(SYS_CODE + ".saveProperties.propertiesCode");
				return null;
			}
		}else {
			// The first match is taken when several properties share the name.
			propertiesCode = supQueryResult.getList().get(0).getPropertiesCode();
		}
		return propertiesCode;
	}
	

	



	/**
	 * Reads a cached channel by channel code and tenant code. Example: channel C01 and tenant T1
	 * read key C01-T1 from the cache named by cacheChannel. Logs and returns null for blank
	 * inputs, a missing entry or JSON that yields no object.
	 */
	protected  DisChannel getDisChannel(String tenantCode, String channelCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)) {
			logger.error(SYS_CODE + ".param");
			return null;
		}
		String json = DisUtil.getMap(cacheChannel, channelCode + "-" + tenantCode);
		if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE+ ".getDisChannel.json", channelCode + "-" + tenantCode);
			return null;
		}

		DisChannel disChannel = (DisChannel) JsonUtil.buildNormalBinder().getJsonToObject(json, DisChannel.class);
		if (null == disChannel) {
			logger.error(SYS_CODE+ ".getDisChannel.disChannel", channelCode + "-" + tenantCode);
			return null;
		}
		return disChannel;
	}
	
	/**
	 * Static, so it takes the router bean from the Spring context. Returns the first pntree code
	 * found for PNTREE_NAME in the tenant, or null when none is found. Any exception while parsing
	 * is swallowed and also ends in null.
	 */
	public static String getPntreeCode(String tenantCode) {
		Map<String, Object> mapR = new HashMap<String, Object>();
		mapR.put("pntreeName", PNTREE_NAME);
		mapR.put("tenantCode", tenantCode);
		Map<String, Object> mapP = new HashMap<String, Object>();
		mapP.put("map", JsonUtil.buildNormalBinder().toJson(mapR));
		InternalRouter internalRouter=(InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String pntreeStr = (String) internalRouter.inInvoke(PNTREE_QUERY_API_CODE, mapP);
		List<RsPntree> pntreeList=null;
		try{
			SupQueryResult<RsPntree> supQueryResult = (SupQueryResult<RsPntree>) JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr, SupQueryResult.class);
			if(null==supQueryResult||ListUtil.isEmpty(supQueryResult.getList())){
				return null;
			}
			// The page result is parsed as a raw SupQueryResult, so its list is serialised again
			// and parsed as RsPntree to get typed elements.
			pntreeList= JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsPntree.class);
		}catch(Exception e){
		}
			
		if (ListUtil.isEmpty(pntreeList)){
			return null;
		}
		
		return pntreeList.get(0).getPntreeCode();
	}

	/**
	 * Builds a brand-name-to-code map from the tenant's brand page. Returns null when the query
	 * has no rows and an empty map when parsing fails.
	 */
	private static Map<String, Object> getBrandAll(String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		Map<String, Object> mapP = new HashMap<String, Object>();
		mapP.put("map", JsonUtil.buildNormalBinder().toJson(map));
		InternalRouter internalRouter=(InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String brands = (String) internalRouter.inInvoke(BRAND_QUERY_API_CODE, mapP);
		List<RsBrand> brandList=null;
		try{
			SupQueryResult<RsBrand> supQueryResult = (SupQueryResult<RsBrand>) JsonUtil.buildNormalBinder().getJsonToObject(brands, SupQueryResult.class);
			if(null==supQueryResult||ListUtil.isEmpty(supQueryResult.getRows())){
				return null;
			}
			// The same raw-then-typed double parse as getPntreeCode, here over getRows rather than
			// getList.
			brandList= JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getRows()), RsBrand.class);
		}catch(Exception e){
		}	
		if (ListUtil.isEmpty(brandList)) {
			return new HashMap<String, Object>();
		}

		Map<String, Object> mapRes = new HashMap<String, Object>();
		for (RsBrand disChannel : brandList) {
			mapRes.put(disChannel.getBrandName(), disChannel.getBrandCode());
		}
		return mapRes;
	}
	/**
	 * Finds a brand by name for the tenant and returns its code. Only when none is found does it
	 * create the brand, returning whatever code the save call returns. A blank name or tenant
	 * returns null without any call.
	 */
	private static String saveBrand(String brandName,String tenantCode) {
		if(StringUtils.isBlank(brandName)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		
		Map<String, Object> mapP = new HashMap<String, Object>();
		mapP.put("tenantCode", tenantCode);
		mapP.put("brandName", brandName);
		InternalRouter internalRouter=(InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String brandStr = (String) internalRouter.inInvoke(BRAND_GET_API_CODE, mapP);
		RsBrand rsBrand = (RsBrand) JsonUtil.buildNormalBinder().getJsonToObject(brandStr, RsBrand.class);
		if(null!=rsBrand&&StringUtils.isNotBlank(rsBrand.getBrandCode())) {
			return rsBrand.getBrandCode();
		}
		RsBrandDomain rsBrandDomain = new RsBrandDomain();
		rsBrandDomain.setBrandName(brandName);
		rsBrandDomain.setTenantCode(tenantCode);
		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
		return (String) internalRouter.inInvoke(BRAND_ADD_API_CODE, map1);
	}

	/**
	 * Syncs stock counts in two stages. A first stock_query.php call over the time window collects
	 * the distinct spec numbers. Each spec is then queried again with spec_no added, its stock_num
	 * entries are summed, and the total is sent with the internal SKU ids to the stock update API.
	 * A non-zero code on any per-spec reply returns "error" at once, and the remaining specs are
	 * not processed.
	 */
	@Override
	public String saveOpstoreBatchByOpCode(String tenantCode) throws ApiException {
		
		
		String url = "";
		url = DmUtil.getUrl(tenantCode, "zqUrl", "url");
		String sid = DmUtil.getUrl(tenantCode, "zqSid", "app_id");
		String appkey = DmUtil.getUrl(tenantCode, "zqAppkey", "appkey");
		String appsecret = DmUtil.getUrl(tenantCode, "zqAppsecret", "appsecret");
		
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);
		
		
		String start_time=DmUtil.getUrl(tenantCode, "start_time", "start_time");
		
		Map<String, String> params = new HashMap<String, String>();
		//若值为空则取前一天至今
		if(StringUtils.isNotBlank(start_time)) {
			params.put("start_time",start_time);
		}else {
			params.put("start_time", DateUtils.getYesterMinute());
		}
		params.put("end_time", DateUtils.getCurrentTime());

		
		String response = "";
		try {
			response = client.execute("stock_query.php", params);	
			logger.error(SYS_CODE + ".saveOpstoreBatchByOpCode.response", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if (StringUtils.isNotBlank(response)) {
			Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class,
					Object.class);
			
			if (MapUtil.isEmpty(jsonToMap)) {
				logger.error(SYS_CODE + ".saveOpstoreBatchByOpCode.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
				return "error";
			}
			String stock_num = null;
			String cost_price = null;
			List<RsResourceGoods> resourceGoodsList = null;
			String resourceGoodsListStr = null;
			RsSkuDomain goodsBySkuNo = null;
			List<EditSkuDomain> editSkuDomainList = new ArrayList<EditSkuDomain>();
			Map<String, Object> map1= new HashMap<String, Object>();
			String skuNo = null;
			// Keyed by spec number with itself as value, so repeated spec numbers in the first
			// reply collapse into one follow-up query.
			Map<String, String> skuNOMap= new HashMap<String, String>();
			String  memberCode= DmUtil.getUrl(tenantCode, "memberCode", "memberCode");
			String  memberCcode= DmUtil.getUrl(tenantCode, "memberCcode", "memberCcode");
			if("0".equals(jsonToMap.get("code").toString())) {
				List<Map<String, Object>> list=(List<Map<String, Object>>) jsonToMap.get("stocks");
				for (Map<String,Object> map : list) {
					skuNo = map.get("spec_no").toString();
					skuNOMap.put(skuNo, skuNo);
				}
				logger.error(SYS_CODE + ".saveOpstoreBatchByOpCode.skuNo", "skuNo" + JsonUtil.buildNonDefaultBinder().toJson(skuNOMap));
				//按规格编号逐个查询库存
				 for ( String mapstr: skuNOMap.keySet() ){ 
					// params is reused, so each follow-up query keeps the same window and only
					// spec_no changes.
					params.put("spec_no", mapstr);
					logger.error(SYS_CODE + ".saveOpstoreBatchByOpCode.params", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
					//请求同样的参数，统计他们的库存总和
					String responseStr = "";
					try {
						responseStr = client.execute("stock_query.php", params);	
						logger.error(SYS_CODE + ".saveSendgoods.response---------", "responseStr" + JsonUtil.buildNonDefaultBinder().toJson(responseStr));
					} catch (IOException e) {
						e.printStackTrace();
					}
					Map<String, Object> jsonToMapStr = JsonUtil.buildNonDefaultBinder().getJsonToMap(responseStr, String.class,
							Object.class);	
					// An empty parse result skips just this spec and moves to the next.
					if (MapUtil.isEmpty(jsonToMapStr)) {
						logger.error(SYS_CODE + ".saveOpstoreBatchByOpCode.jsonToMapStr", "responseStr" + responseStr);
						continue;
					}
					if ("0".equals(jsonToMapStr.get("code").toString())) {
						List<Map<String, Object>> list1=(List<Map<String, Object>>) jsonToMapStr.get("stocks");
						logger.error(SYS_CODE + ".saveOpstoreBatchByOpCode.list1", "list1" + JsonUtil.buildNonDefaultBinder().toJson(list1));
						// Example: two entries for the spec with stock_num 5 and 7 give 12. With
						// no entries, the total stays zero.
						BigDecimal num=BigDecimal.ZERO;
						for (Map<String,Object> map : list1) {
							 skuNo = map.get("spec_no").toString();
							 stock_num = map.get("stock_num").toString();
							 // cost_price keeps the value from the last entry summed.
							 cost_price = map.get("cost_price").toString();
							 num=num.add(new BigDecimal(stock_num));
						}
						EditSkuDomain editSkuDomain = new EditSkuDomain();
						editSkuDomain.setSkuNo(skuNo);
						try {
							// goodsBySkuNo is declared outside the loop and reset for each spec, so a
							// failed lookup leaves it null.
							goodsBySkuNo = null;
							goodsBySkuNo = getGoodsBySkuNo(skuNo,tenantCode);
						} catch (Exception e) {
							logger.error(".saveGoodsInfo.checkGoodsNoApiCode.resourceGoodsList------------", "=================resourceGoodsList->" + resourceGoodsList);
						}
						if (goodsBySkuNo!=null) {
							editSkuDomain.setGoodsNum(num);
							editSkuDomain.setTenantCode(tenantCode);
							editSkuDomain.setGoodsCode(goodsBySkuNo.getGoodsCode());
							editSkuDomain.setSkuCode(goodsBySkuNo.getSkuCode());
							// Only a positive cost price sets the wholesale price. Example:
							// "12.50" sets it, while "0" leaves it unset.
							if (BigDecimal.ZERO.compareTo(new BigDecimal(cost_price))<0) {
								editSkuDomain.setPricesetAsprice(new BigDecimal(cost_price));
							}
							editSkuDomain.setMemberCode(memberCode);
							editSkuDomain.setMemberCcode(memberCcode);
							editSkuDomain.setSkuId(goodsBySkuNo.getSkuId());
							// The list keeps growing across specs, so each update call resends
							// every spec matched so far; the third matched spec sends three
							// entries.
							editSkuDomainList.add(editSkuDomain);
							Map<String, Object> jsonToMap1 = new HashMap<String, Object>();
							logger.error(SYS_CODE + ".sendSaveSendgoodsLogStr.editSkuDomainList------------", JsonUtil.buildNonNullBinder().toJson(editSkuDomainList));
							jsonToMap1.put("editSkuDomainList", JsonUtil.buildNonNullBinder().toJson(editSkuDomainList));
							try {
								// A failed update is logged and the loop goes on to the next spec.
								internalInvoke(ApiCodeEnums.updateResourcestockState.getApiCode(), jsonToMap1);
							} catch (Exception e) {
								logger.error(SYS_CODE + ".sendSaveSendgoodsLogStr---------------", jsonToMap1.toString(), e);
							}

					}else {
						logger.error(".saveGoodsInfo.checkGoodsNoApiCode.resourceGoodsListStr---------", "=================resourceGoodsListStr->" + JsonUtil.buildNonDefaultBinder().toJson(map1) + "resourceGoodsListStr"
								+ resourceGoodsListStr);
					}
						
				}else {
					logger.error(SYS_CODE + ".saveSendgoods.jsonToMapStr-----------------", "jsonToMapStr" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMapStr));
					return "error";
				}
			}
				// Reached once every spec has been handled without a non-zero reply code.
				return "success";
			}else {
				logger.error(SYS_CODE + ".saveSendgoods.jsonToMapStr", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
				return "error";
			}

			
		}else {
			logger.error(SYS_CODE + ".saveSendgoods.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			return "error";
		}
		
	}
	//根据skuNo获取sku信息
	private RsSkuDomain getGoodsBySkuNo(String skuNo, String tenantCode) {
		String  memberCode= DmUtil.getUrl(tenantCode, "memberCode", "memberCode");
		String  memberCcode= DmUtil.getUrl(tenantCode, "memberCcode", "memberCcode");
		if (StringUtils.isBlank(skuNo))
			return null;

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("skuNo", skuNo);
		params.put("memberCode", memberCode);
		params.put("memberCcode", memberCcode);
		params.put("channelCode", null);
		params.put("tenantCode",  tenantCode);
		logger.error(SYS_CODE + ".getGoodsBySkuNo" + JsonUtil.buildNonEmptyBinder().toJson(params));
		return (RsSkuDomain) getForObject(SKU_QUERY_API_CODE, RsSkuDomain.class, params);
	}
	//根据skuNo获取商品信息
		private GoodsBean getGoodsBySkuNoList(String skuNo, String tenantCode) {
			String  memberCode= DmUtil.getUrl(tenantCode, "memberCode", "memberCode");
			String  memberCcode= DmUtil.getUrl(tenantCode, "memberCcode", "memberCcode");
			if (StringUtils.isBlank(skuNo))
				return null;

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("skuNo", skuNo);
			params.put("memberCode", memberCode);
			params.put("memberCcode", memberCcode);
			params.put("channelCode", null);
			params.put("tenantCode",  tenantCode);
			logger.error(SYS_CODE + ".getGoodsBySkuNo" + JsonUtil.buildNonEmptyBinder().toJson(params));
			return (GoodsBean) getForObject("rs.resourceGoods.getResourceBySkuNo", GoodsBean.class, params);
		}
	/**
	 * Reads stock-out orders from yesterday to now via stockout_order_query.php, ignoring the
	 * tenant's start_time setting. Each outer entry of stocks is read as holding a goods_no list
	 * of entries with spec_no and stock_num. Each entry's stock_num is sent as-is to the stock
	 * update API for the matching internal SKU.
	 */
	@Override
	public String UpdateOpstoreBatchByOpCode(String whOpstoreDomain, String tenantCode) throws ApiException {
		
		String url = "";
		url = DmUtil.getUrl(tenantCode, "zqUrl", "url");
		String sid = DmUtil.getUrl(tenantCode, "zqSid", "app_id");
		String appkey = DmUtil.getUrl(tenantCode, "zqAppkey", "appkey");
		String appsecret = DmUtil.getUrl(tenantCode, "zqAppsecret", "appsecret");
		
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("end_time", DateUtils.getCurrentTime());
		params.put("start_time", DateUtils.getYesterday());

		
		
		String response=null;
		try {
			response = client.execute("stockout_order_query.php", params);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (StringUtils.isNotBlank(response)) {
			Map<String, Object> jsonToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class,
					String.class);
			
			if (MapUtil.isEmpty(jsonToMap)) {
				logger.error(SYS_CODE + ".saveSendgoods.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
				return "error";
			}
			String skuNo = null;
			String  memberCode= DmUtil.getUrl(tenantCode, "memberCode", "memberCode");
			String  memberCcode= DmUtil.getUrl(tenantCode, "memberCcode", "memberCcode");
			String resourceGoodsListStr = null;
			RsSkuDomain goodsBySkuNo = null;
			if("0".equals(jsonToMap.get("code"))) {
				List<Map<String, Object>> list=(List<Map<String, Object>>) jsonToMap.get("stocks");
				List<EditSkuDomain> editSkuDomainList = new ArrayList<EditSkuDomain>();
				String stock_num = null;
				for (Map<String,Object> map : list) {
					String id = map.get("goods_count").toString();
					List<Map<String, Object>> mapList=(List<Map<String, Object>>) map.get("goods_no");
					// Inside this loop spec_no and stock_num are read from each inner entry.
					for (Map<String,Object> mapStr : mapList) {
						EditSkuDomain editSkuDomain = new EditSkuDomain();
						 skuNo = mapStr.get("spec_no").toString();
						 stock_num = mapStr.get("stock_num").toString();
						 editSkuDomain.setSkuNo(skuNo);
							try {
								goodsBySkuNo = null;
								goodsBySkuNo = getGoodsBySkuNo(skuNo,tenantCode);
							} catch (Exception e) {
								logger.error(".saveGoodsInfo.checkGoodsNoApiCode.resourceGoodsList", "=================resourceGoodsList->" + skuNo);
							}	
							if (goodsBySkuNo!=null) {
								// Unlike saveOpstoreBatchByOpCode, the quantity is the entry's own
								// stock_num, not a sum.
								editSkuDomain.setGoodsNum(new BigDecimal(stock_num));
								editSkuDomain.setTenantCode(tenantCode);
								editSkuDomain.setGoodsCode(goodsBySkuNo.getGoodsCode());
								editSkuDomain.setSkuCode(goodsBySkuNo.getSkuCode());
								editSkuDomain.setMemberCode(memberCode);
								editSkuDomain.setMemberCcode(memberCcode);
								editSkuDomain.setSkuId(goodsBySkuNo.getSkuId());
								// editSkuDomainList spans all outer and inner entries, so each
								// update resends every entry matched so far.
								editSkuDomainList.add(editSkuDomain);
								Map<String, Object> jsonToMap1 = new HashMap<String, Object>();
								logger.error(SYS_CODE + ".sendSaveSendgoodsLogStr.editSkuDomainList", JsonUtil.buildNonNullBinder().toJson(editSkuDomainList));
								jsonToMap1.put("editSkuDomainList", JsonUtil.buildNonNullBinder().toJson(editSkuDomainList));
								try {
									// The first update sends the list as a JSON string; if it
									// throws, the second update is skipped for this entry.
									internalInvoke(ApiCodeEnums.updateResourcestockState.getApiCode(), jsonToMap1);
								} catch (Exception e) {
									logger.error(SYS_CODE + ".sendSaveSendgoodsLogStr", jsonToMap1.toString(), e);
									continue;
								}
								Map<String, Object> jsonToMap11 = new HashMap<String, Object>();
								jsonToMap11.put("editSkuDomainList", editSkuDomainList);
								try {
									// The second update sends the same list as an object rather
									// than JSON text. With no failures, two matched entries
									// therefore make four update calls.
									internalInvoke(ApiCodeEnums.updateResourcestockState.getApiCode(), jsonToMap11);
								} catch (Exception e) {
									logger.error(SYS_CODE + ".sendSaveSendgoodsLogStr", jsonToMap11.toString(), e);
									continue;
								}
							}else {
								logger.error(".saveGoodsInfo.checkGoodsNoApiCode.resourceGoodsListStr", "=================resourceGoodsListStr->" + JsonUtil.buildNonDefaultBinder().toJson(stock_num) + "resourceGoodsListStr"
										+ resourceGoodsListStr);
								// An entry whose SKU is not found is logged and skipped.
								continue;
							}
						}
					}
				
				// Returns "success" once all entries are walked, even when some SKUs were not
				// found or updates failed.
				return "success";
			}else {
				logger.error(SYS_CODE + ".saveSendgoods.jsonToMapStr", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
				return "error";
			}

			
		}else {
			logger.error(SYS_CODE + ".saveSendgoods.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			return "error";
		}
	}
	
	/**
	 * Created once on first use and shared by every instance; eslock guards creation.
	 */
	private static EsSendEngineService esSendEngineService;
	private static Object eslock = new Object();
	public static EsSendEngineService getEsSendEngineService() {
		synchronized (eslock) {
			if (null == esSendEngineService) {
				esSendEngineService = new EsSendEngineService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
				// Fifty poll threads are registered only when the engine is first built; later
				// calls add none.
				for (int i = 0; i < 50; i++) {
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}
			}
			return esSendEngineService;
		}
	}
	
	/**
	 * Creates a classtree from the goods' classtree code and name, with type "32", the goods'
	 * member code and name, and the given pntree code. The save result is not checked.
	 */
	private void saveClasstreeList(RsResourceGoodsDomain disChannel,String pntreeCode){
		RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
		rsClasstreeDomain.setPntreeCode(pntreeCode);
		rsClasstreeDomain.setClasstreeCode(disChannel.getClasstreeCode());
		rsClasstreeDomain.setClasstreeName(disChannel.getClasstreeName());
		rsClasstreeDomain.setClasstreeType("32");
		rsClasstreeDomain.setTenantCode(disChannel.getTenantCode());
		rsClasstreeDomain.setMemberCode(disChannel.getMemberCode());
		rsClasstreeDomain.setMemberName(disChannel.getMemberName());
		Map<String, Object> mapR = new HashMap<String, Object>();
		mapR.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
		internalInvoke(CLASSTREE_ADD_API_CODE, mapR);
	}

	
}
