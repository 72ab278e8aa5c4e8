/*
 * Maps InvChannelsendBak records; the writes return affected-row counts and the reads return the
 * model type directly.
 */
package com.talvibex.laser.service.invoice.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.invoice.model.InvChannelsendBak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InvChannelsendBak rows; statements in mapper/invoice/InvChannelsendBakMapper.xml.
 */
public interface InvChannelsendBakMapper extends BaseSupportDao {
	/**
	 * Returns how many rows were deleted, so 0 means no row carried that id.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(InvChannelsendBak record);

	int insertSelective(InvChannelsendBak record);

	List<InvChannelsendBak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	InvChannelsendBak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Declared void, so a caller learns nothing about how many rows went in.
	 */
	void insertBatch(List<InvChannelsendBak> list);

	InvChannelsendBak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InvChannelsendBak record);

	int updateByPrimaryKey(InvChannelsendBak record);
}
