/*
 * Implements the supplier service, which keeps supplier rows in the database under a tenant.
 * Public methods check their input, copy properties between the domain, model and return objects,
 * fill in defaults, and pass every read and write to RecSupplierMapper. Creation runs
 * checkSupplier, then makeSupplier, then setSupplierDefault, and only then inserts. An update
 * loads the row by id, copies the domain values onto it and stamps gmtModified. Reads and counts
 * log mapper failures and return null or 0, while writes wrap them in ApiException; deletes and
 * full updates need exactly one affected row, and state, blacklist, label and sort updates accept
 * any positive count.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecSupplierMapper;
import com.talvibex.laser.service.recruit.domain.RecSupplierDomain;
import com.talvibex.laser.service.recruit.domain.RecSupplierReDomain;
import com.talvibex.laser.service.recruit.model.RecSupplier;
import com.talvibex.laser.service.recruit.service.RecSupplierService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logger and createUUIDString used below come from BaseServiceImpl.
 */
public class RecSupplierServiceImpl extends BaseServiceImpl implements RecSupplierService {

    /**
     * rec.RecSupplierServiceImpl
    * 入库供应商表接口实现
     */
    private static final String SYS_CODE = "rec.RecSupplierServiceImpl";

    public void setRecSupplierMapper(RecSupplierMapper recSupplierMapper) {
        this.recSupplierMapper = recSupplierMapper;
    }

