/*
 * Gathers the app's fixed text and numeric codes in one holder so other classes share the same
 * values. Nested classes group them: RequestPath pairs a few absolute base addresses with many
 * relative endpoint paths, SpConstants and IntentKey hold string keys, and IntentKey also holds
 * integer request and result codes. The outer class adds the numeric string LIMIT, two coordinate
 * fields and a long run of integer codes. Every nested field is a static final compile-time
 * constant, so no instance of the non-static inner classes is needed to read them. The outer class
 * also has non-final static fields, which act as process-wide state that any class can overwrite;
 * nothing in this file assigns them.
 */
package com.zalnomex.xmind;

/**
 * Holds no instance state. Members are reached through the class name, as in
 * AppConstant.RequestPath.URL_TOKEN or AppConstant.LIMIT.
 */
public class AppConstant {


    /**
     * The class is inner (non-static), and Java allows static members there only because each one
     * is a constant variable. javac inlines these values into every class that reads them, so
     * after a value changes, those classes must be recompiled, not only this one.
     */
    public final class RequestPath {
        public static final String JPUSHUTIL = "";
        /**
         * HTTP has no trailing slash, and every relative path in this class starts with one. HTTP
         * + URL_TOKEN therefore puts exactly one separator between the base and the path.
         */
        public static final String HTTP="http://www.app-server.example/timer";
        /**
         * IMG is the same text as HTTP plus a trailing slash, and IMG2 is the same text without
         * it. Appending a value that already begins with "/" to IMG gives a doubled slash, so
         * choose the base by whether the appended part brings its own leading slash.
         */
        public static final String IMG="http://www.app-server.example/timer/";
        /**
         * Holds the same text as HTTP but is a separate constant, so editing one leaves the other
         * unchanged.
         */
        public static final String HTTPSAVEFILE="http://www.app-server.example/timer";
        public static final String IMG2="http://www.app-server.example/timer";
        /**
         * HELPURL stops at the host and omits the extra path segment that the other bases share.
         */
        public static final String HELPURL="http://www.app-server.example";
        public static final String URL_STAFF = "/message-notify/message/getPageMessage/staff";
        public static final String URL_DELETEALL = "/message-notify/message/deleteAll";
        /**
         * Paths that end in a slash, like this one, expect text to be concatenated after them.
         * That text becomes the final path segment without needing another separator.
         */
        public static final String URL_DELETE = "/message-notify/message/delete/";
        public static final String URL_QUESTIONSAVE = "/message-notify/question/save";
        /*收银审批*/
        public static final String URL_GETCUSTINFOINAPPROVAL = "/system/custInf/getCustInfoInApproval";
        /**
         * Groups here are loose: the first path segment changes within a single block. Locate an
         * endpoint by its full path string, not by where it sits in the list.
         */
        public static final String URL_GETUSEABLETYPES = "/approval-server/approvalType/getUseableTypes";
        public static final  String URL_GETPAGE ="/bill/workform/getPage";
        public static final  String URL_GETAPPROVAL = "/approval-server/approval/app/getApproval";
        public static final  String URL_GETCUSTACCOUNT = "/account-server/account/getCustAccount";
        public static final String URL_GETRECEPTIONDETAILVOPAGE = "/reportform/custSignIn/getReceptionDetailVoPage";
        public static final  String URL_GETMONTHRECEPTIONDETAILVOPAGE = "/reportform/custSignIn/getMonthReceptionDetailVoPage";
        public static final  String URL_GETSTAFFSTORELIST = "/system/login/getStaffStoreList";

        public static final  String URL_CHECKIDENTITY="/system/staff/checkIdentity"; //身份验证

