/*
 * Maps InvChannelsendlist records; the methods that take a Map rely on the caller to supply the
 * keys the bound statement reads.
 */
package com.talvibex.laser.service.invoice.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.invoice.model.InvChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InvChannelsendlist rows; statements in mapper/invoice/InvChannelsendlistMapper.xml.
 */
public interface InvChannelsendlistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InvChannelsendlist record);

	int insertSelective(InvChannelsendlist record);

	List<InvChannelsendlist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Returns the number of rows updated, so a caller can treat 0 as no row having that key.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	InvChannelsendlist getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<InvChannelsendlist> list);

	InvChannelsendlist selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InvChannelsendlist record);

	int updateByPrimaryKey(InvChannelsendlist record);
}
