-- 432_others: 交易类型 (txnNameService); loaded at every start, re-runnable

CREATE TABLE IF NOT EXISTS pos_txn_name (
  txn_name_id INT NOT NULL AUTO_INCREMENT,
  txn_num VARCHAR(255) NULL,
  txn_name VARCHAR(255) NULL,
  txn_dsp VARCHAR(255) NULL,
  dc_flag VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (txn_name_id)
) DEFAULT CHARSET=utf8mb4;

