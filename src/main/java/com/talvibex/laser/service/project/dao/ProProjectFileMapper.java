/*
 * Declares the ProProjectFile statements. Besides the usual per-id and per-code calls, it adds
 * delByProjectCode, which is keyed on a project code instead of the file's own code or id.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.ProProjectFile;

import java.util.List;
import java.util.Map;

/**
 * ProProjectFileMapper: the statements ProProjectFileServiceImpl runs on the ProProjectFile table.
 */
public interface ProProjectFileMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(ProProjectFile record);

	int insertSelective(ProProjectFile record);

	int insertBatch(List<ProProjectFile> list);

	List<ProProjectFile> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	ProProjectFile getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	ProProjectFile selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ProProjectFile record);

	int updateByPrimaryKey(ProProjectFile record);

	/**
	 * Takes its key in a map like delByCode does, and returns an int. Which rows match is decided
	 * by the mapped statement, not by this signature.
	 */
	int delByProjectCode(Map<String, Object> paramMap);
}
