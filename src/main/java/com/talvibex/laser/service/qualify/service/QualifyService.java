/*
 * Declares the remote service contract for two record kinds: qualifications (QmQualify) and
 * qualification applications (QmQualifyApply). Each kind gets the same eight operations: save,
 * state change, full update, get by id, delete by id, paged query and list query. The @ApiMethod
 * code gives each operation its external name. paramStr lists the argument names in the order the
 * method declares them. The write operations declare ApiException, while get and query return
 * their results directly.
 */
package com.talvibex.laser.service.qualify.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.qualify.domain.QmQualifyApplyDomain;
import com.talvibex.laser.service.qualify.domain.QmQualifyDomain;
import com.talvibex.laser.service.qualify.model.QmQualify;
import com.talvibex.laser.service.qualify.model.QmQualifyApply;

import java.util.List;
import java.util.Map;

/**
 * The id and name identify this interface as one service. Every method code under it shares the
 * qm.qualify prefix, so codes must stay unique within that prefix.
 */
@ApiService(id="qualifyService",name="资质信息管理",description="资质管理")
public interface QualifyService extends BaseService{
	
	/**
	 * 
	 * 保存 资质信息
	 *
	 */
	@ApiMethod(code="qm.qualify.saveQualify",name="资质信息新增",paramStr="qmQualifyDomain",description="")
	void saveQualify(QmQualifyDomain qmQualifyDomain) throws ApiException;

	/**
	 * 
	 * 更新状态 资质信息
	 *
	 */
	@ApiMethod(code="qm.qualify.updateQualifyState",name="资质信息状态更新",paramStr="qualifyId,dataState,oldDataState",description="")
	void updateQualifyState(Integer qualifyId,Integer dataState,Integer oldDataState) throws ApiException;

	/**
	 * 
	 * 修改 资质信息
	 *
	 */
	@ApiMethod(code="qm.qualify.updateQualify",name="资质信息修改",paramStr="qmQualifyDomain",description="")
	void updateQualify(QmQualifyDomain qmQualifyDomain) throws ApiException;

	/**
	 * 
	 * 获取 资质信息
	 *
	 */
	@ApiMethod(code="qm.qualify.getQualify",name="根据ID获取资质信息",paramStr="qualifyId",description="")
	QmQualify getQualify(Integer qualifyId);

	/**
	 * 
	 * 删除 资质信息
	 *
	 */
	@ApiMethod(code="qm.qualify.deleteQualify",name="根据ID删除资质信息",paramStr="qualifyId",description="")
	void deleteQualify(Integer qualifyId) throws ApiException;

	/**
	 * 
	 * 查询所有 资质信息
	 *
	 */
	@ApiMethod(code="qm.qualify.queryQualifyPage",name="资质信息分页查询",paramStr="map",description="资质信息分页查询")
	QueryResult<QmQualify> queryQualifyPage(Map<String, Object> map);
	   
	/**
	 * Takes the same filter map as queryQualifyPage but returns only the matching rows. It carries
	 * no total count, so callers that need paging information must use the paged variant.
	 */
	@ApiMethod(code="qm.qualify.queryQualifyList",name="资质信息列表查询",paramStr="map",description="资质信息列表查询")
	List<QmQualify> queryQualifyList(Map<String, Object> map);

	/**
	 * 
	 * 保存 资质申请
	 *
	 */
	@ApiMethod(code="qm.qualify.saveQualifyApply",name="资质申请新增",paramStr="qmQualifyApplyDomain",description="")
	void saveQualifyApply(QmQualifyApplyDomain qmQualifyApplyDomain) throws ApiException;

	/**
	 * 
	 * 更新状态 资质申请
	 *
	 */
	@ApiMethod(code="qm.qualify.updateQualifyApplyState",name="资质申请状态更新",paramStr="qualifyApplyId,dataState,oldDataState",description="")
	void updateQualifyApplyState(Integer qualifyApplyId,Integer dataState,Integer oldDataState) throws ApiException;

	/**
	 * 
	 * 修改 资质申请
	 *
	 */
	@ApiMethod(code="qm.qualify.updateQualifyApply",name="资质申请修改",paramStr="qmQualifyApplyDomain",description="")
	void updateQualifyApply(QmQualifyApplyDomain qmQualifyApplyDomain) throws ApiException;

	/**
	 * 
	 * 获取 资质申请
	 *
	 */
	@ApiMethod(code="qm.qualify.getQualifyApply",name="根据ID获取资质申请",paramStr="qualifyApplyId",description="")
	QmQualifyApply getQualifyApply(Integer qualifyApplyId);

	/**
	 * 
	 * 删除 资质申请
	 *
	 */
	@ApiMethod(code="qm.qualify.deleteQualifyApply",name="根据ID删除资质申请",paramStr="qualifyApplyId",description="")
	void deleteQualifyApply(Integer qualifyApplyId) throws ApiException;

	/**
	 * 
	 * 查询所有 资质申请
	 *
	 */
	@ApiMethod(code="qm.qualify.queryQualifyApplyPage",name="资质申请分页查询",paramStr="map",description="资质申请分页查询")
	QueryResult<QmQualifyApply> queryQualifyApplyPage(Map<String, Object> map);
	   
	/**
	 * Shares its filter map with queryQualifyApplyPage but returns a bare list without a record
	 * count. It mirrors queryQualifyList on the application side.
	 */
	@ApiMethod(code="qm.qualify.queryQualifyApplyList",name="资质申请列表查询",paramStr="map",description="资质申请列表查询")
	List<QmQualifyApply> queryQualifyApplyList(Map<String, Object> map);

}
