/*
 * Declares the service-bus contract for ViewElabalSend records, registered as
 * viewElabalSendService. It has the same shape as the stock service: map-filtered and positional
 * paged reads, a paged tenant-scoped insert, a map-based single insert that returns a String, and
 * two sync pushes. One push starts from a UmUserinfo and the other from a single ViewElabalSend.
 */
package com.talvibex.laser.service.adapter.fuji.service;

import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.adapter.fuji.model.ViewElabalSend;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "viewElabalSendService", name = "富基门店商品价格", description = "富基门店商品价格")
public interface ViewElabalSendService extends BaseService {
	
	@ApiMethod(code = "fuji.viewElabalSend.queryViewElabalSendPage", name = "富基门店商品价格分页查询", paramStr = "map", description = "富基门店商品价格分页查询")
    public QueryResult<ViewElabalSend> queryViewElabalSendPage(Map<String, Object> param);
	
	@ApiMethod(code = "fuji.viewElabalSend.queryViewElabalSendByPage", name = "门店商品价格服务ORACLE分页查询", paramStr = "pageNo,pageSize,lasttime", description = "门店商品价格服务ORACLE分页查询")
	public List<ViewElabalSend> queryViewElabalSendByPage(Integer pageNo, Integer pageSize, String lasttime);
	
	/**
	 * Callers reach this method through the code fuji.viewElabalSend.inertBrandByPage, which is
	 * not built from the Java method name, so search by that code when tracing calls.
	 */
	@ApiMethod(code = "fuji.viewElabalSend.inertBrandByPage", name = "分页添加门店商品价格", paramStr = "pageNo,pageSize,tenantCode", description = "分页添加门店商品价格")
	public void inertViewElabalSendByPage(String pageNo, String pageSize, String tenantCode);

	@ApiMethod(code = "fuji.viewElabalSend.insertOneViewElabal", name = "单个新增门店商品价格", paramStr = "map", description = "单个新增门店商品价格")
	public String insertOneViewElabal(Map<String, Object> map);
	
	/**
	 * Same Java signature as the stock service's sendUpdateUserinfo; the bus tells the two apart
	 * by their distinct codes.
	 */
	@ApiMethod(code = "fuji.viewElabalSend.sendUpdateUserinfo", name = "门店同步价格", paramStr = "umUserinfo", description = "门店同步价格")
	public void sendUpdateUserinfo(UmUserinfo umUserinfo);
	
	@ApiMethod(code = "fuji.viewElabalSend.sendUpdatePrice", name = "sku同步价格", paramStr = "viewElabalSend", description = "sku同步价格")
	public void sendUpdatePrice(ViewElabalSend viewElabalSend);
}
