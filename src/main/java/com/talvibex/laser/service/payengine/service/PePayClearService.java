/*
 * Declares batch clearing operations on the bus. saveProtClearinfoBatch turns domain objects into
 * PeProtClearinfo records and returns them, and sendProtClearinfoBatch takes such a list to move
 * clearing forward. The remaining entries take no input, except the callback entry, which accepts
 * a SupperRuestDomain.
 */
package com.talvibex.laser.service.payengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.payengine.domain.PeProtClearinfoDomain;
import com.talvibex.laser.service.payengine.model.PeProtClearinfo;
import com.talvibex.laser.service.suppercore.supper.SupperRuestDomain;

import java.util.List;

/**
 * Unlike PeClearOrderService, this interface does not extend BaseService.
 */
@ApiService(id = "pePayClearService", name = "支付清算服务", description = "支付清算服务")
public interface PePayClearService {

    @ApiMethod(code = "pe.payClear.saveProtClearinfoBatch", name = "批量清结算信息新增", paramStr = "peProtClearinfoDomainList", description = "")
    List<PeProtClearinfo> saveProtClearinfoBatch(List<PeProtClearinfoDomain> peProtClearinfoDomainList) throws ApiException;

    @ApiMethod(code = "pe.payClear.sendProtClearinfoBatch", name = "批量清结算推进", paramStr = "peProtClearinfoList", description = "")
    void sendProtClearinfoBatch(List<PeProtClearinfo> peProtClearinfoList);

    /**
     * The method loadEtc is exposed as pe.payClear.defenderEtc and described as synchronizing the
     * database with CACHE.
     */
    @ApiMethod(code = "pe.payClear.defenderEtc", name = "清算服务数据同步", paramStr = "", description = "数据库与CACHE同步，")
    void loadEtc();

    @ApiMethod(code = "pe.payClear.loadProcess", name = "", paramStr = "", description = "")
    void loadProcess();

    /**
     * Shares its method name with PeClearOrderService.sendClearOrderNext but takes a
     * SupperRuestDomain instead of a PeClearResp list.
     */
    @ApiMethod(code = "pe.payClear.sendClearOrderNext", name = "回调", paramStr = "ruestDomain", description = "")
    void sendClearOrderNext(SupperRuestDomain ruestDomain);
}
