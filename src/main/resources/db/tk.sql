-- 510_service: task types, task lists, channel sends (tk.*); loaded at every start, re-runnable

CREATE TABLE IF NOT EXISTS tk_channelsend_api (
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_apicode VARCHAR(255) DEFAULT NULL,
  channelsend_api_code VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (channelsend_api_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tk_channelsend_apiconf (
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_apiconf_code VARCHAR(255) DEFAULT NULL,
  channelsend_apiconf_op VARCHAR(255) DEFAULT NULL,
  channelsend_apiconf_term VARCHAR(255) DEFAULT NULL,
  channelsend_apiconf_type INT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (channelsend_apiconf_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tk_channelsend_bak (
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_bak_code VARCHAR(255) DEFAULT NULL,
  channelsend_code VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (channelsend_bak_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tk_channelsend (
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  channel_code VARCHAR(255) DEFAULT NULL,
  channelsend_code VARCHAR(255) DEFAULT NULL,
  channelsend_dir VARCHAR(255) DEFAULT NULL,
  channelsend_opcode VARCHAR(255) DEFAULT NULL,
  channelsend_txt TEXT DEFAULT NULL,
  channelsend_type VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  member_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (channelsend_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tk_channelsendlist (
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  channel_code VARCHAR(255) DEFAULT NULL,
  channelsend_api_apicode VARCHAR(255) DEFAULT NULL,
  channelsend_dir VARCHAR(255) DEFAULT NULL,
  channelsend_opcode VARCHAR(255) DEFAULT NULL,
  channelsend_txt TEXT DEFAULT NULL,
  channelsend_type VARCHAR(255) DEFAULT NULL,
  channelsendlist_code VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  member_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (channelsendlist_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tk_channelsendlistbak (
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  channelsendlist_code VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (channelsendlistbak_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tk_tasklist (
  tasklist_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  tasklist_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (tasklist_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tk_tasktype (
  tasktype_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  tasktype_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (tasktype_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tk_tasktypelist (
  tasktypelist_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  tasktypelist_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (tasktypelist_id)
) DEFAULT CHARSET=utf8mb4;

-- a send record's JSON passes the old width; databases made before keep it
ALTER TABLE tk_channelsend MODIFY COLUMN channelsend_txt TEXT DEFAULT NULL;
ALTER TABLE tk_channelsendlist MODIFY COLUMN channelsend_txt TEXT DEFAULT NULL;
