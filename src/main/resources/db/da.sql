-- 157_impl: burying points (um.points.*); loaded at every start, re-runnable

-- model BuryingPoints
CREATE TABLE IF NOT EXISTS burying_points (
  id VARCHAR(64) NULL,
  type INT NULL,
  create_time VARCHAR(32) NULL,
  spu VARCHAR(255) NULL,
  cpj VARCHAR(64) NULL,
  in_time VARCHAR(32) NULL,
  channel_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  goods_type VARCHAR(255) NULL,
  goods_type_name VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL
) DEFAULT CHARSET=utf8mb4;
