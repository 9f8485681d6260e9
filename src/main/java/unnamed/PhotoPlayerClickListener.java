/*
 * On click, opens ISDPhotoPlayerSubView at the stored position. The detail view's news data is
 * handed over through the static ApiHelper.secondaryConfig field, and only the position travels in
 * the Intent extras.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeDetailView;
import com.jaltanex.govnews_2_1.ISDPhotoPlayerSubView;

public class PhotoPlayerClickListener implements View.OnClickListener {
    public final ArticlePageChangeListener pageListener;
    public final int position;

    public PhotoPlayerClickListener(ArticlePageChangeListener pageListener, int position) {
        super();
        this.pageListener = pageListener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Bundle b = new Bundle();
        b.putInt("pos", this.position);
        // Assigned before startActivity and overwritten by every click, so the field holds the
        // data of the most recent click.
        ApiHelper.secondaryConfig = ISDHomeDetailView.getNewsData(this.pageListener.activity);
        Intent intent = new Intent();
        intent.setClass(this.pageListener.activity, ISDPhotoPlayerSubView.class);
        intent.putExtras(b);
        this.pageListener.activity.startActivity(intent);
    }
}
