/*
 * Declares the persistence calls for AmmMPoint records beyond the base DAO it extends: insert,
 * update and delete for one row by Integer key, and map-driven query, count and state update.
 */
package com.talvibex.laser.service.monitor.dao;

import com.talvibex.laser.service.monitor.model.AmmMPoint;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmmMPointMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);

    int insert(AmmMPoint record);

    int insertSelective(AmmMPoint record);

    List<AmmMPoint> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> tmap);

    AmmMPoint selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(AmmMPoint record);

    int updateByPrimaryKey(AmmMPoint record);
}
