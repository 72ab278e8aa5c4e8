/*
 * Implements the supply service over CmsSupplyMapper, which is injected through its setter.
 * saveSupply and updateSupply copy the domain onto a new CmsSupply, stamp times and force the
 * apply state to PortalConstants.APPLYSTATE_1. saveApplySupply builds a sparse CmsSupply holding
 * only the id and the apply fields, then updates it by key. Unlike the banner service, both the
 * page query and its count log a mapper failure and rethrow it as ApiException.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.PortalConstants;
import com.talvibex.laser.service.portal.dao.CmsSupplyMapper;
import com.talvibex.laser.service.portal.domain.CmsSupplyApplyDomain;
import com.talvibex.laser.service.portal.domain.CmsSupplyDomain;
import com.talvibex.laser.service.portal.model.CmsSupply;
import com.talvibex.laser.service.portal.service.CmsSupplyService;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class CmsSupplyServiceImpl extends BaseServiceImpl implements CmsSupplyService {
	
	public static final String SYS_CODE = "cms.CmsSupplyServiceImpl";

	private CmsSupplyMapper cmsSupplyMapper;
    public void setCmsSupplyMapper(CmsSupplyMapper cmsSupplyMapper) {
		this.cmsSupplyMapper = cmsSupplyMapper;
	}

	@Override
	public Integer saveSupply(CmsSupplyDomain cmsSupplyDomain) throws ApiException {
		if (null == cmsSupplyDomain) {
            return null;
        }
		try {
			CmsSupply cmsSupply = new CmsSupply();
			BeanUtils.copyAllPropertys(cmsSupply, cmsSupplyDomain);
			// gmtModified and gmtCreate come from two separate new Date() calls, so they can
			// differ by a millisecond.
			cmsSupply.setGmtModified(new Date());
			cmsSupply.setGmtCreate(new Date());
			// Every new record starts in APPLYSTATE_1 whatever the domain carried, because this
			// set runs after the property copy.
			cmsSupply.setApplyState(PortalConstants.APPLYSTATE_1);
			return cmsSupplyMapper.insert(cmsSupply);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSupplyModel.ex",e);
		}
	}

	@Override
	public CmsSupply getSupply(Integer supplyId) {
		return cmsSupplyMapper.selectByPrimaryKey(supplyId);
	}

	@Override
	public Integer updateSupply(CmsSupplyDomain cmsSupplyDomain) throws ApiException {
		if (null == cmsSupplyDomain) {
            return null;
        }
		try {
			CmsSupply cmsSupply = new CmsSupply();
			BeanUtils.copyAllPropertys(cmsSupply, cmsSupplyDomain);
			cmsSupply.setGmtModified(new Date());
			// An edit also sets APPLYSTATE_1 after the copy, so an edited record is written back
			// in that state whatever state the input carried.
			cmsSupply.setApplyState(PortalConstants.APPLYSTATE_1);
			return cmsSupplyMapper.updateByPrimaryKeySelective(cmsSupply);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSupplyModel.ex",e);
		}
	}

	@Override
	public Integer saveApplySupply(CmsSupplyApplyDomain cmsSupplyApplyDomain) throws ApiException {
		if (null == cmsSupplyApplyDomain) {
            return null;
        }
		try {
			// Only the key, the two apply fields from the input and the apply time are set here,
			// and no gmtModified is stamped; the other fields of the new CmsSupply stay null.
			CmsSupply cmsSupply = new CmsSupply();
			cmsSupply.setApplyState(cmsSupplyApplyDomain.getApplyState());
			cmsSupply.setApplyGmtTime(new Date());
			cmsSupply.setApplyDesc(cmsSupplyApplyDomain.getApplyDesc());
			cmsSupply.setSupplyId(cmsSupplyApplyDomain.getSupplyId());
			return cmsSupplyMapper.updateByPrimaryKeySelective(cmsSupply);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".applySupply.ex",e);
		}
	}

	@Override
	public QueryResult<CmsSupply> querySupplyListPage(Map<String, Object> map) {
		// If the query fails, the failure is logged and an ApiException is thrown.
		List<CmsSupply> cmsSupplyList = querySupplyModelPage(map);
        QueryResult<CmsSupply> queryResult = new QueryResult<>();
        PageTools pageTools =  new PageTools();
        // A failed count is logged and an ApiException is thrown.
        pageTools.setRecordCount(countSupply(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(cmsSupplyList);
        return queryResult;
	}

    private List<CmsSupply> querySupplyModelPage(Map<String, Object> parammap) {
    	try {
			return cmsSupplyMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".querySupplyModelPage", e);
            throw new ApiException(SYS_CODE + ".querySupplyModelPage.ex", e);
		}
    }
    
	   
    /**
     * Uses the same map as the list query; the starting value of 0 is never returned on failure,
     * since the catch rethrows.
     */
    private int countSupply(Map<String, Object> map) {
        int i = 0;
        try{
            i = cmsSupplyMapper.count(map);
        }catch (Exception e){
        	logger.error(SYS_CODE + ".countSupply", e);
        	throw new ApiException(SYS_CODE + ".countSupply.ex", e);
        }
        return i;
    }
 
}
