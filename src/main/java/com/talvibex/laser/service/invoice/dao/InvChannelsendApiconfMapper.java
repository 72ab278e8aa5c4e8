/*
 * Maps InvChannelsendApiconf records through statements looked up by method name, which is why
 * each method name appears once.
 */
package com.talvibex.laser.service.invoice.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.invoice.model.InvChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InvChannelsendApiconf rows; statements in mapper/invoice/InvChannelsendApiconfMapper.xml.
 */
public interface InvChannelsendApiconfMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InvChannelsendApiconf record);

	int insertSelective(InvChannelsendApiconf record);

	List<InvChannelsendApiconf> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * With a single-object return type MyBatis yields null for no row and throws
	 * TooManyResultsException if the statement returns two or more.
	 */
	InvChannelsendApiconf getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<InvChannelsendApiconf> list);

	InvChannelsendApiconf selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InvChannelsendApiconf record);

	int updateByPrimaryKey(InvChannelsendApiconf record);
}
