/*
 * Pulls goods and stock from a remote shop API reached through WdtClient and writes them into
 * internal resource services called through InternalRouter, and can also push one goods record
 * back to that API. saveGoodsInfo pages through remote goods; savaGoods turns each one into an
 * RsResourceGoodsDomain, finding or creating its brand, class tree, spec and properties records,
 * and each non-empty batch goes to a shared EsSendEngineService. saveOpstoreBatchByOpCode and
 * UpdateOpstoreBatchByOpCode read remote stock and send SKU stock edits. Per-tenant settings come
 * from DmUtil.getUrl. Shared static state is a brand-code cache and a lazily built send engine,
 * each guarded by its own lock.
 */
package com.talvibex.laser.service.wdp.service.impl;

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
import com.talvibex.laser.service.wdp.es.EsSendEnginePollThread;
import com.talvibex.laser.service.wdp.es.EsSendEnginePutThread;
import com.talvibex.laser.service.wdp.es.EsSendEngineService;
import com.talvibex.laser.service.wdp.goods.EsGoodsService;
import com.talvibex.laser.service.wdp.service.SendGoodsInfoService;
import com.talvibex.laser.service.wdp.utils.DateUtils;
import com.talvibex.laser.service.wdp.utils.DmUtil;
import com.talvibex.laser.service.wdp.utils.WdtClient;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 货品信息service
 */
public class SendGoodsInfoServicelmpl extends BaseServiceImpl implements SendGoodsInfoService {

    private static final String SYS_CODE = "mid.ZqSendGoodsInfoService";
    
    //查询品牌接口
    private static final String BRAND_QUERY_API_CODE = "rs.brand.queryBrandPage";
    //新增品牌接口
    private static final String BRAND_ADD_API_CODE = "rs.resource.sendSaveBrand";
    //调用后台接口根据名称获取品牌
    private static final String BRAND_GET_API_CODE = "rs.brand.getBrandByName";
    //品类树查询
    private static final String PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";
    //根据编码查询分类
    private static final String CLASSTREE_QUERY_API_CODE = "rs.rsClasstree.getClasstreeByCode";
    //新增商品接口
    private static final String RESOURCEGOODS_ADD_CODE = "rs.resource.sendSavePassResourceGoodsBatch";
    //新增分类
    private static final String CLASSTREE_ADD_API_CODE = "rs.resource.sendSaveClasstree";
    //分页查询货品信息
    private static final String RESOURCEGOODS_QUERY_GOODS_PAGE = "rs.resourceGoods.queryResourceGoodsPage";
    //查询sku信息
    private static final String SKU_QUERY_API_CODE = "rs.sku.getSkuBySkuNo";
    //品类树中文名字
    private static final String PNTREE_NAME = "旺店铺通默认";
    
    
	/**
	 * Cache name that getDisChannel passes to DisUtil.getMap; entries under it are keyed as
	 * channelCode-tenantCode, so channel C1 of tenant T1 is stored under C1-T1.
	 */
	String cacheChannel = "DisChannel-channelCode";

    /**
     * Pulls goods changed between start_time and now and queues them for sending. start_time is
     * the tenant's configured value, or DateUtils.getYesterMinute() when that value is blank.
     */
    @Override

