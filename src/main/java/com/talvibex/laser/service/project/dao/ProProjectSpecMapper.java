/*
 * Declares the ProProjectSpec statements: single-row reads and writes by Integer id or by code,
 * filtered lists with a matching count, and a batch insert. It also has delByProjectCode, keyed on
 * a project code.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.ProProjectSpec;

import java.util.List;
import java.util.Map;

/**
 * ProProjectSpecMapper: the statements ProProjectSpecServiceImpl runs on the ProProjectSpec table.
 */
public interface ProProjectSpecMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(ProProjectSpec record);

	int insertSelective(ProProjectSpec record);

	int insertBatch(List<ProProjectSpec> list);

	List<ProProjectSpec> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	/**
	 * A null return is the only signal that no row matched the code in the map.
	 */
	ProProjectSpec getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	ProProjectSpec selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ProProjectSpec record);

	int updateByPrimaryKey(ProProjectSpec record);

	/**
	 * Shares its map-based signature with delByCode, so a caller passing the wrong key name gets
	 * no compile-time warning.
	 */
	int delByProjectCode(Map<String, Object> paramMap);
}
