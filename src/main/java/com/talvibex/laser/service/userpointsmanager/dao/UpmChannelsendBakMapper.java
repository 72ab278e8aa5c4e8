/*
 * Declares reads and writes of UpmChannelsendBak rows through MyBatis; the interface only names
 * statements, and the generated proxy runs the XML statement that matches each method name.
 */
package com.talvibex.laser.service.userpointsmanager.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendBak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of UpmChannelsendBak; the SQL is in mapper/userpointsmanager/UpmChannelsendBakMapper.xml.
 */
public interface UpmChannelsendBakMapper extends BaseSupportDao {

	/**
	 * The int results of the delete, insert and update methods are the row counts MyBatis reports,
	 * so 0 means nothing matched.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(UpmChannelsendBak record);

	int insertSelective(UpmChannelsendBak record);

	List<UpmChannelsendBak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	UpmChannelsendBak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<UpmChannelsendBak> list);

	UpmChannelsendBak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UpmChannelsendBak record);

	int updateByPrimaryKey(UpmChannelsendBak record);
}