        /**
         * This path and URL_HANDLE both end in "handle" but live under different second segments.
         * Pick between them by the full path.
         */
        public static final  String URL_REFUNDHANDLE="/approval-server/approvalOrder/refund/handle";
        public static final  String URL_GETADDLIST="/goods/serve/getAddList";
        public static final  String URL_FINDPARENTTITLE="/goods/title/findParentTitle";
        public static final  String URL_GETCUSTSERVERITEMLIST="/operation-server/custServer/getCustServerItemList";
        public static final  String URL_GETCUSTSERVERITEMLISTCOPY="/operation-server/custServer/getCustServerItemListCopy";
        public static final  String URL_HANDLE="/approval-server/approval/handle";
        /**
         * Sits beside URL_HANDLE with a path of its own. Both constants stay available, so each
         * caller decides which endpoint it reaches.
         */
        public static final  String URL_HANDLENEWVERSION="/approval-server/approval/handleNewVersion";
        public static final  String URL_REFRESH="/approval-server/approval/refresh";
        public static final  String URL_SAVE="/approval-server/approval/save";
        public static final  String URL_GETPAGEAPPROVAL="/approval-server/approval/app/getPageApproval";

        public static final  String URL_GETDISABLEDBESPEAKVOLIST="/bespeak/getDisabledBespeakVoList";
        public static final  String URL_GETDISABLEDCOUNTOFBESPEAK="/bespeak/getDisabledCountOfBespeak";
        public static final  String URL_GETBESPEAKVOLIST="/bespeak/getBespeakVoList";
        public static final  String URL_GETBESPEAKLIST="/bespeak/getBespeakList";
        public static final  String URL_GETCOUNTOFBESPEAK="/bespeak/getCountOfBespeak";
        public static final  String URL_GETBESPEAKCHOICELIST="/bespeak/getBespeakChoiceList";
        public static final  String URL_ADDBESPEAK="/bespeak/addBespeak";
        public static final  String URL_CONFIRMBESPEAK="/bespeak/confirmBespeak";
        public static final  String URL_DELETEBESPEAK="/bespeak/deleteBespeak";
        public static final  String URL_GETCOMMUNICATIONMATTERLIST="/system/supplier/getCommunicationMatterList";
        public static final  String URL_GETCUSTSUPPLIER="/system/supplier/getCustSupplier";

        /**
         * All five specialist visit paths share one prefix, and the two ById lookups take no
         * trailing segment, unlike the delete path further down.
         */
        public static final  String URL_FINDAPPVISIT="/bespeak/specialistVist/findappVisit";
        public static final  String URL_FINDAPPVISITBYID="/bespeak/specialistVist/findappVisitById";
        public static final  String URL_FINDVISITSONBYVISITID="/bespeak/specialistVist/findVisitSonByVisitId";
        public static final  String URL_FINDDATELISTBYVISITID="/bespeak/specialistVist/findDateListByVisitId";
        public static final  String URL_SAVESPECIALISTBESPEAK="/bespeak/specialistBespeak/saveSpecialistBespeak";
        public static final  String URL_FINDSPECIALISTBESPEAKDETAILVO="/bespeak/specialistBespeak/findSpecialistBespeakDetailVo";
        public static final  String URL_FINDSPECIALISTBESPEAKLIST="/bespeak/specialistBespeak/findSpecialistBespeakList";
        public static final  String URL_FINDSPECIALISTLISTVO="/bespeak/specialist/findSpecialistListVo";
        /**
         * The trailing slash means the value that follows is joined on as the last segment.
         */
        public static final  String URL_DELETESPECIALISTBESPEAK="/bespeak/specialistBespeak/deleteSpecialistBespeak/";


        /**
         * Each constant name here is the final path segment in upper case. That makes a constant
         * easy to find from a server path, and the reverse.
         */
        public static final  String URL_GETSERVERBESPEAKVOBYCUSTUUIDANDSERVERUUID="/bespeak/getServerBespeakVoByCustUuidAndServerUuid";
        public static final  String URL_GETCOUNTREDUCECOUPONFORAPPWITHUUID="/marketing-server/customerCoupon/getCountReduceCouponForAppWithUuid";
        public static final  String URL_GETCOUNTREDUCECOUPONFORAPP="/marketing-server/customerCoupon/getCountReduceCouponForApp";



        public static final  String URL_GETSTORECOUNT="/system/app/custInf/getStoreCount";
        public static final  String URL_GETBESPEAKTYPE="/bespeak/getBespeakType";
        public static final  String URL_GETBESPEAKMEMU="/system/login/getAppBespeakMemu";


