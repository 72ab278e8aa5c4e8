/*
 * Maps InvInvsendlistbak records through statements looked up by method name.
 */
package com.talvibex.laser.service.invoice.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.invoice.model.InvInvsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InvInvsendlistbak rows; statements in mapper/invoice/InvInvsendlistbakMapper.xml.
 */
public interface InvInvsendlistbakMapper extends BaseSupportDao {
	/**
	 * Returns the rows deleted; 0 tells the caller no row had this id.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(InvInvsendlistbak record);

	int insertSelective(InvInvsendlistbak record);

	List<InvInvsendlistbak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	InvInvsendlistbak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Sends the whole list in one call, with no count returned.
	 */
	void insertBatch(List<InvInvsendlistbak> list);

	InvInvsendlistbak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InvInvsendlistbak record);

	int updateByPrimaryKey(InvInvsendlistbak record);
}