    /**
     * Every database access in the class goes through this mapper, which is set by
     * setRecSupplierMapper.
     */
    private RecSupplierMapper recSupplierMapper;
    /**
     * Returns the date reported by the database rather than the JVM clock, so all timestamps share
     * one clock. On failure it logs and returns null, and callers then store null timestamps.
     */
    private Date getSysDate(){
        try{
            return recSupplierMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the input is valid, and callers test it with isNotBlank. A null
     * domain returns at once with its own message. Otherwise failures are appended with a trailing
     * ';', so more checks can add to the same message. Only tenantCode is checked.
     */
    private String checkSupplier(RecSupplierDomain recSupplierDomain) {
        logger.error("checkSupplier" , "checkSupplier----" + JsonUtil.buildNormalBinder().toJson(recSupplierDomain));
        String errorMsg = "" ;
        if(null == recSupplierDomain){
            errorMsg = "参数为空";
            return errorMsg;
        }
        if(StringUtils.isBlank(recSupplierDomain.getTenantCode())){
            errorMsg += "TenantCode为空;";
        }
        return  errorMsg;
    }

    /**
     * Fills the fields the caller may leave empty before an insert. A caller-supplied dataState,
     * gmtCreate or supplierCode is kept. gmtModified is always overwritten with the database date.
     */
    private void setSupplierDefault(RecSupplier recSupplier) {

        logger.error("setSupplierDefault" , "setSupplierDefault开始----" + JsonUtil.buildNormalBinder().toJson(recSupplier));
        if(null == recSupplier){
            return;
        }
        // A missing dataState defaults to 0.
        if(null == recSupplier.getDataState()){
           recSupplier.setDataState(0);
        }
        // One date is read and used for both gmtCreate and gmtModified, so a new row gets equal
        // created and modified stamps.
        Date sysDate = getSysDate();
        if(null == recSupplier.getGmtCreate()){
            recSupplier.setGmtCreate(sysDate);
        }
        recSupplier.setGmtModified(sysDate);

        // A blank supplierCode is replaced by a generated UUID string. This is the code that
        // saveSupplier returns to its caller.
        if(StringUtils.isBlank(recSupplier.getSupplierCode())){
            recSupplier.setSupplierCode(createUUIDString());
            logger.error("setSupplierDefault" , "supplierCode----" + recSupplier.getSupplierCode());
        }
        logger.error("setSupplierDefault" , "setSupplierDefault结束----" + JsonUtil.buildNormalBinder().toJson(recSupplier));
        return;
    }
    /**
     * Returns the mapper's max code, or 0 if the query throws.
     */
    private int getSupplierMaxCode() {
        try {

                return recSupplierMapper.getMaxCode();

        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSupplierMaxCode", e);
            return 0;
        }
    }

    /**
     * Only refreshes gmtModified; gmtCreate and the other fields are left as loaded and copied.
     */
    private void setSupplierUpdataDefault(RecSupplier recSupplier) {
        if(null == recSupplier){
            return;
        }
        recSupplier.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently. Any mapper error becomes ApiException with the
     * ".saveSupplierModel.ex" code.
     */
    private void saveSupplierModel(RecSupplier recSupplier)  throws ApiException {
        if (null == recSupplier) {
            return;
        }
        try{
            logger.error("saveSupplierModel" , JsonUtil.buildNormalBinder().toJson(recSupplier));
            recSupplierMapper.insert(recSupplier);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveSupplierModel.ex", e);
        }

    }

    /**
     * A null or empty list is skipped, so insertBatch is never called with no rows.
     */
    private void saveSupplierBatchModel(List<RecSupplier> recSupplierList)  throws ApiException {
        if (null == recSupplierList || recSupplierList.isEmpty()) {
            return;
        }
        try{
            recSupplierMapper.insertBatch(recSupplierList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveSupplierBatchModel.ex", e);
        }

    }

    /**
     * A null id and a mapper error both give null, so callers cannot tell "not found" from
     * "failed".
     */
    private RecSupplier getSupplierModelById(Integer supplierId) {
        if(null == supplierId){
            return null;
        }
        try{
            return recSupplierMapper.selectByPrimaryKey(supplierId);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSupplierModelById", e);
            return null;
        }
    }

    /**
     * The map is expected to carry tenantCode and supplierCode, built by getSupplierByCode.
     */
    private RecSupplier getSupplierModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return recSupplierMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSupplierModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenantCode and supplierCode.
     */
    private void delSupplierModelByCode(Map<String, Object> map)  throws ApiException {
        if(null == map || map.isEmpty()){
            return;
        }
        int delCount = 0;
        try {
            delCount = recSupplierMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSupplierModelByCode.ex", e);
        }
        // The delete must remove exactly one row. A code that matches nothing (count 0) or several
        // rows (count 2) raises ".num" after the delete has run.
        if (1 != delCount) {
            throw new ApiException(SYS_CODE + ".delSupplierModelByCode.num");
        }
    }


    /**
     * Like delSupplierModelByCode, this requires a count of exactly 1 and fails for a missing id.
     */
    private void deleteSupplierModel(Integer supplierId) throws ApiException {
        if(null == supplierId){
            return;
        }
        int delCount = 0;
        try {
            delCount = recSupplierMapper.deleteByPrimaryKey(supplierId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSupplierModel.ex", e);
        }
        if (1 != delCount) {
            throw new ApiException(SYS_CODE + ".deleteSupplierModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one updated row.
     */
    private void updateSupplierModel(RecSupplier recSupplier) throws ApiException  {
        if (null == recSupplier) {
            return;
        }
        int updateCount = 0;
        try {
            updateCount = recSupplierMapper.updateByPrimaryKey(recSupplier);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSupplierModel.ex", e);
        }
        if (1 != updateCount) {
            throw new ApiException(SYS_CODE + ".updateSupplierModel.num");
        }
    }

    /**
     * Changes dataState and passes oldDataState to the mapper next to it; a null oldDataState is
     * still put in the map. A null id or null new state makes the call a silent no-op.
     */
    private void updateStateSupplierModel(Integer supplierId, Integer dataState, Integer oldDataState,
                                          Map<String, Object> expmap) throws ApiException  {
        if(null == supplierId || null == dataState){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("supplierId", supplierId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // The expmap entries are added last, so any key they share overwrites the fixed ones. For
        // example, an expmap holding dataState 2 replaces a dataState of 1 passed as the argument.
        if(null != expmap && !expmap.isEmpty()){
            paramMap.putAll(expmap);
        }
        int updateCount = 0;
        try {
            updateCount = recSupplierMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSupplierModel.ex", e);
        }
        // Any positive count is accepted here, unlike the full update, which needs exactly 1. A
        // count of 0 raises ApiException.
        if (updateCount <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSupplierModel.null");
        }
    }

    /**
     * Same shape as updateStateSupplierModel, but it sets supplierBlack and oldSupplierBlack, and
     * expmap may again override them.
     */
    private void updateBlackStateSupplierModel(Integer supplierId, Integer supplierBlack, Integer oldSupplierBlack,
                                          Map<String, Object> expmap) throws ApiException  {
        if(null == supplierId || null == supplierBlack){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("supplierId", supplierId);
        paramMap.put("supplierBlack", supplierBlack);
        paramMap.put("oldSupplierBlack", oldSupplierBlack);
        if(null != expmap && !expmap.isEmpty()){
            paramMap.putAll(expmap);
        }
        int updateCount = 0;
        try {
            updateCount = recSupplierMapper.updateBlackStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSupplierModel.ex", e);
        }
        if (updateCount <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSupplierModel.null");
        }
    }

    /**
     * Only supplierId is checked. A null suppliersortCode is still sent to the mapper as the new
     * value.
     */
    private void updateSupplierSortModel(Integer supplierId, String suppliersortCode,
                                         Map<String, Object> expmap) throws ApiException  {
        if(null == supplierId ){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("supplierId", supplierId);
        paramMap.put("suppliersortCode", suppliersortCode);
        if(null != expmap && !expmap.isEmpty()){
            paramMap.putAll(expmap);
        }
        logger.error("updateSupplierLableModel.map", paramMap.toString());
        int updateCount = 0;
        try {
            updateCount = recSupplierMapper.updateSupplierSortByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSupplierModel.ex", e);
        }
        if (updateCount <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSupplierModel.null");
        }
    }


    /**
     * Same flow as updateSupplierSortModel, but for supplierlableCode and
     * updateSupplierLableByPrimaryKey.
     */
    private void updateSupplierLableModel(Integer supplierId, String supplierlableCode,
                                          Map<String, Object> expmap) throws ApiException  {
        if(null == supplierId ){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("supplierId", supplierId);
        paramMap.put("supplierlableCode", supplierlableCode);
        if(null != expmap && !expmap.isEmpty()){
            paramMap.putAll(expmap);
        }
        logger.error("updateSupplierLableModel.map", paramMap.toString());
        int updateCount = 0;
        try {
            updateCount = recSupplierMapper.updateSupplierLableByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSupplierModel.ex", e);
        }
        if (updateCount <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSupplierModel.null");
        }
    }

    /**
     * Works on the tenantCode and supplierCode pair. tenantCode is not checked here, because the
     * public caller updateSupplierStateByCode already rejects a blank one.
     */
    private void updateStateSupplierModelByCode(String tenantCode, String supplierCode, Integer dataState, Integer oldDataState,
                                                Map<String, Object> expmap) throws ApiException  {
        if(StringUtils.isBlank(supplierCode) || null == dataState){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("supplierCode", supplierCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            paramMap.putAll(expmap);
        }
        int updateCount = 0;
        try {
            updateCount = recSupplierMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSupplierModelByCode.ex", e);
        }
        if (updateCount <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSupplierModelByCode.null");
        }
    }

    /**
     * Returns null for a null domain; a failed property copy raises the ".makeSupplier.ex" error.
     * When a row is passed in, the domain values are copied onto that same
     * object and it is returned.
     */
    private RecSupplier makeSupplier(RecSupplierDomain recSupplierDomain, RecSupplier recSupplier) {
        if (null == recSupplierDomain) {
            return null;
        }
        if (null == recSupplier) {
            recSupplier = new RecSupplier();
        }
        try {
            BeanUtils.copyAllPropertys(recSupplier, recSupplierDomain);
            return recSupplier;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSupplier", e);
            throw new ApiException(SYS_CODE+".makeSupplier.ex", e);
        }
    }

    /**
     * Copies the model into a new return object. Unlike makeSupplier, a copy failure is logged and
     * returns null rather than throwing.
     */
    private RecSupplierReDomain makeRecSupplierReDomain(RecSupplier recSupplier) {
        if (null == recSupplier) {
            return null;
        }
        RecSupplierReDomain reDomain = new RecSupplierReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, recSupplier);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRecSupplierReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The same paramMap is later passed to countSupplier, so the filter keys must suit both mapper
     * queries. Returns null on failure.
     */
    private List<RecSupplier> querySupplierModelPage(Map<String, Object> paramMap) {
        try {
            return recSupplierMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".querySupplierModel", e);
            return null;
        }
    }

    /**
     * Returns 0 if the count query throws.
     */
    private int countSupplier(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = recSupplierMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSupplier", e);
        }
        return count;
    }

    /**
     * Validation comes before the copy, so a null or tenant-less domain is rejected before a model
     * is built. Defaults are applied after the copy, so they only fill what the domain left empty,
     * apart from gmtModified.
     */
    private RecSupplier createRecSupplier(RecSupplierDomain recSupplierDomain) {

        logger.error("createRecSupplier" , "createRecSupplier开始----" + JsonUtil.buildNormalBinder().toJson(recSupplierDomain));
        String errMsg = checkSupplier(recSupplierDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveSupplier.checkSupplier", errMsg);
        }
        RecSupplier recSupplier = makeSupplier(recSupplierDomain, null);
        setSupplierDefault(recSupplier);
        logger.error("createRecSupplier" , "createRecSupplier结束----" + JsonUtil.buildNormalBinder().toJson(recSupplier));
        return recSupplier;
    }
    /**
     * 申请入库供应商保存
     *

     * @param recSupplierDomain
     * @return String
     * @throws ApiException
     */
    @Override
    public String saveSupplier(RecSupplierDomain recSupplierDomain) throws ApiException {
        logger.error("saveSupplier" , "申请入库供应商保存开始");
        // Throws on invalid input before anything is inserted.
        RecSupplier recSupplier = createRecSupplier(recSupplierDomain);
        saveSupplierModel(recSupplier);
        // Returns the supplied code or the UUID generated in setSupplierDefault.
        return recSupplier.getSupplierCode();
    }
    /**
     * 申请入库供应商批量保存
     *
     * @param recSupplierDomainList
     * @return String
     * @throws ApiException
     */
    @Override
    public String saveSupplierBatch(List<RecSupplierDomain> recSupplierDomainList) throws ApiException {
        // A null or empty list returns null and writes nothing.
        if (null == recSupplierDomainList || recSupplierDomainList.isEmpty()) {
            return null;
        }
        List<RecSupplier> recSupplierList = new ArrayList<RecSupplier>();
        String supplierCode = "" ;
        // Every item is validated and built before insertBatch. If one item fails checkSupplier,
        // the exception leaves the loop and no row is written.
        for(RecSupplierDomain recSupplierDomain:recSupplierDomainList){
            RecSupplier recSupplier = createRecSupplier(recSupplierDomain);
            // Overwritten on each pass, so the caller gets only the last item's code. For three
            // domains, the third item's supplierCode is returned.
            supplierCode = recSupplier.getSupplierCode();
            recSupplierList.add(recSupplier);
        }
        saveSupplierBatchModel(recSupplierList);
        return supplierCode;
    }
    /**
     * 申请入库供应商修改状态
     *
     * @param supplierId
     * @param oldDataState
     * @throws ApiException
     */
    @Override
    public void updateSupplierState(Integer supplierId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        if(null == supplierId){
            return;
        }
        // A null dataState is ignored silently in the helper, so this call can return without
        // updating anything.
        updateStateSupplierModel(supplierId,dataState,oldDataState,paramMap);
    }

    @Override
    public void updateSupplierStateByCode(String tenantCode,String supplierCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        // A blank supplierCode or tenantCode returns with no update and no error.
        if(StringUtils.isBlank(supplierCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateSupplierModelByCode(tenantCode,supplierCode,dataState,oldDataState,paramMap);

    }

    /**
     * 申请入库供应商修改
     *
     * @param recSupplierDomain
     * @throws ApiException
     */
    @Override
    public void updateSupplier(RecSupplierDomain recSupplierDomain) throws ApiException{
        // Must run before getSupplierId is read, because it is the step that rejects a null
        // domain.
        String errMsg = checkSupplier(recSupplierDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateSupplier.checkSupplier", errMsg);
        }
        // Loads the stored row first, so fields that the copy does not replace keep their database
        // values.
        RecSupplier recSupplier = getSupplierModelById(recSupplierDomain.getSupplierId());
        if(null == recSupplier){
            throw new ApiException(SYS_CODE+".updateSupplier.null", "数据为空");
        }
        // Copies the domain onto the loaded instance, not a new one. Timestamps are then
        // refreshed, and the full update must affect exactly one row.
        recSupplier = makeSupplier(recSupplierDomain, recSupplier);
        setSupplierUpdataDefault(recSupplier);
        updateSupplierModel(recSupplier);
    }

    /**
     * 根据ID获取申请入库供应商信息
     *
     * @param supplierId
     * @return RecSupplier
     */
    @Override
    public RecSupplier getSupplier(Integer supplierId) {
        // Returns null both for a null id and for a mapper failure, as getSupplierModelById does.
        if(null == supplierId){
            return null;
        }
        return getSupplierModelById(supplierId);
    }

    /**
     * 根据ID删除申请入库供应商信息
     *
     * @param supplierId
     * @throws ApiException
     */
    @Override
    public void deleteSupplier(Integer supplierId) throws ApiException{
        if(null == supplierId){
            return;
        }
        // Raises ApiException unless exactly one row is deleted.
        deleteSupplierModel(supplierId);
    }

    /**
     * 查询申请入库供应商信息分页
     *
     * @param paramMap
     * @return QueryResult<RecSupplier>
     */
    @Override
    public QueryResult<RecSupplier> querySupplierPage(Map<String, Object> paramMap) {
        // A failed query leaves list null, and that null is placed in the result as it is.
        List<RecSupplier> list = querySupplierModelPage(paramMap);
        QueryResult<RecSupplier> qr = new QueryResult<RecSupplier>();
        PageTools page = new PageTools();
        int count = 0;
        // The count query runs only when the page has rows. An empty or failed page reports a
        // record count of 0, with no second query.
        if (ListUtil.isNotEmpty(list)) {
            count = countSupplier(paramMap);
        }
        // Only the record count is set on PageTools here.
        page.setRecordCount(count);
        qr.setPageTools(page);
        qr.setList(list);
        return qr;
    }

    @Override
    public RecSupplier getSupplierByCode(String tenantCode, String supplierCode) throws ApiException {
        // Returns null for blank input. Mapper errors are also turned into null by
        // getSupplierModelByCode, even though ApiException is declared.
        if(StringUtils.isBlank(supplierCode)|| StringUtils.isBlank(tenantCode)){
            return null;
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("supplierCode", supplierCode);
        return getSupplierModelByCode(paramMap);
    }

    @Override
    public void deleteSupplierByCode(String tenantCode, String supplierCode) throws ApiException {
        // A blank code returns silently. Otherwise the delete must remove exactly one row.
        if(StringUtils.isBlank(supplierCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("supplierCode", supplierCode);
        delSupplierModelByCode(paramMap);
    }

    @Override
    public void updateSupplierBlackState(Integer supplierId, Integer supplierBlack,
            Integer oldSupplierBlack, Map<String, Object> paramMap) throws ApiException {
        // A null supplierBlack also makes the helper return without updating anything.
        if(null == supplierId){
            return;
        }
        updateBlackStateSupplierModel(supplierId,supplierBlack,oldSupplierBlack,paramMap);
    }

    @Override
    public void updateSupplierLable(Integer supplierId, String supplierlableCode, Map<String,Object> paramMap) throws ApiException {
        // String.valueOf writes a null map as "null" instead of throwing. A null supplierId is
        // handled in the helper, which returns.
        logger.error("updateSupplierLable.map", String.valueOf(paramMap));
        updateSupplierLableModel(supplierId,supplierlableCode,paramMap);
    }

    @Override
    public void updateSupplierSortState(Integer supplierId, String suppliersortCode, Map<String,Object> paramMap) throws ApiException {
        // Same pattern as updateSupplierLable, passing suppliersortCode to
        // updateSupplierSortModel.
        logger.error("updateSupplierLable.map", String.valueOf(paramMap));
        updateSupplierSortModel(supplierId,suppliersortCode,paramMap);
    }
}
