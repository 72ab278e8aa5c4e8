/*
 * Mapper interface over PmPromotionSavg records that extends BaseSupportDao. It has the same
 * id-keyed, code-keyed, Map-filtered and batch operations as the other promotion mappers, but no
 * delete by promotion code.
 */
package com.talvibex.laser.service.cdp.dao.pm;

import com.talvibex.laser.service.cdp.model.pm.PmPromotionSavg;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface PmPromotionSavgMapper  extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);

    int insert(PmPromotionSavg record);

    int insertSelective(PmPromotionSavg record);
    
	 List<PmPromotionSavg> query(Map<String, Object> params);
	 /**
	  * Takes the same kind of filter Map as query, so one map can drive both a page and its total.
	  */
	 int count(Map<String, Object> params);
	 
	 int updateStateByCode(Map<String, Object> params);
	 int updateStateByPrimaryKey(Map<String, Object> params);
	 PmPromotionSavg getByCode(Map<String, Object> params);
	 int delByCode(Map<String, Object> params);
	 void insertBatch(List<PmPromotionSavg> list);

    PmPromotionSavg selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmPromotionSavg record);

    int updateByPrimaryKey(PmPromotionSavg record);
}
