/*
 * Mapper interface over PmPromotionTargetlist records that extends BaseSupportDao. It gives reads
 * and writes keyed by id and by code, a Map-filtered query and count, a batch insert and a delete
 * by promotion code.
 */
package com.talvibex.laser.service.cdp.dao.pm;

import com.talvibex.laser.service.cdp.model.pm.PmPromotionTargetlist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface PmPromotionTargetlistMapper  extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);

    int insert(PmPromotionTargetlist record);

    int insertSelective(PmPromotionTargetlist record);
    
	 List<PmPromotionTargetlist> query(Map<String, Object> params);
	 int count(Map<String, Object> params);
	 
	 /**
	  * The int returned by the update and delete methods is the number of rows the statement
	  * affected, and zero means no row matched the given keys.
	  */
	 int updateStateByCode(Map<String, Object> params);
	 int updateStateByPrimaryKey(Map<String, Object> params);
	 PmPromotionTargetlist getByCode(Map<String, Object> params);
	 int delByCode(Map<String, Object> params);
	 void insertBatch(List<PmPromotionTargetlist> list);

    PmPromotionTargetlist selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmPromotionTargetlist record);

    int updateByPrimaryKey(PmPromotionTargetlist record);

	int delByPromotionCode(Map<String, Object> param);
}
