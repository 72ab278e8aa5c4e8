-- 523-526 userpointsmanager: points rules, member points and their lists, clears, goods, channel sends; loaded at every start, re-runnable

-- UpmChannelsendApiMapper
CREATE TABLE IF NOT EXISTS upm_channelsend_api (
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_api_code VARCHAR(255) NULL,
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_type VARCHAR(255) NULL,
  data_flag VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpmChannelsendApiconfMapper
CREATE TABLE IF NOT EXISTS upm_channelsend_apiconf (
  channelsend_api_code VARCHAR(255) NULL,
  channelsend_apiconf_code VARCHAR(255) NULL,
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_apiconf_op VARCHAR(255) NULL,
  channelsend_apiconf_term VARCHAR(255) NULL,
  channelsend_apiconf_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpmChannelsendBakMapper
CREATE TABLE IF NOT EXISTS upm_channelsend_bak (
  channel_code VARCHAR(255) NULL,
  channelsend_bak_code VARCHAR(255) NULL,
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpmChannelsendListBakMapper
CREATE TABLE IF NOT EXISTS upm_channelsend_list_bak (
  channel_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_list_bak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsendlist_code VARCHAR(255) NULL,
  channelsendlistbak_id INT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (channelsend_list_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpmChannelsendListMapper
CREATE TABLE IF NOT EXISTS upm_channelsend_list (
  channel_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_list_id INT NOT NULL AUTO_INCREMENT,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsendlist_code VARCHAR(255) NULL,
  channelsendlist_id INT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpmChannelsendMapper
CREATE TABLE IF NOT EXISTS upm_channelsend (
  channel_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpmPointsListMapper
CREATE TABLE IF NOT EXISTS upm_points_list (
  points_list_id INT NOT NULL AUTO_INCREMENT,
  points_list_code VARCHAR(255) NULL,
  points_code VARCHAR(255) NULL,
  points_type VARCHAR(255) NULL,
  points_list_points INT NULL,
  points_list_name VARCHAR(255) NULL,
  points_list_des VARCHAR(255) NULL,
  points_list_start INT NULL,
  points_list_end INT NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  points_userqua VARCHAR(255) NULL,
  points_sort VARCHAR(255) NULL,
  points_datatype VARCHAR(255) NULL,
  points_datavalue VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(255) NULL,
  points_list_ok INT NULL,
  points_list_onestart VARCHAR(255) NULL,
  points_list_oneend VARCHAR(255) NULL,
  points_list_oneok VARCHAR(255) NULL,
  points_list_onevalue VARCHAR(255) NULL,
  PRIMARY KEY (points_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpmPointsMapper
CREATE TABLE IF NOT EXISTS upm_points (
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_class VARCHAR(255) NULL,
  level_userqua VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  points_code VARCHAR(255) NULL,
  points_datatype VARCHAR(255) NULL,
  points_datenum INT NULL,
  points_id INT NOT NULL AUTO_INCREMENT,
  points_limit DECIMAL(18,4) NULL,
  points_ratio DECIMAL(18,4) NULL,
  points_start VARCHAR(255) NULL,
  points_ustart VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  upoints_type VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (points_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpmPointsRuleMapper
CREATE TABLE IF NOT EXISTS upm_points_rule (
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_state INT NULL,
  fund_outtype VARCHAR(255) NULL,
  fund_type VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_class VARCHAR(255) NULL,
  level_userqua VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  points_rule_api VARCHAR(255) NULL,
  points_rule_code VARCHAR(255) NULL,
  points_rule_id INT NOT NULL AUTO_INCREMENT,
  points_rule_name VARCHAR(255) NULL,
  points_rule_num DECIMAL(18,4) NULL,
  points_rule_ratio DECIMAL(18,4) NULL,
  tenant_code VARCHAR(255) NULL,
  upoints_type VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (points_rule_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpmPointsRuleconfMapper
CREATE TABLE IF NOT EXISTS upm_points_ruleconf (
  points_ruleconf_id INT NOT NULL AUTO_INCREMENT,
  points_rule_code VARCHAR(255) NULL,
  points_ruleconf_code VARCHAR(255) NULL,
  points_code VARCHAR(255) NULL,
  level_userqua VARCHAR(255) NULL,
  points_ruleconf_key VARCHAR(255) NULL,
  points_ruleconf_value VARCHAR(255) NULL,
  points_ruleconf_des VARCHAR(255) NULL,
  points_ruleconf_start INT NULL,
  points_ruleconf_end INT NULL,
  points_ruleconf_ratio DECIMAL(18,4) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (points_ruleconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpmUpointsClearMapper
CREATE TABLE IF NOT EXISTS upm_upoints_clear (
  upoints_clear_id INT NOT NULL AUTO_INCREMENT,
  negative VARCHAR(255) NULL,
  upoints_clear_code VARCHAR(255) NULL,
  upoints_type VARCHAR(255) NULL,
  upoints_op_type VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  level_userqua VARCHAR(255) NULL,
  points_rule_code VARCHAR(255) NULL,
  points_rule_api VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  upoints_list_excode VARCHAR(255) NULL,
  upoints_list_exname VARCHAR(255) NULL,
  upoints_clear_remark VARCHAR(255) NULL,
  upoints_clear_opcode VARCHAR(255) NULL,
  upoints_clear_direction VARCHAR(255) NULL,
  upoints_clear_num DECIMAL(18,4) NULL,
  upoints_clear_opmark VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(255) NULL,
  goods_class VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  PRIMARY KEY (upoints_clear_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpmUpointsGoodsMapper
CREATE TABLE IF NOT EXISTS upm_upoints_goods (
  contract_goods_price DECIMAL(18,4) NULL,
  contract_goods_refnum DECIMAL(18,4) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_code VARCHAR(255) NULL,
  goods_num DECIMAL(18,4) NULL,
  goods_type VARCHAR(255) NULL,
  priceset_nprice DECIMAL(18,4) NULL,
  priceset_refrice DECIMAL(18,4) NULL,
  refund_flag INT NULL,
  tenant_code VARCHAR(255) NULL,
  upoints_goods_code VARCHAR(255) NULL,
  upoints_goods_id INT NOT NULL AUTO_INCREMENT,
  memo TEXT NULL,
  PRIMARY KEY (upoints_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpmUpointsListMapper
CREATE TABLE IF NOT EXISTS upm_upoints_list (
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  level_userqua VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  points_rule_api VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  upoints_aflnum DECIMAL(18,4) NULL,
  upoints_afnum DECIMAL(18,4) NULL,
  upoints_afonum DECIMAL(18,4) NULL,
  upoints_bflnum DECIMAL(18,4) NULL,
  upoints_bfnum DECIMAL(18,4) NULL,
  upoints_bfonum DECIMAL(18,4) NULL,
  upoints_list_code VARCHAR(255) NULL,
  upoints_list_direction VARCHAR(255) NULL,
  upoints_list_edate DATETIME NULL,
  upoints_list_excode VARCHAR(255) NULL,
  upoints_list_exname VARCHAR(255) NULL,
  upoints_list_id INT NOT NULL AUTO_INCREMENT,
  upoints_list_num DECIMAL(18,4) NULL,
  upoints_list_opcode VARCHAR(255) NULL,
  upoints_list_opmark VARCHAR(255) NULL,
  upoints_list_unum DECIMAL(18,4) NULL,
  upoints_type VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (upoints_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpmUpointsMapper
CREATE TABLE IF NOT EXISTS upm_upoints (
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  level_userqua VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  points_datacode VARCHAR(255) NULL,
  points_datatype VARCHAR(255) NULL,
  points_list_des VARCHAR(255) NULL,
  points_list_end INT NULL,
  points_list_name VARCHAR(255) NULL,
  points_list_points INT NULL,
  points_list_start INT NULL,
  tenant_code VARCHAR(255) NULL,
  upoints_code VARCHAR(255) NULL,
  upoints_id INT NOT NULL AUTO_INCREMENT,
  upoints_lnum DECIMAL(18,4) NULL,
  upoints_num DECIMAL(18,4) NULL,
  upoints_onum DECIMAL(18,4) NULL,
  upoints_type VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (upoints_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpmUpointsOpMapper
CREATE TABLE IF NOT EXISTS upm_upoints_op (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  level_userqua VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  upoints_op_code VARCHAR(255) NULL,
  upoints_op_id INT NOT NULL AUTO_INCREMENT,
  upoints_op_num DECIMAL(18,4) NULL,
  upoints_op_remark VARCHAR(255) NULL,
  upoints_op_type VARCHAR(255) NULL,
  upoints_type VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (upoints_op_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpmUpointsSetMapper
CREATE TABLE IF NOT EXISTS upm_upoints_set (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  upoints_list_direction VARCHAR(255) NULL,
  upoints_list_num DECIMAL(18,4) NULL,
  upoints_set_code VARCHAR(255) NULL,
  upoints_set_date DATETIME NULL,
  upoints_set_id INT NOT NULL AUTO_INCREMENT,
  upoints_set_num DECIMAL(18,4) NULL,
  upoints_set_state INT NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (upoints_set_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS member_ccode TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS member_cname TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS member_code TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS member_name TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS points_rule_api TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS points_rule_code TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS points_rule_name TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS upoints_clear_code TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS upoints_list_code TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS upoints_list_excode TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS upoints_list_exname TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS upoints_list_opcode TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS upoints_list_opmark TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS upoints_list_opmem TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS upoints_list_remark TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS upoints_op_type TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS upoints_set_batch TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS upoints_type TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS user_code TEXT NULL;
ALTER TABLE upm_upoints_set ADD COLUMN IF NOT EXISTS user_name TEXT NULL;
