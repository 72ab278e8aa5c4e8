/*
 * Stores, reads, updates and deletes user SKU-number records for each tenant through an injected
 * mapper, turning input domain objects into persistence models and models into return domains. A
 * record is created by validating a domain, copying it into a new model, filling defaults from the
 * database clock and a generated code, and then inserting it. A record is updated by loading the
 * stored row by id, overlaying the domain onto it, and refreshing its modified time. Lookups and
 * deletes work by id or by the pair of tenant code and record code. Mapper failures become
 * ApiException on writes, while reads log the error and return null or zero.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsUserSkunoMapper;
import com.talvibex.laser.service.resources.domain.RsUserSkunoDomain;
import com.talvibex.laser.service.resources.domain.RsUserSkunoReDomain;
import com.talvibex.laser.service.resources.model.RsUserSkuno;
import com.talvibex.laser.service.resources.service.RsUserSkunoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Public methods check their arguments and then hand off to private helpers, each of which wraps a
 * single mapper call.
 */
public class RsUserSkunoServiceImpl extends BaseServiceImpl implements RsUserSkunoService {

    /**
    * 日志前缀
    */
    private static final String SYS_CODE = "rs.RsUserSkunoServiceImpl";

    /**
     * Set through the setter below. Every database method uses it, so it must be set before any
     * service call.
     */
    private RsUserSkunoMapper rsUserSkunoMapper;

    public void setRsUserSkunoMapper(RsUserSkunoMapper rsUserSkunoMapper) {
        this.rsUserSkunoMapper = rsUserSkunoMapper;
    }

