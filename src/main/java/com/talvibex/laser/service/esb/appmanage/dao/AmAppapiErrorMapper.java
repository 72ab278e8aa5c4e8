/*
 * Declares data-access operations on AmAppapiError records through BaseSupportDao: primary-key
 * reads, writes and deletes, map-driven queries and counts, and a state update.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmAppapiError;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmAppapiErrorMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer appapiErrorId);
    /**
     * Deletes by the API code passed in the map, not by primary key.
     */
    int deleteByApiCode(Map<String, Object> map);
    int insert(AmAppapiError record);

    int insertSelective(AmAppapiError record);
    List<AmAppapiError> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    AmAppapiError selectByPrimaryKey(Integer appapiErrorId);

    int updateByPrimaryKeySelective(AmAppapiError record);

    int updateByPrimaryKey(AmAppapiError record);
}
