/*
 * Spinner listener for the Ramadan country picker. On each selection it compares the selected
 * item's text with 60 localized country and region names, loads the matching calendar page from
 * the app's assets/cal folder into the fragment's web view, and then saves the selected position
 * under "ramacontselc". It works through the TabWebViewFragment's public spinner and webView
 * fields and its static savePreference, so those fields must be set before the first selection
 * arrives. LanguageSelectListener follows the same pattern for languages under its own preference
 * key.
 */
package ramadan;

import android.view.View;
import android.widget.AdapterView;

import com.tallaro.qiblafinder.R;
import com.tallaro.qiblafinder.ui.ramadan.TabWebViewFragment;

/**
 * Holds the fragment whose spinner, web view and preferences every callback uses; the selection is
 * read from fragment.spinner rather than from the AdapterView argument, so results are correct
 * only when this listener is registered on that same spinner.
 */
public class CountrySelectListener implements AdapterView.OnItemSelectedListener {
    public final TabWebViewFragment fragment;

    public CountrySelectListener(TabWebViewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Loads the matching page first and then stores the position; the position argument is used
     * only for storage, never for choosing the page.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Each test compares the item's toString with getString of a resource, which resolves in
        // the current locale; equals is case-sensitive, so spinner entries must come from these
        // same string resources or no block will match.
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.afghanistan))) {
            fragment.webView.loadUrl("file:///android_asset/cal/afghanistan.html");
        }
        // The blocks are separate ifs, not an else chain: all 60 comparisons run on every
        // selection, and if two resources ever held the same text, the later block's loadUrl would
        // be the last load issued.
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.algeria))) {
            fragment.webView.loadUrl("file:///android_asset/cal/algeria.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.argentina))) {
            fragment.webView.loadUrl("file:///android_asset/cal/argentina.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.australia))) {
            fragment.webView.loadUrl("file:///android_asset/cal/australia.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.austria))) {
            fragment.webView.loadUrl("file:///android_asset/cal/austria.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.bangladesh))) {
            fragment.webView.loadUrl("file:///android_asset/cal/bangladesh.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.belgium))) {
            fragment.webView.loadUrl("file:///android_asset/cal/belgium.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.bosnia))) {
            fragment.webView.loadUrl("file:///android_asset/cal/bosnia.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.brazil))) {
            fragment.webView.loadUrl("file:///android_asset/cal/brazil.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.bulgaria))) {
            fragment.webView.loadUrl("file:///android_asset/cal/bulgaria.html");
        }
        // Every block pairs a string resource with an asset file of the same base name, such as
        // R.string.canada with cal/canada.html; adding a place needs the resource, the HTML asset
        // and a block here that keep that pairing.
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.canada))) {
            fragment.webView.loadUrl("file:///android_asset/cal/canada.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.chile))) {
            fragment.webView.loadUrl("file:///android_asset/cal/chile.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.china))) {
            fragment.webView.loadUrl("file:///android_asset/cal/china.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.cuba))) {
            fragment.webView.loadUrl("file:///android_asset/cal/cuba.html");
        }
        // Multi-word names use one lowercase key with no separator, such as czechrepublic,
        // saudiarabia and unitedarabemirates, in both the resource and the file name.
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.czechrepublic))) {
            fragment.webView.loadUrl("file:///android_asset/cal/czechrepublic.html");
        }
        // Regional entries such as dagestan, hawaii and hongkong are handled exactly like
        // countries; only the displayed text decides which page loads.
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.dagestan))) {
            fragment.webView.loadUrl("file:///android_asset/cal/dagestan.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.egypt))) {
            fragment.webView.loadUrl("file:///android_asset/cal/egypt.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.finland))) {
            fragment.webView.loadUrl("file:///android_asset/cal/finland.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.france))) {
            fragment.webView.loadUrl("file:///android_asset/cal/france.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.germany))) {
            fragment.webView.loadUrl("file:///android_asset/cal/germany.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.hawaii))) {
            fragment.webView.loadUrl("file:///android_asset/cal/hawaii.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.hongkong))) {
            fragment.webView.loadUrl("file:///android_asset/cal/hongkong.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.hungary))) {
            fragment.webView.loadUrl("file:///android_asset/cal/hungary.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.india))) {
            fragment.webView.loadUrl("file:///android_asset/cal/india.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.indonesia))) {
            fragment.webView.loadUrl("file:///android_asset/cal/indonesia.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.iran))) {
            fragment.webView.loadUrl("file:///android_asset/cal/iran.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.iraq))) {
            fragment.webView.loadUrl("file:///android_asset/cal/iraq.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.ireland))) {
            fragment.webView.loadUrl("file:///android_asset/cal/ireland.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.italy))) {
            fragment.webView.loadUrl("file:///android_asset/cal/italy.html");
        }
        // Blocks run in alphabetical order of the resource key; as long as each text is unique,
        // that order has no effect on which page loads.
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.japan))) {
            fragment.webView.loadUrl("file:///android_asset/cal/japan.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.kazakhstan))) {
            fragment.webView.loadUrl("file:///android_asset/cal/kazakhstan.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.mexico))) {
            fragment.webView.loadUrl("file:///android_asset/cal/mexico.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.mongolia))) {
            fragment.webView.loadUrl("file:///android_asset/cal/mongolia.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.morocco))) {
            fragment.webView.loadUrl("file:///android_asset/cal/morocco.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.netherlands))) {
            fragment.webView.loadUrl("file:///android_asset/cal/netherlands.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.newzealand))) {
            fragment.webView.loadUrl("file:///android_asset/cal/newzealand.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.nigeria))) {
            fragment.webView.loadUrl("file:///android_asset/cal/nigeria.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.norway))) {
            fragment.webView.loadUrl("file:///android_asset/cal/norway.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.oman))) {
            fragment.webView.loadUrl("file:///android_asset/cal/oman.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.pakistan))) {
            fragment.webView.loadUrl("file:///android_asset/cal/pakistan.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.palestine))) {
            fragment.webView.loadUrl("file:///android_asset/cal/palestine.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.peru))) {
            fragment.webView.loadUrl("file:///android_asset/cal/peru.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.portugal))) {
            fragment.webView.loadUrl("file:///android_asset/cal/portugal.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.romania))) {
            fragment.webView.loadUrl("file:///android_asset/cal/romania.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.russia))) {
            fragment.webView.loadUrl("file:///android_asset/cal/russia.html");
        }
        // The selected text is read again in every block, but nothing here changes the selection,
        // so all blocks see the same value.
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.saudiarabia))) {
            fragment.webView.loadUrl("file:///android_asset/cal/saudiarabia.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.southafrica))) {
            fragment.webView.loadUrl("file:///android_asset/cal/southafrica.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.spain))) {
            fragment.webView.loadUrl("file:///android_asset/cal/spain.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.srilanka))) {
            fragment.webView.loadUrl("file:///android_asset/cal/srilanka.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.sweden))) {
            fragment.webView.loadUrl("file:///android_asset/cal/sweden.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.switzerland))) {
            fragment.webView.loadUrl("file:///android_asset/cal/switzerland.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.syria))) {
            fragment.webView.loadUrl("file:///android_asset/cal/syria.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.tunisia))) {
            fragment.webView.loadUrl("file:///android_asset/cal/tunisia.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.turkey))) {
            fragment.webView.loadUrl("file:///android_asset/cal/turkey.html");
        }
        // Short keys such as uk and usa follow the same rule: the comparison uses the localized
        // text of the resource, never the key itself.
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.uk))) {
            fragment.webView.loadUrl("file:///android_asset/cal/uk.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.unitedarabemirates))) {
            fragment.webView.loadUrl("file:///android_asset/cal/unitedarabemirates.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.usa))) {
            fragment.webView.loadUrl("file:///android_asset/cal/usa.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.uzbekistan))) {
            fragment.webView.loadUrl("file:///android_asset/cal/uzbekistan.html");
        }
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.venezuela))) {
            fragment.webView.loadUrl("file:///android_asset/cal/venezuela.html");
        }
        // If the selected text matches none of the 60 names, no page is loaded and the web view
        // keeps whatever it showed before.
        if (fragment.spinner.getSelectedItem().toString().equals(fragment.getString(R.string.yemen))) {
            fragment.webView.loadUrl("file:///android_asset/cal/yemen.html");
        }
        // The zero-based position is stored, not the name, under a key distinct from the language
        // picker's "ramalangselc". Selecting the spinner's first entry stores 0, so reordering the
        // entries changes which country a saved value refers to.
        TabWebViewFragment.savePreference(fragment, "ramacontselc", position);
    }

    /**
     * Losing the selection leaves both the loaded page and the stored preference unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
