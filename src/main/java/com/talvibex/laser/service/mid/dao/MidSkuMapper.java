/*
 * Persistence calls for MidSku rows; unlike most of the other mid mappers, its record-based update
 * is named updateByPrimaryKeySelective, so callers written against updateByPrimaryKey will not
 * compile against this interface.
 */
package com.talvibex.laser.service.mid.dao;

import com.talvibex.laser.service.mid.model.MidSku;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of MidSku: the statements its service calls (SQL in mapper XML).
 */
public interface MidSkuMapper extends BaseSupportDao {

	int insert(MidSku record);
	void insertBatch(List<MidSku> list);
	MidSku selectByPrimaryKey(Integer id);
	MidSku getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(MidSku record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<MidSku> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
