/*
 * Opens the tapped row's link in a browser, reading the address from the links that the links
 * screen holds.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.govnews_2_1.ISDLinksMasterView;

/**
 * Opens the tapped related site in the browser.
 */
public class LinkItemClickListener implements AdapterView.OnItemClickListener {
    public final ISDLinksMasterView view;

    public LinkItemClickListener(ISDLinksMasterView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Row position n opens links[n], so the list rows must keep the order of that array.
        view.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ISDLinksMasterView.getLinks(view).links[position])));
    }
}
