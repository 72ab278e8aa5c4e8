/*
 * Declares MyBatis calls over UpOpdata records with the same eleven methods as UpOpdataListMapper,
 * each bound to the XML statement that shares its name.
 */
package com.talvibex.laser.service.permis.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.permis.model.UpOpdata;

import java.util.List;
import java.util.Map;

/**
 * 数据权限表访问（UpOpdata）：the statements the permis services call, SQL in mapper/permis/UpOpdataMapper.xml.
 */
public interface UpOpdataMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer opdataId);

	/**
	 * MyBatis runs this as a single-row select, so more than one matching row throws, and no match
	 * returns null.
	 */
	UpOpdata getByCode(Map<String, Object> map);

	int insert(UpOpdata record);

	int insertBatch(List<UpOpdata> records);

	List<UpOpdata> query(Map<String, Object> map);

	UpOpdata selectByPrimaryKey(Integer opdataId);

	int updateByPrimaryKey(UpOpdata record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
