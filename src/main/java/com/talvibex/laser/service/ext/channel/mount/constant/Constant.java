/*
 * Collects dot-separated string keys as interface constants; Java makes each one implicitly
 * public, static and final, so callers read them directly without implementing or instantiating
 * anything.
 */
package com.talvibex.laser.service.ext.channel.mount.constant;

public interface Constant {
	final String queryUserinfoQuaPage = "um.userinfoQua.queryUserinfoQuaPage";
	final String queryUlLevelPage = "ul.ulLevel.queryUlLevelPage";
	final String queryUlLevelListPage = "ul.ulLevel.queryUlLevelListPage";
	final String updateUserinfoQua = "um.userinfoQua.updateUserinfoQua";
	final String queryUserPage = "um.user.queryUserPage";
	final String queryContractPageReDomain = "oc.contract.queryContractPageReDomain";
}
