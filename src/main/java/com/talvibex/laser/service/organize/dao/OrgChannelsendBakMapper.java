/*
 * Declares the data-access calls for OrgChannelsendBak records on top of BaseSupportDao:
 * Integer-id insert, read and three update variants, plus Map-driven query, count, state and code
 * calls and a list insert. A caller can reuse one criteria Map for query and count.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgChannelsendBak;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:发送清单地址
 */
public interface OrgChannelsendBakMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(OrgChannelsendBak record);

    int insertSelective(OrgChannelsendBak record);
    
    List<OrgChannelsendBak> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    OrgChannelsendBak getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<OrgChannelsendBak> list);

    OrgChannelsendBak selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OrgChannelsendBak record);

    /**
     * Takes the same whole record as updateByPrimaryKey but is a separate statement; choose by the
     * column set the caller needs written.
     */
    int updateByPrimaryKeyWithBLOBs(OrgChannelsendBak record);

    int updateByPrimaryKey(OrgChannelsendBak record);
}
