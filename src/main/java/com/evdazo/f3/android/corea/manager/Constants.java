/*
 * Holds the client's shared codes and static state: integer codes for message, registration, login
 * and UDP states, broadcast action strings, server interface paths and local storage folders. Most
 * URL fields are built once, when the class initializes, by joining the non-final domainUrl or
 * ClientConfig.ModuleServer with a module path, so later changes to those bases do not reach them.
 * MAIN_INTERFACE_SERVER and MODULE_INTERFACE_SERVER start empty and are filled lazily from
 * PreferencesManager, with a ClientConfig fallback, by their two getters. InitValue loads the
 * account, IMEI and UDP settings and has to run before code reads userId, password, imei or
 * TT_UDP_SERVER, which otherwise hold their "" defaults. A string list records which activity and
 * module pairs have been marked as updated.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.base.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, and many are public and not final, so this class is process-wide state
 * that any caller can read and reassign.
 */
public class Constants {

	public static final int SETTING_ITEM_RECOMMEND = 10; // 推荐给好友
	public static final int SETTING_ITEM_SUGGEST = 20; // 意见反馈
	public static final int SETTING_ITEM_UPDATE = 30; // 软件更新
	public static final int SETTING_ITEM_HELP = 40; // 帮助
	public static final int SETTING_ITEM_ABOUT = 50; // 关于

	/**
	 * The NEW_EDIT_FILE_TYPE codes reuse 1, the value of MADE_NEW_EDIT, so a field must hold codes
	 * from only one of these groups to stay unambiguous.
	 */
	public static final int MADE_NEW_EDIT = 1; // 新建新闻
	public static final int COMMON_MEG_EDIT = 0; // 普通的短信信息
	public static final int NEW_EDIT_FILE_TYPE_PIC = 1; // 新建新闻附件类型为图片
	public static final int NEW_EDIT_FILE_TYPE_VOICE = 2; // 新建新闻附件类型为音频
	public static final int NEW_EDIT_FILE_TYPE_VIDEO = 3; // 新建新闻附件类型为视频
	public static final int NEW_EDIT_FILE_TYPE_ATTA = 4; // 新建信息附件


	public static final int MSG_EDIT_TYPE_NEW = 0; // 普通的新建 消息
	public static final int MSG_EDIT_TYPE_DRAFT = 1; // 草稿
	public static final int MSG_EDIT_TYPE_REPLY = 2; // 回复
	public static final int MSG_EDIT_TYPE_VIEW = 3; // 查看
	public static final int MSG_EDIT_TYPE_FORWARD = 4; // 转发

	public static final String JOIN_CIRCLE = "JoinCircles";// 加入圈子
	public static final String QUIT_CIRCLE = "QuitCircle";// 退出圈子

	public static final int LIST_VIEW_TYPE_LIST = 0;
	public static final int LIST_VIEW_TYPE_ICON = 1;

	/**
	 * Send-side statuses use values 10 to 45 and download-side statuses 50 to 90, but within the
	 * send group the values are not in line order: SEND_FAIL is 40 while SEND_READED is 45.
	 */
	public static final int MSG_STATUS_WRITING = 10; // 写入草稿箱
	public static final int MSG_STATUS_SENDING = 20; // 已添加至发送队列
	public static final int MSG_STATUS_SEND_DONE = 30; // 发送成功
	public static final int MSG_STATUS_SEND_ARRIVED = 35; // 送达状态
	public static final int MSG_STATUS_SEND_READED = 45; // 已读
	public static final int MSG_STATUS_SEND_FAIL = 40; // 发送失败
	public static final int MSG_STATUS_DOWNLOADING = 50; // 正在下载
	public static final int MSG_STATUS_DOWNLOAD_FAIL = 60; // 下载失败
	public static final int MSG_STATUS_DOWNLOAD_DONE_ERROR = 70; // 下载完成但解密出现问题
	public static final int MSG_STATUS_DOWNLOAD_DONE = 80; // 下载完成
	public static final int MSG_STATUS_READED = 90; // 已读

	public static final int DELETE_MSG_HOW_DATE = 15;
	public static final int DELETE_MSG_HOW_RECORDS = 100;

	/**
	 * REGISTER_STATUS_SUCCESS is 9, not 2, so code has to compare against these names rather than
	 * assume consecutive values.
	 */
	public static final int REGISTER_STATUS_INVALID = 0; // 无效 没有被注册
	public static final int REGISTER_STATUS_VIRTUAL = 1; // 虚拟 登陆过但是没注册
	public static final int REGISTER_STATUS_SUCCESS = 9; // 成功注册

	/**
	 * The register types 1 to 3 use the same numbers as ForceLoginType, AdviceLoginType and
	 * WithoutLoginType below.
	 */
	public static final int REGISTER_TYPE_FORCE = 1; // 强制注册
	public static final int REGISTER_TYPE_ADVICE = 2; // 推荐注册
	public static final int REGISTER_TYPE_VIRTUAL = 3; // 虚拟注册

	public static final String TEMPPIC = "temp.jpg";

	// 消息类型状态 0 无屏蔽 1 禁发 2 隐藏
	public static final int MSGTYPE_STATUS_OPEN = 0;
	public static final int MSGTYPE_STATUS_BLOCK = 1;
	public static final int MSGTYPE_STATUS_DELETE = 2;

	// 域名地址
	public static String domainUrl = ClientConfig.ModuleServer + "/";

	/**
	 * Unlike domainUrl above, this address is a fixed literal and does not follow
	 * ClientConfig.ModuleServer.
	 */
	public static final String PROTOCOL_ADDRESS = "http://bo.vendor.example/Mod/BackOffice/web/SNSA/Agreement.html";

