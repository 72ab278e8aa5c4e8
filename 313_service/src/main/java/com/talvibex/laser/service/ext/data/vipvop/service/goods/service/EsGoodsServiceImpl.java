/*
 * Keeps the local resource-goods catalogue in step with a supplier product API, driven by supplier
 * event messages. Each public handler takes a GoodsMessage, calls the supplier through ClientUtil
 * for SPU, SKU and price data, maps the results onto local domains, and writes them through local
 * API codes on the internal router. New goods go through saveVipVopSpuIds, which resolves brand,
 * category tree and specs before batch-saving each SKU that passes the state and price rules;
 * handleUpAndDown and updateSkuPriceMain move goods on and off the shelf. Margin, minimum price
 * and app key are per-tenant settings read from a distributed flag map, and brand and category
 * lookups are cached in static maps and distributed maps under static locks. A handler
 * acknowledges its message through ackMessage only on the outcomes it treats as finished, so the
 * other exits leave the message unacknowledged.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.goods.service;

import com.vip.cup.supply.vop.AckMessageCookieRequest;
import com.vip.cup.supply.vop.AckMessageResponse;
import com.vip.cup.supply.vop.Attribute;
import com.vip.cup.supply.vop.AttributeValue;
import com.vip.cup.supply.vop.BizIdType;
import com.vip.cup.supply.vop.CupChannelPriceModel;
import com.vip.cup.supply.vop.CupChannelPriceReqModel;
import com.vip.cup.supply.vop.CupChannelPriceResp;
import com.vip.cup.supply.vop.CupGetProdSkuDetailListData;
import com.vip.cup.supply.vop.CupGetProdSkuDetailListRequest;
import com.vip.cup.supply.vop.CupGetProdSkuDetailListResponse;
import com.vip.cup.supply.vop.CupGetProdSkuDetailModel;
import com.vip.cup.supply.vop.CupGetProdSkuListData;
import com.vip.cup.supply.vop.CupGetProdSkuListRequest;
import com.vip.cup.supply.vop.CupGetProdSkuListResponse;
import com.vip.cup.supply.vop.CupGetProdSpuDetailBrandModel;
import com.vip.cup.supply.vop.CupGetProdSpuDetailListRequest;
import com.vip.cup.supply.vop.CupGetProdSpuDetailProductModel;
import com.vip.cup.supply.vop.CupGetProdSpuListData;
import com.vip.cup.supply.vop.CupGetProdSpuListRequest;
import com.vip.cup.supply.vop.CupGetProdSpuListResponse;
import com.vip.cup.supply.vop.CupGetProductSkuPriceData;
import com.vip.cup.supply.vop.CupGetProductSkuPriceRequest;
import com.vip.cup.supply.vop.CupGetProductSkuPriceResponse;
import com.vip.cup.supply.vop.CupResult;
import com.vip.cup.supply.vop.ReqContext;
import com.vip.cup.supply.vop.SimpleEventMessageInfo;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.data.vipvop.service.Util.ClientUtil;
import com.talvibex.laser.service.ext.data.vipvop.service.Util.JsonUtil;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.Catagory;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.DisChannel;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.EditSkuDomain;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.GoodsBean;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.GoodsMessage;
import com.talvibex.laser.service.resources.model.RsBrand;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.model.RsClasstree;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.model.RsSpecGroup;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.model.RsSpecOption;
import com.talvibex.laser.service.resources.domain.RsSpecOptionDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.SpuData;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.vip.CupGetProdSpuDetailListData;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.vip.CupGetProdSpuDetailListResponse;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.vip.CupGetProdSpuDetailModel;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.vip.GetProductSpuBySkuData;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.vip.GetProductSpuBySkuRequest;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.vip.GetProductSpuBySkuResponse;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.vip.ProdSpuDetailCategoryModel;
import com.talvibex.laser.service.ext.data.vipvop.service.goods.EsGoodsService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * 商品
 *
 */
public class EsGoodsServiceImpl extends BaseServiceImpl implements EsGoodsService {

	/**
	 * Prefix for every log key written by this class, so each entry can be traced back to the
	 * method that logged it.
	 */
	private String SYS_CODE = ".EsGoodsServiceImpl";

	/**
	 * Process-wide brand cache shared by all instances. checkBrandMap reads and writes it under
	 * the class lock, with keys of the form brandName-tenantCode and values holding the local
	 * brand code.
	 */
	protected static volatile Map<String, Object> brandMap = new HashMap<>();

	/**
	 * Cache of local category trees keyed classtreeCode-tenantCode, read and filled only by
	 * getClasstree. Access to it is not locked.
	 */
	protected static volatile Map<String, RsClasstree> classtreeMap = new HashMap<>();

	/**
	 * Names of the distributed maps that record which supplier categories already exist locally,
	 * one map per category level (0, 1, 2). Entries are keyed categoryId-tenantCode and hold the
	 * category name; checkClasstreeMap reads the level-three map.
	 */
	protected static final String inOneClasstreeCodeRedisKey = "inOneClasstreeCodeKey";

	protected static final String inTwoClasstreeCodeRedisKey = "inTwoClasstreeCodeKey";

	protected static final String inThreeClasstreeCodeRedisKey = "inThreeClasstreeCodeKey";

	/**
	 * Minimum distribution price used by getMinPrice when the tenant has no minPrice setting;
	 * checkVipSpuUpPrice rejects any SKU whose distribution price is below it.
	 */
	protected static final String defaultMinPrice = "88";

	/**
	 * Default multiplier turning a distribution price into a sales price, used when the tenant has
	 * no Gross_profit_margin setting.
	 */
	protected static final String grossProfitMarginNum = "1.25";

	/**
	 * Host prefixed to every image path that does not contain "http", both for goods images and
	 * for the HTML description built by makeRemark.
	 */
	protected static final String IMAGE_URL = "https://a.vpimg3.com";

	protected static final Object brandlock = new Object();

	private static final String CLASSTREE_QUERY_API_CODE = "rs.rsClasstree.getClasstreeByCode";
	private static final String CLASSTREE_QUERY_API_PAGE = "rs.rsClasstree.queryClasstreePage";
	private static final String BRAND_QUERY_API_CODE = "rs.brand.queryBrandPage";
	private static final String BRAND_ADD_API_CODE = "rs.resource.sendSaveBrand";
	private static final String BRAND_GET_API_CODE = "rs.brand.getBrandByName";
	/**
	 * Batch-save API used by saveVipVopSpuIds. Every goods record in that batch has already been
	 * set to dataOpbillstate 1.
	 */
	private static final String RESOURCEGOODS_ADD_CODE_PASS = "rs.resource.sendSavePassResourceGoodsBatch";
	private static final String RESOURCEGOODS_ADD_CODE = "rs.resource.sendSaveResourceGoodsBatch";
	private static final String RESOURCEGOODS_DEL_CODE = "rs.resource.sendUpdateSoldOutGoods";
	/**
	 * Take-down API code shared by handleUpAndDown, updateSkuPriceMain and delGoodsByGoodsIds; it
	 * holds the same string as RESOURCEGOODS_DEL_CODE.
	 */
	private static final String RESOURCEGOODS_SOLD_CODE = "rs.resource.sendUpdateSoldOutGoods";
	private static final String RESOURCEGOODS_SHELVE_CODE = "rs.resource.sendUpdateShelveGoods";
	private static final String RESOURCEGOODS_UPDATE_CODE = "rs.resource.sendUpdateSkuEdit";
	private static final String RESOURCEGOODS_GET_CODE = "rs.resourceGoods.getResourceGoodsByCodeStr";
	private static final String RESOURCEGOODS_QUERY_NO = "rs.resourceGoods.queryResourceGoodsPage";
	private static final String SKU_QUERY_NO = "rs.sku.querySkuOnePage";
	private static final String RESOURCEGOODS_QUERY_GOODS_PAGE = "rs.resourceGoods.queryResourceGoodsPage";
	private static final String CLASSTREE_ADD_API_CODE = "rs.resource.sendSaveClasstree";
	private static final String PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";
	private static final String RESOURCEGOODS_GETNO_API_CODE = "rs.resourceGoods.getResourceBySkuNo";
	private static final String SKU_QUERY_API_CODE = "rs.sku.getSkuBySkuNo";

	// 京东图片地址
	private static final String IMG_ADDRESS_N1 = "http://img13.360buyimg.com/n1/";

