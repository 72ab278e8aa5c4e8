/*
 * Stores and updates request records through IfbRequestMapper, and keeps the matching approval and
 * request-file records in step. Creating a request validates the domain, copies it onto an
 * IfbRequest model and fills defaults such as timestamps and a generated request code. It then
 * inserts the request, saves the attached file record and an approval record, and puts the request
 * on a shared SendService queue. Restarting a request may reset the approval state, copies names
 * into the approval table, rewrites the request row and queues it again. A separate export fills a
 * FreeMarker Word template from the request, uploads the result through the internal
 * "fm.file.saveFile" route and records the returned URL on the request's file record.
 */
package com.talvibex.laser.service.ifb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ifb.dao.IfbApprovalMapper;
import com.talvibex.laser.service.ifb.dao.IfbRequestFileMapper;
import com.talvibex.laser.service.ifb.dao.IfbRequestMapper;
import com.talvibex.laser.service.ifb.domain.FmFileReDomainBean;
import com.talvibex.laser.service.ifb.domain.IfbApprovalDomain;
import com.talvibex.laser.service.ifb.domain.IfbRequestDomain;
import com.talvibex.laser.service.ifb.domain.IfbRequestFileDomain;
import com.talvibex.laser.service.ifb.domain.IfbRequestReDomain;
import com.talvibex.laser.service.ifb.es.SendPollThread;
import com.talvibex.laser.service.ifb.es.SendService;
import com.talvibex.laser.service.ifb.model.IfbRequest;
import com.talvibex.laser.service.ifb.model.IfbRequestFile;
import com.talvibex.laser.service.ifb.service.IfbApprovalService;
import com.talvibex.laser.service.ifb.service.IfbRequestFileService;
import com.talvibex.laser.service.ifb.service.IfbRequestService;
import com.talvibex.laser.service.esb.core.file.FileBean;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * Mapper failures come back in two ways: writes wrap them in ApiException, while reads log them
 * and return null or zero, so a null or empty read result may also mean a database error.
 */
public class IfbRequestServiceImpl extends BaseServiceImpl implements IfbRequestService {
    private static final String SYS_CODE = "ifb.PICK.IfbRequestServiceImpl";

    /**
     * Each collaborator below is supplied through its setter and is never created in this class,
     * so a public method called before injection fails on a null field.
     */
    private IfbRequestMapper ifbRequestMapper;

    private IfbApprovalMapper ifbApprovalMapper;

    private IfbApprovalService ifbApprovalService;

    private IfbRequestFileService ifbRequestFileService;

    private IfbRequestFileMapper ifbRequestFileMapper;

    /**
     * Cap on stored file names; longer names keep only their first 40 characters.
     */
    private static final int FM_NAME_MAX_LENGTH = 40;


    public void setIfbRequestMapper(IfbRequestMapper ifbRequestMapper) {
        this.ifbRequestMapper = ifbRequestMapper;
    }

    public void setIfbRequestFileMapper(IfbRequestFileMapper ifbRequestFileMapper) {
        this.ifbRequestFileMapper = ifbRequestFileMapper;
    }

    public void setIfbRequestFileService(IfbRequestFileService ifbRequestFileService) {
        this.ifbRequestFileService = ifbRequestFileService;
    }

    public void setIfbApprovalService(IfbApprovalService ifbApprovalService) {
        this.ifbApprovalService = ifbApprovalService;
    }

    public void setIfbApprovalMapper(IfbApprovalMapper ifbApprovalMapper) {
        this.ifbApprovalMapper = ifbApprovalMapper;
    }

