-- 180/181_appmanage (am2 part): push rules and logs, appwars, app updates, asile, conn servers,
-- departs, permissions, routers; loaded at every start, re-runnable

-- Api推送规则 (model AmPushRule)
CREATE TABLE IF NOT EXISTS am_push_rule (
  push_rule_id INT NOT NULL AUTO_INCREMENT,
  push_rule_name VARCHAR(255) NULL,
  push_rule_code VARCHAR(255) NULL,
  appapi_name VARCHAR(255) NULL,
  appapi_code VARCHAR(255) NULL,
  error_code VARCHAR(255) NULL,
  success_code VARCHAR(255) NULL,
  push_rule_type VARCHAR(255) NULL,
  push_rule_frequency VARCHAR(255) NULL,
  push_rule_remark TEXT NULL,
  data_flag VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (push_rule_id),
  KEY idx_am_push_rule_1 (tenant_code, push_rule_code),
  KEY idx_am_push_rule_2 (tenant_code, appapi_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 推送日志 (model AmPushLog)
CREATE TABLE IF NOT EXISTS am_push_log (
  push_log_id INT NOT NULL AUTO_INCREMENT,
  push_log_name VARCHAR(255) NULL,
  push_log_code VARCHAR(255) NULL,
  push_rule_code VARCHAR(255) NULL,
  appapi_name VARCHAR(255) NULL,
  appapi_code VARCHAR(255) NULL,
  push_log_type VARCHAR(255) NULL,
  push_log_frequency VARCHAR(255) NULL,
  data_flag VARCHAR(255) NULL,
  push_log_ocode VARCHAR(255) NULL,
  push_log_ocode1 VARCHAR(255) NULL,
  push_log_ocode2 VARCHAR(255) NULL,
  push_log_num INT NULL,
  push_log_time DATETIME NULL,
  push_log_remark TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(255) NULL,
  data_param TEXT NULL,
  data_return TEXT NULL,
  PRIMARY KEY (push_log_id),
  KEY idx_am_push_log_1 (tenant_code, push_log_code),
  KEY idx_am_push_log_2 (data_state, push_log_time)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 推送日志流水 (model AmPushLoglist)
CREATE TABLE IF NOT EXISTS am_push_loglist (
  push_loglist_id INT NOT NULL AUTO_INCREMENT,
  push_loglist_name VARCHAR(255) NULL,
  push_loglist_code VARCHAR(255) NULL,
  push_log_code VARCHAR(255) NULL,
  push_rule_code VARCHAR(255) NULL,
  appapi_name VARCHAR(255) NULL,
  appapi_code VARCHAR(255) NULL,
  push_type VARCHAR(255) NULL,
  push_frequency VARCHAR(255) NULL,
  data_flag VARCHAR(255) NULL,
  push_log_ocode VARCHAR(255) NULL,
  push_log_ocode1 VARCHAR(255) NULL,
  push_log_ocode2 VARCHAR(255) NULL,
  push_num INT NULL,
  push_time DATETIME NULL,
  push_log_remark TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  data_param TEXT NULL,
  data_return TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (push_loglist_id),
  KEY idx_am_push_loglist_1 (tenant_code, push_loglist_code),
  KEY idx_am_push_loglist_2 (tenant_code, push_log_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 部署包 (model AmAppwar)
CREATE TABLE IF NOT EXISTS am_appwar (
  appwar_id INT NOT NULL AUTO_INCREMENT,
  appwar_name VARCHAR(255) NULL,
  appwar_icode VARCHAR(255) NULL,
  appwar_appkey VARCHAR(255) NULL,
  appwar_secretkey VARCHAR(255) NULL,
  appwar_type VARCHAR(255) NULL,
  appwar_fwtype VARCHAR(255) NULL,
  appwar_apptype VARCHAR(255) NULL,
  appwar_ip VARCHAR(255) NULL,
  appwar_virip VARCHAR(255) NULL,
  appwar_port VARCHAR(255) NULL,
  appwar_context VARCHAR(255) NULL,
  appwar_domain VARCHAR(255) NULL,
  appwar_testdomain VARCHAR(255) NULL,
  appwar_uuid VARCHAR(255) NULL,
  appwar_healthy VARCHAR(255) NULL,
  appwar_healthyrest VARCHAR(255) NULL,
  appwar_picurl VARCHAR(255) NULL,
  appwar_picpath VARCHAR(255) NULL,
  router_dire INT NULL,
  appwar_picode VARCHAR(255) NULL,
  appwar_pappkey VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  data_state_old INT NULL,
  tenant_code VARCHAR(255) NULL,
  appwar_homepage VARCHAR(255) NULL,
  env_type INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (appwar_id),
  KEY idx_am_appwar_1 (tenant_code, appwar_appkey),
  KEY idx_am_appwar_2 (appwar_icode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 部署包接口 (model AmAppwarJar)
CREATE TABLE IF NOT EXISTS am_appwar_jar (
  appwar_jar_id INT NOT NULL AUTO_INCREMENT,
  appwar_icode VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  appwar_jar_type VARCHAR(255) NULL,
  appwar_jar_coe VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (appwar_jar_id),
  KEY idx_am_appwar_jar_1 (tenant_code, appwar_icode),
  KEY idx_am_appwar_jar_2 (appwar_jar_coe)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 版本环境服务 (model AmAppwarPro)
CREATE TABLE IF NOT EXISTS am_appwar_pro (
  appwar_id INT NOT NULL AUTO_INCREMENT,
  appwar_name VARCHAR(255) NULL,
  appwar_icode VARCHAR(255) NULL,
  appwar_appkey VARCHAR(255) NULL,
  appwar_secretkey VARCHAR(255) NULL,
  appwar_type VARCHAR(255) NULL,
  appwar_fwtype VARCHAR(255) NULL,
  appwar_apptype VARCHAR(255) NULL,
  appwar_ip VARCHAR(255) NULL,
  appwar_virip VARCHAR(255) NULL,
  appwar_port VARCHAR(255) NULL,
  appwar_context VARCHAR(255) NULL,
  appwar_domain VARCHAR(255) NULL,
  appwar_testdomain VARCHAR(255) NULL,
  appwar_uuid VARCHAR(255) NULL,
  appwar_healthy VARCHAR(255) NULL,
  appwar_healthyrest VARCHAR(255) NULL,
  appwar_picurl VARCHAR(255) NULL,
  appwar_picpath VARCHAR(255) NULL,
  router_dire INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  appwar_picode VARCHAR(255) NULL,
  appwar_pappkey VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  data_state_old INT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(255) NULL,
  appwar_homepage VARCHAR(255) NULL,
  env_type INT NULL,
  PRIMARY KEY (appwar_id),
  KEY idx_am_appwar_pro_1 (tenant_code, appwar_icode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 服务升级 (model AmAppUpdate)
CREATE TABLE IF NOT EXISTS am_app_update (
  appupdate_id INT NOT NULL AUTO_INCREMENT,
  appupdate_code VARCHAR(255) NULL,
  appmanage_appkey VARCHAR(255) NULL,
  appupdate_type VARCHAR(255) NULL,
  appupdate_otype VARCHAR(255) NULL,
  appupdate_inf INT NULL,
  appupdate_stop INT NULL,
  appupdate_stop_call INT NULL,
  appupdate_stoptext TEXT NULL,
  appupdate_adate DATETIME NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  instance_code VARCHAR(255) NULL,
  PRIMARY KEY (appupdate_id),
  KEY idx_am_app_update_1 (appupdate_code),
  KEY idx_am_app_update_2 (appmanage_appkey)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 服务升级日志 (model AmAppupdatelog)
CREATE TABLE IF NOT EXISTS am_appupdatelog (
  appupdate_log_id INT NOT NULL AUTO_INCREMENT,
  appupdate_code VARCHAR(255) NULL,
  appupdate_log_type VARCHAR(255) NULL,
  appapi_code VARCHAR(255) NULL,
  appapi_version VARCHAR(255) NULL,
  appmanage_appkey VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (appupdate_log_id),
  KEY idx_am_appupdatelog_1 (appupdate_code, appmanage_appkey)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 适配器 (model AmAsile)
CREATE TABLE IF NOT EXISTS am_asile (
  asile_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (asile_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 缓存键 (no statement is called; the table stands for the model) (model AmCachekey)
CREATE TABLE IF NOT EXISTS am_cachekey (
  cachekey_id INT NOT NULL AUTO_INCREMENT,
  cachekey_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (cachekey_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 连接服务 (model AmConnServer)
CREATE TABLE IF NOT EXISTS am_conn_server (
  conn_server_id INT NOT NULL AUTO_INCREMENT,
  conn_icode VARCHAR(255) NULL,
  conn_protocol VARCHAR(255) NULL,
  router_dire INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  appmanage_ip VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (conn_server_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 部门 (model AmDepart)
CREATE TABLE IF NOT EXISTS am_depart (
  depart_id INT NOT NULL AUTO_INCREMENT,
  depart_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (depart_id),
  KEY idx_am_depart_1 (tenant_code, depart_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 权限 (model AmPermission)
CREATE TABLE IF NOT EXISTS am_permission (
  permission_id INT NOT NULL AUTO_INCREMENT,
  permission_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  permission_name VARCHAR(255) NULL,
  permission_parent_code VARCHAR(255) NULL,
  permission_sort INT NULL,
  permission_type INT NULL,
  permission_menu_show INT NULL,
  permission_jspath VARCHAR(255) NULL,
  permission_action VARCHAR(255) NULL,
  permission_menu_type INT NULL,
  permission_order INT NULL,
  permission_remark TEXT NULL,
  permission_fee_flag INT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (permission_id),
  KEY idx_am_permission_1 (permission_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 权限明细 (model AmPermissionList)
CREATE TABLE IF NOT EXISTS am_permission_list (
  permission_list_id INT NOT NULL AUTO_INCREMENT,
  permission_list_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  permission_code VARCHAR(255) NULL,
  permission_list_action VARCHAR(255) NULL,
  permission_list_method VARCHAR(255) NULL,
  permission_list_sort INT NULL,
  permission_list_type INT NULL,
  permission_list_name VARCHAR(255) NULL,
  permission_log_start INT NULL,
  permission_log_end INT NULL,
  permission_log_sno VARCHAR(255) NULL,
  permission_log_nno VARCHAR(255) NULL,
  permission_list_flag INT NULL,
  permission_list_cache INT NULL,
  permission_list_auth_login INT NULL,
  customer_interceptor VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (permission_list_id),
  KEY idx_am_permission_list_1 (permission_code),
  KEY idx_am_permission_list_2 (permission_list_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 权限明细-应用 (model AmPermissionListproapp)
CREATE TABLE IF NOT EXISTS am_permission_listproapp (
  permission_listproapp_id INT NOT NULL AUTO_INCREMENT,
  permission_listproapp_code VARCHAR(255) NULL,
  permission_list_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  permission_code VARCHAR(255) NULL,
  permission_list_action VARCHAR(255) NULL,
  permission_list_method VARCHAR(255) NULL,
  permission_list_sort INT NULL,
  permission_list_type INT NULL,
  permission_list_name VARCHAR(255) NULL,
  permission_log_start INT NULL,
  permission_log_end INT NULL,
  permission_log_sno VARCHAR(255) NULL,
  permission_log_nno VARCHAR(255) NULL,
  permission_log_cache INT NULL,
  permission_list_auth_login INT NULL,
  permission_list_cache INT NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  goods_class VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  proapp_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  permission_list_flag INT NULL,
  customer_interceptor VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (permission_listproapp_id),
  KEY idx_am_permission_listproapp_1 (permission_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 路由 (model AmRouter)
CREATE TABLE IF NOT EXISTS am_router (
  router_id INT NOT NULL AUTO_INCREMENT,
  router_dire INT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (router_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
