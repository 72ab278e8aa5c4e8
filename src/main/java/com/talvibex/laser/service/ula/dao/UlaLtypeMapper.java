/*
 * Declares MyBatis mapper operations for UlaLtype records, mirroring the other mappers: inserts,
 * lookups by primary key, code or a parameter map, counts, state updates and deletes. Nothing
 * beyond that shared set is declared, and each method binds to a mapped statement of the same
 * name.
 */
package com.talvibex.laser.service.ula.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ula.model.UlaLtype;

import java.util.List;
import java.util.Map;

public interface UlaLtypeMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(UlaLtype record);

    int insertSelective(UlaLtype record);

    List<UlaLtype> query(Map<String,Object> paramMap);

    int count(Map<String,Object> paramMap);

    int updateStateByCode(Map<String,Object> paramMap);

    int updateStateByPrimaryKey(Map<String,Object> paramMap);

    UlaLtype getByCode(Map<String,Object> paramMap);

    int delByCode(Map<String,Object> paramMap);

    void insertBatch(List<UlaLtype> obj);

    UlaLtype selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(UlaLtype record);

    int updateByPrimaryKey(UlaLtype record);
}
