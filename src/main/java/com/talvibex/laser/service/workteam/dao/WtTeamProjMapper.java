/*
 * Declares the data calls on WtTeamProj rows: count and list by a map of property-named
 * conditions, fetch or delete by a code map or an integer id, insert, selective update by primary
 * key, and a state update from a map.
 */
package com.talvibex.laser.service.workteam.dao;

import com.talvibex.laser.service.workteam.model.WtTeamProj;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * WtTeamProj 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface WtTeamProjMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	WtTeamProj getByCode(Map<String, Object> map);

	int insert(WtTeamProj record);

	List<WtTeamProj> query(Map<String, Object> map);

	WtTeamProj selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(WtTeamProj record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
