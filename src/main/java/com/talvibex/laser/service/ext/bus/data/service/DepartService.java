/*
 * Creates or updates one department in the remote org service, keyed by its short code.
 * saveOrUpdateDepart first calls getByShortCode, which sends a JSON-encoded filter map through
 * queryDepartPage. A miss leads to saveDepart and a hit leads to updateDepart. Each of these posts
 * the domain as JSON through internalInvoke and treats any non-blank reply as success.
 */
package com.talvibex.laser.service.ext.bus.data.service;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.constant.SysConstant;
import com.talvibex.laser.service.ext.bus.data.domain.org.OrgDepartDomain;
import com.talvibex.laser.service.ext.bus.data.hegii.facade.request.org.SaveDepartRequest;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class DepartService extends BaseServiceImpl {


    /**
     * Returns "success" or "error". Example: request code D01 with no match saves a new record
     * whose short code is D01. If a record with short code D01 and id 7 exists, id 7 and its
     * stored code are copied in and an update is sent instead.
     */
    public String saveOrUpdateDepart(SaveDepartRequest saveDepartVO) {

        OrgDepartDomain codeByShortCode = getByShortCode(saveDepartVO.getDepartCode());
        OrgDepartDomain departDomain = new OrgDepartDomain();
        departDomain.setCompanyCode(SysConstant.CompanyCode);
        departDomain.setDepartName(saveDepartVO.getDepartName());
        departDomain.setDepartShortcode(saveDepartVO.getDepartCode());

        Boolean result = null;
        if (codeByShortCode == null) {
            result = saveDepart(departDomain);
        } else {
            // Copying the id and stored code ties the update to the found record, while the
            // request code stays only in the short-code field.
            departDomain.setDepartId(codeByShortCode.getDepartId());
            departDomain.setDepartCode(codeByShortCode.getDepartCode());
            result = updateDepart(departDomain);
        }
        // Both helpers return a non-null Boolean, so unboxing here cannot throw.
        return result ? "success" : "error";
    }


    /**
     * Returns the first match, or null when the page is empty. The query is sent with fuzzy
     * matching off, so only an exact short code match is returned.
     */
    public OrgDepartDomain getByShortCode(String shortCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", SysConstant.CompanyTenantCode);
        param.put("departShortcode", shortCode);
        param.put("order", true);
        param.put("fuzzy", false);
        QueryResult<OrgDepartDomain> result = queryDepartPage(param);
        if (CollectionUtil.isNotEmpty(result.getList())) {
            param.remove("departShortcode");
            return result.getList().get(0);
        }
        return null;
    }

    public QueryResult<OrgDepartDomain> queryDepartPage(Map<String, Object> map) {
        String code = "org.depart.queryDepartPage";
        Map<String, Object> param = new HashMap<>();
        // The whole filter map is sent as a single JSON string under the key map.
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));

        // The reply is decoded into a page of OrgDepartDomain elements.
        QueryResult<OrgDepartDomain> queryResult = sendReSupObject(code, param, OrgDepartDomain.class);

        logger.info("调用queryDepartPage返回{}", queryResult);

        return queryResult;
    }

    public Boolean saveDepart(OrgDepartDomain orgDepartDomain) {
        String code = "org.ChannelsendBase.sendSaveDepart";
        Map<String, Object> param = new HashMap<>();
        param.put("orgDepartDomain", JsonUtil.buildNormalBinder().toJson(orgDepartDomain));

        String response = internalInvoke(code, param);

        logger.info("调用sendSaveDepart返回{}", response);

        // Any non-blank reply counts as success, whatever it contains; null, empty or
        // whitespace-only replies count as failure.
        return !StrUtil.isBlank(response);
    }

    /**
     * Works like saveDepart but posts to the update code.
     */
    public Boolean updateDepart(OrgDepartDomain orgDepartDomain) {
        String code = "org.ChannelsendBase.sendUpdateDepart";
        Map<String, Object> param = new HashMap<>();
        param.put("orgDepartDomain", JsonUtil.buildNormalBinder().toJson(orgDepartDomain));

        String response = internalInvoke(code, param);

        logger.info("调用sendUpdateDepart返回{}", response);

        return !StrUtil.isBlank(response);
    }


}
