/*
 * Declares the data calls for WlTrace records over BaseSupportDao. The interface has no body of
 * its own. Methods taking a Map depend on the parameter keys their mapping expects, while the
 * others take either the Integer traceId or a WlTrace record.
 */
package com.talvibex.laser.service.logistics.dao;

import com.talvibex.laser.service.logistics.model.WlTrace;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface WlTraceMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer traceId);

	int insert(WlTrace record);

	int insertSelective(WlTrace record);

	List<WlTrace> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	WlTrace getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<WlTrace> list);

	WlTrace selectByPrimaryKey(Integer traceId);

	int updateByPrimaryKeySelective(WlTrace record);

	int updateByPrimaryKey(WlTrace record);
}
