/*
 * Declares the channel distribution settings API under service id exDis. It covers the sellable
 * goods scope, channel goods prices, scope and price together, and updating a channel. Each method
 * carries an @ApiMethod code, and its paramStr names the method's own parameter. Every method
 * returns a String and declares ApiException.
 */
package com.talvibex.laser.service.ext.channel.asd.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.distribution.domain.DisChannelDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceDomain;

import java.util.List;

/**
 * 
 * 
 *  Type interface
 *   类名称  {@link ExDischannelService}
 */                                                    
@ApiService(id="exDis",name="渠道设置",description="渠道可售范围  价格")
public interface ExDischannelService {

    //可售范围
    @ApiMethod(code= "asd.exDis.sendSaveDisScopelist", name="可售范围", paramStr = "disDgoodsScopelistDomainList", description = "可售范围")
    String sendSaveDisScopelist(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList) throws ApiException;
    
    /**
     * Takes a list of price records rather than scope records. The code and name mark it as a
     * batch add of channel goods prices.
     */
    @ApiMethod(code= "asd.exDis.sendSaveDpriceBatch", name="渠道商品价格设置批量新增", paramStr = "disDpriceDomainList", description = "渠道商品价格设置批量新增")
    String sendSaveDpriceBatch(List<DisDpriceDomain> disDpriceDomainList) throws ApiException;
    
    /**
     * Same parameter name and type as sendSaveDisScopelist, and the same description text. Only
     * the code and name mark it as the variant that also covers price.
     */
    @ApiMethod(code= "asd.exDis.sendSaveDisScopelistAndPrice", name="可售范围和价格", paramStr = "disDgoodsScopelistDomainList", description = "可售范围")
    String sendSaveDisScopelistAndPrice(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList) throws ApiException;
    
    /**
     * Takes a single channel domain object, not a list like the other three methods.
     */
    @ApiMethod(code= "asd.exDis.sendSaveExDisChannel", name="更新渠道", paramStr = "disChannelDomain", description = "更新渠道")
    String sendSaveExDisChannel(DisChannelDomain disChannelDomain) throws ApiException;
    
}
