/*
 * Confirm handler for FontSizeDialog: stores the dialog's current fontSize under fontsize_key,
 * then closes it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public class FontSizeSaveListener implements View.OnClickListener
{
    public final FontSizeDialog fragment;

    public FontSizeSaveListener(FontSizeDialog fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences prefs = this.fragment.getActivity().getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("fontsize_key", FontSizeDialog.getFontSize(this.fragment));
        // commit writes synchronously, so the value is saved before dismiss runs.
        editor.commit();
        this.fragment.dismiss();
    }
}