    /**
     * Gets the current time from the database rather than the JVM. On any mapper failure it logs
     * the error and returns null, which then becomes the timestamp value in callers.
     */
    private Date getSysDate() {
        try {
            return this.rsUserSkunoMapper.selectSysDate();
        } catch(Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid, or a semicolon-separated list of problems
     * otherwise. Callers treat any non-blank result as a failure, so adding a check only means
     * appending to info.
     */
    private String checkuserSkuno(RsUserSkunoDomain rsUserSkunoDomain) {
        String info= "";
        if (null == rsUserSkunoDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rsUserSkunoDomain.getTenantCode())) {
            info+= "TenantCode为空;";
        }
        return info;
    }

    /**
     * Fills defaults on a new model: dataState 0 if unset, the given create time kept if present,
     * and the modified time always overwritten with the database time. The record code is
     * generated through getNo, using the tenant code, only when the caller left it blank.
     */
    private void setuserSkunoDefault(RsUserSkuno rsUserSkuno) {
        if (null == rsUserSkuno) {
            return;
        }
        if (null == rsUserSkuno.getDataState()) {
            rsUserSkuno.setDataState(0);
        }
        Date sysdate = getSysDate();
        if (null == rsUserSkuno.getGmtCreate()) {
            rsUserSkuno.setGmtCreate(sysdate);
        }
        rsUserSkuno.setGmtModified(sysdate);
        if (StringUtils.isBlank(rsUserSkuno.getUserSkunoCode())) {
            rsUserSkuno.setUserSkunoCode(this.getNo(null, "RsUserSkuno", "rsUserSkuno", rsUserSkuno.getTenantCode()));
        }
    }

    private int getuserSkunoMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.rsUserSkunoMapper.getMaxCode();
        } catch(Exception e) {
            this.logger.error(SYS_CODE + ".getuserSkunoMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only the modified time changes, and the create time is left as loaded from the
     * stored row.
     */
    private void setuserSkunoUpdataDefault(RsUserSkuno rsUserSkuno) {
        if (null == rsUserSkuno) {
            return;
        }
        rsUserSkuno.setGmtModified(getSysDate());
    }

    /**
     * A null model is silently skipped. A mapper failure is rethrown as ApiException with the
     * cause attached.
     */
    private void saveuserSkunoModel(RsUserSkuno rsUserSkuno) throws ApiException {
        if (null == rsUserSkuno) {
            return;
        }
        try {
            rsUserSkunoMapper.insert(rsUserSkuno);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveuserSkunoModel.ex", e);
        }
    }

    /**
     * Sends the whole list to the mapper in one insertBatch call, so any failure reports the batch
     * as a whole and not the row that failed.
     */
    private void saveuserSkunoBatchModel(List<RsUserSkuno> userSkunoList) throws ApiException {
        if (null == userSkunoList || userSkunoList.isEmpty()) {
            return;
        }
        try {
            rsUserSkunoMapper.insertBatch(userSkunoList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveuserSkunoBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and for a mapper error (which is logged), so callers
     * cannot tell the two apart.
     */
    private RsUserSkuno getuserSkunoModelById(Integer userSkunoId) {
        if (null == userSkunoId) {
            return null;
        }
        RsUserSkuno rsUserSkuno = null;
        try {
            rsUserSkuno = rsUserSkunoMapper.selectByPrimaryKey(userSkunoId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getuserSkunoModelById", e);
            return null;
        }
        return rsUserSkuno;
    }

    private RsUserSkuno getuserSkunoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsUserSkunoMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getuserSkunoModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one affected row. Zero rows (no match) and two or more rows (duplicate
     * codes) both throw with the .num suffix.
     */
    private void deluserSkunoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num= rsUserSkunoMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deluserSkunoModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deluserSkunoModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, applied to a primary-key delete.
     */
    private void deleteuserSkunoModel(Integer userSkunoId) throws ApiException {
        if (null == userSkunoId) {
            return;
        }
        int num=0;
        try {
            num= rsUserSkunoMapper.deleteByPrimaryKey(userSkunoId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteuserSkunoModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deleteuserSkunoModel.num");
        }
    }

    /**
     * Writes the full model by primary key and fails unless exactly one row changed.
     */
    private void updateuserSkunoModel(RsUserSkuno rsUserSkuno) throws ApiException {
        if (null == rsUserSkuno) {
            return;
        }
        int num=0;
        try {
            num=rsUserSkunoMapper.updateByPrimaryKey(rsUserSkuno);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateuserSkunoModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updateuserSkunoModel.num");
        }
    }

    /**
     * Builds the mapper parameters and then merges paramMap in last, so a paramMap entry with the
     * same key replaces a base value. For example, paramMap {dataState: 2} with dataState 1 sends
     * 2. Unlike the other writes, any positive row count is accepted, and only 0 throws.
     */
    private void updateStateuserSkunoModel(Integer userSkunoId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == userSkunoId || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<>();
        map.put("userSkunoId", userSkunoId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!= paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num=0;
        try {
            num=rsUserSkunoMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateuserSkunoModel.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStateuserSkunoModel.null");
        }
    }

    /**
     * Same as the id-based state update but keyed by tenant and code. tenantCode is not checked
     * here; the public caller checks it before calling.
     */
    private void updateStateuserSkunoModelByCode(String tenantCode,String userSkunoCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(userSkunoCode) || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("userSkunoCode", userSkunoCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!= paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num=0;
        try {
            num=rsUserSkunoMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateuserSkunoModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStateuserSkunoModelByCode.null");
        }
    }


    /**
     * Copies the domain's properties onto the given model, or onto a fresh model when none is
     * passed. Update passes the stored row, so properties copied from the domain replace the
     * stored ones. A copy failure is logged and returns null.
     */
    private RsUserSkuno makeuserSkuno(RsUserSkunoDomain rsUserSkunoDomain, RsUserSkuno rsUserSkuno){
        if (null == rsUserSkunoDomain) {
            return null;
        }
        if(null == rsUserSkuno){
            rsUserSkuno = new RsUserSkuno();
        }
        try {
            BeanUtils.copyAllPropertys(rsUserSkuno,rsUserSkunoDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeuserSkuno", e);
            return null;
        }
        return rsUserSkuno;
    }

    /**
     * Builds a new return domain from a model. It yields null for a null model or a copy failure.
     */
    private RsUserSkunoReDomain makeRsUserSkunoReDomain(RsUserSkuno rsUserSkuno) {
        if (null == rsUserSkuno) {
            return null;
        }
        RsUserSkunoReDomain reDomain = new RsUserSkunoReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, rsUserSkuno);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRsUserSkunoReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null instead of an empty list when the mapper throws.
     */
    private List<RsUserSkuno> queryuserSkunoModelPage(Map<String, Object> map) {
        try {
            return rsUserSkunoMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryuserSkunoModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the mapper throws, so a failed count shows as an empty result and not as an
     * error.
     */
    private int countuserSkuno(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsUserSkunoMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countuserSkuno", e);
        }
        return count;


    }

    /**
     * Validation runs before any copying, so invalid input throws before the clock or the code
     * generator is called.
     */
    private RsUserSkuno createRsUserSkuno(RsUserSkunoDomain rsUserSkunoDomain){
        String checkStr = this.checkuserSkuno(rsUserSkunoDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveuserSkuno.checkuserSkuno", checkStr);
        }
        RsUserSkuno rsUserSkuno = makeuserSkuno(rsUserSkunoDomain, null);
        this.setuserSkunoDefault(rsUserSkuno);
        return rsUserSkuno;
    }



    /**
     * Returns the record code, which is either the one supplied or the one setuserSkunoDefault
     * generated.
     */
    @Override
    public String saveuserSkuno(RsUserSkunoDomain rsUserSkunoDomain) throws ApiException {
        RsUserSkuno rsUserSkuno= this.createRsUserSkuno(rsUserSkunoDomain);
        this.saveuserSkunoModel(rsUserSkuno);
        return rsUserSkuno.getUserSkunoCode();
    }

    /**
     * Every element is validated and given defaults before anything is written. A single invalid
     * element therefore throws before the batch insert and nothing is stored. The return value is
     * only the code of the last element: for three domains it is the third one's code.
     */
    @Override
    public String saveuserSkunoBatch(List<RsUserSkunoDomain> rsUserSkunoDomainList) throws ApiException {
        if(null==rsUserSkunoDomainList || rsUserSkunoDomainList.isEmpty()){
            return null;
        }
        List<RsUserSkuno> userSkunoList = new ArrayList<>();
        RsUserSkuno rsUserSkuno = null;
        String str = "";
        for (RsUserSkunoDomain rsUserSkunoDomain : rsUserSkunoDomainList) {
            rsUserSkuno= createRsUserSkuno(rsUserSkunoDomain);
            str=rsUserSkuno.getUserSkunoCode();
            userSkunoList.add(rsUserSkuno);
        }
        this.saveuserSkunoBatchModel(userSkunoList);
        return str;
    }

    /**
     * A null id returns silently. A null dataState is also skipped silently, inside the helper.
     */
    @Override
    public void updateuserSkunoState(Integer userSkunoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == userSkunoId) {
            return;
        }
        this.updateStateuserSkunoModel(userSkunoId,dataState,oldDataState,paramMap);
    }

    /**
     * Both codes must be non-blank; otherwise the call does nothing and raises no error.
     */
    @Override
    public void updateuserSkunoStateByCode(String tenantCode, String userSkunoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(userSkunoCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateuserSkunoModelByCode( tenantCode,userSkunoCode, dataState, oldDataState, paramMap);
    }

    /**
     * Validation covers only the tenant code, and the row is located by userSkunoId from the
     * domain. A missing or unreadable row throws .null with the message meaning data is empty.
     */
    @Override
    public void updateuserSkuno(RsUserSkunoDomain rsUserSkunoDomain) throws ApiException {
        String checkStr = checkuserSkuno(rsUserSkunoDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateuserSkuno.checkuserSkuno", checkStr);
        }
        RsUserSkuno oldrsUserSkuno = this.getuserSkunoModelById(rsUserSkunoDomain.getUserSkunoId());
        if (null == oldrsUserSkuno) {
            throw new ApiException(SYS_CODE + ".updateuserSkuno.null", "数据为空");
        }
        RsUserSkuno rsUserSkuno = makeuserSkuno(rsUserSkunoDomain, oldrsUserSkuno);
        this.setuserSkunoUpdataDefault(rsUserSkuno);
        this.updateuserSkunoModel(rsUserSkuno);
    }

    /**
     * Returns the persistence model directly, not a return domain.
     */
    @Override
    public RsUserSkuno getuserSkuno(Integer userSkunoId) {
        if (null == userSkunoId) {
            return null;
        }
        return this.getuserSkunoModelById(userSkunoId);
    }

    @Override
    public void deleteuserSkuno(Integer userSkunoId) throws ApiException {
        if (null == userSkunoId) {
            return;
        }
        this.deleteuserSkunoModel(userSkunoId);
    }

    /**
     * The same map is passed to both the list query and the count, so the filter keys apply to
     * both. The list may be null and the count 0 if the mapper fails.
     */
    @Override
    public QueryResult<RsUserSkuno> queryuserSkunoPage(Map<String, Object> map) {
        List<RsUserSkuno> list = queryuserSkunoModelPage(map);
        QueryResult<RsUserSkuno> result = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countuserSkuno(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Both codes must be non-blank, or the result is null without any query.
     */
    @Override
    public RsUserSkuno getuserSkunoByCode(String tenantCode, String userSkunoCode) throws ApiException {
        if (StringUtils.isBlank(userSkunoCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("userSkunoCode", userSkunoCode);
        return this.getuserSkunoModelByCode(map);
    }

    /**
     * Blank codes make this a no-op, whereas a valid pair that matches no row throws from
     * deluserSkunoModelByCode.
     */
    @Override
    public void deleteuserSkunoByCode(String tenantCode, String userSkunoCode) throws ApiException {
        if (StringUtils.isBlank(userSkunoCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("userSkunoCode", userSkunoCode);
        this.deluserSkunoModelByCode(map);
    }


}
