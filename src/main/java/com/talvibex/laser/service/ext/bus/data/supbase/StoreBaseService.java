/*
 * Builds and sends warehouse requests to remote services: each helper serializes its input to
 * JSON, wraps it in a parameter map under a fixed key, and calls an inherited invoker by API code.
 * The main flow, makeWhOpstoreDomain1, turns one stock record into a stock-setting order. It first
 * resolves the warehouse and compares the record's quantity with the stored SKU quantity. When
 * they differ, it looks up the SKU and its resource goods, fills an order header, one goods line
 * and one SKU line, and sends them to the batch save endpoint. Any exception there is written to
 * the remote error log, replacing an earlier entry for the same item.
 */
package com.talvibex.laser.service.ext.bus.data.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.log.model.LogErrorLog;
import com.talvibex.laser.service.log.domain.LogErrorLogDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.bus.data.domain.u9.WhQoh;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;
import com.talvibex.laser.service.ext.data.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.yankon.oa.utils.StringConvertUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * Relies on the inherited logger and remote-call helpers, and keeps no instance state beyond the
 * constant below.
 */
public abstract class StoreBaseService extends BusBaseService {
	/**
	 * Prefix for every log key this class writes, followed by the method name and the failing
	 * item.
	 */
	public static final String SYS_CODE = "busdata.StoreBaseService";


	/**
	 * 发送保存仓库信息
	 * 
	 * @param whWarehouseDomain
	 * @return
	 */
	protected String saveWarehouse(WhWarehouseDomain whWarehouseDomain) {
		// A null input logs and returns null without any remote call, so callers cannot tell this
		// null apart from a null returned by the invoker.
		if (null == whWarehouseDomain) {
			this.logger.error(SYS_CODE+".saveWarehouse.whWarehouseDomain");
			return null;
		}
		final String apiCode = "wh.warehouse.saveWarehouse";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The whole domain is sent as one JSON string under this key, not as separate fields.
		paramMap.put("whWarehouseDomain", JsonUtil.buildNormalBinder().toJson(whWarehouseDomain));
		// The raw string response of the service is returned unparsed.
		return this.internalInvoke(apiCode, paramMap);
	}


	/**
	 * 分页查询仓库信息
	 * 
	 * @param map 查询条件
	 * @return
	 */
	protected QueryResult<WhWarehouseReDomain> queryWarehousePage(Map<String, Object> map) {
		if (null == map) {
			this.logger.error(SYS_CODE+".queryWarehousePage.map");
			return null;
		}
		final String apiCode = "wh.warehouse.queryWarehousePage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The entire condition map is serialized into a single JSON string and passed under the
		// key "map"; the paging keys travel inside it.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// The response is parsed into a typed page of warehouse records.
		return this.sendReSupObject(apiCode, paramMap, WhWarehouseReDomain.class);
	}