	// 检测的号码类型
	public static int msisdnType;

	/**
	 * Values for msisdnType, which as a static int starts at 0, the same as AllPhone, until
	 * something assigns it.
	 */
	public static final int MobilePhone = 1;
	public static final int UnicomPhone = 2;
	public static final int telecomPhone = 3;
	public static final int InnerPhone = 10;
	public static final int AllPhone = 0;

	/**
	 * loginType also starts at 0, which matches none of the three login type constants below until
	 * it is assigned.
	 */
	public static int loginType;

	public static final int ForceLoginType = 1;
	public static final int AdviceLoginType = 2;
	public static final int WithoutLoginType = 3;

	public static final int IPPUSH_FLAG_CLOSE = 0; // IPPUSH通道关闭
	public static final int IPPUSH_FLAG_OPEN = 1; // IPPUSH通道打开

	public static final int TT_GET_MESSAGE_NOTIFY_INTERVAL = 60; // 检查接收短信周期
	public static final int TT_CHECK_RECEIVE_MESSAGE_INTERVAL = 150; // 检查接收短信
																		// 本地哈希表中
																		// 超过时限的条目
	public static final int TT_GET_MESSAGE_NOTIFY_DAYSPAN = 3; // 拉取几天的未读消息

	/**
	 * Receivers match broadcast actions by exact text, spelling included, so senders and receivers
	 * have to use these fields; editing a literal stops delivery to any receiver still filtering
	 * on the old text.
	 */
	public static final String TT_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec690087.android.braodcast_action_receive_msg"; // 收到的信息
	public static final String TT_BROADCAST_ACTION_SEND_MSG_FAIL = "com.evdazo.tt.ec690087.android.braodcast_action_send_msg_fail"; // 发送失败
	public static final String TT_BROADCAST_ACTION_SEND_MSG_DONE = "com.evdazo.tt.ec690087.android.braodcast_action_send_msg_done"; // 发送成功

	public static final String BROADCAST_OPEN_CLIENT = "com.evdazo.tt.ec690087.android.braodcast_action_open_client"; // 开启应用程序的广播
	public static final String BROADCAST_RECEIVED_NEW_MESSAGE = "com.evdazo.tt.ec690087.android.braodcast_action_received_new_message"; // 收到新消息
	 
	public static final String BROADCAST_REFRESH_NOFIGY = "com.evdazo.tt.ec690087.broadcast_refresh_nofigy"; // 刷新通知管理区域
	public static final String BROADCAST_REFRESH_OUTBOX_LIST = "com.evdazo.tt.ec690087.REFRESH_OUTBOX_LIST"; // 刷新发件箱列表
	public static final String BROADCAST_REFRESH_INBOX_LIST = "com.evdazo.tt.ec690087.REFRESH_INBOX_LIST"; // 刷新收件箱列表
	public static final String BROADCAST_REFRESH_INBOX_LIST_BYUSER = "com.evdazo.tt.ec690087.refresh_inbox_list_byuser"; // 刷新收件箱列表
	public static final String BROADCAST_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec690087.REFRESH_INBOX_PROGRESS"; // 刷新收件箱进度
	public static final String BROADCAST_REFRESH_COMPANYAPP_LIST = "com.evdazo.tt.ec690087.REFRESH_COMPANYAPP_LIST"; // 刷新应用列表
	public static final String BROADCAST_REFRESH_SETTING_LIST = "com.evdazo.tt.ec690087.REFRESH_SETTING_LIST"; // 刷新设置数据列表

	// PushB 广播
	public static final String BROADCAST_OPEN_PUSHB = "com.evdazo.tt.ec690087.android.braodcast_action_open_pushb";
	/**
	 * The PushB actions repeat the earlier receive, refresh and notify actions under different
	 * strings, so a receiver registered for one set does not get broadcasts sent on the other.
	 */
	public static final String BROADCAST_PUSHB_ACTION_RECEIVENMS = "com.evdazo.tt.ec690087.android.braodcast_pushb_action_receive_msg";
	public static final String BROADCAST_PUSHB_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec690087.pushb.broadcast_get_msgtype_success";
	public static final String BROADCAST_PUSHB_RECEIVED_NEW_MESSAGE = "com.evdazo.tt.ec690087.android.braodcast_pushb_action_received_new_message";
	public static final String BROADCAST_PUSHB_REFRESH_ICON = "com.evdazo.tt.ec690087.pushb.broadcast_refresh_icon";
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST = "com.evdazo.tt.ec690087.pushb.refresh_inbox_list";
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST_BYUSER = "com.evdazo.tt.ec690087.pushb.refresh_inbox_list_byuser";
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec690087.pushb.refresh_inbox_progress";
	public static final String BROADCAST_PUSHB_REFRESH_NOFIGY = "com.evdazo.tt.ec690087.pushb.broadcast_refresh_nofigy";

	public static final String BROADCAST_CREATED_ACTIVITY = "com.evdazo.tt.ec690087.BROADCAST_CREATED_ACTIVITY"; // 发出activity创建通知

