/*
 * Declares the database access for RebChannelsendApi records, combining map-driven query, count,
 * state update and delete by code with read and update by an Integer primary key. Two update
 * variants by primary key are offered here.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebChannelsendApi;

import java.util.List;
import java.util.Map;

public interface RebChannelsendApiMapper extends BaseSupportDao {
     
    int deleteByPrimaryKey(Integer navApiId);

    int insert(RebChannelsendApi record);

    int insertSelective(RebChannelsendApi record);

    List<RebChannelsendApi> query(Map<String, Object> map);  
    
    int count(Map<String, Object> map);
    
    int updateStateByCode(Map<String, Object> map);
 
    int updateStateByPrimaryKey(Map<String, Object> map);

    RebChannelsendApi getByCode(Map<String, Object> map);

   int delByCode(Map<String, Object> map);
    
    void insertBatch(List<RebChannelsendApi> list);
    
    RebChannelsendApi selectByPrimaryKey(Integer navApiId);

    int updateByPrimaryKeySelective(RebChannelsendApi record);

    /**
     * By the MyBatis Generator convention, this variant also writes the large-object columns,
     * which updateByPrimaryKey leaves out, so pick it when those columns changed.
     */
    int updateByPrimaryKeyWithBLOBs(RebChannelsendApi record);

    int updateByPrimaryKey(RebChannelsendApi record);
}
