/*
 * Collects the app's endpoint addresses as static strings that are built once when the class
 * initialises. Each address joins SERVER with a versioned path: v1 for member, site and most
 * shopping calls, v2 for cart, order and parcel calls, v3 for content calls, and v4 and v5 for
 * further shopping and content variants. GetPurchasingLink and GetNOTICEDetail leave SERVER out,
 * so their callers supply the base. Three static helpers convert dp to pixels and check email and
 * mainland mobile formats against patterns compiled once.
 */
package com.pelnodor.qiaoliguoji.utils;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * The server's addresses and a few small helpers.
 * <p>
 * Every URL is {@link #SERVER} plus its path. The server is the Java system property {@code server.url},
 * read once, defaulting to the address the app was built for. Each name ends as its callers append to it:
 * "?" when they append "name=value", "?name=" when they append a bare value, "/" when they append a path
 * part, nothing when they pass RequestParams or a JSON body.
 */
public class Constant {

    /**
     * SERVER comes from a property lookup, so these fields are filled when the class initialises
     * rather than inlined into callers. Setting server.url after Constant is first used changes
     * nothing, because every concatenated address is already fixed.
     */
    public static final String SERVER = System.getProperty("server.url", "http://203.0.113.10:8010");

    // ---------------- 站点设置 SysSite ----------------
    public static final String GET_SERVICE_INFO = SERVER + "/v1/api/SysSite/Get";
    public static final String GetOrderType = SERVER + "/v1/api/SysSite/GetOrderType";
    public static final String Getcurrency = SERVER + "/v1/api/SysSite/GetCurrency";
    public static final String GetSysTips = SERVER + "/v1/api/SysSite/GetSysTips";
    // 版本检查
    public static final String GetVersion = SERVER + "/v1/api/SysSite/GetVersion";

    // ---------------- 会员 Member ----------------
    // 手机号+密码登录
    public static final String Login = SERVER + "/v1/api/Member/Login";
    public static final String Register = SERVER + "/v1/api/Member/Register";
    public static final String SendVerifyCode = SERVER + "/v1/api/Member/SendVerifyCode";
    public static final String FindPassword = SERVER + "/v1/api/Member/FindPassword";
    public static final String QQBind = SERVER + "/v1/api/Member/QQBind";
    public static final String WechatBind = SERVER + "/v1/api/Member/WechatBind";
    /**
     * The trailing "?" means the caller appends a whole query string. For example, LoginByQQ +
     * "a=1&b=2" becomes ".../Member/LoginByQQ?a=1&b=2".
     */
    public static final String LoginByQQ = SERVER + "/v1/api/Member/LoginByQQ?";
    public static final String LoginByWeChat = SERVER + "/v1/api/Member/LoginByWeChat?";
    /**
     * The caller appends only the value. GetInfo + "42" gives ".../GetInfo?userid=42", and an
     * empty id still sends the request with an empty userid.
     */
    public static final String GetInfo = SERVER + "/v1/api/Member/GetInfo?userid=";
    public static final String SaveInfo = SERVER + "/v1/api/Member/SaveInfo";
    public static final String SaveIdCard = SERVER + "/v1/api/Member/SaveIdCard";
    public static final String ModifyPassword = SERVER + "/v1/api/Member/ModifyPassword";
    public static final String ModifyMobile = SERVER + "/v1/api/Member/ModifyMobile";
    public static final String ModifyPayPassword = SERVER + "/v1/api/Member/ModifyPayPassword";
    public static final String GetCount = SERVER + "/v1/api/Member/GetCount";
    public static final String GETUSERLEVEL = SERVER + "/v1/api/Member/GetUserLevel";
    public static final String GetUserLevelRole = SERVER + "/v1/api/Member/GetUserLevelRole";
    public static final String GetDefaultAddressDetail = SERVER + "/v1/api/Member/GetDefaultAddressDetail";
    // 收货地址 (AddressManageActivity, AddressActivity)
    public static final String GetAddressList = SERVER + "/v1/api/Member/GetAddressList";
    /**
     * The address id is appended straight after "id=".
     */
    public static final String GetAddressDetail = SERVER + "/v1/api/Member/GetAddressDetail?id=";
    public static final String SaveAddress = SERVER + "/v1/api/Member/SaveAddress";
    public static final String SetDefaultAddress = SERVER + "/v1/api/Member/SetDefaultAddress";
    public static final String DeleteAddress = SERVER + "/v1/api/Member/DeleteAddress";
    // 推荐记录 (RecommendRecordActivity)
    public static final String GetRecommendRecord = SERVER + "/v1/api/Member/GetRecommendRecord";
    public static final String GetVisitLog = SERVER + "/v1/api/Member/GetVisitLog?";
    // 签到
    public static final String GetSignIn = SERVER + "/v1/api/Member/GetSignIn?";
    public static final String PostSignIn = SERVER + "/v1/api/Member/PostSignIn?userid=";
    public static final String GetSignList = SERVER + "/v1/api/Member/GetSignList";
    // 积分
    public static final String GetUserPoint = SERVER + "/v1/api/Member/GetUserPoint?";
    public static final String PostPointByYearMonth = SERVER + "/v1/api/Member/PostPointByYearMonth";
    // 账单
    public static final String PostReckoning = SERVER + "/v1/api/Member/PostReckoning";
    /**
     * The constant name has a Get prefix, but the path is RemoveReckoning. The caller appends the
     * value of the plural ids parameter.
     */
    public static final String GetRemoveReckoning = SERVER + "/v1/api/Member/RemoveReckoning?ids=";
    // 充值
    public static final String PostRecharge = SERVER + "/v1/api/Member/PostRecharge";
    // 优惠券
    public static final String GetCouponList = SERVER + "/v1/api/Member/GetCouponList";
    public static final String GetUserConponUse = SERVER + "/v1/api/Member/GetUserCouponUse";
    /**
     * The Response array of this answer is what ExpressfeeModel entries are read from.
     */
    public static final String GetCoupon = SERVER + "/v1/api/Member/GetCoupon";
    // 站内信
    public static final String PostMessage = SERVER + "/v1/api/Member/PostMessage";
    /**
     * The message id is appended straight after "id=".
     */
    public static final String GetMessage = SERVER + "/v1/api/Member/GetMessage?id=";
    public static final String REMOVEMESSAGE = SERVER + "/v1/api/Member/RemoveMessage";
    // 写信 (WriteMailActivity)
    public static final String SendMessage = SERVER + "/v1/api/Member/SendMessage";

    // ---------------- 购物车 / 订单 / 仓库 / 包裹 Order ----------------
    public static final String AddCart = SERVER + "/v2/api/Order/PostCart";
    /**
     * The Order group from here on uses the v2 prefix, while the Member calls above use v1. Moving
     * an endpoint between groups means changing its version, not only its section.
     */
    public static final String CalPrice = SERVER + "/v2/api/Order/CalPrice";
    public static final String GetCartCount = SERVER + "/v2/api/Order/GetCartCount?userid=";
    public static final String GetAllCart = SERVER + "/v2/api/Order/GetAllCart";
    public static final String GetCart = SERVER + "/v2/api/Order/GetCart";
    public static final String GetDeleteAllCart = SERVER + "/v2/api/Order/DeleteAllCart";
    /**
     * Ends in "/", so the caller adds a path segment. GetChangeCartNum + "7" gives
     * ".../Order/ChangeCartNum/7".
     */
    public static final String GetChangeCartNum = SERVER + "/v2/api/Order/ChangeCartNum/";
    /**
     * CalCarts and DeleteCart end in "?", so a full name=value query follows.
     */
    public static final String GetCalCarts = SERVER + "/v2/api/Order/CalCarts?";
    public static final String DeleteCart = SERVER + "/v2/api/Order/DeleteCart?";
    public static final String PostCar = SERVER + "/v2/api/Order/PostCar";
    /**
     * Ends in "/", so the caller adds a path segment, as with ChangeCartNum.
     */
    public static final String GetCheckCart = SERVER + "/v2/api/Order/CheckCart/";
    public static final String GetOrders = SERVER + "/v2/api/Order/GetOrders?";
    public static final String GetFlow = SERVER + "/v2/api/Order/GetFlow?";
    public static final String GetCheckGroupOrder = SERVER + "/v2/api/Order/CheckGroupOrder";
    public static final String GetGenerateGroupOrder = SERVER + "/v2/api/Order/GenerateGroupOrder";
    /**
     * Each of these names ends at its parameter name (userid, goodsId or id), and the caller
     * appends only the value.
     */
    public static final String GetGroupOrderList = SERVER + "/v2/api/Order/GetGroupOrderList?userid=";
    public static final String GetGroupOrderDetail = SERVER + "/v2/api/Order/GetGroupOrderDetail?goodsId=";
    public static final String GetGroupSign = SERVER + "/v2/api/Order/GetGroupSign?id=";
    public static final String GetDaigouList = SERVER + "/v2/api/Order/GetDaigouList?";
    public static final String GetDeleteDaiGou = SERVER + "/v2/api/Order/DeleteDaigou?id=";
    public static final String PostOrder1 = SERVER + "/v2/api/Order/PostOrder";
    public static final String PostOrderList = SERVER + "/v2/api/Order/PostOrderList";
    public static final String GetorderById = SERVER + "/v2/api/Order/GetOrderById";
    public static final String GetRemoveOrder = SERVER + "/v2/api/Order/RemoveOrder";
    public static final String PostList3 = SERVER + "/v2/api/Order/PostList3";
    public static final String GetOrderReturn = SERVER + "/v2/api/Order/GetOrderReturn?id=";
    /**
     * Ends in "?", so the caller appends complete name=value pairs.
     */
    public static final String EditLogisticsNo = SERVER + "/v2/api/Order/EditLogisticsNo?";
    public static final String CancelReturn = SERVER + "/v2/api/Order/CancelReturn?id=";
    public static final String UserDelete = SERVER + "/v2/api/Order/UserDelete?id=";
    public static final String GetRecept = SERVER + "/v2/api/Order/GetReceipt?id=";
    public static final String GetPostPackage = SERVER + "/v2/api/Order/PostPackage";
    public static final String PostData = SERVER + "/v2/api/Order/PostData";
    /**
     * Its Response object is the one read into OrderDetailModel.
     */
    public static final String GetDetail = SERVER + "/v2/api/Order/GetDetail?id=";
    public static final String GetExpressInfo = SERVER + "/v2/api/Order/GetExpressInfo?id=";
    public static final String QueryWaybill = SERVER + "/v2/api/Order/QueryWaybill?";
    public static final String GetCheckOrder = SERVER + "/v2/api/Order/CheckOrder?id=";
    public static final String GetCalPoint = SERVER + "/v2/api/Order/CalPoint?id=";
    public static final String CalExpressFee = SERVER + "/v2/api/Order/CalExpressFee";
    public static final String GetReturnGoods = SERVER + "/v2/api/Order/ReturnGoods";
    /**
     * The constant is named GetVASlist but the path spells GetVASList. Its answer feeds
     * GetVASlistModel.
     */
    public static final String GetVASlist = SERVER + "/v2/api/Order/GetVASList";

    // ---------------- 链接 / 网站 / 关键词 / 代购 Shopping (v4 日本, v5 美国) ----------------
    public static final String GetLinkType = SERVER + "/v1/api/Shopping/GetLinkType?";
    /**
     * This v5 name ends in "?", while its v4 sibling below ends with no separator.
     */
    public static final String GetUsaLinkType = SERVER + "/v5/api/Shopping/GetLinkType?";
    // DaigouFragment appends "?isMain=false" itself
    public static final String GetJapanLinkType = SERVER + "/v4/api/Shopping/GetLinkType";
    /**
     * The underscore names point at the GetLinkType1 path, under v1 and under v4.
     */
    public static final String GetLinkType_1 = SERVER + "/v1/api/Shopping/GetLinkType1";
    public static final String GetJapanLinkType_1 = SERVER + "/v4/api/Shopping/GetLinkType1";
    /**
     * Each shopping lookup comes in three forms that differ only in prefix: v1, v5 and v4.
     * GetLinkSite + "3" gives ".../v1/api/Shopping/GetLinkSite?type=3".
     */
    public static final String GetLinkSite = SERVER + "/v1/api/Shopping/GetLinkSite?type=";
    public static final String GetUsaLinkSite = SERVER + "/v5/api/Shopping/GetLinkSite?type=";
    public static final String GetJapanLinkSite = SERVER + "/v4/api/Shopping/GetLinkSite?type=";
    public static final String GetAllKeyWord = SERVER + "/v1/api/Shopping/GetAllKeyWord?type=";
    public static final String GetUsaAllKeyWord = SERVER + "/v5/api/Shopping/GetAllKeyWord?type=";
    public static final String GetJapanAllKeyWord = SERVER + "/v4/api/Shopping/GetAllKeyWord?type=";
    public static final String GetLinkMore = SERVER + "/v1/api/Shopping/GetLinkMore?id=";
    public static final String GetUsaLinkMore = SERVER + "/v5/api/Shopping/GetLinkMore?id=";
    public static final String GetJapanLinkMore = SERVER + "/v4/api/Shopping/GetLinkMore?id=";
    /**
     * Despite the Korea and Japan names, these two differ only by v1 versus v4, and the detail
     * call exists only under v1.
     */
    public static final String GetKoreaProprietary = SERVER + "/v1/api/Shopping/GetProprietary";
    public static final String GetJapanProprietary = SERVER + "/v4/api/Shopping/GetProprietary";
    public static final String GetKoreaProprietaryDetail = SERVER + "/v1/api/Shopping/GetProprietaryDetail?id=";
    public static final String GetIndexDetail = SERVER + "/v1/api/Shopping/GetIndexDetail";
    public static final String GetAppList = SERVER + "/v1/api/Shopping/GetAppList";
    /**
     * The names are spelled Grouop, but the paths say GetGroupList and GetGroupDetail. The caller
     * appends typeId or id.
     */
    public static final String GetGrouopList = SERVER + "/v1/api/Shopping/GetGroupList?typeId=";
    public static final String GetGrouopDetail = SERVER + "/v1/api/Shopping/GetGroupDetail?id=";
    public static final String GetFavorite = SERVER + "/v1/api/Shopping/GetFavorite";
    public static final String GetFavoriteCount = SERVER + "/v1/api/Shopping/GetFavoriteCount?";
    /**
     * The name reads Fravorite, and the path reads DeleteAllFavorite.
     */
    public static final String DeleteAllFravorite = SERVER + "/v1/api/Shopping/DeleteAllFavorite";
    public static final String GetWebsiteType = SERVER + "/v1/api/Shopping/GetWebsiteType";
    /**
     * PostList2 points at Shopping/PostList under v1, which is unrelated to PostList3 under v2
     * Order.
     */
    public static final String PostList2 = SERVER + "/v1/api/Shopping/PostList";
    public static final String PostDaiGou = SERVER + "/v1/api/Shopping/PostDaigou";
    // 相对路径: DaigouFragment 在前面加上 v4/v5 的地址
    public static final String GetPurchasingLink = "api/Shopping/GetPurchasingLink";

    // ---------------- 活动 / 知识 / 新闻 / 公告 / 广告 Content (v4 日本, v5 美国) ----------------
    public static final String GetAppAd = SERVER + "/v3/api/Content/GetAppAd";
    /**
     * Ads exist under v3 and v4 only, with no v5 form.
     */
    public static final String GetJapanAppAd = SERVER + "/v4/api/Content/GetAppAd";
    public static final String GetActivities = SERVER + "/v3/api/Content/GetActivities";
    public static final String GetUsaActivities = SERVER + "/v5/api/Content/GetActivities";
    /**
     * Activity details come in v3, v4 and v5 forms, each taking an appended id.
     */
    public static final String GetActivitiesDetail = SERVER + "/v3/api/Content/GetActivitiesDetail?id=";
    public static final String GetJapanActivitiesDetail = SERVER + "/v4/api/Content/GetActivitiesDetail?id=";
    public static final String GetUsaActivitiesDetail = SERVER + "/v5/api/Content/GetActivitiesDetail?id=";
    public static final String GetKnowledgeType = SERVER + "/v3/api/Content/GetKnowledgeType";
    public static final String GetKnowledge = SERVER + "/v3/api/Content/GetKnowledge";
    public static final String GetJapanKnowledge = SERVER + "/v4/api/Content/GetKnowledge";
    public static final String GetUsaKnowledge = SERVER + "/v5/api/Content/GetKnowledge";
    /**
     * Knowledge details come in v3, v4 and v5 forms, each taking an appended id.
     */
    public static final String GetKnowledgeDetail = SERVER + "/v3/api/Content/GetKnowledgeDetail?id=";
    public static final String GetJapanKnowledgeDetail = SERVER + "/v4/api/Content/GetKnowledgeDetail?id=";
    public static final String GetUsaKnowledgeDetail = SERVER + "/v5/api/Content/GetKnowledgeDetail?id=";
    // KnowledgeListDetails appends "/" + id
    public static final String KNOWLEDGE_DETAIL = SERVER + "/v3/api/Content/KnowledgeDetail";
    public static final String GetNews = SERVER + "/v3/api/Content/GetNews";
    public static final String GetNewsDetail = SERVER + "/v3/api/Content/GetNewsDetail";
    /**
     * PostNoticeList and the relative notice path both sit under Content.
     */
    public static final String PostNoticeList = SERVER + "/v3/api/Content/PostNoticeList";
    // 相对路径: ActivityNoticeListDetails 在前面加上 v3 的地址
    public static final String GetNOTICEDetail = "api/Content/GetNoticeDetail";
    /**
     * Only the v3 form ends in "?". The v4 and v5 forms below end with no separator.
     */
    public static final String GetImportantNote = SERVER + "/v3/api/Content/GetImportantNote?";
    public static final String GetJPYImportantNote = SERVER + "/v4/api/Content/GetImportantNote";
    public static final String GetUSAImportantNote = SERVER + "/v5/api/Content/GetImportantNote";
    // ActivityGuideText appends id + "?", the others pass the id as a query parameter
    public static final String GetDescription = SERVER + "/v3/api/Content/GetDescription/";
    /**
     * GETSERVICE and GETSERVICECHILD end with no separator, so their arguments travel as
     * parameters.
     */
    public static final String GETSERVICE = SERVER + "/v3/api/Content/GetService";
    public static final String GETSERVICECHILD = SERVER + "/v3/api/Content/GetServiceChild";
    // 晒单
    public static final String PostMySun = SERVER + "/v3/api/Content/PostMySun";
    public static final String PostGoodEva = SERVER + "/v3/api/Content/PostGoodEva";
    public static final String GetGoodEva = SERVER + "/v3/api/Content/GetGoodEva?id=";
    /**
     * The constant says REPLAY, but the path says PostGoodsEvaReply.
     */
    public static final String POSTGOODSEVAREPLAY = SERVER + "/v3/api/Content/PostGoodsEvaReply";
    public static final String AddReplay = SERVER + "/v3/api/Content/AddReply";
    public static final String POSTUPVOTE = SERVER + "/v3/api/Content/PostUpvote";

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * The pattern needs "1", then a digit from 3 to 9, then nine more digits, eleven in all.
     * "13800000000" matches, "12800000000" fails on its second digit, and a leading "+86" fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** dp → px */
    public static int dip2px(Context context, float dpValue) {
        // density is the display's dp-to-pixel factor, 1.0 on a baseline screen.
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to nearest. At density 1.5, 7 dp
        // gives 10.5 + 0.5 = 11, where a bare cast would give 10. Negative inputs are truncated
        // toward zero instead.
        return (int) (dpValue * scale + 0.5f);
    }

    public static boolean isEmail(String email) {
        // Null returns false before the pattern runs. matches() tests the whole string, so any
        // surrounding space fails.
        return email != null && EMAIL.matcher(email).matches();
    }

    /** 中国大陆手机号: 1 开头 11 位 */
    public static boolean isMobileNO(String mobiles) {
        // Null returns false, and spaces or separators inside the number fail the whole-string
        // match.
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }
}