	public static final String BROADCAST_TAB_CHANGE = "com.ddo.pet.BROADCAST_TAB_CHANGE";// Tab发生了改变
	public static final String BROADCAST_SETTING_CHANGED = "com.evdazo.tt.ec690087.BROADCAST_SETTING_CHANGED";// 设置发生了变化
	public static final String BROADCAST_ASYNC_USER_SUCCESS = "com.evdazo.tt.ec690087.ASYNC_USER_SUCCESS";// 用户同步成功
	public static final String BROADCAST_ASYNC_SERVERINFO_SUCCESS = "com.evdazo.tt.ec690087.broadcast_async_serverinfo_success";// 获取服务器成功
	public static final String BROADCAST_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec690087broadcast_get_msgtype_success";// 获取消息类型成功
	public static final String BROADCAST_APPWIDGET_DOWNWARD = "com.evdazo.tt.ec690087.android.service.DownwardService";
	public static final String BROADCAST_APPWIDGET_UPWARD = "com.evdazo.tt.ec690087.android.service.UpwardService";
	public static final String BROADCAST_CHAT_ADD_SUCCESS = "BROADCAST_CHAT_ADD_SUCCESS";

	public static final String UDP_BROADCAST_ACTION_BIND = "com.evdazo.tt.ec690087.udp_braodcast_action_bind"; // 绑定
	public static final String UDP_BROADCAST_ACTION_BIND_RESP = "com.evdazo.tt.ec690087.udp_braodcast_action_bind_resp"; // 绑定
																														// 应答
	public static final String UDP_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec690087.udp_braodcast_action_receivenms"; // 向空闲端口接受彩信
	public static final String UDP_BROADCAST_ACTION_ACTIVE_ESP = "com.evdazo.tt.ec690087.udp_braodcast_action_active_resp"; // 活动 应答

	public static final String TT_CACHE_FOLDE_RNAME = "LocalCache"; // 下载的缓存文件夹
	public static final int TT_UDP_DELAYTIME = 10; // UDP 绑定多少秒之后开始应用绑定
	public static final int TT_UDP_LOGIN_INTERVAL = 20; // UDP 绑定后多少秒 开始其他
														// 激活等线程
	public static final int TT_UDP_DETECT_INNERVAL = 30; // UDP 每30秒 检测UDP链接状态
	public static final String TT_DOWNLOADTHREADNAME = "download_ttmessage_thread"; // 下载线程名称
	public static final int TEST_CODE_SEND_DISTANCE = 180; // 获取验证码 每3分钟一次
	public static final int PACKAGETYPE_WITH_PICTURE = 2; // 普通模式 带图片 或 图片+语音
	public static final int PACKAGETYPE_WITHOUT_PICTURE = 5; // UIN模式 不带图片 （图片
																// 语音
																// 视频不发送)

	public static final int TT_UDPCOMMAND_BIND = 1; // Bind 并且订阅
	public static final int TT_UDPCOMMAND_UNBIND = 2; // 解除绑定
	public static final int TT_UDPCOMMAND_RECEIVE_MSG = 3; // 接受信息
	public static final int TT_UDPCOMMAND_ACTIVE = 5; // 活动

	/**
	 * Each response code is its command code with the sign bit set: BIND 1 becomes 0x80000001,
	 * which is -2147483647, UNBIND 2 gives -2147483646, and ACTIVE 5 becomes 0x80000005, which is
	 * -2147483643; masking off the high bit recovers the command.
	 */
	public static final int TT_UDPCOMMAND_BIND_RESP = -2147483647; // bind
																	// 返回
	public static final int TT_UDPCOMMAND_UNBIND_RESP = -2147483646; // UNBIND
																		// 返回
	public static final int TT_UDPCOMMAND_RECEIVE_MSG_RESP = -2147483645; // UDPCOMMAND_RECEIVE_MSG_RESP
																			// 返回
	public static final int TT_UDPCOMMAND_ACTIVE_RESP = -2147483643; // UDPCOMMAND_ACTIVE_RESP

	public static final int TT_UDPMSG_FORMAT_MESGRES = 2; // UdpMsgFormat
															// MesgRes
															// 信息返回
	public static final int TT_UDPMSG_FORMAT_IPPUSH = 3; // UdpMsgFormat IPPush
															// 信息推送

	// 各模块接口目录
	static final String CSA_INTERFACE_FOLDER = "Csa/";
	/**
	 * These folder fields have package access only. CSA_INTERFACE_FOLDER has no leading slash
	 * because GetCsaUrl puts it right after domainUrl, which already ends in '/'; the folders that
	 * start with '/' need a base without a trailing slash to avoid a double slash.
	 */
	static final String COVERA_INTERFACE_FOLDER = "/Covera/";
	static final String PUSHA_INTERFACE_FOLDER = "/PushA/";
	static final String PUSHB_INTERFACE_FOLDER = "/PushB/";
	static final String SENDA_INTERFACE_FOLDER = "/SendA/";
	static final String SHELLB_INTERFACE_FOLDER = "shellb/";
	static final String SHELLD_INTERFACE_FOLDER = "shelld/";

	public static final String CSA_GET_LEAVE_MESSAGE = "getmessage";
	public static final String CSA_SEND_MESSAGE = "sendmessage";
	public static final String CSA_UPLOAD_File = "uploadfile";
	public static final String CSA_GET_CUSTOM_SERVICE = "getcustomerservice";
	public static final String CSA_PUSH_MESSAGE = "pushmessage";
	public static final String CSA_NOTIFY_TRANS = "NotifyTrans";
	public static final String METHOD_GETCIRCLES = "GetCirclesList";
	public static final String METHOD_GETCONTACTS = "GetUsersByCID";
	public static final String METHOD_GETMESSAGES = "GetMessages";
	public static final String METHOD_GETCMTSBYMID = "GetCmtsByMID";
	public static final String METHOD_SENDMESSAGE = "SendMessage";
	public static final String METHOD_USERREGCLIENT = "UserRegClient";
	public static final String METHOD_SENDVERIFYCODE = "SendVerifyCode";
	public static final String METHOD_UPDATEUSERBYUID = "UpdateUserByUID";
	public static final String METHOD_GETUSERBYID = "GetUserByUID";

