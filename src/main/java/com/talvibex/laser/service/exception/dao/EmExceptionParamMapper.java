package com.talvibex.laser.service.exception.dao;

import com.talvibex.laser.service.exception.model.EmExceptionParam;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Data access for EmExceptionParam rows: the statements ExceptionParamServiceImpl calls.
 */
public interface EmExceptionParamMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer exceptionParamId);

	int insert(EmExceptionParam record);

	List<EmExceptionParam> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Sets dataState of the row exceptionParamId, only while it still holds oldDataState when that is given.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	EmExceptionParam selectByPrimaryKey(Integer exceptionParamId);

	int updateByPrimaryKeySelective(EmExceptionParam record);
}
