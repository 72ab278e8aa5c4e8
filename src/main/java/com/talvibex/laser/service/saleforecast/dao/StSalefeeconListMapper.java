/*
 * Declares the StSalefeeconList statements, each bound by method name to the XML statement. Map
 * parameters are read by key, and the int results of writes count affected rows.
 */
package com.talvibex.laser.service.saleforecast.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.saleforecast.model.StSalefeeconList;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of StSalefeeconList (mapper/saleforecast/StSalefeeconListMapper.xml); the statements its service calls.
 */
public interface StSalefeeconListMapper extends BaseSupportDao {
	int insert(StSalefeeconList record);

	void insertBatch(List<StSalefeeconList> list);

	StSalefeeconList selectByPrimaryKey(Integer id);

	StSalefeeconList getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * Unlike the channel-send mappers, the record update here is updateByPrimaryKeySelective; it
	 * still returns the affected row count.
	 */
	int updateByPrimaryKeySelective(StSalefeeconList record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	List<StSalefeeconList> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
