/*
 * Declares the MyBatis statements for task rows. MyBatis binds each method to the statement with
 * the same id, so renaming a method means renaming its statement, and the int results of inserts,
 * updates and deletes are affected-row counts.
 */
package com.talvibex.laser.service.task.dao;

import com.talvibex.laser.service.task.model.TkTask;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * TkTask 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface TkTaskMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer taskId);

    int insert(TkTask record);

    int insertBatch(List<TkTask> list);

    /**
     * query and count take the same filter map, giving a page of rows and their total;
     * specialiTaskAndMm and specialiTaskAndMmCount form a second such pair.
     */
    List<TkTask> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    TkTask getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    TkTask selectByPrimaryKey(Integer taskId);

    int updateByPrimaryKeySelective(TkTask record);

    List<TkTask> queryTaskByUserCode(Map<String, Object> map);

    List<TkTask> specialiTaskAndMm(Map<String, Object> map);

    int specialiTaskAndMmCount(Map<String, Object> map);

    List<Map<String, Object>> getTaskAndMmEditor(Integer taskId);

    List<Map<String, String>> getAddrByCodes(List<String> taskCodes);

    /**
     * Takes no arguments, so which tasks it changes is decided entirely inside the statement; the
     * same holds for autoForUpdateToEnd.
     */
    int autoForUpdateToIng();

    int autoForUpdateToEnd();

    int updateReportByTaskNum(String taskCode);
}
