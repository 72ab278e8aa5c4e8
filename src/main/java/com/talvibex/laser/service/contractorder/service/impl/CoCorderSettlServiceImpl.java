/*
 * Implements a create, read, update, delete and paging service for CoCorderSettl records on top of
 * a single CoCorderSettlMapper. Public write methods validate a CoCorderSettlDomain, copy its
 * properties onto a CoCorderSettl model, fill defaults or timestamps, and then call the mapper.
 * Lookups by id or by tenant code plus record code use the same mapper. Mapper failures in reads
 * and helpers are logged and turned into null or 0, while failed writes, and writes touching an
 * unexpected row count, raise ApiException. The mapper must be injected through its setter before
 * any method is called.
 */
package com.talvibex.laser.service.contractorder.service.impl;

import com.talvibex.laser.service.contractorder.dao.CoCorderSettlMapper;
import com.talvibex.laser.service.contractorder.domain.CoCorderSettlDomain;
import com.talvibex.laser.service.contractorder.domain.CoCorderSettlReDomain;
import com.talvibex.laser.service.contractorder.model.CoCorderSettl;
import com.talvibex.laser.service.contractorder.service.CoCorderSettlService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoCorderSettlServiceImpl extends BaseServiceImpl implements CoCorderSettlService{

	/**
	 * Prefix for every ApiException code and log key raised here, so each error reads as SYS_CODE
	 * plus the method name and a suffix such as ".ex" or ".num".
	 */
	private static final String SYS_CODE = "co.CONTRACTORDER.CoCorderSettlServiceImpl";

    /**
     * Injected through the setter below and used for every database call, so it must be set before
     * the service is used.
     */
    private CoCorderSettlMapper coCorderSettlMapper;

    public void setCoCorderSettlMapper(CoCorderSettlMapper coCorderSettlMapper) {
        this.coCorderSettlMapper = coCorderSettlMapper;
    }

    private Date getSysDate() {
    	try {
    		// Any mapper failure is logged and yields null, so callers may store a null timestamp.
    		return this.coCorderSettlMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
    }

    /**
     * 对象校验
     * @param coCorderSettlDomain 实体
     * @return 错误信息，为空表示校验通过
     */
    private String checkCorderSettl(CoCorderSettlDomain coCorderSettlDomain) {
        // A null domain yields a message rather than an exception, so updateCorderSettl rejects it
        // here before it reads getCorderSettlId.
        if (null==coCorderSettlDomain) {
            return "参数为空";
        }
        // Messages are appended with a trailing semicolon, and the empty string means the check
        // passed; callers test it with isNotBlank.
        String msg = "";
        if(StringUtils.isBlank(coCorderSettlDomain.getTenantCode())){
        	msg += "TenantCode为空;";
        }
        return msg;
    }
    
    /**
     * 设置默认值
     * @param coCorderSettl 实体
     */
    private void setCorderSettlDefault(CoCorderSettl coCorderSettl) {
        if (null == coCorderSettl) {
            return;
        }
        // Defaults are filled only when absent: dataState 0 and gmtCreate, while gmtModified is
        // always overwritten.
        if (null == coCorderSettl.getDataState()) {
		    coCorderSettl.setDataState(0);
	    }
	    if (null == coCorderSettl.getGmtCreate()) {
            // getSysDate is called separately for gmtCreate and gmtModified, so each is its own
            // mapper query.
            coCorderSettl.setGmtCreate(getSysDate());
        }
        coCorderSettl.setGmtModified(getSysDate());
        // A blank record code gets a fresh value from createUUIDString; this is the code returned
        // by saveCorderSettl.
        if (StringUtils.isBlank(coCorderSettl.getCorderSettlCode())) {
            coCorderSettl.setCorderSettlCode(createUUIDString());
        }
    }

	/*
     * 查询最大代号
     * 
     * @return
     */
    private int getCorderSettlMaxCode() {
        int code = 0;
        try {
			// On a mapper error the logged exception leaves code at 0.
			code = this.coCorderSettlMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCorderSettlMaxCode", e);
		}
        return code;
    }
	
    /**
     * 设置修改时间
     * @param coCorderSettl 实体
     */
    private void setCorderSettlUpdataDefault(CoCorderSettl coCorderSettl) {
        if (null == coCorderSettl) {
            return;
        }
        // Updates refresh only gmtModified; gmtCreate and dataState keep whatever the copied model
        // holds.
        coCorderSettl.setGmtModified(getSysDate());
    }

    /**
     * 保存订单结算单信息
     * @param coCorderSettl 实体
     * @throws ApiException
     */
    private void saveCorderSettlModel(CoCorderSettl coCorderSettl) throws ApiException {
        if (null == coCorderSettl) {
            return;
        }
        try{
            this.coCorderSettlMapper.insert(coCorderSettl);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveCorderSettlModel.ex", e);
        }
    }
    
    /**
     * 批量保存
     * @param coCorderSettlList
     * @throws ApiException
     */
    private void saveCorderSettlBatchModel(List<CoCorderSettl> coCorderSettlList) throws ApiException {
        // A null or empty list skips the batch insert and does not call the mapper.
        if(null == coCorderSettlList || coCorderSettlList.isEmpty())return;
        try{
            this.coCorderSettlMapper.insertBatch(coCorderSettlList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveCorderSettlBatchModel.ex", e);
        }
    }

    /**
     * 根据ID获取订单结算单
     * @param corderSettlId
     * @return
     */
    private CoCorderSettl getCorderSettlModelById(Integer corderSettlId) {
        if(null == corderSettlId){
            return null;
        }
        try {
            return this.coCorderSettlMapper.selectByPrimaryKey(corderSettlId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCorderSettlModelById", e);
            return null;
        }
    }

    /**
     * 通过code获取数据
     * @param map
     * @return
     */
    private CoCorderSettl getCorderSettlModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.coCorderSettlMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCorderSettlModelByCode", e);
            return null;
        }
    }

    /**
     * 通过code删除数据
     * @param map
     * @throws ApiException
     */
    private void delCorderSettlModelByCode(Map<String, Object> map) throws ApiException {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i=0;
        try{
            i= this.coCorderSettlMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".delCorderSettlModelByCode.ex", e);
        }
        // Exactly one row must be deleted; 0 or more than one raises the ".num" error after the
        // mapper call has already run.
        if(1!=i){
            throw new ApiException(SYS_CODE + ".delCorderSettlModelByCode.num");
        }
    }

    /**
     * 根据ID删除订单结算单
     * @param corderSettlId
     */
    private void deleteCorderSettlModel(Integer corderSettlId)throws ApiException {
        if (null == corderSettlId) {
            return;
        }
        int i=0;
        try{
            i= this.coCorderSettlMapper.deleteByPrimaryKey(corderSettlId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteCorderSettlModel.ex", e);
        }
        // Same rule as the delete by code: any row count other than 1 raises ".num".
        if(1!=i){
            throw new ApiException(SYS_CODE + ".deleteCorderSettlModel.num");
        }
    }

    /**
     * 更新订单结算单
     * @param coCorderSettl 实体
     * @throws ApiException
     */
    private void updateCorderSettlModel(CoCorderSettl coCorderSettl) throws ApiException {
        if (null == coCorderSettl) {
            return;
        }
        int i=0;
        try{
            i= this.coCorderSettlMapper.updateByPrimaryKey(coCorderSettl);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateCorderSettlModel.ex", e);
        }
        // A count of 0, for example a missing id, raises ".num" even though the mapper call itself
        // succeeded.
        if(1!=i){
            throw new ApiException(SYS_CODE + ".updateCorderSettlModel.num");
        }
    }

    /**
     * 更订单结算单状态
     * @param corderSettlId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    private void updateStateCorderSettlModel(Integer corderSettlId, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
        if(null == corderSettlId || null == dataState){
            return;
        }
        // The fixed keys are put first, so entries in the extra map with the same names, such as
        // "dataState", overwrite them through putAll.
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("corderSettlId", corderSettlId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null !=map && !map.isEmpty()){
            paramap.putAll(map);
        }
        int i=0;
        try {
            i=this.coCorderSettlMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCorderSettlModel.ex", e);
        }
        // Unlike the delete and update helpers, any positive count is accepted here; only 0 or a
        // negative count raises ".null".
        if(0>=i){
            throw new ApiException(SYS_CODE + ".updateStateCorderSettlModel.null");
        }
    }

    /**
     * 更订单结算单状态 通过code
     * @param tenantCode
     * @param corderSettlCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    private void updateStateCorderSettlModelByCode(String tenantCode,String corderSettlCode, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
        // A blank code or null state silently does nothing; a null tenantCode is still passed to
        // the mapper.
        if(StringUtils.isBlank(corderSettlCode) || null == dataState){
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("corderSettlCode", corderSettlCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null !=map && !map.isEmpty()){
        	paramap.putAll(map);
        }
        int i=0;
        try {
            i=this.coCorderSettlMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCorderSettlModelByCode.ex", e);
        }
        // Zero affected rows raises ".null", so callers learn that no row with that tenant, code
        // and old state was changed.
        if(0>=i){
            throw new ApiException(SYS_CODE + ".updateStateCorderSettlModelByCode.null");
        }
    }

    /**
     * 对象转换
     * @param coCorderSettlDomain ServiceDomain
     * @param coCorderSettl Model
     * @return Model
     */
    private CoCorderSettl makeCorderSettl(CoCorderSettlDomain coCorderSettlDomain, CoCorderSettl coCorderSettl) {
        if (null == coCorderSettlDomain) {
            return null;
        }
        // With no target, a new model is created; otherwise the given model is changed in place
        // and the same instance is returned.
        if(null == coCorderSettl){
            coCorderSettl = new CoCorderSettl();
        }
        try {
            BeanUtils.copyAllPropertys(coCorderSettl, coCorderSettlDomain);
        }catch(Exception e){
            // A copy failure is logged and reported as null, which createCoCorderSettl and
            // updateCorderSettl turn into an ApiException.
            this.logger.error(SYS_CODE+".makeCorderSettl", e);
            return null;
        }
        return coCorderSettl;
    }

    /**
     * 获取返回对象
     * @param coCorderSettl
     * @return
     */
    private CoCorderSettlReDomain makeCoCorderSettlReDomain(CoCorderSettl coCorderSettl) {
        if(null == coCorderSettl){
            return null;
        }
        // Copies model fields into a fresh return domain; a copy error yields null instead of a
        // partial object.
        CoCorderSettlReDomain reDomain=new CoCorderSettlReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, coCorderSettl);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeCoCorderSettlReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * 获取分页数据
     * @param params
     * @return
     */
    private List<CoCorderSettl> queryCorderSettlModelPage(Map<String, Object> params) {
        try {
            // Errors yield a null list, which queryCorderSettlPage passes straight into its
            // result.
            return this.coCorderSettlMapper.query(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCorderSettlModel", e);
            return null;
        }
    }

    /**
     * 获取最大记录数
     * @param params
     * @return
     */
    private int countCorderSettl(Map<String, Object> params) {
        int i = 0;
        try {
            i = this.coCorderSettlMapper.count(params);
        } catch (Exception e) {
            // On error the count stays 0, so a failed count shows as an empty page count.
            this.logger.error(SYS_CODE + ".countCorderSettl", e);
        }
        return i;
    }


	@Override
    public String saveCorderSettl(CoCorderSettlDomain coCorderSettlDomain) throws ApiException {
        // createCoCorderSettl throws an ApiException when copying properties fails, before
        // anything is saved.
        CoCorderSettl coCorderSettl= createCoCorderSettl(coCorderSettlDomain);
        // Any mapper failure during the insert surfaces as ".saveCorderSettlModel.ex".
        this.saveCorderSettlModel(coCorderSettl);
        // The code was filled in by setCorderSettlDefault if the domain left it blank.
        return coCorderSettl.getCorderSettlCode();
    }
    
	@Override
    public String saveCorderSettlBatch(List<CoCorderSettlDomain> coCorderSettlDomainList) throws ApiException {
        // Null or empty input returns null without touching the mapper.
        if(null == coCorderSettlDomainList || coCorderSettlDomainList.isEmpty())return null;
        List<CoCorderSettl> coCorderSettlList=new ArrayList<CoCorderSettl>();
        CoCorderSettl coCorderSettl=null;
        String code="";
        // Every domain is validated and converted before any insert, so a bad second item throws
        // and none of the list is saved.
        for(CoCorderSettlDomain coCorderSettlDomain:coCorderSettlDomainList){
            coCorderSettl= createCoCorderSettl(coCorderSettlDomain);
            code=coCorderSettl.getCorderSettlCode();
            coCorderSettlList.add(coCorderSettl);
        }
        // All models go to the mapper in one insertBatch call.
        this.saveCorderSettlBatchModel(coCorderSettlList);
        // Only the last item's code is returned; with three domains the result is the third
        // record's code.
        return code;
    }

    /**
     * 创建对象
     * @param coCorderSettlDomain
     */
    private CoCorderSettl createCoCorderSettl(CoCorderSettlDomain coCorderSettlDomain) {
        // Shared by the single and batch saves, so both raise the same ".saveCorderSettl" error
        // codes.
        String checkCorderSettl = this.checkCorderSettl(coCorderSettlDomain);
        if(StringUtils.isNotBlank(checkCorderSettl)){
            throw new ApiException(SYS_CODE+".saveCorderSettl.checkCorderSettl",checkCorderSettl);
        }
        CoCorderSettl coCorderSettl = this.makeCorderSettl(coCorderSettlDomain, null);
        if(null == coCorderSettl){
            throw new ApiException(SYS_CODE+".saveCorderSettl.makeCorderSettl", "对象转换失败");
        }
        // Defaults are applied after the copy so they fill only what the domain left empty.
        this.setCorderSettlDefault(coCorderSettl);
        return coCorderSettl;
    }

    @Override
    public void updateCorderSettlState(Integer corderSettlId, Integer dataState, Integer oldDataState,
                                       Map<String, Object> map)throws ApiException {
        // Passes straight through; a null id or null state returns without any update.
        this.updateStateCorderSettlModel(corderSettlId, dataState, oldDataState,map);
    }
    
    @Override
    public void updateCorderSettlStateByCode(String tenantCode,String corderSettlCode, Integer dataState, Integer oldDataState,
                                       Map<String, Object> map)throws ApiException {
        // Passes straight through to the code-based helper, including its silent return on a blank
        // code.
        this.updateStateCorderSettlModelByCode(tenantCode,corderSettlCode, dataState, oldDataState,map);
    }

    @Override
    public void updateCorderSettl(CoCorderSettlDomain coCorderSettlDomain)throws ApiException {
        String checkCorderSettl = this.checkCorderSettl(coCorderSettlDomain);
        if(StringUtils.isNotBlank(checkCorderSettl)){
            throw new ApiException(SYS_CODE+".updateCorderSettl.checkCorderSettl",checkCorderSettl);
        }
        // A null id and a failed lookup both return null here and end in the ".null" error.
        CoCorderSettl coCorderSettlLast =this.getCorderSettlModelById(coCorderSettlDomain.getCorderSettlId());
        if(null ==coCorderSettlLast){
            throw new ApiException(SYS_CODE+".updateCorderSettl.null", "数据为空");
        }
        // The domain is copied onto the loaded row, so the update writes the merged model.
        CoCorderSettl coCorderSettl =  this.makeCorderSettl(coCorderSettlDomain, coCorderSettlLast);
        if(null == coCorderSettl){
            throw new ApiException(SYS_CODE+".updateCorderSettl.makeCorderSettl", "对象转换失败");
        }
        // Set after the copy, so any gmtModified in the domain is replaced.
        this.setCorderSettlUpdataDefault(coCorderSettl);
        // Raises ".num" unless exactly one row is updated.
        this.updateCorderSettlModel(coCorderSettl);
    }

    @Override
    public CoCorderSettl getCorderSettl(Integer corderSettlId) {
        // Returns null both for a null id and when the lookup fails.
        return this.getCorderSettlModelById(corderSettlId);
    }

    @Override
    public void deleteCorderSettl(Integer corderSettlId)throws ApiException {
        // Raises ".num" unless exactly one row is deleted; a null id does nothing.
        this.deleteCorderSettlModel(corderSettlId);
    }

    @Override
    public QueryResult<CoCorderSettl> queryCorderSettlPage(Map<String, Object> params) {
        // The list and the count run as two separate mapper calls with the same params.
        List<CoCorderSettl> list = this.queryCorderSettlModelPage(params);
        QueryResult<CoCorderSettl> result = new QueryResult<CoCorderSettl>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools; paging values inside params reach the mapper
        // unchanged.
        pageTools.setRecordCount(this.countCorderSettl(params));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public CoCorderSettl getCorderSettlByCode(String tenantCodeString,String corderSettlCode) throws ApiException {
        // The map always holds two keys, even with null values, so the empty-map guard in
        // getCorderSettlModelByCode never triggers here.
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCodeString);
        map.put("corderSettlCode", corderSettlCode);
        // Null is returned both when nothing matches and when the mapper throws.
        CoCorderSettl coCorderSettl=  this.getCorderSettlModelByCode(map);
        return coCorderSettl;
    }

    @Override
    public void deleteCorderSettlByCode(String tenantCodeString,String corderSettlCode)throws ApiException {
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCodeString);
        map.put("corderSettlCode", corderSettlCode);
        // Raises ".num" unless exactly one row with that tenant and code is deleted.
        this.delCorderSettlModelByCode(map);
    }
    
}
