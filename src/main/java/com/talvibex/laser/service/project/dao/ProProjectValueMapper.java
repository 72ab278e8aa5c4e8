/*
 * Declares the ProProjectValue statements. On top of the per-id, per-code and filter calls, it
 * adds delByProjectCode, keyed on a project code rather than on one value record.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.ProProjectValue;

import java.util.List;
import java.util.Map;

/**
 * ProProjectValueMapper: the statements ProProjectValueServiceImpl runs on the ProProjectValue table.
 */
public interface ProProjectValueMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(ProProjectValue record);

	int insertSelective(ProProjectValue record);

	/**
	 * Writes the whole list through one statement call instead of one insert per record.
	 */
	int insertBatch(List<ProProjectValue> list);

	List<ProProjectValue> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	ProProjectValue getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	ProProjectValue selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ProProjectValue record);

	int updateByPrimaryKey(ProProjectValue record);

	/**
	 * The project code goes in through the map, the same way the other code-keyed calls receive
	 * their keys.
	 */
	int delByProjectCode(Map<String, Object> paramMap);
}
