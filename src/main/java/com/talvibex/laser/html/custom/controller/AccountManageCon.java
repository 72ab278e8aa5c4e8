/*
 * Spring MVC controller under /web/manage/account that fills a ModelMap for two management pages.
 * qrcodePreview gathers the member list from getMmMerberList, JSAPI payment channels and the
 * tenant record, collecting a message for each missing piece; it still renders the preview view
 * and passes the messages as errMsg. accountInfo loads the session user's info, the tenant's
 * payment channels and the user's ID-card and licence attributes for the account view. The tenant
 * code comes from the request on each call, and no state is kept between requests beyond the
 * injected repositories.
 */
package com.talvibex.laser.html.custom.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.facade.mm.constant.MmMerberStateEnum;
import com.talvibex.laser.html.facade.mm.constant.MmMerberTypeEnum;
import com.talvibex.laser.html.facade.mm.domain.MmMerberReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.pte.bean.PtePtfchannelDomain;
import com.talvibex.laser.html.facade.pte.constant.FchannelPModeCodeEnum;
import com.talvibex.laser.html.facade.pte.repository.PtfchannelRepository;
import com.talvibex.laser.html.facade.um.constants.UmUserattrTypeEnum;
import com.talvibex.laser.html.facade.um.domain.TmTenantReDomain;
import com.talvibex.laser.html.facade.um.domain.UmUserattrReDomainBean;
import com.talvibex.laser.html.facade.um.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.html.facade.um.repository.TenantRepository;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 账户管理
 */
@Controller
@RequestMapping(value = "/web/manage/account")
public class AccountManageCon extends SpringmvcController {
    /**
     * Combined with the class-level mapping, these give the full paths
     * /web/manage/account/qrcode/preview and /web/manage/account/info.
     */
    private static final String QRCODE_PREVIEW_PATH = "/qrcode/preview";
    private static final String ACCOUNT_INFO = "/info";
    @Resource
    private MmMerberRepository mmMerberRepository;
    @Resource
    private PtfchannelRepository ptfchannelRepository;
    @Resource
    private UserRepository userRepository;
    @Resource
    private TenantRepository tenantRepository;

    /**
     * Overrides the parent's hook and supplies the context name "manage".
     */
    protected String getContext() {
        return "manage";
    }

    @RequestMapping(value = QRCODE_PREVIEW_PATH)
    public String qrcodePreview(HttpServletRequest request, ModelMap modelMap) {
        List<MmMerberReDomain> merberList = getMmMerberList(request);
        StringBuilder errMsg = new StringBuilder();
        // An empty list is still put into the model under "merbers", so the view always finds the
        // key.
        if (CollectionUtils.isEmpty(merberList)) {
            errMsg.append("门店信息缺失,暂时不能提供该服务。</br>");
        }
        modelMap.put("merbers", merberList);
        // Only channels configured for the current tenant with the JSAPI pay-mode code are
        // fetched.
        List<PtePtfchannelDomain> ptfchannelDomains =
                ptfchannelRepository.queryPtfchannelByModelCode(getTenantCode(request), FchannelPModeCodeEnum.JSAPI.getCode());

        modelMap.put("ptfChannels", ptfchannelDomains);
        if (CollectionUtils.isEmpty(ptfchannelDomains)) {
            errMsg.append("未查询到相关支付渠道配置，暂时不能提供该服务。</br>");
        }
        TmTenantReDomain tmTenantReDomain = tenantRepository.getTenantByCode(getTenantCode(request));
        // The tenant is rejected when it is missing or when StringUtils.hasBlank flags its domain
        // or code; in that case "tmTenant" is left out of the model entirely.
        if (tmTenantReDomain == null || StringUtils.hasBlank(tmTenantReDomain.getTenantDomain(), tmTenantReDomain.getTenantCode())) {
            errMsg.append("未查询到相关域名配置，暂时不能提供该服务。</br>");
        } else {
            modelMap.put("tmTenant", tmTenantReDomain);
        }
        // errMsg is added only when at least one check failed, so the view can test for its
        // absence.
        if (errMsg.length() > 0) {
            modelMap.put("errMsg", errMsg.toString());
        }
        return getViewName("qrcodeprintpreview");
    }

    @RequestMapping(value = ACCOUNT_INFO)
    public String accountInfo(HttpServletRequest request, ModelMap modelMap) {
        UserSession userSession=getUserSession(request);
        // This lookup uses the session's user Pcode and the session's tenant code, while the
        // channel and attribute queries below use getTenantCode(request) and the session's user
        // code.
        UmUserinfoReDomainBean userinfo=userRepository.getUserinfoByCode(userSession.getUserPcode(),userSession.getTenantCode());
        // A missing user is replaced by an empty bean so the view always receives an object; the
        // request's tenant code is set on it in both cases.
        userinfo=userinfo!=null?userinfo:new UmUserinfoReDomainBean();
        userinfo.setTenantCode(getTenantCode(request));
        modelMap.put("userInfo",userinfo);
        List<PtePtfchannelDomain> ptePtfchannelDomains=ptfchannelRepository.queryPtfchannel(getTenantCode(request));
        modelMap.put("pteFchannelInfos",ptePtfchannelDomains);
        // Only attributes whose type matches the IDCARD or LICENSE code are requested.
        List<UmUserattrReDomainBean> userattrInfos=queryUserattrList(userSession.getUserCode(), getTenantCode(request), Arrays.asList(UmUserattrTypeEnum.IDCARD.getCode(), UmUserattrTypeEnum.LICENSE.getCode()));
        modelMap.put("userAttrs",userattrInfos);
        return getViewName("accountinfo");
    }

    /**
     * Builds the parameter map under the keys userCode, userattrTypes and tenantCode and hands it
     * straight to the repository.
     */
    private List<UmUserattrReDomainBean> queryUserattrList(String userCode,String tenantCode,List<Integer> userattrTypes) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("userattrTypes", userattrTypes);
        params.put("tenantCode", tenantCode);
        return userRepository.queryUserattrList(params);
    }

    /**
     * Returns online enterprise members of the tenant, never null. For a front user the query is
     * narrowed to the children of the user's own member, and that member, when found, is placed
     * first: own record plus three children gives four entries, own record first.
     */
    private List<MmMerberReDomain> getMmMerberList(HttpServletRequest request) {
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("tenantCode", getTenantCode(request));
        queryParams.put("merberType", MmMerberTypeEnum.ENTERPRISE.getCode());
        queryParams.put("merberState", MmMerberStateEnum.ONLINE.getCode());
        List<MmMerberReDomain> mmMerberDomainList = new ArrayList<>();
        UserSession userSession = getUserSession(request);
        if (userSession.isFront()) {
            // The parent filter must be in the map before queryMerberRePage runs; other users get
            // no parent filter and see the tenant-wide list.
            queryParams.put("parentMerberCode", userSession.getUserPcode());
            MmMerberReDomain merberReDomain = mmMerberRepository.getMerberByCode(userSession.getUserPcode(), getTenantCode(request));
            if (merberReDomain != null) {
                mmMerberDomainList.add(merberReDomain);
            }
        }
        SupQueryResult<MmMerberReDomain> queryResult = mmMerberRepository.queryMerberRePage(queryParams);
        // A null or empty page result returns only what is already collected, which is the front
        // user's own record or an empty list.
        if (queryResult == null || CollectionUtils.isEmpty(queryResult.getList())) {
            return mmMerberDomainList;
        }
        mmMerberDomainList.addAll(queryResult.getList());
        return mmMerberDomainList;
    }
}
