/*
 * Declares the MyBatis data-access calls for channel clearing records: insert, select, count,
 * update and delete by primary key, by code or by batch, plus two amount aggregations returned as
 * column-to-value maps. Most filters travel in a Map whose keys the bound SQL statements read by
 * name. For writes the int results are affected-row counts, and for count they are the matching
 * row total.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmChannelClear;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CmChannelClearMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer channelClearId);

    int insert(CmChannelClear record);

    int insertSelective(CmChannelClear record);

    List<CmChannelClear> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> param);

    CmChannelClear getByCode(Map<String, Object> param);

    int delByCode(Map<String, Object> param);

    /**
     * Returns void, so unlike insert and insertSelective it gives the caller no row count to
     * check.
     */
    void insertBatch(List<CmChannelClear> cmChannelClearModelList);

    CmChannelClear selectByPrimaryKey(Integer channelClearId);

    int updateByPrimaryKeySelective(CmChannelClear record);

    int updateByPrimaryKey(CmChannelClear record);

    int updateStateByCode(Map<String, Object> params);
    
    int updateCallStateByCode(Map<String, Object> params);

    int updateStateByBatch(Map<String, Object> params);

    int updateCallStateByBatch(Map<String, Object> params);
    
    int updateCallStateByPrimaryKey(Map<String, Object> param);

    List<Map<String, Object>> summaryFchannelAmount(Map<String, Object> sparam);

    List<Map<String, Object>> statFchannelAmountByDay(Map<String, Object> sparam);

	 /**
	  * Takes the ids as Strings, while the primary-key methods above take a single Integer.
	  */
	 List<CmChannelClear> queryDivCmChannelClearModelBatch(List<String> channelClearIds);

	
    
}
