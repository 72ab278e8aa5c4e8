/*
 * Gives the data access methods for CrpChannelsendBak rows, each bound to a mapper XML statement
 * of the same name; rows are found either by integer id or by keys in a parameter map.
 */
package com.talvibex.laser.service.crp.dao;

import com.talvibex.laser.service.crp.model.CrpChannelsendBak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CrpChannelsendBak: the statements its service calls (SQL in mapper XML).
 */
public interface CrpChannelsendBakMapper extends BaseSupportDao {

	int insert(CrpChannelsendBak record);
	void insertBatch(List<CrpChannelsendBak> list);
	CrpChannelsendBak selectByPrimaryKey(Integer id);
	CrpChannelsendBak getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(CrpChannelsendBak record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	/**
	 * query and count take the same kind of filter map, so one map passed to both gives a page
	 * list and its matching total.
	 */
	List<CrpChannelsendBak> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
