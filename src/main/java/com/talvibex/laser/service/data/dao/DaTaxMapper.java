/*
 * Declares reads, inserts, updates and deletes for DaTax rows, keyed by the Integer primary key or
 * by criteria in a String-to-Object map.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaTax;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaTaxMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer dataId);

    int insert(DaTax record);

    int insertSelective(DaTax record);

    List<DaTax> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaTax getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns void, so callers get no count of rows written.
     */
    void insertBatch(List<DaTax> list);

    DaTax selectByPrimaryKey(Integer dataId);

    int updateByPrimaryKeySelective(DaTax record);

    int updateByPrimaryKey(DaTax record);
}
