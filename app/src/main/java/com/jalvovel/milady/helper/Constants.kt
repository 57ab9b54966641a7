/*
 * Gathers the app's shared keys and codes in one object: preference keys, bundle argument keys,
 * codes for user types, genders, tasks and question sets, and slugs that name contraception
 * methods and tool documents. Most are compile-time consts. The three document URLs are getters
 * that call fileUrl on each read, so they can depend on a system property set at runtime.
 */
package com.jalvovel.milady.helper

object Constants {
    /**
     * Preference keys; renaming one makes values stored under the old key unreachable.
     */
    const val PREF_MAIN_TOKEN = "main_token"
    const val PREF_MILADY_NAME = "mi_Lady_app"
    const val PREF_KEY_TOKEN = "auth_token"
    const val PREF_MILADY_AUTH = "auth"
    const val PREF_WALK_THROUGH = "walk_through"
    const val PREF_MM_FONT = "mm_font"
    const val PREF_LOCALE_NAME = "locale"

    /**
     * Argument keys for passing media details between screens.
     */
    const val ARG_MEDIA_TYPE = "media_type"
    const val ARG_MEDIA_NAME = "media_name"
    const val ARG_BOOK_NAME = "book_name"

    const val APP_SCHEME = "milady-app:"

    /**
     * Numeric status values: a completed item is 1, and a pretest is 0 before it is taken and 1
     * after.
     */
    const val IS_COMPLETED = 1

    const val PRETEST_NOT_DONE = 0
    const val PRETEST_TAKEN = 1

    /**
     * Two-letter language codes, stored as strings rather than numbers.
     */
    const val LANGUAGE_EN = "en"
    const val LANGUAGE_MY = "my"

    const val DATABASE_NAME = "milady-db"
    /**
     * Fixed count of 20 items requested per query page.
     */
    const val QUERY_PAGE_SIZE = 20

    const val DEFAULT_COUNTRY_CODE = "MM"

    const val MEDIA_TYPE_VIDEOS = "video"
    const val MEDIA_TYPE_BOOKS = "book"
    const val MEDIA_TYPE_TOOLS = "tool"

    /**
     * Preference keys that record a data version or the last sync date for each kind of reference
     * data.
     */
    const val PREF_LESSON_VIDEO_SEEK_TIME = "lesson_video_seek_time"
    const val PREF_REF_DATA_VERSION = "ref_data_version"
    const val PREF_REF_TRAINING_DATA_VERSION = "ref_training_data_version"
    const val PREF_SERVICE_DIRECTORY_DATA_VERSION = "service_directory_data_version"
    const val PREF_REF_DATA_SERVICE_DIRECTORY_LAST_DATE = "ref_data_service_directory_last_date"
    const val PREF_REF_DATA_LESSON_LAST_DATE = "ref_data_lesson_last_date"
    const val PREF_REF_DATA_QUESTION_LAST_DATE = "ref_data_question_last_date"
    const val PREF_REF_DATA_MEDIA_LAST_DATE = "ref_data_media_last_date"
    const val PREF_REF_DATA_POST_LAST_DATE = "ref_data_post_last_date"
    const val PREF_REF_DATA_POST_CATEGORY_LAST_DATE = "ref_data_post_category_last_date"
    const val PREF_POST_LAST_UPDATED_DATE = "post_last_updated_date"

    /**
     * Single-letter user type codes; ACCOUNT_TYPE below holds the same "N" value as
     * NORMAL_USER_CODE.
     */
    const val NORMAL_USER_CODE = "N"
    const val PROVIDER_USER_CODE = "P"

    const val ERROR_TITLE_GENERAL = "Error"
    const val ERROR_MESSAGE_GENERAL = "Something went wrong. Please try again."

    const val SINGLE = "single"
    const val MARRIED = "married"

    const val POSTTEST_QUESTION_SET = "posttest"
    const val PRETEST_QUESTION_SET = "pretest"

    /**
     * Readable account type names, distinct from the single-letter codes above.
     */
    const val ACCOUNT_TYPE_NORMAL = "Normal"
    const val ACCOUNT_TYPE_PROVIDER = "Health Provider"
    const val ACCOUNT_TYPE = "N"

