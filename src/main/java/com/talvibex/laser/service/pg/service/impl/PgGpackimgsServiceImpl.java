/*
 * Manages PgGpackimgs records by validating incoming domain objects, copying them into model
 * objects, filling defaults, and passing them to the injected mapper for insert, update, state
 * change, lookup, delete and paged query. Public methods screen out null or blank keys and then
 * delegate to private helpers that each wrap one mapper call. Write helpers turn mapper exceptions
 * into ApiException and check affected row counts, while read helpers log failures and return null
 * or zero. Creating a record runs check, copy, defaults, insert in that order. The mapper must be
 * set through its setter before any other call.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgGpackimgsMapper;
import com.talvibex.laser.service.pg.domain.PgGpackimgsDomain;
import com.talvibex.laser.service.pg.domain.PgGpackimgsReDomain;
import com.talvibex.laser.service.pg.model.PgGpackimgs;
import com.talvibex.laser.service.pg.service.PgGpackimgsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PgGpackimgsServiceImpl extends BaseServiceImpl implements PgGpackimgsService {

    /**
     *
     *系统编码
     *
     */
    private static final String SYS_CODE = "pg.PICK.PgGpackimgsServiceImpl";

    /**
     *
     *注入 Mapper映射
     *
     */
    private PgGpackimgsMapper pgGpackimgsMapper;

    /**
     * Every helper dereferences this mapper without a null check, so it must be injected before
     * the service is used.
     */
    public void setPgGpackimgsMapper(PgGpackimgsMapper pgGpackimgsMapper) {
        this.pgGpackimgsMapper = pgGpackimgsMapper;
    }

    /**
     * 
     * 获取系统日期
     * 
     */
    private Date getSysDate() {
        // The date comes from the database rather than the JVM clock; if the query throws, the
        // error is logged and null is returned, so timestamps set from it may end up null.
        try {
            return this.pgGpackimgsMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     *
     * 验证，通过返回空串，否则返回错误信息
     *
     */
    private String checkGpackimgs(PgGpackimgsDomain pgGpackimgsDomain) {
        // An empty result means valid; a null domain yields a non-empty message so callers still
        // throw. Only tenantCode is checked, and messages accumulate with a trailing semicolon,
        // e.g. a blank tenantCode gives "TenantCode为空;".
        if (null == pgGpackimgsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pgGpackimgsDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     *
     * 默认值设置
     *
     */
    private void setGpackimgsDefault(PgGpackimgs pgGpackimgs) {
    	 // A null model, which makeGpackimgs returns when copying fails, is ignored here rather
    	 // than rejected.
    	 if (null == pgGpackimgs) {
             return;
         }
    	// dataState becomes 0 only when the caller left it unset; an explicit value is kept.
    	if(null == pgGpackimgs.getDataState()){
    		pgGpackimgs.setDataState(0);
    	}
        // The date is read once, so a new record gets the same gmtCreate and gmtModified value.
        Date date = getSysDate();

        if (null == pgGpackimgs.getGmtCreate()) {
            pgGpackimgs.setGmtCreate(date);
        }
         
         pgGpackimgs.setGmtModified(date);
        // A blank code is replaced by one from the inherited getNo, passed the tenantCode, so
        // callers may supply their own code or let one be assigned.
        if (StringUtils.isBlank(pgGpackimgs.getGpackimgsCode())) {
        	 pgGpackimgs.setGpackimgsCode(getNo(null, "PgGpackimgs", "pgGpackimgs", pgGpackimgs.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the mapper throws (the error is logged).
     */
    private int getGpackimgsMaxCode() {
        int code=0;
        try {
           
            return pgGpackimgsMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGpackimgsMaxCode", e);
        }
        return code;
    }

    private void setGpackimgsUpdataDefault(PgGpackimgs pgGpackimgs) {
        if (null == pgGpackimgs) {
            return;
        }
        // Only the modified time is refreshed on update; gmtCreate and dataState come from the
        // loaded record and the copied domain.
        pgGpackimgs.setGmtModified(getSysDate());
    }

    private void saveGpackimgsModel(PgGpackimgs pgGpackimgs)
            throws ApiException {
        if (null == pgGpackimgs) {
            return;
        }
        try {
            // Mapper failures are rethrown as ApiException with the cause attached so the caller
            // sees the insert fail.
            pgGpackimgsMapper.insert(pgGpackimgs);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGpackimgsModel.ex", e);
        }
        return;
    }

    private void saveGpackimgsBatchModel(List<PgGpackimgs> pgGpackimgsList)
            throws ApiException {
        // A null or empty list returns without touching the database.
        if (null == pgGpackimgsList || pgGpackimgsList.isEmpty()) {
            return;
        }
        try {
            pgGpackimgsMapper.insertBatch(pgGpackimgsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGpackimgsBatchModel.ex", e);
        }
        return;
    }

    private PgGpackimgs getGpackimgsModelById(Integer gpackimgsId) {
        // A null id returns null without a query; mapper errors are also logged and turned into
        // null, so a caller cannot tell a missing row from a failed query.
        if (null == gpackimgsId) {
            return null;
        }
        try {
            return pgGpackimgsMapper.selectByPrimaryKey(gpackimgsId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGpackimgsModelById", e);
            return null;
        }
    }

    private PgGpackimgs getGpackimgsModelByCode(Map<String, Object> map) {
        // Same pattern as the id lookup: empty map or failure both give null.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pgGpackimgsMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGpackimgsModelByCode", e);
            return null;
        }
    }

    private void delGpackimgsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = pgGpackimgsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGpackimgsModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero rows (no match) or several both raise ApiException
        // with the .num suffix.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delGpackimgsModelByCode.num");
        }
        return;
    }

    private void deleteGpackimgsModel(Integer gpackimgsId) throws ApiException {
        if (null == gpackimgsId) {
            return;
        }
        int num = 0;
        try {
            num = pgGpackimgsMapper.deleteByPrimaryKey(gpackimgsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGpackimgsModel.ex", e);
        }
        // Exactly one row must be deleted, as in the code-based delete.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteGpackimgsModel.num");
        }
    }

    private void updateGpackimgsModel(PgGpackimgs pgGpackimgs)
            throws ApiException {
        if (null == pgGpackimgs) {
            return;
        }
        int num = 0;
        try {
            num = pgGpackimgsMapper.updateByPrimaryKey(pgGpackimgs);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGpackimgsModel.ex", e);
        }
        // The update must touch exactly one row, otherwise ApiException with the .num suffix.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateGpackimgsModel.num");
        }
    }

    private void updateStateGpackimgsModel(Integer gpackimgsId,
            Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if (null == gpackimgsId || null == dataState) {
            return;
        }
        // The fixed keys are put first and expmap is merged after, so an expmap entry named
        // gpackimgsId, dataState or oldDataState overrides them.
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("gpackimgsId", gpackimgsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int num = 0;
        try {
            num = pgGpackimgsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGpackimgsModel.ex", e);
        }
        // Unlike delete and update, any positive count passes here; only zero rows raise the .null
        // error.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGpackimgsModel.null");
        }
    }

    private void updateStateGpackimgsModelByCode(String tenantCode,String gpackimgsCode,
            Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        // tenantCode is not checked in this helper; the public caller rejects a blank one before
        // getting here.
        if (StringUtils.isBlank(gpackimgsCode) || null == dataState) {
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("gpackimgsCode", gpackimgsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int num = 0;
        try {
            num = pgGpackimgsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGpackimgsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGpackimgsModelByCode.null");
        }
    }

    // 数据拷贝
    private PgGpackimgs makeGpackimgs(PgGpackimgsDomain pgGpackimgsDomain,
            PgGpackimgs pgGpackimgs) {
        if (null == pgGpackimgsDomain) {
            return null;
        }
        // With no target a fresh model is created; updateGpackimgs instead passes the loaded
        // record so domain properties are copied onto it.
        if (null == pgGpackimgs) {
            pgGpackimgs = new PgGpackimgs();
        }
        try {
            BeanUtils.copyAllPropertys(pgGpackimgs, pgGpackimgsDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeGpackimgs", e);
            // A copy failure is logged and yields null instead of an exception.
            return null;
        }
        return pgGpackimgs;
    }

    private PgGpackimgsReDomain makePgGpackimgsReDomain(
            PgGpackimgs pgGpackimgs) {
        if (null == pgGpackimgs) {
            return null;
        }
        PgGpackimgsReDomain reDomain = new PgGpackimgsReDomain();
        try {
            // Copies model properties into a new return domain; a failure is logged and gives
            // null.
            BeanUtils.copyAllPropertys(reDomain, pgGpackimgs);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePgGpackimgsReDomain", e);
            return null;
        }
        return reDomain;
    }

    private List<PgGpackimgs> queryGpackimgsModelPage(Map<String, Object> map) {
        try {
            // The map is passed to the mapper as given, paging keys included; a query error is
            // logged and yields a null list.
            return pgGpackimgsMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryGpackimgsModel", e);
            return null;
        }
    }

    private int countGpackimgs(Map<String, Object> map) {
        int count = 0;
        try {
            // A count error is logged and leaves the count at 0.
            count = pgGpackimgsMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countGpackimgs", e);
        }
        return count;
    }

    private PgGpackimgs createPgGpackimgs(
            PgGpackimgsDomain pgGpackimgsDomain) {
        // Validation runs before copying so an invalid domain throws ApiException with the
        // collected message and nothing is built.
        String errorMsg = this.checkGpackimgs(pgGpackimgsDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveGpackimgs.checkGpackimgs",errorMsg);
        }
        PgGpackimgs pgGpackimgs = this.makeGpackimgs(pgGpackimgsDomain,null);
        this.setGpackimgsDefault(pgGpackimgs);
        return pgGpackimgs;
    }

    /**
     *
     * 保存
     *
     */
    @Override
    public String saveGpackimgs(PgGpackimgsDomain pgGpackimgsDomain)
            throws ApiException {
        PgGpackimgs pgGpackimgs = this.createPgGpackimgs(pgGpackimgsDomain);
        this.saveGpackimgsModel(pgGpackimgs);
        // The returned code is the one on the model after defaults, which may have just been
        // generated.
        return pgGpackimgs.getGpackimgsCode();
    }

    /**
     * 批量保存
     */
    @Override
    public String saveGpackimgsBatch(
            List<PgGpackimgsDomain> pgGpackimgsDomainList) throws ApiException {
        // A null or empty list returns null and inserts nothing.
        if (null == pgGpackimgsDomainList || pgGpackimgsDomainList.isEmpty()) {
            return null;
        }
        List<PgGpackimgs> pgGpackimgsList = new ArrayList<PgGpackimgs>();
        String code = "";
        // Every item is validated and defaulted before the single batch insert, so one invalid
        // item throws before any row is written; code ends as the last item's code, e.g. for three
        // items the third one's.
        for (PgGpackimgsDomain pgGpackimgsDomain : pgGpackimgsDomainList) {
            PgGpackimgs pgGpackimgs = this
                    .createPgGpackimgs(pgGpackimgsDomain);
            code = pgGpackimgs.getGpackimgsCode();
            pgGpackimgsList.add(pgGpackimgs);
        }
        this.saveGpackimgsBatchModel(pgGpackimgsList);

        return code;
    }

    /**
     *
     * 更新状态
     *
     */
    @Override
    public void updateGpackimgsState(Integer gpackimgsId, Integer dataState,
            Integer oldDataState,Map<String,Object> map) throws ApiException {
        // A null id is a silent no-op, not an error.
        if (null == gpackimgsId) {
            return;
        }
        this.updateStateGpackimgsModel(gpackimgsId, dataState, oldDataState,map);
    }

    @Override
    public void updateGpackimgsStateByCode(String tenantCode,String gpackimgsCode,
            Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
        // Both tenantCode and gpackimgsCode must be non-blank, otherwise the call does nothing.
        if (StringUtils.isBlank(gpackimgsCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateGpackimgsModelByCode(tenantCode,gpackimgsCode, dataState, oldDataState,map);
    }

    /**
     *
     * 修改
     *
     */
    @Override
    public void updateGpackimgs(PgGpackimgsDomain pgGpackimgsDomain)
            throws ApiException {
        // Validation comes before the lookup, so a blank tenantCode fails even if the id exists.
        String errorMsg = this.checkGpackimgs(pgGpackimgsDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateGpackimgs.checkGpackimgs",errorMsg);
        }
        PgGpackimgs oldPgGpackimgs = this
                .getGpackimgsModelById(pgGpackimgsDomain.getGpackimgsId());
        if (null == oldPgGpackimgs) {
            // A missing or unreadable record is reported as "数据为空" under the .updateGpackimgs.null
            // code.
            throw new ApiException(SYS_CODE + ".updateGpackimgs.null", "数据为空");
        }
        // Domain values are copied over the stored record, the modified time is refreshed, then
        // the update must affect exactly one row.
        PgGpackimgs pgGpackimgs = this.makeGpackimgs(pgGpackimgsDomain,
                oldPgGpackimgs);
        this.setGpackimgsUpdataDefault(pgGpackimgs);
        this.updateGpackimgsModel(pgGpackimgs);
    }

    /**
     *
     * 获取
     *
     */
    @Override
    public PgGpackimgs getGpackimgs(Integer gpackimgsId) {
        // A null id returns null without querying.
        if (null == gpackimgsId) {
            return null;
        }
        return getGpackimgsModelById(gpackimgsId);
    }

    /**
     *
     * 删除
     *
     */
    @Override
    public void deleteGpackimgs(Integer gpackimgsId) throws ApiException {
        // A null id returns quietly; otherwise the delete must remove exactly one row.
        if (null == gpackimgsId) {
            return;
        }
        this.deleteGpackimgsModel(gpackimgsId);
    }

    /**
     *
     * 查询
     *
     */
    @Override
    public QueryResult<PgGpackimgs> queryGpackimgsPage(
            Map<String, Object> map) {

        // List and count run as separate queries with the same map; the PageTools result carries
        // only the record count.
        List<PgGpackimgs> list = this.queryGpackimgsModelPage(map);
        QueryResult<PgGpackimgs> result = new QueryResult<PgGpackimgs>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countGpackimgs(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     *
     * 获取
     *
     */
    @Override
    public PgGpackimgs getGpackimgsByCode(String tenantCode,String gpackimgsCode) throws ApiException {
        // Lookup by code needs both tenant and code; either blank returns null.
        if (StringUtils.isBlank(gpackimgsCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gpackimgsCode", gpackimgsCode);
        return getGpackimgsModelByCode(map);
    }

    /**
     *
     * 删除
     *
     */
    @Override
    public void deleteGpackimgsByCode(String tenantCode,String gpackimgsCode) throws ApiException {
        // Either key blank makes this a no-op; otherwise exactly one matching row must be deleted
        // or ApiException is thrown.
        if (StringUtils.isBlank(gpackimgsCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gpackimgsCode", gpackimgsCode);
        this.delGpackimgsModelByCode(map);
    }


}
