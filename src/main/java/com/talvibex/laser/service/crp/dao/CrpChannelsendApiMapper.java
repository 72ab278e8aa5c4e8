/*
 * Declares the persistence calls for CrpChannelsendApi rows, which find a row either by its
 * integer id or by keys in a parameter map; MyBatis binds each method to the XML statement with
 * the same id.
 */
package com.talvibex.laser.service.crp.dao;

import com.talvibex.laser.service.crp.model.CrpChannelsendApi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CrpChannelsendApi: the statements its service calls (SQL in mapper XML).
 */
public interface CrpChannelsendApiMapper extends BaseSupportDao {

	int insert(CrpChannelsendApi record);
	/**
	 * Returns no row count, so a caller cannot check how many rows the batch inserted.
	 */
	void insertBatch(List<CrpChannelsendApi> list);
	CrpChannelsendApi selectByPrimaryKey(Integer id);
	CrpChannelsendApi getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(CrpChannelsendApi record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<CrpChannelsendApi> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
