/*
 * Binds each method name to SQL for ClsChannelsendlist rows. Single records go through insert or
 * update by iid, lists go through insertBatch, and criteria go through string-keyed maps.
 */
package com.talvibex.laser.service.cls.dao;

import com.talvibex.laser.service.cls.model.ClsChannelsendlist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ClsChannelsendlistMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer iid);

    int insert(ClsChannelsendlist record);

    int insertSelective(ClsChannelsendlist record);
    
    List<ClsChannelsendlist> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);
    
    /**
     * MyBatis returns null for no match and throws when several rows come back, so callers get at
     * most one record.
     */
    ClsChannelsendlist getByCode(Map<String, Object> map);
    
    int delByCode(Map<String, Object> map);
    
    void insertBatch(List<ClsChannelsendlist> list);
    
    ClsChannelsendlist selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(ClsChannelsendlist record);

    int updateByPrimaryKeyWithBLOBs(ClsChannelsendlist record);

    int updateByPrimaryKey(ClsChannelsendlist record);
}
