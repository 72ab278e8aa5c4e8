/*
 * Reads and writes resource list rows through MyBatis, with each method bound by name to a mapper
 * XML statement and each Map argument read by key inside that statement.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsResourceList;

import java.util.List;
import java.util.Map;

/**
 * Mapper of the resource list table, keyed by resourceListId.
 */
public interface RsResourceListMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer resourceListId);

	int insert(RsResourceList record);

	List<RsResourceList> query(Map<String, Object> paraMap);

	int count(Map<String, Object> paraMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	RsResourceList getByCode(Map<String, Object> paraMap);

	int delByCode(Map<String, Object> paraMap);

	RsResourceList selectByPrimaryKey(Integer resourceListId);

	int updateByPrimaryKeySelective(RsResourceList record);

	/**
	 * Returns void, so callers get no affected-row count back and cannot confirm how many records
	 * the batch stored.
	 */
	void insertBatch(List<RsResourceList> list);

	int updateStateByCode(Map<String, Object> paraMap);
}
