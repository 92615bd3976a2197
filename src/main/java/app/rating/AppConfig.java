/*
 * Builds every endpoint address by joining the server base to a fixed path once, when the class
 * loads, so changing the property afterwards has no effect. fileUrl moves file addresses onto a
 * second host when that setting exists. showProgressDialog and its aliases create a dialog and
 * store it in all three dialog fields so any of them can dismiss it. isNetworkAvailable and
 * isOnline report whether a connected network exists.
 */
package app.rating;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The school server's endpoints, the current school and the one progress dialog that screens show
 * while a request runs. The server address is the setting "school.server" (a system property); its
 * default names no real host. The CommonUtils classes extend this one, so they share its state.
 */
public class AppConfig {

    /**
     * Read once at class load, with the default used when the property is absent. Every address
     * below is appended to this value, so it should end with a slash, as the default does.
     */
    public static final String SERVER = System.getProperty("school.server", "http://school-server.invalid/");

    /**
     * The setting "school.files" (a system property): where the files that the code fetches from
     * hosts written into it are served from. Unset, each such address stays as written.
     */
    public static final String FILES = System.getProperty("school.files");

    /** The address with its scheme and host replaced by those of "school.files", when that is set. */
    public static String fileUrl(String address) {
        return FILES == null ? address : address.replaceFirst("^[a-zA-Z]+://[^/]+/", FILES);
    }

    /**
     * Static and never set in this class, so both stay null until other code assigns them.
     */
    public static String subdomain;
    public static String bitmapPath;

    /** One dialog under the three names the screens dismiss it by. */
    public static ProgressDialog progressDialog;
    public static ProgressDialog dialog;
    public static ProgressDialog loadingDialog;

    /**
     * These initialisers run in text order after SERVER, so they see the resolved base.
     * defaultPhotoUrl and placeholderImageUrl copy the string at load, so a later assignment to
     * defaultImageUrl leaves them unchanged.
     */
    public static String defaultImageUrl = SERVER + "images/default.png";
    public static String defaultPhotoUrl = defaultImageUrl;
    public static String placeholderImageUrl = defaultImageUrl;
    public static String defaultBookImageUrl = SERVER + "images/book.png";

    /** The app store: its pages are opened, and its details page is read for the newest version. */
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=";
    /**
     * The address ends in "id=", so a package name has to be appended to complete it; these two
     * copies are taken at load and do not follow later changes to playStoreUrl.
     */
    public static String playStoreWebUrl = playStoreUrl;
    public static String webStoreUrl = playStoreUrl;
    /**
     * Unlike the store addresses above, this one is built on SERVER; storePageUrl and
     * versionCheckUrl are copies of it taken at load.
     */
    public static String storeDetailsUrl = SERVER + "store/details?id=";
    public static String storePageUrl = storeDetailsUrl;
    public static String versionCheckUrl = storeDetailsUrl;

