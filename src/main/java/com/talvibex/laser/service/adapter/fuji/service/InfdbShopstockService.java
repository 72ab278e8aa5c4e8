/*
 * Declares the service-bus contract for InfdbShopstock records, registered as
 * infdbShopstockService. A single row is keyed by shopid together with goodsid. Paging follows the
 * same two read forms and the paged, tenant-scoped insert that the store service uses. Two push
 * methods sync stock: one is driven by a UmUserinfo and one by a single InfdbShopstock.
 */
package com.talvibex.laser.service.adapter.fuji.service;

import com.talvibex.laser.service.adapter.fuji.model.InfdbShopstock;
import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "infdbShopstockService", name = "富基门店库存", description = "富基门店库存")
public interface InfdbShopstockService extends BaseService {
	
	/**
	 * Both shopid and goodsid are needed to pick one stock row, and paramStr names them in the
	 * same order as the signature.
	 */
	@ApiMethod(code = "fuji.infdbShopstock.getInfdbShopstock", name = "根据ID获取富基门店库存", paramStr = "shopid,goodsid", description = "根据ID获取富基门店库存")
	InfdbShopstock getInfdbShopstock(String shopid, String goodsid);

	@ApiMethod(code = "fuji.infdbShopstock.queryInfdbShopstockPage", name = "富基门店库存分页查询", paramStr = "map", description = "富基门店库存分页查询")
    public QueryResult<InfdbShopstock> queryInfdbShopstockPage(Map<String, Object> param);
	
	@ApiMethod(code = "fuji.infdbShopstock.queryShopstockByPage", name = "门店库存服务ORACLE分页查询", paramStr = "pageNo,pageSize,lasttime", description = "门店库存服务ORACLE分页查询")
	public List<InfdbShopstock> queryShopstockByPage(Integer pageNo, Integer pageSize, String lasttime);
	
	@ApiMethod(code = "fuji.infdbShopstock.inertShopstockByPage", name = "分页添加门店库存", paramStr = "pageNo,pageSize,tenantCode", description = "分页添加门店库存")
	public void inertShopstockByPage(String pageNo, String pageSize, String tenantCode);
	
	/**
	 * Takes its fields as a loose map and reports its outcome as a String, whereas insertOneShop
	 * returns a Boolean.
	 */
	@ApiMethod(code = "fuji.infdbShopstock.insertOneShopstock", name = "单个新增门店库存", paramStr = "map", description = "单个新增门店库存")
	public String insertOneShopstock(Map<String, Object> map);
	
	@ApiMethod(code = "fuji.infdbShopstock.sendUpdateUserinfo", name = "门店同步库存", paramStr = "umUserinfo", description = "门店同步库存")
	public void sendUpdateUserinfo(UmUserinfo umUserinfo);
	
	@ApiMethod(code = "fuji.infdbShopstock.sendUpdateStock", name = "sku同步库存", paramStr = "infdbShopstock", description = "sku同步库存")
	public void sendUpdateStock(InfdbShopstock infdbShopstock);
}
