/*
 * Shows a tab page with a label, a spinner and a JavaScript-enabled WebView. The "localURLHTML"
 * argument picks language mode ("1") or country mode ("2"); each mode fills the spinner from its
 * own string array and attaches its own selection listener. Spinner positions are stored as ints
 * in the app's package-named SharedPreferences under "ramalangselc" and "ramacontselc";
 * getSavedSelection reads them when the spinner is built and the static savePreference writes
 * them. Load errors in the WebView are shown as short toasts.
 */
package com.tallaro.qiblafinder.ui.ramadan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ramadan.CountrySelectListener;
import ramadan.LanguageSelectListener;

import com.tallaro.qiblafinder.R;

public class TabWebViewFragment extends Fragment {

    /**
     * These views are assigned in onCreateView and stay null until then.
     */
    public Spinner spinner;
    public TextView labelText;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View myView = inflater.inflate(R.layout.fragment_tabwebview, container, false);

        spinner = myView.findViewById(R.id.spinnerSelection);
        labelText = myView.findViewById(R.id.textLabel);

        webView = myView.findViewById(R.id.vwDisplayHTML);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows the error description as a short toast.
                Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Redirect to deprecated method, so you can use it in all SDK versions
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    System.out.println("Here");
                    System.out.println(rerr.getErrorCode()+","+rerr.getDescription().toString()+req.getUrl().toString());
                    onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
                }
            }
        });

        // A value other than "1" or "2" leaves the label unset and the spinner empty, with no
        // listener.
        String localURLHTML = getArguments().getString("localURLHTML");

        if (localURLHTML.equals("1")) {
            labelText.setText(getString(R.string.selectLangauge));
            String[] languages = getResources().getStringArray(R.array.langaugesDropDown);
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, languages);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new LanguageSelectListener(this));
            // The listener is attached before the position is restored, so it receives the
            // restored choice once the spinner lays out.
            spinner.setSelection(getSavedSelection("ramalangselc"));

        } else if (localURLHTML.equals("2")){
            labelText.setText(getString(R.string.selectCountry));
            String[] countries = getResources().getStringArray(R.array.countryDropdown);
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, countries);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new CountrySelectListener(this));
            // With nothing saved yet, country mode opens at position 45 of the country array.
            spinner.setSelection(getSavedSelection("ramacontselc"));

        }

        return myView;
    }

    /**
     * Returns the stored position for a key, or a default when none is stored: 45 for
     * "ramacontselc", 0 for "ramalangselc", and 0 for any other key without reading.
     */
    public final int getSavedSelection(String which) {

        // Same store name as savePreference, so reads see positions written there.
        SharedPreferences sharedPreferences = getActivity().getApplicationContext().getSharedPreferences(getActivity().getApplicationContext().getPackageName(), Context.MODE_PRIVATE);

        if (which.equals("ramacontselc")) {
            return sharedPreferences.getInt(which, 45);
        } else if (which.equals("ramalangselc")) {
            return sharedPreferences.getInt(which, 0);
        }

        return 0;
    }

    /**
     * Writes one int under the given key in the package-named preferences that getSavedSelection
     * reads.
     */
    public static void savePreference(TabWebViewFragment fragment, String key, int value) {

        SharedPreferences sharedPrefs = fragment.getActivity().getApplicationContext().getSharedPreferences(fragment.getActivity().getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();

        editor.putInt(key, value);
        // commit writes synchronously; its boolean result is not checked.
        editor.commit();

    }

}
