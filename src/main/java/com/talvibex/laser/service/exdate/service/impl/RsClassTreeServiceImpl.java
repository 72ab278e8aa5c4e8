/*
 * Synchronises a remote class tree into local storage for one tenant. queryclassTree fetches the
 * full list over HTTP through Httpfacade and keeps the entries whose parent code is "0" as roots.
 * Each root goes through checkClasstree, which looks the entry up by its remote code
 * (classtreeEocode) and tenant, then either refreshes the stored name or saves the entry as new.
 * saveClasstree then walks downward: for each node it asks the remote side for children, reads the
 * stored parent's local classtreeCode, and checks and recurses on each child. The goods-class
 * methods follow the same lookup-then-update-or-save pattern, scoped to channel "B2Bchannel".
 */
package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.exdate.common.enums.ResultEnums;
import com.talvibex.laser.service.exdate.common.enums.UrlEnums;
import com.talvibex.laser.service.exdate.domain.DisChannel;
import com.talvibex.laser.service.exdate.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.exdate.domain.RsPntreeDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.exdate.facade.http.Httpfacade;
import com.talvibex.laser.service.exdate.facade.request.RsClassTreeRequest;
import com.talvibex.laser.service.exdate.facade.request.RsGoodsClassRequest;
import com.talvibex.laser.service.exdate.facade.response.RsClassTreeResponse;
import com.talvibex.laser.service.exdate.facade.response.RsGoodsClassResponse;
import com.talvibex.laser.service.exdate.service.RsClassTreeService;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Local lookups and writes go through BaseServiceImpl's getQueryResutl and internalInvoke, while
 * remote fetches go through Httpfacade.
 */
public class RsClassTreeServiceImpl extends BaseServiceImpl implements RsClassTreeService {
    /**
     * Prefix added to log messages so their entries can be traced back to this class.
     */
    private String SYS_CODE = "exdata.RsClassTreeServiceImpl";

    @Override
    public String queryclassTree(String tenantCode) throws ApiException {

        // A blank tenantCode falls back to a fixed default tenant, so callers may pass null or an
        // empty string.
        if (StringUtils.isBlank(tenantCode)) {
            tenantCode = "2021122100000001";
        }
        logger.error("====queryclassTree===分类拉取开始了=");
        // The platform user supplies the member code and name stamped onto the synced nodes;
        // without one, nothing is written.
        UmUserinfoDomainBean umUserinfoDomainBean = getPlatCode(tenantCode);
        if (umUserinfoDomainBean == null) {
            return ResultEnums.error.getCode();
        }
        RsClassTreeRequest classTreeRequest = new RsClassTreeRequest();
        // The sync endpoint is read from per-tenant flag settings under "aydSynUrl"/"url", and
        // saveClasstree reads it again on each call.
        String url = FlagSettingUtils.getUrl(tenantCode, "aydSynUrl", "url");
        Httpfacade httpfacade = new Httpfacade(url);
        // classTreeAll fetches the whole list in one call, but only its roots are stored here;
        // deeper levels are fetched again, one level at a time, by saveClasstree.
        classTreeRequest.setTopHttpMethod(UrlEnums.classTreeAll.getUrlMethed());
        RsClassTreeResponse execute = httpfacade.execute(classTreeRequest);
        List<RsClasstreeDomain> rsClasstreeList = execute.getRsClasstreeList();
        if (ListUtil.isEmpty(rsClasstreeList)) {
            return ResultEnums.error.getCode();
        }
        List<RsClasstreeDomain> rootClass = new ArrayList<>();
        for (RsClasstreeDomain rsClasstreeDomain : rsClasstreeList) {
            // Entries whose own remote code is "0" are skipped before any field is set, so they
            // are neither stored nor traversed.
            if (rsClasstreeDomain.getClasstreeEocode().equals("0")) {
                continue;
            }
            rsClasstreeDomain.setTenantCode(tenantCode);
            rsClasstreeDomain.setMemberCode(umUserinfoDomainBean.getUserinfoCode());
            rsClasstreeDomain.setMemberName(umUserinfoDomainBean.getUserinfoCompname());
            // A parent code of "0" marks a root, whose local parent is set to "-1" before it is
            // checked. Non-root entries from this list are stamped but then dropped, and are
            // reached again through saveClasstree.
            if ("0".equals(rsClasstreeDomain.getParentCode())) {
                rsClasstreeDomain.setClasstreeParentcode("-1");
                rootClass.add(rsClasstreeDomain);
                // Roots are written in this first pass so that saveClasstree can later find each
                // one by its remote code when it sets the children's parent.
                checkClasstree(rsClasstreeDomain, tenantCode);
            }
        }
        // This second pass runs only after every root is stored; with roots A and B, both are
        // saved before any of A's children are fetched.
        for (RsClasstreeDomain rsClasstreeDomain : rootClass) {
            saveClasstree(rsClasstreeDomain, tenantCode);
        }
        return ResultEnums.success.getCode();
    }

