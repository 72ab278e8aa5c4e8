/*
 * Pulls SKUs from a remote catalog reached through JdClient and turns them into platform resource
 * goods for one distribution channel; it also reshapes parameters for goods-class calls.
 * sendComSaveGoods is the entry point. It builds a JdClient and a keymap of protocol values from
 * configMap, then either scrolls the whole SKU pool in syncGoods or wraps an explicit SKU id list,
 * and in both cases hands PoolSkubean batches to lazily created static worker services instead of
 * saving inline. saveGoodsSku handles one pool entry: it skips SKUs already stored, fetches detail
 * and price from the remote API, looks up or creates brand and spec records through internal
 * router calls, and submits the goods in one batch call. State shared across instances and threads
 * includes the static brandMap guarded by brandlock, a class-tree map kept in DisUtil under
 * inClasstreeCodeRedisKey, and the worker services, each created once under its own lock.
 */
package com.talvibex.laser.service.ext.channel.jdjos.goods.service;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.request.getSkuDetail.SkuDetailParam;
import com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.request.getSkuList.ApiSkuListParam;
import com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.request.getSkuList.CtpProtocol;
import com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.response.getSkuDetail.ApiSkuDetail;
import com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.response.getSkuDetail.ImageInfo;
import com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.response.getSkuDetail.SkuBaseInfo;
import com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.response.getSkuList.ApiSkuListInfo;
import com.jd.open.api.sdk.domain.cloudtrade.ApiGetSkuPriceService.request.getSkuPriceInfoList.ApiSkuPriceInfoParam;
import com.jd.open.api.sdk.domain.cloudtrade.ApiGetSkuPriceService.response.getSkuPriceInfoList.PriceInfo;
import com.jd.open.api.sdk.domain.sellercat.ShopCategory;
import com.jd.open.api.sdk.request.cloudtrade.CtpWarePriceGetSkuPriceInfoListRequest;
import com.jd.open.api.sdk.request.cloudtrade.CtpWareSkuGetSkuDetailRequest;
import com.jd.open.api.sdk.request.cloudtrade.CtpWareSkuGetSkuListRequest;
import com.jd.open.api.sdk.response.cloudtrade.CtpWarePriceGetSkuPriceInfoListResponse;
import com.jd.open.api.sdk.response.cloudtrade.CtpWareSkuGetSkuDetailResponse;
import com.jd.open.api.sdk.response.cloudtrade.CtpWareSkuGetSkuListResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.ext.channel.discom.domain.GoodsBean;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdjos.JdJosConstants;
import com.talvibex.laser.service.ext.channel.jdjos.domain.PoolSkubean;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.ext.channel.jdjos.domain.RsSpecDomain;
import com.talvibex.laser.service.ext.channel.jdjos.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.ext.channel.jdjos.es.EsSendEnginePollThread;
import com.talvibex.laser.service.ext.channel.jdjos.es.EsSendEnginePutThread;
import com.talvibex.laser.service.ext.channel.jdjos.es.EsSendEngineService;
import com.talvibex.laser.service.ext.channel.jdjos.es.SendAddOrRemoveGoodsPollThread;
import com.talvibex.laser.service.ext.channel.jdjos.es.SendAddOrRemoveGoodsService;
import com.talvibex.laser.service.ext.channel.jdjos.es.SendDataPollThread;
import com.talvibex.laser.service.ext.channel.jdjos.es.SendDataPutThread;
import com.talvibex.laser.service.ext.channel.jdjos.es.SendDataService;
import com.talvibex.laser.service.ext.channel.jdjos.es.SendGoodsPollThread;
import com.talvibex.laser.service.ext.channel.jdjos.es.SendGoodsPricePollThread;
import com.talvibex.laser.service.ext.channel.jdjos.es.SendGoodsPriceService;
import com.talvibex.laser.service.ext.channel.jdjos.es.SendGoodsService;
import com.talvibex.laser.service.ext.channel.jdjos.es.SendPollThread;
import com.talvibex.laser.service.ext.channel.jdjos.es.SendService;
import com.talvibex.laser.service.ext.channel.jdjos.goods.EsGoodsService;
import com.talvibex.laser.service.resources.model.RsBrand;
import com.talvibex.laser.service.resources.model.RsClasstree;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.resources.model.RsSpecGroup;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.collections.map.HashedMap;

/**
 * The helpers used here (getToken, sendReSupObject, getForObject, getInternalRouter, logger) come
 * from DisGoodsBaseService. The static members below are shared by every instance of this class.
 */
public class DisGoodsServiceImpl extends DisGoodsBaseService {
	/**
	 * Prefix of the log keys here, joined with the method name, e.g. SYS_CODE + ".syncGoods".
	 */
	private String SYS_CODE = "jdjos.DisGoodsServiceImpl";
	private static final String CLASSTREE_QUERY_API_CODE = "rs.rsClasstree.getClasstreeByCode";
	private static final String CLASSTREE_QUERY_API_PAGE = "rs.rsClasstree.queryClasstreePage";
	private static final String BRAND_QUERY_API_CODE = "rs.brand.queryBrandPage";
	private static final String BRAND_ADD_API_CODE = "rs.resource.sendSaveBrand";
	private static final String BRAND_GET_API_CODE = "rs.brand.getBrandByName";
	/**
	 * Batch save endpoint; saveGoodsSku sends it a goodsList JSON array holding a single goods
	 * record.
	 */
	private static final String RESOURCEGOODS_ADD_CODE = "rs.resource.sendSavePassResourceGoodsBatch";
	private static final String RESOURCEGOODS_UPDATE_CODE = "rs.resourceGoods.updateSkuByEdit";
	private static final String RESOURCEGOODS_DEL_CODE = "rs.resource.sendUpdateSoldOutGoods";
	private static final String RESOURCEGOODS_SOLD_CODE = "rs.resource.sendUpdateSoldOutBatchSku";
	private static final String RESOURCEGOODS_SHELVE_CODE = "rs.resource.sendUpdateShelveBatchSku";
	/**
	 * Same endpoint string as RESOURCEGOODS_QUERY_GOODS_PAGE; the page queries below use the
	 * latter constant.
	 */
	private static final String RESOURCEGOODS_QUERY_No = "rs.resourceGoods.queryResourceGoodsPage";
	private static final String RESOURCEGOODS_QUERY_GOODS_PAGE = "rs.resourceGoods.queryResourceGoodsPage";
	private static final String CLASSTREE_ADD_API_CODE = "rs.resource.sendSaveClasstree";
	private static final String PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";
	private static final String RESOURCEGOODS_GETNO_API_CODE= "rs.resourceGoods.getResourceBySkuNo";
	/**
	 * getSkuBySkuNo uses this to test whether a SKU is already stored before saveGoodsSku builds
	 * anything.
	 */
	private static final String SKU_QUERY_API_CODE= "rs.sku.getSkuBySkuNo";
	
	/**
	 * Name of the product tree that getPntreeCode looks up per tenant. saveGoodsSku also writes it
	 * as every goods' pntree name, and makeSpec uses that name for a newly created spec group.
	 */
	private static final String PNTREE_NAME = "京东默认";
	private static final String IMG_ADDRESS_N1 = "http://img13.360buyimg.com/n1/";
	