        public static final  String URL_QUERYSTOREORDERPAGE="/order-server/order/queryStoreOrderPage";
        /**
         * The detail path ends in a slash for an appended segment, while the page query next to it
         * takes none.
         */
        public static final  String URL_QUERYSTOREORDERDETAIL="/order-server/order/queryStoreOrderDetail/";
        public static final  String URL_FINDSTAFFCUST="/system/custInf/findStaffCust";
        public static final  String URL_APPQUERYCUSTOMERPAGE="/system/app/custInf/appQueryCustomerPage";


        /**
         * The token and revoke paths sit under a different first segment than the login paths
         * below. The send-code and user-info paths end in a slash, so a value is appended straight
         * onto them.
         */
        public static final  String URL_TOKEN="/auth-server/oauth/token";
        public static final  String URL_SENDCODE="/system/login/sendCodeForShiMo/";
        public static final  String URL_GETUSERINFO="/system/login/getUserInfo/";
        public static final  String URL_LOGINCHECK="/system/login/loginCheck";
        public static final  String URL_REVOKETOKEN="/auth-server/oauth/revoke_token";


        /**
         * This is the only upload path in the class. It is relative like the rest, so it still
         * needs a base prepended.
         */
        public static final  String URL_SAVEFILE="/fileUpload/file/saveFile";


        /*子项*/
        public static final  String URL_GETCHILDITEMLIST="/consultant/consultantSth/getChildItemList";
        /**
         * All six consultant paths share one prefix. Only their last segment tells them apart.
         */
        public static final  String URL_GETCONSULTANTITEMLIST="/consultant/consultantSth/getConsultantItemList";
        public static final  String URL_GETCONSULTANTSHEETLIST="/consultant/consultantSth/getConsultantSheetList";
        public static final  String URL_GETCONSULTANTSHEETDETAIL="/consultant/consultantSth/getConsultantSheetDetail";
        public static final  String URL_SAVECONSULTANTSHEET="/consultant/consultantSth/saveConsultantSheet";
        public static final  String URL_QUERYPAGE="/consultant/consultantSth/queryPage";



        /**
         * This find path ends in a slash for an appended segment. The get path on the next line
         * does not, so the two are not interchangeable.
         */
        public static final  String URL_FINDSTORECUST="/system/custInf/findStoreCust/";
        public static final  String URL_GETSTORECUST="/system/custInf/getStoreCust";
        public static final  String URL_GETNURSEWORKBENCHCUSTLIST="/system/custInf/getNurseWorkbenchCustList";
        public static final  String URL_CANCELNURSEWORKBENCHCUST="/system/custInf/cancelNurseWorkbenchCust/";
        public static final  String URL_CUSTONSITE="/system/custInf/getStaffCustOnSiteList";
        public static final  String URL_GETADVISERCUST="/system/custInf/getAdviserCust";
        public static final  String URL_CUSTCHECKOUT="/system/custAssign/custCheckOut";
        public static final  String URL_GETSTORELIST="/system/store/getStoreList";
        public static final  String URL_GETSTORESTAFFLIST="/system/staff/getStoreStaffList";
        public static final  String URL_GETROOM="/system/store/getRoom";
        public static final  String URL_GETCUSTINFO="/system/custInf/getCustInfo";
        public static final  String URL_GETCUSTOMERLIST="/system/custInf/storeStaff/getCustomerList";

        /**
         * Account paths split between two second segments, "account" and "prepaidaccount". Check
         * which one a call needs rather than relying on the constant name alone.
         */
        public static final  String URL_GETACCOUNTLIST="/account-server/account/getAccountList";
        public static final  String URL_GETPOINTCARDVOBYCUSTUUID="/account-server/prepaidaccount/getPointCardVoByCustuuid";
        public static final  String URL_GETCUSTACCOUNTFORAPPROVAL="/account-server/account/getCustAccountForApproval";
        public static final  String URL_GETREDUCECOUPONFORAPPWITHUUID="/marketing-server/customerCoupon/getReduceCouponForAppWithUuid";


