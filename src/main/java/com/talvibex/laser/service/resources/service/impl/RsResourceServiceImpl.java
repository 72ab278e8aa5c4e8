/*
 * Wraps the goods, SKU, class, brand, class tree, tag, shop and channel services behind one
 * interface. Most public methods call one domain service, which writes the change and returns
 * RsSenddata records; a non-empty list is then passed to the send-data service through sendData,
 * sendOpData, sendNumData or sendChData, depending on the method. Stock moves for order, pay, back
 * and pay-back go through sendSaveResources, which turns the outcome into an OcReorderDomain state
 * of "2" or "3". The release methods parse a wrapped JSON body and work out a set of user codes or
 * SKU numbers by intersecting rule query results. User codes are written to the cache; SKU sets
 * are compared with the channel's SKUs, saved as distribution rows and handed to one static
 * engine. Some services must be injected through setters, while others are looked up lazily by
 * bean name on first use.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.channeles.ChannelGoodsBean;
import com.talvibex.laser.service.resources.domain.ChannelScopeDomain;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgnumList;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.resources.domain.DisDgoodsScopelistbuyDomain;
import com.talvibex.laser.service.resources.domain.DisDpriceConfDomain;
import com.talvibex.laser.service.resources.domain.DisDpriceDomain;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.GoodsBean;
import com.talvibex.laser.service.resources.domain.OcReorderDomain;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsBrandauDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsDisListDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRtagDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.StockDomain;
import com.talvibex.laser.service.resources.domain.UmUser;
import com.talvibex.laser.service.resources.enumc.ResourcesStartCon;
import com.talvibex.laser.service.resources.model.RsChannlSku;
import com.talvibex.laser.service.resources.model.RsClasstree;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.rsdis.RsDisListConstant;
import com.talvibex.laser.service.resources.rsdis.RsDisListEnginePollThread;
import com.talvibex.laser.service.resources.rsdis.RsDisListEnginePutThread;
import com.talvibex.laser.service.resources.rsdis.RsDisListEngineService;
import com.talvibex.laser.service.resources.service.RsBrandService;
import com.talvibex.laser.service.resources.service.RsBrandauService;
import com.talvibex.laser.service.resources.service.RsChannelgoodsService;
import com.talvibex.laser.service.resources.service.RsClasstreeService;
import com.talvibex.laser.service.resources.service.RsDisListService;
import com.talvibex.laser.service.resources.service.RsGoodsClassService;
import com.talvibex.laser.service.resources.service.RsGoodsRtagService;
import com.talvibex.laser.service.resources.service.RsGoodsShopService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsResourceListService;
import com.talvibex.laser.service.resources.service.RsResourceService;
import com.talvibex.laser.service.resources.service.RsSenddataBaseService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.PhoneFormatCheckUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

/**
 * rs商品接口
 */
public class RsResourceServiceImpl extends BaseServiceImpl implements RsResourceService {

	/**
	 * Prefix for every log key and ApiException code raised here, so messages can be traced back
	 * to this class and method.
	 */
	public static final String SYS_CODE = "rs.RsResourceServiceImpl";

	/**
	 * Used directly by almost every goods, SKU and stock method and never looked up lazily, so its
	 * setter must run before any of those calls, or they fail with a NullPointerException.
	 */
	private RsResourceGoodsService rsResourceGoodsService;
	private RsResourceListService rsResourceListService;
	/**
	 * Filled on first use by getRsSenddataBaseService. Every send in this class goes through that
	 * getter, never through the field, so the field may stay null until the first send.
	 */
	private RsSenddataBaseService rsSenddataBaseService;
	/**
	 * Has a setter but no lazy lookup. The goods class methods read the field directly, so it must
	 * be injected before they run.
	 */
	private RsGoodsClassService rsGoodsClassService;
	/**
	 * Read only through getRsBrandService, which fills it by bean name on first use.
	 */
	private RsBrandService rsBrandService;
	/**
	 * sendUpdateBrandau reads it through a getter that just returns the field, and the brandau
	 * state methods read the field directly, so both need the setter to have run.
	 */
	private RsBrandauService rsBrandauService;
	private RsClasstreeService rsClasstreeService;
	/**
	 * Set only through its setter. The SKU lookups, the rule queries in getSkus and
	 * querySkuNoByRsSku all read the field directly.
	 */
	private RsSkuService rsSkuService;
	private RsGoodsShopService rsGoodsShopService;



	/**
	 * Package-private, with getter and setter but no lazy lookup. Every tag method reads the field
	 * directly.
	 */
	RsGoodsRtagService rsGoodsRtagService;


	public RsGoodsRtagService getRsGoodsRtagService() {
		return rsGoodsRtagService;
	}

	public void setRsGoodsRtagService(RsGoodsRtagService rsGoodsRtagService) {
		this.rsGoodsRtagService = rsGoodsRtagService;
	}

	public RsGoodsShopService getRsGoodsShopService() {
		return rsGoodsShopService;
	}

	public void setRsGoodsShopService(RsGoodsShopService rsGoodsShopService) {
		this.rsGoodsShopService = rsGoodsShopService;
	}

	public void setRsSkuService(RsSkuService rsSkuService) {
		this.rsSkuService = rsSkuService;
	}

	public void setRsGoodsClassService(RsGoodsClassService rsGoodsClassService) {
		this.rsGoodsClassService = rsGoodsClassService;
	}

	/**
	 * The first call looks up the "rsClasstreeService" bean and keeps it in the field, so later
	 * calls reuse it. If the lookup still gives null, an error is logged and null is returned; no
	 * exception is raised here.
	 */
	public RsClasstreeService getRsClasstreeService() {
		if(null==rsClasstreeService){
			rsClasstreeService=(RsClasstreeService) ApplicationContextUtil.getService("rsClasstreeService");

		}
		if(null==rsClasstreeService){
			logger.error(SYS_CODE+".getRsClasstreeService.null");
		}

		return rsClasstreeService;
	}

	/**
	 * The lookup by the name "rsBrandService" runs only while the field is null. Unlike the class
	 * tree getter, nothing is logged when it stays null.
	 */
	public RsBrandService getRsBrandService() {
		if(null==rsBrandService){
			rsBrandService=(RsBrandService) ApplicationContextUtil.getService("rsBrandService");

		}
		return rsBrandService;
	}

	/**
	 * The bean found by name is kept in the field, so the lookup runs at most once per instance
	 * after it succeeds.
	 */
	public RsSenddataBaseService getRsSenddataBaseService() {
		if(null==rsSenddataBaseService){
			rsSenddataBaseService=(RsSenddataBaseService)ApplicationContextUtil.getService("rsSenddataBaseService");
		}
		return rsSenddataBaseService;
	}

	public RsResourceListService getRsResourceListService() {
		return rsResourceListService;
	}

	public void setRsResourceListService(
			RsResourceListService rsResourceListService) {
		this.rsResourceListService = rsResourceListService;
	}

	public RsResourceGoodsService getRsResourceGoodsService() {
		return rsResourceGoodsService;
	}

	public void setRsResourceGoodsService(
			RsResourceGoodsService rsResourceGoodsService) {
		this.rsResourceGoodsService = rsResourceGoodsService;
	}

	public RsBrandauService getRsBrandauService() {
		return rsBrandauService;
	}

	public void setRsBrandauService(RsBrandauService rsBrandauService) {
		this.rsBrandauService = rsBrandauService;
	}

	/**
	 * Exceptions from the stock update and the send are caught in sendSaveResources and become
	 * state "3", so callers read the state instead of catching.
	 */
	@Override
	public OcReorderDomain sendUpdateResourceStockByOrder(List<ResourceStockDomain> resourceGoodsList)
			throws ApiException {
		// The boolean chooses between the stock update with channel and the one without.
		return sendSaveResources(resourceGoodsList, ResourcesStartCon.ORDER.getCode(), false);
	}
	@Override
	public OcReorderDomain sendUpdateResourceStockChannelByOrder(List<ResourceStockDomain> resourceGoodsList)
			throws ApiException {
		return sendSaveResources(resourceGoodsList, ResourcesStartCon.ORDER.getCode(), true);
	}

	/**
	 * Shared by the order, pay, back, pay-back and com entry points. The type code, taken from
	 * ResourcesStartCon or from the request, tells the goods service which kind of stock movement
	 * to apply. The result is "3" for empty input or any failure, and "2" only when both the
	 * update and the send complete.
	 */
	private OcReorderDomain sendSaveResources(List<ResourceStockDomain> resourceGoodsList, String type,
			boolean channelflag) {

		OcReorderDomain ocReorderDomain = new OcReorderDomain();
		// An empty or null list returns state "3" at once, and the stock service is never called.
		if (ListUtil.isEmpty(resourceGoodsList)) {
			ocReorderDomain.setOrderState("3");
			return ocReorderDomain;
		}
		// The error cache key is built from the first element only. The whole batch is assumed to
		// share one contract bill code and one tenant.
		String key=resourceGoodsList.get(0).getContractBillcode()+"-"+resourceGoodsList.get(0).getTenantCode();
		try {
			List<RsSenddata> rsSenddataList = null;
			if (channelflag) {
				rsSenddataList = rsResourceGoodsService.updateResourceChannleStock(resourceGoodsList, type);

			} else {
				rsSenddataList = rsResourceGoodsService.updateResourceStock(resourceGoodsList, type);
			}
			// The state is set to "2" before the send data goes out. A send that then throws still
			// falls into the catch blocks and reports "3".
			ocReorderDomain.setOrderState("2");
			// Unlike most methods in this class, the list goes to sendData without an emptiness
			// check.
			getRsSenddataBaseService().sendData(rsSenddataList);
			// The log records only the returned domain, which holds the state "2" at this point.
			logger.info(SYS_CODE + ".sendSaveResources.sendSaveResources",
					JsonUtil.buildNormalBinder().toJson(ocReorderDomain));
			return ocReorderDomain;
		} catch (ApiException e) {
			logger.error(SYS_CODE + ".sendSaveResources.apierror", e.getMessage());
			ocReorderDomain.setOrderState("3");
			// Only an ApiException stores its error code and message in the cache, under "goods-"
			// plus the key, for two hours (60 × 60 × 2 = 7200 seconds). Any other exception only
			// logs and returns "3".
			DisUtil.set("goods-"+key, e.getErrCode()+"-" + e.getErrMsg(), 60*60*2);
			return ocReorderDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveResources.error", e.getMessage());
			ocReorderDomain.setOrderState("3");
			return ocReorderDomain;
		}
	}

	/**
	 * Pay uses the stock update without channel. Its channel variant,
	 * sendUpdateResourceStockChannelByPay, passes true.
	 */
	@Override
	public OcReorderDomain sendUpdateResourceStockByPay(List<ResourceStockDomain> resourceGoodsList)
			throws ApiException {
		return sendSaveResources(resourceGoodsList, ResourcesStartCon.PAY.getCode(), false);
	}

	/**
	 * Back follows the same pattern as order: false here, true in the channel variant.
	 */
	@Override
	public OcReorderDomain sendUpdateResourceStockByBack(List<ResourceStockDomain> resourceGoodsList)
			throws ApiException {
		return sendSaveResources(resourceGoodsList, ResourcesStartCon.BACK.getCode(), false);
	}
	@Override
	public OcReorderDomain sendUpdateResourceStockChannelByBack(List<ResourceStockDomain> resourceGoodsList)
			throws ApiException {
		return sendSaveResources(resourceGoodsList, ResourcesStartCon.BACK.getCode(), true);
	}

	/**
	 * The Jst variants skip sendSaveResources completely. They return whatever string the goods
	 * service gives, send no records and set no order state.
	 */
	@Override
	public String updateResourceStockByOrderJst(List<ResourceStockDomain> resourceGoodsList) {
		return rsResourceGoodsService.updateResourceStockJst(resourceGoodsList);
	}

	@Override
	public String updateResourceStockByOrderJstByBack(List<ResourceStockDomain> resourceGoodsList) {
		return rsResourceGoodsService.updateResourceStockBackJst(resourceGoodsList);
	}
	@Override
	public OcReorderDomain sendUpdateResourceStockByPayBack(List<ResourceStockDomain> resourceGoodsList)
			throws ApiException {
		// Note the flags here: pay-back passes true and the channel variant passes false. This is
		// the reverse of the order and back pairs.
		return sendSaveResources(resourceGoodsList, ResourcesStartCon.PAYBACK.getCode(), true);
	}

	@Override
	public String sendUpdateResourceStockByPayBackNode(List<ResourceStockDomain> resourceGoodsList)
			throws ApiException {
		// This shares the flag and type with sendUpdateResourceStockByPayBack and differs only in
		// turning the domain into a string.
		OcReorderDomain ocReorderDomain= sendSaveResources(resourceGoodsList, ResourcesStartCon.PAYBACK.getCode(), true);
		// Only state "2" counts as "success". Every other outcome, including an empty list, maps
		// to "fail".
		if("2".equals(ocReorderDomain.getOrderState())){
			return "success";
		}
		return "fail";

	}

	@Override
	public OcReorderDomain sendUpdateResourceStockChannelByPayBack(List<ResourceStockDomain> resourceGoodsList)
			throws ApiException {
		return sendSaveResources(resourceGoodsList, ResourcesStartCon.PAYBACK.getCode(), false);
	}

	/**
	 * The emptiness check here is needed even though sendSaveResources has one, because get(0) is
	 * read first; without it an empty list would throw IndexOutOfBoundsException.
	 */
	@Override
	public OcReorderDomain sendUpdateResourceStockByCom(List<ResourceStockDomain> resourceGoodsList)
			throws ApiException {
		OcReorderDomain ocReorderDomain = new OcReorderDomain();
		if (ListUtil.isEmpty(resourceGoodsList)) {
			ocReorderDomain.setOrderState("3");
			return ocReorderDomain;
		}
		// The type comes from the first element, so every item in one call must carry the same
		// type.
		return sendSaveResources(resourceGoodsList, resourceGoodsList.get(0).getType(), true);
	}

