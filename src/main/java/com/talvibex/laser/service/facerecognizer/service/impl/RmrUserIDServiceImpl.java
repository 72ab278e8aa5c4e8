/*
 * Stores and reads RmrUserID rows through an injected mapper, using the same flow as the
 * face-train service. Saves and updates validate the bean, copy its properties onto a model, set
 * dataState and timestamps from the database clock, and write through the mapper. Write failures
 * become ApiException codes prefixed with SYS_CODE, while reads log and return null or 0.
 * getUserIdByCode turns a code filter into a single row.
 */
package com.talvibex.laser.service.facerecognizer.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.facerecognizer.dao.RmrUserIDMapper;
import com.talvibex.laser.service.facerecognizer.domain.RmrUserIDDomainBean;
import com.talvibex.laser.service.facerecognizer.model.RmrUserID;
import com.talvibex.laser.service.facerecognizer.service.RmrUserIDService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RmrUserIDServiceImpl extends BaseServiceImpl implements RmrUserIDService {
    

    public static final String SYS_CODE = "RMR.FaceRecognizer.RmrUserIDServiceImpl";

    /**
     * Set through setRmrUserIDMapper; every method here depends on it.
     */
    private RmrUserIDMapper rmrUserIDMapper;
    public void setRmrUserIDMapper(RmrUserIDMapper rmrUserIDMapper) {
        this.rmrUserIDMapper = rmrUserIDMapper;
    }

    /**
     * Database time, or null after logging if the query fails.
     */
    private Date getSysDate(){
        try{
            return this.rmrUserIDMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    // 传入参数检查
    private String checkUserID(RmrUserIDDomainBean rmrUserIDDomainBean) {
        if (null == rmrUserIDDomainBean) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Fills dataState with 0 and gmtCreate with database time only when they are null, and always
     * overwrites gmtModified using a second time query.
     */
    private void setUserIDDefault(RmrUserID rmrUserID) {
        if (null == rmrUserID) {
            return;
        }
        if(null == rmrUserID.getDataState()){
            rmrUserID.setDataState(0);
        }
        if(null == rmrUserID.getGmtCreate()){
            rmrUserID.setGmtCreate(this.getSysDate());
        }
        rmrUserID.setGmtModified(this.getSysDate());
    }

    /**
     * Mapper value, or 0 after logging a failure.
     */
    private int getMaxCode() {
        int code=0;
        try{
            return this.rmrUserIDMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified changes.
     */
    private void setUserIDUpdataDefault(RmrUserID rmrUserID) {
        if (null == rmrUserID) {
            return;
        }
        rmrUserID.setGmtModified(this.getSysDate());
    }

    /**
     * Null input is ignored; mapper errors become the .ex code.
     */
    private void saveUserIDModel(RmrUserID rmrUserID) throws ApiException {
        if (null == rmrUserID) {
            return;
        }
        try{
        rmrUserIDMapper.insert(rmrUserID);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveUserIDModel.ex", e);
        }
    }

    /**
     * Null is returned for a null id, a missing row, or a logged query failure alike.
     */
    private RmrUserID getUserIDModelById(Integer rmrUseridId) {
        if(null == rmrUseridId){
            return null;
        }
        try{
        return rmrUserIDMapper.selectByPrimaryKey(rmrUseridId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getUserIDModelById", e);
            return null;
        }
    }

    /**
     * Any result other than one deleted row raises .num, for example 0 when the id doesn't exist.
     */
    private void deleteUserIDModel(Integer rmrUseridId) throws ApiException {
        if (null == rmrUseridId) {
            return;
        }
        int i=0;
        try{
            i=rmrUserIDMapper.deleteByPrimaryKey(rmrUseridId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteUserIDModel.ex", e);
        }
        if (1!=i) {
            throw new ApiException(SYS_CODE+".deleteUserIDModel.num");
        }
    }

    /**
     * The affected row count is not checked.
     */
    private void updateUserIDModel(RmrUserID rmrUserID) throws ApiException {
        if (null == rmrUserID) {
            return;
        }
        try{
        rmrUserIDMapper.updateByPrimaryKeySelective(rmrUserID);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateUserIDModel.ex", e);
        }
    }

    /**
     * Skips the write if the id or the new state is null. oldDataState goes into the map
     * unchanged, and a result of 0 rows raises the .null code.
     */
    private void updateStateUserIDModel(Integer rmrUseridId, Integer dataState,Integer oldDataState) throws ApiException {
        if (null == rmrUseridId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rmrUseridId", rmrUseridId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i=0;
        try{
            i = rmrUserIDMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateUserIDModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateUserIDModel.null");
        }
    }

    /**
     * A null target means a new model; otherwise the stored row is overlaid with the bean's
     * properties. Copy errors are logged, not thrown.
     */
    private RmrUserID makeUserID(RmrUserIDDomainBean rmrUserIDDomainBean, RmrUserID rmrUserID) {
        if (null == rmrUserIDDomainBean) {
            return null;
        }
        if (null == rmrUserID) {
            rmrUserID = new RmrUserID();
        }
        try {
            BeanUtils.copyAllPropertys(rmrUserID, rmrUserIDDomainBean);
        } catch(Exception e) {
            this.logger.error(SYS_CODE+".makeUserID", e);
        }
        return rmrUserID;
    }

    /**
     * Returns null instead of an empty list when the mapper throws.
     */
    private List<RmrUserID> queryUserIDModelPage(Map<String, Object> parammap) {
        try {
            List<RmrUserID> rmrUserIDs= rmrUserIDMapper.query(parammap);
            return rmrUserIDs;
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryUserIDModel", e);
            return null;
        }
    }

    /**
     * Gives 0 when counting fails.
     */
    private int countUserID(Map<String, Object> map) {
        int i=0;
        try{
           i= rmrUserIDMapper.count(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".countUserID", e);
        }
        return i;
    }

    @Override
    public void saveUserID(RmrUserIDDomainBean rmrUserIDDomainBean)
            throws ApiException {
        String msg = this.checkUserID(rmrUserIDDomainBean);
        if (StringUtils.isNotBlank(msg)) {
             throw new ApiException(SYS_CODE+".saveUserID.checkUserID", msg);
        }
        RmrUserID rmrUserID = this.makeUserID(rmrUserIDDomainBean,null);
        this.setUserIDDefault(rmrUserID);
        this.saveUserIDModel(rmrUserID);
    }

    @Override
    public void updateUserIDState(Integer rmrUseridId, Integer dataState, Integer oldDataState)
            throws ApiException {
        this.updateStateUserIDModel(rmrUseridId, dataState, oldDataState);
    }

    @Override
    public void updateUserID(RmrUserIDDomainBean rmrUserIDDomainBean)
            throws ApiException {
        String msg = this.checkUserID(rmrUserIDDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".updateUserID.checkUserID", msg);
        }
        // Safe to read the id because checkUserID rejected a null bean; a missing row raises .null
        // with a message.
        RmrUserID oldRmrUserID = this.getUserIDModelById(rmrUserIDDomainBean.getRmrUseridId());
        if(null == oldRmrUserID){
            throw new ApiException(SYS_CODE+".updateUserID.null", "数据为空");
        }
        RmrUserID rmrUserID = this.makeUserID(rmrUserIDDomainBean, oldRmrUserID);
        this.setUserIDUpdataDefault(rmrUserID);
        this.updateUserIDModel(rmrUserID);
    }

    @Override
    public RmrUserID getUserID(Integer rmrUseridId) {
        return this.getUserIDModelById(rmrUseridId);
    }

    @Override
    public void deleteUserID(Integer rmrUseridId)
            throws ApiException {
        this.deleteUserIDModel(rmrUseridId);
    }

    @Override
    public QueryResult<RmrUserID> queryUserIDPage(Map<String, Object> map) {
        // List and count share one filter map; the list may be null and the count 0 after
        // failures.
        List<RmrUserID> rmrUserIDList = this.queryUserIDModelPage(map);
        QueryResult<RmrUserID> queryResult = new QueryResult<RmrUserID>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countUserID(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rmrUserIDList);
        return queryResult;
    }

    @Override
    public RmrUserID getUserIdByCode(String rmrUserCode) {
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("rmrUserCode",rmrUserCode);
        List<RmrUserID> list = this.queryUserIDModelPage(parammap);
        if (list == null){
            return null;
        }
        if (list.size()> 0){
            return list.get(0);
        }
        return null;
    }
}
