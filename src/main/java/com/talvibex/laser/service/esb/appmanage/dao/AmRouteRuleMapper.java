/*
 * Declares route rule data access. Single rows go by Integer id, updates pass a record to a
 * Selective variant, and state changes, listing and counting take key-value maps.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmRouteRule;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper for route rule rows (the handler chain rules of each phase).
 */
public interface AmRouteRuleMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer routeRuleId);

	int insert(AmRouteRule record);

	AmRouteRule selectByPrimaryKey(Integer routeRuleId);

	/**
	 * This is the Selective record update, unlike the plain updateByPrimaryKey on the department,
	 * permission, error code and parameter mappers.
	 */
	int updateByPrimaryKeySelective(AmRouteRule record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	List<AmRouteRule> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