    /**
     * Task keys; pre and post test use underscores here, while the question set names above have
     * none.
     */
    const val TASK_POST_TEST = "post_test"
    const val TASK_PRE_TEST = "pre_test"
    const val TASK_OBJECTIVE = "objectives"
    const val TASK_LECTURES = "lectures"
    const val TASK_CERTIFICATE = "certificate"

    /**
     * One-letter gender codes.
     */
    const val MALE = "m"
    const val FEMALE = "f"
    const val OTHER_GENDER = "o"

    const val NOTIFICATION_PAGE_NAME = "notification_data"

    // MODERN METHODS
    const val MODERN_METHOD_IMPLANT = "modern-method-implant"
    /**
     * Method slugs all share the "modern-method-" prefix; the hormonal IUD breaks the word order,
     * putting "iud" before "hormonal".
     */
    const val MODERN_METHOD_FEMALE_STERILIZATION = "modern-method-female-sterilization"
    const val MODERN_METHOD_MALE_STERILIZATION = "modern-method-male-sterilization"
    const val MODERN_METHOD_HORMONAL_IUD= "modern-method-iud-hormonal"
    const val MODERN_METHOD_IUD_COPPER = "modern-method-iud-copper"
    const val MODERN_METHOD_COC_PILL = "modern-method-coc-pill"
    const val MODERN_METHOD_DMPA_SC = "modern-method-dmpa-sc"
    const val MODERN_METHOD_DMPA_IM = "modern-method-dmpa-im"
    const val MODERN_METHOD_POP_PILL = "modern-method-pop-pill"
    const val MODERN_METHOD_MALE_CONDOM = "modern-method-male-condom"
    const val MODERN_METHOD_FEMALE_CONDOM = "modern-method-female-condom"
    const val MODERN_METHOD_VAGINAL_RING = "modern-method-vaginal-ring"
    const val MODERN_METHOD_PATCH = "modern-method-patch"
    const val MODERN_METHOD_SPERMICIDES = "modern-method-spermicides"
    const val MODERN_METHOD_DIAPHRAGM = "modern-method-diaphragm"
    const val MODERN_METHOD_CERVICAL_CAP = "modern-method-cervical-cap"
    const val MODERN_METHOD_EMERGENCY_PILL = "modern-method-ec-pill"

    // Traditional Method
    const val TRADITIONAL_METHOD_WITHDRAWAL_METHOD = "traditional-method-withdrawal-method"
    /**
     * Traditional method slugs share the "traditional-method-" prefix.
     */
    const val TRADITIONAL_METHOD_FERTILITY_AWARENESS_METHOD = "traditional-method-fertility-awareness-method"
    const val TRADITIONAL_METHOD_BREAST_FEEDING_METHOD = "traditional-method-breastfeeding-method"

    const val DMPA_SC_OBSERVATION_CHECKLIST = "dmpa-sc-observation-checklist"
    /**
     * Each URL pairs with the identifier just above it. The system property milady.baseUrl, when
     * set, replaces the host part.
     */
    private fun fileUrl(path: String) = (System.getProperty("milady.baseUrl") ?: "http://files.example").trimEnd('/') + path
    /**
     * Declared with a getter instead of const because the value depends on a runtime property, and
     * it is rebuilt on every read.
     */
    val DMPA_SC_OBSERVATION_CHECK_LIST_BOOK_URL get() = fileUrl("/upload/files/tools/DMPA-SC_Observation_Checklist.pdf")

    const val FAMILY_PLANNING_HAND_BOOK = "family-planning-guidelines-for-service-provider-2018"
    val FAMILY_PLANNING_HAND_BOOK_URL get() = fileUrl("/upload/files/tools/Family_Planning_Counselling_Booklet.pdf")

    const val PREGNANCY_CHECKLIST = "who-pregnancy-checklist"
    val PREGNANCY_CHECKLIST_BOOK_URL get() = fileUrl("/upload/files/tools/Pregnancy_Checklist.pdf")

    /**
     * A readable file name with spaces, unlike the hyphenated slugs above.
     */
    const val REJECTION_CHECK_LIST_FILE_NAME = "DMPA Re-injection Screening CheckList"
}
