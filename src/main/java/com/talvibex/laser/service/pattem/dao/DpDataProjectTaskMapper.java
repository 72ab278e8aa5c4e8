/*
 * Declares the data-access calls for project task records. Single rows are keyed by an Integer
 * patchId, lists and counts are driven by a parameter map, and rows can also be deleted by project
 * code.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataProjectTask;

import java.util.List;
import java.util.Map;

public interface DpDataProjectTaskMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer patchId);

    int insert(DpDataProjectTask record);

    int insertSelective(DpDataProjectTask record);

    List<DpDataProjectTask> query(Map<String,Object> param);
    int count(Map<String,Object> param);

    int updateStateByPrimaryKey(Map<String,Object> param);

    DpDataProjectTask selectByPrimaryKey(Integer patchId);

    int updateByPrimaryKeySelective(DpDataProjectTask record);

    int updateByPrimaryKey(DpDataProjectTask record);

    void deleteByProjectCode(String projectCode);

    /**
     * Takes no arguments and returns void, so the caller cannot tell how many tasks, if any, it
     * changed.
     */
    void updateFaildTaskStatus();
}
