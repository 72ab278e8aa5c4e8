/*
 * MyBatis mapper for ActChannelsendListBak rows on BaseSupportDao, with the same method set as the
 * live send-list mapper. Rows are addressed either by Integer id or through the keys of a
 * parameter map.
 */
package com.talvibex.laser.service.activiti.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.activiti.model.ActChannelsendListBak;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:发送清单
 */
public interface ActChannelsendListBakMapper extends BaseSupportDao {

    /**
     * As with the other int-returning writes in MyBatis, the result is the number of rows deleted,
     * 0 when the id matches nothing.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(ActChannelsendListBak record);

    int insertSelective(ActChannelsendListBak record);
    
    List<ActChannelsendListBak> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    ActChannelsendListBak getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<ActChannelsendListBak> list);

    ActChannelsendListBak selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(ActChannelsendListBak record);

    int updateByPrimaryKeyWithBLOBs(ActChannelsendListBak record);

    int updateByPrimaryKey(ActChannelsendListBak record);
}
