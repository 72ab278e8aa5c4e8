/*
 * Declares the service contract for two record kinds, GeGextempOp entries and their
 * GeGextempOpfile entries. Each method is exposed through @ApiMethod, so callers reach it by its
 * code string. Both kinds share one ApiService id and the "ge.gextempOp." code prefix. Each kind
 * gets the same set of operations: single and batch save returning a String, a state change by ID
 * or by tenant plus code taking dataState and oldDataState, a full update, fetch and delete, and a
 * paged query over a parameter map. Writes accept the Domain types, while reads return the model
 * types, so callers convert between the two shapes at this boundary.
 */
package com.talvibex.laser.service.goodsex.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.goodsex.domain.GeGextempOpDomain;
import com.talvibex.laser.service.goodsex.domain.GeGextempOpfileDomain;
import com.talvibex.laser.service.goodsex.model.GeGextempOp;
import com.talvibex.laser.service.goodsex.model.GeGextempOpfile;

import java.util.List;
import java.util.Map;

/**
 * 进度执行流水
 */
@ApiService(id = "geGextempOpService", name = "进度执行流水", description = "进度执行流水服务")
public interface GeGextempOpService extends BaseService {

        /**
         * 进度执行流水新增
         *
         * @param geGextempOpDomain
         * @return String
         * @throws ApiException
         */
        @ApiMethod(code = "ge.gextempOp.saveGextempOp", name = "进度执行流水新增", paramStr = "geGextempOpDomain", description = "进度执行流水新增")
        public String saveGextempOp(GeGextempOpDomain geGextempOpDomain)
                        throws ApiException;

        /**
         * 批量新增进度执行流水
         *
         * @param geGextempOpDomainList 进度执行流水对象集合
         * @throws ApiException
         */
        @ApiMethod(code = "ge.gextempOp.saveGextempOpBatch", name = "进度执行流水批量新增", paramStr = "geGextempOpDomainList", description = "进度执行流水批量新增")
        public String saveGextempOpBatch(List<GeGextempOpDomain> geGextempOpDomainList)
                        throws ApiException;

        /**
         * 进度执行流水修改状态
         *
         * @param gextempOpId
         * @param dataState
         * @param oldDataState
         * @throws ApiException
         */
        @ApiMethod(code = "ge.gextempOp.updateGextempOpState", name = "进度执行流水状态更新ID", paramStr = "gextempOpId,dataState,oldDataState", description = "进度执行流水状态更新ID")
        public void updateGextempOpState(Integer gextempOpId, Integer dataState, Integer oldDataState)
                        throws ApiException;

        /**
         * 进度执行流水修改状态
         *
         * @param gextempOpCode
         * @param dataState
         * @param oldDataState
         * @throws ApiException
         */
        @ApiMethod(code = "ge.gextempOp.updateGextempOpStateByCode", name = "进度执行流水状态更新CODE", paramStr = "tenantCode,gextempOpCode,dataState,oldDataState", description = "进度执行流水状态更新CODE")
        public void updateGextempOpStateByCode(String tenantCode, String gextempOpCode, Integer dataState, Integer oldDataState)
                        throws ApiException;

        /**
         * 进度执行流水修改
         *
         * @param geGextempOpDomain
         * @throws ApiException
         */
        @ApiMethod(code = "ge.gextempOp.updateGextempOp", name = "进度执行流水修改", paramStr = "geGextempOpDomain", description = "进度执行流水修改")
        public void updateGextempOp(GeGextempOpDomain geGextempOpDomain)
                        throws ApiException;

        /**
         * 根据ID获取进度执行流水
         *
         * @param gextempOpId
         * @return GeGextempOp
         */
        @ApiMethod(code = "ge.gextempOp.getGextempOp", name = "根据ID获取进度执行流水", paramStr = "gextempOpId", description = "根据ID获取进度执行流水")
        public GeGextempOp getGextempOp(Integer gextempOpId);

        /**
         * 根据ID删除进度执行流水
         *
         * @param gextempOpId
         * @throws ApiException
         */
        @ApiMethod(code = "ge.gextempOp.deleteGextempOp", name = "根据ID删除进度执行流水", paramStr = "gextempOpId", description = "根据ID删除进度执行流水")
        public void deleteGextempOp(Integer gextempOpId)
                        throws ApiException;

        /**
         * 获得进度执行流水分页信息
         *
         * @param map
         * @return QueryResult<GeGextempOp>
         */
        @ApiMethod(code = "ge.gextempOp.queryGextempOpPage", name = "进度执行流水分页查询", paramStr = "map", description = "进度执行流水分页查询")
        public QueryResult<GeGextempOp> queryGextempOpPage(Map<String, Object> map);
        
        /**
         * Fetches by the pair tenantCode and gextempOpCode instead of the numeric ID used by
         * getGextempOp, so callers must supply the tenant as well as the code. Unlike the ID-based
         * getter, this signature declares ApiException, so callers have to handle it. Its paramStr
         * "tenantCode,gextempOpCode" lists the arguments in the order the Java parameters are
         * declared. When adding, renaming or reordering a parameter, change the annotation and the
         * signature together.
         */
        @ApiMethod(code = "ge.gextempOp.getGextempOpByCode", name = "根据code获取进度执行流水", paramStr = "tenantCode,gextempOpCode", description = "根据code获取进度执行流水")
         public GeGextempOp getGextempOpByCode(String tenantCode, String gextempOpCode) throws ApiException;