        public static final  String URL_QUERCUSTSERVERITEMRECORDACTIONPAGE="/operation-server/custServer/querCustServerItemRecordActionPage";
        public static final  String URL_QUERCUSTSERVERITEMRECORDUSEPAGE="/operation-server/custServer/querCustServerItemRecordUsePage";
        /**
         * Ends in a slash, so the joined value forms the last segment.
         */
        public static final  String URL_GETOPERATIONUNITLISTE="/goods/serve/getOperationUnitList/";
        public static final  String URL_GETCUSTSERVERITEMVOLIST="/operation-server/custServer/getCustServerItemVoList";
        /**
         * Unlike its neighbours, this name lacks the URL_ prefix. Search for it by this exact
         * name.
         */
        public static final  String GETAPPCUSTSERVERITEMVOLIST="/operation-server/custServer/getAppCustServerItemVoList/";
        public static final  String URL_GETSERVERSECONDLIST="/goods/serve/getServerSecondList";
        public static final  String URL_GETSERVEBYSUPPLIERCODE="/goods/serve/getServeBysupplierCode";
        public static final  String URL_GETOPERATIONSHEETPREPARE="/operation-server/operation/getOperationSheetPrepare";
        public static final  String URL_GETOPERATIONSHEETDETAILBYOPERATIONSHEETUUID="/operation-server/operation/getOperationSheetDetailByOperationSheetUuid/";
        public static final  String URL_GETAPPOPERATIONSHEETDETAIL="/operation-server/operation/getAppOperationSheetDetail/";
        public static final  String URL_GETAPPOPERATIONSHEETDETAILVO="/operation-server/operation/getAppOperationSheetDetailVo";
        /**
         * The copy and non-copy begin paths are both kept. A caller reaches whichever one it
         * names.
         */
        public static final  String URL_BEGINOPERATIONSHEETCOPY="/operation-server/operation/beginOperationSheetCopy";
        /**
         * The constant name leaves out "Copy", but the path it holds is the saveOperationSheetCopy
         * endpoint. Go by the string, not the name.
         */
        public static final  String URL_SAVEOPERATIONSHEET="/operation-server/operation/saveOperationSheetCopy";
        public static final  String URL_BEGINOPERATIONSHEET="/operation-server/operation/beginOperationSheet";




        /*项目相关*/
        public static final  String URL_GETSERVERSECONDLISTNOSUPPORT = "/goods/serve/getServerSecondListNoSupport";
        public static final  String URL_GETWORKORDER = "/order-server/order/getWorkOrder";
        public static final  String URL_SAVEORDER = "/order-server/order/saveOrder";
        public static final  String URL_GETCUSTSERVERROLELIST = "/goods/serve/getCustServerJobTitleList";
        public static final  String URL_GETHEADNURSESLIST = "/system/staff/getHeadNursesList";
        public static final  String URL_SAVEPOINTCARDORDER = "/order-server/order/savePointCardOrder";
        /**
         * The path already ends in a fixed final segment. Concatenating more text would add
         * further characters to that segment instead of replacing it.
         */
        public static final  String URL_FINDBIZORDERPRODUCTLIST = "/order-server/order/findBizOrderProductList/1";
        /**
         * The name mentions both id and type, but the string is only the findById path and carries
         * neither value.
         */
        public static final  String URL_FINDBYIDANDTYPE = "/goods/findById";
        public static final  String URL_GETGOODSFORAPP = "/goods/getGoods";



        /**
         * Servers often match path text exactly, including case, and this segment begins with a
         * capital letter. Copy these strings as they stand rather than retyping them.
         */
        public static final  String URL_GETMANAGERCOUNT="/bespeak/GetManagerCount";
        public static final  String URL_GETMANAGERBESPEAKLIST="/bespeak/getManagerBespeakList";
        public static final  String URL_UPDATEBESPEAK="/bespeak/updateBespeak";
        public static final  String URL_GETCUSTSERVERITEMDETAIL="/operation-server/custServer/getCustServerItemDetail/";
        public static final  String URL_GETSTAFFINSTOREVO="/system/staff/getStaffInStoreVo"; //员工
        public static final  String URL_GETADVISERLIST="/system/staff/getAdviserList"; //顾问


        public static final  String URL_ASSIGNCUST="/system/staff/assignCust";
        public static final  String URL_GETSUPPLIERCUST="/system/custInf/getSupplierCust";


