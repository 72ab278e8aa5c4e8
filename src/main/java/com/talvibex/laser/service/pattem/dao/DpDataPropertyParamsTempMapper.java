/*
 * Offers the DpDataPropertyParams call set under a separate interface, reusing the same model. It
 * adds a lookup that returns every record for one code and a single-record lookup by English name.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataPropertyParams;

import java.util.List;
import java.util.Map;

public interface DpDataPropertyParamsTempMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer parId);

    int insert(DpDataPropertyParams record);

    int insertSelective(DpDataPropertyParams record);

    List<DpDataPropertyParams> query(Map<String,Object> param);
    int count(Map<String,Object> param);

    int updateStateByPrimaryKey(Map<String,Object> param);

    DpDataPropertyParams selectByPrimaryKey(Integer parId);

    int updateByPrimaryKeySelective(DpDataPropertyParams record);

    int updateByPrimaryKey(DpDataPropertyParams record);
    
    int deleteByPcode(String parpCode);
    
    int deleteByCode(String parCode);
    
    int updateModelCode(Map<String,Object> param);
    
    /**
     * Returns a List, so one code can yield several records, unlike the single-object lookups
     * keyed by parId or by English name.
     */
    List<DpDataPropertyParams> queryByPcode(String parProjectCode);

    /**
     * 通过英文名称查找
     */
    DpDataPropertyParams getDataPropertyParamsTempByEngname(String name);
}
