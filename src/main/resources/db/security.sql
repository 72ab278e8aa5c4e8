-- 487_security: api limits, parameter control and allotment, parameter checks, black ips, api rights, security lists and logs
CREATE TABLE IF NOT EXISTS sm_apilimit (
  apilimit_id INT NOT NULL AUTO_INCREMENT,
  apilimit_code VARCHAR(255) NULL,
  apilimit_type VARCHAR(255) NULL,
  apilimit_utype INT NULL,
  appapi_code VARCHAR(255) NULL,
  appapi_version VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (apilimit_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sm_apiparam_allot (
  apiparam_allot_id INT NOT NULL AUTO_INCREMENT,
  allot_code VARCHAR(255) NULL,
  appmanage_appkey VARCHAR(255) NULL,
  param_verify_code VARCHAR(255) NULL,
  allot_value VARCHAR(255) NULL,
  allot_type VARCHAR(255) NULL,
  allot_utype INT NULL,
  con_type VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (apiparam_allot_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sm_apiparam_con (
  apiparam_con_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode VARCHAR(255) NULL,
  appapi_code VARCHAR(255) NULL,
  appapi_version VARCHAR(255) NULL,
  param_relname VARCHAR(255) NULL,
  param_name VARCHAR(255) NULL,
  con_type VARCHAR(255) NULL,
  param_verify_code VARCHAR(255) NULL,
  con_code VARCHAR(255) NULL,
  con_utype INT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (apiparam_con_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sm_param_verify (
  param_verify_id INT NOT NULL AUTO_INCREMENT,
  param_verify_code VARCHAR(255) NULL,
  param_verify_name VARCHAR(255) NULL,
  param_verify_desc VARCHAR(255) NULL,
  param_verify_type INT NULL,
  param_verify_count VARCHAR(255) NULL,
  param_verify_rule VARCHAR(255) NULL,
  con_type VARCHAR(255) NULL,
  param_verify_length VARCHAR(255) NULL,
  con_action VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (param_verify_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sm_secapi (
  secapi_id INT NOT NULL AUTO_INCREMENT,
  secapi_ocode VARCHAR(255) NULL,
  secapi_oname VARCHAR(255) NULL,
  secapi_otype INT NULL,
  secapi_utype INT NULL,
  secapi_code VARCHAR(255) NULL,
  appapi_code VARCHAR(255) NULL,
  appapi_version VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (secapi_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sm_seclist (
  seclist_id INT NOT NULL AUTO_INCREMENT,
  seclist_code VARCHAR(255) NULL,
  seclist_otype INT NULL,
  seclist_ocode VARCHAR(255) NULL,
  seclist_oname VARCHAR(255) NULL,
  seclist_type INT NULL,
  seclist_utype INT NULL,
  seclist_rtype VARCHAR(255) NULL,
  seclist_proxy VARCHAR(255) NULL,
  seclist_dire VARCHAR(255) NULL,
  seclist_dateflag VARCHAR(255) NULL,
  seclist_sdate DATETIME NULL,
  seclist_edate DATETIME NULL,
  seclist_value1 TEXT NULL,
  seclist_value2 TEXT NULL,
  seclist_ovalue1 TEXT NULL,
  seclist_ovalue2 TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (seclist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- the keys (the application configuration page keeps an RSA key pair in ovalue1/ovalue2)
ALTER TABLE sm_seclist MODIFY COLUMN seclist_value1 TEXT NULL, MODIFY COLUMN seclist_value2 TEXT NULL,
  MODIFY COLUMN seclist_ovalue1 TEXT NULL, MODIFY COLUMN seclist_ovalue2 TEXT NULL;

CREATE TABLE IF NOT EXISTS sm_seclog (
  seclog_id INT NOT NULL AUTO_INCREMENT,
  seclist_id INT NULL,
  seclog_type VARCHAR(255) NULL,
  seclog_olecontent TEXT NULL,
  seclog_newcontent TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (seclog_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sm_blackip (
  blackip_id INT NOT NULL AUTO_INCREMENT,
  blackip_ip VARCHAR(255) NULL,
  blackip_type VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (blackip_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sm_secclog (
  secclog_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode VARCHAR(255) NULL,
  appapi_code VARCHAR(255) NULL,
  appapi_version VARCHAR(255) NULL,
  secclog_ip VARCHAR(255) NULL,
  secclog_type VARCHAR(255) NULL,
  secclog_content TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (secclog_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sm_secclog_test (
  secclog_test_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode VARCHAR(255) NULL,
  appapi_code VARCHAR(255) NULL,
  appapi_version VARCHAR(255) NULL,
  secclog_ip VARCHAR(255) NULL,
  secclog_type VARCHAR(255) NULL,
  secclog_content TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (secclog_test_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
