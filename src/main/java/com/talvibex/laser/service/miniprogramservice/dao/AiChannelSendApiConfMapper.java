/*
 * Data access for the condition rows of channel send APIs. Each row can be addressed by Integer
 * primary key, or by a map of parameters for querying, counting, fetching, deleting or changing
 * state.
 */
package com.talvibex.laser.service.miniprogramservice.dao;

import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendApiConf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送API条件（ai_channel_send_api_conf）的映射，语句在 mapper/miniprogramservice/AiChannelSendApiConfMapper.xml。
 */
public interface AiChannelSendApiConfMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(AiChannelSendApiConf record);

	void insertBatch(List<AiChannelSendApiConf> list);

	AiChannelSendApiConf selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(AiChannelSendApiConf record);

	List<AiChannelSendApiConf> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	AiChannelSendApiConf getByCode(Map<String, Object> map);

	/**
	 * Deletes by the code entries in the map rather than by id and returns how many rows went.
	 * Zero means nothing matched.
	 */
	int delByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);
}
