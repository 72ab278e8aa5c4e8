/*
 * Declares the points operations (add, fetch one, list) under the extdata code prefix rather than
 * busdata. Each operation takes a generic map named resStream plus a tenant code. Each wraps its
 * outcome in a ReturnBean, so callers read status and payload from that bean instead of from a
 * typed result.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.service;

import com.talvibex.laser.bus.ext.data.baizhishan.common.respone.ReturnBean;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.Map;

/**
 * Registered under the id extPoints, but its display name is the same one busUser uses, so the id
 * and method codes, not the name, tell the two services apart.
 */
@ApiService(id = "extPoints", name = "用户", description = "")
public interface ExtPointsService extends BaseService {

	/**
	 * 新增积分
	 * 
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "extdata.extPoints.savePoints", name = "新增积分", paramStr = "resStream,tenantCode", description = "新增积分")
	public ReturnBean savePoints(Map<String, Object> resStream, String tenantCode);

	/**
	 * 获取积分
	 * 
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "extdata.extPoints.getPoints", name = "获取积分", paramStr = "resStream,tenantCode", description = "获取积分")
	public ReturnBean getPoints(Map<String, Object> resStream, String tenantCode);

	/**
	 * 获取积分列表
	 * 
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "extdata.extPoints.queryPoints", name = "获取积分列表", paramStr = "resStream,tenantCode", description = "获取积分列表")
	public ReturnBean queryPoints(Map<String, Object> resStream, String tenantCode);

}
