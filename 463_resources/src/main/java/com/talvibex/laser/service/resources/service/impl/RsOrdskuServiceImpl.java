/*
 * Manages ordsku records by validating input domains, copying them onto RsOrdsku entities, filling
 * in defaults and handing persistence to RsOrdskuMapper. Public methods go through private helpers
 * that wrap the mapper calls. Write helpers turn mapper exceptions into ApiException and check how
 * many rows were affected. Read helpers log failures and return null or zero instead. Timestamps
 * use the date returned by the mapper's selectSysDate, and the mapper must be injected through its
 * setter before any method is called.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsOrdskuMapper;
import com.talvibex.laser.service.resources.domain.RsOrdskuDomain;
import com.talvibex.laser.service.resources.domain.RsOrdskuReDomain;
import com.talvibex.laser.service.resources.model.RsOrdsku;
import com.talvibex.laser.service.resources.service.RsOrdskuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsOrdskuServiceImpl extends BaseServiceImpl implements RsOrdskuService {
    /**
     * Every ApiException code thrown here starts with this prefix, such as
     * "rs.RsOrdskuServiceImpl.saveOrdskuModel.ex", so a failure can be traced to the helper that
     * raised it.
     */
    private static final String SYS_CODE = "rs.RsOrdskuServiceImpl";

    /**
     * All reads and writes go through this mapper, and it stays null until setRsOrdskuMapper is
     * called.
     */
    private RsOrdskuMapper rsOrdskuMapper;

    public void setRsOrdskuMapper(RsOrdskuMapper rsOrdskuMapper) {
        this.rsOrdskuMapper = rsOrdskuMapper;
    }

    /**
     * The current date comes from the mapper, not from the JVM clock. A failure is logged and
     * returns null, so the caller then stores null timestamps.
     */
    private Date getSysDate() {
        try {
            return rsOrdskuMapper.selectSysDate();
        } catch (Exception e) {
            logger.error("rs.RsOrdskuServiceImpl.getSysDate",  e);
            return null;
        }
    }
    /**
     * 检查入参
     */
    private String checkOrdsku(RsOrdskuDomain rsOrdskuDomain) {
            // Problems are returned as text rather than thrown, and an empty string means the
            // input passed. Each message ends with ";" so further checks can be appended. A null
            // domain returns at once with its own message, so the fields below are never read on
            // null.
            if (null == rsOrdskuDomain) {
                                return "参数为空";
            }
            String str = "";

            if (StringUtils.isBlank(rsOrdskuDomain.getTenantCode())) {
                str += "TenantCode为空;";
            }

            return str;
    }

    /**
     * Fills only the missing values before an insert: dataState becomes 0, and gmtCreate is set
     * only when absent. gmtModified is always overwritten, and a code is generated when blank. A
     * null entity is ignored.
     */
    private void setOrdskuDefault(RsOrdsku rsOrdsku) {
        if (null == rsOrdsku) {
            return;
        }
                if (null == rsOrdsku.getDataState()) {
            rsOrdsku.setDataState(0);
        }

            // One date is read and used for both stamps, so a new row has equal create and
            // modified times unless the caller supplied gmtCreate.
            Date sysDate = this.getSysDate();
                if (null == rsOrdsku.getGmtCreate()) {
            rsOrdsku.setGmtCreate(sysDate);
        }
        rsOrdsku.setGmtModified(sysDate);

        if (StringUtils.isBlank(rsOrdsku.getOrdskuCode())) {
            // A caller-supplied code is kept. Otherwise the inherited getNo builds one, and the
            // entity's tenant code is passed to it.
            rsOrdsku.setOrdskuCode(getNo(null, "RsOrdsku", "rsOrdsku", rsOrdsku.getTenantCode()));
        }
    }

    /**
     * A mapper failure is logged and reported as 0.
     */
    private int getOrdskuMaxCode() {
        int iReturn = 0;
        try {
            iReturn = rsOrdskuMapper.getMaxCode();
        } catch (Exception e) {
            logger.error("rs.RsOrdskuServiceImpl.getOrdskuMaxCode",  e);
        }
        return iReturn;
    }

    /**
     * Only gmtModified is refreshed on update. Creation time, state and code stay as they are on
     * the loaded row after the domain copy.
     */
    private void setOrdskuUpdataDefault(RsOrdsku rsOrdsku) {
        if (null == rsOrdsku) {
            return;
        }
        rsOrdsku.setGmtModified(this.getSysDate());
    }

        /**
         * A null entity is skipped without error. Unlike update and delete, the insert's row count
         * is not checked.
         */
        private void saveOrdskuModel(RsOrdsku rsOrdsku)
                        throws ApiException {
            if (null == rsOrdsku) {
                return;
            }
        try {
            rsOrdskuMapper.insert(rsOrdsku);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOrdskuModel.ex", e);
        }
    }

        /**
         * A null or empty list returns without calling the mapper. Otherwise the whole list goes
         * to a single insertBatch call.
         */
        private void saveOrdskuBatchModel(List<RsOrdsku> rsOrdskuList)
                        throws ApiException {
            if (null == rsOrdskuList || rsOrdskuList.isEmpty()) {
                return;
            }
        try {
            rsOrdskuMapper.insertBatch(rsOrdskuList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOrdskuBatchModel.ex", e);
        }
    }

    /**
     * A lookup failure is logged and yields null, so callers cannot tell a missing row from a
     * failed query. updateOrdsku reports both as empty data.
     */
    private RsOrdsku getOrdskuModelById(Integer ORDSKU_ID) {
        if (null == ORDSKU_ID) {
            return null;
        }
        RsOrdsku rsOrdsku = null;
        try {
            rsOrdsku = rsOrdskuMapper.selectByPrimaryKey(ORDSKU_ID);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getOrdskuModelById", e);
        }
        return rsOrdsku;
    }

        /**
         * paramMap is expected to hold tenantCode and ORDSKU_CODE, as getOrdskuByCode builds it.
         */
        private RsOrdsku getOrdskuModelByCode(Map<String, Object> paramMap) {
            if (null == paramMap || paramMap.isEmpty()) {
                return null;
            }
            RsOrdsku rsOrdsku = null;
        try {
            rsOrdsku = rsOrdskuMapper.getByCode(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getOrdskuModelByCode", e);
        }
        return rsOrdsku;
    }
   

        private void delOrdskuModelByCode(Map<String, Object> paramMap) {
            if (null == paramMap || paramMap.isEmpty()) {
                return ;
            }
            int iReturn = 0;
        try {
            iReturn = rsOrdskuMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOrdskuModelByCode.ex", e);
        }
            // Exactly one row must be deleted. Zero rows (not found) or more than one (duplicate
            // codes) raises the ".num" error. That error is thrown outside the try, so it is not
            // wrapped as ".ex".
            if (1 != iReturn) {
                throw new ApiException(SYS_CODE + ".delOrdskuModelByCode.num");
            }
    }
   

        /**
         * Deletes by whatever keys the caller put in paramMap, with the same exactly-one-row rule
         * as delete by code.
         */
        private void delOrdskuModelByNo(Map<String, Object> paramMap) {
            if (null == paramMap || paramMap.isEmpty()) {
                return ;
            }
            int iReturn = 0;
        try {
            iReturn = rsOrdskuMapper.delByNo(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOrdskuModelByNo.ex", e);
        }
            if (1 != iReturn) {
                throw new ApiException(SYS_CODE + ".delOrdskuModelByNo.num");
            }
    }
        private void deleteOrdskuModel(Integer ORDSKU_ID)
                        throws ApiException {
            // A null id returns silently. Otherwise the same exactly-one-row rule applies to the
            // primary-key delete.
            if (null == ORDSKU_ID) {
                return;
            }
        int iReturn = 0;
        try {
            iReturn = rsOrdskuMapper.deleteByPrimaryKey(ORDSKU_ID);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOrdskuModel.ex", e);
        }
            if (1 != iReturn) {
                throw new ApiException(SYS_CODE + ".deleteOrdskuModel.num");
            }
    }

        /**
         * The full-row update must report exactly one affected row, or it throws ".num".
         */
        private void updateOrdskuModel(RsOrdsku rsOrdsku)
                        throws ApiException {
            if (null == rsOrdsku) {
                return;
            }
        int iReturn = 0;
        try {
            iReturn = rsOrdskuMapper.updateByPrimaryKey(rsOrdsku);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOrdskuModel.ex", e);
        }
            if (1 != iReturn) {
                throw new ApiException(SYS_CODE + ".updateOrdskuModel.num");
            }
    }

    /**
     * Unlike the other writes, this accepts any positive row count and throws ".null" only when
     * zero rows change. oldDataState may be null and is passed into the map as null.
     */
    private void updateStateOrdskuModel(Integer ORDSKU_ID,
                                            Integer dataState, Integer oldDataState,
                                            Map<String, Object> paramMap)
                            throws ApiException {
                if (null == ORDSKU_ID || null == dataState) {
                    return;
                }
                Map<String, Object> updateMap = new HashMap<String, Object>();
                updateMap.put("ORDSKU_ID", ORDSKU_ID);
                updateMap.put("dataState", dataState);
                updateMap.put("oldDataState", oldDataState);
                if (null != paramMap && !paramMap.isEmpty()) {
                    // Extra entries are added after the fixed keys, so a paramMap key named
                    // "dataState", "oldDataState" or "ORDSKU_ID" replaces the value from the
                    // arguments.
                    updateMap.putAll(paramMap);
                }

                int iReturn = 0;
            try {
                iReturn = rsOrdskuMapper.updateStateByPrimaryKey(updateMap);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".updateStateOrdskuModel.ex", e);
            }
                if (iReturn <= 0) {
                    throw new ApiException(SYS_CODE + ".updateStateOrdskuModel.null");
                }
        }

        private void updateStateOrdskuModelByCode(String tenantCode,String ORDSKU_CODE,
                                            Integer dataState, Integer oldDataState,
                                            Map<String, Object> paramMap)
                            throws ApiException {
                // tenantCode is not checked here. The public caller rejects a blank tenant before
                // reaching this method.
                if (StringUtils.isBlank(ORDSKU_CODE) || null == dataState) {
                    return;
                }
                Map<String, Object> updateMap = new HashMap<String, Object>();
                updateMap.put("tenantCode", tenantCode);
                updateMap.put("ORDSKU_CODE", ORDSKU_CODE);
                updateMap.put("dataState", dataState);
                updateMap.put("oldDataState", oldDataState);
                if (null != paramMap && !paramMap.isEmpty()) {
                    updateMap.putAll(paramMap);
                }

                int iReturn = 0;
            try {
                iReturn = rsOrdskuMapper.updateStateByCode(updateMap);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".updateStateOrdskuModelByCode.ex", e);
            }
                if (iReturn <= 0) {
                    throw new ApiException(SYS_CODE + ".updateStateOrdskuModelByCode.null");
                }
        }



    /**
     * Copies the domain's properties onto rsOrdsku, or onto a new instance when rsOrdsku is null.
     * Throws ApiException if the copy fails, which leaves a passed-in target partly updated.
     */
    private RsOrdsku makeOrdsku(RsOrdskuDomain rsOrdskuDomain, RsOrdsku rsOrdsku) {
        if (null == rsOrdskuDomain) {
            return null;
        }
        if (null == rsOrdsku) {
            rsOrdsku = new RsOrdsku();
        }
        try {
            // The argument order is target first, then source, the same as in
            // makeRsOrdskuReDomain.
            BeanUtils.copyAllPropertys(rsOrdsku, rsOrdskuDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeOrdsku", e);
            throw new ApiException(SYS_CODE + ".makeOrdsku.ex", e);
        }
        return rsOrdsku;
    }

    /**
     * Unlike makeOrdsku, a copy failure here is logged and returns null instead of throwing.
     */
    private RsOrdskuReDomain makeRsOrdskuReDomain(RsOrdsku rsOrdsku) {
        if (null == rsOrdsku) {
            return null;
        }
        RsOrdskuReDomain rsOrdskuReDomain = new RsOrdskuReDomain();
        try {
            BeanUtils.copyAllPropertys(rsOrdskuReDomain, rsOrdsku);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeRsOrdskuReDomain", e);
            return null;
        }
        return rsOrdskuReDomain;
    }

    /**
     * A query failure returns null, not an empty list, so queryOrdskuPage can hand back a result
     * whose list is null.
     */
    private List<RsOrdsku> queryOrdskuModelPage(Map<String, Object> paramMap) {
        try {
			return rsOrdskuMapper.query(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryOrdskuModel", e);
			return null;
		}
    }

    /**
     * A count failure is logged and reported as 0 records.
     */
    private int countOrdsku(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = rsOrdskuMapper.count(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countOrdsku", e);
        }
        return count;
    }

    /**
     * Validates the input, then builds and defaults the entity. makeOrdsku throws ApiException on
     * a copy failure.
     */
    private RsOrdsku createRsOrdsku(RsOrdskuDomain rsOrdskuDomain) {
        String errMsg = this.checkOrdsku(rsOrdskuDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveOrdsku.checkOrdsku", errMsg);
        }
        RsOrdsku rsOrdsku = this.makeOrdsku(rsOrdskuDomain, null);
        // Defaults run after the copy, so values from the domain win and only the gaps are filled.
        this.setOrdskuDefault(rsOrdsku);
        return rsOrdsku;
    }

    @Override
        public String saveOrdsku(RsOrdskuDomain rsOrdskuDomain)
                        throws ApiException {
            // The returned code may be the one generated in setOrdskuDefault, not a value the
            // caller supplied.
            RsOrdsku rsOrdsku = this.createRsOrdsku(rsOrdskuDomain);
        this.saveOrdskuModel(rsOrdsku);
        return rsOrdsku.getOrdskuCode();
    }

    @Override
        public String saveOrdskuBatch(List<RsOrdskuDomain> rsOrdskuDomainList)
                        throws ApiException {
            if (null == rsOrdskuDomainList || rsOrdskuDomainList.isEmpty()) {
                return null;
            }
            List<RsOrdsku> rsOrdskuList = new ArrayList<RsOrdsku>();
            RsOrdsku rsOrdsku;
            String code = "";
            // Every domain is validated and built before any insert, so one invalid entry throws
            // before anything is written.
            for (RsOrdskuDomain rsOrdskuDomain : rsOrdskuDomainList) {
                rsOrdsku = this.createRsOrdsku(rsOrdskuDomain);
                // Only the last code survives the loop. For three domains, the third entity's code
                // is returned.
                code = rsOrdsku.getOrdskuCode();
                rsOrdskuList.add(rsOrdsku);
                }
        this.saveOrdskuBatchModel(rsOrdskuList);
        return code;
    }

    @Override
        public void updateOrdskuState(Integer ORDSKU_ID, Integer dataState, Integer oldDataState,
                                    Map<String, Object> paramMap)
                        throws ApiException {
                if (null == ORDSKU_ID) {
                    return;
                }
        // A null dataState is dropped silently inside the helper, so the call then does nothing.
        this.updateStateOrdskuModel(ORDSKU_ID, dataState, oldDataState, paramMap);
                }

    @Override
        public void updateOrdskuStateByCode(String tenantCode,String ORDSKU_CODE, Integer dataState,
                                        Integer oldDataState, Map<String, Object> paramMap)
                        throws ApiException {
                // A blank tenant or code returns without error and without touching the database.
                if (StringUtils.isBlank(ORDSKU_CODE) || StringUtils.isBlank(tenantCode)) {
                    return;
                }
        this.updateStateOrdskuModelByCode(tenantCode, ORDSKU_CODE, dataState, oldDataState, paramMap);
                }

    @Override
        public void updateOrdsku(RsOrdskuDomain rsOrdskuDomain)
                        throws ApiException {
            // The check runs first, so a null domain throws ApiException before getOrdskuId is
            // reached.
            String errMsg = this.checkOrdsku(rsOrdskuDomain);
            if (StringUtils.isNotBlank(errMsg)) {
                throw new ApiException(SYS_CODE + ".updateOrdsku.checkOrdsku", errMsg);
            }
            RsOrdsku oldRsOrdsku = this.getOrdskuModelById(rsOrdskuDomain.getOrdskuId());
            if (null == oldRsOrdsku) {
                throw new ApiException(SYS_CODE + ".updateOrdsku.null", "数据为空");
            }

            // The domain is copied onto the loaded row, so its properties overwrite the stored
            // ones before the full-row update.
            RsOrdsku rsOrdsku = this.makeOrdsku(rsOrdskuDomain, oldRsOrdsku);
        this.setOrdskuUpdataDefault(rsOrdsku);
        this.updateOrdskuModel(rsOrdsku);
    }

    @Override
        public RsOrdsku getOrdsku(Integer ORDSKU_ID) {
            if (null == ORDSKU_ID) {
                            return null;
            }
        return this.getOrdskuModelById(ORDSKU_ID);
    }

    @Override
        public void deleteOrdsku(Integer ORDSKU_ID)
                        throws ApiException {
            if (null == ORDSKU_ID) {
                return;
            }
        this.deleteOrdskuModel(ORDSKU_ID);
    }

    @Override
        public QueryResult<RsOrdsku> queryOrdskuPage(Map<String, Object> paramMap) {
        // The list and the count run as two separate queries with the same paramMap. A failed
        // query leaves the list null, and a failed count leaves recordCount at 0.
        List<RsOrdsku> list = queryOrdskuModelPage(paramMap);
        QueryResult<RsOrdsku> result = new QueryResult<RsOrdsku>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countOrdsku(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }


    @Override
        public RsOrdsku getOrdskuByCode(String tenantCode,String ORDSKU_CODE)
                        throws ApiException {
            // Both tenant and code are required. If either is blank, null comes back without a
            // query, the same as for a missing row.
            if (!StringUtils.isBlank(ORDSKU_CODE) && !StringUtils.isBlank(tenantCode)) {
                Map<String,Object> paramMap = new HashMap<>();
                paramMap.put("tenantCode",tenantCode);
                paramMap.put("ORDSKU_CODE",ORDSKU_CODE);
                return this.getOrdskuModelByCode(paramMap);
            }
            return null;
	}

        @Override
        public void deleteOrdskuByCode(String tenantCode,String ORDSKU_CODE)
                        throws ApiException {
            // Blank input returns silently. A valid code that matches no row raises an exception
            // from the helper.
            if (!StringUtils.isBlank(ORDSKU_CODE) && !StringUtils.isBlank(tenantCode)) {
                Map<String,Object> paramMap = new HashMap<>();
                paramMap.put("tenantCode",tenantCode);
                paramMap.put("ORDSKU_CODE",ORDSKU_CODE);
                this.delOrdskuModelByCode(paramMap);
                return ;
            }
            return ;
	}
	
        @Override
        public void deleteOrdskuByNo( Map<String, Object> paramMap)
                        throws ApiException {
            // A null or empty map returns without deleting anything.
            if (MapUtil.isEmpty(paramMap)) {
                return ;
            }

                this.delOrdskuModelByNo(paramMap);
                return ;

	}

    @Override
    public RsOrdsku getOrdskuBySkuNoAndMemCode(Map<String, Object> paramMap) throws ApiException{
        // Goes straight to the mapper with no null guard and no wrapping, so mapper exceptions
        // reach the caller as thrown.
        RsOrdsku rsOrdsku = rsOrdskuMapper.getOrdskuBySkuNoAndMemCode(paramMap);
        return rsOrdsku;
    }
}
