/*
 * Manages source configuration records. It turns incoming domain objects into model rows, fills in
 * defaults, and hands storage to the mapper. Public methods check the input, where only the tenant
 * code is required, and then call private helpers that each wrap one mapper call. Reads and counts
 * log failures and return null or 0, while writes raise ApiException and check how many rows
 * changed. A record is found either by its integer configurationId or by its tenantCode and
 * requestId pair, and the mapper must be set through the setter before any public call.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksSourceConfigurationMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceConfigurationDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceConfigurationReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceConfiguration;
import com.talvibex.laser.service.ext.skshu.service.SksSourceConfigurationService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksSourceConfigurationServiceImpl extends BaseServiceImpl
    implements SksSourceConfigurationService {

  /**
   * Prefix for every log entry and ApiException code; the method name and a suffix follow it, such
   * as ".ex" when the mapper threw, ".num" for a wrong row count or ".null" when no row changed.
   */
  private static final String SYS_CODE = "SKS.SksSourceConfigurationServiceImpl";

  private SksSourceConfigurationMapper sksSourceConfigurationMapper;

  public void setSksSourceConfigurationMapper(
      SksSourceConfigurationMapper sksSourceConfigurationMapper) {
    this.sksSourceConfigurationMapper = sksSourceConfigurationMapper;
  }

  /**
   * The timestamp comes from the mapper rather than the JVM clock, so created and modified times
   * follow the database clock; on failure it logs and returns null, and that null is then stored
   * in the date fields.
   */
  private Date getSysDate() {
    try {
      return sksSourceConfigurationMapper.selectSysDate();
    }catch (Exception e){
      this.logger.error(SYS_CODE + ".getSysDate", e);
      return null;
    }
  }

  /**
   * Returns an empty string when the input is valid and message text otherwise, and callers throw
   * when the text is not blank. A null domain gives a fixed message without checking any fields;
   * otherwise only tenantCode is checked, so tenantCode "  " is blank, adds the TenantCode message
   * and the save is rejected.
   */
  private String checkskssourceconfiguration(SksSourceConfigurationDomain sksSourceConfigurationDomain) {
    if (null == sksSourceConfigurationDomain) {
      return "参数为空";
    }
    String msg = "";
    if (StringUtils.isBlank(sksSourceConfigurationDomain.getTenantCode())){
      msg += "TenantCode为空;" ;
    }
    return msg;
  }

  /**
   * Fills fields before an insert: dataState becomes 0 only when null, gmtCreate is set only when
   * unset, gmtModified is always overwritten, and requestId is generated through getNo from the
   * entity names and tenant code only when blank, so a requestId supplied by the caller is kept.
   */
  private void setskssourceconfigurationDefault(SksSourceConfiguration sksSourceConfiguration) {
      if (null == sksSourceConfiguration) {
          return;
      }
      if (null == sksSourceConfiguration.getDataState()) {
          sksSourceConfiguration.setDataState(0);
      }
      // One date fetch serves both fields, so on a new record gmtCreate and gmtModified are equal.
      Date date = getSysDate();
      if (null == sksSourceConfiguration.getGmtCreate()){
          sksSourceConfiguration.setGmtCreate(date);
      }
      sksSourceConfiguration.setGmtModified(date);
      if (StringUtils.isBlank(sksSourceConfiguration.getRequestId())){
          sksSourceConfiguration.setRequestId(getNo(null,"SksSourceConfiguration","sksSourceConfiguration",sksSourceConfiguration.getTenantCode()));
      }
  }

  /**
   * Returns the mapper's getMaxCode result, or the local 0 when the mapper throws, after logging.
   */
  private int getskssourceconfigurationMaxCode() {
      int code = 0;
      try {
          return sksSourceConfigurationMapper.getMaxCode();
      } catch (Exception e) {
          this.logger.error(SYS_CODE+".getskssourceconfigurationMaxCode", e);
      }
      return code;
  }

  /**
   * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the merged
   * model already holds.
   */
  private void setskssourceconfigurationUpdataDefault(SksSourceConfiguration sksSourceConfiguration) {
      if (null == sksSourceConfiguration) {
          return;
      }
      sksSourceConfiguration.setGmtModified(getSysDate());
  }

  /**
   * A null model is skipped silently, and a mapper failure is rethrown as ApiException with the
   * cause; no row count is checked here, unlike update and delete.
   */
  private void saveskssourceconfigurationModel(SksSourceConfiguration sksSourceConfiguration) throws ApiException {
      if (null == sksSourceConfiguration) {
          return;
      }
      try {
          sksSourceConfigurationMapper.insert(sksSourceConfiguration);
      } catch (Exception e) {
          throw new ApiException(SYS_CODE + ".saveskssourceconfigurationModel.ex", e);
      }
  }

  /**
   * A null or empty list does nothing; otherwise the whole list goes to a single insertBatch call,
   * so one failure raises one ApiException for the batch.
   */
  private void saveskssourceconfigurationBatchModel(List<SksSourceConfiguration> sksSourceConfigurationList) throws ApiException {
      if (null == sksSourceConfigurationList || sksSourceConfigurationList.isEmpty()){
          return;
      }
      try {
          sksSourceConfigurationMapper.insertBatch(sksSourceConfigurationList);
      } catch (Exception e) {
          throw new ApiException(SYS_CODE + ".saveskssourceconfigurationBatchModel.ex", e);
      }
  }

  /**
   * A null id and a mapper exception both return null (the exception is logged), so callers cannot
   * tell a missing row from a failed query.
   */
  private SksSourceConfiguration getskssourceconfigurationModelById(Integer configurationId) {
      if (null == configurationId) {
          return null;
      }
      try {
          return sksSourceConfigurationMapper.selectByPrimaryKey(configurationId);
      } catch (Exception e) {
          this.logger.error(SYS_CODE+".getskssourceconfigurationModelById", e);
          return null;
      }
  }

  /**
   * The map holds tenantCode and requestId as built by getskssourceconfigurationByCode; an empty
   * map returns null without a query.
   */
  private SksSourceConfiguration getskssourceconfigurationModelByCode(Map<String, Object> map) {
      if (null == map || map.isEmpty()){
          return null;
      }
      try {
          return sksSourceConfigurationMapper.getByCode(map);
      } catch (Exception e) {
          this.logger.error(SYS_CODE+".getskssourceconfigurationModelByCode", e);
          return null;
      }
  }

  /**
   * Unlike the read helpers this throws: a mapper exception gives ".ex", and any count other than
   * exactly 1, whether zero rows for an unknown code or several, gives ".num".
   */
  private void delskssourceconfigurationModelByCode(Map<String, Object> map) {
      if (null == map || map.isEmpty()){
          return;
      }
      int i = 0 ;
      try {
          i = sksSourceConfigurationMapper.delByCode(map);
      } catch (Exception e) {
          throw new ApiException(SYS_CODE + ".delskssourceconfigurationModelByCode.ex", e);
      }
      if (1 != i) {
          throw new ApiException(SYS_CODE + ".delskssourceconfigurationModelByCode.num");
      }
      return;
  }

  /**
   * Same rule as the delete by code: exactly one row must go, otherwise ".num"; a mapper failure
   * gives ".ex".
   */
  private void deleteskssourceconfigurationModel(Integer configurationId) throws ApiException {
      if (null == configurationId) {
          return;
      }
      int i = 0;
      try {
          i = sksSourceConfigurationMapper.deleteByPrimaryKey(configurationId);
      } catch (Exception e) {
          throw new ApiException(SYS_CODE + ".deleteskssourceconfigurationModel.ex", e);
      }
      if (1 != i) {
          throw new ApiException(SYS_CODE + ".deleteskssourceconfigurationModel.num");
      }
  }

  /**
   * updateByPrimaryKey must change exactly one row, so an id with no matching row returns 0 and
   * throws ".num".
   */
  private void updateskssourceconfigurationModel(SksSourceConfiguration sksSourceConfiguration) throws ApiException {
      if (null == sksSourceConfiguration){
          return;
      }
      int i = 0;
      try {
          i = sksSourceConfigurationMapper.updateByPrimaryKey(sksSourceConfiguration);
      } catch (Exception e) {
          throw new ApiException(SYS_CODE + ".updateskssourceconfigurationModel.ex", e);
      }
      if (1 != i) {
          throw new ApiException(SYS_CODE + ".updateskssourceconfigurationModel.num");
      }
  }

  /**
   * Builds the parameter map for a state change from configurationId, dataState and oldDataState.
   * expmap is copied last with putAll, so its entries overwrite keys of the same name; for example
   * an expmap with dataState 2 replaces the dataState argument. Any positive count is accepted,
   * and only zero changed rows throws ".null".
   */
  private void updateStateskssourceconfigurationModel(Integer configurationId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
      if (null == configurationId || null == dataState) {
          return;
      }
      Map<String, Object> map = new HashMap<>();
      map.put("configurationId", configurationId);
      map.put("dataState", dataState);
      map.put("oldDataState", oldDataState);
      if (null != expmap && !expmap.isEmpty()){
        map.putAll(expmap);
      }
      int i = 0;
      try {
          i = sksSourceConfigurationMapper.updateStateByPrimaryKey(map);
      } catch (Exception e) {
          throw new ApiException(SYS_CODE + ".updateStateskssourceconfigurationModel.ex", e);
      }
      if (i <= 0) {
          throw new ApiException(SYS_CODE + ".updateStateskssourceconfigurationModel.null");
      }
  }

  /**
   * Works like the id version but keyed by tenantCode and requestId; only requestId and dataState
   * are checked here, and the public wrapper checks tenantCode.
   */
  private void updateStateskssourceconfigurationModelByCode(String tenantCode,String requestId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
      if (StringUtils.isBlank(requestId) || null == dataState) {
          return;
      }
      Map<String, Object> map = new HashMap<>();
      map.put("tenantCode", tenantCode);
      map.put("requestId", requestId);
      map.put("dataState", dataState);
      map.put("oldDataState", oldDataState);
      if (null != expmap && !expmap.isEmpty()){
        map.putAll(expmap);
      }
      int i = 0;
      try {
          i = sksSourceConfigurationMapper.updateStateByCode(map);
      } catch (Exception e) {
          throw new ApiException(SYS_CODE + ".updateStateskssourceconfigurationModelByCode.ex", e);
      }
      if (i <= 0) {
          throw new ApiException(SYS_CODE + ".updateStateskssourceconfigurationModelByCode.null");
      }
  }

  /**
   * With a null model a new instance is created (the insert path); with a loaded row (the update
   * path) that same object is filled from the domain and returned. If the copy fails, it logs and
   * returns null.
   */
  private SksSourceConfiguration makeskssourceconfiguration(SksSourceConfigurationDomain sksSourceConfigurationDomain, SksSourceConfiguration sksSourceConfiguration) {
      if (null == sksSourceConfigurationDomain) {
          return null;
      }

      if (null == sksSourceConfiguration) {
          sksSourceConfiguration = new SksSourceConfiguration();
      }
      try {
          BeanUtils.copyAllPropertys(sksSourceConfiguration, sksSourceConfigurationDomain);
      } catch (Exception e) {
          this.logger.error(SYS_CODE+".makeskssourceconfiguration", e);
          return null;
      }
      return sksSourceConfiguration;
  }

  /**
   * Builds a response domain from a model; a null input or a failed copy gives null.
   */
  private SksSourceConfigurationReDomain makeSksSourceConfigurationReDomain(SksSourceConfiguration sksSourceConfiguration) {
      if (null == sksSourceConfiguration) {
          return null;
      }
      SksSourceConfigurationReDomain sksSourceConfigurationReDomain = new SksSourceConfigurationReDomain();
      try {
          BeanUtils.copyAllPropertys(sksSourceConfigurationReDomain, sksSourceConfiguration);
      } catch (Exception e) {
          this.logger.error(SYS_CODE+".makeSksSourceConfigurationReDomain", e);
          return null;
      }
      return sksSourceConfigurationReDomain;
  }

  /**
   * Passes the caller's map to mapper.query unchanged; a failure is logged and gives a null list.
   */
  private List<SksSourceConfiguration> queryskssourceconfigurationModelPage(Map<String, Object> parammap) {
      try {
          return sksSourceConfigurationMapper.query(parammap);
      } catch (Exception e) {
          this.logger.error(SYS_CODE+".queryskssourceconfigurationModel", e);
          return null;
      }
  }

  /**
   * A mapper failure is logged and reported as 0 records.
   */
  private int countskssourceconfiguration(Map<String, Object> map) {
      int i = 0;
      try {
          i = sksSourceConfigurationMapper.count(map);
      } catch (Exception e) {
          this.logger.error(SYS_CODE+".countskssourceconfiguration", e);
      }
      return i;
  }

  /**
   * Shared by single and batch save: validation runs first, so an invalid domain throws before any
   * database call, then conversion and defaults, including the requestId, are applied.
   */
  private SksSourceConfiguration createSksSourceConfiguration(SksSourceConfigurationDomain sksSourceConfigurationDomain){
      String msg = checkskssourceconfiguration(sksSourceConfigurationDomain);
      if (StringUtils.isNotBlank(msg)){
          throw new ApiException(SYS_CODE + ".saveskssourceconfiguration.checkskssourceconfiguration",msg);
      }
      SksSourceConfiguration sksSourceConfiguration = makeskssourceconfiguration(sksSourceConfigurationDomain , null);
      setskssourceconfigurationDefault(sksSourceConfiguration);
      return sksSourceConfiguration;
  }

  /**
   * Returns the requestId, whether generated or supplied, which the by-code methods use as the
   * external key.
   */
  @Override
  public String saveskssourceconfiguration(SksSourceConfigurationDomain sksSourceConfigurationDomain) throws ApiException {
      SksSourceConfiguration sksSourceConfiguration = createSksSourceConfiguration(sksSourceConfigurationDomain);
      saveskssourceconfigurationModel(sksSourceConfiguration);
      return sksSourceConfiguration.getRequestId();
  }

  /**
   * Every element is validated and defaulted before the single batch insert, so if any element
   * fails the check, nothing is written. Only the last element's requestId is returned: three
   * domains give the third one's id. A null or empty list returns null.
   */
  @Override
  public String saveskssourceconfigurationBatch(List<SksSourceConfigurationDomain> sksSourceConfigurationDomainList) throws ApiException {
      if(null != sksSourceConfigurationDomainList && !sksSourceConfigurationDomainList.isEmpty()){
          List<SksSourceConfiguration> sksSourceConfigurationList = new ArrayList<>();
          String code = "";
          for(SksSourceConfigurationDomain sksSourceConfigurationDomain : sksSourceConfigurationDomainList){
              SksSourceConfiguration sksSourceConfiguration = createSksSourceConfiguration(sksSourceConfigurationDomain);
              code = sksSourceConfiguration.getRequestId() ;
              sksSourceConfigurationList.add(sksSourceConfiguration);
          }
          saveskssourceconfigurationBatchModel(sksSourceConfigurationList);
          return code;
      }
      return null;
  }

  /**
   * A null id does nothing here, and a null dataState does nothing inside the helper.
   */
  @Override
  public void updateskssourceconfigurationState(Integer configurationId, Integer dataState,  Integer oldDataState, Map<String, Object> map) throws ApiException{
      if (null == configurationId) {
          return;
      }
      updateStateskssourceconfigurationModel(configurationId, dataState, oldDataState,map);
  }

  /**
   * A blank tenantCode or requestId does nothing instead of throwing.
   */
  @Override
  public void updateskssourceconfigurationStateByCode(String tenantCode,String requestId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
      if (StringUtils.isBlank(requestId) || StringUtils.isBlank(tenantCode)) {
          return;
      }
      updateStateskssourceconfigurationModelByCode(tenantCode,requestId, dataState, oldDataState,map);
  }

  /**
   * Validates, loads the stored row by configurationId, merges the domain into it, refreshes
   * gmtModified and then requires an update of exactly one row.
   */
  @Override
  public void updateskssourceconfiguration(SksSourceConfigurationDomain sksSourceConfigurationDomain) throws ApiException{
      String msg = checkskssourceconfiguration(sksSourceConfigurationDomain);
      if (StringUtils.isNotBlank(msg)){
          throw new ApiException(SYS_CODE + ".updateskssourceconfiguration.checkskssourceconfiguration",msg);
      }
      // A null configurationId, a missing row or a failed lookup all give null here and end in the
      // ".null" exception below.
      SksSourceConfiguration oldSksSourceConfiguration = getskssourceconfigurationModelById(sksSourceConfigurationDomain.getConfigurationId());
      if (null == oldSksSourceConfiguration) {
          throw new ApiException(SYS_CODE + ".updateskssourceconfiguration.null" , "数据为空");
      }
      SksSourceConfiguration sksSourceConfiguration = makeskssourceconfiguration(sksSourceConfigurationDomain , oldSksSourceConfiguration);
      setskssourceconfigurationUpdataDefault(sksSourceConfiguration);
      updateskssourceconfigurationModel(sksSourceConfiguration);
  }
  
    /**
     * Returns null for a null id, a missing row or a failed query.
     */
    @Override
    public SksSourceConfiguration getskssourceconfiguration(Integer configurationId) {
        if (null == configurationId) {
            return null;
        }
        return getskssourceconfigurationModelById(configurationId);
    }

  /**
   * A null id does nothing; otherwise exactly one row must be deleted or an exception is thrown.
   */
  @Override
  public void deleteskssourceconfiguration(Integer configurationId) throws ApiException {
      if (null == configurationId) {
          return;
      }
      deleteskssourceconfigurationModel(configurationId);
  }

  /**
   * Makes two separate mapper calls with the same map, one for the rows and one for the total
   * stored as recordCount. They fail differently: the list becomes null while the count becomes 0.
   */
  @Override
  public QueryResult<SksSourceConfiguration> queryskssourceconfigurationPage(Map<String, Object> map) {
      List<SksSourceConfiguration> sksSourceConfigurationList = queryskssourceconfigurationModelPage(map);
      QueryResult<SksSourceConfiguration> queryResult = new QueryResult<>();
      PageTools pageTools = new PageTools();
      pageTools.setRecordCount(countskssourceconfiguration(map));
      queryResult.setPageTools(pageTools);
      queryResult.setList(sksSourceConfigurationList);
      return queryResult;
  }

  /**
   * Blank keys return null without touching the database.
   */
  @Override
  public SksSourceConfiguration getskssourceconfigurationByCode(String tenantCode,String requestId) throws ApiException {
      if (StringUtils.isBlank(requestId) || StringUtils.isBlank(tenantCode)) {
          return null;
      }
      Map<String, Object> map = new HashMap<>();
      map.put("tenantCode", tenantCode);
      map.put("requestId", requestId);
      return getskssourceconfigurationModelByCode(map);
  }

  /**
   * Blank keys do nothing; otherwise exactly one row matching the tenant and requestId must be
   * deleted, or an exception is thrown.
   */
  @Override
  public void deleteskssourceconfigurationByCode(String tenantCode,String requestId) throws ApiException {
      if (StringUtils.isBlank(requestId) ||StringUtils.isBlank(tenantCode)) {
          return;
      }

      Map<String, Object> map = new HashMap<>();
      map.put("tenantCode", tenantCode);
      map.put("requestId", requestId);

      delskssourceconfigurationModelByCode(map);
  }

}
