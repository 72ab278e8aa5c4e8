/*
 * Pushes pending SKUs from the sku_jdvop_data_temp table to remote goods endpoints and marks them
 * as done. find selects up to 150 rows whose data column is '0' and posts their GOODS_ID values to
 * the shelve endpoint. When a post does not throw, update sets data=1 for each id, so a row leaves
 * the pending set only after its post. Each database call opens its own connection through
 * getConnection, and all three senders build their URLs from the shared static url and tenantCode.
 * main runs one batch and then pauses for one second.
 */
package com.talvibex.laser.service.exdate.utils;

import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PostSQLData {
	
	/**
	 * Returns null if the driver class is missing or the connection fails, so callers must check
	 * the result for null.
	 */
	public static Connection getConnection() {
		Connection conn =null;
		try {
			Class.forName("com.mysql.jdbc.Driver");
		 String url = "jdbc:mysql://127.0.0.1:13306/qjpaas-all?characterEncoding=utf-8";
		 String username = "appuser";
		 String password = "YOUR_DB_PASSWORD";
		 conn =DriverManager.getConnection(url, username, password);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return conn;
	}
	
	/**
	 * Closes in reverse order of opening. Each close is tried on its own, so a failure on one
	 * still lets the others close.
	 */
	private static void closeQuietly(ResultSet rs, PreparedStatement ps, Connection conn) {
		try { if (rs != null) rs.close(); } catch (SQLException e) { e.printStackTrace(); }
		try { if (ps != null) ps.close(); } catch (SQLException e) { e.printStackTrace(); }
		try { if (conn != null) conn.close(); } catch (SQLException e) { e.printStackTrace(); }
	}
	
	//修改状态
	public static void update(String sku_id) {
		Connection conn = getConnection();
		if (conn == null) {return;}
		PreparedStatement ps = null;
		try {
			// Sets data to 1 on every row with this GOODS_ID, which drops them from the data='0'
			// selection in find. The printed number is the count of rows changed.
			String sql = "update sku_jdvop_data_temp set data=1 where GOODS_ID = ?";
			ps =conn.prepareStatement(sql);
			 ps.setString(1, sku_id);
			 int i = ps.executeUpdate();
			 System.out.println("修改sku_id==================" + i);
		} catch (SQLException e) {
			System.out.println("更新数据失败");
		} finally {
			closeQuietly(null, ps, conn);
		}
	}
	//查询sku
	public static List<String> find(int page) {
		String Skuids = null;
		Connection conn = getConnection();
		 // Always reads the first 150 pending rows. Because sent rows are set to data=1, a later
		 // call sees the next ones.
		 String sql ="select * from  sku_jdvop_data_temp s where s.data ='0' limit 0,150";
		 List<String> dis = new ArrayList<>();
		if (conn == null) {return dis;}
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(sql);
			rs = ps.executeQuery();
			while(rs.next()) {
				Skuids = rs.getString("GOODS_ID");
				// Rows with an empty GOODS_ID are skipped.
				 if(StringUtils.isEmpty(Skuids)) {continue;}
				 dis.add(Skuids);
			}
			//查出来的sku数组为空  返回空
			if(ListUtil.isEmpty(dis)) {return null;}
			//调上架接口
			sendSaveSendgoodsPackageUp(dis);
			return dis;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(rs, ps, conn);
		}
		// Reached only after a SQLException. It returns whatever ids were collected before the
		// failure, which may be an empty list.
		return dis;
	}
	//线程池
	private static final ExecutorService pool = Executors.newFixedThreadPool(2); 
	// 调下架接口
		public static void sendSaveSendgoodsPackage1(List<String> ids){
			 Map<String, String> params = new HashMap<String,String>();
		     params.put("goodsIds", JsonUtil.buildNormalBinder().toJson(ids));
		     try{
		    	 // Rows are marked only when doPost returns without throwing. The response text is
		    	 // printed but not inspected, so any reply that comes back marks every id.
		    	 String result =com.talvibex.laser.service.tool.util.WebUtils.doPost(url+"/laserEr/http/post/rs.resource.sendUpdateSoldOutGoods/1.0/"+tenantCode+"/utf-8/shangshu",params, 1000*100, 1000*100);		 
		         System.out.println(result);
		         for(String i:ids) {
		        	 update(i);
		         }
		     }catch (Exception e) {
		    	 e.printStackTrace();
				
		     	}
		         }
		//调上架接口
		public static void sendSaveSendgoodsPackageUp(List<String> ids){
			 Map<String, String> params = new HashMap<String,String>();
			 params.put("goodsIds", JsonUtil.buildNormalBinder().toJson(ids));
			 try{
				 String result =com.talvibex.laser.service.tool.util.WebUtils.doPost(url+"/laserEr/http/post/rs.resource.sendUpdateShelveGoods/1.0/"+tenantCode+"/utf-8/shangshu",params, 1000*100, 1000*100);		 
				 System.out.println(result);
				 for(String i:ids) {
		        	 update(i);
		         }
			 }catch (Exception e) {
				 e.printStackTrace();
				 
			 }
		}

		private static String dao_startRow = "startRow";
		private static String dao_endRow = "endRow";
		/**
		 * Fills the paging keys in param. Without page, it forces page 1 and rows 10, overwriting
		 * any rows already there. With page, it reads rows (default 10), caps it at 100, and sets
		 * startRow = rows*(page-1) and endRow = rows*page. Example: page 3 with rows 20 gives
		 * startRow 40 and endRow 60. With rows 250 and page 2, rows becomes 100, giving 100 and
		 * 200. A null param is left unchanged.
		 */
		protected static void makeDefPage( Map<String, Object> param) {
			if (null == param) {
				return;
			}
			int page = 1;
			int rows = 10;
			if (null == param.get("page")) {
				param.put("page", page);
				param.put("rows", rows);
				param.put(dao_startRow, Long.valueOf(Long.valueOf(rows) * (Long.valueOf(page) - 1)).intValue());
				param.put(dao_endRow, Long.valueOf(Long.valueOf(rows) * Long.valueOf(page)).intValue());
			} else {
				// When "page" is present, a missing "rows" keeps the default 10; a non-numeric
				// value throws NumberFormatException.
				if (null == param.get("rows")) {
					param.put("rows", rows);
				} else {
					rows = Integer.valueOf(String.valueOf(param.get("rows")));
				}
				page = Integer.valueOf(String.valueOf(param.get("page")));
				if (rows > 100) {
					rows = 100;
					param.put("rows", rows);
				}

				param.put(dao_startRow, Long.valueOf(Long.valueOf(rows) * (Long.valueOf(page) - 1)).intValue());
				param.put(dao_endRow, Long.valueOf(Long.valueOf(rows) * Long.valueOf(page)).intValue());
			}

		}
		
		//调导入商品接口
		public static void sendSaveSendgoodsPackageaddvop(List<String> ids){
			 Map<String, String> params = new HashMap<String,String>();
			 // Joins the ids into one comma-separated string with a trailing comma, so ["a","b"]
			 // becomes "a,b,". An empty list sends an empty string.
			 String string = "";
			 for(String dis:ids) {
				  string = string+dis+",";
			 }
			  
			 params.put("channelCode", "jdvop");
			 params.put("SkuIds",string );
			 try{
				 String result =com.talvibex.laser.service.tool.util.WebUtils.doPost(url+"/laserEr/http/post/cmc.disGoods.sendgetImportGoods/1.0/"+tenantCode+"/utf-8/shangshu",params, 1000*100, 1000*100);		 
				 System.out.println(result);
			      Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(result, String.class, Object.class);
				            	
				 // Rows are marked only when the reply parses to a non-empty map. An empty map or
				 // any exception leaves them pending.
				 if (MapUtil.isNotEmpty(objectToMap)) {
				//  返回数据不为空修改数据
					 for(String i:ids) {
						 update(i);
					 }
				 	} 
			 }catch (Exception e) {
				 e.printStackTrace();
				 
			 }
		}

	  private static String url = "http://opt.shop.example";
	  private static String tenantCode = "2021122100000001";

	 public static void main(String[] args) {
		 System.currentTimeMillis();
		 
		
		int j=1;
		List<String> list1 = find(1);
		if(ListUtil.isEmpty(list1)) {
			System.out.println("结束");
			return;
		}
			
			
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
			 	 
}
}
