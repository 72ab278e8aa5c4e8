package com.talvibex.laser.service.yankon.oa.domain.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A customer (dealer) as the OA sends it: its kind (appType), company, contact, bank and tax data, channel and yearly task.
 */
@Getter
@Setter
public class UserInfoDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer appType;
    private String custCode;
    private String custType;
    private String enCustType;
    private String comName;
    private String comPerson;
    private String comAddress;
    private String conPerson;
    private String conPhone;
    private String conAddress;
    private String receName;
    private String recePhone;
    private String receAddress;
    private String bankAccount;
    private String bankName;
    private String taxNumber;
    private ChannelInfoDomain channelInfo;
    private TaskInfoDomain taskInfo;
}
