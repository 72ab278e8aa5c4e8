/*
 * Channel-send API configuration rows, keyed by channelsendApiconfId, read and written through
 * MyBatis statements whose ids equal these method names.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsChannelsendApiconfMapper.xml.
 */
public interface RsChannelsendApiconfMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer channelsendApiconfId);

	/**
	 * Returns null when nothing matches; MyBatis throws when the statement returns more than one
	 * row, because the return type holds one record.
	 */
	RsChannelsendApiconf getByCode(Map<String, Object> map);

	int insert(RsChannelsendApiconf record);

	int insertBatch(List<RsChannelsendApiconf> list);

	List<RsChannelsendApiconf> query(Map<String, Object> map);

	RsChannelsendApiconf selectByPrimaryKey(Integer channelsendApiconfId);

	int updateByPrimaryKey(RsChannelsendApiconf record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
