/*
 * Manages goods-shop records for a tenant. Each domain object becomes an RsGoodsShop model that is
 * handed to RsGoodsShopMapper. Public methods check their input and then call private helpers that
 * wrap single mapper calls. Write helpers turn mapper failures into ApiException, while most read
 * helpers log the error and return null or 0. Every new record passes through createRsGoodsShop,
 * which checks the tenant code, copies the fields and fills defaults before the insert. The mapper
 * must be injected through its setter before any method runs, and SYS_CODE prefixes every error
 * code and log key.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsGoodsShopMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopReDomain;
import com.talvibex.laser.service.resources.model.RsGoodsShop;
import com.talvibex.laser.service.resources.service.RsGoodsShopService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsGoodsShopServiceImpl extends BaseServiceImpl implements RsGoodsShopService{

	/**
	 * Prefix for every ApiException code and log key in this class, so a failure can be traced to
	 * the method that raised it.
	 */
	private static final String SYS_CODE = "rs.RsGoodsShopServiceImpl";

    /**
     * Every helper uses this field without a null check, so it must be set through the setter
     * before any service method is called.
     */
    private RsGoodsShopMapper rsGoodsShopMapper;
    public void setRsGoodsShopMapper(RsGoodsShopMapper rsGoodsShopMapper) {
        this.rsGoodsShopMapper = rsGoodsShopMapper;
    }
    /**
     * Reads the current time from the database rather than the JVM clock. On failure it logs and
     * returns null, so timestamps can end up null instead of the save failing.
     */
    private Date getSysDate(){
        try{
            return this.rsGoodsShopMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the input is valid and an error text otherwise. Messages are
     * joined with ';', so callers treat any non-blank result as a rejection. A null domain returns
     * its own message before any field is checked.
     */
    private String checkGoodsShop(RsGoodsShopDomain rsGoodsShopDomain){
        if(null == rsGoodsShopDomain){
            return "参数为空";
        }
        String info="";
        if(StringUtils.isBlank(rsGoodsShopDomain.getTenantCode())){
            info+="TenantCode为空;";
        }
        return info;
    }
    /**
     * Fills the fields a new record needs. dataState defaults to 0, and gmtCreate is kept if the
     * caller already set it. Both timestamps come from one getSysDate call, so a fresh record has
     * equal create and modified times. A blank code is replaced with the value getNo returns for
     * the RsGoodsShop keys and this tenant.
     */
    private void setGoodsShopDefault(RsGoodsShop rsGoodsShop){
        if(null == rsGoodsShop){
            return;
        }
        if(null == rsGoodsShop.getDataState()){
            rsGoodsShop.setDataState(0);
        }
        Date sysDate=this.getSysDate();
        if(null == rsGoodsShop.getGmtCreate()){
            rsGoodsShop.setGmtCreate(sysDate);
        }
        rsGoodsShop.setGmtModified(sysDate);
        if(StringUtils.isBlank(rsGoodsShop.getGoodsShopCode())){
            rsGoodsShop.setGoodsShopCode(getNo(null, "RsGoodsShop", "rsGoodsShop", rsGoodsShop.getTenantCode()));
        }
    }
    /**
     * Returns 0 when the mapper call fails, so a failure looks the same as an empty table.
     */
    private int getGoodsShopMaxCode(){
        int maxCode = 0;
        try {
            maxCode = this.rsGoodsShopMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGoodsShopMaxCode", e);
        }
        return maxCode;
    }
	
    /**
     * Only the modified time is refreshed on update, so gmtCreate from the loaded row is left as
     * it was.
     */
    private void setGoodsShopUpdataDefault(RsGoodsShop rsGoodsShop){
        if(null == rsGoodsShop){
            return;
        }
        rsGoodsShop.setGmtModified(this.getSysDate());    
    }
    
	private void saveGoodsShopModel(RsGoodsShop rsGoodsShop) throws ApiException{
        if(null == rsGoodsShop){
            return;
        }
        try{
            this.rsGoodsShopMapper.insert(rsGoodsShop);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveGoodsShopModel.ex", e);
        }
        return;
	}
    /**
     * A null or empty list returns without touching the database. Otherwise all rows go to the
     * mapper in one insertBatch call.
     */
    private void saveGoodsShopBatchModel(List<RsGoodsShop> rsGoodsShopList) throws ApiException{
        if(null == rsGoodsShopList || rsGoodsShopList.isEmpty()){
            return;
        }
        try{
            this.rsGoodsShopMapper.insertBatch(rsGoodsShopList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveGoodsShopBatchModel.ex", e);
        }
        return;
    }
	/**
	 * A lookup failure is logged and thrown, so callers can tell a database error from a
	 * missing row.
	 */
	private RsGoodsShop getGoodsShopModelById(Integer goodsShopId){
		if(null == goodsShopId){
			return null;
		}
        RsGoodsShop rsGoodsShop = null;
        try {
        	rsGoodsShop = this.rsGoodsShopMapper.selectByPrimaryKey(goodsShopId);
        } catch (Exception e) {
           this.logger.error(SYS_CODE+".getGoodsShopModelById", e);
           throw new ApiException(SYS_CODE+".getGoodsShopModelById.ex", e);
        }
        return rsGoodsShop;
	}
	
    /**
     * Unlike the lookup by id, a database error here is logged and turned into null, so callers
     * cannot tell a failure from a missing row.
     */
    private RsGoodsShop getGoodsShopModelByCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
        		return this.rsGoodsShopMapper.getByCode(map);
        } catch (Exception e) {
           this.logger.error(SYS_CODE+".getGoodsShopModelByCode", e);
           return null;  
        }
    }
    /**
     * Any mapper failure is rethrown as ApiException. An empty or null map returns at once, so no
     * delete runs without criteria.
     */
    private void delGoodsShopModelByCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i=this.rsGoodsShopMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delGoodsShopModelByCode.ex", e);
        }
        return;
    }

    /**
     * Protected rather than private, so subclasses can delete by goods code directly. It uses the
     * same null and empty-map guard as the other delete helpers.
     */
    protected void delGoodsShopModelByGoodsCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return;
        }
        try {
            this.rsGoodsShopMapper.delByGoodsCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delGoodsShopModelByGoodsCode.ex", e);
        }
        return;
    }
    
    private void deleteGoodsShopModel(Integer goodsShopId) throws ApiException{
    	if(null == goodsShopId){
           return;
		}
        try{
            this.rsGoodsShopMapper.deleteByPrimaryKey(goodsShopId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteGoodsShopModel.ex", e);
        }
        return;
    }
    
    /**
     * Exactly one row must change. Zero or several updated rows throw the .num error, so an update
     * of a vanished id is reported, not ignored.
     */
    private void updateGoodsShopModel(RsGoodsShop rsGoodsShop) throws ApiException{
        if(null == rsGoodsShop){
            return;
        }
        int num = 0;
        try{
            num = this.rsGoodsShopMapper.updateByPrimaryKey(rsGoodsShop);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateGoodsShopModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updateGoodsShopModel.num");
        }
        return;
    }
    
    /**
     * The id, new state and expected old state go into one parameter map. paramMap entries are
     * added last, so they can overwrite those three keys. A null oldState is still put into the
     * map. Zero affected rows throw, so a state change that matched nothing is treated as an
     * error.
     */
    private void updateStateGoodsShopModel(Integer goodsShopId, Integer newState, Integer oldState, Map<String, Object> paramMap) throws ApiException{
    	if(null == goodsShopId || null == newState){
    		return;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("goodsShopId", goodsShopId);
    	map.put("dataState", newState);
        map.put("oldDataState", oldState);
    	if(null != paramMap && !paramMap.isEmpty()){
    		map.putAll(paramMap);
        }
        int num = 0;
        try{
           num = this.rsGoodsShopMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateGoodsShopModel.ex", e);
        }
        if(num<=0){
        	throw new ApiException(SYS_CODE + ".updateStateGoodsShopModel.null");
        }
        return;
    }
    
    /**
     * Works like the id-based state update but keys the row by tenant and code. Only the code and
     * new state are checked here, and the public caller checks the tenant code.
     */
    private void updateStateGoodsShopModelByCode(String tenantCode, String gsCode, Integer newState, Integer oldState, Map<String, Object> paramMap) throws ApiException{
        if(StringUtils.isBlank(gsCode) || null == newState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsShopCode", gsCode);
        map.put("dataState", newState);
        map.put("oldDataState", oldState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try{
             num = this.rsGoodsShopMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateGoodsShopModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStateGoodsShopModelByCode.null");
        }
        return;
    }
    
    /**
     * Copies the domain fields onto the given model, or onto a new one when it is null. Throws
     * if the copy fails.
     */
    private RsGoodsShop makeGoodsShop(RsGoodsShopDomain rsGoodsShopDomain, RsGoodsShop rsGoodsShop){
        if(null == rsGoodsShopDomain){
            return null;
        }
        if(null == rsGoodsShop){
            rsGoodsShop  = new RsGoodsShop();
        }
        try{
            BeanUtils.copyAllPropertys(rsGoodsShop, rsGoodsShopDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeGoodsShop", e);
            throw new ApiException(SYS_CODE+".makeGoodsShop.ex", e);
        }
        return rsGoodsShop;
    }
    
    /**
     * Converts a model into the return-domain type. A copy failure is logged and gives null
     * instead of throwing.
     */
    private RsGoodsShopReDomain makeRsGoodsShopReDomain(RsGoodsShop rsGoodsShop){
        if(null == rsGoodsShop){
            return null;
        }
        RsGoodsShopReDomain reDomain = new RsGoodsShopReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, rsGoodsShop);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeRsGoodsShopReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Errors are logged and null is returned, so a page query can hand back a null list.
     */
    private List<RsGoodsShop> queryGoodsShopModelPage(Map<String, Object> map){
        try{
            return this.rsGoodsShopMapper.query(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".queryGoodsShopModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countGoodsShop(Map<String, Object> map) {
        int count=0;
        try {
            count= rsGoodsShopMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGoodsShop", e);
        }
        return count;
    }

    /**
     * Shared by every save path: validate, copy into a new model, then apply defaults. A
     * validation failure throws before any model is built.
     */
    private RsGoodsShop createRsGoodsShop(RsGoodsShopDomain rsGoodsShopDomain) {
        //检查参数
        String checkMsg = this.checkGoodsShop(rsGoodsShopDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE + ".saveGoodsShop.checkGoodsShop", checkMsg);
        }
        // makeGoodsShop throws if the copy fails, so the caller never gets a null model back.
        RsGoodsShop rsGoodsShop = this.makeGoodsShop(rsGoodsShopDomain, null);
        this.setGoodsShopDefault(rsGoodsShop);
        return rsGoodsShop;
    }

    /**
     * 功能：保存
     * @param rsGoodsShopDomain
     * @return String 返回编码
     * @throws ApiException
     */
    @Override
    public String saveGoodsShop(RsGoodsShopDomain rsGoodsShopDomain) throws ApiException {
        // Building the model assigns the code when it is blank, so the code returned below is the
        // one that was inserted.
        RsGoodsShop rsGoodsShop=createRsGoodsShop(rsGoodsShopDomain);
        this.saveGoodsShopModel(rsGoodsShop);
        // The model is not null here; a failed build has already thrown.
        return rsGoodsShop.getGoodsShopCode();
    }

    /**
     * 功能：批量保存
     * @param rsGoodsShopDomainList
     * @return String 返回最后一个编码
     * @throws ApiException
     */
    @Override
    public String saveGoodsShopBatch(List<RsGoodsShopDomain> rsGoodsShopDomainList) throws ApiException {
        // A null or empty list returns null instead of an empty code.
        if (null == rsGoodsShopDomainList || rsGoodsShopDomainList.isEmpty()){
            return null;
        }
        List<RsGoodsShop> rsGoodsShopList = new ArrayList<RsGoodsShop>();
        String gsCode = "";
        // The whole list is built before the single batch insert. If any element fails validation,
        // the exception comes before anything is written. Only the last element's code is kept and
        // returned.
        for(RsGoodsShopDomain rsGoodsShopDomain: rsGoodsShopDomainList){
            RsGoodsShop rsGoodsShop=createRsGoodsShop(rsGoodsShopDomain);
            gsCode = rsGoodsShop.getGoodsShopCode();
            rsGoodsShopList.add(rsGoodsShop);
        }
        this.saveGoodsShopBatchModel(rsGoodsShopList);
        return gsCode;
    }
    @Override
    public String saveGoodsShopBatchByGoodsCode(List<RsGoodsShopDomain> rsGoodsShopDomainList) throws ApiException {
        if (null == rsGoodsShopDomainList || rsGoodsShopDomainList.isEmpty()){
            return null;
        }
        List<RsGoodsShop> rsGoodsShopList = new ArrayList<RsGoodsShop>();
        String gsCode = "";
        // Collects the goods numbers of each distinct goods code, joined by commas.
        StringBuilder stringBuffer = new StringBuilder("");
        // Records which goods codes have already had their old rows deleted during this call, so
        // each code is deleted only once.
        Map<String,Object> goodsShopMap=new HashMap<String,Object>();
        for(RsGoodsShopDomain rsGoodsShopDomain: rsGoodsShopDomainList){
            RsGoodsShop rsGoodsShop=createRsGoodsShop(rsGoodsShopDomain);
            gsCode = rsGoodsShop.getGoodsShopCode();
            // The assigned code is written back into the caller's domain object, so the caller can
            // read it after the call.
            rsGoodsShopDomain.setGoodsShopCode(gsCode);
            rsGoodsShopList.add(rsGoodsShop);
            // Example: goods codes A (no N1), A (no N2), B (no N3) delete the existing rows for A
            // and B once each and return "N1,N3". A goods number is only taken from the first
            // entry of its goods code. The deletes run before the batch insert, so the new rows
            // from this call are not removed.
            if(StringUtils.isNotBlank(rsGoodsShop.getGoodsCode())&&null==goodsShopMap.get(rsGoodsShopDomain.getGoodsCode())){
                this.deleteGoodsShopByGoodsCode(rsGoodsShopDomain.getTenantCode(),rsGoodsShopDomain.getGoodsCode());
                goodsShopMap.put(rsGoodsShopDomain.getGoodsCode(),rsGoodsShopDomain.getGoodsCode());
                if(StringUtils.isNotBlank(rsGoodsShop.getGoodsNo())){
                    stringBuffer.append(rsGoodsShopDomain.getGoodsNo()).append(",");
                }
            }
        }
        // Removes the trailing comma the loop added after the last number.
        if(stringBuffer.length()>0){
            stringBuffer.deleteCharAt(stringBuffer.length()-1);
        }
        this.saveGoodsShopBatchModel(rsGoodsShopList);
        // Returns the joined goods numbers, not a shop code. If no entry had both a goods code and
        // a goods number, this is an empty string.
        return stringBuffer.toString();
    }

    @Override
    public String saveNewGoodsShopBatch(List<RsGoodsShopDomain> rsGoodsShopDomainList) throws ApiException{
        // Same flow as saveGoodsShopBatch. ListUtil.isEmpty decides what counts as an empty list.
        if (ListUtil.isEmpty(rsGoodsShopDomainList)){
            return null;
        }
        String gsCode = "";
        List<RsGoodsShop> rsGoodsShopList = new ArrayList<RsGoodsShop>();
        for(RsGoodsShopDomain rsGoodsShopDomain: rsGoodsShopDomainList){
            RsGoodsShop rsGoodsShop=createRsGoodsShop(rsGoodsShopDomain);
            gsCode = rsGoodsShop.getGoodsShopCode();
            rsGoodsShopList.add(rsGoodsShop);
        }
        this.saveGoodsShopBatchModel(rsGoodsShopList);
        return gsCode;
    }

    /**
     * 功能：状态更新
     * @param goodsShopId
     * @param newState
     * @param oldState
     * @param paramMap
     * @throws ApiException
     */
    @Override
    public void updateGoodsShopState(Integer goodsShopId, Integer newState, Integer oldState, Map<String, Object> paramMap) throws ApiException{
        // A null newState passes this check, and the helper then returns without updating.
        if(null == goodsShopId){
            return;
        }
        this.updateStateGoodsShopModel(goodsShopId, newState, oldState, paramMap);
        return;
    }

    @Override
    public void updateGoodsShopStateByCode(String tenantCode,String goodsShopCode, Integer newState, Integer oldState, Map<String, Object> paramMap) throws ApiException{
        // Both the tenant and the code must be non-blank, so a state change cannot run on a code
        // without its tenant.
        if(StringUtils.isBlank(goodsShopCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateGoodsShopModelByCode(tenantCode,goodsShopCode, newState, oldState, paramMap);
        return;
    }

    /**
     * 功能：更新
     * @param rsGoodsShopDomain
     * @throws ApiException
     */
    @Override
    public void updateGoodsShop(RsGoodsShopDomain rsGoodsShopDomain) throws ApiException{
        // Only the tenant code is validated. A null goodsShopId gives a null lookup and fails with
        // the "数据为空" error below.
        String ret = this.checkGoodsShop(rsGoodsShopDomain);
        if(StringUtils.isNotBlank(ret)){
            throw new ApiException(SYS_CODE+".updateGoodsShop.checkGoodsShop", ret);   
        }
        // The lookup throws on a database error, so reaching the null check means the row really
        // is missing.
        RsGoodsShop oldRsGoodsShop = this.getGoodsShopModelById(rsGoodsShopDomain.getGoodsShopId());
        if(null == oldRsGoodsShop){
            throw new ApiException(SYS_CODE+".updateGoodsShop.null", "数据为空");
        }
        // The domain fields are copied onto the loaded row, so fields the copy does not set keep
        // their stored values.
        RsGoodsShop rsGoodsShop = this.makeGoodsShop(rsGoodsShopDomain, oldRsGoodsShop);
        this.setGoodsShopUpdataDefault(rsGoodsShop);
        this.updateGoodsShopModel(rsGoodsShop);
    }

    /**
     * 功能：按主键ID查询
     * @param goodsShopId
     * @return rsGoodsShop
     */
    @Override
    public RsGoodsShop getGoodsShop(Integer goodsShopId){
        // A database error during the lookup surfaces as ApiException. ApiException is unchecked
        // here, because the helper throws it without declaring it.
        if(null == goodsShopId){
            return null;
        }
        return  this.getGoodsShopModelById(goodsShopId);
    }

    /**
     * 功能：按主键ID删除
     * @param goodsShopId
     * @throws ApiException
     */
    @Override
    public void deleteGoodsShop(Integer goodsShopId) throws ApiException{
        if(null == goodsShopId){
            return;
        }
         this.deleteGoodsShopModel(goodsShopId);
    }

    @Override
    public QueryResult<RsGoodsShop> queryGoodsShopPage(Map<String, Object> map){
        // The list and the count use the same map. If either call fails, the result holds a null
        // list or a record count of 0 instead of an error.
        List<RsGoodsShop> goodsShopInfoList =  queryGoodsShopModelPage(map);

        QueryResult<RsGoodsShop> queryResult = new QueryResult<RsGoodsShop>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countGoodsShop(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(goodsShopInfoList);
        return queryResult;
    }

    @Override
    public RsGoodsShop getGoodsShopByCode(String tenantCode, String goodsShopCode) throws ApiException{
        // Both parts of the key must be non-blank, or null is returned without a query.
        if(StringUtils.isBlank(goodsShopCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsShopCode", goodsShopCode);
        return  this.getGoodsShopModelByCode(map);

    }

    @Override
    public List<RsGoodsShop> getGoodsShopByCodeWrite(String tenantCode, String goodsClassCode) {
        // Only the class code is checked, so a null tenant code is passed on to the mapper as is.
        if(null == goodsClassCode){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsClassCode", goodsClassCode);
        return  this.getInfuencerModelById(map);
    }

    /**
     * Passes the tenant and class-code map to getByCodes. Errors are logged and null is returned.
     */
    private List<RsGoodsShop> getInfuencerModelById(Map<String, Object> map){
        if(null == map){
            return null;
        }
        try{

            return this.rsGoodsShopMapper.getByCodes(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getInfuencerModelById", e);
            return null;
        }
    }

    @Override
    public void deleteGoodsShopByCode(String tenantCode, String goodsShopCode) throws ApiException{
        // Blank input returns quietly, so the delete is a no-op rather than an error.
        if(StringUtils.isBlank(goodsShopCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsShopCode", goodsShopCode);
        this.delGoodsShopModelByCode(map);
    }

    @Override
    public void deleteGoodsShopByGoodsCode(String tenantCode, String goodsCode) throws ApiException{
        if(StringUtils.isBlank(goodsCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsCode", goodsCode);
        // Rows are first looked up by goods code with the general query, and then each one is
        // deleted by its own tenant and shop code.
        List<RsGoodsShop> goodsShopList;
        try{
            goodsShopList = this.rsGoodsShopMapper.query(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteGoodsShopByGoodsCode.ex", e);
        }
        if (ListUtil.isEmpty(goodsShopList)){
            return;
        }
        // One map is reused for every row. Both keys are overwritten on each pass, so no value
        // carries over from the row before. A failed delete throws, and the rows already deleted
        // stay deleted.
        Map<String, Object> rmap = new HashMap<String, Object>();
        for (RsGoodsShop rsGoodsShop:goodsShopList) {
            rmap.put("goodsShopCode",rsGoodsShop.getGoodsShopCode());
            rmap.put("tenantCode",rsGoodsShop.getTenantCode());
            this.delGoodsShopModelByCode(rmap);
        }
    }

    @Override
    public void deleteGoodsShopBySkuCode(String tenantCode,String skuCode) throws ApiException{
        if(StringUtils.isBlank(skuCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        // Same lookup-then-delete flow as the goods-code delete, but matching on skuCode.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("skuCode", skuCode);
        List<RsGoodsShop> goodsShopList;
        try{
            // A query failure is rethrown as ApiException, unlike the page query, which logs and
            // returns null.
            goodsShopList = this.rsGoodsShopMapper.query(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteGoodsShopBySkuCode.ex", e);
        }
        if (ListUtil.isEmpty(goodsShopList)){
            return;
        }
        Map<String, Object> rmap = new HashMap<String, Object>();
        for (RsGoodsShop rsGoodsShop:goodsShopList) {
            rmap.put("goodsShopCode",rsGoodsShop.getGoodsShopCode());
            rmap.put("tenantCode",rsGoodsShop.getTenantCode());
            this.delGoodsShopModelByCode(rmap);
        }
    }
}
