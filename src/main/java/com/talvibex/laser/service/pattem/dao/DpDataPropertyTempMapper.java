/*
 * Offers the DpDataProperty call set under a separate interface keyed by detmpId. It reuses the
 * same model, so records pass between this mapper and DpDataPropertyMapper with no conversion, and
 * it adds a lookup by English name.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataProperty;

import java.util.List;
import java.util.Map;

public interface DpDataPropertyTempMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer detmpId);

    int insert(DpDataProperty record);

    int insertSelective(DpDataProperty record);

    List<DpDataProperty> query(Map<String,Object> param);
    int count(Map<String,Object> param);

    int updateStateByPrimaryKey(Map<String,Object> param);

    DpDataProperty selectByPrimaryKey(Integer detmpId);

    int updateByPrimaryKeySelective(DpDataProperty record);

    int updateByPrimaryKey(DpDataProperty record);
    
    /**
     * Keyed by the String detmpCode; the int is the affected-row count, so 0 means nothing
     * matched.
     */
    int deleteByCode(String detmpCode);


    /**
     * 通过英文名称查询
     */
    DpDataProperty getDpDataPropertyByEngName(String engName);

}