	/**
	 * Built from ClientConfig.ModuleServer directly, not from MODULE_INTERFACE_SERVER, so a server
	 * stored in preferences does not change this address.
	 */
	public static final String UPDATEECCLIENTVISITINFO = ClientConfig.ModuleServer
			+ "/FrameworkA/UpdateECClientVisitInfo";

	/**
	 * Both server bases start empty. getModuleInterfaceServer and getCentralInterfaceServer fill
	 * them on their first call and keep that value, so code reading these fields directly sees ""
	 * until then.
	 */
	public static String MODULE_INTERFACE_SERVER = "";
	public static String MAIN_INTERFACE_SERVER = "";
	/* 中心接口目录 */
	public static String MAIN_INTERFACE_FOLDER = "/FrameworkA";
	/* Push服务器绑定 */
	public static String PUSH_BAIDU_BINGING = MAIN_INTERFACE_FOLDER + "/UpdateBaiduPushParams";

	/**
	 * These paths join MAIN_INTERFACE_FOLDER once, during class initialization, and reassigning
	 * the folder later leaves them unchanged. They carry no host, so a caller must prefix one,
	 * except USER_LOGIN_AUTHORIZE, which already starts with ClientConfig.ModuleServer.
	 */
	public static String INTERFACE_GET_CLIENTPARAM = MAIN_INTERFACE_FOLDER + "/GetECMobileClientParams";
	public static String USER_CENTRE_NEW_INTERFACE_FOR_ECPARAMS = MAIN_INTERFACE_FOLDER + "/GetECClientParams";
	public static String USER_LOGIN_AUTHORIZE = ClientConfig.ModuleServer + MAIN_INTERFACE_FOLDER + "/LoginAuthorize";

	/* 同步用户接口 */
	public static String INTERFACE_ASYNC_USER = MAIN_INTERFACE_FOLDER + "/RegistMobileClient";

	/* 获取注册验证码 */
	public static String INTERFACE_GET_REG_VERIFICATIONCODE = MAIN_INTERFACE_FOLDER + "/GetRegVerificationCode";

	// 建议接口
	public static String INTERFACE_SSUBMITADVICETOECECC = MAIN_INTERFACE_FOLDER + "/SubmitAdviceToECECC";

	/* 检查更新 */
	public static String INTERFACE_CHECKVERSION = MAIN_INTERFACE_FOLDER + "/CheckClientVersion";

	/* 提交系统日志 */
	public static String INTERFACE_SUBMITSYSTEMLOG = MAIN_INTERFACE_FOLDER + "/SubmitSystemLog";

	/* UDP 服务器 */
	public static String TT_UDP_SERVER = "";
	// 推送消息服务
	public static String INTERFACE_RECEIVENMS = "/PushA/ReceiveNMSContent";
	// 新闻推送详细内容
	public static String INTERFACE_ReceiveNMS_XMLINFO = "/PushA/ReceiveNMS";
	/* 视频地址拉取 */
	public static String INTERFACE_GETFILE = "/PushA/File?fileid=";
	// 收集错误日志
	public static String INTERFACE_UPLOADUSERLOG = "/PushA/SubmitUserLog";
	public static String INTERFACE_GETMSGNOTIFY = "/PushA/SearchNMSPushs";
	public static String INTERFACE_ASYNC_MSGTYPE = "/PushA/SyncMsgType";
	public static String INTERFACE_ASYNC_COMAPP = "/PushA/SyncCompanyApp";
	public static String INTERFACE_GET_MSGTYPE = "/PushA/GetMsgTypeInfo";
	public static String INTERFACE_SET_MSGTYPE = "/PushA/MsgTypeSet";

	/**
	 * Like the PushA paths, the SendA paths are relative and begin with '/', so they are joined to
	 * a host base that has no trailing slash.
	 */
	public static String INTERFACE_GET_UPLOADFILE_INFO = "/SendA/GetUploadFileInfo";
	public static String INTERFACE_UPLOADFILE_BREAKPOINT = "/SendA/UploadFileBreakPoint";
	public static String INTERFACE_SENDF3 = "/SendA/SendF3";

	// 注册电话号码
	public static String REGIST_SEND_MESSAGE_PHONENUM_CMCC = "106500000000000000";
	/**
	 * The UNICOM and non-CMCC numbers start with the same text; InitValue may replace all three
	 * from preferences.
	 */
	public static String REGIST_SEND_MESSAGE_PHONENUM_UNICOM = "106900000000";
	public static String REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = "106900000000";

	/**
	 * Default port, replaced by InitValue only when preferences hold a positive port.
	 */
	public static int TT_UDP_PORT = 8080; // UDP端口
	// 轮播广告地址
	public static String COVERA_INTERFACE_GETCOVERMESSAGE = "/Covera/GetCoverMessage";

	// 推送信息地址
	public static String PUSHB_INTERFACE_RECEIVENMS = "/PushB/ReceiveNMSContent";
	/* 新闻推送详细内容 */
	public static String PUSHB_INTERFACE_ReceiveNMS_XMLINFO = "/PushB/ReceiveNMS";
	/* 视频地址拉取 */
	public static String PUSHB_INTERFACE_GETFILE = "/PushB/File?fileid=";
	// 收集错误日志
	public static String PUSHB_INTERFACE_UPLOADUSERLOG = "/PushB/SubmitUserLog";
	public static String PUSHB_INTERFACE_GETMSGNOTIFY = "/PushB/SearchNMSPushs";
	public static String PUSHB_INTERFACE_ASYNC_MSGTYPE = "/PushB/SyncMsgType";
	public static String PUSHB_INTERFACE_ASYNC_COMAPP = "/PushB/SyncCompanyApp";
	public static String PUSHB_INTERFACE_GET_MSGTYPE = "/PushB/GetMsgTypeInfo";
	public static String PUSHB_INTERFACE_SET_MSGTYPE = "/PushB/MsgTypeSet";
	public static String PUSHB_INTERFACE_SyncPushNotification = "/PushB/SyncPushNotification";
	public static String PUSHB_INTERFACE_GetECParams = "/PushB/GetECParams";

