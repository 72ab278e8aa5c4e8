/*
 * Declares the calls through which ProProinfo rows are read and written. Rows are reached by their
 * Integer primary key, by a code carried inside a parameter map, or by an open filter map, and
 * each method stands for one mapped statement.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.ProProinfo;

import java.util.List;
import java.util.Map;

/**
 * ProProinfoMapper: the statements ProProinfoServiceImpl runs on the ProProinfo table.
 */
public interface ProProinfoMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(ProProinfo record);

	int insertSelective(ProProinfo record);

	int insertBatch(List<ProProinfo> list);

	/**
	 * The filter keys are not fixed by the signature, so the caller and the statement must agree
	 * on key names.
	 */
	List<ProProinfo> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	ProProinfo getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	ProProinfo selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ProProinfo record);

	int updateByPrimaryKey(ProProinfo record);
}
