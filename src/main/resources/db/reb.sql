-- 449-453 reb: rebates and their applications, member jobs, points rules and goods, channel sends; loaded at every start, re-runnable

-- RebAdApplyCancelMapper
CREATE TABLE IF NOT EXISTS reb_ad_apply_cancel_resp (
  ad_cancel_id BIGINT NOT NULL AUTO_INCREMENT,
  ad_apply_code VARCHAR(255) NULL,
  dealer_code VARCHAR(255) NULL,
  dealer_name VARCHAR(255) NULL,
  total_amount DECIMAL(18,4) NULL,
  toverify_amount DECIMAL(18,4) NULL,
  area_sales_target DECIMAL(18,4) NULL,
  year_quota DECIMAL(18,4) NULL,
  year_complete_amount DECIMAL(18,4) NULL,
  current_cancel_amount DECIMAL(18,4) NULL,
  use_term INT NULL,
  ad_op INT NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  agent_area_url VARCHAR(255) NULL,
  business_license_url VARCHAR(255) NULL,
  transfer_record_url VARCHAR(255) NULL,
  invoice_url VARCHAR(255) NULL,
  advertising_contract_url VARCHAR(255) NULL,
  close_view_url VARCHAR(255) NULL,
  effect_view_url VARCHAR(255) NULL,
  other_attachments_url VARCHAR(255) NULL,
  ad_op1 VARCHAR(255) NULL,
  agent_type INT NULL,
  ad_name VARCHAR(255) NULL,
  ad_type INT NULL,
  ad_total_amount DECIMAL(18,4) NULL,
  data_state INT NULL,
  dm_type INT NULL,
  rebate_ratio_amount DECIMAL(18,4) NULL,
  reimbursement_amount DECIMAL(18,4) NULL,
  year_completed_amount DECIMAL(18,4) NULL,
  completed_rate VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  remark VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  upoints_op_auname VARCHAR(255) NULL,
  upoints_op_aucode VARCHAR(255) NULL,
  upoints_op_audate DATETIME NULL,
  upoints_op_auremark VARCHAR(255) NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_name VARCHAR(255) NULL,
  update_name VARCHAR(255) NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (ad_cancel_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RebAdApplyMapper
CREATE TABLE IF NOT EXISTS reb_ad_apply (
  ad_apply_code VARCHAR(255) NULL,
  ad_apply_id BIGINT NOT NULL AUTO_INCREMENT,
  ad_op1 VARCHAR(255) NULL,
  ad_op3 VARCHAR(255) NULL,
  ad_op6 VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  dealer_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  to_verify_amount DECIMAL(18,4) NULL,
  verified_amount DECIMAL(18,4) NULL,
  memo TEXT NULL,
  PRIMARY KEY (ad_apply_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RebChannelsendApiMapper
CREATE TABLE IF NOT EXISTS reb_channelsend_api (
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

-- RebChannelsendApiconfMapper
CREATE TABLE IF NOT EXISTS reb_channelsend_apiconf (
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

-- RebChannelsendBakMapper
CREATE TABLE IF NOT EXISTS reb_channelsend_bak (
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

-- RebChannelsendListBakMapper
CREATE TABLE IF NOT EXISTS reb_channelsend_list_bak (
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

-- RebChannelsendListMapper
CREATE TABLE IF NOT EXISTS reb_channelsend_list (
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
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (channelsend_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RebChannelsendMapper
CREATE TABLE IF NOT EXISTS reb_channelsend (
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

-- RebMemjobListMapper
CREATE TABLE IF NOT EXISTS reb_memjob_list (
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memjob_code VARCHAR(255) NULL,
  memjob_datatype VARCHAR(255) NULL,
  memjob_list_code VARCHAR(255) NULL,
  memjob_list_datatype VARCHAR(255) NULL,
  memjob_list_datetype VARCHAR(255) NULL,
  memjob_list_exlimit DECIMAL(18,4) NULL,
  memjob_list_exnum DECIMAL(18,4) NULL,
  memjob_list_id INT NOT NULL AUTO_INCREMENT,
  memjob_list_limit DECIMAL(18,4) NULL,
  memjob_list_name VARCHAR(255) NULL,
  memjob_list_num DECIMAL(18,4) NULL,
  memjob_type VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (memjob_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE reb_memjob_list ADD COLUMN IF NOT EXISTS memjob_datetype TEXT NULL;

-- RebMemjobListconfMapper
CREATE TABLE IF NOT EXISTS reb_memjob_listconf (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memjob_goods_op VARCHAR(255) NULL,
  memjob_goods_term VARCHAR(255) NULL,
  memjob_goods_type VARCHAR(255) NULL,
  memjob_listconf_code VARCHAR(255) NULL,
  memjob_listconf_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (memjob_listconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RebMemjobMapper
CREATE TABLE IF NOT EXISTS reb_memjob (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  memjob_code VARCHAR(255) NULL,
  memjob_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (memjob_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS channel_code TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS channel_name TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS fchannel_classify_code TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS fchannel_classify_name TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS fchannel_code TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS fchannel_name TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS fund_type TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS goods_class TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS member_mcode TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS member_mname TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS member_name TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS memjob_aucode TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS memjob_audate DATETIME NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS memjob_auname TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS memjob_auremark TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS memjob_datatype TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS memjob_datetype TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS memjob_estartdate DATETIME NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS memjob_name TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS memjob_pcvalue TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS memjob_ptype TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS memjob_pvalue TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS memjob_remark TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS memjob_startdate DATETIME NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS memjob_type TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS ptradpde_code TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS user_code TEXT NULL;
ALTER TABLE reb_memjob ADD COLUMN IF NOT EXISTS user_name TEXT NULL;

-- RebPointsConfMapper
CREATE TABLE IF NOT EXISTS reb_points_conf (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  points_code VARCHAR(255) NULL,
  points_conf_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (points_conf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RebPointsGoodsMapper
CREATE TABLE IF NOT EXISTS reb_points_goods (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  points_goods_code VARCHAR(255) NULL,
  points_goods_id INT NOT NULL AUTO_INCREMENT,
  points_goods_op VARCHAR(255) NULL,
  points_goods_op1 VARCHAR(255) NULL,
  points_goods_op2 VARCHAR(255) NULL,
  points_goods_op3 VARCHAR(255) NULL,
  points_goods_term VARCHAR(255) NULL,
  pointsuser_goods_ratio DECIMAL(18,4) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (points_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RebPointsMapper
CREATE TABLE IF NOT EXISTS reb_points (
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  points_code VARCHAR(255) NULL,
  points_datatype VARCHAR(255) NULL,
  points_datenum INT NULL,
  points_datetype VARCHAR(255) NULL,
  points_estartdate DATETIME NULL,
  points_goods_scope VARCHAR(255) NULL,
  points_id INT NOT NULL AUTO_INCREMENT,
  points_ratio DECIMAL(18,4) NULL,
  points_startdate DATETIME NULL,
  points_ustart VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  upoints_type VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (points_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS channel_name TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS fchannel_classify_code TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS fchannel_classify_name TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS fchannel_code TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS fchannel_name TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS fund_type TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS goods_class TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS member_code TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS member_mcode TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS member_mname TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS member_name TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS points_jobstart TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS points_limit DECIMAL(20,4) NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS points_pcvalue TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS points_ptype TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS points_pvalue TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS points_remark TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS points_start TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS points_userqua TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS ptradpde_code TEXT NULL;
ALTER TABLE reb_points ADD COLUMN IF NOT EXISTS upoints_name TEXT NULL;

-- RebPointsRuleMapper
CREATE TABLE IF NOT EXISTS reb_points_rule (
  data_state INT NULL,
  fund_outtype VARCHAR(255) NULL,
  fund_type VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  points_rule_api VARCHAR(255) NULL,
  points_rule_code VARCHAR(255) NULL,
  points_rule_id INT NOT NULL AUTO_INCREMENT,
  points_rule_name VARCHAR(255) NULL,
  points_rule_ratio DECIMAL(18,4) NULL,
  tenant_code VARCHAR(255) NULL,
  upoints_type VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (points_rule_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RebPointsUsersMapper
CREATE TABLE IF NOT EXISTS reb_points_users (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  points_user_code VARCHAR(255) NULL,
  points_user_id INT NULL,
  points_user_name VARCHAR(255) NULL,
  points_user_op VARCHAR(255) NULL,
  points_user_op1 VARCHAR(255) NULL,
  points_users_id INT NOT NULL AUTO_INCREMENT,
  pointsuser_user_ratio DECIMAL(18,4) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (points_users_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE reb_points_users ADD COLUMN IF NOT EXISTS pointsuser_user_ratio1 DECIMAL(20,4) NULL;
ALTER TABLE reb_points_users ADD COLUMN IF NOT EXISTS pointsuser_user_ratio2 DECIMAL(20,4) NULL;
ALTER TABLE reb_points_users ADD COLUMN IF NOT EXISTS pointsuser_user_ratio3 DECIMAL(20,4) NULL;

-- RebPointsuserConfMapper
CREATE TABLE IF NOT EXISTS reb_pointsuser_conf (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  pointsuser_conf_code VARCHAR(255) NULL,
  pointsuser_conf_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (pointsuser_conf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RebPointsuserGoodsMapper
CREATE TABLE IF NOT EXISTS reb_pointsuser_goods (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  pointsuser_goods_code VARCHAR(255) NULL,
  pointsuser_goods_id INT NOT NULL AUTO_INCREMENT,
  pointsuser_goods_op VARCHAR(255) NULL,
  pointsuser_goods_ratio DECIMAL(18,4) NULL,
  pointsuser_goods_type VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (pointsuser_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RebPointsuserMapper
CREATE TABLE IF NOT EXISTS reb_pointsuser (
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  points_goods_class INT NULL,
  points_ratio DECIMAL(18,4) NULL,
  pointsuser_code VARCHAR(255) NULL,
  pointsuser_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (pointsuser_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RebPointsuserUconfMapper
CREATE TABLE IF NOT EXISTS reb_pointsuser_uconf (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  pointsuser_uconf_code VARCHAR(255) NULL,
  pointsuser_uconf_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (pointsuser_uconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RebUpointsClearMapper
CREATE TABLE IF NOT EXISTS reb_upoints_clear (
  balance_amount DECIMAL(18,4) NULL,
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  points_rule_api VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  upoints_clear_code VARCHAR(255) NULL,
  upoints_clear_direction VARCHAR(255) NULL,
  upoints_clear_id INT NOT NULL AUTO_INCREMENT,
  upoints_clear_num DECIMAL(18,4) NULL,
  upoints_clear_opcode VARCHAR(255) NULL,
  upoints_clear_opmark VARCHAR(255) NULL,
  upoints_clear_remark VARCHAR(255) NULL,
  upoints_type VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (upoints_clear_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS channel_name TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS classtree_code TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS classtree_name TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS classtree_shopcode TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS classtree_shopname TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS goods_class TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS goods_name TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS member_ccode TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS member_cname TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS member_mcode TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS member_mname TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS member_name TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS memjob_code TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS points_rule_code TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS points_userqua TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS sku_no TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS upoints_clear_date DATETIME NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS upoints_clear_date1 DATETIME NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS upoints_clear_date2 DATETIME NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS upoints_clear_date3 DATETIME NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS upoints_clear_num1 DECIMAL(20,4) NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS upoints_clear_num2 DECIMAL(20,4) NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS upoints_clear_num3 DECIMAL(20,4) NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS upoints_clear_num4 DECIMAL(20,4) NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS upoints_clear_opcode1 TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS upoints_clear_opcode2 TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS upoints_clear_opcode3 TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS upoints_clear_opcode4 TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS upoints_list_excode TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS upoints_list_exname TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS upoints_op_type TEXT NULL;
ALTER TABLE reb_upoints_clear ADD COLUMN IF NOT EXISTS userinfo_code TEXT NULL;

-- RebUpointsCleargoodsMapper
CREATE TABLE IF NOT EXISTS reb_upoints_cleargoods (
  balance_amount DECIMAL(18,4) NULL,
  balance_amount1 DECIMAL(18,4) NULL,
  brand_code VARCHAR(255) NULL,
  brand_name VARCHAR(255) NULL,
  classtree_code VARCHAR(255) NULL,
  classtree_name VARCHAR(255) NULL,
  contract_billcode VARCHAR(255) NULL,
  contract_goods_money DECIMAL(18,4) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  goods_no VARCHAR(255) NULL,
  goods_spec VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  sku_name VARCHAR(255) NULL,
  sku_no VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  upoints_clear_code VARCHAR(255) NULL,
  upoints_cleargoods_code VARCHAR(255) NULL,
  upoints_cleargoods_id INT NOT NULL AUTO_INCREMENT,
  memo TEXT NULL,
  PRIMARY KEY (upoints_cleargoods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RebUpointsListMapper
CREATE TABLE IF NOT EXISTS reb_upoints_list (
  upoints_list_id INT NOT NULL AUTO_INCREMENT,
  upoints_list_code VARCHAR(255) NULL,
  upoints_type VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  points_userqua VARCHAR(255) NULL,
  upoints_clear_code VARCHAR(255) NULL,
  upoints_op_type VARCHAR(255) NULL,
  points_rule_code VARCHAR(255) NULL,
  points_rule_name VARCHAR(255) NULL,
  points_rule_api VARCHAR(255) NULL,
  upoints_bflnum DECIMAL(18,4) NULL,
  upoints_bfnum DECIMAL(18,4) NULL,
  upoints_bfonum DECIMAL(18,4) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  upoints_list_excode VARCHAR(255) NULL,
  upoints_list_exname VARCHAR(255) NULL,
  upoints_list_remark VARCHAR(255) NULL,
  upoints_list_opmem VARCHAR(255) NULL,
  upoints_list_opcode VARCHAR(255) NULL,
  upoints_list_opcode1 VARCHAR(255) NULL,
  upoints_list_opcode2 VARCHAR(255) NULL,
  upoints_list_direction VARCHAR(255) NULL,
  upoints_list_num DECIMAL(18,4) NULL,
  upoints_list_opmark VARCHAR(255) NULL,
  upoints_aflnum DECIMAL(18,4) NULL,
  upoints_afnum DECIMAL(18,4) NULL,
  upoints_afonum DECIMAL(18,4) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  goods_class VARCHAR(255) NULL,
  PRIMARY KEY (upoints_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RebUpointsMapper
CREATE TABLE IF NOT EXISTS reb_upoints (
  begin_upoints_num DECIMAL(18,4) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_class VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  upoints_code VARCHAR(255) NULL,
  upoints_id INT NOT NULL AUTO_INCREMENT,
  upoints_lnum DECIMAL(18,4) NULL,
  upoints_num DECIMAL(18,4) NULL,
  upoints_onum DECIMAL(18,4) NULL,
  userinfo_code VARCHAR(255) NULL,
  userinfo_name VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (upoints_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS points_datacode TEXT NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS points_dataname TEXT NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS points_datatype TEXT NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS points_userqua TEXT NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS upoints_remark TEXT NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS upoints_type TEXT NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS agent_nature TEXT NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS annual_task DECIMAL(20,4) NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS annual_total_quota DECIMAL(20,4) NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS completion_rate DECIMAL(20,4) NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS extend_field1 TEXT NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS extend_field2 TEXT NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS extend_field3 TEXT NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS extend_field4 TEXT NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS extend_field5 TEXT NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS extend_field6 TEXT NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS extra_quota DECIMAL(20,4) NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS pending_verification DECIMAL(20,4) NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS pending_verification_lock DECIMAL(20,4) NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS province_code TEXT NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS province_name TEXT NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS region_code TEXT NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS region_name TEXT NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS superior_code TEXT NULL;
ALTER TABLE reb_upoints ADD COLUMN IF NOT EXISTS superior_name TEXT NULL;

-- RebUpointsOpMapper
CREATE TABLE IF NOT EXISTS reb_upoints_op (
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  upoints_list_excode VARCHAR(255) NULL,
  upoints_list_exname VARCHAR(255) NULL,
  upoints_op_code VARCHAR(255) NULL,
  upoints_op_data VARCHAR(255) NULL,
  upoints_op_datatype VARCHAR(255) NULL,
  upoints_op_datetype VARCHAR(255) NULL,
  upoints_op_id INT NOT NULL AUTO_INCREMENT,
  upoints_op_name VARCHAR(255) NULL,
  upoints_op_num DECIMAL(18,4) NULL,
  upoints_op_type VARCHAR(255) NULL,
  upoints_type VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (upoints_op_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ReviewProcessMapper
CREATE TABLE IF NOT EXISTS review_process_domian (
  common_code VARCHAR(255) NULL,
  create_name VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  review_code VARCHAR(255) NULL,
  review_id INT NOT NULL AUTO_INCREMENT,
  review_name VARCHAR(255) NULL,
  review_remark VARCHAR(255) NULL,
  review_state INT NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (review_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
