/*
 * Data access for channel send detail rows. Single rows go by Integer primary key, and query,
 * count, getByCode, delByCode and both state updates take their parameters from a map.
 */
package com.talvibex.laser.service.miniprogramservice.dao;

import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送明细（ai_channel_send_list）的映射，语句在 mapper/miniprogramservice/AiChannelSendListMapper.xml。
 */
public interface AiChannelSendListMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(AiChannelSendList record);

	void insertBatch(List<AiChannelSendList> list);

	AiChannelSendList selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(AiChannelSendList record);

	List<AiChannelSendList> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	AiChannelSendList getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Changes state on the row named by a key inside the map rather than by a separate Integer
	 * argument. It returns the number of rows updated.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);
}
