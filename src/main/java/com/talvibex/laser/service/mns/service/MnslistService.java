/*
 * Declares the message notification service contract that the ESB layer publishes under the
 * service id mnslistService. Every method carries an ApiMethod annotation that binds it to a
 * public code and, through paramStr, to a comma-separated list of argument names, one per Java
 * parameter in declaration order. The operations fall into three groups. The first saves
 * notification records and changes their state, including batch and content-less saves. The second
 * runs list and paged queries that return MnsMnslist rows or a QueryResult page. The third covers
 * sending paths that build notices from template and channel codes, loose business maps, or domain
 * objects such as contracts, user info, points and balance records. The interface extends
 * BaseService and declares no fields, so it holds no shared state of its own.
 */
package com.talvibex.laser.service.mns.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.domain.MnsMnsblistDomainBean;
import com.talvibex.laser.service.mns.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.mns.domain.OcContractDomain;
import com.talvibex.laser.service.mns.domain.UmUserDomain;
import com.talvibex.laser.service.mns.domain.UmUserinfo;
import com.talvibex.laser.service.mns.domain.UpmUpointsList;
import com.talvibex.laser.service.mns.model.MnsMnslist;
import com.talvibex.laser.service.mns.model.PteBalancelist;

import java.util.List;
import java.util.Map;

/**
 *
 * 消息通知管理
 *
 */
@ApiService(id = "mnslistService", name = "消息通知管理", description = "消息通知管理")
public interface MnslistService extends BaseService {
    
