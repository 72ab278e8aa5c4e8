/*
 * Forwards organisation, department, customer-relation, warehouse and operation-store requests to
 * remote API codes through helpers inherited from BusBaseService. Each method first rejects a null
 * or empty argument, logging it with SYS_CODE, and returns without any remote call. Otherwise it
 * builds a fresh parameter map, serializing domain objects and filter maps to JSON text with a new
 * JsonUtil binder. Saves, updates and deletes go through internalInvoke and return its string.
 * Paged queries go through sendReSupObject with the result class, and the single warehouse lookup
 * goes through getForObject. The class keeps no state of its own beyond the SYS_CODE constant.
 */
package com.talvibex.laser.service.ext.skshu.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.customer.domain.CtCustrelDomain;
import com.talvibex.laser.service.customer.domain.CtCustrelReDomain;
import com.talvibex.laser.service.ext.skshu.domain.org.OrgDepartDomain;
import com.talvibex.laser.service.ext.skshu.domain.org.OrgDepartReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class OrgBaseService extends BusBaseService {
    /**
     * Prefix for every error message logged in this class; the suffix names the method and the
     * argument that was missing.
     */
    public static final String SYS_CODE = "SKS.OrgBaseService";

    /**
     * Sends a warehouse domain to the company-save API code as JSON under "whWarehouseDomain" and
     * returns the string from internalInvoke unchanged.
     */
    protected String sendSaveCompany(WhWarehouseDomain whWarehouseDomain) {
        if (null == whWarehouseDomain) {
            logger.error(SYS_CODE + ".saveWarehouse.whWarehouseDomain");
            return null;
        }

        String apiCode = "org.ChannelsendBase.sendSaveCompany";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The parameter value is the JSON text rather than the object, so the receiving service
        // gets a string it must parse; a new binder is built on every call.
        paramMap.put("whWarehouseDomain", JsonUtil.buildNormalBinder().toJson(whWarehouseDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    protected String sendSaveDepart(OrgDepartDomain orgDepartDomain) {
        if (null == orgDepartDomain) {
            logger.error(SYS_CODE + ".sendSaveDepart.orgDepartDomain");
            return null;
        }

        String apiCode = "org.ChannelsendBase.sendSaveDepart";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orgDepartDomain", JsonUtil.buildNormalBinder().toJson(orgDepartDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    /**
     * The save call uses the "ct.channelsendBase" group, while update, page query and delete use
     * "ct.custrel"; save and update both send the domain JSON under "ctCustrelDomain".
     */
    protected String sendSaveCustre(CtCustrelDomain ctCustrelDomain) {
        if (null == ctCustrelDomain) {
            logger.error(SYS_CODE + ".sendSaveCustre.ctCustrelDomain");
            return null;
        }

        String apiCode = "ct.channelsendBase.sendSaveCustrel";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("ctCustrelDomain", JsonUtil.buildNormalBinder().toJson(ctCustrelDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    protected String sendUpdateCustrel(CtCustrelDomain ctCustrelDomain) {
        if (null == ctCustrelDomain) {
            logger.error(SYS_CODE + ".sendUpdateCustrel.ctCustrelDomain");
            return null;
        }

        String apiCode = "ct.custrel.updateCustrel";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("ctCustrelDomain", JsonUtil.buildNormalBinder().toJson(ctCustrelDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    /**
     * Page query that always asks the remote side for only the first matching relation.
     */
    protected QueryResult<CtCustrelReDomain> queryCustrelPage(Map<String, Object> map) {
        if (null == map) {
            return null;
        }

        String apiCode = "ct.custrel.queryCustrelPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // These puts write into the caller's own map before it is serialized, so any startRow or
        // rows the caller set are overwritten and stay changed afterwards; a map passed in with
        // rows 20 still requests one record and holds rows 1 when the method returns.
        map.put("startRow", 0);
        map.put("rows", 1);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject(apiCode, paramMap, CtCustrelReDomain.class);
    }

    /**
     * The ids go as raw text, not JSON; a null or empty string is rejected by StringUtils.isEmpty
     * and gives null.
     */
    protected String deleteCustrels(String custrelIds) {
        if (StringUtils.isEmpty(custrelIds)) {
            logger.error(SYS_CODE + ".deleteCustrels.ctCustrelDomain");
            return null;
        }

        String apiCode = "ct.custrel.deleteCustrels";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("custrelIds", custrelIds);
        return this.internalInvoke(apiCode, paramMap);
    }

    protected String sendUpdateDepart(OrgDepartDomain orgDepartDomain) {
        if (null == orgDepartDomain) {
            logger.error(SYS_CODE + ".sendUpdateDepart.orgDepartDomain");
            return null;
        }

        String apiCode = "org.ChannelsendBase.sendUpdateDepart";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orgDepartDomain", JsonUtil.buildNormalBinder().toJson(orgDepartDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    /**
     * Both codes are required, and if either is empty nothing is sent and null is returned. They
     * go as two separate plain-string parameters rather than a JSON map.
     */
    protected String deleteDepartByCode(String tenantCode, String departCode) {
        if (StringUtils.isEmpty(tenantCode) || StringUtils.isEmpty(departCode)) {
            logger.error(SYS_CODE + ".deleteDepartByCode", "isnull");
            return null;
        }
        String apiCode = "org.depart.deleteDepartByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("departCode", departCode);
        return this.internalInvoke(apiCode, paramMap);
    }

    /**
     * Sends exactly the same request as queryDepartPage to the same API code, but is public so it
     * can be called from outside the class hierarchy. Neither method adds paging keys, so paging
     * must come from the caller's map.
     */
    public QueryResult<OrgDepartReDomain> queryDepart(Map<String, Object> map) {
        if (null == map) {
            return null;
        }

        String apiCode = "org.depart.queryDepartPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject(apiCode, paramMap, OrgDepartReDomain.class);
    }

    protected QueryResult<OrgDepartReDomain> queryDepartPage(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
        String apiCode = "org.depart.queryDepartPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject(apiCode, paramMap, OrgDepartReDomain.class);
    }

    /**
     * The map is serialized as given, so filter and paging keys must already be in it.
     */
    protected QueryResult<WhWarehouseReDomain> queryWarehousePage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".queryWarehousePage.map");
            return null;
        }
        String apiCode = "wh.warehouse.queryWarehousePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject(apiCode, paramMap, WhWarehouseReDomain.class);
    }

    /**
     * Codes are checked with isBlank rather than isEmpty, and a failed check returns null without
     * logging.
     */
    protected WhWarehouseReDomain getWarehouseByCode(String warehouseCode, String tenantCode) {
        if (StringUtils.isBlank(warehouseCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "wh.warehouse.getWarehouseByCode";
        // The two codes are put into their own map and sent as JSON under "map", the same shape
        // the page queries use.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("warehouseCode", warehouseCode);
        param.put("tenantCode", tenantCode);

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // getForObject is given the expected class, and its result is cast to WhWarehouseReDomain
        // before being returned.
        WhWarehouseReDomain whWarehouseReDomain = (WhWarehouseReDomain) this.getForObject(apiCode, WhWarehouseReDomain.class, paramMap);
        return whWarehouseReDomain;
    }

    /**
     * Returns "error" for a null domain and null for any other input, without building or sending
     * a request.
     */
    protected String makeOpstore(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE + ".makeOpstore.whOpstoreDomain");
            return "error";
        }
        return null;
    }

    /**
     * The opstore senders answer a null domain with the string "error" instead of null, so callers
     * cannot rely on a null check alone to detect rejected input.
     */
    protected String sendSaveOpstore(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE + ".sendSaveOpstore.whOpstoreDomain");
            return "error";
        }
        String apiCode = "wh.whStoreGoodsBase.sendSaveOpstore";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    /**
     * Same request shape as sendSaveOpstore, sent to the separate "sendSaveOpstoreTwo" API code.
     */
    protected String sendSaveOpstoreTwo(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE + ".sendSaveOpstore.whOpstoreDomain");
            return "error";
        }
        String apiCode = "wh.whStoreGoodsBase.sendSaveOpstoreTwo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    /**
     * The caller's map is serialized untouched under "map", and sendReSupObject turns the reply
     * into a page of WhOpstoreReDomain.
     */
    protected QueryResult<WhOpstoreReDomain> queryOpstorePage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".queryOpstorePage.map");
            return null;
        }
        String apiCode = "wh.WhOpstore.queryOpstorePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject(apiCode, paramMap, WhOpstoreReDomain.class);
    }
}
