/*
 * Declares the data-access operations for PmPromotionIn records, keyed by an Integer piId, on top
 * of BaseSupportDao: inserts, query and count, lookups and deletes by primary key, by code or by
 * promotion code, and updates of state and of send, cancel and use numbers. Parameters travel in
 * Map<String, Object> arguments whose keys must match the bound statements.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionIn;

import java.util.List;
import java.util.Map;

public interface PmPromotionInMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer piId);

    int insert(PmPromotionIn record);

    int insertSelective(PmPromotionIn record);

    List<PmPromotionIn> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    PmPromotionIn getByCode(Map<String, Object> params);

    PmPromotionIn getByPromotionCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns void, so a batch insert gives the caller no row count.
     */
    void insertBatch(List<PmPromotionIn> list);

    PmPromotionIn selectByPrimaryKey(Integer piId);

    int updateByPrimaryKeySelective(PmPromotionIn record);

    int updateByPrimaryKeyWithBLOBs(PmPromotionIn record);

    int updateByPrimaryKey(PmPromotionIn record);

    int delByPromotionCode(Map<String, Object> params);

	int updateSendNum(Map<String, Object> params);
	int updateSendNump(Map<String, Object> params);

    int updatePromotionState(Map<String, Object> params);

	int updateRecoverySendNum(Map<String, Object> params);

	int updateCancelNump(Map<String, Object> params);

	int updateUseNum(Map<String, Object> params);

	// 412-420_pm: PmPromotionInServiceImpl.updateSendNumAndAmt
	int updateSendNumAndAmt(Map<String, Object> map);
}
