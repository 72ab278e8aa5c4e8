CREATE TABLE IF NOT EXISTS em_channel_send (
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  channel_code VARCHAR(191) NULL,
  channelsend_code VARCHAR(191) NULL,
  channelsend_dir VARCHAR(191) NULL,
  channelsend_opcode VARCHAR(191) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(191) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (channelsend_id)
);

CREATE TABLE IF NOT EXISTS em_channel_send_api (
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_apicode VARCHAR(191) NULL,
  channelsend_api_code VARCHAR(191) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(191) NULL,
  data_param VARCHAR(191) NULL,
  data_com VARCHAR(191) NULL,
  data_calltype VARCHAR(191) NULL,
  data_callurl VARCHAR(191) NULL,
  data_flag VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (channelsend_api_id)
);

CREATE TABLE IF NOT EXISTS em_channel_send_api_conf (
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_apiconf_code VARCHAR(191) NULL,
  channelsend_apiconf_op VARCHAR(191) NULL,
  channelsend_apiconf_term VARCHAR(191) NULL,
  channelsend_apiconf_type INT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (channelsend_apiconf_id)
);

CREATE TABLE IF NOT EXISTS em_channel_send_bak (
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_bak_code VARCHAR(191) NULL,
  channelsend_code VARCHAR(191) NULL,
  channelsend_opcode VARCHAR(191) NULL,
  channelsend_state INT NULL,
  channelsend_type VARCHAR(191) NULL,
  channelsend_dir VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_txt TEXT NULL,
  PRIMARY KEY (channelsend_bak_id)
);

CREATE TABLE IF NOT EXISTS em_channel_send_list (
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  channelsend_code VARCHAR(191) NULL,
  channelsendlist_code VARCHAR(191) NULL,
  channelsend_api_apicode VARCHAR(191) NULL,
  channelsend_opcode VARCHAR(191) NULL,
  channelsend_state INT NULL,
  channelsend_type VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  data_state INT NULL,
  member_code VARCHAR(191) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_dir VARCHAR(191) NULL,
  channelsend_txt TEXT NULL,
  PRIMARY KEY (channelsendlist_id)
);

CREATE TABLE IF NOT EXISTS em_channel_send_list_bak (
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  channelsendlist_code VARCHAR(191) NULL,
  channelsend_code VARCHAR(191) NULL,
  channelsend_api_apicode VARCHAR(191) NULL,
  channelsend_opcode VARCHAR(191) NULL,
  channelsend_state INT NULL,
  channelsend_type VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  data_state INT NULL,
  member_code VARCHAR(191) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_dir VARCHAR(191) NULL,
  channelsend_txt TEXT NULL,
  PRIMARY KEY (channelsendlistbak_id)
);

-- the send's text is the JSON of the object sent (e.g. 362_logistics' express): tables made before hold it as TEXT too
ALTER TABLE em_channel_send MODIFY channelsend_txt TEXT NULL;
ALTER TABLE em_channel_send_bak MODIFY channelsend_txt TEXT NULL;
ALTER TABLE em_channel_send_list MODIFY channelsend_txt TEXT NULL;
ALTER TABLE em_channel_send_list_bak MODIFY channelsend_txt TEXT NULL;
