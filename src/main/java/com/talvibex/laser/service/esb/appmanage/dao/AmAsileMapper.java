/*
 * Declares data-access operations on AmAsile records through BaseSupportDao: reads, writes and
 * deletes by primary key, plus queries, counts and state updates whose arguments arrive in a
 * parameter map.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmAsile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmAsileMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer asileId);

    int insert(AmAsile record);

    int insertSelective(AmAsile record);

    List<AmAsile> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);
    
    AmAsile selectByPrimaryKey(Integer asileId);

    int updateByPrimaryKeySelective(AmAsile record);

    int updateByPrimaryKey(AmAsile record);
}
