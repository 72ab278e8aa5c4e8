/*
 * Data access for channel send rows. Callers choose key-based calls for one known row, or
 * map-based calls whose entries act as filters and new values.
 */
package com.talvibex.laser.service.miniprogramservice.dao;

import com.talvibex.laser.service.miniprogramservice.model.AiChannelSend;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送（ai_channel_send）的映射，语句在 mapper/miniprogramservice/AiChannelSendMapper.xml。
 */
public interface AiChannelSendMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(AiChannelSend record);

	void insertBatch(List<AiChannelSend> list);

	AiChannelSend selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(AiChannelSend record);

	List<AiChannelSend> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	AiChannelSend getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Both state updates take only a map, so the key or code and the target state must all be
	 * placed in it.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);
}