    /**
     * 保存消息通知信息
     *
     * @param mnsMnslistDomainBean
     * @throws ApiException
     */
    @ApiMethod(code = "mns.mns.saveMnslist", name = "消息通知新增", paramStr = "mnsMnslistDomainBean", description = "")
    public void saveMnslist(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException;
    /**
     *
     *批量保存消息通知信息
     * @param list
     * @throws ApiException
     */
    @ApiMethod(code = "mns.mns.saveMnslistBatch", name = "消息通知批量新增", paramStr = "list", description = "")
    public void saveMnslistBatch(List<MnsMnslistDomainBean> list) throws ApiException;

    /**
     * 更新消息通知状态
     * 
     * @param mnslistId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "mns.mns.updateMnslistState", name = "消息通知状态更新", paramStr = "mnslistId,dataState,oldDataState", description = "")
    public void updateMnslistState(Integer mnslistId, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * Takes the same three arguments as updateMnslistState above, with an identical paramStr, but
     * is registered under its own code and is named for updating the sending state. Callers choose
     * between the two operations by code alone, so the two codes must stay distinct. The paramStr
     * must keep the order mnslistId, dataState, oldDataState to match the parameters.
     */
    @ApiMethod(code = "mns.mns.updateMnslistStateSend", name = "消息通知发送状态更新", paramStr = "mnslistId,dataState,oldDataState", description = "")
    public void updateMnslistStateSend(Integer mnslistId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改消息通知信息
     *
     * @param mnsMnslistDomainBean
     * @throws ApiException
     */
    @ApiMethod(code = "mns.mns.updateMnslist", name = "消息通知修改", paramStr = "mnsMnslistDomainBean", description = "")
    public void updateMnslist(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException;

    /**
     * 获取消息通知信息
     * 
     * @param mnslistId
     * @return
     */
    @ApiMethod(code = "mns.mns.getMnslist", name = "根据ID获取消息通知", paramStr = "mnslistId", description = "")
    public MnsMnslist getMnslist(Integer mnslistId);

    /**
     * 删除消息通知信息
     * 
     * @param mnslistId
     * @throws ApiException
     */
    @ApiMethod(code = "mns.mns.deleteMnslist", name = "根据ID删除消息通知", paramStr = "mnslistId", description = "")
    public void deleteMnslist(Integer mnslistId) throws ApiException;

    /**
     * 查询分页消息通知
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "mns.mns.queryMnslistPage", name = "消息通知分页查询", paramStr = "map", description = "消息通知分页查询")
    public QueryResult<MnsMnslist> queryMnslistPage(Map<String, Object> map);

    /**
     * 查询消息通知
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "mns.mns.queryMnslist", name = "消息通知列表查询", paramStr = "map", description = "消息通知列表查询")
    public List<MnsMnslist> queryMnslist(Map<String, Object> map);

    
    /**
     * 保存不包含内容的消息通知信息
     *
     * @param mnsMnslistDomainBean
     * @param map
     * @param mnstemplateCode
     * @param sendflag
     * @throws ApiException
     */
    @ApiMethod(code = "mns.mns.saveMnslistByNotContent", name = "消息通知新增", paramStr = "mnsMnslistDomainBean,map,mnstemplateCode,sendflag", description = "")
    public void  saveMnslistByNotContent(MnsMnslistDomainBean mnsMnslistDomainBean,Map<String, Object> map,String mnstemplateCode,boolean sendflag) throws ApiException;
    
    /**
     * 待发送消息发送(定时任务)
     */
    @ApiMethod(code = "mns.mns.autoSendMsg", name = "待发送消息发送(定时任务)", paramStr = "", description = "待发送消息发送")
    public void autoSendMsg();
    
    
    /**
     * 消息发送
     * 
     * @param mnsMnslistDomainBean
     * @throws ApiException 
     */
    @ApiMethod(code = "mns.mns.sendMnslist", name = "消息发送", paramStr = "mnsMnslistDomainBean", description = "")
    public void sendMnslist(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException;

    /**
     * 根据渠道编码和模板编码保存消息通知信息
     * 
     * @param mnschannelCode
     * @param mnstemplateCode
     * @param map
     * @param sendflag
     * @throws ApiException 
     */
    @ApiMethod(code = "mns.mns.saveMnslistByCode", name = "消息通知新增", paramStr = "mnschannelCode,mnstemplateCode,map,sendflag", description = "")
    public void saveMnslistByCode(String mnschannelCode, String mnstemplateCode, Map<String, Object> map, boolean sendflag)
	    throws ApiException;

    /**
     * 用于发送业务消息
     * @param map
     * @throws ApiException 
     */
    @ApiMethod(code = "mns.mns.saveBusinessMnslist", name = "业务消息新增", paramStr = "map", description = "用于发送业务消息")
    public void saveBusinessMnslist(Map<String, Object> map) throws ApiException;
    
    
    /**
     * 保存并发送消息
     * @param bean
     * @throws ApiException
     */
    @ApiMethod(code = "mns.mns.saveSendMnslist", name = "保存并发送消息", paramStr = "mnsMnslistDomainBean", description = "")
    public void saveSendMnslist(MnsMnslistDomainBean bean) throws ApiException;

    
    /**
     * 根据租户查询发送条数
     * @param map
     * 
     * @return
     */
    @ApiMethod(code = "mns.mns.queryNumByTenantCode", name = "根据租户查询发送条数", paramStr = "map", description = "根据租户查询发送条数")
    public List<Map<String, Object>> queryNumByTenantCode(Map<String, Object> map);
    
    
       /**
         * 发送消息
         * 
         * @param mnsMnslistDomainBean
         * @return
         * @throws ApiException
         */
        @ApiMethod(code = "mns.mns.saveSend", name = "发送消息", paramStr = "mnsMnslistDomainBean", description = "")
        public List<MnsMnsblistDomainBean> saveSend(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException;


		/**
		 * 发送消息
		 * @param TemplateParam
		 * @param phoneNumbers
		 * @param businessType
		 * @param app_id
		 * @param tenantCode
		 * @return
		 * @throws ApiException 
		 */
		@ApiMethod(code = "mns.mns.saveSendPlus", name = "发送消息", paramStr = "TemplateParam,phoneNumbers,businessType,app_id,tenantCode", description = "发送消息")
		public String saveSendPlus(String TemplateParam, String phoneNumbers, String businessType, String app_id,
				String tenantCode) throws ApiException;

		
        /**
         * Takes only a loose Map rather than a typed bean, so this signature fixes no keys.
         * Whatever keys are read are decided outside this interface. According to its registered
         * name, the operation stores the error details of a failed SMS send on the mnslist record.
         * It may throw ApiException.
         */
        @ApiMethod(code = "mns.mns.updateFail", name = "发送短信失败后保存错误信息在mnslist表中", paramStr = "map", description = "发送短信失败后保存错误信息在mnslist表中")
		public void updateFail(Map<String, Object> map) throws ApiException;

		
		/**
         * 发送消息(改版)
         * 
         * @param mnsMnsblistDomainBean
         * @throws ApiException
         */
        @ApiMethod(code = "mns.mns.saveMnsBlistSend", name = "发送消息(改版)", paramStr = "mnsMnsblistDomainBean", description = "")
        public void saveMnsBlistSend(MnsMnsblistDomainBean mnsMnsblistDomainBean) throws ApiException;
        
        
        /**
         * 待发送消息(定时任务)
         */
        @ApiMethod(code = "mns.mns.autoSendMsgPage", name = "待发送消息(定时任务)", paramStr = "", description = "待发送消息(定时任务)")
        public void autoSendMsgPage();

		/**
		 * 结算通知
		 */
        @ApiMethod(code = "mns.mns.sendPteToMnslist", name = "结算通知", paramStr = "pteBalancelist", description = "结算通知")
		public String sendPteToMnslist(PteBalancelist pteBalancelist);

        
        /**用户通知
         * 
         * @param umUserinfo
         * @param umUser
         * @param optype
         * @return
         * @throws ApiException 
         */
        @ApiMethod(code = "mns.mns..sendUmToMnslist", name = "用户通知", paramStr = "umUserinfo,umUser,optype", description = "用户通知")
		public String sendUmToMnslist(UmUserinfo umUserinfo, UmUserDomain umUser, String optype) throws ApiException;

        
        /**优惠卷过期站内信
         * 
         * @param umUserinfo
         * @throws ApiException 
         */
        @ApiMethod(code = "mns.mns.sendDiscountVolumeNotice", name = "优惠卷过期站内信", paramStr = "umUserinfo", description = "优惠卷过期站内信")
		public String sendDiscountVolumeNotice(UmUserinfo umUserinfo) throws ApiException;

        
        /**
         * 用户等级变更通知站内信
         * @throws ApiException 
         */
        @ApiMethod(code = "mns.mns.sendUserLevelChangeNotice", name = "用户等级变更通知站内信", paramStr = "umUserinfo,levelName", description = "用户等级变更通知站内信")
        public String sendUserLevelChangeNotice(UmUserinfo umUserinfo, String levelName) throws ApiException;
        
        
        /**
         * 用户积分变更通知站内信
         * @throws ApiException 
         */
        @ApiMethod(code = "mns.mns.sendUserChangePointsNotice", name = "用户积分变更通知站内信", paramStr = "upmUpointsList", description = "用户等级变更通知站内信")
        public String sendUserChangePointsNotice(UpmUpointsList upmUpointsList) throws ApiException;
       
        
        /**
         * 消息发送
         * @param mnsMnslistDomainBean
                * @return
                * @throws ApiException 
         */
        @ApiMethod(code = "mns.mns.sendMnsMnslistDomainBeanNotice", name = "发送通知", paramStr = "mnsMnslistDomainBean", description = "发送通知")
        public String sendMnsMnslistDomainBeanNotice(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException;

        /**
         * 订单支付完成发送站内信
         * @param ocContractDomain
                * @return
         */
        @ApiMethod(code = "mns.mns.sendUserOrderNotice", name = "订单支付完成发送站内信", paramStr = "ocContractDomain", description = "订单支付完成发送站内信")
        public String sendUserOrderNotice(OcContractDomain ocContractDomain);
}
