/*
 * Sends warehouse and stock-movement records to an external store channel through RestTempfacade,
 * and pulls per-store goods stock, turning it into stock-movement batches saved through the
 * inherited sendSaveOpstoreBatch. The two batch entry points load the store-type users of a tenant
 * and call createStore or createStoreNum once per user. Both of those build PosStoreGoodsDomain
 * lines and pass them through makeWhOpstoreDomainstockRelease, assWhOpstoreGoodsDomain and
 * assWhOpstoreSkuDomain, which yields one WhOpstoreDomain with one goods child and one SKU child
 * per line. Each outgoing request is initialised from getDdMap with this class's ddcode and
 * "yzdata". Results come back as strings: "success", "error", a message from the remote response,
 * or a JSON array of the Ocodes of stores that failed.
 */
package com.talvibex.laser.service.ext.channel.yz.extservice.impl;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.asd.domain.pos.PosStoreGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.exdate.domain.WhStoreSkuReDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.ext.channel.yz.extservice.BusStoreService;
import com.talvibex.laser.service.ext.channel.yz.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.channel.asd.facade.request.wh.WhOpstoreRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.wh.WhStoregoodsNumRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.wh.WhStoregoodsRequest;
import com.talvibex.laser.service.ext.channel.yz.facade.request.wh.WhWarehouseRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.response.wh.WhOpstoreResponse;
import com.talvibex.laser.service.ext.channel.yz.facade.response.wh.WhStoregoodsNumResponse;
import com.talvibex.laser.service.ext.channel.yz.facade.response.wh.WhStoregoodsResponse;
import com.talvibex.laser.service.ext.channel.yz.facade.response.wh.WhWarehouseResponse;
import com.talvibex.laser.service.ext.channel.yz.supbase.StoreBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class BusStoreServiceImpl extends StoreBaseService implements BusStoreService {
	private String SYS_CODE = "yzdata.BusStoreServiceImpl";

	private static final SupperLogUtil logger = new SupperLogUtil(BusStoreServiceImpl.class);
	/**
	 * Passed to getDdMap together with the tenant code and "yzdata" whenever a request is
	 * initialised.
	 */
	private String ddcode = "store";

	/**
	 * Executes each typed request and returns its matching response type; the callers here treat a
	 * null response as a failure.
	 */
	@Autowired
	RestTempfacade restTempfacade;

	/**
	 * 保存仓库信息
	 *
	 * @param whWarehouseDomain
	 * @return
	 */
	@Override
	public String sendSaveBusWarehouse(WhWarehouseReDomain whWarehouseDomain) {

		// A null domain returns "error" before any request is built or sent.
		if (null == whWarehouseDomain) {
			logger.error(SYS_CODE + ".sendSaveBusWarehouse.whWarehouseDomain");
			return "error";
		}
		String tenantCode = whWarehouseDomain.getTenantCode();
		WhWarehouseRequest whWarehouseRequest = new WhWarehouseRequest();
		// init runs first, then the domain's properties are copied onto the request.
		whWarehouseRequest.init(getDdMap(tenantCode, ddcode, "yzdata"));
		try {
			BeanUtils.copyAllPropertys(whWarehouseRequest, whWarehouseDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveBusWarehouse.e", e);
			return "error";
		}
		WhWarehouseResponse whWarehouseResponse = restTempfacade.execute(whWarehouseRequest);
		if (null == whWarehouseResponse) {
			logger.error(SYS_CODE + ".sendSaveBusWarehouse.whWarehouseResponse");
			return "error";
		}
		// On a remote failure the response message is returned instead of "error". Callers can
		// therefore get "success", "error" or any remote text.
		if (!whWarehouseResponse.getSuccess()) {
			logger.error(SYS_CODE + ".sendSaveBusWarehouse.whWarehouseResponse", whWarehouseResponse.getMsg());
			return whWarehouseResponse.getMsg();
		}
		return "success";
	}

	/**
	 * 保存订单出入库
	 *
	 * @param whOpstoreReDomain
	 * @return
	 */
	@Override
	public String sendSaveBusOpstore(WhOpstoreReDomain whOpstoreReDomain) {

		if (null == whOpstoreReDomain) {
			logger.error(SYS_CODE + ".sendSaveBusOpstore.WhWarehouseDomain");
			return "error";
		}
		String tenantCode = whOpstoreReDomain.getTenantCode();
		WhOpstoreRequest whOpstoreRequest = new WhOpstoreRequest();
		whOpstoreRequest.init(getDdMap(tenantCode, ddcode, "yzdata"));
		try {
			BeanUtils.copyAllPropertys(whOpstoreRequest, whOpstoreReDomain);
		} catch (Exception e) {
			// This method logs its failures at info level, while sendSaveBusWarehouse logs them at
			// error level.
			logger.info(SYS_CODE + ".sendSaveBusOpstore.e", e);
			return "error";
		}
		WhOpstoreResponse whOpstoreResponse = restTempfacade.execute(whOpstoreRequest);
		if (null == whOpstoreResponse) {
			logger.info(SYS_CODE + ".sendSaveBusOpstore.whOpstoreResponse");
			return "error";
		}
		if (!whOpstoreResponse.getSuccess()) {
			logger.info(SYS_CODE + ".sendSaveBusOpstore.whOpstoreResponse", whOpstoreResponse.getMsg());
			return whOpstoreResponse.getMsg();
		}
		return "success";
	}

	/**
	 * 定时拉门店商品库存     （批量多）
	 */
	@Override
	public String sendPullStoreGoods(String tenantCode, String filialeNo, String optDateStr) {
		// Without a tenant no user query is made.
		if (StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".sendPullStoreGoods.tenantCode");
			return "error";
		}
		//查询用户信息列表
		Map<String, Object> umMap = new HashMap<>();
		// Filter for the user query: store-quality users of the tenant, with the fuzzy flag set.
		umMap.put("tenantCode", tenantCode);
		umMap.put("userinfoQuality", "store");
		umMap.put("fuzzy", true);

		// A filiale number narrows the run to the store with that Ocode; without one, every
		// matching store is processed.
		if (StringUtils.isNotBlank(filialeNo)) {
			umMap.put("userinfoOcode", filialeNo);
		}

		Map<String, Object> map = new HashMap<>();
		// The filter is sent as a JSON string under the single key "map".
		map.put("map", JsonUtil.buildNormalBinder().toJson(umMap));
		QueryResult<UmUserinfoDomain> userinfoQueryResult = getQueryResutl("um.userbase.queryUserinfoPage", map, UmUserinfoDomain.class);


		// "error" here means no stores were found at all. This is different from the per-store
		// failures collected in umList.
		if (EmptyUtil.isEmpty(userinfoQueryResult) || ListUtil.isEmpty(userinfoQueryResult.getList())) {
			logger.error(SYS_CODE + ".sendPullStoreGoods.userinfoQueryResult.null:", map);
			return "error";
		}

		// One request object is shared by all users. createStore uses it only in a log message.
		WhStoregoodsRequest whOpstoreReDomain = new WhStoregoodsRequest();
		//创建出入库
		List<String> umList = new ArrayList<>();
		for (UmUserinfoDomain umUserinfoDomain : userinfoQueryResult.getList()) {
			// The Ocode is required because createStore uses it as the member code for the goods
			// query and as the warehouse code of the generated records.
			if (StringUtils.isBlank(umUserinfoDomain.getUserinfoOcode())) {
				logger.error(SYS_CODE + ".sendPullStoreGoods.userinfoQueryResult.null:", umUserinfoDomain.getUserinfoCode());
				continue;
			}
			// The returned string is ignored, so only failures that createStore adds to umList
			// affect the result.
			createStore(umUserinfoDomain, whOpstoreReDomain, optDateStr, umList);
		}
		// Lists failed stores, e.g. two failures return ["S01","S02"] rather than "success".
		if (ListUtil.isNotEmpty(umList)) {
			logger.error(SYS_CODE + ".sendPullStoreGoods.umList", JsonUtil.getNotDefJsonUtil().toJson(umList));
			return JsonUtil.getNotDefJsonUtil().toJson(umList);
		}
		return "success";
	}


	/**
	 * 创建出入库
	 *
	 * @param umUserinfoDomain
	 * @param whOpstoreReDomain
	 * @return
	 */
	public String createStore(UmUserinfoDomain umUserinfoDomain, WhStoregoodsRequest whOpstoreReDomain, String optDateStr, List<String> umList) {
		if (null == umUserinfoDomain) {
			logger.info(SYS_CODE + ".createStore.umUserinfoDomain");
			return "error";
		}


		// 查询库存列表
		Map<String, Object> seneeedMap = new HashMap<>();
		// Resource goods are looked up by the store's Ocode as memberCode.
		seneeedMap.put("memberCode", umUserinfoDomain.getUserinfoOcode());
		seneeedMap.put("tenantCode", umUserinfoDomain.getTenantCode());
		QueryResult<RsResourceGoodsReDomain> queryResult = queryRsResourceGoodsPage(seneeedMap);
		// An empty goods list returns "error" without adding the store to umList, so the batch
		// caller still counts the store as successful.
		if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
			logger.error(SYS_CODE + ".createStore.queryResult", "whOpstoreReDomain:" + JsonUtil.buildNormalBinder().toJson(whOpstoreReDomain));
			return "error";
		}
		List<PosStoreGoodsDomain> posList = new ArrayList<>();
		for (RsResourceGoodsReDomain rsResourceGoodsReDomain : queryResult.getList()) {
			PosStoreGoodsDomain pos = new PosStoreGoodsDomain();
			pos.setFmaterielNo(rsResourceGoodsReDomain.getGoodsNo());
			// The quantity goes through its string form into a Float. A row with a null goods
			// number is logged and skipped.
			if (null == rsResourceGoodsReDomain.getGoodsNum()) {
				logger.error(SYS_CODE + ".createStore.goodsNum", rsResourceGoodsReDomain.getGoodsNo());
				continue;
			}
			// Example: goodsNum 12.50 becomes the string "12.50" and then Float 12.5.
			pos.setfQuantity(Float.valueOf(rsResourceGoodsReDomain.getGoodsNum().toString()));
			posList.add(pos);
		}
		//生成仓库出入库对象
		List<WhOpstoreDomain> whOpstoDomains = makeWhOpstoreDomainstockRelease(posList, umUserinfoDomain);
		if (ListUtil.isNotEmpty(whOpstoDomains)) {
			try {
				// All lines of the store go in one batch call. Any exception marks the whole store
				// as failed by adding its Ocode to umList.
				sendSaveOpstoreBatch(whOpstoDomains);
			} catch (Exception e) {
				umList.add(umUserinfoDomain.getUserinfoOcode());
				logger.error(SYS_CODE + ".timingStock.sendSaveOpstoreBatch.param", e);
				return "error";
			}
		}
		return "success";

	}


	/***
	 * 根据门店商品库存生成出入库对象
	 * **/
	private List<WhOpstoreDomain> makeWhOpstoreDomainstockRelease(List<PosStoreGoodsDomain> posStoreGoodsDomainList, UmUserinfoDomain umUserinfoDomain) {
		// Null rather than an empty list; both callers check the result with isNotEmpty.
		if (ListUtil.isEmpty(posStoreGoodsDomainList)) {
			return null;
		}
		List<WhOpstoreDomain> whOpstoreDomains = new ArrayList<>();
		for (PosStoreGoodsDomain posStoreGoodsDomain : posStoreGoodsDomainList) {
			// Lines without a materiel number or quantity are dropped, so the result can be
			// shorter than the input or empty.
			if (StringUtils.isBlank(posStoreGoodsDomain.getFmaterielNo()) || EmptyUtil.isEmpty(posStoreGoodsDomain.getfQuantity())) {
				logger.error(SYS_CODE + ".createStore.makeWhOpstoreDomainstockRelease.posStoreGoodsDomain", JsonUtil.buildNormalBinder().toJson(posStoreGoodsDomain));
				continue;
			}
			WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
			// The three type codes are fixed to "0" on every generated record.
			// assWhOpstoreSkuDomain later copies the first two onto the SKU.
			whOpstoreDomain.setStoreGoodsBtype("0");
			whOpstoreDomain.setStoreGoodsType("0");
			whOpstoreDomain.setStoreType("0");
			// The Float passes through its string form, so 12.5f becomes BigDecimal 12.5 rather
			// than the binary expansion of the float.
			whOpstoreDomain.setGoodsNum(new BigDecimal(String.valueOf(posStoreGoodsDomain.getfQuantity())));
			whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
			whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
			// The header takes its tenant and member fields from the store user: Bcode is the user
			// code, Ccode is the Ocode, and memberCode is the parent code.
			whOpstoreDomain.setTenantCode(umUserinfoDomain.getTenantCode());
			whOpstoreDomain.setMemberBcode(umUserinfoDomain.getUserinfoCode());
			whOpstoreDomain.setMemberCcode(umUserinfoDomain.getUserinfoOcode());
			whOpstoreDomain.setMemberCode(umUserinfoDomain.getUserinfoParentCode());
			whOpstoreDomain.setMemberCname(umUserinfoDomain.getUserinfoParentName());
			whOpstoreDomain.setMemberBname(umUserinfoDomain.getUserinfoCompname());
			whOpstoreDomain.setMemberCname(umUserinfoDomain.getUserinfoCompname());
			// The store's Ocode becomes the warehouse code. This is the same value createStoreNum
			// sends as FilialeNo.
			whOpstoreDomain.setWarehouseCode(umUserinfoDomain.getUserinfoOcode());
			whOpstoreDomain.setWarehouseName(umUserinfoDomain.getUserinfoParentName());

			///更新出入库对象的商品属性
			assWhOpstoreGoodsDomain(whOpstoreDomain, posStoreGoodsDomain, umUserinfoDomain);

			whOpstoreDomains.add(whOpstoreDomain);
		}
		// One record per line that passed the check, each carrying exactly one goods child and one
		// SKU child.
		return whOpstoreDomains;
	}

	//组装出入库商品
	private void assWhOpstoreGoodsDomain(WhOpstoreDomain whOpstoreDomain, PosStoreGoodsDomain posStoreGoodsDomain, UmUserinfoDomain umUserinfoDomain) {

		// Any null argument leaves the header without a goods list.
		if (null == whOpstoreDomain || null == posStoreGoodsDomain || null == umUserinfoDomain) {
			return;
		}
		WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
		try {
			// The header's non-null fields are copied first, and the goods-specific values then
			// override them; reversing the order would let the copy overwrite goodsNo and
			// goodsNum.
			BeanUtils.copyAllPropertysNotNull(whOpstoreGoodsDomain, whOpstoreDomain);
			whOpstoreGoodsDomain.setGoodsNo(posStoreGoodsDomain.getFmaterielNo());
			whOpstoreGoodsDomain.setGoodsEocode(posStoreGoodsDomain.getFmaterielNo());
			whOpstoreGoodsDomain.setGoodsNum(new BigDecimal(String.valueOf(posStoreGoodsDomain.getfQuantity())));
			whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
		} catch (Exception e) {
			// The exception is only printed. The goods child is still attached with whatever was
			// set before the failure.
			e.printStackTrace();
		}
		List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
		whOpstoreGoodsDomainList.add(whOpstoreGoodsDomain);
		whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
		//组装出入库商品SKU
		assWhOpstoreSkuDomain(whOpstoreGoodsDomain, whOpstoreDomain);
	}

	/**
	 * 组装出入库商品SKU
	 **/
	private void assWhOpstoreSkuDomain(WhOpstoreGoodsDomain whOpstoreGoodsDomain, WhOpstoreDomain whOpstoreDomain) {
		if (null == whOpstoreDomain || null == whOpstoreGoodsDomain) {
			return;
		}
		WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();

		try {
			// Copies the goods child's non-null fields; the lines after it override the quantity,
			// weight, type codes and SKU identifiers.
			BeanUtils.copyAllPropertysNotNull(whOpstoreSkuDomain, whOpstoreGoodsDomain);
			whOpstoreSkuDomain.setGoodsNum(whOpstoreGoodsDomain.getGoodsNum());
			whOpstoreSkuDomain.setGoodsWeight(BigDecimal.ZERO);
			whOpstoreSkuDomain.setStoreGoodsBtype(whOpstoreDomain.getStoreGoodsBtype());
			whOpstoreSkuDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());
			// The SKU's eocode and number both come from the goods child, which both hold the
			// materiel number.
			whOpstoreSkuDomain.setSkuEocode(whOpstoreGoodsDomain.getGoodsEocode());
			whOpstoreSkuDomain.setSkuNo(whOpstoreGoodsDomain.getGoodsNo());
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<WhOpstoreSkuDomain> opstoreSkuDomainList = new ArrayList<>();
		// These two reads must follow the copy above. They lift whatever memberCode and memberName
		// the SKU holds up to the header's Mcode and Mname.
		whOpstoreDomain.setMemberMcode(whOpstoreSkuDomain.getMemberCode());
		whOpstoreDomain.setMemberMname(whOpstoreSkuDomain.getMemberName());
		opstoreSkuDomainList.add(whOpstoreSkuDomain);
		whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(opstoreSkuDomainList);
	}

	/**
	 * 门店商品库存更新 (单个)
	 *
	 * @param whOpstoreDomain
	 * @return
	 */
	@Override
	public String sendUpdateGoodsNum(WhOpstoreDomain whOpstoreDomain) {
		// A header with no SKU list is rejected before anything is sent.
		if (EmptyUtil.isEmpty(whOpstoreDomain) || ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreSkuDomainList())) {
			logger.error(SYS_CODE + ".sendUpdateGoodsNum.whOpstoreDomain", "is null");
			return "error";
		}

		// Only the first SKU is used; any further SKUs in the list are ignored.
		WhOpstoreSkuDomain skuDomain = whOpstoreDomain.getWhOpstoreSkuDomainList().get(0);

		// SKU number, quantity and warehouse code are all required, because each fills a key of
		// the request map.
		if (StringUtils.isBlank(skuDomain.getSkuNo()) || EmptyUtil.isEmpty(skuDomain.getGoodsNum()) || StringUtils.isBlank(skuDomain.getWarehouseCode())) {
			logger.error(SYS_CODE + ".sendUpdateGoodsNum.whOpstoreDomain.skuNo", JsonUtil.buildNormalBinder().toJson(skuDomain));
			return "error";
		}

		WhStoregoodsNumRequest whStoregoodsNumRequest = new WhStoregoodsNumRequest();
		// item_no and sku_no both carry the SKU number, quantity carries goodsNum, and kdt_id
		// carries the warehouse code.
		whStoregoodsNumRequest.setMap(new HashMap<String, Object>() {
			{
				put("item_no", skuDomain.getSkuNo());
				put("sku_no", skuDomain.getSkuNo());
				put("quantity", skuDomain.getGoodsNum());
				put("kdt_id", skuDomain.getWarehouseCode());
			}
		});
		// The tenant for getDdMap comes from the SKU, not from the header.
		whStoregoodsNumRequest.init(getDdMap(skuDomain.getTenantCode(), ddcode, "yzdata"));
		WhStoregoodsNumResponse storegoodsNumResponse = null;
		try {
			storegoodsNumResponse = restTempfacade.execute(whStoregoodsNumRequest);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendUpdateGoodsNum.storegoodsNumResponse.e", e);
			return "error";
		}
		if (null == storegoodsNumResponse) {
			logger.info(SYS_CODE + ".sendUpdateGoodsNum.storegoodsNumResponse.null", JsonUtil.buildNormalBinder().toJson(whStoregoodsNumRequest));
			return "error";
		}
		// Unlike the save methods, a remote failure here returns plain "error". The message is
		// only logged.
		if (!storegoodsNumResponse.getSuccess()) {
			logger.info(SYS_CODE + ".sendUpdateGoodsNum.success", "msg:" + storegoodsNumResponse.getMsg() + "whOpstoreReDomain:" + JsonUtil.buildNormalBinder().toJson(whStoregoodsNumRequest));
			return "error";
		}

		return "success";
	}


	/**
	 * 定时同步库存 （批量多）
	 */
	@Override
	public String sendPullUpdateGoodsNum(String tenantCode) {

		if (StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".sendPullUpdateGoodsNum.tenantCode");
			return "error";
		}
		//查询用户信息列表
		Map<String, Object> umMap = new HashMap<>();
		// Same store filter as sendPullStoreGoods, but without a filiale number, so every store of
		// the tenant is processed.
		umMap.put("tenantCode", tenantCode);
		umMap.put("userinfoQuality", "store");
		umMap.put("fuzzy", true);

		Map<String, Object> map = new HashMap<>();
		map.put("map", JsonUtil.buildNormalBinder().toJson(umMap));
		QueryResult<UmUserinfoDomain> userinfoQueryResult = getQueryResutl("um.userbase.queryUserinfoPage", map, UmUserinfoDomain.class);


		if (EmptyUtil.isEmpty(userinfoQueryResult) || ListUtil.isEmpty(userinfoQueryResult.getList())) {
			logger.error(SYS_CODE + ".sendPullStoreGoods.userinfoQueryResult.null:", map);
			return "error";
		}

		// Shared by all users. createStoreNum replaces its map and re-initialises it before each
		// call.
		WhStoregoodsRequest whOpstoreReDomain = new WhStoregoodsRequest();
		//创建出入库
		List<String> umList = new ArrayList<>();
		for (UmUserinfoDomain umUserinfoDomain : userinfoQueryResult.getList()) {
			if (StringUtils.isBlank(umUserinfoDomain.getUserinfoOcode())) {
				logger.error(SYS_CODE + ".sendPullStoreGoods.userinfoQueryResult.null:", umUserinfoDomain.getUserinfoCode());
				continue;
			}
			// The return value is ignored. The result depends only on what createStoreNum adds to
			// umList.
			createStoreNum(umUserinfoDomain, whOpstoreReDomain, umList);
		}
		if (ListUtil.isNotEmpty(umList)) {
			logger.error(SYS_CODE + ".sendPullStoreGoods.umList", JsonUtil.getNotDefJsonUtil().toJson(umList));
			return JsonUtil.getNotDefJsonUtil().toJson(umList);
		}
		return "success";
	}

	/**
	 * 创建出入库 （存量同步）
	 *
	 * @param umUserinfoDomain
	 * @param whOpstoreReDomain
	 * @return
	 */
	public String createStoreNum(UmUserinfoDomain umUserinfoDomain, WhStoregoodsRequest whOpstoreReDomain, List<String> umList) {
		if (null == umUserinfoDomain) {
			logger.info(SYS_CODE + ".createStoreNum.umUserinfoDomain");
			return "error";
		}

		//查询有赞商品库存
		whOpstoreReDomain.setMap(new HashMap<String, Object>() {
			{
				put("FilialeNo", umUserinfoDomain.getUserinfoOcode());
			}
		});
		// init runs after the map is set and before the URL is cleared.
		whOpstoreReDomain.init(getDdMap(umUserinfoDomain.getTenantCode(), ddcode, "yzdata"));
		// Cleared after init, so whatever URL init set is replaced by an empty string.
		whOpstoreReDomain.setOutsideApiUrl("");//外部系统访问地址置空
		WhStoregoodsResponse whStoregoodsResponse = null;
		try {
			// From here on, every failure path adds the store's Ocode to umList before returning.
			whStoregoodsResponse = restTempfacade.execute(whOpstoreReDomain);
		} catch (Exception e) {
			umList.add(umUserinfoDomain.getUserinfoOcode());
			logger.error(SYS_CODE + ".createStoreNum.whStoregoodsResponse.e", e);
			return "error";
		}
		if (null == whStoregoodsResponse) {
			umList.add(umUserinfoDomain.getUserinfoOcode());
			logger.info(SYS_CODE + ".createStoreNum.whStoregoodsResponse.null", JsonUtil.buildNormalBinder().toJson(whOpstoreReDomain));
			return "error";
		}
		if (!whStoregoodsResponse.getSuccess()) {
			umList.add(umUserinfoDomain.getUserinfoOcode());
			logger.info(SYS_CODE + ".createStoreNum.whOpstoreResponse", "msg:" + whStoregoodsResponse.getMsg() + "whOpstoreReDomain:" + JsonUtil.buildNormalBinder().toJson(whOpstoreReDomain));
			return "error";
		}
		if (EmptyUtil.isEmpty(whStoregoodsResponse.getDataObj())) {
			umList.add(umUserinfoDomain.getUserinfoOcode());
			logger.info(SYS_CODE + ".createStoreNum.dataObj", "msg:" + whStoregoodsResponse.getMsg() + "whOpstoreReDomain:" + JsonUtil.buildNormalBinder().toJson(whOpstoreReDomain));
			return "error";
		}
		// dataObj is parsed as a JSON list of store goods.
		List<PosStoreGoodsDomain> posStoreGoodsDomainList = (List<PosStoreGoodsDomain>) JsonUtil.buildNonDefaultBinder().getJsonToList(whStoregoodsResponse.getDataObj(), PosStoreGoodsDomain.class);
		if (ListUtil.isEmpty(posStoreGoodsDomainList)) {
			umList.add(umUserinfoDomain.getUserinfoOcode());
			logger.error(SYS_CODE + ".createStoreNum.posStoreGoodsDomainList", "whOpstoreReDomain:" + JsonUtil.buildNormalBinder().toJson(whOpstoreReDomain));
			return "error";
		}

		//查询管理平台商品库存
		Map<String, Object> storeMap = new HashMap<String, Object>() {
			{
				put("tenantCode", umUserinfoDomain.getTenantCode());
				put("memberCode", umUserinfoDomain.getUserinfoCode());
			}
		};
		// The platform SKUs are flattened below into a map keyed by warehouse code plus SKU
		// number, holding each quantity.
		QueryResult<WhStoreSkuReDomain> queryResult = queryStoreSkuPage(storeMap);
		List<WhStoreSkuReDomain> whStoreSkuReDomains = queryResult.getList();
		List<PosStoreGoodsDomain> posList = new ArrayList<>();
		Map<String, Object> stringObjectMap = new HashMap<>();
		for (WhStoreSkuReDomain whStoreSkuReDomain : whStoreSkuReDomains) {
			if (StringUtils.isBlank(whStoreSkuReDomain.getSkuNo()) || StringUtils.isBlank(whStoreSkuReDomain.getWarehouseCode())) {
				logger.error(SYS_CODE + ".createStoreNum.whStoreSkuReDomain", "whStoreSkuReDomain:" + whStoreSkuReDomain.getStoreSkuCode());
				continue;
			}
			// A missing platform quantity counts as zero. Example: platform null becomes 0, a
			// remote quantity of 0.0 compares equal, and that line is skipped.
			if (EmptyUtil.isEmpty(whStoreSkuReDomain.getGoodsNum())) {
				whStoreSkuReDomain.setGoodsNum(BigDecimal.ZERO);
			}
			// A repeated key keeps the quantity of the last row read.
			stringObjectMap.put(whStoreSkuReDomain.getWarehouseCode() + whStoreSkuReDomain.getSkuNo(), whStoreSkuReDomain.getGoodsNum());
		}
		for (PosStoreGoodsDomain posStoreGoodsDomain : posStoreGoodsDomainList) {
			// Remote lines without a filiale number, materiel number or quantity are logged and
			// left out.
			if (StringUtils.isBlank(posStoreGoodsDomain.getFfilialeNo()) ||
					StringUtils.isBlank(posStoreGoodsDomain.getFmaterielNo()) ||
					EmptyUtil.isEmpty(posStoreGoodsDomain.getfQuantity())) {
				logger.error(SYS_CODE + ".createStoreNum.posStoreGoodsDomainList", "whOpstoreReDomain:" + JsonUtil.buildNormalBinder().toJson(whOpstoreReDomain));
				continue;
			}
			// The lookup key joins the remote filiale number and materiel number, in the same
			// order as the platform key (warehouse code, then SKU number).
			Object o = stringObjectMap.get(posStoreGoodsDomain.getFfilialeNo() + posStoreGoodsDomain.getFmaterielNo());
			// A line the platform does not have is always sent, with its remote quantity.
			if (null == o) {
				logger.error(SYS_CODE + ".createStoreNum.posObject", stringObjectMap.get(posStoreGoodsDomain.getFfilialeNo() + posStoreGoodsDomain.getFmaterielNo()));
				posList.add(posStoreGoodsDomain);
				continue;
			}
			BigDecimal posNum = new BigDecimal(o.toString());
			// compareTo ignores scale, so platform 5 and remote 5.0 are equal and skipped.
			// Platform 5 and remote 7.0 differ, so the line is sent carrying 7.0.
			if (posNum.compareTo(new BigDecimal(String.valueOf(posStoreGoodsDomain.getfQuantity()))) == 0) {
				logger.error(SYS_CODE + ".createStoreNum.posNum", posStoreGoodsDomain.getFfilialeNo() + posStoreGoodsDomain.getFmaterielNo());
				continue;
			}
			posList.add(posStoreGoodsDomain);
		}

		//生成仓库出入库对象
		List<WhOpstoreDomain> whOpstoDomains = makeWhOpstoreDomainstockRelease(posList, umUserinfoDomain);
		if (ListUtil.isNotEmpty(whOpstoDomains)) {
			try {
				// Any exception from the batch save marks this store as failed in umList.
				sendSaveOpstoreBatch(whOpstoDomains);
			} catch (Exception e) {
				umList.add(umUserinfoDomain.getUserinfoOcode());
				logger.error(SYS_CODE + ".timingStock.sendSaveOpstoreBatch.param", e);
				return "error";
			}
		}
		return "success";
	}
}
