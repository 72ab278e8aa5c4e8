/*
 * Stores and maintains user upload records, each tied to a tenant and an upload template, together
 * with their per-row detail records. Saving validates the input, copies it into a model, stamps
 * defaults and a generated code, then copies path, type, sort and weight from the template before
 * inserting. Detail rows either come with the request or are built by fetching the uploaded
 * workbook, reading its first sheet and passing the rows to a Groovy script taken from the
 * template. The mapper and three collaborating services are injected through setters and must be
 * set before any public method runs. A separate path checks goods rows against the SKU service
 * concurrently, writes one detail row per outcome, then sends batch shelve and sold-out requests.
 */
package com.talvibex.laser.service.file.service.impl;

import com.talvibex.laser.service.dynamic.GroovyUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.file.dao.FmUpUserFileMapper;
import com.talvibex.laser.service.file.domain.FmUpUserFileDomain;
import com.talvibex.laser.service.file.domain.FmUpUserFileListDomain;
import com.talvibex.laser.service.file.domain.FmUpUserFileListReDomain;
import com.talvibex.laser.service.file.domain.FmUpUserFileReDomain;
import com.talvibex.laser.service.file.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.file.model.FmFile;
import com.talvibex.laser.service.file.model.FmUpFile;
import com.talvibex.laser.service.file.model.FmUpUserFile;
import com.talvibex.laser.service.file.service.FileService;
import com.talvibex.laser.service.file.service.FmUpFileService;
import com.talvibex.laser.service.file.service.FmUpUserFileListService;
import com.talvibex.laser.service.file.service.FmUpUserFileService;
import com.talvibex.laser.service.file.util.DataCall;
import com.talvibex.laser.service.file.util.DataCallEx;
import com.talvibex.laser.service.file.util.DoDataCall;
import com.talvibex.laser.service.file.util.UpDataApi;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class FmUpUserFileServiceImpl extends BaseServiceImpl implements FmUpUserFileService {

    /**
     * Prefix for every error code and log key raised here, so the suffix after it points to the
     * failing method.
     */
    private static final String SYS_CODE = "fm.FILE.FmUpUserFileServiceImpl";    
	
    private FmUpUserFileMapper fmUpUserFileMapper;
	/**
	 * Map keys under which makeDefPage stores the computed row window for the mapper's paged
	 * query.
	 */
	private static String dao_startRow="startRow";
	private static String dao_endRow="endRow";
    /**
     * Setter injection; every public method reaches this mapper, so it must be set before use.
     */
    public void setFmUpUserFileMapper(FmUpUserFileMapper fmUpUserFileMapper) {
        this.fmUpUserFileMapper = fmUpUserFileMapper;
    }

    /**
     * Used only by inExecution, to load the stored file record by tenant and file name.
     */
    private FileService fileService;
    public void setFileService(FileService fileService) {
        this.fileService = fileService;
    }

    /**
     * Used by saveFmUpUserFile to load the template whose path, type, sort and weight are copied
     * onto the new record.
     */
    private FmUpFileService fmUpFileService;
    public void setFmUpFileService(FmUpFileService fmUpFileService) {
        this.fmUpFileService = fmUpFileService;
    }


    /**
     * Receives every detail row: batch saves after a header insert, and single saves for each
     * goods outcome in saveDataStateflow.
     */
    private FmUpUserFileListService fmUpUserFileListService;
    public void setFmUpUserFileListService(FmUpUserFileListService fmUpUserFileListService) {
        this.fmUpUserFileListService = fmUpUserFileListService;
    }

    /**
     * Reads the timestamp from the database rather than the JVM clock; on failure it logs and
     * returns null, so callers may stamp null dates.
     */
    private Date getSysDate() {
        try {
            return this.fmUpUserFileMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise the concatenated messages; for example, a
     * blank template code and a blank tenant code give both messages joined in that order. A null
     * argument returns a single message at once. Callers treat any non-blank result as a
     * rejection.
     */
    private String checkFmUpUserFile( FmUpUserFileDomain fmUpUserFileDomain) {
        String resultStr = "";
        if (null == fmUpUserFileDomain) {
            return "参数为空";
        }
        if(StringUtils.isBlank(fmUpUserFileDomain.getUpfileCode())){
            resultStr = resultStr+"文件模板代码为空";
        }
        if(StringUtils.isBlank(fmUpUserFileDomain.getTenantCode())){
            resultStr = resultStr+"TenantCode为空;";
        }

        return resultStr;
    }

    /**
     * Fills defaults before insert: dataState 0 when absent, gmtCreate only when absent,
     * gmtModified always, and a code from the inherited getNo when none is supplied. Both dates
     * come from one getSysDate call, so create and modify times match on a fresh record.
     */
    private void setFmUpUserFileDefault(FmUpUserFile fmUpUserFile) {
        if (null == fmUpUserFile) {
            return;
        }
        if (null == fmUpUserFile.getDataState()) {
            fmUpUserFile.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == fmUpUserFile.getGmtCreate()) {
            fmUpUserFile.setGmtCreate(sysDate);
        }
        fmUpUserFile.setGmtModified(sysDate);
        if (StringUtils.isBlank(fmUpUserFile.getUpuserfileCode())) {
            fmUpUserFile.setUpuserfileCode(this.getNo(null, "FmUpUserFile", "fmUpUserFile", fmUpUserFile.getTenantCode()));
        }
    }

    /**
     * Falls back to 0 when the mapper call throws, so a caller cannot tell a real zero from a
     * failed query.
     */
    private int getFmUpUserFileMaxCode() {
        int maxCode = 0;
        try {
            return this.fmUpUserFileMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getFmUpUserFileMaxCode", e);
        }
        return maxCode;
    }

    private void setFmUpUserFileUpdataDefault(FmUpUserFile fmUpUserFile) {
        if (null == fmUpUserFile) {
            return;
        }
        fmUpUserFile.setGmtModified(this.getSysDate());
    }

    /**
     * Wraps any mapper failure in an ApiException with a ".ex" suffix; a null model is ignored
     * without a call.
     */
    private void saveFmUpUserFileModel(FmUpUserFile fmUpUserFile) throws ApiException {
        if (null == fmUpUserFile) {
            return;
        }
        try {
            fmUpUserFileMapper.insert(fmUpUserFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFmUpUserFileModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the database; otherwise all models go in a
     * single mapper call.
     */
    private void saveFmUpUserFileBatchModel(List<FmUpUserFile> fmUpUserFileList) throws ApiException {
        if (null == fmUpUserFileList || fmUpUserFileList.isEmpty()) {
            return;
        }
        try {
            this.fmUpUserFileMapper.insertBatch(fmUpUserFileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFmUpUserFileBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and reported as null, the same as a missing row.
     */
    private FmUpUserFile getFmUpUserFileModelById(Integer upuserfileId) {
        if (null == upuserfileId) {
            return null;
        }
        try {
            return this.fmUpUserFileMapper.selectByPrimaryKey(upuserfileId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getFmUpUserFileModelById", e);
            return null;
        }
    }

    /**
     * The map is expected to hold tenantCode and upuserfileCode, as built by the public code-based
     * methods; errors read as not found.
     */
    private FmUpUserFile getFmUpUserFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.fmUpUserFileMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getFmUpUserFileModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: zero rows, or more than one, both raise an ApiException
     * with the ".num" suffix.
     */
    private void delFmUpUserFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delnum = 0;
        try {
            delnum = this.fmUpUserFileMapper.delByCode(map);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".delFmUpUserFileModelByCode.ex", ex);
        }
        if (1 != delnum) {
            throw new ApiException(SYS_CODE + ".delFmUpUserFileModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the code-based delete, keyed by primary key.
     */
    private void deleteFmUpUserFileModel(Integer upuserfileId) throws ApiException {
        if (null == upuserfileId) {
            return;
        }
        int delnum = 0;
        try {
            delnum = this.fmUpUserFileMapper.deleteByPrimaryKey(upuserfileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFmUpUserFileModel.ex", e);
        }
        if (1 != delnum) {
            throw new ApiException(SYS_CODE + ".deleteFmUpUserFileModel.num");
        }
    }

    /**
     * Full-row update by primary key; any count other than one affected row raises an
     * ApiException.
     */
    private void updateFmUpUserFileModel(FmUpUserFile fmUpUserFile) throws ApiException {
        if (null == fmUpUserFile) {
            return;
        }
        int updnum = 0;
        try {
            updnum = this.fmUpUserFileMapper.updateByPrimaryKey(fmUpUserFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFmUpUserFileModel.ex", e);
        }
        if (1 != updnum) {
            throw new ApiException(SYS_CODE + ".updateFmUpUserFileModel.num");
        }
    }

    /**
     * Builds the mapper parameters from the id, the new state and the expected old state, then
     * adds any entries from expmap last, so those entries can overwrite the first three keys.
     * Unlike the delete and update helpers, it accepts any positive row count and throws only when
     * no row changed. A null id or null state returns without a call.
     */
    private void updateStateFmUpUserFileModel(Integer upuserfileId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == upuserfileId || null == dataState) {
            return ;
        }
        Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("upuserfileId", upuserfileId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null !=expmap && !expmap.isEmpty()){
            paramMap.putAll(expmap);
        }

        int upnum = 0;
        try {
            upnum = this.fmUpUserFileMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFmUpUserFileModel.ex", e);
        }
        if (upnum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateFmUpUserFileModel.null");
        }
    }

    /**
     * Code-keyed twin of the id-based state update; tenantCode is passed on as given, because only
     * the public wrapper checks it for blanks.
     */
    private void updateStateFmUpUserFileModelByCode(String tenantCode, String upuserfileCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(upuserfileCode) || null == dataState) {
            return ;
        }
        Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("upuserfileCode", upuserfileCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null !=expmap && !expmap.isEmpty()){
            paramMap.putAll(expmap);
        }

        int upnum = 0;
        try {
            upnum = this.fmUpUserFileMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFmUpUserFileModelByCode.ex", e);
        }
        if (upnum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateFmUpUserFileModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when null, so updates
     * overlay onto the loaded row. Copy failures are rethrown, whereas makeFmUpUserFileReDomain
     * returns null instead.
     */
    private FmUpUserFile makeFmUpUserFile(FmUpUserFileDomain fmUpUserFileDomain, FmUpUserFile fmUpUserFile) {
        if (null == fmUpUserFileDomain) {
            return null;
        }
        if (null == fmUpUserFile) {
            fmUpUserFile = new FmUpUserFile();
        }
        try {
            BeanUtils.copyAllPropertys(fmUpUserFile, fmUpUserFileDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeFmUpUserFile", e);
            throw new ApiException(SYS_CODE + ".makeFmUpUserFile.ex", e);
        }
        return fmUpUserFile;
    }

    /**
     * A copy failure is logged and yields null rather than an exception.
     */
    private FmUpUserFileReDomain makeFmUpUserFileReDomain(FmUpUserFile fmUpUserFile) {
        if (null == fmUpUserFile) {
            return null;
        }
        FmUpUserFileReDomain reDomain = new FmUpUserFileReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, fmUpUserFile);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeFmUpUserFileReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<FmUpUserFile> queryFmUpUserFileModelPage(Map<String, Object> map) {
        try {
            return fmUpUserFileMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryFmUpUserFileModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails.
     */
    private int countFmUpUserFile(Map<String, Object> map) {
        int count = 0;
        try {
            count = fmUpUserFileMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countFmUpUserFile", e);
        }
        return count;
    }

    // 创建用户文件

    private FmUpUserFile createFmUpUserFile(FmUpUserFileDomain fmUpUserFileDomain) {
        // Validation runs first, so an invalid domain throws before any model is built or any code
        // is generated; the returned model is not yet persisted.
        String checkFmUpUserFile = this.checkFmUpUserFile(fmUpUserFileDomain);
        if (StringUtils.isNotBlank(checkFmUpUserFile)) {
            throw new ApiException(SYS_CODE + ".saveFmUpUserFile.checkFmUpUserFile", checkFmUpUserFile);
        }

        FmUpUserFile fmUpUserFile = this.makeFmUpUserFile(fmUpUserFileDomain, null);
        this.setFmUpUserFileDefault(fmUpUserFile);
        return fmUpUserFile;

    }

    @Override
    public String saveFmUpUserFile(FmUpUserFileDomain fmUpUserFileDomain) throws ApiException {
        // createFmUpUserFile throws on a null domain before the getters below are reached.
        FmUpUserFile fmUpUserFile = this.createFmUpUserFile(fmUpUserFileDomain);

        // A missing template aborts the save before anything is inserted.
        FmUpFile fmUpFile = fmUpFileService.getFmUpFileByCode(fmUpUserFileDomain.getTenantCode(), fmUpUserFileDomain.getUpfileCode());
        if(null == fmUpFile){
            throw new ApiException(SYS_CODE + ".saveFmUpUserFile.fmUpFile",fmUpUserFileDomain.getUpfileCode()+"-"+fmUpUserFileDomain.getTenantCode() + "不存在");
        }

        // These template values replace whatever the caller supplied for the same fields.
        fmUpUserFile.setUpfilePath(fmUpFile.getUpfilePath());
        fmUpUserFile.setUpfileQtype(fmUpFile.getUpfileQtype());
        fmUpUserFile.setUpfileSort(fmUpFile.getUpfileSort());
        fmUpUserFile.setUpfileType(fmUpFile.getUpfileType());
        fmUpUserFile.setUpfileWeight(fmUpFile.getUpfileWeight());

        // With supplied detail rows, the header count is the number of rows, and the header is
        // inserted before the rows so it exists when they carry its code.
        if (ListUtil.isNotEmpty(fmUpUserFileDomain.getFmUpUserFileListDomainList())) {
            fmUpUserFile.setUpuserfileNum(fmUpUserFileDomain.getFmUpUserFileListDomainList().size());
            // 保存用户文件(例如:上传)
            this.saveFmUpUserFileModel(fmUpUserFile);

            // Each row is stamped with the header's generated code and tenant, overwriting any
            // values it carried.
            for (FmUpUserFileListDomain fmUpUserFileListDomain : fmUpUserFileDomain.getFmUpUserFileListDomainList()) {
                fmUpUserFileListDomain.setUpuserfileCode(fmUpUserFile.getUpuserfileCode());
                fmUpUserFileListDomain.setTenantCode(fmUpUserFile.getTenantCode());
            }
            // 保存用户列表文件列表(例如:上传上来的可用文件记录)
            fmUpUserFileListService.saveFmUpUserFileListBatch(fmUpUserFileDomain.getFmUpUserFileListDomainList());
            return fmUpUserFile.getUpuserfileCode();
        }else{
            //未传明细时，解析已上传的文件
            if(!this.inExecution(fmUpFile,fmUpUserFile)){
                // Without details, the uploaded file is parsed instead; inExecution saves the
                // header and rows itself and returns false only before its first insert, so on
                // this path nothing from this call has been stored.
                logger.error(SYS_CODE + ".saveFmUpUserFile.inExecution.e","解析异常");
                throw new ApiException(SYS_CODE + ".saveFmUpUserFile.inExecution",fmUpUserFileDomain.getUpfileCode()+"-"+fmUpUserFileDomain.getTenantCode() + "不存在");
            }
            return fmUpUserFile.getUpuserfileCode();
        }



    }

    @Override
    public String saveFmUpUserFileBatch(List<FmUpUserFileDomain> fmUpUserFileDomainList) throws ApiException {
        // Null or empty input returns null without any insert.
        if (null == fmUpUserFileDomainList || fmUpUserFileDomainList.isEmpty()) {
            return null;
        }

        List<FmUpUserFile> fmUpUserFileList = new ArrayList<FmUpUserFile>();
        FmUpUserFile fmUpUserFile = null;
        String code = "";
        // Every model is built before the single batch insert, so one invalid item throws before
        // any row is written; no template lookup or detail rows happen here, unlike
        // saveFmUpUserFile.
        for (FmUpUserFileDomain fmUpUserFileDomain : fmUpUserFileDomainList) {
            fmUpUserFile = this.createFmUpUserFile(fmUpUserFileDomain);
            code = fmUpUserFile.getUpuserfileCode();
            fmUpUserFileList.add(fmUpUserFile);
        }
        this.saveFmUpUserFileBatchModel(fmUpUserFileList);
        // Only the last element's code is returned; for example, three items give the third item's
        // code.
        return code;
    }

    /**
     * 修改用户文件,只修改状态
     * @param upuserfileId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    
    @Override
    public void updateFmUpUserFileState(Integer upuserfileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == upuserfileId) {
            return ;
        }
        this.updateStateFmUpUserFileModel(upuserfileId, dataState, oldDataState, map);
    }

    /**
     * 根据code修改用户文件,只修改状态
     * @param tenantCode
     * @param upuserfileCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    
    @Override
    public void updateFmUpUserFileStateByCode(String tenantCode, String upuserfileCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A blank tenant or code returns without throwing.
        if (StringUtils.isBlank(upuserfileCode)||StringUtils.isBlank(tenantCode)) {
            return ;
        }
        this.updateStateFmUpUserFileModelByCode(tenantCode, upuserfileCode, dataState, oldDataState, map);
    }



    /**
     * 修改用户文件
     * @param fmUpUserFileDomain
     * @throws ApiException
     */
    
    @Override
    public void updateFmUpUserFile(FmUpUserFileDomain fmUpUserFileDomain) throws ApiException {
        // Uses the same validation as create, so tenantCode and upfileCode must be present even on
        // update.
        String checkFmUpUserFile = this.checkFmUpUserFile(fmUpUserFileDomain);
        if (StringUtils.isNotBlank(checkFmUpUserFile)) {
            throw new ApiException(SYS_CODE + ".updateFmUpUserFile.checkFmUpUserFile", checkFmUpUserFile);
        }
        // A null id makes the lookup return null, which surfaces as the empty-data exception
        // below.
        FmUpUserFile oldfmUpUserFile = this.getFmUpUserFileModelById(fmUpUserFileDomain.getUpuserfileId());
        if (null == oldfmUpUserFile) {
            throw new ApiException(SYS_CODE + ".updateFmUpUserFile.null", "数据为空");
        }
        // Domain values are copied over the loaded row, then only gmtModified is refreshed;
        // gmtCreate and the code keep their loaded values unless the domain overwrote them.
        FmUpUserFile fmUpUserFile = this.makeFmUpUserFile(fmUpUserFileDomain, oldfmUpUserFile);
        this.setFmUpUserFileUpdataDefault(fmUpUserFile);
        this.updateFmUpUserFileModel(fmUpUserFile);
    }

    /**
     * 根据id获取用户文件
     * @param upuserfileId
     * @return
     */
    
    @Override
    public FmUpUserFile getFmUpUserFile(Integer upuserfileId) {
        if(null == upuserfileId) {
            return null;
        }
        return this.getFmUpUserFileModelById(upuserfileId);
    }

    /**
     * 根据id删除用户文件
     * @param upuserfileId
     * @throws ApiException
     */
    
    @Override
    public void deleteFmUpUserFile(Integer upuserfileId) throws ApiException {
        if (null == upuserfileId) {
            return ;
        }
        this.deleteFmUpUserFileModel(upuserfileId);
    }

    /**
     *  查询用户文件
     * @param map
     * @return
     */
    
    @Override
    public QueryResult<FmUpUserFile> queryFmUpUserFilePage(Map<String, Object> map) {
        // The list and the count read the same map, so filters apply to both. No paging defaults
        // are added here, so any row window must already be in the map, for example from
        // makeDefPage. On a query failure the list is null while the count may still be set.
        List<FmUpUserFile> list = queryFmUpUserFileModelPage(map);
        QueryResult<FmUpUserFile> result = new QueryResult<FmUpUserFile>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countFmUpUserFile(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * 根据code获取用户文件
     * @param tenantCode
     * @param upuserfileCode
     * @return
     * @throws ApiException
     */
    
    @Override
    public FmUpUserFile getFmUpUserFileByCode(String tenantCode, String upuserfileCode) throws ApiException {
        // Both codes are required; blank input and lookup errors both yield null.
        if (StringUtils.isBlank(upuserfileCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("upuserfileCode",upuserfileCode);
        return this.getFmUpUserFileModelByCode(map);
    }

    /**
     * 根据code删除用户文件
     * @param tenantCode
     * @param upuserfileCode
     * @throws ApiException
     */
    
    @Override
    public void deleteFmUpUserFileByCode(String tenantCode, String upuserfileCode) throws ApiException {
        // Blank input returns without throwing; otherwise exactly one row must be deleted, or an
        // ApiException is thrown.
        if (StringUtils.isBlank(upuserfileCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("upuserfileCode",upuserfileCode);
        this.delFmUpUserFileModelByCode(map);
    }

    /**
     * Writes a 1-based page window into params for the mapper, with startRow = (page-1)*rows and
     * endRow = page*rows. With no page entry the defaults are page 1 and rows 10, giving a window
     * of 0 to 10. With page 3 and rows 150, rows is capped to 100, giving 200 to 300. When page is
     * present, rows must be present too, because both are parsed with Integer.valueOf. The map is
     * changed in place.
     */
    protected void makeDefPage(Map<String, Object> params) {
        logger.debug("SupperFacade.makeDefPage.", params);
        if (null == params) {
            return;
        }
        int rows = 10;
        int page = 1;
        if (null == params.get("page")) {
            params.put("page", page);
            params.put("rows", rows);
            params.put(dao_startRow, ((page - 1) * rows));
            params.put(dao_endRow, page * rows);
        } else {
            rows = Integer.valueOf(String.valueOf(params.get("rows")));
            page = Integer.valueOf(String.valueOf(params.get("page")));
            if (rows > 100) {
                rows = 100;
                params.put("rows", rows);
            }
            params.put(dao_startRow, ((page - 1) * rows));
            params.put(dao_endRow, page * rows);
        }
    }

    /**
     * Starts a fresh result row carrying the header's code, tenant, member and goods class; each
     * caller gets its own object, so concurrent tasks never share one.
     */
    private FmUpUserFileListReDomain makeUpUserFileList(FmUpUserFile fmUpUserFile, FmUpUserFileListReDomain fmUpUserFileListDomain) {
        if (null == fmUpUserFile) {
            return null;
        }
        if (null == fmUpUserFileListDomain) {
            fmUpUserFileListDomain = new FmUpUserFileListReDomain();
        }
        fmUpUserFileListDomain.setUpuserfileCode(fmUpUserFile.getUpuserfileCode());
        fmUpUserFileListDomain.setTenantCode(fmUpUserFile.getTenantCode());

        fmUpUserFileListDomain.setMemberCode(fmUpUserFile.getMemberCode());
        fmUpUserFileListDomain.setGoodsClass(fmUpUserFile.getGoodsClass());
        return fmUpUserFileListDomain;
    }

    /**
     * Rows with a blank state or barcode are recorded as failed during filtering, and duplicates
     * by barcode keep the first occurrence. Each remaining item runs as an async task that looks
     * up the SKU and records a failed row when the SKU is missing or already in the requested
     * state. Otherwise the task queues the skuId for shelving (state 1) or sold-out (any other
     * state) and records a success row. After all tasks finish, one batch call is sent per
     * non-empty list.
     */
    private void saveDataStateflow(FmUpUserFile fmUpUserFile, List<RsResourceGoodsDomain> goodsList) {
        if (ListUtil.isEmpty(goodsList)) {
            logger.debug(SYS_CODE + ".importResourceGoodsPass", "goodsList is null");
            return;
        }
        logger.error(SYS_CODE + ".saveDataStateflow.goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
        AtomicInteger success = new AtomicInteger(0);
        AtomicInteger error = new AtomicInteger(0);
        // 异步任务并发写入，需线程安全
        List<Integer> onResourceGoodsList = Collections.synchronizedList(new ArrayList<>());
        List<Integer> downResourceGoodsList = Collections.synchronizedList(new ArrayList<>());
        // The filter saves a failure row as a side effect, so invalid items are recorded even
        // though they are dropped. The toMap merge function keeps the first item per barcode; for
        // example, two rows with the same barcode produce one task.
        List<RsResourceGoodsDomain> collect = goodsList.stream()
            .filter(item -> {
                FmUpUserFileListReDomain fmUpUserFileListDomain = makeUpUserFileList(fmUpUserFile, null);
                if (StringUtils.isBlank(item.getDataOpbillstate()) || StringUtils.isBlank(item.getSkuBarcode())) {
                    fmUpUserFileListDomain.setUpuserfileListNo(item.getSkuBarcode());
                    fmUpUserFileListDomain.setDataState(0);
                    fmUpUserFileListService.saveFmUpUserFileList(fmUpUserFileListDomain);
                    error.getAndIncrement();
                    return false; // 过滤掉状态为空或skuBarcode为空的商品
                }
                return true;
            })
            .collect(Collectors.toMap(RsResourceGoodsDomain::getSkuBarcode, Function.identity(), (existing, replacement) -> existing))
            .values().stream().collect(Collectors.toList());
        List<CompletableFuture<Void>> futures = collect.stream()
            .map(rsResourceGoodsDomain -> CompletableFuture.runAsync(() -> {
                FmUpUserFileListReDomain fmUpUserFileListDomain = makeUpUserFileList(fmUpUserFile, null);
                String result = null;
                Map<String, Object> paramStr = new HashMap<>();
                Map<String, Object> param = new HashMap<>();
                param.put("memberCode", fmUpUserFile.getMemberCode());
                param.put("tenantCode", fmUpUserFile.getTenantCode());
                param.put("goodsOrigin", "0");
                param.put("skuBarcode", rsResourceGoodsDomain.getSkuBarcode());
                paramStr.put("map", JsonUtil.buildNormalBinder().toJson(param));
                // Queries SKUs by member, tenant, origin "0" and barcode; only the first match in
                // the returned page is used.
                result = (String) this.getInternalRouter().inInvoke("rs.sku.querySkuOnePage", paramStr);
                SupQueryResult<Map<String, Object>> skuPage = JsonUtil.buildNonDefaultBinder().getJsonToObject(result, SupQueryResult.class);
                logger.error("fm.FILE.FmUpUserFileServiceImpl.onResourceGoodsList.skuPage" + paramStr, JsonUtil.buildNormalBinder().toJson(skuPage));
                if (skuPage != null && ListUtil.isNotEmpty(skuPage.getList())) {
                    logger.error(SYS_CODE + ".rsResourceGoodsDomain.value", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
                    Map<String, Object> rsSkuReDomainStr = skuPage.getList().get(0);
                    Integer dataState = (Integer) rsSkuReDomainStr.get("dataOpbillstate");
                    Integer skuId = (Integer) rsSkuReDomainStr.get("skuId");
                    // A requested state equal to the current one is recorded as an error that
                    // carries the current state, and it is not sent again.
                    if(rsResourceGoodsDomain.getDataOpbillstate().equals(dataState)){
                        fmUpUserFileListDomain.setUpuserfileError("状态异常，商品现状态为：" + dataState);
                        fmUpUserFileListDomain.setUpuserfileListNo(rsResourceGoodsDomain.getSkuBarcode());
                        fmUpUserFileListDomain.setDataState(0);
                        fmUpUserFileListService.saveFmUpUserFileList(fmUpUserFileListDomain);
                        error.getAndIncrement();
                        return;
                    }
                    logger.error(SYS_CODE + ".sucess");
                    // State 1 goes to the shelve list; any other state goes to the sold-out list.
                    if (1 == rsResourceGoodsDomain.getDataOpbillstate()) {
                        onResourceGoodsList.add(skuId);
                    } else {
                        downResourceGoodsList.add(skuId);
                    }
                    fmUpUserFileListDomain.setUpuserfileError("操作成功");
                    fmUpUserFileListDomain.setUpuserfileListNo(rsResourceGoodsDomain.getSkuBarcode());
                    fmUpUserFileListDomain.setDataState(1);
                    logger.error(SYS_CODE + ".fmUpUserFileListDomain.params", JsonUtil.buildNormalBinder().toJson(fmUpUserFileListDomain));
                    fmUpUserFileListService.saveFmUpUserFileList(fmUpUserFileListDomain);
                    success.getAndIncrement();
                } else {
                    fmUpUserFileListDomain.setUpuserfileError("商品不存在");
                    fmUpUserFileListDomain.setUpuserfileListNo(rsResourceGoodsDomain.getSkuBarcode());
                    fmUpUserFileListDomain.setDataState(0);
                    fmUpUserFileListService.saveFmUpUserFileList(fmUpUserFileListDomain);
                    error.getAndIncrement();
                    return;
                }
            }))
            .collect(Collectors.toList());

        // Waits for every task before sending the batches, so the lists are complete. A task
        // failure is only logged at debug level, and the batches still go out with the skuIds
        // gathered.
        CompletableFuture<Void> allFutures = CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]));
        try {
            allFutures.get();
        } catch (InterruptedException | ExecutionException e) {
            logger.debug("importResourceGoodsPass.error", e);
        }
        logger.error("fm.FILE.FmUpUserFileServiceImpl.onResourceGoodsList.message", JsonUtil.buildNormalBinder().toJson(onResourceGoodsList));
        // A failure in the first batch call skips the second, because both share one catch.
        try {
            if (ListUtil.isNotEmpty(onResourceGoodsList)) {
                Map<String, Object> param = new HashMap<>();
                param.put("skuIdList", JsonUtil.buildNormalBinder().toJson(onResourceGoodsList));
                this.getInternalRouter().inInvoke("rs.resource.sendUpdateShelveBatchSku", param);
            }
            logger.error("fm.FILE.FmUpUserFileServiceImpl.onResourceGoodsList.message", JsonUtil.buildNormalBinder().toJson(downResourceGoodsList));
            if (ListUtil.isNotEmpty(downResourceGoodsList)) {
                Map<String, Object> param = new HashMap<>();
                param.put("skuIdList", JsonUtil.buildNormalBinder().toJson(downResourceGoodsList));
                this.getInternalRouter().inInvoke("rs.resource.sendUpdateSoldOutBatchSku", param);
            }
        } catch (Exception e) {
            logger.debug(".error", e);
        }

    }

    /**
     * Numeric cells become an Integer when whole and within int range, a Long when whole beyond
     * it, and a Double otherwise; for example, 3.0 gives 3, 5e9 gives 5000000000L and 2.5 stays
     * 2.5. Cell types other than string, numeric and boolean give an empty string.
     */
    private Object getCellValue(Cell cell) {
        if (cell.getCellType() == cell.CELL_TYPE_STRING) {
            return cell.getStringCellValue();
        } else if (cell.getCellType() == cell.CELL_TYPE_NUMERIC) {
            double value = cell.getNumericCellValue();
            if (value == (int) value) {
                return (int) value;
            } else if (value == (long) value) {
                return (long) value;
            }
            return value;
        } else if (cell.getCellType() == cell.CELL_TYPE_BOOLEAN) {
            return cell.getBooleanCellValue();
        }
        return "";
    }






    /**
     * Returns false on any failure before saving. The file record is found by tenant and
     * upuserfileFilename, and the template's check script is compiled into an UpDataApi. The
     * workbook comes from the stored bytes when present, otherwise over HTTP. The script's
     * returnCallEx turns the parsed rows into detail domains, and the header is inserted only
     * after at least one row is produced.
     */
    private Boolean inExecution(FmUpFile fmUpFile,FmUpUserFile fmUpUserFile) {
        FmFile mFile = this.fileService.getFileByCode(fmUpUserFile.getTenantCode(), fmUpUserFile.getUpuserfileFilename());

        if (null == mFile) {
            logger.error(SYS_CODE + ".inExecutionfile.file", fmUpUserFile.getTenantCode() + "-" + fmUpUserFile.getUpuserfileUrl());
            return false;
        }

        if(StringUtils.isBlank(fmUpFile.getUpfileCheck())){
            logger.error(SYS_CODE + ".inExecutionfile.UpfileCheck", fmUpUserFile.getTenantCode() + "-" + fmUpUserFile.getUpuserfileUrl());
            return false;
        }

        // The template's upfileCheck text is run as a Groovy script whose result must be an
        // UpDataApi.
        UpDataApi upDataApi = (UpDataApi) GroovyUtil.executeCalculate(fmUpFile.getUpfileCheck());
        if(null ==upDataApi){
            logger.error(SYS_CODE + ".inExecutionfile.upDataApi", fmUpUserFile.getTenantCode() + "-" + fmUpUserFile.getUpuserfileUrl());
            return false;
        }
        List<Map<String, Object>> data = new ArrayList<>();
        byte[] fileContext = mFile.getFileContext();
        if(null !=fileContext){
            try {
                InputStream inputStream = new ByteArrayInputStream(fileContext);
                extracted(data, inputStream);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".inExecutionfile.fileContext.e", fmUpUserFile.getTenantCode() + "-" + fmUpUserFile.getUpuserfileUrl(),e);
                return false;
            }
        }else {
            HttpURLConnection conn = null;
            try {
                // The download URL is the template base URL followed by the user file's relative
                // URL. It is refused unless its protocol, host and effective port match the base.
                URL url = new URL(fmUpFile.getUpfileUrl()+fmUpUserFile.getUpuserfileUrl());
                if (StringUtils.isBlank(fmUpFile.getUpfileUrl())
                        || !this.isSameOrigin(new URL(fmUpFile.getUpfileUrl()), url)) {
                    throw new IOException("url host does not match upfileUrl: " + url);
                }
                conn = (HttpURLConnection)url.openConnection();
                // Only the connect timeout is set, at 3 seconds.
                conn.setConnectTimeout(3000);
                conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
            }  catch (Exception e) {
                logger.error(SYS_CODE + ".inExecutionfile.conn.e", fmUpUserFile.getTenantCode() + "-" + fmUpUserFile.getUpuserfileUrl(),e);
                return false;
            }
            try (InputStream inputStream = conn.getInputStream()){
                extracted(data, inputStream);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".inExecution.data.e", e);
                return false;
            }
        }
        if(ListUtil.isEmpty(data)){
            logger.error(SYS_CODE + ".inExecution.data.null");
            return false;
        }

        // The script receives the parsed rows, with null as its second argument.
        List<FmUpUserFileListDomain> upUserFileListMap = upDataApi.returnCallEx(data,null);
        if(ListUtil.isEmpty(upUserFileListMap)){
            logger.error(SYS_CODE + ".inExecution.upUserFileListMap");
            return false;
        }
        List<FmUpUserFileListDomain> fmUpUserFileListDomainList = new ArrayList<FmUpUserFileListDomain>();
        // Each row first receives the header's matching properties, then the script row's own
        // values over them. A copy failure is logged, and the partly filled row is still kept.
        for (Object map : upUserFileListMap) {
            FmUpUserFileListDomain reDomain = new FmUpUserFileListDomain();
            try {
                BeanUtils.copyAllPropertys(reDomain, fmUpUserFile);
                BeanUtils.copyAllPropertys(reDomain, map);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".inExecution.upUserFileListMap.e", e);
            }
            fmUpUserFileListDomainList.add(reDomain);
        }
        if(ListUtil.isEmpty(fmUpUserFileListDomainList)){
            logger.error(SYS_CODE + ".inExecution.fmUpUserFileListDomainList.null");
            return false;
        }
        // The header count equals the number of produced rows and is set before the header insert,
        // so the stored count matches.
        fmUpUserFile.setUpuserfileNum(fmUpUserFileListDomainList.size());
        // 保存用户文件(例如:上传)
        this.saveFmUpUserFileModel(fmUpUserFile);
        // 保存用户列表文件列表(例如:上传上来的可用文件记录)
        fmUpUserFileListService.saveFmUpUserFileListBatch(fmUpUserFileListDomainList);

        return true;
    }

    /**
     * Compares protocol and host case-insensitively, and compares effective ports, where an absent
     * port means the protocol default; for example, an http URL with no port matches one on port
     * 80, while http and https never match.
     */
    private boolean isSameOrigin(URL base, URL target) {
        int basePort = base.getPort() == -1 ? base.getDefaultPort() : base.getPort();
        int targetPort = target.getPort() == -1 ? target.getDefaultPort() : target.getPort();
        return base.getProtocol().equalsIgnoreCase(target.getProtocol())
                && base.getHost().equalsIgnoreCase(target.getHost())
                && basePort == targetPort;
    }

    /**
     * Reads only the first sheet and skips its first row as a header. Each later row becomes a map
     * keyed by column index as a string ("0", "1", ...), with absent cells as empty strings; for
     * example, cells A="x" and C=5 with B empty give {"0":"x","1":"","2":5}. A row with no cells
     * yields an empty map, since getLastCellNum is then negative.
     */
    private void extracted(List<Map<String, Object>> data, InputStream inputStream) throws IOException {
        Map<String, Object> map = null;
        Workbook workbook = new XSSFWorkbook(inputStream);
        Sheet sheet = workbook.getSheetAt(0);
        String[] paramHeader = null;
        int skipfirst = 0;
        for (Row row : sheet) {
            // The map stays null for the header row, so the null check below keeps that row out of
            // data.
            if (skipfirst != 0) {
                map = new HashMap<>();
            }

            int colum = 0;
            for (int i = 0; i < row.getLastCellNum(); i++) {
                if (skipfirst == 0) {
                    continue;
                }
                Cell cell = row.getCell(i);
                map.put(colum + "", null == cell ? "" : this.getCellValue(cell));
                colum++;
            }
            skipfirst++;
            if (null != map) {
                data.add(map);
            }
        }
    }

    /**
     * Compiles reparseStr as a Groovy script and returns its callEx rows. The script result is
     * cast to DataCallEx only when paramStr parses to JSON whose isParam entry is the string
     * "true", otherwise to DataCall. A blank script, a null script result, empty rows or an
     * exception all give null.
     */
    private List<Map<String, Object>> getExcelParam(String reparseStr, String paramStr) {

        if (StringUtils.isEmpty(reparseStr)) {
            logger.error(SYS_CODE + ".analysisData.reparseStr", "reparseStr is null");

            return null;
        }

        boolean flag = false;
        if (StringUtils.isNotBlank(paramStr)) {
            Map<String, Object> param = this.makeParam(paramStr);
            // Compares against the string "true", so a JSON boolean true does not set the flag.
            if ((null != param) && ("true".equals(param.get("isParam")))) {
                flag = true;
            }
        }

        if (flag) {
            DataCallEx dataCall = (DataCallEx) GroovyUtil.executeCalculate(reparseStr);
            if (null == dataCall) {
                logger.error(SYS_CODE + ".analysisData.dataCall", JsonUtil.buildNormalBinder().toJson(reparseStr));
                return null;
            }
            List<Map<String, Object>> param = null;
            try {

                param = dataCall.callEx();
                if (!ListUtil.isEmpty(param)) {
                    return param;
                } else {
                    logger.error(SYS_CODE + ".analysisData.param", reparseStr);
                    return null;
                }
            } catch (Exception ex) {
                logger.error(SYS_CODE + ".analysisData.e", ex + "-" + reparseStr);
                return null;
            }
        } else {
            DataCall dataCall = (DataCall) GroovyUtil.executeCalculate(reparseStr);
            if (null == dataCall) {
                logger.error(SYS_CODE + ".analysisData.dataCall", JsonUtil.buildNormalBinder().toJson(reparseStr));
                return null;
            }
            List<Map<String, Object>> param = null;
            try {
                param = dataCall.callEx();
                if (!ListUtil.isEmpty(param)) {
                    return param;
                } else {
                    logger.error(SYS_CODE + ".analysisData.param", reparseStr);
                    return null;
                }
            } catch (Exception ex) {
                logger.error(SYS_CODE + ".analysisData.e", ex + "-" + reparseStr);
                return null;
            }
        }
    }

    /**
     * Compiles reparseStr into a DoDataCall and passes it the header, the goods rows and the
     * internal router; empty results and exceptions are logged and returned as null.
     */
    private List<Map<String, Object>> doStart(String reparseStr, FmUpUserFile fmUpUserFile, List<Map<String, Object>> goodsList) {

        if (StringUtils.isEmpty(reparseStr)) {
            logger.error(SYS_CODE + ".analysisData.reparseStr", "reparseStr is null");

            return null;
        }

        DoDataCall doDataCall = (DoDataCall) GroovyUtil.executeCalculate(reparseStr);
        if (null == doDataCall) {
            logger.error(SYS_CODE + ".analysisData.dataCall", JsonUtil.buildNormalBinder().toJson(reparseStr));
            return null;
        }
        List<Map<String, Object>> param = null;
        try {
            param = doDataCall.saveDataStateflow(fmUpUserFile, goodsList, this.getInternalRouter());
            if (!ListUtil.isEmpty(param)) {
                return param;
            } else {
                logger.error(SYS_CODE + ".analysisData.param", reparseStr);
                return null;
            }
        } catch (Exception ex) {
            logger.error(SYS_CODE + ".analysisData.e", ex + "-" + reparseStr);
            return null;
        }

    }



    /**
     * Blank input gives an empty mutable map; otherwise the JSON is parsed into a map.
     */
    private Map<String, Object> makeParam(String usermfileWhere) {
        Map<String, Object> param = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(usermfileWhere)) {
            param = JsonUtil.buildNormalBinder().getJsonToMap(usermfileWhere, String.class, Object.class);
        }
        return param;
    }

}
