/*
 * Declares the data calls on WtTeamTaskj rows: count and list by a map of property-named
 * conditions, fetch or delete by a code map or an integer id, insert, selective update by primary
 * key, and a state update from a map.
 */
package com.talvibex.laser.service.workteam.dao;

import com.talvibex.laser.service.workteam.model.WtTeamTaskj;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * WtTeamTaskj 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface WtTeamTaskjMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	WtTeamTaskj getByCode(Map<String, Object> map);

	int insert(WtTeamTaskj record);

	List<WtTeamTaskj> query(Map<String, Object> map);

	WtTeamTaskj selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(WtTeamTaskj record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