	/**
	 * As with pay-back, the channel-named variant passes false and the plain one passes true.
	 */
	@Override
	public OcReorderDomain sendUpdateResourceStockChannelByCom(List<ResourceStockDomain> resourceGoodsList)
			throws ApiException {
		OcReorderDomain ocReorderDomain = new OcReorderDomain();
		if (ListUtil.isEmpty(resourceGoodsList)) {
			ocReorderDomain.setOrderState("3");
			return ocReorderDomain;
		}
		return sendSaveResources(resourceGoodsList, resourceGoodsList.get(0).getType(), false);
	}
	/**
	 * Pay with channel uses the channel stock update, as the name says.
	 */
	@Override
	public OcReorderDomain sendUpdateResourceStockChannelByPay(List<ResourceStockDomain> resourceGoodsList)
			throws ApiException {
		return sendSaveResources(resourceGoodsList, ResourcesStartCon.PAY.getCode(), true);
	}

	/**
	 * The goods code is read from the passed domain after the save, not from the send records, so
	 * it reflects whatever state the domain is in once saveResourceGoods returns.
	 */
	@Override
	public String sendSaveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {

		// These two debug lines log the same domain before and after the save, which shows any
		// fields the save changed on it.
		logger.debug("========================>1",JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));

		List<RsSenddata> rsSenddataList = rsResourceGoodsService.saveResourceGoods(rsResourceGoodsDomain);
		logger.debug("========================>2",JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);
		return rsResourceGoodsDomain.getGoodsCode();
	}

	/**
	 * The batch save returns nothing to the caller. Records from every goods item come back as one
	 * list and go out in one sendOpData call.
	 */
	@Override
	public void sendSavePassResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList) throws ApiException {

		List<RsSenddata> rsSenddataList = rsResourceGoodsService.savePassResourceGoodsBatch(goodsList);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	/**
	 * The "pass" save differs from sendSaveResourceGoods only in the goods service method called.
	 * The return value and the send path are the same.
	 */
	@Override
	public String sendSavePassResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {

		List<RsSenddata> rsSenddataList = rsResourceGoodsService.savePassResourceGoods(rsResourceGoodsDomain);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);
		return rsResourceGoodsDomain.getGoodsCode();
	}

	@Override
	public void sendSaveResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList) throws ApiException {

		List<RsSenddata> rsSenddataList = rsResourceGoodsService.saveResourceGoodsBatch(goodsList);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	/**
	 * The update's result is not used and nothing is sent, unlike the save methods around it.
	 */
	@Override
	public void sendUpdateResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain)
			throws ApiException {
		rsResourceGoodsService.updateResourceGoods(rsResourceGoodsDomain);

	}

	/**
	 * The map is handed to the goods service as is; this method adds no keys and checks nothing.
	 */
	@Override
	public void sendDelResourceGoodsByCode(Map<String, Object> map){
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.delResourceGoodsByCode(map);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	/**
	 * Each id is loaded with its own lookup, in list order, and the models are then shelved in one
	 * updateShelveGoodList call. The scheduled shelving job reaches this for goods in state 3.
	 */
	@Override
	public void sendUpdateShelveGoods(List<Integer> goodsIds) throws ApiException {

		// A null or empty id list returns before any lookup, so no records are sent.
		if(ListUtil.isEmpty(goodsIds)){
			return;
		}
		List<RsResourceGoods> goodsList =new ArrayList<RsResourceGoods> ();
		for(Integer goodsId:goodsIds){
			RsResourceGoods rsResourceGoods = rsResourceGoodsService.getResourceGoodsModel(goodsId);
			goodsList.add(rsResourceGoods);
		}

		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateShelveGoodList(goodsList);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	/**
	 * Same shape as sendUpdateShelveGoods, but the models go to updateSoldOutGoodsList. The
	 * scheduled sold-out job and the stop-shop loop also reach this sold-out update.
	 */
	@Override
	public void sendUpdateSoldOutGoods(List<Integer> goodsIds) throws ApiException {
		if(ListUtil.isEmpty(goodsIds)){
			return;
		}

		List<RsResourceGoods> goodsList =new ArrayList<RsResourceGoods> ();
		for(Integer goodsId:goodsIds){
			RsResourceGoods rsResourceGoods = rsResourceGoodsService.getResourceGoodsModel(goodsId);
			goodsList.add(rsResourceGoods);
		}

		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSoldOutGoodsList(goodsList);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	@Override
	public void sendStopShopAndSoldOutGoods(String memberCode,String tenentCode,String channelCode)
			throws ApiException {
		// The rows value of 300 set here is cut to 100 by makeDefPage, so each pass of the loop
		// handles at most 100 goods.
		int page=1;
		int rows=300;


		// Both member and tenant are required. A blank one is logged with both values and the
		// method returns without touching any goods.
		if(StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenentCode)){
			logger.error(SYS_CODE+".sendStopShopAndSoldOutGoods param is null",memberCode+"--"+tenentCode);
			return;
		}
		HashMap<String, Object> param = new HashMap<>();
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenentCode);
		if(StringUtils.isNotBlank(channelCode)){
			param.put("channelCode", channelCode);
		}
		param.put("rows", rows);

		// This loop ends only when a page comes back empty. Each page is sold out before the next
		// page is read, so the filter still matches later rows in the same way.
		while (true){
			// Page is set before makeDefPage on every pass, so the helper takes its explicit-page
			// branch. Rows are capped at 100, so page 1 covers offsets 0 to 100 and page 2 covers
			// 100 to 200.
			param.put("page", page);
			makeDefPage(param);
			List<RsResourceGoods> rsResourceGoods = rsResourceGoodsService.queryResourceGoodsReModePage(param);
			if (ListUtil.isEmpty(rsResourceGoods)){
				return;
			}
			// Records from each page are sent before the next page is queried, so a failure part
			// way leaves earlier pages sold out and sent.
			List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSoldOutGoodsList(rsResourceGoods);
			if (ListUtil.isNotEmpty(rsSenddataList))
				getRsSenddataBaseService().sendOpData(rsSenddataList);
			page++;
			// Every page is followed by a one-second pause. An interrupt is printed and then
			// ignored, so the loop still carries on.
			try {
				// 休眠1秒
				Thread.sleep(1000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}

	}
	/**
	 * Map keys that makeDefPage writes the computed offsets under. The goods paging query reads
	 * them from the same map.
	 */
	private static String dao_startRow = "startRow";
	private static String dao_endRow = "endRow";
	/**
	 * Writes the page, rows and the two offsets into the caller's map, changing it in place. A
	 * null map is ignored. Values are read through String.valueOf, so Integer and String page
	 * values both work.
	 */
	protected void makeDefPage(Map<String, Object> param) {
		if(null==param)
			return;
		int page = 1;
		int rows = 10;
		if (null == param.get("page")) {
			param.put("page", page);
			param.put("rows", rows);
			// Offset is rows × (page − 1). With the default page 1 and rows 10, startRow is 0 and
			// endRow is 10.
			param.put(dao_startRow, Long.valueOf( Long.valueOf(rows)* (Long.valueOf( page ) - 1)).intValue());
			param.put(dao_endRow, Long.valueOf( Long.valueOf(rows)* (Long.valueOf( page ) )).intValue());
			return;
		}
		// When page is present, rows must be too. A missing rows value becomes the text "null",
		// and Integer.valueOf then throws NumberFormatException.
		rows= Integer.valueOf(String.valueOf( param.get("rows")));
		page= Integer.valueOf(String.valueOf(param.get("page")));
		if(rows>100){
			rows=100;
			param.put("rows",rows);
		}
		// Rows is capped at 100 before the offsets are computed. Page 3 with a requested 300 rows
		// becomes startRow 200 and endRow 300, not 600 to 900.
		param.put(dao_startRow, Long.valueOf( Long.valueOf(rows)* (Long.valueOf( page ) - 1)).intValue());
		param.put(dao_endRow, Long.valueOf( Long.valueOf(rows)* (Long.valueOf( page ) )).intValue());
	}
	/* @非标商品id查询,获取标准id,本地下架
	 * @param tenantCode   租户
	 * @param channelCode   渠道
	 * @param promotionCode 非标商品id
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String sendDeletePromotione(String tenantCode,String channelCode,String promotionCode)
			throws ApiException {
		// Promotion code and tenant are both required. A blank one gives "error" without a query,
		// while a blank channel is allowed.
		if(StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode) ){
			return "error";
		}
		// This new map is replaced by the helper's result on the next line, so only the helper's
		// keys reach the query.
		Map<String, Object> map=new HashMap<>();
		 map = getQueryMapParam("dataOpbillstate,ginfoCode,tenantCode"
					, 1,promotionCode,tenantCode);
		 List<RsResourceGoods> rlist=rsResourceGoodsService.queryResourceGoodsReModePage(map);
		 // No matching goods still counts as success, so a repeated call for the same promotion
		 // returns "success" without sending anything.
		 if(ListUtil.isEmpty(rlist)){
			 return "success";
		 }
		 // Every goods found is sold out in one call, and the result is "success" whether or not
		 // any records came back.
		 List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSoldOutGoodsList(rlist);
		 if (ListUtil.isNotEmpty(rsSenddataList)){
			getRsSenddataBaseService().sendOpData(rsSenddataList);
		}
		return "success";
	}
	/**
	 * The audit methods from here on each pass the goods ids to one goods service audit update and
	 * send any returned records as op data. None of them checks for a null or empty id list first.
	 */
	@Override
	public void sendUpdateAuditResource(List<Integer> goodsIds) {
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateAuditResource(goodsIds);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	@Override
	public void sendUpdateCanlAuditResource(List<Integer> goodsIds) {
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateAuditCanlResource(goodsIds);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	@Override
	public void sendUpdateAuditResourcePass(List<Integer> goodsIds) {


		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateAuditResourcePass(goodsIds);
		// Only the pass path logs its records, as a JSON array, before sending them.
		logger.info("sendUpdateAuditResourcePassSendUpdateAuditResourcePass"+ JSONArray.toJSONString(rsSenddataList));

		if (ListUtil.isNotEmpty(rsSenddataList)){
			getRsSenddataBaseService().sendOpData(rsSenddataList);
		}

	}
	/**
	 * The scheduled shelving job sends goods in state 4 through this variant rather than
	 * sendUpdateAuditResourcePass.
	 */
	@Override
	public void sendUpdateAuditResourcePassHd(List<Integer> goodsIds) {


		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateAuditResourcePassHd(goodsIds);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	@Override
	public void sendUpdateAuditResourceNoPass(List<Integer> goodsIds) {

		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateAuditResourceNoPass(goodsIds);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);
	}

	/**
	 * Passes both the new and expected old state, plus the memo map, so the goods service can
	 * change the state only from the expected one.
	 */
	@Override
	public void sendUpdateGoodsStateByIdForMemo(Integer goodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) {
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateGoodsStateByIdForMemo(goodsId, dataState, oldDataState,paramMap);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	/**
	 * The same state change without the memo map.
	 */
	@Override
	public void sendUpdateGoodsStateById(Integer goodsId, Integer dataState,
			Integer oldDataState) {
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateGoodsStateById(goodsId, dataState, oldDataState);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	@Override
	public void sendUpdateGoodsStateAndMemoById(Integer goodsId,
			Integer dataState, Integer oldDataState, Map<String,Object> map) {
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateGoodsStateAndMemoById(goodsId, dataState, oldDataState,map);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}
	/**
	 * The SKU-level counterpart of sendUpdateGoodsStateById, keyed by SKU id.
	 */
	@Override
	public void sendUpdateSkuStateById(Integer skuId, Integer dataState,
			Integer oldDataState) {
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSkuStateById(skuId, dataState, oldDataState);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	/**
	 * Deletes one goods by id; records, if any, go out as op data.
	 */
	@Override
	public void sendDeleteGoodsById(Integer goodsId) throws ApiException {
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.deleteGoodsById(goodsId);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	/**
	 * The batch delete sends all records in one call.
	 */
	@Override
	public void sendDeleteResourceGoodsList(List<Integer> goodsIds) throws ApiException {


		List<RsSenddata> rsSenddataList = rsResourceGoodsService.deleteResourceGoodsList(goodsIds);

		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	@Override
	public void sendUpdateSoldOutSku(Integer skuId)
			throws ApiException {

		// The SKU is loaded first, so the existence and state checks both run before anything is
		// written.
		RsSku rsSku=rsSkuService.getSku(skuId);
		if(rsSku==null){
			throw new ApiException(SYS_CODE + ".sendUpdateSoldOutSku.null", "rsSku is null");
		}
		// Selling out an SKU that is already in state 0 is rejected.
		if(ResourcesConstants.DATA_OPBILLSTATE_0.intValue()==rsSku.getDataOpbillstate().intValue()){
			throw new ApiException(SYS_CODE + ".sendUpdateSoldOutSku.null", "状态错误");
		}
		// The loaded SKU model, not just its id, is passed on, so the sold-out update works from
		// the state that was just checked.
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSoldOutSkuModel(rsSku);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);


	}

	/**
	 * Also called by the string-keyed shelve overload and by sendSycSku for SKUs not yet in state
	 * 1. Those callers get the same rejection for an already shelved SKU.
	 */
	@Override
	public void sendUpdateShelveSku(Integer skuId) {

		RsSku rsSku=rsSkuService.getSku(skuId);
		if(rsSku==null){
			throw new ApiException(SYS_CODE + ".sendUpdateShelveSku.null", "rsSku is null");
		}
		// Shelving an SKU that is already in state 1 is rejected.
		if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==rsSku.getDataOpbillstate().intValue()){
			throw new ApiException(SYS_CODE + ".sendUpdateShelveSku.null", "状态错误");
		}
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateShelveSkuModel(rsSku);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);
	}

	/**
	 * SKU edits go out through sendNumData rather than sendOpData.
	 */
	@Override
	public void sendUpdateSkuEdit(EditSkuDomain editSkuDomain)
			throws ApiException {
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSkuEdit(editSkuDomain);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendNumData(rsSenddataList);

	}

	/**
	 * Returns null for an empty list and an empty string otherwise. The message is never set, so
	 * callers learn nothing more from it.
	 */
	@Override
	public String sendUpdateBatchSkuEdit(List<EditSkuDomain> editSkuDomainList)
			throws ApiException {
		if(ListUtil.isEmpty(editSkuDomainList)){
			return null;
		}
		String msg="";

		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSkuBatchEdit(editSkuDomainList);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendNumData(rsSenddataList);
		return msg;
	}

	@Override
	public void sendUpdateSkuEditErp(EditSkuDomain editSkuDomain)
			throws ApiException {
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSkuErpEdit(editSkuDomain);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendNumData(rsSenddataList);

	}

	/**
	 * Channel SKU changes go out through sendChData.
	 */
	@Override
	public void sendUpdateSkuChannel(String goodsCode,
			String skuCode,String skuOldcode,String tenantCode) throws ApiException {
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSkuChannel(goodsCode, skuCode, skuOldcode, tenantCode);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendChData(rsSenddataList);

	}

	/**
	 * The distribution save methods return the records to the caller without sending them, so
	 * sending is up to the caller.
	 */
	@Override
	public List<RsSenddata> sendSaveDisResourceGoods(
			List<DisRsResourceGoodsDomain> disRsResourceGoodsList)
			throws ApiException {
		return rsResourceGoodsService.saveDisResourceGoods(disRsResourceGoodsList);
	}

	@Override
	public List<RsSenddata> sendSaveDisSku(List<DisRsSkuDomain> disRsSkuList)
			throws ApiException {
		return rsResourceGoodsService.saveDisSku(disRsSkuList);
	}

	/**
	 * Blank SKU code or tenant throws here, while sendDeleteDisSku returns null for the same
	 * input. Only SKUs in state 1 are selected, and channelCode is put even when it is null.
	 */
	@Override
	public List<RsSenddata> sendUpdateDisCannelSku(String skuOldcode,String channelCode,String tenantCode)
			throws ApiException {
		if(StringUtils.isBlank(skuOldcode) || StringUtils.isBlank(tenantCode)){
			throw new ApiException(SYS_CODE + ".sendUpdateDisCannelSku", "param is null");
		}
		Map<String,Object> parammap=new HashMap<>();
		parammap.put("skuOldcode", skuOldcode);
		parammap.put("tenantCode", tenantCode);
		parammap.put("channelCode", channelCode);
		parammap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
		// Only one page of SKUs is queried, so the cancel covers what that page returns.
		QueryResult<RsSku>  qllist =rsSkuService.querySkuOnePage(parammap);
		if(null==qllist ||  ListUtil.isEmpty(qllist.getList())){
			return null;
		}
		return rsResourceGoodsService.updateDisCannelSkuModel(qllist.getList());

	}

	/**
	 * This has no blank check. A blank channel is left out of the filter, so the cancel covers
	 * every channel of the tenant for that goods code.
	 */
	@Override
	public List<RsSenddata> sendUpdateDisCannelGoods(String goodsOldcode,String channelCode,String tenantCode)
			throws ApiException {
		Map<String,Object> parammap=new HashMap<>();
		parammap.put("goodsOldcode", goodsOldcode);
		parammap.put("tenantCode", tenantCode);
		if(StringUtils.isNotBlank(channelCode)) {
			parammap.put("channelCode", channelCode);
		}
		parammap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
		List<RsResourceGoods> goodsList=rsResourceGoodsService.queryResourceGoodsReModePage(parammap);
		if(null==goodsList|| goodsList.isEmpty()){
			return null;
		}

		return rsResourceGoodsService.updateDisCannelGoodsModel(goodsList);



	}

	/**
	 * Same lookup as sendUpdateDisCannelSku but without the state filter, and blank input returns
	 * null instead of throwing.
	 */
	@Override
	public List<RsSenddata> sendDeleteDisSku(String skuOldcode,String channelCode,String tenantCode)
			throws ApiException {
		if(StringUtils.isBlank(skuOldcode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String,Object> parammap=new HashMap<>();
		parammap.put("skuOldcode", skuOldcode);
		parammap.put("tenantCode", tenantCode);
		if(StringUtils.isNotBlank(channelCode)){
			parammap.put("channelCode", channelCode);
		}
		QueryResult<RsSku>  qllist =rsSkuService.querySkuOnePage(parammap);
		if(null==qllist ||  ListUtil.isEmpty(qllist.getList())){
			return null;
		}
		return rsResourceGoodsService.deleteDisSkuModel(qllist.getList());

	}

	@Override
	public List<RsSenddata> sendDeleteDisGoods(String goodsOldcode,String channelCode,String tenantCode)
			throws ApiException {
		if(StringUtils.isBlank(goodsOldcode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String,Object> parammap=new HashMap<>();
		parammap.put("goodsOldcode", goodsOldcode);
		parammap.put("tenantCode", tenantCode);
		if(StringUtils.isNotBlank(channelCode)){
			parammap.put("channelCode", channelCode);
		}
		List<RsResourceGoods> goodsList=rsResourceGoodsService.queryResourceGoodsReModePage(parammap);
		// The query result is passed on unchecked, whether empty or not.
		return rsResourceGoodsService.deleteDisGoodsModel(goodsList);

	}
	//修改sku
	@Override
	public List<RsSenddata> sendSaveDisSkuEdit(List<DisRsSkuDomain> disRsSkuList) {
		List<EditSkuDomain> list=rsResourceGoodsService.getMakeDisSkuEdit(disRsSkuList);
		return rsResourceGoodsService.updateSkuBatchEdit(list);
	}
	/**
	 * The map goes to the goods service unchanged, and the records are returned unsent.
	 */
	@Override
	public List<RsSenddata> sendUpdateDisCannelGoodsState(Map<String, Object> map) {

		return rsResourceGoodsService.updateDisCannelGoodsState(map);
	}
	@Override
	public List<RsSenddata> sendUpdateDisCannelSkuState(Map<String, Object> map) {

		return rsResourceGoodsService.updateDisCannelSkuState(map);
	}



	/**
	 * Deletes a single SKU; the records go out as op data.
	 */
	@Override
	public void sendDeleteSkuBySkuId(Integer skuId) {
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.deleteSkuBySkuId(skuId);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);
	}

	/**
	 * Always returns "success". The update's result is not checked, and nothing is sent here.
	 */
	@Override
	public String sendUpdateChannelGoods(String channelCode, String tenantCode) {

		rsResourceGoodsService.updateChannelGoods(channelCode, tenantCode);

		return "success";

	}
	@Override
	public void sendUpdateChannelScope(String channelCode,String tenantCode,ChannelScopeDomain channelScopeDomain)
			throws ApiException {
		logger.debug("rs.RsResourceServiceImpl.=======sendUpdateChannelScope=======>","tenantCode"+tenantCode+"channelCode"+channelCode+"channelScopeDomain"+JsonUtil.buildNormalBinder().toJson(channelScopeDomain));
		if(StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)||null==channelScopeDomain){
			return ;
		}

		// Deletes run before updates, and either map may be missing. Each gets its own filter map
		// seeded with channel, tenant and updateType, so delete terms never leak into the update
		// filter.
		Map<String, Map<String, String>> delMap=channelScopeDomain.getDelmap();
		Map<String, Map<String, String>> updateMap=channelScopeDomain.getUpdatemap();
		Map<String, Object> map =null;
		Map<String, String> tmap = null;
		String key =null;
		String term="";
		//删除
		if(MapUtil.isNotEmpty(delMap)){
			map=new HashMap<String, Object>();
			map.put("channelCode", channelCode);
			map.put("tenantCode", tenantCode);
			map.put("updateType", channelScopeDomain.getUpdateType());
			 for (Iterator<String> iterator = delMap.keySet().iterator(); iterator.hasNext();) {
		            key = iterator.next();
		            tmap=delMap.get(key);
		            if((MapUtil.isEmpty(tmap))){
		            	continue;
		            }
		            for (Iterator<String> iterator1 = tmap.keySet().iterator(); iterator1.hasNext();) {
		            	term = iterator1.next();
		            	// An "=" term becomes the plain key. Any other term becomes the key with
		            	// "not" added. For example, brandCode {"!=":"B1"} gives brandCodenot=B1.
		            	if("=".equals(term)){
		            		map.put(key, tmap.get(term));
		            	}else{
		            		map.put(key+"not", tmap.get(term));
		            	}

		            }


		       }
			 // The delete filter goes straight to the goods service. Nothing is sent from this
			 // method for either branch.
			 rsResourceGoodsService.deleteChannelGoods(channelCode, tenantCode, map);

		}
		//修改
		if(MapUtil.isNotEmpty(updateMap)){
			map=new HashMap<String, Object>();
			map.put("channelCode", channelCode);
			map.put("tenantCode", tenantCode);
			map.put("updateType", channelScopeDomain.getUpdateType());
			 for (Iterator<String> iterator = updateMap.keySet().iterator(); iterator.hasNext();) {
		            key = iterator.next();
		            tmap=updateMap.get(key);
		            if((MapUtil.isEmpty(tmap))){
		            	continue;
		            }
		            for (Iterator<String> iterator1 = tmap.keySet().iterator(); iterator1.hasNext();) {
		            	term = iterator1.next();
		            	if("=".equals(term)){
		            		map.put(key, tmap.get(term));
		            	}else{
		            		map.put(key+"not", tmap.get(term));
		            	}

		            }


		       }
			 sendUpdateChannelQuwey(map);
		}

		return ;
	}
	@Override
	public String sendUpdateChannelQuwey(Map<String, Object> map) {

		logger.debug("=======sendUpdateChannelQuwey=======>",JsonUtil.buildNormalBinder().toJson(map));
		// A skuNo of "1" is treated as a flag and removed before the SKU update. Any other skuNo
		// is kept as a filter.
		if(MapUtil.isNotEmpty(map)&&null!=map.get("skuNo")&&StringUtils.isNotBlank(String.valueOf(map.get("skuNo")))){
			if(String.valueOf(map.get("skuNo")).equals("1")){
				map.remove("skuNo");
			}
			rsResourceGoodsService.updateChannelSkuQuwey(map);
		}
		else if(MapUtil.isNotEmpty(map)&&null!=map.get("goodsNo")&&StringUtils.isNotBlank(String.valueOf(map.get("goodsNo")))){
			rsResourceGoodsService.updateChannelQuwey(map);
		}
		else{
			rsResourceGoodsService.updateChannelQuwey(map);
		}
		return "";
	}
	/**
	 * Calls the SKU update directly, without the skuNo checks of sendUpdateChannelQuwey.
	 */
	@Override
	public String sendUpdateChannelSkuQuwey(Map<String, Object> map) {
		rsResourceGoodsService.updateChannelSkuQuwey(map);
		return "";
	}

	/**
	 * A null bean returns quietly here, while the delete counterpart logs an error first.
	 */
	@Override
	public void sendSaveChannelGoods(ChannelGoodsBean channelGoodsBean) {
		if(null==channelGoodsBean){
			return;
		}
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.saveChannelGoods(channelGoodsBean);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendChData(rsSenddataList);
	}

	@Override
	public void sendDelChannelGoods(ChannelGoodsBean channelGoodsBean) {
		if(null==channelGoodsBean){
			logger.error(SYS_CODE+".sendDelChannelGoods.channelGoodsBean");
			return;
		}
		List<RsSenddata> rsSenddataList=rsResourceGoodsService.deleteChannelGoods(channelGoodsBean);

		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendChData(rsSenddataList);

	}

	/**
	 * Returns "success" whether or not the goods service produced records.
	 */
	@Override
	public String sendUpdateSkuNum(String skuNo, BigDecimal goodsNum,
			BigDecimal goodsWeight, String memberCode, String memberCcode,
			String channelCode, String tenantCode) {

		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSkuNum(skuNo, goodsNum, goodsWeight, memberCode, memberCcode, channelCode, tenantCode);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendNumData(rsSenddataList);
		return "success";
	}

	@Override
	public String sendToUpdateSkuNum(String skuNo, BigDecimal goodsNum, String tenantCode, String type) {
		// The type string is passed on as is; this method does not read it.
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSkuNumTwo(skuNo, goodsNum, tenantCode, type);
		if (ListUtil.isNotEmpty(rsSenddataList)){
			getRsSenddataBaseService().sendNumData(rsSenddataList);
		}
		return "success";
	}

	@Override
	public String sendToUpdateSkuNumAndHouse(String skuNo, BigDecimal goodsNum, String tenantCode, String type, Map<String,Object> map) {
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSkuNumThree(skuNo, goodsNum, tenantCode, type,map);
		if (ListUtil.isNotEmpty(rsSenddataList)){
			getRsSenddataBaseService().sendNumData(rsSenddataList);
		}
		return "success";
	}

	/**
	 * The number and weight arrive as text and are parsed with BigDecimal first. A null value or
	 * non-numeric text throws before the goods service is called.
	 */
	@Override
	public String beforeSendUpdateSkuNum(String skuNo, String goodsNum, String goodsWeight,
										 String memberCode, String memberCcode, String channelCode, String tenantCode) {

		BigDecimal bigDecimalNum = new BigDecimal(goodsNum);
		BigDecimal bigDecimalWeight = new BigDecimal(goodsWeight);
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSkuNum(skuNo, bigDecimalNum, bigDecimalWeight, memberCode, memberCcode, channelCode, tenantCode);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendNumData(rsSenddataList);
		return "success";
	}

	/**
	 * Returns the goods service string directly, and nothing is sent.
	 */
	@Override
	public String sendUpdateSkuLockNum(StockDomain stockDomain) {

		return rsResourceGoodsService.updateSkuLockNum(stockDomain);
	}

	/**
	 * Class records go out through sendData, not sendOpData. The returned code is the biz code of
	 * the first record, or null when the save returned none.
	 */
	@Override
	public String sendSaveGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException {
		List<RsSenddata> rsSenddataList = rsGoodsClassService.saveGoodsClass(rsGoodsClassDomain);

		if (ListUtil.isNotEmpty(rsSenddataList)) {
			getRsSenddataBaseService().sendData(rsSenddataList);
			return rsSenddataList.get(0).getFdBizcode();
		}
		return null;
	}

	@Override
	public void sendUpdateGoodsClass(RsGoodsClassDomain rsGoodsClassDomain)
			throws ApiException {
		List<RsSenddata> rsSenddataList = rsGoodsClassService.updateGoodsClass(rsGoodsClassDomain);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendData(rsSenddataList);

	}

	@Override
	public void sendDeleteGoodsClass(Integer goodsClassId) throws ApiException {
		List<RsSenddata> rsSenddataList = rsGoodsClassService.deleteGoodsClass(goodsClassId);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendData(rsSenddataList);

	}

	/**
	 * The map goes to the class service unchanged.
	 */
	@Override
	public void sendDelGoodsClassByCode(Map<String, Object> map) {
		List<RsSenddata> rsSenddataList = rsGoodsClassService.delGoodsClassByCode(map);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendData(rsSenddataList);

	}

	/**
	 * Initialises the goods classes for one tenant and sends any records through sendData.
	 */
	@Override
	public void sendSaveGoodsClassInit(String tenantCode) throws ApiException {
		List<RsSenddata> rsSenddataList = rsGoodsClassService.saveGoodsClassInit(tenantCode);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendData(rsSenddataList);

	}

	/**
	 * Always returns an empty string, whatever was sent.
	 */
	@Override
	public String sendUpdateGoodsClassChannelInit(String tenantCode) {
		List<RsSenddata> rsSenddataList = rsGoodsClassService.updateGoodsClassChannelInit(tenantCode);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendData(rsSenddataList);
		return "";
	}

	/**
	 * The external-code updates for goods and SKU send nothing, and their results are not used.
	 */
	@Override
	public void sendUpdateGoodsEocode(String goodsCode, String goodsEocode,
			String tenantCode) throws ApiException {
		rsResourceGoodsService.updateGoodsEocode(goodsCode, goodsEocode, tenantCode);

	}

	@Override
	public void sendUpdateSkuEocode(String skuCode, String skuEocode,
			String tenantCode) throws ApiException {
		rsResourceGoodsService.updateSkuEocode(skuCode, skuEocode, tenantCode);

	}

	/**
	 * These batch SKU methods take ids and send op data. The string-keyed delete and sold-out
	 * overloads below wrap a single id in a list and call them.
	 */
	@Override
	public void sendUpdateShelveBatchSku(List<Integer> skuIdList) {

		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateShelveBatchSku(skuIdList);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	@Override
	public void sendUpdateSoldOutBatchSku(List<Integer> skuIdList)
			throws ApiException {
		List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSoldOutBatchSku(skuIdList);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	@Override
	public void sendDeleteBatchSkuBySkuId(List<Integer> skuIdList) {

		List<RsSenddata> rsSenddataList = rsResourceGoodsService.deleteBatchSkuBySkuId(skuIdList);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);
	}

	/**
	 * The brand code is read from the passed domain after the save.
	 */
	@Override
	public String sendSaveBrand(RsBrandDomain rsBrandDomain) throws ApiException {
		List<RsSenddata> rsSenddataList = getRsBrandService().saveBrand(rsBrandDomain);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);
		return rsBrandDomain.getBrandCode();
	}

	@Override
	public void sendUpdateBrand(RsBrandDomain rsBrandDomain)
			throws ApiException {
		List<RsSenddata> rsSenddataList = getRsBrandService().updateBrand(rsBrandDomain);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	@Override
	public void sendUpdateBrandau(RsBrandauDomain rsBrandauDomain) throws ApiException {
		// Reads the brandau service through its getter, which does no lookup, so the field must
		// have been injected.
		List<RsSenddata> rsSenddataList = getRsBrandauService().sendUpdateBrandau(rsBrandauDomain);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);
	}

	@Override
	public void sendDeleteBrand(Integer brandId) throws ApiException {
		List<RsSenddata> rsSenddataList = getRsBrandService().deleteBrand(brandId);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	@Override
	public String sendSaveClasstree(RsClasstreeDomain rsClasstreeDomain)
			throws ApiException {
		// A null domain is logged and gives an empty string, without any lookup.
		if(null==rsClasstreeDomain){
			logger.error(SYS_CODE+".sendSaveClasstree.null");
			return "";
		}
		// If a class tree with the same name already exists for the tenant and channel, its code
		// is returned and nothing is saved.
		RsClasstree rsClasstree=getRsClasstreeService().checkClasstreeNameByChannelCode(rsClasstreeDomain.getClasstreeName(),rsClasstreeDomain.getTenantCode(),rsClasstreeDomain.getChannelCode());
		if(null==rsClasstree){
			List<RsSenddata> rsSenddataList = getRsClasstreeService().saveClasstree(rsClasstreeDomain);
			if (ListUtil.isNotEmpty(rsSenddataList))
				getRsSenddataBaseService().sendOpData(rsSenddataList);
			return rsClasstreeDomain.getClasstreeCode();

		}
		return rsClasstree.getClasstreeCode();

	}
	/**
	 * Skips the name check of sendSaveClasstree, so it saves even when a tree with the same name
	 * already exists.
	 */
	@Override
	public String sendSaveClasstreeTow(RsClasstreeDomain rsClasstreeDomain)throws ApiException {
		List<RsSenddata> rsSenddataList = getRsClasstreeService().saveClasstree(rsClasstreeDomain);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);
		return rsClasstreeDomain.getClasstreeCode();
	}

	@Override
	public void sendUpdateClasstree(RsClasstreeDomain rsClasstreeDomain)
			throws ApiException {
		List<RsSenddata> rsSenddataList = getRsClasstreeService().updateClasstree(rsClasstreeDomain);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);
	}

	@Override
	public void sendDeleteClasstree(Integer classtreeId) throws ApiException {
		// The blank check only logs. The delete below runs either way.
		if(StringUtils.isBlank(classtreeId))
			logger.error(SYS_CODE+".sendDeleteClasstree",  classtreeId);
		List<RsSenddata> rsSenddataList = getRsClasstreeService().deleteClasstree(classtreeId);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	@Override
	public void sendupdateOrder(List<RsGoodsClassDomain> rsGoodsClassDomains) throws ApiException {
		// An empty or null list is logged and nothing is updated.
		if(ListUtil.isEmpty(rsGoodsClassDomains)){
			logger.error(SYS_CODE + ".sendupdateOrder", rsGoodsClassDomains);
			return;
		}
		List<RsSenddata> rsSenddataList = rsGoodsClassService.updateOrderBatch(rsGoodsClassDomains);
		if (ListUtil.isNotEmpty(rsSenddataList))
			getRsSenddataBaseService().sendOpData(rsSenddataList);

	}

	@Override
	public RsResourceGoodsReDomain getResourceGoodsReDomain(Map<String, Object> map) {
		if(MapUtil.isEmpty(map)){
			logger.error(SYS_CODE + ".getResourceGoodsReDomain");
			return null;
		}
		// These casts need String values in the map. Any other type throws ClassCastException.
		String skuNo=(String) map.get("skuNo");
		String goodsType=(String) map.get("goodsType");
		String memberCode=(String) map.get("memberCode");
		String memberCcode=(String) map.get("memberCcode");
		String channelCode=(String) map.get("channelCode");
		String tenantCode=(String) map.get("tenantCode");
		String goodsPro= null == map.get("goodsPro") ? null : (String) map.get("goodsPro");
		boolean flag = false;
		// When goodsType is blank and goodsPro is "6", both types "06" and "28" are searched. Any
		// other blank goodsType tries "26" first and then falls back to "00".
		if(StringUtils.isBlank(goodsType) && StringUtils.isNotBlank(goodsPro) && "6".equals(goodsPro)){//如果是预约,查询预售,预售中
			goodsType = "06,28";
		}else{
			if(StringUtils.isBlank(goodsType)){
				goodsType="26";
				flag=true;
			}

		}
		GoodsBean goodsBean=null;
		// For example, blank goodsType with goodsPro null first tries "26", and on a miss retries
		// with "00". A given goodsType gets one lookup and no retry.
		goodsBean =rsResourceGoodsService.getResourceBySkuNoType(skuNo, memberCode, memberCcode, channelCode, goodsType, tenantCode);
		if(null==goodsBean && flag){
			goodsBean =rsResourceGoodsService.getResourceBySkuNoType(skuNo, memberCode, memberCcode, channelCode, "00", tenantCode);//普通商品
		}

		if(null==goodsBean){
			logger.error(SYS_CODE + ".getResourceBySkuNoType.", JsonUtil.buildNormalBinder().toJson(map));
			return null;
		}
		// Only the goods part of the found bean is turned into the returned domain; its SKU part
		// is not used here.
		RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.makeReDomain(goodsBean.getRsResourceGoods(), false);
		return rsResourceGoodsReDomain;
	}

	@Override
	public OcReorderDomain sendUpdateResourceStockChannelByOrderStr(
			List<ResourceStockDomain> resourceGoodsList) throws ApiException {
		return sendSaveResourcesStr(resourceGoodsList, ResourcesStartCon.ORDER.getCode(), false);
	}

	/**
	 * Takes a channel flag but never reads it, and always calls updateResourceStockStr. Unlike
	 * sendSaveResources it writes no error cache entry; every exception gives state "3".
	 */
	private OcReorderDomain sendSaveResourcesStr(List<ResourceStockDomain> resourceGoodsList,
			String type, boolean channelflag) {
		OcReorderDomain ocReorderDomain = new OcReorderDomain();
		if (null == resourceGoodsList || resourceGoodsList.isEmpty()) {
			ocReorderDomain.setOrderState("3");
			return ocReorderDomain;
		}
		try {
			List<RsSenddata> rsSenddataList = null;
			rsSenddataList = rsResourceGoodsService.updateResourceStockStr(resourceGoodsList, type);
			// As in sendSaveResources, "2" is set before the send, and a failing send turns it
			// back to "3" in the catch.
			ocReorderDomain.setOrderState("2");
			getRsSenddataBaseService().sendData(rsSenddataList);

			return ocReorderDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveResources.error", e.getMessage());
			ocReorderDomain.setOrderState("3");
			return ocReorderDomain;
		}
	}

	@Override
	public OcReorderDomain sendUpdateResourceStockChannelByBackStr(
			List<ResourceStockDomain> resourceGoodsList) throws ApiException {
		return sendSaveResourcesStr(resourceGoodsList, ResourcesStartCon.BACK.getCode(), false);
	}

	@Override
	public void sendDeleteSku(String skuEcode, String goodsType,
			String channelCode, String tenantCode) throws ApiException {
		//根据sku外码查询sku
		if(StringUtils.isBlank(skuEcode)||StringUtils.isBlank(tenantCode)){
			return ;
		}
		// The SKU external code is looked up with member codes set to null, so only channel, goods
		// type and tenant narrow the search.
		GoodsBean goodsBean = rsResourceGoodsService.getResourceBySkuNoType(skuEcode,null , null, channelCode, goodsType, tenantCode);
		// When no SKU is found, this throws with the lookup keys. A blank code or tenant returns
		// quietly.
		if(null!=goodsBean&&null!=goodsBean.getRsSku()){
			List<Integer> skuIdList = new ArrayList<>();
			skuIdList.add(goodsBean.getRsSku().getSkuId());
			// Goes through the batch delete with a one-element list, so the records go out as op
			// data.
			sendDeleteBatchSkuBySkuId(skuIdList);
		}else{
			throw new ApiException(SYS_CODE + ".sendDeleteSku.goodsBean", skuEcode+"="+goodsType+"="+channelCode+"="+tenantCode);
		}
	}
	/**
	 * 渠道上架
	 */
	@Override
	public void sendUpdateShelveSku(String skuEcode, String goodsType,String channelCode, String tenantCode)
			throws ApiException {
		//根据sku外码查询sku
		if(StringUtils.isBlank(skuEcode)||StringUtils.isBlank(tenantCode)){
			return ;
		}
		// The shelve then runs through the id overload, which loads the SKU again and rejects one
		// already in state 1.
		GoodsBean goodsBean = rsResourceGoodsService.getResourceBySkuNoType(skuEcode,null , null, channelCode, goodsType, tenantCode);
		if(null!=goodsBean&&null!=goodsBean.getRsSku()){
			sendUpdateShelveSku(goodsBean.getRsSku().getSkuId());
		}else{
			throw new ApiException(SYS_CODE + ".sendUpdateShelveSku.goodsBean", skuEcode+"="+goodsType+"="+channelCode+"="+tenantCode);
		}

	}

	@Override
	public void sendUpdateSoldOutSku(String skuEcode, String goodsType,String channelCode, String tenantCode)
			throws ApiException {
		//根据sku外码查询sku
		if(StringUtils.isBlank(skuEcode)||StringUtils.isBlank(tenantCode)){
			return ;
		}
		GoodsBean goodsBean = rsResourceGoodsService.getResourceBySkuNoType(skuEcode,null , null, channelCode, goodsType, tenantCode);
		if(null!=goodsBean&&null!=goodsBean.getRsSku()){
			List<Integer> skuIdList = new ArrayList<>();
			skuIdList.add(goodsBean.getRsSku().getSkuId());
			// The sold-out runs through the batch method with a single id, so it skips the state
			// check of sendUpdateSoldOutSku(Integer).
			sendUpdateSoldOutBatchSku(skuIdList);
		}else{
			throw new ApiException(SYS_CODE + ".sendUpdateSoldOutSku.goodsBean", skuEcode+"="+goodsType+"="+channelCode+"="+tenantCode);
		}

	}

    @Override
    public void updateBrandauState(Integer brandauId, Integer dataState, Integer oldDataState, String memo) throws ApiException {
        // Reads the brandau field directly, so it needs the setter to have run.
        List<RsSenddata> list = rsBrandauService.updateBrandauState(brandauId, dataState, oldDataState,memo);
        if(ListUtil.isNotEmpty(list)){
            this.getRsSenddataBaseService().sendOpData(list);
        }
    }

    @Override
    public void updateBrandauStateByCode(String tenantCode, String brandauCode, Integer dataState, Integer oldDataState) throws ApiException {
        List<RsSenddata> list = rsBrandauService.updateBrandauStateByCode(tenantCode, brandauCode, dataState, oldDataState);
        if(ListUtil.isNotEmpty(list)){
            this.getRsSenddataBaseService().sendOpData(list);
        }
    }

	@Override
	public void updateGoodsRelNum(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {

		//更改商品销售库存和sku库存
		List<RsSenddata> list = rsResourceGoodsService.updateGoodsRelNum(rsResourceGoodsDomain);

		if(ListUtil.isNotEmpty(list)){
			this.getRsSenddataBaseService().sendData(list);
		}
	}


	@Override
	public void sendDeleteGoodsRtag(Integer goodsRtagId) throws ApiException {
		// All tag methods from here on send their records through sendData.
		List<RsSenddata> list = rsGoodsRtagService.deleteGoodsRtag(goodsRtagId);
		if(ListUtil.isNotEmpty(list)){
			getRsSenddataBaseService().sendData(list);
		}
	}

	@Override
	public String sendSaveGoodsRtag(RsGoodsRtagDomain rsGoodsRtagDomain) throws ApiException {
		// Returns the biz code of the first record, or null when none came back.
		List<RsSenddata> list = rsGoodsRtagService.saveGoodsRtag(rsGoodsRtagDomain);
		if(ListUtil.isNotEmpty(list)){
			getRsSenddataBaseService().sendData(list);
			return list.get(0).getFdBizcode();
		}
		return null;
	}

	@Override
	public String sendSaveGoodsRtagBatch(List<RsGoodsRtagDomain> rsGoodsRtagDomainList) throws ApiException {
		// For a batch, only the first record's code is returned, whatever number of tags were
		// saved.
		List<RsSenddata> list = rsGoodsRtagService.saveGoodsRtagBatch(rsGoodsRtagDomainList);
		if(ListUtil.isNotEmpty(list)){
			getRsSenddataBaseService().sendData(list);

			return list.get(0).getFdBizcode();
		}
		return null;
	}

	@Override
	public void sendUpdateGoodsRtagState(Integer goodsRtagId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		List<RsSenddata> list = rsGoodsRtagService.updateGoodsRtagState(goodsRtagId,dataState,oldDataState,map);
		if(ListUtil.isNotEmpty(list)){
			getRsSenddataBaseService().sendData(list);

		}
	}

	@Override
	public void sendUpdateGoodsRtagStateByCode(String tenantCode, String goodsRtagCode, Integer dataState, Integer oldDataState, Map<String, Object> map ) throws ApiException {
		List<RsSenddata> list = rsGoodsRtagService.updateGoodsRtagStateByCode(tenantCode,goodsRtagCode,dataState,oldDataState,map);
		if(ListUtil.isNotEmpty(list)){
			getRsSenddataBaseService().sendData(list);
		}
	}

	@Override
	public void sendUpdateGoodsRtag(RsGoodsRtagDomain rsGoodsRtagDomain) throws ApiException {
		List<RsSenddata> list = rsGoodsRtagService.updateGoodsRtag(rsGoodsRtagDomain);
		if(ListUtil.isNotEmpty(list)){
			getRsSenddataBaseService().sendData(list);
		}
	}

	@Override
	public void sendDeleteGoodsRtagByCode(String tenantCode, String goodsRtagCode) throws ApiException {
		List<RsSenddata> list = rsGoodsRtagService.deleteGoodsRtagByCode(tenantCode,goodsRtagCode);
		if(ListUtil.isNotEmpty(list)){
			getRsSenddataBaseService().sendData(list);
		}
	}

	@Override
	public void sendUpdateByRtagCode( RsGoodsRtagDomain rsGoodsRtagDomain) throws ApiException {
		List<RsSenddata> list = rsGoodsRtagService.updateByRtagCode(rsGoodsRtagDomain);
		if(ListUtil.isNotEmpty(list)){
			getRsSenddataBaseService().sendData(list);
		}
	}

	@Override
	public void sendDeleteGoodsRtagList(List<RsGoodsRtagDomain> rsGoodsRtagDomainList) throws ApiException {
		List<RsSenddata> list = rsGoodsRtagService.deleteGoodsRtagList(rsGoodsRtagDomainList);
		if(ListUtil.isNotEmpty(list)){
			getRsSenddataBaseService().sendData(list);
		}
	}

	@Override
	public void sendUpdateStateList(String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
		// Changes the state of every tag of the tenant that the tag service selects by the old
		// state.
		List<RsSenddata> list = rsGoodsRtagService.updateStateList(tenantCode,dataState,oldDataState);
		if(ListUtil.isNotEmpty(list)){
			getRsSenddataBaseService().sendData(list);
		}
	}

	@Override
	public String sendSaveGoodsShopBatchByGoodsCode(List<RsGoodsShopDomain> rsGoodsShopDomainList)
			throws ApiException {
		if(ListUtil.isEmpty(rsGoodsShopDomainList)){
			return null;
		}
		// A blank result means nothing was saved, so the channel refresh is skipped.
		String goodsNoStr=rsGoodsShopService.saveGoodsShopBatchByGoodsCode(rsGoodsShopDomainList);
		if(StringUtils.isBlank(goodsNoStr)){
			return null;
		}
		HashMap<String, Object> param = new HashMap<>();
		// Channel and tenant come from the first element, so every item in one call must share
		// them.
		param.put("channelCode", rsGoodsShopDomainList.get(0).getChannelCode());
		param.put("goodsNo", goodsNoStr);
		param.put("tenantCode", rsGoodsShopDomainList.get(0).getTenantCode());
		// No skuNo key is set, so sendUpdateChannelQuwey takes the goods path. This method returns
		// null in every case.
		sendUpdateChannelQuwey(param);
		return null;
	}

	@Override
	public void sendSycSku(Integer skuId) {
		RsSku rsSku=rsSkuService.getSku(skuId);
		if(rsSku==null){
			throw new ApiException(SYS_CODE + ".sendSycSku.null", skuId+"-rsSku is null");
		}
		// An SKU already in state 1 has its product, stock and goods records sent again. Any other
		// SKU is shelved.
		if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==rsSku.getDataOpbillstate().intValue()){
			// Three records are built: a product record "RsSku", a stock record "RcRsSku" with no
			// member code, and a goods record "RsResourceGoods" with request type "esupdate". All
			// three carry the SKU's state.
			List<RsSenddataDomain> list = new ArrayList<>();
		//同步产品
			RsSenddataDomain rsSenddataDomain =new RsSenddataDomain();
			rsSenddataDomain.setSenddataParentcode("");
			rsSenddataDomain.setEsrequestType("skuinsert");
			rsSenddataDomain.setMemberCode(rsSku.getMemberCode());
			rsSenddataDomain.setChannelCode(rsSku.getChannelCode());
			rsSenddataDomain.setTenantCode(rsSku.getTenantCode());
			rsSenddataDomain.setAppmanageIcode(rsSku.getAppmanageIcode());
			rsSenddataDomain.setFdBizcode(rsSku.getSkuCode());
			rsSenddataDomain.setFdBiztype("RsSku");
			rsSenddataDomain.setFdBizcodestr("");
			rsSenddataDomain.setFdState(rsSku.getDataState());
			rsSenddataDomain.setFdBizid(rsSku.getSkuId());
			list.add(rsSenddataDomain);

			//同步库存
			RsSenddataDomain rsSenddata1Domain =new RsSenddataDomain();
			rsSenddata1Domain.setSenddataParentcode("");
			rsSenddata1Domain.setEsrequestType("skuinsert");
			rsSenddata1Domain.setChannelCode(rsSku.getChannelCode());
			rsSenddata1Domain.setTenantCode(rsSku.getTenantCode());
			rsSenddata1Domain.setAppmanageIcode(rsSku.getAppmanageIcode());
			rsSenddata1Domain.setFdBizcode(rsSku.getSkuCode());
			rsSenddata1Domain.setFdBiztype("RcRsSku");
			rsSenddata1Domain.setFdBizcodestr("");
			rsSenddata1Domain.setFdState(rsSku.getDataState());
			rsSenddata1Domain.setFdBizid(rsSku.getSkuId());
			list.add(rsSenddata1Domain);

			//同步商品
			RsResourceGoods rsResourceGoods=rsResourceGoodsService.getResourceGoodsByCodeStr(rsSku.getGoodsCode(), rsSku.getTenantCode());
			rsSenddataDomain =new RsSenddataDomain();
			rsSenddataDomain.setEsrequestType("esupdate");
			rsSenddataDomain.setMemberCode(rsSku.getMemberCode());
			rsSenddataDomain.setChannelCode(rsSku.getChannelCode());
			rsSenddataDomain.setTenantCode(rsSku.getTenantCode());
			rsSenddataDomain.setAppmanageIcode(rsSku.getAppmanageIcode());
			rsSenddataDomain.setFdBizcode(rsSku.getGoodsCode());
			rsSenddataDomain.setFdBiztype("RsResourceGoods");
			rsSenddataDomain.setFdBizcodestr("");
			rsSenddataDomain.setFdBizid(rsResourceGoods.getGoodsId());
			rsSenddataDomain.setFdState(rsSku.getDataState());
			list.add(rsSenddataDomain);

			// The records are saved in one batch first, and the saved list is what goes out as op
			// data.
			List<RsSenddata> rsSenddataList = getRsSenddataBaseService() .saveDatasendBatch(list);
			getRsSenddataBaseService().sendOpData(rsSenddataList);
		}else{
			// Shelving loads the SKU again by id and sends its own records.
			sendUpdateShelveSku(skuId);
		}

	}


	/**
	 * Base name of the buy-scope cache. initCache adds "Key-" and the tenant code, so each tenant
	 * has its own map.
	 */
	static	String CACHEKEY_DGOODS_BUY = "cachekey_dgoodsBuy";
	@Override
	public void sendDgoodsBuyRelease(String channelCode, String tenantCode, String reqBody) {
		logger.info("=======sendDgoodsBuyRelease=======>："+"channelCode = " + channelCode + "；tenantCode = " + tenantCode
				+ "；reqBody = " + reqBody);

		// The body is expected to come wrapped in one extra character at each end, such as quotes,
		// plus escaping backslashes. Both are stripped before parsing. A body shorter than two
		// characters throws here.
		JSONObject req = JSON.parseObject(reqBody.substring(1, reqBody.length() - 1).replaceAll("\\\\", ""));

		// Neither the batch code nor the parsed disDgoods is read further on this path.
		String batchCode = req.getString("batchCode");
		String channelCode_m = req.getString("channelCode");
		// disChannel must be present in the body. Its member code feeds the user rules, and the
		// whole object is cached as JSON for each user.
		DisChannel disChannel = JSON.parseObject(req.getString("disChannel"), DisChannel.class);
		DisDgoods disDgoods = JSON.parseObject(req.getString("disDgoods"), DisDgoods.class);
		String disDgoodsScopelistbuyStr = req.getString("disDgoodsScopelistbuy");
		// An empty scope, either blank or "[]", means there are no users to hand out to. In that
		// case the cache is left untouched.
		if(StringUtils.isBlank(disDgoodsScopelistbuyStr) || "[]".equals(disDgoodsScopelistbuyStr)){
			//无分发用户
			logger.info("=======sendDgoodsBuyRelease=======>："+"channelCode = " + channelCode + "；tenantCode = " + tenantCode
					+ "=====用户范围规则条件为空");
			return;
		}
		List<DisDgoodsScopelistbuyDomain> list = JSON.parseArray(disDgoodsScopelistbuyStr, DisDgoodsScopelistbuyDomain.class);
		// The channel code from the body, not the method argument, is used for the group lookups.
		// The argument is used only in the cache keys.
		List<String> userPcodes = getUserPcode(disChannel.getMemberCode(),channelCode_m,tenantCode,disChannel,disDgoods,list);

		//初始化缓存
		initCache(channelCode,tenantCode,disChannel,userPcodes);
	}

	@Override
	public void updateFixedTimeResourcePassUp() {
		Map<String, Object> map = new HashMap<>();
		//按当前时间（精确到分钟）查询定时上架的商品
		Calendar calendar = Calendar.getInstance();
		// Seconds and milliseconds are cleared so the query matches goods scheduled for the
		// current minute.
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = calendar.getTime();
		// The truncated time is the only filter, so a run during 10:05 finds the goods whose
		// shelving time the query matches to 10:05:00.
		map.put("goodsThdate", date);
		List<RsResourceGoods> rsResourceGoodsList = rsResourceGoodsService.queryResourceGoodsReModePage(map);
		if (ListUtil.isNotEmpty(rsResourceGoodsList)) {
			List<Integer> goodsIdsFour = new ArrayList<>();
			List<Integer> goodsIdsThree = new ArrayList<>();
			rsResourceGoodsList.forEach(r -> {
				// Goods in state 4 go through the audit pass, while those in state 3 are shelved.
				// Other states are ignored.
				if (Objects.equals(r.getDataState(), ResourcesConstants.GOODS_DATA_STATE_4)) {
					goodsIdsFour.add(r.getGoodsId());
				} else if (Objects.equals(r.getDataState(), ResourcesConstants.GOODS_DATA_STATE_3)) {
					goodsIdsThree.add(r.getGoodsId());
				}
			});
			if (ListUtil.isNotEmpty(goodsIdsFour)) {
				// State 4 goods go through the Hd audit pass in one call, and state 3 goods are
				// shelved in another.
				sendUpdateAuditResourcePassHd(goodsIdsFour);
			}
			if (ListUtil.isNotEmpty(goodsIdsThree)) {
				sendUpdateShelveGoods(goodsIdsThree);
			}
		}
	}

	/**
	 * The sold-out counterpart has no state filter. Every goods found for the minute is sold out,
	 * and an empty result reaches sendUpdateSoldOutGoods, which returns at once.
	 */
	@Override
	public void updateFixedTimeResourceUnPassDown() {
		Map<String, Object> map = new HashMap<>();
		//按当前时间（精确到分钟）查询定时下架的商品
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = calendar.getTime();
		map.put("goodsOdate", date);
		List<RsResourceGoods> rsResourceGoodsList = rsResourceGoodsService.queryResourceGoodsReModePage(map);
		List<Integer> goodsIds = rsResourceGoodsList.stream().map(RsResourceGoods::getGoodsId).collect(Collectors.toList());
		sendUpdateSoldOutGoods(goodsIds);
	}

	/**
	 * The existing entries are read from and written to the cache name with "Key" added. When
	 * there are none, a new map holds only this channel's entries.
	 */
	private void initCache(String channelCode, String tenantCode,DisChannel disChannel, List<String> userPcodes) {
		/*
		 * @Description 对缓存中的key，按照channelcode分组，添加至map数据结构中
		 */
		Map<String, String> map = DisUtil.getRemotMapAll(CACHEKEY_DGOODS_BUY + "Key" + "-" +tenantCode);
		// For tenant T, channel C1 and user U7, the field "C1-U7" in map "cachekey_dgoodsBuyKey-T"
		// holds disChannel as JSON.
		if (MapUtil.isEmpty(map)){
			Map<String, String> mapTemp = new HashMap<>();
			for (String userPcode : userPcodes) {
				mapTemp.put(channelCode+"-"+userPcode, JsonUtil.buildNormalBinder().toJson(disChannel));
			}
			// The whole map is written back in one call, both for a new map and for the edited one
			// below.
			DisUtil.setMap(CACHEKEY_DGOODS_BUY + "Key" + "-" +tenantCode,mapTemp);
		}else{
			Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
			while (iterator.hasNext()){
				Map.Entry<String, String> next = iterator.next();
				String key = next.getKey();
				// Every entry whose key contains "channelCode-" is removed before the current
				// users are added back. This replaces the channel's user list instead of merging
				// into it.
				if (key.contains(channelCode+"-")){
					iterator.remove();
				}
			}
			for (String userPcode : userPcodes) {
				map.put(channelCode+"-"+userPcode, JsonUtil.buildNormalBinder().toJson(disChannel));
			}
			DisUtil.setMap(CACHEKEY_DGOODS_BUY + "Key" + "-" +tenantCode,map);
		}
	}

	private List<String> getUserPcode(String memberCode,String channelCodeM, String tenantCode, DisChannel disChannel, DisDgoods disDgoods, List<DisDgoodsScopelistbuyDomain> list) {
		// Rules are grouped by type. The user codes from each type are intersected, so a user must
		// match every type given. Unknown types are logged and skipped; they do not narrow the
		// result.
		Map<String, List<DisDgoodsScopelistbuyDomain>> map = list.stream().collect(Collectors.groupingBy(DisDgoodsScopelistbuyDomain::getDgoodsScopelistType));
		// If no type is recognised, this empty list is returned and no user is cached. For
		// example, userPcode rules giving {U1,U2,U3} and provinceCode rules giving {U2,U3,U4}
		// leave {U2,U3}.
		List<String> userPcodes= new ArrayList<>();
		Boolean flag = true;
		Iterator<Map.Entry<String, List<DisDgoodsScopelistbuyDomain>>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()){
			Map.Entry<String, List<DisDgoodsScopelistbuyDomain>> next = iterator.next();
			String dgoodsScopelistType = next.getKey();
			List<DisDgoodsScopelistbuyDomain> value = next.getValue();
			if (dgoodsScopelistType.equals("userPcode") ||
					dgoodsScopelistType.equals("provinceCode")||dgoodsScopelistType.equals("cityCode")||dgoodsScopelistType.equals("areaCode")){
				// userPcode and the three region types share one remote query keyed by type.
				// groupCode needs the two-step lookup through departments.
				List<String> userPcodeTemp = getUserPcode(memberCode,tenantCode,value,dgoodsScopelistType);
				if (flag){
					userPcodes = userPcodeTemp;
					flag = false;
				}else{
					userPcodes = getIntersection(userPcodes,userPcodeTemp);
				}
			}
			else if (dgoodsScopelistType.equals("groupCode")){

				List<String> userPcodeTemp = getUserPcodeByGroup(channelCodeM,tenantCode,value,dgoodsScopelistType);
				if (flag){
					userPcodes = userPcodeTemp;
					flag = false;
				}else{
					userPcodes = getIntersection(userPcodes,userPcodeTemp);
				}
			}else{
				logger.error("=======getUserPcode=======>：=====dgoodsScopelistType，未知类型："+dgoodsScopelistType);
			}
		}
		// The TreeSet removes duplicates and returns the codes in sorted order.
		return new ArrayList<>(new TreeSet<>(userPcodes));
	}

	private List<String> getUserPcode(String memberCode, String tenantCode, List<DisDgoodsScopelistbuyDomain> list,String dgoodsScopelistType) {
		List<String> userPcodes= new ArrayList<>();
		Boolean flag = true;
		// Within one type, the "=" and "!=" groups are intersected. Values {A,B} under "="
		// together with {B} under "!=" leave only the users of A.
		Map<String, List<DisDgoodsScopelistbuyDomain>> map = list.stream().collect(Collectors.groupingBy(disDgoodsScopelist -> disDgoodsScopelist.getDgoodsScopelistTerm()));
		Iterator<Map.Entry<String, List<DisDgoodsScopelistbuyDomain>>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, List<DisDgoodsScopelistbuyDomain>> next = iterator.next();
			String dgoodsScopelistTerm = next.getKey();
			List<DisDgoodsScopelistbuyDomain> dgoodsScopelistValue = next.getValue();
			List<String> collect = dgoodsScopelistValue.stream().map(DisDgoodsScopelistbuyDomain::getDgoodsScopelistValue).distinct().collect(Collectors.toList());
			// Only "=" and "!=" are supported. Any other term is logged and ignored.
			if (dgoodsScopelistTerm.equals("=") || dgoodsScopelistTerm.equals("!=") ) {
				Map<String, Object> param = new HashMap<>();
				param.put("type",dgoodsScopelistType);
				// The term is sent as " IN " or " NOT IN ", and the distinct values as a list, so
				// the remote side can splice them into its query.
				param.put("term", inOrNotIn(dgoodsScopelistTerm));
				param.put("value",collect);
				param.put("tenantCode", tenantCode);
				param.put("memberCode", memberCode);
				// The cast needs the router to return a String, which is then parsed as a JSON
				// list of codes.
				String str = (String)getInternalRouter().inInvoke("um.user.getUserPcode", param);
				List<String> userPcodesTemp = JsonUtil.buildNormalBinder().getJsonToList(str,String.class);
				logger.info("=======getUserPcodeByUserPcode=======>：=====userPcodesTemp："+JsonUtil.buildNormalBinder().toJson(userPcodesTemp));
				if (flag) {
					userPcodes = userPcodesTemp;
					flag = false;
				} else {
					userPcodes = getIntersection(userPcodes, userPcodesTemp);
				}

			} else {
				logger.error("=======getUserPcodeByUserPcode=======>：=====dgoodsScopelistTerm，未知类型："+dgoodsScopelistTerm);
			}
		}
		return userPcodes;
	}
	/**
	 * Works like the region version, but filters by the body's channel code instead of the member
	 * code and sends no type key.
	 */
	private List<String> getUserPcodeByGroup(String channelCodeM, String tenantCode, List<DisDgoodsScopelistbuyDomain> list,String dgoodsScopelistType) {
		List<String> userPcodes= new ArrayList<>();
		Boolean flag = true;
		Map<String, List<DisDgoodsScopelistbuyDomain>> map = list.stream().collect(Collectors.groupingBy(disDgoodsScopelist -> disDgoodsScopelist.getDgoodsScopelistTerm()));
		Iterator<Map.Entry<String, List<DisDgoodsScopelistbuyDomain>>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, List<DisDgoodsScopelistbuyDomain>> next = iterator.next();
			String dgoodsScopelistTerm = next.getKey();
			List<DisDgoodsScopelistbuyDomain> dgoodsScopelistValue = next.getValue();
			List<String> collect = dgoodsScopelistValue.stream().map(DisDgoodsScopelistbuyDomain::getDgoodsScopelistValue).distinct().collect(Collectors.toList());
			if (dgoodsScopelistTerm.equals("=") || dgoodsScopelistTerm.equals("!=") ) {
				/*
				 * @Description 按部门过滤时会调用接口,市场部对照表数据
				 */
				Map<String, Object> param = new HashMap<>();
				param.put("term", inOrNotIn(dgoodsScopelistTerm));
				param.put("value",collect);
				param.put("tenantCode", tenantCode);
				param.put("channelCode", channelCodeM);
				// Each term group makes its own pair of remote calls, so "=" and "!=" groups cost
				// two calls each.
				List<String> userPcodesTemp = getUserPcodeByGroup(param);
				logger.info("=======getUserPcodeByGroup=======>：=====userPcodesTemp："+JsonUtil.buildNormalBinder().toJson(userPcodesTemp));
				if (flag) {
					userPcodes = userPcodesTemp;
					flag = false;
				} else {
					userPcodes = getIntersection(userPcodes, userPcodesTemp);
				}

			} else {
				logger.error("=======getUserPcodeByGroup=======>：=====dgoodsScopelistTerm，未知类型："+dgoodsScopelistTerm);
			}
		}
		return userPcodes;
	}

	/**
	 * This is a two-step lookup. Employee codes for the departments come first, then the user
	 * codes tied to those employees. An empty first step returns an empty list and skips the
	 * second call.
	 */
	private List<String> getUserPcodeByGroup(Map<String, Object> param) {
		// The first call gets the employee codes of the departments, using the term and the
		// department values.
		String str = (String)getInternalRouter().inInvoke("org.depart.queryEmployeeCode", param);
		List<String> employeeCodes = JsonUtil.buildNormalBinder().getJsonToList(str,String.class);
		if (CollectionUtils.isEmpty(employeeCodes)){
			return new ArrayList<>();
		}
		// Employee codes are deduplicated and sorted before they become the value of the second
		// call.
		List<String> list = new ArrayList<>(new TreeSet<>(employeeCodes));
		// The term is dropped, so the second call always selects users IN the employee list. The
		// "!=" has already been applied in the first call.
		param.remove("term");
		param.remove("value");
		param.put("value",list);
		str = (String)getInternalRouter().inInvoke("ct.custrel.queryUserPcode", param);
		List<String> userPcodeTemp = JsonUtil.buildNormalBinder().getJsonToList(str,String.class);
		if (CollectionUtils.isEmpty(userPcodeTemp)){
			return new ArrayList<>();
		}
		return new ArrayList<>(new TreeSet<>(userPcodeTemp));
	}


	/**
	 * Only the raw request is put into the JSON, so the rule code, name, sort and term code on
	 * each row are null.
	 */
	@Override
	public void sendDgoodsRelease(String channelCode, String tenantCode, String reqBody) {
		logger.info("=======sendDgoodsRelease=======>："+"channelCode = " + channelCode + "；tenantCode = " + tenantCode
				+ "；reqBody = " + reqBody);

		// The stripping here is the same as in sendDgoodsBuyRelease. A body of fewer than two
		// characters throws.
		JSONObject req = JSON.parseObject(reqBody.substring(1, reqBody.length() - 1).replaceAll("\\\\", ""));

		logger.info("=======sendDgoodsRelease=======>："+"开始执行时间："+new Date());

		String batchCode = req.getString("batchCode");
		DisChannel disChannel = JSON.parseObject(req.getString("disChannel"), DisChannel.class);
		DisDgoods disDgoods = JSON.parseObject(req.getString("disDgoods"), DisDgoods.class);
		String disDgoodsScopelistStr = req.getString("disDgoodsScopelist");
		// The SKU scope uses disChannel's member code with the method's channel code and tenant.
		List<String> skus = getSkus(disChannel.getMemberCode(),channelCode,tenantCode,disDgoods,disDgoodsScopelistStr);
		JSONObject json = new JSONObject();
		json.put("redata",req.toJSONString());
		createRsDisList(disChannel,disDgoods,batchCode,skus,json);
	}

	/**
	 * Classifies a sample user name: "2" when "@" appears after the first character, "1" when
	 * PhoneFormatCheckUtils rejects it as a phone number, and "0" otherwise. The result is
	 * printed.
	 */
	public static void main(String[] args) {
		String userName = "13800000000";
		String phone = "0";
		UmUser muser = null;
		if (userName.indexOf("@") > 0) {
			phone = "2";
		} else if (!PhoneFormatCheckUtils.isPhoneLegal(userName)) {
			phone = "1";
		}

		System.out.println(phone);
	}

	private List<String> getSkus(String memberCode,String channelCode, String tenantCode, DisDgoods disDgoods, String disDgoodsScopelistStr) {
		// A productNonAll value of 1 means every SKU of the channel, and the scope list is
		// ignored. Note that the channel code is passed as the memberCode filter here.
		if (disDgoods.getProductNonAll()==1){
			logger.info("=======getSkus=======>："+"channelCode = " + channelCode + "；tenantCode = " + tenantCode
					+ "=====商品范围规则条件为空，且规则设置为空则代表渠道下所有商品");
			Map<String, Object> map = new HashMap<>();
			map.put("memberCode",channelCode);
			map.put("tenantCode",tenantCode);
			return rsSkuService.querySkuNoByRsSku(map);
		}
		// With productNonAll other than 1, a blank or "[]" scope selects no SKUs.
		if (StringUtils.isBlank(disDgoodsScopelistStr) || "[]".equals(disDgoodsScopelistStr)){
			logger.info("=======getSkus=======>："+"channelCode = " + channelCode + "；tenantCode = " + tenantCode
					+ "=====商品范围规则条件为空");
			return new ArrayList<>();
		}

		List<DisDgoodsScopelistDomain> list = JSON.parseArray(disDgoodsScopelistStr, DisDgoodsScopelistDomain.class);
		// An empty parsed list with any other productNonAll value still ends empty, since there is
		// nothing left to group.
		if (list.isEmpty()&&disDgoods.getProductNonAll()==0){
			logger.info("=======getSkus=======>："+"channelCode = " + channelCode + "；tenantCode = " + tenantCode
					+ "=====商品范围规则条件为空");
			return new ArrayList<>();
		}
		// As with the user scopes, the SKU sets of each type are intersected. Only skuNo,
		// classtreeCode and brandCode narrow the result.
		Map<String, List<DisDgoodsScopelistDomain>> map = list.stream().collect(Collectors.groupingBy(DisDgoodsScopelistDomain::getDgoodsScopelistType));
		List<String> skus = new ArrayList<>();
		Boolean flag = true;
		Iterator<Map.Entry<String, List<DisDgoodsScopelistDomain>>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()){
			Map.Entry<String, List<DisDgoodsScopelistDomain>> next = iterator.next();
			String dgoodsScopelistType = next.getKey();
			List<DisDgoodsScopelistDomain> value = next.getValue();
			//业务中商品范围已知类型有skuNo，classtreeCode、brandCode，productNonAll(非所有商品)，其中productNonAll在调用本方法之前已处理
			if (dgoodsScopelistType.equals("skuNo") || dgoodsScopelistType.equals("classtreeCode")||dgoodsScopelistType.equals("brandCode")){
				List<String> skusTemp = getSkus(memberCode,tenantCode,value,dgoodsScopelistType);
				if (flag){
					skus = skusTemp;
					flag = false;
				}else{
					skus = getIntersection(skus,skusTemp);
				}
			}else{
				logger.error("=======getSkus=======>：=====dgoodsScopelistType，未知类型："+dgoodsScopelistType);
			}
		}

		// Unlike getSkusByprice and getSkusBynum, this result is deduplicated and sorted.
		return new ArrayList<>(new TreeSet<>(skus));

	}

	/**
	 * SKU rules for goods scope are queried through the SKU service by member code and tenant. The
	 * price and stock versions query the channel goods service by channel code.
	 */
	private List<String> getSkus(String memberCode,String tenantCode, List<DisDgoodsScopelistDomain> list,String dgoodsScopelistType) {
		List<String> skus = new ArrayList<>();
		Boolean flag = true;
		Map<String, List<DisDgoodsScopelistDomain>> map = list.stream().collect(Collectors.groupingBy(disDgoodsScopelist -> disDgoodsScopelist.getDgoodsScopelistTerm()));
		Iterator<Map.Entry<String, List<DisDgoodsScopelistDomain>>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, List<DisDgoodsScopelistDomain>> next = iterator.next();
			String dgoodsScopelistTerm = next.getKey();
			List<DisDgoodsScopelistDomain> dgoodsScopelistValue = next.getValue();
			List<String> collect = dgoodsScopelistValue.stream().map(DisDgoodsScopelistDomain::getDgoodsScopelistValue).distinct().collect(Collectors.toList());
			if (dgoodsScopelistTerm.equals("=") || dgoodsScopelistTerm.equals("!=") ) {
				Map<String, Object> param = new HashMap<>();
				param.put("type",dgoodsScopelistType);
				param.put("term", inOrNotIn(dgoodsScopelistTerm));
				param.put("value",collect);
				param.put("tenantCode", tenantCode);
				param.put("memberCode", memberCode);
				List<String> skusTemp = rsSkuService.querySkuByRule(param);
				logger.info("=======getSkus=======>：=====skusTemp："+JsonUtil.buildNormalBinder().toJson(skusTemp));
				if (flag) {
					skus = skusTemp;
					flag = false;
				} else {
					skus = getIntersection(skus,skusTemp);
				}

			} else {
				logger.error("=======getSkus=======>：=====dgoodsScopelistTerm，未知类型："+dgoodsScopelistTerm);
			}
		}
		return skus;
	}

	private void createRsDisList( DisChannel disChannel, DisDgoods disDgoods, String batchCode, List<String> skus,JSONObject json) {
		//获取渠道商品
		Map<String,Object> map = new HashMap<>();
		map.put("channelCode",disChannel.getChannelCode());
		map.put("tenantCode",disChannel.getTenantCode());
		// Each channel query returns one page of channel SKUs, and only that page is compared with
		// the scope.
		QueryResult<RsChannlSku> result = getRsChannelgoodsService().queryChannlSkuPage(map);
		// With no channel SKUs yet, everything in scope is added. Otherwise only the difference is
		// applied. Scope {1,2,3} against channel {2,4} adds 1 and 3 and deletes 4.
		if (result==null||result.getList().isEmpty()){
			//新增规则
			addRsDisList(disChannel,disDgoods,skus,batchCode,RsDisListConstant.DGOODS,RsDisListConstant.ADD,json);
		}else{
			// Goods rules write only add and delete rows. Unlike price and stock rules, SKUs
			// present on both sides get no edit row.
			List<String> list = result.getList().stream().map(RsChannlSku::getSkuNo).distinct().collect(Collectors.toList());
			//新增规则
			addRsDisList(disChannel,disDgoods,getDifference(skus,list),batchCode,RsDisListConstant.DGOODS,RsDisListConstant.ADD,json);
			//删除  渠道存在但商品范围不存在的
			addRsDisList(disChannel,disDgoods,getDifference(list,skus),batchCode,RsDisListConstant.DGOODS,RsDisListConstant.DEL,json);
		}
	}

	@Override
	public void sendDpriceRelease(String channelCode, String tenantCode, String reqBody) {
		logger.info("=======sendDpriceRelease=======>："+"channelCode = " + channelCode + "；tenantCode = " + tenantCode
				+ "；reqBody = " + reqBody);
		// The stripping here is the same as in sendDgoodsBuyRelease.
		JSONObject req = JSON.parseObject(reqBody.substring(1, reqBody.length() - 1).replaceAll("\\\\", ""));
		String batchCode = req.getString("batchCode");
		DisChannel disChannel = JSON.parseObject(req.getString("disChannel"), DisChannel.class);
		DisDgoods disDgoods = JSON.parseObject(req.getString("disDgoods"), DisDgoods.class);
		// disDprice must be present, since its code, name and weight become the rule fields of
		// every row.
		DisDpriceDomain disDprice = JSON.parseObject(req.getString("disDprice"), DisDpriceDomain.class);
		String disDpriceConf = req.getString("disDpriceConf");
		// The method's channel code drives the rule queries, while the rows themselves use
		// disChannel's channel and tenant.
		List<String> skus = getSkusByprice(channelCode,tenantCode,disDprice,disDpriceConf);
		logger.info("=======sendDpriceRelease=======>："+"=====skus："+JsonUtil.buildNormalBinder().toJson(skus));
		JSONObject json = new JSONObject();
		json.put("druleCode",disDprice.getDpriceCode());
		json.put("druleName",disDprice.getDpriceName());
		json.put("druleSort",disDprice.getDpriceWeight());
		// The term code is always null for price rules.
		json.put("druleTermCode",null);
		json.put("redata",req.toJSONString());
		createRsDisListByPrice(disChannel,disDgoods,batchCode,skus,json);
	}


	private  List<String> getSkusByprice(String channelCode, String tenantCode,DisDpriceDomain dpriceDomain,String disDpriceConf) {
		// If nonAll is 1 and there are no conditions, every SKU currently in the channel is
		// selected. A blank config with nonAll 0 selects none.
		if (StringUtils.isBlank(disDpriceConf)&&dpriceDomain.getNonAll()==1){
			logger.info("=======getSkusByprice=======>："+"channelCode = " + channelCode + "；tenantCode = " + tenantCode
					+ "=====商品价格规则条件为空,且规则设置为空则代表渠道下所有商品");
			Map<String,Object> map = new HashMap<>();
			map.put("channelCode",channelCode);
			map.put("tenantCode",tenantCode);
			QueryResult<RsChannlSku> result = getRsChannelgoodsService().queryChannlSkuPage(map);
			// The channel's SKU numbers, deduplicated, become the whole scope.
			return result.getList().stream().map(RsChannlSku::getSkuNo).distinct().collect(Collectors.toList());
		}
		if (StringUtils.isBlank(disDpriceConf)){
			logger.info("=======getSkusByprice=======>："+"channelCode = " + channelCode + "；tenantCode = " + tenantCode
					+ "=====商品价格规则条件为空");
			return new ArrayList<>();
		}
		// A body value such as "[]" passes the blank check and parses to an empty list, which one
		// of the two checks below then handles.
		List<DisDpriceConfDomain> list = JSON.parseArray(disDpriceConf, DisDpriceConfDomain.class);
		if (list.isEmpty()&&dpriceDomain.getNonAll()==1){
			logger.info("=======getSkusByprice=======>："+"channelCode = " + channelCode + "；tenantCode = " + tenantCode
					+ "======商品价格规则条件为空,且规则设置为空则代表渠道下所有商品");
			Map<String,Object> map = new HashMap<>();
			map.put("channelCode",channelCode);
			map.put("tenantCode",tenantCode);
			QueryResult<RsChannlSku> result = getRsChannelgoodsService().queryChannlSkuPage(map);
			return result.getList().stream().map(RsChannlSku::getSkuNo).distinct().collect(Collectors.toList());
		}
		if (list.isEmpty()&&dpriceDomain.getNonAll()==0){
			logger.info("=======getSkusByprice=======>："+"channelCode = " + channelCode + "；tenantCode = " + tenantCode
					+ "======商品价格规则条件为空");
			return new ArrayList<>();
		}
		// As with goods scope, the results of each type are intersected, and only skuNo,
		// classtreeCode and brandCode take part.
		Map<String, List<DisDpriceConfDomain>> map = list.stream().collect(Collectors.groupingBy(DisDpriceConfDomain::getDpriceConfType));
		List<String> skus = new ArrayList<>();
		Boolean flag = true;
		Iterator<Map.Entry<String, List<DisDpriceConfDomain>>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()){
			Map.Entry<String, List<DisDpriceConfDomain>> next = iterator.next();
			String dpriceConfType = next.getKey();
			List<DisDpriceConfDomain> value = next.getValue();
			if (dpriceConfType.equals("skuNo") || dpriceConfType.equals("classtreeCode")||dpriceConfType.equals("brandCode") ){
				List<String> skusTemp = getSkusByprice(channelCode,value,dpriceConfType);
				if (flag){
					skus = skusTemp;
					flag = false;
				}else{
					skus = getIntersection(skus,skusTemp);
				}
			}else{
				logger.error("=======getSkusByprice=======>：=====dpriceConfType，未知类型："+dpriceConfType);
			}
		}

		// Returned without deduplication or sorting, so duplicates from the rule query reach the
		// diff below.
		return skus;
	}

	/**
	 * Price rules are queried by channel only; the tenant is not part of this query.
	 */
	private List<String> getSkusByprice(String channelCode, List<DisDpriceConfDomain> list,String dpriceConfType) {
		List<String> skus = new ArrayList<>();
		Boolean flag = true;
		Map<String, List<DisDpriceConfDomain>> map = list.stream().collect(Collectors.groupingBy(disDpriceConfDomain -> disDpriceConfDomain.getDpriceConfTerm()));
		Iterator<Map.Entry<String, List<DisDpriceConfDomain>>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, List<DisDpriceConfDomain>> next = iterator.next();
			String dpriceConfTerm = next.getKey();
			List<DisDpriceConfDomain> dpriceConfValue = next.getValue();
			List<String> collect = dpriceConfValue.stream().map(DisDpriceConfDomain::getDpriceConfValue).distinct().collect(Collectors.toList());
			if (dpriceConfTerm.equals("=") || dpriceConfTerm.equals("!=") ) {
			    Map<String, Object> param = new HashMap<>();
			    param.put("type",dpriceConfType);
			    param.put("term", inOrNotIn(dpriceConfTerm));
			    param.put("value",collect);
			    param.put("channelCode", channelCode);
				List<String> skusTemp = getRsChannelgoodsService().querySkuByRule(param);
				logger.info("=======getSkusByprice=======>：=====skusTemp："+JsonUtil.buildNormalBinder().toJson(skusTemp));
				// An empty result only adds a log line. It still takes part in the intersection,
				// so it empties the whole type.
				if (skusTemp.isEmpty()){
					logger.info("=======getSkusByprice=======>：=====skusTemp.param：",param);
				}
				if (flag) {
					skus = skusTemp;
					flag = false;
				} else {
					skus = getIntersection(skus,skusTemp);
				}
			}else {
				logger.error("=======getSkusByprice=======>：=====dpriceConfTerm，未知类型："+dpriceConfTerm);
			}
		}
		return skus;
	}

	private void createRsDisListByPrice( DisChannel disChannel, DisDgoods disDgoods, String batchCode, List<String> skus,JSONObject json){
		//获取渠道商品
		Map<String,Object> map = new HashMap<>();
		map.put("channelCode",disChannel.getChannelCode());
		map.put("tenantCode",disChannel.getTenantCode());
		QueryResult<RsChannlSku> result = getRsChannelgoodsService().queryChannlSkuPage(map);
		// A price rule needs the channel to already hold goods. With an empty channel no rows are
		// written at all.
		if (result==null||result.getList().isEmpty()){
			logger.info("=======createRsDisListByPrice=======>"+"=====商品范围为空，商品价格设置无效");
		}else{
			List<String> list = result.getList().stream().map(RsChannlSku::getSkuNo).distinct().collect(Collectors.toList());
			//新增规则   ：商品范围跟商品渠道的差集                     新增
			addRsDisList(disChannel,disDgoods,getDifference(skus,list),batchCode,RsDisListConstant.DPRICE,RsDisListConstant.ADD,json);
			//删除  渠道存在但商品范围不存在的
			addRsDisList(disChannel,disDgoods,getDifference(list,skus),batchCode,RsDisListConstant.DPRICE,RsDisListConstant.DEL,json);
			//修改
			addRsDisList(disChannel,disDgoods,getIntersection(list,skus),batchCode,RsDisListConstant.DPRICE,RsDisListConstant.EDIT,json);
		}
	}

	@Override
	public void sendDnumRelease(String channelCode, String tenantCode, String reqBody) {
		logger.info("=======sendDnumRelease=======>："+"channelCode = " + channelCode + "；tenantCode = " + tenantCode
				+ "；reqBody = " + reqBody);
		// The stripping here is the same as in sendDgoodsBuyRelease.
		JSONObject req = JSON.parseObject(reqBody.substring(1, reqBody.length() - 1).replaceAll("\\\\", ""));
		String batchCode = req.getString("batchCode");
		DisChannel disChannel = JSON.parseObject(req.getString("disChannel"), DisChannel.class);
		DisDgoods disDgoods = JSON.parseObject(req.getString("disDgoods"), DisDgoods.class);
		// disDgnum must be present, since its code, name and weight become the rule fields of
		// every row.
		DisDgnumDomain disDgnum = JSON.parseObject(req.getString("disDgnum"), DisDgnumDomain.class);
		String disDgnumList = req.getString("disDgnumList");
		List<String> skus = getSkusBynum(channelCode,tenantCode,disDgnum,disDgnumList);
		logger.info("=======sendDnumRelease=======>："+"=====skus："+JsonUtil.buildNormalBinder().toJson(skus));
		JSONObject json = new JSONObject();
		json.put("druleCode",disDgnum.getDgnumCode());
		json.put("druleName",disDgnum.getDgnumName());
		json.put("druleSort",disDgnum.getDgnumWeight());
		// The term code is always null for stock rules.
		json.put("druleTermCode",null);
		json.put("redata",req.toJSONString());
		createRsDisListByNum(disChannel,disDgoods,batchCode,skus,json);
	}

	private List<String> getSkusBynum(String channelCode, String tenantCode, DisDgnumDomain dgnumDomain, String disDgnumList) {

		// The rules here match getSkusByprice. nonAll 1 with no conditions selects the whole
		// channel; 0 selects nothing.
		if (StringUtils.isBlank(disDgnumList)&&dgnumDomain.getNonAll()==1){
			logger.info("=======getSkusBynum=======>："+"channelCode = " + channelCode + "；tenantCode = " + tenantCode
					+ "=====商品库存规则条件为空，且规则设置为空则代表渠道下所有商品");
			Map<String,Object> map = new HashMap<>();
			map.put("channelCode",channelCode);
			map.put("tenantCode",tenantCode);
			QueryResult<RsChannlSku> result = getRsChannelgoodsService().queryChannlSkuPage(map);
			return result.getList().stream().map(RsChannlSku::getSkuNo).distinct().collect(Collectors.toList());
		}
		if (StringUtils.isBlank(disDgnumList)){
			logger.info("=======getSkusBynum=======>："+"channelCode = " + channelCode + "；tenantCode = " + tenantCode
					+ "=====商品库存规则条件为空");
			return new ArrayList<>();
		}
		// The stock-rule list is parsed here; the empty-list cases are handled below before any
		// grouping.
		List<DisDgnumList> list = JSON.parseArray(disDgnumList, DisDgnumList.class);
		if (list.isEmpty()&&dgnumDomain.getNonAll()==1){
			logger.info("=======getSkusBynum=======>："+"channelCode = " + channelCode + "；tenantCode = " + tenantCode
					+ "======商品库存规则条件为空，且规则设置为空则代表渠道下所有商品");
			Map<String,Object> map = new HashMap<>();
			map.put("channelCode",channelCode);
			map.put("tenantCode",tenantCode);
			QueryResult<RsChannlSku> result = getRsChannelgoodsService().queryChannlSkuPage(map);
			return result.getList().stream().map(RsChannlSku::getSkuNo).distinct().collect(Collectors.toList());
		}
		if (list.isEmpty()&&dgnumDomain.getNonAll()==0){
			logger.info("=======getSkusBynum=======>："+"channelCode = " + channelCode + "；tenantCode = " + tenantCode
					+ "======商品库存规则条件为空");
			return new ArrayList<>();
		}
		// Grouping, type filtering and intersection follow getSkusByprice, using the dgnum list's
		// type and term fields.
		Map<String, List<DisDgnumList>> map = list.stream().collect(Collectors.groupingBy(DisDgnumList::getDgnumListType));
		List<String> skus = new ArrayList<>();
		Boolean flag = true;
		Iterator<Map.Entry<String, List<DisDgnumList>>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()){
			Map.Entry<String, List<DisDgnumList>> next = iterator.next();
			String dgnumListType = next.getKey();
			List<DisDgnumList> value = next.getValue();
			if (dgnumListType.equals("skuNo") || dgnumListType.equals("classtreeCode")||dgnumListType.equals("brandCode") ){
				List<String> skusTemp = getSkusBynum(channelCode,value,dgnumListType);
				if (flag){
					skus = skusTemp;
					flag = false;
				}else{
					skus = getIntersection(skus,skusTemp);
				}
			}else{
				logger.error("=======getSkusBynum=======>：=====dgnumListType，未知类型："+dgnumListType);
			}
		}

		// As with the price rules, this list is neither deduplicated nor sorted.
		return skus;
	}

	/**
	 * Queries the channel goods service by channel and rule type. An empty result takes part in
	 * the intersection just as in the price version.
	 */
	private List<String> getSkusBynum(String channelCode, List<DisDgnumList> list,String dgnumListType) {
		List<String> skus = new ArrayList<>();
		Boolean flag = true;
		Map<String, List<DisDgnumList>> map = list.stream().collect(Collectors.groupingBy(disDgnumList -> disDgnumList.getDgnumListTerm()));
		Iterator<Map.Entry<String, List<DisDgnumList>>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, List<DisDgnumList>> next = iterator.next();
			String dgnumListTerm = next.getKey();
			List<DisDgnumList> dgnumListValue = next.getValue();
			List<String> collect = dgnumListValue.stream().map(DisDgnumList::getDgnumListValue).distinct().collect(Collectors.toList());
			if (dgnumListTerm.equals("=") || dgnumListTerm.equals("!=") ) {
				Map<String, Object> param = new HashMap<>();
				param.put("type",dgnumListType);
				param.put("term", inOrNotIn(dgnumListTerm));
				param.put("value",collect);
				param.put("channelCode", channelCode);
				List<String> skusTemp = getRsChannelgoodsService().querySkuByRule(param);
				logger.info("=======getSkusBynum=======>：=====skusTemp："+JsonUtil.buildNormalBinder().toJson(skusTemp));
				if (skusTemp.isEmpty()){
					logger.info("=======getSkusBynum=======>：=====skusTemp.param：",param);
				}
				if (flag) {
					skus = skusTemp;
					flag = false;
				} else {
					skus = getIntersection(skus,skusTemp);
				}
			}else {
				logger.error("=======getSkusBynum=======>：=====dgnumListTerm，未知类型："+dgnumListTerm);
			}
		}
		return skus;
	}

	private void createRsDisListByNum(DisChannel disChannel, DisDgoods disDgoods, String batchCode, List<String> skus,JSONObject json){
		//获取渠道商品
		Map<String,Object> map = new HashMap<>();
		map.put("channelCode",disChannel.getChannelCode());
		map.put("tenantCode",disChannel.getTenantCode());
		QueryResult<RsChannlSku> result = getRsChannelgoodsService().queryChannlSkuPage(map);
		// This works the same way as the price rule. An empty channel writes nothing.
		if (result==null||result.getList().isEmpty()){
			logger.info("=======createRsDisListByNum=======>"+"=====商品范围为空，商品库存设置无效");
		}else{
			List<String> list = result.getList().stream().map(RsChannlSku::getSkuNo).distinct().collect(Collectors.toList());
			//新增规则
			addRsDisList(disChannel,disDgoods,getDifference(skus,list),batchCode,RsDisListConstant.DGNUM,RsDisListConstant.ADD,json);
			//删除  渠道存在但商品范围不存在的
			addRsDisList(disChannel,disDgoods,getDifference(list,skus),batchCode,RsDisListConstant.DGNUM,RsDisListConstant.DEL,json);
			//修改
			addRsDisList(disChannel,disDgoods,getIntersection(list,skus),batchCode,RsDisListConstant.DGNUM,RsDisListConstant.EDIT,json);
		}
	}


	/*
	 * @Description 执行内容
	 */
	private void addRsDisList(DisChannel disChannel, DisDgoods disDgoods, List<String> skus, String batchCode,String disListType,String disListFlag,JSONObject json){
		List<RsDisListDomain> list = new ArrayList<>();
		for (int i = 0; i < skus.size(); i++) {
			RsDisListDomain rsDisListDomain = new RsDisListDomain();
			// Each row gets a fresh UUID code, even when the same SKU appears again in a later
			// batch.
			rsDisListDomain.setDisListCode(createUUIDString());
			rsDisListDomain.setSkuNo(skus.get(i));
			rsDisListDomain.setChannelCode(disChannel.getChannelCode());
			rsDisListDomain.setChannelName(disChannel.getChannelName());
			rsDisListDomain.setTenantCode(disChannel.getTenantCode());
			rsDisListDomain.setAppmanageIcode(disChannel.getProappCode());
			rsDisListDomain.setBatchCode(batchCode);
			rsDisListDomain.setDisListType(disListType);
			rsDisListDomain.setDisListFlag(disListFlag);
			rsDisListDomain.setDruleCode(json.getString("druleCode"));
			rsDisListDomain.setDruleName(json.getString("druleName"));
			rsDisListDomain.setDruleSort(json.getInteger("druleSort"));
			rsDisListDomain.setDruleTermCode(json.getString("druleTermCode"));
			rsDisListDomain.setRedata(json.getString("redata"));
			list.add(rsDisListDomain);
		}
		// The rows are saved before they are queued. The engine threads therefore work on records
		// that are already stored. An empty list is still passed to the save.
		getRsDisListService().saveRsDisListBatch(list);

		if ( null != list && ListUtil.isNotEmpty(list)) {
			// The whole batch goes to the shared engine as one put thread, which holds both the
			// engine and the saved rows.
			getRsDisListEngineService().addPutPool(new RsDisListEnginePutThread(getRsDisListEngineService(), list));
		}
	}
	/**
	 * Package-private. It is looked up through SpringApplicationContextUtil.getBean, a different
	 * helper from the one the other lazy getters use.
	 */
	RsChannelgoodsService rsChannelgoodsService;
	public RsChannelgoodsService getRsChannelgoodsService() {
		if(null==rsChannelgoodsService){
			rsChannelgoodsService=(RsChannelgoodsService) SpringApplicationContextUtil.getBean("rsChannelgoodsService");
		}
		return rsChannelgoodsService;
	}
	/**
	 * Filled on first use from the Spring context by the name "rsDisListService", then reused.
	 */
	RsDisListService rsDisListService;
	public RsDisListService getRsDisListService() {
		if(null==rsDisListService){
			rsDisListService=(RsDisListService) SpringApplicationContextUtil.getBean("rsDisListService");

		}
		return rsDisListService;
	}

	/**
	 * A static lock guarding the static engine, so two instances cannot both build it.
	 */
	private static Object lock = new Object();
	//在第一次调用时才去实例化
	private static RsDisListEngineService rsDisListEngineService = null;

	/**
	 * The engine is built lazily under a static lock. It is shared by all instances and starts 80
	 * poll threads only once.
	 */
	public static RsDisListEngineService getRsDisListEngineService() {
		synchronized (lock) {
			if(null == rsDisListEngineService){
				// The engine gets the internal router bean, and the poll threads added next get
				// this engine.
				rsDisListEngineService = new RsDisListEngineService((InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
				for(int i=0;i<80;i++){
					rsDisListEngineService.addPollPool(new RsDisListEnginePollThread(rsDisListEngineService));
				}
			}

			return rsDisListEngineService;
		}
	}

	/**
	 * This keeps the order of a and looks up each element of b one at a time, which costs
	 * O(|a|·|b|). Duplicates in a are kept.
	 */
	private static List<String> getIntersection(List<String> a, List<String> b) {
		List<String> intersection = new ArrayList<>();
		for (String s : a) {
			if (b.contains(s)) {
				intersection.add(s);
			}
		}
		return intersection;
	}

	/**
	 * This returns the items in a that are not in b, in a's order. Duplicates in a are kept.
	 */
	private static List<String> getDifference(List<String> a, List<String> b) {
		List<String> difference = new ArrayList<>();
		for (String s : a) {
			if (!b.contains(s)) {
				difference.add(s);
			}
		}
		return difference;
	}

	/**
	 * This maps "=" to " IN " and "!=" to " NOT IN ", with surrounding spaces so the result can be
	 * spliced into a query. Any other term gives an empty string.
	 */
	private String inOrNotIn(String term){
		// Callers in this class pass only terms already checked against "=" and "!=", so the
		// empty-string branch is not reached from here.
		if (term.equals("=")){
			return " IN ";
		}else if (term.equals("!=")){
			return  " NOT IN ";
		}else{
			return "";
		}
	}
	private String initString(String req)  {
		if (req.contains("\\\\")) {
			req = req.replaceAll("\\\\", "");
            initString(req);
            return null;
		}
        return req;
    }


}
