/*
 * Covers ShChannelsendListBak rows: reads, counts, inserts one at a time or as a batch, state
 * changes and deletes, by id, by code or by a condition map.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShChannelsendListBak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for ShChannelsendListBak rows; statements in mapper/share/ShChannelsendListBakMapper.xml.
 */
public interface ShChannelsendListBakMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(ShChannelsendListBak record);

	int insertSelective(ShChannelsendListBak record);

	List<ShChannelsendListBak> query(Map<String, Object> map);

	/**
	 * Returns the number the count statement selects for a condition map of the same type that
	 * query takes.
	 */
	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	ShChannelsendListBak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<ShChannelsendListBak> list);

	ShChannelsendListBak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ShChannelsendListBak record);

	int updateByPrimaryKey(ShChannelsendListBak record);
}
