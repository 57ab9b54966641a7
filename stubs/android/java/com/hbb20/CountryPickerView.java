// Stand-in for CountryPickerView of the hbb20 android-country-picker library (not served by any
// registry reachable here), written for this project: only the members the app calls
// (cpViewHelper: setCountryForAlphaCode, setOnCountryChangedListener, refreshView, cpViewConfig.
// viewTextGenerator, cpDataStore.countryList, selectedCountry; tvCountryInfo). A tap opens the
// app's own cp_dialog layout listing the countries as cp_country_row rows, with a search box.
package com.hbb20;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.countrypicker.models.CPCountry;
import com.jalvovel.milady.R;
import com.jalvovel.milady.databinding.CpCountryRowBinding;
import com.jalvovel.milady.databinding.CpDialogBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the selection in a LiveData inside CPViewHelper. Selecting a country, by code or from the
 * dialog, sets that value, redraws tvCountryInfo and then calls the change listener. Each tap
 * while the view is enabled builds a new dialog over CPDataStore's list.
 */
public class CountryPickerView extends FrameLayout {
  private final TextView tvCountryInfo;
  private final CPViewHelper cpViewHelper = new CPViewHelper();

  public CountryPickerView(@NonNull Context context) {
    this(context, null);
  }

  public CountryPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    tvCountryInfo = new TextView(context);
    int padding = (int) (12 * getResources().getDisplayMetrics().density);
    tvCountryInfo.setPadding(padding, padding, padding, padding);
    addView(tvCountryInfo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    setClickable(true);
    setOnClickListener(v -> {
      if (isEnabled()) {
        cpViewHelper.showDialog();
      }
    });
    cpViewHelper.refreshView();
  }

  public TextView getTvCountryInfo() {
    return tvCountryInfo;
  }

  public CPViewHelper getCpViewHelper() {
    return cpViewHelper;
  }

  /** The text shown for the selected country. */
  public static class CPViewConfig {
    private Function1<? super CPCountry, String> viewTextGenerator =
        country -> country.getFlagEmoji() + " " + country.getName() + " +" + country.getPhoneCode();

    public Function1<? super CPCountry, String> getViewTextGenerator() {
      return viewTextGenerator;
    }

    public void setViewTextGenerator(Function1<? super CPCountry, String> viewTextGenerator) {
      this.viewTextGenerator = viewTextGenerator;
    }
  }

  /** The countries the picker offers; callers may remove entries from countryList. */
  public static class CPDataStore {
    /**
     * Only twelve countries are listed here, whereas the library's data store holds the full world
     * list. An alpha code outside these twelve therefore clears the selection.
     */
    private final List<CPCountry> countryList = new ArrayList<>(Arrays.asList(
        new CPCountry("AU", "Australia", 61),
        new CPCountry("BD", "Bangladesh", 880),
        new CPCountry("CN", "China", 86),
        new CPCountry("IN", "India", 91),
        new CPCountry("JP", "Japan", 81),
        new CPCountry("LA", "Laos", 856),
        new CPCountry("MY", "Malaysia", 60),
        new CPCountry("MM", "Myanmar", 95),
        new CPCountry("SG", "Singapore", 65),
        new CPCountry("TH", "Thailand", 66),
        new CPCountry("GB", "United Kingdom", 44),
        new CPCountry("US", "United States", 1)));

    public List<CPCountry> getCountryList() {
      return countryList;
    }
  }

  public class CPViewHelper {
    private final CPViewConfig cpViewConfig = new CPViewConfig();
    private final CPDataStore cpDataStore = new CPDataStore();
    private final MutableLiveData<CPCountry> selectedCountry = new MutableLiveData<>();
    private Function1<? super CPCountry, Unit> onCountryChangedListener;

    public CPViewConfig getCpViewConfig() {
      return cpViewConfig;
    }

    public CPDataStore getCpDataStore() {
      return cpDataStore;
    }

