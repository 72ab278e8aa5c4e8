/*
 * Mapper interface over PmPromotionSup records that extends BaseSupportDao. It covers id-keyed
 * insert, fetch, update and delete, a Map-filtered query and count, a state change and delete
 * keyed by code, a batch insert and a delete keyed by promotion code.
 */
package com.talvibex.laser.service.cdp.dao.pm;

import com.talvibex.laser.service.cdp.model.pm.PmPromotionSup;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface PmPromotionSupMapper  extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);

    int insert(PmPromotionSup record);

    int insertSelective(PmPromotionSup record);
    
	 List<PmPromotionSup> query(Map<String, Object> params);
	 int count(Map<String, Object> params);
	 
	 int updateStateByCode(Map<String, Object> params);
	 int updateStateByPrimaryKey(Map<String, Object> params);
	 PmPromotionSup getByCode(Map<String, Object> params);
	 int delByCode(Map<String, Object> params);
	 void insertBatch(List<PmPromotionSup> list);

    PmPromotionSup selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmPromotionSup record);

    int updateByPrimaryKey(PmPromotionSup record);

	/**
	 * The map's keys, not the parameter's name, decide which rows match.
	 */
	int delByPromotionCode(Map<String, Object> promotionSupDomain);
}
