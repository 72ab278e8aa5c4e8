/*
 * Declares the MyBatis data-access operations for CdCardvirProcess records. It has the same set as
 * the other card mappers here, with an updateByPrimaryKeyWithBLOBs variant alongside the plain
 * primary-key update.
 */
package com.talvibex.laser.service.cd.dao;

import com.talvibex.laser.service.cd.model.CdCardvirProcess;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CdCardvirProcessMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(CdCardvirProcess record);

    int insertSelective(CdCardvirProcess record);

    List<CdCardvirProcess> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByCode(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> param);

    /**
     * Returns a single record. If the map criteria match more than one row, MyBatis throws
     * TooManyResultsException instead of picking one, and it returns null when nothing matches.
     */
    CdCardvirProcess getByCode(Map<String, Object> param);

    int delByCode(Map<String, Object> param);

    void insertBatch(List<CdCardvirProcess> cdCardvirProcessList);

    CdCardvirProcess selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CdCardvirProcess record);

    int updateByPrimaryKeyWithBLOBs(CdCardvirProcess record);

    int updateByPrimaryKey(CdCardvirProcess record);

}
