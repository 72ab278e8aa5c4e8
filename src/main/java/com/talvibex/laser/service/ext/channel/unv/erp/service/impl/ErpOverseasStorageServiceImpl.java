/*
 * Reads overseas warehouse stock from ERP and writes the quantities into warehouse store-SKU
 * records. getErpOverseasStorageByCode runs a single lookup by item code and warehouse after
 * altering the session. timeUpdateErpOverseasStorage fetches the SKU list through the router and,
 * for each SKU that has a number and a brand name, looks up the ERP quantity with the same mapper.
 * It then sends that quantity to a warehouse update service. The SKU's brand name serves as the
 * ERP warehouse name, and its brand code as the local warehouse code.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.erp.dao.ErpOverseasStorageMapper;
import com.talvibex.laser.service.ext.channel.unv.erp.domian.RsSku;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuDomain;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpOverseasStorageInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.service.ErpOverseasStorageService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * ErpOverseasStorageServiceImpl
 *
 * 接收erp定时任务 拿到海外仓库存
 */
public class ErpOverseasStorageServiceImpl extends BaseServiceImpl implements ErpOverseasStorageService{

	private static final String SYS_CODE = "service.ext.channel.unv.erp.ErpOverseasStorageServiceImpl";
	
	private ErpOverseasStorageMapper erpOverseasStorageMapper;
	
	public void setErpOverseasStorageMapper(ErpOverseasStorageMapper erpOverseasStorageMapper) {
		this.erpOverseasStorageMapper = erpOverseasStorageMapper;
	}
	
	
	@Override
	public ErpOverseasStorageInfo getErpOverseasStorageByCode(String itemCode, String warehouse) {
		try {
		// Only an exact empty string is rejected here; null reaches the query, and any exception
		// is logged and rethrown to the caller.
		if(("").equals(itemCode)) {
			return null;
		}
			Integer isTrue = erpOverseasStorageMapper.alterSesion();
			System.out.println("isTrue======"+isTrue);
			ErpOverseasStorageInfo erpOverseasStorageInfo = erpOverseasStorageMapper.getErpOverseasStorageByCode(itemCode,warehouse);
			return erpOverseasStorageInfo;
		}catch (Exception e) {
			System.out.println("errorLog======"+e.getMessage());
			logger.error(SYS_CODE + ".getErpOverseasStorageByCode.e", "查询ERP海外仓库存出错:", e);
			// Any failure, including one from alterSesion, is wrapped in an unchecked exception.
			throw new RuntimeException(e);
		}
		
	}


	/**
	 * 定时更新ERP海外仓库存
	 */
	@Override
	public String timeUpdateErpOverseasStorage() {
		logger.error("111111定时任务unverp.erpStorage.timeUpdateErpOverseasStorage。。。开始");
		List<RsSku> rsSkuList = new ArrayList<RsSku>();
		try {
			Map map = new HashMap();
			// An empty map is sent, so the call carries no filter or paging values.
			String resultJson = (String) getInternalRouter().inInvoke("rs.sku.querySkuBomsPageToYS", map);
			rsSkuList = (List) JsonUtil.buildNormalBinder()
					.getJsonToList(resultJson, RsSku.class);
			logger.error("2222定时任务rs.sku.querySkuBomsPageToYS拿到list数据size:" + rsSkuList.size());
			for(RsSku rsSku : rsSkuList) {
				// 查询Oracle
				String itemCode = rsSku.getSkuNo(); // 产品SKU
				String warehouse = rsSku.getBrandName(); // 访问ERPAPI 传给它代表仓库的字段，“EU-材料仓”
				String warehouseCode = rsSku.getBrandCode(); 
				
				// SKUs without an item number or ERP warehouse name are skipped entirely and their
				// store count is left unchanged.
				if (StringUtils.isBlank(itemCode) || StringUtils.isBlank(warehouse)) {
					continue;
				}
				
				// 该SKU在仓库中的总数
				Integer goodsNum = 0;
				// The session is altered once per SKU, immediately before each query.
				erpOverseasStorageMapper.alterSesion();
				ErpOverseasStorageInfo erpOverseasStorageInfo = erpOverseasStorageMapper.getErpOverseasStorageByCode(itemCode,warehouse);
				// A missing ERP row leaves goodsNum at 0, so the store count is overwritten with
				// zero, not left as is. For example, a SKU absent from ERP is sent as BigDecimal
				// "0".
				if(erpOverseasStorageInfo != null) {
					if(!StringUtils.isBlank(erpOverseasStorageInfo.getQty())) {
						goodsNum = erpOverseasStorageInfo.getQty();
					}
				}else {
					goodsNum = 0;
				}
				// 更新接口
				WhStoreSkuDomain whStoreSkuDomain = new WhStoreSkuDomain();

				whStoreSkuDomain.setWarehouseCode(warehouseCode);
				whStoreSkuDomain.setSkuNo(itemCode);
				whStoreSkuDomain.setGoodsNum(new BigDecimal(goodsNum.toString()));

				Map updateMap = new HashMap();
				updateMap.put("whStoreSkuDomain",JsonUtil.buildNormalBinder().toJson(whStoreSkuDomain));
				try {
					String json = (String) getInternalRouter().inInvoke("wh.whStoreGoods.updateStoreNumToERP", updateMap);
					logger.error(SYS_CODE + ".timeUpdateErpOverseasStorage", "444444更新接口返回结果" + json + ";更新内容itemCode:" + itemCode + ";goodsNum:" + goodsNum + ";warehouse:" + warehouse);
				}catch(Exception e) {
					logger.error(SYS_CODE + ".timeUpdateErpOverseasStorage.e", "调用wh.whStoreGoods.updateStoreNumToERP更新接口入参出错:"+JsonUtil.buildNormalBinder().toJson(whStoreSkuDomain),e);
					// One failed update returns "error" at once, and the SKUs after it in the list
					// are not updated in this run.
					return "error";
				}
				
			}
		}catch (Exception e) {
			// A failure outside the per-SKU update is logged, and the method returns
			// "error".
			logger.error(SYS_CODE + ".timeUpdateErpOverseasStorage.e", "trycatch出错:",e);
			return "error";
		}
		// Reached only after every SKU has been updated or skipped.
		return "success";
	}
}
