/*
 * Declares MyBatis mapper operations for UlaLabel records: single and batch inserts, lookups by
 * primary key, by code or by a parameter map, counts, state updates and deletes. Map-based methods
 * read their filter values by key, and insertBatch returns void, so it reports no row count.
 */
package com.talvibex.laser.service.ula.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ula.domain.UlaLabelReDomain;
import com.talvibex.laser.service.ula.model.UlaLabel;

import java.util.List;
import java.util.Map;

public interface UlaLabelMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(UlaLabel record);

    int insertSelective(UlaLabel record);

    List<UlaLabel> query(Map<String,Object> paramMap);

    int count(Map<String,Object> paramMap);

    int updateStateByCode(Map<String,Object> paramMap);

    int updateStateByPrimaryKey(Map<String,Object> paramMap);

    UlaLabel getByCode(Map<String,Object> paramMap);

    int delByCode(Map<String,Object> paramMap);

    void insertBatch(List<UlaLabel> obj);

    UlaLabel selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(UlaLabel record);

    int updateByPrimaryKey(UlaLabel record);
    /**
     * 根据类型规则大数据
     * 
     * 
     * */
    List<UlaLabel> queryByBigData(Map<String, Object> paramMap);
    
    /**
     * Takes the lgroupCode as a bare String rather than a Map, and returns UlaLabelReDomain
     * objects, not UlaLabel models.
     */
    List<UlaLabelReDomain> queryUlaTypeRuleByLgroupCode(String lgroupCode);
}
