/*
 * Declares the member-demotion settings contract under cdpLeaveService. save and edit take a whole
 * CdpLeave, while query, del and the three level-change calls take a plain map. Every method
 * except query declares ApiException, and query returns an unpaged list.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.model.CdpLeave;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.List;
import java.util.Map;

@ApiService(id = "cdpLeaveService", name = "会员降级设置", description = "会员降级设置")
public interface CdpLeaveService {
	@ApiMethod(code = "zyCdp.leave.save", name = "会员降级设置添加", paramStr = "cdpLeave", description = "")
	void save(CdpLeave cdpLeave) throws ApiException;
	
	@ApiMethod(code = "zyCdp.leave.query", name = "会员降级设置查询", paramStr = "map", description = "会员降级设置")
	List<CdpLeave> query(Map<String, Object> map);
	
	@ApiMethod(code = "zyCdp.leave.del", name = "会员降级设置删除", paramStr = "map", description = "")
	void del(Map<String, Object> map) throws ApiException;
	
	@ApiMethod(code = "zyCdp.leave.edit", name = "会员降级设置修改", paramStr = "cdpLeave", description = "")
	void edit(CdpLeave cdpLeave) throws ApiException;
	
	/**
	 * demote, upgrade and upgradeJf share the same map-only signature under separate codes, so
	 * nothing in the signatures distinguishes their inputs, and the expected keys are set by the
	 * implementation.
	 */
	@ApiMethod(code = "zyCdp.leave.demote", name = "会员降级", paramStr = "map", description = "")
	void demote(Map<String, Object> map) throws ApiException;
	
	@ApiMethod(code = "zyCdp.leave.upgrade", name = "会员升级", paramStr = "map", description = "")
	void upgrade(Map<String, Object> map) throws ApiException;
	
	@ApiMethod(code = "zyCdp.leave.upgradeJf", name = "积分会员升级", paramStr = "map", description = "")
	void upgradeJf(Map<String, Object> map) throws ApiException;
}
