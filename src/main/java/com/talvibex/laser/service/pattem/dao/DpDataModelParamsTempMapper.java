/*
 * Repeats DpDataModelParamsMapper over the same DpDataModelParams type, so one record object can
 * be written through either mapper; the signatures match except for deleteByPcode.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataModelParams;

import java.util.List;
import java.util.Map;

public interface DpDataModelParamsTempMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DpDataModelParams record);

    int insertSelective(DpDataModelParams record);

    List<DpDataModelParams> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    DpDataModelParams selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DpDataModelParams record);

    int updateByPrimaryKey(DpDataModelParams record);

    /**
     * Returns void, unlike the int from DpDataModelParamsMapper.deleteByPcode, so a caller
     * switching between the two mappers gets no result to check here.
     */
    void deleteByPcode(String pcode);

}
