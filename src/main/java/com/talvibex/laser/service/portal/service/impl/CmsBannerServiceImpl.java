/*
 * Implements the banner service on top of CmsBannerMapper, which must be injected through its
 * setter before any call. A save copies the incoming domain onto a new CmsBanner and stamps the
 * modified time. It then updates the row by key when a banner id is present, or stamps a create
 * time and inserts. Failures surface as ApiException under a SYS_CODE-prefixed code. A paged query
 * combines the mapper's list with a separate count in a QueryResult.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.dao.CmsBannerMapper;
import com.talvibex.laser.service.portal.domain.CmsBannerDomain;
import com.talvibex.laser.service.portal.model.CmsBanner;
import com.talvibex.laser.service.portal.service.CmsBannerService;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class CmsBannerServiceImpl extends BaseServiceImpl implements CmsBannerService{
	/**
	 * Prefix for the error codes thrown and logged here, for example
	 * cms.CmsBannerServiceImpl.saveBannerModel.ex.
	 */
	public static final String SYS_CODE = "cms.CmsBannerServiceImpl";

	private CmsBannerMapper cmsBannerMapper;
    public void setCmsBannerMapper(CmsBannerMapper cmsBannerMapper) {
		this.cmsBannerMapper = cmsBannerMapper;
	}

	@Override
	public Integer saveBanner(CmsBannerDomain cmsBannerDomain) throws ApiException {
		if (null == cmsBannerDomain) {
            return null;
        }
		try {
			CmsBanner cmsBanner = new CmsBanner();
			BeanUtils.copyAllPropertys(cmsBanner, cmsBannerDomain);	
			cmsBanner.setGmtModified(new Date());
			// A non-null id takes the update path, so no create time is stamped; the result is
			// whatever the mapper returns.
			if(cmsBannerDomain.getBannerId()!=null) {
				return cmsBannerMapper.updateByPrimaryKeySelective(cmsBanner);
			}
			cmsBanner.setGmtCreate(new Date());
			return cmsBannerMapper.insert(cmsBanner);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveBannerModel.ex",e);
		}
	}


	@Override
	public Integer updateBanner(CmsBannerDomain cmsBannerDomain) throws ApiException {
		CmsBanner cmsBanner = new CmsBanner();
		try {
			BeanUtils.copyAllPropertys(cmsBanner, cmsBannerDomain);
			return cmsBannerMapper.updateByPrimaryKeySelective(cmsBanner);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateBanner.ex",e);
		}

	}

	@Override
	public CmsBanner getBanner(Integer bannerId) {
		return cmsBannerMapper.selectByPrimaryKey(bannerId);
	}

	@Override
	public void deleteBanner(Integer bannerId) throws ApiException {
		cmsBannerMapper.deleteByPrimaryKey(bannerId);
	}

	@Override
	public QueryResult<CmsBanner> queryBannerListPage(Map<String, Object> map) {
		List<CmsBanner> cmsCmsBannerList = cmsBannerMapper.queryBannerListPage(map);
        QueryResult<CmsBanner> queryResult = new QueryResult<>();
        PageTools pageTools =  new PageTools();
        // The total comes from a separate count with the same map; countBanner logs a failure and
        // returns 0 instead of failing the request, so rows can arrive with a record count of 0.
        pageTools.setRecordCount(countBanner(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(cmsCmsBannerList);
        return queryResult;
	}

    private int countBanner(Map<String, Object> map) {
        int i = 0;
        try{
            i = cmsBannerMapper.countBanner(map);
        }catch (Exception e){
        	logger.error(SYS_CODE + ".countBanner", e);
        }
        return i;
    }
 
}
