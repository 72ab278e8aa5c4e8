/*
 * Declares the database calls for PmChannelsendApi records; MyBatis binds each method to the XML
 * statement whose id matches its name, so a rename here needs the same rename in the XML.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmChannelsendApi rows; statements in mapper/pm/PmChannelsendApiMapper.xml.
 */
public interface PmChannelsendApiMapper extends BaseSupportDao {
	/**
	 * For insert, update and delete statements MyBatis returns the affected row count, so 0 means
	 * no row matched.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(PmChannelsendApi record);

	int insertSelective(PmChannelsendApi record);

	List<PmChannelsendApi> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmChannelsendApi getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmChannelsendApi> list);

	PmChannelsendApi selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmChannelsendApi record);

	int updateByPrimaryKey(PmChannelsendApi record);
}
