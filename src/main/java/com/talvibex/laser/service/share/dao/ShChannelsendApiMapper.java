/*
 * Reaches ShChannelsendApi rows three ways: by Integer id, by a code carried in a map, and by a
 * condition map for query and count; records go in singly, selectively or as a list.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for ShChannelsendApi rows; statements in mapper/share/ShChannelsendApiMapper.xml.
 */
public interface ShChannelsendApiMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(ShChannelsendApi record);

	int insertSelective(ShChannelsendApi record);

	List<ShChannelsendApi> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	ShChannelsendApi getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns nothing, so callers get no count of inserted rows; a failure reaches them only as an
	 * exception.
	 */
	void insertBatch(List<ShChannelsendApi> list);

	ShChannelsendApi selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ShChannelsendApi record);

	int updateByPrimaryKey(ShChannelsendApi record);
}
