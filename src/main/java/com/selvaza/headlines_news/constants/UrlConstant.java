/*
 * Holds the server endpoint addresses the app calls, each a public static String made by appending
 * a path to HOSTS. HOSTS is read once, when the class is first initialised, from the system
 * property "headlines.hosts", with the built-in default used only when that property is absent.
 * Every endpoint field other than HOSTS and WEBHOSTS is concatenated from HOSTS during that same
 * initialisation. The property must therefore be set before any field here is first read; setting
 * it later, or reassigning HOSTS at run time, leaves the already-built addresses unchanged. The
 * fields are non-final, so the compiler does not inline them, and the first read of any of them
 * triggers this initialisation.
 */
package com.selvaza.headlines_news.constants;

public class UrlConstant {
    /* 正式; the system property "headlines.hosts" points the app at another server */
    public static String HOSTS = System.getProperty("headlines.hosts", "https://news.example");
    /**
     * Reads the same property with the same default as HOSTS, so both hold equal strings after
     * loading; reassigning one afterwards does not change the other.
     */
    public static String WEBHOSTS = System.getProperty("headlines.hosts", "https://news.example");

    /**
     * 注册
     */
    public static String REGINSTER = HOSTS + "/user/register";
    /**
     * 发送短信验证码
     */
    public static String SMSCODE = HOSTS + "/smsCode";
    /**
     * 验证码登录
     */
    public static String LOGIN_CODE = HOSTS + "/user/login/code";
    /**
     * 密码登录
     */
    public static String LOGIN_PASSWORD = HOSTS + "/user/login/password";
    /**
     * 找回密码
     */
    public static String USER_RETRIEVE = HOSTS + "/user/retrieve";
    /**
     * 第三方登录
     */
    public static String USER_LOGINBYWX = HOSTS + "/user/loginByWx";
    /**
     * 获取代码表数据--角色信息
     */
    public static String DICTVALUELIST = HOSTS + "/dictValue/getDictValueList";
    /**
     * 轮播图信息
     */
    public static String WHEEL_INFO = HOSTS + "/wheel/list/WHEEL_INFO";
    /**
     * 获取试卷信息
     */
    public static String WHEEL_QUESTION = HOSTS + "/wheel/list/WHEEL_QUESTION";
    /**
     * 开屏远程
     */
    public static String PAPER_WHEEL = HOSTS + "/paper/wheel";
    /**
     * 法律建议
     */
    public static String SUGGESTION = HOSTS + "/info/law/notices/suggestion";
    /*
     * 账号管理图文视频
     * */
    /**
     * 图文详情信息
     */
    public static String INFO_LIST = HOSTS + "/info/list";
    /**
     * Content-list addresses under /info and /info/law. Like every address here, each one
     * concatenates HOSTS directly rather than extending a sibling field, so changing INFO_LIST or
     * INFO_LAW_NOTICES at run time does not alter the paths declared beside them.
     */
    public static String INFO_RECOMMENDS = HOSTS + "/info/recommends";
    public static String INFO_ATTENTION = HOSTS + "/info/attentions";
    public static String INFO_HOTS = HOSTS + "/info/hots";
    public static String INFO_CASES = HOSTS + "/info/cases";
    public static String INFO_RISKS = HOSTS + "/info/risks";
    public static String INFO_LIBRARY = HOSTS + "/info/law/libraries";
    public static String INFO_LAW_NOTICES = HOSTS + "/info/law/notices";
    public static String INFO_LAW_NOTICE_ATTENTIONS = HOSTS + "/info/law/notices/attentions";
    public static String INFO_LAW_NOTICE_RECOMMENDS = HOSTS + "/info/law/notices/recommends";
    public static String INFO_LAW_NOTICE_HOT = HOSTS + "/info/law/notices/hots";
    /**
     * Sits under /video, like VIDEO_QUERY, VIDEO_MY_VIDEO and the bare VIDEO path further down;
     * each path segment is sent exactly as written, including its case.
     */
    public static String VIDEO_PAGE = HOSTS + "/video/page";
    /**
     * 城市省市区
     */
    public static String AREA_CITY = HOSTS + "/area/city";
    /**
     * 图文详情内容信息
     */
    public static String INFORMATION_CONTEXT = HOSTS + "/info/context";
    /**
     * 资讯详情
     */
    public static String INFO_DETAIL = HOSTS + "/info/detail";
    /**
     * 关注取消关注
     */
    public static String ATTENTION = HOSTS + "/attention";
    /**
     * 收藏
     */
    public static String COLLECTION = HOSTS + "/collection";
    /**
     * 取消收藏
     */
    public static String COLLECTION_CANCEL = HOSTS + "/collection/cancel";
    /**
     * 点赞踩
     */
    public static String PRAISESTEP = HOSTS + "/praiseStep";
    /**
     * 评论
     */
    public static String COMMENT = HOSTS + "/comment";
    /**
     * 视频列表
     */
    public static String VIDEO_QUERY = HOSTS + "/video/query";
    /**
     * 答卷横竖屏
     */
    public static String PAGER_AMOUNTTIMES= HOSTS + "/paper/amountTimes";
    /**
     * 热点试题
     */
    public static String HOTS_PAPER = HOSTS + "/paper/hotsPaper";
    /**
     * 本地试题
     */
    public static String PAGE_LOCALPAGER = HOSTS + "/paper/localPaper";
    /**
     * 年度及自定义试题
     */
    public static String PAGER_CUSTOMPAPER = HOSTS + "/paper/customPaper";
    /**
     * 获取代码表一级数据--角色信息
     */
    public static String DICTVALUE_GETDICTVALUE = HOSTS + "/dictValue/getDictValue";
    /**
     * 搜索试题
     */
    public static String PAGER_SEARCH = HOSTS + "/paper/search";
    /**
     * 按类型查询试卷
     */
    public static String PAPER_CLASSIFY = HOSTS + "/paper/classify";
    /**
     * 考试中的试卷
     */
    public static String PAPER_MY = HOSTS + "/paper/my";
    /**
     * 删除编辑中的试卷
     */
    public static String PAPER_CANCEL = HOSTS + "/paper/cancel";
    /**
     * 创建修改试卷
     */
    public static String PAPER = HOSTS + "/paper";
    /**
     * 查看试卷详细信息
     */
    public static String PAPER_DETAIL = HOSTS + "/paper/detail";
    /**
     * 试题检查
     */
    public static String PAPER_CHECKPERMISISS = HOSTS + "/paper/checkPermission";
    /**
     * 收藏收费等操作
     */
    public static String OPERATE = HOSTS + "/paper/operate";
    /**
     * 新增试题
     */
    public static String PAPER_NEXT = HOSTS + "/paper/next";
    /**
     * 试题提交
     */
    public static String PAPER_COMMIT = HOSTS + "/paper/commit";
    /**
     * 考卷信息查看
     */
    public static String PAPER_VIEWGRADE = HOSTS + "/paper/viewGrade";
    /**
     * 根据试卷id查询试卷详细信息
     */
    public static String PAPER_QUERYBYID = HOSTS + "/paper/queryById";
    /**
     * 答题记录
     */
    public static String PAPER_RECORD = HOSTS + "/paper/record";
    /**
     * 树形结构
     */
    public static String PROVINCEANDCITYNODE = HOSTS + "/area/treeProvinceAndCityNode";
    /**
     * 获取试卷
     */
    public static String PAPER_S = HOSTS + "/paper";
    /**
     * 文件上传的base64
     */
    public static String UPLOAD_BYIO = HOSTS + "/upload/uploadByIO";
    /**
     * 订单操作
     */
    public static String ORDER_OPERATE = HOSTS + "/order/operate";
    /**
     * 完善个人资料
     */
    public static String USER_PERFECT = HOSTS + "/user/perfect";
    /**
     * 关注中心
     */
    public static String ORGANIZATION = HOSTS + "/attention/organization";
    /**
     * Shares the /attention prefix with ORGANIZATION just above and with ATTENTION, whose path is
     * the bare /attention.
     */
    public static String LAWANDEXPERT = HOSTS + "/attention/lawAndExpert";
    /**
     * 个人中心图文视频收藏
     */
    public static String INFO_COLLECTION = HOSTS + "/info/collection";
    /**
     * 收藏法律库
     */
    public static String COLLECT_LIBRATY = HOSTS + "/info/collection/library";
    /**
     * 我的图文投稿与
     */
    public static String INFO_MY = HOSTS + "/info/my";
    /**
     * 我的法律库
     */
    public static String INFO_MY_LIBRARY = HOSTS + "/info/my/library";
    /**
     * 获取银行卡数据
     */
    public static String BINDBANK_GETBINDS = HOSTS + "/bindBank/getBinds";
    /**
     * 微信支付
     */
    public static String PAYMENT = HOSTS + "/pay/wechat/payment";
    /**
     * 添加修改删除银行卡
     */
    public static String BINDBANK = HOSTS + "/bindBank";
    /**
     * 修改密码
     */
    public static String CHANGEPASSWORD = HOSTS + "/user/changePassword";
    /**
     * 绑定手机
     */
    public static String BLIND_PHONE = HOSTS + "/user/bind/phone";
    /**
     * 投诉
     */
    public static String COMPLAINT = HOSTS + "/complaint";
    /**
     * 退出
     */
    public static String USER_EXIT = HOSTS + "/user/exit";
    /**
     * 我的视频
     */
    public static String VIDEO_MY_VIDEO = HOSTS + "/video/my/video";
    /**
     * 投稿法律库
     */
    public static String INFO_LAW_LIBRARY = HOSTS + "/info/law/library";
    /**
     * These two differ only in an uppercase last segment, the same pattern as WHEEL_INFO and
     * WHEEL_QUESTION under /wheel/list. The segment is sent in the case shown, so renaming it to
     * lowercase changes the request path.
     */
    public static String TOP_INFO = HOSTS + "/top/INFO";
    public static String TOP_VIDEO = HOSTS + "/top/VIDEO";
    /**
     * 提交风险
     */
    public static String INFO_RISK = HOSTS + "/info/risk";
    /**
     * 投稿法律公告
     */
    public static String INFO_LAY_NOTICE = HOSTS + "/info/law/notice";
    /**
     * 提交风险
     */
    public static String INFO_ADD = HOSTS + "/info/add";
    /**
     * 投稿案例
     */
    public static String INFO_CASE = HOSTS + "/info/case";
    /**
     * 提交短视频
     */
    public static String VIDEO = HOSTS + "/video";
    /**
     * 广而告之测试
     */
    public static String USER_AWARD = HOSTS + "/user/award";
    /**
     * 代领红包
     */
    public static String ORDER_PAYOTHER = HOSTS + "/order/payOther";
    /**
     * 我的文章/视频详情
     */
    public static String INFO_MYDETAIL = HOSTS + "/info/MyDetail";
    /**
     * 宣传员注册
     */
    public static String PROPAGANDIST = HOSTS + "/propagandist";
    /**
     * 企业注册
     */
    public static String COMPANY = HOSTS + "/company";
    /**
     * 政府注册
     */
    public static String GOVERMENT = HOSTS + "/government";
    /**
     * Built under /lawyer/field/list, beside LAWYER_ADD and LAWYER_ONLINE, which are likewise
     * sub-paths of the bare /lawyer held in LAWYER.
     */
    public static String FIELD_LIST = HOSTS + "/lawyer/field/list";
    /**
     * 律师注册
     */
    public static String LAWYER_ADD = HOSTS + "/lawyer/add";
    /**
     * 获取开屏页头条接口
     */
    public static String OPENHEADLINES = HOSTS + "/openHeadLines";