	/**
	 * Preferences are read only while MAIN_INTERFACE_SERVER is null or empty. After the first call
	 * the cached value is returned, so a changed preference takes effect only after the field is
	 * cleared or the process restarts.
	 */
	public static String getCentralInterfaceServer(Context context) {
		if (StringUtil.isNullOrEmpty(MAIN_INTERFACE_SERVER)) {
			PreferencesManager pre = new PreferencesManager(context);
			if (!pre.getCentralServer().equalsIgnoreCase("")) {
				MAIN_INTERFACE_SERVER = pre.getCentralServer();
				if (!MAIN_INTERFACE_SERVER.contains("http")) {
					MAIN_INTERFACE_SERVER = "http://" + MAIN_INTERFACE_SERVER;
				}

			} else {
				// The fallback is used exactly as ClientConfig holds it, with no scheme check.
				MAIN_INTERFACE_SERVER = ClientConfig.Global_ServerDomain;
			}

		}
		return MAIN_INTERFACE_SERVER;

	}

	// 拼接 CSA 接口地址，params[0] 为 ModuleType
	public static String GetCsaUrl(String url, Object... params) {
		// params[0] must exist: with no extra arguments this throws
		// ArrayIndexOutOfBoundsException, and any further params are ignored. For url "getmessage"
		// and params[0] 3 the result is domainUrl + "Csa/getmessage?ModuleType=3", with one slash
		// because domainUrl ends in '/'.
		String interfaceUrl = domainUrl + CSA_INTERFACE_FOLDER + url + "?ModuleType=" + params[0];
		return interfaceUrl;
	}

	/**
	 * Copies stored account and server settings into the static fields. Stored values that are
	 * empty, or a port that is not positive, leave the current field values in place.
	 */
	public static void InitValue(Context context) {

		PreferencesManager pre = new PreferencesManager(context);

		// Both reads pass "" as the fallback argument.
		userId = pre.getUserId("");
		password = pre.getUserPassword("");
		// The IMEI comes from Engine rather than from preferences, and it is requested again each
		// time InitValue runs.
		imei = Engine.getIMEI(context);
		// An empty stored UDP server leaves TT_UDP_SERVER unchanged, which is "" unless something
		// set it earlier.
		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			TT_UDP_SERVER = pre.getUDPMainServer();
		}

		// A stored port of 0 or less keeps the current TT_UDP_PORT, 8080 by default.
		if (pre.getUDPMainServerPort() > 0) {
			TT_UDP_PORT = pre.getUDPMainServerPort();
		}

