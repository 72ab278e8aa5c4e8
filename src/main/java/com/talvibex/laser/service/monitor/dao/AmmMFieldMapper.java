/*
 * Provides the data-access calls for AmmMField records beyond the base DAO it extends, with rows
 * keyed by an Integer and queries, counts and state updates taking their filters from a map.
 */
package com.talvibex.laser.service.monitor.dao;

import com.talvibex.laser.service.monitor.model.AmmMField;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmmMFieldMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);

    int insert(AmmMField record);

    int insertSelective(AmmMField record);

    List<AmmMField> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> tmap);

    AmmMField selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(AmmMField record);

    int updateByPrimaryKey(AmmMField record);
}
