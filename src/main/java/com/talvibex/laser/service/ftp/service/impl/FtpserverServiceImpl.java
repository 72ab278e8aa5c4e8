/*
 * Implements the FTP server contract on top of FtpFtpserverMapper. Writes follow a fixed pipeline:
 * check validates the bean, makeFtpserver copies it onto a model, setDefault or setUpdataDefault
 * fills gaps, and a mapper call persists the model. Mapper failures on writes become ApiException
 * codes built from SYS_CODE. Failures on reads are logged and turned into null or 0. The cache
 * load selects servers with dataState 1 and groups them by application key. Each group is
 * converted to FtpConfig objects and serialized to JSON, and the result is stored under one
 * distributed cache key through DisUtil.
 */
package com.talvibex.laser.service.ftp.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.ftp.FtpConfig;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ftp.dao.FtpFtpserverMapper;
import com.talvibex.laser.service.ftp.domain.FtpFtpserverDomainBean;
import com.talvibex.laser.service.ftp.model.FtpFtpserver;
import com.talvibex.laser.service.ftp.service.FtpserverService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless apart from the injected mapper; every database access goes through ftpFtpserverMapper.
 */
public class FtpserverServiceImpl extends BaseServiceImpl implements FtpserverService {
    /**
     * Prefix for every ApiException code and log tag here, e.g.
     * "ftp.BUG.FtpserverServiceImpl.deleteFtpserverModel.num".
     */
    public static final String SYS_CODE = "ftp.BUG.FtpserverServiceImpl";

    /**
     * Injected through the setter below; it must be set before any public method runs.
     */
    private FtpFtpserverMapper ftpFtpserverMapper;

    public void setFtpFtpserverMapper(FtpFtpserverMapper ftpFtpserverMapper) {
        this.ftpFtpserverMapper = ftpFtpserverMapper;
    }

    /**
     * Returns an empty string when the bean is valid, otherwise the concatenated reasons. A null
     * bean yields "参数为空", and a bean with blank URL and port yields
     * "FtpserverUrl为空;FtpserverPort为空;". Callers treat any non-blank result as failure.
     */
    private String check(FtpFtpserverDomainBean ftpFtpserverDomainBean) {
        if (null == ftpFtpserverDomainBean) {
            return "参数为空";
        }
        String msg="";
        if (StringUtils.isBlank(ftpFtpserverDomainBean.getFtpserverUrl())) {
            msg += "FtpserverUrl为空;";
        }
        if (StringUtils.isBlank(ftpFtpserverDomainBean.getFtpserverPort())) {
            msg += "FtpserverPort为空;";
        }
        return msg;
    }

    private void setDefault(FtpFtpserver ftpFtpserver) {
        if (null == ftpFtpserver) {
            return ;
        }
        // New records default to dataState 0; the cache load only picks up dataState 1, so a new
        // server stays out of the cache until its state is changed.
        if (null == ftpFtpserver.getDataState()) {
            ftpFtpserver.setDataState(0);
        }
        // The creation time comes from the database clock via getSysDate; if that query fails it
        // stays null.
        if (null == ftpFtpserver.getGmtCreate()) {
            ftpFtpserver.setGmtCreate(getSysDate());
        }
        // A blank code is replaced by the current maximum plus one, formatted by makeMaxCode8. For
        // example, a maximum of 41 gives 42. If the maximum query fails, getMaxCode returns 0 and
        // the code becomes 1.
        if(StringUtils.isBlank(ftpFtpserver.getFtpserverCode())){
            int code=getMaxCode();
            code++;
            ftpFtpserver.setFtpserverCode(makeMaxCode8(code));
        }
    }

    /**
     * Any mapper exception is logged and reported as 0, so code generation continues instead of
     * failing the save.
     */
    private int getMaxCode() {
        int code=0;
        try {
            return ftpFtpserverMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getMaxCode", e);
            return code;
        }
    }

    private void setUpdataDefault(FtpFtpserver ftpFtpserver) {
        if (null == ftpFtpserver) {
            return ;
        }
    }

    /**
     * A null model is silently skipped. Any insert exception is rethrown as an ApiException ending
     * ".saveFtpserverModel.ex".
     */
    private void saveFtpserverModel(FtpFtpserver ftpFtpserver) throws ApiException {
        if (null == ftpFtpserver) {
            return ;
        }
        try {
            ftpFtpserverMapper.insert(ftpFtpserver);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
        }
    }