       /**
        * The odd indentation has no effect: this is an ordinary member of RequestPath like its
        * neighbours.
        */
       public static final  String URL_GETSTORESERVERSECONDDETAIL = "/goods/serve/getStoreServerSecondDetail/";
        public static final  String URL_SAVECUSTOMERINFO = "/system/custInf/saveCustomerInfo";//创建

        /**
         * Ends in a slash for an appended segment, as does the resource path a few lines down. The
         * workform paths in between take none.
         */
        public static final  String URL_GETAPPROVALDETAIL="/approval-server/approvalOrder/getApprovalDetail/";//审批详情
        public static final  String URL_GETUNCHECKNUM="/bill/workform/getUncheckNum";//获取未审批数
        public static final  String URL_GETREFUNDDETAIL="/bill/workform/getRefundDetail";
        public static final  String URL_GETWORKFORMSTATISTICS="/bill/workform/getWorkFormStatistics";
        public static final  String URL_STATEACK="/bill/workform/stateAck";
        public static final  String URL_GETSERVERESOURCE="/goods/serve/getServeResource/";//资源
        public static final  String URL_QUERCUSTSERVERITEMRECORDPAGE="/operation-server/custServer/querCustServerItemRecordPage";

        public static final  String URL_GETAPPROVALCUSTSERVERITEMLIST="/operation-server/custServer/getApprovalCustServerItemList"; //退卡流程
        /**
         * The maximum-refundable path ends in a slash, while the list path above it does not.
         */
        public static final  String URL_GETMAXREFUNDABLEAMOUNT="/operation-server/custServer/getMaxRefundableAmount/";

        public static final  String URL_SAVEREFUNDAPPLY = "/order-server/order/saveRefundApply"; //退卡



        public static final  String URL_GETRETURNVISITLIST = "/operation-server/returnVisit/getReturnVisitList/";
        public static final  String URL_GETRETURNVISITRECORDDETAIL="/operation-server/returnVisit/getReturnVisitRecordDetail";
        public static final  String URL_SAVERETURNVISITRECORD="/operation-server/returnVisit/saveReturnVisitRecord";
        public static final  String URL_GETRETURNVISITNUM="/operation-server/returnVisit/getReturnVisitNum";
        public static final  String URL_GETUNDISPOSEDLIST="/operation-server/operation/getUndisposedList";
        public static final  String URL_GETOPERATIONPARAMLIST="/operation-server/operation/getOperationParamList";
        public static final  String URL_UPDATEOPERATIONPARAM="/operation-server/operation/updateOperationParam";
        /**
         * This one and URL_GETRETURNVISITRECORDPAGES differ in name only by a final S. Their paths
         * differ in an "app" versus "pc" segment, so a mix-up reaches the other endpoint.
         */
        public static final  String URL_GETRETURNVISITRECORDPAGE="/operation-server/returnVisit/app/getReturnVisitRecordPage";
        public static final  String URL_GETUNFINISHDOPERATIONSHEETUUID="/operation-server/operation/getUnfinishdOperationSheetUuid";
        public static final  String URL_GETUNDISPOSEDCOUNT="/operation-server/returnVisit/getUndisposedCount";
        public static final  String URL_CANCELOPERATIONSHEET="/operation-server/operation/cancelOperationSheet";
        public static final  String URL_DONEOPERATIONSHEET="/operation-server/operation/doneOperationSheet";
        public static final  String URL_ABORTOPERATIONSHEET="/operation-server/operation/abortOperationSheet";
        public static final  String URL_SAVECOMPAREPHOTO="/operation-server/operation/saveComparePhoto";
        public static final  String URL_GETOPERATIONSHEETDETAILPCVOBYOPERATIONSHEETUUID="/operation-server/operation/getOperationSheetDetailPCVoByOperationSheetUuid/";
        public static final  String URL_UPDATEOPERATIONSHEETDETAILFINISH="/operation-server/operation/updateOperationSheetDetailFinish";
        public static final  String URL_GETRETURNVISITRECORDPAGES="/operation-server/returnVisit/pc/getReturnVisitRecordPage";




