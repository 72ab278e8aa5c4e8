-- 207_estate: tables of the estate service; loaded at every start, re-runnable

-- EstAssigningHistory (model EstAssigningHistory)
CREATE TABLE IF NOT EXISTS est_assigning_history (
  assigning_history_id INT NOT NULL AUTO_INCREMENT,
  assigning_history_code VARCHAR(255) NULL,
  member_phone VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  report_code VARCHAR(255) NULL,
  op_billno VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (assigning_history_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstCommission (model EstCommission)
CREATE TABLE IF NOT EXISTS est_commission (
  commission_id INT NOT NULL AUTO_INCREMENT,
  commission_code VARCHAR(255) NULL,
  commission_amount DECIMAL(18,4) NULL,
  user_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (commission_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstCustomerCapital (model EstCustomerCapital)
CREATE TABLE IF NOT EXISTS est_customer_capital (
  customer_capital_id INT NOT NULL AUTO_INCREMENT,
  customer_capital_code VARCHAR(255) NULL,
  should_receivables DECIMAL(18,4) NULL,
  already_receivables DECIMAL(18,4) NULL,
  pre_tax_amount DECIMAL(18,4) NULL,
  reserve_unit_code VARCHAR(255) NULL,
  flow_link_type VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  reserve_unit_type VARCHAR(255) NULL,
  receivables_record_num INT NULL,
  tenant_code VARCHAR(255) NULL,
  other_code VARCHAR(255) NULL,
  beyond_day VARCHAR(255) NULL,
  next_batch_update_date DATETIME NULL,
  capital_type INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (customer_capital_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstFlowLink (model EstFlowLink)
CREATE TABLE IF NOT EXISTS est_flow_link (
  flow_link_id INT NOT NULL AUTO_INCREMENT,
  flow_link_code VARCHAR(255) NULL,
  reserve_unit_code VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  audit_date DATETIME NULL,
  reserve_unit_type INT NULL,
  flow_link_type INT NULL,
  approval_status INT NULL,
  operation_type INT NULL,
  remark VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (flow_link_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstFollow (model EstFollow)
CREATE TABLE IF NOT EXISTS est_follow (
  follow_id INT NOT NULL AUTO_INCREMENT,
  follow_code VARCHAR(255) NULL,
  report_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  follow_method VARCHAR(255) NULL,
  follow_content TEXT NULL,
  follow_nextdate DATETIME NULL,
  follow_type INT NULL,
  follow_channel INT NULL,
  op_billcode VARCHAR(255) NULL,
  follow_remark VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  follow_total INT NULL,
  member_name VARCHAR(255) NULL,
  member_phone VARCHAR(255) NULL,
  PRIMARY KEY (follow_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstIntention (model EstIntention)
CREATE TABLE IF NOT EXISTS est_intention (
  intention_id INT NOT NULL AUTO_INCREMENT,
  intention_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  intention_content TEXT NULL,
  intention_grade INT NULL,
  intention_op_type INT NULL,
  user_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (intention_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstPaymentDetails (model EstPaymentDetails)
CREATE TABLE IF NOT EXISTS est_payment_details (
  payment_details_id INT NOT NULL AUTO_INCREMENT,
  payment_details_code VARCHAR(255) NULL,
  reserve_unit_code VARCHAR(255) NULL,
  payment_details_type INT NULL,
  payment_body VARCHAR(255) NULL,
  down_payment_amount DOUBLE NULL,
  down_payment_date DATETIME NULL,
  loan_amount DOUBLE NULL,
  loan_term INT NULL,
  loan_way VARCHAR(255) NULL,
  provident_fund_amount DOUBLE NULL,
  provident_fund_type VARCHAR(255) NULL,
  shang_dynasty_bank VARCHAR(255) NULL,
  shang_dynasty_amount DOUBLE NULL,
  total_amount DOUBLE NULL,
  start_date DATETIME NULL,
  closing_date DATETIME NULL,
  number_of_periods INT NULL,
  amount_per_repayment DOUBLE NULL,
  payment_amount DOUBLE NULL,
  payment_date DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  follow_record_num INT NULL,
  accept_handle_state VARCHAR(255) NULL,
  accept_material_state VARCHAR(255) NULL,
  accept_user_code VARCHAR(255) NULL,
  accept_user_name VARCHAR(255) NULL,
  accept_handle_date DATETIME NULL,
  grant_money_date DATETIME NULL,
  shang_dynasty_bank_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (payment_details_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstPoster (model EstPoster)
CREATE TABLE IF NOT EXISTS est_poster (
  poster_id INT NOT NULL AUTO_INCREMENT,
  poster_code VARCHAR(255) NULL,
  poster_title VARCHAR(255) NULL,
  poster_bckurl VARCHAR(255) NULL,
  poster_rurl VARCHAR(255) NULL,
  area_name VARCHAR(255) NULL,
  provinc_name VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (poster_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstPropertyMgmt (model EstPropertyMgmt)
CREATE TABLE IF NOT EXISTS est_property_mgmt (
  property_mgmt_id INT NOT NULL AUTO_INCREMENT,
  property_mgmt_code VARCHAR(255) NULL,
  property_mgmt_type INT NULL,
  report_code VARCHAR(255) NULL,
  reserve_unit_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  op_billcode VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  unit_number VARCHAR(255) NULL,
  building_number VARCHAR(255) NULL,
  room_number VARCHAR(255) NULL,
  house_code VARCHAR(255) NULL,
  house_type INT NULL,
  unit_code VARCHAR(255) NULL,
  full_payment_date DATETIME NULL,
  handover_date DATETIME NULL,
  actual_handover_date DATETIME NULL,
  overdue_days BIGINT NULL,
  cost_status INT NULL,
  property_payment_period DATETIME NULL,
  property_payment_date DATETIME NULL,
  property_service_fee_amount DECIMAL(18,4) NULL,
  inward_collection_ext VARCHAR(255) NULL,
  total_amount DECIMAL(18,4) NULL,
  amount_payable DECIMAL(18,4) NULL,
  decoration_deposit DECIMAL(18,4) NULL,
  decoration_deposit_com DECIMAL(18,4) NULL,
  document_deposit DECIMAL(18,4) NULL,
  additional_fee_amount DECIMAL(18,4) NULL,
  decoration_deposit_payment_date DATETIME NULL,
  next_update_date DATETIME NULL,
  document_deposit_payment_date DATETIME NULL,
  remark VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (property_mgmt_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstPublicPool (model EstPublicPool)
CREATE TABLE IF NOT EXISTS est_public_pool (
  public_pool_id INT NOT NULL AUTO_INCREMENT,
  public_pool_code VARCHAR(255) NULL,
  public_pool_name VARCHAR(255) NULL,
  public_pool_type INT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  public_pool_count INT NULL,
  PRIMARY KEY (public_pool_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstPublicPoolOp (model EstPublicPoolOp)
CREATE TABLE IF NOT EXISTS est_public_pool_op (
  public_pool_op_id INT NOT NULL AUTO_INCREMENT,
  public_pool_op_code VARCHAR(255) NULL,
  public_pool_code VARCHAR(255) NULL,
  op_billno VARCHAR(255) NULL,
  parent_code VARCHAR(255) NULL,
  public_pool_op_type INT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  op_name VARCHAR(255) NULL,
  PRIMARY KEY (public_pool_op_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstPublicPoolRpt (model EstPublicPoolRpt)
CREATE TABLE IF NOT EXISTS est_public_pool_rpt (
  public_pool_rpt_id INT NOT NULL AUTO_INCREMENT,
  public_pool_rpt_code VARCHAR(255) NULL,
  public_pool_code VARCHAR(255) NULL,
  report_code VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (public_pool_rpt_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstReceivablesRecord (model EstReceivablesRecord)
CREATE TABLE IF NOT EXISTS est_receivables_record (
  receivables_record_id INT NOT NULL AUTO_INCREMENT,
  receivables_record_code VARCHAR(255) NULL,
  receivables_amount DECIMAL(18,4) NULL,
  receivables_type VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  business_type INT NULL,
  op_billtype INT NULL,
  receivables_comment VARCHAR(255) NULL,
  customer_capital_code VARCHAR(255) NULL,
  previous_operation_amount DECIMAL(18,4) NULL,
  receivables_method VARCHAR(255) NULL,
  form_img_url VARCHAR(255) NULL,
  ptrade_seqno VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  payment_user_name VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (receivables_record_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstReport (model EstReport)
CREATE TABLE IF NOT EXISTS est_report (
  report_id INT NOT NULL AUTO_INCREMENT,
  report_code VARCHAR(255) NULL,
  role_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  task_code VARCHAR(255) NULL,
  report_remark VARCHAR(255) NULL,
  report_channel INT NULL,
  cognitive_channel INT NULL,
  report_date DATETIME NULL,
  report_edate DATETIME NULL,
  report_uname VARCHAR(255) NULL,
  report_uphone VARCHAR(255) NULL,
  data_state INT NULL,
  tenant_code VARCHAR(255) NULL,
  report_grade INT NULL,
  relevant_code VARCHAR(255) NULL,
  relevant_type INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  member_phone VARCHAR(255) NULL,
  visiting_count INT NULL,
  intention_op_type INT NULL,
  intention_content TEXT NULL,
  intention_grade_tag VARCHAR(255) NULL,
  cognitive_channel_tag VARCHAR(255) NULL,
  follow_total INT NULL,
  state_total BIGINT NULL,
  intention_tag VARCHAR(255) NULL,
  PRIMARY KEY (report_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstReserveUnit (model EstReserveUnit)
CREATE TABLE IF NOT EXISTS est_reserve_unit (
  reserve_unit_id INT NOT NULL AUTO_INCREMENT,
  reserve_unit_code VARCHAR(255) NULL,
  report_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  op_billcode VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  building_number VARCHAR(255) NULL,
  unit_number VARCHAR(255) NULL,
  room_number VARCHAR(255) NULL,
  house_type INT NULL,
  house_code VARCHAR(255) NULL,
  building_code VARCHAR(255) NULL,
  unit_code VARCHAR(255) NULL,
  presalse_area VARCHAR(255) NULL,
  reservation_price DECIMAL(18,4) NULL,
  earnest_money DECIMAL(18,4) NULL,
  deposit DECIMAL(18,4) NULL,
  booking_reservation_price DECIMAL(18,4) NULL,
  advance_payment DECIMAL(18,4) NULL,
  booking_date DATETIME NULL,
  valid_date DATETIME NULL,
  brief_note VARCHAR(255) NULL,
  sales_change_code VARCHAR(255) NULL,
  anticipated_date_signed DATETIME NULL,
  signing_date DATETIME NULL,
  contract_area VARCHAR(255) NULL,
  contract_no VARCHAR(255) NULL,
  handover_date DATETIME NULL,
  discount_amount DECIMAL(18,4) NULL,
  discount_type_code VARCHAR(255) NULL,
  discount_rate VARCHAR(255) NULL,
  clinch_deal_unit_price DECIMAL(18,4) NULL,
  total_transaction_price DECIMAL(18,4) NULL,
  discount_description VARCHAR(255) NULL,
  subscribe_to_date DATETIME NULL,
  reserve_unit_type INT NULL,
  after_update_code VARCHAR(255) NULL,
  channel INT NULL,
  data_exam_state INT NULL,
  data_exam_remark VARCHAR(255) NULL,
  data_exam_date DATETIME NULL,
  remark VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  flow_link_total BIGINT NULL,
  PRIMARY KEY (reserve_unit_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstReserveUnitMember (model EstReserveUnitMember)
CREATE TABLE IF NOT EXISTS est_reserve_unit_member (
  reserve_unit_member_id INT NOT NULL AUTO_INCREMENT,
  reserve_unit_member_code VARCHAR(255) NULL,
  reserve_unit_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_phone VARCHAR(255) NULL,
  member_sex VARCHAR(255) NULL,
  identity_card_number VARCHAR(255) NULL,
  member_addr VARCHAR(255) NULL,
  op_billno VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  member_type INT NULL,
  membership INT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (reserve_unit_member_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstRule (model EstRule)
CREATE TABLE IF NOT EXISTS est_rule (
  rule_id INT NOT NULL AUTO_INCREMENT,
  rule_code VARCHAR(255) NULL,
  rule_name VARCHAR(255) NULL,
  rule_type VARCHAR(255) NULL,
  rule_sdate VARCHAR(255) NULL,
  rule_edate VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  report_type VARCHAR(255) NULL,
  report_type_query VARCHAR(255) NULL,
  data_calltype VARCHAR(255) NULL,
  data_callurl VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_com VARCHAR(255) NULL,
  data_callparam VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (rule_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstRuleQueue (model EstRuleQueue)
CREATE TABLE IF NOT EXISTS est_rule_queue (
  rule_queue_id INT NOT NULL AUTO_INCREMENT,
  rule_queue_code VARCHAR(255) NULL,
  rule_code VARCHAR(255) NULL,
  rule_queue_date VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  rule_queue_content TEXT NULL,
  rule_queue_ocontent TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (rule_queue_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstState (model EstState)
CREATE TABLE IF NOT EXISTS est_state (
  state_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  state_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_phone VARCHAR(255) NULL,
  state_type INT NULL,
  state_content TEXT NULL,
  state_remark VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  PRIMARY KEY (state_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- EstStatistics (model EstStatistics)
CREATE TABLE IF NOT EXISTS est_statistics (
  statistics_id INT NOT NULL AUTO_INCREMENT,
  statistics_code VARCHAR(255) NULL,
  department_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  statistics_type INT NULL,
  sales_amount DECIMAL(18,4) NULL,
  tsales_amount DECIMAL(18,4) NULL,
  sales_ratio VARCHAR(255) NULL,
  from_num INT NULL,
  tfrom_num INT NULL,
  sbuy_num INT NULL,
  tsbuy_num INT NULL,
  visit_num INT NULL,
  trade_num INT NULL,
  ttrade_num INT NULL,
  report_num INT NULL,
  follow_num INT NULL,
  tenant_code VARCHAR(255) NULL,
  relevant_code VARCHAR(255) NULL,
  relevant_code2 VARCHAR(255) NULL,
  relevant_type INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (statistics_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
