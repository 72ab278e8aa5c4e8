/*
 * Gives ClsChannelsend records MyBatis-backed create, read, update and delete operations, each
 * resolved by method name to a mapped statement, with lookups by iid key or by a criteria map.
 */
package com.talvibex.laser.service.cls.dao;

import com.talvibex.laser.service.cls.model.ClsChannelsend;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ClsChannelsendMapper extends BaseSupportDao{
    /**
     * The int result is the deleted-row count, so zero signals that no record had this iid.
     */
    int deleteByPrimaryKey(Integer iid);

    int insert(ClsChannelsend record);

    int insertSelective(ClsChannelsend record);
    
    List<ClsChannelsend> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);
    
    ClsChannelsend getByCode(Map<String, Object> map);
    
    int delByCode(Map<String, Object> map);
    
    void insertBatch(List<ClsChannelsend> list);
    
    ClsChannelsend selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(ClsChannelsend record);

    int updateByPrimaryKeyWithBLOBs(ClsChannelsend record);

    int updateByPrimaryKey(ClsChannelsend record);
}
