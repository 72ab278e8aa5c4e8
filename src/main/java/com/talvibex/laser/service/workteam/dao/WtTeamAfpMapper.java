/*
 * Declares the data calls on WtTeamAfp rows: count and list by a map of property-named conditions,
 * fetch or delete by a code map or an integer id, insert, selective update by primary key, and a
 * state update from a map.
 */
package com.talvibex.laser.service.workteam.dao;

import com.talvibex.laser.service.workteam.model.WtTeamAfp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * WtTeamAfp 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface WtTeamAfpMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	WtTeamAfp getByCode(Map<String, Object> map);

	int insert(WtTeamAfp record);

	List<WtTeamAfp> query(Map<String, Object> map);

	WtTeamAfp selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(WtTeamAfp record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
