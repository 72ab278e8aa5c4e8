/*
 * Declares data-access operations on channel-list records. It covers full and selective inserts,
 * lookup and updates by primary key, a state change, a map-driven query with a count, and deletes
 * by key, by client id or by internal code.
 */
package com.talvibex.laser.service.esb.channel.dao;

import com.talvibex.laser.service.esb.channel.model.McChannelList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 连接列表
 * 
 *
 */
public interface McChannelListMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer channelListId);

    int insert(McChannelList record);

    int insertSelective(McChannelList record);
    
    /**
     * query and count take the same kind of params map, so one map can drive both the list and its
     * total.
     */
    List<McChannelList> query(Map<String, Object> params);
    int count(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    McChannelList selectByPrimaryKey(Integer channelListId);

    int updateByPrimaryKeySelective(McChannelList record);

    int updateByPrimaryKeyWithBLOBs(McChannelList record);

    int updateByPrimaryKey(McChannelList record);

	List<McChannelList> queryChannelList(Map<String, Object> map);

	int deleteByChannelClentid(String channelIcode);

	int deleteChannelListByIcode(String channelListIcode);
}