	// 毛利率
	public static String getGrossProfitMargin(String tenantCode) {
		// An empty application code is passed, so the lookup key becomes
		// tenantCode-vipvop-Gross_profit_margin.
		String grossProfitMargin = getDdFalgSetting(tenantCode,"vipvop","Gross_profit_margin","");
		// A null or blank setting falls back to 1.25.
		if(StringUtils.isBlank(grossProfitMargin)){
			return grossProfitMarginNum;
		}
		return grossProfitMargin;
	}
	/**
	 * Reads one tenant setting from the distributed map "DdFalgSetting-key" and returns null at
	 * once when the tenant, type or code is blank. The application code is appended to both the
	 * type part and the code part of the key.
	 */
	public static String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode,String appmanageIcode) {
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode))
			return null;
		StringBuffer sb2= new StringBuffer();
		sb2.append(tenantCode);
		sb2.append("-").append(flagSettingType + appmanageIcode);
		sb2.append("-").append((flagSettingCode + appmanageIcode));
		// Example: tenant T1, type vipvop, code minPrice and an empty application code build the
		// key "T1-vipvop-minPrice".
		String value = SupDisUtil.getMap("DdFalgSetting-key", sb2.toString());
		return value;
	}


	@Override
	public boolean saveVipVopSpuIds(SpuData spuData) {
		if (spuData == null || spuData.getDisChannel()==null){
			logger.error(SYS_CODE+".sendComSaveGoods.spuData is null",JsonUtil.object2Json(spuData));
			return false;
		}
		logger.info(SYS_CODE+".saveVipVopSpuIds",spuData.getGoodsNo()+"==="+spuData.getSkuNo());
		String tenantCode = spuData.getTenantCode();
		// The minimum price is read once and applied to every SKU of this call.
		String minPrice = getMinPrice(tenantCode);
		DisChannel disChannel = spuData.getDisChannel();
		// 查询spu详情
		String spuId = spuData.getGoodsNo();
		// getProdSpuDetail splits the id on commas, so several SPUs can come back; each is handled
		// in the loop below.
		CupGetProdSpuDetailListData spuDetail = getProdSpuDetail(spuId,tenantCode);
		if (spuDetail == null || ListUtil.isEmpty(spuDetail.getSpuDetailList())){
			logger.error(SYS_CODE+".sendComSaveGoods.spuDetail is null",spuId);
			return false;
		}
		List<RsResourceGoodsDomain> goodsListUp = new ArrayList<>();
		for (CupGetProdSpuDetailModel cupGetProdSpuDetailModel : spuDetail.getSpuDetailList()) {
			// spu信息
			CupGetProdSpuDetailProductModel productModel = cupGetProdSpuDetailModel.getProductModel();
			String prodSpuId = productModel.getProdSpuId();
			//判断spu上架状态
			if (!checkVipSpuUpState(productModel)){
				logger.error(SYS_CODE+".sendComSaveGoods.spu未上架",prodSpuId);
				continue;
			}
			String brandCode = null;
			String brandName = null;
			CupGetProdSpuDetailBrandModel brandModel = cupGetProdSpuDetailModel.getBrandModel();
			if (brandModel != null){
				// 品牌
				brandName = brandModel.getBrandEnName();
				// 获取品牌编码，没有则新增品牌
				brandCode = checkBrandMap(brandName,tenantCode);
			}

			String classTreeCode = null;
			String classTreeName = null;
			ProdSpuDetailCategoryModel categoryModel = cupGetProdSpuDetailModel.getCategoryModel();
			// Goods are never created without a category. An SPU with no category list is skipped
			// before any SKU lookup is made.
			if (categoryModel == null || ListUtil.isEmpty(categoryModel.getCategoryList())){
				logger.error(SYS_CODE+".sendComSaveGoods.categoryModel is null",prodSpuId);
				continue;
			}
			classTreeCode = categoryModel.getCategoryId();
			// checkClasstreeMap returns the cached or existing name of the leaf category and
			// creates the whole level chain locally when it is missing.
			classTreeName = checkClasstreeMap(categoryModel.getCategoryId(), categoryModel.getCategoryList(), disChannel,spuData.getPntreeCode(),tenantCode);
			String classtreeFullName = "";
			// Joins the level names in list order. For example, categories A, B and C build
			// "/A/B/C", which becomes "A/B/C" once the leading slash is removed below.
			for (Catagory catagory : categoryModel.getCategoryList()) {
				classtreeFullName += "/" + catagory.getCategoryName();
			}
			// Dropping the first character is safe because the list was checked to be non-empty
			// above, so the string starts with "/".
			classtreeFullName = classtreeFullName.substring(1);
			//查询sku信息
			CupGetProdSkuDetailListData prodSkuDetailList = getProdSkuDetailList(prodSpuId,tenantCode);
			if (prodSkuDetailList == null || ListUtil.isEmpty(prodSkuDetailList.getSkuDetailList())){
				logger.error(SYS_CODE+".sendComSaveGoods.getProdSkuDetailList is null",prodSpuId);
				continue;
			}
			String goodsListUrl = productModel.getListUrl();
			List<String> goodsImageUrls = productModel.getImageUrls();
			List<String> goodsSystemDesImages = productModel.getSystemDesImages();

			for (CupGetProdSkuDetailModel skuDetailModel : prodSkuDetailList.getSkuDetailList()) {
				//判断sku上架状态
				if (!checkVipSkuUpState(skuDetailModel)){
					logger.error(SYS_CODE+".sendComSaveGoods.sku未上架",prodSpuId+"——"+skuDetailModel.getProdSkuId());
					continue;
				}
				// When a single SKU was requested, every other SKU of the SPU is skipped, which
				// lets the SKU-driven handlers create just one goods record.
				if (StringUtils.isNotBlank(spuData.getSkuNo()) && !spuData.getSkuNo().equals(skuDetailModel.getProdSkuId())){
					logger.error(SYS_CODE+".sendComSaveGoods.spuData.getSkuNo()",spuData.getSkuNo()+"——"+skuDetailModel.getProdSkuId());
					continue;
				}
				Map<String, Object> goodsMap = new HashMap<>();
				Map<String, Object> map = new HashMap<>();
				map.put("goodsNo", skuDetailModel.getProdSkuId());
				map.put("tenantCode", tenantCode);
				map.put("memberCode", disChannel.getMemberCcode());
				goodsMap.put("map", JsonUtil.object2Json(map));
				// Duplicate guard: a SKU that already exists for this tenant and member is left
				// alone. Updating it is the job of the other handlers.
				List<RsResourceGoodsReDomain> list = inInvokeToQuery(RESOURCEGOODS_QUERY_NO, goodsMap, RsResourceGoodsReDomain.class);
				if (ListUtil.isNotEmpty(list)){
					logger.error(SYS_CODE+".sendComSaveGoods.商品已存在.无操作", skuDetailModel.getProdSkuId());
					continue;
				}
				// 金额
				String prodSkuId = skuDetailModel.getProdSkuId();
				CupGetProductSkuPriceData productSkuPrice = getProductSkuPrice(prodSkuId,tenantCode);
				if (productSkuPrice == null || ListUtil.isEmpty(productSkuPrice.getPriceRespList())){
					logger.error(SYS_CODE+".sendComSaveGoods.getProductSkuPrice is null",prodSkuId);
					continue;
				}
				List<CupChannelPriceResp> priceRespList = productSkuPrice.getPriceRespList();
				// Only the first price entry is used, since the request in getProductSkuPrice asks
				// for one SKU.
				CupChannelPriceModel priceModel = priceRespList.get(0).getPriceModel();
				if (priceModel == null){
					logger.error(SYS_CODE+".sendComSaveGoods.getPriceModel is null 查不到价格",prodSkuId);
					continue;
				}

				// A blank price becomes zero. A zero distribution price gives a sales price of
				// 0.00, which the minimum-price rule then rejects.
				BigDecimal marketPrice = StringUtils.isNotBlank(priceModel.getMarketPrice()) ? new BigDecimal(priceModel.getMarketPrice()) : BigDecimal.ZERO;
				BigDecimal distributionPrice = StringUtils.isNotBlank(priceModel.getDistributionPrice()) ? new BigDecimal(priceModel.getDistributionPrice()) : BigDecimal.ZERO;
				// 毛利率，默认 1.25
				BigDecimal salesPrice = new BigDecimal(getGrossProfitMargin(tenantCode)).multiply(distributionPrice).setScale(2, RoundingMode.HALF_UP);
				// 销售价格 小于等于 市场价格；
				// 销售价格 小于等于 500；
				// 分销价格 大于等于 minPrice — 最低价（自定义）；
				RsResourceGoodsDomain rsResourceGoodsDomain = null ;
				// Example with the defaults: distribution 100 and market 150 give a sales price of
				// 125.00, which is at most 500, at most 150, and 100 is at least 88, so the SKU
				// passes. A distribution price of 80 fails the minimum-price rule.
				if (!checkVipSpuUpPrice(salesPrice, marketPrice, distributionPrice,minPrice)) {
					logger.error(SYS_CODE+".sendComSaveGoods.不满足价格规则", prodSpuId + "——" + prodSkuId);
					continue;
				}

				// Base defaults come from makeRsresourceGoods with state 0, and state is then set
				// to 1 because this SKU has already passed both the state and the price checks.
				rsResourceGoodsDomain = makeRsresourceGoods(spuData, tenantCode, disChannel);
				rsResourceGoodsDomain.setDataOpbillstate(1);

				// The record is added before its fields are filled. The list holds a reference, so
				// the setters below still reach the batch that is sent.
				goodsListUp.add(rsResourceGoodsDomain);

				// The SKU's own main image is preferred over the SPU's. Relative image paths are
				// prefixed with the image host, as in updateGoodsDataMessageHandler.
				String skuListUrl = StringUtils.isBlank(skuDetailModel.getListUrl()) ? goodsListUrl : skuDetailModel.getListUrl();
				// A missing or relative main image path gets the image host prefix.
				if (skuListUrl == null || !skuListUrl.contains("http")){
					skuListUrl = IMAGE_URL+skuListUrl;
				}
				logger.info(SYS_CODE+".sendComSaveGoods.商品主图.skuListUrl",skuListUrl);
				List<String> skuImageUrls = ListUtil.isEmpty(skuDetailModel.getImageUrls()) ? goodsImageUrls  : skuDetailModel.getImageUrls();
				List<String> skuSystemDesImages = ListUtil.isEmpty(skuDetailModel.getSystemDesImages()) ? goodsSystemDesImages : skuDetailModel.getSystemDesImages();
					// Example: color "Red" and size "M" give "Red M", then " Red M" after the
					// leading space is added. The goods name becomes the product name plus " Red
					// M", and the SKU name becomes "Red M".
					String skuName ="";
					if (StringUtils.isNotBlank(skuDetailModel.getColor())){
						skuName += skuDetailModel.getColor() + " ";
					}
					if (StringUtils.isNotBlank(skuDetailModel.getSize())){

						skuName += skuDetailModel.getSize() + "";
					}
					// The leading space separates the variant text from the product name in
					// setGoodsName. setSkuName removes it again with substring(1).
					if(StringUtils.isNotBlank(skuName)){
						skuName =  " "+skuName ;

					}
					if (StringUtils.isNotBlank(brandCode)) {
						rsResourceGoodsDomain.setBrandCode(brandCode);
						rsResourceGoodsDomain.setBrandName(brandName);
					}
					rsResourceGoodsDomain.setClasstreeCode(classTreeCode);
					rsResourceGoodsDomain.setClasstreeName(classTreeName);
					rsResourceGoodsDomain.setClasstreeFullName(classtreeFullName);
					rsResourceGoodsDomain.setGoodsName(productModel.getProductName()+ skuName);
					rsResourceGoodsDomain.setPricesetNprice(salesPrice);
					rsResourceGoodsDomain.setPricesetMakeprice(marketPrice);
					rsResourceGoodsDomain.setPricesetAsprice(distributionPrice);
					rsResourceGoodsDomain.setGoodsNo(prodSkuId);
					rsResourceGoodsDomain.setGoodsEocode(prodSpuId);
					rsResourceGoodsDomain.setGoodsProperty3(skuDetailModel.getBarcode());
					rsResourceGoodsDomain.setDataPic(skuListUrl);
					rsResourceGoodsDomain.setRsGoodsFileDomainList(getGoodsFile(skuImageUrls,tenantCode));
					rsResourceGoodsDomain.setGoodsRemark(makeRemark(skuSystemDesImages).toString());
					List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
					RsSkuDomain rsSkuDomain = new RsSkuDomain();
					rsSkuDomain.setClasstreeCode(classTreeCode);
					rsSkuDomain.setClasstreeName(classTreeName);
					// A SKU with neither color nor size gets the fixed default name.
					rsSkuDomain.setSkuName(StringUtils.isBlank(skuName) ? "常规" : skuName.substring(1));
					rsSkuDomain.setDataPic(skuListUrl);
					rsSkuDomain.setTenantCode(tenantCode);
					// Stock is whatever the caller put in spuData; both message handlers pass
					// 9999.
					rsSkuDomain.setGoodsNum(spuData.getGoodsNum());
					rsSkuDomain.setGoodsSupplynum(spuData.getGoodsNum());
					rsSkuDomain.setGoodsNo(prodSkuId);
					rsSkuDomain.setGoodsEocode(prodSpuId);
					rsSkuDomain.setSkuEocode(prodSkuId);
					rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
					rsSkuDomain.setPricesetMakeprice(rsResourceGoodsDomain.getPricesetMakeprice());
					rsSkuDomain.setPricesetAsprice(rsResourceGoodsDomain.getPricesetAsprice());
					rsSkuDomain.setSkuNo(prodSkuId);
					// The SKU shares the same image list instance as its goods record.
					rsSkuDomain.setRsGoodsFileDomainList(rsResourceGoodsDomain.getRsGoodsFileDomainList());
					rsSkuDomainList.add(rsSkuDomain);
					rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
					// Spec groups, specs and options are looked up or created remotely, and the
					// resulting spec values are attached to the goods record.
					makeSpec(rsResourceGoodsDomain,skuDetailModel.getAttrSupplyeProps());
				}
			}

		// All passing SKUs are saved in one call. When none passed, nothing is sent and the method
		// still returns true.
		if(ListUtil.isNotEmpty(goodsListUp)){
			Map<String, Object> goodsparamMap = new HashMap<String, Object>();
			goodsparamMap.put("goodsList",JsonUtil.object2Json(goodsListUp));
			String resultGoods = null;
			try {
				logger.info(SYS_CODE + ".sendSavePassResourceGoodsBatch-----", JsonUtil.object2Json(goodsListUp));
				// On any exception the method returns false, so the caller leaves the message
				// unacknowledged and the whole batch can be attempted again.
				resultGoods = (String) getInternalRouter().inInvoke(RESOURCEGOODS_ADD_CODE_PASS,
						goodsparamMap);
			}catch (Exception e){
				logger.error(SYS_CODE+".sendSavePassResourceGoodsBatch.e",tenantCode+"--"+resultGoods,e);
				return false;
			}
		}
		return true;
	}


	/**
	 * 商品推送处理
	 *
	 * @param goodsMessage
	 */
	@Override
	public void saveGoodsMessageHandler(GoodsMessage goodsMessage) {
		// Handles a new-goods event. The business id is either an SPU id or a SKU id that is first
		// resolved to its SPU. The method then loads the default product tree code and delegates
		// to saveVipVopSpuIds, acknowledging only when that returns true.
		logger.info(SYS_CODE + ".saveGoodsMessageHandler.messageId", goodsMessage.getMessageInfo().getMessageId());

		SimpleEventMessageInfo messageInfo = goodsMessage.getMessageInfo();
		DisChannel disChannel = goodsMessage.getDisChannel();
		String tenantCode = disChannel.getTenantCode();
		BizIdType bizIdType = messageInfo.getBizIdType();
		String bizId = messageInfo.getBizId();

		SpuData spuData = new SpuData();
		spuData.setDisChannel(disChannel);
		spuData.setTenantCode(disChannel.getTenantCode());

		// For an SPU event no SKU filter is set, so every SKU of the SPU is considered.
		if (bizIdType == BizIdType.SPU) {
			spuData.setGoodsShowno(bizId);
			spuData.setGoodsNo(bizId);
		} else {
			// SKU 通过skuNo 查出 spuId
			String spuId = getSpuIdBySkuId(tenantCode, bizId);
			// A SKU whose SPU cannot be resolved is acknowledged and dropped, so the event is not
			// delivered again.
			if (StringUtils.isBlank(spuId)) {
				logger.error(SYS_CODE + ".saveGoodsMessageHandler.not found spuId", messageInfo.getMessageId() + "——" + bizId);
				// 已处理消息
				ackMessage(messageInfo, tenantCode);
				return;
			}
			// 设置skuNo
			spuData.setSkuNo(bizId);
			spuData.setGoodsShowno(spuId);
			spuData.setGoodsNo(spuId);
		}

		String pntreeCode = getPntreeCode(tenantCode);
		// Without the default product tree the method returns without acknowledging, so the event
		// remains pending.
		if (StringUtils.isBlank(pntreeCode)){
			logger.error(SYS_CODE + ".saveGoodsMessageHandle.pntreeCode is null",tenantCode);
			return;
		}
		spuData.setPntreeCode(pntreeCode);

		// A fixed stock of 9999 is given to every created goods record and SKU.
		spuData.setGoodsNum(new BigDecimal("9999"));
		spuData.setPntreeName("唯品会默认");

		// When the save fails the message is left unacknowledged.
		if (saveVipVopSpuIds(spuData)){
			// 已处理消息
			ackMessage(messageInfo, tenantCode);
		}

	}

	@Override
	public void updateGoodsStateMessageHandler(GoodsMessage goodsMessage) {
		// Handles a listing-state event for one SPU. Local goods are taken down when the SPU is
		// offline. Otherwise each SKU is put up or taken down according to its own state, and SKUs
		// with no local record are created. The message is acknowledged only when the supplier
		// lookups succeed.
		logger.info(SYS_CODE + ".updateGoodsStateMessageHandler.messageId", goodsMessage.getMessageInfo().getMessageId());

		SimpleEventMessageInfo messageInfo = goodsMessage.getMessageInfo();
		DisChannel disChannel = goodsMessage.getDisChannel();
		String tenantCode = disChannel.getTenantCode();
		String bizId = messageInfo.getBizId();

		Map<String, Object> map = new HashMap<>();
		Map<String, Object> goodsMap = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("goodsEocode", bizId);
		map.put("goodsType", "41");
		map.put("memberCode", disChannel.getMemberCcode());
		map.put("memberCcode", disChannel.getMemberCcode());
		map.put("channelCode", null);
		goodsMap.put("map", JsonUtil.object2Json(map));
		// Loads the tenant's local goods whose goodsEocode is the SPU id; saveVipVopSpuIds stores
		// the SPU id in that field.
		List<RsResourceGoodsReDomain> list = inInvokeToQuery("rs.resourceGoods.queryResourceGoodsPage", goodsMap, RsResourceGoodsReDomain.class);
		Map<String, RsResourceGoodsReDomain> goodsReDomainMap = new HashMap<>();
		if (ListUtil.isNotEmpty(list)) {
			for (RsResourceGoodsReDomain goods : list) {
				// Keyed by goodsNo, which holds the supplier SKU id, so each supplier SKU can be
				// matched to its local record below.
				goodsReDomainMap.put(goods.getGoodsNo(), goods);
			}
		}

		// 查询SPU详情
		CupGetProdSpuDetailListData prodSpuDetailListData = getProdSpuDetail(bizId,tenantCode);
		// 判空
		if (prodSpuDetailListData == null || ListUtil.isEmpty(prodSpuDetailListData.getSpuDetailList())){
			logger.error(SYS_CODE+".updateGoodsStateMessageHandler.查询SPU详情失败",bizId);
			return;
		}
		// Only the first SPU detail is read, since the id here is a single SPU.
		CupGetProdSpuDetailModel cupGetProdSpuDetailModel = prodSpuDetailListData.getSpuDetailList().get(0);
		CupGetProdSpuDetailProductModel productModel = cupGetProdSpuDetailModel.getProductModel();

		// 判断如果spu下架，直接处理
		if (!checkVipSpuUpState(productModel)) {
			// Every local goods record of the SPU is taken down, and the message is finished
			// without looking at the SKUs.
			logger.error(SYS_CODE + ".sendComSaveGoods.spu未上架", bizId);
			// 下架Sku
			handleUpAndDown(list, false);
			// 结束消息
			ackMessage(messageInfo, tenantCode);
			return;
		}

		// 查询SPU下的所有SKU数据
		CupGetProdSkuDetailListData prodSkuDetailList = getProdSkuDetailList(bizId,tenantCode);
		// When the SKU list cannot be read the method returns without acknowledging.
		if (null == prodSkuDetailList || ListUtil.isEmpty(prodSkuDetailList.getSkuDetailList())){
			logger.error(SYS_CODE + ".updateGoodsStateMessageHandler.查询SKU详情失败", bizId);
			return;
		}

		for (CupGetProdSkuDetailModel skuDetailModel : prodSkuDetailList.getSkuDetailList()) {
			// Returns null for SKUs that were never created locally.
			RsResourceGoodsReDomain goods = goodsReDomainMap.get(skuDetailModel.getProdSkuId());
			if (goods == null) {
				// An unknown SKU goes through the creation path, which applies its own state,
				// duplicate and price checks.
				logger.info(SYS_CODE + ".updateGoodsStateMessageHandler.goods is null", bizId + "===" + skuDetailModel.getProdSkuId());
				// 去查询是否为新增商品
				saveVipvopGoods(disChannel,bizId,skuDetailModel.getProdSkuId());
				// 新增处理
				continue;
			}

			// handleUpAndDown skips goods already in the target state, so repeated events for the
			// same state make no further calls.
			if (checkVipSkuUpState(skuDetailModel)) {
				logger.info(SYS_CODE + ".sendComSaveGoods.sku上架", bizId + "===" + skuDetailModel.getProdSkuId());
				// 商品上架
				handleUpAndDown(Collections.singletonList(goods), true);
			} else {
				logger.info(SYS_CODE + ".sendComSaveGoods.sku下架", bizId + "===" + skuDetailModel.getProdSkuId());
				// 商品下架
				handleUpAndDown(Collections.singletonList(goods), false);
			}
		}
		// 结束消息
		ackMessage(messageInfo, tenantCode);
	}

	/**
	 * 保存唯品会商品
	 */
	private void saveVipvopGoods(DisChannel disChannel, String spuId, String skuId) {
		// Builds a single-SKU SpuData the same way saveGoodsMessageHandler does and runs the
		// creation path. The boolean result is ignored, so callers acknowledge regardless.
		String tenantCode = disChannel.getTenantCode();
		SpuData spuData = new SpuData();
		spuData.setDisChannel(disChannel);
		spuData.setTenantCode(tenantCode);
		spuData.setSkuNo(skuId);
		spuData.setGoodsShowno(spuId);
		spuData.setGoodsNo(spuId);
		String pntreeCode = getPntreeCode(tenantCode);
		if (StringUtils.isBlank(pntreeCode)){
			logger.error(SYS_CODE + ".saveGoodsMessageHandle.pntreeCode is null",tenantCode);
			return;
		}
		spuData.setPntreeCode(pntreeCode);
		spuData.setGoodsNum(new BigDecimal("9999"));
		spuData.setPntreeName("唯品会默认");

		saveVipVopSpuIds(spuData);
	}

	/**
	 * Puts goods on the shelf (state true) or takes them off (state false) with one remote call.
	 * Goods are put up only when they are in state 0 and their stored prices pass
	 * checkVipSpuUpPrice. Goods are taken down only when they are in state 1. An empty or null
	 * list does nothing.
	 */
	public void handleUpAndDown(List<RsResourceGoodsReDomain> goodsList,Boolean state){
		if (ListUtil.isEmpty(goodsList)){
			return;
		}
		// The minimum price comes from the first record's tenant and is applied to all records in
		// the list.
		String tenantCode = goodsList.get(0).getTenantCode();
		String minPrice = getMinPrice(tenantCode);
		String apiCode = null;
		List<Integer> goodsIds = new ArrayList<>();
		for (RsResourceGoodsReDomain goods : goodsList) {
			if (state){
				// Example: stored prices of 125.00 sales, 150 market and 100 distribution pass the
				// rule with the default minimum of 88, so a state-0 record is shelved; a state-1
				// record is left as it is.
				if (goods.getDataOpbillstate() == 0 && checkVipSpuUpPrice(goods.getPricesetNprice(), goods.getPricesetMakeprice(), goods.getPricesetAsprice(),minPrice)){
					apiCode = RESOURCEGOODS_SHELVE_CODE;
					goodsIds.add(goods.getGoodsId());
				}
			}else {
				if (goods.getDataOpbillstate() == 1){
					apiCode = RESOURCEGOODS_SOLD_CODE;
					goodsIds.add(goods.getGoodsId());
				}
			}
		}
		// apiCode is the same for every collected id because state is fixed for the whole call. No
		// call is made when nothing qualified.
		if (ListUtil.isNotEmpty(goodsIds)){
			Map<String, Object> goodsMap = new HashMap<>();
			goodsMap.put("goodsIds",JsonUtil.object2Json(goodsIds));
			logger.info(SYS_CODE+".sendComSaveGoods.执行上下架操作"+state,apiCode+"==="+JsonUtil.object2Json(goodsIds));
			inInvokeApi(apiCode, goodsMap);
		}
	}

	/**
	 * An SPU counts as listed only when online is 2 and isDeleted is 0. The save, state and price
	 * paths all use this test.
	 */
	public static boolean checkVipSpuUpState(CupGetProdSpuDetailProductModel productModel) {
		return (productModel.getOnline() == 2 && productModel.getIsDeleted() == 0);
	}


	/**
	 * Comparing against the literal first means a null vipSkuState simply fails the test. A SKU
	 * counts as listed only when its vipSkuState is "1" and its status is 1.
	 */
	public static boolean checkVipSkuUpState(CupGetProdSkuDetailModel skuDetailModel) {
		return ("1".equals(skuDetailModel.getVipSkuState()) && skuDetailModel.getStatus() == 1);
	}

	/**
	 * True when the sales price is at most 500, at most the market price, and the distribution
	 * price is at least minPrice. Example: sales 130, market 120 and distribution 104 fail because
	 * the sales price exceeds the market price.
	 */
	public static boolean checkVipSpuUpPrice(BigDecimal salesPrice, BigDecimal marketPrice, BigDecimal distributionPrice,
											 String minPrice) {
		return salesPrice.compareTo(new BigDecimal("500")) <= 0 &&
				salesPrice.compareTo(marketPrice) <= 0 &&
				distributionPrice.compareTo(new BigDecimal(minPrice)) >= 0;
	}

	/**
	 * 商品改价
	 * @param goodsMessage
	 */
	@Override
	public void updateGoodsPriceMessageHandler(GoodsMessage goodsMessage) {
		// Handles a price-change event for one SKU. A SKU with no local record is sent through the
		// creation path. Otherwise the current supplier price is applied through
		// updateSkuPriceMain, and the message is acknowledged when that returns true.
		logger.info(SYS_CODE + ".updateGoodsPriceMessageHandler.messageId",goodsMessage.getMessageInfo().getMessageId());

		SimpleEventMessageInfo messageInfo = goodsMessage.getMessageInfo();
		DisChannel disChannel = goodsMessage.getDisChannel();
		String tenantCode = disChannel.getTenantCode();
		String skuId = messageInfo.getBizId();

		// A SKU with no local record may be a new product, so its SPU is resolved and creation is
		// tried.
		RsSkuDomain rsSkuDomain = getSkuBySkuNo(disChannel,skuId);
		if (rsSkuDomain == null) {
			logger.error(SYS_CODE + ".updateGoodsPriceMessageHandler.rsSkuDomain is null", skuId);
			// 校验是否新增商品
			String spuId = getSpuIdBySkuId(tenantCode, skuId);
			if (StringUtils.isBlank(spuId)) {
				logger.error(SYS_CODE + ".updateGoodsPriceMessageHandler.not found spuId", messageInfo.getMessageId() + "——" + skuId);
				// 已处理消息
				ackMessage(messageInfo, tenantCode);
				return;
			}
			saveVipvopGoods(disChannel,spuId,skuId);
			// 已处理消息
			ackMessage(messageInfo, tenantCode);
			return;
		}
		// The supplier price is queried with the locally stored SKU number.
		String prodSkuId = rsSkuDomain.getSkuNo();
		CupGetProductSkuPriceData productSkuPrice = getProductSkuPrice(prodSkuId,tenantCode);
		if (productSkuPrice == null || ListUtil.isEmpty(productSkuPrice.getPriceRespList())){
			logger.error(SYS_CODE+".updateGoodsPriceMessageHandler.getProductSkuPrice is null",prodSkuId);
			return;
		}
		List<CupChannelPriceResp> priceRespList = productSkuPrice.getPriceRespList();
		if(ListUtil.isEmpty(priceRespList)){
			logger.error(SYS_CODE+".updateGoodsPriceMessageHandler.priceRespList is null 查不到价格",prodSkuId);
			return;
		}
		CupChannelPriceModel priceModel = priceRespList.get(0).getPriceModel();
		if (priceModel == null){
			logger.error(SYS_CODE+".updateGoodsPriceMessageHandler.getPriceModel is null 查不到价格",prodSkuId);
			return;
		}
		// A false result means the goods or supplier lookups failed after the SKU edit, so the
		// message is kept for another attempt.
		if (!updateSkuPriceMain(rsSkuDomain,priceModel)) return;
		// 已处理消息
		ackMessage(messageInfo, tenantCode);
	}

	@Override
	public void updateSkuPrice(RsSkuDomain rsSkuDomain) {
		if (rsSkuDomain == null) {
			logger.error(SYS_CODE + ".updateSkuPrice.rsSkuDomain is null");
			return;
		}
		String tenantCode = rsSkuDomain.getTenantCode();
		String prodSkuId = rsSkuDomain.getSkuNo();
		CupGetProductSkuPriceData productSkuPrice = getProductSkuPrice(prodSkuId,tenantCode);
		if (productSkuPrice == null || ListUtil.isEmpty(productSkuPrice.getPriceRespList())){
			logger.error(SYS_CODE+".updateSkuPrice.getProductSkuPrice is null",prodSkuId);
			return;
		}
		List<CupChannelPriceResp> priceRespList = productSkuPrice.getPriceRespList();
		if(ListUtil.isEmpty(priceRespList)){
			logger.error(SYS_CODE+".updateSkuPrice.priceRespList is null 查不到价格",prodSkuId);
			return;
		}
		CupChannelPriceModel priceModel = priceRespList.get(0).getPriceModel();
		if (priceModel == null){
			logger.error(SYS_CODE+".updateSkuPrice.getPriceModel is null 查不到价格",prodSkuId);
			return;
		}
		updateSkuPriceMain(rsSkuDomain,priceModel);
	}

	/**
	 * 修改sku金额主逻辑
	 * @param rsSkuDomain
	 * @param priceModel
	 * @return
	 */
	private boolean updateSkuPriceMain(RsSkuDomain rsSkuDomain, CupChannelPriceModel priceModel) {
		// Recomputes the sales, market and distribution prices for a local SKU. It returns true
		// without writing anything when all three are unchanged. Otherwise it sends the SKU edit
		// and updates the goods record, then shelves or takes down the goods according to the
		// price rule and the supplier state. It returns false when a needed lookup fails.
		String tenantCode = rsSkuDomain.getTenantCode();
		// Missing stored prices are set to zero so the compareTo checks below never see null.
		if (null == rsSkuDomain.getPricesetNprice()){
			rsSkuDomain.setPricesetNprice(BigDecimal.ZERO);
		}
		if (null == rsSkuDomain.getPricesetAsprice()){
			rsSkuDomain.setPricesetAsprice(BigDecimal.ZERO);
		}
		if (null == rsSkuDomain.getPricesetMakeprice()){
			rsSkuDomain.setPricesetMakeprice(BigDecimal.ZERO);
		}
		// 获取新的价格信息
		BigDecimal marketPrice = StringUtils.isNotBlank(priceModel.getMarketPrice()) ? new BigDecimal(priceModel.getMarketPrice()) : BigDecimal.ZERO;
		// 成本价
		BigDecimal distributionPrice = StringUtils.isNotBlank(priceModel.getDistributionPrice()) ? new BigDecimal(priceModel.getDistributionPrice()) : BigDecimal.ZERO;
		// 毛利率，默认 1.25
		BigDecimal salesPrice = new BigDecimal(getGrossProfitMargin(tenantCode)).multiply(distributionPrice).setScale(2, RoundingMode.HALF_UP);

		// 金额未改变则不处理
		if (rsSkuDomain.getPricesetNprice().compareTo(salesPrice) == 0 && rsSkuDomain.getPricesetMakeprice().compareTo(marketPrice) == 0 && rsSkuDomain.getPricesetAsprice().compareTo(distributionPrice) == 0){
			// Unchanged prices count as success, so the caller still acknowledges the message.
			logger.info(SYS_CODE + ".updateSkuPriceMain.金额未改变", rsSkuDomain.getSkuNo() + "=" + salesPrice);
			return  true;
		}

		// 修改sku数据
		EditSkuDomain editSkuDomain = new EditSkuDomain();
		// Only identity, price and owner fields are sent, so this edit touches just the SKU's
		// prices.
		editSkuDomain.setSkuId(rsSkuDomain.getSkuId());
		editSkuDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
		editSkuDomain.setSkuCode(rsSkuDomain.getSkuCode());
		editSkuDomain.setSkuNo(String.valueOf(rsSkuDomain.getSkuNo()));

		editSkuDomain.setPricesetNprice(salesPrice);
		editSkuDomain.setPricesetMakeprice(marketPrice);
		editSkuDomain.setPricesetAsprice(distributionPrice);
		editSkuDomain.setMemberCode(rsSkuDomain.getMemberCode());
		editSkuDomain.setMemberCcode(rsSkuDomain.getMemberCcode());
		editSkuDomain.setTenantCode(rsSkuDomain.getTenantCode());
		// The SKU update is sent before the goods lookup. Errors in it are logged and rethrown.
		updateSku(editSkuDomain);
		// 获取商品信息
		RsResourceGoodsReDomain goods = getResourceGoodsByCodeStr(rsSkuDomain.getGoodsCode(), rsSkuDomain.getTenantCode());
		// The SKU edit has already been sent at this point. A missing goods record therefore only
		// affects the shelving step that follows.
		if (null == goods) {
			logger.error(SYS_CODE+".updateSkuPriceMain.goodsBean is null",rsSkuDomain.getGoodsCode());
			return false;
		}
		// The new prices are copied onto the goods record so that handleUpAndDown's price check
		// sees them rather than the old stored values.
		goods.setPricesetNprice(salesPrice);
		goods.setPricesetMakeprice(marketPrice);
		goods.setPricesetAsprice(distributionPrice);

		String minPrice = getMinPrice(tenantCode);
		// 判断修改完 价格是否能上架
		if (checkVipSpuUpPrice(salesPrice, marketPrice, distributionPrice,minPrice)){
			// A SKU already in state 1 is not shelved again. Otherwise the supplier SPU and SKU
			// states are checked before shelving.
			if (rsSkuDomain.getDataOpbillstate() != 1){
				String spuId = goods.getGoodsEocode();
				CupGetProdSpuDetailListData prodSpuDetailListData = getProdSpuDetail(spuId,tenantCode);
				// 判空
				if (prodSpuDetailListData == null || ListUtil.isEmpty(prodSpuDetailListData.getSpuDetailList())){
					logger.error(SYS_CODE+".updateSkuPriceMain.查询SPU详情失败",spuId);
					return false;
				}
				CupGetProdSpuDetailModel cupGetProdSpuDetailModel = prodSpuDetailListData.getSpuDetailList().get(0);
				CupGetProdSpuDetailProductModel productModel = cupGetProdSpuDetailModel.getProductModel();

				// spu未上架则不上架sku
				if (!checkVipSpuUpState(productModel)) {
					// Returns true because an offline SPU means there is nothing to shelve, not
					// that a lookup failed.
					return true;
				}

				// 查询SPU下的所有SKU数据
				CupGetProdSkuDetailListData prodSkuDetailList = getProdSkuDetailList(spuId,tenantCode);
				if (null == prodSkuDetailList || ListUtil.isEmpty(prodSkuDetailList.getSkuDetailList())){
					logger.error(SYS_CODE + ".updateSkuPriceMain.查询SKU详情失败", spuId);
					return false;
				}
				for (CupGetProdSkuDetailModel skuDetailModel : prodSkuDetailList.getSkuDetailList()) {
					// The local goodsNo holds the supplier SKU id, so this finds the supplier
					// entry for the goods being repriced.
					if (skuDetailModel.getProdSkuId().equals(goods.getGoodsNo())){
						if (checkVipSkuUpState(skuDetailModel)) {
							logger.info(SYS_CODE + ".updateSkuPriceMain.sku上架", spuId + "===" + skuDetailModel.getProdSkuId());
							// 商品上架
							handleUpAndDown(Collections.singletonList(goods), true);
						}
						break;
					}
				}
			}
		}else {
			// A failed price rule takes the goods down only when the local SKU is in state 1. The
			// take-down API is called directly instead of through handleUpAndDown.
			if (rsSkuDomain.getDataOpbillstate() == 1){
				List<Integer> goodsIds = new ArrayList<>();
				goodsIds.add(goods.getGoodsId());
				Map<String, Object> map = new HashMap<>();
				map.put("goodsIds", JsonUtil.object2Json(goodsIds));
				inInvokeApi(RESOURCEGOODS_SOLD_CODE, map);
				logger.info(SYS_CODE+".updateSkuPriceMain.down",JsonUtil.object2Json(goodsIds));
			}
		}
		return true;
	}

	/**
	 * vip修改sku属性值
	 * @param goodsMessage
	 */
	@Override
	public void updateGoodsDataMessageHandler(GoodsMessage goodsMessage) {
		// Handles a product-data event for one SKU. The latest name, images, description, brand
		// and category are copied into a SKU edit of the existing local goods. Goods unknown
		// locally are acknowledged and ignored.
		logger.info(SYS_CODE + ".updateGoodsDataMessageHandler.messageId", goodsMessage.getMessageInfo().getMessageId());
		SimpleEventMessageInfo messageInfo = goodsMessage.getMessageInfo();
		DisChannel disChannel = goodsMessage.getDisChannel();
		String tenantCode = disChannel.getTenantCode();
		String skuId = messageInfo.getBizId();
		GoodsBean goodsBean = getGoodsBySkuNo(skuId,disChannel);
		// The event concerns goods that were never created locally, so the message is simply
		// closed.
		if (goodsBean == null) {
			logger.error(SYS_CODE + ".updateGoodsDataMessageHandler.goods is null", messageInfo.getBizId());
			// 已处理消息
			ackMessage(messageInfo, tenantCode);
			return;
		}

		// The SPU id is taken from the stored goodsEocode, not from the message.
		String spuId = goodsBean.getRsResourceGoods().getGoodsEocode();
		CupGetProdSpuDetailListData prodSpuDetail = getProdSpuDetail(spuId,tenantCode);
		if (prodSpuDetail == null || ListUtil.isEmpty(prodSpuDetail.getSpuDetailList())){
			logger.error(SYS_CODE+".sendComSaveGoods.getProdSpuDetail is null",spuId);
			return;
		}

		for (CupGetProdSpuDetailModel cupGetProdSpuDetailModel : prodSpuDetail.getSpuDetailList()) {
			String brandCode = null;
			String brandName = null;
			CupGetProdSpuDetailBrandModel brandModel = cupGetProdSpuDetailModel.getBrandModel();
			if (brandModel != null){
				// 品牌
				brandName = brandModel.getBrandEnName();
				// 获取品牌编码，没有则新增品牌
				brandCode = checkBrandMap(brandName,tenantCode);
			}

			String classTreeCode = null;
			String classTreeName = null;
			ProdSpuDetailCategoryModel categoryModel = cupGetProdSpuDetailModel.getCategoryModel();
			if (categoryModel != null && ListUtil.isNotEmpty(categoryModel.getCategoryList())){
				classTreeCode = categoryModel.getCategoryId();
				// A null product tree code makes saveClasstree fall back to getPntreeCode if it
				// has to create the leaf category.
				classTreeName = checkClasstreeMap(categoryModel.getCategoryId(), categoryModel.getCategoryList(), disChannel,null,tenantCode);
			}

			//查询sku信息
			CupGetProdSkuDetailListData prodSkuDetailList = getProdSkuDetailList(spuId,tenantCode);
			if (prodSkuDetailList == null || ListUtil.isEmpty(prodSkuDetailList.getSkuDetailList())){
				logger.error(SYS_CODE+".sendComSaveGoods.getProdSkuDetailList is null",spuId);
				continue;
			}
			CupGetProdSpuDetailProductModel productModel = cupGetProdSpuDetailModel.getProductModel();
			String goodsListUrl = productModel.getListUrl();
			List<String> goodsImageUrls = productModel.getImageUrls();
			List<String> goodsSystemDesImages = productModel.getSystemDesImages();
			for (CupGetProdSkuDetailModel skuDetailModel : prodSkuDetailList.getSkuDetailList()) {
				// Only the SKU named in the message is edited; its sibling SKUs are skipped.
				if (!messageInfo.getBizId().equals(skuDetailModel.getProdSkuId())){
					continue;
				}
				String skuListUrl = StringUtils.isBlank(skuDetailModel.getListUrl()) ? goodsListUrl : skuDetailModel.getListUrl();
				if (!skuListUrl.contains("http")){
					skuListUrl = IMAGE_URL+skuListUrl;
				}
				List<String> skuImageUrls = ListUtil.isEmpty(skuDetailModel.getImageUrls()) ? goodsImageUrls  : skuDetailModel.getImageUrls();
				List<String> skuSystemDesImages = ListUtil.isEmpty(skuDetailModel.getSystemDesImages()) ? goodsSystemDesImages : skuDetailModel.getSystemDesImages();

				// 修改sku数据
				EditSkuDomain editSkuDomain = new EditSkuDomain();

				RsResourceGoodsDomain rsResourceGoods = goodsBean.getRsResourceGoods();
				// Goods and SPU codes are copied only when both are present, so the edit never
				// carries one without the other.
				if (rsResourceGoods != null && StringUtils.isNotBlank(rsResourceGoods.getGoodsCode()) && StringUtils.isNotBlank(rsResourceGoods.getSpuCode())){
					editSkuDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
					editSkuDomain.setSpuCode(rsResourceGoods.getSpuCode());
				}
				if (StringUtils.isNotBlank(brandCode)) {
					editSkuDomain.setBrandCode(brandCode);
				}
				if (StringUtils.isNotBlank(brandName)) {
					editSkuDomain.setBrandName(brandName);
				}
				if (StringUtils.isNotBlank(classTreeCode)) {
					editSkuDomain.setClasstreeCode(classTreeCode);
				}
				if (StringUtils.isNotBlank(classTreeName)) {
					editSkuDomain.setClasstreeName(classTreeName);
				}
				editSkuDomain.setMemberCode(disChannel.getMemberCcode());
				editSkuDomain.setMemberName(disChannel.getMemberCname());
				editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
				editSkuDomain.setMemberCname(disChannel.getMemberCname());
				editSkuDomain.setMemberMname(disChannel.getMemberMname());
				editSkuDomain.setMemberMcode(disChannel.getMemberMcode());
				editSkuDomain.setTenantCode(tenantCode);
				editSkuDomain.setGoodsName(productModel.getProductName());
				// 默认图
				editSkuDomain.setDataPic(skuListUrl);
				// 计量单位
				editSkuDomain.setPartsnameNumunit("件");
				// 最小购买个数
				editSkuDomain.setGoodsMinnum(new BigDecimal("1"));
				// 库存个数
				editSkuDomain.setGoodsNum(new BigDecimal("9999"));
				// The stock values are reset to the same fixed 9999 that the creation path uses.
				editSkuDomain.setGoodsSupplynum(new BigDecimal("9999"));
				// vipSKU编号
				editSkuDomain.setGoodsNo(messageInfo.getBizId());
				editSkuDomain.setSkuNo(String.valueOf(messageInfo.getBizId()));
				// Goods type 41 matches the type used by the creation path and by the local goods
				// queries in this class.
				editSkuDomain.setGoodsType("41");
				editSkuDomain.setGoodsPro("11");
				// 轮播图
				editSkuDomain.setRsGoodsFileDomainList(getGoodsFile(skuImageUrls,tenantCode));
				// 商品图文信息
				editSkuDomain.setGoodsRemark(makeRemark(skuSystemDesImages).toString());

				Map<String, Object> goodsparamMap = new HashMap<String, Object>();
				goodsparamMap.put("editSkuDomain", JsonUtil.object2Json(editSkuDomain));
				String resultGoods = null;
				try {
					// A failed edit returns before the acknowledgement, so the event stays
					// pending.
					resultGoods = (String) getInternalRouter().inInvoke(RESOURCEGOODS_UPDATE_CODE, goodsparamMap);
				} catch (Exception e) {
					logger.error(SYS_CODE + ".sendComSaveGoods.e", resultGoods, e);
					return;
				}
			}

		}
		// 已处理消息
		ackMessage(messageInfo, tenantCode);
	}

	/**
	 * 删除商品消息处理（下架商品）
	 * @param goodsMessage
	 */
	@Override
	public void deleteGoodsMessageHandler(GoodsMessage goodsMessage) {
		// Handles a delete event by taking the matching local goods off the shelf. The message is
		// acknowledged whether or not local goods exist, but an exception thrown by
		// delGoodsByGoodsIds skips the acknowledgement.
		logger.info(SYS_CODE + ".deleteGoodsMessageHandler.messageId", goodsMessage.getMessageInfo().getMessageId());

		SimpleEventMessageInfo messageInfo = goodsMessage.getMessageInfo();
		DisChannel disChannel = goodsMessage.getDisChannel();
		String tenantCode = disChannel.getTenantCode();
		GoodsBean goodsBySkuNo = getGoodsBySkuNo(messageInfo.getBizId(), disChannel);
		if (goodsBySkuNo != null) {
			List<Integer> goodsIds = new ArrayList<>();
			// The call below uses the take-down API, so the goods record is kept and only goes off
			// the shelf.
			goodsIds.add(goodsBySkuNo.getRsResourceGoods().getGoodsId());
			// 下架商品
			delGoodsByGoodsIds(goodsIds);
		}
		// 已处理消息
		ackMessage(messageInfo, tenantCode);
	}

	/**
	 * 已处理消息
	 *
	 * @param messageInfo
	 * @param tenantCode
	 */
	private void ackMessage(SimpleEventMessageInfo messageInfo, String tenantCode) {
		// Sends the acknowledgement, at most three times in total. It sends a second request when
		// the first returns an empty result map, and then another when the entry for this message
		// id reports false. The last response is not checked.
		AckMessageResponse response = ackMessageRequest(messageInfo, tenantCode);
		if (MapUtil.isEmpty(response.getResultMap())) {
			response = ackMessageRequest(messageInfo, tenantCode);
		}
		CupResult cupResult = MapUtil.isEmpty(response.getResultMap()) ? null : response.getResultMap().get(messageInfo.getMessageId());
		if (cupResult != null && !cupResult.getResult()) {
			response = ackMessageRequest(messageInfo, tenantCode);
		}
	}

	//----------------------------------------------------- common-----------------------------------------------------------------

	/**
	 * EMS查询列表
	 *
	 */
	public <T> List<T> inInvokeToQuery(String apiCode, Map<String, Object> map, Class<T> clazz) {
		// Runs a local page query. It returns null rather than an empty list for a blank response
		// or an empty result, so callers must check with ListUtil.
		logger.info(SYS_CODE + ".inInvokeToQuery " + apiCode, JsonUtil.object2Json(map));
		String result = (String) getInternalRouter().inInvoke(apiCode, map);
		if (StringUtils.isBlank(result)) {
			return null;
		}
		QueryResult queryResult = JsonUtil.json2Object(result, QueryResult.class);
		if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
			return null;
		}
		// The generic list is serialised and parsed again so that its elements become instances of
		// clazz.
		return JsonUtil.json2ObjectList(JsonUtil.object2Json(queryResult.getList()), clazz);
	}

	/**
	 * EMS接口调用
	 *
	 */
	public String inInvokeApi(String apiCode, Map<String, Object> map) {
		// Calls a local API and turns a blank response into null. It is used for shelving and
		// take-down calls whose result is not read.
		logger.info(SYS_CODE + ".inInvokeApi " + apiCode, JsonUtil.object2Json(map));
		String result = (String) getInternalRouter().inInvoke(apiCode, map);
		logger.info(SYS_CODE + ".inInvokeApi " + apiCode, JsonUtil.object2Json(map));
		if (StringUtils.isBlank(result)) {
			return null;
		}
		return result;
	}

	/**
	 * 根据 skuNo获取商品信息
	 */
	private GoodsBean getGoodsBySkuNo(String skuNo, DisChannel disChannel) {
		// Looks up local goods of type 41 by supplier SKU number for this channel's member and
		// tenant. It returns null for a blank SKU or a null channel.
		if (StringUtils.isBlank(skuNo) || null == disChannel) {
			return null;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("skuNo", skuNo);
		params.put("memberCode", disChannel.getMemberCcode());
		params.put("memberCcode", disChannel.getMemberCcode());
		params.put("channelCode", null);
		params.put("goodsType", "41");
		params.put("tenantCode", disChannel.getTenantCode());
		logger.info(SYS_CODE + ".getGoodsBySkuNo" + JsonUtil.object2Json(params));
		GoodsBean goodsBean = (GoodsBean) getForObject("rs.resourceGoods.getResourceBySkuNo", GoodsBean.class, params);
		return goodsBean;
	}

	/**
	 * 根据goodsCode获取商品信息
	 */
	private RsResourceGoodsReDomain getResourceGoodsByCodeStr(String goodsCode, String tenantCode) {
		// Fetches one local goods record by goods code and tenant, or returns null when either is
		// blank.
		if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("goodsCode", goodsCode);
		params.put("tenantCode", tenantCode);
		logger.info(SYS_CODE + ".getResourceGoodsByCodeStr" + JsonUtil.object2Json(params));
		RsResourceGoodsReDomain goodsBean = (RsResourceGoodsReDomain) getForObject("rs.resourceGoods.getResourceGoodsByCodeStr", RsResourceGoodsReDomain.class, params);
		return goodsBean;
	}

	/**
	 * 根据 商品ID删除商品
	 *
	 * @param goodsIds
	 */
	private void delGoodsByGoodsIds(List<Integer> goodsIds) {
		// An empty id list is logged and ignored so that no remote call is made.
		if (ListUtil.isEmpty(goodsIds)) {
			logger.error(SYS_CODE + ".delGoodsByGoodsIds:参数为空", goodsIds);
			return;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		try {
			params.put("goodsIds", JsonUtil.object2Json(goodsIds));
			logger.info(SYS_CODE + ".delGoodsByGoodsIds.maps:", JsonUtil.object2Json(params));
			getInternalRouter().inInvoke(RESOURCEGOODS_SOLD_CODE, params);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".delGoodsByGoodsIds:删除失败", e.getMessage());
			// The failure message containing the fixed "already handled" text is treated as
			// success. Any other failure is rethrown, which stops the caller before it
			// acknowledges.
			if (e.getMessage().contains("该商品状态已处理")) {
				return;
			}
			throw new ApiException(SYS_CODE + ".delGoodsByGoodsIds.ex", e);
		}
	}

	//----------------------------------------------------- vipvop-com-----------------------------------------------------------------


	/**
	 * 确认消息已处理
	 *
	 * @param messageInfo 消息实体
	 * @param tenantCode  租户编码
	 */
	private AckMessageResponse ackMessageRequest(SimpleEventMessageInfo messageInfo, String tenantCode) {
		// Builds an acknowledgement request for one message id, using the tenant's appKey setting
		// as the application id, and sends it through the supplier message service.
		AckMessageCookieRequest request = new AckMessageCookieRequest();
		ReqContext reqContext = new ReqContext();

		// 设置appKey
		reqContext.setAppId(getAppKey(tenantCode));
		request.setReqContext(reqContext);

		Set<Long> messageIds = new HashSet<>();
		messageIds.add(messageInfo.getMessageId());
		request.setMessageIds(messageIds);

		ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyMessagePullService", "ackEventCookieMessages", JsonUtil.object2Json(request), tenantCode);
		AckMessageResponse response = client.doRequest(AckMessageResponse.class);
		return response;
	}

	/**
	 * 根据skuNo查询spuId
	 *
	 * @param tenantCode 租户号
	 * @param skuId      商品id
	 */
	private String getSpuIdBySkuId(String tenantCode, String skuId) {
		// 通过skuId查询spuId
		GetProductSpuBySkuData data = getProductSpuBySku(skuId, tenantCode);
		// Resolves the SPU id of one supplier SKU. It returns null when the supplier call failed,
		// returned an error code, or has no entry for this SKU.
		if (data == null || MapUtil.isEmpty(data.getSpuMap())) {
			return null;
		}

		// 通过skuId拿到spuId
		Map<String, String> spuMap = data.getSpuMap();
		for (String prodSkuId : spuMap.keySet()) {
			if (prodSkuId.equals(skuId)) {
				return spuMap.get(skuId);
			}
		}
		return null;
	}

	/**
	 * Fetches a local SKU of type 41 by supplier SKU number for the channel's member and tenant.
	 * It returns null when the response is blank.
	 */
	private RsSkuDomain getSkuBySkuNo(DisChannel disChannel,String bizId){
		Map<String, Object> mapP = new HashMap();
		mapP.put("skuNo",bizId);
		mapP.put("memberCode",disChannel.getMemberCcode());
		mapP.put("memberCcode",disChannel.getMemberCcode());
		mapP.put("channelCode",null);
		mapP.put("tenantCode", disChannel.getTenantCode());
		mapP.put("goodsType", "41");
		InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String	skuStr = (String) internalRouter.inInvoke(SKU_QUERY_API_CODE, mapP);
		if (StringUtils.isBlank(skuStr)) {
			return null;
		}
		return JsonUtil.json2Object(skuStr, RsSkuDomain.class);
	}

	/**
	 * 获取spu信息
	 */
	private CupGetProdSpuListData getCupGetProdSpuListData(Integer page, Integer pageSize, String tenantCode) {
		// Reads one page of the supplier SPU list. An error code or an exception gives null, and
		// the exception is only printed.
		CupGetProdSpuListRequest request = new CupGetProdSpuListRequest();
		request.setPage(page);
		request.setPageSize(pageSize);

		ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyProductService", "getProdSpuList", JsonUtil.object2Json(request), tenantCode);
		CupGetProdSpuListData data = null;
		try {
			CupGetProdSpuListResponse response = client.doRequest(CupGetProdSpuListResponse.class);
			if (response.getCode() != 0) {
				return data;
			}
			data = response.getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}


	/**
	 * 获取 spu 与 sku
	 */
	private GetProductSpuBySkuData getProductSpuBySku(String skuId, String tenantCode) {
		// The SKU id is split on commas, so a comma-separated string asks the supplier about
		// several SKUs in one request.
		GetProductSpuBySkuRequest request = new GetProductSpuBySkuRequest();
		request.setSkuIdList(Arrays.asList(skuId.split(",")));

		ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyProductService", "getProductSpuBySku", JsonUtil.object2Json(request), tenantCode);
		GetProductSpuBySkuData data = null;
		try {
			GetProductSpuBySkuResponse response = client.doRequest(GetProductSpuBySkuResponse.class);
			if (response.getCode() != 0) {
				return data;
			}
			data = response.getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}


	/**
	 * Builds the default goods record shared by every created SKU. Channel and member fields come
	 * from the distribution channel, the product tree from spuData, and stock from
	 * spuData.getGoodsNum().
	 */
	private RsResourceGoodsDomain makeRsresourceGoods(SpuData spuData, String tenantCode, DisChannel disChannel) {
		RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
		rsResourceGoodsDomain.setGoodsOrigin("2");
		// 供应商
		rsResourceGoodsDomain.setMschannelCode(disChannel.getChannelCode());
		rsResourceGoodsDomain.setMschannelName(disChannel.getChannelName());
		rsResourceGoodsDomain.setPntreeCode(spuData.getPntreeCode());
		rsResourceGoodsDomain.setPntreeName(spuData.getPntreeName());

		rsResourceGoodsDomain.setMemberCode(disChannel.getMemberCcode());
		rsResourceGoodsDomain.setMemberName(disChannel.getMemberCname());
		rsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
		rsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());
		rsResourceGoodsDomain.setMemberMname(disChannel.getMemberMname());
		rsResourceGoodsDomain.setMemberMcode(disChannel.getMemberMcode());
		rsResourceGoodsDomain.setChannelCode("");
		rsResourceGoodsDomain.setTenantCode(tenantCode);
		rsResourceGoodsDomain.setGoodsProperty5("0");
		rsResourceGoodsDomain.setPartsnameNumunit("件");
		rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal("1"));
		rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal("1"));
		// New records start in state 0. saveVipVopSpuIds sets state 1 on records it has already
		// validated.
		rsResourceGoodsDomain.setDataOpbillstate(0);
		rsResourceGoodsDomain.setGoodsNum(spuData.getGoodsNum());
		rsResourceGoodsDomain.setGoodsSupplynum(spuData.getGoodsNum());
		rsResourceGoodsDomain.setGoodsType("41");
		rsResourceGoodsDomain.setGoodsPro("11");

		return rsResourceGoodsDomain;
	}

	/**
	 * 检测商品 是否上架
	 */
	public Boolean checkSkuState(CupGetProdSpuDetailProductModel productModel, CupGetProdSkuDetailModel skuDetailModel,
								 BigDecimal distributionPrice, BigDecimal marketPrice, BigDecimal salesPrice,String tenantCode) {
		// True only when both supplier states are listed and the prices pass the rule with the
		// tenant's minimum price.
		String minPrice = getMinPrice(tenantCode);
		// 判断状态
		// 判断金额
		if (checkVipVopState(productModel, skuDetailModel) && checkVipSpuUpPrice(salesPrice, marketPrice, distributionPrice,minPrice)) {
			return true;
		}
		return false;
	}

	/**
	 * 根据Vip的数据判断是否能上架EMS
	 *
	 * @return true：可以上架
	 */
	public static Boolean checkVipVopState(CupGetProdSpuDetailProductModel productModel, CupGetProdSkuDetailModel skuDetailModel) {
		// A null SPU or SKU model counts as not listable rather than causing an error.
		if (productModel == null || skuDetailModel == null) {
			return false;
		}
		// 判断状态
		if (checkVipSpuUpState(productModel) && checkVipSkuUpState(skuDetailModel)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the cached or freshly fetched category name.
	 */
	private String getClasstreeName(String classtreeCode,String tenantCode) {
		RsClasstree classtree = getClasstree(classtreeCode, tenantCode);
		return classtree.getClasstreeName();
	}

	/**
	 * 获取 Classtree 信息
	 */
	private RsClasstree getClasstree(String classtreeCode,String tenantCode) {
		// Example: category 123 for tenant T1 is cached under "123-T1".
		String key = classtreeCode + "-" + tenantCode;
		RsClasstree classtree = classtreeMap.get(key);
		if (classtree == null) {
			RsClasstree classtreeByCode = getClasstreeByCode(classtreeCode, tenantCode);
			// A null lookup result is stored as well. Because get then returns null, the next call
			// fetches it again.
			classtreeMap.put(key,classtreeByCode);
			return classtreeByCode;
		}
		return classtree;
	}

	/**
	 * 获取分类树
	 */
	private static RsClasstree getClasstreeByCode(String classtreeCode, String tenantCode) {
		// Queries one local category tree by code and tenant through the router bean taken from
		// the Spring context, which lets this static method run without an instance.
		Map<String, Object> map1 = new HashMap();
		map1.put("tenantCode", tenantCode);
		map1.put("classtreeCode", classtreeCode);
		Map<String, Object> mapP = new HashMap();
		mapP.put("map", JsonUtil.object2Json(map1));
		RsClasstree rsClasstree = null;
		InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String classtreeStr = (String) internalRouter.inInvoke(CLASSTREE_QUERY_API_CODE, mapP);
		rsClasstree = JsonUtil.json2Object(classtreeStr, RsClasstree.class);
		return rsClasstree;
	}

	/**
	 * Builds the HTML description, one div with an image per picture, and prefixes the image host
	 * to paths without "http". Example: two pictures give two div elements in list order. An empty
	 * or null list gives an empty builder.
	 */
	private StringBuilder makeRemark(List<String> skuSystemDesImages) {
		StringBuilder stringBuilder = new StringBuilder();
		if (ListUtil.isEmpty(skuSystemDesImages)) {
			return stringBuilder;
		}
		for (String skuSystemDesImage : skuSystemDesImages) {
			if (skuSystemDesImage.contains("http")){
				stringBuilder.append("<div><img style=\"max-width:100%;\" src=\"").append(skuSystemDesImage).append("\"></div>");
			}else {
				stringBuilder.append("<div><img style=\"max-width:100%;\" src=\"").append(IMAGE_URL).append(skuSystemDesImage).append("\"></div>");
			}
		}
		return stringBuilder;
	}

	/**
	 * Fetches the SKU details of one SPU. The id is sent as a single list entry, without any comma
	 * split. An error code or an exception gives null.
	 */
	public static CupGetProdSkuDetailListData getProdSkuDetailList(String spuId, String tenantCode) {
		CupGetProdSkuDetailListRequest request = new CupGetProdSkuDetailListRequest();
		request.setSpuIdList(Arrays.asList(spuId));

		ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyProductService", "getProdSkuDetailList", JsonUtil.object2Json(request), tenantCode);
		CupGetProdSkuDetailListData data = null;
		try {
			CupGetProdSkuDetailListResponse response = client.doRequest(CupGetProdSkuDetailListResponse.class);
			if (response.getCode() != 0) {
				return data;
			}
			data = response.getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Fetches the plain SKU list of one SPU. An error code or an exception gives null.
	 */
	public List<CupGetProdSkuListData> getProdSkuList(String spuId, String tenantCode) {
		CupGetProdSkuListRequest request = new CupGetProdSkuListRequest();
		request.setSpuIdList(Arrays.asList(spuId));

		ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyProductService", "getProdSkuList", JsonUtil.object2Json(request), tenantCode);
		List<CupGetProdSkuListData> data = null;
		try {
			CupGetProdSkuListResponse response = client.doRequest(CupGetProdSkuListResponse.class);
			if (response.getCode() != 0) {
				return data;
			}
			data = response.getDataList();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Requests the channel price of exactly one SKU. An error code or an exception gives null, and
	 * callers then skip the SKU.
	 */
	public CupGetProductSkuPriceData getProductSkuPrice(String prodSkuId, String tenantCode) {
		CupGetProductSkuPriceRequest request = new CupGetProductSkuPriceRequest();
		List<CupChannelPriceReqModel> value = new ArrayList<>();
		CupChannelPriceReqModel cupChannelPriceReqModel = new CupChannelPriceReqModel();
		cupChannelPriceReqModel.setProdSkuId(prodSkuId);
		value.add(cupChannelPriceReqModel);
		request.setPriceReqList(value);

		ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyProductService", "getProductSkuPrice", JsonUtil.object2Json(request), tenantCode);
		CupGetProductSkuPriceData data = null;
		try {
			CupGetProductSkuPriceResponse response = client.doRequest(CupGetProductSkuPriceResponse.class);
			if (response.getCode() != 0) {
				return data;
			}
			data = response.getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Fetches SPU details. The id is split on commas, so several SPUs can be requested at once. An
	 * error code or an exception gives null.
	 */
	public static CupGetProdSpuDetailListData getProdSpuDetail(String spuId, String tenantCode) {
		CupGetProdSpuDetailListRequest request = new CupGetProdSpuDetailListRequest();
		request.setSpuIdList(Arrays.asList(spuId.split(",")));
		ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyProductService", "getProdSpuDetailList", JsonUtil.object2Json(request), tenantCode);
		CupGetProdSpuDetailListData data = null;
		try {
			CupGetProdSpuDetailListResponse response = client.doRequest(CupGetProdSpuDetailListResponse.class);
			if (response.getCode() != 0) {
				return data;
			}
			data = response.getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Maps supplier attributes onto local specs in three levels: one spec group per member and
	 * tenant, one spec per attribute name, and one option per value, each found or created
	 * remotely. Every value becomes a spec value on the goods record. The method is synchronized,
	 * so calls on one instance never create the same spec concurrently.
	 */
	private synchronized void makeSpec(RsResourceGoodsDomain rsResourceGoodsDomain, List<Attribute> attributeList) {
		if (null == rsResourceGoodsDomain || ListUtil.isEmpty(attributeList)) {
			return;
		}
		List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
		String tenantCode = rsResourceGoodsDomain.getTenantCode();
		String memberCode = rsResourceGoodsDomain.getMemberCode();
		String memberName = rsResourceGoodsDomain.getMemberName();

		Map<String, Object> specGroupMap = new HashMap<>();
		Map<String, Object> specGroupMapStr = new HashMap<>();
		specGroupMapStr.put("memberCode", memberCode);
		specGroupMapStr.put("tenantCode", tenantCode);
		// 获取规格组信息
		specGroupMap.put("map", JsonUtil.object2Json(specGroupMapStr));
		QueryResult<RsSpecGroup> supQueryResult = sendReSupObject("rs.spec.querySpecGroupPage", specGroupMap, RsSpecGroup.class);
		RsSpecGroup rsSpecGroup;
		String specGroupCode;
		// 规格组已存在与新建时，规格值查询日志名称不同
		String specOptionLogName;
		// The first group found for the member and tenant is reused; a new group is created only
		// when none exists.
		if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
			rsSpecGroup = supQueryResult.getList().get(0);
			specGroupCode = rsSpecGroup.getSpecGroupCode();
			specOptionLogName = ".querySpecOptionPage.querySpecMap";
		} else {
			Map<String, Object> mapStr = new HashMap<>();
			// Group creation returning null ends the method, so the goods record is saved without
			// spec values.
			specGroupCode = saveSpecOption(tenantCode, memberCode, memberName, mapStr);
			if (specGroupCode == null){
				return;
			}
			specOptionLogName = ".querySpecOptionPage.specGroupMap";
		}
		String specCode;
		Map<String, Object> querySpecMap = new HashMap<>();
		Map<String, Object> querySpecMapStr = new HashMap<>();
		querySpecMapStr.put("specGroupCode", specGroupCode);
		querySpecMapStr.put("memberCode", memberCode);
		querySpecMapStr.put("tenantCode", tenantCode);
		for (Attribute attribute : attributeList) {
			// 获取规格信息
			specCode = null;
			// 清空
			querySpecMapStr.remove("specCode");
			querySpecMapStr.remove("specOptionName");
			// specCode and specOptionName from the previous attribute were removed just before
			// this, so the spec query filters only by group, member, tenant and name.
			querySpecMapStr.put("specName", attribute.getAttributeName());
			querySpecMap.put("map", JsonUtil.object2Json(querySpecMapStr));
			// 获取specCode
			QueryResult<RsSpec> querySpecPage = sendReSupObject("rs.spec.querySpecPage", querySpecMap, RsSpec.class);
			if (null != querySpecPage && !ListUtil.isEmpty(querySpecPage.getList())) {
				specCode = querySpecPage.getList().get(0).getSpecCode();
			} else {
				specCode = saveSpec(tenantCode, memberCode, memberName, specGroupCode, attribute);
			}

			// specName is removed so that the option queries filter by spec code and option name
			// only.
			querySpecMapStr.remove("specName");
			querySpecMapStr.put("specCode",specCode);
			for (AttributeValue value : attribute.getValues()) {
				// 获取规格值信息
				querySpecMapStr.put("specOptionName",value.getOptionAliases());
				querySpecMap.put("map", JsonUtil.object2Json(querySpecMapStr));
				logger.error(SYS_CODE+specOptionLogName,JsonUtil.object2Json(querySpecMapStr));
				QueryResult<RsSpecOption> optionSupQueryResult = sendReSupObject("rs.spec.querySpecOptionPage", querySpecMap, RsSpecOption.class);
				logger.error(SYS_CODE+".querySpecOptionPage.optionSupQueryResult",JsonUtil.object2Json(optionSupQueryResult));
				// A missing option is created under the group and spec. Its code is not kept
				// because the spec value refers to the option by its name.
				if (null == optionSupQueryResult || ListUtil.isEmpty(optionSupQueryResult.getList())) {
					saveSpecOption(tenantCode, memberCode, memberName,specGroupCode, specCode, value.getOptionAliases());
				}
				// The spec value is added even when option creation failed, so every supplier
				// value shows up on the goods record.
				RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
				rsSpecValueDomain.setSpecCode(specCode);
				rsSpecValueDomain.setTenantCode(tenantCode);
				rsSpecValueDomain.setSpecValueType("1");
				rsSpecValueDomain.setSpecValueFlag("1");
				rsSpecValueDomain.setSpecGroupCode(specGroupCode);
				rsSpecValueDomain.setSpecName(attribute.getAttributeName());
				rsSpecValueDomain.setSpecValueValue(value.getOptionAliases());
				rsSpecValueDomainList.add(rsSpecValueDomain);
			}
		}
		rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
	}

	/**
	 * Creates one spec option. It returns the new option code, or null when the response is blank
	 * or an ApiException is thrown, and logs the request in both cases.
	 */
	private String saveSpecOption(String tenantCode, String memberCode, String memberName,
								  String specGroupCode, String specCode,String optionName) {
					Map<String, Object> mapStr2 = new HashMap<>();
					RsSpecOptionDomain specOptionDomain = new RsSpecOptionDomain();
					specOptionDomain.setTenantCode(tenantCode);
					specOptionDomain.setSpecGroupCode(specGroupCode);
					specOptionDomain.setSpecCode(specCode);
					specOptionDomain.setSpecOptionName(optionName);
					specOptionDomain.setMemberCode(memberCode);
					specOptionDomain.setMemberName(memberName);
					mapStr2.put("rsSpecOptionDomain", JsonUtil.object2Json(specOptionDomain));
					String specOptionCode = null;
					try {
						specOptionCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecOption", mapStr2);
						if (StringUtils.isBlank(specOptionCode)) {
							logger.error(SYS_CODE + ".saveSpecOption.checkGoods.saveSpec", "specCode:" + specCode + ",请求参数rsSpecDomain:" + JsonUtil.object2Json(specOptionDomain));
							return null;
						}
					} catch (ApiException e) {
						logger.error(SYS_CODE + ".saveSpecOption.rsSpecOptionDomain", JsonUtil.object2Json(specOptionDomain));
						logger.error(SYS_CODE + ".saveSpecOption.rsSpecOptionDomain。e", e);
						return null;
					}
		return specOptionCode;
	}

	/**
	 * Creates one spec under the group with specDefault "0" and returns the code the local API
	 * gives back, which may be blank; the blank case is only logged.
	 */
	private String saveSpec(String tenantCode, String memberCode, String memberName,String specGroupCode,Attribute attribute) {
					Map<String, Object> mapStr1 = new HashMap<>();
					RsSpecDomain rsSpecDomain = new RsSpecDomain();
					rsSpecDomain.setSpecName(attribute.getAttributeName());
					rsSpecDomain.setSpecGroupCode(specGroupCode);
					rsSpecDomain.setTenantCode(tenantCode);
					rsSpecDomain.setSpecDefault("0");
					rsSpecDomain.setMemberCode(memberCode);
					rsSpecDomain.setMemberName(memberName);
					mapStr1.put("rsSpecDomain", JsonUtil.object2Json(rsSpecDomain));
					String specCode = null;
	    				specCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr1);
					if (StringUtils.isBlank(specCode)){
								logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpec", "specCode:" + specCode + ",请求参数rsSpecDomain:" + JsonUtil.object2Json(rsSpecDomain));
								return specCode;
					}
		return specCode;
	}


	/**
	 * Creates a spec group named after the member and returns its code, or null when the response
	 * is blank. The caller's map is filled with the request and passed on.
	 */
	private String saveSpecOption(String tenantCode, String memberCode, String memberName,	Map<String, Object> mapStr) {
					RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
					rsSpecGroupDomain.setTenantCode(tenantCode);
					rsSpecGroupDomain.setMemberCode(memberCode);
					rsSpecGroupDomain.setMemberName(memberName);
								//添加时使用memberName作为specGroupName
					rsSpecGroupDomain.setSpecGroupName(memberName);
					rsSpecGroupDomain.setTenantCode(tenantCode);
					mapStr.put("rsSpecGroupDomain", JsonUtil.object2Json(rsSpecGroupDomain));
					String	specGroupCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecGroup", mapStr);
					if (StringUtils.isBlank(specGroupCode)){
								logger.error(SYS_CODE + ".saveSpecOption.checkGoods.saveSpecGroup"
											, "规格组添加失败！！！rsSpecGroupDomain:" + JsonUtil.object2Json(rsSpecGroupDomain));
								return null;
					}
		return specGroupCode;
	}

	/**
	 * Returns null for no images. Relative paths are prefixed with the image host. Full URLs are
	 * kept as they are.
	 */
	private List<RsGoodsFileDomain> getGoodsFile(List<String> goodsFileList, String tenantCode) {
		if (ListUtil.isEmpty(goodsFileList)) {
			return null;
		}
		List<RsGoodsFileDomain> goodsFilesortDomainList = new ArrayList<>();
		for (String goodsFileUrl : goodsFileList) {
			RsGoodsFileDomain rsGoodsFilesortDomain = new RsGoodsFileDomain();
			rsGoodsFilesortDomain.setGoodsFileUrl(goodsFileUrl == null || !goodsFileUrl.contains("http") ? IMAGE_URL+goodsFileUrl : goodsFileUrl);
			rsGoodsFilesortDomain.setTenantCode(tenantCode);
			goodsFilesortDomainList.add(rsGoodsFilesortDomain);
		}
		return goodsFilesortDomainList;
	}


	/**
	 * 检查 品牌code
	 */
	private static synchronized String checkBrandMap(String brandName,String tenantCode) {
		// Returns the brand code for a name and tenant, creating the brand when it is missing.
		// Because the method is static synchronized, concurrent calls for a new brand produce only
		// one save.
		if (null == brandMap) {
			brandMap = getBrandAll(tenantCode);
		}
		// Cached codes are keyed by brand name and tenant, so each tenant keeps its own code.
		String brandKey = brandName + "-" + tenantCode;
		String brandCode = (String) brandMap.get(brandKey);
		// A null brand name is never saved. A missing code is fetched or created by saveBrand and
		// cached, and a blank result causes another lookup on the next call.
		if (StringUtils.isBlank(brandCode) && null != brandName) {
				brandCode = saveBrand(brandName,tenantCode);
				brandMap.put(brandKey, brandCode);
		}


		return brandCode;
	}

	/***
	 * 得到全部品牌
	 * @return
	 */
	private static Map<String, Object> getBrandAll(String tenantCode) {
		// Loads a tenant's brands as a map from brand name to brand code. It returns null when the
		// response has no rows and an empty map when parsing fails.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		Map<String, Object> mapP = new HashMap<String, Object>();
		mapP.put("map", JsonUtil.object2Json(map));
		InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String brands = (String) internalRouter.inInvoke(BRAND_QUERY_API_CODE, mapP);
		List<RsBrand> brandList = null;

		try {
			SupQueryResult<RsBrand> supQueryResult = JsonUtil.json2Object(brands, SupQueryResult.class);
			if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getRows())) {
				return null;
			}
			brandList = JsonUtil.json2ObjectList(JsonUtil.object2Json(supQueryResult.getRows()), RsBrand.class);
		} catch (Exception e) {

		}
		if (ListUtil.isEmpty(brandList)){
			return new HashMap<>();
		}
		Map<String, Object> mapRes = new HashMap<String, Object>();
		for (RsBrand rsBrand : brandList) {
			// The keys here are plain brand names, with no tenant suffix.
			mapRes.put(rsBrand.getBrandName(), rsBrand.getBrandCode());
		}
		return mapRes;
	}
	/**
	 * 无此品牌进行新增
	 * @param brandName
	 * @return
	 */
	private static String saveBrand(String brandName,String tenantCode) {
		// Looks the brand up by name first and returns its code when found. Otherwise it creates
		// the brand and returns whatever the save API gives back. It returns null for a blank name
		// or tenant.
		if (StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> mapP = new HashMap();
		mapP.put("tenantCode", tenantCode);
		mapP.put("brandName", brandName);
		InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String	brandStr = (String) internalRouter.inInvoke(BRAND_GET_API_CODE, mapP);
		RsBrand rsBrand = JsonUtil.json2Object(brandStr, RsBrand.class);
		if (null != rsBrand && StringUtils.isNotBlank(rsBrand.getBrandCode())){
			return rsBrand.getBrandCode();
		}
		//品牌没有再新增
		RsBrandDomain rsBrandDomain = new RsBrandDomain();
		rsBrandDomain.setBrandName(brandName);
		rsBrandDomain.setTenantCode(tenantCode);
		Map<String, Object> map1 = new HashMap<>();
		map1.put("rsBrandDomain", JsonUtil.object2Json(rsBrandDomain));
		return (String) internalRouter.inInvoke(BRAND_ADD_API_CODE, map1);
	}

	/**
	 * Lock for the check-then-create step in checkClasstreeMap, so two threads cannot create the
	 * same category tree.
	 */
	private static final Object cctlock = new Object();

	private static final String PNTREE_NAME = "唯品会默认";

	/**
	 * 检查分类树是否存在
	 * @param classtreeCode
	 * @param catagoryList
	 * @param disChannel
	 * @return
	 */
	private static String checkClasstreeMap(String classtreeCode, List<Catagory> catagoryList,
											DisChannel disChannel,String pntreeCode,String tenantCode) {
		//查询已有分类树code值
		if (StringUtils.isBlank(classtreeCode) || ListUtil.isEmpty(catagoryList) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// Returns the local leaf-category name. Lookups go in order: the distributed level-three
		// map, then the local tree service, then creation. It returns null for a blank code, an
		// empty category list or a blank tenant.
		String key = classtreeCode + "-" + tenantCode;
		String classTreeName = DisUtil.getRemotMap(inThreeClasstreeCodeRedisKey, key);
		if (StringUtils.isBlank(classTreeName)) {
			RsClasstree rsClasstree = checkClasstree(classtreeCode,tenantCode);
			if (null != rsClasstree) {
				DisUtil.setMap(inThreeClasstreeCodeRedisKey, key,rsClasstree.getClasstreeName());
				return rsClasstree.getClasstreeName();
			}
				// The cache is read again inside the lock because another thread may have created
				// the tree while this one was waiting.
				synchronized (cctlock) {
				classTreeName = DisUtil.getRemotMap(inThreeClasstreeCodeRedisKey, key);
				if (StringUtils.isNotBlank(classTreeName))return classTreeName;
				return saveClasstree(catagoryList, disChannel, pntreeCode);
			}

		}
		return classTreeName;
	}

	/**
	 * 新增ms品类树
	 * @param catagoryList
	 * @param disChannel
	 * @return
	 */
	public static synchronized String saveClasstree(List<Catagory> catagoryList, DisChannel disChannel,String pntreeCode) {
		// Creates each missing level of a supplier category chain as a local category tree and
		// records each created level in its level's distributed map. The return value is the name
		// of the level-2 category, whether newly created or already cached. Levels already cached
		// are skipped.
		String classTreeName="";
		RsClasstreeDomain rsClasstreeDomain;

		//拿到所有分类code
		Map<Integer, String> catagoryMap = new HashMap<>();
		// Maps each level to its category id so that each child can find its parent. Example: a
		// level-1 category gets the id stored for level 0 as its parent code.
		for (Catagory catagory : catagoryList) {
			catagoryMap.put(catagory.getCategoryLevel(), catagory.getCategoryId());
		}
		for (Catagory catagory : catagoryList) {
			String key = catagory.getCategoryId()+"-"+disChannel.getTenantCode();
			// For levels 0 and 1 a cache hit only skips creation. For level 2 a hit also supplies
			// the returned name.
			if (catagory.getCategoryLevel() == 0) {
				if (StringUtils.isNotBlank(DisUtil.getRemotMap(inOneClasstreeCodeRedisKey, key))){
					continue;
				}
				//缓存
			} else if (catagory.getCategoryLevel() == 1) {
				if (StringUtils.isNotBlank(DisUtil.getRemotMap(inTwoClasstreeCodeRedisKey, key))){
					continue;
				}
				//缓存
			} else if (catagory.getCategoryLevel() == 2) {
				if (StringUtils.isNotBlank(DisUtil.getRemotMap(inThreeClasstreeCodeRedisKey, key))){
					classTreeName = catagory.getCategoryName();
					continue;
				}
			}
			rsClasstreeDomain = new RsClasstreeDomain();
			rsClasstreeDomain.setClasstreeCode(String.valueOf(catagory.getCategoryId()));
			rsClasstreeDomain.setClasstreeName(catagory.getCategoryName());
			//设置父节
			rsClasstreeDomain.setClasstreeParentcode("-1");
			// Level 0 keeps the root parent code "-1"; deeper levels take the id of the level
			// directly above.
			if (catagory.getCategoryLevel() != 0) {
				rsClasstreeDomain.setClasstreeParentcode(String.valueOf(catagoryMap.get(catagory.getCategoryLevel() - 1)));
			}
			//设置是否最后节点
			rsClasstreeDomain.setClasstreeLast("1");
			// Only the level-2 category is marked with "0" and attached to the product tree. When
			// no product tree code was passed, the tenant's default is looked up.
			if (catagory.getCategoryLevel() == 2) {
				classTreeName = catagory.getCategoryName();
				rsClasstreeDomain.setClasstreeLast("0");
				rsClasstreeDomain.setPntreeCode(pntreeCode);
				if (StringUtils.isBlank(pntreeCode)){
					rsClasstreeDomain.setPntreeCode(getPntreeCode(disChannel.getTenantCode()));
				}
			}
			rsClasstreeDomain.setClasstreeType("8");
			rsClasstreeDomain.setTenantCode(disChannel.getTenantCode());
			rsClasstreeDomain.setMemberCode(disChannel.getMemberCode());
			rsClasstreeDomain.setMemberName(disChannel.getMemberName());

			Map<String, Object> mapR = new HashMap<String, Object>();
			mapR.put("rsClasstreeDomain", com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
			InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
			internalRouter.inInvoke(CLASSTREE_ADD_API_CODE, mapR);
			// The cache entry is written after the create call, so a failed create that throws
			// leaves the level uncached and it is tried again next time.
			if (catagory.getCategoryLevel() == 0) {
				DisUtil.setMap(inOneClasstreeCodeRedisKey,key, rsClasstreeDomain.getClasstreeName());
			} else if (catagory.getCategoryLevel() == 1) {
				DisUtil.setMap(inTwoClasstreeCodeRedisKey, key,rsClasstreeDomain.getClasstreeName());
			} else if (catagory.getCategoryLevel() == 2) {
				DisUtil.setMap(inThreeClasstreeCodeRedisKey, key,rsClasstreeDomain.getClasstreeName());
			}
		}
		return classTreeName;
	}

	/**
	 * 获取分类树code
	 *
	 * @return
	 */
	private static RsClasstree checkClasstree(String classtreeCode,String tenantCode) {
		// Fetches a local category tree by code and tenant through the normal JSON binder. The
		// result is null when nothing is found, and checkClasstreeMap then creates the tree.
		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("tenantCode", tenantCode);
		map1.put("classtreeCode", classtreeCode);
		Map<String, Object> mapP = new HashMap<String, Object>();
		mapP.put("map", com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(map1));
		RsClasstree rsClasstree =null;
		InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String classtreeStr = (String) internalRouter.inInvoke(CLASSTREE_QUERY_API_CODE, mapP);
		rsClasstree = (RsClasstree) com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().getJsonToObject(classtreeStr, RsClasstree.class);
		return rsClasstree;
	}

	/**
	 * 获取默认分类树编码
	 */
	public static String getPntreeCode(String tenantCode) {
		// Finds the tenant's default product tree by its fixed name. It returns the first match's
		// code, or null when there is no match or the response cannot be parsed.
		Map<String, Object> mapR = new HashMap<String, Object>();
		mapR.put("pntreeName", PNTREE_NAME);
		mapR.put("tenantCode", tenantCode);
		Map<String, Object> mapP = new HashMap<String, Object>();
		mapP.put("map", JsonUtil.object2Json(mapR));
		InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String pntreeStr = (String) internalRouter.inInvoke(PNTREE_QUERY_API_CODE, mapP);
		List<RsPntree> pntreeList = null;
		try {
			SupQueryResult<RsPntree> supQueryResult = JsonUtil.json2Object(pntreeStr, SupQueryResult.class);
			if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
				return null;
			}
			pntreeList = JsonUtil.json2ObjectList(JsonUtil.object2Json(supQueryResult.getList()), RsPntree.class);
		} catch (Exception e) {

		}
		if (ListUtil.isEmpty(pntreeList)){
			return null;
		}

		return pntreeList.get(0).getPntreeCode();
	}

	/**
	 * Sends a SKU edit. Any failure is logged and rethrown as ApiException, which ends the calling
	 * price update before the goods lookup and before any acknowledgement.
	 */
	private void updateSku(EditSkuDomain editSkuDomain) {
		if (editSkuDomain == null){
			return;
		}
		// 执行修改
		try {
			Map<String, Object> updateMap = new HashMap<String, Object>();
			updateMap.put("editSkuDomain", JsonUtil.object2Json(editSkuDomain));
			getInternalRouter().inInvoke(RESOURCEGOODS_UPDATE_CODE, updateMap);
		}catch (Exception e){
			logger.error(SYS_CODE+".updateGoodsPriceMessageHandler.sendUpdateSkuEdit.e",e);
			throw new ApiException(SYS_CODE+".updateSku.e", e);
		}
	}

	/**
	 * The tenant's appKey setting, sent as the application id in acknowledgement requests.
	 */
	private String getAppKey(String tenantCode){
		return getDdFalgSetting(tenantCode,"vipvop","appKey","");
	}

	private String getMinPrice(String tenantCode){
		// Like the margin, a blank minPrice also falls back to the default "88".
		String minPrice = getDdFalgSetting(tenantCode,"vipvop","minPrice","");
		if (StringUtils.isBlank(minPrice)){
			minPrice = defaultMinPrice;
		}
		// Returned as text because checkVipSpuUpPrice parses it with new BigDecimal for each
		// comparison.
		return minPrice;
	}
}
