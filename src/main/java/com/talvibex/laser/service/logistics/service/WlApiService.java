/*
 * Declares the operations registered under the service id "wlApiService", where an express code,
 * tracking number and tenant code go in and traces, a subscription reply or an electronic waybill
 * come back.
 */
package com.talvibex.laser.service.logistics.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.logistics.domain.WlTraceDomain;

import java.util.List;

/**
 * 快递接口Service
 */
@ApiService(id = "wlApiService", name = "快递接口", description = "对接三方")
public interface WlApiService extends BaseService {

	/**
	 * paramStr names the arguments in the same order as the Java signature, so keep the two in
	 * step when renaming or reordering.
	 */
	@ApiMethod(code = "wl.api.getOrderTraces",name = "获取快递",paramStr = "expressCode,traceBillno,tenantCode",description = "")
	public List<WlTraceDomain> getOrderTraces(String expressCode,String traceBillno,String tenantCode) throws ApiException;

	/**
	 * Takes the same three arguments as getOrderTraces but returns a String rather than a trace
	 * list.
	 */
	@ApiMethod(code = "wl.api.orderTracesSub",name = "快递订阅",paramStr = "expressCode,traceBillno,tenantCode",description = "")
	public String orderTracesSub(String expressCode,String traceBillno,String tenantCode) throws ApiException;

	/**
	 * Unlike the other two methods, takes a whole WlTraceDomain instead of separate code strings,
	 * with the tenant passed alongside it.
	 */
	@ApiMethod(code = "wl.api.orderTracesWay",name = "电子面单",paramStr = "wlTraceDomain,tenantCode",description = "")
	public String orderTracesWay(WlTraceDomain wlTraceDomain,String tenantCode) throws ApiException;
}
