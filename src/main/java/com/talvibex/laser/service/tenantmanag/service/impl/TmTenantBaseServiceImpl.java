/*
 * Coordinates saves that span the tenant and scene services and follows each save with a follow-up
 * step on the scene side. Tenant saves and batch scene saves call tmTmsceneService.loadDb after
 * the save returns, while a single scene save hands the saved API list to the search engine held
 * statically by TmTmsceneServiceImpl. sendUserSaveTenant maps user info onto a tenant domain and
 * then takes the same path as sendSaveTenant. Both services must be injected through their setters
 * before use.
 */
package com.talvibex.laser.service.tenantmanag.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tenantmanag.domain.TmTenantDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneDomain;
import com.talvibex.laser.service.tenantmanag.domain.UmUserDomainBean;
import com.talvibex.laser.service.tenantmanag.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.tenantmanag.es.EsEnginePutThread;
import com.talvibex.laser.service.tenantmanag.model.TmTmsceneApi;
import com.talvibex.laser.service.tenantmanag.service.TmTenantBaseService;
import com.talvibex.laser.service.tenantmanag.service.TmTenantService;
import com.talvibex.laser.service.tenantmanag.service.TmTmsceneService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

/**
 * 租户基础服务
 *
 */
public class TmTenantBaseServiceImpl extends BaseServiceImpl implements TmTenantBaseService {
    public static final String SYS_CODE = "tm.TmTenantBaseServiceImpl";

    private TmTmsceneService tmTmsceneService;
    private TmTenantService tmTenantService;

    public void setTmTenantService(TmTenantService tmTenantService) {
        this.tmTenantService = tmTenantService;
    }
    public void setTmTmsceneService(TmTmsceneService tmTmsceneService) {
        this.tmTmsceneService = tmTmsceneService;
    }
    @Override
    public String sendSaveTenant(TmTenantDomain tmTenantDomain) throws ApiException {
        // loadDb runs only if saveTenant returns normally; an ApiException from the save skips it
        // and propagates.
        String backInfo = this.tmTenantService.saveTenant(tmTenantDomain);
        this.tmTmsceneService.loadDb();
        return backInfo;
    }

    @Override
    public String sendSaveTmscene(TmTmsceneDomain tmTmsceneDomain) throws ApiException {
        List<TmTmsceneApi> tmTmsceneApiList = tmTmsceneService.saveTmscene(tmTmsceneDomain);
        // A null or empty result from saveTmscene returns null and nothing is queued.
        if(ListUtil.isEmpty(tmTmsceneApiList)){
            return null;
        }
        // The thread wraps the whole saved API list and the engine from TmTmsceneServiceImpl's
        // static getter, and goes to that same engine's addPutPool; the first API's sceneApiCode
        // is the return value.
        TmTmsceneServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(TmTmsceneServiceImpl.getEsEngineService(),tmTmsceneApiList));
        return tmTmsceneApiList.get(0).getSceneApiCode();
    }

    @Override
    public String sendSaveTmsceneBatch(List<TmTmsceneDomain> tmTmsceneDomainList) throws ApiException {
        // Same save-then-loadDb order as sendSaveTenant, applied to a list of scenes.
        String backInfo = this.tmTmsceneService.saveTmsceneBatch(tmTmsceneDomainList);
        this.tmTmsceneService.loadDb();
        return backInfo;
    }

    @Override
    public String sendUserSaveTenant(UmUserinfoDomainBean umUserinfo, UmUserDomainBean umUser) throws ApiException {
            // Returns "ERROR" if either argument is null; umUser is only checked here and none of
            // its fields are used.
            if (null==umUserinfo||null==umUser){
                return "ERROR";
            }
        // Copies user info onto a new tenant domain field by field; fields not set here keep the
        // defaults of a fresh TmTenantDomain.
        TmTenantDomain tmTenantDomain=new TmTenantDomain();
        tmTenantDomain.setTenantConPhone(umUserinfo.getUserinfoConPhone());
        tmTenantDomain.setTenantMember(umUserinfo.getUserinfoCode());
        tmTenantDomain.setTenantCompname(umUserinfo.getUserinfoCompname());
        tmTenantDomain.setTenantCon(umUserinfo.getUserinfoCon());
        tmTenantDomain.setTenantConPhone(umUserinfo.getUserinfoConPhone());
        tmTenantDomain.setTenantEmail(umUserinfo.getUserinfoEmail());
        tmTenantDomain.setTenantTel(umUserinfo.getUserinfoTel());
        tmTenantDomain.setTenantCorp(umUserinfo.getUserinfoCorp());
        tmTenantDomain.setTenantCoid(umUserinfo.getUserinfoCoid());
        tmTenantDomain.setTenantCertNo(umUserinfo.getUserinfoCertNo());
        tmTenantDomain.setTenantCertUrl(umUserinfo.getUserinfoCertUrl());
        tmTenantDomain.setDataState(umUserinfo.getDataState());
        tmTenantDomain.setMemo(umUserinfo.getMemo());
        tmTenantDomain.setTenantFeestatus(umUserinfo.getUserinfoFeestatus());
        tmTenantDomain.setTenantFeeedate(umUserinfo.getUserinfoFeeedate());
        tmTenantDomain.setTenantCert1No(umUserinfo.getUserinfoCert1No());
        tmTenantDomain.setTenantCert1Url(umUserinfo.getUserinfoCert1Url());
        tmTenantDomain.setTenantCert2No(umUserinfo.getUserinfoCert2No());
        tmTenantDomain.setTenantCert2Url(umUserinfo.getUserinfoCert2Url());
        tmTenantDomain.setTenantPhone(umUserinfo.getUserinfoPhone());
        // The saved tenant's result is discarded; "SUCCESS" is returned whenever the save and its
        // loadDb call do not throw.
        sendSaveTenant(tmTenantDomain);
        return "SUCCESS";
    }
}
