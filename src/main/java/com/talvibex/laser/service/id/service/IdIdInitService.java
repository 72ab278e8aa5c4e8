/*
 * Declares the batch initialization API, exposed through the ApiService annotation. It has three
 * methods that take a list, one each for orders, users and marketing items, and each returns a
 * String.
 */
package com.talvibex.laser.service.id.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.id.domain.IdIdorderDomain;
import com.talvibex.laser.service.id.domain.IdIdpmDomain;
import com.talvibex.laser.service.id.domain.IdIduserDomain;

import java.util.List;

/**
 * Each method code uses its own namespace (id.idIdInit, id.iduser, id.ididpm) rather than this
 * service's id, and each paramStr names the one list parameter. These batch saves are separate
 * from saveIdorderBatch and saveIdpmBatch, which return lists of records instead.
 */
@ApiService(id="idIdInitService",name="初始化服务",description="初始化服务")
public interface IdIdInitService extends BaseService {
    /**
     * 初始化订单批量新增
     *
     * @param idIdorderDomainList 初始化订单信息
     */
    @ApiMethod(code="id.idIdInit.synSaveIdorderBatch",name="初始化订单新增",paramStr="idIdorderDomainList",description="初始化订单新增")
    public String synSaveIdorderBatch(List<IdIdorderDomain> idIdorderDomainList) throws ApiException;

    /**
     * 初始化用户批量新增
     *
     * @param idIduserDomainList 初始化用户信息
     */
    @ApiMethod(code="id.iduser.synSaveIduserBatch",name="初始化用户批量新增",paramStr="idIduserDomainList",description="初始化用户批量新增")
    public String synSaveIduserBatch(List<IdIduserDomain> idIduserDomainList) throws ApiException;

    /**
     * 初始营销批量新增
     *
     * @param idIdpmDomainList 初始化营销信息
     */
    @ApiMethod(code="id.ididpm.synSaveIdpmBatch",name="初始营销批量新增",paramStr="idIdpmDomainList",description="初始营销批量新增")
    public String synSaveIdpmBatch(List<IdIdpmDomain> idIdpmDomainList) throws ApiException;
}
