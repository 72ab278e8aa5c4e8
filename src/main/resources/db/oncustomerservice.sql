-- 390_oncustomerservice: online customer service (ocs.*); loaded at every start, re-runnable

CREATE TABLE IF NOT EXISTS ocs_ocs_time_it (
  ocstime_id INT NOT NULL AUTO_INCREMENT,
  ocstime_it_code VARCHAR(255) DEFAULT NULL,
  ocstime_code VARCHAR(255) DEFAULT NULL,
  ocstime_it_sort VARCHAR(255) DEFAULT NULL,
  ocstime_it_type VARCHAR(255) DEFAULT NULL,
  ocstime_it_value VARCHAR(2000) DEFAULT NULL,
  ocstime_it_start VARCHAR(255) DEFAULT NULL,
  ocstime_it_end VARCHAR(255) DEFAULT NULL,
  ocstime_it_startt VARCHAR(255) DEFAULT NULL,
  ocstime_it_endt VARCHAR(255) DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  gmt_use DATETIME DEFAULT NULL,
  gmt_vaild DATETIME DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  appmanage_icode VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (ocstime_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ocs_ocs_time (
  ocstime_id INT NOT NULL AUTO_INCREMENT,
  ocstime_code VARCHAR(255) DEFAULT NULL,
  member_code VARCHAR(255) DEFAULT NULL,
  member_name VARCHAR(255) DEFAULT NULL,
  member_bcode VARCHAR(255) DEFAULT NULL,
  member_bname VARCHAR(255) DEFAULT NULL,
  channel_code VARCHAR(255) DEFAULT NULL,
  channel_name VARCHAR(255) DEFAULT NULL,
  ocstime_remark VARCHAR(2000) DEFAULT NULL,
  channel_sort VARCHAR(255) DEFAULT NULL,
  channel_startt VARCHAR(255) DEFAULT NULL,
  channel_endt VARCHAR(255) DEFAULT NULL,
  user_code VARCHAR(255) DEFAULT NULL,
  user_name VARCHAR(255) DEFAULT NULL,
  ocstime_sddate VARCHAR(255) DEFAULT NULL,
  ocstime_scope VARCHAR(255) DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  gmt_use DATETIME DEFAULT NULL,
  gmt_vaild DATETIME DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  appmanage_icode VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (ocstime_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ocs_ocs_time_sc (
  ocstime_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  ocstime_sc_code VARCHAR(255) DEFAULT NULL,
  ocstime_code VARCHAR(255) DEFAULT NULL,
  ocstime_sc_typpe VARCHAR(255) DEFAULT NULL,
  ocstime_sc_value VARCHAR(2000) DEFAULT NULL,
  ocstime_sc_name VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (ocstime_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ocs_ocsconfig (
  ocsconfig_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  ocsconfig_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  ocservice_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (ocsconfig_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ocs_ocservice_conf (
  ocservice_conf_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  ocservice_conf_code VARCHAR(255) DEFAULT NULL,
  ocservice_code VARCHAR(255) DEFAULT NULL,
  ocservice_conf_type VARCHAR(255) DEFAULT NULL,
  ocservice_conf_name VARCHAR(255) DEFAULT NULL,
  ocservice_conf_value VARCHAR(2000) DEFAULT NULL,
  ocservice_conf_remark VARCHAR(2000) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (ocservice_conf_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ocs_ocservice (
  ocservice_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) DEFAULT NULL,
  ocservice_code VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (ocservice_id)
) DEFAULT CHARSET=utf8mb4;
