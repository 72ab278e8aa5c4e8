/*
 * Declares the PtProjectCp statements. Besides the usual set, it has delProjectCpByCompanyCode,
 * which is keyed on a company code rather than the record's own code or id.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.PtProjectCp;

import java.util.List;
import java.util.Map;

/**
 * PtProjectCpMapper: the statements PtProjectCpServiceImpl runs on the PtProjectCp table.
 */
public interface PtProjectCpMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(PtProjectCp record);

	int insertSelective(PtProjectCp record);

	int insertBatch(List<PtProjectCp> list);

	List<PtProjectCp> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	PtProjectCp getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	PtProjectCp selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PtProjectCp record);

	int updateByPrimaryKey(PtProjectCp record);

	/**
	 * Takes the company code inside a map and returns an int, like the other map-driven deletes.
	 */
	int delProjectCpByCompanyCode(Map<String, Object> paramMap);
}
