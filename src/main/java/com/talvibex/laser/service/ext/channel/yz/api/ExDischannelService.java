/*
 * Declares the yz-channel distribution operations exposed through the ESB annotations: sending
 * sellable-scope lists, batch channel prices, scope lists with their prices, and a channel update.
 * Each method takes domain objects, returns a String and may throw ApiException.
 */
package com.talvibex.laser.service.ext.channel.yz.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.distribution.domain.DisChannelDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceDomain;

import java.util.List;

/**
 * The id "exDis" forms the middle segment of every method code below, as in
 * yz.exDis.sendSaveDpriceBatch.
 */
@ApiService(id = "exDis", name = "渠道设置", description = "渠道可售范围  价格")
public interface ExDischannelService {

    @ApiMethod(code = "yz.exDis.sendSaveDisScopelist", name = "可售范围", paramStr = "disDgoodsScopelistDomainList", description = "可售范围")
    public String sendSaveDisScopelist(List<DisDgoodsScopelistDomain> disDgoodsScopeList) throws ApiException;

    /**
     * Takes price domains rather than scope lists, so prices travel separately from any scope
     * list.
     */
    @ApiMethod(code = "yz.exDis.sendSaveDpriceBatch", name = "渠道商品价格设置批量新增", paramStr = "disDpriceDomainList", description = "渠道商品价格设置批量新增")
    public String sendSaveDpriceBatch(List<DisDpriceDomain> disDpriceDomainList)throws ApiException;

    /**
     * Shares its paramStr and description with sendSaveDisScopelist; only the code and name tell
     * the two apart.
     */
    @ApiMethod(code = "yz.exDis.sendSaveDisScopelistAndPrice", name = "可售范围和价格", paramStr = "disDgoodsScopelistDomainList", description = "可售范围")
    public String sendSaveDisScopelistAndPrice(List<DisDgoodsScopelistDomain> disDgoodsScopeList) throws ApiException;

    /**
     * The only method here that takes a single domain object instead of a list.
     */
    @ApiMethod(code = "yz.exDis.sendSaveExDisChannel", name = "更新渠道", paramStr = "disChannelDomain", description = "更新渠道")
    public String sendSaveExDisChannel(DisChannelDomain disChannelDomain) throws ApiException;
}
