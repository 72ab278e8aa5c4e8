/*
 * Declares the database calls for PmChannelsendBak records; MyBatis matches each method name to a
 * statement id in the XML, so the two must be renamed together.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmChannelsendBak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmChannelsendBak rows; statements in mapper/pm/PmChannelsendBakMapper.xml.
 */
public interface PmChannelsendBakMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmChannelsendBak record);

	int insertSelective(PmChannelsendBak record);

	List<PmChannelsendBak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmChannelsendBak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns nothing, so a caller cannot learn from this call how many rows the batch wrote; a
	 * database error surfaces as an exception.
	 */
	void insertBatch(List<PmChannelsendBak> list);

	PmChannelsendBak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmChannelsendBak record);

	int updateByPrimaryKey(PmChannelsendBak record);
}
