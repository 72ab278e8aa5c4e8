/*
 * Manages goods visit statistic records by sending each operation through the injected mapper. The
 * public methods hand off to private helpers, and each helper wraps a single mapper call. Read
 * helpers log a failure and return null or zero. Write helpers turn mapper exceptions into
 * ApiException and check the affected-row count. Keys in the parameter maps (tenantCode,
 * goodsvisitstatcode, dataState, oldDataState) must match what the mapper expects.
 */
package com.talvibex.laser.service.dm.service.impl;

import com.talvibex.laser.service.dm.dao.DmGoodsVisitStatMapper;
import com.talvibex.laser.service.dm.domain.DmGoodsVisitStatDomain;
import com.talvibex.laser.service.dm.domain.DmGoodsVisitStatReDomain;
import com.talvibex.laser.service.dm.model.DmGoodsVisitStat;
import com.talvibex.laser.service.dm.service.DmGoodsVisitStatService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DmGoodsVisitStatServiceImpl extends BaseServiceImpl implements DmGoodsVisitStatService {
  /**
   * Every log and exception key below begins with this same text, followed by the method name.
   */
  private static final String SYS_CODE = "dm.bigdata.DmGoodsVisitStatServiceImpl";

  /**
   * Set through the setter. Each helper dereferences it inside its try block, so a call made
   * before injection is logged or wrapped like any other mapper failure.
   */
  private DmGoodsVisitStatMapper dmGoodsVisitStatMapper;

  public void setDmGoodsVisitStatMapper(DmGoodsVisitStatMapper dmGoodsVisitStatMapper) {
    this.dmGoodsVisitStatMapper = dmGoodsVisitStatMapper;
  }

  /**
   * Reads the date from the database instead of the local clock. On failure it returns null, so
   * callers must handle a missing date.
   */
  private Date getSysDate() {
    try {
      return this.dmGoodsVisitStatMapper.selectSysDate();
    } catch (Exception e) {
      this.logger.error("dm.bigdata.DmGoodsVisitStatServiceImpl.getSysDate", e);
    }
    return null;
  }

  /**
   * An empty result means the domain passed the checks. Each failed check appends its message with
   * a trailing ';'. For example, a blank tenant code gives "TenantCode为空;". A null domain returns
   * its message at once.
   */
  private String checkGoodsVisitStat(DmGoodsVisitStatDomain dmGoodsVisitStatDomain) {
    String str = "";
    if (null == dmGoodsVisitStatDomain) {
      return "参数为空";
    }

    if (StringUtils.isBlank(dmGoodsVisitStatDomain.getTenantcode())) {
      str = str + "TenantCode为空;";
    }

    return str;
  }

  /**
   * If the mapper throws, this falls back to 0, so a 0 result cannot tell an empty table from an
   * error.
   */
  private int getGoodsVisitStatMaxCode() {
    int maxCode = 0;
    try {
      return this.dmGoodsVisitStatMapper.getMaxCode();
    } catch (Exception e) {
      this.logger.error("dm.bigdata.DmGoodsVisitStatServiceImpl.getGoodsVisitStatMaxCode", e);
    }
    return maxCode;
  }

  /**
   * A null model is silently skipped. Unlike update and delete, the insert result is not checked
   * against a row count.
   */
  private void saveGoodsVisitStatModel(DmGoodsVisitStat dmGoodsVisitStat) throws ApiException {
    if (null == dmGoodsVisitStat) {
      return;
    }
    try {
      this.dmGoodsVisitStatMapper.insert(dmGoodsVisitStat);
    } catch (Exception e) {
      throw new ApiException("dm.bigdata.DmGoodsVisitStatServiceImpl.saveGoodsVisitStatModel.ex", e);
    }	
  }

  /**
   * A null or empty list returns early, so the mapper never receives an empty batch.
   */
  private void saveGoodsVisitStatBatchModel(List<DmGoodsVisitStat> list) throws ApiException
  {
    if ((null == list) || (list.isEmpty())) {
      return;
    }
    try
    {
      this.dmGoodsVisitStatMapper.insertBatch(list);
    } catch (Exception e) {
      throw new ApiException("dm.bigdata.DmGoodsVisitStatServiceImpl.saveGoodsVisitStatBatchModel.ex", e);
    }
  }

  /**
   * Null is returned for a null id, for a missing row and after a logged error alike.
   */
  private DmGoodsVisitStat getGoodsVisitStatModelById(Integer goodsvisitstatid) {
    if (null == goodsvisitstatid) {
      return null;
    }
    try {
      return this.dmGoodsVisitStatMapper.selectByPrimaryKey(goodsvisitstatid);
    } catch (Exception e) {
      this.logger.error("dm.bigdata.DmGoodsVisitStatServiceImpl.getGoodsVisitStatModelById", e);
    }
    return null;
  }

  /**
   * An empty map is rejected. Maps built by getGoodsVisitStatByCode always hold two keys, even
   * when both values are null, so the map still passes this check.
   */
  private DmGoodsVisitStat getGoodsVisitStatModelByCode(Map<String, Object> paramMap) {
    if ((null == paramMap) || (paramMap.isEmpty())) {
      return null;
    }
    try {
      return this.dmGoodsVisitStatMapper.getByCode(paramMap);
    } catch (Exception e) {
      this.logger.error("dm.bigdata.DmGoodsVisitStatServiceImpl.getGoodsVisitStatModelByCode", e);
    }
    return null;
  }

  /**
   * Deleting by code must affect exactly one row. If the tenant and code match none or two rows,
   * count is 0 or 2 and the ".num" exception is raised.
   */
  private void delGoodsVisitStatModelByCode(Map<String, Object> paramMap)
  {
    if ((null == paramMap) || (paramMap.isEmpty())) {
      return;
    }
    int count=0;
    try {
      count=this.dmGoodsVisitStatMapper.delByCode(paramMap);
    } catch (Exception e) {
      throw new ApiException("dm.bigdata.DmGoodsVisitStatServiceImpl.delGoodsVisitStatModelByCode.ex", e);
    }
    if(1!=count){
    	throw new ApiException("dm.bigdata.DmGoodsVisitStatServiceImpl.delGoodsVisitStatModelByCode.num");
    }
  }

  /**
   * The primary-key delete must likewise report exactly one affected row. Any other count raises
   * the ".num" exception.
   */
  private void deleteGoodsVisitStatModel(Integer goodsvisitstatid) throws ApiException {
    if (null == goodsvisitstatid) {
      return;
    }
    int count = 0;
    try {
      count = this.dmGoodsVisitStatMapper.deleteByPrimaryKey(goodsvisitstatid);
    } catch (Exception e) {
      throw new ApiException("dm.bigdata.DmGoodsVisitStatServiceImpl.deleteGoodsVisitStatModel.ex", e);
    }
    if (1 != count)
      throw new ApiException("dm.bigdata.DmGoodsVisitStatServiceImpl.deleteGoodsVisitStatModel.num");
  }

  /**
   * A null model is a no-op. Otherwise the update must touch exactly one row, or ".num" is thrown.
   */
  private void updateGoodsVisitStatModel(DmGoodsVisitStat dmGoodsVisitStat) throws ApiException
  {
    if (null == dmGoodsVisitStat) {
      return;
    }
    int count = 0;

    try {
      count = this.dmGoodsVisitStatMapper.updateByPrimaryKeySelective(dmGoodsVisitStat);
    } catch (Exception e) {
      throw new ApiException("dm.bigdata.DmGoodsVisitStatServiceImpl.updateGoodsVisitStatModel.ex", e);
    }
    if (1 != count)
      throw new ApiException("dm.bigdata.DmGoodsVisitStatServiceImpl.updateGoodsVisitStatModel.num");
  }

  /**
   * A null id or a null new state makes this a no-op. oldDataState may be null and is passed to
   * the mapper as it is. Any positive count is accepted, and only 0 rows raises the ".null"
   * exception.
   */
  private void updateStateGoodsVisitStatModel(Integer goodsvisitstatid, Integer dataState, Integer oldDataState) throws ApiException
  {
    if ((null == goodsvisitstatid) || (null == dataState)) {
      return;
    }
    Map map = new HashMap();
    map.put("goodsvisitstatid", goodsvisitstatid);
    map.put("dataState", dataState);
    map.put("oldDataState", oldDataState);
    int count = 0;
    try {
      count = this.dmGoodsVisitStatMapper.updateStateByPrimaryKey(map);
    } catch (Exception e) {
      throw new ApiException("dm.bigdata.DmGoodsVisitStatServiceImpl.updateStateGoodsVisitStatModel.ex", e);
    }
    if (0 >= count)
      throw new ApiException("dm.bigdata.DmGoodsVisitStatServiceImpl.updateStateGoodsVisitStatModel.null");
  }

  /**
   * Only the code and the new state are checked. tenantCode may be blank or null and still goes to
   * the mapper. Zero affected rows raises ".null".
   */
  private void updateStateGoodsVisitStatModelByCode(String tenantCode, String goodsvisitstatcode, Integer dataState, Integer oldDataState) throws ApiException
  {
    if ((StringUtils.isBlank(goodsvisitstatcode)) || (null == dataState)) {
      return;
    }
    Map map = new HashMap();
    map.put("tenantCode", tenantCode);
    map.put("goodsvisitstatcode", goodsvisitstatcode);
    map.put("dataState", dataState);
    map.put("oldDataState", oldDataState);
    int count = 0;
    try {
      count = this.dmGoodsVisitStatMapper.updateStateByCode(map);
    } catch (Exception e) {
      throw new ApiException("dm.bigdata.DmGoodsVisitStatServiceImpl.updateStateGoodsVisitStatModelByCode.ex", e);
    }
    if (0 >= count)
      throw new ApiException("dm.bigdata.DmGoodsVisitStatServiceImpl.updateStateGoodsVisitStatModelByCode.null");
  }

  /**
   * When an existing model is passed, the copy lands on that instance; when it is null, a new one
   * is created. A copy failure is logged and yields null.
   */
  private DmGoodsVisitStat makeGoodsVisitStat(DmGoodsVisitStatDomain dmGoodsVisitStatDomain, DmGoodsVisitStat dmGoodsVisitStat) {
    if (null == dmGoodsVisitStatDomain) {
      return null;
    }
    if (null == dmGoodsVisitStat) {
      dmGoodsVisitStat = new DmGoodsVisitStat();
    }
    try {
      BeanUtils.copyAllPropertys(dmGoodsVisitStat, dmGoodsVisitStatDomain);
    } catch (Exception e) {
      this.logger.error("dm.bigdata.DmGoodsVisitStatServiceImpl.makeGoodsVisitStat", e);
      return null;
    }
    return dmGoodsVisitStat;
  }

  /**
   * Builds the response domain from a stored model. It returns null for null input or when the
   * copy fails.
   */
  private DmGoodsVisitStatReDomain makeDmGoodsVisitStatReDomain(DmGoodsVisitStat dmGoodsVisitStat) {
    if (null == dmGoodsVisitStat) {
      return null;
    }
    DmGoodsVisitStatReDomain dmGoodsVisitStatReDomain = new DmGoodsVisitStatReDomain();
    try {
      BeanUtils.copyAllPropertys(dmGoodsVisitStatReDomain, dmGoodsVisitStat);
    } catch (Exception e) {
      this.logger.error("dm.bigdata.DmGoodsVisitStatServiceImpl.makeDmGoodsVisitStatReDomain", e);
      return null;
    }
    return dmGoodsVisitStatReDomain;
  }

  /**
   * On failure this returns null, and the page result then carries a null list.
   */
  private List<DmGoodsVisitStat> queryGoodsVisitStatModelPage(Map<String, Object> paramMap) {
    try {
      return this.dmGoodsVisitStatMapper.query(paramMap);
    } catch (Exception e) {
      this.logger.error("dm.bigdata.DmGoodsVisitStatServiceImpl.queryGoodsVisitStatModel", e);
    }
    return null;
  }

  /**
   * A failed count is logged and reported as 0.
   */
  private int countGoodsVisitStat(Map<String, Object> paramMap) {
    int count = 0;
    try {
      count = this.dmGoodsVisitStatMapper.count(paramMap);
    } catch (Exception e) {
      this.logger.error("dm.bigdata.DmGoodsVisitStatServiceImpl.countGoodsVisitStat", e);
    }
    return count;
  }

  /**
   * The no-op rules and the zero-row check come from updateStateGoodsVisitStatModel.
   */
  public void updateGoodsVisitStatState(Integer goodsvisitstatid, Integer dataState, Integer oldDataState)
    throws ApiException
  {
    updateStateGoodsVisitStatModel(goodsvisitstatid, dataState, oldDataState);
  }

  public void updateGoodsVisitStatStateByCode(String tenantCode, String goodsvisitstatcode, Integer dataState, Integer oldDataState)
    throws ApiException
  {
    updateStateGoodsVisitStatModelByCode(tenantCode, goodsvisitstatcode, dataState, oldDataState);
  }

  /**
   * Null can mean a null id, no matching row or a logged error.
   */
  public DmGoodsVisitStat getGoodsVisitStat(Integer goodsvisitstatid)
  {
    return getGoodsVisitStatModelById(goodsvisitstatid);
  }

  /**
   * Throws unless exactly one row is deleted.
   */
  public void deleteGoodsVisitStat(Integer goodsvisitstatid)
    throws ApiException
  {
    deleteGoodsVisitStatModel(goodsvisitstatid);
  }

  /**
   * The list and the total come from two separate mapper calls on the same parameter map. If the
   * query fails but the count returns 42, the result holds a null list with a record count of 42.
   */
  public QueryResult<DmGoodsVisitStat> queryGoodsVisitStatPage(Map<String, Object> paramMap)
  {
    List list = queryGoodsVisitStatModelPage(paramMap);
    QueryResult result = new QueryResult();
    PageTools pageTools = new PageTools();
    pageTools.setRecordCount(countGoodsVisitStat(paramMap));
    result.setPageTools(pageTools);
    result.setList(list);
    return result;
  }

  /**
   * Null tenant or code values are still sent to the mapper, because the map is never empty.
   */
  public DmGoodsVisitStat getGoodsVisitStatByCode(String tenantCode, String goodsvisitstatcode) throws ApiException
  {
    Map map = new HashMap();
    map.put("tenantCode", tenantCode);
    map.put("goodsvisitstatcode", goodsvisitstatcode);
    return getGoodsVisitStatModelByCode(map);
  }

  /**
   * An ApiException from the helper propagates, including the case where no row or several rows
   * match.
   */
  public void deleteGoodsVisitStatByCode(String tenantCode, String goodsvisitstatcode)
    throws ApiException
  {
    Map map = new HashMap();
    map.put("tenantCode", tenantCode);
    map.put("goodsvisitstatcode", goodsvisitstatcode);
    delGoodsVisitStatModelByCode(map);
  }
}
