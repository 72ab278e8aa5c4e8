-- 504_sw: 敏感词 (swSensitivewordService); loaded at every start, re-runnable

-- 敏感词（sw_sensitiveword） (model SwSensitiveword)
CREATE TABLE IF NOT EXISTS sw_sensitiveword (
  sw_id INT NOT NULL AUTO_INCREMENT,
  sw_code VARCHAR(255) NULL,
  sw_words TEXT NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (sw_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
