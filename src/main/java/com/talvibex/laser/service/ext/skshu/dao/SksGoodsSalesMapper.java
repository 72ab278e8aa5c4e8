/*
 * MyBatis mapper for SksGoodsSales rows keyed by an Integer salesId; lookups return null or an
 * empty list on no match, and writes return affected row counts.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksGoodsSales;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksGoodsSalesMapper extends BaseSupportDao {
    /**
     * A return of zero means no row had that salesId.
     */
    int deleteByPrimaryKey(Integer salesId);

    int insert(SksGoodsSales record);

    int insertSelective(SksGoodsSales record);

    List<SksGoodsSales> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SksGoodsSales getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    /**
     * Unlike the single-row inserts, the batch insert returns no count.
     */
    void insertBatch(List<SksGoodsSales> list);
    
    SksGoodsSales selectByPrimaryKey(Integer salesId);

    int updateByPrimaryKeySelective(SksGoodsSales record);

    int updateByPrimaryKey(SksGoodsSales record);
}
