/*
 * Stores and reads RmrFaceTrain rows, which hold a user code, a file path and a file name, through
 * an injected mapper. Save and update turn a domain bean into a model by property copy, fill in
 * state and timestamps, then call the mapper. Write failures are rethrown as ApiException with a
 * SYS_CODE-prefixed code, while read failures are only logged and return null or 0. insertBatch
 * replaces all rows for one user code with one new row per given path. The mapper setter must run
 * before any other call.
 */
package com.talvibex.laser.service.facerecognizer.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.facerecognizer.dao.RmrFaceTrainMapper;
import com.talvibex.laser.service.facerecognizer.domain.RmrFaceTrainDomainBean;
import com.talvibex.laser.service.facerecognizer.model.RmrFaceTrain;
import com.talvibex.laser.service.facerecognizer.service.RmrFaceTrainService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RmrFaceTrainServiceImpl extends BaseServiceImpl implements RmrFaceTrainService {
    

    /**
     * Prefix for every logged error key and ApiException code in this class; the method name and a
     * suffix such as .ex or .num follow it.
     */
    public static final String SYS_CODE = "RMR.FaceRecognizer.RmrFaceTrainServiceImpl";

    /**
     * Every method here goes through this mapper, so it must be injected before use.
     */
    private RmrFaceTrainMapper rmrFaceTrainMapper;
    public void setrmrFaceTrainMapper(RmrFaceTrainMapper rmrFaceTrainMapper) {
        this.rmrFaceTrainMapper = rmrFaceTrainMapper;
    }

    /**
     * Takes the current time from the database through the mapper, not from the JVM clock. If that
     * fails it logs and returns null, so stored timestamps can be null.
     */
    private Date getSysDate(){
        try{
            return this.rmrFaceTrainMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    // 传入参数检查
    private String checkFaceTrain(RmrFaceTrainDomainBean rmrFaceTrainDomainBean) {
        if (null == rmrFaceTrainDomainBean) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Insert defaults: a dataState or gmtCreate the caller already set is kept, otherwise 0 and
     * the database time are used, and gmtModified is always set. Each getSysDate call is a
     * separate query, so the two timestamps can differ slightly.
     */
    private void setFaceTrainDefault(RmrFaceTrain rmrFaceTrain) {
        if (null == rmrFaceTrain) {
            return;
        }
        if(null == rmrFaceTrain.getDataState()){
            rmrFaceTrain.setDataState(0);
        }
        if(null == rmrFaceTrain.getGmtCreate()){
            rmrFaceTrain.setGmtCreate(this.getSysDate());
        }
        rmrFaceTrain.setGmtModified(this.getSysDate());
    }

    /**
     * Returns the mapper's value, or 0 after logging if the call throws.
     */
    private int getMaxCode() {
        int code=0;
        try{
            return this.rmrFaceTrainMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getMaxCode", e);
        }
        return code;
    }

    /**
     * Update defaults: only gmtModified is refreshed, so gmtCreate and dataState keep the values
     * read from the stored row.
     */
    private void setFaceTrainUpdataDefault(RmrFaceTrain rmrFaceTrain) {
        if (null == rmrFaceTrain) {
            return;
        }
        rmrFaceTrain.setGmtModified(this.getSysDate());
    }

    private void saveFaceTrainModel(RmrFaceTrain rmrFaceTrain) throws ApiException {
        if (null == rmrFaceTrain) {
            return;
        }
        try{
        rmrFaceTrainMapper.insert(rmrFaceTrain);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveFaceTrainModel.ex", e);
        }
    }

    /**
     * A null id and a failed query both return null, so callers can't tell a missing row from an
     * error.
     */
    private RmrFaceTrain getFaceTrainModelById(Integer rmrFacetrainId) {
        if(null == rmrFacetrainId){
            return null;
        }
        try{
        return rmrFaceTrainMapper.selectByPrimaryKey(rmrFacetrainId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getFaceTrainModelById", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. A mapper exception gives the .ex code, and any other count,
     * such as 0 for an unknown id, gives the .num code.
     */
    private void deleteFaceTrainModel(Integer rmrFacetrainId) throws ApiException {
        if (null == rmrFacetrainId) {
            return;
        }
        int i=0;
        try{
            i=rmrFaceTrainMapper.deleteByPrimaryKey(rmrFacetrainId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteFaceTrainModel.ex", e);
        }
        if (1!=i) {
            throw new ApiException(SYS_CODE+".deleteFaceTrainModel.num");
        }
    }

    /**
     * Selective update of the merged model; the number of affected rows is not checked here,
     * unlike delete and state change.
     */
    private void updateFaceTrainModel(RmrFaceTrain rmrFaceTrain) throws ApiException {
        if (null == rmrFaceTrain) {
            return;
        }
        try{
        rmrFaceTrainMapper.updateByPrimaryKeySelective(rmrFaceTrain);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateFaceTrainModel.ex", e);
        }
    }

    /**
     * A null id or null new state returns without writing. oldDataState is passed on even when
     * null, and how it is used depends on the mapper statement. Zero affected rows, for example id
     * 7 with no matching row, raises the .null code.
     */
    private void updateStateFaceTrainModel(Integer rmrFacetrainId, Integer dataState,Integer oldDataState) throws ApiException {
        if (null == rmrFacetrainId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rmrFacetrainId", rmrFacetrainId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i=0;
        try{
            i = rmrFaceTrainMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateFaceTrainModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateFaceTrainModel.null");
        }
    }

    /**
     * Copies the bean onto the given model, or onto a new one when none is given. On update the
     * target is the loaded row, so bean values are laid over the stored ones. A failed copy is
     * only logged, and the model is returned as it stands.
     */
    private RmrFaceTrain makeFaceTrain(RmrFaceTrainDomainBean rmrFaceTrainDomainBean, RmrFaceTrain rmrFaceTrain) {
        if (null == rmrFaceTrainDomainBean) {
            return null;
        }
        if (null == rmrFaceTrain) {
            rmrFaceTrain = new RmrFaceTrain();
        }
        try {
            BeanUtils.copyAllPropertys(rmrFaceTrain, rmrFaceTrainDomainBean);
        } catch(Exception e) {
            this.logger.error(SYS_CODE+".makeFaceTrain", e);
        }
        return rmrFaceTrain;
    }

    /**
     * The map goes to the mapper unchanged; a failure gives null rather than an empty list.
     */
    private List<RmrFaceTrain> queryFaceTrainModelPage(Map<String, Object> parammap) {
        try {
            List<RmrFaceTrain> rmrFaceTrains= rmrFaceTrainMapper.query(parammap);
            return rmrFaceTrains;
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryFaceTrainModel", e);
            return null;
        }
    }

    private int countFaceTrain(Map<String, Object> map) {
        int i=0;
        try{
           i= rmrFaceTrainMapper.count(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".countFaceTrain", e);
        }
        return i;
    }

    @Override
    public void saveFaceTrain(RmrFaceTrainDomainBean rmrFaceTrainDomainBean)
            throws ApiException {
        String msg = this.checkFaceTrain(rmrFaceTrainDomainBean);
        if (StringUtils.isNotBlank(msg)) {
             throw new ApiException(SYS_CODE+".saveFaceTrain.checkFaceTrain", msg);
        }
        // Steps run in order: validate, build a new model, apply insert defaults, then insert.
        RmrFaceTrain rmrFaceTrain = this.makeFaceTrain(rmrFaceTrainDomainBean,null);
        this.setFaceTrainDefault(rmrFaceTrain);
        this.saveFaceTrainModel(rmrFaceTrain);
    }

    @Override
    public void updateFaceTrainState(Integer rmrFacetrainId, Integer dataState, Integer oldDataState)
            throws ApiException {
        this.updateStateFaceTrainModel(rmrFacetrainId, dataState, oldDataState);
    }

    @Override
    public void updateFaceTrain(RmrFaceTrainDomainBean rmrFaceTrainDomainBean)
            throws ApiException {
        String msg = this.checkFaceTrain(rmrFaceTrainDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".updateFaceTrain.checkFaceTrain", msg);
        }
        // The bean can't be null here because checkFaceTrain already rejected that. A null id or a
        // missing row leads to the .null error.
        RmrFaceTrain oldRmrFaceTrain = this.getFaceTrainModelById(rmrFaceTrainDomainBean.getRmrFacetrainId());
        if(null == oldRmrFaceTrain){
            throw new ApiException(SYS_CODE+".updateFaceTrain.null", "数据为空");
        }
        RmrFaceTrain rmrFaceTrain = this.makeFaceTrain(rmrFaceTrainDomainBean, oldRmrFaceTrain);
        this.setFaceTrainUpdataDefault(rmrFaceTrain);
        this.updateFaceTrainModel(rmrFaceTrain);
    }

    @Override
    public RmrFaceTrain getFaceTrain(Integer rmrFacetrainId) {
        return this.getFaceTrainModelById(rmrFacetrainId);
    }

    @Override
    public void deleteFaceTrain(Integer rmrFacetrainId)
            throws ApiException {
        this.deleteFaceTrainModel(rmrFacetrainId);
    }

    @Override
    public QueryResult<RmrFaceTrain> queryFaceTrainPage(Map<String, Object> map) {
        // The list and the count use the same map, so the record count matches the filter. On
        // failure the list is null and the count is 0, and only the record count is set on
        // PageTools.
        List<RmrFaceTrain> rmrFaceTrainList = this.queryFaceTrainModelPage(map);
        QueryResult<RmrFaceTrain> queryResult = new QueryResult<RmrFaceTrain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countFaceTrain(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rmrFaceTrainList);
        return queryResult;
    }

    @Override
    public void insertBatch(List<String> fileList_filtered, String rmrUserCode,String fileName) {
        deleteByRmrUserCode(rmrUserCode);
        if(fileList_filtered==null||fileList_filtered.isEmpty()){
            return;
        }
        for (String filePath:fileList_filtered){
            RmrFaceTrainDomainBean rmrFaceTrainDomainBean =new RmrFaceTrainDomainBean();
            rmrFaceTrainDomainBean.setRmrUserCode(rmrUserCode);
            rmrFaceTrainDomainBean.setRmrFacetrainPath(filePath);
            rmrFaceTrainDomainBean.setRmrFacetrainFilename(fileName);
            saveFaceTrain(rmrFaceTrainDomainBean);
        }
    }

    /**
     * A blank code skips the delete, yet insertBatch still goes on to insert rows with that code.
     * Otherwise every row with the code is deleted, and a mapper failure is rethrown.
     */
    private void deleteByRmrUserCode(String rmrUserCode) {
        if (StringUtils.isBlank(rmrUserCode)) {
            return;
        }
        try{
            rmrFaceTrainMapper.deleteByCode(rmrUserCode);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteByRmrUserCode.ex", e);
        }

    }

    @Override
    public List<RmrFaceTrain> queryFaceTrainList(String rmrUserCode) {
        // The code goes into the filter as is, including null; the result is null if the query
        // fails.
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("rmrUserCode",rmrUserCode);

        List<RmrFaceTrain> list  = queryFaceTrainModelPage(paramsMap);
        return list;
    }
}