    public MutableLiveData<CPCountry> getSelectedCountry() {
      return selectedCountry;
    }

    /**
     * Called with the new selection (null when cleared) each time the selection changes; like an
     * observer of selectedCountry, a listener set while a country is selected hears it at once.
     */
    public void setOnCountryChangedListener(Function1<? super CPCountry, Unit> listener) {
      onCountryChangedListener = listener;
      if (listener != null && selectedCountry.getValue() != null) {
        listener.invoke(selectedCountry.getValue());
      }
    }

    /** Selects the listed country with this ISO alpha-2 code; an unknown or null code clears it. */
    public void setCountryForAlphaCode(@Nullable String alphaCode) {
      CPCountry found = null;
      for (CPCountry country : cpDataStore.getCountryList()) {
        if (country.getAlpha2().equalsIgnoreCase(alphaCode == null ? "" : alphaCode.trim())) {
          found = country;
        }
      }
      select(found);
    }

    public void refreshView() {
      CPCountry country = selectedCountry.getValue();
      tvCountryInfo.setText(country == null
          ? getContext().getString(R.string.select_country)
          : cpViewConfig.getViewTextGenerator().invoke(country));
    }

    private void select(@Nullable CPCountry country) {
      selectedCountry.setValue(country);
      refreshView();
      if (onCountryChangedListener != null) {
        onCountryChangedListener.invoke(country);
      }
    }

    private void showDialog() {
      Dialog dialog = new Dialog(getContext());
      CpDialogBinding binding = CpDialogBinding.inflate(LayoutInflater.from(getContext()));
      binding.tvTitle.setText(R.string.select_country);
      CountryAdapter adapter = new CountryAdapter(country -> {
        select(country);
        dialog.dismiss();
        return Unit.INSTANCE;
      });
      adapter.filter(cpDataStore.getCountryList(), "");
      binding.rvCountryList.setLayoutManager(new LinearLayoutManager(getContext()));
      binding.rvCountryList.setAdapter(adapter);
      binding.etQuery.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
          adapter.filter(cpDataStore.getCountryList(), s.toString());
        }
      });
      binding.imgClearQuery.setOnClickListener(v -> binding.etQuery.setText(""));
      binding.btnClearSelection.setOnClickListener(v -> {
        select(null);
        dialog.dismiss();
      });
      dialog.setContentView(binding.getRoot());
      dialog.show();
    }
  }

  /** Rows of the dialog: the countries whose name, code or calling code contain the query. */
  private static class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.RowHolder> {
    private final Function1<CPCountry, Unit> onPick;
    private final List<CPCountry> shown = new ArrayList<>();

    CountryAdapter(Function1<CPCountry, Unit> onPick) {
      this.onPick = onPick;
    }

    void filter(List<CPCountry> all, String query) {
      String q = query.trim().toLowerCase(Locale.ROOT);
      shown.clear();
      for (CPCountry country : all) {
        if (country.getName().toLowerCase(Locale.ROOT).contains(q)
            || country.getAlpha2().toLowerCase(Locale.ROOT).equals(q)
            || ("+" + country.getPhoneCode()).contains(q)) {
          shown.add(country);
        }
      }
      notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new RowHolder(
          CpCountryRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
      CPCountry country = shown.get(position);
      holder.binding.tvEmojiFlag.setText(country.getFlagEmoji());
      holder.binding.imgFlag.setVisibility(View.GONE);
      holder.binding.tvPrimaryText.setText(country.getName());
      holder.binding.tvSecondaryText.setText("+" + country.getPhoneCode());
      holder.binding.tvHighlightedInfo.setText(country.getAlpha2());
      holder.binding.getRoot().setOnClickListener(v -> onPick.invoke(country));
    }

    @Override
    public int getItemCount() {
      return shown.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
      final CpCountryRowBinding binding;

      RowHolder(CpCountryRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
      }
    }
  }
}
