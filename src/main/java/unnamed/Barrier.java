/*
 * Constraint helper that owns a solver barrier widget and sets its barrier type from the
 * barrierDirection layout attribute or from setType calls. The init override creates the widget
 * before reading attributes, so setType finds a widget to update when called from there. It then
 * installs that widget as the helper's widget. Direction values 5 and 6 are remapped to 0 or 1
 * according to platform level and layout direction before they reach the widget.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.constraint.ConstraintHelper;
import android.util.AttributeSet;
import android.view.View;

import com.jaltanex.govnews_2_1.R;

public class Barrier extends ConstraintHelper {
    {
        type = 0;
        resolvedType = 0;
    }

    public int type;
    public int resolvedType;
    public android.support.constraint.solver.widgets.Barrier barrierWidget;

    public Barrier(Context context) {
        super(context);
        // The barrier view itself takes no space.
        super.setVisibility(View.GONE);
    }

    public int getType() {
        return type;
    }

    /**
     * Keeps the requested value in type and the value sent to the widget in resolvedType; values
     * other than 5 and 6 pass through unchanged. Example: type 5 on an RTL layout at API 17 or
     * above resolves to 1, and it resolves to 0 in every other case. barrierWidget must already
     * exist.
     */
    public void setType(int type) {
        this.type = type;
        this.resolvedType = type;
        // Below API 17 the layout direction cannot be queried, so the left-to-right mapping is
        // used.
        if (Build.VERSION.SDK_INT < 17) {
            if (this.type == 5) {
                this.resolvedType = 0;
            } else if (this.type == 6) {
                this.resolvedType = 1;
            }
        } else if (this.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            if (this.type == 5) {
                this.resolvedType = 1;
            } else if (this.type == 6) {
                this.resolvedType = 0;
            }
        } else {
            if (this.type == 5) {
                this.resolvedType = 0;
            } else if (this.type == 6) {
                this.resolvedType = 1;
            }
        }

        this.barrierWidget.setBarrierType(this.resolvedType);
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        this.barrierWidget = new android.support.constraint.solver.widgets.Barrier();
        if (attrs != null) {
            // Only attributes present in the XML are visited, and the TypedArray is recycled once
            // the loop ends.
            TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
            int N = a.getIndexCount();

            for (int i = 0; i < N; ++i) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.ConstraintLayout_Layout_barrierDirection) {
                    this.setType(a.getInt(attr, 0));
                } else if (attr == R.styleable.ConstraintLayout_Layout_barrierAllowsGoneWidgets) {
                    this.barrierWidget.setAllowsGoneWidget(a.getBoolean(attr, true));
                }
            }
            a.recycle();
        }

        this.mHelperWidget = this.barrierWidget;
        this.validateParams();
    }

}
