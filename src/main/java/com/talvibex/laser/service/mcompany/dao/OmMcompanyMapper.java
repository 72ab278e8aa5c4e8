/*
 * Declares the database operations for company records, keyed by an integer company id. It offers
 * insert, select, update and delete by that id, plus a state change and a query and count that
 * take a filter map.
 */
package com.talvibex.laser.service.mcompany.dao;

import com.talvibex.laser.service.mcompany.model.OmMcompany;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OmMcompanyMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer companyId);

    int insert(OmMcompany record);

    int insertSelective(OmMcompany record);
    List<OmMcompany> query(Map<String, Object> parammap);

    int count(Map<String, Object> parammap);
    
    /**
     * McompanyServiceImpl passes companyId, dataState and oldDataState in this map, and treats a
     * result of zero or less as failure.
     */
    int updateStateByPrimaryKey(Map<String, Object> parammap);
    OmMcompany selectByPrimaryKey(Integer companyId);

    int updateByPrimaryKeySelective(OmMcompany record);

    int updateByPrimaryKey(OmMcompany record);
}
