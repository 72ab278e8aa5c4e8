/*
 * Declares database operations on DaClassSell rows, addressed either by the Integer primary key or
 * through a String-to-Object parameter map whose keys the mapped SQL reads.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaClassSell;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaClassSellMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer dacId);

    int insert(DaClassSell record);

    int insertSelective(DaClassSell record);

    List<DaClassSell> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * Returns one record, so the criteria in the map must match at most one row; the call fails
     * when several rows match.
     */
    DaClassSell getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaClassSell> list);

    DaClassSell selectByPrimaryKey(Integer dacId);

    int updateByPrimaryKeySelective(DaClassSell record);

    int updateByPrimaryKey(DaClassSell record);
}
