/*
 * Maps InvChannelsend records, each method bound to the statement of the same name.
 */
package com.talvibex.laser.service.invoice.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.invoice.model.InvChannelsend;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InvChannelsend rows; statements in mapper/invoice/InvChannelsendMapper.xml.
 */
public interface InvChannelsendMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InvChannelsend record);

	int insertSelective(InvChannelsend record);

	/**
	 * Parameters passed in a Map are read by key name inside the statement, and a key that is
	 * absent resolves to null there.
	 */
	List<InvChannelsend> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	InvChannelsend getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<InvChannelsend> list);

	/**
	 * Yields null when no row has this id.
	 */
	InvChannelsend selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InvChannelsend record);

	int updateByPrimaryKey(InvChannelsend record);
}
