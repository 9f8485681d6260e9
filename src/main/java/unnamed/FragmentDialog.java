/*
 * Dialog fragment that inflates the download alert layout. The confirm button goes to
 * DismissOkListener, and the cancel button goes to this fragment, whose onClick only dismisses.
 */
package unnamed;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltanex.govnews_2_1.R;

/**
 * The offline-download confirmation: OK starts the download (DismissOkListener), cancel closes
 * the dialog.
 */
public class FragmentDialog extends DialogFragment implements View.OnClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.isddownloadalertview, container, false);
        view.findViewById(R.id.comfirm).setOnClickListener(new DismissOkListener(this));
        view.findViewById(R.id.cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is wired to this method, so v needs no check.
        dismiss();
    }
}
