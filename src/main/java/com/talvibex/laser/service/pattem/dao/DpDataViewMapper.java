/*
 * Declares the persistence calls for DpDataView records. Single rows are keyed by an Integer
 * viewId, lists and counts come from a parameter map, and rows can be deleted by view code.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataView;

import java.util.List;
import java.util.Map;

public interface DpDataViewMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer viewId);

    int insert(DpDataView record);

    int insertSelective(DpDataView record);

    List<DpDataView> query(Map<String,Object> param);
    int count(Map<String,Object> param);

    int updateStateByPrimaryKey(Map<String,Object> param);

    DpDataView selectByPrimaryKey(Integer viewId);

    int updateByPrimaryKeySelective(DpDataView record);

    int updateByPrimaryKey(DpDataView record);
    
    /**
     * Matches on viewCode, not viewId; the returned int counts the rows removed.
     */
    int deleteByCode(String viewCode);
}