		// The three registration numbers are replaced only when a UDP main server is stored. In
		// that case each one takes its preference value as returned.
		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			REGIST_SEND_MESSAGE_PHONENUM_CMCC = pre.getRegToicpCMCC();
		}

		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			REGIST_SEND_MESSAGE_PHONENUM_UNICOM = pre.getRegToicpUNICOM();
		}

		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = pre.getRegToicpTELECOM();
		}

		// Runs last so MODULE_INTERFACE_SERVER is filled as well. If the field is already set, the
		// call leaves it unchanged.
		getModuleInterfaceServer(context);
	}

	/**
	 * Works like getCentralInterfaceServer, but reads getHttpMainServer and falls back to
	 * ClientConfig.ModuleServer.
	 */
	public static String getModuleInterfaceServer(Context context) {
		if (StringUtil.isNullOrEmpty(MODULE_INTERFACE_SERVER)) {
			PreferencesManager pre = new PreferencesManager(context);
			if (!pre.getHttpMainServer().equalsIgnoreCase("")) {
				MODULE_INTERFACE_SERVER = pre.getHttpMainServer();
				// Same scheme rule as for the central server: a value containing "http" anywhere
				// is left as it is.
				if (!MODULE_INTERFACE_SERVER.contains("http")) {
					MODULE_INTERFACE_SERVER = "http://" + MODULE_INTERFACE_SERVER;
				}
			} else {
				MODULE_INTERFACE_SERVER = ClientConfig.ModuleServer;
			}
		}
		return MODULE_INTERFACE_SERVER;
	}

	/**
	 * Java runs static initializers in the order they appear in the file. domainUrl is declared
	 * above, so it already holds its value when these two URLs are built.
	 */
	public static final String SHELLB_GET_GETSHELLD = domainUrl + "shellb/getshellad";
	public static final String SHELLD_GET_GETSHELLD = domainUrl + "shelld/getshellad";

	/**
	 * Filled by InitValue and "" until then. The static methods above can use these fields even
	 * though they are declared lower, because the forward-reference rule applies only to
	 * initializers.
	 */
	public static String userId = "";// current account
	public static String password = "";// current password
	public static String imei = "";// currect IMEI

	/**
	 * Turns the int into its decimal string, so hasUpdate(activity, 3) and hasUpdate(activity,
	 * "3") look up the same key.
	 */
	public static boolean hasUpdate(Activity context, int moduleType) {
		return hasUpdate(context, "" + moduleType);
	}

	public static boolean hasUpdate(Activity context, String moduleType) {
		boolean result = false;
		// The key is the activity's canonical class name, an underscore and the module type, for
		// example "com.example.NewsActivity_3". Lookup checks each entry with equals.
		// getCanonicalName returns null for anonymous and local classes, so their keys begin with
		// "null_".
		if (hasUpdateModleList.contains(context.getClass().getCanonicalName() + "_" + moduleType)) {
			result = true;
		}
		return result;

	}

	/**
	 * Uses the same int-to-string conversion as hasUpdate, so marks and lookups agree.
	 */
	public static void setUpdateStats(Activity context, int moduleType) {
		setUpdateStats(context, "" + moduleType);
	}

	public static void setUpdateStats(Activity context, String moduleType) {
		// The contains check keeps each key in the list at most once. No method in this class
		// removes entries, so a pair stays marked unless other code clears the public list.
		if (!hasUpdateModleList.contains(context.getClass().getCanonicalName() + "_" + moduleType)) {
			hasUpdateModleList.add(context.getClass().getCanonicalName() + "_" + moduleType);
		}
	}

	/**
	 * The list is declared below the methods that use it, but it is created during class
	 * initialization, so it is not null when any of those methods run.
	 */
	public static List<String> hasUpdateModleList = new ArrayList<String>();

	public static final int COMPANY_APP_STATUS_NO_GET = 0;
	public static final int COMPANY_APP_STATUS_GOT = 10;

	public static final int COMPANYTYPE_ALL = 0;
	public static final int COMPANYTYPE_COMPANY = 1;
	public static final int COMPANYTYPE_PERSONAL = 2;

	public static final int platform = 5;

	public static final String NativeTypeWeibo = "1";

	// 日志上传命令
	public static final String COMMAND_UPLOAD_ERROR_LOG = "CMD_UPLOAD_SYSTEM_LOG";

	/**
	 * Evaluated once when the class initializes, so every folder path below stays fixed to the
	 * external storage directory found at that moment.
	 */
	public static String SDCARD = Environment.getExternalStorageDirectory().toString();

	/**
	 * Each folder constant ends with File.separator so a file name can be appended directly. For
	 * example, TT_STORE is TT_ROOT followed by "store" and a separator.
	 */
	public static final String TT_ROOT = SDCARD + File.separator + "F3" + File.separator + "ec690087v25"
			+ File.separator;

	public static final String TT_STORE = TT_ROOT + "store" + File.separator;
	public static final String TT_CRASH = TT_ROOT + "crash" + File.separator;// 存放系统崩溃日志
	public static final String TT_TEMP = TT_ROOT + "temp" + File.separator;

	/**
	 * TT_DOWNLOAD_ROOT and YY_ROOT below hold the same path, a download folder next to TT_ROOT
	 * rather than inside it.
	 */
	public static final String TT_DOWNLOAD_ROOT = SDCARD + File.separator + "F3Download" + File.separator;

	public static final String TT_COMPANY_APP_FOLDER = TT_ROOT + "com_app" + File.separator;
	public static final String TT_HELP_FOLDER = TT_ROOT + "help" + File.separator;
	public static final String VIDEOC_MP3_FILE = TT_DOWNLOAD_ROOT + "mp3File" + File.separator;
	public static final String TT_IMG_CACHE_FOLDE = TT_ROOT + "Cache" + File.separator;// 缓存图像
	/**
	 * Nested under TT_STORE: with '/' as the separator this is TT_ROOT followed by
	 * "store/LocalCache/".
	 */
	public static final String TT_LOCAL_CACHE = TT_STORE + TT_CACHE_FOLDE_RNAME + File.separator;

	public static final String NEW_VIDEO = TT_ROOT + "new_video" + File.separator;
	public static final String NEW_VOICE = TT_ROOT + "new_voice" + File.separator;
	public static final String NEW_PIC = TT_ROOT + "new_pic" + File.separator;

	public static final String TT_MUSIC =TT_ROOT + "music" + File.separator;

	// 新闻接入接地址
	public static final String MODULE_NEWS_INTERFACE_SERVER = domainUrl + "newsa/";

	/**
	 * The news, SNS, video, commerce and other module paths from here on are absolute URLs built
	 * on domainUrl, unlike the relative PushA and SendA paths above.
	 */
	public static final String GET_NEWS_CATAGORY_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetCatagory";
	public static final String GET_NEWS_LIST_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetNewsList";
	public static final String GET_NEWS_GetNewsContent_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetNewsContent";
	public static final String GET_NEWS_GetFile_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetFile";
	public static final String YY_ROOT = SDCARD + File.separator + "F3Download" + File.separator;
	public static final String YY_FILE = YY_ROOT + "file" + File.separator;

	public static final String YY_PICTURE = YY_ROOT + "picture" + File.separator;

	public static final String SNSB_SERVER_DOMAIN = domainUrl + "SNSa/api/";
	public static final String SNSB_SERVER_PORT = "80";

	public static final String SNSB_INTERFACE_UPLOAD = SNSB_SERVER_DOMAIN + "/UploadFile?ECID=690087";
	public static final String SNSB_INTERFACE_UPLOADFILE = SNSB_SERVER_DOMAIN + "/UploadVideo?ECID=690087";

	public static final String SNSC_SERVER_DOMAIN = domainUrl + "SNSC/api/";
	public static final String SNSC_SERVER_PORT = "80";
	public static final String SNSC_INTERFACE_UPLOAD = SNSC_SERVER_DOMAIN + "/UploadFile?ECID=690087";
	public static final String SNSC_INTERFACE_UPLOADFILE = SNSC_SERVER_DOMAIN + "/UploadVideo?ECID=690087";

	// 视频模块（服务器地址）
	public static String VIDEOB_FIRST_PATH = domainUrl + "VideoB/";
	/**
	 * The VIDEOB fields are not final, but these two keep the VIDEOB_FIRST_PATH value they got at
	 * class initialization even if that field is reassigned later.
	 */
	public static String INTERFACE_VIDEOB_GET_LIVE_LIST = VIDEOB_FIRST_PATH + "GetVideoList";
	public static String INTERFACE_VIDEOB_ADD_PLAYNUM = VIDEOB_FIRST_PATH + "SetVideoAction";
	
	
	
	public static final String ECA_INTERFACE_PATH = domainUrl + "ecomA/";
	public static final String GET_ECA_CATAGORY_PATH = ECA_INTERFACE_PATH + "GetCategory";
	public static final String GET_ECA_Carousel_PATH = ECA_INTERFACE_PATH + "GetCarousel";
	public static final String GET_ECA_LIST_PATH = ECA_INTERFACE_PATH + "GetProductList";
	public static final String GET_ECA_DETAIL_PATH = ECA_INTERFACE_PATH + "GetProductDetail";
	public static final String GET_ECA_FILE_PATH = ECA_INTERFACE_PATH + "GetFile";
	/**
	 * Paths ending in "?ModuleType=" or "?orderid=" expect the caller to append the value. For
	 * example, GET_ECA_COLLECT_PATH + 3 ends in "ManageFavorites?ModuleType=3".
	 */
	public static final String GET_ECA_COLLECT_PATH = ECA_INTERFACE_PATH + "ManageFavorites?ModuleType=";
	public static final String GET_ECA_COLLECT_PRODUCT_PATH = ECA_INTERFACE_PATH + "GetFavorites";
	public static final String GET_ECA_ORDER_LIST_PATH = ECA_INTERFACE_PATH + "GetOrderList";
	public static final String REPORT_FALSE_PRODUCT_PATH = ECA_INTERFACE_PATH + "AddComplaints?ModuleType=";
	public static final String GET_ECA_ORDER_NO_PATH = ECA_INTERFACE_PATH + "AddOrder?ModuleType=";
	public static final String SUBMIT_ORDER_PATH = ECA_INTERFACE_PATH + "alipay/Trade?orderid=";
	public static final String GET_ORDER_DETAIL_PATH = ECA_INTERFACE_PATH + "GetOrderDetail";

	// 信息发布模块
	public static final String ARTICLEC_GET_MESSAGE_LIST = domainUrl + "ArticleC/GetMessageList";

	// 微博模块
	public static String WEIBOA_INTERFACE_GET_WEIBOLIST = domainUrl + "WeiboA/Home/GetWeiboList";

	// 论坛模块
	public static final String ARTICLED_GET_CONTENT = domainUrl + "ArticleD/GetSingleMessage";

	// 网页模块
	public static final String SHELLC_GET_CONTENT = domainUrl + "ShellC/GetShellAD";

	// LBSA
	public static final String LBSA_INTERFACE_GETMAP = domainUrl + "lbsawap/list.htm?ecid=";

	// SHAKEA
	public static final String SHAKEA_GET_CONTENT = domainUrl + "ShakeA/GetMessageContent";
	public static final String SHAKEA_GET_MESSAGE = domainUrl + "ShakeA/GetShakeMessage";

	// TDCODEA
	public static final String TDCODEA_GET_MESSAGE = domainUrl + "TDCodeA/GetSingleMessage?msgid=";
	
	/**
	 * Videoc fields join only string literals, so they are compile-time constants and do not
	 * depend on domainUrl.
	 */
	public interface Videoc {
		public static final String MODULE_VIDEOC_ROOT = "http://wxwap.vendor.example/";
		public static final String HOME = MODULE_VIDEOC_ROOT + "video/video!listLayOut.action";
		public static final String MODULE_VIDEOC_CATEGORY = MODULE_VIDEOC_ROOT
				+ "video/category!list.action?";
		public static final String MODULE_VIDEOC_DETAIL = MODULE_VIDEOC_ROOT
				+ "video!getVideoDetail.action";
	}



	/**
	 * A static nested class initializes separately, on first use of one of its fields, so these
	 * URLs take domainUrl as it stands at that moment, not as it was when Constants itself
	 * initialized.
	 */
	public static class getNewsB {
		public static final String module_newsb_INTERFACE_SERVER = domainUrl + "newsb/";
		public static final String GET_NEWSB_CATAGORY_PATH = module_newsb_INTERFACE_SERVER + "GetCatagory";
		public static final String GET_NEWSB_CAROUSEL_PATH = module_newsb_INTERFACE_SERVER + "GetCarousel";
		public static final String GET_NEWSB_LIST_PATH = module_newsb_INTERFACE_SERVER + "GetNewsListByPage";
		public static final String GET_NEWSB_CONTENT_PATH = module_newsb_INTERFACE_SERVER + "GetNewsContent";
	}
	
	/**
	 * Initialized lazily like getNewsB and built the same way, from domainUrl plus "pica/".
	 */
	public static class getPicA {
		public static final String module_pica_INTERFACE_SERVER = domainUrl + "pica/";
		public static final String GET_PICA_CATAGORY_PATH = module_pica_INTERFACE_SERVER + "GetCategory";
		public static final String GET_PICA_LIST_PATH = module_pica_INTERFACE_SERVER + "GetList";
		public static final String GET_PICA_DETAIL_PATH = module_pica_INTERFACE_SERVER + "GetDetailList";
		public static final String GET_PICA_ADDCOUNT_PATH = module_pica_INTERFACE_SERVER + "AddCount";

	}

	/**
	 * These URLs are built on ClientConfig.ModuleServer with "/EComB/" appended, not on domainUrl.
	 */
	public static class getEcb {
		/**
		 * SHAREROOT and MODULE_ECB_TRACK end with "?", so callers append a query string.
		 * ecb_moduleType is shared mutable state that starts at 0.
		 */
		public static String SHAREROOT = ClientConfig.ModuleServer+"/EComB/detail.html?";

		public static int ecb_moduleType = 0;
		// 商超module
		public static final String MODULE_ECB_BASE_URL = ClientConfig.ModuleServer+"/EComB/ashx/";
		public static final String MODULE_ECB_TRACK = ClientConfig.ModuleServer+"/EComB/WuLiu.html?";
		/**
		 * Each handler URL below is MODULE_ECB_BASE_URL plus an .ashx name. Some names repeat:
		 * GET_HOME_BANNERLIST and SHOW_BANNERLIST, SHOW_SHOPDETAIL and CATEGORY_SHOPLIST, and
		 * ORDER_JIFENPAYALL and GETGOODSANDMONEY each point at the same handler.
		 */
		public static final String MODULE_ECB_GET_COUNSLINGLIST = MODULE_ECB_BASE_URL
				+ "Consultation.ashx";
		public static final String MODULE_ECB_UPDATE_ADDRESS = MODULE_ECB_BASE_URL
				+ "AddAddress.ashx";
		public static final String MODULE_ECB_GET_HOME_SHOPLIST = MODULE_ECB_BASE_URL
				+ "GetProductList.ashx";
		public static final String MODULE_ECB_GET_HOME_BANNERLIST = MODULE_ECB_BASE_URL
				+ "GetBannerList.ashx";
		public static final String MODULE_ECB_SHOW_BANNERLIST = MODULE_ECB_BASE_URL
				+ "GetBannerList.ashx";
		public static final String MODULE_ECB_SHOW_SHOPDETAIL = MODULE_ECB_BASE_URL
				+ "GetProductByID.ashx";
		public static final String MODULE_ECB_CARD_DELETE = MODULE_ECB_BASE_URL
				+ "ShoppingCarDelete.ashx";
		public static final String MODULE_ECB_CATEGORY_SHOPLIST = MODULE_ECB_BASE_URL
				+ "GetProductByID.ashx";
		public static final String MODULE_ECB_SEARCH_SHOPDLIST = MODULE_ECB_BASE_URL
				+ "Search.ashx";
		public static final String MODULE_ECB_SHOW_WAPDETAIL = MODULE_ECB_BASE_URL
				+ "GetProductinfoByID.ashx";
		public static final String MODULE_ECB_CATEGORY_LIST = MODULE_ECB_BASE_URL
				+ "GetSortList.ashx";
		public static final String MODULE_ECB_CARD_ADD = MODULE_ECB_BASE_URL
				+ "AddProToCar.ashx";
		public static final String MODULE_ECB_CARD_GETCARDLIST = MODULE_ECB_BASE_URL
				+ "GetShoppingCar.ashx";
		public static final String MODULE_ECB_SELECT_SHOP = MODULE_ECB_BASE_URL
				+ "GetAttribute.ashx";
		public static final String MODULE_ECB_ORDER_GETORDERLIST = MODULE_ECB_BASE_URL
				+ "GetMyOrder.ashx";
		public static final String MODULE_ECB_ORDER_GETDETAILLIST = MODULE_ECB_BASE_URL
				+ "GetOrderProductList.ashx";
		public static final String MODULE_ECB_LOGISTICS_PRICE = MODULE_ECB_BASE_URL
				+ "GetFreightTemplate.ashx";
		public static final String MODULE_ECB_ORDER_GETDETAILJIFEN = MODULE_ECB_BASE_URL
				+ "JiFenPay.ashx";
		public static final String MODULE_ECB_ORDER_JIFENPAYALL = MODULE_ECB_BASE_URL
				+ "OrderSubmit.ashx";
		public static final String MODULE_ECB_ORDER_VIP_PAY = MODULE_ECB_BASE_URL
				+ "OrderSubmitAndVIP.ashx";
		public static final String MODULE_ECB_CARD_SUBMIT = MODULE_ECB_BASE_URL
				+ "ShoppingCarSubmit.ashx";
		public static final String MODULE_ECB_ORDER_GETAMOUNT = MODULE_ECB_BASE_URL
				+ "GetOrder.ashx";
		public static final String MODULE_ECB_GETGOODSANDMONEY = MODULE_ECB_BASE_URL
				+ "OrderSubmit.ashx";
		public static final String MODULE_ECB_PAY_ON_DELIVERY = MODULE_ECB_BASE_URL
				+ "OrderPayOnDelivery.ashx";
		public static final String MODULE_ECB_ALIPY = MODULE_ECB_BASE_URL
				+ "AlipayTrade.ashx";
		// 银联支付
		public static final String MODUEL_ECB_YLZF = ClientConfig.ModuleServer+"/EcomB/Order.html";
	}

	/* 个人 */
	public interface Usercentre {
		/**
		 * Fields of an interface are implicitly public, static and final. base and WEWAP_HOST_URL
		 * hold the same text, and getCaptcha is base followed by "getCaptcha.action".
		 */
		String base = "http://wxwap.vendor.example/";
		String WEWAP_HOST_URL = "http://wxwap.vendor.example/";
		String WECHAT_HOST_URL = "http://wechat.vendor.example/";
		String getCaptcha = base + "getCaptcha.action";
	}

}
