/*
 * Declares the MyBatis data access for EqcTask rows, matching the config mapper one method for
 * one. Methods keyed by the primary key take the Integer taskId, and query, count, code lookup,
 * code delete and the state update take a parameter map whose keys are not fixed here.
 */
package com.talvibex.laser.service.eqc.dao;

import com.talvibex.laser.service.eqc.model.EqcTask;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface EqcTaskMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer taskId);

    int insert(EqcTask record);

    int insertSelective(EqcTask record);

    List<EqcTask> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    EqcTask getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<EqcTask> list);


    EqcTask selectByPrimaryKey(Integer taskId);

    int updateByPrimaryKeySelective(EqcTask record);

    /**
     * Only the task mapper has this WithBLOBs variant beside the plain updateByPrimaryKey.
     */
    int updateByPrimaryKeyWithBLOBs(EqcTask record);

    int updateByPrimaryKey(EqcTask record);
}
