-- 387_oauthserver, 388_impl: OAuth configs, environments, tokens and rights (osOAuthConfigService, osOAuthEnvService,
-- osOAuthEnvconfigService, oauthTokenService, oauthRightsService); loaded at every start, re-runnable

-- 登录配置 (model OsOAuthConfig)
CREATE TABLE IF NOT EXISTS os_oauth_config (
  oauth_config_id INT NOT NULL AUTO_INCREMENT,
  oauth_config_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  proapp_code VARCHAR(255) NULL,
  proapp_name VARCHAR(255) NULL,
  tginfo_code VARCHAR(255) NULL,
  tginfo_name VARCHAR(255) NULL,
  oauth_config_type INT NULL,
  oauth_config_ref INT NULL,
  oauth_config_time INT NULL,
  oauth_config_cookie VARCHAR(255) NULL,
  oauth_config_cookiep VARCHAR(255) NULL,
  oauth_config_authurl VARCHAR(255) NULL,
  oauth_config_url VARCHAR(255) NULL,
  oauth_config_noresurl VARCHAR(255) NULL,
  oauth_config_noperurl VARCHAR(255) NULL,
  oauth_config_indexurl VARCHAR(255) NULL,
  oauth_config_loginurl VARCHAR(255) NULL,
  oauth_config_refurl VARCHAR(255) NULL,
  oauth_config_loginparam TEXT NULL,
  oauth_config_userurl VARCHAR(255) NULL,
  oauth_config_userparam TEXT NULL,
  appmanage_appkey_mp VARCHAR(255) NULL,
  extensions_getapi VARCHAR(255) NULL,
  appmanage_group VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (oauth_config_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 登录配置明细 (model OsOAuthConfigList)
CREATE TABLE IF NOT EXISTS os_oauth_config_list (
  oauth_config_list_id INT NOT NULL AUTO_INCREMENT,
  oauth_config_list_code VARCHAR(255) NULL,
  oauth_config_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  oauth_config_time INT NULL,
  oauth_config_tokentype VARCHAR(255) NULL,
  oauth_config_tokenbr VARCHAR(255) NULL,
  oauth_config_tokenplo VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (oauth_config_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 环境 (model OsOAuthEnv)
CREATE TABLE IF NOT EXISTS os_oauth_env (
  oauth_env_id INT NOT NULL AUTO_INCREMENT,
  oauth_env_code VARCHAR(255) NULL,
  oauth_env_name VARCHAR(255) NULL,
  oauth_env_mat TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (oauth_env_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 环境配置 (model OsOAuthEnvconfig)
CREATE TABLE IF NOT EXISTS os_oauth_envconfig (
  oauth_envconfig_id INT NOT NULL AUTO_INCREMENT,
  oauth_envconfig_code VARCHAR(255) NULL,
  oauth_env_code VARCHAR(255) NULL,
  proapp_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (oauth_envconfig_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 令牌授权 (model OsOAuthRights)
CREATE TABLE IF NOT EXISTS os_oauth_rights (
  oauth_rights_id INT NOT NULL AUTO_INCREMENT,
  oauth_token_id INT NULL,
  oauth_rights_foreign_id VARCHAR(255) NULL,
  oauth_rights_type INT NULL,
  oauth_rights_remark VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (oauth_rights_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 令牌 (model OsOAuthToken)
CREATE TABLE IF NOT EXISTS os_oauth_token (
  oauth_token_id INT NOT NULL AUTO_INCREMENT,
  oauth_token_code VARCHAR(255) NULL,
  oauth_token_token VARCHAR(255) NULL,
  oauth_token_refresh_token VARCHAR(255) NULL,
  oauth_token_app_key VARCHAR(255) NULL,
  oauth_token_user_account VARCHAR(255) NULL,
  oauth_token_browtype VARCHAR(255) NULL,
  oauth_token_update_time DATETIME NULL,
  oauth_token_expire_in INT NULL,
  oauth_token_state INT NULL,
  oauth_token_remark VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (oauth_token_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 令牌备份 (model OsOAuthTokenHistory)
CREATE TABLE IF NOT EXISTS os_oauth_token_history (
  oauth_token_history_id INT NOT NULL AUTO_INCREMENT,
  oauth_token_id INT NULL,
  oauth_token_code VARCHAR(255) NULL,
  oauth_token_token VARCHAR(255) NULL,
  oauth_token_refresh_token VARCHAR(255) NULL,
  oauth_token_app_key VARCHAR(255) NULL,
  oauth_token_user_account VARCHAR(255) NULL,
  oauth_token_browtype VARCHAR(255) NULL,
  oauth_token_update_time DATETIME NULL,
  oauth_token_expire_in INT NULL,
  oauth_token_state INT NULL,
  oauth_token_remark VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  bac_date VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (oauth_token_history_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
