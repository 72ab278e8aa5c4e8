/*
 * Runs the MyBatis mapped statement named after each method for DisDgoodsScopelistnew rows. The
 * single-key methods take an Integer named dorderId, which MyBatis binds as the sole parameter
 * whatever name the statement uses for it.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgoodsScopelistnew;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDgoodsScopelistnewMapper extends BaseSupportDao{
	/**
	 * Returns the deleted row count, zero when no row has the key.
	 */
	int deleteByPrimaryKey(Integer dorderId);

    int insert(DisDgoodsScopelistnew record);

    int insertSelective(DisDgoodsScopelistnew record);

    List<DisDgoodsScopelistnew> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DisDgoodsScopelistnew getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DisDgoodsScopelistnew> list);

    DisDgoodsScopelistnew selectByPrimaryKey(Integer dorderId);

    int updateByPrimaryKeySelective(DisDgoodsScopelistnew record);

    int updateByPrimaryKey(DisDgoodsScopelistnew record);
}
