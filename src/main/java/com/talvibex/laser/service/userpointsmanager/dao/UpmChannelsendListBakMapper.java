/*
 * Declares MyBatis access to UpmChannelsendListBak rows by key, by code and by filter map; each
 * method runs the XML statement whose id equals its name.
 */
package com.talvibex.laser.service.userpointsmanager.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendListBak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of UpmChannelsendListBak; the SQL is in mapper/userpointsmanager/UpmChannelsendListBakMapper.xml.
 */
public interface UpmChannelsendListBakMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(UpmChannelsendListBak record);

	int insertSelective(UpmChannelsendListBak record);

	List<UpmChannelsendListBak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	UpmChannelsendListBak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns nothing, so this call does not tell the caller how many rows went in; the XML
	 * decides how the list is written.
	 */
	void insertBatch(List<UpmChannelsendListBak> list);

	UpmChannelsendListBak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UpmChannelsendListBak record);

	int updateByPrimaryKey(UpmChannelsendListBak record);
}