	/**
	 * Resolved from the Spring context when an instance is constructed. saveGoodsSku replaces a
	 * null value with a new EsGoodsServiceImpl before using it to refresh prices of stored SKUs.
	 */
	private EsGoodsService esGoodsService = (EsGoodsService)SpringApplicationContextUtil.getBean("esGoodsService");
    @Override
    protected String getChannelCode() {
        return JdJosConstants.channelCode;
    }
    /**
     * Copies host, key and secret out of configMap into sendParam under the names serverUrl,
     * appKey and appSecret, and returns the same map it was given; missing config entries become
     * null values.
     */
    public Map<String, Object> buildComGoodsParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param){
    	sendParam.put("serverUrl",configMap.get("ophost"));
    	sendParam.put("appKey",configMap.get("key"));
    	sendParam.put("appSecret",configMap.get("secret"));
    	return sendParam;
    		
    }
    /**
     * Entry point for goods sync calls, dispatched on channelApiCode. Returns ERROR at once when
     * disChannel is null or either map is empty. configMap must carry ophost, key, secret, opName
     * and numeric customerId and channelId; param supplies tenantCode and, depending on the code,
     * skuNo or SkuIds. The access token comes from getToken for the channel's tenant, channel and
     * member codes.
     */
    public String sendComSaveGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        if(null == disChannel || MapUtil.isEmpty(sendhttpParam) || MapUtil.isEmpty(configMap)) {
			logger.error(SYS_CODE + ".sendComSaveGoods.null");
            return "ERROR";
        }
        String serverUrl = configMap.get("ophost");
		String accessToken = getToken(disChannel.getTenantCode(),disChannel.getChannelCode(),disChannel.getMemberCcode());
		String appKey = configMap.get("key");
		String appSecret = configMap.get("secret");

		// param is not null-checked and is read before the try block, so a null param throws to
		// the caller rather than returning ERROR.
		String tenantCode = (String) param.get("tenantCode");
		String opName = configMap.get("opName");
		// Parsed outside the try: a missing or non-numeric customerId or channelId throws
		// NumberFormatException to the caller. They are stored as Long because getSkuDetail,
		// getPriceInfoList and syncGoods cast these keymap entries back to Long.
		Long customerId = Long.valueOf(configMap.get("customerId"));
		Long channelId = Long.valueOf(configMap.get("channelId"));
		
		JdClient client = new DefaultJdClient(serverUrl,accessToken,appKey,appSecret);
		// keymap carries the protocol values into every PoolSkubean, so later request builders can
		// fill a CtpProtocol without configMap.
		Map<String, Object> keymap= new HashMap<String, Object>();
		keymap.put("serverUrl",serverUrl);
		keymap.put("appKey",appKey);
		keymap.put("appSecret",appSecret);
		keymap.put("tenantCode",tenantCode);
		keymap.put("opName",opName);
		keymap.put("customerId",customerId);
		keymap.put("channelId",channelId);
		String bizPoolIdStr = (String) param.get("bizPoolIdStr");
		String skuNo = (String) param.get("skuNo");
		try {
			// sendImportGoods starts a full pool scroll, getupdatePrice delegates to the method of
			// that name, and sendgetImportGoods queues an explicit SKU list. The two
			// update-information codes return null, and any other code falls through to ERROR.
			if ("cmc.disGoods.sendImportGoods".equals(channelApiCode)) {
				return syncGoods(disChannel,client,keymap);
			} else if ("cmc.disGoods.getupdatePrice".equals(channelApiCode)) {
				return getupdatePrice(disChannel, tenantCode, keymap, client, skuNo);
			} else if ("cmc.disGoods.sendUpdateGoodsInformation".equals(channelApiCode)) {
				return null;
			} else if ("cmc.disGoods.sendUpdateInformation".equals(channelApiCode)) {
				return null;
			} else if("cmc.disGoods.sendgetImportGoods".equals(channelApiCode)){
				//商品中心商品池SKU编码列表
				String SkuIds=param.get("SkuIds").toString();
				// A blank list is rejected here. A missing SkuIds key has already thrown
				// NullPointerException from toString on the line above, which the outer catch
				// turns into ERROR.
				if(StringUtils.isBlank(SkuIds)){
					logger.error(SYS_CODE + ".synJdGoodsMessage.SkuIdsis null");
					return "ERROR";
				}
				// A string of only commas, such as ",", splits to nothing and yields an empty
				// list, which the next check catches. A token that is not a plain number throws
				// NumberFormatException into the outer catch.
				List<Long> skuIds = transformation(SkuIds);
				if (ListUtil.isEmpty(skuIds)) {
					logger.error(SYS_CODE + ".synJdGoodsMessage.skuIdsis null");
					return "ERROR";
				}

				Map<String, String> inClasstreeCode = new HashMap<String, String>();
				// The loaded map is only used by the log line below; the bean gets its class-tree
				// map from DisUtil instead.
				inClasstreeCode = initInClasstreeCode(disChannel);
				if (MapUtil.isEmpty(inClasstreeCode)) {
					logger.error(SYS_CODE + ".synJdGoodsMessage.inClasstreeCode" + JsonUtil.buildNonNullBinder().toJson(inClasstreeCode));
				}

 				List<PoolSkubean> poolSkubeanList = new ArrayList<PoolSkubean>();
 				// syncGoods queues one bean per pool entry. This path instead puts the whole SKU
 				// id list into a single bean via setItems and leaves poolInfo and pntreeCode
 				// unset.
 				PoolSkubean poolSkubean = new PoolSkubean();



				// A failure while filling the bean is only logged. The list, possibly still empty,
				// is queued below regardless.
				try {
					poolSkubean.setDisChannel(disChannel);
					poolSkubean.setTenantCode(tenantCode);
					poolSkubean.setItems(skuIds);
					poolSkubean.setKeymap(keymap);
					poolSkubean.setBrandMap(brandMap);
					poolSkubean.setClient(client);
					// Reads the class-tree map last written to DisUtil under
					// inClasstreeCodeRedisKey, for instance by an earlier syncGoods run, rather
					// than the map just loaded above.
					Map<String, String> inClasstreeCodes = DisUtil.getRemotMapAll(inClasstreeCodeRedisKey);
					poolSkubean.setInClasstreeCode(inClasstreeCodes);
 					poolSkubeanList.add(poolSkubean);
				} catch (Exception e) {
					logger.error(SYS_CODE + ".sendComSaveGoods.e" + e);
				}
				// Hands the batch to the shared SendDataService through a SendDataPutThread.
				// getSendDataService creates that service and its 200 poll threads on first use.
				getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), poolSkubeanList));
				// This branch also returns ERROR once the batch is queued, so its return value
				// does not carry the import's outcome.
				return "ERROR";
			}
		}catch (Exception e){
        	// Any exception inside the dispatch, including those thrown by syncGoods, is logged
        	// and reported as ERROR.
        	logger.error(SYS_CODE + ".sendComSaveGoods.e",e);
        	return "ERROR";
		}
		return "ERROR";
    }
    /**
     * Splits on commas and parses each token with Long.valueOf, e.g. "101,202" gives [101, 202].
     * Tokens are not trimmed, so "101, 202" throws NumberFormatException on " 202". String.split
     * drops trailing empty tokens, so "101," gives [101].
     */
    public static List<Long> transformation(String strArr) {
		String[] split = strArr.split(",");
		List<String> list = Arrays.asList(split);
		List<Long> longList = new ArrayList<>();
		if (ListUtil.isNotEmpty(list)) {
			for (String listStr : list) {
				longList.add(Long.valueOf(listStr));
			}
		}
		return longList;
	}
    
    //商品品牌与平台品牌对应,key:京东品牌名称 value:平台品牌编码
    protected static Map<String, Object> brandMap = new HashMap<String, Object>();
    /**
     * Name of the DisUtil remote map of class trees. syncGoods writes it as plain classtree code
     * to name, while checkClasstreeMap reads and writes entries keyed "code-tenantCode".
     */
    protected static final String inClasstreeCodeRedisKey = "inClasstreeCodeKey";
    /**
     * Guards brandMap inside checkBrandMap. The same map object is also handed to each PoolSkubean
     * by reference, outside this lock.
     */
    protected static Object brandlock = new Object();

	/**
	 * Returns the platform brand code for a brand name and creates the brand through saveBrand on
	 * a cache miss. The whole lookup runs under brandlock, so two threads asking for the same name
	 * do not both call saveBrand once the first has cached a non-blank code. Example: brand "Acme"
	 * for tenant T1 is looked up as "Acme-T1"; if it is absent, saveBrand's code is cached under
	 * that key.
	 */
	private static String checkBrandMap(String brandName, String tenantCode) {
		synchronized (brandlock) {
			// The map is only loaded from the brand page query when it is null. getBrandAll can
			// itself return null when the tenant has no brands.
			if (null == brandMap) {
				brandMap = getBrandAll(tenantCode);
			}

			// Cached codes are keyed by brand name and tenant, so each tenant keeps its own code.
			String brandKey = brandName + "-" + tenantCode;
			String brandCode = (String) brandMap.get(brandKey);
			// A blank cached code with a non-null name triggers saveBrand. Its result is cached as
			// is, even a null one for a blank name or tenant, so the next call for that key tries
			// saveBrand again.
			if (StringUtils.isBlank(brandCode) && null != brandName) {
				brandCode = saveBrand(brandName, tenantCode);
				brandMap.put(brandKey, brandCode);
			}
			return brandCode;
		}
	}

	/**
	 * Resolves a class-tree code to its name per tenant by checking three places in order: the
	 * DisUtil remote map, then the class-tree service via checkClasstree, and finally
	 * saveClasstree. A blank code or tenant returns null without any lookup. Each found name is
	 * written back to the remote map, so later calls stop at the first step.
	 */
	private static String checkClasstreeMap(String classtreeCode, String cid, JdClient client, DisChannel disChannel, String pntreeCode, String tenantCode) {
		if (StringUtils.isBlank(classtreeCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}

		// The tenant suffix keeps the names of different tenants apart in the one shared remote
		// map; code 9987 for tenant T1 is stored as "9987-T1".
		String key = classtreeCode + "-" + tenantCode;
		String classTreeName = DisUtil.getRemotMap(inClasstreeCodeRedisKey, key);
		if (StringUtils.isBlank(classTreeName)) {

			RsClasstree rsClasstree = checkClasstree(classtreeCode, tenantCode);
			if (null == rsClasstree) {
				// No class tree exists yet, so the name is taken from saveClasstree's result map
				// under classtreeCode. A null or empty result makes this method return null
				// without caching anything.
				Map<String, Object> rMap = saveClasstree(cid, client, disChannel, pntreeCode);
				if (MapUtil.isEmpty(rMap)) {
					return null;
				}

				// The entry for classtreeCode must be present in rMap, since toString is called on
				// it.
				DisUtil.setMap(inClasstreeCodeRedisKey,key, rMap.get(classtreeCode).toString());
				return (String)rMap.get(classtreeCode);
			}else {
				DisUtil.setMap(inClasstreeCodeRedisKey, key, rsClasstree.getClasstreeName());
				return rsClasstree.getClasstreeName();
			}
		}

		return classTreeName;
	}

	public String getupdatePrice(DisChannel disChannel, String tenantCode, Map<String, Object> keymap, JdClient client, String skuNo) {
		
		return "SUCCESS";
	}

	/**
	 * Scrolls through the channel's SKU pool, sending back the scrollId from each response, and
	 * queues each page as PoolSkubeans on the EsSendEngineService. The loop ends only through a
	 * return: either a null response or a code other than 200, or a page with no entries, and both
	 * of these return SUCCESS. Example: with 25 pool entries, pages of 10, 10 and 5 are queued,
	 * and the run ends on the next reply that is an error or empty.
	 */
	private String syncGoods(DisChannel disChannel, JdClient client, Map<String, Object> keymap) throws Exception {
		if(null == client ) {
			return "ERROR";
		}
		String appKey = (String) keymap.get("appKey");
		String opName = (String) keymap.get("opName");
		Long customerId = (Long) keymap.get("customerId");
		Long channelId = (Long) keymap.get("channelId");
		String tenantCode = (String) keymap.get("tenantCode");

		// Looked up once per run and copied into every bean. It is null when the tenant has no
		// product tree named PNTREE_NAME.
		String pntreeCode = getPntreeCode(tenantCode);

		boolean boo = true;
		// Empty at first, so the first request carries no scrollId. After that it holds the id
		// from the previous response.
		String scrollId = "";
		Map<String, String> inClasstreeCode = new HashMap<String, String>();
		inClasstreeCode = initInClasstreeCode(disChannel);
		// Publishes the freshly loaded class-tree map to DisUtil before any page is queued. Later
		// sendgetImportGoods calls, which read it through getRemotMapAll, then get this run's
		// codes.
		DisUtil.setMap(inClasstreeCodeRedisKey, inClasstreeCode);
		int pageCount = 0;
		while (boo) {
			CtpWareSkuGetSkuListRequest request = new CtpWareSkuGetSkuListRequest();
			List<ApiSkuListInfo> skuPoolList  =null;

			//协议参数---begin
			CtpProtocol ctpProtocol= new CtpProtocol();
			//协议参数---协议渠道号
			ctpProtocol.setChannelId(channelId);
			//协议参数---操作人账号
			ctpProtocol.setOpName(opName);
			//协议参数---客户号
			ctpProtocol.setCustomerId(customerId);
			//协议参数---appKey
			ctpProtocol.setAppKey(appKey);
			request.setCtpProtocol(ctpProtocol);
			//协议参数---end
			ApiSkuListParam	apiSkuListParam=new ApiSkuListParam();
			if(StringUtils.isNotBlank(scrollId)){
				apiSkuListParam.setScrollId(scrollId);
			}
			// Page size is fixed at 10 entries per scroll request.
			apiSkuListParam.setPageSize(10);
			request.setApiSkuListParam(apiSkuListParam);
			CtpWareSkuGetSkuListResponse response = client.execute(request);
			// The error code is compared with 200 as a number. Any other code stops the scroll and
			// is logged, yet the method still returns SUCCESS.
			if(null == response ||response.getResult().getErrCode() != 200 ) {
				logger.error(SYS_CODE + ".getSkuPoolList.response", JsonUtil.buildNormalBinder().toJson(response));
				boo = false;
				return "SUCCESS";
			}
			// The next loop pass continues the scroll from this id.
			scrollId = response.getResult().getData().getScrollId();
			skuPoolList = response.getResult().getData().getEntries();

			if (ListUtil.isEmpty(skuPoolList)) {
				logger.error(SYS_CODE + ".syncGoods.skuPoolList is null");
				boo = false;
				return "SUCCESS";
			}
			List<PoolSkubean> poolSkubeanList = new ArrayList<PoolSkubean>();
			// One bean per pool entry. All beans of a run share the same client, keymap, channel,
			// pntree code, brandMap and class-tree map objects.
			for(ApiSkuListInfo poolInfo:skuPoolList){
				PoolSkubean poolSkubean = new PoolSkubean();
				poolSkubean.setClient(client);
				poolSkubean.setPntreeCode(pntreeCode);
				poolSkubean.setDisChannel(disChannel);
				poolSkubean.setPoolInfo(poolInfo);
				poolSkubean.setBrandMap(brandMap);
				poolSkubean.setInClasstreeCode(inClasstreeCode);
				poolSkubean.setKeymap(keymap);
				poolSkubeanList.add(poolSkubean);
			}
			pageCount++;
			logger.info(SYS_CODE + ".syncGoods."+"页数:"+pageCount+",scrollId:"+scrollId);
			// Each page is wrapped in an EsSendEnginePutThread and given to addPutPool.
			// getEsSendEngineService creates the engine and registers 200 poll threads on first
			// use.
			getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), poolSkubeanList));
		}

		return "SUCCESS";
	}
    
    /**
     * Loads every class tree of the channel's tenant as code to name, reading pages of 1000 rows.
     * The first page yields the total, and the remaining pages come from ceiling division: total
     * 2500 gives 3 pages with later startRow values 1000 and 2000, while total 2000 gives 2 pages.
     * A null first result, an empty first page or an empty later page returns whatever has been
     * gathered so far.
     */
    protected Map<String, String> initInClasstreeCode(DisChannel disChannel) {
		Map<String, String> classTreeMap = new HashMap<String, String>();
		int rows = 1000;
		int startRow = 0;
        QueryResult<RsClasstree>  rsClasstreeQueryResult = queryRsClasstree(disChannel, rows, startRow);
		if (null == rsClasstreeQueryResult) {
			logger.error(SYS_CODE + ".initInClasstreeCode rsClasstreeQueryResult" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstreeQueryResult));
			return classTreeMap;
		}

		List<RsClasstree> rsClasstrees = rsClasstreeQueryResult.getList();
		if (ListUtil.isEmpty(rsClasstrees)) {
			logger.error(SYS_CODE + ".initInClasstreeCode rsClasstrees" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstrees));
			return classTreeMap;
		}

		classTreeMap = putRsClassTreeMap(rsClasstrees, classTreeMap);

		Long total = rsClasstreeQueryResult.getTotal();
		// total must be non-null here. At or below 1000 rows, the first page already held
		// everything.
		if (total <= rows) {
			return classTreeMap;
		}
		long pageCount = total % rows == 0 ? total / rows : total / rows + 1;
		for (long i=1; i < pageCount; i++) {
			// Converts the long page index to int through a String. The product is a row offset,
			// such as 2 * 1000 = 2000.
			startRow = Integer.valueOf(String.valueOf(i)) * rows;
			QueryResult<RsClasstree> rsClasstreeQueryResultLoop = queryRsClasstree(disChannel, rows, startRow);
			// A null page result is treated like an empty page and stops the loop.
			List<RsClasstree> rsClasstreesLoop = null == rsClasstreeQueryResultLoop ? null : rsClasstreeQueryResultLoop.getList();
			if (ListUtil.isEmpty(rsClasstreesLoop)) {
				logger.error(SYS_CODE + ".initInClasstreeCode rsClasstrees" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstreesLoop));
				return classTreeMap;
			}

			classTreeMap = putRsClassTreeMap(rsClasstreesLoop, classTreeMap);
		}

		return classTreeMap;
	}
	/**
	 * Adds each tree as code to name into the given map and returns that same map. A repeated code
	 * keeps the name of the last tree seen.
	 */
	protected Map<String, String> putRsClassTreeMap(List<RsClasstree> rsClasstreeList, Map<String, String> classTreeMap) {
		for (RsClasstree rsClassTree : rsClasstreeList) {
			classTreeMap.put(rsClassTree.getClasstreeCode(), rsClassTree.getClasstreeName());
		}
		return classTreeMap;
	}
	/**
	 * Sends rows, startRow and tenantCode as one JSON string under the key map, the same form
	 * every page query in this class uses, and casts the reply to a class-tree QueryResult.
	 */
	protected QueryResult<RsClasstree> queryRsClasstree(DisChannel disChannel, int rows, int startRow) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rows", rows);
		map.put("startRow", startRow);
		map.put("tenantCode", disChannel.getTenantCode());
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(map));

		QueryResult<RsClasstree>  rsClasstreeQueryResult = (QueryResult<RsClasstree>)sendReSupObject(CLASSTREE_QUERY_API_PAGE, param, RsClasstree.class);
		return rsClasstreeQueryResult;
	}

	/**
	 * Calls the price API for one fixed SKU id and prints the protocol JSON. For the first
	 * successful price entry whose SKU id matches, it copies the prices into a local RsSkuDomain
	 * and returns; otherwise it prints a number.
	 */
	public static void main(String[] args) {
		String serverUrl = "https://api.jd.com/routerjson";
		String appKey = "YOUR_APP_KEY";
		String appSecret = "YOUR_APP_SECRET";
		String accessToken = "YOUR_ACCESS_TOKEN";

		JdClient client = new DefaultJdClient(serverUrl,accessToken,appKey,appSecret);
		CtpWarePriceGetSkuPriceInfoListRequest request = new CtpWarePriceGetSkuPriceInfoListRequest();
		//协议参数---begin
		com.jd.open.api.sdk.domain.cloudtrade.ApiGetSkuPriceService.request.getSkuPriceInfoList.CtpProtocol ctpProtocol= new com.jd.open.api.sdk.domain.cloudtrade.ApiGetSkuPriceService.request.getSkuPriceInfoList.CtpProtocol();
		//协议参数---客户端IP
		ctpProtocol.setClientIp("1232");
		//协议参数---操作人账号
		ctpProtocol.setOpName("1232");
		//协议参数---客户号
		ctpProtocol.setCustomerId(248920006L);
		//协议参数---appKey
		ctpProtocol.setAppKey("YOUR_APP_KEY");
		//协议参数---协议渠道号
		ctpProtocol.setChannelId(25003906L);
		System.out.println(JsonUtil.buildNormalBinder().toJson(ctpProtocol));
		request.setCtpProtocol(ctpProtocol);
		//协议参数---end
		//请求参数---begin
		ApiSkuPriceInfoParam skuPriceInfoParam = new ApiSkuPriceInfoParam();
		//商品ids
		Set<Long> skuIdSet=new HashSet<>();
		skuIdSet.add(10060573912248L);
		skuPriceInfoParam.setSkuIdSet(skuIdSet);
		request.setSkuPriceInfoParam(skuPriceInfoParam);
		//请求参数---end
		CtpWarePriceGetSkuPriceInfoListResponse response =null;
		try {
			 response= client.execute(request);
		}catch (Exception e){
			e.printStackTrace();
		}
		RsSkuDomain rsSkuDomain = new RsSkuDomain();
		if(null != response && response.getResult().getErrCode() == 200 ) {
			for(PriceInfo priceInfo:response.getResult().getData().getSkuPriceList()){
				if (!priceInfo.getIsSuccess() ) {
					continue;
				}

				if(10060573912248L != priceInfo.getSkuId()){
					continue;
				}

				rsSkuDomain.setPricesetNprice(priceInfo.getSkuPrice());
				rsSkuDomain.setPricesetPrefprice(priceInfo.getSkuPrice());
				rsSkuDomain.setPricesetMakeprice(new BigDecimal(priceInfo.getBackStagePrice()));
				rsSkuDomain.setPricesetAsprice(priceInfo.getSkuPrice());
				return ;
			}
		}
		System.out.println(123213);


	}

	/**
	 * Asks the SKU service for a stored SKU by its number within the channel's member, channel and
	 * tenant. A blank skuNo or a null channel returns null without any call. saveGoodsSku treats a
	 * non-null result as meaning the SKU was imported before.
	 */
	public RsSkuDomain getSkuBySkuNo(String skuNo, DisChannel disChannel){
		if (StringUtils.isBlank(skuNo) || null == disChannel) {
			return null;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("skuNo", skuNo);
		// memberCode and memberCcode are both filled from getMemberCcode.
		params.put("memberCode", disChannel.getMemberCcode());
		params.put("memberCcode", disChannel.getMemberCcode());
		params.put("channelCode", disChannel.getChannelCode());
		params.put("tenantCode", disChannel.getTenantCode());
		return (RsSkuDomain)getForObject(SKU_QUERY_API_CODE, RsSkuDomain.class,params);
	}

	/**
	 * Sends the same parameters as getSkuBySkuNo to the resource-goods lookup and reads the reply
	 * as a GoodsBean.
	 */
	private GoodsBean getGoodsBySkuNo(String skuNo, DisChannel disChannel) {
		if (StringUtils.isBlank(skuNo) || null == disChannel) {
			return null;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("skuNo", skuNo);
		params.put("memberCode", disChannel.getMemberCcode());
		params.put("memberCcode", disChannel.getMemberCcode());
		params.put("channelCode", disChannel.getChannelCode());
		params.put("tenantCode", disChannel.getTenantCode());
		return (GoodsBean)getForObject(RESOURCEGOODS_GETNO_API_CODE, GoodsBean.class,params);
	}
	/**
	 * Finds the first stored resource goods whose goodsNo equals the given SKU id, limited to
	 * goods type 50 and origin 0 in the channel's tenant, by asking the page query for one row at
	 * offset 0. Returns null for blank input or when nothing matches.
	 */
	private RsResourceGoodsReDomain getGoodsBySkuId(String skuId, DisChannel disChannel){
		if(StringUtils.isBlank(skuId) || null == disChannel) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rows", 1);
		map.put("startRow", 0);
		map.put("goodsType", "50");
		map.put("goodsOrigin", "0");
		map.put("goodsNo", skuId);
		map.put("tenantCode", disChannel.getTenantCode());
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(map));
		logger.error(SYS_CODE + ".queryJdGoodsList" + JsonUtil.buildNonEmptyBinder().toJson(param));
		QueryResult<RsResourceGoodsReDomain> resourceGoodsReDomainQueryResult = (QueryResult<RsResourceGoodsReDomain>)sendReSupObject(RESOURCEGOODS_QUERY_GOODS_PAGE, param, RsResourceGoodsReDomain.class);
		if (null != resourceGoodsReDomainQueryResult && ! ListUtil.isEmpty(resourceGoodsReDomainQueryResult.getList())) {
			return resourceGoodsReDomainQueryResult.getList().get(0);
		}
		return null;
	}
	
	/**
	 * Imports one pool entry as a platform resource goods with a single SKU. It returns ERROR for
	 * a null bean, pool entry or channel, for a SKU already stored, when prices are incomplete, or
	 * when the save call throws. It returns SUCCESS when the detail fetch fails or yields nothing,
	 * and after a successful save call. The steps run in this order: existence check, detail
	 * fetch, goods fields, SKU and price, spec, then the batch save.
	 */
	protected String saveGoodsSku(PoolSkubean poolSkubean) throws Exception {

		if(null == poolSkubean) {
			logger.error(SYS_CODE + ".saveGoodsPool.poolSkubean","===>parm is null");
			return "ERROR";
		}

		//商品池信息
		ApiSkuListInfo poolInfo = poolSkubean.getPoolInfo();

		if(null == poolInfo) {
			logger.error(SYS_CODE + ".saveGoodsPool.poolInfo","===>parm is null");
			return "ERROR";
		}

		//渠道配置
		DisChannel disChannel = poolSkubean.getDisChannel();

		if(null == disChannel) {
			logger.error(SYS_CODE + ".saveGoodsPool.poolInfo","===>parm is null");
			return "ERROR";
		}
		//数据库存在是否
		RsSkuDomain skuBySkuNo = getSkuBySkuNo(poolInfo.getSkuId().toString(), disChannel);
		logger.info(SYS_CODE + ".saveGoodsPool.poolInfo.getSkuBySkuNo.sku:"+poolInfo.getSkuId(), "是否为空"+Objects.isNull(skuBySkuNo));
		// A stored SKU is not rebuilt. Before the fixed time threshold below, its price is
		// refreshed through esGoodsService, and the entry is then reported as ERROR either way.
		if(Objects.nonNull(skuBySkuNo)){
			// Compares wall-clock milliseconds with a fixed value, so the price refresh only runs
			// while the current time is below it.
			if(System.currentTimeMillis() < 1671088697000L){
				if(Objects.isNull(esGoodsService)){
					esGoodsService = new EsGoodsServiceImpl();
				}
				try {
					// The two Long casts rely on keymap holding customerId and channelId as Long,
					// as sendComSaveGoods stores them. A failure here is logged and does not
					// change the ERROR result.
					esGoodsService.updateJcqGoodsPriceByAddApi(skuBySkuNo, poolInfo.getSkuId(), disChannel, (Long)poolSkubean.getKeymap().get("customerId"), (Long)poolSkubean.getKeymap().get("channelId"));
				}catch (Exception exception){
					logger.error(SYS_CODE + ".saveGoodsPool.poolInfo.getSkuBySkuNo.updateJcqGoodsPriceByAddApi.异常", poolInfo.getSkuId().toString(), exception);
				}
			}
			logger.error(SYS_CODE + ".saveGoodsPool.getSkuBySkuNo.已存在", poolInfo.getSkuId().toString());
			return "ERROR";
		}

		String tenantCode = disChannel.getTenantCode();

		//获取商品详情
		ApiSkuDetail apiSkuDetail;
		// Exceptions from the detail request are caught here and the entry is reported as SUCCESS,
		// as is a null detail below.
		try {
			 apiSkuDetail = getSkuDetail(poolSkubean);
		} catch (Exception e1) {
			logger.error(SYS_CODE + ".saveGoods.jdVopGoodsInfo.e1", e1);
			return "SUCCESS";
		}
		if (null == apiSkuDetail) {
			logger.error(SYS_CODE + ".saveGoodsSku.apiSkuDetail is null");
			return "SUCCESS";
		}
		//SKU 基本信息
		SkuBaseInfo skuBaseInfo = apiSkuDetail.getSkuBaseInfo();

 		RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
		rsResourceGoodsDomain.setGoodsOrigin("11");
		rsResourceGoodsDomain.setMschannelCode(disChannel.getChannelCode());
		rsResourceGoodsDomain.setMschannelName(disChannel.getChannelName());
		String brandName = "";
		String brandCode = "";
		// Brand name and code are only set for SKUs that carry book base info; all others keep
		// empty strings for both.
		if (null != skuBaseInfo.getBookSkuBaseInfo()) {
			brandName = skuBaseInfo.getBookSkuBaseInfo().getBrand();
			brandCode = checkBrandMap(brandName, tenantCode);
		}
		String classtreeName = skuBaseInfo.getCategoryName();
		// The remote category id becomes the class-tree code. getCategoryId must be non-null, or
		// toString throws.
		String lastClasstree = skuBaseInfo.getCategoryId().toString();
		rsResourceGoodsDomain.setClasstreeCode(lastClasstree);
		rsResourceGoodsDomain.setPntreeCode(poolSkubean.getPntreeCode());
		rsResourceGoodsDomain.setPntreeName(PNTREE_NAME);
		rsResourceGoodsDomain.setClasstreeName(classtreeName);
		rsResourceGoodsDomain.setBrandCode(brandCode);
		rsResourceGoodsDomain.setBrandName(brandName);
		rsResourceGoodsDomain.setMemberCode(disChannel.getMemberCcode());
		rsResourceGoodsDomain.setMemberName(disChannel.getMemberCname());
		rsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
		rsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());
		rsResourceGoodsDomain.setMemberMname(disChannel.getMemberMname());
		rsResourceGoodsDomain.setMemberMcode(disChannel.getMemberMcode());
		rsResourceGoodsDomain.setChannelCode(disChannel.getChannelCode());
		rsResourceGoodsDomain.setGoodsClass(disChannel.getGoodsClass());
		rsResourceGoodsDomain.setTenantCode(tenantCode);

		rsResourceGoodsDomain.setGoodsName(poolInfo.getSkuName());
		List<ImageInfo> imageInfos = apiSkuDetail.getImageInfos();

		// A detail without images leaves the picture unset and gives an empty file list.
		if (null == imageInfos) {
			imageInfos = new ArrayList<ImageInfo>();
		}
		if (!imageInfos.isEmpty()) {
			rsResourceGoodsDomain.setDataPic(imageInfos.get(0).getPath());
		}
		//平台商品最小起购量
		rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal(1));
		// New goods start with opbill state 0, a fixed stock of 999 and a minimum purchase of 1.
		// The SKU stock below uses the same 999.
		rsResourceGoodsDomain.setDataOpbillstate(0);
		rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));

		rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
		// 设置成本价为0，后面通过同步价格更新
		rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
		// 京东商品ID
		rsResourceGoodsDomain.setGoodsNo(String.valueOf(apiSkuDetail.getSkuId()));
		// Goods type 50 is the type that getGoodsBySkuId and queryJdGoodsList filter on.
		rsResourceGoodsDomain.setGoodsType("50");
		rsResourceGoodsDomain.setGoodsPro("11");
		// 对接渠道商品ID
		rsResourceGoodsDomain.setGoodsEocode(String.valueOf(apiSkuDetail.getSkuId()));
		// The goods and the SKU each get their own file list built from the same images, one entry
		// per image in API order.
		rsResourceGoodsDomain.setRsGoodsFileDomainList(this.getGoodsFile(imageInfos, tenantCode));
		if(null != apiSkuDetail.getSkuBigFieldInfo()){
			rsResourceGoodsDomain.setGoodsRemark(apiSkuDetail.getSkuBigFieldInfo().getPcWdis());
		}

		List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();

		RsSkuDomain rsSkuDomain = new RsSkuDomain();
		// The SKU name is the text after the last space of the remote SKU name. "Phone X 128GB"
		// gives "128GB"; a name without spaces is used whole, since lastIndexOf returns -1. A name
		// ending in a space gives an empty string, which the default spec name then replaces.
		String seoModel =skuBaseInfo.getSkuName().substring(skuBaseInfo.getSkuName().lastIndexOf(" ")+1);
		if(StringUtils.isBlank(seoModel)){
			seoModel = "默认规格";
		}
		rsSkuDomain.setSkuName(seoModel);

		rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
		rsSkuDomain.setGoodsNum(new BigDecimal("999"));
		rsSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
		rsSkuDomain.setGoodsNo(String.valueOf(apiSkuDetail.getSkuId()));
		rsSkuDomain.setGoodsEocode(String.valueOf(apiSkuDetail.getSkuId()));
		rsSkuDomain.setSkuEocode(String.valueOf(apiSkuDetail.getSkuId()));
		// 把资源商品进货价赋值到sku
		rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
		rsSkuDomain.setSkuNo(String.valueOf(apiSkuDetail.getSkuId()));
		rsSkuDomain.setRsGoodsFileDomainList(this.getGoodsFile(imageInfos, tenantCode));

		// makePrice overwrites the zero cost copied above with the first successful remote price.
		// The goods prices are then copied back from the SKU, so both carry the same values.
		makePrice(poolSkubean, rsSkuDomain);
		rsResourceGoodsDomain.setPricesetPrefprice(rsSkuDomain.getPricesetPrefprice());
		rsResourceGoodsDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice());
		rsResourceGoodsDomain.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());
		rsResourceGoodsDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());

		// In this method only makePrice sets the make price and the sale price. So when no
		// successful price entry came back, the goods is logged and rejected with ERROR before any
		// spec or save call.
		if(null == rsResourceGoodsDomain.getPricesetMakeprice()
				|| null == rsResourceGoodsDomain.getPricesetAsprice()
				|| null == rsResourceGoodsDomain.getPricesetNprice()){
			logger.info(SYS_CODE + ".sendComSaveGoods.pricesetNprice",
					JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
			return "ERROR";
		}

		rsSkuDomainList.add(rsSkuDomain);

		//设置SKU
		rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);

		// Runs after the SKU name is final, because makeSpec names a new spec, and the spec value,
		// after it.
		makeSpec(rsResourceGoodsDomain, rsSkuDomain);

		Map<String, Object> goodsparamMap = new HashMap<>();
		List<RsResourceGoodsDomain> goodsList = new ArrayList<>();

		goodsList.add(rsResourceGoodsDomain);
		// The save endpoint takes a JSON array under goodsList; only one goods is sent per call
		// here.
		goodsparamMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
		String resultGoods =null;
		try{
            // Any reply from the router counts as SUCCESS; only an exception yields ERROR.
            resultGoods = (String) getInternalRouter().inInvoke(RESOURCEGOODS_ADD_CODE, goodsparamMap);
			return "SUCCESS";
		}catch (Exception e){
			logger.error(SYS_CODE + ".sendComSaveGoods.e",resultGoods,e);
		}
		return "ERROR";
	}

	/**
	 * Attaches one spec value to the goods, finding or creating the spec group for the goods'
	 * product tree and a spec inside it. If no group exists for that pntreeCode and tenant, a
	 * group named after the pntree name is created and a spec named after the SKU is added to it.
	 * If a group exists, its first spec is reused, or a new spec is created when it has none. A
	 * failed save of a group or spec returns early and leaves the goods without a spec value list.
	 */
	private void makeSpec(RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain rsSkuDomain) {
		if( null == rsResourceGoodsDomain || null == rsSkuDomain ) {
			return ;
		}

		//TenantCode
		String tenantCode = rsResourceGoodsDomain.getTenantCode();


		Map<String, Object> specGroupMap= new HashMap<>();
		Map<String, Object> specGroupMapStr= new HashMap<>();
		specGroupMapStr.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
		specGroupMapStr.put("tenantCode", tenantCode);
		// The filter goes as JSON under the key map, built with the non-default binder.
		specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));

		String url ="rs.spec.querySpecGroupPage";
		RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
		//规格组
		SupQueryResult<RsSpecGroup> supQueryResult = (SupQueryResult<RsSpecGroup>)sendReSupObject(url, specGroupMap, RsSpecGroup.class);
		if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
			//规格组新增
			//1=>规格组名称:规格编码，规格名称，名称，默认值
			//2=>规格：规格编码，规格名称，默认值 ，规格组code

			Map<String, Object> mapStr= new HashMap<>();
			RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
			rsSpecGroupDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
			rsSpecGroupDomain.setSpecGroupName(rsResourceGoodsDomain.getPntreeName());
			rsSpecGroupDomain.setTenantCode(tenantCode);
			mapStr.put("rsSpecGroupDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
			// The new group's code is the string the save endpoint returns; a blank reply is
			// treated as failure.
			String specGroupCode =(String)getInternalRouter().inInvoke("rs.spec.saveSpecGroup", mapStr);
			if(StringUtils.isBlank(specGroupCode)) {
				logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpecGroup","规格组添加失败！！！"+"rsSpecGroupDomain:"
						+ JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
				return ;
			}
			//规格


			RsSpecDomain rsSpecDomain = new RsSpecDomain();
			rsSpecDomain.setSpecName(rsSkuDomain.getSkuName());
			rsSpecDomain.setSpecGroupCode(specGroupCode);
			rsSpecDomain.setSpecDefault("1");
			rsSpecDomain.setTenantCode(tenantCode);
			// mapStr still holds the group JSON from the call above when it is reused for
			// saveSpec.
			mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
			String specCode =(String)getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr);
			if(StringUtils.isBlank(specCode)) {
				logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpec","specCode:"+specCode+",请求参数rsSpecDomain:"+ JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
				return ;
			}
			rsSpecValueDomain.setSpecCode(specCode);
			rsSpecValueDomain.setSpecGroupCode(specGroupCode);
			rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());

		}else {
			//规格组存在
			RsSpecGroup rsSpecGroup = supQueryResult.getList().get(0);
			// Only the first matching group is used when several exist.
			rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());

			//规格查询
			Map<String, Object> querySpecMap= new HashMap<>();
			Map<String, Object> querySpecMapStr= new HashMap<>();
			querySpecMapStr.put("specGroupCode", rsSpecGroup.getSpecGroupCode());
			querySpecMapStr.put("tenantCode", tenantCode);
			querySpecMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(querySpecMapStr));

			String querySpecurl ="rs.spec.querySpecPage";

			SupQueryResult<RsSpec> supRsSpecQueryResult = (SupQueryResult<RsSpec>)sendReSupObject(querySpecurl, querySpecMap, RsSpec.class);

			if(null != supRsSpecQueryResult &&  ! ListUtil.isEmpty(supRsSpecQueryResult.getList())) {
				//规格存在
				rsSpecValueDomain.setSpecCode(supRsSpecQueryResult.getList().get(0).getSpecCode());
				// An existing spec keeps its own code, but the value is still named after this
				// SKU's name, not the spec's name.
				rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
				rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
			}else {
				//规格不存在 规格新增
				//2=>规格：规格编码，规格名称，默认值 ，规格组code
				Map<String, Object> mapStr= new HashMap<>();
				RsSpecDomain rsSpecDomain = new RsSpecDomain();
				rsSpecDomain.setSpecName(rsSkuDomain.getSkuName());
				rsSpecDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
				rsSpecDomain.setSpecDefault("1");
				rsSpecDomain.setTenantCode(tenantCode);
				mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
				String specCode =(String)getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr);
				if(StringUtils.isBlank(specCode)) {
					logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpec","specCode:"+specCode+",请求参数rsSpecDomain:"+ JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
					return ;
				}
				rsSpecValueDomain.setSpecCode(specCode);
				rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
				rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
			}
		}

		List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
		rsSpecValueDomain.setTenantCode(tenantCode);
		// The value text equals the spec name set in whichever branch ran, which is the SKU name;
		// type and flag are fixed at "1".
		rsSpecValueDomain.setSpecValueValue(rsSpecValueDomain.getSpecName());
		rsSpecValueDomain.setSpecValueType("1");
		rsSpecValueDomain.setSpecValueFlag("1");
		rsSpecValueDomainList.add(rsSpecValueDomain);
		rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
	}
	
	/**
	 * Copies prices from the first PriceInfo flagged as successful into the SKU. Nprice, Prefprice
	 * and Asprice all get getSkuPrice, while Makeprice is built from getBackStagePrice. Failed
	 * entries are logged and skipped. With no list, or no successful entry, the SKU is left
	 * untouched.
	 */
	private void makePrice(PoolSkubean poolSkubean, RsSkuDomain rsSkuDomain) {
		List<PriceInfo> priceInfoList = getPriceInfoList(poolSkubean);
		if (ListUtil.isEmpty(priceInfoList)) {
			logger.error(SYS_CODE + ".makePrice.response.getPriceInfoList is null");
			return;
		}

		for(PriceInfo priceInfo:priceInfoList){
			if (!priceInfo.getIsSuccess()) {
				logger.error(SYS_CODE + ".makePrice.response.IsSuccess", JsonUtil.buildNormalBinder().toJson(priceInfo));
				continue;
			}
			rsSkuDomain.setPricesetNprice(priceInfo.getSkuPrice());
			rsSkuDomain.setPricesetPrefprice(priceInfo.getSkuPrice());
			rsSkuDomain.setPricesetMakeprice(new BigDecimal(priceInfo.getBackStagePrice()));
			rsSkuDomain.setPricesetAsprice(priceInfo.getSkuPrice());
			return ;
		}


	}
	
	/**
	 * Requests prices for the single SKU of the bean's pool entry, building the protocol from the
	 * bean's keymap; poolInfo must be set. Returns the price list when the response code is 200.
	 * An exception from execute is printed and, like any other failure, ends in a logged null.
	 */
	public List<PriceInfo> getPriceInfoList(PoolSkubean poolSkubean){

		CtpWarePriceGetSkuPriceInfoListRequest request = new CtpWarePriceGetSkuPriceInfoListRequest();
		com.jd.open.api.sdk.domain.cloudtrade.ApiGetSkuPriceService.request.getSkuPriceInfoList.CtpProtocol ctpProtocol= new com.jd.open.api.sdk.domain.cloudtrade.ApiGetSkuPriceService.request.getSkuPriceInfoList.CtpProtocol();
		//协议渠道号
		ctpProtocol.setChannelId((Long) poolSkubean.getKeymap().get("channelId"));
		//操作人账号
		ctpProtocol.setOpName((String) poolSkubean.getKeymap().get("opName"));
		//协议参数---客户号
		ctpProtocol.setCustomerId((Long) poolSkubean.getKeymap().get("customerId"));
		//协议参数---appKey
		ctpProtocol.setAppKey((String) poolSkubean.getKeymap().get("appKey"));

		request.setCtpProtocol(ctpProtocol);


		ApiSkuPriceInfoParam skuPriceInfoParam = new ApiSkuPriceInfoParam();
		//商品ids
		Set<Long> skuIdSet=new HashSet<>();
		skuIdSet.add(poolSkubean.getPoolInfo().getSkuId());
		skuPriceInfoParam.setSkuIdSet(skuIdSet);
		//请求参数---end

		request.setSkuPriceInfoParam(skuPriceInfoParam);
		CtpWarePriceGetSkuPriceInfoListResponse response =null;
		try {
			response= poolSkubean.getClient().execute(request);
		}catch (Exception e){
			e.printStackTrace();
		}
		if(null != response && response.getResult().getErrCode() == 200 ) {
			return response.getResult().getData().getSkuPriceList();
		}

		logger.error(SYS_CODE + ".makePrice.response", JsonUtil.buildNormalBinder().toJson(response));
		return null;
	}

	private List<ApiSkuListInfo> getSkuPoolList(JdClient client,String scrollId,String appKey,String opName,Long customerId,Long channelId) throws Exception{
		return null;
	}

	public Object sendComSaveExtGoods(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
		return "ERROR";
	}
	
	/**
	 * Fetches the detail record for the bean's pool SKU with assembly type 0 and returns the first
	 * entry of the reply data. Unlike getPriceInfoList, exceptions from execute propagate to the
	 * caller. A null response or a code other than 200 is logged and returns null.
	 */
	protected ApiSkuDetail getSkuDetail(PoolSkubean poolSkubean) throws Exception{
		CtpWareSkuGetSkuDetailRequest request = new CtpWareSkuGetSkuDetailRequest();
		//协议参数---begin
		com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.request.getSkuDetail.CtpProtocol ctpProtocol= new com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.request.getSkuDetail.CtpProtocol();
		//协议参数---协议渠道号
		ctpProtocol.setChannelId((Long) poolSkubean.getKeymap().get("channelId"));
		//协议参数---操作人账号
		ctpProtocol.setOpName((String) poolSkubean.getKeymap().get("opName"));
		//协议参数---客户号
		ctpProtocol.setCustomerId((Long) poolSkubean.getKeymap().get("customerId"));
		//协议参数---appKey
		ctpProtocol.setAppKey((String) poolSkubean.getKeymap().get("appKey"));

		request.setCtpProtocol(ctpProtocol);
		//协议参数---end
		//请求参数---begin
		SkuDetailParam skuDetailParam = new SkuDetailParam();
		//商品ids
		Set<Long> skuIdSet=new HashSet<>();
		skuIdSet.add(poolSkubean.getPoolInfo().getSkuId());
		skuDetailParam.setSkuIdSet(skuIdSet);
		//商品返回类型
		skuDetailParam.setDetailAssemblyType(0);
		request.setSkuDetailParam(skuDetailParam);
		//请求参数---end
		CtpWareSkuGetSkuDetailResponse response= poolSkubean.getClient().execute(request);
		if(null != response && response.getResult().getErrCode() == 200 ) {
			return response.getResult().getData().get(0);
		}
		logger.error(SYS_CODE + ".getSkuDetail.response", JsonUtil.buildNormalBinder().toJson(response));
		return null;
	}
	
	/**
	 * Prepares sendParam for goods-class calls and returns it, or returns null when any input is
	 * empty. It always adds a token. For the three query codes it adds the list of fields to
	 * return; otherwise it walks the configured api parameters. Except when that parameter list is
	 * empty, sign, v, format, timestamp and app_key are removed before returning.
	 */
	public Map<String, Object> buildComGoodsClassParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param){
		if(MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel || MapUtil.isEmpty(param)) {
			return null;
		}
		//采购请求附带身份验证
		sendParam.put("token", getToken(disChannel.getTenantCode(),disChannel.getChannelCode(),disChannel.getMemberCode()));
		// 查询当前合作商在该渠道方的商品分类ID列表
		if ("cmc.disGoods.getSendGoodsClass".equals(channelApiCode) || "cmc.disGoods.updateSendClassCodeByName".equals(channelApiCode) || "cmc.disGoods.querySendClass".equals(channelApiCode)) {
			List<String> fieldsList = new ArrayList<String>();
			defParam(fieldsList);
			sendParam.put("fields", fieldsList);
			sendParam.remove("sign");
			sendParam.remove("v");
			sendParam.remove("format");
			sendParam.remove("timestamp");
			sendParam.remove("app_key");
			return sendParam;
		} else {
			List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");
			if(ListUtil.isEmpty(apiparamList)) {
				return sendParam;
			}
			for (DisChannelApiparam disChannelApiparam : apiparamList) {
				// For saving or updating a class, the pid entry is taken out and replaced. "0" is
				// kept as is, and any other value is mapped through getCategoryId using the
				// tenant, member and channel codes from param. pid must be present, since equals
				// is called on the removed value.
				if(("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode) || "cmc.disGoods.updateSendGoodsClass".equals(channelApiCode)) && "pid".equals(disChannelApiparam.getChannelApiparamKey())) {
					String parentId = (String) sendParam.remove(disChannelApiparam.getChannelApiparamKey());
					if(!parentId.equals("0")) {
						// 转换父分类ID
						String jdParentId = getCategoryId((String)param.get("tenantCode"), (String)param.get("memberCode"), (String)param.get("channelCode"), parentId);
						sendParam.put(disChannelApiparam.getChannelApiparamKey(), jdParentId);
					} else {
						sendParam.put(disChannelApiparam.getChannelApiparamKey(), parentId);
					}
					continue;
				}
				// Removing and re-putting the same key keeps its value. A configured key that is
				// missing from sendParam is added with a null value.
				sendParam.put(disChannelApiparam.getChannelApiparamKey(), sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
			}
			sendParam.remove("sign");
			sendParam.remove("v");
			sendParam.remove("format");
			sendParam.remove("timestamp");
			sendParam.remove("app_key");
			logger.error(SYS_CODE + ".send");
			return sendParam;
		}
		
	}
	public String sendComSaveGoodsClass(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
		if(null == disChannel || null == sendhttpParam || null == configMap) {
			return "ERROR";
		}
		String json = null;
		Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
		if("0".equals(jsonToMap.get("code")) && 0 != jsonToMap.size()){
			// 京东返回json数据处理
			if("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)) {
				String data = (String)jsonToMap.get("data");
				Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
				Map<String, Object> resultaMap = (Map<String, Object>) dataMap.get("result");
				if(null == resultaMap) {
					logger.error(SYS_CODE + ".sendComSaveGoodsClass.resultaMap", sendhttpParam.keySet() + "==" + configMap.keySet()+ "========" +json);
					// 分类已经存在，查询父类并操作映射表
					if("-3".equals(dataMap.get("code")) && ((String)dataMap.get("msg")).contains("已经存在相同名称的同级分类，请检查后重试")) {
						// When the save is refused because a same-named sibling class exists,
						// getSendGoodsClass is used instead, and its SUCCESS decides the result.
						String sendGoodsClass = getSendGoodsClass(param, (String)param.get("memberCode"), (String)param.get("tenantCode"));
						if("SUCCESS".equals(sendGoodsClass)) {
							return "SUCCESS";
						} else {
							return "ERROR";
						}
					}
					return (String)dataMap.get("msg");
				}
				String id = (String)resultaMap.get("id");
				saveClassDictionary(disChannel, (String)param.get("memberCode"), ((RsGoodsClassDomain)param.get("rsGoodsClassDomain")).getGoodsClassCode(), id, (String)param.get("tenantCode"));
			} 
			if("cmc.disGoods.getSendGoodsClass".equals(channelApiCode) || "cmc.disGoods.updateSendClassCodeByName".equals(channelApiCode)) {
					RsGoodsClassDomain rsGoodsClassDomain = (RsGoodsClassDomain) param.get("rsGoodsClassDomain");
					String data = (String)jsonToMap.get("data");
					Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
					List<ShopCategory> resultaList = (List<ShopCategory>) dataMap.get("result");
					if(ListUtil.isEmpty(resultaList)) {
						logger.error(SYS_CODE + ".getSendGoodsClass.resultaList", sendhttpParam.keySet() + "==" + configMap.keySet()+ "========" +json + "*********" + resultaList);
						return "ERROR";
					}
					// Maps each returned category's cid, as a string, to its name. The class is
					// recorded only when its goods class code equals one of these cids.
					Map<String, String> map = new HashedMap();
					for(ShopCategory val : resultaList) {
						map.put(String.valueOf(val.getCid()), val.getName());
					}
					if(null != rsGoodsClassDomain && StringUtils.isNotBlank(rsGoodsClassDomain.getGoodsClassCode())) {
						if(map.containsKey(rsGoodsClassDomain.getGoodsClassCode())) {
							saveClassDictionary(disChannel, (String)param.get("memberCode"), rsGoodsClassDomain.getGoodsClassCode(), rsGoodsClassDomain.getGoodsClassCode(), (String)param.get("tenantCode"));
						}
					}
			}
		}else {
			if("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)) {
				String sendGoodsClass = getSendGoodsClass(param, disChannel.getMemberCode(), disChannel.getTenantCode());
				if("SUCCESS".equals(sendGoodsClass)) {
					return "SUCCESS";
				}
			} 
			return "ERROR";
		}
		return "SUCCESS";
	}
	
	/**
	 * Field names requested by the class queries, in this order.
	 */
	private void defParam(List<String> fieldsList) {
		fieldsList.add("ID");
		fieldsList.add("PID");
		fieldsList.add("SHOP_CATEGORY_NAME");
		fieldsList.add("SHOP_CATEGORY_LEVEL");
		fieldsList.add("SORT");
	}
	
	// 按京东品牌名称查询或新增平台品牌
	private static String saveBrand(String brandName, String tenantCode) {
		// The lookup comes first, so a brand already stored for the tenant is not created twice.
		// On creation, whatever the add endpoint replies is returned as the code. The internal
		// router is fetched from the Spring context, since this static method has no instance
		// router.
		if (StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)) {
			return null;
		}

		Map<String, Object> mapP = new HashMap<String, Object>();
		mapP.put("tenantCode", tenantCode);
		mapP.put("brandName", brandName);
		InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		//查询品牌是否在对接渠道库是否中存在
		String brandStr = (String) internalRouter.inInvoke(BRAND_GET_API_CODE, mapP);
		RsBrand rsBrand = (RsBrand)JsonUtil.buildNormalBinder().getJsonToObject(brandStr, RsBrand.class);
		if(null != rsBrand && StringUtils.isNotBlank(rsBrand.getBrandCode())) {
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
	 * Loads the tenant's brands as name to code. Returns null when the reply has no rows, and an
	 * empty map when parsing fails, since the exception is swallowed and brandList stays null. A
	 * repeated name keeps the last code.
	 */
	private static Map<String, Object> getBrandAll(String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		Map<String, Object> mapP = new HashMap<String, Object>();
		mapP.put("map", JsonUtil.buildNormalBinder().toJson(map));
		InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String brands = (String) internalRouter.inInvoke(BRAND_QUERY_API_CODE, mapP);
		List<RsBrand> brandList = null;
		try {
			SupQueryResult<RsBrand> supQueryResult = (SupQueryResult<RsBrand>)JsonUtil.buildNormalBinder().getJsonToObject(brands, SupQueryResult.class);
			if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getRows())) {
				return null;
			}
			brandList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getRows()),
					RsBrand.class);
		} catch (Exception e) {
		}

		if (ListUtil.isEmpty(brandList)) {
			return new HashMap<String, Object>();
		}
		Map<String, Object> mapRes = new HashMap<String, Object>();
		for (RsBrand rsBrand : brandList) {
			// 品牌名称： 品牌code
			mapRes.put(rsBrand.getBrandName(), rsBrand.getBrandCode());
		}
		return mapRes;
	}

	/**
	 * Finds the tenant's product tree named PNTREE_NAME and returns the code of the first match,
	 * or null when none is found or the reply cannot be parsed.
	 */
	public static String getPntreeCode(String tenantCode) {
		Map<String, Object> mapR = new HashMap<String, Object>();
		mapR.put("pntreeName", PNTREE_NAME);
		mapR.put("tenantCode", tenantCode);
		Map<String, Object> mapP = new HashMap<String, Object>();
		mapP.put("map", JsonUtil.buildNormalBinder().toJson(mapR));
		InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String pntreeStr = (String) internalRouter.inInvoke(PNTREE_QUERY_API_CODE, mapP);
		List<RsPntree> pntreeList = null;
		try {
			SupQueryResult<RsPntree> supQueryResult = (SupQueryResult<RsPntree>)JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr, SupQueryResult.class);
			if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
				return null;
			}
			pntreeList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsPntree.class);
		} catch (Exception e) {
		}

		if (ListUtil.isEmpty(pntreeList)) {
			return null;
		}

		return pntreeList.get(0).getPntreeCode();
	}

	/**
	 * Queries one class tree by code and tenant and parses the reply into RsClasstree;
	 * checkClasstreeMap treats a null result as not existing.
	 */
	private static RsClasstree checkClasstree(String classtreeCode, String tenantCode) {
		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("tenantCode", tenantCode);
		map1.put("classtreeCode", classtreeCode);
		Map<String, Object> mapP = new HashMap<String, Object>();
		mapP.put("map", JsonUtil.buildNormalBinder().toJson(map1));
		RsClasstree rsClasstree = null;
		InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String classtreeStr = (String) internalRouter.inInvoke(CLASSTREE_QUERY_API_CODE, mapP);
		rsClasstree = (RsClasstree) JsonUtil.buildNormalBinder().getJsonToObject(classtreeStr, RsClasstree.class);
		return rsClasstree;
	}
	private static Map<String, Object> saveClasstree(String cid, JdClient client, DisChannel disChannel, String pntreeCode) {
		return null;
	}

	private List<RsGoodsFileDomain> getGoodsFile(String skuId, JdClient client, String tenantCode) {
		return null;
	}
	/**
	 * Turns each image into a file record with its path as URL and the tenant code, keeping API
	 * order. The list must not be null, which saveGoodsSku ensures.
	 */
	private List<RsGoodsFileDomain> getGoodsFile(List<ImageInfo> imageInfos, String tenantCode) {
		List<RsGoodsFileDomain> goodsFilesortDomains = new ArrayList<RsGoodsFileDomain>();
		for (ImageInfo imageInfo : imageInfos) {
			RsGoodsFileDomain rsGoodsFilesortDomain = new RsGoodsFileDomain();
			rsGoodsFilesortDomain.setGoodsFileUrl(imageInfo.getPath());
			rsGoodsFilesortDomain.setTenantCode(tenantCode);
			goodsFilesortDomains.add(rsGoodsFilesortDomain);
		}
		return goodsFilesortDomains;
	}

	
	/**
	 * Splits on commas without trimming or parsing; "a,b" gives [a, b] and an empty string gives
	 * one empty element.
	 */
	private static List<String> getGoodsIdList(String goodsIdStr) {
		String[] idStr = goodsIdStr.split(",");
		List<String> goodsIdList = new ArrayList<String>();
		for (String id : idStr) {
			goodsIdList.add(id);
		}
		return goodsIdList;
	}

	/**
	 * Parses a JSON object into a map with the non-default binder; any parse exception yields
	 * null.
	 */
	private static Map<String, Object> getMap(String result) {
		Map<String, Object> jsonToMap = null;
		try {
			jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(result, String.class, Object.class);
		} catch (Exception e) {
			return null;
		}
		return jsonToMap;
	}


	/**
	 * Maps remote SKU ids to stored goods ids. It keeps only goods found by getGoodsBySkuId whose
	 * opbill state is 1, and drops ids with no stored goods or any other state. Each id costs one
	 * page query.
	 */
	protected List<Integer> changeDelJdVopSkuIdsToDelGoodsIds(List<String> delJdVopSkuIds, DisChannel disChannel) {
		List<Integer> delGoodsIds = new ArrayList<Integer>();
		for (String delJdVopSkuId : delJdVopSkuIds) {
			RsResourceGoodsReDomain goodsBean = getGoodsBySkuId(delJdVopSkuId, disChannel);
			if (null != goodsBean) {
				if (1 == goodsBean.getDataOpbillstate()) {
					delGoodsIds.add(goodsBean.getGoodsId());
				}
			}
		}
		logger.error(SYS_CODE + ".changeDelJdVopSkuIdsToDelGoodsIds.delGoodsIds.size", delGoodsIds.size());
		return delGoodsIds;
	}

	/**
	 * page is sent unchanged as startRow, so callers pass a row offset: with 50 rows, the third
	 * page is startRow 100.
	 */
	protected QueryResult<RsResourceGoodsReDomain> queryJdGoodsList(int page, int rows, DisChannel disChannel) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rows", rows);
		map.put("startRow", page);			// 查京东所有商品
		map.put("goodsType", "50");
		map.put("goodsOrigin", "0");
		map.put("tenantCode", disChannel.getTenantCode());
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(map));
		logger.error(SYS_CODE + ".queryJdGoodsList" + JsonUtil.buildNonEmptyBinder().toJson(param));
		QueryResult<RsResourceGoodsReDomain> resourceGoodsReDomainQueryResult = (QueryResult<RsResourceGoodsReDomain>) sendReSupObject(RESOURCEGOODS_QUERY_GOODS_PAGE, param, RsResourceGoodsReDomain.class);
		return resourceGoodsReDomainQueryResult;
	}

	public String updateGoodsSku(JdClient client, List<Long> skuId, DisChannel disChannel, String tenantCode) {
		return "SUCCESS";
	}
	
	/**
	 * Sends all goods ids to RESOURCEGOODS_DEL_CODE in one call. Empty input is logged and
	 * ignored, and a router failure is rethrown as ApiException.
	 */
	private void delGoodsByGoodsIds(List<Integer> goodsIds) {
		if (ListUtil.isEmpty(goodsIds)) {
			logger.error(SYS_CODE + ".delGoodsByGoodsIds:参数为空", goodsIds);
			return;
		}

		Map<String, Object> params = new HashMap<String, Object>();

		try {
			params.put("goodsIds", goodsIds);
            getInternalRouter().inInvoke(RESOURCEGOODS_DEL_CODE, params);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delGoodsByGoodsIds.ex", e);
		}
	}
	
	/**
	 * Looks up each remote SKU number as a stored SKU and sends the stored SKU ids to the sold-out
	 * endpoint for type "0" or the shelve endpoint for type "1"; other types send nothing. Unknown
	 * SKUs are logged and skipped, and router failures are rethrown as ApiException.
	 */
	private void soldOrShelveGoodsByGoodsIds(List<String> jdSkuId, String type, String tenantCode, DisChannel disChannel) {

		if (ListUtil.isEmpty(jdSkuId) || StringUtils.isBlank(type)) {
			logger.error(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.null", jdSkuId + "===" + type);
			return;
		}
		List<Integer> goodsIds = new ArrayList<Integer>();
		for (String skuNo :jdSkuId) {
			RsSkuDomain rsSkuDomain = getSkuBySkuNo(skuNo, disChannel);
			if (rsSkuDomain == null){
				logger.error(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.rsSkuDomain", JsonUtil.buildNonEmptyBinder().toJson(rsSkuDomain));
				continue;
			}
			goodsIds.add(rsSkuDomain.getSkuId());
			if (ListUtil.isNotEmpty(goodsIds)) {
				Map<String, Object> params = new HashMap<String, Object>();
				try {
					params.put("skuIdList", goodsIds);
					logger.error(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.maps", JsonUtil.buildNormalBinder().toJson(params));
					if ("0".equals(type)) {
                        getInternalRouter().inInvoke(RESOURCEGOODS_SOLD_CODE, params);
					} else if ("1".equals(type)) {
                        getInternalRouter().inInvoke(RESOURCEGOODS_SHELVE_CODE, params);
					}
				} catch (Exception e) {
					throw new ApiException(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.ex", e);
				}
			}
		}


	}
	/**
	 * es 异步加载
	 */
	private static Object eslock = new Object();
	// 将产生数据的加入到收集池中
	private static EsSendEngineService esSendEngineService;
	/**
	 * Created by getSendService under lock, not under eslock declared above it.
	 */
	private static SendService sendService;

	/**
	 * Creates the engine on the first call with the Spring esGoodsService and registers 200
	 * EsSendEnginePollThreads, then returns the same instance on every call. eslock makes creation
	 * happen once across threads and instances.
	 */
	public static EsSendEngineService getEsSendEngineService() {
		synchronized (eslock) {
			if (null == esSendEngineService) {
				esSendEngineService = new EsSendEngineService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
				int i = 0;
				while (i < 200) {
					//起线程从收集池中读取数据
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
					i++;
				}
			}
			return esSendEngineService;
		}

	}

	/**
	 * es 异步操作
	 */
	private static Object lock = new Object();
	// 将产生数据的加入到收集池中
	private static SendDataService sendDataService;

	/**
	 * Same once-only pattern, under lock, with 150 SendPollThreads.
	 */
	public static SendService getSendService() {
		synchronized (lock) {
			if (null == sendService) {
				sendService = new SendService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
				int i = 0;
				while (i < 150) {
					//起线程从收集池中读取数据
					sendService.addPollPool(new SendPollThread(sendService));
					i++;
				}
			}
			return sendService;
		}

	}

	/**
	 * es 基础商品信息 异步加载
	 */
	private static Object eslockDate = new Object();
	// 将产生数据的加入到收集池中
	private static SendGoodsService sendGoodsService;

	/**
	 * Once-only creation under eslockDate with 200 SendDataPollThreads; the sendgetImportGoods
	 * branch feeds this service.
	 */
	public static SendDataService getSendDataService() {
		synchronized (eslockDate) {
			if (null == sendDataService) {
				sendDataService = new SendDataService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
				int i = 0;
				while (i < 200) {
					//起线程从收集池中读取数据
					sendDataService.addPollPool(new SendDataPollThread(sendDataService));
					i++;
				}
			}
			return sendDataService;
		}

	}

	/**
	 * Guards sendGoodsService, which is declared above under the previous comment block.
	 */
	private static Object goodsLock = new Object();
	// 将产生数据的加入到收集池中
	private static SendAddOrRemoveGoodsService sendAddOrRemoveGoodsService;

	/**
	 * Once-only creation under goodsLock with 200 SendGoodsPollThreads.
	 */
	public static SendGoodsService getSendGoodsService() {
		synchronized (goodsLock) {
			if (null == sendGoodsService) {
				sendGoodsService = new SendGoodsService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
				int i = 0;
				while (i < 200) {
					//起线程从收集池中读取数据
					sendGoodsService.addPollPool(new SendGoodsPollThread(sendGoodsService));
					i++;
				}
			}
			return sendGoodsService;
		}

	}

	/**
	 * 用于批量删除添加商品时，异步加载
	 */
	private static Object goodsAddOrRemoveLock = new Object();
	// 将产生数据的加入到收集池中
	private static SendGoodsPriceService sendGoodsPriceService;

	/**
	 * Once-only creation under goodsAddOrRemoveLock with 200 SendAddOrRemoveGoodsPollThreads.
	 */
	public static SendAddOrRemoveGoodsService getSendAddOrRemoveGoodsService() {
		synchronized (goodsAddOrRemoveLock) {
			if (null == sendAddOrRemoveGoodsService) {
				sendAddOrRemoveGoodsService = new SendAddOrRemoveGoodsService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
				int i = 0;
				while (i < 200) {
					//起线程从收集池中读取数据
					sendAddOrRemoveGoodsService.addPollPool(new SendAddOrRemoveGoodsPollThread(sendAddOrRemoveGoodsService));
					i++;
				}
			}
			return sendAddOrRemoveGoodsService;
		}
	}

	/**
	 * 修改商品价格,异步加载
	 */
	private static Object updateGoodsPriceServiceLock = new Object();

	/**
	 * Once-only creation under updateGoodsPriceServiceLock with 200 SendGoodsPricePollThreads.
	 */
	public static SendGoodsPriceService getSendGoodsPriceService() {
		synchronized (updateGoodsPriceServiceLock) {
			if (null == sendGoodsPriceService) {
				sendGoodsPriceService = new SendGoodsPriceService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
				int i = 0;
				while (i < 200) {
					//起线程从收集池中读取数据
					sendGoodsPriceService.addPollPool(new SendGoodsPricePollThread(sendGoodsPriceService));
					i++;
				}
			}
			return sendGoodsPriceService;
		}
	}


	

}
