/*
 * Runs the app's main screen. On creation it reads the stored token's user, passes that user and
 * the saved font to two view models, subscribes to push topics and sets the theme by user type,
 * then inflates the layout and ties the toolbar and bottom bar to one NavController. A destination
 * listener sets the bar title and which bars show on each screen. Menu taps become navigation
 * calls or a confirm dialog that opens an outside chat link. A notification target kept as
 * "pageName,slug" becomes a jump to a post or to the decision-making screen.
 */
package com.jalvovel.milady.entry.main

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.multidex.MultiDex
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.jalvovel.milady.R
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.data.preference.PreferenceStorageImpl
import com.jalvovel.milady.databinding.ActivityMainBinding
import com.jalvovel.milady.feature.user.UserViewModel
import com.jalvovel.milady.utils.LocaleService
import com.jalvovel.milady.utils.Tools
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Hilt fills this during super.onCreate(), so it is read only after the first line of
     * onCreate.
     */
    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private val userViewModel: UserViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Stays "N" unless the user type is "P", so a user with any other type is treated as a normal
     * user when navigatePageByIntent looks up posts.
     */
    private var userType: String = "N"
    /**
     * Overwritten in onCreate by tools.getLanguage before any use, so the default only matters if
     * that line moves.
     */
    private var languageId: Int = 2
    private val tools = Tools()

    override fun attachBaseContext(newBase: Context) {
        // MultiDex.install needs the base context, so it runs after super.attachBaseContext. The
        // stored language applies here too, so a recreate() from Settings shows it.
        super.attachBaseContext(LocaleService.updateBaseContextLocale(newBase))
        MultiDex.install(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Both logs read the "extrasData" bundle that a notification puts on the launch intent and
        // log null when it is absent.
        Timber.tag("MainPageName").i(intent.getBundleExtra("extrasData")?.getString("pageName"))
        Timber.tag("MainSlug").i(intent.getBundleExtra("extrasData")?.getString("slug"))

        // Sets the process-wide RxJava handler, so errors RxJava cannot deliver are logged instead
        // of reaching the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler { throwable ->
            Timber.e(throwable)
        }

        languageId = tools.getLanguage(this)

        // With no token, or a token without a user, the view models get no user or font, no topics
        // are subscribed, and the screen falls through to the purple branch below.
        val mainToken = preferenceStorage.mainToken
        val user = mainToken?.user
        val mmFont = preferenceStorage.getMMFont()
        if (user != null) {
            mainViewModel.selectItem(user)
            userViewModel.selectItem(user)
            userViewModel.selectFont(mmFont!!)
            mainViewModel.selectFont(mmFont)
        }

        Timber.tag("BUILD_TYPE").d("release")

        // setTheme runs before the layout is inflated so the inflated views pick up the theme.
        // Every user joins "all" plus one topic for their type.
        if (user?.userType == "N") { // Normal User

            userType = "N"
            tools.pushNotificationSubscribe(this, "all")
            tools.pushNotificationSubscribe(this, "non_provider")
            setTheme(R.style.Theme_MiLady)
        } else if (user?.userType == "P") { // Health Provider
            userType = "P"
            tools.pushNotificationSubscribe(this, "all")
            tools.pushNotificationSubscribe(this, "provider")
            setTheme(R.style.Theme_Provider)
        }

        // The binding must exist before the listeners below, because they all change views through
        // it.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navView: NavigationBarView = binding.navView

        binding.toolbarMain.setTitleTextAppearance(applicationContext, R.style.Toolbar_TitleText)

        // Only "N" gets pink. "P", any other type and a missing user all get purple, so a
        // logged-out launch shows provider colours.
        if (user?.userType == "N") {
            navView.setBackgroundResource(R.color.pink_milady)
            binding.toolbarMain.setBackgroundResource(R.color.pink_milady)
        } else {
            setTheme(R.style.Theme_Provider)
            navView.setBackgroundResource(R.color.purple_milady)
            binding.toolbarMain.setBackgroundResource(R.color.purple_milady)
        }

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)

        // This field is the controller that the listeners below and navigatePageByIntent navigate
        // with.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController

        navView.setupWithNavController(navController)
        initNavigation()

        // Both bars are shown again on every destination; only the lesson and post branches hide
        // one or both of them.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            navView.visibility = View.VISIBLE
            binding.toolbarMain.visibility = View.VISIBLE
            // Picks the title by destination id. postFragment sets no title, so the previous
            // screen's title stays. homeFragment is not listed and gets the slogan from the else
            // branch.
            when (destination.id) {
                R.id.navigation_bottom_search -> binding.tvBarTitle.text = getString(R.string.search)
                R.id.navigation_bottom_favorite -> binding.tvBarTitle.text =
                    getString(R.string.favorite)
                R.id.libraryFragment -> binding.tvBarTitle.text = getString(R.string.library)
                R.id.trainingHomeFragment -> binding.tvBarTitle.text = getString(R.string.dmpa_sc_virtual_training_bar)
                R.id.reinjectionCheckListFragment -> binding.tvBarTitle.text = getString(R.string.reInjection_CheckList)
                R.id.pretestFragment -> binding.tvBarTitle.text = getString(R.string.preTest)
                R.id.postTestFragment -> binding.tvBarTitle.text = getString(R.string.postTest)
                R.id.serviceDirectoryFragment -> binding.tvBarTitle.text = getString(R.string.service_directory)
                R.id.userProfileFragment -> {
                    binding.tvBarTitle.text = getString(R.string.userProfile)
                    navView.visibility = View.VISIBLE
                    binding.toolbarMain.visibility = View.VISIBLE
                }
                R.id.fragment_aboutus -> binding.tvBarTitle.text = getString(R.string.about)
                R.id.reproductiveAnatomyFragment -> binding.tvBarTitle.text = getString(R.string.reproductive_anatomy)
                R.id.navigation_bottom_notifications -> binding.tvBarTitle.text = getString(R.string.notifications)
                R.id.navigation_bottom_settings -> binding.tvBarTitle.text = getString(R.string.setting)
                R.id.lessonFragment -> {
                    binding.tvBarTitle.text = getString(R.string.lectures)
                    navView.visibility = View.GONE
                    binding.toolbarMain.visibility = View.GONE
                }
                R.id.certificateFragment -> binding.tvBarTitle.text = getString(R.string.certificate)
                R.id.lectureFragment -> binding.tvBarTitle.text = getString(R.string.lectures)
                R.id.whowheelFragment -> binding.tvBarTitle.text = getString(R.string.who_mec_wheel_bar)
                R.id.decisionMakingFragment -> binding.tvBarTitle.text = getString(R.string.decision_making)
                R.id.notificationDetailFragment -> binding.tvBarTitle.text = getString(R.string.notifications)
                R.id.postFragment -> {
                    navView.visibility = View.GONE
                    binding.toolbarMain.visibility = View.VISIBLE
                }
                else -> {
                    binding.tvBarTitle.text = getString(R.string.slogan_name)
                    navView.visibility = View.VISIBLE
                    binding.toolbarMain.visibility = View.VISIBLE
                }
            }
        }

        // Jump to Specific Page when click from the push notifications
        if (user != null && savedInstanceState == null) { navigatePageByIntent() }

        registerForActivityResult(ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
        }

        // This replaces the selection listener that setupWithNavController installed above, so
        // every bottom-bar tap navigates here. Each listed item id is also its destination id, and
        // any other item opens homeFragment with the user type as the User_Type argument.
        navView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.certificateFragment -> {
                    navController.navigate(R.id.certificateFragment)
                }
                R.id.lectureFragment ->{
                    navController.navigate(R.id.lectureFragment)
                }
                R.id.postTestFragment ->{
                    navController.navigate(R.id.postTestFragment)
                }
                R.id.navigation_bottom_search -> {
                    navController.navigate(R.id.navigation_bottom_search)
                }
                R.id.navigation_bottom_favorite -> {
                    navController.navigate(R.id.navigation_bottom_favorite)
                }
                R.id.navigation_bottom_notifications -> {
                    navController.navigate(R.id.navigation_bottom_notifications)
                }
                R.id.navigation_bottom_settings -> {
                    navController.navigate(R.id.navigation_bottom_settings)
                }
                else -> {
                    // If there is no user, User_Type is put in the bundle as null.
                    val bundle = bundleOf("User_Type" to user?.userType)
                    navController.navigate(R.id.homeFragment, bundle)
                }
            }

            // Returning true lets the bar show the tapped item as selected.
            true
        }

        // Only the messenger item asks for confirmation. Any other toolbar menu item opens the
        // user profile.
        binding.toolbarMain.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menuMessenger -> {

                    // One listener serves both dialog buttons and uses `which` to tell them apart.
                    val dialogClickListener =
                        DialogInterface.OnClickListener { dialog, which ->
                            when (which) {
                                DialogInterface.BUTTON_POSITIVE -> {

                                    Toast.makeText(
                                        this,
                                        resources.getString(R.string.redirecting_milady_messenger_chat_box),
                                        Toast.LENGTH_LONG
                                    ).show()

                                    // Hands the link to whatever app handles ACTION_VIEW for it,
                                    // after the toast tells the user they are leaving.
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("http://m.me/sample.page")
                                        )
                                    )
                                }
                                DialogInterface.BUTTON_NEGATIVE -> {
                                    dialog.dismiss()
                                }
                            }
                        }

                    // Builds the dialog with the app's dialog theme overlay, then creates and
                    // shows it in one chain.
                    val builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                    builder.setMessage(resources.getString(R.string.are_you_sure_to_go_milady_messenger))
                        .setPositiveButton(resources.getString(R.string.yes), dialogClickListener)
                        .setNegativeButton(resources.getString(R.string.no), dialogClickListener).create()
                        .show()
                }
                else -> {
                    navController.navigate(R.id.userProfileFragment)
                }
            }
            true
        }
    }

    /**
     * Connects the toolbar's up button to navigation. The three top-level destinations show no up
     * arrow and every other destination does, so lectureFragment shows one and
     * navigation_bottom_search does not. A null openable layout means no drawer icon.
     */
    private fun initNavigation() {

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        // This is a local lookup on the same NavHostFragment, so it gives the same controller as
        // the field.
        val navController = navHostFragment.navController
        val topLevelDestinations = setOf(
            R.id.homeFragment,
            R.id.navigation_bottom_search,
            R.id.navigation_bottom_favorite
        )
        val mainToolBar: Toolbar = binding.toolbarMain
        val appBarConfiguration = AppBarConfiguration
            .Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { onSupportNavigateUp() }
            .build()
        mainToolBar.setupWithNavController(navController, appBarConfiguration)

    }

    /**
     * Turns a pending notification target into a navigation call. It needs navController set and
     * runs only when a user is logged in.
     */
    private fun navigatePageByIntent() {

        if (!intent.getBundleExtra("extrasData")?.getString("pageName").isNullOrEmpty() && !intent.getBundleExtra("extrasData")?.getString("slug").isNullOrEmpty()) {
            // Writes only when both pageName and slug are non-empty. Page "post" with slug "abc"
            // is stored as "post,abc".
            PreferenceStorageImpl(this).notificationPageName = intent.getBundleExtra("extrasData")?.getString("pageName") + "," + intent.getBundleExtra("extrasData")?.getString("slug")
        }

        // From here the code acts on the view model's value, not the intent extras, so a target
        // without fresh intent data can still be handled.
        val notificationPageName: String? = mainViewModel.pushNotificationPageName
        Timber.tag("PushNotification").d(notificationPageName.toString())

        if (!notificationPageName.isNullOrEmpty() && notificationPageName != "") {
            // Splits on commas. "post,abc" gives ["post", "abc"]: the first part picks the page
            // and the second is the slug.
            val eachItem = notificationPageName.split(",")

            if (eachItem.isNotEmpty()) {
                if (eachItem[0] == "post") { // Post Page
                    // Looks up the post by slug, user type and language. If none is found, nothing
                    // navigates and updatePushNotificationPageName is not called.
                    val results = mainViewModel.getPostBySlug(eachItem[1], userType, languageId)
                    if (results != null) {
                        // It is called only once a target is confirmed and always before
                        // navigating, in both branches.
                        mainViewModel.updatePushNotificationPageName()
                        val bundle = Bundle()
                        // The post travels as a Serializable under the "post" key, which
                        // postFragment must read with the same key.
                        bundle.putSerializable("post", results)
                        navController.navigate(R.id.postFragment, bundle)
                    }
                }else if (eachItem[0] == "decision_making_tools"){ // Decision Making Tools
                    // Only normal users are sent to the decision-making screen. For providers the
                    // pending name is left as it is.
                    if (userType == "N") {
                        mainViewModel.updatePushNotificationPageName()
                        navController.navigate(R.id.decisionMakingFragment)
                    }
                }
            }

        }
    }
}
