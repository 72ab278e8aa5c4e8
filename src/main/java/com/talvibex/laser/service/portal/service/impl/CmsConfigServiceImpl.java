/*
 * Implements the config service over CmsConfigMapper, which is injected through its setter.
 * saveConfig copies the domain onto a new CmsConfig and stamps gmtModified. It then updates by key
 * when configId is non-null, or else stamps gmtCreate and inserts. A null domain returns null, and
 * any failure becomes an ApiException coded cms.CmsConfigServiceImpl.saveConfigModel.ex. getConfig
 * reads one record by key.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.portal.dao.CmsConfigMapper;
import com.talvibex.laser.service.portal.domain.CmsConfigDomain;
import com.talvibex.laser.service.portal.model.CmsConfig;
import com.talvibex.laser.service.portal.service.CmsConfigService;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.Date;

public class CmsConfigServiceImpl extends BaseServiceImpl implements CmsConfigService{
	public static final String SYS_CODE = "cms.CmsConfigServiceImpl";

	private CmsConfigMapper cmsConfigMapper;
    public void setCmsConfigMapper(CmsConfigMapper cmsConfigMapper) {
		this.cmsConfigMapper = cmsConfigMapper;
	}

	@Override
	public Integer saveConfig(CmsConfigDomain cmsConfigDomain) throws ApiException {
		if (null == cmsConfigDomain) {
            return null;
        }
		try {
			CmsConfig cmsConfig = new CmsConfig();
			BeanUtils.copyAllPropertys(cmsConfig, cmsConfigDomain);	
			cmsConfig.setGmtModified(new Date());
			if(cmsConfigDomain.getConfigId()!=null) {
				return cmsConfigMapper.updateByPrimaryKeySelective(cmsConfig);
			}
			cmsConfig.setGmtCreate(new Date());
			return cmsConfigMapper.insert(cmsConfig);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveConfigModel.ex",e);
		}
	}



	@Override
	public CmsConfig getConfig(Integer configId) {
		return cmsConfigMapper.selectByPrimaryKey(configId);
	}

 
}
