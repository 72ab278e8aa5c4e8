/*
 * Repeats every DpDataCruleDetailMapper method with the same signatures and the same
 * DpDataCruleDetail type, so one record object can be written through either mapper, and adds one
 * extra list read.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataCruleDetail;

import java.util.List;
import java.util.Map;

public interface DpDataCruleDetailTempMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DpDataCruleDetail record);

    int insertSelective(DpDataCruleDetail record);

    List<DpDataCruleDetail> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    DpDataCruleDetail selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DpDataCruleDetail record);

    int updateByPrimaryKey(DpDataCruleDetail record);

    int deleteByPcode(String pcode);
    
    int deleteByCode(String keyCode);

	/**
	 * Takes the same Map<String, Object> filter shape as query and returns the same element type.
	 */
	List<DpDataCruleDetail> queryDpDataCruleDetailTemp(Map<String, Object> paramMap);
    
}
