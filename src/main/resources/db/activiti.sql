-- 067_activiti: the channel-send records of the workflow engine (actChannelsendService, actChannelsendListService,
-- actChannelsendApiService, actChannelsendApiconfService); the engine's own ACT_* tables are created by the engine. Re-runnable.

-- model ActChannelsend
CREATE TABLE IF NOT EXISTS act_channelsend (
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
  memo TEXT NULL,
  PRIMARY KEY (channelsend_id),
  KEY idx_act_channelsend_code (tenant_code, channelsend_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ActChannelsendApi
CREATE TABLE IF NOT EXISTS act_channelsend_api (
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  data_flag VARCHAR(255) NULL,
  channelsend_api_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (channelsend_api_id),
  KEY idx_act_channelsend_api_code (tenant_code, channelsend_api_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ActChannelsendApiconf
CREATE TABLE IF NOT EXISTS act_channelsend_apiconf (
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
  memo TEXT NULL,
  PRIMARY KEY (channelsend_apiconf_id),
  KEY idx_act_channelsend_apiconf_code (tenant_code, channelsend_apiconf_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ActChannelsendBak
CREATE TABLE IF NOT EXISTS act_channelsend_bak (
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
  memo TEXT NULL,
  PRIMARY KEY (channelsend_bak_id),
  KEY idx_act_channelsend_bak_code (tenant_code, channelsend_bak_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ActChannelsendList
CREATE TABLE IF NOT EXISTS act_channelsend_list (
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  channelsend_code VARCHAR(255) NULL,
  channelsendlist_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  member_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  PRIMARY KEY (channelsendlist_id),
  KEY idx_act_channelsend_list_code (tenant_code, channelsendlist_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ActChannelsendListBak
CREATE TABLE IF NOT EXISTS act_channelsend_list_bak (
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  channelsendlist_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  member_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  PRIMARY KEY (channelsendlistbak_id),
  KEY idx_act_channelsend_list_bak_code (tenant_code, channelsendlist_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
