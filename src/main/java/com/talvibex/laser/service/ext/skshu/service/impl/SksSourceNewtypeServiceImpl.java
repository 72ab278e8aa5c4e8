/*
 * Manages stored source-newtype records through an injected mapper, addressing each record either
 * by id or by the pair of tenant code and requestid. Public methods validate the incoming domain
 * object, copy it into a model, fill in defaults, and then hand it to a private helper that wraps
 * exactly one mapper call. Read helpers log mapper errors and return null or zero. Write helpers
 * wrap mapper errors in ApiException and check the number of affected rows. The mapper has to be
 * set through its setter before any method is used.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksSourceNewtypeMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceNewtypeDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceNewtypeReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceNewtype;
import com.talvibex.laser.service.ext.skshu.service.SksSourceNewtypeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksSourceNewtypeServiceImpl extends BaseServiceImpl   implements  SksSourceNewtypeService {
    /**
     * Prefix for log messages and ApiException codes, so every failure code reads as this value
     * plus the method name plus a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "SKS.SksSourceNewtypeServiceImpl";

    /**
     * No constructor sets this field; every data access goes through it, so it must be injected by
     * the setter first.
     */
    private  SksSourceNewtypeMapper sksSourceNewtypeMapper;

    public void setSksSourceNewtypeMapper(SksSourceNewtypeMapper sksSourceNewtypeMapper) {
        this.sksSourceNewtypeMapper = sksSourceNewtypeMapper;
    }

    /**
     * The timestamp comes from the database through selectSysDate rather than the JVM clock. On
     * any error it is logged and null is returned, so gmtCreate and gmtModified can end up null.
     */
    private Date getSysDate() {
        try {
            return this.sksSourceNewtypeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

     // 检查保存对象是否符合
    private String checksourcenewtype(SksSourceNewtypeDomain sksSourceNewtypeDomain){
        if(null == sksSourceNewtypeDomain){
            return "参数为空";
        }
        // Problems accumulate as semicolon-terminated messages. An empty result means the object
        // is valid, and callers test for that with isNotBlank.
        String info = "";
         if(StringUtils.isBlank( sksSourceNewtypeDomain.getTenantCode())){
            info+="TenantCode为空;";
        }
        return info;
    }
    // 默认值设置
    private void  setsourcenewtypeDefault(SksSourceNewtype sksSourceNewtype) {
        if (null == sksSourceNewtype) {
            return;
        }
         // The default of 0 applies only when no state was supplied; a state given by the caller
         // is kept.
         if(null == sksSourceNewtype.getDataState()){
            sksSourceNewtype.setDataState(0);
        }
        // One date is fetched and reused, so a new record gets identical gmtCreate and gmtModified
        // values.
        Date now=this.getSysDate();
        if(null == sksSourceNewtype.getGmtCreate()){
            sksSourceNewtype.setGmtCreate(now);
        }
        sksSourceNewtype.setGmtModified(now);
        // Any id copied from the domain is overwritten by requestid. Only when requestid is blank
        // is an id taken from the inherited getNo, keyed by the entity names and the tenant code.
        sksSourceNewtype.setId(sksSourceNewtype.getRequestid());
             if(StringUtils.isBlank(sksSourceNewtype.getId())){
            sksSourceNewtype.setId(this.getNo(null, "SksSourceNewtype", "sksSourceNewtype", sksSourceNewtype.getTenantCode()));}

    }

    /**
     * Returns 0 both when the mapper yields 0 and when it throws, so the caller cannot tell the
     * two apart.
     */
    private int getsourcenewtypeMaxCode() {
        int count=0;
        try {
            count= sksSourceNewtypeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsourcenewtypeMaxCode", e);
        }
        return count;
    }
    //更新时间
    private void  setsourcenewtypeUpdataDefault(SksSourceNewtype sksSourceNewtype){
        if(null == sksSourceNewtype){
            return;
        }
        // Only gmtModified changes here; the stored gmtCreate is left as loaded.
        Date now=this.getSysDate();
        sksSourceNewtype.setGmtModified(now);
    }
    // 数据保存
    private void  savesourcenewtypeModel(SksSourceNewtype sksSourceNewtype) throws ApiException {
        if (null == sksSourceNewtype) {
            return;
        }
        try {
            // Insert failures become an ApiException with the ".ex" suffix, and the original
            // exception is kept as the cause.
            sksSourceNewtypeMapper.insert(sksSourceNewtype);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savesourcenewtypeModel.ex",e);
        }
    }
    //批量保存
    private void  savesourcenewtypeBatchModel(List<SksSourceNewtype> sksSourceNewtypeList) throws ApiException {
        if (null == sksSourceNewtypeList || sksSourceNewtypeList.isEmpty()) {
            return;
        }
        try {
            // The whole list goes to the mapper in a single insertBatch call; a null or empty list
            // is skipped without error.
            sksSourceNewtypeMapper.insertBatch(sksSourceNewtypeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savesourcenewtypeBatchModel.ex",e);
        }
    }
    // 根据ID查询
    private SksSourceNewtype getsourcenewtypeModelById(String id) {
        if (null == id) {
            return null;
        }
        try {
            // A mapper error is logged and reported as null, which looks the same as a missing
            // record to callers.
            return sksSourceNewtypeMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsourcenewtypeModelById", e);
            return null;
        }
    }
    // 根据code查询
    private SksSourceNewtype getsourcenewtypeModelByCode( Map<String, Object> map) {
        if (null == map || map.isEmpty())  {
            return null;
        }
        try {
            return sksSourceNewtypeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsourcenewtypeModelByCode", e);
            return null;
        }
    }
    // 根据code删除
    private void delsourcenewtypeModelByCode( Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int count = 0;
        try {
            count=sksSourceNewtypeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delsourcenewtypeModelByCode.ex", e);
        }
        // Zero rows (no match) and more than one row both count as failure; the delete must remove
        // exactly one.
        if(1!=count){
              throw new ApiException(SYS_CODE + ".delsourcenewtypeModelByCode.num");
        }

    }
    // 根据ID删除
    private void deletesourcenewtypeModel(String id) throws ApiException {
        if (null == id) {
            return ;
        }
        int count = 0;
        try {
            count=sksSourceNewtypeMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesourcenewtypeModel.ex", e);
        }
        // As with deleting by code, anything other than exactly one removed row throws.
        if(1!=count){
            throw new ApiException(SYS_CODE + ".deletesourcenewtypeModel.num");
        }
    }
    // 更新
    private void updatesourcenewtypeModel(SksSourceNewtype sksSourceNewtype) throws ApiException {
        if (null == sksSourceNewtype) {
            return ;
        }
        int count = 0;
        try {
            count=sksSourceNewtypeMapper.updateByPrimaryKey(sksSourceNewtype);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesourcenewtypeModel.ex", e);
        }
        // The update must touch exactly one row; zero affected rows throws ".num".
        if(1!=count){
               throw new ApiException(SYS_CODE + ".updatesourcenewtypeModel.num");
        }

    }

    //  通过Id更新状态
     private void updateStatesourcenewtypeModel(String id,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == id || null == dataState) {
            return ;
        }
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("id", id);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // The extra entries are added after the fixed keys, so an entry named id, dataState or
        // oldDataState overrides the arguments.
        if(null != map && !map.isEmpty()){
            paramMap.putAll(map);
        }

        int count = 0;
        try {
            count=sksSourceNewtypeMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesourcenewtypeModel.ex", e);
        }
        // Any positive count is accepted here, unlike update and delete, which require exactly one
        // row; zero rows raises ".null".
        if(count <= 0){
             throw new ApiException(SYS_CODE + ".updateStatesourcenewtypeModel.null");
        }
    }

    //  通过CODE更新状态
    private void updateStatesourcenewtypeModelByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        // Only requestid and dataState are checked here; the public caller rejects a blank
        // tenantCode before reaching this point.
        if (StringUtils.isBlank(requestid) || null == dataState) {
            return ;
        }

        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("requestid", requestid);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != map && !map.isEmpty()){
            paramMap.putAll(map);
        }

        int count = 0;
        try {
            count=sksSourceNewtypeMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesourcenewtypeModelByCode.ex", e);
        }
        if(count <= 0){
             throw new ApiException(SYS_CODE + ".updateStatesourcenewtypeModelByCode.null");
        }
    }


    //组装参数
    private SksSourceNewtype makesourcenewtype(SksSourceNewtypeDomain sksSourceNewtypeDomain,SksSourceNewtype sksSourceNewtype){
        if(null == sksSourceNewtypeDomain){
            return null;
        }
        // With no target a new model is created; on update the record loaded from the database is
        // passed in and filled from the domain.
        if(null == sksSourceNewtype){
            sksSourceNewtype = new SksSourceNewtype();
        }
        try {
            BeanUtils.copyAllPropertys(sksSourceNewtype,sksSourceNewtypeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makesourcenewtype", e);
            // A copy failure is both logged and thrown, so no half-built model reaches an insert
            // or update.
            throw new ApiException(SYS_CODE + ".makesourcenewtype.ex", e);
        }
        return  sksSourceNewtype;

    }
    private SksSourceNewtypeReDomain makeSksSourceNewtypeReDomain(SksSourceNewtype sksSourceNewtype){
        if(null == sksSourceNewtype){
            return null;
        }
        SksSourceNewtypeReDomain sksSourceNewtypeReDomain = new SksSourceNewtypeReDomain();
        try {
            BeanUtils.copyAllPropertys(sksSourceNewtypeReDomain,sksSourceNewtype);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSksSourceNewtypeReDomain", e);
            // Unlike makesourcenewtype, a copy failure here is swallowed and null is returned.
            return null;
        }
        return sksSourceNewtypeReDomain;
    }

    //列表
    private List<SksSourceNewtype> querysourcenewtypeModelPage(Map<String, Object> map) {
        // A mapper error is rethrown rather than yielding a null list; the count is queried
        // separately.
        try {
            return sksSourceNewtypeMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querysourcenewtypeModel", e);
            throw new ApiException(SYS_CODE + ".querysourcenewtypeModel.ex", e);
        }
    }

    //  列表 count
    private int countsourcenewtype(Map<String, Object> map) {
        int count=0;
        try {
            count = sksSourceNewtypeMapper.count(map);
        } catch (Exception e) {
            // Errors are logged and counted as 0, so a page can carry a list while reporting a
            // record count of 0.
            this.logger.error(SYS_CODE + ".countsourcenewtype", e);
        }
        return count;
    }

    //组装数据
    private SksSourceNewtype createSksSourceNewtype(SksSourceNewtypeDomain sksSourceNewtypeDomain){
        // A null domain yields the non-blank null-parameter message and throws here, so the null
        // return of makesourcenewtype is never reached from this path. Validation runs before any
        // default is set or any id is generated.
        String checkStr=this.checksourcenewtype(sksSourceNewtypeDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".savesourcenewtype.checksourcenewtype",checkStr);
        }
        SksSourceNewtype sksSourceNewtype=this.makesourcenewtype(sksSourceNewtypeDomain, null);
        this.setsourcenewtypeDefault(sksSourceNewtype);
        return sksSourceNewtype ;
    }

    // 保存
    @Override
    public String savesourcenewtype(SksSourceNewtypeDomain sksSourceNewtypeDomain)  throws ApiException{
        SksSourceNewtype sksSourceNewtype =createSksSourceNewtype(sksSourceNewtypeDomain);
        this.savesourcenewtypeModel(sksSourceNewtype);
        // Returns the stored id, which equals requestid unless requestid was blank and an id was generated.
        return sksSourceNewtype.getId();
    }

    // 批量保存，返回最后一条的requestid
    @Override
    public String savesourcenewtypeBatch(List<SksSourceNewtypeDomain> sksSourceNewtypeDomainList)  throws ApiException{
        if (null == sksSourceNewtypeDomainList || sksSourceNewtypeDomainList.isEmpty()) {
            return null;
        }
        String Requestid="";
        List<SksSourceNewtype> sksSourceNewtypeList= new ArrayList<SksSourceNewtype>();
        for (SksSourceNewtypeDomain sksSourceNewtypeDomain:sksSourceNewtypeDomainList) {
            // Every element is validated and built before anything is inserted, so one invalid
            // element aborts the whole batch and nothing is stored.
            SksSourceNewtype sksSourceNewtype =createSksSourceNewtype(sksSourceNewtypeDomain);
            // This takes requestid, not the stored id. For example, if the last element has a
            // blank requestid, the blank value is returned even though an id was generated for it.
            Requestid =sksSourceNewtype.getRequestid();
            sksSourceNewtypeList.add(sksSourceNewtype);
        }
        this.savesourcenewtypeBatchModel(sksSourceNewtypeList);
        return Requestid;
    }


    // 根据Id更新状态
    @Override
    public void updatesourcenewtypeState(String id,Integer dataState,Integer oldDataState,Map<String, Object> expMap) throws ApiException {
        // A null id returns silently; a null dataState passes through, and the helper then returns
        // silently as well.
        if (null == id) {
                      return ;
        }

        this.updateStatesourcenewtypeModel(id, dataState,oldDataState,expMap);
    }

    // 根据tenantCode和requestid更新状态
    @Override
    public void updatesourcenewtypeStateByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState,Map<String, Object> expMap) throws ApiException {
        // A blank tenantCode or requestid ends the call with no update and no error.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return ;
        }

        this.updateStatesourcenewtypeModelByCode(tenantCode, requestid,dataState,oldDataState,expMap);
    }

    // 根据Id更新数据
    @Override
    public void updatesourcenewtype(SksSourceNewtypeDomain sksSourceNewtypeDomain) throws ApiException {
        // A null domain fails this check and throws, so getId below is never called on null.
        String flg=this.checksourcenewtype(sksSourceNewtypeDomain);
        if(StringUtils.isNotBlank(flg)){
            throw new ApiException(SYS_CODE+".updatesourcenewtype.checksourcenewtype",flg);
        }
        // The record must already exist; it is loaded by the domain's id and then used as the copy
        // target.
        SksSourceNewtype sksSourceNewtypeg=this.getsourcenewtypeModelById(sksSourceNewtypeDomain.getId());
        if(null == sksSourceNewtypeg){
            throw new ApiException(SYS_CODE+".updatesourcenewtype.null","数据为空");
        }
        // makesourcenewtype throws if the property copy fails, so no update is attempted.
        SksSourceNewtype sksSourceNewtype=this.makesourcenewtype(sksSourceNewtypeDomain, sksSourceNewtypeg);
        // gmtModified is refreshed from the database clock just before the write.
        this.setsourcenewtypeUpdataDefault(sksSourceNewtype);
        this.updatesourcenewtypeModel(sksSourceNewtype);

    }

    // 根据Id查询数据
    @Override
    public SksSourceNewtype getsourcenewtype(String id) {
          if (null == id) {
              return null;
          }
        // Returns null both when no row matches and when the mapper fails.
        return this.getsourcenewtypeModelById(id);
    }

    // 根据Id物理删除数据
    @Override
    public void deletesourcenewtype(String id) throws ApiException {
         if (null == id) {
                    return ;
         }
          // Removes the row outright; anything other than exactly one deleted row throws
          // ApiException.
          this.deletesourcenewtypeModel(id);
    }

    // 根据条件查询数据列表
    @Override
    public QueryResult<SksSourceNewtype> querysourcenewtypePage(Map<String, Object> map) {
        // The same map filters both the list and the count. The list is queried first, so a query
        // error throws before any counting happens.
        List<SksSourceNewtype>  list=this.querysourcenewtypeModelPage(map);
        QueryResult<SksSourceNewtype> queryResult = new QueryResult<SksSourceNewtype>();
        PageTools tools = new PageTools();
        // Only the record count is set on PageTools; no other paging field is filled here.
        tools.setRecordCount(this.countsourcenewtype(map));
        queryResult.setPageTools(tools);
        queryResult.setList(list);
        return queryResult;
    }
    // 根据TenantCode和requestid查询数据
    @Override
    public SksSourceNewtype getsourcenewtypeByCode(String tenantCode,String requestid) throws ApiException {
         if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        // Null means either that no row matched the tenant code and requestid pair or that the
        // mapper failed.
        return this.getsourcenewtypeModelByCode(map);

    }

    // 根据TenantCode和requestid删除数据
    @Override
    public void deletesourcenewtypeByCode(String tenantCode,String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        // Throws unless exactly one row matching the tenant code and requestid is deleted.
        this.delsourcenewtypeModelByCode(map);
    }


}
