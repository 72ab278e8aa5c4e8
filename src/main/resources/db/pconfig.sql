-- 406_pconfig: 个性化配置项、输入方式控制、配置值 (pConfigSetService, pConfigSetTypeService, pConfigValueService); loaded at every start, re-runnable

-- 个性化配置项（pc_p_config_set） (model PcPConfigSet)
CREATE TABLE IF NOT EXISTS pc_p_config_set (
  pconfigset_id INT NOT NULL AUTO_INCREMENT,
  pconfigset_key VARCHAR(255) NULL,
  pconfigset_name VARCHAR(255) NULL,
  settype_type VARCHAR(255) NULL,
  pconfigset_res VARCHAR(255) NULL,
  pconfigset_description VARCHAR(255) NULL,
  pconfigset_type VARCHAR(255) NULL,
  pconfigset_scope VARCHAR(255) NULL,
  pconfigset_isauth VARCHAR(255) NULL,
  pconfigset_isconfirm VARCHAR(255) NULL,
  pconfigset_sort INT NULL,
  pconfigset_short_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (pconfigset_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 输入方式控制（pc_p_config_set_type） (model PcPConfigSetType)
CREATE TABLE IF NOT EXISTS pc_p_config_set_type (
  settype_id INT NOT NULL AUTO_INCREMENT,
  settype_type VARCHAR(255) NULL,
  settype_name VARCHAR(255) NULL,
  settype_remark VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (settype_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 个性化配置值（pc_p_config_value） (model PcPConfigValue)
CREATE TABLE IF NOT EXISTS pc_p_config_value (
  pconfigvalue_id INT NOT NULL AUTO_INCREMENT,
  pconfigset_key VARCHAR(255) NULL,
  pconfigset_scope VARCHAR(255) NULL,
  pconfigset_type VARCHAR(255) NULL,
  pconfigvalue_value TEXT NULL,
  pconfigvalue_value_edit TEXT NULL,
  pconfigset_isauth VARCHAR(255) NULL,
  pconfigset_isconfirm VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  appmanage_appkey VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (pconfigvalue_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