        /**
         * Deletes by the same tenantCode and gextempOpCode pair as getGextempOpByCode, and is the
         * code-keyed counterpart of deleteGextempOp, which takes only the ID. It returns nothing,
         * so any failure reaches the caller as an exception.
         */
        @ApiMethod(code = "ge.gextempOp.deleteGextempOpByCode", name = "根据code删除进度执行流水", paramStr = "tenantCode,gextempOpCode", description = "根据code删除进度执行流水")
         public void deleteGextempOpByCode(String tenantCode, String gextempOpCode) throws ApiException;

        /**
         * 进度执行流水文件新增
         *
         * @param geGextempOpfileDomain
         * @return String
         * @throws ApiException
         */
        @ApiMethod(code = "ge.gextempOp.saveGextempOpfile", name = "进度执行流水文件新增", paramStr = "geGextempOpfileDomain", description = "进度执行流水文件新增")
        public String saveGextempOpfile(GeGextempOpfileDomain geGextempOpfileDomain)
                        throws ApiException;

        /**
         * 批量新增进度执行流水文件
         *
         * @param geGextempOpfileDomainList 进度执行流水文件对象集合
         * @throws ApiException
         */
        @ApiMethod(code = "ge.gextempOp.saveGextempOpfileBatch", name = "进度执行流水文件批量新增", paramStr = "geGextempOpfileDomainList", description = "进度执行流水文件批量新增")
        public String saveGextempOpfileBatch(List<GeGextempOpfileDomain> geGextempOpfileDomainList)
                        throws ApiException;

        /**
         * 进度执行流水文件修改状态
         *
         * @param gextempOpfileId
         * @param dataState
         * @param oldDataState
         * @throws ApiException
         */
        @ApiMethod(code = "ge.gextempOp.updateGextempOpfileState", name = "进度执行流水文件状态更新ID", paramStr = "gextempOpfileId,dataState,oldDataState", description = "进度执行流水文件状态更新ID")
        public void updateGextempOpfileState(Integer gextempOpfileId, Integer dataState, Integer oldDataState)
                        throws ApiException;

        /**
         * 进度执行流水文件修改状态
         *
         * @param gextempOpfileCode
         * @param dataState
         * @param oldDataState
         * @throws ApiException
         */
        @ApiMethod(code = "ge.gextempOp.updateGextempOpfileStateByCode", name = "进度执行流水文件状态更新CODE", paramStr = "tenantCode,gextempOpfileCode,dataState,oldDataState", description = "进度执行流水文件状态更新CODE")
        public void updateGextempOpfileStateByCode(String tenantCode, String gextempOpfileCode, Integer dataState, Integer oldDataState)
                        throws ApiException;

        /**
         * 进度执行流水文件修改
         *
         * @param geGextempOpfileDomain
         * @throws ApiException
         */
        @ApiMethod(code = "ge.gextempOp.updateGextempOpfile", name = "进度执行流水文件修改", paramStr = "geGextempOpfileDomain", description = "进度执行流水文件修改")
        public void updateGextempOpfile(GeGextempOpfileDomain geGextempOpfileDomain)
                        throws ApiException;

        /**
         * 根据ID获取进度执行流水文件
         *
         * @param gextempOpfileId
         * @return GeGextempOpfile
         */
        @ApiMethod(code = "ge.gextempOp.getGextempOpfile", name = "根据ID获取进度执行流水文件", paramStr = "gextempOpfileId", description = "根据ID获取进度执行流水文件")
        public GeGextempOpfile getGextempOpfile(Integer gextempOpfileId);

        /**
         * 根据ID删除进度执行流水文件
         *
         * @param gextempOpfileId
         * @throws ApiException
         */
        @ApiMethod(code = "ge.gextempOp.deleteGextempOpfile", name = "根据ID删除进度执行流水文件", paramStr = "gextempOpfileId", description = "根据ID删除进度执行流水文件")
        public void deleteGextempOpfile(Integer gextempOpfileId)
                        throws ApiException;

        /**
         * 获得进度执行流水文件分页信息
         *
         * @param map
         * @return QueryResult<GeGextempOpfile>
         */
        @ApiMethod(code = "ge.gextempOp.queryGextempOpfilePage", name = "进度执行流水文件分页查询", paramStr = "map", description = "进度执行流水文件分页查询")
        public QueryResult<GeGextempOpfile> queryGextempOpfilePage(Map<String, Object> map);
        
        /**
         * Fetches a file entry by tenantCode and gextempOpfileCode, pairing with getGextempOpfile
         * by ID. Its method code still uses the "ge.gextempOp." prefix shared with the op entries,
         * so only the code suffix tells the two kinds apart. Like the other code-based lookups, it
         * declares ApiException where the ID-based getter does not. Its paramStr order matches the
         * parameter order.
         */
        @ApiMethod(code = "ge.gextempOp.getGextempOpfileByCode", name = "根据code获取进度执行流水文件", paramStr = "tenantCode,gextempOpfileCode", description = "根据code获取进度执行流水文件")
         public GeGextempOpfile getGextempOpfileByCode(String tenantCode, String gextempOpfileCode) throws ApiException;

        /**
         * Deletes a file entry keyed by tenantCode and gextempOpfileCode, as the code-keyed twin
         * of deleteGextempOpfile. It returns no value, so a failed delete can reach the caller
         * only as an exception.
         */
        @ApiMethod(code = "ge.gextempOp.deleteGextempOpfileByCode", name = "根据code删除进度执行流水文件", paramStr = "tenantCode,gextempOpfileCode", description = "根据code删除进度执行流水文件")
         public void deleteGextempOpfileByCode(String tenantCode, String gextempOpfileCode) throws ApiException;


}
