/*
 * Declares the work-order statements on top of BaseSupportDao: insert and
 * updateByPrimaryKeySelective take a WoWorkOrder, while the lookup, list queries, counts and state
 * update take a parameter map.
 */
package com.talvibex.laser.service.workorder.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.workorder.model.WoWorkOrder;

import java.util.List;
import java.util.Map;

/**
 * WoWorkOrderMapper: the statements WoWorkOrderServiceImpl runs on the work orders.
 */
public interface WoWorkOrderMapper extends BaseSupportDao {

	int insert(WoWorkOrder record);

	WoWorkOrder getByCode(Map<String, Object> paramMap);

	List<WoWorkOrder> query(Map<String, Object> paramMap);

	/**
	 * Each list query has a count partner taking the same map type: query with count,
	 * queryOrderSolution with countOrderSolution.
	 */
	int count(Map<String, Object> paramMap);

	List<WoWorkOrder> queryOrderSolution(Map<String, Object> paramMap);

	int countOrderSolution(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateByPrimaryKeySelective(WoWorkOrder record);
}
