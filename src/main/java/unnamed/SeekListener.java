/*
 * Each progress change stores progress plus one as the dialog's font size. It also resizes the
 * preview from one of two seven-entry tables, chosen by whether the tablet string resource is "1".
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.jaltanex.govnews_2_1.R;

/**
 * Font size slider: progress 0..6 is level 1..7; the preview text takes that level's size.
 */
public class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public static final float[] PHONE = {12, 14, 16, 18, 22, 26, 30};
    /**
     * Each tablet size is double the phone size at the same index.
     */
    public static final float[] TABLET = {24, 28, 32, 36, 44, 52, 60};
    public final FontSizeDialog dialog;
    public final TextView preview;

    public SeekListener(FontSizeDialog dialog, TextView preview) {
        this.dialog = dialog;
        this.preview = preview;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        FontSizeDialog.setFontSize(dialog, progress + 1);
        // Progress indexes the table directly, so the bar's maximum must be 6. For example,
        // progress 3 stores level 4 and sets 18 on a phone or 36 on a tablet.
        preview.setTextSize((dialog.getString(R.string.tablet).equals("1") ? TABLET : PHONE)[progress]);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
