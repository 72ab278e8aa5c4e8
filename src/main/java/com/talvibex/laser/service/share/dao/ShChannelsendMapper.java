/*
 * Exposes ShChannelsend rows through typed methods over ids, whole records, lists and condition
 * maps.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShChannelsend;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for ShChannelsend rows; statements in mapper/share/ShChannelsendMapper.xml.
 */
public interface ShChannelsendMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(ShChannelsend record);

	int insertSelective(ShChannelsend record);

	List<ShChannelsend> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	ShChannelsend getByCode(Map<String, Object> map);

	/**
	 * Works on rows picked by a code given in the map; the int is the update count MyBatis
	 * returns, so 0 means no row matched.
	 */
	int delByCode(Map<String, Object> map);

	void insertBatch(List<ShChannelsend> list);

	ShChannelsend selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ShChannelsend record);

	int updateByPrimaryKey(ShChannelsend record);
}
