/*
 * Turns a stored sales contract into a nested sale-order request and posts it as JSON to a
 * per-tenant endpoint. The endpoint and the warehouse, stock-place and owner values come from
 * DmUtil.getUrl keyed by the contract's tenant code. The body has a saleRequest, holding data,
 * holding the header fields and one item map per goods line. sendSaveContract reduces the outcome
 * to the strings "success" or "error". main builds the same payload from literal values and prints
 * it before posting.
 */
package com.talvibex.laser.service.adapter.oms.service.impl;

import com.talvibex.laser.service.adapter.oms.domain.OcContractDomain;
import com.talvibex.laser.service.adapter.oms.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.adapter.oms.service.DmContractService;
import com.talvibex.laser.service.adapter.oms.utils.DmUtil;
import com.talvibex.laser.service.adapter.oms.utils.JsonHttpClient;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no instance state: each call builds its own maps and HTTP client, and the only shared value
 * is the constant log prefix.
 */
public class DmContractServicelmpl extends BaseServiceImpl  implements DmContractService{
	

	/**
	 * Prefix for every log line this class writes.
	 */
	private static final String SYS_CODE = "dm.DmContractServicelmpl";

	/**
	 * Reads the tenant code, customer name, bill code, creation time, receiver fields, address and
	 * goods list from the contract. It returns "error" for a null contract, a blank reply or a
	 * reply without success=true, and "success" otherwise.
	 */
	@Override
	public String sendSaveContract(OcContractDomain ocContractDomain) throws ApiException {
		// The incoming contract is logged in full before the null check, so a null contract is
		// logged as well.
		logger.error(SYS_CODE + ".ocContractDomain:ocContractDomain" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));

		if (null == ocContractDomain) {
			logger.error(SYS_CODE + ".saveSendgoods", "is null");
			return "error";
		}
		
		String url = "";
		
			
		// Each lookup passes the same tenant code with a key pair. So one contract's request uses
		// one tenant's endpoint, warehouse and stock place throughout.
		url = DmUtil.getUrl(ocContractDomain.getTenantCode(), "zsSendgoodsUrl", "url");
		
