/*
 * MyBatis mapper for AmPushLoglist rows with the same method set as AmPushLogMapper, each name
 * selecting a mapped SQL statement. The PrimaryKey methods address one row by pushLoglistId, while
 * map-taking methods pass filter or update values whose keys must match what the bound statement
 * reads.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmPushLoglist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmPushLoglistMapper  extends BaseSupportDao{
    int deleteByPrimaryKey(Integer pushLoglistId);

    int insert(AmPushLoglist record);

    int insertSelective(AmPushLoglist record);
    
    List<AmPushLoglist> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    AmPushLoglist getByCode(Map<String, Object> paramMap);
    
    int delByCode(Map<String, Object> paramMap);

    void insertBatch(List<AmPushLoglist>  list);
    
    AmPushLoglist selectByPrimaryKey(Integer pushLoglistId);

    int updateByPrimaryKeySelective(AmPushLoglist record);

    int updateByPrimaryKeyWithBLOBs(AmPushLoglist record);

    int updateByPrimaryKey(AmPushLoglist record);
}
