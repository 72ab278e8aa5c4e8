/*
 * Declares the data-access contract for PosCstSysParam records, with insert, delete, fetch and
 * update by Integer primary key and query and count filtered by a parameter map.
 */
package com.talvibex.laser.service.pos.baseinfo.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.baseinfo.model.PosCstSysParam;

import java.util.List;
import java.util.Map;

public interface PosCstSysParamMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer cstSysParamId);

    int insert(PosCstSysParam record);

    int insertSelective(PosCstSysParam record);

    List<PosCstSysParam> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    PosCstSysParam selectByPrimaryKey(Integer cstSysParamId);

    /**
     * Returns one record rather than a list, matched on three separate String arguments for owner,
     * key and type code instead of a map.
     */
    PosCstSysParam selectCstSysParamByKey(String ownerCode,String keyCode,String typeCode);
    int updateByPrimaryKeySelective(PosCstSysParam record);

    int updateByPrimaryKey(PosCstSysParam record);
}