		String gatewayPin = DmUtil.getUrl(ocContractDomain.getTenantCode(), "gatewayPin", "gatewayPin");
		String enterpriseNo = DmUtil.getUrl(ocContractDomain.getTenantCode(), "enterpriseNo", "enterpriseNo");
		String warehouseNo = DmUtil.getUrl(ocContractDomain.getTenantCode(), "warehouseNo", "warehouseNo");
		String warehouseName = DmUtil.getUrl(ocContractDomain.getTenantCode(), "warehouseName", "warehouseName");
		String stockPlaceNo = DmUtil.getUrl(ocContractDomain.getTenantCode(), "stockPlaceNo", "stockPlaceNo");
		String stockPlaceName = DmUtil.getUrl(ocContractDomain.getTenantCode(), "stockPlaceName", "stockPlaceName");
		String outOwnerNo=DmUtil.getUrl(ocContractDomain.getTenantCode(), "outOwnerNo", "outOwnerNo");
		// The three maps are linked before map is filled, so fields added to map later still
		// appear in mapStr3 when it is serialized.
		Map<String, Object> mapStr3 = new HashMap<String, Object>();
		Map<String, Object> mapStr2 = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		mapStr3.put("saleRequest", mapStr2);
		mapStr2.put("data", map);
		map.put("gatewayPin", gatewayPin);
		map.put("enterpriseNo", enterpriseNo);//商家编号
		// The enterprise name and order type "XS" are fixed values, while the other header fields
		// come from configuration or the contract.
		map.put("enterpriseName", "示例商家");//商家名称
		map.put("outOwnerNo", outOwnerNo);//货主编号
		map.put("outOwnerName", ocContractDomain.getMemberCname());//货主名称
		map.put("sellerSalesNo", ocContractDomain.getContractBillcode());//商家单号
		map.put("orderType", "XS");//订单类型
		map.put("warehouseNo", warehouseNo);//仓库编号
		map.put("warehouseName", warehouseName);//仓库名称
		map.put("salePlatTime", ocContractDomain.getGmtCreate());//平台下单时间
		map.put("receiverName", ocContractDomain.getGoodsReceiptMem());//收货人姓名
		map.put("receiverPhone", ocContractDomain.getGoodsReceiptPhone());//收货人手机号
		String goodsReceiptArrdess = ocContractDomain.getGoodsReceiptArrdess();
		// The address is expected as comma-separated parts in the order province, city, county,
		// town; any of indexes 1 to 3 that is missing is sent as null. An empty string splits
		// into one empty element, not zero.
		String[] split = goodsReceiptArrdess.split(",");
		// A blank address still splits into one empty part, but an address made only of commas,
		// such as ",,,", drops its trailing empty parts and yields length 0. In that case the
		// method returns "success" without sending anything.
		if(split==null||split.length==0){
			logger.error(SYS_CODE + ".sendSaveContract.split:"+JsonUtil.buildNormalBinder().toJson(ocContractDomain.getGoodsReceiptArrdess()));
			return "success";
		}
		map.put("receiverProvinceName", split[0]);//收货人省
		map.put("receiverCityName", split.length > 1 ? split[1] : null);//收货人市
		map.put("receiverCountyName", split.length > 2 ? split[2] : null);//收货人区县
		map.put("receiverTownName", split.length > 3 ? split[3] : null);//收货人乡镇
		map.put("receiverAddr", ocContractDomain.getGoodsReceiptArrdess());//收货人详细地址
		List<Map<String, Object>> list = new ArrayList<Map<String,Object>>();
		// Builds one item map per goods line, in list order. Every item gets the same configured
		// stock place.
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
			Map<String, Object> mapStr = new HashMap<String, Object>();
			mapStr.put("spGoodsNo", ocContractGoodsDomain.getGoodsNo());//外部商品编号
			mapStr.put("goodsName", ocContractGoodsDomain.getGoodsName());//外部商品名称
			// The SKU number is sent as the line number, so lines are told apart by SKU rather
			// than by position.
			mapStr.put("lineNo", ocContractGoodsDomain.getSkuNo());//订单行号
			mapStr.put("mainUnitName", ocContractGoodsDomain.getPartsnameNumunit());//商品主单位名称
			mapStr.put("spec", ocContractGoodsDomain.getSkuName());//规格
			mapStr.put("applyQty", ocContractGoodsDomain.getGoodsNum());//申请数量
			mapStr.put("stockPlaceNo", stockPlaceNo);//库位编号
			mapStr.put("stockPlaceName", stockPlaceName);//库位名称
			list.add(mapStr);
		}
		map.put("saleItemDtos", list);
		JsonHttpClient jsonHttpClient = new JsonHttpClient(url);
		// The log line serializes the request with the normal binder, but the body that is posted
		// uses the non-default binder, so the two texts may differ.
		logger.error(SYS_CODE + ".sendSaveContract.map:map"+JsonUtil.buildNormalBinder().toJson(mapStr3)+"url"+url);
		String post = jsonHttpClient.post(JsonUtil.buildNonDefaultBinder().toJson(mapStr3), null);
		logger.error(SYS_CODE + ".sendSaveContract.post:post"+JsonUtil.buildNormalBinder().toJson(post));
		// An empty or whitespace-only reply counts as failure before any parsing is tried.
		if (StringUtils.isBlank(post)) {
			return "error";
		}
		// Success depends only on the reply's top-level "success" key. For example,
		// {"success":true} gives "true" through toString and returns "success". {"success":"TRUE"}
		// returns "error" because the comparison is case-sensitive, and an empty map falls through
		// to the final "error".
		Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(post, String.class, Object.class);
		if (MapUtil.isNotEmpty(jsonToMap)) {
			if (null != jsonToMap.get("success") && "true".equals(jsonToMap.get("success").toString())) {
				return "success";
			}else{
				return "error";
			}
		}
		
		return "error";
	}
	
	/**
	 * Local harness that repeats the request building with literal configuration values and a
	 * one-item goods list, then prints the JSON and the outcome.
	 */
	public static void main(String[] args) {
		OcContractDomain ocContractDomain1 = new OcContractDomain();
		// The owner number here comes from the member code, while the service takes it from tenant
		// configuration.
		ocContractDomain1.setMemberCcode("222");
		ocContractDomain1.setMemberCname("222");
		ocContractDomain1.setContractBillcode("222");
		ocContractDomain1.setGoodsReceiptArrdess("222,2222,3333,444");
		Map<String, Object> mapStr3 = new HashMap<String, Object>();
		Map<String, Object> mapStr2 = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		mapStr3.put("saleRequest", mapStr2);
		mapStr2.put("data", map);
		map.put("gatewayPin", "gatewayPin");
		map.put("enterpriseNo", "enterpriseNo");//商家编号
		map.put("enterpriseName", "示例商家");//商家名称
		map.put("outOwnerNo", ocContractDomain1.getMemberCcode());//货主编号
		map.put("outOwnerName", ocContractDomain1.getMemberCname());//货主名称
		map.put("sellerSalesNo", ocContractDomain1.getContractBillcode());//商家单号
		map.put("orderType", "XS");//订单类型
		map.put("warehouseNo", "warehouseNo");//仓库编号
		map.put("warehouseName", "warehouseName");//仓库名称
		map.put("salePlatTime", ocContractDomain1.getGmtCreate());//平台下单时间
		map.put("receiverName", ocContractDomain1.getGoodsReceiptMem());//收货人姓名
		map.put("receiverPhone", ocContractDomain1.getGoodsReceiptPhone());//收货人手机号
		String goodsReceiptArrdess = ocContractDomain1.getGoodsReceiptArrdess();
		String[] split = goodsReceiptArrdess.split(",");
		if(split==null||split.length==0){
			
		}
		
		OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
		goodsDomain.setGoodsNo("222");
		goodsDomain.setGoodsName("222");
		goodsDomain.setGoodsNum(new BigDecimal(2));
		List<OcContractGoodsDomain> list1 = new ArrayList<OcContractGoodsDomain>();
		list1.add(goodsDomain);
		ocContractDomain1.setGoodsList(list1);
		
		// Indexes 1 to 3 are read directly rather than length-checked, so this relies on the
		// four-part sample address set above.
		map.put("receiverProvinceName", split[0]);//收货人省
		map.put("receiverCityName", split[1]);//收货人市
		map.put("receiverCountyName", split[2]);//收货人区县
		map.put("receiverTownName", split[3]);//收货人乡镇
		map.put("receiverAddr", ocContractDomain1.getGoodsReceiptArrdess());//收货人详细地址
		List<Map<String, Object>> list = new ArrayList<Map<String,Object>>();
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain1.getGoodsList()) {
			Map<String, Object> mapStr = new HashMap<String, Object>();
			mapStr.put("spGoodsNo", ocContractGoodsDomain.getGoodsNo());//外部商品编号
			mapStr.put("goodsName", ocContractGoodsDomain.getGoodsName());//外部商品名称
			mapStr.put("lineNo", ocContractGoodsDomain.getSkuNo());//订单行号
			mapStr.put("mainUnitName", ocContractGoodsDomain.getPartsnameNumunit());//商品主单位名称
			mapStr.put("spec", ocContractGoodsDomain.getSkuName());//规格
			mapStr.put("applyQty", ocContractGoodsDomain.getGoodsNum());//申请数量
			mapStr.put("stockPlaceNo", "stockPlaceNo");//库位编号
			mapStr.put("stockPlaceName", "stockPlaceName");//库位名称
			list.add(mapStr);
		}
		map.put("saleItemDtos", list);
		// The client is built with a null URL, unlike the service, which passes the tenant
		// endpoint.
		JsonHttpClient jsonHttpClient = new JsonHttpClient(null);
		System.out.println(JsonUtil.buildNonDefaultBinder().toJson(mapStr3));
		String post = jsonHttpClient.post(JsonUtil.buildNonDefaultBinder().toJson(mapStr3), null);
		
		Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(post, String.class, Object.class);
		if (MapUtil.isNotEmpty(jsonToMap)) {
			// Prints "22222" when the reply has success=true and "111111" when the parsed reply
			// lacks it. Nothing is printed when the parsed map is empty.
			if (null != jsonToMap.get("success") && "true".equals(jsonToMap.get("success").toString())) {
				System.out.println("22222");
			}else{
				System.out.println("111111");
			}
		}
	}

}