    /**
     * 律师认证
     */
    public static String LAWYER = HOSTS + "/lawyer";
    /**
     * 法律中心信息认证
     */
    public static String LAWCENTER_STATUS = HOSTS + "/lawcenter/status";
    /**
     * 获取用户开屏头条信息
     */
    public static String USER_HEADLINE = HOSTS + "/user/headLine";
    /**
     * 我的法律中心
     */
    public static String LAWCENTER = HOSTS + "/lawcenter";
    /**
     * 提交法律中心认证资料
     */
    public static String LAWCENTER_MATERIAL = HOSTS + "/lawcenter/material";
    /**
     * 获取法律中心基本信息
     */
    public static String LAWCENTER_MY = HOSTS + "/lawcenter/my";
    /**
     * 法律中心是否开通检查
     */
    public static String LAWCENTER_CHECK = HOSTS + "/lawcenter/check";
    /**
     * 支付订单
     */
    public static String PAYORDER = HOSTS + "/lawcenter/payorder";
    /**
     * WITHDRAW_INFO and WITHDRAW_DETAIL are sub-paths of WITHDRAW. RECHARGE_DETAIL and
     * RECHARGE_ADD further down are sub-paths of RECHARGE, but each is still concatenated from
     * HOSTS on its own.
     */
    public static String WITHDRAW_INFO = HOSTS + "/withdraw/info";
    public static String WITHDRAW = HOSTS + "/withdraw";
    public static String WITHDRAW_DETAIL = HOSTS + "/withdraw/detail";
    public static String RECHARGE = HOSTS + "/recharge";
    /**
     * 充值明细
     */
    public static String RECHARGE_DETAIL = HOSTS + "/recharge/detail";
    /**
     * 赠送费用
     */
    public static String GIVING = HOSTS + "/giving";
    /**
     * 报销
     */
    public static String REIMBURSEMENT = HOSTS + "/reimbursement";
    /**
     * 通过用户id返回用户信息
     */
    public static String GETINFOBYUSERID = HOSTS + "/user/getInfoByUserId";
    /**
     * 赚积分
     */
    public static String PROMOTE = HOSTS + "/promote";
    /**
     * 公司分享
     */
    public static String SHARE = HOSTS + "/share";
    /**
     * 消息未读数
     */
    public static String MESSAGE_READCOUNT = HOSTS + "/message/readCount";
    /**
     * 消息详情
     */
    public static String MESSAGE_ID = HOSTS + "/message/id";
    /**
     * 系列消息
     */
    public static String MESSAGE_SYSTEM = HOSTS + "/message/system";
    /**
     * 审核内容
     */
    public static String MESSAGE_AUDIT = HOSTS + "/message/audit";
    /**
     * 添加律师在线时间
     */
    public static String LAWYER_ONLINE = HOSTS + "/lawyer/online";
    /**
     * 银行添加
     */
    public static String BANK_CHECK = HOSTS + "/bank/check";
    /**
     * 红人榜列表
     */
    public static String RED = HOSTS + "/red";
    /**
     * 收益情况
     */
    public static String ORDER_INCOME = HOSTS + "/order/income";
    /**
     * 支出情况
     */
    public static String ORDER_SPENDING = HOSTS + "/order/spending";
    /**
     * 收益详情
     */
    public static String RULE_RULE = HOSTS + "/rule/rule";
    /**
     * 报销明细
     */
    public static String REIMBURMENT_DETAIL = HOSTS + "/reimbursement/detail";
    /**
     * 赠送记录
     */
    public static String GIVING_RECORD = HOSTS + "/giving/record";
    /**
     * 赠送历史
     */
    public static String REIMBURSEMENT_INFO = HOSTS + "/reimbursement/info";
    /**
     * 提现申请
     */
    public static String RECHARGE_ADD = HOSTS + "/recharge/add";
    /**
     * 平台划分
     */
    public static String PLATFORM = HOSTS + "/platform";
    /**
     * 水印
     */
    public static String RECORD = HOSTS + "/record";

}
