/*
 * Declares MyBatis mapper operations for UlaLgroupLtype records, with the same insert, lookup,
 * count, state-update and delete set as the other mappers here. Filtering methods take their
 * values from a Map keyed by parameter name.
 */
package com.talvibex.laser.service.ula.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ula.model.UlaLgroupLtype;

import java.util.List;
import java.util.Map;

public interface UlaLgroupLtypeMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(UlaLgroupLtype record);

    int insertSelective(UlaLgroupLtype record);

    List<UlaLgroupLtype> query(Map<String,Object> paramMap);

    int count(Map<String,Object> paramMap);

    int updateStateByCode(Map<String,Object> paramMap);

    int updateStateByPrimaryKey(Map<String,Object> paramMap);

    UlaLgroupLtype getByCode(Map<String,Object> paramMap);

    int delByCode(Map<String,Object> paramMap);

    void insertBatch(List<UlaLgroupLtype> obj);

    UlaLgroupLtype selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(UlaLgroupLtype record);

    int updateByPrimaryKey(UlaLgroupLtype record);
    
    /**
     * Unlike delByCode, takes the lgroupCode as a bare String instead of a Map, so no other filter
     * values can be passed with it.
     */
    int delByLgroupCode(String lgroupCode);
}
