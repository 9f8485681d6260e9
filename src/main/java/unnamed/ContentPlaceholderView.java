/*
 * View that takes the place of another child of a ConstraintLayout, chosen by contentId.
 * setContentId records the id and hides the target; findContent looks the target up, flags its
 * layout params as held in a placeholder and makes both views visible; updateContentLayout then
 * gives this view's constraint widget the content widget's size. In the layout editor it draws a
 * grey box with a centred question mark instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.solver.widgets.ConstraintWidget;
import android.view.View;

import java.lang.reflect.Field;

public class ContentPlaceholderView extends View {
    public View content;
    public int contentId;
    /**
     * Visibility this view takes when it has no content id (-1) outside edit mode.
     */
    public int emptyVisibility;

    public ContentPlaceholderView(Context context) {
        super(context);
    }

    public void updateContentLayout(ConstraintLayout constraintLayout) {
        if (content == null) {
            return;
        }
        // The content widget is made visible while its size is copied and set to GONE afterwards,
        // so this view takes the content's width and height while the content itself is left out
        // of the layout.
        ConstraintWidget widget = constraintLayout.getViewWidget(this);
        ConstraintWidget contentWidget = constraintLayout.getViewWidget(content);
        // copy the size of the content's widget onto this view's widget, then hide the content widget
        contentWidget.setVisibility(ConstraintWidget.VISIBLE);
        widget.setWidth(contentWidget.getWidth());
        widget.setHeight(contentWidget.getHeight());
        contentWidget.setVisibility(ConstraintWidget.GONE);
    }

    public void findContent(ConstraintLayout constraintLayout) {
        // Layout editor previews skip the empty-visibility rule, so the placeholder stays visible
        // there.
        if (this.contentId == -1 && !isInEditMode()) {
            setVisibility(this.emptyVisibility);
        }
        this.content = constraintLayout.findViewById(this.contentId);
        if (this.content != null) {
            // Marks the content as placed in a placeholder before making it and this view visible.
            setInPlaceholder(this.content, true);
            this.content.setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);
        }
    }

    public View getContent() {
        return this.content;
    }

    public int getEmptyVisibility() {
        return this.emptyVisibility;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            canvas.drawRGB(223, 223, 223);
            Paint paint = new Paint();
            paint.setARGB(255, 210, 210, 210);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, 0));
            Rect rect = new Rect();
            canvas.getClipBounds(rect);
            // Text size is set to the clip height so the glyph fills the view vertically.
            paint.setTextSize((float) rect.height());
            // Height and width are saved now because getTextBounds below overwrites rect with the
            // glyph bounds.
            int height = rect.height();
            int width = rect.width();
            paint.setTextAlign(Paint.Align.LEFT);
            paint.getTextBounds("?", 0, "?".length(), rect);
            // Centres the glyph: x is half the width minus half the glyph width minus its left
            // offset, y is half the glyph height plus half the view height minus its bottom. E.g.
            // width 100, height 60, glyph bounds left 2, width 20, height 40, bottom 0 give x 38
            // and y 50.
            canvas.drawText("?", ((((float) width) / 2.0f) - (((float) rect.width()) / 2.0f)) - ((float) rect.left), (((((float) rect.height()) / 2.0f) + (((float) height) / 2.0f)) - ((float) rect.bottom)), paint);
        }
    }

    public void setContentId(int id) {
        // Setting the same id again does nothing; otherwise the old content, if any, is made
        // visible and unflagged before the new id is stored.
        if (this.contentId != id) {
            if (this.content != null) {
                this.content.setVisibility(View.VISIBLE);
                setInPlaceholder(this.content, false);
                this.content = null;
            }
            this.contentId = id;
            if (id != -1) {
                // Looks the new target up in the parent, which must be a View; an id of -1 means
                // no content and skips the lookup.
                View target = ((View) getParent()).findViewById(id);
                if (target != null) {
                    target.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setEmptyVisibility(int visibility) {
        this.emptyVisibility = visibility;
    }

    /** Sets the package-private isInPlaceholder flag of the view's ConstraintLayout.LayoutParams. */
    private static void setInPlaceholder(View view, boolean value) {
        try {
            Field field = ConstraintLayout.LayoutParams.class.getDeclaredField("isInPlaceholder");
            field.setAccessible(true);
            field.setBoolean(view.getLayoutParams(), value);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as a missing field, is rethrown unchecked as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
