/*
 * Maps InvChannelsendlistbak records by method name; the writes report affected rows, and the
 * single-row reads give null on no match.
 */
package com.talvibex.laser.service.invoice.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.invoice.model.InvChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InvChannelsendlistbak rows; statements in mapper/invoice/InvChannelsendlistbakMapper.xml.
 */
public interface InvChannelsendlistbakMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InvChannelsendlistbak record);

	int insertSelective(InvChannelsendlistbak record);

	List<InvChannelsendlistbak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	InvChannelsendlistbak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Takes the whole list in one call and returns nothing, so no row count for the batch comes
	 * back.
	 */
	void insertBatch(List<InvChannelsendlistbak> list);

	InvChannelsendlistbak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InvChannelsendlistbak record);

	int updateByPrimaryKey(InvChannelsendlistbak record);
}
