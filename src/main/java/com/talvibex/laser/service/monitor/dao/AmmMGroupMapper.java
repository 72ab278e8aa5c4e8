/*
 * Declares the data-access calls for AmmMGroup records in addition to the inherited base DAO:
 * key-based insert, update and delete, plus map-parameter query, count and state update.
 */
package com.talvibex.laser.service.monitor.dao;

import com.talvibex.laser.service.monitor.model.AmmMGroup;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmmMGroupMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);

    int insert(AmmMGroup record);

    int insertSelective(AmmMGroup record);

    List<AmmMGroup> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> tmap);

    AmmMGroup selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(AmmMGroup record);

    int updateByPrimaryKey(AmmMGroup record);

}
