/*
 * Declares the data-access contract for PosCityCode records, with insert, delete, fetch and update
 * by Integer primary key and query and count filtered by a parameter map.
 */
package com.talvibex.laser.service.pos.baseinfo.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.baseinfo.domain.PosCityCodeDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosCityCode;

import java.util.List;
import java.util.Map;

public interface PosCityCodeMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer cityCodeId);

    int insert(PosCityCode record);

    int insertSelective(PosCityCode record);

    List<PosCityCode>  query(Map<String, Object> map);

    /**
     * Unlike query, this takes no filter at all and returns PosCityCodeDomain objects rather than
     * PosCityCode models.
     */
    List<PosCityCodeDomain> queryForCache();

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    PosCityCode selectByPrimaryKey(Integer cityCodeId);

    int updateByPrimaryKeySelective(PosCityCode record);

    int updateByPrimaryKey(PosCityCode record);
}
