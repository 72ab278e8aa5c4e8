/*
 * Declares the StSalequota statements, each method bound to the XML statement of the same id, with
 * int write results counting affected rows.
 */
package com.talvibex.laser.service.saleforecast.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.saleforecast.model.StSalequota;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of StSalequota (mapper/saleforecast/StSalequotaMapper.xml); the statements its service calls.
 */
public interface StSalequotaMapper extends BaseSupportDao {
	/**
	 * Declared before insert here, unlike in the other mappers; declaration order has no effect on
	 * MyBatis binding.
	 */
	void insertBatch(List<StSalequota> list);

	int insert(StSalequota record);

	StSalequota selectByPrimaryKey(Integer id);

	StSalequota getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKey(StSalequota record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	List<StSalequota> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
