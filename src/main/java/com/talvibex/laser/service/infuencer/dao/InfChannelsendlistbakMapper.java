/*
 * Declares the MyBatis calls on InfChannelsendlistbak rows, each method run by the statement that
 * shares its name; select results come back as InfChannelsendlistbak objects.
 */
package com.talvibex.laser.service.infuencer.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.infuencer.model.InfChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InfChannelsendlistbak rows; statements in mapper/infuencer/InfChannelsendlistbakMapper.xml.
 */
public interface InfChannelsendlistbakMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InfChannelsendlistbak record);

	int insertSelective(InfChannelsendlistbak record);

	List<InfChannelsendlistbak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	InfChannelsendlistbak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns nothing, so no inserted-row count comes back.
	 */
	void insertBatch(List<InfChannelsendlistbak> list);

	InfChannelsendlistbak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InfChannelsendlistbak record);

	int updateByPrimaryKey(InfChannelsendlistbak record);
}
