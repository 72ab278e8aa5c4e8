/*
 * Declares the warehouse and stock operations registered under the busStore service id. These are
 * saving warehouses and stock movement records, initialising store goods for a tenant and branch
 * number on a date string, pushing goods-level and SKU-level stock changes, a timed stock refresh
 * that takes a minutes value, and a token update. All seven methods return a String.
 */
package com.talvibex.laser.service.ext.channel.asd.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;

/**
 * Three distinct stock types pass through this interface: sendSaveBusOpstore takes
 * WhOpstoreReDomain, sendUpdateGoodsNum takes WhOpstoreDomain and sendUpdateSkuNum takes
 * WhOpstoreSkuDomain. Callers must convert to the matching type for each code.
 */
@ApiService(id = "busStore", name = "库存", description = "")
public interface BusStoreService {

	/**
	 * 拉取模块仓库到会员
	 * 
	 * @param whWarehouseDomain
	 * @return 调用情况
	 */
	@ApiMethod(code = "asd.busStore.sendSaveBusWarehouse", name = "用户仓库", paramStr = "whWarehouseDomain", description = "")
	public String sendSaveBusWarehouse(WhWarehouseReDomain whWarehouseDomain);
	
	/**
	 * 拉取模块库存流水到会员
	 * 
	 * @param whOpstoreDomain
	 * @return 调用情况
	 */
	@ApiMethod(code = "asd.busStore.sendSaveBusOpstore", name = "用户库存流水", paramStr = "whOpstoreReDomain", description = "")
	public String sendSaveBusOpstore(WhOpstoreReDomain whOpstoreDomain);
	/**
	 * 初始化门店商品
	 * 
	 * @param tenantCode
	 * @param filialeNo
	 * @param optDateStr
	 * @return 调用情况
	 */
	@ApiMethod(code = "asd.busStore.sendPullStoreGoods", name = "初始化门店商品", paramStr = "tenantCode,filialeNo,optDateStr", description = "初始化门店商品")
	public String sendPullStoreGoods(String tenantCode, String filialeNo, String optDateStr);

	/***
	 * 根据库存变动更新会员有赞商品库存
	 * 
	 * @param whOpstoreDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busStore.sendUpdateGoodsNum", name = "库存变动更新有赞", paramStr = "whOpstoreDomain", description = "库存变动更新有赞")
	public String sendUpdateGoodsNum(WhOpstoreDomain whOpstoreDomain);
	
	
	/***
	 * 根据sku库存变动更新会员有赞商品库存
	 * 
	 * @param whOpstoreSkuDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busStore.sendUpdateSkuNum", name = "sku库存变动更新有赞", paramStr = "whOpstoreDomain", description = "sku库存变动更新有赞")
	public String sendUpdateSkuNum(WhOpstoreSkuDomain whOpstoreSkuDomain);
	

	/**
	 * 定时更新会员库存
	 * 
	 * @return
	 */
	@ApiMethod(code = "asd.busStore.sendPullUpdateGoodsNum", name = "更新库存", paramStr = "tenantCode,proMinutes", description = "更新库存")
	public String sendPullUpdateGoodsNum(String tenantCode,Integer proMinutes);
	
	/**
	 * updateToken takes a tenant code plus a setting type and setting code, all plain strings, and
	 * returns a String like the other methods.
	 */
	@ApiMethod(code = "asd.busStore.updateToken", name = "更新token", paramStr = "tenantCode,flagSettingType,flagSettingCode", description = "更新token")
	public String updateToken(String tenantCode, String flagSettingType, String flagSettingCode);
}
