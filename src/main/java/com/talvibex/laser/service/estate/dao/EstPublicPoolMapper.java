/*
 * Declares storage operations for EstPublicPool records, keyed by the Integer iid or by a Map of
 * named parameters, with query, count, state update, delete by code and batch insert.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstPublicPool;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface EstPublicPoolMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer iid);

	int insert(EstPublicPool record);

	int insertSelective(EstPublicPool record);

	List<EstPublicPool> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	EstPublicPool getByCode(Map<String, Object> paraMap);

	int delByCode(Map<String, Object> paraMap);

	void insertBatch(List<EstPublicPool> list);

	EstPublicPool selectByPrimaryKey(Integer iid);

	int updateByPrimaryKeySelective(EstPublicPool record);

	int updateByPrimaryKey(EstPublicPool record);

	/**
	 * queryPublicPoolByOpPage takes a parameter map and returns EstPublicPool rows.
	 */
	List<EstPublicPool> queryPublicPoolByOpPage(Map<String, Object> paramMap);
}
