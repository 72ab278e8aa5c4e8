/*
 * MyBatis mapper for ActChannelsendList rows, the items the send engine queues and processes.
 * Single rows are reached by Integer id; the Map methods read their filters from the map's keys.
 */
package com.talvibex.laser.service.activiti.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.activiti.model.ActChannelsendList;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:发送清单
 */
public interface ActChannelsendListMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(ActChannelsendList record);

    int insertSelective(ActChannelsendList record);
    
    List<ActChannelsendList> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    /**
     * Returns the count of rows changed, so a 0 shows the code and tenant filter found no row.
     */
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    ActChannelsendList getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<ActChannelsendList> list);

    ActChannelsendList selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(ActChannelsendList record);

    int updateByPrimaryKeyWithBLOBs(ActChannelsendList record);

    int updateByPrimaryKey(ActChannelsendList record);
}
