/*
 * Declares MyBatis statements for the request table, bound by method name to the XML mapper.
 * Record methods take an IfbRequest and map methods pass named parameters.
 */
package com.talvibex.laser.service.ifb.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.ifb.model.IfbRequest;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of ifb_request (SQL in mapper/ifb/IfbRequestMapper.xml).
 */
public interface IfbRequestMapper extends BaseSupportDao {

	int insert(IfbRequest record);

	int insertSelective(IfbRequest record);

	int insertBatch(List<IfbRequest> list);

	IfbRequest selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(IfbRequest record);

	int updateByPrimaryKeySelective(IfbRequest record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<IfbRequest> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	IfbRequest getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * A separate statement from updateByPrimaryKey and its selective form; only the XML sets which
	 * columns it writes.
	 */
	int updateRequestById(IfbRequest record);
}
