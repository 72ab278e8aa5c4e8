/*
 * Data access for CmCompany rows, used by CmCompanyServiceImpl. Rows are found, deleted or
 * state-changed either by integer companyId or by a parameter map holding tenantCode and
 * companyCode. The paged query and the count take the same filter map, and write methods return
 * affected-row counts that the service checks.
 */
package com.talvibex.laser.service.uname.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.uname.model.CmCompany;

import java.util.List;
import java.util.Map;

public interface CmCompanyMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer companyId);

    int insert(CmCompany record);

    int insertSelective(CmCompany record);
    
    List<CmCompany> query(Map<String, Object> paramMap);
    int count(Map<String, Object> paramMap);
    
    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
	CmCompany getByCode(Map<String, Object> paramMap);
	
	int delByCode(Map<String, Object> paramMap);
	
	void insertBatch(List<CmCompany> record);
	
    CmCompany selectByPrimaryKey(Integer companyId);

    int updateByPrimaryKeySelective(CmCompany record);

    int updateByPrimaryKey(CmCompany record);
}