    /**
     * The time comes from the database through selectSysDate, not from the JVM clock; if the query
     * fails the error is logged and null is returned, so callers then write null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.ifbRequestMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbRequestServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid and otherwise a message, each failed rule
     * adding its own semicolon-ended text; callers throw on any non-blank result. Only a null
     * domain or a blank tenant code fails.
     */
    private String checkbRequest(IfbRequestDomain ifbRequestDomain) {
        if (null == ifbRequestDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ifbRequestDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills insert defaults in place: a null dataState becomes 0, an existing gmtCreate is kept,
     * gmtModified is always overwritten with the database time, and a blank request code is
     * replaced by getNo for the tenant, so a caller-supplied code is kept.
     */
    private void setbRequestDefault(IfbRequest ifbRequest) {
        if (null == ifbRequest) {
            return;
        }
        if (null == ifbRequest.getDataState()) {
            ifbRequest.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == ifbRequest.getGmtCreate()) {
            ifbRequest.setGmtCreate(date);
        }
        ifbRequest.setGmtModified(date);
        if (StringUtils.isBlank(ifbRequest.getRequestCode())) {
            ifbRequest.setRequestCode(
                    getNo(null, "IfbRequest", "ifbRequest", ifbRequest.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging if the query throws.
     */
    private int getbRequestMaxCode() {
        int code = 0;
        try {
            return this.ifbRequestMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbRequestServiceImpl.getbRequestMaxCode", e);
            return code;
        }
    }

    /**
     * Only the modified stamp is refreshed on update; creation fields and the request code come
     * from the merged model.
     */
    private void setbRequestUpdataDefault(IfbRequest ifbRequest) {
        if (null == ifbRequest) {
            return;
        }
        ifbRequest.setGmtModified(getSysDate());
    }

    /**
     * Any mapper exception is rethrown as ApiException, so savebRequest stops before the file and
     * approval records are written.
     */
    private void savebRequestModel(IfbRequest ifbRequest) throws ApiException {
        if (null == ifbRequest) {
            return;
        }
        try {
            this.ifbRequestMapper.insertSelective(ifbRequest);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.savebRequestModel.ex", e);
        }
    }

    /**
     * A null or empty list does nothing; otherwise all rows go in one insertBatch call.
     */
    private void savebRequestBatchModel(List<IfbRequest> ifbRequestList) throws ApiException {
        if (null == ifbRequestList || ifbRequestList.isEmpty()) {
            return;
        }
        try {
            this.ifbRequestMapper.insertBatch(ifbRequestList);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.savebRequestBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and, after logging, for a failed query.
     */
    private IfbRequest getbRequestModelById(Integer bRequestId) {
        if (null == bRequestId) {
            return null;
        }
        try {
            return this.ifbRequestMapper.selectByPrimaryKey(bRequestId);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbRequestServiceImpl.getbRequestModelById", e);
            return null;
        }
    }

    /**
     * Lookup by tenant and request code; an empty key map returns null without a query.
     */
    private IfbRequest getbRequestModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ifbRequestMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbRequestServiceImpl.getbRequestModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is thrown here with no throws clause, which Java allows only for unchecked
     * exceptions. The delete must affect exactly one row: both zero and several matches raise the
     * ".num" error.
     */
    private void delbRequestModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ifbRequestMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.delbRequestModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.delbRequestModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code, keyed by primary key.
     */
    private void deletebRequestModel(Integer bRequestId) throws ApiException {
        if (null == bRequestId) {
            return;
        }
        int i = 0;
        try {
            i = this.ifbRequestMapper.deleteByPrimaryKey(bRequestId);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.deletebRequestModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.deletebRequestModel.num");
        }
    }

    /**
     * Uses updateRequestById and requires exactly one affected row; an id with no row gives 0 and
     * raises the ".num" error.
     */
    private void updatebRequestModel(IfbRequest ifbRequest) throws ApiException {
        if (null == ifbRequest) {
            return;
        }
        int i = 0;
        try {
            i = this.ifbRequestMapper.updateRequestById(ifbRequest);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updatebRequestModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updatebRequestModel.num");
        }
    }

    /**
     * Variant on updateByPrimaryKey, used by the restart path, with the same one-row check.
     */
    private void updatebRequestModelById(IfbRequest ifbRequest) throws ApiException {
        if (null == ifbRequest) {
            return;
        }
        int i = 0;
        try {
            i = this.ifbRequestMapper.updateByPrimaryKey(ifbRequest);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updatebRequestModelById.ex", e);
        }
        if (1 != i) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updatebRequestModelById.num");
        }
    }

    /**
     * Builds the mapper parameters requestId, dataState and oldDataState, putting oldDataState
     * even when null, then merges expmap. Its entries win on key clashes, so an expmap holding
     * "dataState" replaces the new state. Unlike the single-row updates, any positive count passes
     * and only 0 raises the ".null" error.
     */
    private void updateStatebRequestModel(Integer bRequestId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == bRequestId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("requestId", bRequestId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ifbRequestMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updateStatebRequestModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updateStatebRequestModel.null");
        }
    }

    /**
     * Same as the id-based state change but matched on tenant and request code; a null tenantCode
     * is still put in the map, because only the code and the state are checked here.
     */
    private void updateStatebRequestModelByCode(String tenantCode, String bRequestCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(bRequestCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("requestCode", bRequestCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ifbRequestMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updateStatebRequestModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updateStatebRequestModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given;
     * if the copy throws, the error is logged and null is returned.
     */
    private IfbRequest makebRequest(IfbRequestDomain ifbRequestDomain, IfbRequest ifbRequest) {
        if (null == ifbRequestDomain) {
            return null;
        }
        if (null == ifbRequest) {
            ifbRequest = new IfbRequest();
        }
        try {
            BeanUtils.copyAllPropertys(ifbRequest, ifbRequestDomain);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbRequestServiceImpl.makebRequest", e);
            return null;
        }
        return ifbRequest;
    }

    /**
     * Copies a model into a response domain; null input gives null, and a failed copy is logged
     * and gives null.
     */
    private IfbRequestReDomain makeIfbRequestReDomain(IfbRequest ifbRequest) {
        if (null == ifbRequest) {
            return null;
        }
        IfbRequestReDomain ifbRequestReDomain = new IfbRequestReDomain();
        try {
            BeanUtils.copyAllPropertys(ifbRequestReDomain, ifbRequest);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbRequestServiceImpl.makeIfbRequestReDomain", e);
            return null;
        }
        return ifbRequestReDomain;
    }

    /**
     * Passes the map straight to the mapper query; on failure the error is logged and null is
     * returned.
     */
    private List<IfbRequest> querybRequestModelPage(Map<String, Object> parammap) {
        try {
            return this.ifbRequestMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbRequestServiceImpl.querybRequestModel", e);
            return null;
        }
    }

    /**
     * Returns 0 both for no matches and for a failed count.
     */
    private int countbRequest(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.ifbRequestMapper.count(map);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbRequestServiceImpl.countbRequest", e);
        }
        return i;
    }

    /**
     * Validation throws before any copy, and defaults run after the copy so they see the copied
     * dataState, gmtCreate and request code. Example: a domain with a blank code and a null
     * dataState comes out with a getNo code and dataState 0.
     */
    private IfbRequest createIfbRequest(IfbRequestDomain ifbRequestDomain) {
        String msg = checkbRequest(ifbRequestDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.savebRequest.checkbRequest", msg);
        }
        IfbRequest ifbRequest = makebRequest(ifbRequestDomain, null);
        setbRequestDefault(ifbRequest);
        return ifbRequest;
    }

    /**
     * The request is inserted first, so its final code exists; that code and the domain's tenant
     * code are then written onto the attached file domain before it is saved. An approval built
     * from the request is saved next, and the request is queued for sending last. The returned
     * code is the one getNo made when the caller left it blank.
     */
    @Override
    public String savebRequest(IfbRequestDomain ifbRequestDomain) throws ApiException {
        IfbRequest ifbRequest = createIfbRequest(ifbRequestDomain);
        savebRequestModel(ifbRequest);
        if (!EmptyUtil.isEmpty(ifbRequestDomain.getIfbRequestFileDomain())) {
            IfbRequestFileDomain ifbRequestFileDomain = ifbRequestDomain.getIfbRequestFileDomain();
            ifbRequestFileDomain.setRequestCode(ifbRequest.getRequestCode());
            ifbRequestFileDomain.setTenantCode(ifbRequestDomain.getTenantCode());
            ifbRequestFileService.savebRequestFile(ifbRequestFileDomain);
        }
        ifbApprovalService.savebApproval(makeApproval(ifbRequest));
        getSendService().putQueue(ifbRequest);
        return ifbRequest.getRequestCode();
    }

    /**
     * Copies the request's matching properties into a new approval domain, then sets biddingResult
     * to "0" and puts the request's area code in memo; a failed copy is logged and gives null.
     */
    private IfbApprovalDomain makeApproval(IfbRequest ifbRequest) {
        if (null == ifbRequest) {
            return null;
        }
        IfbApprovalDomain ifbApprovalDomain = new IfbApprovalDomain();
        try {
            BeanUtils.copyAllPropertys(ifbApprovalDomain, ifbRequest);
            ifbApprovalDomain.setBiddingResult("0");
            ifbApprovalDomain.setMemo(ifbRequest.getAreaCode());
            return ifbApprovalDomain;
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbRequestServiceImpl.makeApproval", e);
            return null;
        }
    }

    /**
     * Every domain is validated and defaulted before the single batch insert, so one invalid item
     * throws before anything is written. Returns the last item's request code, or null for a null
     * or empty list; no file, approval or queue steps run here.
     */
    @Override
    public String savebRequestBatch(List<IfbRequestDomain> ifbRequestDomainList) throws ApiException {
        if (null == ifbRequestDomainList || ifbRequestDomainList.isEmpty()) {
            return null;
        }
        List<IfbRequest> ifbRequestList = new ArrayList<>();
        String code = "";
        for (IfbRequestDomain ifbRequestDomain : ifbRequestDomainList) {
            IfbRequest ifbRequest = createIfbRequest(ifbRequestDomain);
            code = ifbRequest.getRequestCode();
            ifbRequestList.add(ifbRequest);
        }
        savebRequestBatchModel(ifbRequestList);
        return code;
    }

    /**
     * A null id is ignored here; a null dataState is ignored one level down.
     */
    @Override
    public void updatebRequestState(Integer bRequestId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == bRequestId) {
            return;
        }
        updateStatebRequestModel(bRequestId, dataState, oldDataState, map);
    }

    /**
     * Both codes must be non-blank or the call does nothing.
     */
    @Override
    public void updatebRequestStateByCode(String tenantCode, String bRequestCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(bRequestCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatebRequestModelByCode(tenantCode, bRequestCode, dataState, oldDataState, map);
    }

    /**
     * Loads the stored row by requestId and copies the domain over it, so the update writes the
     * merged model. A missing row throws instead of inserting. The merged model is logged as JSON
     * before updateRequestById runs.
     */
    @Override
    public void updatebRequest(IfbRequestDomain ifbRequestDomain) throws ApiException {
        String msg = checkbRequest(ifbRequestDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updatebRequest.checkbRequest", msg);
        }
        IfbRequest oldIfbRequest = getbRequestModelById(ifbRequestDomain.getRequestId());
        if (null == oldIfbRequest) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updatebRequest.null", "数据为空");
        }
        IfbRequest ifbRequest = makebRequest(ifbRequestDomain, oldIfbRequest);
        setbRequestUpdataDefault(ifbRequest);
        this.logger.error("ifb.PICK.IfbRequestServiceImpl.updatebRequest", JsonUtil.buildNormalBinder().toJson(ifbRequest));
        updatebRequestModel(ifbRequest);
    }

    @Override
    public IfbRequest getbRequest(Integer bRequestId) {
        if (null == bRequestId) {
            return null;
        }
        return getbRequestModelById(bRequestId);
    }

    @Override
    public void deletebRequest(Integer bRequestId) throws ApiException {
        if (null == bRequestId) {
            return;
        }
        deletebRequestModel(bRequestId);
    }

    /**
     * The list comes from the query and the PageTools holds only a record count from the same map;
     * a failed query leaves the list null while the count may still be set.
     */
    @Override
    public QueryResult<IfbRequest> querybRequestPage(Map<String, Object> map) {
        List<IfbRequest> ifbRequestList = querybRequestModelPage(map);
        QueryResult<IfbRequest> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countbRequest(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ifbRequestList);
        return queryResult;
    }

    /**
     * A blank tenant or request code returns null without a query.
     */
    @Override
    public IfbRequest getbRequestByCode(String tenantCode, String bRequestCode) throws ApiException {
        if (StringUtils.isBlank(bRequestCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("requestCode", bRequestCode);
        return getbRequestModelByCode(map);
    }

    /**
     * Deletes exactly one row matched on tenant and request code, and throws if zero or several
     * match.
     */
    @Override
    public void deletebRequestByCode(String tenantCode, String bRequestCode) throws ApiException {
        if (StringUtils.isBlank(bRequestCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("requestCode", bRequestCode);
        delbRequestModelByCode(map);
    }

    @Override
    public void exportWordByIfbRequest(IfbRequest ifbRequest) throws ApiException {
        // The whole request object is passed to the logger before the null check, so a null
        // request is logged here too.
        this.logger.error("ifb.PICK.IfbRequestServiceImpl.exportWordByIfbRequest.info.", ifbRequest);
        if (null == ifbRequest) {
            this.logger.error("ifb.PICK.IfbRequestServiceImpl.exportWordByIfbRequest.", "ifbRequest-null");
            return;
        }
        // Missing text fields become empty strings and missing authorisation dates become empty
        // text, while a null last time falls back to the current time, so each template key always
        // gets a value.
        String companyName = Optional.ofNullable(ifbRequest).map(IfbRequest::getCompanyName).orElse("");
        String brandNames = Optional.ofNullable(ifbRequest).map(IfbRequest::getBrandNames).orElse("");
        String projectName = Optional.ofNullable(ifbRequest).map(IfbRequest::getProjectName).orElse("");
        String projectCode = Optional.ofNullable(ifbRequest).map(IfbRequest::getProjectCode).orElse("");
        Date startTime = Optional.ofNullable(ifbRequest).map(IfbRequest::getAuthStartTime).orElse(null);
        Date endTime = Optional.ofNullable(ifbRequest).map(IfbRequest::getAuthEndTime).orElse(null);
        Date lastTime = Optional.ofNullable(ifbRequest).map(IfbRequest::getLastTime).orElse(new Date());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        String authStartTime = startTime == null ? "" : simpleDateFormat.format(Long.valueOf(startTime.getTime()));
        String authEndTime = endTime == null ? "" : simpleDateFormat.format(Long.valueOf(endTime.getTime()));
        String currentTime = simpleDateFormat.format(lastTime);
        // These keys are what the template receives; brandNames is put under "brandName" and the
        // formatted last time under "createDate".
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("companyName", companyName);
        dataMap.put("brandName", brandNames);
        dataMap.put("projectName", projectName);
        dataMap.put("startDate", authStartTime);
        dataMap.put("endDate", authEndTime);
        dataMap.put("projectCode", projectCode);
        dataMap.put("createDate", currentTime);
        // Templates are loaded from the classpath root, and output goes to a .doc file whose name
        // holds a random UUID, so two exports never write the same path.
        Configuration configuration = new Configuration();
        configuration.setDefaultEncoding("utf-8");
        configuration.setClassForTemplateLoading(getClass(), "/");
        File outFile = new File("/wordExport3" + UUID.randomUUID().toString() + ".doc");
        Template t = null;
        // The first template is the default; the second replaces it only when getAuthObjectName is
        // non-blank and equals the value tested.
        String outFileName = "授权情况说明函-分销商.ftl";
        if (StringUtils.isNotBlank(ifbRequest.getAuthObjectName()) && ifbRequest.getAuthObjectName().equals("中间服务商")) {
            outFileName = "授权情况说明函-中间服务商.ftl";
        }
        try {
            t = configuration.getTemplate(outFileName, "utf-8");
            // try-with-resources flushes and closes the writer before the file is read back; on
            // any failure the partial file is deleted and the export ends with nothing uploaded.
            try (Writer out = new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(outFile), "utf-8"), 10240)) {
                t.process(dataMap, out);
            }
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbRequestServiceImpl.exportWordByIfbRequest.", e);
            outFile.delete();
            return;
        }
        // This runs only after template rendering succeeded above, so it wraps the complete file.
        FileItem fileItem = createFileItem(outFile);
        // The output can be deleted here because createFileItem has already copied its bytes into
        // the FileItem, which the rest of the export reads.
        outFile.delete();
        MultipartFile multipartFile = new CommonsMultipartFile(fileItem);
        String fileName = multipartFile.getOriginalFilename();
        // The original filename is the output file's name: "wordExport3", a 36-character UUID and
        // ".doc". So fileType is "doc" and name is the 47-character base, which is cut to 40
        // characters for the stored name while the remark keeps it whole.
        String fileType = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        String name = fileName.substring(0, fileName.lastIndexOf("."));
        FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
        fmFileReDomainBean.setFileName((name.length() > FM_NAME_MAX_LENGTH) ? name.substring(0, FM_NAME_MAX_LENGTH) : name);
        fmFileReDomainBean.setFileSize((int) multipartFile.getSize());
        fmFileReDomainBean.setFileType("0");
        fmFileReDomainBean.setFileCtype(fileType);
        fmFileReDomainBean.setFileRemark(name);
        fmFileReDomainBean.setFileOwner(ifbRequest.getReUserCode());
        // convertFileBean returns null for an empty file, and that null is still added to
        // fileBeanList.
        FileBean fileBean = convertFileBean(multipartFile);
        fmFileReDomainBean.setFileType("0");// 0是文件
        fmFileReDomainBean.setFileSort("FILE_02");
        fmFileReDomainBean.setTenantCode(ifbRequest.getTenantCode());
        // Uploaded files are grouped under a root path made of the tenant code and a slash.
        fmFileReDomainBean.setRootPath(ifbRequest.getTenantCode() + "/");
        List<FileBean> fileBeanList = new ArrayList<>();
        fileBeanList.add(fileBean);
        HashMap<String, Object> paramMap = new HashMap<>();
        // Both beans are put in the parameter map as JSON strings, not as objects.
        paramMap.put("fmFileDomainBean", JsonUtil.buildNormalBinder().toJson(fmFileReDomainBean));
        paramMap.put("fileBeanList", JsonUtil.buildNormalBinder().toJson(fileBeanList));
        this.logger.error("ifb.PICK.IfbRequestServiceImplexportWordByIfbRequest.info", JsonUtil.buildNormalBinder().toJson(paramMap));
        String fmfilestr = "";
        try {
            // Any exception from the remote save is logged, and an empty result ends the export
            // at the check below.
            fmfilestr = (String) getInternalRouter().inInvoke("fm.file.saveFile", paramMap);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbRequestServiceImplexportWordByIfbRequest.saveFile", e);
        }
        // A blank reply, including one left by a failed call, ends the export without touching the
        // request file record.
        if (StringUtils.isBlank(fmfilestr)) {
            this.logger.error("ifb.PICK.IfbRequestServiceImplexportWordByIfbRequest.error", fmfilestr);
            return;
        }
        this.logger.error("ifb.PICK.IfbRequestServiceImplexportWordByIfbRequest.error", fmfilestr);
        // The reply is parsed back into FmFileReDomainBean; a null result also ends the export.
        FmFileReDomainBean domainBean = (FmFileReDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(fmfilestr, FmFileReDomainBean.class);
        if (null == domainBean) {
            this.logger.error("ifb.PICK.IfbRequestServiceImplexportWordByIfbRequest.domainBean", domainBean);
            return;
        }
        // A URL that does not start with "http" is made relative to "/paas/shop". "tenant/a.doc"
        // becomes "/paas/shop/tenant/a.doc", and "/a.doc" becomes "/paas/shop/a.doc" because a
        // leading slash or backslash drops the extra separator.
        String httpPath = "/paas/shop";
        String fileUrl = domainBean.getFileUrl();
        this.logger.error("ifb.PICK.IfbRequestServiceImplexportWordByIfbRequest.error", fileUrl);
        if (StringUtils.isNotBlank(fileUrl) && !fileUrl.trim().substring(0, 4).equals("http")) {
            String separator = "/";
            if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
                separator = "";
            }
            fileUrl = httpPath + separator + fileUrl;
        }
        // The request's file records are looked up by request and tenant code. If none is found, a
        // new record with the letter name and URL is saved; otherwise the first one is updated in
        // place and must match exactly one row.
        QueryResult<IfbRequestFile> queryResult = this.ifbRequestFileService.querybRequestFilePage(new HashMap<String, Object>() {{
            put("requestCode", ifbRequest.getRequestCode());
            put("tenantCode", ifbRequest.getTenantCode());
        }});
        if (EmptyUtil.isEmpty(queryResult) || !ListUtil.isNotEmpty(queryResult.getList())) {
            IfbRequestFileDomain requestFileDomain = new IfbRequestFileDomain();
            requestFileDomain.setAuthLetterName("授权申请函");
            requestFileDomain.setAuthLetter(fileUrl);
            requestFileDomain.setRequestCode(ifbRequest.getRequestCode());
            this.ifbRequestFileService.savebRequestFile(requestFileDomain);
        } else {
            IfbRequestFile ifbRequestFile = queryResult.getList().get(0);
            ifbRequestFile.setAuthLetterName("授权申请函");
            ifbRequestFile.setAuthLetter(fileUrl);
            updatebRequestFileModel(ifbRequestFile);
        }

    }

    /**
     * Validates and merges the domain over the stored row like updatebRequest. It then rewrites
     * the approval rows, writes the request with updateByPrimaryKey, updates any attached file
     * record and queues the request again.
     */
    @Override
    public void restartIfbRequest(IfbRequestDomain ifbRequestDomain) throws ApiException {
        String msg = checkbRequest(ifbRequestDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updatebRequest.checkbRequest", msg);
        }
        // A null reject flag counts as 0, so only an explicit 1 resets the approval state.
        Integer reject = Optional.ofNullable(ifbRequestDomain).map(IfbRequestDomain::getReject).orElse(0);
        IfbRequest oldIfbRequest = getbRequestModelById(ifbRequestDomain.getRequestId());
        if (null == oldIfbRequest) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updatebRequest.null", "数据为空");
        }
        IfbRequest ifbRequest = makebRequest(ifbRequestDomain, oldIfbRequest);//注意已经被ifbRequestDomain里面的IfbRequest值覆盖
        setbRequestUpdataDefault(ifbRequest);
        this.logger.error("ifb.PICK.IfbRequestServiceImpl.updatebRequest", JsonUtil.buildNormalBinder().toJson(ifbRequest));
        if (reject == 1) {//被驳回
            //修改审核表状态为初始状态
            updateStatebApprovalModelByRequestCode(ifbRequest.getTenantCode(), ifbRequest.getRequestCode(), 0);
        }
        //将公司名称和项目名称同步更新到审核表中
        updateDataByRequestCode(ifbRequest.getTenantCode(), ifbRequest.getRequestCode(), ifbRequest.getCompanyName(), ifbRequest.getProjectName());
        // Both approval-table writes run before this update, and each throws when no approval row
        // matches, so a missing approval record stops the restart before the request row changes.
        // The company name is passed into the "reUserName" parameter of that sync.
        updatebRequestModelById(ifbRequest);

        // The attached file domain is updated by its refiId and must carry its own tenant code.
        if (!EmptyUtil.isEmpty(ifbRequestDomain.getIfbRequestFileDomain())) {
            updatebRequestFile(ifbRequestDomain.getIfbRequestFileDomain());
        }

        // Queued again only after every write above has succeeded.
        getSendService().putQueue(ifbRequest);
    }

    /**
     * Sets dataState on the approval rows of the request; any positive count passes and zero
     * throws.
     */
    private void updateStatebApprovalModelByRequestCode(String tenantCode, String requestCode, Integer dataState) throws ApiException {
        if (StringUtils.isBlank(requestCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("requestCode", requestCode);
        map.put("dataState", dataState);
        int i = 0;
        try {
            i = this.ifbApprovalMapper.updateStateRequestCode(map);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updateStatebApprovalModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updateStatebApprovalModelByCode.null");
        }
    }

    /**
     * Writes the given names into the approval rows under "reUserName" and "projectName". Its
     * error keys are the same as those of the state update, so a log entry does not tell the two
     * apart.
     */
    private void updateDataByRequestCode(String tenantCode, String requestCode, String reUserName, String projectName) throws ApiException {
        if (StringUtils.isBlank(requestCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("requestCode", requestCode);
        map.put("projectName", projectName);
        map.put("reUserName", reUserName);
        int i = 0;
        try {
            i = this.ifbApprovalMapper.updateDataByRequestCode(map);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updateStatebApprovalModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updateStatebApprovalModelByCode.null");
        }
    }

    public void updatebRequestFile(IfbRequestFileDomain ifbRequestFileDomain) throws ApiException {
        String msg = checkbRequestFile(ifbRequestFileDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updatebRequestFile.checkbRequestFile", msg);
        }
        IfbRequestFile oldIfbRequestFile = getbRequestFileModelById(ifbRequestFileDomain.getRefiId());
        if (null == oldIfbRequestFile) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updatebRequestFile.null", "数据为空");
        }
        IfbRequestFile ifbRequestFile = makebRequestFile(ifbRequestFileDomain, oldIfbRequestFile);
        setbRequestFileUpdataDefault(ifbRequestFile);
        updatebRequestFileModel(ifbRequestFile);
    }

    /**
     * Returns null for a null id, a missing row or a failed query, the last after logging.
     */
    private IfbRequestFile getbRequestFileModelById(Integer bRequestFileId) {
        if (null == bRequestFileId) {
            return null;
        }
        try {
            return this.ifbRequestFileMapper.selectByPrimaryKey(bRequestFileId);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbRequestServiceImpl.getbRequestFileModelById", e);
            return null;
        }
    }

    /**
     * Same pattern as makebRequest: copies onto the given or a new model, and returns null after
     * logging if the copy throws.
     */
    private IfbRequestFile makebRequestFile(IfbRequestFileDomain ifbRequestFileDomain, IfbRequestFile ifbRequestFile) {
        if (null == ifbRequestFileDomain) {
            return null;
        }
        if (null == ifbRequestFile) {
            ifbRequestFile = new IfbRequestFile();
        }
        try {
            BeanUtils.copyAllPropertys(ifbRequestFile, ifbRequestFileDomain);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbRequestServiceImpl.makebRequestFile", e);
            return null;
        }
        return ifbRequestFile;
    }

    /**
     * Only the modified stamp is refreshed, again from the database time.
     */
    private void setbRequestFileUpdataDefault(IfbRequestFile ifbRequestFile) {
        if (null == ifbRequestFile) {
            return;
        }
        ifbRequestFile.setGmtModified(getSysDate());
    }

    /**
     * Same rules as checkbRequest: a null domain or a blank tenant code produces a message.
     */
    private String checkbRequestFile(IfbRequestFileDomain ifbRequestFileDomain) {
        if (null == ifbRequestFileDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ifbRequestFileDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Requires exactly one row to be updated; zero or several raise the ".num" error.
     */
    private void updatebRequestFileModel(IfbRequestFile ifbRequestFile) throws ApiException {
        if (null == ifbRequestFile) {
            return;
        }
        int i = 0;
        try {
            i = this.ifbRequestFileMapper.updateByPrimaryKey(ifbRequestFile);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updatebRequestFileModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("ifb.PICK.IfbRequestServiceImpl.updatebRequestFileModel.num");
        }
    }

    /**
     * Static, so one lock and one SendService are shared by every instance of this class in the
     * JVM.
     */
    private static Object lock = new Object();

    private static SendService sendService;

    /**
     * 获取SendService，首次调用时创建并添加发送线程
     */
    public SendService getSendService() {
        // The null check and the creation both sit inside the synchronized block, so concurrent
        // first calls build one service and one set of threads.
        synchronized (lock) {
            if (null == sendService) {
                // The service gets the bean named "ifbRequestService" from the Spring context, not
                // this instance.
                sendService = new SendService(((IfbRequestService) SpringApplicationContextUtil.getBean("ifbRequestService")));
                // Twenty SendPollThread objects, each built around the same service, are added to
                // its poll pool.
                for (int i = 0; i < 20; i++) {
                    sendService.addPollPool(new SendPollThread(sendService));
                }
            }
            return sendService;
        }
    }

    /**
     * Copies a file into a commons-fileupload FileItem in 8192-byte chunks. With a 16-byte
     * threshold and no repository, anything over 16 bytes goes to a temporary file in the default
     * temp directory. An IOException is printed, and the partly filled item is still returned.
     */
    public static FileItem createFileItem(File file) {
        FileItemFactory factory = new DiskFileItemFactory(16, null);
        FileItem item = factory.createItem("textField", "text/plain", true, file.getName());
        int bytesRead = 0;
        byte[] buffer = new byte[8192];
        try (FileInputStream fis = new FileInputStream(file);
             OutputStream os = item.getOutputStream()) {
            while ((bytesRead = fis.read(buffer, 0, 8192)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Returns null for a null or empty file. Otherwise it splits the name at its last dot into
     * base and extension, reads the content into an array sized by getSize, Base64-encodes it and
     * cuts the base to 40 characters.
     */
    private FileBean convertFileBean(MultipartFile file) {
        if (file == null || file.isEmpty()) {
            return null;
        }
        String fileName = file.getOriginalFilename();
        String fileType = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        String name = fileName.substring(0, fileName.lastIndexOf("."));
        byte[] fileBytes = new byte[(int) file.getSize()];
        try (InputStream in = file.getInputStream()) {
            in.read(fileBytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileBean fileBean = new FileBean();
        fileBean.setBytes(Base64.encodeBase64(fileBytes));
        fileBean.setFileType(fileType);
        fileBean.setOriginalFilename((name.length() > FM_NAME_MAX_LENGTH) ? name.substring(0, FM_NAME_MAX_LENGTH) : name);
        fileBean.setSize(file.getSize());
        return fileBean;
    }
}
