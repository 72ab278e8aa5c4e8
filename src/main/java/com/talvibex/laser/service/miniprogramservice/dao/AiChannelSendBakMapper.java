/*
 * Data access for channel send backup rows. Its methods mirror those of the other mapper
 * interfaces here: Integer-key access, a void batch insert, and map-driven query, count, fetch,
 * delete and state updates.
 */
package com.talvibex.laser.service.miniprogramservice.dao;

import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendBak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送备份（ai_channel_send_bak）的映射，语句在 mapper/miniprogramservice/AiChannelSendBakMapper.xml。
 */
public interface AiChannelSendBakMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(AiChannelSendBak record);

	void insertBatch(List<AiChannelSendBak> list);

	AiChannelSendBak selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(AiChannelSendBak record);

	/**
	 * Returns every row the map's filters select. The list is empty, not null, when none match, as
	 * MyBatis does for list results.
	 */
	List<AiChannelSendBak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	AiChannelSendBak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);
}
