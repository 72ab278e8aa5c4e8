/*
 * Declares reads, inserts, updates and deletes for DaSumOrderDea rows, keyed by the Integer
 * primary key or by criteria carried in a String-to-Object parameter map.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaSumOrderDea;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaSumOrderDeaMapper extends BaseSupportDao{

    /**
     * Returns the number of rows removed, 0 when no row has that id.
     */
    int deleteByPrimaryKey(Integer dasodId);

    int insert(DaSumOrderDea record);

    int insertSelective(DaSumOrderDea record);

    List<DaSumOrderDea> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaSumOrderDea getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaSumOrderDea> list);

    DaSumOrderDea selectByPrimaryKey(Integer dasodId);

    int updateByPrimaryKeySelective(DaSumOrderDea record);

    int updateByPrimaryKey(DaSumOrderDea record);
}
