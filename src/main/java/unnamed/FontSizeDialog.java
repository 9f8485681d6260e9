/*
 * Frameless dialog for choosing a text size level from 1 to 7. onCreateView loads the saved level
 * (default 3) and sizes the sample text for it. It then wires the seek bar to SeekListener, cancel
 * to DialogDismissListener and confirm to FontSizeSaveListener. The static accessors let those
 * listeners read or set fontSize.
 */
package unnamed;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaltanex.govnews_2_1.R;

public class FontSizeDialog extends DialogFragment {
    /**
     * savedFontSize is the stored level when the view was built. fontSize is the working level: it
     * starts as a copy of the stored level and is read on confirm.
     */
    public int savedFontSize;
    public int fontSize = 3;

    public static int getFontSize(FontSizeDialog fontSizeDialog) {
        return fontSizeDialog.fontSize;
    }

    public static int setFontSize(FontSizeDialog fontSizeDialog, int fontSize) {
        fontSizeDialog.fontSize = fontSize;
        return fontSize;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.isdsettingfontsalertview, container, false);

        Activity activity = getActivity();
        // Reads the same preferences_key store and fontsize_key key that FontSizeSaveListener
        // writes.
        this.savedFontSize = activity.getSharedPreferences("preferences_key", Context.MODE_PRIVATE).getInt("fontsize_key", 3);
        this.fontSize = this.savedFontSize;

        SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBar1);
        TextView fontText = (TextView) view.findViewById(R.id.fonttext);
        // The tablet string resource set to "1" selects the larger scale, so level 3 is 32sp on
        // tablets and 16sp otherwise. A level outside 1 to 7 leaves the text size unchanged.
        if (getString(R.string.tablet).equals("1")) {
            switch (this.fontSize) {
                case 1:
                    fontText.setTextSize(24.0f);
                    break;
                case 2:
                    fontText.setTextSize(28.0f);
                    break;
                case 3:
                    fontText.setTextSize(32.0f);
                    break;
                case 4:
                    fontText.setTextSize(36.0f);
                    break;
                case 5:
                    fontText.setTextSize(44.0f);
                    break;
                case 6:
                    fontText.setTextSize(52.0f);
                    break;
                case 7:
                    fontText.setTextSize(60.0f);
                    break;
            }
        } else {
            switch (this.fontSize) {
                case 1:
                    fontText.setTextSize(12.0f);
                    break;
                case 2:
                    fontText.setTextSize(14.0f);
                    break;
                case 3:
                    fontText.setTextSize(16.0f);
                    break;
                case 4:
                    fontText.setTextSize(18.0f);
                    break;
                case 5:
                    fontText.setTextSize(22.0f);
                    break;
                case 6:
                    fontText.setTextSize(26.0f);
                    break;
                case 7:
                    fontText.setTextSize(30.0f);
                    break;
            }
        }

        // The seek bar is zero-based, so level 3 is progress 2. Because the listener is attached
        // afterwards, this initial value fires no change callback.
        seekBar.setProgress(this.savedFontSize - 1);
        seekBar.setOnSeekBarChangeListener(new SeekListener(this, fontText));

        ((LinearLayout) view.findViewById(R.id.cancel)).setOnClickListener(new DialogDismissListener(this));

        ((LinearLayout) view.findViewById(R.id.comfirm)).setOnClickListener(new FontSizeSaveListener(this));

        return view;
    }
}
