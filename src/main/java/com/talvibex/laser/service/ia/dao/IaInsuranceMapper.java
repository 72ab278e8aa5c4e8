/*
 * Declares the statements that read and write IaInsurance rows. MyBatis binds each method to the
 * statement with the same id, and a Map argument carries named parameters.
 */
package com.talvibex.laser.service.ia.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ia.model.IaInsurance;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of IaInsurance (mapper/ia/IaInsuranceMapper.xml); the statements its service calls.
 */
public interface IaInsuranceMapper extends BaseSupportDao {
	int insert(IaInsurance record);

	void insertBatch(List<IaInsurance> list);

	IaInsurance selectByPrimaryKey(Integer id);

	/**
	 * With a single-object return, MyBatis gives null when no row matches and throws when more
	 * than one does.
	 */
	IaInsurance getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKey(IaInsurance record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	List<IaInsurance> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
