/*
 * Handles both directions of the bank channel. callbackDispatcherMethod parses a bank-initiated
 * message, routes it by the service header's function code to member maintenance, the fund
 * queries, the member check or the file download, and returns the encoded reply. The remaining
 * public methods build outgoing requests (sign-up, pay, refund, freeze, member transfer) and pass
 * them to PayBuilder.send. Member maintenance reads and writes the user service through the
 * internal router: user info by phone, users by name and qualification records by code, always
 * under one fixed tenant code. send is the clearing entry point: it loads the payer's
 * qualification record, pays or refunds, reads the answer through CommunicationDomain and hands
 * the outcome to buildReset.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.BankInputFeeDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.BankOutputFeeDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.CommunicationDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.MemberDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.PayToPlatform;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.SignDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaReDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.UserBalanceDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.UserPayDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.util.IdUtil;
import com.talvibex.laser.service.ext.channel.pinganbank.util.PayBuilder;
import com.talvibex.laser.service.ext.channel.pinganbank.util.PayBuilder1;
import com.talvibex.laser.service.ext.channel.pinganbank.util.PingAnMessage;
import com.talvibex.laser.service.ext.channel.pinganbank.util.PingAnReqHead;
import com.talvibex.laser.service.ext.channel.pinganbank.util.PingBankUtils;
import com.talvibex.laser.service.ext.channel.pinganbank.util.ServiceBody;
import com.talvibex.laser.service.ext.channel.pinganbank.util.UmUserBuilder;
import com.talvibex.laser.service.ext.channel.pinganbank.util.UtilDate;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PinganPayamentService extends BaseServiceImpl{

    /**
     * PingAnMessage splits the incoming string into head, service header and body. Only the
     * service header's tranFunc decides the route, and only the body text reaches the handlers,
     * except for 1303, whose reply also reuses the parsed head and service header. A missing code
     * and any unknown code get the same default reply, built from that code (null included) and
     * partner code "1".
     */
    public String callbackDispatcherMethod(String response){
        logger.info("===============================更新提示->"+response);
        //获取解析响应报文
        PingAnMessage pingAnMessage = new PingAnMessage(response);
        logger.info("===============================pingAnMessage->"+ JSON.toJSONString(pingAnMessage));

        PingAnReqHead pingAnReqHead = pingAnMessage.getHead();
        logger.info("===============================pingAnReqHead->"+ JSON.toJSONString(pingAnReqHead));
        ServiceBody serviceBody = pingAnMessage.getService();
        logger.info("===============================serviceBody->"+ JSON.toJSONString(serviceBody));
        String func = serviceBody.getTranFunc();
        logger.info("===============================func->"+func);
        String content = pingAnMessage.getBody();
        logger.info("===============================content->"+content);

        // Checked first because the equals calls below would throw on a null function code.
        if (null == func){
            logger.info("===============================Func->为null："+func);
            return defaultMesssage(func,"1");
        }

        if (func.equals("1303")){//会员信息维护
            return memberCallBack(content,pingAnReqHead,serviceBody);
        }else if (func.equals("1310")){ //银行入款查询
            return bankInputFee(content);
        }else if (func.equals("1312")){ //银行出款查询
            return bankOutputFee(content);
        }else if (func.equals("1019")){ //会员信息查询
            return bankCheckFee(content);
        }else if (func.equals("1005")){ //下载对账文件
            return bankfile(content);
        }else {
            return defaultMesssage(func,"1");
        }

    }

    /**
     * 签约
     */
    public String signIn(){
        return userSign("1");
    }

    /**
     * 解约
     */
    public String signOut(){
        return userSign("2");
    }
    /**
     * 签约接口
     */
    public String userSign(String flag){
        //初始化参数
        SignDomain signDomain = new SignDomain();
        signDomain.setFuncFlag(flag);//1-签约
        signDomain.setTxDate(UtilDate.getDate());

        String content = PayBuilder.toFormatString(signDomain);
        String func = "1330";
        String id = IdUtil.getPinganId( func, signDomain.getFuncFlag(),"1");

        //发送签约请求，解析返回值
        String response = PayBuilder.send(func,id,content);
        // The raw answer is returned unparsed, header included, so callers read its response code
        // themselves, for example through CommunicationDomain.format.
        return response;
    }
    /**
     * 会员信息维护回调
     * @param content
     * @return
     */
    public String memberCallBack(String content,PingAnReqHead head, ServiceBody serviceBody){
        //解析返回值
        logger.error("pinganPayamentService.memberCallBack", "=============12月2日======================content->"+content);
        // MemberDomain.format always yields a non-null funcFlag, since split returns at least one
        // element, so the equals chain below cannot throw on the flag. A flag other than 1, 2 or 3
        // changes nothing but is still answered as success.
        MemberDomain memberDomain = MemberDomain.format(content);
        logger.error("pinganPayamentService.memberCallBack", "===============12月2日====================MemberDomain->"+JSON.toJSONString(memberDomain));
        //1-开户，2-更改，3-销户(解绑)
        if(memberDomain.getFuncFlag().equals("1")){
            //1-开户
            memberRegist(memberDomain);
        }else if(memberDomain.getFuncFlag().equals("2")){
            //2-更改
            memberChangge(memberDomain);
        }else if(memberDomain.getFuncFlag().equals("3")){
            //3-销户
            memberRescission(memberDomain);
        }

        // The reply is built from the incoming head and service header whatever the handlers did.
        // memberRegist's result is ignored, and an exception from it propagates instead of
        // producing a reply.
        String em = encodeMessage(head,serviceBody);
        logger.error("pinganPayamentService.memberCallBack", "===============12月1日====================返回值em->"+em);
        return em;
    }

    /**
     * 组装默认响应报文（功能码固定为1303）
     */
    public String defaultMesssage(String func,String partnerCode){
        // func only feeds the id; the id followed by "&" is the whole reply content, so an id X
        // gives the content "X&".
        String id = IdUtil.getPinganId( func, partnerCode,"2");//订单号
        String retContent = id + "&";
        String message = PayBuilder.buildResponseMessage("1303",id, retContent);
        return message;
    }

    /**
     * 组装回调命令返回
     * @param pingAnReqHead
     * @param serviceBody
     * @return
     */
    public String encodeMessage(PingAnReqHead pingAnReqHead,ServiceBody serviceBody){
        // The reply shares the request's head and service header objects rather than copies, so it
        // carries the incoming function code and log number back unchanged.
        PingAnMessage pingAnMessage = new PingAnMessage();
        pingAnMessage.setHead(pingAnReqHead);
        pingAnMessage.setService(serviceBody);
        List<Object> list = new ArrayList<>();
        list.add(serviceBody.getThirdLogNo());//内部流水号
        list.add("0");//0-成功
        pingAnMessage.setParamData(list);

        return pingAnMessage.encode();
    }

    /**
     * 会员注册
     * @return
     */
    public String memberRegist(MemberDomain memberDomain){
        logger.error(".memberRegist", "===============12月9日====第1次===memberDomain->"+JsonUtil.buildNormalBinder().toJson(memberDomain));
        //查询用户
        Map<String, Object> map = new HashMap<String, Object>();
        // The member's thirdCustId serves as the phone for this lookup and, further down, as the
        // user name.
        map.put("userInfoPhone",memberDomain.getThirdCustId());
        map.put("tenantCode","2020021100000063");
        logger.error("查询UserInfo表", "===========12月9日===第1次========查询参数："+ JSON.toJSONString(map));
        Object obj = getInternalRouter().inInvoke("um.user.getUserInfoByPhone", map);
        // A null result takes the opening path. It opens a user from the member fields alone, then
        // reads that user back by name so the qualification record can be keyed by the stored
        // user's codes.
        if (obj==null){//用户不存在 --> 创建用户信息
            logger.error(".memberRegist","===========12月9日=第1次==========没有值创建新的记录！");
            Map<String,Object> pmap = new HashMap<>();
            UmUserDomainBean umUserDomainBean = PayBuilder1.buildUmUserDomain(memberDomain,null);
            pmap.put("umUserDomainBean",JSON.toJSONString(umUserDomainBean));
            Object object = getInternalRouter().inInvoke("um.user.sendOpenUserinfo",pmap);
            logger.error("存储数据库结束=====>>>"+JSON.toJSONString(object));

            // Cleared so the name lookup does not also receive the phone key from the first query.
            map.clear();
            map.put("userName",memberDomain.getThirdCustId());
            map.put("tenantCode","2020021100000063");
            Object userObj = getInternalRouter().inInvoke("um.user.getUserByName", map);
            // When the user cannot be read back by name, the method ends here and no qualification
            // record is written.
            if (null == userObj){
                return null;
            }else{
                //获取user 信息
                logger.error("um user 表数据===================="+userObj.getClass()+"     \n"+ JSON.toJSONString(userObj)+" =============");
                // Router results are parsed from their toString, so they must render as JSON text.
                // buildUmUserDomain runs again with the stored user so the member fields are
                // merged onto it.
                UmUserDomainBean udb = JSON.parseObject(userObj.toString(), UmUserDomainBean.class);
                umUserDomainBean = PayBuilder1.buildUmUserDomain(memberDomain,udb);
                logger.error("===================="+"用户==========="+JSON.toJSONString(umUserDomainBean));
            }

            Map<String,Object> quaInfo = new HashMap<>();
            // The qualification record is looked up by the merged user's userOcode. If one is
            // found, it is updated under its own id; otherwise a new record is saved.
            quaInfo.put("userinfoQuaCode",umUserDomainBean.getUserOcode());
            quaInfo.put("tenantCode","2020021100000063");
            Object quaObj = getInternalRouter().inInvoke("um.userinfoQua.getUserinfoQuaByCode", quaInfo);
            UmUserinfoQuaReDomain umUserinfoQuaReDomain = PayBuilder1.buildUmUserinfoQuaReDomain(memberDomain);
            // In this path the record is linked by the user's userCode; the existing-user path
            // links it by the user info's userinfoCode instead.
            umUserinfoQuaReDomain.setUserinfoCode(umUserDomainBean.getUserCode());
            logger.info("quaObj >>>>>>"+quaObj);
            if (quaObj != null){
                logger.info("用户资料补充不存在，更新数据库结束=====>>>"+JSON.toJSONString(quaObj));
                UmUserinfoQuaReDomain domain = JSON.parseObject(quaObj.toString(),UmUserinfoQuaReDomain.class);
                umUserinfoQuaReDomain.setUserinfoQuaId(domain.getUserinfoQuaId());
                // Cleared so that only the serialized record is sent, without the lookup code and
                // tenant.
                quaInfo.clear();
                quaInfo.put("umUserinfoQuaDomain",JSON.toJSONString(umUserinfoQuaReDomain));
                getInternalRouter().inInvoke("um.userinfoQua.updateUserinfoQua",quaInfo);
            }else {
                quaInfo.clear();
                quaInfo.put("umUserinfoQuaDomain",JSON.toJSONString(umUserinfoQuaReDomain));
                getInternalRouter().inInvoke("um.userinfoQua.saveUserinfoQua",quaInfo);
                logger.info("用户资料补充已存在，更新数据库结束=====>>>"+JSON.toJSONString(quaInfo));
            }
            logger.info("用户已存在，更新数据库结束=====>>>"+JSON.toJSONString(object));
        }else {//用户存在 --> 更新账户信息状态
            logger.error("umUserDomainBean>>>>"+obj.getClass() + "     \n" + JSONObject.toJSONString(obj));
            // For existing user info, only userinfoOcode changes, to the member's account id,
            // before the record is written back.
            UmUserinfoDomain umUserinfoDomain = JSON.parseObject(obj.toString(),UmUserinfoDomain.class);
            umUserinfoDomain.setUserinfoOcode(memberDomain.getCustAcctId());
            logger.error("===========================修改用户info============"+JSONObject.toJSONString(umUserinfoDomain));
            //修改user info
            Map<String,Object> pmap = new HashMap<>();
            pmap.put("umUserinfoDomainBean", JSON.toJSONString(umUserinfoDomain));

            getInternalRouter().inInvoke("um.user.updateUserinfo",pmap);
            logger.error("===========================数据库完成=====================");
            logger.info("用户已存在，更新数据库结束=====>>>");


            // Same name lookup as the opening path. A missing user ends the method after the
            // user-info update, with no qualification change.
            map.clear();
            map.put("userName",memberDomain.getThirdCustId());
            map.put("tenantCode","2020021100000063");
            Object userObj = getInternalRouter().inInvoke("um.user.getUserByName", map);
            if (null == userObj){
                return null;
            }else{
                //获取user 信息
                logger.error("um user 表数据===================="+userObj.getClass()+"     \n"+ JSON.toJSONString(userObj)+" =============");
                UmUserDomainBean umUserDomainBean = JSON.parseObject(userObj.toString(), UmUserDomainBean.class);
                //修改um user
                umUserDomainBean = PayBuilder1.buildUmUserDomain(memberDomain,umUserDomainBean);
                logger.error("用户已存在，但没签约过=====>>>"+JSON.toJSONString(umUserDomainBean));
                Map<String,Object> uPmap = new HashMap<>();
                uPmap.put("umUserDomainBean",JSON.toJSONString(umUserDomainBean));
                Object object = getInternalRouter().inInvoke("um.user.updateUser",uPmap);
                logger.error("====================更新 um_user 信息==========="+JSON.toJSONString(object));

                Map<String,Object> quaInfo = new HashMap<>();
                quaInfo.put("userinfoQuaCode",umUserDomainBean.getUserOcode());
                quaInfo.put("tenantCode","2020021100000063");
                Object quaObj = getInternalRouter().inInvoke("um.userinfoQua.getUserinfoQuaByCode", quaInfo);
                UmUserinfoQuaReDomain umUserinfoQuaReDomain = PayBuilder1.buildUmUserinfoQuaReDomain(memberDomain);
                logger.info("quaObj >>>>>>"+quaObj);
                // Linked by the user info's code, unlike the opening path, which uses the user's
                // userCode.
                umUserinfoQuaReDomain.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
                if (quaObj != null){
                    logger.info("用户资料补充不存在，更新数据库结束=====>>>"+JSON.toJSONString(quaObj));
                    UmUserinfoQuaReDomain domain = JSON.parseObject(quaObj.toString(),UmUserinfoQuaReDomain.class);
                    umUserinfoQuaReDomain.setUserinfoQuaId(domain.getUserinfoQuaId());
                    quaInfo.clear();
                    quaInfo.put("umUserinfoQuaDomain",JSON.toJSONString(umUserinfoQuaReDomain));
                    getInternalRouter().inInvoke("um.userinfoQua.updateUserinfoQua",quaInfo);
                }else {
                    quaInfo.clear();
                    quaInfo.put("umUserinfoQuaDomain",JSON.toJSONString(umUserinfoQuaReDomain));
                    getInternalRouter().inInvoke("um.userinfoQua.saveUserinfoQua",quaInfo);
                    logger.info("用户资料补充已存在，更新数据库结束=====>>>"+JSON.toJSONString(quaInfo));
                }
                logger.info("用户已存在，更新数据库结束=====>>>"+JSON.toJSONString(object));
            }
        }
        // The result is always null, whichever path ran.
        return null;
    }
    /**
     * 会员信息更改
     * @return
     */
    public String memberChangge(MemberDomain memberDomain){
        return null;
    }
    /**
     * 会员解约
     * @return
     */
    public String memberRescission(MemberDomain memberDomain){
        // Cancellation marks the member in three independent steps, each skipped when its lookup
        // returns null. The user info's userinfoOcode, the user's userOcode and the qualification
        // record's code are all set to "-", and nothing is deleted.
        logger.error(".memberRegist", "======================会员解约->");

        logger.error(".memberRegist", "======================memberDomain->"+JsonUtil.buildNormalBinder().toJson(memberDomain));
        //查询用户
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userInfoPhone",memberDomain.getThirdCustId());
        map.put("tenantCode","2020021100000063");
        logger.error("查询UserInfo表", "===========12月2日===第4次========查询参数："+ JSON.toJSONString(map));
        Object obj = getInternalRouter().inInvoke("um.user.getUserInfoByPhone", map);
        if(null != obj){
            UmUserinfoDomain umUserinfoDomain = JSON.parseObject(obj.toString(),UmUserinfoDomain.class);
            logger.error("memberRescission","=====================修改user info 表->"+JSON.toJSONString(obj));
            if (null != umUserinfoDomain){
                umUserinfoDomain.setUserinfoOcode("-");
                //修改user info
                Map<String,Object> pmap = new HashMap<>();
                pmap.put("umUserinfoDomainBean", JSON.toJSONString(umUserinfoDomain));
                Object object = getInternalRouter().inInvoke("um.user.updateUserinfo",pmap);
                logger.error("===========解签返回========"+JSON.toJSONString(object));
            }
        }

        // The reused map is cleared so the name lookup carries only userName and tenantCode.
        map.clear();
        map.put("userName",memberDomain.getThirdCustId());
        map.put("tenantCode","2020021100000063");
        logger.error("查询User表", "===========12月2日===第4次========查询参数："+ JSON.toJSONString(map));
        obj = getInternalRouter().inInvoke("um.user.getUserByName", map);
        if (null != obj){
            //获取user 信息
            UmUserDomainBean umUserDomainBean = JSON.parseObject(obj.toString(), UmUserDomainBean.class);
            if (null != umUserDomainBean){
                umUserDomainBean.setUserOcode("-");

                //修改um user
                Map<String,Object> pmap = new HashMap<>();
                pmap.put("umUserDomainBean",JSON.toJSONString(umUserDomainBean));
                Object object = getInternalRouter().inInvoke("um.user.updateUser",pmap);
                logger.error("memberRescission","=================修改user 表->"+JSONObject.toJSONString(umUserDomainBean));
                logger.error("===========解签返回========"+JSON.toJSONString(object));

            }
        }


        Map<String,Object> quaInfo = new HashMap<>();
        // Here the qualification record is found by the member's custAcctId, not by a user's
        // userOcode as in memberRegist.
        quaInfo.put("userinfoQuaCode",memberDomain.getCustAcctId());
        quaInfo.put("tenantCode","2020021100000063");
        Object quaObj = getInternalRouter().inInvoke("um.userinfoQua.getUserinfoQuaByCode", quaInfo);

        if (quaObj != null){
            logger.info("用户资料补充不存在，更新数据库结束=====>>>"+JSON.toJSONString(quaObj));
            UmUserinfoQuaReDomain domain = JSON.parseObject(quaObj.toString(),UmUserinfoQuaReDomain.class);
            domain.setUserinfoQuaCode("-");
            // quaInfo is not cleared here, so the update call receives the lookup code and tenant
            // alongside the serialized record.
            quaInfo.put("umUserinfoQuaDomain",JSON.toJSONString(domain));
            getInternalRouter().inInvoke("um.userinfoQua.updateUserinfoQua",quaInfo);
        }

        return null;
    }
    /**
     * 会员出款
     * @return
     */
    public String memberOutputFee(String content){


        return null;
    }

    /**
     * 银行入款查询
     * @param content
     * @return
     */
    public String bankInputFee(String content){
        // The fields are parsed and logged only; the answer is the default reply, independent of
        // the content.
        BankInputFeeDomain inputFeeDomain = BankInputFeeDomain.format(content);
        logger.info("input_fee=======>>>>>"+JSON.toJSONString(inputFeeDomain));

        return defaultMesssage("1310", "1");
    }

    /**
     * 银行出款查询
     * @param content
     * @return
     */
    public String bankOutputFee(String content){
        // As with incoming funds, the content is parsed for the log only, and the reply does not
        // depend on it.
        BankOutputFeeDomain outputFeeDomain = BankOutputFeeDomain.format(content);
        logger.info("output_fee=======>>>>>"+JSON.toJSONString(outputFeeDomain));

        return defaultMesssage("1312", "1");
    }

    /**
     * 会员信息查询
     * @param content
     * @return
     */
    public String bankCheckFee(String content){
        // Only the first two fields, the supervising and member accounts, are read from the check
        // request.
        MemberDomain memberDomain = MemberDomain.formatCheckInfo(content);//解析内容
        logger.info(JSON.toJSONString(memberDomain));
        //用户余额查询
        String id1 = IdUtil.getPinganId( "1010", "1","1");
        // The balance query content starts with an empty field: accounts S1 and C1 give
        // "&S1&C1&1&1".
        String content1 = "&" +
                memberDomain.getSupAcctId() + "&"+
                memberDomain.getCustAcctId() + "&1&1";
        String func ="1010";
        // 344 is the 222-character communication header that CommunicationDomain.toString lays out
        // (with an 8-character date and a 6-character time) plus the 122-character service header,
        // so this keeps only the body. A shorter answer makes substring throw.
        String response = PayBuilder.send(func,id1,content1).substring(344);
        logger.info("查询用户余额："+ response);
        UserBalanceDomain userBalanceDomain = UmUserBuilder.buildUserBalanceDomain(response);
        String id = IdUtil.getPinganId( "1019", "2","2");
        // The answer gets its own id, whose last IdUtil argument is "2", as in defaultMesssage;
        // requests such as the balance query above pass "1".
        String str = PayBuilder.buildResponseMessage("1019",id, PayBuilder.toFormatString(userBalanceDomain));
        logger.info("本次查询返回数据： "+str);
        return str;
    }

    /**
     * 下载平安对账文件
     * @param content
     * @return
     */
    public String bankfile(String content){
        //校验
        if (StringUtils.isBlank(content)){
            // Blank content is refused with an ApiException before parsing, so no answer message
            // is produced.
            throw new ApiException("content is null");
        }

        // The body's fields are mapped by position to these four names.
        Map<String, Object> paramMap = PingBankUtils.makeResponseParamToMap(content, new String[]{"funcFlag","supAcctId","fileName","reserve"});
        saveFile(paramMap);
        //响应数据
        long l = System.currentTimeMillis();
        // LinkedHashMap keeps insertion order for the formatted content. The answer's id is the
        // current time in milliseconds, written as text.
        Map<String,Object> map = new LinkedHashMap<String,Object>();
        map.put("reserve","");
        return PingBankUtils.buildMessage("1005", "01", l+"", PingBankUtils.toFormatString(map));
    }

    /**
     * 保存对账文件
     * @param paramMap
     */
    private void saveFile(Map<String,Object> paramMap){
        if (MapUtil.isEmpty(paramMap)){
            return;
        }
    }

    public String pay(UmUserinfoQuaDomain quaDomain,BigDecimal amount,String orderNo){
        return payOrRefund(quaDomain,amount,orderNo,"1");//1-支付
    }

    public String refund(UmUserinfoQuaDomain quaDomain,BigDecimal amount,String orderNo){
        return payOrRefund(quaDomain,amount,orderNo,"2");//2-退款
    }

    /**
     * The order number serves both in the transfer content and as the message id passed to
     * PayBuilder.send. The raw answer is returned for the caller to parse, as send does with
     * CommunicationDomain.format.
     */
    public String payOrRefund(UmUserinfoQuaDomain quaDomain,BigDecimal amount,String orderNo,String flag){
        PayToPlatform payToPlatform = PayBuilder1.buildPayToPlatform(quaDomain,amount,orderNo,flag);
        String content = PayBuilder.toFormatString(payToPlatform);
        String responseContent = PayBuilder.send("1031",orderNo,content);
        logger.info(responseContent);
        return responseContent;
    }

    /**
     * 冻结
     * @return
     */
    public String frozen(UmUserinfoQuaDomain quaDomain,BigDecimal amount,String orderNo,String flag){
        PayToPlatform payToPlatform = PayBuilder1.buildPayToPlatform(quaDomain,amount,orderNo,flag);
        String content = PayBuilder.toFormatString(payToPlatform);
        // Built the same way as in payOrRefund, but sent with function 1029 and the caller's flag
        // passed straight through.
        String responseContent = PayBuilder.send("1029",orderNo,content);
        logger.info(responseContent);
        return responseContent;
    }

    /**
     * 会员转账
     * @param outCustAcctId  转出用户外部编号
     * @param inThirdCustId  转入用户编号
     * @param amount   交易金额
     * @param outORderId  商户订单号
     * @return
     */
    public String memberPay(String outCustAcctId,String inThirdCustId,String amount,String outORderId){
        //获得转出用户信息，转入用户信息
        String func = "1332";//会员转账
        // One generated id serves as the message id and as the transfer's thirdHtId.
        String thNo = IdUtil.getPinganId(func,"1","1");
        UserPayDomain userPayDomain = getUserInfo(outCustAcctId,inThirdCustId);
        userPayDomain.setTranAmount(amount);
        // Fixed values: no fee, RMB as the currency, the merchant order as the pay serial number,
        // and the same fixed description as both contract content and note.
        userPayDomain.setHandFee("0");
        userPayDomain.setCcyCode("RMB");
        userPayDomain.setPaySerialNo(outORderId);
        userPayDomain.setThirdHtId(thNo);
        userPayDomain.setThirdHtCont("会员转账");
        userPayDomain.setNote("会员转账");
        userPayDomain.setReserve(null);

        String content = PayBuilder.toFormatString(userPayDomain);
        String responseContent = PayBuilder.send(func,thNo,content);
        return responseContent;
    }

    /**
     * 获取会员账号信息
     * @param outThirdCustAcctId
     * @param inThirdCustId
     * @return
     */
    public UserPayDomain getUserInfo(String outThirdCustAcctId,String inThirdCustId){
        return null;
    }

    public ChannelRest send(ChannelRequest channelRequest, CmChannelClear cmChannelClear, String channelStr,String type){
        logger.error("send", "==============================================================进入send==============================================================");
        // The URL is held through PayBuilder's static accessors and taken from this request's
        // config only while it is blank, so the first configured URL stays in use for later
        // requests.
        if(StringUtils.isBlank(PayBuilder.getURL())){
            String url = (String) channelRequest.getConfigMap().get("url");
            logger.info("获取到新的地址："+url);
            PayBuilder.setURL(url);
        }

        //获取转账信息
        String extension = cmChannelClear.getExtension();
        // Parsed outside the try, so a missing or invalid extension throws out of send instead of
        // returning a failed ChannelRest. Its userOcode keys the qualification lookup.
        JSONObject json = JSON.parseObject(extension);
        String userOcode = json.getString("userOcode");
        Map<String,Object> pmap = new HashMap<String, Object>();
        pmap.put("tenantCode",cmChannelClear.getTenantCode());
        pmap.put("userinfoQuaCode",userOcode);
        // Stays empty when anything in the try throws before the answer is read, which makes
        // buildReset mark the result as failed.
        String responseCode = "";
        try {
            logger.info((type.equals("pay")?("支付中"):("退款中。。。。")) +" 金额："+cmChannelClear.getOrderAmount()+" 订单号："+cmChannelClear.getBusinessOrderno());
            logger.info("cmChannelClear>>>>>>>",JSON.toJSONString(cmChannelClear));
            Object obj = getInternalRouter().inInvoke("um.userinfoQua.getUserinfoQuaByCode", pmap);
            // A null lookup result makes toString throw, and the catch below turns that into a
            // failed payment.
            UmUserinfoQuaDomain quaDomain = JSON.parseObject(obj.toString(),UmUserinfoQuaDomain.class);
            String responseContent = null;
            // Only "refund" takes the refund path; any other type, "pay" included, pays.
            if (type.equals("refund")){//退款
                responseContent = refund(quaDomain,cmChannelClear.getOrderAmount(),cmChannelClear.getBusinessOrderno());
            }else {//支付
                responseContent = pay(quaDomain,cmChannelClear.getOrderAmount(),cmChannelClear.getBusinessOrderno());
            }

            // The answer must hold at least 193 characters for the fixed offsets; a shorter one
            // throws and ends in the catch.
            CommunicationDomain domain = CommunicationDomain.format(responseContent);
            logger.info("domain >>>>>>>>>"+JSON.toJSONString(domain));
            responseCode = domain.getResponseCode();
            // Only "000000" counts as success; it sets the debit flag here and yields data state 2
            // in buildReset, while any other code yields 1.
            if ("000000".equals(domain.getResponseCode())){
                //支付成功
                channelRequest.setDebitFlag(true);
                channelRequest.setDebitResult("SUCCESS");
                try {
                    logger.error("send", "==============================================================responseContent->"+responseContent+"==============================================================");
                    // After the first 332 characters, the text up to the first "&" is stored as
                    // the bank sequence number. A failure here is only printed and does not undo
                    // the success.
                    if(responseContent.length() > 332){
                        logger.error("send", "responseContent.substring(332).split(\"&\")[0]=====================->"+responseContent.substring(332).split("&")[0]);
                        channelRequest.setBankSeqno(responseContent.substring(332).split("&")[0]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else {//失败
                channelRequest.setDebitFlag(false);
                channelRequest.setDebitResult("fail");
                channelRequest.setSuccess(false);
                channelRequest.setBmsg(domain.getResponseMessage());
            }
            // Response code and message are copied for both outcomes of a received answer, but not
            // when the catch runs.
            channelRequest.setBankRescode(domain.getResponseCode());
            channelRequest.setBankResmsg(domain.getResponseMessage());

        } catch (Exception e) {
            // Any exception in the try lands here with a generic message, and the bank code and
            // message stay unset.
            channelRequest.setDebitFlag(false);
            channelRequest.setDebitResult("fail");
            channelRequest.setSuccess(false);
            channelRequest.setBmsg("支付失败");
        }

        return buildReset(channelRequest, cmChannelClear, responseCode, channelStr);
    }

    private ChannelRest buildReset(ChannelRequest channelRequest, CmChannelClear cmChannelClear, String responseCode, String channelSubStr) {
        ChannelRest channelRest = new ChannelRest();
        channelRest.setChannelClearFchannel(cmChannelClear.getChannelClearFchannel());
        channelRest.setChannelClearSeqno(cmChannelClear.getChannelClearSeqno());
        channelRest.setTenantCode(cmChannelClear.getTenantCode());
        channelRest.setClearOrderSeqno(cmChannelClear.getClearOrderSeqno());
        // This clearing sequence number is overwritten below by the request's bank sequence
        // number, whatever that holds.
        channelRest.setBankSeqno(cmChannelClear.getChannelClearSeqno());
        channelRest.setRestMemo("");
        channelRest.setChannelSubStr(channelSubStr);

        channelRest.setDebitFlag(channelRequest.isDebitFlag());
        channelRest.setDebitResult(channelRequest.getDebitResult());
        channelRest.setBankRescode(channelRequest.getBankRescode());
        channelRest.setBankResmsg(channelRequest.getBankResmsg());
        channelRest.setBankSeqno(channelRequest.getBankSeqno());
        channelRest.setChannelAcceptDate(channelRequest.getChannelAcceptDate());

        // Decided by the raw response code: "000000" gives 2, and an empty code left by an
        // exception gives 1.
        if ("000000".equals(responseCode)){
            channelRest.setDataState(2);//成功
        }else {
            channelRest.setDataState(1);//失败
        }
        channelRest.setReError("error");//失败信息
        channelRest.setReSuccess("error");//成功提示
        channelRest.setCall(false);//是否回调
        logger.info("channelRest >>>>>>>>>"+JSON.toJSONString(channelRest));
        return channelRest;
    }

}
