/*
 * Static helper around one shared SFTP channel and session, kept in static fields, so every
 * transfer method needs a prior successful connect and works against whatever connection is
 * current. connect opens the session through the commons-vfs SftpClientFactory, with either a
 * password or a key file, then opens the channel; disconnect tears both down. downloadFile and
 * delete change the channel's remote working directory with cd, and that directory persists for
 * later calls that use relative names, such as uploadFile. downloadFile copies a remote file into
 * a temp folder under the classpath root, then readTxt returns its text and deletes the local
 * copy.
 */
package com.talvibex.laser.service.adapter.webshop.utils;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpATTRS;
import com.jcraft.jsch.SftpException;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.provider.sftp.IdentityInfo;
import org.apache.commons.vfs2.provider.sftp.SftpClientFactory;
import org.apache.commons.vfs2.provider.sftp.SftpFileSystemConfigBuilder;

public class SftpClientUtil{
    private static ChannelSftp sftp;
    private static Session session;
    /**
     * The file name is resolved against the channel's current remote directory; an SftpException
     * gives false, while an IOException from closing the stream propagates.
     */
    public static boolean uploadFile(InputStream input, String fileName) throws IOException {
        try {


            //上传文件
            sftp.put(input, fileName);
        } catch (SftpException e) {
            e.printStackTrace();
            return false;
        } finally {
            if(input != null){
                input.close();
            }
        };
        return true;
    }
    /**
     * 获取指定目录下的所有文件 ， 不会进入下级目录
     * @param directory
     * @return
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public static Vector<String> listFileInDir(String directory) throws Exception {
        try {
            // Entries such as "." and ".." stat as directories, so the loop below drops them along
            // with real subdirectories.
            Vector<ChannelSftp.LsEntry> rs = sftp.ls(directory);
            Vector<String> result = new Vector<String>();
            for(int i=0; i<rs.size(); i++) {
                // The file name is joined to directory before stat; an entry whose stat fails
                // counts as a file and is kept.
                if(!isARemoteDirectory(directory + "/" + rs.get(i).getFilename())) { //判断是否为目录
                    result.add(rs.get(i).getFilename());
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println(directory);
            // Any failure is printed, the directory is echoed to stderr, and the cause is rethrown
            // wrapped.
            throw new Exception(e);
        }
    }
    /**
     * 判断是否为服务器目录
     * @param directory
     * @return true:为目录
     * false:非目录
     */
    public static boolean isARemoteDirectory(String directory) {
        try {
            // stat, unlike lstat, follows links, so a link to a directory also counts as a
            // directory.
            SftpATTRS sftpattrs = sftp.stat(directory);
            return sftpattrs.isDir();
        } catch (SftpException e) {
            // A missing path and a stat error both give false, so callers cannot tell them apart
            // from a plain file.
            return false;
        }
    }

    /**
     * 从服务器上下载文件到本地临时目录并读取内容
     * @param remoteFileDir  服务器目录
     * @param downloadFile   文件名
     * @return  文件内容
     * @throws Exception
     */
    public static String downloadFile(String remoteFileDir,String downloadFile) throws Exception {
        // 如 下载当前 classpath 目录
        String localFilePath = Thread.currentThread().getContextClassLoader().getResource("").getPath() + "/temp";
        try {
            //进入服务器指定的文件夹
            sftp.cd(remoteFileDir);
            boolean bFile = false;
            File file = new File(localFilePath);

            bFile = file.exists();
            // If the folder cannot be created, opening the output stream below throws, and the
            // exception is rewrapped by the outer catch.
            if(!bFile){
                bFile = file.mkdirs();
            }
            // try-with-resources closes the local file before readTxt opens it, so the whole
            // download is on disk when it is read.
            try (FileOutputStream out = new FileOutputStream(new File(localFilePath, downloadFile))) {
                sftp.get(downloadFile, out);
            }
            return readTxt(localFilePath + "/" + downloadFile);
        } catch (Exception e) {
            throw new Exception(e.getMessage(), e);
        }
    }
    /**
     * 读取文件内容
     * @return String
     */
    public static String readTxt(String filePath) {
        // Lines are joined with a trailing "\n", so lines "a" and "b" give "a\nb\n" and an empty
        // file gives "".
        String lineTxt = "";
        try {
            File file = new File(filePath);
            if (file.isFile() && file.exists()) { // 判断文件是否存在
                InputStreamReader isr = new InputStreamReader(new FileInputStream(file), "utf-8");
                BufferedReader br = new BufferedReader(isr);
                String readtemp = null;
                while ((readtemp = br.readLine()) != null) {
                    // Each line is followed by "\n", so line breaks are kept.
                    lineTxt += readtemp + "\n";
                }
                br.close();
                // The local copy is removed only after a successful read; on a read failure it
                // stays on disk.
                file.delete();
            } else {
                // This exception is caught by the catch below, so callers always receive the
                // read-error ApiException instead.
                throw new ApiException("文件不存在!");
            }
        } catch (Exception e) {
            throw new ApiException("文件读取错误!");
        }
        return lineTxt;
    }

