/*
 * Reads, counts, inserts, updates and deletes ShChannelsendBak rows, taking an id, a whole record,
 * a list or a map of conditions.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShChannelsendBak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for ShChannelsendBak rows; statements in mapper/share/ShChannelsendBakMapper.xml.
 */
public interface ShChannelsendBakMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(ShChannelsendBak record);

	int insertSelective(ShChannelsendBak record);

	List<ShChannelsendBak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	ShChannelsendBak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<ShChannelsendBak> list);

	/**
	 * Returns null when no row has this id; the id is boxed, so a null argument reaches the
	 * statement unchanged.
	 */
	ShChannelsendBak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ShChannelsendBak record);

	int updateByPrimaryKey(ShChannelsendBak record);
}
