/*
 * Maps InvInvsend records; every method name is unique because MyBatis resolves statements by name
 * alone.
 */
package com.talvibex.laser.service.invoice.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.invoice.model.InvInvsend;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InvInvsend rows; statements in mapper/invoice/InvInvsendMapper.xml.
 */
public interface InvInvsendMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InvInvsend record);

	int insertSelective(InvInvsend record);

	List<InvInvsend> query(Map<String, Object> map);

	/**
	 * Map entries are resolved by key inside the statement, and absent keys read as null.
	 */
	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	InvInvsend getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<InvInvsend> list);

	InvInvsend selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InvInvsend record);

	int updateByPrimaryKey(InvInvsend record);
}
