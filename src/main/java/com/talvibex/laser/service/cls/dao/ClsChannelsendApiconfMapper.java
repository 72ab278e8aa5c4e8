/*
 * Maps ClsChannelsendApiconf records to MyBatis SQL by method name, so callers can insert, look
 * up, count, update state and delete by key or by criteria supplied in a map.
 */
package com.talvibex.laser.service.cls.dao;

import com.talvibex.laser.service.cls.model.ClsChannelsendApiconf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ClsChannelsendApiconfMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer iid);

    int insert(ClsChannelsendApiconf record);

    int insertSelective(ClsChannelsendApiconf record);
    
    List<ClsChannelsendApiconf> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    /**
     * Returns the number of rows changed, so zero means no record matched the map's criteria.
     */
    int updateStateByCode(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);
    
    ClsChannelsendApiconf getByCode(Map<String, Object> map);
    
    int delByCode(Map<String, Object> map);
    
    void insertBatch(List<ClsChannelsendApiconf> list);
    
    ClsChannelsendApiconf selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(ClsChannelsendApiconf record);

    int updateByPrimaryKey(ClsChannelsendApiconf record);
}
