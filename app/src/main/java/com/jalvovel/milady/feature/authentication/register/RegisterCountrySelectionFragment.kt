/*
 * Lets the user pick a country during registration and passes its two-letter code on to user
 * verification. An optional code from the newInstance arguments is read in onCreate and preselects
 * the picker once the view exists. The picker's change listener enables the Next button and
 * records the chosen alpha-2 code. The Next click checks that code before navigating, and an empty
 * choice colors the prompt text instead. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.jalvovel.milady.feature.authentication.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.jalvovel.milady.R
import com.jalvovel.milady.databinding.FragmentRegisterCountrySelectionBinding
import com.hbb20.countrypicker.models.CPCountry

/**
 * Bundle key written by newInstance and read in onCreate; the navigation bundle sent on Next uses
 * the same literal.
 */
private const val ARG_COUNTRY_CODE = "country_code"

class RegisterCountrySelectionFragment : Fragment() {
    private var _binding: FragmentRegisterCountrySelectionBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * Starting code from the arguments, used only to preselect the picker; a null value leaves the
     * picker's own default.
     */
    private var countryCode: String? = null
    /**
     * The code the user last chose; null until the picker reports a change, and empty when the
     * chosen country has no usable alpha-2 code.
     */
    private var selectedCountryCode: String? = null

    companion object {
        @JvmStatic
        fun newInstance(countryCode: String) =
            RegisterCountrySelectionFragment().apply {
                arguments =
                    Bundle().apply {
                        putString(ARG_COUNTRY_CODE, countryCode)
                    }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            countryCode = it.getString(ARG_COUNTRY_CODE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentRegisterCountrySelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val countryPicker = binding.countryPicker

        countryCode?.let {
            countryPicker.cpViewHelper.setCountryForAlphaCode(it)
        }

        countryPicker.cpViewHelper.setOnCountryChangedListener { country ->
            binding.btnRegisterNext.isEnabled = true
            // let returns Unit, so the run branch fires only when takeIf yields null: alpha2 "MM"
            // stores "MM", while a null country or a blank code stores "", which the Next click
            // rejects.
            country?.alpha2.takeIf { !it.isNullOrBlank() }?.let { selectedCountryCode = it.toString() }
                ?: run { selectedCountryCode = "" }
        }

        // Redraws the picker after the preselection and listener are in place.
        countryPicker.cpViewHelper.refreshView()

        binding.btnRegisterNext.setOnClickListener {
            if (!selectedCountryCode.isNullOrBlank()) {
                binding.selectCountryTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.p_primaryTextColor),
                )
                val navController = findNavController()
                println("Country Code is $selectedCountryCode")
                navController.navigate(
                    R.id.userVerificationFragment,
                    bundleOf("country_code" to selectedCountryCode),
                )
            } else {
                binding.selectCountryTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.pink_milady),
                )
            }
        }

        binding.btnGoBackLogin.setOnClickListener {
            findNavController().navigate(R.id.onBoardingFragment)
        }
    }

    private fun setupCountryPickerView() {
        val ccp = binding.countryPicker

        // Shows each country as "Name (XX)"
        ccp.cpViewHelper.cpViewConfig.viewTextGenerator = { cpCountry: CPCountry ->
            "${cpCountry.name} (${cpCountry.alpha2})"
        }
        // Redraws so the new text generator applies to the country already shown.
        ccp.cpViewHelper.refreshView()
    }
}
