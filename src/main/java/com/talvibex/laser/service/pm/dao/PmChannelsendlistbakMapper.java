/*
 * Declares the MyBatis mapper for PmChannelsendlistbak rows, bound by method name to mapped
 * statements. It offers the same operations as the PmChannelsendlist mapper: by-key reads and
 * writes, plus map-driven query, count, state and code methods.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmChannelsendlistbak rows; statements in mapper/pm/PmChannelsendlistbakMapper.xml.
 */
public interface PmChannelsendlistbakMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmChannelsendlistbak record);

	int insertSelective(PmChannelsendlistbak record);

	List<PmChannelsendlistbak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * MyBatis returns the number of rows changed, so 0 means no row had the given key.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmChannelsendlistbak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Sends the whole list as one statement and returns no row count.
	 */
	void insertBatch(List<PmChannelsendlistbak> list);

	PmChannelsendlistbak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmChannelsendlistbak record);

	int updateByPrimaryKey(PmChannelsendlistbak record);
}
