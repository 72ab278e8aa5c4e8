/*
 * Declares the calls on ShChannelsendList rows; the methods that take a map bind its keys by name,
 * and a missing key binds null.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShChannelsendList;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for ShChannelsendList rows; statements in mapper/share/ShChannelsendListMapper.xml.
 */
public interface ShChannelsendListMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(ShChannelsendList record);

	int insertSelective(ShChannelsendList record);

	List<ShChannelsendList> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	ShChannelsendList getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<ShChannelsendList> list);

	ShChannelsendList selectByPrimaryKey(Integer id);

	/**
	 * Which columns this writes, compared with updateByPrimaryKey below, is set by the two XML
	 * statements and not by this interface; the int is the update count.
	 */
	int updateByPrimaryKeySelective(ShChannelsendList record);

	int updateByPrimaryKey(ShChannelsendList record);
}
