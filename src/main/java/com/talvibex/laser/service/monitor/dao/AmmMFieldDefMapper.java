/*
 * Declares storage operations for AmmMFieldDef records next to the inherited base DAO: single rows
 * are read, updated or deleted by Integer key, and lists, counts and state updates are driven by a
 * parameter map.
 */
package com.talvibex.laser.service.monitor.dao;

import com.talvibex.laser.service.monitor.model.AmmMFieldDef;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmmMFieldDefMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);

    int insert(AmmMFieldDef record);

    int insertSelective(AmmMFieldDef record);

    List<AmmMFieldDef> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> tmap);

    AmmMFieldDef selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(AmmMFieldDef record);

    int updateByPrimaryKey(AmmMFieldDef record);
}
