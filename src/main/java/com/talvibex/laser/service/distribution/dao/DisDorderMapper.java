/*
 * Runs the MyBatis mapped statement that shares each method's name for DisDorder rows, through the
 * proxy MyBatis builds for this interface.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDorder;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDorderMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer dorderId);

    int insert(DisDorder record);

    int insertSelective(DisDorder record);

    List<DisDorder> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * Returns null when no row matches; MyBatis throws if the statement yields several rows.
     */
    DisDorder getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns nothing, so a failure surfaces only as an exception.
     */
    void insertBatch(List<DisDorder> list);

    DisDorder selectByPrimaryKey(Integer dorderId);

    int updateByPrimaryKeySelective(DisDorder record);

    int updateByPrimaryKey(DisDorder record);
}
