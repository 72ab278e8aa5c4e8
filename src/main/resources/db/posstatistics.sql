-- 434_statistics: 联机交易监控 (onlineTransMonitorService), 银联差错交易 (bthCupErrTxnService); loaded at every start, re-runnable

CREATE TABLE IF NOT EXISTS pos_online_trans_monitor (
  online_trans_monitor_id INT NOT NULL AUTO_INCREMENT,
  monitor_time VARCHAR(255) NULL,
  failure_count VARCHAR(255) NULL,
  sum_count VARCHAR(255) NULL,
  trans_type VARCHAR(255) NULL,
  inst_id VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (online_trans_monitor_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS pos_bth_cup_err_txn (
  bth_cup_err_txn_id INT NOT NULL AUTO_INCREMENT,
  inst_id VARCHAR(255) NULL,
  txn_num VARCHAR(255) NULL,
  card_accptr_id VARCHAR(255) NULL,
  card_accptr_termnl_id VARCHAR(255) NULL,
  primary_acct_num VARCHAR(255) NULL,
  amt_trans VARCHAR(255) NULL,
  sys_seq_num VARCHAR(255) NULL,
  transmsn_date_time VARCHAR(255) NULL,
  resp_code VARCHAR(255) NULL,
  err_type VARCHAR(255) NULL,
  err_dsp VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (bth_cup_err_txn_id)
) DEFAULT CHARSET=utf8mb4;

