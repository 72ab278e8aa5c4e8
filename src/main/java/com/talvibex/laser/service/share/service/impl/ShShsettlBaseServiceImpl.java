/*
 * Coordinates share-settlement work on top of three services injected by setter: the oplist
 * service, the user service and the settlement service. Operation requests are resolved to a
 * booking member, saved through the oplist service, and the records that come back are handed to
 * static send services for queued dispatch. Other methods create a settlement with its user,
 * gather summary counts and amounts, and move list records from an old data state to a new one.
 * The business methods use the injected fields without null checks, so all three setters must run
 * first.
 */
package com.talvibex.laser.service.share.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.domain.ShShsettlDomain;
import com.talvibex.laser.service.share.domain.ShShsettlOplistBean;
import com.talvibex.laser.service.share.domain.ShShsettlUserBean;
import com.talvibex.laser.service.share.domain.ShShsettlUserDomain;
import com.talvibex.laser.service.share.model.AllDataDomain;
import com.talvibex.laser.service.share.model.ShChannelsend;
import com.talvibex.laser.service.share.model.ShShsettlList;
import com.talvibex.laser.service.share.model.ShShsettlListMap;
import com.talvibex.laser.service.share.model.ShShsettlOplist;
import com.talvibex.laser.service.share.model.ShShsettlUser;
import com.talvibex.laser.service.share.send.ChannelSendPutThread;
import com.talvibex.laser.service.share.send.SendPutThread;
import com.talvibex.laser.service.share.service.ShShsettlBaseService;
import com.talvibex.laser.service.share.service.ShShsettlOplistService;
import com.talvibex.laser.service.share.service.ShShsettlService;
import com.talvibex.laser.service.share.service.ShShsettlUserService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class ShShsettlBaseServiceImpl extends BaseServiceImpl implements ShShsettlBaseService {

    /**
     * Prefix for every log key written by this class.
     */
    private static final String SYS_CODE = "sh.ShShsettlBaseServiceImpl";


    private ShShsettlOplistService shShsettlOplistService;
    
    
    /**
     * Package-private, like the settlement service field below. Both are still set through their
     * setters.
     */
    ShShsettlUserService shShsettlUserService;


	ShShsettlService shShsettlService;

    public void  setShShsettlUserService(ShShsettlUserService shShsettlUserService){
    	this.shShsettlUserService=shShsettlUserService;
    }

    public void  setShShsettlService(ShShsettlService shShsettlService){
    	this.shShsettlService=shShsettlService;
    }

    public void setShShsettlOplistService(ShShsettlOplistService shShsettlOplistService) {
        this.shShsettlOplistService = shShsettlOplistService;
    }

    /**
     * Saves the send records for one oplist and queues them on the channel send service's pool. A
     * null or empty result queues nothing, so the caller gets no sign that nothing was sent.
     */
    @Override
    public void autoSendList(ShShsettlOplist shShsettlOplist) {
        List<ShChannelsend> shShsettlListList = shShsettlOplistService.saveSendList(shShsettlOplist);

        if (ListUtil.isNotEmpty(shShsettlListList)) {
            ShChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(ShChannelsendServiceImpl.getSendService(), shShsettlListList));
        }
    }

    /**
     * Saves the same send records as autoSendList but returns them without queueing. Any dispatch
     * is left to the caller.
     */
    @Override
    public List<ShChannelsend> sendSaveSendList(ShShsettlOplist shShsettlOplist) {
        return shShsettlOplistService.saveSendList(shShsettlOplist);
    }

    /**
     * Delegates the save without queueing anything.
     */
    @Override
    public void sendSaveTransferList(ShShsettlList shShsettlList) {
        shShsettlOplistService.saveSendTransferList(shShsettlList);
    }

    /**
     * Finds the booking member for the request, fills the B and C codes on the request, saves it
     * as a one-element batch and queues the saved oplists. Every input problem returns "error"
     * instead of throwing.
     */
    @Override
    public String syncShsettlOplistBatch(ShShsettlOplistBean shShsettlOplistBean) throws ApiException {
        if (null == shShsettlOplistBean) {
            return "error";
        }
        if (StringUtils.isBlank(shShsettlOplistBean.getMemberCname())) {
            logger.error(SYS_CODE + ".syncShsettlOplistBatch", JsonUtil.buildNormalBinder().toJson(shShsettlOplistBean));

            return "error";
        }
        // The request's member C name is matched against the user's invite field, together with
        // the settlement type and tenant.
        Map<String, Object> queyShsettlUserPageParam=new HashMap();
        queyShsettlUserPageParam.put("shsettlUserInvite",shShsettlOplistBean.getMemberCname());
        queyShsettlUserPageParam.put("shsettlType",shShsettlOplistBean.getShsettlType());
        queyShsettlUserPageParam.put("tenantCode",shShsettlOplistBean.getTenantCode());
        //获得shsettl_user数据
        QueryResult<ShShsettlUser> shShsettlUserQueryResult= shShsettlUserService.queryShsettlUserPage(queyShsettlUserPageParam);
        if(ListUtil.isEmpty(shShsettlUserQueryResult.getList())){
            logger.error(SYS_CODE + ".queryShsettlUserPage.no", shShsettlOplistBean.getMemberCname()+" "+JsonUtil.buildNormalBinder().toJson(shShsettlOplistBean));
            return "error";
        }
        // Stays null unless the user's pic value is "1" to "4", which the later check turns into
        // "error".
        ShShsettlUser shardingShShsettlUser=null;
        //获取shsettl_user第一条
        ShShsettlUser shShsettlUser=shShsettlUserQueryResult.getList().stream().findFirst().get();
        //类型1、2：本人即为入账用户
        if("1".equals(shShsettlUser.getShsettlUserPic())||"2".equals(shShsettlUser.getShsettlUserPic())){
            shardingShShsettlUser=shShsettlUser;
        }
        //shsettlUser_member_discode
        if(StringUtils.isBlank(shShsettlUser.getMemberDiscode())){
            logger.error(SYS_CODE + ".saveShsettlOplistBatchRe.shsettlUser.memberDiscode.ex", JsonUtil.buildNormalBinder().toJson(shShsettlUser));
            return "error";
        }
        //类型3、4：按memberDiscode查上级作为入账用户
        if("3".equals(shShsettlUser.getShsettlUserPic())||"4".equals(shShsettlUser.getShsettlUserPic())){
            List<ShShsettlUser> parentShShsettlUserList= shShsettlUserService.queryShsettlUserByBCode(shShsettlUser.getTenantCode(),shShsettlUser.getMemberDiscode(),shShsettlUser.getShsettlType());
            if(CollectionUtils.isEmpty(parentShShsettlUserList)) {
                logger.error(SYS_CODE + ".saveShsettlOplistBatchRe.shsettlUserByCode.null", JsonUtil.buildNormalBinder().toJson(shShsettlUser));
                return "error";
            }
            shardingShShsettlUser=parentShShsettlUserList.stream().findFirst().get();
        }
        // Any other pic, for example "5" or null, ends here.
        if(null==shardingShShsettlUser){
            logger.error(SYS_CODE + ".saveShsettlOplistBatchRe.shsettlUserPic.ex", JsonUtil.buildNormalBinder().toJson(shShsettlUser));
            return "error";
        }
        //入账主体为B
        shShsettlOplistBean.setMemberBcode(shardingShShsettlUser.getMemberBcode());
        shShsettlOplistBean.setMemberBname(shardingShShsettlUser.getMemberBname());
        //消费主体为C
        shShsettlOplistBean.setMemberCcode(shShsettlUser.getMemberBcode());
        List<ShShsettlOplistBean> shShsettlOplistBeanList = new ArrayList();
        shShsettlOplistBeanList.add(shShsettlOplistBean);
        List<ShShsettlOplist> list= shShsettlOplistService.saveShsettlOplistBatchRe(shShsettlOplistBeanList);
        // An empty save is only logged, and the method still returns "success".
        if (ListUtil.isNotEmpty(list)) {
            ShShsettlOplistServiceImpl.getSendService().addPutPool(new SendPutThread(ShShsettlOplistServiceImpl.getSendService(),list));
        } else {
            logger.error(SYS_CODE + ".syncShsettlOplistBatch.list");
        }
        return "success";
    }

    /**
     * Skips the user lookup and needs the caller to supply the B code. The log key below reuses
     * the syncShsettlOplistBatch name.
     */
    @Override
    public String sendShsettlOplistBatch(ShShsettlOplistBean shShsettlOplistBean) throws ApiException {
        if (null == shShsettlOplistBean) {
            return "error";
        }
        if (StringUtils.isBlank(shShsettlOplistBean.getMemberBcode())) {
            logger.error(SYS_CODE + ".syncShsettlOplistBatch", JsonUtil.buildNormalBinder().toJson(shShsettlOplistBean));

            return "error";
        }
        List<ShShsettlOplistBean> shShsettlOplistBeanList = new ArrayList();
        shShsettlOplistBeanList.add(shShsettlOplistBean);
        List<ShShsettlOplist> list= shShsettlOplistService.saveShsettlOplistBatchByCode(shShsettlOplistBeanList);
        if (ListUtil.isNotEmpty(list)) {
           // Each saved oplist goes through autoSendList, so every oplist saves and queues its own
           // send batch.
           for (ShShsettlOplist shShsettlOplist:list){
               autoSendList(shShsettlOplist);
           }
        } else {
            logger.error(SYS_CODE + ".syncShsettlOplistBatch.list");
        }
        return "success";
    }

    /**
     * A null bean returns null, not "error". Otherwise the method returns the settlement code
     * generated by the settlement service.
     */
    @Override
    public String saveShsettlUser(ShShsettlUserBean shShsettlUserBean) throws ApiException {
    	if(null==shShsettlUserBean) {
    		return null;
    	}
    	ShShsettlDomain shShsettlDomain=new ShShsettlDomain();
		try {
			// An exception from the property copy is ignored, so the explicit sets below still run
			// on whatever was copied.
			BeanUtils.copyAllPropertys(shShsettlDomain, shShsettlUserBean);
		} catch (Exception e) {}
    	// The member code, member name and settlement name all come from the B fields and override
    	// any copied values.
    	shShsettlDomain.setMemberCode(shShsettlUserBean.getMemberBcode());
		shShsettlDomain.setMemberName(shShsettlUserBean.getMemberBname());
		shShsettlDomain.setShsettlName(shShsettlUserBean.getMemberBname());
		String code=shShsettlService.saveShsettl(shShsettlDomain);
		// The bean itself is used as the user domain, so setting the code also writes it into the
		// caller's bean.
		ShShsettlUserDomain shShsettlUserDomain=shShsettlUserBean;
		shShsettlUserDomain.setShsettlCode(code);
		shShsettlUserService.saveShsettlUser(shShsettlUserDomain);
		return  code;
    }

    /**
     * Passes the same filter map to four queries and combines their results into one summary.
     */
    @Override
    public AllDataDomain queryShsettlBaseData(Map<String, Object> param) {

        int newUserNums = shShsettlUserService.queryShsettlUserCount(param);

        int orderNum = shShsettlOplistService.queryShsettlListOrderNum(param);

        int userNum = shShsettlOplistService.queryShsettlListUserNum(param);

        ShShsettlList shShsettlList = shShsettlOplistService.queryShsettlListMoney(param);

        AllDataDomain allDataDomain = new AllDataDomain();

        allDataDomain.setNewUserNums(newUserNums);

        allDataDomain.setOrderNum(orderNum);

        allDataDomain.setUserNum(userNum);

        // Both amounts start at zero and are replaced only when the money query returns a row.
        allDataDomain.setOrderMoney(BigDecimal.ZERO);

        allDataDomain.setOrderShMoney(BigDecimal.ZERO);

        if (null != shShsettlList) {
            // The order amount comes from the oplist amount, and the shared amount from the list
            // amount.
            allDataDomain.setOrderMoney(shShsettlList.getShsettlOplistOpamt());

            allDataDomain.setOrderShMoney(shShsettlList.getShsettlListAmt());
        }

        return allDataDomain;
    }

    /**
     * Finds list records that are still in the old data state and moves each one to the requested
     * state, collecting the channel sends this produces.
     */
    @Override
    public String updateShShsettlList(ShShsettlListMap shShsettlListMap) throws ApiException {

        if (null == shShsettlListMap) {

            logger.error(SYS_CODE + ".updateShShsettlList.shShsettlListMap","shShsettlListMap is null");

            return "error";
        }

        Map<String, Object> map = new HashMap<>();

        map.put("tenantCode", shShsettlListMap.getTenantCode());

        map.put("shsettlOplistOp", shShsettlListMap.getShsettlOplistOp());

        map.put("shsettlType", shShsettlListMap.getShsettlType());

        // The lookup filters on the old state. The new state is applied per record in the loop.
        map.put("dataState", shShsettlListMap.getOldDataState());

        // This trace is written at error level even on normal calls.
        logger.error(SYS_CODE+"updateShShsettlList.shShsettlListMap", JsonUtil.buildNormalBinder().toJson(shShsettlListMap));

        QueryResult<ShShsettlList> shShsettlListQueryResult= shShsettlOplistService.queryShsettlListPage(map);

        // No matching records counts as "success", because there is nothing to move.
        if (null == shShsettlListQueryResult || ListUtil.isEmpty(shShsettlListQueryResult.getList())) {
            logger.error(SYS_CODE + ".updateShShsettlList.shShsettlListQueryResult.shShsettlListMap", JsonUtil.buildNormalBinder().toJson(shShsettlListMap));

            return "success";
        }

        List<ShChannelsend> shShsettlListList = new ArrayList<>();

        for (ShShsettlList shShsettlList : shShsettlListQueryResult.getList()) {

            // Each record moves from its own current state to the requested one. The final
            // argument is always null here.
            List<ShChannelsend> shChannelsends =  shShsettlOplistService.updateShsettlListStateByCodeToSend(shShsettlList.getTenantCode(), shShsettlList.getShsettlListCode(), shShsettlListMap.getDataState(), shShsettlList.getDataState(), null);

            logger.error(SYS_CODE+"updateShShsettlList.shChannelsends-tenantCode-shsettlListCode-dataState-oldDataState", JsonUtil.buildNormalBinder().toJson(shChannelsends) + "---" + shShsettlList.getTenantCode() + "---" + shShsettlList.getShsettlListCode() + "---" + shShsettlListMap.getDataState() + "---" + shShsettlList.getDataState());

            if (ListUtil.isNotEmpty(shChannelsends)) {

                shShsettlListList.addAll(shChannelsends);
            }
        }

        // Sends from all records are queued together as one put thread after the loop, not one
        // thread per record.
        if (ListUtil.isNotEmpty(shShsettlListList)) {

            ShChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(ShChannelsendServiceImpl.getSendService(), shShsettlListList));
        }


        return "success";
    }
}
