/*
 * Reads and writes RsSpecGroup rows through MyBatis statements named after these methods, adding a
 * query and an update keyed on a pntree code to the usual code and key lookups.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsSpecGroup;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsSpecGroupMapper.xml.
 */
public interface RsSpecGroupMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsSpecGroup getByCode(Map<String, Object> map);

	List<RsSpecGroup> getSpecGroupByPntree(Map<String, Object> map);

	int insert(RsSpecGroup record);

	List<RsSpecGroup> query(Map<String, Object> map);

	RsSpecGroup selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(RsSpecGroup record);

	int updateByPrimaryKeySelective(RsSpecGroup record);

	/**
	 * Takes the bare String as its only parameter, so the statement receives the code itself
	 * rather than a map; the int is the changed-row count.
	 */
	int updateSpecGroupByPntreeCode(String pntreeCode);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
