/*
 * Maps InvInvsendApiconf records through statements matched by method name, so renaming a method
 * here breaks the link to its statement.
 */
package com.talvibex.laser.service.invoice.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.invoice.model.InvInvsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InvInvsendApiconf rows; statements in mapper/invoice/InvInvsendApiconfMapper.xml.
 */
public interface InvInvsendApiconfMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InvInvsendApiconf record);

	int insertSelective(InvInvsendApiconf record);

	List<InvInvsendApiconf> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * Returns the rows changed, 0 when no row held the code given in the map.
	 */
	int updateStateByCode(Map<String, Object> map);

	InvInvsendApiconf getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns void, so no row count for the batch is reported.
	 */
	void insertBatch(List<InvInvsendApiconf> list);

	InvInvsendApiconf selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InvInvsendApiconf record);

	int updateByPrimaryKey(InvInvsendApiconf record);
}
