/*
 * Builds the home screen: it sends unauthenticated users away, wires a grid of topic buttons to
 * navigation targets, and then picks which button set to show from the user type published by the
 * shared MainViewModel. There are two parallel button sets, one for ordinary users ("N") and one
 * for providers ("P"). Several buttons open postCategoryFragment with category_slug and
 * category_name arguments. The same user-type observer also handles a pending push-notification
 * target held in the view model: it navigates to a post or to the decision-making screen, then
 * clears the target.
 */
package com.jalvovel.milady.feature.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalvovel.milady.R
import com.jalvovel.milady.databinding.FragmentHomeBinding
import com.jalvovel.milady.entry.initial.InitialActivity
import com.jalvovel.milady.entry.main.MainActivity
import com.jalvovel.milady.entry.main.MainViewModel
import com.jalvovel.milady.utils.Tools
import com.google.android.material.bottomnavigation.BottomNavigationView
import timber.log.Timber
import com.google.android.play.core.assetpacks.AssetPackManager

private const val ARG_CATEGORY_NAME = "category_name"
private const val ARG_CATEGORY_SLUG = "category_slug"
private const val ARG_PARAM2 = "param2"
/**
 * This is a public top-level mutable var, and newInstance uses its current value as a Bundle key
 * rather than as a value.
 */
var loginPhoneNo = "param1"
private var assetPackManager : AssetPackManager? = null
private const val USER_TYPE = "User_Type"

class HomeFragment : Fragment() {


    private var _binding: FragmentHomeBinding? = null
    private var param2: String? = null

    var userType: String? = null
    /**
     * Defaults to "fp-overview", but onCreate replaces it with whatever the arguments hold under
     * category_slug, which is null when that key is missing.
     */
    private var categorySlug: String? ="fp-overview"

    /**
     * Throws NullPointerException while _binding is null, so it is only usable after onCreateView
     * has assigned _binding.
     */
    private val binding get() = _binding!!

    /**
     * activityViewModels gives this fragment the same MainViewModel instance as the host activity
     * and its other fragments.
     */
    private val viewModel : MainViewModel by activityViewModels()
    private var tools = Tools()
    private var homeTag = "HomeFragment"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys give null for userType, param2 and categorySlug; when there are no
        // arguments at all, the defaults above stay.
        arguments?.let {
            userType = it.getString("User_Type")
            param2 = it.getString("param2")
            categorySlug = it.getString("category_slug")

        }

