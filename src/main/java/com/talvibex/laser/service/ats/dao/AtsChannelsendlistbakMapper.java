/*
 * Declares the standard operations on AtSingleChannelsendlistbak records, addressed by Integer id,
 * by a code or criteria in a parameter map, or as a batch. Each method maps to the statement of
 * the same id.
 */
package com.talvibex.laser.service.ats.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendlistbak;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtSingleChannelsendlistbak rows; statements in mapper/at/AtsChannelsendlistbakMapper.xml.
 */
public interface AtsChannelsendlistbakMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtSingleChannelsendlistbak record);

	int insertSelective(AtSingleChannelsendlistbak record);

	List<AtSingleChannelsendlistbak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Single-record read: returns null when nothing matches, and MyBatis throws if the statement
	 * returns more than one row.
	 */
	AtSingleChannelsendlistbak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtSingleChannelsendlistbak> list);

	AtSingleChannelsendlistbak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtSingleChannelsendlistbak record);

	int updateByPrimaryKey(AtSingleChannelsendlistbak record);
}
