/*
 * Implements the grule service on top of PgGruleMapper: public methods validate input, turn
 * PgGruleDomain objects into PgGrule models, fill defaults and hand them to private helpers that
 * each wrap one mapper call. Read helpers catch mapper errors, log them and return null or 0.
 * Write helpers turn mapper errors into ApiException, and updates and deletes also throw when the
 * affected row count is not the expected one. The mapper must be injected through setPgGruleMapper
 * before use, and both single and batch saves go through createPgGrule, so validation, copying and
 * defaulting always run in that order.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgGruleMapper;
import com.talvibex.laser.service.pg.domain.PgGruleDomain;
import com.talvibex.laser.service.pg.domain.PgGruleReDomain;
import com.talvibex.laser.service.pg.model.PgGrule;
import com.talvibex.laser.service.pg.service.PgGruleService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务实现
 */
public class PgGruleServiceImpl extends BaseServiceImpl implements PgGruleService {

    /**
     * Prefix for every log message and ApiException code raised here, extended with the helper
     * name and a suffix such as .ex when the mapper threw or .num/.null when the row count was
     * unexpected.
     */
    private static final String SYS_CODE = "pg.PICK.PgGruleServiceImpl";

    private PgGruleMapper pgGruleMapper;

    public void setPgGruleMapper(PgGruleMapper pgGruleMapper) {
        this.pgGruleMapper = pgGruleMapper;
    }

    
    /**
     * Takes the timestamp from the database rather than the JVM clock; on any mapper error it logs
     * and returns null, so callers may stamp null dates.
     */
    private Date getSysDate() {
        try {
            return this.pgGruleMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise the joined messages, and callers
     * treat any non-blank result as failure. For example, a domain with a blank tenant code yields
     * one message ending in a semicolon, while a null domain returns its own message without
     * checking fields.
     */
    private String checkGrule(PgGruleDomain pgGruleDomain) {
        if (null == pgGruleDomain) {
            return "参数为空";
        }
        String msg = "";
        // TENANTCODE
        if (StringUtils.isBlank(pgGruleDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Prepares a freshly copied model for insert: data state becomes 0 only when unset, creation
     * time is set only when unset, modification time is always overwritten, and a code is
     * generated only when blank.
     */
    private void setGruleDefault(PgGrule pgGrule) {
        if (null == pgGrule) {
            return;
        }
        // DATASTATE
        if (null == pgGrule.getDataState()) {
            pgGrule.setDataState(0);
        }
        // One database timestamp is fetched and reused so that creation and modification times
        // match on a new record.
        Date sysDate = getSysDate();
        // GMTCREATE
        if (null == pgGrule.getGmtCreate()) {
            pgGrule.setGmtCreate(sysDate);
        }
        // GMTMODIFIED
        pgGrule.setGmtModified(sysDate);
        // GRULECODE
        if (StringUtils.isBlank(pgGrule.getGruleCode())) {
            // The tenant code copied from the domain is passed to the inherited getNo; checkGrule
            // has already rejected a blank tenant code.
            pgGrule.setGruleCode(getNo(null,"PgGrule","pgGrule", pgGrule.getTenantCode()));
        }
    }

    /**
     * A mapper failure is logged and reported as 0, which looks the same as a real result of 0.
     */
    private int getGruleMaxCode() {
        int code = 0;
        try {
            code = this.pgGruleMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGruleMaxCode", e);
        }
        return code;
    }
    
    /**
     * Only the modification time is refreshed here; creation time and state keep whatever the
     * stored row and the copied domain hold.
     */
    private void setGruleUpdataDefault(PgGrule pgGrule) {
        if (null == pgGrule) {
            return;
        }
        // GMTMODIFIED
        pgGrule.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored, and any insert error is wrapped in an ApiException, unlike the read
     * helpers, which only log.
     */
    private void saveGruleModel(PgGrule pgGrule) throws ApiException {
        if (null == pgGrule) {
            return;
        }
        try {
            this.pgGruleMapper.insert(pgGrule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGruleModel.ex", e);
        }
    }

    /**
     * Null or empty lists return early, so the mapper never receives an empty batch.
     */
    private void saveGruleBatchModel(List<PgGrule> pgGruleList) throws ApiException {
        if (null == pgGruleList || pgGruleList.isEmpty()) {
            return;
        }
        try {
            this.pgGruleMapper.insertBatch(pgGruleList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGruleBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and reported as null, so callers cannot tell a missing row from a
     * database error.
     */
    private PgGrule getGruleModelById(Integer gruleId) {
        if (null == gruleId) {
            return null;
        }
        PgGrule model = null;
        try {
            model = this.pgGruleMapper.selectByPrimaryKey(gruleId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGruleModelById", e);
        }
        return model;
    }

    private PgGrule getGruleModelByCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return null;
        }
        PgGrule model = null;
        try{
            model = this.pgGruleMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getGruleModelByCode", e);
        }
        return model;
    }

    /**
     * Requires exactly one deleted row; zero rows, or more than one, raise the .num ApiException
     * after the mapper call.
     */
    private void delGruleModelByCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try{
            num = this.pgGruleMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delGruleModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delGruleModelByCode.num");
        }
    }

    /**
     * Follows the same exactly-one-row rule as the code-based delete, keyed by primary key.
     */
    private void deleteGruleModel(Integer gruleId) throws ApiException {
        if (null == gruleId) {
            return;
        }
        int num = 0;
        try {
            num = this.pgGruleMapper.deleteByPrimaryKey(gruleId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGruleModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteGruleModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and treats any row count other than one as an error.
     */
    private void updateGruleModel(PgGrule pgGrule) throws ApiException {
        if (null == pgGrule) {
            return;
        }
        int num = 0;
        try {
            num = this.pgGruleMapper.updateByPrimaryKey(pgGrule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGruleModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateGruleModel.num");
        }
    }

    /**
     * Builds the parameters for a conditional state change, passing oldDataState next to the new
     * state. expmap entries are merged last, so a key with the same name overrides the standard
     * one. Any positive row count is accepted, and zero raises .null.
     */
    private void updateStateGruleModel(Integer gruleId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == gruleId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("gruleId", gruleId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.pgGruleMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGruleModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGruleModel.null");
        }
    }

    /**
     * Code-based variant of the state change: a blank code or null state returns quietly, and the
     * tenant code goes into the map as given.
     */
    private void updateStateGruleModelByCode(String tenantCode, String gruleCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException{
        if (StringUtils.isBlank(gruleCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();

        paramap.put("tenantCode", tenantCode);
        paramap.put("gruleCode", gruleCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.pgGruleMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGruleModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGruleModelByCode.null");
        }

    }

    /**
     * Copies the domain onto the given model, or onto a new one when pgGrule is null. If the copy
     * throws, the error is logged and an ApiException is thrown.
     */
    private PgGrule makeGrule(PgGruleDomain pgGruleDomain, PgGrule pgGrule) {
        if (null == pgGruleDomain) {
            return null;
        }
        if (null == pgGrule) {
            pgGrule = new PgGrule();
        }
        try {
            BeanUtils.copyAllPropertys(pgGrule, pgGruleDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGrule", e);
            throw new ApiException(SYS_CODE + ".makeGrule.ex", e);
        }
        return pgGrule;
    }

    /**
     * Copies a model into the response domain; unlike makeGrule, a copy failure is logged and
     * yields null instead of throwing.
     */
    private PgGruleReDomain makePgGruleReDomain(PgGrule pgGrule) {
        if (null == pgGrule) {
            return null;
        }
        PgGruleReDomain reDomain = new PgGruleReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pgGrule);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePgGruleReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Mapper errors become a null list, which queryGrulePage passes on unchanged.
     */
    private List<PgGrule> queryGruleModelPage(Map<String, Object> paramap) {
        try {
            return pgGruleMapper.query(paramap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGruleModel", e);
            return null;
        }
    }

    private int countGrule(Map<String, Object> paramap) {
        int count = 0;
        try {
            count = pgGruleMapper.count(paramap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGrule", e);
        }
        return count;
    }

    /**
     * Validation failure throws before any copying; only a valid domain is copied into a new model
     * and given defaults.
     */
    private PgGrule createPgGrule(PgGruleDomain pgGruleDomain) {
        String checkStr = this.checkGrule(pgGruleDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveGrule.checkGrule", checkStr);
        }
        PgGrule pgGrule = this.makeGrule(pgGruleDomain, null);
        this.setGruleDefault(pgGrule);
        return pgGrule;
    }


    @Override
    public String saveGrule(PgGruleDomain pgGruleDomain) throws ApiException {
        PgGrule pgGrule = this.createPgGrule(pgGruleDomain);
        this.saveGruleModel(pgGrule);
        // The returned code may have been generated by setGruleDefault when the domain had none.
        return pgGrule.getGruleCode();
    }

    @Override
    public String saveGruleBatch(List<PgGruleDomain> pgGruleDomainList) throws ApiException {
        if (null == pgGruleDomainList || pgGruleDomainList.isEmpty()) {
            return null;
        }
        List<PgGrule> pgGruleList = new ArrayList<PgGrule>();
        // Only the last model's code is returned; for two domains coded A and B the result is B.
        String gruleCode = "";
        for (PgGruleDomain pgGruleDomain : pgGruleDomainList) {
            PgGrule pgGrule = this.createPgGrule(pgGruleDomain);
            gruleCode = pgGrule.getGruleCode();
            pgGruleList.add(pgGrule);
        }
        // Every domain is validated and built before the single batch insert, so one invalid
        // domain throws before anything is inserted.
        this.saveGruleBatchModel(pgGruleList);
        return gruleCode;
    }

    @Override
    public void updateGruleState(Integer gruleId, Integer dataState, Integer oldDataState, Map<String, Object> paramap) throws ApiException {
        // A null id returns without error; a null state is also ignored further down, in
        // updateStateGruleModel.
        if (null == gruleId) {
            return;
        }
        this.updateStateGruleModel(gruleId, dataState, oldDataState, paramap);
    }
    
    @Override
    public void updateGruleStateByCode(String tenantCode, String gruleCode, Integer dataState, Integer oldDataState, Map<String, Object> paramap) throws ApiException {
        // Unlike the helper, this entry point also requires a non-blank tenant code.
        if (StringUtils.isBlank(gruleCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateGruleModelByCode(tenantCode, gruleCode, dataState, oldDataState, paramap);
    }



    @Override
    public void updateGrule(PgGruleDomain pgGruleDomain) throws ApiException {
        String checkStr = this.checkGrule(pgGruleDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateGrule.checkGrule", checkStr);
        }
        // The id comes from the domain after validation; a missing row raises .updateGrule.null
        // before any update is attempted.
        PgGrule perPgGrule = this.getGruleModelById(pgGruleDomain.getGruleId());
        if (null == perPgGrule) {
            throw new ApiException(SYS_CODE + ".updateGrule.null", "数据为空");
        }
        // The loaded row is the copy target, so the model written back starts from the stored
        // values.
        PgGrule pgGrule = this.makeGrule(pgGruleDomain, perPgGrule);
        setGruleUpdataDefault(pgGrule);
        this.updateGruleModel(pgGrule);
    }

    @Override
    public PgGrule getGrule(Integer gruleId) {
        if (null == gruleId) {
            return null;
        }
        PgGrule grule = this.getGruleModelById(gruleId);
        return grule;
    }

    @Override
    public void deleteGrule(Integer gruleId) throws ApiException {
        if (null == gruleId) {
            return;
        }
        this.deleteGruleModel(gruleId);
    }

    @Override
    public QueryResult<PgGrule> queryGrulePage(Map<String, Object> paramap) {
        // List and count are two separate mapper calls with the same parameters. Only the record
        // count is set on PageTools, and a failed query gives a null list next to whatever count
        // was obtained.
        List<PgGrule> pgGruleList = queryGruleModelPage(paramap);
        QueryResult<PgGrule> result = new QueryResult<PgGrule>();
        PageTools pTools = new PageTools();
        pTools.setRecordCount(countGrule(paramap));
        result.setPageTools(pTools);
        result.setList(pgGruleList);
        return result;
    }

    @Override
    public PgGrule getGruleByCode(String tenantCode, String gruleCode)  throws ApiException{
        // Blank tenant or code returns null without calling the mapper.
        if (StringUtils.isBlank(gruleCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();

        paramap.put("tenantCode", tenantCode);
        paramap.put("gruleCode", gruleCode);
        PgGrule rs = this.getGruleModelByCode(paramap);
        return rs;
    }

    @Override
    public void deleteGruleByCode(String tenantCode, String gruleCode)  throws ApiException{
        // Blank arguments make this a no-op, while a call that deletes no row throws from
        // delGruleModelByCode.
        if (StringUtils.isBlank(gruleCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();

        paramap.put("tenantCode", tenantCode);
        paramap.put("gruleCode", gruleCode);
        this.delGruleModelByCode(paramap);
    }

    
}
