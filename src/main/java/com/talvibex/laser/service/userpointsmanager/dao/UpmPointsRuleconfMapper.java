/*
 * Declares the data-access operations for points rule configuration records as a mapper on top of
 * BaseSupportDao: insert one or a batch, read, update or delete by primary key, and query, count,
 * look up, delete or change state through a parameter Map.
 */
package com.talvibex.laser.service.userpointsmanager.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsRuleconf;

import java.util.List;
import java.util.Map;

public interface UpmPointsRuleconfMapper  extends BaseSupportDao{
    int deleteByPrimaryKey(Integer pointsRuleconfId);

    int insert(UpmPointsRuleconf record);

    int insertSelective(UpmPointsRuleconf record);

    /**
     * query and count take the same kind of filter map, so one map can serve both a list and its
     * total.
     */
    List<UpmPointsRuleconf> query(Map<String, Object> map );
    
    int count(Map<String, Object> map );

     int updateStateByCode( Map<String, Object> map );

     int updateStateByPrimaryKey( Map<String, Object> map );

     UpmPointsRuleconf getByCode( Map<String, Object> map );

     int delByCode( Map<String, Object> map );

    void insertBatch(List<UpmPointsRuleconf> upmPointsRuleConfList);

    UpmPointsRuleconf selectByPrimaryKey(Integer pointsRuleconfId);

    int updateByPrimaryKeySelective(UpmPointsRuleconf record);

    int updateByPrimaryKey(UpmPointsRuleconf record);
}