        public static final  String URL_GETRETURNVISITANDBESPEAKNUM="/operation-server/returnVisit/getReturnVisitAndBespeakNum";
        /**
         * The list and by-customer detail paths end in a slash for an appended segment, while the
         * count and update paths do not.
         */
        public static final  String URL_GETRETURNVISITANDBESPEAKVOLIST="/operation-server/returnVisit/getReturnVisitAndBespeakVOList/";
        public static final  String URL_GETRETURNVISITDETAILBYCUSTUUID="/operation-server/returnVisit/getReturnVisitDetailByCustUuid/";
        public static final  String URL_UPDATERETURNVISITRECORD="/operation-server/returnVisit/updateReturnVisitRecord";
        public static final  String URL_GETCUSTNUMBER="/reportform/custSignIn/getCustNumber";


        public static final  String URL_GETOPERATIONLISTING="/operation-server/operation/getOperationListing";

        public static final  String URL_QUERYOPERATIONPLANPAGE="/operation-server/operation/queryOperationPlanPage"; //项目计划列表


        public static final  String URL_GETCUSTDETAILANALYZEVO="/reportform/custSignIn/getCustDetailAnalyzeVo";
        /**
         * The name has no version marker, but the path it holds is the Version2 endpoint.
         */
        public static final  String URL_QUERYOPERATIONSHEETPAGE="/operation-server/operation/queryOperationSheetPageVersion2";
        public static final  String URL_GETREDUCECOUPON="/marketing-server/customerCoupon/getReduceCoupon";//代金劵
        public static final  String URL_GETREDUCECOUPONNUM="/marketing-server/customerCoupon/getReduceCouponNum";
        public static final  String URL_GETCUSTACCOUNTCUSTUUID="/account-server/prepaidaccount/getCustAccount/";//预付款账户


        public static final  String URL_GETBESPEAKCOUNTBYMONTH="/bespeak/getBespeakCountByMonth";//预约


/**
 * Although it is not indented, this field still belongs to RequestPath, because that class's
 * closing brace comes later.
 */
public static final  String URL_GETCOUNT="/bespeak/getCount";










        public static final  String URL_GETAPPROVALNUM="/approval-server/approval/app/getApprovalNum";

        public static final  String URL_GETORDERCUSTINFOLIST="/order-server/order/getOrderCustInfoList/";

        public static final  String URL_QUERYAPPACCOUNTFLOWPAGE="/account-server/account/queryAppAccountFlowPage";//账户流水


        public static final  String URL_GETONEBYCONDITION="/system/appversion/getOneByCondition";//版本

        //报表
        public static final  String URL_FLOWING="/reportform/census/flowing";
        /**
         * This is an endpoint path and has nothing to do with AppConstant.LIMIT, which holds a
         * numeric string.
         */
        public static final  String URL_LIMIT="/reportform/census/time/limit";
        public static final  String URL_RANKING="/reportform/census/ranking";//排名
        public static final  String URL_ACHIEVEMENT="/reportform/census/achievement";



        public static final  String URL_GETACHIEVEMENT="/bill/achievement/getAchievement";

        public static final  String URL_GETWORKROLES="/bill/achievement/getWorkRoles";//本人绩效


        /**
         * This is one of three reduce-coupon paths ending in ForApp or ForAppWithUuid. They differ
         * only in the last segment, so compare full strings when choosing one.
         */
        public static final  String URL_GETREDUCECOUPONFORAPP="/marketing-server/customerCoupon/getReduceCouponForApp";


    }


    /**
     * These key strings often differ from their field names in case or wording; STOREUUNAME, for
     * example, holds "storename". Renaming a field is harmless, but changing a value means data
     * keyed by the old text is no longer found under the new one.
     */
    public final class SpConstants {
        public static final String USER_INFO = "xmind_user_info";

        /**
         * Unlike its neighbours, this constant holds a word, not a name-like key string. Compare
         * against it with equals, not with ==.
         */
        public static final String IS_FIRST = "yes";

        public static final String FIRST_INFO = "xmind_first_info";

