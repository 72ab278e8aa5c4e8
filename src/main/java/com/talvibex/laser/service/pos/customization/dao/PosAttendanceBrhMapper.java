/*
 * Declares the database operations for branch attendance records keyed by an Integer id; under
 * MyBatis each method runs the mapped statement bearing its name.
 */
package com.talvibex.laser.service.pos.customization.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.customization.model.PosAttendanceBrh;

import java.util.List;
import java.util.Map;

public interface PosAttendanceBrhMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer attendanceBrhId);

    int insert(PosAttendanceBrh record);

    int insertSelective(PosAttendanceBrh record);

    List<PosAttendanceBrh> query(Map<String,Object> map);

    int count(Map<String,Object> map);

    /**
     * State changes take a parameter map, so its key names must match the statement.
     */
    int updateStateByPrimaryKey(Map<String,Object> map);

    PosAttendanceBrh selectByPrimaryKey(Integer attendanceBrhId);

    int updateByPrimaryKeySelective(PosAttendanceBrh record);

    int updateByPrimaryKey(PosAttendanceBrh record);
}
