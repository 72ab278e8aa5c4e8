/*
 * Declares the data-access contract for PosEmvPara records: key-based insert, delete, fetch and
 * update, map-filtered query and count, and two single-record lookups.
 */
package com.talvibex.laser.service.pos.baseinfo.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.baseinfo.model.PosEmvPara;

import java.util.List;
import java.util.Map;

public interface PosEmvParaMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer emvParaId);

    int insert(PosEmvPara record);

    int insertSelective(PosEmvPara record);

    List<PosEmvPara> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    PosEmvPara selectByPrimaryKey(Integer emvParaId);

    /**
     * Both this and the next lookup take a String-to-String map, not the Object-valued map used by
     * query and count.
     */
    PosEmvPara selectByKeyAndValue(Map<String,String> map);

    PosEmvPara selectByKeyAndParaId(Map<String,String> map);

    int updateByPrimaryKeySelective(PosEmvPara record);

    int updateByPrimaryKey(PosEmvPara record);
}
