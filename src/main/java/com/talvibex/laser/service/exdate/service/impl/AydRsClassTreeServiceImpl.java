/*
 * Synchronises the remote class tree for one tenant. It resolves the endpoint URL from the
 * tenant's settings and sends an AydRsClassTreeRequest through Httpfacade. It then stamps the
 * tenant code on each returned domain and passes the list as JSON to the saveClasstreeList
 * internal API. A blank tenant or an empty result returns the error code; otherwise it returns the
 * success code.
 */
package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.exdate.common.enums.ResultEnums;
import com.talvibex.laser.service.exdate.common.enums.UrlEnums;
import com.talvibex.laser.service.exdate.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.facade.http.Httpfacade;
import com.talvibex.laser.service.exdate.facade.request.AydRsClassTreeRequest;
import com.talvibex.laser.service.exdate.facade.request.AydStoreInfoRequest;
import com.talvibex.laser.service.exdate.facade.response.AydRsClassTreeResponse;
import com.talvibex.laser.service.exdate.service.AydRsClassTreeService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("aydRsClassTreeService")
public class AydRsClassTreeServiceImpl extends BaseServiceImpl implements AydRsClassTreeService{
	private static final String SYS_CODE ="ayd.RsClassTreeServiceImpl";

	@Override
	public String queryclassTree(String tenantCode)throws ApiException {
        if (StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".queryclassTree.null");
            return ResultEnums.error.getCode();
        }

        AydRsClassTreeRequest  classTreeRequest = new AydRsClassTreeRequest();
        
        // The lookup key is "<tenant>-aydSynUrl-url", and the value found becomes the Httpfacade
        // endpoint.
        String url = AydRsClassTreeRequest.getUrl(tenantCode,"aydSynUrl","url");
        // aydSynFlag is read only so that it can be logged next to the URL.
        String aydSynFlag = AydStoreInfoRequest.getUrl(tenantCode,"aydSynFlag","url");
        
        logger.error("ayd.RsClassTreeServiceImpl====url=====aydSynFlag===","====" + url + "=====" + aydSynFlag + "===");
        Httpfacade httpfacade = new Httpfacade(url);
        // The HTTP method comes from UrlEnums.classTree and has to be set before execute sends the
        // request.
        classTreeRequest.setTopHttpMethod(UrlEnums.classTree.getUrlMethed());
        AydRsClassTreeResponse execute = httpfacade.execute(classTreeRequest);
        List<RsClasstreeDomain> rsClasstreeList = execute.getRsClasstreeList();
        // An empty list means nothing is saved and the caller gets the error code.
        if(ListUtil.isEmpty(rsClasstreeList) ){
            logger.error(SYS_CODE + ".queryStoreInfo.umUserinfoDomainBeanList");
            return ResultEnums.error.getCode();
        }
        // The reply carries no tenant, so the tenant code is copied onto each domain before
        // saving.
        for (RsClasstreeDomain rsClasstreeDomain : rsClasstreeList) {
        	rsClasstreeDomain.setTenantCode(tenantCode);
		}
        Map<String,Object> userinfoMap = new HashMap<String,Object>();
        // The list is sent as a single JSON string under "rsClasstreeDomains". The result of
        // internalInvoke is not inspected, so success is returned once the call completes without
        // throwing.
        userinfoMap.put("rsClasstreeDomains", JsonUtil.buildNormalBinder().toJson(rsClasstreeList));
        internalInvoke(ApiCodeEnums.saveClasstreeList.getApiCode(),userinfoMap);

		return ResultEnums.success.getCode();
	}

}
