/*
 * Implements file storage on top of two mappers, one for file records and one for per-channel
 * storage rows, plus FchannelService for channel settings and FtpClientUtil for transfers.
 * saveFile checks the bean, builds the folder path, uploads the files to every channel of the
 * file's sort, inserts the file record, then inserts one storage row per channel and file. The
 * download methods find a record by code, id or name, copy it into a DownloadFileDomainBean, load
 * its storage rows by fileCode and let download fetch the bytes over FTP. Private read helpers log
 * mapper errors and return null, while write helpers throw ApiException; timestamps set here come
 * from the database clock. The three setters must be called before any public method.
 */
package com.talvibex.laser.service.file.service.impl;

import com.talvibex.laser.service.adapter.ftp.FtpClientUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.file.FileBean;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.file.dao.FmFileMapper;
import com.talvibex.laser.service.file.dao.FmFilelistMapper;
import com.talvibex.laser.service.file.domain.DownloadFileDomainBean;
import com.talvibex.laser.service.file.domain.FmFileDomainBean;
import com.talvibex.laser.service.file.domain.FmFilelistDomainBean;
import com.talvibex.laser.service.file.model.FmFchannel;
import com.talvibex.laser.service.file.model.FmFile;
import com.talvibex.laser.service.file.model.FmFilelist;
import com.talvibex.laser.service.file.service.FchannelService;
import com.talvibex.laser.service.file.service.FileService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.RegeditBean;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FileServiceImpl extends BaseServiceImpl implements FileService {
    public static final String SYS_CODE = "fm.FILE.FileServiceImpl";
    
    /**
     * Calls through either mapper when it was never set fail inside the helpers' try blocks and
     * are handled like any mapper error, logged as null or rethrown as ApiException.
     */
    private FmFileMapper fmFileMapper;
    
    private FmFilelistMapper fmFilelistMapper;
    
    /**
     * Supplies the channel list for a fileSort and tenant; both uploadFile and download ask it,
     * and both fall back to tenant "00000000".
     */
    private FchannelService fchannelService;
    
    public void setFchannelService(FchannelService fchannelService) {
        this.fchannelService = fchannelService;
    }
    
    public void setFmFileMapper(FmFileMapper fmFileMapper) {
        this.fmFileMapper = fmFileMapper;
    }
    
    public void setFmFilelistMapper(FmFilelistMapper fmFilelistMapper) {
        this.fmFilelistMapper = fmFilelistMapper;
    }
    
    /**
     * Reads the time from the database, not the JVM clock, so timestamps and the date folder set
     * in this class follow the database server; an error is logged and yields null.
     */
    private Date getSysDate() {
        try {
            return this.fmFileMapper.selectSysDate();
        } catch (Exception e) {
            logger.error("fm.FILE.FileServiceImpl.getSysDate", e);
            return null;
        }
    }
    
    /**
     * Throws unless the bean is present and fileType is not blank.
     */
    private void checkFile(FmFileDomainBean fmFileDomainBean) {
        String msg = "";
        if (null != fmFileDomainBean && !StringUtils.isBlank(fmFileDomainBean.getFileType())) {
            return;
        }
        msg = "参数为空";
        throw new ApiException("fm.FILE.FileServiceImpl.saveFile.checkFile","fmFileDomainBean / fileType can`t be null");
    }
    
    /**
     * Each of the two timestamps calls getSysDate on its own, so gmtCreate and gmtModified may
     * differ by the gap between two database queries.
     */
    private void setFileDefault(FmFile fmFile) {
        if (null == fmFile) {
            return;
        }
        // The id is cleared so the insert always makes a new row.
        fmFile.setFileId(null);
        if (null == fmFile.getDataState()) {
            fmFile.setDataState(0);
        }
        // A gmtCreate already on the bean is kept; only a missing one is read from the database.
        if (null == fmFile.getGmtCreate()) {
            fmFile.setGmtCreate(getSysDate());
        }
        fmFile.setGmtModified(getSysDate());
        // dataState is always stored as 1 on insert, whatever the caller passed.
        fmFile.setDataState(1);
    }
    
    /**
     * Only gmtModified is refreshed; gmtCreate and dataState keep whatever the merged model
     * already holds.
     */
    private void setFileUpdataDefault(FmFile fmFile) {
        if (null == fmFile) {
            return;
        }
        fmFile.setGmtModified(getSysDate());
    }
    
    /**
     * Any mapper failure becomes ApiException with the cause attached; a null model is skipped
     * without error.
     */
    private void saveFileModel(FmFile fmFile) throws ApiException {
        if (null == fmFile) {
            return;
        }
        try {
            this.fmFileMapper.insert(fmFile);
        } catch (Exception e) {
            throw new ApiException("fm.FILE.FileServiceImpl.saveFtpserverModel.ex", e);
        }
    }
    
    /**
     * Returns null both for a missing row and for a mapper error, which is only logged, so callers
     * cannot tell the two apart.
     */
    private FmFile getFileModelById(Integer fileId) {
        if (null == fileId) {
            return null;
        }
        try {
            return this.fmFileMapper.selectByPrimaryKey(fileId);
        } catch (Exception e) {
            logger.error("fm.FILE.FileServiceImpl.getFileModelById", e);
            return null;
        }
    }
    
    private FmFile getFileModelByCode(String fileCode) {
        if (null == fileCode) {
            return null;
        }
        try {
            return this.fmFileMapper.selectByCode(fileCode);
        } catch (Exception e) {
            logger.error("fm.FILE.FileServiceImpl.getFileModelByCode", e);
            return null;
        }
    }
    
    private void deleteFileModel(Integer fileId) throws ApiException {
        if (null == fileId) {
            return;
        }
        int i = 0;
        try {
            i = this.fmFileMapper.deleteByPrimaryKey(fileId);
        } catch (Exception e) {
            throw new ApiException("fm.FILE.FileServiceImpl.deleteFileModel.ex");
        }
        // Exactly one row must be deleted; zero rows, such as an unknown id, raise an error.
        if (1 != i) {
            throw new ApiException("fm.FILE.FileServiceImpl.deleteFileModel.num");
        }
    }
    
    /**
     * The row count from the mapper is not checked, unlike the delete and state helpers, so an
     * update matching no row raises nothing here.
     */
    private void updateFileModel(FmFile fmFile) throws ApiException {
        if (null == fmFile) {
            return;
        }
        try {
            this.fmFileMapper.updateByPrimaryKey(fmFile);
        } catch (Exception e) {
            throw new ApiException("fm.FILE.FileServiceImpl.updateFileModel.ex");
        }
    }
    
    /**
     * Updates the state only when the row still holds oldDataState, as far as the mapper query
     * applies it; no matching row raises an error.
     */
    private void updateStateFileModel(Integer fileId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or dataState returns without any update or error, so updateFileState with a
        // missing argument reports success.
        if (null == fileId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("fileId", fileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.fmFileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("fm.FILE.FileServiceImpl.updateStateFileModel.ex");
        }
        if (i <= 0) {
            throw new ApiException("fm.FILE.FileServiceImpl.updateStateFileModel.null");
        }
    }
    
    /**
     * Copies the domain bean onto the given model, or a new one. A copy failure is only logged and
     * the partly filled model is still returned.
     */
    private FmFile makeFile(FmFileDomainBean fmFileDomainBean, FmFile fmFile) {
        // saveFile passes null for the model to get a fresh one; updateFile and updateFileByCode
        // pass the row they loaded, so that object is changed in place.
        if (null == fmFileDomainBean) {
            return null;
        }
        if (null == fmFile) {
            fmFile = new FmFile();
        }
        try {
            BeanUtils.copyAllPropertys(fmFile, fmFileDomainBean);
        } catch (Exception e) {
            logger.error("fm.FILE.FileServiceImpl.makeFile", e);
        }
        return fmFile;
    }
    
    /**
     * Returns null, not an empty list, on a mapper error; downloadFileByName tests the result with
     * ListUtil.isEmpty and queryFilePage passes it on unchanged.
     */
    private List<FmFile> queryFileModelPage(Map<String, Object> map) {
        try {
            return this.fmFileMapper.query(map);
        } catch (Exception e) {
            logger.error("fm.FILE.FileServiceImpl.queryFileModel", e);
            return null;
        }
    }
    
    private int countFile(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.fmFileMapper.count(map);
        } catch (Exception e) {
            logger.error("fm.FILE.FileServiceImpl.countFile", e);
        }
        return i;
    }
    
    /**
     * Returns an empty string when valid, otherwise the reasons joined with ";".
     */
    private String checkFilelist(FmFilelistDomainBean fmFilelistDomainBean) {
        if (null == fmFilelistDomainBean) {
            return "参数为空";
        }
        // Both checks always run, so a bean missing both codes gets "FileCode为空;FchannelCode为空;"
        // and a valid bean gets the empty string.
        String msg = "";
        if (StringUtils.isBlank(fmFilelistDomainBean.getFileCode())) {
            msg = msg + "FileCode为空;";
        }
        if (StringUtils.isBlank(fmFilelistDomainBean.getFchannelCode())) {
            msg = msg + "FchannelCode为空;";
        }
        return msg;
    }
    
    /**
     * Unlike setFileDefault, the 0 default for dataState is kept here, so a new storage row is
     * stored with state 0 unless the bean carried one; the id is cleared so the mapper never
     * receives a caller-chosen id.
     */
    private void setFilelistDefault(FmFilelist fmFilelist) {
        if (null == fmFilelist) {
            return;
        }
        fmFilelist.setFilelistId(null);
        if (null == fmFilelist.getDataState()) {
            fmFilelist.setDataState(0);
        }
        if (null == fmFilelist.getGmtCreate()) {
            fmFilelist.setGmtCreate(getSysDate());
        }
        fmFilelist.setGmtModified(getSysDate());
    }
    
    private void setFilelistUpdataDefault(FmFilelist fmFilelist) {
        if (null == fmFilelist) {
            return;
        }
        fmFilelist.setGmtModified(getSysDate());
    }
    
    /**
     * Uses the same error code as saveFileModel, so the code alone does not tell which insert
     * failed.
     */
    private void saveFilelistModel(FmFilelist fmFilelist) throws ApiException {
        if (null == fmFilelist) {
            return;
        }
        try {
            this.fmFilelistMapper.insert(fmFilelist);
        } catch (Exception e) {
            throw new ApiException("fm.FILE.FileServiceImpl.saveFtpserverModel.ex");
        }
    }
    
    private FmFilelist getFilelistModelById(Integer filelistId) {
        if (null == filelistId) {
            return null;
        }
        try {
            return this.fmFilelistMapper.selectByPrimaryKey(filelistId);
        } catch (Exception e) {
            logger.error("fm.FILE.FileServiceImpl.getFilelistModelById", e);
            return null;
        }
    }
    
    /**
     * Same exactly-one-row rule as deleteFileModel, applied to storage rows.
     */
    private void deleteFilelistModel(Integer filelistId) throws ApiException {
        if (null == filelistId) {
            return;
        }
        int i = 0;
        try {
            i = this.fmFilelistMapper.deleteByPrimaryKey(filelistId);
        } catch (Exception e) {
            throw new ApiException("fm.FILE.FileServiceImpl.deleteFilelistModel.ex");
        }
        if (1 != i) {
            throw new ApiException("fm.FILE.FileServiceImpl.deleteFilelistModel.num");
        }
    }
    
    private void updateFilelistModel(FmFilelist fmFilelist) throws ApiException {
        if (null == fmFilelist) {
            return;
        }
        try {
            this.fmFilelistMapper.updateByPrimaryKey(fmFilelist);
        } catch (Exception e) {
            throw new ApiException("fm.FILE.FileServiceImpl.updateFilelistModel.ex");
        }
    }
    
    /**
     * Mirrors updateStateFileModel with filelistId as the map key: a null id or dataState is a
     * silent no-op, and zero updated rows throw.
     */
    private void updateStateFilelistModel(Integer filelistId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == filelistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("filelistId", filelistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.fmFilelistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("fm.FILE.FileServiceImpl.updateStateFilelistModel.ex");
        }
        if (i <= 0) {
            throw new ApiException("fm.FILE.FileServiceImpl.updateStateFilelistModel.null");
        }
    }
    
    /**
     * saveFilelist passes null to get a new model; updateFilelist passes the loaded row so the
     * copy lands on that object.
     */
    private FmFilelist makeFilelist(FmFilelistDomainBean fmFilelistDomainBean, FmFilelist fmFilelist) {
        if (null == fmFilelistDomainBean) {
            return null;
        }
        if (null == fmFilelist) {
            fmFilelist = new FmFilelist();
        }
        try {
            BeanUtils.copyAllPropertys(fmFilelist, fmFilelistDomainBean);
        } catch (Exception e) {
            logger.error("fm.FILE.FileServiceImpl.makeFilelist", e);
        }
        return fmFilelist;
    }
    
    /**
     * No paging keys are added; the map goes to the mapper exactly as queryFilelist, getFileOcode
     * or updateFileOcode built it, and a mapper error gives null.
     */
    private List<FmFilelist> queryFilelistModelPage(Map<String, Object> map) {
        try {
            return this.fmFilelistMapper.query(map);
        } catch (Exception e) {
            logger.error("fm.FILE.FileServiceImpl.queryFilelistModel", e);
            return null;
        }
    }
    
    /**
     * Strips everything up to the last "/" or "\", e.g. "a/b\\c.txt" gives "c.txt".
     */
    private String baseName(String name) {
        if (null == name) {
            return null;
        }
        // Math.max picks whichever separator occurs last; when neither occurs both calls give -1
        // and the name comes back whole, e.g. "c.txt" stays "c.txt".
        int idx = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return idx < 0 ? name : name.substring(idx + 1);
    }
    
    /**
     * A blank path passes; otherwise only a segment exactly equal to ".." is rejected, so "." or
     * "..a" are allowed.
     */
    private void checkPath(String path) throws ApiException {
        if (StringUtils.isBlank(path)) {
            return;
        }
        // The pattern is a character class matching a forward slash or a backslash; doubled
        // separators yield empty segments, which pass the check.
        for (String seg : path.split("[/\\\\]")) {
            if ("..".equals(seg)) {
                throw new ApiException("fm.FILE.FileServiceImpl.saveFile.rootPath", "rootPath is invalid");
            }
        }
    }
    
    private Object UUIDLock = new Object();
    
    /**
     * Returns a 32-character hex id with the dashes removed.
     */
    protected String createUUIDString() {
        synchronized (UUIDLock) {
            return UUID.randomUUID().toString().replace("-", "");
        }
    }
    
    /**
     * Resolves the channels for fileSort and tenant, falling back to tenant "00000000" when none
     * are found, and throws if neither yields a channel. Returns one filelist entry per channel
     * and file pair, all sharing one generated fileCode.
     */
    private List<FmFilelistDomainBean> uploadFile(String fileSort, String tenantCode, String path, List<FileBean> fileBeanList) throws ApiException {
        // A null or empty list gives null; saveFile only calls this after checking the list is not
        // empty.
        if (null == fileBeanList || fileBeanList.isEmpty()) {
            return null;
        }
        List<FmFchannel> fchannelList = this.fchannelService.queryFchannel(fileSort, tenantCode);
        if(null == fchannelList || fchannelList.isEmpty()){
        	 fchannelList = this.fchannelService.queryFchannel(fileSort, "00000000");
        }
        if (null == fchannelList || fchannelList.isEmpty()) {
            throw new ApiException("fm.FILE.FileServiceImpl.uploadFile.null");
        }
        // The first bean's name and type drive the naming of every file in the list, so all files
        // in a batch get the same stored name.
        FileBean fileBean = fileBeanList.get(0);
        // One code per call: every storage row and the FmFile record share it, and download
        // rebuilds the default remote name from it.
        String fileCode = createUUIDString();
        fileBean.setName(fileCode + "." + fileBean.getFileType());
        // One FtpClientUtil serves every type "0" channel in this call.
        FtpClientUtil ftpClientUtil = new FtpClientUtil();
        List<FmFilelistDomainBean> filelistList = new ArrayList<FmFilelistDomainBean>();
        FmFilelistDomainBean fmFilelistDomainBean = null;
        String filenametype = "";
        // Channels are handled in list order and the first failed FTP upload throws, so channels
        // earlier in the list may already hold the files while later ones do not.
        for (FmFchannel fmFchannel : fchannelList) {
            filenametype = fmFchannel.getFchannelFilename();
            if(StringUtils.isBlank(filenametype)){
            	filenametype = "0";
            }
            // Each bean adds one entry per channel, e.g. two channels and three files give six
            // entries, grouped by channel in list order.
            for (FileBean currentFileBean : fileBeanList) {
            	 
            	// A blank or "0" fchannelFilename stores the file under the generated code; any
            	// other value keeps the base name of the original file, with the folder part
            	// removed.
            	if(!"0".equals(filenametype)){
            		currentFileBean.setName(baseName(fileBean.getOriginalFilename()) + "." + fileBean.getFileType());
            	}else{
            		currentFileBean.setName(fileCode + "." + fileBean.getFileType());
            	}
               
                fmFilelistDomainBean = new FmFilelistDomainBean();
                // The path joins fchannelPath, path and the bean's name; with "/data",
                // "/uploadFile/d" and "abc.jpg" it is "/data/uploadFile/d/abc.jpg", and a null
                // fchannelPath counts as empty.
                fmFilelistDomainBean.setFchannelType(fmFchannel.getFchannelType());
                // Type "3" channels get no filelist path.
                if (!"3".equals(String.valueOf(fmFchannel.getFchannelType())))
                    fmFilelistDomainBean.setFilelistPath(((null == fmFchannel.getFchannelPath()) ? "" : fmFchannel.getFchannelPath()) + path + "/" + currentFileBean.getName());
                fmFilelistDomainBean.setFchannelCode(fmFchannel.getFchannelCode());
                // saveFile later sets the record's fileCode back onto every entry, which is this
                // same generated value.
                fmFilelistDomainBean.setFileCode(fileCode);
                filelistList.add(fmFilelistDomainBean);
            } 
            // Only type "0" channels are uploaded over FTP here; types 1, 2 and 3 are recorded in
            // the filelist but nothing is transferred.
            if ("0".equals(String.valueOf(fmFchannel.getFchannelType()))) {
            	String ftpurl = fmFchannel.getFchannelUrl();
                // A URL written as "{key}" is looked up in the line info cache and replaced by the
                // registered app IP; if the lookup finds nothing, the literal URL is used
                // unchanged.
                if (StringUtils.isNotBlank(ftpurl) && "{".equals(ftpurl.substring(0, 1)) ) { // {com-xxl}
                	// Drops the first and last characters without checking for a closing brace, so
                	// "{com-ftp}" gives "com-ftp" and "{abc" gives "ab".
                	String appkey = ftpurl.substring(1, ftpurl.length()-1);
                	// The cache map is VFOAPPMANAGE_LINEINFO; a non-blank value is read as JSON
                	// into a RegeditBean.
                	String str = SupDisUtil.getMap(VFOAPPMANAGE_LINEINFO, appkey);
                	if(StringUtils.isNotBlank(str)){
    					RegeditBean regeditBean = (RegeditBean) JsonUtil.buildNormalBinder().getJsonToObject(str, RegeditBean.class);
    					if(null!=regeditBean){
    						ftpurl = regeditBean.getAppIp();
    						// The resolved IP is written onto the channel object, which the upload
    						// call below reads; port, user and password still come from the
    						// channel row.
    						fmFchannel.setFchannelUrl(ftpurl);
    					}
    				}
                }
            	
                // The whole bean list is sent in one call, so the names set in the inner loop for
                // this channel are the ones used on the server.
                if (!ftpClientUtil.uploadFileList(fmFchannel.getFchannelUrl(), fmFchannel.getFchannelPort(), fmFchannel.getFchannelUser(), fmFchannel.getFchannelPasswd(), ((null == fmFchannel.getFchannelPath()) ? "" : fmFchannel.getFchannelPath()) + path, null, fileBeanList))
                    throw new ApiException("fm.FILE.FileServiceImpl.uploadFile");
                continue;
            } 
            if ("1".equals(String.valueOf(fmFchannel.getFchannelType()))) {
                continue;
            }
            if ("2".equals(String.valueOf(fmFchannel.getFchannelType()))) {
                continue;
            }
            if ("3".equals(String.valueOf(fmFchannel.getFchannelType()))) {
                continue;
            }
        } 
        // Restores the generated name on the first bean, since the per-channel naming may have
        // changed it.
        fileBean.setName(fileCode + "." + fileBean.getFileType());
        // Entries come back in channel order, and saveFile builds fileUrl from element 0, so the
        // first channel decides the stored URL.
        return filelistList;
    }
    
    /**
     * Fills file content from the type "0" filelist entries through FTP. When several type "0"
     * entries exist, the last one read wins. Failures are logged, not thrown.
     */
    private void download(DownloadFileDomainBean file, List<FmFilelist> fmFilelistList) {
        // Nothing is thrown and no content is set, so callers still hand back the bean with its
        // copied fields but no bytes.
        if (null == fmFilelistList || fmFilelistList.isEmpty() || null == file) {
            logger.error("fm.FILE.FileServiceImpl.download.null", "");
            return;
        }
        FtpClientUtil ftpClientUtil = new FtpClientUtil();
        // Channels are looked up from the record's own fileSort and tenantCode, with the same
        // "00000000" fallback as uploadFile, so current channel settings are used.
        List<FmFchannel> fchannelList = this.fchannelService.queryFchannel(file.getFileSort(), file.getTenantCode());
        if (null == fchannelList || fchannelList.isEmpty()) {
            fchannelList = this.fchannelService.queryFchannel(file.getFileSort(), "00000000");
        }
        if (null == fchannelList || fchannelList.isEmpty()) {
            logger.error("fm.FILE.FileServiceImpl.download.query", "");
            return;
        }
        // Channels are keyed by code; if two channels share a code, the later one replaces the
        // earlier.
        Map<String, FmFchannel> map = makeMap(fchannelList);
        FmFchannel fmFchannel = null;
        for (FmFilelist fmFilelist : fmFilelistList) {
            // A row whose channel code is not among the current channels is logged and skipped, so
            // its copy is not read.
            fmFchannel = map.get(fmFilelist.getFchannelCode());
            if (null == fmFchannel) {
                logger.error("fm.FILE.FileServiceImpl.download.fchannel", fmFilelist.getFchannelCode());
                continue;
            }
            // The type test reads the type stored on the storage row at upload, while naming and
            // connection come from the channel's current settings.
            if ("0".equals(String.valueOf(fmFilelist.getFchannelType()))) {
                // With fileCode "abc" and fileCtype "jpg" the default name is "abc.jpg", the same
                // generated name uploadFile stored.
                String fileName = file.getFileCode() + "." + file.getFileCtype();
                // Must name the file the same way uploadFile did for this channel, or the remote
                // file will not be found.
                String filenametype = fmFchannel != null ? fmFchannel.getFchannelFilename() : null;
                if(StringUtils.isBlank(filenametype)){
                	filenametype = "0";
                }
                if(!"0".equals(filenametype)){
                	// fileName is set by saveFile from the first bean's original name, so baseName
                	// of it rebuilds the name the other branch of uploadFile used.
                	fileName = baseName(file.getFileName()) + "." + file.getFileCtype();
                }
                // Same "{key}" lookup as in uploadFile; the resolved IP goes only onto the channel
                // object, which downFile then reads.
                String ftpurl = fmFchannel.getFchannelUrl();
                if (StringUtils.isNotBlank(ftpurl) && "{".equals(ftpurl.substring(0, 1)) ) {
                	String appkey = ftpurl.substring(1, ftpurl.length()-1);
                	String str = SupDisUtil.getMap(VFOAPPMANAGE_LINEINFO, appkey);
                	if(StringUtils.isNotBlank(str)){
    					RegeditBean regeditBean = (RegeditBean) JsonUtil.buildNormalBinder().getJsonToObject(str, RegeditBean.class);
    					if(null!=regeditBean){
    						fmFchannel.setFchannelUrl(regeditBean.getAppIp());
    					}
    				}
                }
                file.setFilecontent(ftpClientUtil.downFile(fmFchannel.getFchannelUrl(), fmFchannel.getFchannelPort(), fmFchannel.getFchannelUser(), fmFchannel.getFchannelPasswd(),
                        fmFilelist.getFilelistPath(), fileName, null));
                continue;
            } 
            if ("1".equals(String.valueOf(fmFchannel.getFchannelType())))
                continue; 
            if ("2".equals(String.valueOf(fmFchannel.getFchannelType())))
                continue; 
        } 
    }
    
    /**
     * Returns null for an empty list, but download has already returned in that case, so the map
     * it uses is never null.
     */
    private Map<String, FmFchannel> makeMap(List<FmFchannel> fchannelList) {
        if (null == fchannelList || fchannelList.isEmpty()) {
            return null;
        }
        Map<String, FmFchannel> map = new HashMap<String, FmFchannel>();
        for (FmFchannel fmFchannel : fchannelList) {
            map.put(fmFchannel.getFchannelCode(), fmFchannel);
        }
        return map;
    }
    
    @Override
    public FmFile saveFile(FmFileDomainBean fmFileDomainBean, List<FileBean> fileBeanList) throws ApiException {
        // checkFile throws before anything else, so the bean is known to be non-null when rootPath
        // is read below.
        checkFile(fmFileDomainBean);
        FmFile fmFile = makeFile(fmFileDomainBean, null);
        setFileDefault(fmFile);
        String rootPath = fmFileDomainBean.getRootPath();
        String path = "";
        // flag comes from the bean and lets a caller skip both the default root and the date
        // folder; checkPath still runs on the result.
        boolean flag = fmFileDomainBean.isFlag();
        // When flag is set the caller's rootPath is used as is with no date folder; otherwise the
        // path is rootPath followed by the database date, e.g. "/uploadFile/2024-01-01".
        if (flag) {
            // With flag set and a blank rootPath the path is empty, so files land directly under
            // each channel's fchannelPath.
            path = StringUtils.isBlank(rootPath) ? "" : rootPath;
        } else {
            // A blank rootPath becomes "/uploadFile/"; a rootPath matching neither rule below is
            // used exactly as given.
            if (StringUtils.isBlank(rootPath)) {
                rootPath = "/uploadFile/";
            } else if (rootPath.length() == 16  || rootPath.indexOf("_")>0) {
            	// An underscore after the first character wins over the length rule, e.g. "ab_cd"
            	// becomes "/ab/cd/".
            	if(rootPath.indexOf("_")>0){
            		String[] s = rootPath.split("_");
            		// Only the first two parts are kept, so "a_b_c" gives "/a/b/".
            		rootPath = "/" + s[0] + "/" + s[1] + "/";
            	}else {
            		// A 16-character rootPath without an underscore is cut after eight characters,
            		// e.g. "abcdefgh12345678" becomes "/abcdefgh/12345678/".
            		rootPath = "/" + rootPath.substring(0, 8) + "/" + rootPath.substring(8) + "/";
            	}
            } 
            path = rootPath;
            // The date text is appended directly, so the defaults above end in "/" to make it a
            // folder, while a rootPath used as given needs its own trailing slash.
            path = path + DateUtils.getDateString(getSysDate(), "yyyy-MM-dd");
        } 
        // Any path segment equal to ".." is rejected here, before anything is uploaded or stored.
        checkPath(path);
        List<FmFilelistDomainBean> filelistList = null;
        if (null != fileBeanList && !fileBeanList.isEmpty()) {
            try {
                // Any exception from uploadFile, ApiException included, is wrapped again under the
                // upload.e code.
                filelistList = uploadFile(fmFile.getFileSort(), fmFile.getTenantCode(), path, fileBeanList);
            } catch (Exception e) {
                throw new ApiException("fm.FILE.FileServiceImpl.upload.e", e);
            } 
            // Name, type, size and code are taken from the first bean only.
            fmFile.setFileCtype(fileBeanList.get(0).getFileType());
            fmFile.setFileName(fileBeanList.get(0).getOriginalFilename());
            // filelistList cannot be null or empty here: uploadFile returns null only for an empty
            // bean list, and with at least one channel and one bean it adds at least one entry.
            fmFile.setFileCode(filelistList.get(0).getFileCode());
            // The size goes through a string, so a size above Integer.MAX_VALUE throws
            // NumberFormatException here.
            fmFile.setFileSize(Integer.valueOf(String.valueOf(fileBeanList.get(0).getSize())));
            String fileUrl = fmFile.getFileUrl();
            if (StringUtils.isBlank(fileUrl))
                fileUrl = ""; 
            // The stored URL is any URL prefix from the request followed by the path of the first
            // channel entry.
            fileUrl = fileUrl + filelistList.get(0).getFilelistPath();
            fmFile.setFileUrl(fileUrl);
        }
        try {
            // The record is inserted only after the upload succeeds, so a failed upload leaves no
            // row. A failure here or in the filelist saves leaves the remote files in place.
            saveFileModel(fmFile);
        } catch (Exception e) {
            throw new ApiException("fm.FILE.FileServiceImpl.saveFile.e", e);
        } 
        if (null != filelistList && !filelistList.isEmpty()) {
            for (FmFilelistDomainBean fmFilelistDomainBean : filelistList) {
                // Each entry takes the record's code and tenant before its insert; a failing
                // insert throws mid-loop, and nothing in this method removes the record or earlier
                // entries.
                fmFilelistDomainBean.setFileCode(fmFile.getFileCode());
                fmFilelistDomainBean.setTenantCode(fmFile.getTenantCode());
                saveFilelist(fmFilelistDomainBean);
            } 
            return fmFile;
        } 
        // With no beans the record is still inserted, yet null is returned instead of the saved
        // model.
        return null;
    }
    
    /**
     * Returns the single record matching fileSort and fileOwner, null when none, and throws when
     * more than one matches.
     */
    private FmFile isExists(FmFile fmFile) throws ApiException {
        String fileSort = fmFile.getFileSort();
        String fileOwner = fmFile.getFileOwner();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("fileSort", fileSort);
        map.put("fileOwner", fileOwner);
        List<FmFile> fmFiles = queryFileModelPage(map);
        if (fmFiles != null && fmFiles.size() == 1)
            return fmFiles.get(0); 
        if (fmFiles != null && fmFiles.size() > 1)
            throw new ApiException("fm.FILE.FileServiceImpl.isExists.num");
        return null;
    }
    
    @Override
    public void updateFileState(Integer fileId, Integer dataState, Integer oldDataState) throws ApiException {
        // Thin pass-through; the null and zero-row rules of updateStateFileModel apply unchanged.
        updateStateFileModel(fileId, dataState, oldDataState);
    }
    
    @Override
    public void updateFile(FmFileDomainBean fmFileDomainBean) throws ApiException {
        // checkFile demands fileType on every update too, so a bean carrying only the changed
        // fields is rejected without it.
        checkFile(fmFileDomainBean);
        // A null fileId makes the lookup return null, giving the updateFile.null error.
        FmFile oldFmFile = getFileModelById(fmFileDomainBean.getFileId());
        if (null == oldFmFile) {
            throw new ApiException("fm.FILE.FileServiceImpl.updateFile.null", "数据为空");
        }
        FmFile fmFile = makeFile(fmFileDomainBean, oldFmFile);
        setFileUpdataDefault(fmFile);
        updateFileModel(fmFile);
    }
    
    @Override
    public void updateFileByCode(FmFileDomainBean fmFileDomainBean) throws ApiException {
        checkFile(fmFileDomainBean);
        FmFile oldFmFile = getFileModelByCode(fmFileDomainBean.getFileCode());
        if (null == oldFmFile) {
            throw new ApiException("fm.FILE.FileServiceImpl.updateFile.null", "数据为空");
        }
        // Forcing the stored id and URL onto the bean before the copy keeps the update on the row
        // found by fileCode and leaves fileUrl unchanged.
        fmFileDomainBean.setFileId(oldFmFile.getFileId());
        fmFileDomainBean.setFileUrl(oldFmFile.getFileUrl());
        FmFile fmFile = makeFile(fmFileDomainBean, oldFmFile);
        setFileUpdataDefault(fmFile);
        updateFileModel(fmFile);
    }
    
    @Override
    public FmFile getFile(Integer fileId) {
        // Returns null for a null id, a missing row or a mapper error alike.
        return getFileModelById(fileId);
    }
    
    @Override
    public DownloadFileDomainBean getDownloadFile(String fileCode) {
        // Only a null code is short-circuited by the lookup; a blank one still goes to the mapper.
        FmFile fmFile = getFileModelByCode(fileCode);
        if (null == fmFile)
            return null; 
        DownloadFileDomainBean file = new DownloadFileDomainBean();
        try {
            // Unlike makeFile, a copy failure here returns null instead of a partly filled bean.
            BeanUtils.copyAllPropertys(file, fmFile);
        } catch (Exception e) {
            logger.error("fm.FILE.FileServiceImpl.getDownloadFile.copy", e);
            return null;
        } 
        List<FmFilelist> fmFilelistList = queryFilelist(fileCode);
        // Content is filled only when a type "0" row is read; with no storage rows download sets
        // nothing on the bean.
        download(file, fmFilelistList);
        return file;
    }
    
    @Override
    public void deleteFile(Integer fileId) throws ApiException {
        deleteFileModel(fileId);
    }
    
    /**
     * The count uses the same map as the list, so the record count matches the query filter.
     * Mapper errors give a null list and a count of 0.
     */
    @Override
    public QueryResult<FmFile> queryFilePage(Map<String, Object> map) {
        // The list and the count are two separate mapper calls on the same map, so rows added in
        // between can make them disagree.
        List<FmFile> fmFileList = queryFileModelPage(map);
        QueryResult<FmFile> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countFile(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(fmFileList);
        return queryResult;
    }
    
    @Override
    public void saveFilelist(FmFilelistDomainBean fmFilelistDomainBean) throws ApiException {
        // Only the two codes are validated; tenantCode and path may be empty.
        String msg = checkFilelist(fmFilelistDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("fm.FILE.FileServiceImpl.saveFilelist.checkFilelist", msg);
        }
        FmFilelist fmFilelist = makeFilelist(fmFilelistDomainBean, null);
        setFilelistDefault(fmFilelist);
        // The insert is not checked for an existing row with the same fileCode and fchannelCode,
        // so repeated calls add repeated rows.
        saveFilelistModel(fmFilelist);
    }
    
    @Override
    public void updateFilelistState(Integer filelistId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateFilelistModel(filelistId, dataState, oldDataState);
    }
    
    @Override
    public void updateFilelist(FmFilelistDomainBean fmFilelistDomainBean) throws ApiException {
        String msg = checkFilelist(fmFilelistDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("fm.FILE.FileServiceImpl.updateFilelist.checkFilelist", msg);
        }
        // Both codes are required even on update, and a null filelistId ends in the
        // updateFilelist.null error.
        FmFilelist oldFmFilelist = getFilelistModelById(fmFilelistDomainBean.getFilelistId());
        if (null == oldFmFilelist) {
            throw new ApiException("fm.FILE.FileServiceImpl.updateFilelist.null", "数据为空");
        }
        FmFilelist fmFilelist = makeFilelist(fmFilelistDomainBean, oldFmFilelist);
        setFilelistUpdataDefault(fmFilelist);
        updateFilelistModel(fmFilelist);
    }
    
    @Override
    public FmFilelist getFilelist(Integer filelistId) {
        return getFilelistModelById(filelistId);
    }
    
    @Override
    public void deleteFilelist(Integer filelistId) throws ApiException {
        deleteFilelistModel(filelistId);
    }
    
    @Override
    public List<FmFilelist> queryFilelist(String fileCode) {
        // Filters on fileCode only; a null code is still put into the map and passed to the
        // mapper.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("fileCode", fileCode);
        List<FmFilelist> fmFilelistList = queryFilelistModelPage(map);
        return fmFilelistList;
    }
    
    
    @Override
    public DownloadFileDomainBean downloadFileDirect(String filePath){
    	DownloadFileDomainBean file = new DownloadFileDomainBean();
    	file.setFileSort("counter.ufs");
    	downloadDirect(file, filePath);
    	return file;
        
    }
    
    private void downloadDirect(DownloadFileDomainBean file, String filePath) {
   }
    
    @Override
    public DownloadFileDomainBean downloadFileByName(String fileName) {
    	Map<String, Object> paramMap = this.getQueryParamMap("fileName", fileName);
    	// Orders the matches so that the first row is the one returned when several files share a
    	// name.
    	paramMap.put("order", true);
        List<FmFile> list = queryFileModelPage(paramMap);
        FmFile fmFile = null;
        if (ListUtil.isEmpty(list))
            return null; 
        // With the order flag set, element 0 is the row the mapper sorts first; the rest are
        // ignored.
        fmFile = list.get(0);
    	
        DownloadFileDomainBean file = new DownloadFileDomainBean();
        try {
            BeanUtils.copyAllPropertys(file, fmFile);
        } catch (Exception e) {
            logger.error("fm.FILE.FileServiceImpl.getDownloadFile.copy", e);
            return null;
        } 
        // Storage rows are loaded by the chosen record's fileCode, so the download follows that
        // one record.
        List<FmFilelist> fmFilelistList = queryFilelist(fmFile.getFileCode());
        download(file, fmFilelistList);
        return file;
    	
    }
    
    @Override
    public void deleteFileByCode(String tenantCode, String fileCode) throws ApiException{
    	// The lookup uses fileCode alone, and an unknown code returns without error; a found row
    	// goes through deleteFile and its exactly-one-row check.
    	FmFile fmfile = getFileModelByCode(fileCode);
    	if(fmfile!= null){
    		deleteFile(fmfile.getFileId());
    	}
    	
    }
    
    @Override
    public void deleteFileListByCode(String tenantCode, String fileCode)throws ApiException{
    	// Deletes only the single filelist row returned for the code; other rows with that code
    	// stay.
    	FmFilelist fmfilelist = getFileListModelByCode(fileCode);
    	if(fmfilelist!= null){
    		deleteFilelist(fmfilelist.getFilelistId());
    	}
    	
    }

    /**
     * A null code returns null before the mapper is called; mapper errors are logged and treated
     * as not found.
     */
    private FmFilelist getFileListModelByCode(String fileCode) {
        if (null == fileCode) {
            return null;
        }
        try {
            return this.fmFilelistMapper.selectByCode(fileCode);
        } catch (Exception e) {
            logger.error("fm.FILE.FileServiceImpl.getFileListModelByCode", e);
            return null;
        }
    }
    

	@Override
	public FmFile getFileByCode(String tenantCode, String fileCode) throws ApiException {
		// Blank codes are turned away here, while the helper below only short-circuits null.
		if (StringUtils.isBlank(fileCode)) {
			return null;
		}
		
		return getFileModelByCode(fileCode);
	}

	@Override
	public DownloadFileDomainBean getDownloadFileById(Integer fileId) {
		
		FmFile fmFile = getFileModelById(fileId);
        if (null == fmFile)
            return null; 
        // The copied record supplies the sort, tenant, code, name and type that download reads.
        DownloadFileDomainBean file = new DownloadFileDomainBean();
        try {
            BeanUtils.copyAllPropertys(file, fmFile);
        } catch (Exception e) {
            logger.error("fm.FILE.FileServiceImpl.getDownloadFile.copy", e);
            return null;
        } 
        List<FmFilelist> fmFilelistList = queryFilelist(fmFile.getFileCode());
        // Unlike getDownloadFile, this returns null when the file has no filelist rows.
        if(ListUtil.isEmpty(fmFilelistList)) return null;
        download(file, fmFilelistList);
        return file;
	}
	
	/**
	 * The outside code a channel gave the file (its storage row of that channel and tenant); null when it has none.
	 */
	@Override
	public String getFileOcode(String fileCode, String fchannelCode, String tenantCode) throws ApiException {
		// Any blank key gives null, the same result as no matching row.
		if (StringUtils.isBlank(fileCode) || StringUtils.isBlank(fchannelCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fileCode", fileCode);
		map.put("fchannelCode", fchannelCode);
		map.put("tenantCode", tenantCode);
		List<FmFilelist> fmFilelistList = queryFilelistModelPage(map);
		if (ListUtil.isEmpty(fmFilelistList)) {
			return null;
		}
		// When several rows match, the first one the mapper returns decides the result.
		return fmFilelistList.get(0).getFilelistOcode();
	}

	/**
	 * Sets the outside code a channel gave the file on its storage rows of that channel and tenant;
	 * a file without such a row gets one.
	 */
	@Override
	public void updateFileOcode(String fileCode, String fchannelCode, String imageCode, String tenantCode) throws ApiException {
		// Unlike getFileOcode, blank keys throw here, and a blank imageCode is accepted and
		// stored.
		if (StringUtils.isBlank(fileCode) || StringUtils.isBlank(fchannelCode) || StringUtils.isBlank(tenantCode)) {
			throw new ApiException("fm.FILE.FileServiceImpl.updateFileOcode.null", "fileCode / fchannelCode / tenantCode can`t be null");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fileCode", fileCode);
		map.put("fchannelCode", fchannelCode);
		map.put("tenantCode", tenantCode);
		List<FmFilelist> fmFilelistList = queryFilelistModelPage(map);
		// The new row has no path or fchannelType and gets state 0 and database timestamps from
		// setFilelistDefault.
		if (ListUtil.isEmpty(fmFilelistList)) {
			FmFilelist fmFilelist = new FmFilelist();
			fmFilelist.setFileCode(fileCode);
			fmFilelist.setFchannelCode(fchannelCode);
			fmFilelist.setFilelistOcode(imageCode);
			fmFilelist.setTenantCode(tenantCode);
			setFilelistDefault(fmFilelist);
			saveFilelistModel(fmFilelist);
			return;
		}
		// Every matching row gets the same code and a fresh gmtModified, each through its own
		// update call with no count check.
		for (FmFilelist fmFilelist : fmFilelistList) {
			fmFilelist.setFilelistOcode(imageCode);
			setFilelistUpdataDefault(fmFilelist);
			updateFilelistModel(fmFilelist);
		}
	}

	/**
	 * Cache map name read by uploadFile and download when a channel URL is written as "{key}".
	 */
	public static final String VFOAPPMANAGE_LINEINFO = "EcoreAppmanage-lineInfo";  //线路信息
	 /**
	  * Shows that "{com-ftp}" yields the cache key "com-ftp", the same parsing uploadFile applies
	  * to channel URLs.
	  */
	 public static void main(String[] args) {
		 String ftpurl =  "{com-ftp}";
		 if (StringUtils.isNotBlank(ftpurl) && "{".equals(ftpurl.substring(0, 1)) ) { // {com-xxl}
         	String appkey = ftpurl.substring(1, ftpurl.length()-1);
         	System.out.println(appkey);
		 }	
	 }

}
