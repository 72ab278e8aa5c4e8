/*
 * Stores and reads task-list records, turning caller domain objects into stored rows and back,
 * through a mapper that is set by setter. Create paths check the domain, copy it onto a new row,
 * fill in defaults (state, timestamps taken from the store, a generated code) and then insert.
 * Update paths load the stored row first, copy the domain over it and refresh the modification
 * time. Lookups log failures and return null, while writes and deletes raise ApiException when the
 * mapper throws or an unexpected number of rows is affected.
 */
package com.talvibex.laser.service.tk.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tk.dao.TkTasklistMapper;
import com.talvibex.laser.service.tk.domain.TkTasklistDomain;
import com.talvibex.laser.service.tk.domain.TkTasklistReDomain;
import com.talvibex.laser.service.tk.model.TkTasklist;
import com.talvibex.laser.service.tk.service.TkTasklistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TkTasklistServiceImpl extends BaseServiceImpl implements TkTasklistService  {

    /**
     * Prefix for every log entry and exception code raised here, followed by the method name and a
     * suffix such as .ex or .num.
     */
    private static final String SYS_CODE = "tk.TkTasklistServiceImpl";

    /**
     * Set through the setter below; each call that reaches the store uses it.
     */
    private TkTasklistMapper tkTasklistMapper;
    public void setTkTasklistMapper(TkTasklistMapper tkTasklistMapper) {
        this.tkTasklistMapper = tkTasklistMapper;
    }

    /**
     * Takes the time from the store, not the JVM clock; if that read throws, it logs and returns
     * null, so the timestamps set from it are null.
     */
    private Date getSysDate(){
        try{
            return this.tkTasklistMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    //校验参数
    private String checkTasklist(TkTasklistDomain tkTasklistDomain) {
        if (null == tkTasklistDomain) {
            return "参数为空";
        }
        // Problems are appended as semicolon-ended messages; an empty result means the domain
        // passed, and only the tenant code is checked.
        String errorMsg = "";
        if (StringUtils.isBlank( tkTasklistDomain.getTenantCode() ))
            errorMsg += "TenantCode为空;";

        return errorMsg;
    }

    //设置默认字段
    private void setTasklistDefault(TkTasklist tkTasklist) {
        if (null == tkTasklist) {
            return;
        }

        // A state given by the caller is kept; only a missing one defaults to 0.
        if (null == tkTasklist.getDataState()) {
            tkTasklist.setDataState(0);
        }
        // One read feeds both timestamps, so a new row with no create time gets equal create and
        // modified times.
        Date sysDate=this.getSysDate();
        if (null == tkTasklist.getGmtCreate()) {
            tkTasklist.setGmtCreate(sysDate);
        }
        tkTasklist.setGmtModified(sysDate);

        // A code supplied by the caller is kept; only a blank one is generated through the
        // inherited getNo, scoped by the row's tenant code.
        if (StringUtils.isBlank(tkTasklist.getTasklistCode())){
            tkTasklist.setTasklistCode(getNo(null, "TkTasklist", "tkTasklist",tkTasklist.getTenantCode()));}
    }

    //获取最大编号
    private int getTasklistMaxCode(){
        // If the mapper throws, the error is logged and the initial 0 is returned.
        int result=0;
        try{
            result=this.tkTasklistMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getTasklistMaxCode", e);
        }
        return result;
    }

    //更新时设置修改时间
    private void setTasklistUpdataDefault(TkTasklist tkTasklist) {
        if (null == tkTasklist) {
            return;
        }

        // Only the modified time is refreshed; the create time, state and code keep their copied
        // values.
        tkTasklist.setGmtModified(this.getSysDate());
    }

    private void saveTasklistModel(TkTasklist tkTasklist) throws ApiException{
        if(null == tkTasklist){
            return;
        }
        try{
            this.tkTasklistMapper.insert(tkTasklist);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveTasklistModel.ex",e);
        }
    }

    private void saveTasklistBatchModel(List<TkTasklist> tkTasklistList) throws ApiException{
        // A null or empty list returns without calling the mapper.
        if(null == tkTasklistList || tkTasklistList.isEmpty()){
            return;
        }
        try{
            this.tkTasklistMapper.insertBatch(tkTasklistList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveTasklistBatchModel.ex",e);
        }
    }

    private TkTasklist getTasklistModelById(Integer tasklistId){
        if(null == tasklistId){
            return null;
        }
        TkTasklist tkTasklist = null;
        // A failed lookup is logged and returned as null, so callers see it the same as a missing
        // row.
        try{
            tkTasklist = this.tkTasklistMapper.selectByPrimaryKey(tasklistId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getTasklistModelById", e);
            return null;
        }
        return tkTasklist;
    }

    private TkTasklist getTasklistModelByCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return null;
        }
        TkTasklist tkTasklist = null;
        try{
            tkTasklist = this.tkTasklistMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getTasklistModelByCode", e);
            return null;
        }
        return tkTasklist;
    }

    private void delTasklistModelByCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return ;
        }
        int count = 0;
        try{
            count = this.tkTasklistMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delTasklistModelByCode.ex",e);
        }
        // Exactly one row must be removed; deleting a code that matches nothing raises the .num
        // exception.
        if(1 != count){
            throw new ApiException(SYS_CODE+".delTasklistModelByCode.num");
        }
    }

    private void deleteTasklistModel(Integer tasklistId) throws ApiException{
        if(null == tasklistId){
            return;
        }
        int count = 0;
        try{
            count = this.tkTasklistMapper.deleteByPrimaryKey(tasklistId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteTasklistModel.ex",e);
        }
        // Exactly one row must go; an id with no row raises the .num exception.
        if(1 != count){
            throw new ApiException(SYS_CODE+".deleteTasklistModel.num");
        }
    }

    private void updateTasklistModel(TkTasklist tkTasklist) throws ApiException{
        if (null == tkTasklist) {
            return ;
        }
        int count = 0;
        try{
            count = this.tkTasklistMapper.updateByPrimaryKey(tkTasklist);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateTasklistModel.ex", e);
        }
        // The update must touch exactly one row, otherwise .num is raised.
        if (1 != count) {
            throw new ApiException(SYS_CODE+".updateTasklistModel.num");
        }
    }

    private void updateStateTasklistModel(Integer tasklistId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException{
        if(null == tasklistId || null == dataState){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tasklistId",tasklistId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        // The extra entries are added after the fixed keys, so a same-named key replaces them:
        // expmap {dataState: 2} with dataState 1 sends 2.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try{
            count = this.tkTasklistMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateTasklistModel.ex", e);
        }
        // Unlike the other writes, any positive count passes; zero rows changed raises the .null
        // exception.
        if (count <= 0) {
            throw new ApiException(SYS_CODE+".updateStateTasklistModel.null");
        }
    }

    private void updateStateTasklistModelByCode(String tenantCode,String tasklistCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException{
        // Only the code and new state are required here; the tenant code is passed on even if
        // blank.
        if(StringUtils.isBlank(tasklistCode) || null == dataState){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("tasklistCode",tasklistCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try{
            count = this.tkTasklistMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateTasklistModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE+".updateStateTasklistModelByCode.null");
        }
    }


    private TkTasklist makeTasklist(TkTasklistDomain tkTasklistDomain, TkTasklist tkTasklist) {
        if (null == tkTasklistDomain) {
            return null;
        }
        // With no target row given, a fresh one is made; otherwise the domain is copied onto the
        // given row.
        if(null == tkTasklist){
            tkTasklist = new TkTasklist();
        }
        try{
            BeanUtils.copyAllPropertys(tkTasklist, tkTasklistDomain);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".makeTasklist.ex",e);
        }
        return tkTasklist;
    }


    private TkTasklistReDomain makeTkTasklistReDomain(TkTasklist tkTasklist) {
        if (null == tkTasklist) {
            return null;
        }
        TkTasklistReDomain reDomain = new TkTasklistReDomain();
        try{
            // Copy failures here are logged and give null instead of raising.
            BeanUtils.copyAllPropertys(reDomain, tkTasklist);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeTkTasklistReDomain", e);
            return null;
        }
        return reDomain;
    }


    private List<TkTasklist> queryTasklistModelPage(Map<String, Object> map) {
        List<TkTasklist> list=null;
        try{
            // Query failures raise, which stops queryTasklistPage before it counts.
            list=this.tkTasklistMapper.query(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".queryTasklistModel.ex",e);
        }
        return list;
    }

    private int countTasklist(Map<String, Object> map) {
        int count=0;
        try{
            count=this.tkTasklistMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countTasklist", e);
        }
        return count;
    }

    /**
     * Checks, copies and fills defaults without writing to the store, so single and batch saves
     * build rows the same way.
     */
    private TkTasklist createTkTasklist(TkTasklistDomain tkTasklistDomain){
        String errorMsg = this.checkTasklist(tkTasklistDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".saveTasklist.checkTasklist",errorMsg);
        }

        // Passing null makes a new row. If the copy fails, an ApiException is raised.
        TkTasklist tkTasklist=this.makeTasklist(tkTasklistDomain,null);

        this.setTasklistDefault(tkTasklist);
        return tkTasklist;
    }
    @Override
    public String saveTasklist(TkTasklistDomain tkTasklistDomain) throws ApiException {
        TkTasklist tkTasklist=createTkTasklist(tkTasklistDomain);
        this.saveTasklistModel(tkTasklist);
        // The returned code may be the one generated in setTasklistDefault.
        return tkTasklist.getTasklistCode();
    }

    @Override
    public String saveTasklistBatch(List<TkTasklistDomain> tkTasklistDomainList) throws ApiException {
        if(null == tkTasklistDomainList || tkTasklistDomainList.isEmpty()){
            return null;
        }
        List<TkTasklist> tkTasklistList=new ArrayList<TkTasklist>();
        String code="";
        // Every domain is checked and built before the single batch insert, so one bad item raises
        // before this call inserts anything.
        for(TkTasklistDomain tkTasklistDomain:tkTasklistDomainList){
            TkTasklist tkTasklist=createTkTasklist(tkTasklistDomain);
            code=tkTasklist.getTasklistCode();
            tkTasklistList.add(tkTasklist);
        }
       this.saveTasklistBatchModel(tkTasklistList);
        // Only the last item's code is returned: for three items, the third item's code.
        return code;
    }

    @Override
    public void updateTasklistState(Integer tasklistId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        // A null id returns quietly; a null dataState also returns quietly inside the private
        // update.
        if(null == tasklistId){
            return ;
        }
        this.updateStateTasklistModel(tasklistId, dataState, oldDataState,map);
    }

    @Override
    public void updateTasklistStateByCode(String tenantCode,String tasklistCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        // Both tenant and task-list codes are required here, though the private method only checks
        // the code.
        if(StringUtils.isBlank(tasklistCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        this.updateStateTasklistModelByCode(tenantCode,tasklistCode,dataState, oldDataState,map);
    }

    @Override
    public void updateTasklist(TkTasklistDomain tkTasklistDomain) throws ApiException {
        String errorMsg = this.checkTasklist(tkTasklistDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".updateTasklist.checkTasklist",errorMsg);
        }
        // checkTasklist has already rejected a null domain, so getting its id is reached only with
        // a domain present.
        TkTasklist oldTkTasklist=this.getTasklistModelById(tkTasklistDomain.getTasklistId());
        if(null==oldTkTasklist){
            throw new ApiException(SYS_CODE+".updateTasklist.null","数据为空");
        }
        // The domain is copied onto the row loaded from the store, so any field the copy leaves
        // unset keeps its stored value. If the copy fails, an ApiException is raised.
        TkTasklist tkTasklist=this.makeTasklist(tkTasklistDomain,oldTkTasklist);
        this.setTasklistUpdataDefault(tkTasklist);
        // Raises unless exactly one row is updated.
        this.updateTasklistModel(tkTasklist);
    }

    @Override
    public TkTasklist getTasklist(Integer tasklistId) {
        if(null == tasklistId){
            return null;
        }
        // Null when no row exists or the lookup fails.
        return this.getTasklistModelById(tasklistId);
    }

    @Override
    public void deleteTasklist(Integer tasklistId) throws ApiException {
        if(null == tasklistId){
            return ;
        }
        // A missing row raises rather than being ignored.
        this.deleteTasklistModel(tasklistId);
    }

    @Override
    public QueryResult<TkTasklist> queryTasklistPage(Map<String, Object> map) {
        // The list is fetched first; if it throws, no count is taken.
        List<TkTasklist> list=this.queryTasklistModelPage(map);
        QueryResult<TkTasklist> result=new QueryResult<TkTasklist>();
        PageTools pageUtil=new PageTools();
        // The count uses the same map as the query. If the count fails it logs and reports 0, and
        // a failed query raises an ApiException.
        pageUtil.setRecordCount(this.countTasklist(map));
        result.setPageTools(pageUtil);
        result.setList(list);
        return result;
    }

    @Override
    public TkTasklist getTasklistByCode(String tenantCode,String tasklistCode) throws ApiException {
        // A blank code or tenant gives null without a lookup.
        if(StringUtils.isBlank(tasklistCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("tasklistCode",tasklistCode);
        return this.getTasklistModelByCode(map);
    }

    @Override
    public void deleteTasklistByCode(String tenantCode,String tasklistCode) throws ApiException {
        if(StringUtils.isBlank(tasklistCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("tasklistCode",tasklistCode);
        // Raises unless exactly one row with this tenant and code is deleted.
        this.delTasklistModelByCode(map);
    }
}
