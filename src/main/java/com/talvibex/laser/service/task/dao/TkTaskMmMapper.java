/*
 * Declares the MyBatis statements for task member rows, mostly mirroring TkTaskMapper, plus
 * lookups by task code and by task and user.
 */
package com.talvibex.laser.service.task.dao;

import com.talvibex.laser.service.task.model.TkTaskMm;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * TkTaskMm 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface TkTaskMmMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer tmmId);

    int insert(TkTaskMm record);

    List<TkTaskMm> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    TkTaskMm getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    TkTaskMm selectByPrimaryKey(Integer tmmId);

    int updateByPrimaryKeySelective(TkTaskMm record);

    int deleteByTaskCode(String taskCode);

    TkTaskMm getByTaskAndUserCode(@Param("taskCode") String taskCode, @Param("userCode") String userCode, @Param("tenantCode") String tenantCode);

    List<Map<String, Object>> queryStateCount(Map<String, Object> map);

    /**
     * Takes a map of String to String, unlike the Object-valued maps of the other methods;
     * TkTaskMmService.updateTokerNum has the same parameter type.
     */
    int updateTokerNum(Map<String, String> map);

    List<TkTaskMm> getTaskMmByTaskCode(Map<String, Object> map);
}
