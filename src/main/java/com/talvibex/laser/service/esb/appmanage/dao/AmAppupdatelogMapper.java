/*
 * Declares data-access operations on AmAppupdatelog records through BaseSupportDao: reads, writes
 * and deletes by primary key, queries and counts driven by a parameter map, and a state update
 * that also takes a map.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmAppupdatelog;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmAppupdatelogMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer appupdatelogId);

    int insert(AmAppupdatelog record);

    int insertSelective(AmAppupdatelog record);

    List<AmAppupdatelog> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    AmAppupdatelog selectByPrimaryKey(Integer appupdatelogId);

    int updateByPrimaryKeySelective(AmAppupdatelog record);

    int updateByPrimaryKey(AmAppupdatelog record);
}
