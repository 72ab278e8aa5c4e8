/*
 * Declares the data calls on WtTeamJar rows: count and list by a map of property-named conditions,
 * fetch or delete by a code map or an integer id, insert, selective update by primary key, and a
 * state update from a map.
 */
package com.talvibex.laser.service.workteam.dao;

import com.talvibex.laser.service.workteam.model.WtTeamJar;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * WtTeamJar 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface WtTeamJarMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	WtTeamJar getByCode(Map<String, Object> map);

	int insert(WtTeamJar record);

	List<WtTeamJar> query(Map<String, Object> map);

	WtTeamJar selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(WtTeamJar record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
