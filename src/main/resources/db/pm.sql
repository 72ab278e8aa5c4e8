-- 412-420_pm: promotion service tables (models in service/pm/model); loaded at every start, re-runnable

-- model PmActivityDiscountGoods
CREATE TABLE IF NOT EXISTS pm_activity_discount_goods (
  activity_discount_code VARCHAR(255) NULL,
  activity_discount_goods_code VARCHAR(255) NULL,
  activity_discount_goods_id INT NOT NULL AUTO_INCREMENT,
  activity_discount_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_create_per VARCHAR(255) NULL,
  gmt_modified DATETIME NULL,
  goods_mpnum DECIMAL(20,4) NULL,
  goods_ordnum DECIMAL(20,4) NULL,
  goods_ordnum_max DECIMAL(20,4) NULL,
  goods_ordnum_remainder DECIMAL(20,4) NULL,
  goods_ordnum_totle DECIMAL(20,4) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (activity_discount_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmActivityDiscount
CREATE TABLE IF NOT EXISTS pm_activity_discount (
  activity_discount_id INT NOT NULL AUTO_INCREMENT,
  activity_discount_code VARCHAR(255) NULL,
  activity_discount_name VARCHAR(255) NULL,
  activity_discount_type INT NULL,
  activity_discount_amount DECIMAL(20,4) NULL,
  discount_num DECIMAL(20,4) NULL,
  purchase_discount_num DECIMAL(20,4) NULL,
  purchase_discount_num_once DECIMAL(20,4) NULL,
  purchase_discount_num_totle DECIMAL(20,4) NULL,
  purchase_discount_num_remainder DECIMAL(20,4) NULL,
  use_coupon INT NULL,
  gmt_create DATETIME NULL,
  gmt_create_per VARCHAR(255) NULL,
  gmt_modified DATETIME NULL,
  gmt_modified_per VARCHAR(255) NULL,
  data_state INT NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  freight_tem_code VARCHAR(255) NULL,
  freight_tem_name VARCHAR(255) NULL,
  activity_begin_time DATETIME NULL,
  activity_end_time DATETIME NULL,
  PRIMARY KEY (activity_discount_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmActivityDrawCoupon
CREATE TABLE IF NOT EXISTS pm_activity_draw_coupon (
  draw_coupon_id INT NOT NULL AUTO_INCREMENT,
  draw_coupon_code VARCHAR(255) NULL,
  draw_coupon_name VARCHAR(255) NULL,
  activity_begin_time DATETIME NULL,
  activity_end_time DATETIME NULL,
  activity_cycle INT NULL,
  play_num INT NULL,
  draw_type INT NULL,
  gift_pack_id INT NULL,
  gift_pack_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_create_per VARCHAR(255) NULL,
  gmt_modified DATETIME NULL,
  gmt_modified_per VARCHAR(255) NULL,
  data_state INT NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (draw_coupon_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmActivityDrawCouponPlayConfig
CREATE TABLE IF NOT EXISTS pm_activity_draw_coupon_play_config (
  begin_time VARCHAR(255) NULL,
  data_state INT NULL,
  draw_coupon_code VARCHAR(255) NULL,
  draw_coupon_play_config_code VARCHAR(255) NULL,
  draw_coupon_play_config_id INT NOT NULL AUTO_INCREMENT,
  draw_coupon_play_type INT NULL,
  end_time VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_create_per VARCHAR(255) NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (draw_coupon_play_config_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmActivityDrawCouponPlayCoupon
CREATE TABLE IF NOT EXISTS pm_activity_draw_coupon_play_coupon (
  draw_coupon_play_coupon_id INT NOT NULL AUTO_INCREMENT,
  draw_coupon_play_coupon_code VARCHAR(255) NULL,
  draw_coupon_play_id INT NULL,
  draw_coupon_play_code VARCHAR(255) NULL,
  draw_coupon_id INT NULL,
  draw_coupon_code VARCHAR(255) NULL,
  promotion_id INT NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_name VARCHAR(255) NULL,
  coupon_once_nums INT NULL,
  coupon_once_numd INT NULL,
  remainder_num INT NULL,
  gmt_create DATETIME NULL,
  gmt_create_per VARCHAR(255) NULL,
  gmt_modified DATETIME NULL,
  gmt_modified_per VARCHAR(255) NULL,
  data_state INT NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  disc_start DECIMAL(20,4) NULL,
  disc_end DECIMAL(20,4) NULL,
  disc_amount DECIMAL(20,4) NULL,
  disc_type INT NULL,
  range_type INT NULL,
  PRIMARY KEY (draw_coupon_play_coupon_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmActivityDrawCouponPlay
CREATE TABLE IF NOT EXISTS pm_activity_draw_coupon_play (
  draw_coupon_play_id INT NOT NULL AUTO_INCREMENT,
  draw_coupon_play_code VARCHAR(255) NULL,
  draw_coupon_id INT NULL,
  draw_coupon_code VARCHAR(255) NULL,
  draw_coupon_play_config_code VARCHAR(255) NULL,
  play_begin_time DATETIME NULL,
  play_end_time DATETIME NULL,
  activity_end_time DATETIME NULL,
  draw_coupon_play_type INT NULL,
  draw_type INT NULL,
  gmt_create DATETIME NULL,
  gmt_create_per VARCHAR(255) NULL,
  gmt_modified DATETIME NULL,
  gmt_modified_per VARCHAR(255) NULL,
  data_state INT NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (draw_coupon_play_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmActivityGiftPackDetail
CREATE TABLE IF NOT EXISTS pm_activity_gift_pack_detail (
  coupon_once_nums INT NULL,
  data_state INT NULL,
  draw_coupon_code VARCHAR(255) NULL,
  draw_coupon_id INT NOT NULL AUTO_INCREMENT,
  gift_pack_code VARCHAR(255) NULL,
  gift_pack_detail_code VARCHAR(255) NULL,
  gift_pack_detail_id INT NULL,
  gift_pack_id INT NULL,
  gift_pack_name VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_create_per VARCHAR(255) NULL,
  gmt_modified DATETIME NULL,
  gmt_modified_per VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_id INT NULL,
  promotion_name VARCHAR(255) NULL,
  range_type INT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (draw_coupon_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmActivityGiftPack
CREATE TABLE IF NOT EXISTS pm_activity_gift_pack (
  data_state INT NULL,
  gift_pack_code VARCHAR(255) NULL,
  gift_pack_id INT NOT NULL AUTO_INCREMENT,
  gift_pack_name VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_create_per VARCHAR(255) NULL,
  gmt_modified DATETIME NULL,
  gmt_modified_per VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (gift_pack_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmActivityRegisterGiftCoupon
CREATE TABLE IF NOT EXISTS pm_activity_register_gift_coupon (
  coupon_once_numd INT NULL,
  coupon_once_nums INT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_create_per VARCHAR(255) NULL,
  gmt_modified DATETIME NULL,
  gmt_modified_per VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_id INT NOT NULL AUTO_INCREMENT,
  promotion_name VARCHAR(255) NULL,
  register_gift_code VARCHAR(255) NULL,
  register_gift_coupon_code VARCHAR(255) NULL,
  register_gift_coupon_id INT NULL,
  register_gift_id INT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (promotion_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmActivityRegisterGift
CREATE TABLE IF NOT EXISTS pm_activity_register_gift (
  register_gift_id INT NOT NULL AUTO_INCREMENT,
  register_gift_code VARCHAR(255) NULL,
  register_gift_name VARCHAR(255) NULL,
  activity_begin_time DATETIME NULL,
  activity_end_time DATETIME NULL,
  permanent_type INT NULL,
  draw_type INT NULL,
  draw_status INT NULL,
  gift_pack_id INT NULL,
  gmt_create DATETIME NULL,
  gmt_create_per VARCHAR(255) NULL,
  gmt_modified DATETIME NULL,
  gmt_modified_per VARCHAR(255) NULL,
  data_state INT NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (register_gift_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmBiddingInformation
CREATE TABLE IF NOT EXISTS pm_bidding_information (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  information_code VARCHAR(255) NULL,
  information_date VARCHAR(255) NULL,
  information_date_formate DATETIME NULL,
  information_id INT NOT NULL AUTO_INCREMENT,
  information_title VARCHAR(255) NULL,
  original_info VARCHAR(255) NULL,
  show_url TEXT NULL,
  source_code VARCHAR(255) NULL,
  source_id INT NULL,
  source_name VARCHAR(255) NULL,
  source_url TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  top_value TINYINT NULL,
  uu_id_value VARCHAR(255) NULL,
  PRIMARY KEY (information_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmBiddingSource
CREATE TABLE IF NOT EXISTS pm_bidding_source (
  code_map VARCHAR(255) NULL,
  collection_parameter VARCHAR(255) NULL,
  collection_url TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  list_path VARCHAR(255) NULL,
  object_match VARCHAR(255) NULL,
  page_key VARCHAR(255) NULL,
  request_method VARCHAR(255) NULL,
  response_type INT NULL,
  show_url TEXT NULL,
  source_code VARCHAR(255) NULL,
  source_id INT NOT NULL AUTO_INCREMENT,
  source_name VARCHAR(255) NULL,
  source_url TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  top_key VARCHAR(255) NULL,
  top_value TINYINT NULL,
  PRIMARY KEY (source_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmChannelsendApi
CREATE TABLE IF NOT EXISTS pm_channelsend_api (
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_api_code VARCHAR(255) NULL,
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmChannelsendApiconf
CREATE TABLE IF NOT EXISTS pm_channelsend_apiconf (
  channelsend_apiconf_code VARCHAR(255) NULL,
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_apiconf_op VARCHAR(255) NULL,
  channelsend_apiconf_term VARCHAR(255) NULL,
  channelsend_apiconf_type INT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmChannelsendBak
CREATE TABLE IF NOT EXISTS pm_channelsend_bak (
  channelsend_bak_code VARCHAR(255) NULL,
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmChannelsend
CREATE TABLE IF NOT EXISTS pm_channelsend (
  channel_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type INT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmChannelsendlist
CREATE TABLE IF NOT EXISTS pm_channelsendlist (
  channel_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type INT NULL,
  channelsendlist_code VARCHAR(255) NULL,
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsendlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmChannelsendlistbak
CREATE TABLE IF NOT EXISTS pm_channelsendlistbak (
  channelsendlist_code VARCHAR(255) NULL,
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsendlistbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmCouponBatchGoods
CREATE TABLE IF NOT EXISTS pm_coupon_batch_goods (
  appmanage_icode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  classtree_code VARCHAR(255) NULL,
  classtree_name VARCHAR(255) NULL,
  classtree_shopcode VARCHAR(255) NULL,
  classtree_shopname VARCHAR(255) NULL,
  coupon_batch_code VARCHAR(255) NULL,
  coupon_batch_goods_code VARCHAR(255) NULL,
  coupon_batch_goods_id INT NOT NULL AUTO_INCREMENT,
  coupon_once_anums INT NULL,
  coupon_once_nums INT NULL,
  coupon_once_unum INT NULL,
  data_opnextbillstate INT NULL,
  data_state INT NULL,
  discount_amount INT NULL,
  discount_amount1 DECIMAL(20,4) NULL,
  discount_amount2 DECIMAL(20,4) NULL,
  discount_amount3 DECIMAL(20,4) NULL,
  discount_amount4 DECIMAL(20,4) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_code VARCHAR(255) NULL,
  goods_minnum DECIMAL(20,4) NULL,
  goods_no VARCHAR(255) NULL,
  goods_num DECIMAL(20,4) NULL,
  goods_num1 DECIMAL(20,4) NULL,
  goods_oneweight DECIMAL(20,4) NULL,
  goods_showno VARCHAR(255) NULL,
  goods_weight DECIMAL(20,4) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  part_rebate INT NULL,
  partsname_numunit VARCHAR(255) NULL,
  partsname_numunit1 VARCHAR(255) NULL,
  partsname_weightunit VARCHAR(255) NULL,
  pprl_opcode VARCHAR(255) NULL,
  pprl_opcode2 VARCHAR(255) NULL,
  pprl_opcode3 VARCHAR(255) NULL,
  pprl_opname VARCHAR(255) NULL,
  pprl_opurl TEXT NULL,
  pprl_opurl2 VARCHAR(255) NULL,
  pprl_opurl3 VARCHAR(255) NULL,
  pprl_term VARCHAR(255) NULL,
  pprl_type INT NULL,
  priceset_allprice DECIMAL(20,4) NULL,
  priceset_channenprice DECIMAL(20,4) NULL,
  priceset_nprice1 DECIMAL(20,4) NULL,
  priceset_type VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_ocode VARCHAR(255) NULL,
  range_code VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  sku_no VARCHAR(255) NULL,
  sku_showno VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (coupon_batch_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmCouponBatch
CREATE TABLE IF NOT EXISTS pm_coupon_batch (
  coupon_batch_code VARCHAR(255) NULL,
  coupon_batch_id INT NOT NULL AUTO_INCREMENT,
  coupon_batch_orgin VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  promotion_begintime DATETIME NULL,
  promotion_endtime DATETIME NULL,
  promotion_showstime DATETIME NULL,
  receive_start DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (coupon_batch_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmCouponBatchlist
CREATE TABLE IF NOT EXISTS pm_coupon_batchlist (
  coupon_batchlist_code VARCHAR(255) NULL,
  coupon_batchlist_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (coupon_batchlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmCouponBatchset
CREATE TABLE IF NOT EXISTS pm_coupon_batchset (
  coupon_batchset_code VARCHAR(255) NULL,
  coupon_batchset_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (coupon_batchset_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmDistributeCoupon
CREATE TABLE IF NOT EXISTS pm_distribute_coupon (
  data_state INT NULL,
  distribute_code VARCHAR(255) NULL,
  distribute_coupon_code VARCHAR(255) NULL,
  distribute_coupon_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  promotion_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (distribute_coupon_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmDistribute
CREATE TABLE IF NOT EXISTS pm_distribute (
  data_state INT NULL,
  distribute_code VARCHAR(255) NULL,
  distribute_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  user_num INT NULL,
  PRIMARY KEY (distribute_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmDistributeUser
CREATE TABLE IF NOT EXISTS pm_distribute_user (
  data_state INT NULL,
  distribute_code VARCHAR(255) NULL,
  distribute_user_code VARCHAR(255) NULL,
  distribute_user_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  PRIMARY KEY (distribute_user_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmOfflineActivity
CREATE TABLE IF NOT EXISTS pm_offline_activity (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  offline_activity_code VARCHAR(255) NULL,
  offline_activity_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (offline_activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmOfflineActivityTrip
CREATE TABLE IF NOT EXISTS pm_offline_activity_trip (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  trip_code VARCHAR(255) NULL,
  trip_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (trip_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPromotionBase
CREATE TABLE IF NOT EXISTS pm_promotion_base (
  appmanage_icode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  pb_code VARCHAR(255) NULL,
  pb_id INT NOT NULL AUTO_INCREMENT,
  pb_logo VARCHAR(255) NULL,
  priority INT NULL,
  promotion_in_type VARCHAR(255) NULL,
  promotion_name VARCHAR(255) NULL,
  promotion_priority INT NULL,
  promotion_shar INT NULL,
  sharetype INT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (pb_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE pm_promotion_base ADD COLUMN IF NOT EXISTS goods_type TEXT NULL;
ALTER TABLE pm_promotion_base ADD COLUMN IF NOT EXISTS pb_blancetype INT NULL;
ALTER TABLE pm_promotion_base ADD COLUMN IF NOT EXISTS pb_name TEXT NULL;
ALTER TABLE pm_promotion_base ADD COLUMN IF NOT EXISTS pb_opblance TEXT NULL;
ALTER TABLE pm_promotion_base ADD COLUMN IF NOT EXISTS pb_type TEXT NULL;
ALTER TABLE pm_promotion_base ADD COLUMN IF NOT EXISTS promotion_fsort INT NULL;
ALTER TABLE pm_promotion_base ADD COLUMN IF NOT EXISTS promotion_sort INT NULL;
ALTER TABLE pm_promotion_base ADD COLUMN IF NOT EXISTS user_type TEXT NULL;

-- model PmPromotionCondition
CREATE TABLE IF NOT EXISTS pm_promotion_condition (
  appmanage_icode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  cond_amount DECIMAL(20,4) NULL,
  cond_constraint INT NULL,
  cond_limit INT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  ppc_code VARCHAR(255) NULL,
  ppc_id INT NOT NULL AUTO_INCREMENT,
  promotion_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ppc_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPromotionCoupon
CREATE TABLE IF NOT EXISTS pm_promotion_coupon (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  promotioncoupon_code VARCHAR(255) NULL,
  promotioncoupon_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (promotioncoupon_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPromotionDis
CREATE TABLE IF NOT EXISTS pm_promotion_dis (
  appmanage_icode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  ppdis_code VARCHAR(255) NULL,
  ppdis_id INT NOT NULL AUTO_INCREMENT,
  promotion_code VARCHAR(255) NULL,
  promotion_frequency INT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ppdis_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPromotionDiscount
CREATE TABLE IF NOT EXISTS pm_promotion_discount (
  appmanage_icode VARCHAR(255) NULL,
  data_state INT NULL,
  disc_amount DECIMAL(20,4) NULL,
  disc_end DECIMAL(20,4) NULL,
  disc_enum DECIMAL(20,4) NULL,
  disc_name VARCHAR(255) NULL,
  disc_snium DECIMAL(20,4) NULL,
  disc_sort INT NULL,
  disc_start DECIMAL(20,4) NULL,
  disc_type INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  ppd_code VARCHAR(255) NULL,
  ppd_id INT NOT NULL AUTO_INCREMENT,
  promotion_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ppd_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPromotionDiscountlist
CREATE TABLE IF NOT EXISTS pm_promotion_discountlist (
  appmanage_icode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  classtree_shopname VARCHAR(255) NULL,
  data_state INT NULL,
  disc_sort INT NULL,
  discount_amount INT NULL,
  discount_amount1 DECIMAL(20,4) NULL,
  discount_amount2 DECIMAL(20,4) NULL,
  discount_amount4 DECIMAL(20,4) NULL,
  discount_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  ppd_code VARCHAR(255) NULL,
  ppdl_code VARCHAR(255) NULL,
  ppdl_id INT NOT NULL AUTO_INCREMENT,
  ppdl_opcode2 VARCHAR(255) NULL,
  ppdl_opcode3 VARCHAR(255) NULL,
  ppdl_opname VARCHAR(255) NULL,
  ppdl_opurl TEXT NULL,
  ppdl_opurl2 VARCHAR(255) NULL,
  ppdl_opurl3 VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  sku_no VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ppdl_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE pm_promotion_discountlist ADD COLUMN IF NOT EXISTS discount_amount3 DECIMAL(20,4) NULL;

-- model PmPromotionEdit
CREATE TABLE IF NOT EXISTS pm_promotion_edit (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_edit_code VARCHAR(255) NULL,
  promotion_edit_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (promotion_edit_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPromotionEditlist
CREATE TABLE IF NOT EXISTS pm_promotion_editlist (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  promotion_edit_code VARCHAR(255) NULL,
  promotion_editlist_code VARCHAR(255) NULL,
  promotion_editlist_id INT NOT NULL AUTO_INCREMENT,
  promotion_editlist_nvalue VARCHAR(255) NULL,
  promotion_editlist_pro VARCHAR(255) NULL,
  promotion_editlist_table VARCHAR(255) NULL,
  promotion_editlist_type INT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (promotion_editlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPromotionIn
CREATE TABLE IF NOT EXISTS pm_promotion_in (
  goods_class VARCHAR(255) NULL,
  classtree_shopcode VARCHAR(255) NULL,
  classtree_shopname VARCHAR(255) NULL,
  promotion_in_id INT NOT NULL AUTO_INCREMENT,
  promotion_in_code VARCHAR(255) NULL,
  promotion_in_type VARCHAR(255) NULL,
  promotion_pcode VARCHAR(255) NULL,
  promotion_type VARCHAR(255) NULL,
  promotion_state INT NULL,
  promotion_acturl TEXT NULL,
  promotion_paytime INT NULL,
  coupon_once_nump INT NULL,
  promotion_actcode VARCHAR(255) NULL,
  promotion_actname VARCHAR(255) NULL,
  pb_code VARCHAR(255) NULL,
  pb_name VARCHAR(255) NULL,
  coupon_batch_code VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_name VARCHAR(255) NULL,
  coupon_batch VARCHAR(255) NULL,
  promotion_begintime DATETIME NULL,
  promotion_endtime DATETIME NULL,
  receive_start DATETIME NULL,
  receive_end DATETIME NULL,
  disc_type INT NULL,
  disc_name VARCHAR(255) NULL,
  disc_amount DECIMAL(20,4) NULL,
  disc_start DECIMAL(20,4) NULL,
  disc_end DECIMAL(20,4) NULL,
  promotion_frequency INT NULL,
  promotion_moling INT NULL,
  coupon_once_nums INT NULL,
  coupon_once_numd INT NULL,
  coupon_once_numso INT NULL,
  coupon_once_numsod INT NULL,
  coupon_once_odate INT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  promotion_url TEXT NULL,
  promotion_mem INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  promotion_dis INT NULL,
  promotion_ter INT NULL,
  member_name VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  activation_mode INT NULL,
  range_type INT NULL,
  target_type INT NULL,
  priority INT NULL,
  sharetype INT NULL,
  refundtype INT NULL,
  returngoodstype INT NULL,
  sendtype INT NULL,
  promotion_terstr TEXT NULL,
  memo TEXT NULL,
  range_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  ppmem_memcode VARCHAR(255) NULL,
  target_code VARCHAR(255) NULL,
  promotion_oldcode VARCHAR(255) NULL,
  data_opnextbillstate INT NULL,
  promotion_ocode VARCHAR(255) NULL,
  promotion_ostate VARCHAR(255) NULL,
  promotion_sup INT NULL,
  ppsup_memcode VARCHAR(255) NULL,
  channel_discode VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  promotion_orgin INT NULL,
  promotion_showstime DATETIME NULL,
  promotion_showetime DATETIME NULL,
  coupon_once_cnums INT NULL,
  promotion_okconf INT NULL,
  promotion_fsort INT NULL,
  part_rebate INT NULL,
  promotion_ncode VARCHAR(255) NULL,
  promotion_pamt DECIMAL(20,4) NULL,
  promotion_puamt DECIMAL(20,4) NULL,
  romotion_stop INT NULL,
  PRIMARY KEY (promotion_in_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPromotionJob
CREATE TABLE IF NOT EXISTS pm_promotion_job (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  pjob_code VARCHAR(255) NULL,
  pjob_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (pjob_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPromotion
CREATE TABLE IF NOT EXISTS pm_promotion (
  activation_mode INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  classtree_shopcode VARCHAR(255) NULL,
  classtree_shopname VARCHAR(255) NULL,
  coupon_batch VARCHAR(255) NULL,
  coupon_batch_orgin INT NULL,
  coupon_once_numd INT NULL,
  coupon_once_nump INT NULL,
  coupon_once_nums INT NULL,
  coupon_once_numso INT NULL,
  coupon_once_numsod INT NULL,
  data_state INT NULL,
  effective_time_num INT NULL,
  effective_time_type INT NULL,
  effective_time_unit INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_class VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo TEXT NULL,
  pb_code VARCHAR(255) NULL,
  pb_name VARCHAR(255) NULL,
  priority INT NULL,
  promotion_actcode VARCHAR(255) NULL,
  promotion_actname VARCHAR(255) NULL,
  promotion_acturl TEXT NULL,
  promotion_begintime DATETIME NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_dis INT NULL,
  promotion_endtime DATETIME NULL,
  promotion_frequency INT NULL,
  promotion_id INT NOT NULL AUTO_INCREMENT,
  promotion_in_type VARCHAR(255) NULL,
  promotion_mem INT NULL,
  promotion_moling INT NULL,
  promotion_name VARCHAR(255) NULL,
  promotion_okconf INT NULL,
  promotion_orgin INT NULL,
  promotion_pamt DECIMAL(20,4) NULL,
  promotion_paytime INT NULL,
  promotion_pcode VARCHAR(255) NULL,
  promotion_puamt DECIMAL(20,4) NULL,
  promotion_remark TEXT NULL,
  promotion_showstime DATETIME NULL,
  promotion_state INT NULL,
  promotion_stop INT NULL,
  promotion_type VARCHAR(255) NULL,
  promotion_url TEXT NULL,
  range_type INT NULL,
  receive_end DATETIME NULL,
  receive_start DATETIME NULL,
  refundtype INT NULL,
  returngoodstype INT NULL,
  sendtype INT NULL,
  sharetype INT NULL,
  target_type INT NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  PRIMARY KEY (promotion_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE pm_promotion ADD COLUMN IF NOT EXISTS promotion_ocode VARCHAR(255) NULL;
ALTER TABLE pm_promotion ADD COLUMN IF NOT EXISTS coupon_batch_code VARCHAR(255) NULL;
ALTER TABLE pm_promotion ADD COLUMN IF NOT EXISTS promotion_aucode TEXT NULL;

-- model PmPromotionMem
CREATE TABLE IF NOT EXISTS pm_promotion_mem (
  appmanage_icode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  ppmem_code VARCHAR(255) NULL,
  ppmem_id INT NOT NULL AUTO_INCREMENT,
  ppmem_memcode VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ppmem_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPromotionPro
CREATE TABLE IF NOT EXISTS pm_promotion_pro (
  appmanage_icode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_pro_code VARCHAR(255) NULL,
  promotion_pro_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (promotion_pro_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPromotionRangelist
CREATE TABLE IF NOT EXISTS pm_promotion_rangelist (
  appmanage_icode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  classtree_shopname VARCHAR(255) NULL,
  coupon_once_anums INT NULL,
  coupon_once_nums INT NULL,
  coupon_once_unum INT NULL,
  data_state INT NULL,
  discount_amount INT NULL,
  discount_amount1 DECIMAL(20,4) NULL,
  discount_amount2 DECIMAL(20,4) NULL,
  discount_amount3 DECIMAL(20,4) NULL,
  discount_amount4 DECIMAL(20,4) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_code VARCHAR(255) NULL,
  goods_no VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  part_rebate INT NULL,
  pprl_code VARCHAR(255) NULL,
  pprl_id INT NOT NULL AUTO_INCREMENT,
  pprl_opcode VARCHAR(255) NULL,
  pprl_opcode3 VARCHAR(255) NULL,
  pprl_opname VARCHAR(255) NULL,
  pprl_opurl TEXT NULL,
  pprl_term VARCHAR(255) NULL,
  pprl_type INT NULL,
  promotion_code VARCHAR(255) NULL,
  range_code VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  sku_no VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (pprl_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS classtree_code TEXT NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS classtree_name TEXT NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS classtree_shopcode TEXT NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS goods_minnum DECIMAL(20,4) NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS goods_num DECIMAL(20,4) NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS goods_num1 DECIMAL(20,4) NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS goods_oneweight DECIMAL(20,4) NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS goods_showno TEXT NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS goods_weight DECIMAL(20,4) NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS partsname_numunit TEXT NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS partsname_numunit1 TEXT NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS partsname_weightunit TEXT NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS pprl_opcode2 TEXT NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS pprl_opurl2 TEXT NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS pprl_opurl3 TEXT NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS priceset_allprice DECIMAL(20,4) NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS priceset_channenprice DECIMAL(20,4) NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS priceset_nprice1 DECIMAL(20,4) NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS priceset_type TEXT NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS sku_name TEXT NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS sku_showno TEXT NULL;

-- model PmPromotionSavg
CREATE TABLE IF NOT EXISTS pm_promotion_savg (
  appmanage_icode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  pprl_code VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_savg_code VARCHAR(255) NULL,
  promotion_savg_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (promotion_savg_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPromotionSup
CREATE TABLE IF NOT EXISTS pm_promotion_sup (
  appmanage_icode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  ppsup_code VARCHAR(255) NULL,
  ppsup_id INT NOT NULL AUTO_INCREMENT,
  ppsup_memcode VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ppsup_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPromotionTargetlist
CREATE TABLE IF NOT EXISTS pm_promotion_targetlist (
  appmanage_icode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  pprl_term VARCHAR(255) NULL,
  pptl_code VARCHAR(255) NULL,
  pptl_id INT NOT NULL AUTO_INCREMENT,
  pptl_type VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  target_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (pptl_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE pm_promotion_targetlist ADD COLUMN IF NOT EXISTS pptl_name TEXT NULL;
ALTER TABLE pm_promotion_targetlist ADD COLUMN IF NOT EXISTS channel_code TEXT NULL;
ALTER TABLE pm_promotion_targetlist ADD COLUMN IF NOT EXISTS target_code1 TEXT NULL;
ALTER TABLE pm_promotion_targetlist ADD COLUMN IF NOT EXISTS user_code TEXT NULL;

-- model PmPromotionTerminal
CREATE TABLE IF NOT EXISTS pm_promotion_terminal (
  appmanage_icode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  ppt_code VARCHAR(255) NULL,
  ppt_id INT NOT NULL AUTO_INCREMENT,
  promotion_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  terminal_type VARCHAR(255) NULL,
  PRIMARY KEY (ppt_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPromotionType
CREATE TABLE IF NOT EXISTS pm_promotion_type (
  addcxdzxl VARCHAR(255) NULL,
  addrange VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  condprice VARCHAR(255) NULL,
  coupon_batch_code VARCHAR(255) NULL,
  data_state INT NULL,
  freerate VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  halfratio VARCHAR(255) NULL,
  isaddmoq VARCHAR(255) NULL,
  isgeometric VARCHAR(255) NULL,
  isnosend VARCHAR(255) NULL,
  multisingleprod VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_name VARCHAR(255) NULL,
  promotion_remark TEXT NULL,
  promotion_type_code VARCHAR(255) NULL,
  promotion_type_id INT NOT NULL AUTO_INCREMENT,
  promotion_url TEXT NULL,
  promotion_url1 VARCHAR(255) NULL,
  promotion_url2 VARCHAR(255) NULL,
  promotion_url3 VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  threshold VARCHAR(255) NULL,
  wholenode VARCHAR(255) NULL,
  PRIMARY KEY (promotion_type_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPtaskCancel
CREATE TABLE IF NOT EXISTS pm_ptask_cancel (
  ptask_cancel_id BIGINT NOT NULL AUTO_INCREMENT,
  ptask_cancel_code VARCHAR(255) NULL,
  ptask_code VARCHAR(255) NULL,
  ptask_sort INT NULL,
  ptask_name VARCHAR(255) NULL,
  ptask_type INT NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  pb_code VARCHAR(255) NULL,
  calculation_method VARCHAR(255) NULL,
  check_monthly_tasks DECIMAL(20,4) NULL,
  check_year_tasks DECIMAL(20,4) NULL,
  completion_rate VARCHAR(255) NULL,
  time VARCHAR(255) NULL,
  base_subsidy_amount DECIMAL(20,4) NULL,
  actual_calculation_ratio VARCHAR(255) NULL,
  subsidy_amount DECIMAL(20,4) NULL,
  cancel_amount DECIMAL(20,4) NULL,
  active_store VARCHAR(255) NULL,
  ptask_remark TEXT NULL,
  promotion_orgin INT NULL,
  data_state INT NULL,
  ptask_list_op_code VARCHAR(255) NULL,
  app_managei_code VARCHAR(255) NULL,
  created_by VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  update_nane DATETIME NULL,
  update_time DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ptask_cancel_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPtaskConfig
CREATE TABLE IF NOT EXISTS pm_ptask_config (
  appmanage_icode VARCHAR(255) NULL,
  coupon_batch_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  pb_code VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_name VARCHAR(255) NULL,
  promotion_orgin INT NULL,
  promotion_type VARCHAR(255) NULL,
  ptask_code VARCHAR(255) NULL,
  ptask_config_code VARCHAR(255) NULL,
  ptask_config_id INT NOT NULL AUTO_INCREMENT,
  ptask_config_opcode VARCHAR(255) NULL,
  ptask_config_type INT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ptask_config_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPtaskDiscount
CREATE TABLE IF NOT EXISTS pm_ptask_discount (
  appmanage_icode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  promotion_code VARCHAR(255) NULL,
  ptask_code VARCHAR(255) NULL,
  ptask_discount_code VARCHAR(255) NULL,
  ptask_discount_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ptask_discount_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPtaskDiscountlist
CREATE TABLE IF NOT EXISTS pm_ptask_discountlist (
  appmanage_icode VARCHAR(255) NULL,
  channelsend_api_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  promotion_code VARCHAR(255) NULL,
  ptask_code VARCHAR(255) NULL,
  ptask_discount_amount DECIMAL(20,4) NULL,
  ptask_discount_code VARCHAR(255) NULL,
  ptask_discount_type INT NULL,
  ptask_discountlist_code VARCHAR(255) NULL,
  ptask_discountlist_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ptask_discountlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPtaskGroup
CREATE TABLE IF NOT EXISTS pm_ptask_group (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  ptask_code VARCHAR(255) NULL,
  ptask_group_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ptask_group_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPtask
CREATE TABLE IF NOT EXISTS pm_ptask (
  appmanage_icode VARCHAR(255) NULL,
  coupon_batch_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  pb_code VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_name VARCHAR(255) NULL,
  promotion_orgin INT NULL,
  promotion_type VARCHAR(255) NULL,
  ptask_code VARCHAR(255) NULL,
  ptask_edate DATETIME NULL,
  ptask_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ptask_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPtaskex
CREATE TABLE IF NOT EXISTS pm_ptaskex (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  ptaskex_code VARCHAR(255) NULL,
  ptaskex_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ptaskex_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmPtasklist
CREATE TABLE IF NOT EXISTS pm_ptasklist (
  ptasklist_id INT NOT NULL AUTO_INCREMENT,
  ptasklist_code VARCHAR(255) NULL,
  ptask_code VARCHAR(255) NULL,
  pb_code VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_name VARCHAR(255) NULL,
  coupon_batch_code VARCHAR(255) NULL,
  promotion_type VARCHAR(255) NULL,
  promotion_orgin INT NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  proapp_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  ptask_level VARCHAR(255) NULL,
  ptask_group VARCHAR(255) NULL,
  ptask_sort VARCHAR(255) NULL,
  ptask_name VARCHAR(255) NULL,
  ptask_remark TEXT NULL,
  ptask_type VARCHAR(255) NULL,
  ptask_con VARCHAR(255) NULL,
  ptasklist_opcode VARCHAR(255) NULL,
  ptasklist_opcode1 VARCHAR(255) NULL,
  ptasklist_opcode2 VARCHAR(255) NULL,
  ptasklist_opcode3 VARCHAR(255) NULL,
  ptasklist_opname VARCHAR(255) NULL,
  ptasklist_opname2 VARCHAR(255) NULL,
  ptasklist_opname3 VARCHAR(255) NULL,
  ptasklist_opname1 VARCHAR(255) NULL,
  ptasklist_opdate DATETIME NULL,
  ptasklist_num DECIMAL(20,4) NULL,
  ptasklist_num2 DECIMAL(20,4) NULL,
  ptasklist_num3 DECIMAL(20,4) NULL,
  ptasklist_num1 DECIMAL(20,4) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ptasklist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmRsgiftFile
CREATE TABLE IF NOT EXISTS pm_rsgift_file (
  appmanage_icode VARCHAR(255) NULL,
  coupon_batch_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  pb_code VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_name VARCHAR(255) NULL,
  promotion_orgin INT NULL,
  promotion_type VARCHAR(255) NULL,
  rsgift_code VARCHAR(255) NULL,
  rsgift_file_code VARCHAR(255) NULL,
  rsgift_file_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (rsgift_file_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmRsgift
CREATE TABLE IF NOT EXISTS pm_rsgift (
  appmanage_icode VARCHAR(255) NULL,
  coupon_batch_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  pb_code VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_name VARCHAR(255) NULL,
  promotion_orgin INT NULL,
  promotion_type VARCHAR(255) NULL,
  rsgift_code VARCHAR(255) NULL,
  rsgift_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (rsgift_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmUserCoupon
CREATE TABLE IF NOT EXISTS pm_user_coupon (
  appmanage_icode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  contract_billcode VARCHAR(255) NULL,
  coupon_amount DECIMAL(20,4) NULL,
  coupon_batch VARCHAR(255) NULL,
  coupon_end DATETIME NULL,
  coupon_no VARCHAR(255) NULL,
  coupon_oddamount INT NULL,
  coupon_start DATETIME NULL,
  coupon_type INT NULL,
  data_state INT NULL,
  disc_amount DECIMAL(20,4) NULL,
  disc_end DECIMAL(20,4) NULL,
  disc_name VARCHAR(255) NULL,
  disc_start DECIMAL(20,4) NULL,
  disc_type INT NULL,
  draw_coupon_play_coupon_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_class VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  pb_code VARCHAR(255) NULL,
  pb_logo VARCHAR(255) NULL,
  pb_name VARCHAR(255) NULL,
  proapp_code VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_dis INT NULL,
  promotion_disstr TEXT NULL,
  promotion_in_type VARCHAR(255) NULL,
  promotion_name VARCHAR(255) NULL,
  promotion_orgin INT NULL,
  promotion_remark TEXT NULL,
  promotion_type VARCHAR(255) NULL,
  range_type INT NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  user_num INT NULL,
  usercoupon_code VARCHAR(255) NULL,
  usercoupon_id INT NOT NULL AUTO_INCREMENT,
  usercoupon_ocode VARCHAR(255) NULL,
  usercoupon_orgin VARCHAR(255) NULL,
  PRIMARY KEY (usercoupon_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmUserCouponlist
CREATE TABLE IF NOT EXISTS pm_user_couponlist (
  appmanage_icode VARCHAR(255) NULL,
  coupon_amount DECIMAL(20,4) NULL,
  coupon_batch VARCHAR(255) NULL,
  coupon_end DATETIME NULL,
  coupon_no VARCHAR(255) NULL,
  coupon_start DATETIME NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  pb_code VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  usercouponlist_code VARCHAR(255) NULL,
  usercouponlist_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (usercouponlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmUserCouponsend
CREATE TABLE IF NOT EXISTS pm_user_couponsend (
  appmanage_icode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  company_shortname VARCHAR(255) NULL,
  coupon_amount DECIMAL(20,4) NULL,
  coupon_batch VARCHAR(255) NULL,
  coupon_batch_code VARCHAR(255) NULL,
  coupon_end DATETIME NULL,
  coupon_no VARCHAR(255) NULL,
  coupon_oddamount INT NULL,
  coupon_once_nump INT NULL,
  coupon_once_nums INT NULL,
  coupon_once_numso INT NULL,
  coupon_start DATETIME NULL,
  data_state INT NULL,
  depart_code VARCHAR(255) NULL,
  depart_shortname VARCHAR(255) NULL,
  disc_amount DECIMAL(20,4) NULL,
  disc_begintime DATETIME NULL,
  disc_end DECIMAL(20,4) NULL,
  disc_endtime DATETIME NULL,
  disc_name VARCHAR(255) NULL,
  disc_nums VARCHAR(255) NULL,
  disc_start DECIMAL(20,4) NULL,
  disc_type INT NULL,
  disc_usenums VARCHAR(255) NULL,
  discount_code VARCHAR(255) NULL,
  employee_code VARCHAR(255) NULL,
  employee_name VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_class VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  pb_code VARCHAR(255) NULL,
  pb_logo VARCHAR(255) NULL,
  pb_name VARCHAR(255) NULL,
  ppd_code VARCHAR(255) NULL,
  proapp_code VARCHAR(255) NULL,
  promotion_actcode VARCHAR(255) NULL,
  promotion_actname VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_dis INT NULL,
  promotion_disstr TEXT NULL,
  promotion_in_type VARCHAR(255) NULL,
  promotion_name VARCHAR(255) NULL,
  promotion_orgin INT NULL,
  promotion_pcode VARCHAR(255) NULL,
  promotion_type VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_couponsend_code VARCHAR(255) NULL,
  user_couponsend_dir INT NULL,
  user_couponsend_id INT NOT NULL AUTO_INCREMENT,
  user_couponsend_type INT NULL,
  user_mcode VARCHAR(255) NULL,
  user_mname VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  usercoupon_amt DECIMAL(20,4) NULL,
  usercoupon_code VARCHAR(255) NULL,
  usercoupon_date DATETIME NULL,
  usercoupon_num INT NULL,
  usercoupon_ocode VARCHAR(255) NULL,
  usercoupon_ocode1 VARCHAR(255) NULL,
  usercoupon_ocode2 VARCHAR(255) NULL,
  usercoupon_orgin VARCHAR(255) NULL,
  usercoupon_remark TEXT NULL,
  usercoupon_weight DECIMAL(20,4) NULL,
  PRIMARY KEY (user_couponsend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmUserOrder
CREATE TABLE IF NOT EXISTS pm_user_order (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  userorder_code VARCHAR(255) NULL,
  userorder_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (userorder_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmUserSend
CREATE TABLE IF NOT EXISTS pm_user_send (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  user_send_code VARCHAR(255) NULL,
  user_send_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (user_send_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmUserSendlist
CREATE TABLE IF NOT EXISTS pm_user_sendlist (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  user_send_code VARCHAR(255) NULL,
  user_sendlist_code VARCHAR(255) NULL,
  user_sendlist_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (user_sendlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmUserUsecoupon
CREATE TABLE IF NOT EXISTS pm_user_usecoupon (
  appmanage_icode VARCHAR(255) NULL,
  contract_billcode VARCHAR(255) NULL,
  coupon_batch VARCHAR(255) NULL,
  coupon_end DATETIME NULL,
  coupon_no VARCHAR(255) NULL,
  coupon_start DATETIME NULL,
  coupon_useamount INT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  pb_code VARCHAR(255) NULL,
  pb_name VARCHAR(255) NULL,
  promotion_code VARCHAR(255) NULL,
  promotion_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  userusecoupon_code VARCHAR(255) NULL,
  userusecoupon_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (userusecoupon_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmWxCoupon
CREATE TABLE IF NOT EXISTS pm_wx_coupon (
  coupon_code VARCHAR(255) NULL,
  coupon_condition VARCHAR(255) NULL,
  coupon_id INT NOT NULL AUTO_INCREMENT,
  coupon_name VARCHAR(255) NULL,
  coupon_price VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (coupon_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PmWxCouponReceiveLog
CREATE TABLE IF NOT EXISTS pm_wx_coupon_receive_log (
  coupon_code VARCHAR(255) NULL,
  coupon_condition VARCHAR(255) NULL,
  coupon_name VARCHAR(255) NULL,
  coupon_price VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  log_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  user_info_code VARCHAR(255) NULL,
  user_open_id VARCHAR(255) NULL,
  PRIMARY KEY (log_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- the states a channel promotion push writes back (updatePromotionDataOpnextbillstate, updatePrDataStateByCode)
ALTER TABLE pm_promotion ADD COLUMN IF NOT EXISTS data_opnextbillstate INT NULL;
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS data_opnextbillstate INT NULL, ADD COLUMN IF NOT EXISTS memo TEXT NULL;
-- a channel's id of each promoted item (updatePrDataStateByCode's promotionOcode) and a condition's result amount
ALTER TABLE pm_promotion_rangelist ADD COLUMN IF NOT EXISTS promotion_ocode VARCHAR(255) NULL;
ALTER TABLE pm_promotion_condition ADD COLUMN IF NOT EXISTS cond_result_amount DECIMAL(20,4) NULL;
