/*
 * Data access for channel send API rows. Integer-key calls touch exactly one row, while map-based
 * calls act on whatever rows the map's entries select, and counts come back as int.
 */
package com.talvibex.laser.service.miniprogramservice.dao;

import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendApi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送API（ai_channel_send_api）的映射，语句在 mapper/miniprogramservice/AiChannelSendApiMapper.xml。
 */
public interface AiChannelSendApiMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(AiChannelSendApi record);

	void insertBatch(List<AiChannelSendApi> list);

	AiChannelSendApi selectByPrimaryKey(Integer id);

	/**
	 * Writes the record's fields back to the row whose primary key the record carries. A result of
	 * 0 means no row had that key.
	 */
	int updateByPrimaryKey(AiChannelSendApi record);

	List<AiChannelSendApi> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	AiChannelSendApi getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);
}
