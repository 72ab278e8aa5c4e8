/*
 * String codes, each a dotted three-part name, for user, level, qualification and contract queries
 * plus one qualification update, shared as interface constants.
 */
package com.talvibex.laser.service.ext.channel.weimob.constant;

public interface Constant {


    String queryUserinfoQuaPage="um.userinfoQua.queryUserinfoQuaPage";//分页返回UM认证信息表

    String queryUlLevelPage="ul.ulLevel.queryUlLevelPage";//分页返回社员等级表

    String queryUlLevelListPage="ul.ulLevel.queryUlLevelListPage";//分页返回社员等级表

    String updateUserinfoQua="um.userinfoQua.updateUserinfoQua";


    String queryUserPage="um.user.queryUserPage";

    String queryContractPageReDomain="oc.contract.queryContractPageReDomain";

}
