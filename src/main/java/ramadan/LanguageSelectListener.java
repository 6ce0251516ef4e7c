/*
 * Spinner listener that loads the Arabic, Urdu or English calendar page from the app's assets into
 * the fragment's web view, matching the selected item's text against the localized language
 * strings, then saves the selected position under "ramalangselc".
 */
package ramadan;

import android.view.View;
import android.widget.AdapterView;

import com.tallaro.qiblafinder.R;
import com.tallaro.qiblafinder.ui.ramadan.TabWebViewFragment;

public class LanguageSelectListener implements AdapterView.OnItemSelectedListener {
    public final TabWebViewFragment fragment;

    public LanguageSelectListener(TabWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.Arabic))) {
            fragment.webView.loadUrl("file:///android_asset/cal/ar.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.Urdu))) {
            fragment.webView.loadUrl("file:///android_asset/cal/ur.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.English))) {
            fragment.webView.loadUrl("file:///android_asset/cal/en.html");
        }
        // The position is saved even when no language matched, so a stored index maps back to an
        // entry only while the spinner's order stays the same.
        TabWebViewFragment.savePreference(fragment, "ramalangselc", position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
