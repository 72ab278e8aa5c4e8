/*
 * Declares the service contract for DpDataProperty records of two kinds, properties and quotas,
 * each in a main and a Temp form, plus DpDataPropertyParams child rows that also come in main and
 * Temp form; only signatures appear here, with no behaviour. Every method carries an @ApiMethod
 * whose dotted code names it and whose paramStr lists its arguments as one comma-separated string.
 * Records are addressed either by Integer ID or by String code. Child rows are tied to a parent
 * through dataPropertyCode, as the ByPcode list and delete methods show. Further methods convert
 * between English names and codes, check English names for duplicates, and build tree views and
 * HTML from a parameter map.
 */
package com.talvibex.laser.service.pattem.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pattem.domain.DpDataProParamsDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataProjectParamsDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataPropertyDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataPropertyTreeDomainBean;
import com.talvibex.laser.service.pattem.model.DpDataProperty;
import com.talvibex.laser.service.pattem.model.DpDataPropertyParams;

import java.util.List;
import java.util.Map;

@ApiService(id = "dataPropertyService", name = "属性数据", description = "后台用户")
public abstract interface DataPropertyService
  extends BaseService
{
  /**
   * Property and quota methods take the same DpDataPropertyDomainBean and return or page the same
   * DpDataProperty type, so at this level a property call and a quota call differ only in which
   * method, and so which code, is used.
   */
  @ApiMethod(code = "dp.data.pro.savPro", name = "属性信息新增", paramStr = "dpDataPropertyDomainBean", description = "")
  public abstract String saveDataProperty(DpDataPropertyDomainBean dpDataPropertyDomainBean)
    throws ApiException;
  
  @ApiMethod(code = "dp.data.pro.saveUpdPro", name = "指标信息新增或更新", paramStr = "dpDataPropertyDomainBean", description = "")
  public abstract String saveOrUpdateDataproperty(DpDataPropertyDomainBean dpDataPropertyDomainBean)
    throws ApiException;
  
  /**
   * State changes take the new dataState together with oldDataState, both as Integer, and paramStr
   * lists the three names in the same order as the Java parameters; the quota, Temp and params
   * state methods repeat this shape.
   */
  @ApiMethod(code = "dp.data.pro.updProState", name = "属性信息状态更新", paramStr = "dataPropertyId,dataState,oldDataState", description = "")
  public abstract void updateDataPropertyState(Integer dataPropertyId, Integer dataState, Integer oldDataState)
    throws ApiException;
  
  /**
   * Update takes the whole bean, while the state method above changes state by ID alone.
   */
  @ApiMethod(code = "dp.data.pro.updPro", name = "属性信息修改", paramStr = "dpDataPropertyDomainBean", description = "")
  public abstract void updateDataProperty(DpDataPropertyDomainBean dpDataPropertyDomainBean)
    throws ApiException;
  
  /**
   * The getters and paged queries are declared without throws ApiException, unlike the save,
   * update and delete methods, so an implementation cannot throw that checked exception from them.
   */
  @ApiMethod(code = "dp.data.pro.getPro", name = "根据ID获取属性信息", paramStr = "dataPropertyId", description = "")
  public abstract DpDataProperty getDataProperty(Integer dataPropertyId);
  
  @ApiMethod(code = "dp.data.pro.getProByCode", name = "根据CODE获取属性信息", paramStr = "dataPropertyCode", description = "")
  public abstract DpDataProperty getDataPropertyByCode(String dataPropertyCode);
  
  /**
   * ID and code deletes are separate methods with separate codes, so a caller holding only a code
   * needs no ID lookup first.
   */
  @ApiMethod(code = "dp.data.pro.delPro", name = "根据ID删除属性信息", paramStr = "dataPropertyId", description = "")
  public abstract void deleteDataProperty(Integer dataPropertyId)
    throws ApiException;
  
  @ApiMethod(code = "dp.data.pro.delProByCode", name = "根据CODE删除属性信息", paramStr = "dataPropertyCode", description = "")
  public abstract void deleteDataPropertyByCode(String dataPropertyCode)
    throws ApiException;
  
  /**
   * Paging takes an untyped Map<String, Object> whose keys this signature does not fix, and wraps
   * the rows in QueryResult rather than returning a plain List.
   */
  @ApiMethod(code = "dp.data.pro.queProPage", name = "属性信息分页查询", paramStr = "map", description = "属性信息分页查询")
  public abstract QueryResult<DpDataProperty> queryDataPropertyPage(Map<String, Object> map);
  
  /**
   * The quota group mirrors the nine property operations above method for method, under codes in
   * the dp.data.quo namespace instead of dp.data.pro.
   */
  @ApiMethod(code = "dp.data.quo.savQuota", name = "指标信息新增", paramStr = "dpDataPropertyDomainBean", description = "")
  public abstract String saveDataQuota(DpDataPropertyDomainBean dpDataPropertyDomainBean)
    throws ApiException;
  
  @ApiMethod(code = "dp.data.quo.savUpdQuota", name = "指标信息新增或更新", paramStr = "dpDataPropertyDomainBean", description = "")
  public abstract String saveOrUpdateDataQuota(DpDataPropertyDomainBean dpDataPropertyDomainBean)
    throws ApiException;
  
  @ApiMethod(code = "dp.data.quo.updQuotaState", name = "指标信息状态更新", paramStr = "dataPropertyId,dataState,oldDataState", description = "")
  public abstract void updateDataQuotaState(Integer dataPropertyId, Integer dataState, Integer oldDataState)
    throws ApiException;
  
  @ApiMethod(code = "dp.data.quo.updQuota", name = "指标信息修改", paramStr = "dpDataPropertyDomainBean", description = "")
  public abstract void updateDataQuota(DpDataPropertyDomainBean dpDataPropertyDomainBean)
    throws ApiException;
  
  @ApiMethod(code = "dp.data.quo.getQuota", name = "根据ID获取指标信息", paramStr = "dataPropertyId", description = "")
  public abstract DpDataProperty getDataQuota(Integer dataPropertyId);
  
  @ApiMethod(code = "dp.data.quo.getQuotaByCode", name = "根据CODE获取指标信息", paramStr = "dataPropertyCode", description = "")
  public abstract DpDataProperty getDataQuotaByCode(String dataPropertyCode);
  
  @ApiMethod(code = "dp.data.quo.delQuota", name = "根据ID删除指标信息", paramStr = "dataPropertyId", description = "")
  public abstract void deleteDataQuota(Integer dataPropertyId)
    throws ApiException;
  
  @ApiMethod(code = "dp.data.quo.delQuotaByCode", name = "根据CODE删除指标信息", paramStr = "dataPropertyCode", description = "")
  public abstract void deleteDataQuotaByCode(String dataPropertyCode)
    throws ApiException;
  
  @ApiMethod(code = "dp.data.quo.queQuotaPage", name = "指标信息分页查询", paramStr = "map", description = "属性信息分页查询")
  public abstract QueryResult<DpDataProperty> queryDataQuotaPage(Map<String, Object> map);
  
  /**
   * The Temp property group repeats the same nine operations under dp.data.pr codes and adds
   * saveProTempAndParam; it returns the same DpDataProperty type, so Temp and main records are
   * told apart only by the method called.
   */
  @ApiMethod(code = "dp.data.pr.saveProTemp", name = "属性信息新增", paramStr = "dpDataPropertyDomainBean", description = "")
  public abstract String saveDataPropertyTemp(DpDataPropertyDomainBean dpDataPropertyDomainBean)
    throws ApiException;

  /**
   * Takes a parent bean and one DpDataProParamsDomainBean child in a single call and returns one
   * String for the pair.
   */
  @ApiMethod(code = "dp.data.pr.saveProTempAndParam", name = "属性信息与从表信息新增", paramStr = "dpDataPropertyDomainBean,dpDataProParamsDomainBean", description = "")
  public abstract String saveProTempAndParam(DpDataPropertyDomainBean dpDataPropertyDomainBean,DpDataProParamsDomainBean dpDataProParamsDomainBean)
          throws ApiException;
  
  @ApiMethod(code = "dp.data.pr.saveUpdproTemp", name = "指标信息新增或更新", paramStr = "dpDataPropertyDomainBean", description = "")
  public abstract String saveOrUpdateDatapropertyTemp(DpDataPropertyDomainBean dpDataPropertyDomainBean)
          throws ApiException;
  
  @ApiMethod(code = "dp.data.pr.updProTempState", name = "属性信息状态更新", paramStr = "dataPropertyId,dataState,oldDataState", description = "")
  public abstract void updateDataPropertyTempState(Integer dataPropertyId, Integer dataState, Integer oldDataState)
    throws ApiException;
  
  @ApiMethod(code = "dp.data.pr.updProTemp", name = "属性信息修改", paramStr = "dpDataPropertyDomainBean", description = "")
  public abstract void updateDataPropertyTemp(DpDataPropertyDomainBean dpDataPropertyDomainBean)
          throws ApiException;
  
  @ApiMethod(code = "dp.data.pr.getProTemp", name = "根据ID获取属性信息", paramStr = "dataPropertyId", description = "")
  public abstract DpDataProperty getDataPropertyTemp(Integer dataPropertyId);
  
  @ApiMethod(code = "dp.data.pr.getProTempByCode", name = "根据CODE获取属性信息", paramStr = "dataPropertyCode", description = "")
  public abstract DpDataProperty getDataPropertyTempByCode(String dataPropertyCode);
  
  @ApiMethod(code = "dp.data.pr.delProTemp", name = "根据ID删除属性信息", paramStr = "dataPropertyId", description = "")
  public abstract void deleteDataPropertyTemp(Integer dataPropertyId)
          throws ApiException;
  
  @ApiMethod(code = "dp.data.pr.delProTempByCode", name = "根据CODE删除属性信息", paramStr = "dataPropertyCode", description = "")
  public abstract void deleteDataPropertyTempByCode(String dataPropertyCode)
          throws ApiException;
  
  @ApiMethod(code = "dp.data.pr.queryProTempPage", name = "属性信息分页查询", paramStr = "map", description = "属性信息分页查询")
  public abstract QueryResult<DpDataProperty> queryDataPropertyTempPage(Map<String, Object> map);
  
  /**
   * Temp quotas use the dp.data.zb namespace, again with the same nine operations and the same
   * bean and record types as the other three groups.
   */
  @ApiMethod(code = "dp.data.zb.saveZbTemp", name = "指标信息新增", paramStr = "dpDataPropertyDomainBean", description = "")
  public abstract String saveDataQuotaTemp(DpDataPropertyDomainBean dpDataPropertyDomainBean)
          throws ApiException;
  
  @ApiMethod(code = "dp.data.zb.saveUpdZbTemp", name = "指标信息新增或更新", paramStr = "dpDataPropertyDomainBean", description = "")
  public abstract String saveOrUpdateDataQuotaTemp(DpDataPropertyDomainBean dpDataPropertyDomainBean)
          throws ApiException;
  
  @ApiMethod(code = "dp.data.zb.updZbTempState", name = "指标信息状态更新", paramStr = "dataPropertyId,dataState,oldDataState", description = "")
  public abstract void updateDataQuotaTempState(Integer dataPropertyId, Integer dataState, Integer oldDataState)
          throws ApiException;
  
  @ApiMethod(code = "dp.data.zb.updateZbTemp", name = "指标信息修改", paramStr = "dpDataPropertyDomainBean", description = "")
  public abstract void updateDataQuotaTemp(DpDataPropertyDomainBean dpDataPropertyDomainBean)
          throws ApiException;
  
  @ApiMethod(code = "dp.data.zb.getZbTemp", name = "根据ID获取指标信息", paramStr = "dataPropertyId", description = "")
  public abstract DpDataProperty getDataQuotaTemp(Integer dataPropertyId);
  
  @ApiMethod(code = "dp.data.zb.getZbTempCode", name = "根据CODE获取指标信息", paramStr = "dataPropertyCode", description = "")
  public abstract DpDataProperty getDataQuotaTempByCode(String dataPropertyCode);
  
  @ApiMethod(code = "dp.data.zb.delZbTemp", name = "根据ID删除指标信息", paramStr = "dataPropertyId", description = "")
  public abstract void deleteDataQuotaTemp(Integer dataPropertyId)
          throws ApiException;
  
  @ApiMethod(code = "dp.data.zb.delZbTempByCode", name = "根据CODE删除指标信息", paramStr = "dataPropertyCode", description = "")
  public abstract void deleteDataQuotaTempByCode(String dataPropertyCode)
          throws ApiException;
  
  @ApiMethod(code = "dp.data.zb.queryZbTempPage", name = "指标信息分页查询", paramStr = "map", description = "属性信息分页查询")
  public abstract QueryResult<DpDataProperty> queryDataQuotaTempPage(Map<String, Object> map);
  
  /**
   * 查询所有的有效记录
   */

  @ApiMethod(code="dp.data.property.getAll",name="查询所有的有效记录",paramStr="",description="")
  public List<DpDataProperty> getAll();
  /**数据信息查询
   */
  @ApiMethod(code="dp.data.property.queryTree",name="查询树结构",paramStr="map",description="")
  public List<DpDataPropertyTreeDomainBean> queryTree(Map<String,Object> map);
  
  /**设置维度用的多选树
   */
  @ApiMethod(code="dp.data.property.ModelUserRepTreeLoad",name="设置维度用的多选树",paramStr="map",description="")
  public List<DpDataPropertyTreeDomainBean> ModelUserRepTreeLoad(Map<String,Object> map);
  
  @ApiMethod(code="dp.data.dimen.getWdHtml",name="获取维度的html",paramStr="map",description="获取维度的html")
  public String getWdHtml(Map<String, Object> map);

  /**
   * Takes an untyped map rather than a domain bean, unlike saveDataProperty, and declares no
   * checked exception, so callers face no ApiException at compile time from it.
   */
  @ApiMethod(code="dp.data.property.saveProperty",name="属性录入对外接口",paramStr="map",description="")
  public String saveProperty(Map<String, Object> map);
  
  /**
   * Child params rows have their own ID, dataPparamsId, and code, dataPparamsCode, separate from
   * the parent's dataPropertyId and dataPropertyCode; every code in the main params group contains
   * ProP.
   */
  @ApiMethod(code = "dp.data.pro.savProP", name = "属性数据子表信息新增", paramStr = "dpDataProParamsDomainBean", description = "")
  public abstract String saveDataPropertyParams(DpDataProParamsDomainBean dpDataProParamsDomainBean)
    throws ApiException;
  
  @ApiMethod(code = "dp.data.pro.savUpdProP", name = "属性数据子表信息新增或更新", paramStr = "dpDataProParamsDomainBean", description = "")
  public abstract String saveOrUpdateDataPropertyParams(DpDataProParamsDomainBean dpDataProParamsDomainBean)
    throws ApiException;
  
  @ApiMethod(code = "dp.data.pro.updProPState", name = "属性数据子表信息状态更新", paramStr = "dataPparamsId,dataState,oldDataState", description = "")
  public abstract void updateDataPropertyParamsState(Integer dataPparamsId, Integer dataState, Integer oldDataState)
    throws ApiException;
  
  /**
   * Identifies the row by dataPparamsCode rather than by ID and sets modelCruleCode together with
   * a dataState, so the formula code and the state are changed in one call.
   */
  @ApiMethod(code = "dp.data.pro.updProPMCode", name = "属性数据子表更新计算公式code", paramStr = "dataPparamsCode,modelCruleCode,dataState", description = "")
  public abstract void updateDataPropertyParamsModelCode(String dataPparamsCode, String modelCruleCode, Integer dataState)
    throws ApiException;
  
  @ApiMethod(code = "dp.data.pro.updProP", name = "属性数据子表信息修改", paramStr = "dpDataProParamsDomainBean", description = "")
  public abstract void updateDataPropertyParams(DpDataProParamsDomainBean dpDataProParamsDomainBean)
    throws ApiException;
  
  @ApiMethod(code = "dp.data.pro.getProP", name = "根据ID获取属性数据子表信息", paramStr = "dataPparamsId", description = "")
  public abstract DpDataPropertyParams getDataPropertyParams(Integer dataPparamsId);
  
  @ApiMethod(code = "dp.data.pro.getProPByCode", name = "根据CODE获取属性数据子表信息", paramStr = "dataPparamsCode", description = "")
  public abstract DpDataPropertyParams getDataPropertyParamsByCode(String dataPparamsCode);
  
  @ApiMethod(code = "dp.data.pro.delProP", name = "根据ID删除属性数据子表信息", paramStr = "dataPparamsId", description = "")
  public abstract void deleteDataPropertyParams(Integer dataPparamsId)
    throws ApiException;
  
  @ApiMethod(code = "dp.data.pro.queProPPage", name = "属性数据子表信息分页查询", paramStr = "map", description = "属性数据子表信息分页查询")
  public abstract QueryResult<DpDataPropertyParams> queryDataPropertyParamsPage(Map<String, Object> map);
  
  /**
   * Lists child rows for one parent by the parent's dataPropertyCode; no paging map is taken, so
   * the rows come back as one List rather than a QueryResult.
   */
  @ApiMethod(code = "dp.data.pro.queProPByPcode", name = "属性数据子表信息列表查询", paramStr = "dataPropertyCode", description = "属性数据子表信息列表查询")
  public abstract List<DpDataPropertyParams> queryDataPropertyParamsByPcode(String dataPropertyCode);
  
  /**
   * Removes child rows by parent code; the main params group has no delete by a single row's
   * dataPparamsCode, only this bulk form and the ID delete.
   */
  @ApiMethod(code = "dp.data.pro.delProPByPcode", name = "属性数据子表信息列表查询", paramStr = "dataPropertyCode", description = "属性数据子表信息列表查询")
  public abstract void deleteDataPropertyParamsByPcode(String dataPropertyCode)
    throws ApiException;
  /**
   * The Temp params group mirrors the eleven main params operations under dp.data.pr codes
   * containing ProPTemp, with the same ID and code parameters.
   */
  @ApiMethod(code = "dp.data.pr.saveProPTemp", name = "属性数据子表信息新增", paramStr = "dpDataProParamsDomainBean", description = "")
  public abstract String saveDataPropertyParamsTemp(DpDataProParamsDomainBean dpDataProParamsDomainBean)
          throws ApiException;
  
  @ApiMethod(code = "dp.data.pr.saveUpdProPTemp", name = "属性数据子表信息新增或更新", paramStr = "dpDataProParamsDomainBean", description = "")
  public abstract String saveOrUpdateDataPropertyParamsTemp(DpDataProParamsDomainBean dpDataProParamsDomainBean)
          throws ApiException;
  
  @ApiMethod(code = "dp.data.pr.updProPTempState", name = "属性数据子表信息状态更新", paramStr = "dataPparamsId,dataState,oldDataState", description = "")
  public abstract void updateDataPropertyParamsTempState(Integer dataPparamsId, Integer dataState, Integer oldDataState)
          throws ApiException;
  
  @ApiMethod(code = "dp.data.pr.updProPTempMCode", name = "属性数据子表更新计算公式code", paramStr = "dataPparamsCode,modelCruleCode,dataState", description = "")
  public abstract void updateDataPropertyParamsTempModelCode(String dataPparamsCode, String modelCruleCode, Integer dataState)
          throws ApiException;
  
  @ApiMethod(code = "dp.data.pr.updProPTemp", name = "属性数据子表信息修改", paramStr = "dpDataProParamsDomainBean", description = "")
  public abstract void updateDataPropertyParamsTemp(DpDataProParamsDomainBean dpDataProParamsDomainBean)
          throws ApiException;
  
  @ApiMethod(code = "dp.data.pr.getProPTemp", name = "根据ID获取属性数据子表信息", paramStr = "dataPparamsId", description = "")
  public abstract DpDataPropertyParams getDataPropertyParamsTemp(Integer dataPparamsId);
  
  @ApiMethod(code = "dp.data.pr.getProPTempCode", name = "根据CODE获取属性数据子表信息", paramStr = "dataPparamsCode", description = "")
  public abstract DpDataPropertyParams getDataPropertyParamsTempByCode(String dataPparamsCode);
  
  @ApiMethod(code = "dp.data.pr.delProPTemp", name = "根据ID删除属性数据子表信息", paramStr = "dataPparamsId", description = "")
  public abstract void deleteDataPropertyParamsTemp(Integer dataPparamsId)
          throws ApiException;
  
  @ApiMethod(code = "dp.data.pr.quProPTempPage", name = "属性数据子表信息分页查询", paramStr = "map", description = "属性数据子表信息分页查询")
  public abstract QueryResult<DpDataPropertyParams> queryDataPropertyParamsTempPage(Map<String, Object> map);
  
  @ApiMethod(code = "dp.data.pr.quProPTempPcode", name = "属性数据子表信息列表查询", paramStr = "dataPropertyCode", description = "属性数据子表信息列表查询")
  public abstract List<DpDataPropertyParams> queryDataPropertyParamsTempByPcode(String dataPropertyCode);
  
  @ApiMethod(code = "dp.data.pr.delProPTempPcode", name = "属性数据子表信息列表查询", paramStr = "dataPropertyCode", description = "属性数据子表信息列表查询")
  public abstract void deleteDataPropertyParamsTempByPcode(String dataPropertyCode)
          throws ApiException;

  /**
   * Although its code sits in the dp.data.zb namespace with the Temp quotas, its name points at
   * Temp params rows; it takes a map whose keys the signature does not fix.
   */
  @ApiMethod(code = "dp.data.zb.updatePropertyParamsTemp", name = "指标新增或更新计算公式", paramStr = "map", description = "")
  public abstract void updatePropertyParamsTemp(Map<String,Object> map)throws ApiException;

  /**
   * Takes a map and returns a DpDataProjectParamsDomainBean, a different bean type from the params
   * beans used elsewhere in this interface.
   */
  @ApiMethod(code = "dp.data.pr.format", name = "格式化指标值", paramStr = "map", description = "")
  public abstract DpDataProjectParamsDomainBean format(Map<String, Object> p);

  /**
   * A true result means the check passed and no duplicate English name was found;
   * validateTempEngName below is its Temp counterpart with the same meaning of true.
   */
  @ApiMethod(code = "dp.data.pr.validateEngName", name = "验证英文名是否重复", paramStr = "engname", description = "验证通过，不重复，返回true")
  public boolean validateEngName(String engname);

  @ApiMethod(code = "dp.data.pr.validateTempEngName", name = "验证英文名是否重复", paramStr = "engname", description = "验证通过，不重复，返回true")
  public boolean validateTempEngName(String engname);

  /**
   * The four converters map between an English name and a code in both directions, two with a
   * params prefix and two without; each takes and returns a single String.
   */
  @ApiMethod(code = "dp.data.pr.paramsEnameConvertCode", name = "从表英文名转换为CODE", paramStr = "engname", description = "")
  public String paramsEnameConvertCode(String engname);

  @ApiMethod(code = "dp.data.pr.paramsCodeConvertEname", name = "从表CODE转换为英文名", paramStr = "dataPparamsCode", description = "")
  public String paramsCodeConvertEname(String dataPparamsCode);

  @ApiMethod(code = "dp.data.pr.enameConvertCode", name = "英文名转换为CODE", paramStr = "engname", description = "")
  public String enameConvertCode(String engname);

  @ApiMethod(code = "dp.data.pr.codeConvertEname", name = "CODE转换为英文名", paramStr = "dataPparamsCode", description = "")
  public String codeConvertEname(String dataPparamsCode);

  /**
   * Returns the whole DpDataProperty for an English name, whereas enameConvertCode returns only a
   * code.
   */
  @ApiMethod(code = "dp.data.pr.getDataPropertyByEngname", name = "根据英文名查询",paramStr="engname",description="")
  public DpDataProperty getDataPropertyByEngname(String engname);

  /**
   * Finds Temp params rows by an associated formula code, dataModelCode, and returns a List rather
   * than a single row.
   */
  @ApiMethod(code = "dp.data.pr.getProParamsTempByMcode", name = "根据关联公式查询",paramStr="dataModelCode",description="")
  public List<DpDataPropertyParams> getDataPropertyParamsTempByMcode(String dataModelCode);

  /**
   * Params counterpart of getDataPropertyByEngname, returning one DpDataPropertyParams for the
   * given English name.
   */
  @ApiMethod(code = "dp.data.pr.getDataPropertyParamsByEngname", name = "根据英文名查询",paramStr="engName",description="")
  public DpDataPropertyParams getDataPropertyParamsByEngname(String engname);
}
