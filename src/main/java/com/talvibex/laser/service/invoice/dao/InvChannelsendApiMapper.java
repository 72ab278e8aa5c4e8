/*
 * Declares the statements for InvChannelsendApi records; MyBatis binds each method to the mapped
 * statement whose id matches the method name, so no name here may be overloaded.
 */
package com.talvibex.laser.service.invoice.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.invoice.model.InvChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InvChannelsendApi rows; statements in mapper/invoice/InvChannelsendApiMapper.xml.
 */
public interface InvChannelsendApiMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InvChannelsendApi record);

	int insertSelective(InvChannelsendApi record);

	/**
	 * Returns an empty list, not null, when nothing matches the entries of the map.
	 */
	List<InvChannelsendApi> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	InvChannelsendApi getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<InvChannelsendApi> list);

	InvChannelsendApi selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InvChannelsendApi record);

	int updateByPrimaryKey(InvChannelsendApi record);
}