        public static final String USERNAME = "UserName";
        public static final String USERHEADIMG = "UserHeadImg";
        public static final String PHONE = "Phone";
        /**
         * The field name keeps this mixed case, so references must use Authorization exactly as
         * written.
         */
        public static final String Authorization = "Authorization";
        public static final String SUPPLIERCODE = "supplierCode";
        public static final String CLIENT_ID = "ClientId";
        public static final String FKCLIENT_ID = "fkclientid";
        public static final String PHOTO = "Photo";
        public static final String ADDRESSCITY = "addresscity";
        public static final String BIRTHDAY = "Birthday";
        public static final String AGE = "Age";
        public static final String ASSIGNTYPE = "assignType";
        public static final String JINRITIXING = "jinritixing";
        public static final String JINRITIXINGDATA = "jinritixingdata";
        public static final String CURRENTMAINTAB = "CurrentMainTab";
        public static final String STOREUUNAME = "storename";
        public static final String STOREUUID = "storeuuid";
    }
    /**
     * Kept as text, so it can be joined into strings without conversion. Arithmetic needs parsing
     * first: Integer.parseInt(LIMIT) yields 20.
     */
    public static final String LIMIT="20";
    /**
     * Holds a single string constant, read as AppConstant.OtherSDKNumber.WX_APP_KEY.
     */
    public final class OtherSDKNumber {
        public static final String WX_APP_KEY = "YOUR_WX_APP_ID";
    }

