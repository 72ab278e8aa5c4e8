package com.talvibex.laser.service.exception.dao;

import com.talvibex.laser.service.exception.model.EmException;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Data access for EmException rows: the statements ExceptionServiceImpl calls.
 */
public interface EmExceptionMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer exceptionId);

	int insert(EmException record);

	List<EmException> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Sets dataState of the row exceptionId, only while it still holds oldDataState when that is given.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	EmException selectByPrimaryKey(Integer exceptionId);

	int updateByPrimaryKeySelective(EmException record);
}
