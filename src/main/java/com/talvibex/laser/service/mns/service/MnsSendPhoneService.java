/*
 * Declares a one-method SMS sending API that takes a list of string maps plus an MnsMnsconfig.
 */
package com.talvibex.laser.service.mns.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.mns.domain.MnsMnsblistDomainBean;
import com.talvibex.laser.service.mns.model.MnsMnsconfig;

import java.util.List;
import java.util.Map;

/**
 * The returned elements are MnsMnsblistDomainBean, a different type from MnsMnslistDomainBean;
 * paramStr names the list "mnsList".
 */
@ApiService(id="mnsSendPhoneService",name="消息发送",description="消息发送")
public interface MnsSendPhoneService extends  BaseService{
  /**
   * 短信发送
   * @param list 发送参数
   * @param mnsconfig 消息配置表
   */
  @ApiMethod(code="mns.mns.saveSendMsg",name="短信发送",paramStr="mnsList,mnsconfig",description="短信发送")
  public List<MnsMnsblistDomainBean> saveSendMsg(List<Map<String,String>> list , MnsMnsconfig mnsconfig);
}
