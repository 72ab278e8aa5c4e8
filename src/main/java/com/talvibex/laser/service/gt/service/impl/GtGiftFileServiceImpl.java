/*
 * Manages gift file records for a tenant by turning incoming domain objects into GtGiftFile models
 * and passing them to GtGiftFileMapper, which is set through its setter and must be set before any
 * public method runs. Each public method is a thin wrapper over a private helper of the same
 * purpose. Saves run a check, then a copy, then a defaults pass before the insert. Updates load
 * the stored row by id, copy the domain onto it and refresh its modified time. Read helpers log
 * mapper failures and return null or 0, while write helpers wrap failures in ApiException and also
 * throw when the affected row count is not what they expect.
 */
package com.talvibex.laser.service.gt.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.dao.GtGiftFileMapper;
import com.talvibex.laser.service.gt.domain.GtGiftFileDomain;
import com.talvibex.laser.service.gt.domain.GtGiftFileReDomain;
import com.talvibex.laser.service.gt.model.GtGiftFile;
import com.talvibex.laser.service.gt.service.GtGiftFileService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * logger, createUUIDString and getQueryParamMap are not declared in this class; they come from its
 * supertypes.
 */
public class GtGiftFileServiceImpl extends BaseServiceImpl implements GtGiftFileService {

    /**
     * Prefix for log tags and ApiException codes, extended with the method name and a suffix:
     * ".ex" wraps a mapper exception, ".num" marks an unexpected row count and ".null" marks no
     * row affected.
     */
    private static final String SYS_CODE = "gt.GIFT.GtGiftFileServiceImpl";
    private  GtGiftFileMapper gtGiftFileMapper;

    public void setGtGiftFileMapper(GtGiftFileMapper gtGiftFileMapper) {
        this.gtGiftFileMapper = gtGiftFileMapper;
    }

