/*
 * Maps ClsChannelsendBak persistence operations onto MyBatis statements. Key-based calls use the
 * Integer iid, and criteria-based calls pass a string-keyed map whose keys the SQL reads.
 */
package com.talvibex.laser.service.cls.dao;

import com.talvibex.laser.service.cls.model.ClsChannelsendBak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ClsChannelsendBakMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer iid);

    int insert(ClsChannelsendBak record);

    int insertSelective(ClsChannelsendBak record);
    
    List<ClsChannelsendBak> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);
    
    ClsChannelsendBak getByCode(Map<String, Object> map);
    
    int delByCode(Map<String, Object> map);
    
    /**
     * Sends the whole list to one mapped statement and reports no row count back to the caller.
     */
    void insertBatch(List<ClsChannelsendBak> list);
    
    ClsChannelsendBak selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(ClsChannelsendBak record);

    int updateByPrimaryKeyWithBLOBs(ClsChannelsendBak record);

    int updateByPrimaryKey(ClsChannelsendBak record);
}
