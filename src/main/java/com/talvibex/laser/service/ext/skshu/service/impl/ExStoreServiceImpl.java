/*
 * Validates and saves warehouses and in/out stock documents sent by an external system, and always
 * answers with a result string from the inherited makeErrorReturn or makeSuccessReturn.
 * sendSaveExWarehouse runs checkWarehouse, sets the tenant's platform member on the warehouse,
 * then calls saveWarehouse. sendSaveExOpstore runs checkOpstore, then makeWhOpstoreDomain, which
 * fills the document in place with resolved warehouse, member, goods and SKU data, and then calls
 * sendSaveOpstore. sendSaveExOpstoreByEsb binds a raw map to a document, checks only its
 * header-level SKU list and a duplicate external code, and calls sendSaveOpstoreTwo. checkOpstore
 * also writes tenantCode onto the rows it visits, so it has to run before enrichment and save.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.api.ExStoreService;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.ext.skshu.supbase.StoreBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 第三方系统-库存渠道API
 */
public class ExStoreServiceImpl extends StoreBaseService implements ExStoreService {
	/**
	 * Prefix for every log key and error code in this class; for example, a validation failure in
	 * sendSaveExWarehouse is reported as SYS_CODE + ".sendSaveExWarehouse.msg".
	 */
	private String SYS_CODE = "SKS.ExStoreServiceImpl";
	private static final SupperLogUtil logger = new SupperLogUtil(ExStoreServiceImpl.class);
	 
	
	/**
	 * 保存外部仓库
	 */
	@Override
	public String sendSaveExWarehouse(WhWarehouseDomain whWarehouseDomain){
		// A null argument is answered with an error string rather than an exception; every failure
		// path in this method returns through makeErrorReturn.
		if(null == whWarehouseDomain){
			logger.error(SYS_CODE + ".sendSaveExWarehouse.whWarehouseDomain");
			return makeErrorReturn(SYS_CODE + ".sendSaveExWarehouse.whWarehouseDomain", "参数为空");
		}
		// checkWarehouse returns an empty string when every check passes, and isNotBlank treats
		// that empty string as success.
		String msg = checkWarehouse(whWarehouseDomain);
		if(StringUtils.isNotBlank(msg)){
			logger.error(SYS_CODE + ".sendSaveExWarehouse.msg");
			return makeErrorReturn(SYS_CODE + ".sendSaveExWarehouse.msg", msg);
		}
		String tenantCode = whWarehouseDomain.getTenantCode();
		
		// The member is always replaced with the tenant's platform member code and the fixed name
		// "平台", whatever the caller sent.
		whWarehouseDomain.setMemberCode(getTeananMemberCode(tenantCode));
		whWarehouseDomain.setMemberName("平台");
		
		try {
			String warehouseCode = saveWarehouse(whWarehouseDomain);
			// A blank code from saveWarehouse counts as a failed save even when no exception was
			// raised.
			if(StringUtils.isBlank(warehouseCode)){
				logger.error(SYS_CODE + ".sendSaveExWarehouse.warehouseCode");
				return makeErrorReturn(SYS_CODE + ".sendSaveExWarehouse.warehouseCode", "保存异常");
			}
			return makeSuccessReturn( warehouseCode);
		} catch (ApiException e) {
			logger.error(SYS_CODE + ".sendSaveExWarehouse.e", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExWarehouse.e", e.getErrMsg());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveExWarehouse.e1", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExWarehouse.e1", e.getMessage());
		}
	}
	/**
	 * 保存外部出入库单
	 */
	@Override
	public String sendSaveExOpstore(WhOpstoreDomain whOpstoreDomain){
		if(null == whOpstoreDomain){
			logger.error(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain");
			return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain", "参数为空");
		}
		
		// Besides validating, checkOpstore copies the document's tenantCode onto each goods row
		// and SKU row it reaches before it stops.
		String msg = checkOpstore(whOpstoreDomain);
		if(StringUtils.isNotBlank(msg)){
			logger.error(SYS_CODE + ".sendSaveExOpstore.checkOpstore");
			return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.checkOpstore", msg);
		}
		
		try {
			
			// makeWhOpstoreDomain returns null on success and a message on failure; getWarehouse
			// inside it throws ApiException for an unknown warehouse, which the catch below turns
			// into an error string.
			msg = makeWhOpstoreDomain(whOpstoreDomain);
			if(StringUtils.isNotBlank(msg)){
				logger.error(SYS_CODE + ".sendSaveExOpstore.makeWhOpstoreDomain",  msg);
				return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.makeWhOpstoreDomain", msg);
			} 
			
			// A blank document code from the save counts as a failure.
			String opstoreCode = sendSaveOpstore(whOpstoreDomain);
			if(StringUtils.isBlank(opstoreCode)){
				logger.error(SYS_CODE + ".sendSaveExOpstore.opstoreCode");
				return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.opstoreCode", "保存异常");
			}
			return makeSuccessReturn( opstoreCode);
		} catch (ApiException e) {
			logger.error(SYS_CODE + ".sendSaveExOpstore.e", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.e", e.getErrMsg());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveExOpstore.e1", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.e1", e.getMessage());
		}
		
	}
	
	
	
	/**
	 * 保存外部出入库单
	 */
	@Override
	public String sendSaveExOpstoreByEsb(Map<String, Object> resStream, String tenantCode){
		logger.error(SYS_CODE + ".sendSaveExOpstoreByEsb.map",JsonUtil.buildNormalBinder().toJson(resStream));
		logger.error(SYS_CODE + ".sendSaveExOpstoreByEsb.tenantCode",tenantCode);
		// An empty or null payload is rejected before any conversion happens.
		if(MapUtil.isEmpty(resStream)){
			logger.error(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain");
			return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain", "参数为空");
		}
		
		// The map is serialized to JSON and bound back as WhOpstoreDomain, so only keys that match
		// the domain's property names end up on the document.
		WhOpstoreDomain whOpstoreDomain = (WhOpstoreDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),WhOpstoreDomain.class);
		// On this path opstoreOcode is the only header field required; checkOpstore and
		// makeWhOpstoreDomain are not run.
		if(null == whOpstoreDomain || StringUtils.isBlank(whOpstoreDomain.getOpstoreOcode())){
			logger.error(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain");
			return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain", "参数错误");
		}
		
		// The tenant argument overrides any tenantCode in the payload, and storeGoodsType is
		// forced to "1" for every document arriving here.
		whOpstoreDomain.setTenantCode(tenantCode);
		whOpstoreDomain.setStoreGoodsType("1");
		
		// This path reads the SKU list held directly on the document, not the nested goods rows
		// that sendSaveExOpstore works with.
		if(ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreSkuDomainList())){
			return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain", "whOpstoreSkuDomainList参数为空");
		}
		
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode",tenantCode);
		map.put("opstoreOcode",whOpstoreDomain.getOpstoreOcode());
		// Any existing document with the same tenant and opstoreOcode rejects the request, so
		// resending the same external code is refused.
		QueryResult<WhOpstoreReDomain> queryResult = queryOpstorePage(map);
		if(null != queryResult && ListUtil.isNotEmpty(queryResult.getList())){
			return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.opstoreOcode", "数据已经存在");
		}
		
		// Each SKU must have skuNo and goodsNum; the first SKU that fails returns at once, and
		// SKUs before it keep the tenant and type already stamped on them.
		for(WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreDomain.getWhOpstoreSkuDomainList() ){
			if(StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo())){
				return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain.whOpstoreSkuDomainList.skuNo", "skuNo参数为空");
			}
			if(null == whOpstoreSkuDomain.getGoodsNum()){
				return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain.whOpstoreSkuDomainList.goodsNum", "goodsNum参数为空");
			}
			whOpstoreSkuDomain.setTenantCode(tenantCode);
			whOpstoreSkuDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());
		}
		// The code from sendSaveOpstoreTwo is passed straight to makeSuccessReturn, with no blank
		// check like the one in sendSaveExOpstore.
		String code = sendSaveOpstoreTwo(whOpstoreDomain);
		return makeSuccessReturn(code);
	}
	

	
	/**
	 * Enriches the document in place: it resolves the header warehouse and member, then for each
	 * goods row its warehouse, and for each SKU the matching SKU and goods records. It returns
	 * null on success or a message on the first failure, and may throw ApiException from
	 * getWarehouse.
	 */
	private String makeWhOpstoreDomain(WhOpstoreDomain whOpstoreDomain) {
		if(null == whOpstoreDomain){
			logger.error(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreDomain");
			return "参数为空";
		}
		// Two caches of resolved warehouses, one keyed by internal code and one by external code,
		// so each warehouse is queried at most once per document; both are filled every time a
		// warehouse is resolved.
		Map<String,WhWarehouseReDomain> waMap = new HashMap<>();
		Map<String,WhWarehouseReDomain> owaMap = new HashMap<>();
		
		//处理仓库
		WhWarehouseReDomain whWarehouseReDomain = getWarehouse(whOpstoreDomain.getWarehouseCode(), whOpstoreDomain.getWarehouseOcode(),whOpstoreDomain.getTenantCode());
		// getWarehouse throws rather than returning null, so when it returns normally the header
		// warehouse seeds both caches.
		owaMap.put(whWarehouseReDomain.getWarehouseOcode(), whWarehouseReDomain);
		waMap.put(whWarehouseReDomain.getWarehouseCode(), whWarehouseReDomain);
		
		
		// The header's code and name are replaced by the resolved values, so a document sent with
		// only warehouseOcode gains the internal code.
		whOpstoreDomain.setWarehouseCode(whWarehouseReDomain.getWarehouseCode());
		whOpstoreDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
		
		// The warehouse's member is used only when the caller gave no memberCode.
		if(StringUtils.isBlank(whOpstoreDomain.getMemberCode())){
			whOpstoreDomain.setMemberCode(whWarehouseReDomain.getMemberCode());
			whOpstoreDomain.setMemberName(whWarehouseReDomain.getMemberName());
		}
		
		// The parent member comes from the member's user record; with no such record the whole
		// document fails.
		if(StringUtils.isBlank(whOpstoreDomain.getMemberMcode())){
			
			//处理供应商
			UmUserinfoReDomain umUserinfoReDomain = getUserinfoByCode(whOpstoreDomain.getMemberCode(), whOpstoreDomain.getTenantCode());
			
			if(null == umUserinfoReDomain){
				logger.error(SYS_CODE + ".makeWhOpstoreDomain.umUserinfoReDomain", whOpstoreDomain.getMemberCode()+"="+whOpstoreDomain.getTenantCode());
				return "转换用户为空";
			}
			
			whOpstoreDomain.setMemberMcode(umUserinfoReDomain.getUserinfoParentCode());
			whOpstoreDomain.setMemberMname(umUserinfoReDomain.getUserinfoParentName());
		}
		
		List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
		// The nested goods list is required here even though checkOpstore already returns early
		// when it is empty.
		if(ListUtil.isEmpty(whOpstoreGoodsDomainList)){
			logger.error(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreGoodsDomainList", whOpstoreDomain.getOpstoreOcode()+"="+whOpstoreDomain.getTenantCode());
			return "whOpstoreGoodsDomainList为空! ";
		}
		
		
		HashMap<String, Object> paramMap = new HashMap<>();
		// Fixed goodsClass filter used in every SKU query below.
		String goodsClass = "plat";
		
		QueryResult<RsSkuDomain> queryResutl  = null;
		RsSkuDomain rsSkuDomain = null;
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		
		for( WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList ){
			
			// A row with a blank warehouseCode is looked up by its external code. For example, a
			// row whose warehouseOcode equals the header's is found in owaMap without another
			// query.
			if(StringUtils.isBlank(whOpstoreGoodsDomain.getWarehouseCode())){
				whWarehouseReDomain = owaMap.get(whOpstoreGoodsDomain.getWarehouseOcode());
			}else{
				whWarehouseReDomain = waMap.get(whOpstoreGoodsDomain.getWarehouseCode());
			}
			//处理仓库
			if(null == whWarehouseReDomain){
				
				// On a cache miss the warehouse is fetched and added to both caches for later
				// rows.
				whWarehouseReDomain = getWarehouse(whOpstoreGoodsDomain.getWarehouseCode(), whOpstoreGoodsDomain.getWarehouseOcode(),whOpstoreDomain.getTenantCode());
				if(null == whWarehouseReDomain){
					logger.error(SYS_CODE + ".makeWhOpstoreDomain.whWarehouseReDomain", whOpstoreGoodsDomain.getWarehouseOcode()
							+"="+whOpstoreGoodsDomain.getWarehouseCode()+"="+whOpstoreDomain.getOpstoreOcode()+"="+whOpstoreDomain.getTenantCode()+"="+paramMap.toString());
					return  "仓库代码异常! ";
				}
				
				owaMap.put(whWarehouseReDomain.getWarehouseOcode(), whWarehouseReDomain);
				waMap.put(whWarehouseReDomain.getWarehouseCode(), whWarehouseReDomain);
			}
			
			// Each goods row inherits the header's storeGoodsBtype and storeGoodsType.
			whOpstoreGoodsDomain.setStoreGoodsBtype(whOpstoreDomain.getStoreGoodsBtype());
			whOpstoreGoodsDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());
			
			whOpstoreGoodsDomain.setWarehouseCode(whWarehouseReDomain.getWarehouseCode());
			whOpstoreGoodsDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
			
			List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
			// Each goods row must carry at least one SKU.
			if(ListUtil.isEmpty(whOpstoreSkuDomainList)){
				logger.error(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreSkuDomainList", whOpstoreDomain.getOpstoreOcode()+"="+whOpstoreDomain.getTenantCode());
				return "whOpstoreSkuDomainList为空! ";
			}
			
			for( WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList ){
				// paramMap is reused, and its four keys are overwritten for each SKU before the
				// query.
				paramMap.put("goodsClass", goodsClass);
				paramMap.put("skuNo", whOpstoreSkuDomain.getSkuNo());
				paramMap.put("memberCode", whOpstoreDomain.getMemberCode());
				paramMap.put("tenantCode", whOpstoreDomain.getTenantCode());
				queryResutl = queryRsSkuPage(paramMap);
				if(null == queryResutl || ListUtil.isEmpty(queryResutl.getList())){
					logger.error(SYS_CODE + ".makeWhOpstoreDomain.queryResutl", whOpstoreDomain.getOpstoreOcode()+"="+whOpstoreDomain.getTenantCode()+"="+paramMap.toString());
					return "sku为空! "+paramMap.toString();
				}
				
				// When several SKUs match, the first one in the result is used.
				rsSkuDomain = queryResutl.getList().get(0);
				rsResourceGoodsReDomain = getGoodsByCode(rsSkuDomain.getGoodsCode(), whOpstoreDomain.getTenantCode());
				
				if(null == rsResourceGoodsReDomain){
					logger.error(SYS_CODE + ".makeWhOpstoreDomain.rsResourceGoodsReDomain", rsSkuDomain.getGoodsCode()+"="+whOpstoreDomain.getOpstoreOcode()+"="+whOpstoreDomain.getTenantCode()+"="+paramMap.toString());
					return "goods为空! "+paramMap.toString();
				}
				
				whOpstoreSkuDomain.getWarehouseCode();
				// The caller's quantity, weight and unit values are saved before the copy and
				// written back after it, so the copy cannot change them.
				BigDecimal goodsNum = whOpstoreSkuDomain.getGoodsNum();
				BigDecimal goodsNum1 = whOpstoreSkuDomain.getGoodsNum1();
				BigDecimal goodsWeight = whOpstoreSkuDomain.getGoodsWeight();
				String partsnameNumunit = whOpstoreSkuDomain.getPartsnameNumunit();
				String partsnameNumunit1 = whOpstoreSkuDomain.getPartsnameNumunit1();
				String partsnameWeightunit = whOpstoreSkuDomain.getPartsnameWeightunit();
				
				try {
					// The goods record is copied first and the SKU record second, so where both
					// carry a property the SKU's value is the one kept.
					BeanUtils.copyAllPropertys(whOpstoreSkuDomain, rsResourceGoodsReDomain);
					BeanUtils.copyAllPropertys(whOpstoreSkuDomain, rsSkuDomain);
				} catch (Exception e) {
					logger.error(SYS_CODE + ".makeWhOpstoreDomain.copysku", rsSkuDomain.getGoodsCode()+"="+whOpstoreDomain.getOpstoreOcode()+"="+whOpstoreDomain.getTenantCode()+"="+paramMap.toString());
					return "系统异常! ";
				}
				
				// Header types and the row's resolved warehouse are reapplied after the copy, so
				// each SKU ends up matching its goods row.
				whOpstoreSkuDomain.setStoreGoodsBtype(whOpstoreDomain.getStoreGoodsBtype());
				whOpstoreSkuDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());
				whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomain.getWarehouseCode());
				whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomain.getWarehouseName());
				whOpstoreSkuDomain.setGoodsNum(goodsNum);
				whOpstoreSkuDomain.setGoodsNum1(goodsNum1);
				whOpstoreSkuDomain.setGoodsWeight(goodsWeight);
				whOpstoreSkuDomain.setPartsnameNumunit(partsnameNumunit);
				whOpstoreSkuDomain.setPartsnameNumunit1(partsnameNumunit1);
				whOpstoreSkuDomain.setPartsnameWeightunit(partsnameWeightunit);
			}
			
			// Same save-and-restore as for SKUs: the row's warehouse, quantities and units are
			// kept across the copy below.
			String warehouseCode = whOpstoreGoodsDomain.getWarehouseCode();
			
			String warehouseName = whOpstoreGoodsDomain.getWarehouseName();
			
			BigDecimal goodsNum = whOpstoreGoodsDomain.getGoodsNum();
			BigDecimal goodsNum1 = whOpstoreGoodsDomain.getGoodsNum1();
			BigDecimal goodsWeight = whOpstoreGoodsDomain.getGoodsWeight();
			String partsnameNumunit = whOpstoreGoodsDomain.getPartsnameNumunit();
			String partsnameNumunit1 = whOpstoreGoodsDomain.getPartsnameNumunit1();
			String partsnameWeightunit = whOpstoreGoodsDomain.getPartsnameWeightunit();
			
			
			try {
				// rsResourceGoodsReDomain holds the goods record resolved for the last SKU in this
				// row's list.
				BeanUtils.copyAllPropertys(whOpstoreGoodsDomain, rsResourceGoodsReDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".makeWhOpstoreDomain.copyspu", rsSkuDomain.getGoodsCode()+"="+whOpstoreDomain.getOpstoreOcode()+"="+whOpstoreDomain.getTenantCode()+"="+paramMap.toString());
				return "系统异常! ";
			}
			
			whOpstoreGoodsDomain.setWarehouseCode(warehouseCode);
			whOpstoreGoodsDomain.setWarehouseName(warehouseName);
			whOpstoreGoodsDomain.setGoodsNum(goodsNum);
			whOpstoreGoodsDomain.setGoodsNum1(goodsNum1);
			whOpstoreGoodsDomain.setGoodsWeight(goodsWeight);
			whOpstoreGoodsDomain.setPartsnameNumunit(partsnameNumunit);
			whOpstoreGoodsDomain.setPartsnameNumunit1(partsnameNumunit1);
			whOpstoreGoodsDomain.setPartsnameWeightunit(partsnameWeightunit);
		}
		
		// null tells sendSaveExOpstore that enrichment succeeded.
		return null;
	}
	
