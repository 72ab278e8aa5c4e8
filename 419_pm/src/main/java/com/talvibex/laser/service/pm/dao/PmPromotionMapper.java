/*
 * Declares the data-access operations for promotion records (PmPromotion) on top of
 * BaseSupportDao: single and batch inserts, fetch and delete by Integer primary key or by code, a
 * list query with a matching count, and many narrow updates of state, send, cancel and use
 * numbers, memo and priority. Almost every method takes a Map<String, Object> whose keys name the
 * statement parameters, so callers and the bound statements must agree on those key names.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotion;

import java.util.List;
import java.util.Map;

public interface PmPromotionMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer promotionId);

    int insert(PmPromotion record);

    int insertSelective(PmPromotion record);

    List<PmPromotion> query(Map<String, Object> params);

    /**
     * Takes the same kind of parameter map as query, so a caller can pass one map to both to get
     * the rows and their total count.
     */
    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    PmPromotion getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmPromotion> list);

    PmPromotion selectByPrimaryKey(Integer promotionId);

    int updateByPrimaryKeySelective(PmPromotion record);

    int updateByPrimaryKeyWithBLOBs(PmPromotion record);

    int updateByPrimaryKey(PmPromotion record);

    int updatePmPriorityByPbCode(Map<String, Object> params);

	int updateSendNum(Map<String, Object> params);
	int updateSendNump(Map<String, Object> params);

    int updatePromotionState(Map<String, Object> params);

    int updatePromotionOcodeByCode(Map<String, Object> params);

    int updatePromotionMemoByCode(Map<String, Object> params);
    int updatePromotionDataOpnextbillstate(Map<String, Object> params);

    List<PmPromotion>  queryToDataStates(Map<String, Object> params);

    int updateRecoverySendNum(Map<String, Object> params);

	int updateCancelNump(Map<String, Object> params);

	int updateUseNum(Map<String, Object> params);
	
	int countPromotion(Map<String, Object> params);
	
	int countPromotionNew(Map<String, Object> params);

	/**
	 * 根据渠道查询活动信息
     */
	List<PmPromotion> countPromotionByChannelCode(Map<String, Object> cmap);

	List<PmPromotion> queryRelationPromotionPage(Map<String, Object> paraMap);

    int updatePromotionShowStateById(Map<String, Object> map);
    
}
