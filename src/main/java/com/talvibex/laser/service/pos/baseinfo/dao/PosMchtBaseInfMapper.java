/*
 * Declares the data-access contract for PosMchtBaseInf records, with insert, delete, fetch and
 * update by Integer primary key and query and count filtered by a parameter map.
 */
package com.talvibex.laser.service.pos.baseinfo.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.baseinfo.model.PosMchtBaseInf;

import java.util.List;
import java.util.Map;

public interface PosMchtBaseInfMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer mchtBaseInfId);

    int insert(PosMchtBaseInf record);

    int insertSelective(PosMchtBaseInf record);

    List<PosMchtBaseInf> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    /**
     * Takes a map rather than a record, so its entries are not type-checked at compile time.
     */
    int updateStateByPrimaryKey(Map<String, Object> map);

    PosMchtBaseInf selectByPrimaryKey(Integer mchtBaseInfId);

    int updateByPrimaryKeySelective(PosMchtBaseInf record);

    int updateByPrimaryKey(PosMchtBaseInf record);
}