	/**
	 * 通过编码查询仓库
	 * 
	 * @param warehouseCode
	 * @param tenantCode
	 * @return
	 */
	protected WhWarehouseReDomain getWarehouseByCode(String warehouseCode, String tenantCode) {
		
		// Blank codes return null silently, with no log entry, unlike the other guards here.
		if(StringUtils.isBlank(warehouseCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		final String apiCode = "wh.warehouse.getWarehouseByCode";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("warehouseCode", warehouseCode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The two codes are first put in their own map, and that map's JSON is what the service
		// receives under "map".
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return (WhWarehouseReDomain) this.getForObject(apiCode, WhWarehouseReDomain.class, paramMap);
	}


	/**
	 * 参数为空时返回 "error"，否则返回 null
	 */
	protected String makeOpstore(WhOpstoreDomain whOpstoreDomain) {
		// Performs no remote call at all, so a null return never means something was built or
		// saved.
		if (null == whOpstoreDomain) {
			this.logger.error(SYS_CODE+".makeOpstore.whOpstoreDomain");
			return "error";
		}

		return null;
	}


	/**
	 * 发送保存
	 * 
	 * @param whOpstoreDomain
	 * @return
	 */
	protected String sendSaveOpstore(WhOpstoreDomain whOpstoreDomain) {
		// A null order returns the marker "error" rather than null, so callers can compare against
		// that string.
		if (null == whOpstoreDomain) {
			this.logger.error(SYS_CODE+".sendSaveOpstore.whOpstoreDomain");
			return "error";
		}

		final String apiCode = "wh.whStoreGoodsBase.sendSaveOpstore";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		return this.internalInvoke(apiCode, paramMap);
	}
	
	
	/**
     * 发送保存
     * 
     * @param whOpstoreDomain
     * @return
     */
    protected String sendSaveOpstoreTwo(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain) {
            this.logger.error(SYS_CODE+".sendSaveOpstore.whOpstoreDomain");
            return "error";
        }

        // Same payload shape as sendSaveOpstore but sent to a different API code, so only the
        // remote side decides how the two differ.
        final String apiCode = "wh.whStoreGoodsBase.sendSaveOpstoreTwo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        return this.internalInvoke(apiCode, paramMap);
    }


	/**
	 * 分页查询仓库出入库操作单
	 * 
	 * @param map 查询条件
	 * @return
	 */
	protected QueryResult<WhOpstoreReDomain> queryOpstorePage(Map<String, Object> map) {
		if (null == map) {
			this.logger.error(SYS_CODE+".queryOpstorePage.map");
			return null;
		}
		final String apiCode = "wh.WhOpstore.queryOpstorePage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// Parsed the same way as queryWarehousePage, into a page of operation order records.
		return this.sendReSupObject(apiCode, paramMap, WhOpstoreReDomain.class);
	}

	

	
	
	/**
	 * 设置wh_opstore 料号库存
	 *
	 * @param whQoh
	 * @param storeGoodsType
	 * @param storeGoodsBtype
	 */
	protected void makeWhOpstoreDomain1(WhQoh whQoh, String storeGoodsType,String storeGoodsBtype) {
		Map<String, WhWarehouseReDomain> whWarehouseReDomainMap = new HashMap<>();

		List<WhOpstoreDomain> whOpstoreDomains = new ArrayList<>();
		try {
			BigDecimal goodsNum = BigDecimal.ZERO;
			// An empty quantity counts as zero; a non-numeric string makes the BigDecimal
			// constructor throw, which lands in the catch block below and is recorded in the error
			// log.
			if (!StringUtils.isEmpty(whQoh.getStoreQty())) {
				goodsNum = new BigDecimal(whQoh.getStoreQty());
			}
			//查询仓库
			WhWarehouseReDomain whWarehouseDomain = null;
			if (whWarehouseReDomainMap.get(whQoh.getWhCode()) == null) {

				// The remote warehouse code joins the org code and warehouse code with an
				// underscore, so org 10 and warehouse A1 are looked up as 10_A1; an unknown
				// warehouse ends the method with nothing saved and nothing logged.
				whWarehouseDomain = this.getWarehouseByCode(whQoh.getOrgCode() + "_" + whQoh.getWhCode(), ComConstants.tenantCode);
				if (null == whWarehouseDomain) {
					return;
				}

				whWarehouseReDomainMap.put(whQoh.getOrgCode() + "_" + whQoh.getWhCode(), whWarehouseDomain);
			} else {
				whWarehouseDomain = whWarehouseReDomainMap.get(whQoh.getOrgCode() + "_" + whQoh.getWhCode());
			}
			// Copied into a final local because the double-brace map below is an anonymous class,
			// which can only capture effectively final variables, and whWarehouseDomain is
			// reassigned above.
			final WhWarehouseReDomain finalWhWarehouseDomain = whWarehouseDomain;
			//查询商品
			Map<String, Object> queryMap = new HashMap<String, Object>() {
				{
					put("warehouseCode", finalWhWarehouseDomain.getWarehouseCode());
					put("skuNo", whQoh.getItemInfo_ItemCode());
					put("tenantCode", ComConstants.tenantCode);
				}
			};
			//查询是否改变库存
			QueryResult<WhStoreSkuDomain> queryWhSku = this.queryWhSku(queryMap);
			// queryWhSku returns null when no stock row exists, so a missing row falls through and
			// an order is still built. Only the first row is compared, and compareTo ignores
			// scale. A stored 5.00 against a record of 5 therefore returns early and nothing is
			// sent.
			if (queryWhSku != null && queryWhSku.getList() != null && queryWhSku.getList().size() > 0) {
				BigDecimal stockGoodsNum = queryWhSku.getList().get(0).getGoodsNum();
				if (null == stockGoodsNum) {
					stockGoodsNum = BigDecimal.ZERO;
				}
				if (stockGoodsNum.compareTo(goodsNum) == 0) {
					return;
				}
			}
			//料号
			List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();

			//组织数据
			WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
			whOpstoreDomain.setMemberBcode(whWarehouseDomain.getWarehouseMobile());
			whOpstoreDomain.setWarehouseCode(whWarehouseDomain.getWarehouseCode());
			whOpstoreDomain.setWarehouseName(whWarehouseDomain.getWarehouseName());
			// Header totals start at zero so the helper can add to them without null checks.
			whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
			whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
			whOpstoreDomain.setStoreGoodsType(storeGoodsType);
			whOpstoreDomain.setStoreType("0");
			whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
			whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
			//sku
			List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();

			//料号
			WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
			whOpstoreGoodsDomain.setWarehouseCode(whWarehouseDomain.getWarehouseCode());
			whOpstoreGoodsDomain.setWarehouseName(whWarehouseDomain.getWarehouseName());

			//商品表
			Map<String, Object> map = new HashMap<>();
			map.put("skuNo", whQoh.getItemInfo_ItemCode());
			map.put("tenantCode", ComConstants.tenantCode);
			map.put("channelCode", ComConstants.channelCode);
			QueryResult<RsSkuDomain> rsSkuDomainQueryResult = this.queryRsSkuPage(map);
			// Without a matching SKU in this channel there is nothing to fill the lines from, so
			// the method logs and returns before any save.
			if (rsSkuDomainQueryResult == null || CollectionUtils.isEmpty(rsSkuDomainQueryResult.getList())) {
				this.logger.error(SYS_CODE+".assWhOpstoreSkuDomain.queryRsSkuPage.param", "库存商品编码" + whQoh.getItemInfo_ItemCode() + "未查询到商品");
				return;
			}
			RsSkuDomain rsSkuDomain = rsSkuDomainQueryResult.getList().get(0);

			// The order total starts at zero, and the helper adds the SKU quantity, so a
			// quantity of 5 leaves the header goods number at 5.
			this.assWhOpstoreSkuDomain(whQoh, whOpstoreSkuDomainList, whOpstoreDomain, whOpstoreGoodsDomain, "1", rsSkuDomain);
			// The helper appends its SKU line only as its final step, so an empty list means it
			// stopped early and the order must not be sent.
			if (whOpstoreSkuDomainList.isEmpty()) {
				return;
			}

			whOpstoreGoodsDomain.setOpstoreDir("1");
			whOpstoreGoodsDomain.setStoreType("0");
			whOpstoreGoodsDomain.setStoreGoodsType("0");
			whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
			whOpstoreGoodsDomain.setPartsnameNumunit1("0");
			whOpstoreGoodsDomainList.add(whOpstoreGoodsDomain);

			whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
			whOpstoreDomain.setTenantCode(ComConstants.tenantCode);
			// Only one order is ever put in this list, but the batch endpoint is still used.
			whOpstoreDomains.add(whOpstoreDomain);
			//保存数据
			this.saveWhOpstoreDomians(whOpstoreDomains);
		} catch (Exception e) {
			// The exception message becomes the error log's method text, so an exception without a
			// message stores null there. An exception from the log query or delete inside
			// saveLogError escapes this catch, because only the final save is guarded there.
			this.saveLogError(whQoh, e.getMessage());
			this.logger.error(SYS_CODE+".timingStock.sendSaveOpstoreBatch.param", JsonUtil.buildNormalBinder().toJson(whQoh), e);
		}


	}


	/**
	 * Serializes the whole list into one JSON string under the key whOpstoreDomainList. The
	 * response is discarded, so callers never learn whether the save succeeded.
	 */
	private void saveWhOpstoreDomians(List<WhOpstoreDomain> whOpstoreSkuDomainList) {
		Map<String, Object> sendMap = new HashMap<String, Object>() {{
			put("whOpstoreDomainList", JsonUtil.buildNormalBinder().toJson(whOpstoreSkuDomainList));
		}};

		this.internalInvoke("wh.whStoreGoodsBase.sendSaveOpstoreBatch", sendMap);
	}


	/**
	 * Fills the goods line and a new SKU line from the SKU record and adds the SKU quantity to
	 * both the header and goods-line totals. It appends the SKU line only after the resource goods
	 * lookup succeeds.
	 */
	private void assWhOpstoreSkuDomain(WhQoh whQoh, List<WhOpstoreSkuDomain> whOpstoreSkuDomainList, WhOpstoreDomain whOpstoreDomain, WhOpstoreGoodsDomain whOpstoreGoodsDomain, String opStoreDir, RsSkuDomain rsSkuDomain) {
		//料号
		whOpstoreGoodsDomain.setMemberBcode(rsSkuDomain.getMemberBcode());
		whOpstoreGoodsDomain.setGoodsNo(rsSkuDomain.getGoodsNo());
		whOpstoreGoodsDomain.setGoodsEocode(rsSkuDomain.getGoodsEocode());
		// The goods line total is reset on every call, so after the addition below it equals this
		// one SKU's quantity, while the header keeps adding onto whatever it already held.
		whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
		whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);

		if (null == whQoh || null == whOpstoreDomain || null == whOpstoreGoodsDomain) {
			return;
		}
		// Missing totals are set to zero so the add calls further down cannot fail on null.
		if (null == whOpstoreDomain.getGoodsNum()) {
			whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
		}
		if (null == whOpstoreDomain.getGoodsWeight()) {
			whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
		}
		if (null == whOpstoreDomain.getGoodsAmt()) {
			whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
		}
		if (null == whOpstoreGoodsDomain.getGoodsNum()) {
			whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
		}
		if (null == whOpstoreGoodsDomain.getGoodsWeight()) {
			whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
		}

		WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();
		whOpstoreSkuDomain.setMemberBcode(rsSkuDomain.getMemberBcode());
		whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomain.getWarehouseCode());
		whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomain.getWarehouseName());
		// The quantity string is converted again here. A null result is replaced with zero by the
		// check further down before it is added.
		whOpstoreSkuDomain.setGoodsNum(StringConvertUtil.getBigDecimal(whQoh.getStoreQty()));
		whOpstoreSkuDomain.setClasstreeCode(rsSkuDomain.getClasstreeCode());
		whOpstoreSkuDomain.setClasstreeName(rsSkuDomain.getClasstreeName());
		whOpstoreSkuDomain.setGoodsNo(rsSkuDomain.getGoodsNo());
		whOpstoreSkuDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
		whOpstoreSkuDomain.setSkuEocode(rsSkuDomain.getSkuEocode());
		whOpstoreSkuDomain.setGoodsEocode(rsSkuDomain.getGoodsEocode());
		whOpstoreSkuDomain.setSpuCode(rsSkuDomain.getSpuCode());
		whOpstoreSkuDomain.setSkuNo(rsSkuDomain.getSkuNo());
		whOpstoreSkuDomain.setSkuCode(rsSkuDomain.getSkuCode());
		whOpstoreSkuDomain.setSkuName(rsSkuDomain.getGoodsName());
		whOpstoreSkuDomain.setOperatorCode(rsSkuDomain.getMschannelName());
		// Warehouse code and name are set a second time with the same values as a few lines above.
		whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomain.getWarehouseCode());
		whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomain.getWarehouseName());
		whOpstoreSkuDomain.setMemberCode(rsSkuDomain.getMemberCode());
		whOpstoreSkuDomain.setMemberName(rsSkuDomain.getMemberName());
		whOpstoreSkuDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());
		whOpstoreSkuDomain.setChannelCode(rsSkuDomain.getChannelCode());
		whOpstoreSkuDomain.setChannelName(rsSkuDomain.getChannelName());
		whOpstoreSkuDomain.setStoreType("0");

		whOpstoreGoodsDomain.setStoreType("0");

		whOpstoreDomain.setChannelCode(whOpstoreSkuDomain.getChannelCode());
		whOpstoreDomain.setChannelName(whOpstoreSkuDomain.getChannelName());
		// The header's Mcode and Mname fields take the SKU record's member here. This must happen
		// before the SKU line's member is replaced with the fixed constants near the end.
		whOpstoreDomain.setMemberMcode(whOpstoreSkuDomain.getMemberCode());
		whOpstoreDomain.setMemberMname(whOpstoreSkuDomain.getMemberName());
		//固定值
		whOpstoreDomain.setMemberCode(ComConstants.membercode);
		whOpstoreDomain.setMemberName(ComConstants.membername);
		whOpstoreDomain.setTenantCode(ComConstants.tenantCode);

		// A SKU line without a weight gets zero, so the weight sums below stay defined.
		if (null == whOpstoreSkuDomain.getGoodsNum()) {
			whOpstoreSkuDomain.setGoodsNum(BigDecimal.ZERO);
		}
		if (null == whOpstoreSkuDomain.getGoodsWeight()) {
			whOpstoreSkuDomain.setGoodsWeight(BigDecimal.ZERO);
		}
		if (null == whOpstoreGoodsDomain.getGoodsNum()) {
			whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
		}
		if (null == whOpstoreGoodsDomain.getGoodsWeight()) {
			whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
		}
		// With a header total of 3 from an earlier call and a SKU quantity of 2, the header
		// becomes 5; the weight adds the same way.
		whOpstoreDomain.setGoodsNum(whOpstoreDomain.getGoodsNum().add(whOpstoreSkuDomain.getGoodsNum()));
		whOpstoreDomain.setGoodsWeight(whOpstoreDomain.getGoodsWeight().add(whOpstoreSkuDomain.getGoodsWeight()));

		// The goods line was reset to zero above, so a SKU quantity of 2 leaves this line at
		// exactly 2.
		whOpstoreGoodsDomain.setGoodsNum(whOpstoreGoodsDomain.getGoodsNum().add(whOpstoreSkuDomain.getGoodsNum())); //库存
		whOpstoreGoodsDomain.setGoodsWeight(whOpstoreGoodsDomain.getGoodsWeight().add(whOpstoreSkuDomain.getGoodsWeight()));
		//固定值
		whOpstoreGoodsDomain.setMemberCode(ComConstants.membercode);
		whOpstoreGoodsDomain.setMemberName(ComConstants.membername);
		whOpstoreGoodsDomain.setTenantCode(ComConstants.tenantCode);

		final Map<String, Object> map1 = new HashMap<String, Object>();
		// The resource goods are looked up by the SKU record's goods number in the fixed tenant
		// and channel.
		map1.put("goodsNo", rsSkuDomain.getGoodsNo());
		map1.put("tenantCode", ComConstants.tenantCode);
		map1.put("channelCode", ComConstants.channelCode);
		QueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainQueryResult = this.queryRsResourceGoodsPage(map1);
		// When no resource goods record is found the SKU line is never added to the list, and the
		// caller then does not save the order.
		if (rsResourceGoodsReDomainQueryResult == null || CollectionUtils.isEmpty(rsResourceGoodsReDomainQueryResult.getList())) {
			this.logger.error(SYS_CODE+".assWhOpstoreSkuDomain.rsResourceGoodsReDomainQueryResult.param", map1);
			return;
		}
		// Only the first matching resource goods record is used.
		RsResourceGoodsReDomain rsResourceGoods = rsResourceGoodsReDomainQueryResult.getList().get(0);
		whOpstoreGoodsDomain.setClasstreeCode(rsResourceGoods.getClasstreeCode());
		whOpstoreGoodsDomain.setClasstreeName(rsResourceGoods.getClasstreeName());
		whOpstoreGoodsDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
		// Overwrites the goods number and code taken from the SKU record with the resource goods
		// values.
		whOpstoreGoodsDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
		whOpstoreGoodsDomain.setSpuCode(rsResourceGoods.getSpuCode());
		whOpstoreGoodsDomain.setGoodsProperty1(rsResourceGoods.getGoodsProperty1());
		whOpstoreGoodsDomain.setGoodsProperty2(rsResourceGoods.getGoodsProperty2());
		whOpstoreGoodsDomain.setGoodsProperty3(rsResourceGoods.getGoodsProperty3());
		whOpstoreGoodsDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
		whOpstoreGoodsDomain.setMemberCode(rsResourceGoods.getMemberCode());
		whOpstoreGoodsDomain.setMemberName(rsResourceGoods.getMemberName());

		//固定值
		whOpstoreSkuDomain.setMemberCode(ComConstants.membercode);
		whOpstoreSkuDomain.setMemberName(ComConstants.membername);
		whOpstoreSkuDomain.setTenantCode(ComConstants.tenantCode);
		// Takes the goods line's Bcode, which was copied from the SKU record at the top, so it
		// keeps the same value set earlier.
		whOpstoreSkuDomain.setMemberBcode(whOpstoreGoodsDomain.getMemberBcode());
		whOpstoreSkuDomain.setPartsnameNumunit1("0");

		// Reached only when every lookup succeeded; this append is the signal the caller checks.
		whOpstoreSkuDomainList.add(whOpstoreSkuDomain);
	}

	private QueryResult<WhStoreSkuDomain> queryWhSku(Map<String, Object> queryMap) {
		Map<String, Object> sendMap = new HashMap<String, Object>() {
			{
				// The query map is serialized into one JSON string under the key "map", matching
				// the other query helpers.
				put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
			}
		};
		QueryResult<WhStoreSkuDomain> queryResutl = this.getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", sendMap, WhStoreSkuDomain.class);
		// An empty page is reported as null and logged, so callers treat "no stock row" and "call
		// failed" the same way.
		if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList()) ) {
			this.logger.error(SYS_CODE + ".queryWhSku.null", JsonUtil.buildNormalBinder().toJson(sendMap));
			return null;
		}
		return queryResutl;
	}

	/**
	 * 分页查询资源商品
	 *
	 * @param map 查询条件
	 * @return
	 */
	protected QueryResult<RsResourceGoodsReDomain> queryRsResourceGoodsPage(Map<String, Object> map) {
		if (null == map) {
			this.logger.error(SYS_CODE+".queryRsResourceGoodsPage.map");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// Response parsed into a typed page of resource goods records.
		return this.sendReSupObject("rs.resourceGoods.queryResourceGoodsPage", paramMap, RsResourceGoodsReDomain.class);
	}

	/**
	 * 设置错误信息保存
	 *
	 * @param whQoh
	 * @param memo
	 */
	private void saveLogError(WhQoh whQoh, String memo) {
		// The earlier error entry is found by client type SKUSTORE plus the item code stored in
		// the user code field.
		Map<String, Object> logMap = new HashMap<String, Object>() {
			{
				put("clientType", "SKUSTORE");
				put("userCode", whQoh.getItemInfo_ItemCode());
			}
		};

		Map<String, Object> logParamMap = new HashMap<String, Object>() {{
			put("map", JsonUtil.buildNormalBinder().toJson(logMap));
		}};

		String logStr = this.internalInvoke("log.log.queryErrorLogPage", logParamMap);
		// A null or unparsable response leaves the list empty, so nothing is deleted.
		SupQueryResult supQueryResult = null == logStr ? null : JsonUtil.buildNormalBinder().getJsonToObject(logStr, SupQueryResult.class);

		// The generic list from the parsed page is serialized back to JSON and re-read as typed
		// log entries. A null response or page leaves the list null, so nothing is deleted.
		List<LogErrorLog> logList = null == supQueryResult ? null : JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), LogErrorLog.class);

		if (!ListUtil.isEmpty(logList)) {
			Map<String, Object> paramMap = new HashMap<String, Object>() {
				{
					// Only the first matching entry is removed, and deletion runs before the save
					// so the new entry is not the one removed.
					put("logErrorId", logList.get(0).getLogErrorId());
				}
			};
			this.internalInvoke("log.log.deleteErrorLog", paramMap);
		}
		LogErrorLogDomain logErrorLogDomain = new LogErrorLogDomain();
		logErrorLogDomain.setTenantCode(ComConstants.tenantCode);
		logErrorLogDomain.setUserCode(whQoh.getItemInfo_ItemCode());
		logErrorLogDomain.setClientType("SKUSTORE");
		logErrorLogDomain.setErrorType("料号库存");
		// The exception message passed in by the caller is stored in the client method field, not
		// in the message field.
		logErrorLogDomain.setClientExecuteMethod(memo);

		// The message field holds the stock record itself as JSON, built with a different binder
		// from the one used for the request parameters.
		logErrorLogDomain.setErrorLogMessage(JsonUtil.buildNonDefaultBinder().toJson(whQoh));
		Map<String, Object> logSaveMap = new HashMap<String, Object>() {
			{
				put("logErrorLogDomain", JsonUtil.buildNormalBinder().toJson(logErrorLogDomain));
			}
		};
		try {
			// A failed save is only printed to standard error and not rethrown, so the caller's
			// catch block is not interrupted here.
			this.internalInvoke("log.log.saveErrorLog", logSaveMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
