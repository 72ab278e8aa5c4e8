/*
 * Declares router data access. Rows are deleted by id or by direction, updated through a Selective
 * record variant or a state map, and listed or counted by the same kind of filter map.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmRouter;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper for router rows; deleteByDire removes every router of one direction.
 */
public interface AmRouterMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer routerId);

	/**
	 * Takes a bare Integer rather than a map, so the direction value is the only criterion this
	 * call can pass.
	 */
	int deleteByDire(Integer routerDire);

	int insert(AmRouter record);

	AmRouter selectByPrimaryKey(Integer routerId);

	int updateByPrimaryKeySelective(AmRouter record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	List<AmRouter> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
