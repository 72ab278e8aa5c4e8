/*
 * Declares the data-access calls for AmmMAlarm rows on top of the base DAO it extends: insert,
 * update and delete by an Integer key, plus map-driven listing, counting and state updates.
 */
package com.talvibex.laser.service.monitor.dao;

import com.talvibex.laser.service.monitor.model.AmmMAlarm;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmmMAlarmMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);

    int insert(AmmMAlarm record);

    int insertSelective(AmmMAlarm record);

    List<AmmMAlarm> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> tmap);

    AmmMAlarm selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(AmmMAlarm record);

    int updateByPrimaryKey(AmmMAlarm record);
}
