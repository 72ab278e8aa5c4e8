/*
 * Channel settings API under service id exDis, covering sellable goods scope lists, batch channel
 * prices, scope and price together, and channel updates. Each method returns a String and declares
 * ApiException.
 */
package com.talvibex.laser.service.ext.maihe.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.distribution.domain.DisChannelDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceDomain;

import java.util.List;

@ApiService(id="exDis",name="渠道设置",description="渠道可售范围  价格")
public interface ExDischannelService {


    @ApiMethod(code="mh.exDis.sendSaveDisScopelist", name="可售范围", paramStr="disDgoodsScopelistDomainList", description="可售范围")
    public String  sendSaveDisScopelist(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList)
            throws  ApiException;

    /**
     * Prices travel in their own DisDpriceDomain list, separate from the scope-list methods.
     */
    @ApiMethod(code="mh.exDis.sendSaveDpriceBatch", name="渠道商品价格设置批量新增", paramStr="disDpriceDomainList", description="渠道商品价格设置批量新增")
    public String  sendSaveDpriceBatch(List<DisDpriceDomain> disDpriceDomainList)
            throws  ApiException;

    /**
     * Takes the same scope-list type as sendSaveDisScopelist, and its description matches that
     * method; only its name and code mark it as the scope-plus-price variant.
     */
    @ApiMethod(code="mh.exDis.sendSaveDisScopelistAndPrice", name="可售范围和价格", paramStr="disDgoodsScopelistDomainList", description="可售范围")
    public String  sendSaveDisScopelistAndPrice(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList)
            throws  ApiException;



    @ApiMethod(code="mh.exDis.sendSaveExDisChannel", name="更新渠道", paramStr="disChannelDomain", description="更新渠道")
    public String  sendSaveExDisChannel(DisChannelDomain disChannelDomain)
            throws  ApiException;



}
