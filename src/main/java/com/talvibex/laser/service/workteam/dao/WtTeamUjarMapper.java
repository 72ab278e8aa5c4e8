/*
 * Declares the data calls on WtTeamUjar rows: count and list by a map of property-named
 * conditions, fetch or delete by a code map or an integer id, insert, selective update by primary
 * key, and a state update from a map.
 */
package com.talvibex.laser.service.workteam.dao;

import com.talvibex.laser.service.workteam.model.WtTeamUjar;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * WtTeamUjar 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface WtTeamUjarMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	WtTeamUjar getByCode(Map<String, Object> map);

	int insert(WtTeamUjar record);

	List<WtTeamUjar> query(Map<String, Object> map);

	WtTeamUjar selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(WtTeamUjar record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
