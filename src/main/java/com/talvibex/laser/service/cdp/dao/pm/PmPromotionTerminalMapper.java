/*
 * Mapper interface over PmPromotionTerminal records that extends BaseSupportDao. It has id-keyed
 * CRUD, a Map-filtered query and count, a state change, lookup and delete keyed by code, a batch
 * insert and a delete by promotion code.
 */
package com.talvibex.laser.service.cdp.dao.pm;

import com.talvibex.laser.service.cdp.model.pm.PmPromotionTerminal;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface PmPromotionTerminalMapper  extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);

    int insert(PmPromotionTerminal record);

    int insertSelective(PmPromotionTerminal record);
    
	 List<PmPromotionTerminal> query(Map<String, Object> params);
	 int count(Map<String, Object> params);
	 
	 int updateStateByCode(Map<String, Object> params);
	 int updateStateByPrimaryKey(Map<String, Object> params);
	 /**
	  * Returns a single record, and a key set that matches more than one row makes MyBatis throw
	  * rather than pick one.
	  */
	 PmPromotionTerminal getByCode(Map<String, Object> params);
	 int delByCode(Map<String, Object> params);
	 void insertBatch(List<PmPromotionTerminal> list);

    PmPromotionTerminal selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmPromotionTerminal record);

    int updateByPrimaryKey(PmPromotionTerminal record);

	int delByPromotionCode(Map<String, Object> param);
}
