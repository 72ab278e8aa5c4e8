/*
 * Declares the PtProjectTm statements. It adds a delete by team code, a lookup of project codes
 * for one team, and a permission check that returns a boolean.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.PtProjectTm;

import java.util.List;
import java.util.Map;

/**
 * PtProjectTmMapper: the statements PtProjectTmServiceImpl runs on the PtProjectTm table.
 */
public interface PtProjectTmMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(PtProjectTm record);

	int insertSelective(PtProjectTm record);

	int insertBatch(List<PtProjectTm> list);

	List<PtProjectTm> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	PtProjectTm getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	PtProjectTm selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PtProjectTm record);

	int updateByPrimaryKey(PtProjectTm record);

	int delByTeamCode(Map<String, Object> paramMap);

	/**
	 * Takes the team code as a plain String instead of a map, and returns only project codes, not
	 * full records.
	 */
	List<String> queryProjectCodeByTeamCode(String teamCode);

	/**
	 * Returns a primitive boolean, so the statement has to yield a value; there is no null to
	 * stand for no row.
	 */
	boolean queryProjectChoicePermiss(Map<String, Object> paramMap);
}
