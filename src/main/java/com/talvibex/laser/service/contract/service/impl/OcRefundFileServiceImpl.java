/*
 * Stores and reads refund-order attachment records through OcRefundFileMapper. Public methods
 * validate an OcRefundFileDomain, copy its properties onto an OcRefundFile model, fill in defaults
 * and pass the model to the mapper. Reads are returned as models or wrapped in a QueryResult page.
 * The mapper must be set through its setter before any other call. Failed reads are logged and
 * give null or 0, while failed writes raise ApiException, and most writes also check the affected
 * row count.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcRefundFileMapper;
import com.talvibex.laser.service.contract.domain.OcRefundFileDomain;
import com.talvibex.laser.service.contract.domain.OcRefundFileReDomain;
import com.talvibex.laser.service.contract.model.OcRefundFile;
import com.talvibex.laser.service.contract.service.OcRefundFileService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退货单附件服务实现类
 */
public class OcRefundFileServiceImpl extends BaseServiceImpl implements OcRefundFileService {

	/**
	 * Prefix for every log entry and ApiException code here; each call site appends the method
	 * name and a suffix such as ".ex" for a mapper exception, ".num" for a wrong row count or
	 * ".null" for no row.
	 */
	private static final String SYS_CODE = "oc.CONTRACT.OcRefundFileServiceImpl";

    /**
     * Injected through the setter below; every data-access method dereferences it, so calls made
     * before injection fail.
     */
    private OcRefundFileMapper ocRefundFileMapper;

    public void setOcRefundFileMapper(OcRefundFileMapper ocRefundFileMapper) {
        this.ocRefundFileMapper = ocRefundFileMapper;
    }

