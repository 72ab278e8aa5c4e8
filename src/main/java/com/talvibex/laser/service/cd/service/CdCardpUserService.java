/*
 * Declares the remote contract for card-key ownership records (卡密归属): the usual create, batch
 * create, state change, edit, fetch, delete and paging operations, plus user card binding (用户邦卡)
 * in single and list form, and sending a message for an ownership record. Each method is mapped by
 * @ApiMethod to a code under cd.cdcardpuser., with paramStr listing argument names in order. A
 * code need not echo the Java method name: sendCaedpUserMsg is published as
 * cd.cdcardpuser.sendCardpUserCode. Records are addressed by the Integer cardpUserId or by
 * tenantCode plus cardpUserCode, and state updates pass a new dataState with an oldDataState.
 */
package com.talvibex.laser.service.cd.service;

import com.talvibex.laser.service.cd.domain.CdCardpUserBean;
import com.talvibex.laser.service.cd.domain.CdCardpUserDomain;
import com.talvibex.laser.service.cd.model.CdCardpUser;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface as service cdCardpUserService. Binding has two entry points that share
 * the display name 用户邦卡 but use different codes: saveCardpUserByCode takes one CdCardpUserBean and
 * saveCardpUserListByCode takes a list, both returning a String. These take the Bean type rather
 * than the CdCardpUserDomain used by plain saves and edits. sendCaedpUserMsg takes the ownership
 * code before the tenant code, the reverse of the by-code lookups and deletes. It returns nothing
 * and, like getCardpUser and queryCardpUserPage, declares no ApiException.
 */
@ApiService(id = "cdCardpUserService", name = "卡密归属", description = "卡密归属服务")
public interface CdCardpUserService extends BaseService {
    
    /**
     * 卡密归属新增
     * @param cdCardpUserDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardpuser.saveCardpUser", name = "卡密归属新增", paramStr = "cdCardpUserDomain", description = "卡密归属新增")
    public String saveCardpUser(CdCardpUserDomain cdCardpUserDomain) throws ApiException;
     /**
     * 卡密归属批量新增
     * @param cdCardpUserDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardpuser.saveCardpUserBatch", name = "卡密归属批量新增", paramStr = "cdCardpUserDomainList", description = "卡密归属批量新增")
    public String saveCardpUserBatch(List<CdCardpUserDomain> cdCardpUserDomainList) throws ApiException;

     /**
     * 卡密归属状态更新ID
     * @param cardpUserId,dataState,oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardpuser.updateCardpUserState", name = "卡密归属状态更新ID", paramStr = "cardpUserId,dataState,oldDataState", description = "卡密归属状态更新ID")
    public void updateCardpUserState(Integer cardpUserId ,Integer dataState, Integer oldDataState) throws ApiException;
      /**
     * 卡密归属状态更新CODE
     * @param tenantCode,cardpUserCode,dataState,oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardpuser.updateCardpUserStateByCode", name = "卡密归属状态更新CODE", paramStr = "tenantCode,cardpUserCode,dataState,oldDataState", description = "卡密归属状态更新CODE")
    public void updateCardpUserStateByCode(String tenantCode, String cardpUserCode,Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * 卡密归属修改
     * @param cdCardpUserDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardpuser.updateCardpUser", name = "卡密归属修改", paramStr = "cdCardpUserDomain", description = "卡密归属修改")
    public void updateCardpUser(CdCardpUserDomain cdCardpUserDomain) throws ApiException;

    /**
     * 根据卡密归属ID获取
     * @param cardpUserId
     * @return
     */
    @ApiMethod(code = "cd.cdcardpuser.getCardpUser", name = "根据ID获取卡密归属", paramStr = "cardpUserId", description = "根据ID获取卡密归属")
    public CdCardpUser getCardpUser(Integer cardpUserId);

    /**
     * 根据ID删除卡密归属
     * @param cardpUserId
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardpuser.deleteCardpUser", name = "根据ID删除卡密归属", paramStr = "cardpUserId", description = "根据ID删除卡密归属")
    public void deleteCardpUser(Integer cardpUserId) throws ApiException;


    /**
     * 卡密归属分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "cd.cdcardpuser.queryCardpUserPage", name = "卡密归属分页查询", paramStr = "map", description = "卡密归属分页查询")
    public QueryResult<CdCardpUser> queryCardpUserPage(Map<String, Object> map);

    /**
     * 根据code获取卡密归属
     * @param tenantCode,cardpUserCode
     * @return
     */
    @ApiMethod(code = "cd.cdcardpuser.getCardpUserByCode", name = "根据code获取卡密归属", paramStr = "tenantCode,cardpUserCode", description = "根据code获取卡密归属")
    public CdCardpUser getCardpUserByCode(String tenantCode,String cardpUserCode) throws ApiException;

    /**
     * 根据code删除卡密归属
     * @param tenantCode,cardpUserCode
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardpuser.deleteCardpUserByCode", name = "根据code删除卡密归属", paramStr = "tenantCode,cardpUserCode", description = "根据code删除卡密归属")
    public void deleteCardpUserByCode(String tenantCode,String cardpUserCode) throws ApiException;

    /**
     * 用户邦卡
     * */
    @ApiMethod(code = "cd.cdcardpuser.saveCardpUserByCode", name = "用户邦卡", paramStr = "cdCardpUserBean", description = "用户邦卡")
    public String saveCardpUserByCode(CdCardpUserBean cdCardpUserBean) throws ApiException;

    /**
     * 发送消息
     * */
    @ApiMethod(code = "cd.cdcardpuser.sendCardpUserCode", name = "发送消息", paramStr = "CardpUserCode,tenantCode", description = "发送消息")
    void sendCaedpUserMsg(String cardpUserCode,String tenantCode);

    /**
     * 用户邦卡
     * */
    @ApiMethod(code = "cd.cdcardpuser.saveCardpUserListByCode", name = "用户邦卡", paramStr = "cdCardpUserBeanList", description = "用户邦卡")
    public String saveCardpUserListByCode(List<CdCardpUserBean> cdCardpUserBeanList) throws ApiException;




}
