/*
 * Declares the data-access contract for PosMerchInf records, keyed by an Integer merchant id, with
 * map-filtered query and count and a map-driven state update.
 */
package com.talvibex.laser.service.pos.baseinfo.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.baseinfo.model.PosMerchInf;

import java.util.List;
import java.util.Map;

public interface PosMerchInfMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer merchId);

    int insert(PosMerchInf record);

    int insertSelective(PosMerchInf record);

    List<PosMerchInf> query(Map<String, Object> map);

    /**
     * Takes the same kind of map as query, so one filter map can feed both the list and its count.
     */
    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    PosMerchInf selectByPrimaryKey(Integer merchId);

    int updateByPrimaryKeySelective(PosMerchInf record);

    int updateByPrimaryKey(PosMerchInf record);
}
