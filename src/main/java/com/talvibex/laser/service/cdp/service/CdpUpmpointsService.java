/*
 * Declares member-benefit points settings and journals under cdpUpmpointsService. Channel ranges
 * and birthday-range settings each have a save that takes a list of domain objects, a map-based
 * query that returns a list, and a delete keyed by one pointsRuleconfCode string. The two journal
 * queries return different shapes: queryCdpUpmpointsJournal returns a paged SupQueryResult of
 * PointsLogReDomain, while pointsDetail returns a plain list of raw Maps.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.domain.PointsLogReDomain;
import com.talvibex.laser.service.cdp.domain.UpmpointsdisDisDomain;
import com.talvibex.laser.service.cdp.domain.UpmpointsholidayrangeDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "cdpUpmpointsService", name = "会员权益", description = "会员权益")
public interface CdpUpmpointsService {
	/**
	 * Saves a whole list in one call, while delUpmpointsDis removes by a single pointsRuleconfCode
	 * string rather than by list entry.
	 */
	@ApiMethod(code = "zyCdp.upmpoints.saveUpmpointsDis", name = "保存积分渠道范围", paramStr = "param", description = "保存积分渠道范围")
	void saveUpmpointsDis(List<UpmpointsdisDisDomain> param);
	
	@ApiMethod(code = "zyCdp.upmpoints.queryUpmpointsDis", name = "获取积分渠道范围", paramStr = "param", description = "获取积分渠道范围")
	List<UpmpointsdisDisDomain> queryUpmpointsDis(Map<String, Object> param);
	
	@ApiMethod(code = "zyCdp.upmpoints.delUpmpointsDis", name = "删除积分渠道", paramStr = "pointsRuleconfCode", description = "删除积分渠道")
	void delUpmpointsDis(String pointsRuleconfCode);

	@ApiMethod(code = "zyCdp.upmpoints.saveUpmpointsholidayrange", name = "保存积分生日设置", paramStr = "param", description = "保存积分生日设置")
	void saveUpmpointsholidayrange(List<UpmpointsholidayrangeDomain> param);
	
	@ApiMethod(code = "zyCdp.upmpoints.queryUpmpointsholidayrange", name = "获取积分生日", paramStr = "param", description = "获取积分生日")
	List<UpmpointsholidayrangeDomain> queryUpmpointsholidayrange(Map<String, Object> param);
	
	@ApiMethod(code = "zyCdp.upmpoints.delUpmpointsholidayrange", name = "删除积分生日设置", paramStr = "pointsRuleconfCode", description = "删除积分生日设置")
	void delUpmpointsholidayrange(String pointsRuleconfCode);
	
	@ApiMethod(code = "zyCdp.upmpoints.queryCdpUpmpointsJournal", name = "积分日志查询", paramStr = "param", description = "积分日志流水查询")
	SupQueryResult<PointsLogReDomain> queryCdpUpmpointsJournal(Map<String,Object> param);
	
	/**
	 * Returns a raw List of Map with no type arguments, so callers read entries by key and cast
	 * the values themselves.
	 */
	@ApiMethod(code = "zyCdp.upmpoints.pointsDetail", name = "小程序积分日志查询", paramStr = "param", description = "积分日志流水查询")
	List<Map> pointsDetail(Map<String,Object> param);

}