    public void saveGoodsInfo(String tenantCode) {
    	 String url = "";
    	 url =  DmUtil.getUrl(tenantCode, "wdpUrl", "url");
         String sid = DmUtil.getUrl(tenantCode, "wdpSid", "app_id");
         String appkey = DmUtil.getUrl(tenantCode, "wdpAppkey", "appkey");
         String appsecret = DmUtil.getUrl(tenantCode, "wdpAppsecret", "appsecret");
         
        // All four connection values must be non-blank. Otherwise the run only logs url, sid and
        // appkey (appsecret is left out of the log) and returns before any request is made.
        if (StringUtils.isBlank(url) || StringUtils.isBlank(sid) || StringUtils.isBlank(appkey) || StringUtils.isBlank(appsecret)) {
            logger.info("mid.ZqSendGoodsInfoService.saveGoodsInfo", "url" + url + "sid" + sid + "appkey" + appkey);
            return;
        }
        // One client is built per run and reused for every page request.
        WdtClient client = new WdtClient(sid, appkey, appsecret, url);
        
        // 起始时间
		String start_time= DmUtil.getUrl(tenantCode, "start_time", "start_time");
		// 条数
        String  page_size=DmUtil.getUrl(tenantCode, "page_size", "page_size");
        // This map is shared by all page requests. Only page_no changes between them, so
        // start_time and end_time stay fixed at the values taken when the run began.
        Map<String, String> params = new HashMap<>();
       
       if(StringUtils.isNotBlank(start_time)) {
        	params.put("start_time",start_time);
		}else {
			params.put("start_time", DateUtils.getYesterMinute());
		}
		// end_time is taken once here, so goods changed while paging is in progress fall into the
		// next run's window.
		params.put("end_time", DateUtils.getCurrentTime());
		if(StringUtils.isNotBlank(page_size)) {
			 params.put("page_size", page_size);
		}else {
			 // The default of 40 is also the string that the full-page check below compares
			 // against.
			 params.put("page_size", "40");
		}
        // Pages are requested from page 0 on, page_size goods (40 by default) each, until a page
        // comes back short.
        params.put("page_no", "0");
        String response = "";
		try {
			// The loop ends only through break, a return, or an IOException. The IOException is
			// caught outside the loop, so a failed page ends paging at that page.
			for (int pageNo = 0; ; pageNo++) {
			params.put("page_no", String.valueOf(pageNo));
			response = client.execute("goods_query.php", params);
			logger.error("mid.ZqSendGoodsInfoService.saveSendgoods.response", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
			
			if (StringUtils.isNotBlank(response)) {
			// If the response does not parse into a non-empty map, the whole run returns. Batches
			// already handed to the send engine stay queued.
			Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class,Object.class);
			if (MapUtil.isEmpty(jsonToMap)) {
				logger.error("mid.ZqSendGoodsInfoService.saveSendgoods.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
				return;
			}
			//成功
			if ("0".equals(jsonToMap.get("code").toString())) {
				// When code is 0, goods_list must be present. Each element is one goods map that
				// is passed to savaGoods.
				List<Map<String, Object>> list = (List<Map<String, Object>>) jsonToMap.get("goods_list");
				for(Map<String, Object> map : list) {
					//请求解析
					List<RsResourceGoodsDomain> rsResourceGoodsDomains = savaGoods(map,tenantCode);
					logger.error("mid.ZqSendGoodsInfoService.saveGoodsInfo.rsResourceGoodsDomains", "rsResourceGoodsDomains" + JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsDomains));
					if(ListUtil.isNotEmpty(rsResourceGoodsDomains)) {
						// The first call to getEsSendEngineService builds the shared engine and
						// its poll threads. After that, each batch is wrapped in its own put
						// thread on the same engine.
						getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), rsResourceGoodsDomains));
					} 
				}
				// A full page means more goods may follow on the next page.
				if (String.valueOf(list.size()).equals(params.get("page_size"))) {
					continue;
				}
			}
			} else {
				// A blank response is logged and then falls through to the break below.
				logger.error("mid.ZqSendGoodsInfoService.saveGoodsInfo.response", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
			}
			// Reached after a short page, a non-zero code or a blank response.
			break;
			}
		} catch (IOException e) {
			// The stack trace is printed and the method returns normally, so the caller gets no
			// sign of the failure.
			e.printStackTrace();
		}

    }

    /**
     * 商品推送
     * @param  rsResourceGoodsDomain
     * @return
     */
	@Override
	public String saveSynchronizationGoodsInfo(RsResourceGoodsDomain rsResourceGoodsDomain) {
		
		 // Pushes one goods record in two calls: goods_push.php with the goods and its spec rows,
		 // then api_goodsspec_push.php linking each SKU to the configured shop_no. Only the first
		 // call's response decides the result: "success" when its code is "0", otherwise "error".
		 String url = "";
		 url = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "wdpUrl", "url");
	     String sid = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "wdpSid", "app_id");
	     String appkey = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "wdpAppkey", "appkey");
         String appsecret = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "wdpAppsecret", "appsecret");
         //关联商品信息接口参数
         String shop_no = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "wdpSendgoodsShop_no", "shop_no");
	    
	    // Unlike saveGoodsInfo, no blank check guards these values; they go to WdtClient exactly
	    // as read.
	    logger.info("mid.ZqSendGoodsInfoService.saveSynchronizationGoodsInfo.del","url" + url + "sid" + sid + "appkey" + appkey);
	    WdtClient client = new WdtClient(sid, appkey, appsecret, url);
	    
	    //新增 商品信息
	     List<Map<String,Object>> goods_list = new ArrayList<Map<String,Object>>();
	     //规格列表
	     List<Map<String,Object>> spec_list = new ArrayList<Map<String,Object>>();
	     //关联商品信息
	     Map<String,Object> api_goods_info = new HashMap<String,Object>();
	     //关联商品信息明细
	     List<Map<String,Object>> goods_listStr = new ArrayList<Map<String,Object>>();
	     
	     
	     // getRsSkuDomainList must not be null. Each SKU adds one row to the link list and one row
	     // to the spec list, so 3 SKUs give 3 rows in each.
	     for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
	    	 //关联商品明细
	    	 Map<String,Object> map1 = new HashMap<String,Object>();
	    	 map1.put("spec_no", rsSkuDomain.getSkuNo());
	    	 map1.put("spec_id", rsSkuDomain.getSkuCode());
	    	 map1.put("goods_id", rsResourceGoodsDomain.getGoodsCode());
	    	 map1.put("goods_no", rsResourceGoodsDomain.getGoodsNo());
	    	 map1.put("goods_name", rsResourceGoodsDomain.getGoodsName());
	    	 map1.put("spec_name", rsSkuDomain.getSkuName());
	    	 map1.put("status", "1");
	    	 //正常
	    	 goods_listStr.add(map1);
		     //规格
		      Map<String,Object> map = new HashMap<String,Object>();
		      map.put("spec_no", rsSkuDomain.getSkuNo());
		      // spec_name here comes from the goods-level getGoodsSpec, while the SKU's own name
		      // goes only into the link row above.
		      map.put("spec_name",rsResourceGoodsDomain.getGoodsSpec());
		      map.put("retail_price",rsSkuDomain.getPricesetNprice());
		      map.put("market_price",rsSkuDomain.getPricesetMakeprice());
		      map.put("wholesale_price",rsSkuDomain.getPricesetAsprice());
		      map.put("img_url",rsSkuDomain.getDataPic());
		      map.put("weight",rsSkuDomain.getGoodsSupplyweight());
		      spec_list.add(map);
		    }

		//新增商品
	      Map<String,Object> mapStr = new HashMap<String,Object>();
	      //商品编号
	      mapStr.put("goods_no", rsResourceGoodsDomain.getGoodsNo());
	      //商品名称	      
	      mapStr.put("goods_name", rsResourceGoodsDomain.getGoodsName());
	      //商品类型
	      mapStr.put("goods_type", 1);
	      //商品分类
	      mapStr.put("class_name", rsResourceGoodsDomain.getClasstreeName());
	      //商品品牌
	      mapStr.put("brand_name", rsResourceGoodsDomain.getBrandName());
	      //计量单位
	      mapStr.put("unit_name", rsResourceGoodsDomain.getPartsnameNumunit());
	      //辅助单位
	      mapStr.put("aux_unit_name", rsResourceGoodsDomain.getPartsnameWeightunit());
	      // The spec rows are nested inside the single goods entry, so goods_list always holds
	      // exactly one element.
	      mapStr.put("spec_list",spec_list );
	    //List集合转化json字符串
	     goods_list.add(mapStr);
	     // The list is sent as JSON text because WdtClient takes String-to-String parameters.
	     String goods_list_json = JsonUtil.buildNonDefaultBinder().toJson(goods_list);
	     logger.info("mid.ZqSendGoodsInfoService.saveSynchronizationGoodsInfo.rsResourceGoodsDomain", "rsResourceGoodsDomain" + JsonUtil.buildNonDefaultBinder().toJson(goods_list_json));

	     
    Map<String, String> params = new HashMap<>();
    params.put("goods_list",goods_list_json);
     
    String response = "";
		try {
			// On IOException, response stays "". That leads to the final "error" return, which
			// logs the goods parameters.
			response = client.execute("goods_push.php", params);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
	//关联商品信息
		api_goods_info.put("platform_id", "127");
		// shop_no is the tenant's configured value. If it is blank, it is sent as read.
		api_goods_info.put("shop_no", shop_no);
		api_goods_info.put("goods_list", goods_listStr);
		
		String api_goods_info_json = JsonUtil.buildNonDefaultBinder().toJson(api_goods_info);
		Map<String, String> paramStr = new HashMap<>();
		paramStr.put("api_goods_info", api_goods_info_json);
		String responseStr;
		try {
			// This second response is only logged. Its failure, or an IOException here, does not
			// change the value returned.
			responseStr = client.execute("api_goodsspec_push.php", paramStr);
			logger.error("mid.ZqSendGoodsInfoService.saveSendgoods.responseStr",	"responseStr" + JsonUtil.buildNonDefaultBinder().toJson(responseStr));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		if (StringUtils.isNotBlank(response)) {
			// Values are parsed as strings, so code is compared as the text "0". A response
			// without code gives null here and takes the "error" branch.
			Map<String, String> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class,String.class);
			if (MapUtil.isEmpty(jsonToMap)) {
				logger.error("mid.ZqSendGoodsInfoService.saveSendgoods.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
				return "error";
			}
			if ("0".equals(jsonToMap.get("code"))) {
				return "success";
			} else {
				logger.error("mid.ZqSendGoodsInfoService.saveSendgoods.jsonToMapStr", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
				return "error";
			}

		} else {
			logger.error("mid.ZqSendGoodsInfoService.saveSendgoods.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			return "error";
		}

		

	}
		
    

    /**
     * rsResourceGoodsDomain组装
     *
     * @param map
     * @param tenantCode
     * @return
     */
    public List<RsResourceGoodsDomain> savaGoods(Map<String, Object> map,String tenantCode) {
    	// Builds at most one RsResourceGoodsDomain from a remote goods map. Brand, class tree,
    	// spec and properties records may be created on the way, and the class tree can be created
    	// even when the method then returns an empty list because spec_list is empty.
    	List<RsResourceGoodsDomain> goodsList = new ArrayList<RsResourceGoodsDomain>();
    	
    	//商家编码不能重复：先查询是否已存在
    	GoodsBean goodsBean = getGoodsBySkuNoList(map.get("goods_no").toString(),tenantCode);
    	if (goodsBean != null) {
			return goodsList;
		}
    	RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
       //自营商品或第三方商品 -- 货品来源
       rsResourceGoodsDomain.setGoodsOrigin("0");
       rsResourceGoodsDomain.setMschannelCode("");
       rsResourceGoodsDomain.setMschannelName("");

       //品牌数据
       String brandName = map.get("brand_name").toString();
       // Resolved through the static brand cache; a brand name not yet seen is looked up and
       // created if needed before the goods is built.
       String brandCode = checkBrandMap(brandName,tenantCode);
     //品类树
       String pntreeCode = getPntreeCode(tenantCode);
     //前台类目
       String classtreeCode = map.get("class_id").toString();
       
       // The remote class_id is used directly as the internal class tree code, so the same code
       // must mean the same class on both sides.
       rsResourceGoodsDomain.setClasstreeCode(classtreeCode);
       rsResourceGoodsDomain.setPntreeCode(pntreeCode);
       rsResourceGoodsDomain.setPntreeName(PNTREE_NAME);
       rsResourceGoodsDomain.setGoodsNo(map.get("goods_no").toString());
       rsResourceGoodsDomain.setBrandCode(brandCode);
       rsResourceGoodsDomain.setTenantCode(tenantCode);
       rsResourceGoodsDomain.setBrandName(brandName);
       // origin, goods_name, remark, properties and class_name must all be present. toString on a
       // missing key throws NullPointerException, which propagates out of saveGoodsInfo.
       rsResourceGoodsDomain.setGoodsMaterial(map.get("origin").toString());
       
       rsResourceGoodsDomain.setGoodsName(map.get("goods_name").toString());
       rsResourceGoodsDomain.setGoodsWebremark(map.get("remark").toString());
       //自定义属性
       rsResourceGoodsDomain.setGoodsProperty3(map.get("properties").toString()); 
         
       rsResourceGoodsDomain.setGoodsNo(map.get("goods_no").toString());
       
       //货品数据
       //这里要从工具类获取 这四个值
         String memberCode = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "memberCode", "memberCode");
         String memberCcode = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "memberCcode", "memberCcode");
         String memberMcode = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "memberMcode", "memberMcode");
         String memberName = DmUtil.getUrl(rsResourceGoodsDomain.getTenantCode(), "memberName", "memberName");
         rsResourceGoodsDomain.setMemberCode(memberCode);
         rsResourceGoodsDomain.setMemberName(memberName);
         rsResourceGoodsDomain.setMemberCcode(memberCcode);
         rsResourceGoodsDomain.setMemberMcode(memberMcode);
         rsResourceGoodsDomain.setMemberCname("旺店铺");

         //分类
         rsResourceGoodsDomain.setClasstreeName(map.get("class_name").toString());
         RsClasstree rsClasstree = checkClasstree(classtreeCode,tenantCode);
         if(null!= rsClasstree){
             rsResourceGoodsDomain.setClasstreeName(rsClasstree.getClasstreeName());
         }else{
        	 //新增分类
        	 saveClasstreeList(rsResourceGoodsDomain, pntreeCode);
         }

         //SKU数据
         List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
         List<Map<String, Object>> spec_list = (List<Map<String, Object>>) map.get("spec_list");
        // Returns before the goods is added, so a goods with no specs is not queued. Any class
        // tree created above remains.
        if(ListUtil.isEmpty(spec_list)){
        	return goodsList;
        }

         for (Map<String, Object> skulist:spec_list) {
        	 RsSkuDomain rsSkuDomain = new RsSkuDomain();
        	 rsSkuDomain.setGoodsNo(map.get("goods_no").toString());
        	 //规格名称  
        	 String skuName =skulist.get("spec_name").toString(); 
        	 rsSkuDomain.setSkuName(skuName);
        	 rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        	 // Stock and supply quantities start at 999 for every imported SKU.
        	 rsSkuDomain.setGoodsNum(new BigDecimal("999"));
        	 rsSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
             // 商品条码
             rsSkuDomain.setSkuBarcode(skulist.get("barcode").toString());
             rsSkuDomain.setGoodsEocode("");
             rsSkuDomain.setSkuEocode(skulist.get("tax_code").toString());
             // 单价
             rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
             // 商品代码
             rsSkuDomain.setSkuNo(skulist.get("spec_no").toString());
             rsSkuDomain.setRsGoodsFileDomainList(null);
             rsSkuDomain.setPricesetNprice(new BigDecimal(skulist.get("retail_price").toString()));
             //市场价
             rsSkuDomain.setPricesetMakeprice(new BigDecimal(skulist.get("market_price").toString()));
             //批发价
             rsSkuDomain.setPricesetAsprice(new BigDecimal(skulist.get("wholesale_price").toString()));
             
    		 	// The goods-level prices are overwritten on every pass, so after the loop they
    		 	// hold the last spec's prices. For retail prices of 10 and then 12, the goods ends
    		 	// at 12.
    		 	rsResourceGoodsDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice()); 			
    	 		rsResourceGoodsDomain.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());
    	 		rsResourceGoodsDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
	            rsSkuDomainList.add(rsSkuDomain);
	            // The same list instance is set again on each pass; it grows by one SKU each time.
	            rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
	            //规格组和规格组明细
	            makeSpec(rsResourceGoodsDomain,rsSkuDomain);
	            //属性组 -- 根据自定义类目
	            makeProperties(rsResourceGoodsDomain,map);
	          
         }
         //归到集合
         goodsList.add(rsResourceGoodsDomain);
         
    	 return goodsList;
    }
    
    /** 补全默认值并保存商品 */
    public String  CheckGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
    	
    	// Fills fixed defaults and saves the goods as a one-element JSON list through
    	// RESOURCEGOODS_ADD_CODE. It returns "success" whenever the call does not throw; the
    	// returned string is not examined.
    	rsResourceGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
    	rsResourceGoodsDomain.setProductareaName("");
    	rsResourceGoodsDomain.setDataPic("");
    	rsResourceGoodsDomain.setPartsnameNumunit("");
    	rsResourceGoodsDomain.setGoodsMinnum(BigDecimal.ZERO);
    	rsResourceGoodsDomain.setSaleChannel("1");
    	rsResourceGoodsDomain.setDataOpbillstate(1);
    	rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
    	rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
		// Only the price is defaulted when null; every other field here is overwritten whatever it
		// held before.
		if (null == rsResourceGoodsDomain.getPricesetNprice()) {
			rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
		}

		rsResourceGoodsDomain.setGoodsType("32");
		rsResourceGoodsDomain.setGoodsPro("11"); //商品性质
		rsResourceGoodsDomain.setGoodsEocode("");
		rsResourceGoodsDomain.setGoodsRemark("");

    	 Map<String, Object> goodsparamMap = new HashMap<String, Object>();
         List<RsResourceGoodsDomain> goodsList = new ArrayList<RsResourceGoodsDomain>();
         goodsList.add(rsResourceGoodsDomain);
         goodsparamMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
         String resultGoods = null;
         try {
             resultGoods = (String) getInternalRouter().inInvoke(RESOURCEGOODS_ADD_CODE, goodsparamMap);
         } catch (Exception e) {
			// resultGoods is still null in this log, because the exception was thrown before the
			// assignment.
			logger.error("mid.ZqSendGoodsInfoService.sendComSaveGoods.e", resultGoods,
					e);
			return "error";
		}
         return "success";
    }

    /**
     * Static, so it is shared by every instance and every tenant, and it is touched only inside
     * brandlock. Entries are only added, never removed, for the life of the process.
     */
    protected static Map<String, Object> brandMap = new HashMap<String, Object>();

    /**
     * Serializes brand lookup and creation within this process, so two goods carrying the same new
     * brand name do not both create it.
     */
    protected static Object brandlock = new Object();

    /**
     * 根据品牌名称 判断是否有该品牌信息 有返回品牌编码 无则新增品牌并返回编码
     *
     * @param brandName
     * @param tenantCode
     * @return
     */
    private static String checkBrandMap(String brandName,String tenantCode) {
        synchronized (brandlock) {
            // brandMap is created as an empty HashMap where it is declared, so this null check
            // does not pass on the first call and getBrandAll is not called then. Brand codes are
            // then resolved one name at a time through saveBrand and cached here. The map is
            // static and keyed by tenant code and brand name, so each tenant keeps its own brand
            // codes.
            if (null == brandMap) {
                brandMap = getBrandAll(tenantCode);
            }
            // Keys join tenant and brand, for example T1-BrandA, so the same brand name under two
            // tenants caches two codes.
            String brandCode = (String) brandMap.get(tenantCode + "-" + brandName);
            // A cached null or blank code triggers saveBrand again. A null brandName skips
            // creation, while a blank non-null name reaches saveBrand, returns null, and that null
            // is cached.
            if (StringUtils.isBlank(brandCode) && null != brandName) {
                brandCode = saveBrand(brandName, tenantCode);
                brandMap.put(tenantCode + "-" + brandName, brandCode);
            }
            return brandCode;
        }
    }

    /**
     * checkClasstree 判断 是否有指定分类
     * @param tenantCode
     * @param classtreeCode
     * @return
     */
    private RsClasstree checkClasstree(String classtreeCode,String tenantCode) {
        // The tenant and class tree code are sent as JSON under the key "map". The result is
        // parsed into RsClasstree, and savaGoods treats a null result as "not found".
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("tenantCode", tenantCode);
        map1.put("classtreeCode", classtreeCode);
        Map<String, Object> mapP = new HashMap<>();
        mapP.put("map", JsonUtil.buildNormalBinder().toJson(map1));
        RsClasstree rsClasstree = null;
        String classtreeStr = internalInvoke(CLASSTREE_QUERY_API_CODE, mapP);
		rsClasstree = JsonUtil.buildNormalBinder().getJsonToObject(classtreeStr, RsClasstree.class);
        return rsClasstree;
    }


    /**
     * 规格
     *
     * @param rsResourceGoodsDomain
     */
    private void makeSpec(RsResourceGoodsDomain rsResourceGoodsDomain,RsSkuDomain rsSkuDomain) {
        // Adds one RsSpecValueDomain for this SKU to the goods, creating a spec group or spec when
        // none exists. If either argument is null it does nothing.
        if (null == rsResourceGoodsDomain || null == rsSkuDomain) {
            return;
        }
        String tenantCode = rsResourceGoodsDomain.getTenantCode();

        // Spec groups are queried by the goods' pntreeCode and tenant, and the first group
        // returned is used.
        Map<String, Object> specGroupMap = new HashMap<>();
        Map<String, Object> specGroupMapStr = new HashMap<>();
        specGroupMapStr.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
        specGroupMapStr.put("tenantCode", tenantCode);
        specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
        
        RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();

        SupQueryResult<RsSpecGroup> supQueryResult = sendReSupObject("rs.spec.querySpecGroupPage",specGroupMap, RsSpecGroup.class);
        if(null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())){
            RsSpecGroup rsSpecGroup = supQueryResult.getList().get(0);
            rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
            // The spec query filters only on group code and tenant, not on the SKU name. The first
            // spec in the group is therefore reused, with the SKU name written as the spec name.
            Map<String, Object> querySpecMap = new HashMap<>();
            Map<String, Object> querySpecMapStr = new HashMap<>();
            querySpecMapStr.put("specGroupCode", rsSpecGroup.getSpecGroupCode());
            querySpecMapStr.put("tenantCode", tenantCode);
            querySpecMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(querySpecMapStr));
            
            SupQueryResult<RsSpec> supRsSpecQueryResult = sendReSupObject("rs.spec.querySpecPage",querySpecMap, RsSpec.class);
            if(null != supRsSpecQueryResult && !ListUtil.isEmpty(supRsSpecQueryResult.getList())){
                rsSpecValueDomain.setSpecCode(supRsSpecQueryResult.getList().get(0).getSpecCode());
                rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
                rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
            }else{
                // The group has no spec yet, so one is created, named after the SKU and marked as
                // the default with "1".
                Map<String, Object> mapStr = new HashMap<>();
                RsSpecDomain rsSpecDomain = new RsSpecDomain();
                rsSpecDomain.setSpecName(rsSkuDomain.getSkuName());
                rsSpecDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
                rsSpecDomain.setSpecDefault("1");
                rsSpecDomain.setTenantCode(tenantCode);
                mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
                String specCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr);
                // When no spec code comes back, the method logs and returns without adding a spec
                // value, so this SKU has none on the goods.
                if(StringUtils.isBlank(specCode)){
                    logger.error("mid.ZqSendGoodsInfoService.makeSpec.checkGoods.saveSpec", "specCode:" +  specCode +",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                    return;
                }
                rsSpecValueDomain.setSpecCode(specCode);
                rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
                rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
            }
        }else {
            // No group exists for this pntree, so a group named after the goods' pntree name is
            // created first, then a spec inside it.
            Map<String, Object> mapStr = new HashMap<>();
            RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
            rsSpecGroupDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
            rsSpecGroupDomain.setSpecGroupName(rsResourceGoodsDomain.getPntreeName());
            rsSpecGroupDomain.setTenantCode(tenantCode);
            mapStr.put("rsSpecGroupDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
            String specGroupCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecGroup", mapStr);
            // A blank group code stops here before any spec is created, and no spec value is
            // added.
            if(StringUtils.isBlank(specGroupCode)){
            	logger.error("mid.ZqSendGoodsInfoService.makeSpec.checkGoods.saveSpecGroup", "规格组添加失败！！！rsSpecGroupDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
                return;
            }
            RsSpecDomain rsSpecDomain = new RsSpecDomain();
            rsSpecDomain.setSpecName(rsSkuDomain.getSkuName());
            rsSpecDomain.setSpecGroupCode(specGroupCode);
            rsSpecDomain.setSpecDefault("1");
            rsSpecDomain.setTenantCode(tenantCode);
            mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
            String specCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr);
            if(StringUtils.isBlank(specCode)){
                logger.error("mid.ZqSendGoodsInfoService.makeSpec.checkGoods.saveSpec", "specCode:" +  specCode +",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                return;
            }
            rsSpecValueDomain.setSpecCode(specCode);
            rsSpecValueDomain.setSpecGroupCode(specGroupCode);
            rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
        }
        // The list is created on the first call and appended to after that. Three SKUs that all
        // succeed leave three entries.
        List<RsSpecValueDomain> rsSpecValueDomainList = rsResourceGoodsDomain.getRsSpecValueDomainList();
        if (null == rsSpecValueDomainList) {
            rsSpecValueDomainList = new ArrayList<RsSpecValueDomain>();
        }
        rsSpecValueDomain.setTenantCode(tenantCode);
        // The value text is the spec name, which in every branch is the SKU name.
        rsSpecValueDomain.setSpecValueValue(rsSpecValueDomain.getSpecName());
        rsSpecValueDomain.setSpecValueType("1");
        rsSpecValueDomain.setSpecValueFlag("1");

        rsSpecValueDomainList.add(rsSpecValueDomain);
        rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
    }


    /**
     * 属性组
     * 
     */
    private void makeProperties(RsResourceGoodsDomain rsResourceGoodsDomain,Map<String, Object> map) {

        // A fresh list replaces whatever the goods held, so only the value added below remains
        // after each call.
        List<RsPropertiesValueDomain> rsPropertiesValueDomainList = new ArrayList<>();
        rsResourceGoodsDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);
        // The code is null when properties is blank or the save returns blank, and the value below
        // is still added with that null code.
        String propertiesCode =saveProperties(map, rsResourceGoodsDomain.getTenantCode(), rsResourceGoodsDomain.getPntreeCode());
        RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
            
            rsPropertiesValueDomain.setPropertiesCode(propertiesCode);
            rsPropertiesValueDomain.setPropertiesName(map.get("properties").toString());
            rsPropertiesValueDomain.setPropertiesValueType("1");
            // 属性值
            rsPropertiesValueDomain.setPropertiesValueValue(map.get("properties").toString());
            rsPropertiesValueDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
            rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
        
    }


    /**
     * Finds a properties record by name and tenant, taking the first match, or creates one under
     * pntreeCode with type "1". Returns its code, or null when the name is blank or creation
     * returns blank.
     */
    private  String saveProperties(Map<String, Object> map,String tenantCode, String pntreeCode) {

        // The goods map must carry properties; toString on a missing key throws
        // NullPointerException.
        String propertiesName = map.get("properties").toString();
        if(StringUtils.isBlank(propertiesName)){
            return null;
        }
        String propertiesCode = null;
            Map<String, Object> specGroupMap = new HashMap<>();
            Map<String, Object> specGroupMapStr = new HashMap<>();
            specGroupMapStr.put("propertiesName", propertiesName);
            specGroupMapStr.put("tenantCode", tenantCode);
            specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
            
           
            SupQueryResult<RsPropertiesDomain> supQueryResult = sendReSupObject("rs.properties.queryPropertiesPage",specGroupMap, RsPropertiesDomain.class);

        if(null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())){
            propertiesCode = supQueryResult.getList().get(0).getPropertiesCode();
        }else{
            RsPropertiesDomain rsPropertiesDomain = new RsPropertiesDomain();
            rsPropertiesDomain.setTenantCode(tenantCode);
            rsPropertiesDomain.setPntreeCode(pntreeCode);
            rsPropertiesDomain.setPropertiesType("1");
            rsPropertiesDomain.setPropertiesName(propertiesName);
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("rsPropertiesDomain", JsonUtil.buildNormalBinder().toJson(rsPropertiesDomain));
			
            // The text returned by the save call is taken directly as the new properties code.
            propertiesCode =  internalInvoke("rs.properties.saveProperties", paramMap);
            if(StringUtils.isBlank(propertiesCode)){
                logger.error("mid.ZqSendGoodsInfoService.saveProperties.propertiesCode");
                return null;
            }

        }
        return propertiesCode;
    }


    /**
     * Reads a channel from the distributed cache. Returns null when either argument is blank, when
     * no entry exists, or when the JSON does not parse, and logs each of these cases.
     */
    protected DisChannel getDisChannel(String tenantCode, String channelCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)) {
            logger.error("mid.ZqSendGoodsInfoService.param");
            return null;
        }
        // For channel C1 and tenant T1 the entry key is C1-T1 inside the cacheChannel map.
        String json = DisUtil.getMap(cacheChannel, channelCode + "-" + tenantCode);
        if (StringUtils.isBlank(json)) {
            logger.error("mid.ZqSendGoodsInfoService.getDisChannel.json", channelCode + "-" + tenantCode);
            return null;
        }
        DisChannel disChannel = JsonUtil.buildNormalBinder().getJsonToObject(json, DisChannel.class);
        if (null == disChannel) {
            logger.error("mid.ZqSendGoodsInfoService.getDisChannel.disChannel", channelCode + "-" + tenantCode);
            return null;
        }
        return disChannel;
    }

    

    /**
     * 根据名称获取品类树编码
     *
     * @return
     */
    public static String getPntreeCode(String tenantCode) {
        // 分类树
        Map<String, Object> mapR = new HashMap<>();
        // The method is static, so it fetches the internalRouter bean from the Spring context
        // instead of using an instance router. The query filters on PNTREE_NAME and tenant.
        mapR.put("pntreeName", PNTREE_NAME);
        mapR.put("tenantCode", tenantCode);
        Map<String, Object> mapP = new HashMap<>();
        mapP.put("map", JsonUtil.buildNormalBinder().toJson(mapR));
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String pntreeStr = (String) internalRouter.inInvoke(PNTREE_QUERY_API_CODE, mapP);
        List<RsPntree> pntreeList = null;
        try {
            // The raw SupQueryResult class carries no element type, so the list is serialized back
            // to JSON and parsed again as RsPntree.
            SupQueryResult<RsPntree> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr, SupQueryResult.class);
            if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) return null;
           pntreeList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsPntree.class);
        } catch (Exception e) {
        }
        // Any parse exception is swallowed above and leaves pntreeList null, which ends in a null
        // return here.
        if (ListUtil.isEmpty(pntreeList)) {
            return null;
        }
        // When several trees match, the first one returned by the query wins.
        return pntreeList.get(0).getPntreeCode();
    }


    
    /**
     * 获取租户全部品牌，品牌名称对应品牌编码
     *
     * @param tenantCode
     * @return
     */
    private static Map<String, Object> getBrandAll(String tenantCode) {
    	// Loads the tenant's brands through BRAND_QUERY_API_CODE and maps each brand name to its
    	// code.
    	Map<String, Object> map = new HashMap<>();
    	map.put("tenantCode", tenantCode);
        Map<String, Object> mapP = new HashMap<>();
        mapP.put("map", JsonUtil.buildNormalBinder().toJson(map));
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String brands = (String) internalRouter.inInvoke(BRAND_QUERY_API_CODE, mapP);
        List<RsBrand> brandList = null;
        try {
        	SupQueryResult<RsBrand> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(brands, SupQueryResult.class);
        	// This method reads getRows where getPntreeCode reads getList. With no rows it returns
        	// null rather than an empty map.
        	if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getRows())) return null;
            brandList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getRows()), RsBrand.class);
        } catch (Exception e) {
        }
        if (ListUtil.isEmpty(brandList)) {
            // A parse failure, or rows that convert to no brands, give an empty map.
            return new HashMap<String, Object>();
        }
        Map<String, Object> mapRes = new HashMap<String, Object>();
        for (RsBrand rsBrand : brandList) {
            // Keyed by brand name alone; when two brands share a name, the later row's code wins.
            mapRes.put(rsBrand.getBrandName(), rsBrand.getBrandCode());
        }
        return mapRes;
    }

    /**
     * 根据品牌名称保存品牌信息 返回品牌编码
     *
     * @param brandName
     * @param tenantCode
     * @return
     */
    private static String saveBrand(String brandName, String tenantCode) {
        // Returns null for a blank name or tenant, and checkBrandMap then caches that null.
        if (StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> mapP = new HashMap<String, Object>();
        mapP.put("tenantCode", tenantCode);
        mapP.put("brandName", brandName);
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        // The lookup parameters go unwrapped, not as JSON under "map" like the other queries. An
        // existing non-blank code is returned without creating anything.
        String brandStr = (String) internalRouter.inInvoke(BRAND_GET_API_CODE, mapP);
        RsBrand rsBrand = JsonUtil.buildNormalBinder().getJsonToObject(brandStr, RsBrand.class);
        if (null != rsBrand && StringUtils.isNotBlank(rsBrand.getBrandCode())) {
            return rsBrand.getBrandCode();
        }
        RsBrandDomain rsBrandDomain = new RsBrandDomain();
        rsBrandDomain.setBrandName(brandName);
        rsBrandDomain.setTenantCode(tenantCode);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
        // The text returned by the add call is taken as the new brand's code.
        return (String) internalRouter.inInvoke(BRAND_ADD_API_CODE, map);
    }


	/**
	 * Reads remote stock for the time window, then queries each distinct SKU again and writes the
	 * summed stock, plus the cost price when it is above zero, into the matching internal SKU.
	 * Returns "error" when the first response is blank, unparsable or non-zero, or when any
	 * per-SKU query gives a non-zero code.
	 */
	@Override
	public String saveOpstoreBatchByOpCode(String tenantCode) throws ApiException {
		 String url = "";
		 url = DmUtil.getUrl(tenantCode, "wdpUrl", "url");
	     String sid = DmUtil.getUrl(tenantCode, "wdpSid", "app_id");
	     String appkey = DmUtil.getUrl(tenantCode, "wdpAppkey", "appkey");
	     String appsecret = DmUtil.getUrl(tenantCode, "wdpAppsecret", "appsecret");
	     // No blank check guards these settings; they go to WdtClient as read.
	     WdtClient client = new WdtClient(sid, appkey, appsecret, url);
	     String start_time= DmUtil.getUrl(tenantCode, "start_time", "start_time");
        Map<String, String> params = new HashMap<String, String>();
      
        if(StringUtils.isNotBlank(start_time)) {
        	params.put("start_time",start_time);
		}else {
			params.put("start_time", DateUtils.getYesterMinute());
		}
		params.put("end_time", DateUtils.getCurrentTime());
		String response = "";
		try {
			response = client.execute("stock_query.php", params);
			logger.error("mid.ZqSendGoodsInfoService.saveOpstoreBatchByOpCode.response",	"response" + JsonUtil.buildNonDefaultBinder().toJson(response));
		} catch (IOException e) {
			e.printStackTrace();
		}
			
			if (StringUtils.isNotBlank(response)) {
			Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class,
					Object.class);
			if (MapUtil.isEmpty(jsonToMap)) {
				logger.error("mid.ZqSendGoodsInfoService.saveOpstoreBatchByOpCode.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
				return "error";
			}
			// Keyed and valued by spec_no, so repeated SKUs are queried once. Rows A, B, A lead to
			// two per-SKU queries.
			Map<String, String> skuNOMap = new HashMap<String, String>();
			String skuNo = null;
			//便于获取
			String stock_num = null;
			String cost_price =null;
			// Member codes are read once and used for every SKU edit in this run.
			String memberCode = DmUtil.getUrl(tenantCode, "memberCode", "memberCode");
			String memberCcode = DmUtil.getUrl(tenantCode, "memberCcode", "memberCcode");
			//成功时
			if ("0".equals(jsonToMap.get("code").toString())) {
				// The first response must contain stocks, and each row must carry spec_no; a
				// missing one throws NullPointerException.
				List<Map<String, Object>> list = (List<Map<String, Object>>) jsonToMap.get("stocks");
				for (Map<String, Object> map : list) {
					skuNo = map.get("spec_no").toString();
					skuNOMap.put(skuNo, skuNo);
				}
				logger.error("mid.ZqSendGoodsInfoService.saveOpstoreBatchByOpCode.skuNo", "skuNo" + JsonUtil.buildNonDefaultBinder().toJson(skuNOMap));

				List<EditSkuDomain> editSkuDomainList = new ArrayList<>();
				Map<String, Object> map1 = new HashMap<String, Object>();
				RsSkuDomain goodsBySkuNo =null;
				String resourceGoodsListStr = null;
				List<RsResourceGoods> resourceGoodsList = null;
				for (String mapstr : skuNOMap.keySet()) {
					// The same params map from the first query is reused: the time window stays
					// and spec_no is replaced on each pass.
					params.put("spec_no",mapstr);
					
					logger.error("mid.ZqSendGoodsInfoService.saveOpstoreBatchByOpCode.params",	"params" + JsonUtil.buildNonDefaultBinder().toJson(params));
					
					String responseStr ="";
					try {
						responseStr = client.execute("stock_query.php", params);
						logger.error("mid.ZqSendGoodsInfoService.saveSendgoods.response---------",	"responseStr" + JsonUtil.buildNonDefaultBinder().toJson(responseStr));
					} catch (IOException e) {
						e.printStackTrace();
					}
					

					// When the per-SKU request failed, the empty response is logged and that SKU
					// is skipped.
					if (StringUtils.isBlank(responseStr)) {
						logger.error("mid.ZqSendGoodsInfoService.saveOpstoreBatchByOpCode.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
						continue;
					}
					Map<String, Object> jsonToMapStr = JsonUtil.buildNonDefaultBinder().getJsonToMap(responseStr, String.class,
							Object.class);
					// The per-SKU response must contain code; toString on a missing code throws
					// NullPointerException.
					if ("0".equals(jsonToMapStr.get("code").toString())) {
						List<Map<String, Object>> list1 = (List<Map<String, Object>>) jsonToMapStr.get("stocks");
						logger.error("mid.ZqSendGoodsInfoService.saveOpstoreBatchByOpCode.list1", "list1" + JsonUtil.buildNonDefaultBinder().toJson(list1));
						//每一个款号，都有多个实体仓。实体仓数据比对后，累计数量
						BigDecimal num = BigDecimal.ZERO;
						// Quantities are summed across rows: rows of 5 and 3 give 8. skuNo and
						// cost_price keep the last row's values.
						for(Map<String, Object> map : list1) {
							skuNo =  map.get("spec_no").toString();
							stock_num =map.get("stock_num").toString();
							cost_price = map.get("cost_price").toString();
							 num = num.add(new BigDecimal(stock_num));
						}

							EditSkuDomain editSkuDomain = new EditSkuDomain();
							editSkuDomain.setSkuNo(skuNo);
						    //rs.sku.getSkuBySkuNo   商品
							goodsBySkuNo = null;
							try {
								// goodsBySkuNo is cleared before each lookup, so when this lookup
								// throws, no record is used for this SKU.
								goodsBySkuNo = getGoodsBySkuNo(skuNo, tenantCode);
							} catch (Exception e) {
								logger.error(".saveGoodsInfo.checkGoodsNoApiCode.resourceGoodsList------------",	"=================" + "resourceGoodsList->" + resourceGoodsList);
							}
							if (goodsBySkuNo != null) {
								//rs.resource.sendUpdateBatchSkuEdit	商品库存修改
								editSkuDomain.setGoodsNum(num);
								editSkuDomain.setTenantCode(tenantCode);
								editSkuDomain.setGoodsCode(goodsBySkuNo.getGoodsCode()); //货品编号
								editSkuDomain.setSkuCode(goodsBySkuNo.getSkuCode()); //SKU代码
								// The cost price is written as the wholesale price only when it is
								// above zero. A cost of 0 or less leaves that field unset.
								if( BigDecimal.ZERO.compareTo(new BigDecimal(cost_price))<0  ) {
									editSkuDomain.setPricesetAsprice(new BigDecimal(cost_price));
								}
								editSkuDomain.setMemberCode(memberCode); //电商中心会员代码
								editSkuDomain.setMemberCcode(memberCcode); //渠道代码
								editSkuDomain.setSkuId(goodsBySkuNo.getSkuId());	//商品skuid
								
								editSkuDomainList.add(editSkuDomain);
								Map<String, Object> jsonToMap1 = new HashMap<String, Object>();
								logger.error("mid.ZqSendGoodsInfoService.sendSaveSendgoodsLogStr.editSkuDomainList------------", JsonUtil.buildNonNullBinder().toJson(editSkuDomainList));
								jsonToMap1.put("editSkuDomainList",JsonUtil.buildNonNullBinder().toJson(editSkuDomainList));
								//更新商品库存
								try {								
									// A failed update is logged and the loop moves on to the next
									// SKU.
									internalInvoke("rs.resource.sendUpdateBatchSkuEdit",jsonToMap1);
								} catch (Exception e) {
									logger.error("mid.ZqSendGoodsInfoService.sendSaveSendgoodsLogStr---------------", jsonToMap1.toString(), e);
								}
								
							} else {
								// No internal SKU matched, so nothing is updated for this one.
								logger.error(".saveGoodsInfo.checkGoodsNoApiCode.resourceGoodsListStr---------", "=================" + "resourceGoodsListStr->" + JsonUtil.buildNonDefaultBinder().toJson(map1)+"resourceGoodsListStr"+resourceGoodsListStr);
							}
					} else {
						logger.error("mid.ZqSendGoodsInfoService.saveSendgoods.jsonToMapStr-----------------", "jsonToMapStr" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMapStr));
						// One per-SKU query answered with a non-zero code stops the run with
						// "error". Updates already sent for earlier SKUs stay applied.
						return "error";
					}
				}
			}else {
				logger.error("mid.ZqSendGoodsInfoService.saveSendgoods.jsonToMapStr", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
				return "error";

			}
			} else {
				logger.error("mid.ZqSendGoodsInfoService.saveSendgoods.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
				return "error";
			}

		return "success";
	}
	
	/**
	 * 根据skuNo查询sku信息
	 * @param skuNo
	 * @param tenantCode
	 * @return
	 */
	private RsSkuDomain getGoodsBySkuNo(String skuNo,String tenantCode) {
		//这里要从工具类获取 这两个值
	     String memberCode = DmUtil.getUrl(tenantCode, "memberCode", "memberCode");
	     String memberCcode = DmUtil.getUrl(tenantCode, "memberCcode", "memberCcode");
	    if(StringUtils.isBlank(skuNo)) {
			return null;
		}
		Map<String, Object> params=new HashMap<String, Object>();
		params.put("skuNo", skuNo);
		params.put("memberCode", memberCode);
		params.put("memberCcode", memberCcode);
		params.put("channelCode", null);
		params.put("tenantCode", tenantCode);
		logger.error("mid.ZqSendGoodsInfoService.getGoodsBySkuNo"+JsonUtil.buildNonEmptyBinder().toJson(params));

		return (RsSkuDomain) getForObject(SKU_QUERY_API_CODE, RsSkuDomain.class, params);
	}
	
	
	private GoodsBean getGoodsBySkuNoList(String skuNo,String tenantCode) {
		//这里要从工具类获取 这两个值
	     String memberCode = DmUtil.getUrl(tenantCode, "memberCode", "memberCode");
	     String memberCcode = DmUtil.getUrl(tenantCode, "memberCcode", "memberCcode");
	    if(StringUtils.isBlank(skuNo)) {
			return null;
		}
		Map<String, Object> params=new HashMap<String, Object>();
		params.put("skuNo", skuNo);
		params.put("memberCode", memberCode);
		params.put("memberCcode", memberCcode);
		params.put("channelCode", null);
		params.put("tenantCode", tenantCode);
		logger.error("mid.ZqSendGoodsInfoService.getGoodsBySkuNo"+JsonUtil.buildNonEmptyBinder().toJson(params));

		return (GoodsBean) getForObject("rs.resourceGoods.getResourceBySkuNo", GoodsBean.class, params);
	}
	

	/**
	 * Reads stock-out orders from yesterday to now using the zq* tenant settings, and sets each
	 * matching internal SKU's stock to the row's stock_num. Returns "error" for a blank, empty or
	 * non-zero response, otherwise "success".
	 */
	@Override
	public String UpdateOpstoreBatchByOpCode(String whOpstoreDomain,String tenantCode) throws ApiException {
		// 这里要从工具类获取
		String url = "";
		url =  DmUtil.getUrl(tenantCode, "zqUrl", "url");
		String sid = DmUtil.getUrl(tenantCode, "zqSid", "app_id");
		String appkey = DmUtil.getUrl(tenantCode, "zqAppkey", "appkey");
		String appsecret = DmUtil.getUrl(tenantCode, "zqAppsecret", "appsecret");
        WdtClient client = new WdtClient(sid, appkey, appsecret, url);
        Map<String, String> params = new HashMap<String, String>();
        params.put("start_time", DateUtils.getYesterday());  //开始时间
        params.put("end_time", DateUtils.getCurrentTime()); //结束时间
        String response = null;
		try {
			response = client.execute("stockout_order_query.php", params);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(StringUtils.isNotBlank(response)) {
			// Values are parsed as Object, so "stocks" is read as a list a few lines below.
			Map<String, Object> jsonToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class,Object.class);
			if (MapUtil.isEmpty(jsonToMap)) {
				logger.error("mid.ZqSendGoodsInfoService.saveSendgoods.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
				return "error";
			}
			// 便于获取
			String skuNo = null;
			String stock_num = null;
			String memberCode = DmUtil.getUrl(tenantCode, "memberCode", "memberCode");
			String memberCcode = DmUtil.getUrl(tenantCode, "memberCcode", "memberCcode");
			String resourceGoodsListStr = null;
			RsSkuDomain goodsBySkuNo = null;
		    // String.valueOf accepts a missing code: it becomes "null", which is not "0", and
		    // leads to the "error" branch.
		    if ("0".equals(String.valueOf(jsonToMap.get("code")))) {
				List<Map<String, Object>> list = (List<Map<String, Object>>) jsonToMap.get("stocks");
				List<EditSkuDomain> editSkuDomainList = new ArrayList<>();
				for (Map<String, Object> map : list) {
						String goods_count = map.get("goods_count").toString();
						List<Map<String,Object>> mapList = new ArrayList<Map<String, Object>>();
						mapList.add(map);
						for(Map<String, Object> mapStr : mapList) {
							EditSkuDomain editSkuDomain = new EditSkuDomain();
							// Each stock row is handled once; skuNo and stock_num are read from
							// the row itself.
							skuNo = map.get("spec_no").toString();
							stock_num = map.get("stock_num").toString();
							editSkuDomain.setSkuNo(skuNo);
							goodsBySkuNo = null;
							try {
								goodsBySkuNo = getGoodsBySkuNo(skuNo, tenantCode);
							} catch (Exception e) {
								logger.error(".saveGoodsInfo.checkGoodsNoApiCode.resourceGoodsList", "=================" + "resourceGoodsList->" + skuNo);
							}
							if (goodsBySkuNo != null) {
								// rs.resource.sendUpdateBatchSkuEdit 商品库存修改
								editSkuDomain.setGoodsNum(new BigDecimal(stock_num));
								editSkuDomain.setTenantCode(tenantCode);
								editSkuDomain.setGoodsCode(goodsBySkuNo.getGoodsCode());
								editSkuDomain.setSkuCode(goodsBySkuNo.getSkuCode());
								editSkuDomain.setMemberCode(memberCode);
								editSkuDomain.setMemberCcode(memberCcode);
								editSkuDomain.setSkuId(goodsBySkuNo.getSkuId()); //商品skuid
								// 修改商品
								editSkuDomainList.add(editSkuDomain);
								Map<String, Object> jsonToMap1 = new HashMap<String, Object>();
								logger.error("mid.ZqSendGoodsInfoService.sendSaveSendgoodsLogStr.editSkuDomainList", JsonUtil.buildNonNullBinder().toJson(editSkuDomainList));
								jsonToMap1.put("editSkuDomainList",JsonUtil.buildNonNullBinder().toJson(editSkuDomainList));
								try {								
									internalInvoke("rs.resource.sendUpdateBatchSkuEdit",jsonToMap1);
								} catch (Exception e) {
									logger.error("mid.ZqSendGoodsInfoService.sendSaveSendgoodsLogStr", jsonToMap1.toString(), e);
									// continue skips the second update call for this row after the
									// first one throws.
									continue;
								}
								// Reached only when the first update call did not throw.
								Map<String, Object> jsonToMap11 = new HashMap<String, Object>();
								jsonToMap11.put("editSkuDomainList", editSkuDomainList);
								try {								
									internalInvoke("rs.resource.sendUpdateBatchSkuEdit",jsonToMap11);
								} catch (Exception e) {
									logger.error("mid.ZqSendGoodsInfoService.sendSaveSendgoodsLogStr", jsonToMap11.toString(), e);
								}
							} else {
								logger.error(".saveGoodsInfo.checkGoodsNoApiCode.resourceGoodsListStr", "=================" + "resourceGoodsListStr->" + JsonUtil.buildNonDefaultBinder().toJson(stock_num)+"resourceGoodsListStr"+resourceGoodsListStr);
							}
							
						}
				}
			}else {
				logger.error("mid.ZqSendGoodsInfoService.saveSendgoods.jsonToMapStr", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
				return "error";
			}
		}else {
			logger.error("mid.ZqSendGoodsInfoService.saveSendgoods.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			return "error";
		}
		return "success";
		
	}
	
	/**
	 * Guards the lazy creation of esSendEngineService.
	 */
	private static Object eslock=new Object();

	/**
	 * One engine shared by all instances; it is created on the first call to
	 * getEsSendEngineService.
	 */
	private static EsSendEngineService esSendEngineService;
	/**
	 * Every call takes eslock. The first call builds the engine from the esGoodsService bean and
	 * starts its poll threads; later calls return that same engine.
	 */
	public static EsSendEngineService getEsSendEngineService() {
		synchronized (eslock) {
			if(null==esSendEngineService){
				esSendEngineService=new EsSendEngineService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
				// The 50 poll threads are added only once, when the engine is created.
				for(int i=0;i<50;i++){
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}
			}
			return esSendEngineService;
		}
	}

	/**
	 * 同步品类
	 * @param disChannel
	 */
	private void saveClasstreeList(RsResourceGoodsDomain disChannel, String pntreeCode) {
		// The disChannel parameter is the goods domain being built. The new class tree uses its
		// code, name, tenant and member fields, sits under pntreeCode and has type "32".
		RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
		rsClasstreeDomain.setPntreeCode(pntreeCode);
		rsClasstreeDomain.setClasstreeCode(disChannel.getClasstreeCode());
		rsClasstreeDomain.setClasstreeName(disChannel.getClasstreeName());
		rsClasstreeDomain.setClasstreeType("32");
		rsClasstreeDomain.setTenantCode(disChannel.getTenantCode());
		
		
		//会员
		rsClasstreeDomain.setMemberCode(disChannel.getMemberCode());
		rsClasstreeDomain.setMemberName(disChannel.getMemberName());
		Map<String, Object> mapR = new HashMap<>();
		mapR.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
		// The result is not checked, so the goods keeps the remote class name whether or not the
		// save succeeds.
		internalInvoke(CLASSTREE_ADD_API_CODE, mapR);
	}	
	
	
}
