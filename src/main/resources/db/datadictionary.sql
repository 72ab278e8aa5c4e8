-- 162_datadictionary: 系统变量 (ddFalgSettingService); loaded at every start, re-runnable

-- 系统变量 (model DdFalgSetting)
CREATE TABLE IF NOT EXISTS dd_falg_setting (
  flag_setting_id INT NOT NULL AUTO_INCREMENT,
  flag_setting_code VARCHAR(255) NULL,
  flag_setting_scope VARCHAR(255) NULL,
  flag_setting_type VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  goods_class VARCHAR(255) NULL,
  flag_setting_info TEXT NULL,
  flag_setting_pro TEXT NULL,
  flag_setting_pro1 TEXT NULL,
  flag_setting_pro2 TEXT NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (flag_setting_id),
  KEY idx_dd_falg_setting_code (tenant_code, flag_setting_type, flag_setting_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
