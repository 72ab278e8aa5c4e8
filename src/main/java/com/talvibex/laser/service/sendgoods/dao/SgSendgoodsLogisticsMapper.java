/*
 * Declares data access for SgSendgoodsLogistics records through key-based select, update and
 * delete, single and batch inserts, and map-filtered query, count, state change and code lookup.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsLogistics;

import java.util.List;
import java.util.Map;

public interface SgSendgoodsLogisticsMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer sgSendgoodsLogisticsId);

    int insert(SgSendgoodsLogistics record);

    int insertSelective(SgSendgoodsLogistics record);
    List<SgSendgoodsLogistics> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SgSendgoodsLogistics getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    /**
     * Returns void, so the caller gets no count of the rows the batch wrote.
     */
    void insertBatch(List<SgSendgoodsLogistics> list);
    
    SgSendgoodsLogistics selectByPrimaryKey(Integer sgSendgoodsLogisticsId);

    int updateByPrimaryKeySelective(SgSendgoodsLogistics record);

    int updateByPrimaryKey(SgSendgoodsLogistics record);
}
