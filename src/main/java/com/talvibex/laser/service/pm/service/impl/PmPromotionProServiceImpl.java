/*
 * Manages promotion-pro records by checking incoming domain objects, copying them into
 * PmPromotionPro models, filling defaults from the database clock, and passing them to
 * PmPromotionProMapper for insert, update, state change, lookup, paging and delete. Most public
 * methods guard their arguments, then delegate to a private helper that holds the single mapper
 * call for that purpose. Write helpers turn failures into ApiException codes built from SYS_CODE
 * plus a step suffix. Most read helpers log the error and return null or zero instead. The mapper
 * must be injected through its setter before any method is used.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionProMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionProDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionProReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionPro;
import com.talvibex.laser.service.pm.service.PmPromotionProService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionProServiceImpl extends BaseServiceImpl implements PmPromotionProService {
    /**
     * Prefix for every log entry and ApiException code raised here; suffixes such as .ex, .num or
     * .null tell which step failed.
     */
    private static final String SYS_CODE = "pm.PmPromotionProServiceImpl";

    private PmPromotionProMapper pmPromotionProMapper;
    public void setPmPromotionProMapper(PmPromotionProMapper pmPromotionProMapper) {
        this.pmPromotionProMapper = pmPromotionProMapper;
    }
    /**
     * Takes the time from the database rather than the JVM clock, so stamps follow the database
     * server; on any failure it logs and returns null, and callers then store that null.
     */
    private Date getSysDate(){
        try{
            return this.pmPromotionProMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a semicolon-terminated message otherwise;
     * callers treat any non-blank result as a failure. Only a null domain or a blank tenant code
     * is rejected.
     */
    private String checkPromotionPro(PmPromotionProDomain pmPromotionProDomain) {
        String rs = "";
        if (null == pmPromotionProDomain) {
            return "参数为空";
        }
        StringBuilder sb;
        if (StringUtils.isBlank(pmPromotionProDomain.getTenantCode())) {
            sb = new StringBuilder();
            // rs is still empty here, so the message is the tenant text alone; the append keeps
            // earlier messages if more checks are added before this one.
            if(StringUtils.isNotBlank(rs)){
                sb.append(rs);
            }
            sb.append("TenantCode为空;");
            rs = sb.toString();
        }
        return rs;
    }

    /**
     * Prepares a new record for insert: dataState defaults to 0, a caller-supplied gmtCreate is
     * kept, gmtModified is always overwritten, and a blank code is replaced.
     */
    private void setPromotionProDefault(PmPromotionPro pmPromotionPro) {
        if (null == pmPromotionPro) {
            return;
        }
        if (null == pmPromotionPro.getDataState()) {
            pmPromotionPro.setDataState(0);
        }
        // One time read feeds both stamps, so a new record gets the same instant in gmtCreate and
        // gmtModified.
        Date sysDate = this.getSysDate();
        if(null == pmPromotionPro.getGmtCreate()){
            pmPromotionPro.setGmtCreate(sysDate);
        }
        pmPromotionPro.setGmtModified(sysDate);


        // A caller-supplied code is kept; otherwise the value from the inherited getNo, keyed by
        // the model names and tenant code, becomes the code.
        if (StringUtils.isBlank(pmPromotionPro.getPromotionProCode())) {
            pmPromotionPro.setPromotionProCode(getNo(null, "PmPromotionPro", "pmPromotionPro", pmPromotionPro.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the query throws.
     */
    private int getPromotionProMaxCode() {
        try{
            return this.pmPromotionProMapper.getMaxCode();
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getPromotionProMaxCode", e);
            return 0;
        }
    }

    /**
     * Updates refresh only gmtModified; gmtCreate and dataState keep the values loaded from the
     * database.
     */
    private void setPromotionProUpdataDefault(PmPromotionPro pmPromotionPro) {
        if (null == pmPromotionPro) {
            return;
        }
        Date sysDate = this.getSysDate();
        pmPromotionPro.setGmtModified(sysDate);
    }

    /**
     * A null model is skipped without error; any mapper failure is rethrown as ApiException so the
     * caller sees the insert failed.
     */
    private void savePromotionProModel(PmPromotionPro pmPromotionPro) throws ApiException {
        if (null == pmPromotionPro) {
            return;
        }
        try{
            this.pmPromotionProMapper.insert(pmPromotionPro);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".savePromotionProModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list writes nothing.
     */
    private void savePromotionProBatchModel(List<PmPromotionPro> pmPromotionProList) throws ApiException {
        if (null == pmPromotionProList || pmPromotionProList.isEmpty()) {
            return;
        }
        try{
            this.pmPromotionProMapper.insertBatch(pmPromotionProList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".savePromotionProBatchModel.ex", e);
        }
    }

    /**
     * Errors are logged and reported as null, so callers cannot tell a missing row from a failed
     * query.
     */
    private PmPromotionPro getPromotionProModelById(Integer promotionProId) {
        if (null == promotionProId) {
            return null;
        }
        try{
            return this.pmPromotionProMapper.selectByPrimaryKey(promotionProId);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getPromotionProModelById", e);
            return null;
        }
    }

    /**
     * Callers pass tenantCode plus promotionProCode; an empty map returns null without querying.
     */
    private PmPromotionPro getPromotionProModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return this.pmPromotionProMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getPromotionProModelByCode", e);
            return null;
        }
    }

    /**
     * The affected-row count is read but not checked, so matching zero rows returns normally; only
     * a mapper exception becomes ApiException.
     */
    private void delPromotionProModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try{
            count = this.pmPromotionProMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".delPromotionProModelByCode.ex", e);
        }
    }

    /**
     * Exactly one row must be removed: a count of 0 or of 2 or more raises the .num error after
     * the delete has run.
     */
    private void deletePromotionProModel(Integer promotionProId) throws ApiException {
        if (null == promotionProId) {
            return;
        }
        int count = 0;
        try{
            count = this.pmPromotionProMapper.deleteByPrimaryKey(promotionProId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".deletePromotionProModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deletePromotionProModel.num");
        }
    }

    /**
     * Like delete, the full-row update must touch exactly one row or .num is raised.
     */
    private void updatePromotionProModel(PmPromotionPro pmPromotionPro) throws ApiException {
        if (null == pmPromotionPro) {
            return;
        }
        int count = 0;
        try{
            count = this.pmPromotionProMapper.updateByPrimaryKey(pmPromotionPro);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updatePromotionProModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updatePromotionProModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change; oldDataState may be null and is passed as is.
     * Any count of 1 or more succeeds, while 0 raises .null.
     */
    private void updateStatePromotionProModel(Integer promotionProId, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if (null == promotionProId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("promotionProId", promotionProId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so an entry such as dataState in it replaces the argument of the
        // same key.
        if(null != expmap  && !expmap.isEmpty() ){
            map.putAll(expmap);
        }
        int count = 0;
        try{
            count = this.pmPromotionProMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateStatePromotionProModel.ex", e);
        }
        if (0 >= count) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionProModel.null");
        }
    }
    /**
     * Same flow keyed by tenant and code; tenantCode is not checked here because the public caller
     * already rejects a blank one.
     */
    private void updateStatePromotionProModelByCode(String tenantCode, String promotionProCode, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if (StringUtils.isBlank(promotionProCode) || null == dataState ) {
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionProCode", promotionProCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap  && !expmap.isEmpty() ){
            map.putAll(expmap);
        }
        int count = 0;
        try{
            count = this.pmPromotionProMapper.updateStateByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateStatePromotionProModelByCode.ex", e);
        }
        if (0 >= count) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionProModelByCode.null");
        }
    }

    /**
     * Without an old model a fresh one is created; with one, the loaded object itself is changed
     * in place and returned, so domain values are laid over the stored row. A copy failure is
     * logged and yields null.
     */
    private PmPromotionPro makePromotionPro(PmPromotionProDomain pmPromotionProDomain, PmPromotionPro oldPromotionPro) {
        if (null == pmPromotionProDomain) {
            return null;
        }
        PmPromotionPro pmPromotionPro = null;
        if(null == oldPromotionPro){
            pmPromotionPro = new PmPromotionPro();
        }else{
            pmPromotionPro = oldPromotionPro;
        }
        try{
            BeanUtils.copyAllPropertys(pmPromotionPro, pmPromotionProDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".makePromotionPro", e);
            return null;
        }
        return pmPromotionPro;
    }

    /**
     * Copies the model into the return domain type; a copy failure is logged and yields null.
     */
    private PmPromotionProReDomain makePmPromotionProReDomain(PmPromotionPro pmPromotionPro) {
        if (null == pmPromotionPro) {
            return null;
        }
        PmPromotionProReDomain pmPromotionProReDomain = new PmPromotionProReDomain();
        try{
            BeanUtils.copyAllPropertys(pmPromotionProReDomain, pmPromotionPro);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".makePmPromotionProReDomain", e);
            return null;
        }
        return pmPromotionProReDomain;
    }

    /**
     * The map goes to the mapper unchanged, including null; a failure returns a null list rather
     * than an empty one.
     */
    private List<PmPromotionPro> queryPromotionProModelPage(Map<String, Object> map) {
        try{
            return pmPromotionProMapper.query(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".queryPromotionProModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countPromotionPro(Map<String, Object> map) {
        int count = 0;
        try{
            count = pmPromotionProMapper.count(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".countPromotionPro", e);
        }
        return count;
    }
    /**
     * Shared by single and batch save: validates, builds and defaults one model, throwing with the
     * check message as detail when validation fails. Nothing is inserted here.
     */
    private PmPromotionPro createPmPromotionPro(PmPromotionProDomain pmPromotionProDomain) {
        String errMsg = this.checkPromotionPro(pmPromotionProDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".savePromotionPro.checkPromotionPro", errMsg);
        }
        PmPromotionPro pmPromotionPro = this.makePromotionPro(pmPromotionProDomain, null);
        this.setPromotionProDefault(pmPromotionPro);
        return pmPromotionPro;
    }
    @Override
    public String savePromotionPro(PmPromotionProDomain pmPromotionProDomain) throws ApiException {
        // Returns the code, either the one supplied or the generated one.
        PmPromotionPro pmPromotionPro =this.createPmPromotionPro(pmPromotionProDomain);
        this.savePromotionProModel(pmPromotionPro);
        return pmPromotionPro.getPromotionProCode();
    }

    @Override
    public String savePromotionProBatch(List<PmPromotionProDomain> pmPromotionProDomainList) throws ApiException {
        if (null == pmPromotionProDomainList || pmPromotionProDomainList.isEmpty()) {
            return null;
        }
        List<PmPromotionPro> pmPromotionProList =new ArrayList<>();
        PmPromotionPro pmPromotionPro;
        String resStr = "";
        // Every entry is built and checked before the single insert, so one invalid entry aborts
        // the batch with nothing written. Only the last entry's code is kept, e.g. entries coded
        // A, B, C return C.
        for (PmPromotionProDomain pmPromotionProDomain : pmPromotionProDomainList) {
            pmPromotionPro = createPmPromotionPro(pmPromotionProDomain);
            resStr = pmPromotionPro.getPromotionProCode();
            pmPromotionProList.add(pmPromotionPro);
        }
        this.savePromotionProBatchModel(pmPromotionProList);
        return resStr;
    }

    @Override
    public void updatePromotionProState(Integer promotionProId, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
        // A null dataState is not checked here; the helper returns quietly in that case.
        if (null == promotionProId) {
            return;
        }
        this.updateStatePromotionProModel(promotionProId, dataState, oldDataState,map);
    }
    @Override
    public void updatePromotionProStateByCode(String tenantCode, String promotionProCode, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
        // A blank tenant or code returns without any update or error.
        if (StringUtils.isBlank(promotionProCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatePromotionProModelByCode(tenantCode, promotionProCode, dataState, oldDataState,map);
    }
    /**
     * Loads the stored row by id, overlays the domain, refreshes gmtModified and writes the whole
     * row back; a missing row raises .null and any count other than one raises .num.
     */
    @Override
    public void updatePromotionPro(PmPromotionProDomain pmPromotionProDomain) throws ApiException {
        String errMsg = this.checkPromotionPro(pmPromotionProDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updatePromotionPro.checkPromotionPro", errMsg);
        }
        PmPromotionPro oldPmPromotionPro = this.getPromotionProModelById(pmPromotionProDomain.getPromotionProId());
        if (null == oldPmPromotionPro) {
            throw new ApiException(SYS_CODE + ".updatePromotionPro.null","数据为空");
        }
        PmPromotionPro pmPromotionPro = this.makePromotionPro(pmPromotionProDomain , oldPmPromotionPro);
        if (null == pmPromotionPro) {
            throw new ApiException(SYS_CODE + ".updatePromotionPro.makePromotionPro");
        }
        this.setPromotionProUpdataDefault(pmPromotionPro);
        this.updatePromotionProModel(pmPromotionPro);
    }

    @Override
    public PmPromotionPro getPromotionPro(Integer promotionProId) {
        if (null == promotionProId) {
            return null;
        }
        return this.getPromotionProModelById(promotionProId);
    }

    @Override
    public void deletePromotionPro(Integer promotionProId) throws ApiException {
        if (null == promotionProId) {
            return;
        }
        this.deletePromotionProModel(promotionProId);
    }

    /**
     * List and count are two separate queries on the same map; the PageTools gets only the record
     * count, and a failed list query leaves the list null while the count may still be set.
     */
    @Override
    public QueryResult<PmPromotionPro> queryPromotionProPage(Map<String, Object> map) {
        List<PmPromotionPro> list = this.queryPromotionProModelPage(map);
        QueryResult<PmPromotionPro> result = new QueryResult<>();
        PageTools pageTool = new PageTools();
        pageTool.setRecordCount(this.countPromotionPro(map));
        result.setPageTools(pageTool);
        result.setList(list);
        return result;
    }

    @Override
    public PmPromotionPro getPromotionProByCode(String tenantCode,String promotionProCode) throws ApiException {
        // Blank input, a missing row and a failed query all return null.
        if (StringUtils.isBlank(promotionProCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionProCode", promotionProCode);
        return this.getPromotionProModelByCode(map);
    }

    @Override
    public void deletePromotionProByCode(String tenantCode,String promotionProCode) throws ApiException {
        if (StringUtils.isBlank(promotionProCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // Both keys go into the map so the delete is scoped to this tenant.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionProCode", promotionProCode);
        this.delPromotionProModelByCode(map);
    }

    @Override
    public void deletePromotionProByPromotionCode(String tenantCode,String promotionCode) throws ApiException {
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // Reuses delByCode with promotionCode in place of promotionProCode, so it removes whatever
        // rows the mapper matches for that promotion and tenant, without a count check.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        this.delPromotionProModelByCode(map);
    }
}
