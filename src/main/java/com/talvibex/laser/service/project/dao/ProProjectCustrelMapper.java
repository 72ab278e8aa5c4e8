/*
 * Maps ProProjectCustrel rows to Java calls keyed the same way as the sibling mappers: the Integer
 * primary key, a code read from a parameter map, and open filter maps for listing and counting.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.ProProjectCustrel;

import java.util.List;
import java.util.Map;

/**
 * ProProjectCustrelMapper: the statements ProProjectCustrelServiceImpl runs on the ProProjectCustrel table.
 */
public interface ProProjectCustrelMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(ProProjectCustrel record);

	int insertSelective(ProProjectCustrel record);

	int insertBatch(List<ProProjectCustrel> list);

	List<ProProjectCustrel> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	/**
	 * Returns one record rather than a list, so the code given in the map has to pick out at most
	 * one row.
	 */
	ProProjectCustrel getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	ProProjectCustrel selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ProProjectCustrel record);

	int updateByPrimaryKey(ProProjectCustrel record);
}
