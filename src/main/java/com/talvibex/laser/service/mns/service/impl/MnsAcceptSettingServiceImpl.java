/*
 * Creates, reads, updates, deletes and pages accept-setting records through an injected mapper.
 * Writes flow through checkAcceptSetting to validate the domain bean, then makeAcceptSetting to
 * copy it onto a new or loaded model, then a defaulting step for timestamps, state and code, then
 * one mapper call. Read helpers log mapper failures and return null or zero, while write helpers
 * wrap failures in ApiException. Deletes and state updates also throw when the affected row count
 * is not what they expect. The mapper must be set through its setter before any method runs.
 */
package com.talvibex.laser.service.mns.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.dao.MnsAcceptSettingMapper;
import com.talvibex.laser.service.mns.domain.MnsAcceptSettingDomainBean;
import com.talvibex.laser.service.mns.model.MnsAcceptSetting;
import com.talvibex.laser.service.mns.service.MnsAcceptSettingService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public   class MnsAcceptSettingServiceImpl extends BaseServiceImpl implements MnsAcceptSettingService {
    /**
     * Prefix of every log message and ApiException code; the method name is appended, then ".ex"
     * for a wrapped mapper exception, ".num" for a wrong delete count, or ".null" for a missing
     * row or zero updated rows.
     */
    public static final String SYS_CODE = "mns.MNS.MnsAcceptSettingServiceImpl";

    /**
     * Null until setMnsAcceptSettingMapper is called; every data operation goes through it.
     */
    private MnsAcceptSettingMapper mnsAcceptSettingMapper;
    public void setMnsAcceptSettingMapper(MnsAcceptSettingMapper mnsAcceptSettingMapper) {
        this.mnsAcceptSettingMapper = mnsAcceptSettingMapper;
    }
    /**
     * Takes the timestamp from the database via selectSysDate rather than the local clock; on
     * failure it logs and returns null, so callers may store null timestamps.
     */
    private Date getSysDate(){
        try{
            return this.mnsAcceptSettingMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when valid and a message otherwise; callers treat any non-blank
     * result as a failure. Only a null bean is rejected.
     */
    private String checkAcceptSetting(MnsAcceptSettingDomainBean mnsAcceptSettingDomainBean){
        if(null == mnsAcceptSettingDomainBean){
            return "参数为空";
        }		
        String msg = "";		
        return msg;
    }
    private void setAcceptSettingDefault(MnsAcceptSetting mnsAcceptSetting){
        if(null == mnsAcceptSetting){
            return ;
        }
        // dataState defaults to 0 only when unset, and gmtCreate is kept if the caller supplied
        // one.
        if(null == mnsAcceptSetting.getDataState()){
            mnsAcceptSetting.setDataState(0);
        }
        if(null == mnsAcceptSetting.getGmtCreate()){
            mnsAcceptSetting.setGmtCreate(this.getSysDate());
        }
        // gmtModified is always overwritten; it is read with a second database call, separate from
        // the one that supplies gmtCreate.
        mnsAcceptSetting.setGmtModified(this.getSysDate());
        // A blank code is replaced with a generated UUID string, so saveAcceptSetting always has a
        // code to return.
        if(StringUtils.isBlank(mnsAcceptSetting.getAcceptSettingCode())){
            mnsAcceptSetting.setAcceptSettingCode(createUUIDString());
        }
    }
    /**
     * Returns the mapper's maximum code, or 0 when the query fails.
     */
    private int getAcceptSettingMaxCode(){
        int code=0;
        try{
            return this.mnsAcceptSettingMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getAcceptSettingMaxCode", e);
            return code;
        }
    }
    /**
     * Updates only refresh gmtModified; gmtCreate, dataState and the code keep the values copied
     * from the loaded row and the bean.
     */
    private void setAcceptSettingUpdataDefault(MnsAcceptSetting mnsAcceptSetting){
        if(null == mnsAcceptSetting){
            return ;
        }
        mnsAcceptSetting.setGmtModified(this.getSysDate());
    }
    private void saveAcceptSettingModel(MnsAcceptSetting mnsAcceptSetting)throws ApiException {
        if(null == mnsAcceptSetting){
            return ;
        }
        try{
            this.mnsAcceptSettingMapper.insert(mnsAcceptSetting);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveAcceptSettingModel.ex",e);
        }
    }
    /**
     * A null id returns null without a query; a failed query also returns null, so callers cannot
     * tell a missing row from an error.
     */
    private MnsAcceptSetting getAcceptSettingModelById(Integer acceptSettingId) {
        if(null == acceptSettingId){
            return null;
        }
        MnsAcceptSetting reMnsAcceptSetting = null;
        try{
            reMnsAcceptSetting = this.mnsAcceptSettingMapper.selectByPrimaryKey(acceptSettingId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getAcceptSettingModelById", e);
            return null;
        }
        return reMnsAcceptSetting;
    }
    public MnsAcceptSetting getAcceptSettingModelByCode(Map<String, Object> map) {
        // A null or empty map returns null without querying; which keys are matched is up to the
        // mapper's getByCode.
        if(null == map || map.isEmpty()){
            return null;
        }
        MnsAcceptSetting reMnsAcceptSetting = null;
        try{
            reMnsAcceptSetting = this.mnsAcceptSettingMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getAcceptSettingModelByCode", e);
            return null;
        }
        return reMnsAcceptSetting;
    }
    public void delAcceptSettingModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int count = 0;
        try{
            count = this.mnsAcceptSettingMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delAcceptSettingModelByCode.ex",e);
        }
        // Exactly one row must be deleted: a count of 0 (no match) or 2 (several matches) both
        // throw ".num".
        if(1!=count){
            throw new ApiException(SYS_CODE+".delAcceptSettingModelByCode.num");
        }
    }
    private void deleteAcceptSettingModel(Integer acceptSettingId)throws ApiException {
        if(null == acceptSettingId){
            return ;
        }
        int count = 0;
        try{
            count = this.mnsAcceptSettingMapper.deleteByPrimaryKey(acceptSettingId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteAcceptSettingModel.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".deleteAcceptSettingModel.num");
        }
    }
    private void updateAcceptSettingModel(MnsAcceptSetting mnsAcceptSetting)throws ApiException {
        if(null == mnsAcceptSetting){
            return ;
        }
        try{
            this.mnsAcceptSettingMapper.updateByPrimaryKeySelective(mnsAcceptSetting);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateAcceptSettingModel.ex",e);
        }
    }
    private void updateStateAcceptSettingModel(Integer acceptSettingId, Integer dataState, Integer oldDataState)throws ApiException {
        // A null id or target state makes this a silent no-op.
        if(null == acceptSettingId || null== dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("acceptSettingId", acceptSettingId);
        map.put("dataState", dataState);
        // oldDataState is passed even when null; how it restricts the update is up to the mapper's
        // updateStateByPrimaryKey.
        map.put("oldDataState", oldDataState);
        int count = 0;
        try{
            count = this.mnsAcceptSettingMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateAcceptSettingModel.ex",e);
        }
        // Unlike the deletes, any positive count is accepted; only zero updated rows throws.
        if(count<=0){
            throw new ApiException(SYS_CODE+".updateStateAcceptSettingModel.null");
        }
    }
    /**
     * Copies the bean's properties onto the model passed first; when an existing row is given,
     * that same instance is changed and returned. A copy failure logs and returns null.
     */
    private MnsAcceptSetting makeAcceptSetting(MnsAcceptSettingDomainBean mnsAcceptSettingDomainBean, MnsAcceptSetting oldMnsAcceptSetting) {
        if(null == mnsAcceptSettingDomainBean){
            return null;
        }
        if(null == oldMnsAcceptSetting){
            oldMnsAcceptSetting = new MnsAcceptSetting();
        }
        try{
            BeanUtils.copyAllPropertys(oldMnsAcceptSetting, mnsAcceptSettingDomainBean);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeAcceptSetting", e);
            return null;
        }
        return oldMnsAcceptSetting;
    }
    /**
     * A failed query yields null rather than an empty list.
     */
    private List<MnsAcceptSetting> queryAcceptSettingModelPage(Map<String, Object> map) {
        List<MnsAcceptSetting> list = null;
        try{
            list = this.mnsAcceptSettingMapper.query(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryAcceptSettingModel", e);
            return null;
        }
        return list;
    }
    /**
     * A failed count logs and yields 0.
     */
    private int countAcceptSetting(Map<String, Object> map) {
        int count =0;
        try{
            count = this.mnsAcceptSettingMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countAcceptSetting", e);
        }
        return count;
    }

    @Override
    public String saveAcceptSetting(MnsAcceptSettingDomainBean mnsAcceptSettingDomainBean) throws ApiException {
        String checkMsg = this.checkAcceptSetting(mnsAcceptSettingDomainBean);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveAcceptSetting.checkAcceptSetting",checkMsg);
        }
        MnsAcceptSetting mnsAcceptSetting = this.makeAcceptSetting(mnsAcceptSettingDomainBean, null);
        this.setAcceptSettingDefault(mnsAcceptSetting);
        this.saveAcceptSettingModel(mnsAcceptSetting);
        return mnsAcceptSetting.getAcceptSettingCode();
    }

    @Override
    public void updateAcceptSettingState(Integer acceptSettingId, Integer dataState,Integer oldDataState)
            throws ApiException {
        this.updateStateAcceptSettingModel(acceptSettingId, dataState,oldDataState);
    }

    @Override
    public void updateAcceptSetting(MnsAcceptSettingDomainBean mnsAcceptSettingDomainBean) throws ApiException {
        String checkMsg = this.checkAcceptSetting(mnsAcceptSettingDomainBean);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateAcceptSetting.checkAcceptSetting",checkMsg);
        }
        // Reading the id is safe here only because checkAcceptSetting has already rejected a null
        // bean.
        MnsAcceptSetting oldMnsAcceptSetting = this.getAcceptSettingModelById(mnsAcceptSettingDomainBean.getAcceptSettingId());
        if(null == oldMnsAcceptSetting){
            throw new ApiException(SYS_CODE+".updateAcceptSetting.null","数据为空");
        }
        MnsAcceptSetting mnsAcceptSetting = this.makeAcceptSetting(mnsAcceptSettingDomainBean, oldMnsAcceptSetting);
        // Defaults are applied after the copy, so the bean cannot override gmtModified.
        this.setAcceptSettingUpdataDefault(mnsAcceptSetting);
        this.updateAcceptSettingModel(mnsAcceptSetting);
    }

    @Override
    public MnsAcceptSetting getAcceptSetting(Integer acceptSettingId) {
        return this.getAcceptSettingModelById(acceptSettingId);
    }

    @Override
    public void deleteAcceptSetting(Integer acceptSettingId) throws ApiException {
        this.deleteAcceptSettingModel(acceptSettingId);
    }

    @Override
    public QueryResult<MnsAcceptSetting> queryAcceptSettingPage(Map<String, Object> map) {
        List<MnsAcceptSetting> list = this.queryAcceptSettingModelPage(map);
        QueryResult<MnsAcceptSetting> result = new QueryResult<MnsAcceptSetting>();
        // Only the record count is set on PageTools; the page position is not filled in here.
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countAcceptSetting(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public MnsAcceptSetting getAcceptSettingByCode(Map<String, Object> map) {
        return this.getAcceptSettingModelByCode(map);
    }

    @Override
    public void delAcceptSettingByCode(Map<String, Object> map) throws ApiException {
        this.delAcceptSettingModelByCode(map);
    }

    @Override
    public MnsAcceptSetting getAcceptSettingByATMCode(String acceptCode, String tenantCode, String mnsconfigBustype) {
        // The lookup runs only when StringUtils.isNotBlankLoop accepts all three codes; otherwise
        // null is returned without a query.
        if(StringUtils.isNotBlankLoop(acceptCode,tenantCode,mnsconfigBustype)){
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("acceptCode",acceptCode);
            paramMap.put("tenantCode",tenantCode);
            paramMap.put("mnsconfigBustype",mnsconfigBustype);
            MnsAcceptSetting acceptSetting = this.getAcceptSettingByATMCodeModel(paramMap);
            if (acceptSetting != null) {
                return acceptSetting;
            }
        }
        return null;
    }

    /**
     * Mapper failures are logged and turned into null, the same result as no match.
     */
    private MnsAcceptSetting getAcceptSettingByATMCodeModel(Map<String, Object> paramMap) {
        try {
            return this.mnsAcceptSettingMapper.getAcceptSettingByATMCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAcceptSettingByATMCodeModel", e);
            return null;
        }
    }
}
