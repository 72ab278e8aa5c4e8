/*
 * Gives ClsChannelsendApi rows MyBatis data access, where each abstract method binds by name to a
 * mapped SQL statement. Primary-key operations take an Integer iid and filtered operations take a
 * parameter map. The interface holds no state.
 */
package com.talvibex.laser.service.cls.dao;

import com.talvibex.laser.service.cls.model.ClsChannelsendApi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ClsChannelsendApiMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer iid);

    int insert(ClsChannelsendApi record);

    int insertSelective(ClsChannelsendApi record);
    
    List<ClsChannelsendApi> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);
    
    /**
     * Yields null when nothing matches and fails if more than one row comes back.
     */
    ClsChannelsendApi getByCode(Map<String, Object> map);
    
    int delByCode(Map<String, Object> map);
    
    void insertBatch(List<ClsChannelsendApi> list);
    
    ClsChannelsendApi selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(ClsChannelsendApi record);

    int updateByPrimaryKeyWithBLOBs(ClsChannelsendApi record);

    int updateByPrimaryKey(ClsChannelsendApi record);
}