    /**
     * 删除远程文件
     * @param remoteFileDir
     * @param deleteFile
     * @return
     * @throws Exception
     */
    public static boolean delete(String remoteFileDir,String deleteFile) throws Exception {
        try {
            // Any failure, whether in cd or rm, returns false, and a successful cd still changes
            // the shared directory.
            sftp.cd(remoteFileDir);//进入指定文件夹
            sftp.rm(deleteFile);   // 删除文件
            return true;
        } catch (Exception e) {
            return  false;
        }
    }
    public static boolean connect(String path, int port, String username, String password, String key) throws JSchException {
        // A prior channel and session are closed before new ones are opened.
        if (sftp != null) {
            disconnect();
        }

        FileSystemOptions fso = new FileSystemOptions();

        try {
            // With a non-blank password the key is not read; otherwise the key must be a file
            // path, and that branch also sets a 3000 ms timeout.
            if(StringUtils.isNotBlank(password)){

                SftpFileSystemConfigBuilder.getInstance().setStrictHostKeyChecking(fso,"yes");

                session = SftpClientFactory.createConnection(path, port, username.toCharArray(), password.toCharArray(), fso);
            }else {

                SftpFileSystemConfigBuilder.getInstance().setStrictHostKeyChecking(fso,"yes");

                SftpFileSystemConfigBuilder.getInstance().setIdentityInfo(fso,new IdentityInfo[]{new IdentityInfo(new File(key))});

                SftpFileSystemConfigBuilder.getInstance().setTimeout(fso,new Integer(3000));

                session = SftpClientFactory.createConnection(path, port, username.toCharArray(), null, fso);
            }


            sftp = (ChannelSftp) session.openChannel("sftp");
           sftp.connect();
        } catch (FileSystemException e) {
            e.printStackTrace();
            return false;
        }
        // The result reports whether the new channel is connected.
        return sftp.isConnected();
    }

    /**
     * 关闭连接 server
     */
    public static  void disconnect() {

        if (sftp != null) {
            sftp.exit();
        }
        if (session != null) {
            session.disconnect();
        }

        // Resetting sftp lets connect skip disconnect when no channel is open.
        sftp = null;
    }
    /**
     * These connection and path settings are read only by main.
     */
    private static String url="203.0.113.10";
    private static int port=22;
    private static String username="sftpuser";
    private static String password="<PASSWORD>";
    private static String uploadpath="/home/sftpuser/rck/ERP/Up/Order/Shanghai/";
    private static String downloadpath="/sftp/aa";
    /**
     * Manual run: connects with the password settings and uploads an inline XML string as a file
     * under uploadpath, then prints the upload result.
     */
    public static void main(String[] args) {
        boolean connect = false;
        try {
            connect = connect(url, port, username, password, null);
            if(!connect){
                return;
            }

            String xml="<?xml version=\"1.0\"?><xml contentnamespace=\"NAV\" xmlns=\"http://www.to-increase.com/data/blocks\"><blocks><block id=\"EDISalesHeader\"><members><member id=\"No\">2020072000000001</member><member id=\"CustomerNo\">30210016</member><member id=\"ShipToCode\">394</member><member id=\"OrderDate\">null</member><member id=\"PaymentID\">0</member><member id=\"PaymentMethod\">0</member><member id=\"PaymentTermField\"/><member id=\"SalespersonCode\">30100005</member><member id=\"NetAmount\">36.0</member><member id=\"DelayedDiscountAmount\">36.0</member></members><blocks><block id=\"EDISalesLine\" relation=\"EDI Sales Line\"><members><member id=\"LineNo\">1</member><member id=\"No\">A011</member><member id=\"Quantity\">1.0</member><member id=\"DiscountType\">0</member><member id=\"DiscountAmount\">36.0</member></members></blocks></blocks></block></blocks></xml>";
      // getBytes uses the platform default charset.
      byte[] bytes=xml.getBytes();

         InputStream input = new ByteArrayInputStream(bytes);
          boolean b = uploadFile(input,uploadpath+"/"+"SO_ORDER_20200720000000022.XML");
          System.out.println(b);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