    /**
     * Timestamps come from the database clock, not the JVM; on failure this logs and returns null,
     * so gmtCreate or gmtModified can end up null.
     */
    private Date getSysDate() {
        try{
            return ocRefundFileMapper.selectSysDate();
        }
        catch(Exception e){
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an error text, where an empty string means valid; a null domain short-circuits, and
     * each failed check appends its own message ending in ';' so several can be concatenated.
     */
    private String checkRefundFile(OcRefundFileDomain ocRefundFileDomain) {
        if (null == ocRefundFileDomain) {
            return "参数为空";
        }
        String msg="";
      if (StringUtils.isBlank(ocRefundFileDomain.getTenantCode())){
          msg += "TenantCode为空;";
      }
      return msg;
  }

    /**
     * Keeps a caller-supplied dataState, gmtCreate and code but always overwrites gmtModified;
     * each getSysDate call is a separate query, so the two dates can differ slightly.
     */
    private void setRefundFileDefault(OcRefundFile ocRefundFile) {
        if (null == ocRefundFile) {
            return;
        }
        if (null == ocRefundFile.getDataState()) {
            ocRefundFile.setDataState(0);
        }
        if (null == ocRefundFile.getGmtCreate()) {
            ocRefundFile.setGmtCreate(getSysDate());
        }
        ocRefundFile.setGmtModified(getSysDate());

        if (StringUtils.isBlank(ocRefundFile.getRefundFileCode())){
        	ocRefundFile.setRefundFileCode(createUUIDString());
        }
    }

    /**
     * Yields 0 both when the mapper reports it and when the query throws.
     */
    private int getRefundFileMaxCode() {
        int code =0;
        try{
            return ocRefundFileMapper.getMaxCode();
        }
        catch(Exception e){
            logger.error(SYS_CODE + ".getRefundFileMaxCode", e);
            return code;
        }
    }

    /**
     * Only the modified time is refreshed on update; creation fields stay as copied.
     */
    private void setRefundFileUpdataDefault(OcRefundFile ocRefundFile) {
        if (null == ocRefundFile) {
            return;
        }
        ocRefundFile.setGmtModified(getSysDate());

    }

    /**
     * A null model is silently skipped rather than rejected.
     */
    private void saveRefundFileModel(OcRefundFile ocRefundFile) throws ApiException {
        if (null == ocRefundFile) {
            return;
        }
        try {
            ocRefundFileMapper.insert(ocRefundFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRefundFileModel.ex", e);
        }
    }

    /**
     * Null or empty lists do nothing; otherwise all rows go in one insertBatch call, so a failure
     * is reported for the whole batch.
     */
    private void saveRefundFileBatchModel(List<OcRefundFile> ocRefundFileList) throws ApiException {
        if (null == ocRefundFileList || ocRefundFileList.isEmpty()) {
            return;
        }
        try {
            ocRefundFileMapper.insertBatch(ocRefundFileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRefundFileBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and for a query error, so callers cannot tell them
     * apart.
     */
    private OcRefundFile getRefundFileModelById(Integer refundFileId) {
        if (null == refundFileId) {
            return null;
        }
        try {
            return ocRefundFileMapper.selectByPrimaryKey(refundFileId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRefundFileModelById", e);
            return null;
        }
    }

    /**
     * The map is only checked for emptiness; a map holding null values is still sent to the query.
     */
    private OcRefundFile getRefundFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ocRefundFileMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRefundFileModelByCode", e);
            return null;
        }
    }

    /**
     * No throws clause is needed because ApiException is unchecked, as the unchecked throw in
     * createOcRefundFile also shows. Exactly one row must be deleted: 0 or 2 rows both throw
     * ".num".
     */
    private void delRefundFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0 ;
        try {
            num= ocRefundFileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRefundFileModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delRefundFileModelByCode.num");
        }
    }

    /**
     * A null id is a no-op; otherwise anything other than exactly one deleted row throws.
     */
    private void deleteRefundFileModel(Integer refundFileId) throws ApiException {
        if (null == refundFileId) {
            return;
        }
        int num =0;
        try {
            num = ocRefundFileMapper.deleteByPrimaryKey(refundFileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRefundFileModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteRefundFileModel.num");
        }
    }

    /**
     * The row count must be exactly 1, so an id that matches no row raises ".num".
     */
    private void updateRefundFileModel(OcRefundFile ocRefundFile) throws ApiException {
        if (null == ocRefundFile) {
            return;
        }
        int num =0;
        try {
            num =ocRefundFileMapper.updateByPrimaryKeySelective(ocRefundFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRefundFileModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateRefundFileModel.num");
        }
    }

    /**
     * oldDataState goes into the map even when null; unlike the delete and update checks, any
     * positive count passes, and only zero rows throws ".null".
     */
    private void updateStateRefundFileModel(Integer refundFileId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == refundFileId || null == dataState) {
            return;
        }
        Map<String , Object> map =new HashMap<>();
        map.put("refundFileId", refundFileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num =0;
        try {
            num =ocRefundFileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRefundFileModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRefundFileModel.null");
        } 
    }

    /**
     * Only refundFileCode and dataState are required; tenantCode may be null and is passed through
     * unchanged.
     */
    private void updateStateRefundFileModelByCode(String tenantCode, String refundFileCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(refundFileCode) || null == dataState) {
            return;
        }
        Map<String , Object> map =new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("refundFileCode", refundFileCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num =0;
        try {
            num =ocRefundFileMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRefundFileModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRefundFileModelByCode.null");
        } 
    }

  /**
   * Reuses the given model when present, so on update only properties the copy writes replace
   * stored values. A failed copy is logged and returns null.
   */
  private OcRefundFile makeRefundFile(OcRefundFileDomain ocRefundFileDomain, OcRefundFile ocRefundFile) {
      if (null == ocRefundFileDomain) {
          return null;
      }
      if (null == ocRefundFile) {
          ocRefundFile = new OcRefundFile();
      }
      try {
          BeanUtils.copyAllPropertys(ocRefundFile, ocRefundFileDomain);
      } catch (Exception e) {
          logger.error(SYS_CODE+".makeRefundFile", e);
          return null;
      }
      return ocRefundFile;
  }

  /**
   * Builds a fresh return domain from a model; null in, or a copy failure, gives null.
   */
  private OcRefundFileReDomain makeOcRefundFileReDomain(OcRefundFile ocRefundFile){
       if(null == ocRefundFile){
           return null;
       }
       OcRefundFileReDomain ocRefundFileReDomain = new OcRefundFileReDomain();
        try {
            BeanUtils.copyAllPropertys(ocRefundFileReDomain, ocRefundFile);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeOcRefundFileReDomain", e);
            return null;
        }
        return ocRefundFileReDomain;
    }

    /**
     * The parameter map goes to the mapper unchanged, and a failure is logged and returns null
     * instead of an empty list.
     */
    private List<OcRefundFile> queryRefundFileModelPage(Map<String, Object> parammap) {
        try {
            return ocRefundFileMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryRefundFileModel", e);
            return null;
        }
    }

    /**
     * An error leaves the count at 0, indistinguishable from no matches.
     */
    private int countRefundFile(Map<String, Object> param) {
        int count =0;
        try {
            count=ocRefundFileMapper.count(param);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countRefundFile", e);
        }
        return count;
    }
    /**
     * Shared by single and batch save: validate, copy onto a new model, then apply defaults. A
     * validation failure throws with the collected message as detail.
     */
    private OcRefundFile createOcRefundFile(OcRefundFileDomain ocRefundFileDomain) {
        String checkRefundFile = checkRefundFile(ocRefundFileDomain);
        if (StringUtils.isNotBlank(checkRefundFile)) {
            throw new ApiException(SYS_CODE + ".saveRefundFile.checkRefundFile", checkRefundFile);
        }
        OcRefundFile ocRefundFile = makeRefundFile(ocRefundFileDomain, null);
        setRefundFileDefault(ocRefundFile);
        return ocRefundFile;
    }


    /**
     * Returns the caller's code or the UUID generated by setRefundFileDefault.
     */
    @Override
    public String saveRefundFile(OcRefundFileDomain ocRefundFileDomain) throws ApiException {
        OcRefundFile ocRefundFile = createOcRefundFile(ocRefundFileDomain);
        saveRefundFileModel(ocRefundFile);
        return ocRefundFile.getRefundFileCode();
    }

    /**
     * Every item is validated and built before the single insert, so one invalid item throws
     * before anything is written.
     */
    @Override
    public String saveRefundFileBatch(List<OcRefundFileDomain> ocRefundFileDomainList) throws ApiException {
        if (null == ocRefundFileDomainList || ocRefundFileDomainList.isEmpty()) {
            return null;
        }
        List<OcRefundFile> ocRefundFileList = new ArrayList<OcRefundFile>();
        String code ="";
        // code is overwritten each pass, so for three items the returned code is the third item's.
        for(OcRefundFileDomain ocRefundFileDomain : ocRefundFileDomainList){
            OcRefundFile ocRefundFile = createOcRefundFile(ocRefundFileDomain);
            code = ocRefundFile.getRefundFileCode();
            ocRefundFileList.add(ocRefundFile);
        }
        saveRefundFileBatchModel(ocRefundFileList);
        return code;
    }

    /**
     * Null id or dataState makes this a silent no-op.
     */
    @Override
    public void updateRefundFileState(Integer refundFileId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateRefundFileModel(refundFileId,dataState,oldDataState);
    }

    @Override
    public void updateRefundFileStateByCode(String tenantCode, String refundFileCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateRefundFileModelByCode(tenantCode,refundFileCode,dataState,oldDataState);
    }
    /**
     * Validation runs before the lookup; a domain with a null id finds no row and throws ".null".
     */
    @Override
    public void updateRefundFile(OcRefundFileDomain ocRefundFileDomain) throws ApiException {
        String checkRefundFile = checkRefundFile(ocRefundFileDomain);
        if (StringUtils.isNotBlank(checkRefundFile)) {
            throw new ApiException(SYS_CODE + ".updateRefundFile.checkRefundFile", checkRefundFile);
        }
        OcRefundFile oldOcRefundFile = getRefundFileModelById(ocRefundFileDomain.getRefundFileId());
        if (null == oldOcRefundFile) {
            throw new ApiException(SYS_CODE + ".updateRefundFile.null", "数据为空");
        }
        // The domain is copied over the stored row, then gmtModified is refreshed before the
        // update.
        OcRefundFile ocRefundFile = makeRefundFile(ocRefundFileDomain, oldOcRefundFile);
        setRefundFileUpdataDefault(ocRefundFile);
        updateRefundFileModel(ocRefundFile);
    }

    @Override
    public OcRefundFile getRefundFile(Integer refundFileId) {
        return getRefundFileModelById(refundFileId);
    }

    @Override
    public void deleteRefundFile(Integer refundFileId) throws ApiException {
         deleteRefundFileModel(refundFileId);
    }

    /**
     * The list and the count are two separate queries on the same map, so rows changed between
     * them can make the total disagree with the list.
     */
    @Override
    public QueryResult<OcRefundFile> queryRefundFilePage(Map<String, Object> param) {
        List<OcRefundFile> list=queryRefundFileModelPage(param);
        QueryResult<OcRefundFile> result = new QueryResult<OcRefundFile>();
        PageTools pages =new PageTools();
        // If the list query failed, the list is null while this count may still be non-zero.
        pages.setRecordCount(countRefundFile(param));
        result.setPageTools(pages);
        result.setList(list);
        return result;
    }
    /**
     * Returns null when nothing matches and also when the query fails.
     */
    @Override
    public OcRefundFile getRefundFileByCode(String tenantCode ,String refundFileCode) throws ApiException{
        Map<String, Object> maps = new HashMap<>();
        maps.put("tenantCode", tenantCode);
        maps.put("refundFileCode", refundFileCode);
        return getRefundFileModelByCode(maps);
    }
    /**
     * Deletion by tenant and code must remove exactly one row, otherwise ApiException is thrown.
     */
    @Override
    public void deleteRefundFileByCode(String tenantCode ,String refundFileCode) throws ApiException{
        Map<String, Object> maps = new HashMap<>();
        maps.put("tenantCode", tenantCode);
        maps.put("refundFileCode", refundFileCode);
        delRefundFileModelByCode(maps);
   }

}
