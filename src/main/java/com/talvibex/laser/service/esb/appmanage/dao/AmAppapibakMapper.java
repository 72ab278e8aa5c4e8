/*
 * Declares data-access operations on AmAppapibak records through BaseSupportDao: reads, writes and
 * deletes by primary key, queries and counts driven by a parameter map, and a state update that
 * also takes a map.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmAppapibak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmAppapibakMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer appapibakId);

    int insert(AmAppapibak record);

    int insertSelective(AmAppapibak record);
    
    List<AmAppapibak> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    AmAppapibak selectByPrimaryKey(Integer appapibakId);

    int updateByPrimaryKeySelective(AmAppapibak record);

    int updateByPrimaryKey(AmAppapibak record);
}
