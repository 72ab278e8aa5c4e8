-- 068_adaptation: 适配器注册管理 (adaptationService); loaded at every start, re-runnable

-- 适配器 (model ApAdaptation); adaptation_clob holds the adapter definition (a script), hence LONGTEXT
CREATE TABLE IF NOT EXISTS ap_adaptation (
  adaptation_id INT NOT NULL AUTO_INCREMENT,
  adaptation_code VARCHAR(255) NULL,
  adaptation_name VARCHAR(255) NULL,
  adaptation_clob LONGTEXT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (adaptation_id),
  KEY idx_ap_adaptation_code (tenant_code, adaptation_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
