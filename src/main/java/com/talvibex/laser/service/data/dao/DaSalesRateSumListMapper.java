/*
 * Declares the DaSalesRateSumList data calls; MyBatis runs each against the mapped statement of
 * the same id, with the argument as its parameter object.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaSalesRateSumList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DaSalesRateSumList rows; the calls its service makes.
 */
public interface DaSalesRateSumListMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DaSalesRateSumList record);

    List<DaSalesRateSumList> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaSalesRateSumList getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaSalesRateSumList> list);

    /**
     * Looks up one record by its Integer key; null comes back when no row has that id.
     */
    DaSalesRateSumList selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(DaSalesRateSumList record);
}
