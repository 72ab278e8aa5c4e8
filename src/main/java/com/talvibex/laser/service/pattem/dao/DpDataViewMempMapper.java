/*
 * Declares the persistence calls for DpDataViewMemp records. Single rows are keyed by viewempId,
 * lists and counts come from a parameter map, and rows can be removed by the view code they carry.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataViewMemp;

import java.util.List;
import java.util.Map;

public interface DpDataViewMempMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer viewempId);

    int insert(DpDataViewMemp record);

    int insertSelective(DpDataViewMemp record);

    List<DpDataViewMemp> query(Map<String,Object> param);
    int count(Map<String,Object> param);

    int updateStateByPrimaryKey(Map<String,Object> param);

    DpDataViewMemp selectByPrimaryKey(Integer viewempId);

    int updateByPrimaryKeySelective(DpDataViewMemp record);

    int updateByPrimaryKey(DpDataViewMemp record);
    
    /**
     * Keyed by the view code rather than viewempId, so one call may remove several rows; the int
     * reports how many.
     */
    int deleteByViewCode(String viewmpViewCode);
}
