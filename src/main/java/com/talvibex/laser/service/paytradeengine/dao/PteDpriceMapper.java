/*
 * Declares data access for PteDprice records: insert, fetch, update and delete by Integer primary
 * key, map-driven query, count and state updates by code, key or dpriceType, lookup by code or
 * dpriceType, removal by code, and batch insert.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteDprice;

import java.util.List;
import java.util.Map;

public interface PteDpriceMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer dpriceId);

    int insert(PteDprice record);

    int insertSelective(PteDprice record);

    List<PteDprice> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);
    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    int updateStateByDpriceType(Map<String, Object> paramMap);

    PteDprice getByCode(Map<String, Object> paramMap);
    
    int delByCode(Map<String, Object> paramMap);
    
    void insertBatch(List<PteDprice> pteDpriceList);

    PteDprice selectByPrimaryKey(Integer dpriceId);

    /**
     * Returns one record, not a list, so callers treat a dpriceType as naming a single row.
     */
    PteDprice selectByDpriceType(String dpriceType);

    int updateByPrimaryKeySelective(PteDprice record);

    int updateByPrimaryKey(PteDprice record);
}
