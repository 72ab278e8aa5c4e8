/*
 * Declares the same set of statements as IaInsuranceMapper, here over IaInsurancelist rows. Each
 * method maps to the statement with its id, and a Map argument carries named parameters.
 */
package com.talvibex.laser.service.ia.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ia.model.IaInsurancelist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of IaInsurancelist (mapper/ia/IaInsurancelistMapper.xml); the statements its service calls.
 */
public interface IaInsurancelistMapper extends BaseSupportDao {
	int insert(IaInsurancelist record);

	/**
	 * Returns nothing, so callers get no count of inserted rows and must query again if they need
	 * one.
	 */
	void insertBatch(List<IaInsurancelist> list);

	IaInsurancelist selectByPrimaryKey(Integer id);

	IaInsurancelist getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKey(IaInsurancelist record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	List<IaInsurancelist> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