	/**
	 * Resolves a warehouse by internal code when one is given, otherwise by external code within
	 * the tenant. It never returns null: it throws ApiException when nothing is found or when the
	 * external code matches more than one warehouse (for example, two matches give "转换仓库异常").
	 */
	private WhWarehouseReDomain getWarehouse(String warehouseCode, String warehouseOcode,String tenantCode) {
		WhWarehouseReDomain whWarehouseReDomain;
		if(StringUtils.isBlank(warehouseCode)){
			// Key names are listed comma-separated and match the array values by position.
			Map<String, Object> map = getQueryMapParam("warehouseOcode,tenantCode", new Object[]{warehouseOcode,tenantCode});
			QueryResult<WhWarehouseReDomain> qwh = queryWarehousePage(map);
			if(null == qwh || ListUtil.isEmpty(qwh.getList())){
				logger.error(SYS_CODE + ".getWarehouse.getWarehouseCode",  map);
				throw new ApiException( "转换仓库为空");
			}
			if(qwh.getList().size()>1){
				logger.error(SYS_CODE + ".getWarehouse.qwh",  map);
				throw new ApiException( "转换仓库异常");
			}
			whWarehouseReDomain = qwh.getList().get(0);
		}else{
			whWarehouseReDomain = getWarehouseByCode(warehouseCode,tenantCode);
			if(null == whWarehouseReDomain){
				logger.error(SYS_CODE + ".getWarehouse.whWarehouseReDomain", warehouseCode+"="+tenantCode);
				throw new ApiException( "转换仓库为空");
			}
		}
		return whWarehouseReDomain;
	}
	
	
	/**
	 * Collects every problem it finds into one message and returns "" when the document is valid.
	 * For example, a missing tenantCode plus storeType "2" gives "tenantCode为空! storeType异常[2]! ".
	 * It stops early on a duplicate opstoreOcode, an empty goods list, or a goods row with no
	 * SKUs.
	 */
	private String checkOpstore(WhOpstoreDomain whOpstoreDomain) {
		if(null == whOpstoreDomain){
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank(whOpstoreDomain.getWarehouseCode()) && StringUtils.isBlank(whOpstoreDomain.getWarehouseOcode())){
			msg += "warehouseCode和warehouseOcode都为空! ";
		}
		if(StringUtils.isBlank(whOpstoreDomain.getOpstoreOcode())){
			msg += "opstoreOcode为空! ";
		}
		if(StringUtils.isBlank(whOpstoreDomain.getWarehouseName())){
			msg += "warehouseName为空! ";
		}
		if(StringUtils.isBlank(whOpstoreDomain.getTenantCode())){
			msg += "tenantCode为空! ";
		}
		if(null == whOpstoreDomain.getGoodsNum()){
			msg += "goodsNum为空! ";
		}
		
		if(StringUtils.isBlank(whOpstoreDomain.getStoreGoodsBtype())){
			msg += "storeGoodsBtype为空! ";
		}
		if(StringUtils.isBlank(whOpstoreDomain.getStoreGoodsType())){
			msg += "storeGoodsType为空! ";
		}else if(!Arrays.asList("0,1,2,3,4,5,11,12".split(",")).contains(whOpstoreDomain.getStoreGoodsType())){
			msg += "storeGoodsType异常["+whOpstoreDomain.getStoreGoodsType()+"]! ";
		}
		
		
		if(StringUtils.isBlank(whOpstoreDomain.getStoreType())){
			msg += "storeType为空! ";
		}else if(!Arrays.asList("0,1".split(",")).contains(whOpstoreDomain.getStoreType())){
			msg += "storeType异常["+whOpstoreDomain.getStoreType()+"]! ";
		}
		
		if(StringUtils.isNotBlank(whOpstoreDomain.getOpstoreOcode())){
			// A duplicate external code returns at once, so rows are neither checked nor stamped
			// with tenantCode.
			QueryResult<WhOpstoreReDomain> qwh = queryOpstorePage(getQueryMapParam("opstoreOcode,tenantCode", new Object[]{whOpstoreDomain.getOpstoreOcode(),whOpstoreDomain.getTenantCode()}));
			if(null != qwh && ListUtil.isNotEmpty(qwh.getList())){
				msg += "opstoreOcode["+whOpstoreDomain.getOpstoreOcode()+"]重复! ";
				return msg;
			}
		}
		
		
		List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
		if(ListUtil.isEmpty(whOpstoreGoodsDomainList)){
			msg += "whOpstoreGoodsDomainList为空! ";
			return msg;
		}
		
		// i is the 1-based goods row number and j the 1-based SKU number within that row, reset
		// for each row; "第2-3行" means row 2, SKU 3.
		int i = 0;
		int j = 0;
		for( WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList ){
			i++;
			if(StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsNo())){
				msg += "第"+i+"行goodsNo为空! ";
			}
			if(null == whOpstoreGoodsDomain.getGoodsNum()){
				msg += "第"+i+"行goodsNum为空! ";
			}

			if(StringUtils.isBlank(whOpstoreGoodsDomain.getStoreType())){
				msg += "第"+i+"行storeType为空! ";
			}else if(!Arrays.asList("0,1".split(",")).contains(whOpstoreGoodsDomain.getStoreType())){
				msg += "第"+i+"行storeType异常["+whOpstoreGoodsDomain.getStoreType()+"]! ";
			}
			if(StringUtils.isBlank(whOpstoreGoodsDomain.getOpstoreDir())){
				msg += "第"+i+"行opstoreDir为空! ";
			}else if(!Arrays.asList("0,1".split(",")).contains(whOpstoreGoodsDomain.getOpstoreDir())){
				msg += "第"+i+"行OpstoreDir异常["+whOpstoreGoodsDomain.getOpstoreDir()+"]! ";
			}
			
			if(StringUtils.isBlank(whOpstoreGoodsDomain.getPartsnameNumunit())){
				msg += "第"+i+"行partsnameNumunit为空! ";
			}
			

			if(StringUtils.isBlank(whOpstoreGoodsDomain.getWarehouseCode()) && StringUtils.isBlank(whOpstoreGoodsDomain.getWarehouseOcode())){
				msg += "第"+i+"行warehouseCode和warehouseOcode为空! ";
			}
			
			

			if(StringUtils.isBlank(whOpstoreGoodsDomain.getWarehouseName())){
				msg += "第"+i+"行warehouseName为空! ";
			}
			
			
			
			if(StringUtils.isBlank(whOpstoreGoodsDomain.getPartsnameNumunit())){
				msg += "第"+i+"行partsnameNumunit为空! ";
			}
			
			// This check also stamps the tenant on the row; the SKU loop below copies it from
			// here.
			whOpstoreGoodsDomain.setTenantCode(whOpstoreDomain.getTenantCode());
		
			List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
			if(ListUtil.isEmpty(whOpstoreSkuDomainList)){
				msg += "第"+i+"行whOpstoreSkuDomainList为空! ";
				// A row without SKUs ends validation, so later rows are neither checked nor
				// stamped.
				return msg;
			}
			
			j = 0;
			for( WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList ){
				j++;
				if(StringUtils.isBlank(whOpstoreSkuDomain.getOpstoreDir())){
					msg += "第"+i+"-"+j+"行opstoreDir为空! ";
				}else if(!Arrays.asList("0,1".split(",")).contains(whOpstoreSkuDomain.getOpstoreDir())){
					msg += "第"+i+"-"+j+"行OpstoreDir异常["+whOpstoreSkuDomain.getOpstoreDir()+"]! ";
				}
				
				if(StringUtils.isBlank(whOpstoreSkuDomain.getStoreType())){
					msg += "第"+i+"-"+j+"行storeType为空! ";
				}else if(!Arrays.asList("0,1".split(",")).contains(whOpstoreSkuDomain.getStoreType())){
					msg += "第"+i+"-"+j+"行storeType异常["+whOpstoreSkuDomain.getStoreType()+"]! ";
				}
				whOpstoreSkuDomain.setTenantCode(whOpstoreGoodsDomain.getTenantCode());
				
				if(StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo())){
					msg += "第"+i+"-"+j+"行skuNo为空! ";
				}
				if(null == whOpstoreSkuDomain.getGoodsNum()){
					msg += "第"+i+"-"+j+"行goodsNum为空! ";
				}
				
				if(StringUtils.isBlank(whOpstoreSkuDomain.getPartsnameNumunit())){
					msg += "第"+i+"-"+j+"行partsnameNumunit为空! ";
				}
				

				if(StringUtils.isBlank(whOpstoreSkuDomain.getWarehouseCode()) && StringUtils.isBlank(whOpstoreSkuDomain.getWarehouseOcode())){
					msg += "第"+i+"-"+j+"行warehouseCode和warehouseOcode为空! ";
				}
				

				if(StringUtils.isBlank(whOpstoreSkuDomain.getWarehouseName())){
					msg += "第"+i+"-"+j+"行warehouseName为空! ";
				}
				
				
				if(StringUtils.isBlank(whOpstoreSkuDomain.getPartsnameNumunit())){
					msg += "第"+i+"-"+j+"行partsnameNumunit为空! ";
				}
				
			}
			
		}
		
		return msg;
	}

	/**
	 * Requires warehouseOcode, warehouseName and tenantCode, and rejects an external code already
	 * used by a warehouse of the same tenant; returns "" when the warehouse is valid.
	 */
	private String checkWarehouse(WhWarehouseDomain whWarehouseDomain) {
		if(null == whWarehouseDomain){
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank(whWarehouseDomain.getWarehouseOcode())){
			msg += "warehouseOcode为空! ";
		}
		if(StringUtils.isBlank(whWarehouseDomain.getWarehouseName())){
			msg += "warehouseName为空! ";
		}
		if(StringUtils.isBlank(whWarehouseDomain.getTenantCode())){
			msg += "tenantCode为空! ";
		}
		
		// The duplicate query runs only when an external code is present, and its message is
		// appended to any missing-field messages.
		if(StringUtils.isNotBlank(whWarehouseDomain.getWarehouseOcode())){
			QueryResult<WhWarehouseReDomain> qlist = queryWarehousePage(getQueryMapParam("warehouseOcode,tenantCode", new Object[]{whWarehouseDomain.getWarehouseOcode(),whWarehouseDomain.getTenantCode()}));
			if(null != qlist && ListUtil.isNotEmpty(qlist.getList())){
				msg += "warehouseOcode["+whWarehouseDomain.getWarehouseOcode()+"]重复! ";
			}
		}
		
		return msg;
	}
	
}
