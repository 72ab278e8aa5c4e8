/*
 * Gives subclasses one-call wrappers for remote organisation, customer-relation and warehouse
 * operations. Each wrapper checks its input, builds a fresh HashMap of parameters under fixed key
 * names and hands it, with a fixed API code, to an inherited helper. Writes and deletes go through
 * internalInvoke and return its String. Paged queries go through sendReSupObject with the result
 * class, and the single-warehouse lookup goes through getForObject. Domain objects and query maps
 * are sent as JSON strings from JsonUtil.buildNormalBinder, while ids and codes are sent as plain
 * values, and the class adds no instance fields of its own.
 */
package com.talvibex.laser.service.ext.chint.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.customer.domain.CtCustrelDomain;
import com.talvibex.laser.service.customer.domain.CtCustrelReDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>标题: 机构服务域接口</p>
 */
public abstract class OrgBaseService extends BusBaseService {
    public static final String SYS_CODE = "chint.OrgBaseService";

    /**
     * <p>描述: 保存公司信息</p>
     */
    protected String sendSaveCompany(WhWarehouseDomain whWarehouseDomain) {
        // A null domain is logged and answered with null before any remote call, so callers must
        // read a null result as "nothing was sent".
        if (null == whWarehouseDomain) {
            logger.error("chint.OrgBaseService.saveWarehouse.whWarehouseDomain");
            return null;
        }
        String apiCode = "org.ChannelsendBase.sendSaveCompany";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The domain is serialised to a JSON string, so the remote side gets one string parameter
        // named whWarehouseDomain rather than an object graph.
        paramMap.put("whWarehouseDomain",JsonUtil.buildNormalBinder().toJson(whWarehouseDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     *
     * <p>描述: 保存部门 </p>
     */
    protected String sendSaveDepart(OrgDepartDomain orgDepartDomain) {
        if (null == orgDepartDomain) {
            logger.error("chint.OrgBaseService.sendSaveDepart.orgDepartDomain");
            return null;
        }
        String apiCode = "org.ChannelsendBase.sendSaveDepart";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // Same single-JSON-string shape as the company save, under the key orgDepartDomain.
        paramMap.put("orgDepartDomain",JsonUtil.buildNormalBinder().toJson(orgDepartDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 功能 ：新增用户账号与机构的关系
     */
    protected String sendSaveCustre(CtCustrelDomain ctCustrelDomain) {
        if (null == ctCustrelDomain) {
            logger.error("chint.OrgBaseService.sendSaveCustre.ctCustrelDomain");
            return null;
        }
        String apiCode = "ct.channelsendBase.sendSaveCustrel";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The create and update relation calls share the key ctCustrelDomain and differ only in
        // API code.
        paramMap.put("ctCustrelDomain",JsonUtil.buildNormalBinder().toJson(ctCustrelDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 功能 ：修改用户账号与机构的关系
     */
    protected String sendUpdateCustrel(CtCustrelDomain ctCustrelDomain) {
        if (null == ctCustrelDomain) {
            logger.error("chint.OrgBaseService.sendUpdateCustrel.ctCustrelDomain");
            return null;
        }
        String apiCode = "ct.custrel.updateCustrel";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("ctCustrelDomain",JsonUtil.buildNormalBinder().toJson(ctCustrelDomain));
        return internalInvoke(apiCode, paramMap);
    }

    protected QueryResult<CtCustrelReDomain> queryCustrelPage(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
        String apiCode = "ct.custrel.queryCustrelPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // 只查询第一条
        map.put("startRow", 0);
        map.put("rows", 1);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // sendReSupObject is given CtCustrelReDomain.class to type the returned page, and a null
        // map returns null without a remote call or a log line.
        return  sendReSupObject(apiCode, paramMap, CtCustrelReDomain.class);
    }
    /**
     * 功能 ：删除用户账号与机构的关系
     */
    protected String deleteCustrels(String custrelIds) {
        // A null or empty id string is refused with null. Otherwise the string is sent as
        // custrelIds exactly as given, since no splitting or parsing happens here.
        if (StringUtils.isEmpty(custrelIds)) {
            logger.error("chint.OrgBaseService.deleteCustrels.ctCustrelDomain");
            return null;
        }
        String apiCode = "ct.custrel.deleteCustrels";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("custrelIds", custrelIds);
        return internalInvoke(apiCode, paramMap);
    }

    protected String sendUpdateDepart(OrgDepartDomain orgDepartDomain) {
        if (null == orgDepartDomain) {
            logger.error("chint.OrgBaseService.sendUpdateDepart.orgDepartDomain");
            return null;
        }
        String apiCode = "org.ChannelsendBase.sendUpdateDepart";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orgDepartDomain",JsonUtil.buildNormalBinder().toJson(orgDepartDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 功能 ：删除部门
     */
    protected String deleteDepartByCode(String tenantCode, String departCode) {
        // Both codes are required, and if either is empty the call is skipped and null is
        // returned.
        if (StringUtils.isEmpty(tenantCode) || StringUtils.isEmpty(departCode)) {
            logger.error("chint.OrgBaseService.deleteDepartByCode","isnull");
            return null;
        }
        String apiCode = "org.depart.deleteDepartByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("departCode",departCode);
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * Uses the same API code and payload as queryDepartPage below but is public. Unlike
     * queryCustrelPage, it leaves any paging keys in the caller's map as they are.
     */
    public QueryResult<OrgDepartReDomain> queryDepart(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
        String apiCode = "org.depart.queryDepartPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return  sendReSupObject(apiCode, paramMap, OrgDepartReDomain.class);
    }

    protected QueryResult<OrgDepartReDomain> queryDepartPage(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
        String apiCode = "org.depart.queryDepartPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return  sendReSupObject(apiCode, paramMap, OrgDepartReDomain.class);
    }

    protected QueryResult<WhWarehouseReDomain> queryWarehousePage(Map<String, Object> map) {
        if (null == map) {
            // Unlike the department queries, a null map here is logged before null is returned.
            logger.error("chint.OrgBaseService.queryWarehousePage.map");
            return null;
        }

        String apiCode = "wh.warehouse.queryWarehousePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return  sendReSupObject(apiCode, paramMap, WhWarehouseReDomain.class);
    }


    protected WhWarehouseReDomain getWarehouseByCode(String warehouseCode, String tenantCode) {
        // Both codes must be non-blank or null is returned without logging or a remote call.
        if (StringUtils.isBlank(warehouseCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "wh.warehouse.getWarehouseByCode";
        // The two codes are packed into their own map and sent as one JSON string under map, the
        // same shape the page queries use.
        Map<String, Object> param = new HashMap<String, Object>() ;
        param.put("warehouseCode",warehouseCode);
        param.put("tenantCode",tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // getForObject receives the result class and the parameter map in that order, and its
        // return is cast to WhWarehouseReDomain.
        return (WhWarehouseReDomain) getForObject(apiCode, WhWarehouseReDomain.class, paramMap);
    }

    protected String makeOpstore(WhOpstoreDomain whOpstoreDomain){

        if(null == whOpstoreDomain){

            logger.error("chint.OrgBaseService.makeOpstore.whOpstoreDomain");
            return "error";
        }


        return null;
    }

    //调用仓商域接口，存储商品在仓库中合格区和待抽检区的信息
    protected String sendSaveOpstore (WhOpstoreDomain whOpstoreDomain){
        // A null input yields the string error rather than null, so callers that only test for
        // null will treat this as a normal result.
        if(null == whOpstoreDomain){
            logger.error("chint.OrgBaseService.sendSaveOpstore.whOpstoreDomain");
            return "error";
        }
        String apiCode = "wh.whStoreGoodsBase.sendSaveOpstore";
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("whOpstoreDomain",JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        return internalInvoke(apiCode,paramMap);
    }

    //调用仓商域接口，存储商品在仓库中合格区和待抽检区的信息
    protected String sendSaveOpstoreTwo (WhOpstoreDomain whOpstoreDomain){
        if(null == whOpstoreDomain){
            logger.error("chint.OrgBaseService.sendSaveOpstore.whOpstoreDomain");
            return "error";
        }
        // Same payload and null handling as sendSaveOpstore, sent to a separate API code.
        String apiCode = "wh.whStoreGoodsBase.sendSaveOpstoreTwo";
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("whOpstoreDomain",JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        return internalInvoke(apiCode,paramMap);
    }


    protected QueryResult<WhOpstoreReDomain> queryOpstorePage(Map<String, Object> map) {
        if (null == map) {
            logger.error("chint.OrgBaseService.queryOpstorePage.map");
            return null;
        }
        String apiCode = "wh.WhOpstore.queryOpstorePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The caller's map is serialised unchanged, so its own paging keys decide how many rows
        // come back.
        return  sendReSupObject(apiCode, paramMap, WhOpstoreReDomain.class);
    }

}
