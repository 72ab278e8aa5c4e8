/*
 * Service layer for AiCuser records: it turns AiCuserDomain input into AiCuser models, fills in
 * defaults and passes them to AiCuserMapper for insert, update, state change, delete and paged
 * query, keyed either by numeric id or by tenantCode plus cuserCode. Public methods validate input
 * or return early on missing keys, then call private helpers that each wrap one mapper call. Write
 * helpers turn mapper exceptions into ApiException, and update and delete helpers also reject
 * unexpected affected-row counts. Read helpers log failures and return null or zero instead. The
 * mapper must be injected through setAiCuserMapper before any method is called.
 */
package com.talvibex.laser.service.miniprogramservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.dao.AiCuserMapper;
import com.talvibex.laser.service.miniprogramservice.domain.AiCuserDomain;
import com.talvibex.laser.service.miniprogramservice.domain.AiCuserReDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCuser;
import com.talvibex.laser.service.miniprogramservice.service.AiCuserService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiCuserServiceImpl extends BaseServiceImpl implements AiCuserService {
  private static final String SYS_CODE = "mini.AiCuserServiceImpl";

  /**
   * Null until setAiCuserMapper runs; every database call below goes through it.
   */
  private AiCuserMapper aiCuserMapper;

  public void setAiCuserMapper(AiCuserMapper aiCuserMapper) {
    this.aiCuserMapper = aiCuserMapper;
  }

  /**
   * Timestamps come from the database clock, not the JVM clock; if the query fails the error is
   * logged and null is returned, so gmtCreate and gmtModified can end up null.
   */
  private Date getSysDate() {
    try {
      return this.aiCuserMapper.selectSysDate();
    } catch (Exception e) {
      this.logger.error("mini.AiCuserServiceImpl.getSysDate", e);
    }
    return null;
  }

    /**
     * Returns an empty string when valid and a non-blank message otherwise; callers treat any
     * non-blank result as failure, and each problem ends in ";" so further checks can be appended.
     */
    private String checkAiCuser(AiCuserDomain aiCuserDomain) {
        if (null == aiCuserDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(aiCuserDomain.getTenantCode())) {
            errorMsg = errorMsg +"TenantCode为空;";
        }
        return errorMsg;
    }

  /**
   * A null dataState becomes 0, and a caller-supplied gmtCreate is kept. gmtModified is always
   * overwritten with the same single sysDate, so a fresh insert gets matching create and modified
   * times.
   */
  private void setAiCuserDefault(AiCuser aiCuser) {
    if (null == aiCuser) {
      return;
    }
    if (null == aiCuser.getDataState()) {
      aiCuser.setDataState(Integer.valueOf(0));
    }

    Date sysDate = getSysDate();
    if (null == aiCuser.getGmtCreate()) {
      aiCuser.setGmtCreate(sysDate);
    }
    aiCuser.setGmtModified(sysDate);
    // A blank cuserCode is replaced by one from the inherited getNo, scoped by the record's
    // tenantCode; a caller-supplied code is kept.
    if (StringUtils.isBlank(aiCuser.getCuserCode()))
      aiCuser.setCuserCode(getNo(null, "AiCuser", "aiCuser", aiCuser.getTenantCode()));
  }

  private int getAiCuserMaxCode() {
    int maxCode = 0;
    try {
      maxCode = this.aiCuserMapper.getMaxCode();
    } catch (Exception e) {
      this.logger.error("mini.AiCuserServiceImpl.getAiCuserMaxCode", e);
    }
    return maxCode;
  }

  private void setAiCuserUpdataDefault(AiCuser aiCuser) {
    if (null == aiCuser) {
      return;
    }
    // Only the modified time is refreshed; gmtCreate, dataState and cuserCode keep the values from
    // the loaded record.
    aiCuser.setGmtModified(getSysDate());
  }

  private void saveAiCuserModel(AiCuser aiCuser) throws ApiException {
    if (null == aiCuser) {
      return;
    }
    try {
      this.aiCuserMapper.insert(aiCuser);
    } catch (Exception e) {
      throw new ApiException("mini.AiCuserServiceImpl.saveAiCuserModel.ex", e);
    }
  }

  /**
   * A null or empty list makes no database call; otherwise all rows go to the mapper in one
   * insertBatch call.
   */
  private void saveAiCuserBatchModel(List<AiCuser> aiCuserList) throws ApiException {
    if ((null != aiCuserList) && (!aiCuserList.isEmpty()))
      try {
        this.aiCuserMapper.insertBatch(aiCuserList);
      } catch (Exception e) {
        throw new ApiException("mini.AiCuserServiceImpl.saveAiCuserBatchModel.ex", e);
      }
  }

  private AiCuser getAiCuserModelById(Integer id) {
    if (null == id) {
      return null;
    }
    try {
      return this.aiCuserMapper.selectByPrimaryKey(id);
    } catch (Exception e) {
      this.logger.error("mini.AiCuserServiceImpl.getAiCuserModelById", e);
    }
    return null;
  }

  private AiCuser getAiCuserModelByCode(Map<String, Object> map) {
    if ((null == map) || (map.isEmpty()))
      return null;
    try {
      return this.aiCuserMapper.getByCode(map);
    } catch (Exception e) {
      this.logger.error("mini.AiCuserServiceImpl.getAiCuserModelByCode", e);
    }
    return null;
  }

  /**
   * Exactly one row must be deleted: zero rows (no match) or several rows both throw the ".num"
   * exception.
   */
  private void delAiCuserModelByCode(Map<String, Object> map) {
    if ((null == map) || (map.isEmpty()))
      return;
    int num = 0;
    try {
      num = this.aiCuserMapper.delByCode(map);
    } catch (Exception e)
    {
      throw new ApiException("mini.AiCuserServiceImpl.delAiCuserModelByCode.ex", e);
    }
    if (1 != num)
      throw new ApiException("mini.AiCuserServiceImpl.delAiCuserModelByCode.num");
  }

  private void deleteAiCuserModel(Integer id) throws ApiException {
    if (null == id) {
      return;
    }

    int num = 0;
    try {
      num = this.aiCuserMapper.deleteByPrimaryKey(id);
    } catch (Exception e) {
      throw new ApiException("mini.AiCuserServiceImpl.deleteAiCuserModel.ex", e);
    }
    // A missing row gives 0 and fails here, so deleting an id that does not exist is an error, not
    // a no-op.
    if (1 != num)
      throw new ApiException("mini.AiCuserServiceImpl.deleteAiCuserModel.num");
  }

  private void updateAiCuserModel(AiCuser aiCuser) throws ApiException {
    if (null == aiCuser) {
      return;
    }

    int num = 0;
    try {
      num = this.aiCuserMapper.updateByPrimaryKey(aiCuser);
    } catch (Exception e) {
      throw new ApiException("mini.AiCuserServiceImpl.updateAiCuserModel.ex", e);
    }
    // Requires exactly one updated row, unlike the state updates below, which accept any positive
    // count.
    if (1 != num)
      throw new ApiException("mini.AiCuserServiceImpl.updateAiCuserModel.num");
  }

  /**
   * A null id or dataState returns without touching the database. oldDataState is passed even when
   * null.
   */
  private void updateStateAiCuserModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
    throws ApiException {
    if ((null == id) || (null == dataState)) {
      return;
    }

    Map param = new HashMap();
    param.put("cuserId", id);
    param.put("dataState", dataState);
    param.put("oldDataState", oldDataState);
    // paramMap is merged last, so its entries replace the fixed keys of the same name; a paramMap
    // holding "dataState" → 2 overrides the dataState argument.
    if ((null != paramMap) && (!paramMap.isEmpty())) {
      param.putAll(paramMap);
    }
    int num = 0;
    try
    {
      num = this.aiCuserMapper.updateStateByPrimaryKey(param);
    } catch (Exception e) {
      throw new ApiException("mini.AiCuserServiceImpl.updateStateAiCuserModel.ex", e);
    }
    // Any positive count passes; zero rows, such as when no row matches oldDataState, throws.
    if (num <= 0)
      throw new ApiException("mini.AiCuserServiceImpl.updateStateAiCuserModel.null");
  }

  /**
   * tenantCode is not checked here; the public updateAiCuserStateByCode rejects a blank one before
   * calling this.
   */
  private void updateStateAiCuserModelByCode(String tenantCode, String cuserCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
    throws ApiException {
    if ((StringUtils.isBlank(cuserCode)) || (null == dataState)) {
      return;
    }

    Map param = new HashMap();
    param.put("tenantCode", tenantCode);
    param.put("cuserCode", cuserCode);
    param.put("dataState", dataState);
    param.put("oldDataState", oldDataState);
    if ((null != paramMap) && (!paramMap.isEmpty())) {
      param.putAll(paramMap);
    }
    int num = 0;
    try
    {
      num = this.aiCuserMapper.updateStateByCode(param);
    } catch (Exception e) {
      throw new ApiException("mini.AiCuserServiceImpl.updateStateAiCuserModelByCode.ex", e);
    }
    if (num <= 0)
      throw new ApiException("mini.AiCuserServiceImpl.updateStateAiCuserModelByCode.null");
  }

  /**
   * Copies the domain's properties onto the given target, or onto a new AiCuser when none is
   * given. updateAiCuser passes the loaded record, so its fields are the starting point. A copy
   * failure is logged and yields null.
   */
  private AiCuser makeAiCuser(AiCuserDomain aiCuserDomain, AiCuser aiCuser) {
    if (null == aiCuserDomain) {
      return null;
    }
    if (null == aiCuser) {
      aiCuser = new AiCuser();
    }
    try
    {
      BeanUtils.copyAllPropertys(aiCuser, aiCuserDomain);
    } catch (Exception e) {
      this.logger.error("mini.AiCuserServiceImpl.makeAiCuser", e);
      return null;
    }
    return aiCuser;
  }

  private AiCuserReDomain makeAiCuserReDomain(AiCuser aiCuser) {
    if (null == aiCuser) {
      return null;
    }
    AiCuserReDomain aiCuserReDomain = new AiCuserReDomain();
    try {
      BeanUtils.copyAllPropertys(aiCuserReDomain, aiCuser);
    } catch (Exception e) {
      this.logger.error("mini.AiCuserServiceImpl.makeAiCuserReDomain", e);
      return null;
    }
    return aiCuserReDomain;
  }

  /**
   * The map is passed to the mapper unchanged, even when null; a failed query yields null, not an
   * empty list.
   */
  private List<AiCuser> queryAiCuserModelPage(Map<String, Object> map) {
    try {
      return this.aiCuserMapper.query(map);
    } catch (Exception e) {
      this.logger.error("mini.AiCuserServiceImpl.queryAiCuserModel", e);
    }
    return null;
  }

  /**
   * A failed count is logged and reported as 0.
   */
  private int countAiCuser(Map<String, Object> map) {
    int count = 0;
    try {
      count = this.aiCuserMapper.count(map);
    } catch (Exception e) {
      this.logger.error("mini.AiCuserServiceImpl.countAiCuser", e);
    }
    return count;
  }

  /**
   * ApiException is thrown here without a throws clause, so it is unchecked. Validation runs
   * before any conversion, so invalid input never reaches the database.
   */
  private AiCuser createAiCuser(AiCuserDomain aiCuserDomain) {
    String errMsg = checkAiCuser(aiCuserDomain);
    if (StringUtils.isNotBlank(errMsg)) {
      throw new ApiException("mini.AiCuserServiceImpl.saveAiCuser.checkAiCuser", errMsg);
    }
    AiCuser aiCuser = makeAiCuser(aiCuserDomain, null);
    setAiCuserDefault(aiCuser);
    return aiCuser;
  }

  public String saveAiCuser(AiCuserDomain aiCuserDomain) throws ApiException {
    AiCuser aiCuser = createAiCuser(aiCuserDomain);
    saveAiCuserModel(aiCuser);
    // Returns the caller's cuserCode or, if that was blank, the one generated in
    // setAiCuserDefault.
    return aiCuser.getCuserCode();
  }

  public String saveAiCuserBatch(List<AiCuserDomain> aiCuserDomainList) throws ApiException {
    if ((null == aiCuserDomainList) || (aiCuserDomainList.isEmpty())) {
      return null;
    }
    List aiCuserList = new ArrayList();

    String code = "";
    // Every element is validated and built before the single batch insert, so one invalid element
    // aborts the call with nothing inserted.
    for (AiCuserDomain aiCuserDomain : aiCuserDomainList) {
      AiCuser aiCuser = createAiCuser(aiCuserDomain);
      code = aiCuser.getCuserCode();
      aiCuserList.add(aiCuser);
    }
    saveAiCuserBatchModel(aiCuserList);
    // Only the last element's code is returned: for domains whose codes resolve to A, B and C, the
    // result is C.
    return code;
  }

  public void updateAiCuserState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
    throws ApiException
  {
    // A null dataState is also ignored silently, by the helper.
    if (null == id) {
      return;
    }
    updateStateAiCuserModel(id, dataState, oldDataState, paramMap);
  }

  public void updateAiCuserStateByCode(String tenantCode, String cuserCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
    throws ApiException
  {
    // Both codes are required; if either is blank the call returns without doing anything.
    if ((StringUtils.isBlank(cuserCode)) || (StringUtils.isBlank(tenantCode) )) {
      return;
    }
    updateStateAiCuserModelByCode(tenantCode,cuserCode, dataState, oldDataState, paramMap);
  }

  /**
   * The record is loaded by cuserId, and the domain is copied onto that loaded record. A null
   * domain fails validation first, so getCuserId is never called on null.
   */
  public void updateAiCuser(AiCuserDomain aiCuserDomain) throws ApiException {
    String errMsg = checkAiCuser(aiCuserDomain);
    if (StringUtils.isNotBlank(errMsg)) {
      throw new ApiException("mini.AiCuserServiceImpl.updateAiCuser.checkAiCuser", errMsg);
    }
    AiCuser oldAiCuser = getAiCuserModelById(aiCuserDomain.getCuserId());
    // getAiCuserModelById returns null for a null id, a missing row or a failed lookup, and all
    // three raise this same exception.
    if (null == oldAiCuser) {
      throw new ApiException("mini.AiCuserServiceImpl.updateAiCuser.null", "数据为空");
    }
    AiCuser aiCuser = makeAiCuser(aiCuserDomain, oldAiCuser);
    if (null == aiCuser) {
      throw new ApiException("mini.AiCuserServiceImpl.updateAiCuser.makeAiCuser", "数据为空");
    }
    setAiCuserUpdataDefault(aiCuser);
    updateAiCuserModel(aiCuser);
  }

  public AiCuser getAiCuser(Integer id) {
    if (null == id) {
      return null;
    }
    return getAiCuserModelById(id);
  }

  /**
   * Fails through deleteAiCuserModel unless exactly one row is deleted.
   */
  public void deleteAiCuser(Integer id) throws ApiException {
    if (null == id) {
      return;
    }
    deleteAiCuserModel(id);
  }

  /**
   * The list and the count are two separate queries on the same map. A failed list gives a null
   * list, and a failed count gives a record count of 0.
   */
  public QueryResult<AiCuser> queryAiCuserPage(Map<String, Object> map) {
    List<AiCuser> list = queryAiCuserModelPage(map);
    QueryResult queryResult = new QueryResult();
    PageTools pageTools = new PageTools();

    // Only the total record count is set on pageTools here.
    pageTools.setRecordCount(countAiCuser(map));
    queryResult.setPageTools(pageTools);
    queryResult.setList(list);
    return queryResult;
  }

  /**
   * Returns null both for blank keys and when no row matches, so callers cannot tell the two
   * apart.
   */
  public AiCuser getAiCuserByCode(String tenantCode, String cuserCode)
    throws ApiException {
    if ((StringUtils.isBlank(cuserCode)) || (StringUtils.isBlank(tenantCode)))
      return null;
    Map map = new HashMap();
    map.put("tenantCode", tenantCode);
    map.put("cuserCode", cuserCode);
    return getAiCuserModelByCode(map);
  }

  /**
   * Blank keys make this a silent no-op. Otherwise it throws unless exactly one row with that
   * tenantCode and cuserCode is deleted.
   */
  public void deleteAiCuserByCode(String tenantCode, String cuserCode)
    throws ApiException {
    if ((StringUtils.isBlank(cuserCode)) || (StringUtils.isBlank(tenantCode)))
      return;
    Map map = new HashMap();
    map.put("tenantCode", tenantCode);
    map.put("cuserCode", cuserCode);
    delAiCuserModelByCode(map);
  }
}
