/*
 * Implements create, read, update, state-change and delete operations for PgGcfmpacksize records
 * by moving data between the PgGcfmpacksizeDomain input, the PgGcfmpacksize model and the mapper
 * that runs the database statements. Public methods check their arguments, then call private
 * helpers that each wrap one mapper call. Write helpers turn mapper exceptions or unexpected row
 * counts into ApiException, while read helpers log the error and return null or zero. Before an
 * insert, the domain is validated, its properties are copied onto a fresh model, and missing
 * defaults are filled in: data state, timestamps from the database clock, and a generated code.
 * The mapper has to be injected through its setter before any call.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgGcfmpacksizeMapper;
import com.talvibex.laser.service.pg.domain.PgGcfmpacksizeDomain;
import com.talvibex.laser.service.pg.domain.PgGcfmpacksizeReDomain;
import com.talvibex.laser.service.pg.model.PgGcfmpacksize;
import com.talvibex.laser.service.pg.service.PgGcfmpacksizeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PgGcfmpacksizeServiceImpl extends BaseServiceImpl implements PgGcfmpacksizeService {
	/**
	 * Prefix for every log message and ApiException code, so a failure names the helper that
	 * raised it, for example "pg.PICK.PgGcfmpacksizeServiceImpl.getSysDate".
	 */
	private static final String SYS_CODE = "pg.PICK.PgGcfmpacksizeServiceImpl";

    /**
     * Every helper uses this field without a null check.
     */
    private PgGcfmpacksizeMapper pgGcfmpacksizeMapper;

    public void setPgGcfmpacksizeMapper(PgGcfmpacksizeMapper pgGcfmpacksizeMapper) {
        this.pgGcfmpacksizeMapper = pgGcfmpacksizeMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM. On failure it logs and returns
     * null, and callers then store a null timestamp instead of failing.
     */
    private Date getSysDate() {
        try {
            return this.pgGcfmpacksizeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise messages that each end in ";".
     * Callers treat any non-blank result as a rejection, and a null domain gets its own message
     * instead of a NullPointerException.
     */
    private String checkGcfmpacksize(PgGcfmpacksizeDomain pgGcfmpacksizeDomain) {
        String errorMsg = "";
        if (null == pgGcfmpacksizeDomain) {
            return "参数为空";
        }
        if(StringUtils.isBlank(pgGcfmpacksizeDomain.getTenantCode())){
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    private void setGcfmpacksizeDefault(PgGcfmpacksize pgGcfmpacksize) {
        if (null == pgGcfmpacksize) {
            return;
        }
        // Only a missing state is defaulted, so a caller-supplied dataState is kept on insert.
        if (null == pgGcfmpacksize.getDataState()) {
            pgGcfmpacksize.setDataState(0);
        }
        // A single database time read feeds both timestamps, so a new record gets identical
        // gmtCreate and gmtModified unless the caller supplied gmtCreate.
        Date sysDate = this.getSysDate();
        if (null == pgGcfmpacksize.getGmtCreate()) {
            pgGcfmpacksize.setGmtCreate(sysDate);
        }
        pgGcfmpacksize.setGmtModified(sysDate);
        // A code is generated through the inherited getNo, scoped by the record's tenant code,
        // only when the caller left it blank. A supplied code is inserted as given.
        if(StringUtils.isBlank(pgGcfmpacksize.getGcfmpacksizeCode())){
            pgGcfmpacksize.setGcfmpacksizeCode(getNo(null, "PgGcfmpacksize", "pgGcfmpacksize", pgGcfmpacksize.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper call fails, which callers cannot tell apart from a real result of
     * 0.
     */
    private int getGcfmpacksizeMaxCode() {
        try {
            return this.pgGcfmpacksizeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGcfmpacksizeMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only gmtModified is refreshed. gmtCreate, dataState and the code keep whatever the
     * loaded record and the copied domain hold.
     */
    private void setGcfmpacksizeUpdataDefault(PgGcfmpacksize pgGcfmpacksize) {
        if (null == pgGcfmpacksize) {
            return;
        }
        pgGcfmpacksize.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently, and any mapper exception is rethrown with the ".ex" code
     * and the original cause.
     */
    private void saveGcfmpacksizeModel(PgGcfmpacksize pgGcfmpacksize) throws ApiException {
        if (null == pgGcfmpacksize) {
            return;
        }
        try {
            this.pgGcfmpacksizeMapper.insertSelective(pgGcfmpacksize);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGcfmpacksizeModel.ex", e);
        }
    }

    /**
     * Sends the whole list to the mapper in one batch call. A null or empty list does nothing.
     */
    private void saveGcfmpacksizeBatchModel(List<PgGcfmpacksize> pgGcfmpacksizeList) throws ApiException {
        if (null == pgGcfmpacksizeList || pgGcfmpacksizeList.isEmpty()) {
            return;
        }
        try {
            this.pgGcfmpacksizeMapper.insertBatch(pgGcfmpacksizeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGcfmpacksizeBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a lookup error, so callers see a failure the same
     * way as a missing row.
     */
    private PgGcfmpacksize getGcfmpacksizeModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return this.pgGcfmpacksizeMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGcfmpacksizeModelById", e);
            return null;
        }
    }

	/**
	 * The map is expected to carry tenantCode and gcfmpacksizeCode, as built by
	 * getGcfmpacksizeByCode.
	 */
	private PgGcfmpacksize getGcfmpacksizeModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.pgGcfmpacksizeMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getGcfmpacksizeModelByCode", e);
			return null;
		}
	}

	/**
	 * This method throws ApiException without a throws clause, which compiles only because
	 * ApiException is unchecked. Exactly one deleted row is required: 0 rows or 2 rows both raise
	 * the ".num" code.
	 */
	private void delGcfmpacksizeModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int rows = 0;
		try {
			rows = this.pgGcfmpacksizeMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delGcfmpacksizeModelByCode.ex", e);
		}
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".delGcfmpacksizeModelByCode.num");
		}
	}

    /**
     * Same one-row rule as the delete by code. A missing id gives 0 rows and therefore an
     * ApiException rather than a silent no-op.
     */
    private void deleteGcfmpacksizeModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int rows = 0;
        try {
            rows = this.pgGcfmpacksizeMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGcfmpacksizeModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteGcfmpacksizeModel.num");
        }
    }

    /**
     * Hands the full model to updateByPrimaryKey. Anything other than exactly one affected row is
     * an error.
     */
    private void updateGcfmpacksizeModel(PgGcfmpacksize pgGcfmpacksize) throws ApiException {
        if (null == pgGcfmpacksize) {
            return;
        }
        int rows = 0;
        try {
            rows = this.pgGcfmpacksizeMapper.updateByPrimaryKey(pgGcfmpacksize);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGcfmpacksizeModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateGcfmpacksizeModel.num");
        }
    }

    /**
     * A null id or null dataState makes this a no-op rather than an error.
     */
    private void updateStateGcfmpacksizeModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramNewStr) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gcfmpacksizeId", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Caller extras are merged last, so they can replace the fixed keys. For example,
        // paramNewStr {"dataState": 2} turns a requested state of 1 into 2.
        if (null != paramNewStr && !paramNewStr.isEmpty()) {
            map.putAll(paramNewStr);
        }
        int rows = 0;
        try {
            rows = this.pgGcfmpacksizeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGcfmpacksizeModel.ex", e);
        }
        // Unlike delete and full update, any positive row count is accepted here. Only 0 rows
        // raises the ".null" code.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGcfmpacksizeModel.null");
        }
    }

    /**
     * Only the code and dataState are checked here. The public wrapper additionally rejects a
     * blank tenantCode.
     */
    private void updateStateGcfmpacksizeModelByCode(String tenantCode, String gcfmpacksizeCode, Integer dataState, Integer oldDataState, Map<String, Object> paramNewStr) throws ApiException {
        if (StringUtils.isBlank(gcfmpacksizeCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gcfmpacksizeCode", gcfmpacksizeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramNewStr && !paramNewStr.isEmpty()) {
            map.putAll(paramNewStr);
        }
        int rows = 0;
        try {
            rows = this.pgGcfmpacksizeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGcfmpacksizeModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGcfmpacksizeModelByCode.null");
        }
    }

    /**
     * When an existing model is passed in, the domain's properties are copied onto that loaded
     * record; otherwise onto a new instance. A copy failure is logged and yields null.
     */
    private PgGcfmpacksize makeGcfmpacksize(PgGcfmpacksizeDomain pgGcfmpacksizeDomain, PgGcfmpacksize pgGcfmpacksize) {
        if (null == pgGcfmpacksizeDomain) {
            return null;
        }
        if (null == pgGcfmpacksize) {
            pgGcfmpacksize = new PgGcfmpacksize();
        }
        try {
            BeanUtils.copyAllPropertys(pgGcfmpacksize, pgGcfmpacksizeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGcfmpacksize", e);
            return null;
        }
        return pgGcfmpacksize;
    }

    /**
     * Converts a stored model into the return domain type. It returns null for a null model or a
     * copy failure.
     */
    private PgGcfmpacksizeReDomain makePgGcfmpacksizeReDomain(PgGcfmpacksize pgGcfmpacksize) {
        if (null == pgGcfmpacksize) {
            return null;
        }
        PgGcfmpacksizeReDomain pgGcfmpacksizeReDomain = new PgGcfmpacksizeReDomain();
        try {
            BeanUtils.copyAllPropertys(pgGcfmpacksizeReDomain, pgGcfmpacksize);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePgGcfmpacksizeReDomain", e);
            return null;
        }
        return pgGcfmpacksizeReDomain;
    }

    /**
     * 查询模型(List)
     */
    private List<PgGcfmpacksize> queryGcfmpacksizeModelPage(Map<String, Object> map) {
        try {
            // The caller's map is passed through unchanged as the query parameters.
            return pgGcfmpacksizeMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGcfmpacksizeModel", e);
            return null;
        }
    }

    /**
     * 查询记录数
     */
    private int countGcfmpacksize(Map<String, Object> map) {
        int count = 0;
        try {
            // A failed count is logged and leaves the result at 0.
            count = pgGcfmpacksizeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGcfmpacksize", e);
        }
        return count;
    }

    /**
     * Validation runs before any copying. An invalid domain raises ApiException carrying the
     * collected messages, and nothing is written.
     */
    private PgGcfmpacksize createPgGcfmpacksize(PgGcfmpacksizeDomain pgGcfmpacksizeDomain) {
        String errMsg = this.checkGcfmpacksize(pgGcfmpacksizeDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveGcfmpacksize.checkGcfmpacksize", errMsg);
        }
        PgGcfmpacksize pgGcfmpacksize = this.makeGcfmpacksize(pgGcfmpacksizeDomain, null);
        this.setGcfmpacksizeDefault(pgGcfmpacksize);
        return pgGcfmpacksize;
    }

    /**
     * Returns the record's code, which is the generated one when the domain did not supply a code.
     */
    @Override
    public String saveGcfmpacksize(PgGcfmpacksizeDomain pgGcfmpacksizeDomain) throws ApiException {
        PgGcfmpacksize pgGcfmpacksize = this.createPgGcfmpacksize(pgGcfmpacksizeDomain);
        this.saveGcfmpacksizeModel(pgGcfmpacksize);
        return pgGcfmpacksize.getGcfmpacksizeCode();
    }

    /**
     * Records are validated and inserted one at a time, so an invalid entry stops the loop after
     * earlier entries were already passed to insertSelective. Only the last record's code is
     * returned: for codes A, B, C the result is "C".
     */
    @Override
    public String saveGcfmpacksizeBatch(List<PgGcfmpacksizeDomain> pgGcfmpacksizeDomainList) throws ApiException {
        if (null == pgGcfmpacksizeDomainList || pgGcfmpacksizeDomainList.isEmpty()) {
            return null;
        }
        String str = "";
        for (PgGcfmpacksizeDomain pgGcfmpacksizeDomain : pgGcfmpacksizeDomainList) {
            PgGcfmpacksize pgGcfmpacksize = this.createPgGcfmpacksize(pgGcfmpacksizeDomain);
            str = pgGcfmpacksize.getGcfmpacksizeCode();
            this.saveGcfmpacksizeModel(pgGcfmpacksize);
        }
        return str;
    }

    @Override
    public void updateGcfmpacksizeState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramNewStr) throws ApiException {
        // A null id is ignored here. A null dataState is ignored one level down in
        // updateStateGcfmpacksizeModel.
        if (null == id) {
            return;
        }
        this.updateStateGcfmpacksizeModel(id, dataState, oldDataState, paramNewStr);
    }

    @Override
    public void updateGcfmpacksizeStateByCode(String tenantCode, String gcfmpacksizeCode, Integer dataState, Integer oldDataState, Map<String, Object> paramNewStr) throws ApiException {
        // Both the tenant code and the record code must be non-blank, otherwise the call silently
        // does nothing.
        if (StringUtils.isBlank(gcfmpacksizeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateGcfmpacksizeModelByCode(tenantCode, gcfmpacksizeCode, dataState, oldDataState, paramNewStr);
    }

    @Override
    public void updateGcfmpacksize(PgGcfmpacksizeDomain pgGcfmpacksizeDomain) throws ApiException {
        // Validation runs before getGcfmpacksizeId is read, which keeps a null domain from
        // reaching that call.
        String errMsg = this.checkGcfmpacksize(pgGcfmpacksizeDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateGcfmpacksize.checkGcfmpacksize", errMsg);
        }
        PgGcfmpacksize oldpgGcfmpacksize = this.getGcfmpacksizeModelById(pgGcfmpacksizeDomain.getGcfmpacksizeId());
        // Covers a null id, an unknown id and a lookup error, since the helper returns null for
        // all three.
        if (null == oldpgGcfmpacksize) {
            throw new ApiException(SYS_CODE + ".updateGcfmpacksize.null", "数据为空");
        }
        // Domain values are laid over the stored record, and the merged model is then written back
        // whole through updateByPrimaryKey.
        PgGcfmpacksize pgGcfmpacksize = this.makeGcfmpacksize(pgGcfmpacksizeDomain, oldpgGcfmpacksize);
        this.setGcfmpacksizeUpdataDefault(pgGcfmpacksize);
        this.updateGcfmpacksizeModel(pgGcfmpacksize);
    }

    @Override
    public PgGcfmpacksize getGcfmpacksize(Integer id) {
        if (null == id) {
            return null;
        }
        return this.getGcfmpacksizeModelById(id);
    }

    @Override
    public void deleteGcfmpacksize(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        this.deleteGcfmpacksizeModel(id);
    }

    @Override
    public QueryResult<PgGcfmpacksize> queryGcfmpacksizePage(Map<String, Object> map) {
        // The list and the count use the same map. A failed query yields a null list, while a
        // failed count yields a record count of 0.
        List<PgGcfmpacksize> list = this.queryGcfmpacksizeModelPage(map);
        QueryResult<PgGcfmpacksize> result = new QueryResult<PgGcfmpacksize>();
        // Only the record count is set on PageTools here.
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countGcfmpacksize(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public PgGcfmpacksize getGcfmpacksizeByCode(String tenantCode, String gcfmpacksizeCode) throws ApiException {
        // A blank tenant or code returns null, which looks the same as a record that was not
        // found.
        if (StringUtils.isBlank(gcfmpacksizeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gcfmpacksizeCode", gcfmpacksizeCode);
        return this.getGcfmpacksizeModelByCode(map);
    }

    @Override
    public void deleteGcfmpacksizeByCode(String tenantCode, String gcfmpacksizeCode) throws ApiException {
        // Blank arguments are ignored. Otherwise exactly one matching row must be deleted, or
        // ApiException is raised.
        if (StringUtils.isBlank(gcfmpacksizeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gcfmpacksizeCode", gcfmpacksizeCode);
        this.delGcfmpacksizeModelByCode(map);
    }
}