    // Pulls the children of the given class from the remote side and stores them recursively
    private void saveClasstree(RsClasstreeDomain rsClasstreeDomain, String tenantCode) {
        // Member code and name are inherited from the node, so they pass down the whole subtree
        // without querying the user again.
        String memberCode = rsClasstreeDomain.getMemberCode();
        String memberName = rsClasstreeDomain.getMemberName();
        Httpfacade httpfacade = new Httpfacade(FlagSettingUtils.getUrl(tenantCode, "aydSynUrl", "url"));
        RsClassTreeRequest classTreeRequest = new RsClassTreeRequest();
        classTreeRequest.setTopHttpMethod(UrlEnums.classTree.getUrlMethed());
        // This node's remote code is sent as the parent code, so the response holds its direct
        // children.
        classTreeRequest.setParentCode(rsClasstreeDomain.getClasstreeEocode());
        RsClassTreeResponse execute = httpfacade.execute(classTreeRequest);
        List<RsClasstreeDomain> rsClasstreeList = execute.getRsClasstreeList();
        logger.error(SYS_CODE + "=======子集=====rsClasstreeList===========", JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeList));
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> invokeSendmap = new HashMap<>();
        paramMap.put("classtreeEocode", rsClasstreeDomain.getClasstreeEocode());
        paramMap.put("tenantCode", tenantCode);
        invokeSendmap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        // Looks up the stored copy of this node by remote code and tenant. The first hit's local
        // classtreeCode becomes the parent code of every child.
        QueryResult<RsClasstreeDomain> jsonToObject = getQueryResutl(ApiCodeEnums.queryClasstreePage.getApiCode(), invokeSendmap, RsClasstreeDomain.class);
        logger.error(SYS_CODE + "=======返回结果=====rsClasstreeList===========", JsonUtil.buildNonDefaultBinder().toJson(jsonToObject));
        // Recursion stops at a node with no remote children. It also stops when the node is not
        // found locally, for example after a save swallowed in checkClasstree, and then the whole
        // subtree below it is skipped.
        if (ListUtil.isNotEmpty(jsonToObject.getList()) && ListUtil.isNotEmpty(rsClasstreeList)) {
            for (RsClasstreeDomain rsClasstree : rsClasstreeList) {
                rsClasstree.setClasstreeParentcode(jsonToObject.getList().get(0).getClasstreeCode());
                rsClasstree.setTenantCode(tenantCode);
                rsClasstree.setMemberCode(memberCode);
                rsClasstree.setMemberName(memberName);
                // Each child is checked before recursing, so the next level's lookup can find it.
                // The walk is depth-first, and its call depth matches the tree depth.
                checkClasstree(rsClasstree, tenantCode);
                saveClasstree(rsClasstree, tenantCode);
            }
        }
    }

    /**
     * Goods-class counterpart of saveClasstree with the same depth-first walk. Children are forced
     * to channel B2Bchannel and goodsClassHide "0", and the parent lookup is filtered by that
     * channel.
     */
    private void saveGoodsClass(RsGoodsClassDomain rsGoodsClassDomain, String tenantCode) {
        String memberCode = rsGoodsClassDomain.getMemberCode();
        String memberName = rsGoodsClassDomain.getMemberName();
        Httpfacade httpfacade = new Httpfacade(FlagSettingUtils.getUrl(tenantCode, "aydSynUrl", "url"));
        RsGoodsClassRequest goodsClassRequest = new RsGoodsClassRequest();
        goodsClassRequest.setTopHttpMethod(UrlEnums.classTree.getUrlMethed());
        goodsClassRequest.setParentCode(rsGoodsClassDomain.getGoodsClassEocode());
        RsGoodsClassResponse execute = httpfacade.execute(goodsClassRequest);
        List<RsGoodsClassDomain> rsGoodsClassList = execute.getRsGoodsClassList();
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> invokeSendmap = new HashMap<>();
        paramMap.put("goodsClassEocode", rsGoodsClassDomain.getGoodsClassEocode());
        paramMap.put("channelCode", "B2Bchannel");
        paramMap.put("tenantCode", tenantCode);
        invokeSendmap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        // The first stored goods class matching this remote code, channel and tenant supplies the
        // local parent code for the children.
        QueryResult<RsGoodsClassDomain> jsonToObject = getQueryResutl(ApiCodeEnums.queryGoodsClassPage.getApiCode(), invokeSendmap, RsGoodsClassDomain.class);
        logger.error(SYS_CODE + "=======返回父级分类=====saveGoodsClass===========", JsonUtil.buildNonDefaultBinder().toJson(jsonToObject));
        if (ListUtil.isNotEmpty(jsonToObject.getList())) {
            for (RsGoodsClassDomain goodsClass : rsGoodsClassList) {
                goodsClass.setGoodsClassParentcode(jsonToObject.getList().get(0).getGoodsClassCode());
                goodsClass.setTenantCode(tenantCode);
                goodsClass.setMemberCode(memberCode);
                goodsClass.setMemberName(memberName);
                // Every synced child is marked with goodsClassHide "0" and the fixed B2B channel,
                // overwriting whatever the remote side sent for these fields.
                goodsClass.setGoodsClassHide("0");
                goodsClass.setChannelCode("B2Bchannel");
                goodsClass.setChannelName("B2B渠道");
                checkGoodsClass(goodsClass, tenantCode);
                saveGoodsClass(goodsClass, tenantCode);
            }
        }
    }

    /**
     * Upsert keyed by remote code and tenant. If a record exists, only its name is replaced by the
     * incoming node's name; otherwise the incoming node is saved whole. A null node is only
     * logged.
     */
    public void checkClasstree(RsClasstreeDomain rsClasstreeDomain, String tenantCode) throws ApiException {
        logger.error("====checkClasstree=====", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
        if (rsClasstreeDomain == null) {
            logger.error(SYS_CODE + ".checkClassInfo.null");
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> invokeSendmap = new HashMap<>();
        paramMap.put("classtreeEocode", rsClasstreeDomain.getClasstreeEocode());
        paramMap.put("tenantCode", tenantCode);
        invokeSendmap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<RsClasstreeDomain> jsonToObject = getQueryResutl(ApiCodeEnums.queryClasstreePage.getApiCode(), invokeSendmap, RsClasstreeDomain.class);
        if (ListUtil.isNotEmpty(jsonToObject.getList())) {
            RsClasstreeDomain rsClasstreeDomain1 = jsonToObject.getList().get(0);
            // Only the name is refreshed, so an existing record keeps its parent code, member
            // fields and local code on resync.
            rsClasstreeDomain1.setClasstreeName(rsClasstreeDomain.getClasstreeName());
            Map classTreeMap = new HashMap<>();
            classTreeMap.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain1));
            // A failed update or save is logged at info level and swallowed, so the walk goes on
            // with the next node.
            try {
                internalInvoke(ApiCodeEnums.updateClasstree.getApiCode(), classTreeMap);
            } catch (Exception e) {
                logger.info("====checkClasstree.updateClasstree=====", JsonUtil.buildNormalBinder().toJson(classTreeMap));
            }
        } else {
            logger.error(SYS_CODE + "=======checkClasstree=======", JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeDomain));
            Map classTreeMap = new HashMap<>();
            classTreeMap.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
            try {
                internalInvoke(ApiCodeEnums.saveClasstree.getApiCode(), classTreeMap);
            } catch (Exception e) {
                logger.info("====checkClasstree.saveClasstree=====", JsonUtil.buildNormalBinder().toJson(classTreeMap));
            }
        }

    }

    /**
     * Same upsert as checkClasstree for goods classes, scoped to channel "B2Bchannel". Here,
     * exceptions from internalInvoke reach the caller and stop the walk.
     */
    public void checkGoodsClass(RsGoodsClassDomain rsGoodsClassDomain, String tenantCode) throws ApiException {
        if (rsGoodsClassDomain == null) {
            logger.error(SYS_CODE + ".checkClassInfo.null");
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> invokeSendmap = new HashMap<>();
        paramMap.put("goodsClassEocode", rsGoodsClassDomain.getGoodsClassEocode());
        paramMap.put("channelCode", "B2Bchannel");
        paramMap.put("tenantCode", tenantCode);
        invokeSendmap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<RsGoodsClassDomain> jsonToObject = getQueryResutl(ApiCodeEnums.queryGoodsClassPage.getApiCode(), invokeSendmap, RsGoodsClassDomain.class);
        logger.error("====checkGoodsClass==确认是否存在======", JsonUtil.buildNormalBinder().toJson(jsonToObject));
        if (ListUtil.isNotEmpty(jsonToObject.getList())) {
            RsGoodsClassDomain goodsClassDomain = jsonToObject.getList().get(0);
            goodsClassDomain.setGoodsClassName(rsGoodsClassDomain.getGoodsClassName());
            Map classTreeMap = new HashMap<>();
            classTreeMap.put("rsGoodsClassDomain", JsonUtil.buildNormalBinder().toJson(goodsClassDomain));
            internalInvoke(ApiCodeEnums.updateGoodsClass.getApiCode(), classTreeMap);
        } else {
            logger.error(SYS_CODE + "=======rsGoodsClassDomain=======", JsonUtil.buildNonDefaultBinder().toJson(rsGoodsClassDomain));
            Map classTreeMap = new HashMap<>();
            classTreeMap.put("rsGoodsClassDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsClassDomain));
            internalInvoke(ApiCodeEnums.saveGoodsClass.getApiCode(), classTreeMap);
        }
    }

    /**
     * Sets the channel code and name of a goods class from the SupDisUtil cache. It returns
     * without changes when the domain is null, its member code is blank, or no channel is found.
     */
    private void makeChannel(RsGoodsClassDomain goodsClassDomain) {
        if (null == goodsClassDomain) {
            return;
        }
        String memberCode = goodsClassDomain.getMemberCode();
        if (StringUtils.isBlank(memberCode)) {
            return;
        }
        String tenantCode = "2021122100000001";
        String goodsClass = "B2B";
        DisChannel disChannel = null;
        if (StringUtils.isNotBlank(goodsClass)) {
            // First tries the class-specific entry under "GoodsClasscode-tenantCode", keyed
            // memberCode-B2B-6-tenantCode; member M gives "M-B2B-6-" followed by the tenant code.
            disChannel = SupDisUtil.getMapJson("GoodsClasscode-tenantCode", memberCode + '-' + goodsClass + "-6" + "-" + tenantCode, DisChannel.class);
        }
        if (null == disChannel) {
            // Falls back to the member's channel under "DisChannel-memberCode", trying suffix "-0"
            // and then "-2"; the first non-null entry wins.
            disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-0" + "-" + tenantCode, DisChannel.class);
            if (null == disChannel) {
                disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-2" + "-" + tenantCode, DisChannel.class);
            }
        }
        if (null == disChannel) {
            return;
        }
        goodsClassDomain.setChannelCode(disChannel.getChannelCode());
        goodsClassDomain.setChannelName(disChannel.getChannelName());

    }

    /**
     * Returns the first user with userinfoQuality "plat" for the tenant, or null when the query
     * returns nothing; queryclassTree treats null as failure.
     */
    public UmUserinfoDomainBean getPlatCode(String tenantCode) {
        Map paramMap = new HashMap();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("userinfoQuality", "plat");
        Map invokeMap = new HashMap();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<UmUserinfoDomainBean> quresult = getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), invokeMap, UmUserinfoDomainBean.class);
        if (quresult == null || ListUtil.isEmpty(quresult.getList())) {
            logger.error(SYS_CODE + ".getPlatCode", invokeMap.toString());
            return null;
        }
        return quresult.getList().get(0);
    }

    /**
     * Saves a pntree named after the class under the fixed default tenant, but only when no pntree
     * of that name exists there. Repeated calls with the same name therefore add one record.
     */
    private void saveRsPntree(RsClasstreeDomain rsClasstreeDomain) {
        RsPntreeDomain rsPntreeDomain = new RsPntreeDomain();
        rsPntreeDomain.setPntreeName(rsClasstreeDomain.getClasstreeName());
        rsPntreeDomain.setTenantCode("2021122100000001");
        Map paramMap = new HashMap<>();
        paramMap.put("tenantCode", "2021122100000001");
        paramMap.put("pntreeName", rsClasstreeDomain.getClasstreeName());
        Map invokeMap = new HashMap();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<RsPntreeDomain> quresult = getQueryResutl("rs.pntree.queryPntreePage", invokeMap, RsPntreeDomain.class);
        if (quresult == null || ListUtil.isEmpty(quresult.getList())) {
            Map PntreeMap = new HashMap<>();
            PntreeMap.put("rsPntreeDomain", JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
            internalInvoke("rs.pntree.savePntree", PntreeMap);

        }
    }

    /**
     * Standalone run that fetches the full goods-class list with classTreeAll and prints it as
     * JSON. It uses a hard-wired endpoint instead of the flag settings.
     */
    public static void main(String[] args) {
        Httpfacade httpfacadeGoodsClass = new Httpfacade("http://sync.example");
        RsGoodsClassRequest goodsClassRequest = new RsGoodsClassRequest();
        goodsClassRequest.setTopHttpMethod(UrlEnums.classTreeAll.getUrlMethed());
        RsGoodsClassResponse rsGoodsClassexecute = httpfacadeGoodsClass.execute(goodsClassRequest);
        List<RsGoodsClassDomain> rsGoodsClassList = rsGoodsClassexecute.getRsGoodsClassList();
        System.out.println(JsonUtil.buildNonDefaultBinder().toJson(rsGoodsClassList));

    }
}