    /**
     * Returns null for a null ID, a missing row, or a logged query failure, so callers cannot tell
     * these cases apart.
     */
    private FtpFtpserver getFtpserverModelById(Integer ftpserverId) {
        if (null == ftpserverId) {
            return null;
        }
        try {
            return ftpFtpserverMapper.selectByPrimaryKey(ftpserverId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getFtpserverModelById", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. An unknown ID deletes 0 rows and throws
     * ".deleteFtpserverModel.num", while a null ID returns without doing anything.
     */
    private void deleteFtpserverModel(Integer ftpserverId) throws ApiException {
        if (null == ftpserverId) {
            return ;
        }
        int i = 0;
        try {
            i = ftpFtpserverMapper.deleteByPrimaryKey(ftpserverId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteFtpserverModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deleteFtpserverModel.num");
        }

    }

    /**
     * Writes the whole model by primary key; the affected row count is not checked, so updating a
     * nonexistent ID raises nothing here.
     */
    private void updateFtpserverModel(FtpFtpserver ftpFtpserver) throws ApiException {
        if (null == ftpFtpserver) {
            return ;
        }
        try {
            ftpFtpserverMapper.updateByPrimaryKey(ftpFtpserver);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateFtpserverModel.ex");
        }
    }
    private Date getSysDate() {
        try {
            return ftpFtpserverMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Sends ftpserverId, dataState and oldDataState to the mapper as map keys, and oldDataState
     * may be null. A null ID or new state skips the call. If no row is updated,
     * ".updateStateFtpserverModel.null" is thrown.
     */
    private void updateStateFtpserverMode(Integer ftpserverId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == ftpserverId || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ftpserverId", ftpserverId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = ftpFtpserverMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateFtpserverModel.ex");
        }
        if (i <= 0 ) {
            throw new ApiException(SYS_CODE+".updateStateFtpserverModel.null");
        }
    }

    private List<FtpFtpserver> queryFtpserverModelPage(Map<String, Object> parammap) {
        try {
            return ftpFtpserverMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryFtpserverModel", e);
            return null;
        }
    }

    /**
     * Copies the bean's properties onto the given model, or onto a fresh one when none is passed.
     * A copy failure is only logged, so a partly filled model is still returned and persisted.
     */
    private FtpFtpserver makeFtpserver(FtpFtpserverDomainBean ftpFtpserverDomainBean, FtpFtpserver ftpFtpserver) {
        if (null == ftpFtpserverDomainBean) {
            return null;
        }
        if(null == ftpFtpserver){
            ftpFtpserver = new FtpFtpserver();
        }
        try {
            BeanUtils.copyAllPropertys(ftpFtpserver, ftpFtpserverDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeFtpserver", e);
        }
        return ftpFtpserver;
    }



    /**
     * Reports 0 when the count query fails, which can sit beside a null list from the page query.
     */
    private int countFtpserver(Map<String, Object> map) {
        int i =0;
        try {
            i = ftpFtpserverMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countFtpserver", e);
        }
        return i;
    }


    /**
     * Uses the mapper's queryFtpserver statement, separate from the paged query, and is only used
     * by the cache load.
     */
    private List<FtpFtpserver> queryFtpserver(Map<String, Object> parammap) {
        try {
            return ftpFtpserverMapper.queryFtpserver(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryAdaptation", e);
            return null;
        }
    }
    
    /**
     * Builds the FtpConfig stored in the cache by copying matching properties from the server row;
     * copy errors are logged and the object is still returned.
     */
    private FtpConfig createFtp(FtpFtpserver ftpFtpserver) {
        if (null == ftpFtpserver) {
            return null;
        }
        FtpConfig ftpConfig =new FtpConfig();
        try {
            BeanUtils.copyAllPropertys(ftpConfig, ftpFtpserver);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".createFtp", e);
        }
        return ftpConfig;
    }


    /**
     * Order matters: validation runs on the raw bean, defaults fill blanks left after copying, and
     * only then is the row inserted.
     */
    @Override
    public void saveFtpserver(FtpFtpserverDomainBean ftpFtpserverDomainBean) throws ApiException {
        String msg=check(ftpFtpserverDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".saveFtpserver.check", msg);
        }
        FtpFtpserver ftpFtpserver= makeFtpserver(ftpFtpserverDomainBean, null);
        setDefault(ftpFtpserver);
        saveFtpserverModel(ftpFtpserver);
    }


    @Override
    public void updateFtpserverState(Integer ftpserverId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateFtpserverMode(ftpserverId, dataState, oldDataState);
    }


    /**
     * The existing row is loaded first, so the bean's values are laid over it and the full row is
     * written back by updateFtpserverModel.
     */
    @Override
    public void updateFtpserver(FtpFtpserverDomainBean ftpFtpserverDomainBean) throws ApiException {
        String msg=check(ftpFtpserverDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".updateFtpserver.check", msg);
        }
        // A bean without ftpserverId makes the lookup return null, which ends in the "数据为空"
        // exception below.
        FtpFtpserver oldFtpFtpserver= getFtpserverModelById(ftpFtpserverDomainBean.getFtpserverId());
        if (null == oldFtpFtpserver) {
            throw new ApiException(SYS_CODE+".updateFtpserver.null", "数据为空");
        }
        FtpFtpserver ftpFtpserver= makeFtpserver(ftpFtpserverDomainBean, oldFtpFtpserver);
        setUpdataDefault(ftpFtpserver);
        updateFtpserverModel(ftpFtpserver);
    }


    @Override
    public FtpFtpserver getFtpserver(Integer ftpserverId) {
        return getFtpserverModelById(ftpserverId);
    }


    @Override
    public void deleteFtpserver(Integer ftpserverId) throws ApiException {
        deleteFtpserverModel(ftpserverId);
    }


    /**
     * The same map drives both the list and the count, so any filters and paging keys apply to
     * both. Only the record count is set on PageTools, and the list is null if the query failed.
     */
    @Override
    public QueryResult<FtpFtpserver> queryFtpserverPage(Map<String, Object> map) {
        List<FtpFtpserver> ftpFtpserverList= queryFtpserverModelPage(map);
        QueryResult<FtpFtpserver> queryResult = new QueryResult<FtpFtpserver>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countFtpserver(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ftpFtpserverList);
        return queryResult;
    }


    @Override
    public void queryFtpserverLoadCache() {
        logger.info("FtpFtpserver", "=======调度start=======");
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", 1);
        List<FtpFtpserver> ftpFtpserverList =queryFtpserver(parammap);
        String cachekey="FtpFtpserver-list";
        // A null list means the query failed: the cache is left as it was rather than cleared.
        if(null ==ftpFtpserverList){
            logger.info("FtpFtpserver", "=======调度end==null=======");
            return ;
        }
        // No enabled servers means the cache key is deleted, so readers see no entry instead of a
        // stale list.
        if(ftpFtpserverList.isEmpty() ){
            DisUtil.delVer(cachekey);
            logger.info("FtpFtpserver", "=======调度end==del=======");
            return ;
        }
        Map<String,List<FtpConfig>> ftpmap=new HashMap<String,List<FtpConfig>>();
        List<FtpConfig> ftpConfigList=null;
        for(FtpFtpserver ftpFtpserver:ftpFtpserverList){
            // A blank appkey falls back to appmanageIcode, and the row is mutated so the grouping
            // below uses that value. For example, A(appkey k1), B(blank appkey, icode k1) and
            // C(appkey k2) group as k1:[A,B] and k2:[C].
            if(StringUtils.isBlank(ftpFtpserver.getAppmanageAppkey())){
                ftpFtpserver.setAppmanageAppkey(ftpFtpserver.getAppmanageIcode());
            }
            ftpConfigList= ftpmap.get(ftpFtpserver.getAppmanageAppkey());
            if(null==ftpConfigList){
                ftpConfigList=new ArrayList<FtpConfig>();
                ftpmap.put(ftpFtpserver.getAppmanageAppkey(), ftpConfigList);
            }
            ftpConfigList.add(createFtp(ftpFtpserver));
        }
        // Each group becomes one JSON array string under its key, so cached values are strings
        // keyed by appkey.
        Map<String, String> cacheMap = new HashMap<String, String>();
        for(String key:ftpmap.keySet()){
            cacheMap.put(key, JsonUtil.buildNormalBinder().toJson(ftpmap.get(key)));
        }
        DisUtil.setJsonVer(cachekey, cacheMap);
        logger.info("FtpFtpserver", "=======调度end=======");
    }

}
