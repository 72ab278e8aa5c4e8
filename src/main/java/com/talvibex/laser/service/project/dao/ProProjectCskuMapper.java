/*
 * Declares one statement per method for ProProjectCsku rows, addressed by Integer id, by a code
 * inside a parameter map, or by a filter map. It also has insertBatch, which writes a whole list
 * in one call.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.ProProjectCsku;

import java.util.List;
import java.util.Map;

/**
 * ProProjectCskuMapper: the statements ProProjectCskuServiceImpl runs on the ProProjectCsku table.
 */
public interface ProProjectCskuMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(ProProjectCsku record);

	int insertSelective(ProProjectCsku record);

	/**
	 * The list is handed over as it stands, so what an empty or very long list does depends on the
	 * mapped statement and the database.
	 */
	int insertBatch(List<ProProjectCsku> list);

	List<ProProjectCsku> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	ProProjectCsku getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	ProProjectCsku selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ProProjectCsku record);

	int updateByPrimaryKey(ProProjectCsku record);
}
