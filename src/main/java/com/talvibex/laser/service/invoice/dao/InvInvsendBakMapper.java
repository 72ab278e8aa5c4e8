/*
 * Maps InvInvsendBak records; the reads return the model or a list of it, and the writes return
 * row counts.
 */
package com.talvibex.laser.service.invoice.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.invoice.model.InvInvsendBak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InvInvsendBak rows; statements in mapper/invoice/InvInvsendBakMapper.xml.
 */
public interface InvInvsendBakMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InvInvsendBak record);

	int insertSelective(InvInvsendBak record);

	/**
	 * Returns an empty list, not null, when nothing matches.
	 */
	List<InvInvsendBak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	InvInvsendBak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<InvInvsendBak> list);

	/**
	 * Returns null when the id is not found.
	 */
	InvInvsendBak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InvInvsendBak record);

	int updateByPrimaryKey(InvInvsendBak record);
}
