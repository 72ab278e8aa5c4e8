/*
 * Stores and reads user-sendlist records through an injected mapper, turning incoming domain
 * objects into models before any write. A save checks the domain, copies it into a new model,
 * fills in defaults (state, timestamps, code) and inserts it. An update checks the domain, loads
 * the stored row by id, copies the domain over that row, refreshes its modified time and writes it
 * back. State changes, deletes and lookups can go by id or by tenant code plus sendlist code. Read
 * failures are mostly logged and turned into null or zero, while write failures become
 * ApiExceptions.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmUserSendlistMapper;
import com.talvibex.laser.service.pm.domain.PmUserSendlistDomain;
import com.talvibex.laser.service.pm.domain.PmUserSendlistReDomain;
import com.talvibex.laser.service.pm.model.PmUserSendlist;
import com.talvibex.laser.service.pm.service.PmUserSendlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmUserSendlistServiceImpl  extends BaseServiceImpl  implements PmUserSendlistService {
	/**
	 * Prefix for every log tag and ApiException code raised here, joined with the method name and
	 * a suffix such as .ex, .num or .null so each failure point can be told apart.
	 */
	private static final String SYS_CODE = "pm.PROMOTION.PmUserSendlistServiceImpl";

    /**
     * Every database call goes through this mapper, which is set only by the setter below; in the
     * methods that wrap the call in try, a mapper that was never set surfaces as the same logged
     * error or ApiException as a database failure.
     */
    private PmUserSendlistMapper pmUserSendlistMapper;
    public void setPmUserSendlistMapper(PmUserSendlistMapper pmUserSendlistMapper) {
        this.pmUserSendlistMapper = pmUserSendlistMapper;
    }

    /**
     * The current time comes from the database, not the JVM; on failure the error is logged and
     * null is returned, so the timestamps set from it stay null.
     */
    private Date getSysDate(){
        try{
            return pmUserSendlistMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    /**
     * An empty string means the domain passed and anything else is an error message; messages are
     * appended with a trailing ";" so more checks can add to the same string. For example, a
     * domain with a blank tenant code yields "TenantCode为空;" and the caller throws with that text.
     */
    private String checkuserSendlist(PmUserSendlistDomain pmUserSendlistDomain){
        if(null == pmUserSendlistDomain){
            return "参数为空";
        }
        String errorInfo = "";
        if(StringUtils.isBlank(pmUserSendlistDomain.getTenantCode())) {
			errorInfo += "TenantCode为空;";
		}
        return errorInfo;
    }

    private void setuserSendlistDefault(PmUserSendlist pmUserSendlist){
        if(null == pmUserSendlist){
            return;
        }
        if(null == pmUserSendlist.getDataState()) {
			pmUserSendlist.setDataState(0);
		}
        // Fetched once so that a new record gets the same value for gmtCreate and gmtModified,
        // while a gmtCreate supplied by the caller is kept.
        Date sysDate=this.getSysDate();
        if(null == pmUserSendlist.getGmtCreate()) {
			pmUserSendlist.setGmtCreate(sysDate);
		}
        pmUserSendlist.setGmtModified(sysDate);
        // A code is generated only when none was supplied, using the inherited getNo with this
        // table's keys and the record's tenant code.
        if(StringUtils.isBlank(pmUserSendlist.getUserSendlistCode())) {
			pmUserSendlist.setUserSendlistCode(getNo(null, "PmUserSendlist", "pmUserSendlist", pmUserSendlist.getTenantCode()));
		}
    }
    
    private int getuserSendlistMaxCode(){
        try {
            return pmUserSendlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getuserSendlistMaxCode", e);
        }
        return 0;
    }

    private void setuserSendlistUpdataDefault(PmUserSendlist pmUserSendlist){
        if(null == pmUserSendlist){
            return;
        }
        // Only the modified time is touched on update; gmtCreate, dataState and the code keep
        // whatever the loaded row and the domain copy left there.
        pmUserSendlist.setGmtModified(this.getSysDate());
    }

    private void saveuserSendlistModel(PmUserSendlist pmUserSendlist)  throws ApiException {
        if (null == pmUserSendlist) {
            return;
        }
        try{
            pmUserSendlistMapper.insert(pmUserSendlist);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveuserSendlistModel.ex", e);
        }
    }

    private void saveuserSendlistBatchModel(List<PmUserSendlist> pmUserSendlistList)  throws ApiException {
        // A null or empty list returns without touching the database; otherwise the whole list
        // goes to the mapper in a single insertBatch call.
        if(null == pmUserSendlistList || pmUserSendlistList.isEmpty()){
            return;
        }
        try{
            pmUserSendlistMapper.insertBatch(pmUserSendlistList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveuserSendlistBatchModel.ex",e);
        }
    }

    private PmUserSendlist getuserSendlistModelById(Integer userSendlistId) {
        if(null == userSendlistId){
            return null;
        }
        try{
            return pmUserSendlistMapper.selectByPrimaryKey(userSendlistId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getuserSendlistModelById", e);
            return null;
        }
    } 

    private PmUserSendlist getuserSendlistModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return pmUserSendlistMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getuserSendlistModelByCode", e);
            return null;
        }
    }

    private void deluserSendlistModelByCode(Map<String, Object> map)  throws ApiException {
        if(null == map || map.isEmpty()){
            return;
        }
        int num=0;
        try{
            num = pmUserSendlistMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deluserSendlistModelByCode.ex",e);
        }
        // Exactly one row must be deleted: zero (no match) and two or more both raise the .num
        // ApiException, separate from the .ex code used when the mapper itself throws.
        if(1 != num){
            throw new ApiException(SYS_CODE + ".deluserSendlistModelByCode.num");
        }
    }

    private void deleteuserSendlistModel(Integer userSendlistId)  throws ApiException {
        if (null == userSendlistId) {
            return;
        }
        int num=0;
        try{
            num = pmUserSendlistMapper.deleteByPrimaryKey(userSendlistId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteuserSendlistModel.ex",e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".deleteuserSendlistModel.num");
        }
    }

    private void updateuserSendlistModel(PmUserSendlist pmUserSendlist)  throws ApiException {
        if (null == pmUserSendlist) {
            return;
        }
        int num=0;
        try{
            num = pmUserSendlistMapper.updateByPrimaryKey(pmUserSendlist);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateuserSendlistModel.ex",e);
        }
        // As with the deletes, the update must hit exactly one row or a .num ApiException is
        // raised.
        if(1 != num){
            throw new ApiException(SYS_CODE + ".updateuserSendlistModel.num");
        }
    }

    private void updateStateuserSendlistModel(Integer userSendlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null id or null target state returns quietly with no exception and no database call.
        if (null == userSendlistId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("userSendlistId", userSendlistId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // Extra entries are merged after the fixed keys, so an expmap key such as dataState
        // replaces the argument of the same name.
        if(null != expmap && !expmap.isEmpty()){
            paramap.putAll(expmap);
        }
        int num = 0;
        try{
            num = pmUserSendlistMapper.updateStateByPrimaryKey(paramap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateuserSendlistModel.ex",e);
        }
        // Unlike update and delete, any positive row count is accepted here; only zero affected
        // rows raises the .null ApiException.
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateuserSendlistModel.null");
        }
    } 

    private void updateStateuserSendlistModelByCode(String tenantCode, String userSendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Only the code and target state are checked here; the public caller is the one that also
        // rejects a blank tenant code.
        if (StringUtils.isBlank(userSendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("userSendlistCode", userSendlistCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            paramap.putAll(expmap);
        }
        int num = 0;
        try{
            num = pmUserSendlistMapper.updateStateByCode(paramap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateuserSendlistModelByCode.ex",e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateuserSendlistModelByCode.null");
        }
    } 

    /**
     * With a null second argument a fresh model is filled from the domain; with a loaded model the
     * domain is copied over it, which is how an update keeps the stored row as its base. A copy
     * failure is logged and yields null.
     */
    private PmUserSendlist makeuserSendlist(PmUserSendlistDomain pmUserSendlistDomain, PmUserSendlist pmUserSendlist) {
        if(null == pmUserSendlistDomain){
            return null;
        }
        if(null == pmUserSendlist){
            pmUserSendlist = new PmUserSendlist();
        }
        try{
            BeanUtils.copyAllPropertys(pmUserSendlist, pmUserSendlistDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeuserSendlist", e);
            return null;
        }
        return pmUserSendlist;
    }

    private PmUserSendlistReDomain makePmUserSendlistReDomain(PmUserSendlist pmUserSendlist) {
        if(null == pmUserSendlist){
            return null;
        }
        PmUserSendlistReDomain pmUserSendlistReDomain = new PmUserSendlistReDomain();
        try{
            BeanUtils.copyAllPropertys(pmUserSendlistReDomain, pmUserSendlist);
        }catch(Exception e){
            logger.error(SYS_CODE+".makePmUserSendlistReDomain", e);
            return null;
        }
        return pmUserSendlistReDomain;
    }

    private List<PmUserSendlist> queryuserSendlistModelPage(Map<String, Object> map) {
        try{
           // Unlike the other reads, a failed query is logged and then rethrown as an
           // ApiException.
           return pmUserSendlistMapper.query(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".queryuserSendlistModel", e);
            throw new ApiException(SYS_CODE+".queryuserSendlistModel.ex", e);
        }
    }

    private int countuserSendlist(Map<String, Object> map) {
        int count=0;
        try {
            // A failed count is logged and leaves the count at zero.
            count = pmUserSendlistMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countuserSendlist", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch saves so both apply the same check and defaults; a failed
     * check throws with the collected message as the second argument.
     */
    private PmUserSendlist createPmUserSendlist(PmUserSendlistDomain pmUserSendlistDomain){
        String checkStr = this.checkuserSendlist(pmUserSendlistDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveuserSendlist.checkuserSendlist", checkStr);
        }
        PmUserSendlist pmUserSendlist = this.makeuserSendlist(pmUserSendlistDomain, null);
        this.setuserSendlistDefault(pmUserSendlist);
        return pmUserSendlist;
    }

    @Override
    public String saveuserSendlist(PmUserSendlistDomain pmUserSendlistDomain) throws ApiException {
        PmUserSendlist pmUserSendlist=this.createPmUserSendlist(pmUserSendlistDomain);
        this.saveuserSendlistModel(pmUserSendlist);
        // Returns the code the record was saved under, either the one supplied or the one
        // generated in the defaults.
        return pmUserSendlist.getUserSendlistCode();
    }

    @Override
    public String saveuserSendlistBatch(List<PmUserSendlistDomain> pmUserSendlistDomainList) throws ApiException {
        // A null or empty list returns null and inserts nothing.
        if(null == pmUserSendlistDomainList || pmUserSendlistDomainList.isEmpty()){
            return null;
        }
        List<PmUserSendlist> pmUserSendlistList = new ArrayList<PmUserSendlist>();
        String userSendlistCode = "";
        // Every item is checked and built before anything is inserted, so a bad item stops the
        // whole batch. For example, with three items where the second has a blank tenant code, the
        // exception comes before insertBatch and no row is written.
        for(PmUserSendlistDomain pmUserSendlistDomain : pmUserSendlistDomainList){
            PmUserSendlist pmUserSendlist=this.createPmUserSendlist(pmUserSendlistDomain);
            // Overwritten on each pass, so the method returns only the last item's code.
            userSendlistCode = pmUserSendlist.getUserSendlistCode();
            pmUserSendlistList.add(pmUserSendlist);
        }
        this.saveuserSendlistBatchModel(pmUserSendlistList);
        return userSendlistCode;
    }
    
    @Override
    public void updateuserSendlistState(Integer userSendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Only the id is checked here; a null dataState still reaches the helper, which then
        // returns without updating.
        if (null == userSendlistId ) {
            return;
        }
        updateStateuserSendlistModel(userSendlistId, dataState, oldDataState, map);
    }

    @Override
    public void updateuserSendlistStateByCode(String tenantCode, String userSendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both the tenant code and the sendlist code must be non-blank, or the call returns
        // quietly without changing anything.
        if (StringUtils.isBlank(userSendlistCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        updateStateuserSendlistModelByCode(tenantCode, userSendlistCode, dataState, oldDataState, map);
    }

    @Override
    public void updateuserSendlist(PmUserSendlistDomain pmUserSendlistDomain) throws ApiException {
	    // A null domain fails this check and throws before the domain's id is read on the next
	    // step.
	    String checkStr = this.checkuserSendlist(pmUserSendlistDomain);
        if(StringUtils.isNotBlank(checkStr)){
             throw new ApiException(SYS_CODE+".updateuserSendlist.checkuserSendlist", checkStr);
        }
        // The stored row must exist; a missing id or a failed lookup both give null and raise the
        // .null ApiException with its message.
        PmUserSendlist oldPmUserSendlist = this.getuserSendlistModelById(pmUserSendlistDomain.getUserSendlistId());
        if(null == oldPmUserSendlist){
             throw new ApiException(SYS_CODE+".updateuserSendlist.null", "数据为空");
        }
         // The domain is copied onto the loaded row, and that merged row is what gets written back
         // by primary key.
         PmUserSendlist pmUserSendlist = this.makeuserSendlist(pmUserSendlistDomain, oldPmUserSendlist);     
        this.setuserSendlistUpdataDefault(pmUserSendlist);
        this.updateuserSendlistModel(pmUserSendlist);
    }
    

    @Override
    public PmUserSendlist getuserSendlist(Integer userSendlistId) {
        if(null == userSendlistId){
            return null;
        }
        return this.getuserSendlistModelById(userSendlistId);
    }

    @Override
    public void deleteuserSendlist(Integer userSendlistId) throws ApiException {
        if (null == userSendlistId) {
            return ;
        }
        this.deleteuserSendlistModel(userSendlistId);
    }

    @Override
    public QueryResult<PmUserSendlist> queryuserSendlistPage(Map<String, Object> map) {
        // The list and the count are separate queries on the same map. A failed query throws an
        // ApiException, while a failed count yields zero without an exception.
        List<PmUserSendlist> list=this.queryuserSendlistModelPage(map);
        QueryResult<PmUserSendlist> result = new QueryResult<PmUserSendlist>();
        // Only the record count is set on the paging tools here; the list holds whatever rows the
        // query map selected.
        PageTools pageTools = new PageTools();
        int count=this.countuserSendlist(map);
        pageTools.setRecordCount(count);
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public PmUserSendlist getuserSendlistByCode(String tenantCode, String userSendlistCode) throws ApiException {
        // Both codes are required; blank input, no match and a failed lookup all return null
        // rather than throwing.
        if (StringUtils.isBlank(userSendlistCode) || StringUtils.isBlank(tenantCode) ) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userSendlistCode", userSendlistCode);
        return this.getuserSendlistModelByCode(map);
    }

    @Override
    public void deleteuserSendlistByCode(String tenantCode, String userSendlistCode) throws ApiException {
        // Blank input returns quietly, while a delete by tenant and code that hits no row, or more
        // than one, throws through the helper's exactly-one check.
        if (StringUtils.isBlank(userSendlistCode) || StringUtils.isBlank(tenantCode) ) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userSendlistCode", userSendlistCode);
        this.deluserSendlistModelByCode(map);
    }

}
