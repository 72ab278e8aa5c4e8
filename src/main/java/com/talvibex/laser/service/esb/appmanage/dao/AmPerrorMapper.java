/*
 * Declares error code data access. Rows are handled by Integer id or whole record, state changes
 * and filtering go through key-value maps, and query and count take the same map type.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmPerror;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper for public error code rows.
 */
public interface AmPerrorMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer errorId);

	int insert(AmPerror record);

	AmPerror selectByPrimaryKey(Integer errorId);

	int updateByPrimaryKey(AmPerror record);

	/**
	 * Takes a map instead of an AmPerror, so only what the caller places in the map reaches the
	 * update.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	List<AmPerror> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
