/*
 * Declares the persistence calls for DtModelUserRep records. Single rows are keyed by repId, lists
 * and counts come from a parameter map, and one call removes rows with no filter.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DtModelUserRep;

import java.util.List;
import java.util.Map;

public interface DtModelUserRepMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer repId);

    int insert(DtModelUserRep record);

    int insertSelective(DtModelUserRep record);

    List<DtModelUserRep> query(Map<String,Object> param);
    int count(Map<String,Object> param);

    int updateStateByPrimaryKey(Map<String,Object> param);

    DtModelUserRep selectByPrimaryKey(Integer repId);

    int updateByPrimaryKeySelective(DtModelUserRep record);

    int updateByPrimaryKey(DtModelUserRep record);

   /**
    * Takes no filter and returns void, so callers get no count of the rows removed.
    */
   void deleteAll();
}
