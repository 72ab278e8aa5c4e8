-- 385_nm: 流水号规则 (nmNoService); loaded at every start, re-runnable

-- 流水号 (model NmNo); data_state for nm.no.updateNoState
CREATE TABLE IF NOT EXISTS nm_no (
  no_id INT NOT NULL AUTO_INCREMENT,
  no_type VARCHAR(255) NULL,
  no_name VARCHAR(255) NULL,
  no_maxnum VARCHAR(255) NULL,
  no_rule VARCHAR(255) NULL,
  no_table VARCHAR(255) NULL,
  no_column VARCHAR(255) NULL,
  no_cache VARCHAR(255) NULL,
  no_cache_num INT NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL DEFAULT 0,
  PRIMARY KEY (no_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
