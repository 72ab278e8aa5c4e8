/*
 * Provides create, read, update, state-change and delete operations for brand supply relation
 * records, turning each public call into one or more calls on an injected mapper. Writes follow a
 * fixed order: validate the domain object, copy its properties onto a new or freshly loaded model,
 * stamp defaults or the modified time, then run the mapper statement. Each log entry and
 * ApiException code is SYS_CODE plus the method name, with ".ex" for wrapped failures and ".num"
 * or ".null" for unexpected row counts. Most reads log failures and return null or 0, while writes
 * raise ApiException.
 */
package com.talvibex.laser.service.basicsetting.service.impl;

import com.talvibex.laser.service.basicsetting.dao.BsBrandRelationMapper;
import com.talvibex.laser.service.basicsetting.domain.BsBrandRelationDomain;
import com.talvibex.laser.service.basicsetting.model.BsBrandRelation;
import com.talvibex.laser.service.basicsetting.service.BsBrandRelationService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  * 品牌供应关系
 * 品牌供应关系
 *
 * Title: 品牌供应关系.
 */
public class BsBrandRelationServiceImpl extends BaseServiceImpl implements BsBrandRelationService {

    /**
     * Prefix for every log message and error code raised here, so a code such as SYS_CODE +
     * ".deleteBrandRelationModel.num" identifies both the class and the step that failed.
     */
    public static final String SYS_CODE = "bs.BASIC_SETTING.BsBrandRelationServiceImpl";

    private BsBrandRelationMapper bsBrandRelationMapper;

    /**
     * The mapper must be set before any method runs, because every helper below reads it with no
     * null check.
     */
    public void setBsBrandRelationMapper(BsBrandRelationMapper bsBrandRelationMapper) {
        this.bsBrandRelationMapper = bsBrandRelationMapper;
    }

    //获取系统时间
    private Date getSysDate(){
        // The timestamp comes from a mapper query, not the JVM clock. On failure it logs and
        // returns null, and that null then lands in the time fields.
        try{
            return this.bsBrandRelationMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    //验证
    private String checkBrandRelation(BsBrandRelationDomain bsBrandRelationDomain) {
        // A null domain yields a message. Anything else yields an empty string, which callers
        // treat as valid because they reject only non-blank results.
        if (null == bsBrandRelationDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    //设置初始信息
    private void setBrandRelationDefault(BsBrandRelation bsBrandRelation){
        if(null == bsBrandRelation){
            return;
        }
        // Runs after the domain copy, so values the caller supplied for state, create time and
        // code are kept and only nulls or blanks are filled. dataState defaults to 0, gmtModified
        // is always overwritten, and each time field triggers its own getSysDate query. For
        // example, a domain whose brandRelationCode is "  " gets a string from createUUIDString.
        if (null == bsBrandRelation.getDataState()){
            bsBrandRelation.setDataState(0);
        }
        if (null == bsBrandRelation.getGmtCreate()){
            bsBrandRelation.setGmtCreate(this.getSysDate());
        }
        bsBrandRelation.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(bsBrandRelation.getBrandRelationCode())){
            bsBrandRelation.setBrandRelationCode(this.createUUIDString());
        }
    }

    /**
     *  * 品牌供应关系.
     * 品牌供应关系 自定义
     * */
    private int getBrandRelationMaxCode() {
        int code = 0;
        try {
            return this.bsBrandRelationMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBrandRelationMaxCode", e);
        }
        return code;
    }

    //设置默认更新信息
    private void setBrandRelationUpdataDefault(BsBrandRelation bsBrandRelation){
        if(null == bsBrandRelation){
            return;
        }
        // The update path touches only gmtModified, so create time, state and code keep the values
        // from the loaded row or the domain copy.
        bsBrandRelation.setGmtModified(this.getSysDate());
    }

    //新增对象
    private void saveBrandRelationModel(BsBrandRelation ubean) throws ApiException {
        if(null == ubean){
            return;
        }
        // A null bean returns without inserting. An insert failure is wrapped as ApiException with
        // the cause attached.
        try{
            this.bsBrandRelationMapper.insert(ubean);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveBrandRelationModel.ex", e);
        }
    }

    private BsBrandRelation getBrandRelationModelById(Integer id) {
        if(null == id){
            return null;
        }
        // Errors are logged and turned into null, so a caller sees the same result for a missing
        // row, a failed query or a null id.
        try{
            return this.bsBrandRelationMapper.selectByPrimaryKey(id);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getBrandRelationModelById", e);
            return null;
        }
    }

    /**
     *  * 品牌供应关系.
     * 品牌供应关系 自定义
     * */
    public BsBrandRelation getBrandRelationModelByCode(Map<String, Object> map) {
        // A null or empty map skips the query and returns null. Otherwise the map's entries are
        // passed unchanged to the mapper's getByCode statement.
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.bsBrandRelationMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getBrandRelationModelByCode", e);
            return null;
        }
    }

    /**
     *
     * 品牌供应关系.
     * 品牌供应关系 自定义
     * */
    public void delBrandRelationModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num=0;
        try{
            num = this.bsBrandRelationMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".delBrandRelationModelByCode.ex", e);
        }
        // Exactly one row must be removed. Zero rows and two or more rows both raise ".num", and
        // this check runs only after the delete statement has already executed.
        if(1 != num){
            throw new ApiException(SYS_CODE + ".delBrandRelationModelByCode.num");
        }
    }

