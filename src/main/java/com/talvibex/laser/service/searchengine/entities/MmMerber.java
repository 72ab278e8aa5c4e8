package com.talvibex.laser.service.searchengine.entities;

import java.util.Date;

import lombok.Data;

/**
 * 商户
 */
@Data
public class MmMerber {

    // 主键ID
    private Integer merberId;
    // 商户唯一标识
    private String merberCode;
    // 租户
    private String tenantCode;
    // 商户名称
    private String merberCompname;
    // 商户法见代码
    private String merberExcode;
    // 所属地区
    private String merberArea;
    // 商户类型
    private Integer merberType;
    // 商户固定电话
    private String merberTel;
    // 商户手机
    private String merberPhone;
    // 商户法人
    private String merberCorp;
    // 商户法人证件号
    private String merberCoid;
    // 商户邮箱
    private String merberEmail;
    // 商户注册地
    private String merberTaun;
    // 商户联系人
    private String merberCon;
    // 商户联系人电话
    private String merberConPhone;
    // 商户测试域名
    private String merberDomain;
    // 商户主域名
    private String merberMdomain;
    // 商户备用域名1
    private String merberMdomain1;
    // 商户备用域名2
    private String merberMdomain2;
    // 商户营业执照
    private String merberCertNo;
    // 商户开户证件
    private String merberCert1No;
    // 商户法人证件
    private String merberCert2No;
    // 商户营业执照地址
    private String merberCertUrl;
    // 商户开户证件地址
    private String merberCert1Url;
    // 商户法人证件地址
    private String merberCert2Url;
    // 业务员信息
    private String merberRemark;
    // 认证时间
    private Date merberedate;
    // 测试状态
    private Integer merberTestsync;
    // 生产状态
    private Integer merberProdsync;
    // 账期状态
    private Integer merberFeestatus;
    // 计费时间
    private Date merberfeeedate;
    // 商户状态
    private Integer merberState;
    // 所属商户类型
    private Integer partnerType;
    // 所属商户编码
    private String partnerCode;
    // 创建时间
    private Date gmtCreate;
    // 修改时间
    private Date gmtModified;
    // 备注
    private String memo;
    // 数据有效性
    private Integer dataState;

}
