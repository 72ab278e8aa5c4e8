/*
 * Lists storage operations for AmmMIvkReject records on top of the extended base DAO; rows are
 * addressed individually by an Integer primary key, while query, count and state update take their
 * criteria from a map.
 */
package com.talvibex.laser.service.monitor.dao;

import com.talvibex.laser.service.monitor.model.AmmMIvkReject;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmmMIvkRejectMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);

    int insert(AmmMIvkReject record);

    int insertSelective(AmmMIvkReject record);

    List<AmmMIvkReject> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> tmap);

    AmmMIvkReject selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(AmmMIvkReject record);

    int updateByPrimaryKey(AmmMIvkReject record);
}
