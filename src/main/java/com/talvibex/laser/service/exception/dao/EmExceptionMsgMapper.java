package com.talvibex.laser.service.exception.dao;

import com.talvibex.laser.service.exception.model.EmExceptionMsg;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Data access for EmExceptionMsg rows: the statements ExceptionMsgServiceImpl calls.
 */
public interface EmExceptionMsgMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer exceptionMsgId);

	int insert(EmExceptionMsg record);

	List<EmExceptionMsg> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Sets dataState of the row exceptionMsgId, only while it still holds oldDataState when that is given.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	EmExceptionMsg selectByPrimaryKey(Integer exceptionMsgId);

	int updateByPrimaryKeySelective(EmExceptionMsg record);
}