        // The callback disables itself before delegating, so the activity's onBackPressed reaches
        // the next handler instead of calling this one again; after one back press it stays
        // disabled.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            isEnabled = false
            requireActivity().onBackPressed()
        }
        // The check does not return early: it starts InitialActivity, finishes the host, and
        // onCreate then completes as usual.
        if(!viewModel.isAuthenticated())
        {
            startActivity(Intent(requireActivity(), InitialActivity::class.java))
            requireActivity().finish()
        }

    }





    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        // Both view-model calls run on every view creation, including a return to this fragment
        // from the back stack.
        viewModel.downloadRefDataVersionData()
        viewModel.updateLanguageId()

        val navController = findNavController()

        // Each category button builds a fresh Bundle with a slug and a display name taken from
        // string resources; for example, this one sends "fp-overview" with the fp_overview string.
        _binding?.btnNormalFPOverview?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("category_slug", "fp-overview")
            bundle.putString("category_name", resources.getString(R.string.fp_overview))
            navController.navigate(R.id.postCategoryFragment,bundle)

        }

        _binding?.btnNormalCounselling?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("category_slug", "fp-counseling")
            bundle.putString("category_name", resources.getString(R.string.fp_counselling))
            navController.navigate(R.id.postCategoryFragment,bundle)

        }
        // This button passes a slug and name like the others but goes to decisionMakingFragment
        // instead of the category list.
        _binding?.btnNormalDecisionMaking?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("category_slug", "decision-making-pathway")
            bundle.putString("category_name", resources.getString(R.string.decision_making))
            navController.navigate(R.id.decisionMakingFragment,bundle)
        }


        // Destinations reached without a bundle receive no arguments.
        _binding?.btnNormalReproductiveAnatomy?.setOnClickListener {
            navController.navigate(R.id.reproductiveAnatomyFragment)

        }


        _binding?.btnNormalContraceptiveMethods?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("category_slug", "contraceptive-methods")
            bundle.putString("category_name", resources.getString(R.string.contraceptive_methods))
            navController.navigate(R.id.postCategoryFragment,bundle)

        }
        _binding?.btnNormalMenstrualHealth?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("category_slug", "menstrual-health")
            bundle.putString("category_name", resources.getString(R.string.menstrual_health))
            navController.navigate(R.id.postCategoryFragment,bundle)

        }
        _binding?.btnNormalAbout?.setOnClickListener {
            navController.navigate(R.id.navigation_aboutus)

        }
        //For Healty Providers
        _binding?.btnAbout?.setOnClickListener {
            navController.navigate(R.id.navigation_aboutus)
        }
        _binding?.btnFPOverview?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("category_slug", "fp-overview")
            bundle.putString("category_name", resources.getString(R.string.fp_overview))
            navController.navigate(R.id.postCategoryFragment,bundle)
        }
        _binding?.btnFPCounselling?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("category_slug", "fp-counseling")
            bundle.putString("category_name", resources.getString(R.string.fp_counselling))
            navController.navigate(R.id.postCategoryFragment,bundle)
        }
        // The provider-only destinations are reached through navigation action ids rather than
        // destination ids.
        _binding?.btnWhoWheel?.setOnClickListener {
            navController.navigate(R.id.action_homeFragment_to_whowheelFragment)
        }
        _binding?.btnTraining?.setOnClickListener {
            navController.navigate(R.id.action_homeFragment_to_trainingHomeFragment)
        }
        _binding?.btnLibrary?.setOnClickListener {
            navController.navigate(R.id.action_homeFragment_to_libraryFragment)
        }
        _binding?.btnReproductiveAnatomy?.setOnClickListener {
            navController.navigate(R.id.reproductiveAnatomyFragment)
        }

        _binding?.btnContraceptiveMethods?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("category_slug", "contraceptive-methods")
            bundle.putString("category_name", resources.getString(R.string.contraceptive_methods))
            navController.navigate(R.id.postCategoryFragment,bundle)
        }
        _binding?.btnMenstrualHealth?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("category_slug", "menstrual-health")
            bundle.putString("category_name", resources.getString(R.string.menstrual_health))
            navController.navigate(R.id.postCategoryFragment,bundle)

        }
        // Both button sets have a service directory button; onViewCreated decides its visibility
        // from the country code.
        _binding?.btnServiceDirectory?.setOnClickListener {
            navController.navigate(R.id.serviceDirectoryFragment)
        }
        _binding?.btnNormalServiceDirectory?.setOnClickListener {
            navController.navigate(R.id.serviceDirectoryFragment)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        val activityMain = requireActivity() as MainActivity
        activityMain.findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.VISIBLE
        // The observer runs each time the view model publishes a user type while the view is
        // alive, so the layout choice and the notification handling repeat on every emission.
        viewModel.userType.observe(viewLifecycleOwner) {
            // A null emission becomes the string "null", which matches neither branch, so
            // visibility stays as inflated.
            userType = it?.userType.toString()

            if (userType=="N"){

                binding.normalUserContainer.visibility = View.VISIBLE
                binding.healthProviderContainer.visibility = View.GONE
                binding.ivNonProviderImage.visibility = View.VISIBLE
                binding.ivProviderImage.visibility = View.GONE

                // The service directory button is shown only for country code "MM"; any other
                // code, or a null record, hides it.
                if(it?.countryCode =="MM"){
                    binding.btnNormalServiceDirectory.visibility=View.VISIBLE
                }else{
                    binding.btnNormalServiceDirectory.visibility=View.GONE
                }

            }
            else if (userType=="P"){
                binding.normalUserContainer.visibility = View.GONE
                 binding.healthProviderContainer.visibility = View.VISIBLE
                binding.ivNonProviderImage.visibility = View.GONE
                binding.ivProviderImage.visibility = View.VISIBLE
                if(it?.countryCode =="MM"){
                    binding.btnServiceDirectory.visibility=View.VISIBLE
                }else{
                    binding.btnServiceDirectory.visibility=View.GONE
                }
            }

             // For example, "post,family-planning" splits into ["post", "family-planning"]: the
             // first part picks the kind of target, and the second is the slug passed to
             // getPostBySlug along with userType and languageId.
             val pushNotificationPageName = viewModel.pushNotificationPageName
             Timber.tag("PushNotification").d(pushNotificationPageName.toString())
             if(!pushNotificationPageName.isNullOrEmpty() && pushNotificationPageName != "")
             {
                 val push_list = pushNotificationPageName.split(",")
                 if (push_list.isNotEmpty()) {
                     // Open Post Page
                     if (push_list[0] == "post") {
                         // userType is non-null here because it was just assigned from toString.
                         val post = viewModel.getPostBySlug(push_list[1], userType!!,viewModel.languageId)
                         if (post != null) {
                             // The pending name is cleared only once the post is found, which
                             // stops later emissions from navigating again; a failed lookup leaves
                             // it pending for the next emission.
                             viewModel.updatePushNotificationPageName()
                             val bundle = Bundle()
                             bundle.putSerializable("post", post)
                             findNavController().navigate(R.id.postFragment, bundle)
                         }
                         // Open Decision Making
                     } else if (push_list[0] == "decision_making_tools") {
                         // The decision-making target is honored only for "N" users; for anyone
                         // else the name stays pending.
                         if (userType == "N") {
                             viewModel.updatePushNotificationPageName()
                             findNavController().navigate(R.id.decisionMakingFragment)
                         }
                     }
                 }
             }

        }

    }


    /**
     * The phone number is stored under the key held in loginPhoneNo ("param1" unless it has been
     * reassigned), while param2 and category_slug use literal keys.
     */
    companion object {
        @JvmStatic
        fun newInstance(LoginPhoneNo:String,param2: String, categorySlug:String) =
            HomeFragment().apply {
                arguments = Bundle().apply {
                    putString(loginPhoneNo, LoginPhoneNo)
                    putString("param2", param2)
                    putString("category_slug", categorySlug)
                }
            }
    }
}
