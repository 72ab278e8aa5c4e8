/*
 * Channel-send API records persisted through MyBatis statements whose ids equal these method
 * names, keyed by channelsendApiId, with map-filtered queries, counts, batch inserts and state
 * updates.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsChannelsendApiMapper.xml.
 */
public interface RsChannelsendApiMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer channelsendApiId);

	RsChannelsendApi getByCode(Map<String, Object> map);

	int insert(RsChannelsendApi record);

	int insertBatch(List<RsChannelsendApi> list);

	List<RsChannelsendApi> query(Map<String, Object> map);

	RsChannelsendApi selectByPrimaryKey(Integer channelsendApiId);

	/**
	 * Returns the affected row count, so zero tells the caller that nothing matched.
	 */
	int updateByPrimaryKey(RsChannelsendApi record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
