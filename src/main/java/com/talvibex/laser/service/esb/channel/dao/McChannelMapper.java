/*
 * Declares data-access operations on channel records. It covers inserts, lookup, update and delete
 * by primary key, a state change passed as a parameter map, and two map-driven list queries plus a
 * count.
 */
package com.talvibex.laser.service.esb.channel.dao;

import com.talvibex.laser.service.esb.channel.model.McChannel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 数据通道表
 * 
 *
 */
public interface McChannelMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer channelId);

    int insert(McChannel record);

    int insertSelective(McChannel record);

    McChannel selectByPrimaryKey(Integer channelId);

    int updateByPrimaryKeySelective(McChannel record);

    int updateByPrimaryKey(McChannel record);

	List<McChannel> queryChannel(Map<String,Object> map);
	
	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	/**
	 * query pairs with count below, which takes the same params map.
	 */
	List<McChannel> query(Map<String, Object> params);
	int count(Map<String, Object> params);

}
