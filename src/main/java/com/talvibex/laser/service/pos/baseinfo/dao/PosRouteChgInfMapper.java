/*
 * Declares the data-access contract for PosRouteChgInf records: insert, delete, fetch and update
 * by Integer primary key, plus map-filtered query and count and a map-driven state update.
 */
package com.talvibex.laser.service.pos.baseinfo.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.baseinfo.model.PosRouteChgInf;

import java.util.List;
import java.util.Map;

public interface    PosRouteChgInfMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer routeChgInfId);

    int insert(PosRouteChgInf record);

    int insertSelective(PosRouteChgInf record);

    List<PosRouteChgInf> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * Returns a single record for the key, in contrast to query, which returns a list.
     */
    PosRouteChgInf selectByPrimaryKey(Integer routeChgInfId);

    int updateByPrimaryKeySelective(PosRouteChgInf record);

    int updateByPrimaryKey(PosRouteChgInf record);
}