    /**
     * Each endpoint is joined once at load, and the fields are not final, so assigning one changes
     * only that field. Similar names can lead to different paths: CLASS_LIST_URL ends in
     * classListUrl while classListUrl ends in classList, and url ends in examSchedule.
     */
    public static String ADD_CATEGORY_URL = SERVER + "addCategoryUrl";
    public static String CLASS_LIST_URL = SERVER + "classListUrl";
    public static String NOTICES_URL = SERVER + "noticesUrl";
    public static String NOTICE_UPLOAD_URL = SERVER + "noticeUploadUrl";
    public static String POST_ANY_SMS = SERVER + "postAnySms";
    public static String POST_HOMEWORK_PRINCIPAL = SERVER + "postHomeworkPrincipal";
    public static String SECTION_LIST_URL = SERVER + "sectionListUrl";
    public static String addOnlineExamUrl = SERVER + "addOnlineExam";
    public static String adminNoticesUrl = SERVER + "adminNotices";
    public static String adminWebsitesUrl = SERVER + "adminWebsites";
    public static String alarmUrl = SERVER + "alarm";
    public static String allBooksUrl = SERVER + "allBooks";
    public static String approveImagesUrl = SERVER + "approveImages";
    public static String approveSelectedUrl = SERVER + "approveSelected";
    public static String assessmentListUrl = SERVER + "assessmentList";
    public static String assessmentUrl = SERVER + "assessment";
    public static String assessmentsUrl = SERVER + "assessments";
    public static String attendanceUrl = SERVER + "attendance";
    public static String authorBooksUrl = SERVER + "authorBooks";
    public static String authorUrl = SERVER + "author";
    public static String beginExamUrl = SERVER + "beginExam";
    public static String bookUrl = SERVER + "book";
    public static String borrowBookUrl = SERVER + "borrowBook";
    public static String briviBexUrl = SERVER + "briviBex";
    public static String categoriesUrl = SERVER + "categories";
    public static String categoryBooksUrl = SERVER + "categoryBooks";
    public static String categoryLibUrl = SERVER + "categoryLib";
    public static String changePasswordUrl = SERVER + "changePassword";
    public static String classListUrl = SERVER + "classList";
    public static String classSectionsUrl = SERVER + "classSections";
    public static String classSubjectsUrl = SERVER + "classSubjects";
    public static String classUrl = SERVER + "class";
    public static String classesUrl = SERVER + "classes";
    public static String complainRepliesUrl = SERVER + "complainReplies";
    public static String complainsUrl = SERVER + "complains";
    public static String complaintsUrl = SERVER + "complaints";
    public static String createHomeworkUrl = SERVER + "createHomework";
    public static String deleteExamUrl = SERVER + "deleteExam";
    public static String deleteHomeworkUrl = SERVER + "deleteHomework";
    public static String deleteYoutubeUrl = SERVER + "deleteYoutube";
    public static String detailStudentUrl = SERVER + "detailStudent";
    public static String examListUrl = SERVER + "examList";
    public static String examsUrl = SERVER + "exams";
    public static String facultyClassesUrl = SERVER + "facultyClasses";
    public static String facultyUrl = SERVER + "faculty";
    public static String feesUrl = SERVER + "fees";
    public static String finalStudentUrl = SERVER + "finalStudent";
    public static String forgotPasswordUrl = SERVER + "forgotPassword";
    public static String resetPasswordUrl = SERVER + "resetPassword";
    public static String galleryCategoriesUrl = SERVER + "galleryCategories";
    public static String galleryCategoryUrl = SERVER + "galleryCategory";
    public static String galleryImagesUrl = SERVER + "galleryImages";
    public static String galleryUploadUrl = SERVER + "galleryUpload";
    public static String holidaysUrl = SERVER + "holidays";
    public static String homeworkListUrl = SERVER + "homeworkList";
    public static String homeworkUrl = SERVER + "homework";
    public static String imagesUrl = SERVER + "images";
    public static String issuedBooksUrl = SERVER + "issuedBooks";
    public static String loginUrl = SERVER + "login";
    public static String messageUrl = SERVER + "message";
    public static String modifyYoutubeUrl = SERVER + "modifyYoutube";
    public static String noticeUrl = SERVER + "notice";
    public static String noticeBoardUrl = SERVER + "noticeBoard";
    public static String notificationUrl = SERVER + "notification";
    public static String notificationsUrl = SERVER + "notifications";
    public static String onlineExamUrl = SERVER + "onlineExam";
    public static String paymentUrl = SERVER + "payment";
    public static String pendingImagesUrl = SERVER + "pendingImages";
    public static String photoCategoryUrl = SERVER + "photoCategory";
    public static String photoCategorywiseUrl = SERVER + "photoCategorywise";
    public static String photosUrl = SERVER + "photos";
    public static String profileUrl = SERVER + "profile";
    public static String pushNotificationUrl = SERVER + "pushNotification";
    public static String registerDeviceUrl = SERVER + "registerDevice";
    public static String rejectAllUrl = SERVER + "rejectAll";
    public static String replyUrl = SERVER + "reply";
    public static String reportStudentUrl = SERVER + "reportStudent";
    public static String sectionListUrl = SERVER + "sectionList";
    public static String sectionStudentsUrl = SERVER + "sectionStudents";
    public static String sectionUrl = SERVER + "section";
    public static String sectionsUrl = SERVER + "sections";
    public static String sendMessageUrl = SERVER + "sendMessage";
    public static String studentDetailsUrl = SERVER + "studentDetails";
    public static String studentListUrl = SERVER + "studentList";
    public static String studentYoutubeUrl = SERVER + "studentYoutube";
    public static String subjectBooksUrl = SERVER + "subjectBooks";
    public static String subjectListUrl = SERVER + "subjectList";
    public static String submitAttendanceUrl = SERVER + "submitAttendance";
    public static String submitComplaintUrl = SERVER + "submitComplaint";
    public static String syllabusUrl = SERVER + "syllabus";
    public static String teacherListUrl = SERVER + "teacherList";
    public static String teacherTimetableUrl = SERVER + "teacherTimetable";
    public static String teacherUrl = SERVER + "teacher";
    public static String termListUrl = SERVER + "termList";
    public static String termsUrl = SERVER + "terms";
    public static String timetableUrl = SERVER + "timetable";
    public static String updateExamUrl = SERVER + "updateExam";
    public static String updateHomeworkUrl = SERVER + "updateHomework";
    public static String updateProfileUrl = SERVER + "updateProfile";
    public static String uploadGalleryUrl = SERVER + "uploadGallery";
    public static String uploadUrl = SERVER + "upload";
    public static String url = SERVER + "examSchedule";
    public static String verifySchoolUrl = SERVER + "verifySchool";
    public static String websiteLinksUrl = SERVER + "websiteLinks";
    public static String websiteUrl = SERVER + "website";
    public static String youtubeLinkListUrl = SERVER + "youtubeLinkList";
    public static String youtubeLinkUrl = SERVER + "youtubeLink";

    /**
     * Builds a new dialog on every call and points all three fields at it. A dialog from an
     * earlier call is then held by none of the fields, so it should be dismissed before calling
     * again. The context must be one that can show a window, such as an Activity.
     */
    public static void showProgressDialog(Context context) {
        ProgressDialog shown = new ProgressDialog(context);
        shown.setMessage("Please wait...");
        // With cancel off, neither a back press nor a tap outside closes the dialog; it stays up
        // until code dismisses it.
        shown.setCancelable(false);
        shown.show();
        // The fields are assigned only after show() returns, so if show() throws they keep the
        // previous dialog.
        progressDialog = shown;
        dialog = shown;
        loadingDialog = shown;
    }

    /**
     * An alias for showProgressDialog; showLoading, showLoader and init below are aliases too.
     */
    public static void showProgress(Context context) {
        showProgressDialog(context);
    }

    public static void showLoading(Context context) {
        showProgressDialog(context);
    }

    public static void showLoader(Context context) {
        showProgressDialog(context);
    }

    /**
     * Only shows the progress dialog and sets no other state, so calling it puts a dialog on
     * screen.
     */
    public static void init(Context context) {
        showProgressDialog(context);
    }

    /**
     * Returns false when there is no connectivity service, no active network, or an active network
     * that is not yet connected; only a connected active network gives true.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * An alias for isNetworkAvailable.
     */
    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }
}
