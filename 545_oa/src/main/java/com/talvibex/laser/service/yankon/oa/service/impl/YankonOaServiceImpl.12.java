package com.talvibex.laser.service.yankon.oa.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.domain.DisChannelReDomain;
import com.talvibex.laser.service.yankon.oa.domain.DisDgoodsDomain;
import com.talvibex.laser.service.yankon.oa.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.yankon.oa.domain.OrgCompanyReDomain;
import com.talvibex.laser.service.yankon.oa.domain.OrgDepartReDomain;
import com.talvibex.laser.service.yankon.oa.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResOrgDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResOrgResultDomain;
import com.talvibex.laser.service.yankon.oa.service.YankonOaService;
import com.talvibex.laser.service.yankon.oa.utils.ConvertUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YankonOaServiceImpl extends BaseServiceImpl implements YankonOaService {

    private String SYS_CODE = "yankonOA.YankonOaServiceImpl";

    private List<ResOrgResultDomain> queryOrgInfo(ResOrgDomain resOrgDomain) {
        logger.info(SYS_CODE + ".queryOrgInfo.param:", JsonUtil.buildNormalBinder().toJson(resOrgDomain));
        if (null == resOrgDomain) {
            logger.error(SYS_CODE + ".queryOrgInfo.param.null:", "param is null");
            return null;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("dataState", 0);
        paramsMap.put("companyOcode", resOrgDomain.getOrgCode());
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<OrgCompanyReDomain> orgCompanyReDomainQueryResult = getQueryResutl("org.company.queryCompanyPage", sendMap, OrgCompanyReDomain.class);
        if (null == orgCompanyReDomainQueryResult || ListUtil.isEmpty(orgCompanyReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".orgCompanyReDomainQueryResult.null:", JsonUtil.buildNormalBinder().toJson(paramsMap));
            return null;
        }
        StringBuffer orgStr = new StringBuffer("");
        Map<String, OrgCompanyReDomain> OrgMap = new HashMap<>();
        for (OrgCompanyReDomain orgCompanyReDomain : orgCompanyReDomainQueryResult.getList()) {
            // Builds a comma-joined list of company codes for the department query; for example,
            // codes A1 and B2 give "A1,B2". A code is appended only when the joined text does not
            // already contain it, so a code repeated across pages or rows is sent once.
            if (!ConvertUtil.valueOf(orgStr).contains(orgCompanyReDomain.getCompanyCode())) {
                if (StringUtils.isNotBlank(ConvertUtil.valueOf(orgStr))) {
                    orgStr.append(",");
                }
                orgStr.append(orgCompanyReDomain.getCompanyCode());
            }
            // Keyed by company code, so a later row with the same code replaces the earlier one.
            // Each company appears once in the result.
            OrgMap.put(orgCompanyReDomain.getCompanyCode(), orgCompanyReDomain);
        }

        paramsMap.clear();
        sendMap.clear();
        paramsMap.put("companyCode", ConvertUtil.valueOf(orgStr));
        paramsMap.put("tenantCode", "568457092274532359");
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult = getQueryResutl("org.depart.queryDepartPage", sendMap, OrgDepartReDomain.class);
        if (null == orgDepartReDomainQueryResult || ListUtil.isEmpty(orgDepartReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".orgDepartReDomainQueryResult.null:", JsonUtil.buildNormalBinder().toJson(paramsMap));
            return null;
        }
        List<OrgDepartReDomain> allDepartList = orgDepartReDomainQueryResult.getList();

        List<OrgDepartReDomain> rootClass = new ArrayList<>();
        for (OrgDepartReDomain org : allDepartList) {
            // A parent code of "-1" marks a top-level department. Only these start a tree, and
            // every other department is reached through getChild.
            if ("-1".equals(org.getDepartPcode())) {
                rootClass.add(org);
            }
        }
        List<OrgDepartReDomain> orgDepartReDomainList = new ArrayList<>();
        Map<String, List<OrgDepartReDomain>> listMap = new HashMap<>();
        List<OrgDepartReDomain> reDomainList = new ArrayList<>();
        for (OrgDepartReDomain orgDepartReDomain : rootClass) {
            // Attaches the whole subtree below this root, recursively. A root with no children
            // gets null, not an empty list.
            List<OrgDepartReDomain> childList = getChild(orgDepartReDomain.getDepartCode(), allDepartList);
            orgDepartReDomain.setChileOrgDepartReDomainList(childList);
            orgDepartReDomainList.add(orgDepartReDomain);
            if (null == listMap.get(orgDepartReDomain.getCompanyCode())) {
                reDomainList = new ArrayList<>();
                reDomainList.add(orgDepartReDomain);
            } else {
                reDomainList.add(orgDepartReDomain);
            }
            listMap.put(orgDepartReDomain.getCompanyCode(), reDomainList);
        }
        List<OrgCompanyReDomain> companyReDomains = new ArrayList<>();
        // Every company from the first query is emitted. A company with no root department gets a
        // null department list, and assResOrgResultDomain turns that into a row holding only the
        // company.
        for (String key : OrgMap.keySet()) {
            OrgCompanyReDomain orgCompanyReDomain = OrgMap.get(key);
            if (null == orgCompanyReDomain) {
                logger.error(SYS_CODE + ".queryOrgInfo.getOrgMap.null", "getOrgMap is null：" + key);
                return null;
            }
            List<OrgDepartReDomain> orgDepartReDomainList1 = listMap.get(key);
            orgCompanyReDomain.setOrgDepartReDomainList(orgDepartReDomainList1);
            companyReDomains.add(orgCompanyReDomain);
        }
        logger.info(SYS_CODE + ".queryOrgInfo.companyReDomains", JsonUtil.buildNormalBinder().toJson(companyReDomains));
        return assResOrgResultDomain(companyReDomains, resOrgDomain);
    }

    /**
     * Flattens company -> root department -> child -> grandchild into rows. The levels map onto
     * org, channel, area and prov. A branch that ends early still yields a row, holding only the
     * levels it reached. The channel and area filters from resOrgDomain apply only when blank is
     * not their value, and only to nodes that have children. A leaf row is always kept, even if
     * its code does not match the filter.
     */
    private List<ResOrgResultDomain> assResOrgResultDomain(List<OrgCompanyReDomain> companyReDomains, ResOrgDomain resOrgDomain) {
        List<ResOrgResultDomain> resultList = new ArrayList();

        Map<String, Object> sendDisMap = new HashMap<>();
        if (ListUtil.isNotEmpty(companyReDomains)) {
            for (OrgCompanyReDomain companyReDomain : companyReDomains) {
                // A company without departments still produces one row, so it is never dropped
                // from the result.
                if (ListUtil.isEmpty(companyReDomain.getOrgDepartReDomainList())) {
                    ResOrgResultDomain resOrgResultDomain = new ResOrgResultDomain();
                    resOrgResultDomain.setOrgCode(companyReDomain.getCompanyOcode());
                    resOrgResultDomain.setOrgName(companyReDomain.getCompanyName());
                    resultList.add(resOrgResultDomain);
                    continue;
                }
                for (OrgDepartReDomain orgDepartReDomain : companyReDomain.getOrgDepartReDomainList()) {
                    // A root department without children becomes a channel-level row and is not
                    // filtered by channel code.
                    if (ListUtil.isEmpty(orgDepartReDomain.getChileOrgDepartReDomainList())) {
                        ResOrgResultDomain resOrgResultDomain = new ResOrgResultDomain();
                        resOrgResultDomain.setOrgCode(companyReDomain.getCompanyOcode());
                        resOrgResultDomain.setOrgName(companyReDomain.getCompanyName());
                        resOrgResultDomain.setChannelCode(orgDepartReDomain.getDepartShortcode());
                        resOrgResultDomain.setChannelName(orgDepartReDomain.getDepartName());
                        resultList.add(resOrgResultDomain);
                        continue;
                    }
                    // The channel filter is applied only here, after the leaf case above. A
                    // matching channel must therefore have children to be narrowed.
                    if (StringUtils.isNotBlank(resOrgDomain.getChannelCode()) && !StringUtils.equals(orgDepartReDomain.getDepartShortcode(), resOrgDomain.getChannelCode())) {
                        continue;
                    }
                    for (OrgDepartReDomain departReDomain : orgDepartReDomain.getChileOrgDepartReDomainList()) {
                        // A child without its own children becomes an area-level row, and the area
                        // filter is not applied to it.
                        if (ListUtil.isEmpty(departReDomain.getChileOrgDepartReDomainList())) {
                            ResOrgResultDomain resOrgResultDomain = new ResOrgResultDomain();
                            resOrgResultDomain.setOrgCode(companyReDomain.getCompanyOcode());
                            resOrgResultDomain.setOrgName(companyReDomain.getCompanyName());
                            resOrgResultDomain.setChannelCode(orgDepartReDomain.getDepartShortcode());
                            resOrgResultDomain.setChannelName(orgDepartReDomain.getDepartName());
                            resOrgResultDomain.setAreaCode(departReDomain.getDepartShortcode());
                            resOrgResultDomain.setAreaName(departReDomain.getDepartName());
                            resultList.add(resOrgResultDomain);
                            continue;
                        }
                        if (StringUtils.isNotBlank(resOrgDomain.getAreaCode()) && !StringUtils.equals(departReDomain.getDepartShortcode(), resOrgDomain.getAreaCode())) {
                            continue;
                        }
                        // The deepest level read is the grandchild. Anything below it is loaded by
                        // getChild but never put into a row.
                        for (OrgDepartReDomain reDomain : departReDomain.getChileOrgDepartReDomainList()) {
                            if (StringUtils.isNotBlank(resOrgDomain.getAreaCode()) && !StringUtils.equals(reDomain.getDepartShortcode(), resOrgDomain.getAreaCode())) {
                                continue;
                            }
                            ResOrgResultDomain resOrgResultDomain = new ResOrgResultDomain();
                            resOrgResultDomain.setOrgCode(companyReDomain.getCompanyOcode());
                            resOrgResultDomain.setOrgName(companyReDomain.getCompanyName());
                            resOrgResultDomain.setChannelCode(orgDepartReDomain.getDepartShortcode());
                            resOrgResultDomain.setChannelName(orgDepartReDomain.getDepartName());
                            resOrgResultDomain.setAreaCode(departReDomain.getDepartShortcode());
                            resOrgResultDomain.setAreaName(departReDomain.getDepartName());
                            resOrgResultDomain.setProvCode(reDomain.getDepartShortcode());
                            resOrgResultDomain.setProvName(reDomain.getDepartName());
                            resultList.add(resOrgResultDomain);
                        }
                    }
                }
            }
        }
        return resultList;
    }


    /**
     * Recursively collects the descendants of id from the flat list. Each level scans the full
     * list, so cost grows with nodes times list size. Parent codes must form a tree: a cycle would
     * recurse until the stack overflows. Returns null rather than an empty list when id has no
     * children, so callers test with ListUtil.isEmpty.
     */
    public List<OrgDepartReDomain> getChild(String id, List<OrgDepartReDomain> all) {

        List<OrgDepartReDomain> childList = new ArrayList<>();

        for (OrgDepartReDomain rsClasstreeReDomain : all) {
            // id is the receiver of equals, so id must not be null; a null parent code on a row is
            // simply not matched.
            if (id.equals(rsClasstreeReDomain.getDepartPcode())) {
                childList.add(rsClasstreeReDomain);
            }
        }
        for (OrgDepartReDomain orgDepartReDomain : childList) {
            orgDepartReDomain.setChileOrgDepartReDomainList(getChild(orgDepartReDomain.getDepartCode(), all));
        }
        if (childList.size() == 0) {
            return null;
        }
        return childList;
    }

    /**
     * Returns null when the work is done or skipped, and a message text when input or lookups
     * fail. goodsNo and tenantCode are required even when nothing will be sent.
     */
    public String updateResourceGoods(Map<String, Object> param, RsResourceGoodsDomain rsResourceGoodsDomain,Boolean sendFlag) {
        logger.info(SYS_CODE + ".updateResourceGoods.param", null == rsResourceGoodsDomain ? null : rsResourceGoodsDomain.getChannelCode() + "," + rsResourceGoodsDomain.getGoodsNo());
        if (null == rsResourceGoodsDomain || StringUtils.isBlank(rsResourceGoodsDomain.getGoodsNo()) || StringUtils.isBlank(rsResourceGoodsDomain.getTenantCode())) {
            logger.error(SYS_CODE + ".updateResourceGoods.param.null", "param is null");
            return "修改商品参数为空Goods";
        }
        // Without an explicit true flag, the method only validates and returns, and no scope is
        // built or sent.
        if(null == sendFlag || !sendFlag){
            return null;
        }
        // null means the channel lookup failed. An empty list means the company channel already
        // has a scope for this goods, so no company-level send is needed.
        List<DisDgoodsScopelistDomain> disDgoodsScopeComlist = makeDgoodsScopeComList(param, rsResourceGoodsDomain);
        if (disDgoodsScopeComlist == null) {
            return "组织渠道信息错误";
        }
            if (disDgoodsScopeComlist.size() >= 0) {
                //查询部门品信息
                List<DisDgoodsScopelistDomain> disDgoodsScopeDealist = makeDgoodsScopeDeaList(param, rsResourceGoodsDomain);
                if (disDgoodsScopeDealist == null) {
                    return "渠道渠道信息错误";
                }
                // With no department-level scope to send, the only remaining action is the update
                // path. It runs only when param holds the exact value "update".
                if (disDgoodsScopeDealist.size() == 0) {
                    Object update = param.get("update");
                    if (update == null || StringUtils.isBlank(String.valueOf(param.get("update"))) || !"update".equals(update)) {
                        return null;
                    }
                    logger.info("****** update *******",JsonUtil.buildNormalBinder().toJson(disDgoodsScopeDealist));
                    sendUpdateDgooodsScopeList(param, rsResourceGoodsDomain);
                    return null;
                }
                //发送部门范围
                if (disDgoodsScopeComlist.size() == 0 && disDgoodsScopeDealist.size() > 0) {
                    // Only department scopes are new here, so they are sent with flag true as the
                    // sole batch.
                    sendDgooodsScopeList(disDgoodsScopeDealist,true);
                    return null;
                }
                //有分公司增加
                if (disDgoodsScopeComlist.size() > 0 && disDgoodsScopeDealist.size() > 0) {
                    // When both are new, the department batch goes first with flag false and the
                    // company batch last with flag true. Keep this order so the true flag is
                    // always on the final call.
                    sendDgooodsScopeList(disDgoodsScopeDealist,false);
                    sendDgooodsScopeList(disDgoodsScopeComlist,true);
                    return null;
                }
            }
        return null;
    }

    /**
     * Re-sends the scope rows that already exist for this goods on the company channel named by
     * ORGCODE. Returns null on success or lookup failure, and a message when the remote call
     * throws or no rows exist.
     */
    private String sendUpdateDgooodsScopeList(Map<String, Object> param, RsResourceGoodsDomain rsResourceGoodsDomain) {
        String channelOcode = String.valueOf(param.get("CHANNELCODE"));
        String orgOcode = String.valueOf(param.get("ORGCODE"));
        if (StringUtils.isBlank(orgOcode) || StringUtils.isBlank(channelOcode)) {
            logger.error(SYS_CODE + ".makeDgoodsScopeList", "查询渠道信息参数为空:" + orgOcode + "-" + channelOcode);
            return null;
        }
        // Looks up by organisation code only; the department argument is passed as null.
        DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(orgOcode, null);
        if (null == disChannelReDomain) {
            logger.error(SYS_CODE + ".makeDgoodsScopeList", "查询渠道信息为空");
            return null;
        }
        //查询部门品信息
        QueryResult<DisDgoodsScopelistDomain> queryResult = queryDgoodsScopeList(disChannelReDomain.getChannelCode(), rsResourceGoodsDomain.getGoodsNo());
        if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
            List<DisDgoodsScopelistDomain> disDgoodsScopelist = queryResult.getList();
            // The list is sent as a JSON string under one key, as the remote batch service expects
            // a serialized list.
            Map<String, Object> sendDisMap = new HashMap<String, Object>() {
                {
                    put("disDgoodsScopelistDomainList", JsonUtil.buildNormalBinder().toJson(disDgoodsScopelist));
                }
            };
            try {
                String result = internalInvoke("dis.dgoods.saveChannelsendBatch", sendDisMap);
                logger.info(SYS_CODE + ".sendUpdateDgooodsScopeList.disGoods.result", disDgoodsScopelist.get(0).getDgoodsScopelistValue() + "==" + result);
                if ("success".equals(result)) {
                    logger.info("=========成功1==========");
                } else if (result == null) {
                    logger.info("=========失败1==========");
                }
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendUpdateDgooodsScopeList.disGoods.result.e", disDgoodsScopelist.get(0).getDgoodsScopelistValue() + "==" + e.toString(), e);
                return "修改商品异常";
            }
        } else {
            logger.error(SYS_CODE + ".queryDgoodsScopeList.result.e", "queryDgoodsScopeList.result is null");
            return "商品范围结果为null";
        }
        return null;
    }

    /**
     * The list must be non-empty, because its first element is read for logging. A remote
     * exception is caught and turned into a message; any other non-success result still returns
     * null.
     */
    private String sendDgooodsScopeList(List<DisDgoodsScopelistDomain> disDgoodsScopelist,Boolean flag) {
        Map<String, Object> sendDisMap = new HashMap<String, Object>() {
            {
                put("disDgoodsScopelistDomainList", JsonUtil.buildNormalBinder().toJson(disDgoodsScopelist));
                put("flag", flag);
            }
        };
        try {
            String result = internalInvoke("dis.channelsendBase.sendSaveOrUpdateDgoodsScopelistBatch", sendDisMap);
            logger.info(SYS_CODE + ".updateResourceGoods.disGoods.result", disDgoodsScopelist.get(0).getDgoodsScopelistValue() + "==" + result);
            // Each batch waits one second after the call, so sending two batches adds two seconds
            // to updateResourceGoods.
            Thread.sleep(1000);
            if ("success".equals(result)) {
                logger.info("=========成功==========");
            } else if (result == null) {
                logger.info("=========失败==========");
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updateResourceGoods.disGoods.result.e", disDgoodsScopelist.get(0).getDgoodsScopelistValue() + "==" + e.toString(), e);
            return "修改商品异常";
        }
        return null;
    }

    /**
     * Returns null when parameters or the company channel are missing. Returns an empty list when
     * the channel already has a scope for this goods. Otherwise returns a single new scope for the
     * company channel.
     */
    private List<DisDgoodsScopelistDomain> makeDgoodsScopeComList(Map<String, Object> param, RsResourceGoodsDomain rsResourceGoodsDomain) {
        String channelOcode = String.valueOf(param.get("CHANNELCODE"));
        String orgOcode = String.valueOf(param.get("ORGCODE"));
        if (StringUtils.isBlank(orgOcode) || StringUtils.isBlank(channelOcode)) {
            logger.error(SYS_CODE + ".makeDgoodsScopeList", "查询渠道信息参数为空:" + orgOcode + "-" + channelOcode);
            return null;
        }

        //查询分公司渠道信息
        DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(orgOcode, null);
        if (null == disChannelReDomain) {
            logger.error(SYS_CODE + ".makeDgoodsScopeList", "查询渠道信息为空");
            return null;
        }
        //查询部门品信息
        QueryResult<DisDgoodsScopelistDomain> queryResult = queryDgoodsScopeList(disChannelReDomain.getChannelCode(), rsResourceGoodsDomain.getGoodsNo());
        // An existing scope means the company level is left unchanged, and only department scopes
        // may be sent.
        if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) { //已有商品范围时分公司不用修改
            return new ArrayList<>();
        }
        DisDgoodsScopelistDomain scopelistDomainCom = makeDgoodsScope(disChannelReDomain, rsResourceGoodsDomain);
        List<DisDgoodsScopelistDomain> disDgoodsScopelist = new ArrayList<>();
        disDgoodsScopelist.add(scopelistDomainCom);
        return disDgoodsScopelist;
    }

    /**
     * Returns null for a blank channel code, for no rows, or when the first row is null. A
     * non-null result therefore always has a usable first element.
     */
    private QueryResult<DisDgoodsDomain> queryDgoods(String channelCode) {
        logger.info(SYS_CODE + ".queryDgoods.param", channelCode);
        if (StringUtils.isBlank(channelCode)) {
            logger.error(SYS_CODE + ".queryDgoods.null", "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>() {
            {
                put("channelCode", channelCode);
                put("tenantCode", "568457092274532359");
            }
        };
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        QueryResult<DisDgoodsDomain> queryResutl = getQueryResutl("dis.dgoods.queryDgoodsPage", sendMap, DisDgoodsDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList()) || queryResutl.getList().get(0) == null) {
            logger.error(SYS_CODE + ".queryDgoods.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        return queryResutl;
    }

    /**
     * Returns null both for blank arguments and when no scope row matches. Callers cannot tell the
     * two apart and treat both as no existing scope.
     */
    private QueryResult<DisDgoodsScopelistDomain> queryDgoodsScopeList(String channelCode, String goodsNo) {
        logger.info(SYS_CODE + ".queryDgoodsScopeList.param", channelCode + "====" + goodsNo);
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(goodsNo)) {
            logger.error(SYS_CODE + ".queryDgoodsScopeList.null", "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>() {
            {
                put("channelCode", channelCode);
                // The scope value holds the goods number, matching goods by goodsNo within the
                // channel.
                put("dgoodsScopelistValue", goodsNo);
                put("tenantCode", "568457092274532359");
            }
        };
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        QueryResult<DisDgoodsScopelistDomain> queryResutl = getQueryResutl("dis.dgoods.queryDgoodsScopelistPage", sendMap, DisDgoodsScopelistDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".queryDgoodsScopeList.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        return queryResutl;
    }
}
