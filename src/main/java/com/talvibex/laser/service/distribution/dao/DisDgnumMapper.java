/*
 * Declares key-based and map-based reads, inserts, updates and deletes for DisDgnum rows, each run
 * by the MyBatis mapped statement of the same name.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgnum;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDgnumMapper extends BaseSupportDao{
	int deleteByPrimaryKey(Integer dgnumId);

    int insert(DisDgnum record);

    int insertSelective(DisDgnum record);

    List<DisDgnum> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DisDgnum getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Has no return value, so a caller learns of a failed batch only through a thrown exception.
     */
    void insertBatch(List<DisDgnum> list);

    DisDgnum selectByPrimaryKey(Integer dgnumId);

    int updateByPrimaryKeySelective(DisDgnum record);

    int updateByPrimaryKey(DisDgnum record);
}