    //根据主键删除数据
    private void deleteBrandRelationModel(Integer id) throws ApiException {
        if(null == id){
            return;
        }
        int num = 0;
        try{
            num = this.bsBrandRelationMapper.deleteByPrimaryKey(id);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".deleteBrandRelationModel.ex", e);
        }
        // Applies the same one-row rule as the code-based delete, keyed by primary key. A null id
        // returns without deleting or raising.
        if(1 != num){
            throw new ApiException(SYS_CODE + ".deleteBrandRelationModel.num");
        }
    }

    //根据主键更新信息
    private void updateBrandRelationModel(BsBrandRelation bsBrandRelation) throws ApiException {
        if(null == bsBrandRelation){
            return;
        }
        // The selective update's returned row count is ignored, so an update that touches no row
        // raises nothing.
        try{
            this.bsBrandRelationMapper.updateByPrimaryKeySelective(bsBrandRelation);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateBrandRelationModel.ex", e);
        }
    }

    private void updateStateBrandRelationModel(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or target state returns silently with no update. A null oldDataState is still
        // put in the map.
        if(null == id || null == dataState){
            return;
        }
        // The keys must match the parameter names in the mapper statement. For example,
        // updateBrandRelationState(5, 1, 0) sends {brandRelationId=5, dataState=1,
        // oldDataState=0}, and a result of 0 rows raises ".updateStateBrandRelationModel.null".
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("brandRelationId", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.bsBrandRelationMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateStateBrandRelationModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateBrandRelationModel.null");
        }
    }

    //将Domain转换为model
    private BsBrandRelation makeBrandRelation(BsBrandRelationDomain bsBrandRelationDomain, BsBrandRelation bsBrandRelation) {
        if(null == bsBrandRelationDomain){
            return null;
        }
        // Inserts pass null and get a fresh model. Updates pass the row loaded by id as the copy
        // target instead.
        if(null == bsBrandRelation){
            bsBrandRelation = new BsBrandRelation();
        }
        try {
            // If the copy fails, an error is raised and nothing is saved or updated.
            BeanUtils.copyAllPropertys(bsBrandRelation,bsBrandRelationDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".makeBrandRelation", e);
            throw new ApiException(SYS_CODE + ".makeBrandRelation.ex", e);
        }
        return bsBrandRelation;
    }

    // 分页查询方法
    private List<BsBrandRelation> queryBrandRelationModelPage(Map<String, Object> parammap) {
        try {
            // A query failure is logged and rethrown as ApiException, so the page request fails
            // rather than returning an empty list.
            return this.bsBrandRelationMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryBrandRelationModel", e);
            throw new ApiException(SYS_CODE + ".queryBrandRelationModel.ex", e);
        }
    }

    // 根据条件查询数据条数
    private int countBrandRelation(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.bsBrandRelationMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countBrandRelation", e);
        }
        return count;
    }
    //-------------------------------------------------------------------------------------------------

    @Override
    public void saveBrandRelation(BsBrandRelationDomain bsBrandRelationDomain) throws ApiException {
        // Defaults run after the copy so they fill whatever the domain left null or blank before
        // the insert.
        String checkStr = this.checkBrandRelation(bsBrandRelationDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".saveBrandRelation.checkBrandRelation", checkStr);
        }
        BsBrandRelation bsBrandRelation = makeBrandRelation(bsBrandRelationDomain, null);
        this.setBrandRelationDefault(bsBrandRelation);
        this.saveBrandRelationModel(bsBrandRelation);
    }

    @Override
    public void updateBrandRelationState(Integer brandRelationId, Integer dataState, Integer oldDataState) throws ApiException {
        // Delegates unchanged, so a null id or state returns with no update and no error.
        this.updateStateBrandRelationModel(brandRelationId, dataState, oldDataState);
    }

    @Override
    public void updateBrandRelation(BsBrandRelationDomain bsBrandRelationDomain) throws ApiException {
        // The check runs before getBrandRelationId is read, so a null domain raises
        // ".checkBrandRelation" instead of a NullPointerException.
        String checkStr = checkBrandRelation(bsBrandRelationDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".updateBrandRelation.checkBrandRelation", checkStr);
        }
        // Because the lookup turns errors into null, a failed query and a missing id both end in
        // ".updateBrandRelation.null".
        BsBrandRelation oldBsBrandRelation = this.getBrandRelationModelById(bsBrandRelationDomain.getBrandRelationId());
        if(null == oldBsBrandRelation){
            throw new ApiException(SYS_CODE + ".updateBrandRelation.null", "数据为空");
        }
        BsBrandRelation bsBrandRelation = makeBrandRelation(bsBrandRelationDomain, oldBsBrandRelation);
        this.setBrandRelationUpdataDefault(bsBrandRelation);
        this.updateBrandRelationModel(bsBrandRelation);
    }

    @Override
    public BsBrandRelation getBrandRelation(Integer id) {
        // Returns null for a null id, a missing row or a failed query.
        return this.getBrandRelationModelById(id);
    }

    @Override
    public void deleteBrandRelation(Integer id) throws ApiException {
        this.deleteBrandRelationModel(id);
    }

    @Override
    public QueryResult<BsBrandRelation> queryBrandRelationPage(Map<String, Object> map) {
        List<BsBrandRelation> list = this.queryBrandRelationModelPage(map);
        QueryResult<BsBrandRelation> result = new QueryResult<BsBrandRelation>();
        PageTools page = new PageTools();
        // The count uses the same map as the list query. A failing query raises an error, while a
        // failing count yields 0.
        page.setRecordCount(this.countBrandRelation(map));
        result.setPageTools(page);
        result.setList(list);
        return result;
    }

    @Override
    public BsBrandRelation getBrandRelationByCode(Map<String, Object> map) {
        return this.getBrandRelationModelByCode(map);
    }

    @Override
    public void delBrandRelationByCode(Map<String, Object> map) throws ApiException {
        this.delBrandRelationModelByCode(map);
    }

}
