-- 493_serviceflow: service flows (flowService), dictionary (ddService), mappings (sfMappingService); loaded at every start, re-runnable

CREATE TABLE IF NOT EXISTS sf_flow (
  flow_id INT NOT NULL AUTO_INCREMENT,
  flow_code VARCHAR(255) DEFAULT NULL,
  flow_name VARCHAR(255) DEFAULT NULL,
  appmanage_icode VARCHAR(255) DEFAULT NULL,
  appapi_code VARCHAR(255) DEFAULT NULL,
  appapi_version VARCHAR(255) DEFAULT NULL,
  flow_remark VARCHAR(255) DEFAULT NULL,
  flow_no VARCHAR(255) DEFAULT NULL,
  flow_cover VARCHAR(255) DEFAULT NULL,
  data_calllink VARCHAR(255) DEFAULT NULL,
  data_calltype VARCHAR(255) DEFAULT NULL,
  data_callurl VARCHAR(255) DEFAULT NULL,
  data_call_conflag VARCHAR(255) DEFAULT NULL,
  data_suc_flag VARCHAR(255) DEFAULT NULL,
  data_fail_continue VARCHAR(255) DEFAULT NULL,
  data_call_des VARCHAR(255) DEFAULT NULL,
  data_call_cdes VARCHAR(255) DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  flow_sync VARCHAR(255) DEFAULT NULL,
  flow_check VARCHAR(255) DEFAULT NULL,
  flow_com VARCHAR(255) DEFAULT NULL,
  flow_upcom VARCHAR(255) DEFAULT NULL,
  data_callparam VARCHAR(255) DEFAULT NULL,
  data_call_com VARCHAR(255) DEFAULT NULL,
  data_call_con VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (flow_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sf_dd (
  dd_id INT NOT NULL AUTO_INCREMENT,
  dd_table VARCHAR(255) DEFAULT NULL,
  dd_column VARCHAR(255) DEFAULT NULL,
  dd_code VARCHAR(255) DEFAULT NULL,
  dd_value VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (dd_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sf_mapping (
  mapping_id INT NOT NULL AUTO_INCREMENT,
  mapping_system VARCHAR(255) DEFAULT NULL,
  mapping_type VARCHAR(255) DEFAULT NULL,
  mapping_local VARCHAR(255) DEFAULT NULL,
  mapping_outside VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (mapping_id),
  UNIQUE KEY uk_sf_mapping (tenant_code, mapping_system, mapping_type, mapping_local)
) DEFAULT CHARSET=utf8mb4;

