/*
 * Declares the MyBatis statements for the points rule's distribution and holiday range lists, the
 * points log page and its count, and points detail.
 */
package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.domain.PointsLogReDomain;
import com.talvibex.laser.service.cdp.domain.UpmpointsdisDisDomain;
import com.talvibex.laser.service.cdp.domain.UpmpointsholidayrangeDomain;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface UpmpointsMapper extends BaseSupportDao {

	/**
	 * Saves a whole list in one call.
	 */
	void saveUpmpointsDis(List<UpmpointsdisDisDomain> list);
	List<UpmpointsdisDisDomain> queryUpmpointsDis(Map<String, Object> map);
	void delUpmpointsDis(String pointsRuleconfCode);
	void saveUpmpointsholidayrange(List<UpmpointsholidayrangeDomain> list);
	List<UpmpointsholidayrangeDomain> queryUpmpointsholidayrange(Map<String, Object> map);
	/**
	 * Deletes every holiday range row under the rule conf code.
	 */
	void delUpmpointsholidayrange(String pointsRuleconfCode);
	List<PointsLogReDomain> queryPointsLogPage(Map<String, Object> map);
	int queryPointsLogCount(Map<String, Object> map);
	/**
	 * Returns raw Map and List types, so callers cast the values they read.
	 */
	List<Map> pointsDetail(String memberCode);
	BigDecimal pointsDetail1(String memberCode);
	List pointsDetail2(String memberMcode);
}