    /**
     * Takes the current time from the database through the mapper, not from the JVM clock; on
     * failure it logs and returns null, so timestamp fields may end up null.
     */
    private Date getSysDate(){
        try {
            return gtGiftFileMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when valid, otherwise a message with each problem ending in ";". For
     * example, a blank tenantCode gives "TenantCode为空;". A null domain returns its own message at
     * once. Callers treat any non-blank result as a failure.
     */
    private String checkGiftFile(GtGiftFileDomain gtGiftFileDomain) {
        if (null == gtGiftFileDomain) {
            return "参数为空";
        }
        String errorSb = "";
        if(StringUtils.isBlank(gtGiftFileDomain.getTenantCode())){
            errorSb += "TenantCode为空;";
        }
        return errorSb;
    }

    /**
     * Fills insert defaults only where the caller left a value empty: dataState becomes 0,
     * gmtCreate takes the database time and the code takes a UUID string. gmtModified is always
     * overwritten, from a second getSysDate query.
     */
    private void setGiftFileDefault(GtGiftFile gtGiftFile) {
        if (null == gtGiftFile) {
            return;
        }
        if(null == gtGiftFile.getDataState()){
            gtGiftFile.setDataState(0);
        }
        if(null == gtGiftFile.getGmtCreate()){
            gtGiftFile.setGmtCreate(getSysDate());
        }
        gtGiftFile.setGmtModified(getSysDate());
        // A blank code, including "", is replaced, so saveGiftFile and saveGiftFileBatch have a
        // generated code to return when the caller gave none.
        if(StringUtils.isBlank(gtGiftFile.getGiftFileCode())){
            gtGiftFile.setGiftFileCode(createUUIDString());
        }
    }

    /**
     * A mapper exception is logged and the method returns 0.
     */
    private int getGiftFileMaxCode() {
        int code=0;
        try {
            return gtGiftFileMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGiftFileMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is refreshed on update; gmtCreate, dataState and the code keep the values
     * of the loaded row.
     */
    private void setGiftFileUpdataDefault(GtGiftFile gtGiftFile) {
        if (null == gtGiftFile) {
            return;
        }
        gtGiftFile.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored silently, and mapper errors are rethrown as ApiException with the
     * cause kept.
     */
    private void saveGiftFileModel(GtGiftFile gtGiftFile) throws ApiException {
        if (null == gtGiftFile) {
            return;
        }
        try {
            gtGiftFileMapper.insert(gtGiftFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGiftFileModel.ex", e);
        }
    }

    /**
     * A null or empty list returns before the mapper is called, so insertBatch never receives zero
     * rows.
     */
    private void saveGiftFileBatchModel(List<GtGiftFile> gtGiftFileList) throws ApiException {
        if (null == gtGiftFileList || gtGiftFileList.isEmpty()) {
            return;
        }
        try {
            gtGiftFileMapper.insertBatch(gtGiftFileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGiftFileBatchModel.ex", e);
        }
    }

    /**
     * A lookup failure is logged and returned as null, the same result as a missing row, so
     * callers cannot tell the two apart.
     */
    private GtGiftFile getGiftFileModelById(Integer giftFileId) {
        if (null == giftFileId) {
            return null;
        }
        try {
            return gtGiftFileMapper.selectByPrimaryKey(giftFileId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGiftFileModelById", e);
            return null;
        }
    }

    /**
     * The map holds tenantCode and giftFileCode; an empty map returns null without a query.
     */
    private GtGiftFile getGiftFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return gtGiftFileMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGiftFileModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: 0 rows (not found) or more than one both throw the ".num"
     * error.
     */
    private void delGiftFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = gtGiftFileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGiftFileModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delGiftFileModelByCode.num");
        }
    }
    /**
     * Unlike delete by code, the row count is not checked, so deleting zero or many rows both
     * succeed.
     */
    private void delGiftFileModelByGiftCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            gtGiftFileMapper.delByGiftCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGiftFileModelByGiftCode.ex", e);
        }
    }

    /**
     * Deleting by primary key also requires exactly one affected row.
     */
    private void deleteGiftFileModel(Integer giftFileId) throws ApiException {
        if (null == giftFileId) {
            return;
        }
        int count=0;
        try {
            count=gtGiftFileMapper.deleteByPrimaryKey(giftFileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGiftFileModel.ex", e);
        }
        if (1!=count) {
            throw new ApiException(SYS_CODE + ".deleteGiftFileModel.num");
        }
    }

    /**
     * Selective update by primary key; any count other than 1 throws ".num".
     */
    private void updateGiftFileModel(GtGiftFile gtGiftFile) throws ApiException {
        if (null == gtGiftFile) {
            return;
        }
        int count=0;
        try {
            count=gtGiftFileMapper.updateByPrimaryKeySelective(gtGiftFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGiftFileModel.ex", e);
        }
        if (1!=count) {
            throw new ApiException(SYS_CODE + ".updateGiftFileModel.num");
        }
    }

    /**
     * A null id or dataState returns without error. oldDataState goes into the map even when null.
     * Only a count of zero or less throws, so more than one affected row passes.
     */
    private void updateStateGiftFileModel(Integer giftFileId, Integer dataState,Integer oldDataState) throws ApiException {
        if (null == giftFileId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("giftFileId", giftFileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count=0;
        try {
            count=gtGiftFileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGiftFileModel.ex", e);
        }
        if (count<=0) {
            throw new ApiException(SYS_CODE + ".updateStateGiftFileModel.null");
        }
    }

    /**
     * Only giftFileCode is checked for blank; tenantCode goes into the map as given.
     */
    private void updateStateGiftFileModelByCode(String tenantCode, String giftFileCode,Integer dataState,Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(giftFileCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("giftFileCode", giftFileCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count=0;
        try {
            count=gtGiftFileMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGiftFileModelByCode.ex", e);
        }
        if (count<=0) {
            throw new ApiException(SYS_CODE + ".updateStateGiftFileModelByCode.null");
        }
    }

    /**
     * When an existing record is given, domain properties are copied onto it, so updates start
     * from the stored row. A copy failure is logged and thrown as an ApiException.
     */
    private GtGiftFile makeGiftFile(GtGiftFileDomain gtGiftFileDomain, GtGiftFile gtGiftFile) {
        // A null domain yields null.
        if (null == gtGiftFileDomain) {
            return null;
        }
        // No existing row means the insert path, so a fresh model is built.
        if (null == gtGiftFile) {
            gtGiftFile = new GtGiftFile();
        }
        try {
            BeanUtils.copyAllPropertys(gtGiftFile, gtGiftFileDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGiftFile", e);
            throw new ApiException(SYS_CODE + ".makeGiftFile.ex", e);
        }
        return gtGiftFile;
    }

    /**
     * Unlike makeGiftFile, a copy failure here is logged and returned as null.
     */
    private GtGiftFileReDomain makeGtGiftFileReDomain(GtGiftFile gtGiftFile) {
        if (null == gtGiftFile) {
            return null;
        }
        GtGiftFileReDomain gtGiftFileReDomain = new GtGiftFileReDomain();
        try {
            BeanUtils.copyAllPropertys(gtGiftFileReDomain, gtGiftFile);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGtGiftFileReDomain", e);
            return null;
        }
        return gtGiftFileReDomain;
    }

    /**
    *
    *分页
    *@param parammap
    */
    private List<GtGiftFile> queryGiftFileModelPage(Map<String, Object> parammap) {
        // The map goes to the mapper as given. On failure the method logs and returns null, so the
        // page result can carry a null list.
        try {
            return gtGiftFileMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryGiftFileModel", e);
        }
        return null;
    }

    /**
     * A count failure is logged and the method returns 0.
     */
    private int countGiftFile(Map<String, Object> map) {
        int countGiftFile=0;
        try {
            countGiftFile= gtGiftFileMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countGiftFile", e);
        }
        return countGiftFile;
    }

    private GtGiftFile createGtGiftFile(GtGiftFileDomain gtGiftFileDomain) {
        // The error code keeps ".saveGiftFile" even when called from the batch save; the check
        // message is the second ApiException argument.
        String errorMsg=checkGiftFile(gtGiftFileDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".saveGiftFile.checkGiftFile", errorMsg);
        }
        GtGiftFile gtGiftFile = makeGiftFile(gtGiftFileDomain, null);
        // setGiftFileDefault ignores a null model; a failed copy throws before reaching it, so
        // the callers that read its code never get a null model from here.
        setGiftFileDefault(gtGiftFile);
        return gtGiftFile;
    }


    @Override
    public String saveGiftFile(GtGiftFileDomain gtGiftFileDomain) throws ApiException {

        // Returns the code the caller supplied or the UUID filled in by setGiftFileDefault.
        GtGiftFile gtGiftFile = createGtGiftFile(gtGiftFileDomain);
        saveGiftFileModel(gtGiftFile);
        return gtGiftFile.getGiftFileCode();
    }

    @Override
    public String saveGiftFileBatch(List<GtGiftFileDomain> gtGiftFileDomainList) throws ApiException {

        // A null or empty list returns null rather than an empty code.
        if (null == gtGiftFileDomainList || gtGiftFileDomainList.isEmpty()) {
            return null;
        }
        List<GtGiftFile> gtGiftFileList = new ArrayList<GtGiftFile>();
        // Only the code of the last element is kept and returned; for three domains the third
        // one's code comes back. Every element is checked and built before the single insertBatch,
        // so a check failure on any element inserts none of them.
        String code="";
        for (GtGiftFileDomain gtGiftFileDomain : gtGiftFileDomainList) {
            GtGiftFile gtGiftFile = createGtGiftFile(gtGiftFileDomain);
            code=gtGiftFile.getGiftFileCode();
            gtGiftFileList.add(gtGiftFile);
        }
        saveGiftFileBatchModel(gtGiftFileList);
        return code;
    }

    @Override
    public void updateGiftFileState(Integer giftFileId, Integer dataState,Integer oldDataState)
            throws ApiException {
        updateStateGiftFileModel(giftFileId, dataState,oldDataState);
    }

    @Override
    public void updateGiftFileStateByCode(String tenantCode,String giftFileCode,
    									  Integer dataState,Integer oldDataState)
            throws ApiException {
    	updateStateGiftFileModelByCode(tenantCode, giftFileCode,dataState, oldDataState);
    }

    @Override
    public void updateGiftFile(GtGiftFileDomain gtGiftFileDomain)
            throws ApiException {
        // The id comes from the domain. A null id makes getGiftFileModelById return null, which is
        // reported as "数据为空".
        String errorMsg=checkGiftFile(gtGiftFileDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".updateGiftFile.checkGiftFile", errorMsg);
        }
        GtGiftFile oldGtGiftFile = getGiftFileModelById(gtGiftFileDomain.getGiftFileId());
        if(null == oldGtGiftFile){
            throw new ApiException(SYS_CODE+".updateGiftFile.null", "数据为空");
        }
        // The domain is copied onto the stored row, so the update starts from the row's current
        // values.
        GtGiftFile gtGiftFile = makeGiftFile(gtGiftFileDomain, oldGtGiftFile);
        setGiftFileUpdataDefault(gtGiftFile);
        updateGiftFileModel(gtGiftFile);
    }

    @Override
    public GtGiftFile getGiftFile(Integer giftFileId) {
        return getGiftFileModelById(giftFileId);
    }

    @Override
    public void deleteGiftFile(Integer giftFileId) throws ApiException {
        deleteGiftFileModel(giftFileId);
    }

    @Override
    public QueryResult<GtGiftFile> queryGiftFilePage(Map<String, Object> map) {
        // The list and the record count are two separate queries using the same map, and the count
        // is the only page value set here.
        List<GtGiftFile> list=queryGiftFileModelPage(map);
        QueryResult<GtGiftFile> result = new QueryResult<GtGiftFile>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countGiftFile(map));
        result.setPageTools(pageTools);
        result.setList(list);
    	return result;
    }

    @Override
    public GtGiftFile getGiftFileByCode(String tenantCode, String giftFileCode) throws ApiException{
        // Neither value is checked; the map is never empty, so the lookup always runs even for
        // blank inputs.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("giftFileCode", giftFileCode);
        return getGiftFileModelByCode(map);
    }

    @Override
    public void deleteGiftFileByCode(String tenantCode, String giftFileCode)throws ApiException{
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("giftFileCode", giftFileCode);
        delGiftFileModelByCode(map);
    }

    @Override
    public void deleteGiftFileByGiftCode(String tenantCode, String giftCode) throws ApiException{
        // The key string and the value array are given in matching order, giftCode first and
        // tenantCode second.
        Map<String, Object> giftMap = getQueryParamMap("giftCode,tenantCode", new Object[]{giftCode,tenantCode});
        delGiftFileModelByGiftCode(giftMap);
    }

}
