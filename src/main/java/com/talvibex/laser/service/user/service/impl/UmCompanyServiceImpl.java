/*
 * Manages company records through a mapper injected by setter: create, read by id or by key map,
 * update, state change, delete and paged query. Public methods delegate to private helpers that
 * wrap each mapper call. Reads and counts log a failure and fall back to null or 0, while writes
 * rethrow it as an ApiException keyed by SYS_CODE plus the step name. A save runs check, copy from
 * the domain into a new model, default filling and insert in that order; an update first loads the
 * row by id and copies onto it. ApiException is thrown from methods without a throws clause, so it
 * is an unchecked exception.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmCompanyMapper;
import com.talvibex.laser.service.user.domain.UmCompanyDomain;
import com.talvibex.laser.service.user.domain.UmCompanyReDomain;
import com.talvibex.laser.service.user.model.UmCompany;
import com.talvibex.laser.service.user.service.UmCompanyService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmCompanyServiceImpl extends BaseServiceImpl implements UmCompanyService {
	/**
	 * Prefix for every log key and ApiException code here, e.g. "um.USER.UmCompanyServiceImpl" +
	 * ".saveCompanyModel.ex".
	 */
	public static final String SYS_CODE = "um.USER.UmCompanyServiceImpl";
    private UmCompanyMapper umCompanyMapper;
    /**
     * The mapper must be set before use; the data-access helpers dereference it without a null
     * check.
     */
    public void setUmCompanyMapper(UmCompanyMapper umCompanyMapper) {
        this.umCompanyMapper = umCompanyMapper;
    }
    /**
     * Asks the mapper for the current date; on failure it logs and returns null, so any timestamp
     * set from it becomes null.
     */
    private Date getSysDate(){
        try{
            return umCompanyMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Only a null domain produces a message; any non-null domain returns an empty string, which
     * callers accept because they reject only non-blank messages.
     */
    private String checkCompany(UmCompanyDomain umCompanyDomain) {
        if (null == umCompanyDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }
    /**
     * Fills insert defaults in place: dataState 0 and gmtCreate only when null, gmtModified
     * always, and a code from createUUIDString only when the code is blank, so caller-supplied
     * values are kept. getSysDate is called twice, so the two timestamps come from separate mapper
     * calls and each is null if its own call fails.
     */
    private void setCompanyDefault(UmCompany umCompany) {
        if (null == umCompany) {
            return;
        }
        if (null == umCompany.getDataState()) {
            umCompany.setDataState(0);
        }
        if (null == umCompany.getGmtCreate()) {
            umCompany.setGmtCreate(getSysDate());
        }
        umCompany.setGmtModified(getSysDate());
        if (StringUtils.isBlank(umCompany.getCompanyCode())) {
            umCompany.setCompanyCode(createUUIDString());
        }
    }
    /**
     * Returns the mapper's max code, or 0 after logging when the call fails.
     */
    private int getCompanyMaxCode() {
        int code=0;
        try{
            return umCompanyMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getCompanyMaxCode", e);
        }
        return code;
    }
    /**
     * Only gmtModified is refreshed on update; gmtCreate and dataState keep whatever the copied
     * model holds.
     */
    private void setCompanyUpdataDefault(UmCompany umCompany) {
        if (null == umCompany) {
            return;
        }
        umCompany.setGmtModified(getSysDate());
    }
    /**
     * A null model is skipped silently; an insert failure is wrapped as an ApiException with the
     * .ex suffix.
     */
    private void saveCompanyModel(UmCompany umCompany) throws ApiException {
        if (null == umCompany) {
            return;
        }
        try{
            umCompanyMapper.insert(umCompany);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveCompanyModel.ex", e);
        }
    }
    /**
     * A null id returns null without a query, and a mapper failure is logged and also returns
     * null, so callers cannot tell a missing row from a failed read.
     */
    private UmCompany getCompanyModelById(Integer companyId) {
        if (null == companyId) {
            return null;
        }
        UmCompany umCompany = null;
        try{
            umCompany = umCompanyMapper.selectByPrimaryKey(companyId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getCompanyModelById", e);
        }
        return umCompany;
    }
        /**
         * A null or empty key map returns null, so no unfiltered lookup is sent; failures are
         * logged and return null.
         */
        public UmCompany getCompanyModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()){return null;}
        UmCompany umCompany =null;
        try{
            umCompany = umCompanyMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getCompanyModelByCode", e);
        }
        return umCompany;
    }

    /**
     * Exactly one row must be deleted: 0 rows (no match) or 2 or more rows throw the .num
     * ApiException. A null or empty map does nothing.
     */
    public void delCompanyModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()){return;}
        int count =0;
        try{
            count = umCompanyMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delCompanyModelByCode.ex", e);
        }
        if (1 != count){
            throw new ApiException(SYS_CODE+".delCompanyModelByCode.num");
        }
        return;
    }
    /**
     * Same one-row rule as the delete by code, keyed on the primary key; a null id is a no-op.
     */
    private void deleteCompanyModel(Integer companyId) throws ApiException {
        if (null == companyId) {
            return;
        }
        int count=0;
        try{
            count = umCompanyMapper.deleteByPrimaryKey(companyId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteCompanyModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE+".deleteCompanyModel.num");
        }
    }

    /**
     * Selective update by primary key; the affected row count is not checked, so an update that
     * matches no row ends without error.
     */
    private void updateCompanyModel(UmCompany umCompany) throws ApiException {
        if (null == umCompany) {
            return;
        }
        try{
            umCompanyMapper.updateByPrimaryKeySelective(umCompany);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateCompanyModel.ex", e);
        }
    }
    /**
     * Builds the mapper parameters under the keys companyId, dataState and oldDataState;
     * oldDataState may be null and is passed through. A null id or new state makes the call a
     * no-op, and zero updated rows throws the .null ApiException.
     */
    private void updateStateCompanyModel(Integer companyId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == companyId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("companyId", companyId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows=0;
        try{
            rows =umCompanyMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateCompanyModel.ex", e);
        }
        if(rows<=0){
            throw new ApiException(SYS_CODE + ".updateStateCompanyModel.null");
        }
    }
    /**
     * Copies domain properties onto the given model, or onto a new one. On a copy failure it
     * throws ApiException, so the save and update paths abort.
     */
    private UmCompany  makeCompany(UmCompanyDomain umCompanyDomain, UmCompany umCompany) {
        if (null == umCompanyDomain) {
            return null;
        }
        if(null == umCompany){
            umCompany =new UmCompany();
        }
        try {
            BeanUtils.copyAllPropertys(umCompany, umCompanyDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeCompany", e);
            throw new ApiException(SYS_CODE+".makeCompany.ex", e);
        }
        return umCompany;
    }
    /**
     * Returns the mapper's rows for the filter map, or null after logging if the query fails.
     */
    private List<UmCompany> queryCompanyModelPage(Map<String, Object> parammap) {
        try{
            return umCompanyMapper.query(parammap);
        }catch(Exception e){
            logger.error(SYS_CODE+".queryCompanyModel", e);
            return null;
        }
    }
    /**
     * Counts with the same filter map; a failure is logged and counts as 0.
     */
    private int countCompany(Map<String, Object> map) {
        int count=0;
        try{
            count =umCompanyMapper.count(map);
        }catch(Exception e){
            logger.error(SYS_CODE + ".countCompany", e);
        }
        return count;
    }
    /**
     * Order matters: validate, copy into a new model, fill defaults (which may generate the code),
     * then insert the filled model.
     */
    @Override
    public void saveCompany(UmCompanyDomain umCompanyDomain) throws ApiException {
        String checkMsg=checkCompany(umCompanyDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveCompany.checkCompany", checkMsg);
        }
        UmCompany umCompany=makeCompany(umCompanyDomain,null);
        setCompanyDefault(umCompany);
        saveCompanyModel(umCompany);
    }
    @Override
    public void updateCompanyState(Integer companyId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateCompanyModel(companyId, dataState, oldDataState);
    }

    /**
     * checkCompany rejects a null domain first, which makes getCompanyId safe here. The domain is
     * copied onto the row just loaded, and that merged model gets a fresh gmtModified before the
     * selective update writes it.
     */
    @Override
    public void updateCompany(UmCompanyDomain umCompanyDomain) throws ApiException {
        String checkMsg=checkCompany(umCompanyDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateCompany.checkCompany", checkMsg);
        }
        UmCompany temp=getCompanyModelById(umCompanyDomain.getCompanyId());
        if (null == temp) {
            throw new ApiException(SYS_CODE + ".updateCompany.null", "数据为空");
        }
        UmCompany umCompany =makeCompany(umCompanyDomain,temp);
        setCompanyUpdataDefault(umCompany);
        updateCompanyModel(umCompany);
    }
    @Override
    public UmCompany getCompany(Integer companyId) {
        return getCompanyModelById(companyId);
    }
    @Override
    public void deleteCompany(Integer companyId) throws ApiException {
       deleteCompanyModel(companyId);
    }
    /**
     * List and count use the same map, so they describe one filter; only the record count is set
     * on PageTools. If the list query fails, the result carries a null list next to whatever count
     * was read.
     */
    @Override
    public QueryResult<UmCompany> queryCompanyPage(Map<String, Object> map) {
        List<UmCompany> list=queryCompanyModelPage(map);
        QueryResult<UmCompany> result = new QueryResult<UmCompany>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCompany(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    @Override
    public UmCompany getCompanyByCode(Map<String, Object> map) {
        return getCompanyModelByCode(map);
    }
    @Override
    public void delCompanyByCode(Map<String, Object> map) throws ApiException {
        delCompanyModelByCode(map);
    }
	/**
	 * Runs the same steps as saveCompany with the subtype domain, then returns the company code,
	 * which is the UUID string from setCompanyDefault when the domain left it blank.
	 */
	@Override
	public String saveCompanyRe(UmCompanyReDomain umCompanyReDomain) throws ApiException {
        String checkMsg=checkCompany(umCompanyReDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveCompanyRe.checkCompany", checkMsg);
        }
        UmCompany umCompany=makeCompany(umCompanyReDomain,null);
        setCompanyDefault(umCompany);
        saveCompanyModel(umCompany);
		// makeCompany throws on a copy failure, so the model here is never null.
		return umCompany.getCompanyCode();
	}

}