    /**
     * Mixes string keys with integer codes. The two groups share no values, because one is text
     * and the other numbers.
     */
    public final class IntentKey {
        public static final String STORE_DATA = "store_data";
        public static final String ADVISER_DATA = "adviser_data";
        public static final String GOODS_DATA = "goods_data";
        public static final String CITY_NAME = "city_name";
        public static final String DATA = "data";
        public static final String GOODS_TYPE = "goods_type";
        /**
         * This is the only negative value here, so it cannot equal any of the positive request or
         * result codes below.
         */
        public static final int IMAGE_ITEM_ADD = -1;
        public static final int REQUEST_CODE_SELECT = 200;
        public static final int REQUEST_CODE_PREVIEW = 201;
        public static final int REQUEST_GOODS = 111;
        public static final int REQUEST_STORE = 112;
        public static final int REQUEST_ADVISER = 113;
        /**
         * Each result code is its request code plus three (111 to 114, 112 to 115, 113 to 116),
         * not plus one.
         */
        public static final int RESULT_GOODS = 114;
        public static final int RESULT_STORE = 115;
        public static final int RESULT_ADVISER = 116;
        public static final int REQUEST_ADDR = 117;
        public static final int RESULT_ADDR = 118;
        /**
         * For the time pair the request code (120) is higher than the result code (119), the
         * reverse of the address pair 117 and 118. Never derive one code of a pair from the other
         * by arithmetic; use the named constant.
         */
        public static final int REQUEST_TIME = 120;
        public static final int RESULT_TIME = 119;
        /**
         * At 12, this code lies outside both the 111–120 range and the 200–201 range used by the
         * other codes in this class.
         */
        public static final int PAYMENT_REQUEST_FLAG = 12;
        public static final String MESSAGE = "message";
    }
    /**
     * Both coordinates are 0.0 until some code assigns them. A read before that returns 0.0, 0.0,
     * which cannot be told apart from a real position at those values.
     */
    public static double latitude;
    public static double lontitude;
    /**
     * Most codes from here on are static but not final. They can be reassigned at runtime, which
     * changes the value for every reader. Because they are not constant expressions, they also
     * cannot be used as switch case labels.
     */
    public static int ADDPROJECT=1116;
    /**
     * CHOOSEFUNCTION through EDITSELECTPROJECT use the small range 1 to 7, kept apart from the
     * 11xx block.
     */
    public static int CHOOSEFUNCTION=1;
    public static int CHOOSEPROJECT=2;
    public static int CHOOSEROOM=3;
    public static int CHOOSEPEOPLE=4;
    /**
     * Declared final, so unlike most neighbours it can serve as a switch case label and is inlined
     * into the classes that read it.
     */
    public static final int EDITAPPOINTMENT=5;
    public static int EDITSELECTCUSTOMERS=6;
    public static int EDITSELECTPROJECT=7;
    /**
     * The 11xx block runs from 1111 to 1165, and its declarations are not in numeric order.
     * ADDPROJECT (1116) sits above, 1153 appears before 1142, and 1162 comes after 1161 but before
     * 1163. Before picking a new value, scan the whole list.
     */
    public static int EDITSELECTTIME=1112;
    public static int EDITSELEADVISEr=1113;
    public static int EDITSELETEAM=1114;
    public static int EDITSELEZIXUN=1114;
    public static int RETURNVISIT=1115;
    public static int RETURNVISITCUSTOMERS=1117;
    public static int SUPPLEMENT=1118;
    public static int APPOINTMENTLISTCOUNT=1119;
    public static int RETURNVISITCOUNT=1120;
    /**
     * Here 1122 is declared before 1121, another sign that position in the list says nothing about
     * the value.
     */
    public static int APPLYSELECTADDRESS=1122;
    public static int APPLYSELECTCUSTOMERS=1121;
    public static int INDEMNIFYSELECTCUSTOMERS=1123;
    public static int INDEMNIFYSELECTCPROJECT=1124;
    public static int POSTPONESELECTCUSTOMERS=1125;
    public static int CUSTCHECKOUT=1126;
    public static int APPOINTMENTCOUBT=1127;
    public static int EDITNAME=1128;
    public static int EDITADDRESS=1129;
    public static int PLACEORDER=1130;
    public static int SHENQINGXUANZHEMWNDIAN=1131;
    public static int TUIZHUANGXUANZHEXIANGMU=1132;
    public static int TUIZHUANGXUANZHEGUKE=1133;
    public static int YUXIANGTIAOZHENGXUANZHEGUKE=1134;
    public static int YUERTIAOZHENGXUANZHEGUKE=1135;
    public static int TUIKASHENQIXUANZHEGUKE=1136;
    public static int YANQISHNEGQIXUANZHEXIANGMU=1137;
    public static int YANQISHNEGQIXUANZHEGUKE=1138;
    public static int SHUXIANGSHENGPI=1139;
    public static int INDEMNIFYSELECTCPROJECTS=1140;
    public static int INDEMNIFYSELECTCASCRIPTION=1141;
    /**
     * The three appointment-list codes 1153 to 1155 are declared before 1142, so the next field's
     * value is not one higher than this one.
     */
    public static int APPOINTMENTLISTLIST=1153;
    public static int APPOINTMENTLISTWEIDAODIAN=1154;
    public static int APPOINTMENTLISTWEIDAODIAN2=1155;
    public static int EXPERTTIME=1142;
    public static int ORDERTIME=1143;
    public static int OZHUANJIAYUYUEGUKE=1144;
    public static int TUIKUANXUANZHEGUKE=1145;
    public static int SHUXINGDIDAN=1146;
    public static int DELYUYUE=1147;
    public static int PRODUCTINSTRUMENT=1148;
    public static int STEP=1149;
    public static int COLLABORATORS=1150;
    public static int RETREATPOINTCARD=1151;
    public static int DIANHUAHURU=1152;
    public static int APPOINTMENTLISTWEIDAODIANS=1156;
    public static final int SHOPPINGDKCODE=1157;
    /**
     * There is no initializer, so the value is 0 until something assigns it. No initialized code
     * in this class uses 0, so a comparison made before assignment matches none of them.
     */
    public static int SHOPPINGCODE;
    /**
     * At 1111, this is the lowest value in the 11xx block.
     */
    public static int SHOPPINGNUNCODE=1111;
    /**
     * Final like SHOPPINGDKCODE above it, so it is usable in a switch and inlined wherever it is
     * read.
     */
    public static final int SHUAXINVISITCODE=1158;
    public static int SELECTACCESSORYDOCTOR=1159;
    public static int SELECTACCESSORYNURSE=1160;
    public static int SELECTACCESSORYROOM=1161;
    public static int SELECTACCESSORY=1163;
    /**
     * The value 1162 lies numerically between the two accessory codes declared before and after
     * it.
     */
    public static int SKIP=1162;
    public static int SELECTFW=1164;
    /**
     * At 1165, this is currently the highest code in the 11xx block.
     */
    public static int SKIPS=1165;
    
}
