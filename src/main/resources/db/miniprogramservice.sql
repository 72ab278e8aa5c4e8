-- 375_miniprogramservice: mini programs (apps' classes, codes, gray releases, numbers, categories, templates,
-- experience members) and their channel-send records, apis and conditions; loaded at every start, re-runnable

-- model AiCnum
CREATE TABLE IF NOT EXISTS ai_cnum (
  cnum_id INT NOT NULL AUTO_INCREMENT,
  cnum_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  PRIMARY KEY (cnum_id)
);

-- model AiCnumList
CREATE TABLE IF NOT EXISTS ai_cnum_list (
  cnum_list_id INT NOT NULL AUTO_INCREMENT,
  cnum_list_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  PRIMARY KEY (cnum_list_id)
);

-- model AiCappCgray
CREATE TABLE IF NOT EXISTS ai_capp_cgray (
  capp_cgray_id INT NOT NULL AUTO_INCREMENT,
  capp_cgray_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  PRIMARY KEY (capp_cgray_id)
);

-- model AiCappClass
CREATE TABLE IF NOT EXISTS ai_capp_class (
  capp_class_id INT NOT NULL AUTO_INCREMENT,
  capp_class_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  PRIMARY KEY (capp_class_id)
);

-- model AiCappCode
CREATE TABLE IF NOT EXISTS ai_capp_code (
  capp_code_id INT NOT NULL AUTO_INCREMENT,
  capp_code_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  PRIMARY KEY (capp_code_id)
);

-- model AiCclass
CREATE TABLE IF NOT EXISTS ai_cclass (
  cclass_id INT NOT NULL AUTO_INCREMENT,
  cclass_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  cclass_name VARCHAR(255) NULL,
  cclass_level INT NULL,
  cclass_sens INT NULL,
  cclass_type VARCHAR(255) NULL,
  cclass_url VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  PRIMARY KEY (cclass_id)
);

-- model AiCclassCtemlp
CREATE TABLE IF NOT EXISTS ai_cclass_ctemlp (
  cclass_ctemlp_id INT NOT NULL AUTO_INCREMENT,
  cclass_ctemlp_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  PRIMARY KEY (cclass_ctemlp_id)
);

-- model AiCtemlp
CREATE TABLE IF NOT EXISTS ai_ctemlp (
  ctemlp_id INT NOT NULL AUTO_INCREMENT,
  ctemlp_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  PRIMARY KEY (ctemlp_id)
);

-- model AiCuser
CREATE TABLE IF NOT EXISTS ai_cuser (
  cuser_id INT NOT NULL AUTO_INCREMENT,
  cuser_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  cuser_ocode VARCHAR(255) NULL,
  cuser_sort VARCHAR(255) NULL,
  cuser_type VARCHAR(255) NULL,
  oauth_env_code VARCHAR(255) NULL,
  cuser_name VARCHAR(255) NULL,
  capp_code VARCHAR(255) NULL,
  cuser_opid VARCHAR(255) NULL,
  cuser_url VARCHAR(255) NULL,
  cuser_remark VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  PRIMARY KEY (cuser_id)
);

-- model AiChannelSend
CREATE TABLE IF NOT EXISTS ai_channel_send (
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  channelsend_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channel_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_id)
);

-- model AiChannelSendBak
CREATE TABLE IF NOT EXISTS ai_channel_send_bak (
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_bak_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channel_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_bak_id)
);

-- model AiChannelSendList
CREATE TABLE IF NOT EXISTS ai_channel_send_list (
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  channelsendlist_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channel_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  PRIMARY KEY (channelsendlist_id)
);

-- model AiChannelSendApi
CREATE TABLE IF NOT EXISTS ai_channel_send_api (
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_type VARCHAR(255) NULL,
  data_flag VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_api_id)
);

-- model AiChannelSendApiConf
CREATE TABLE IF NOT EXISTS ai_channel_send_api_conf (
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_apiconf_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_apiconf_term VARCHAR(255) NULL,
  channelsend_apiconf_type VARCHAR(255) NULL,
  channelsend_apiconf_op VARCHAR(255) NULL,
  channelsend_api_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_apiconf_id)
);
