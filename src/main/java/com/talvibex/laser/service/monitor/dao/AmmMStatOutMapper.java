/*
 * Provides data access for AmmMStatOut records in addition to the inherited base DAO, addressing
 * single rows by Integer key and passing query, count and state-update criteria in a parameter
 * map.
 */
package com.talvibex.laser.service.monitor.dao;

import com.talvibex.laser.service.monitor.model.AmmMStatOut;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmmMStatOutMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);

    int insert(AmmMStatOut record);

    int insertSelective(AmmMStatOut record);

    List<AmmMStatOut> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> tmap);

    AmmMStatOut selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(AmmMStatOut record);

    int updateByPrimaryKey(AmmMStatOut record);
}
