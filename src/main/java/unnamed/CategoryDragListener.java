/*
 * Reorders the tab names of an ISDSettingCategoryDetailView by drag and drop in its list view. The
 * drag's local state carries the starting position; as the pointer moves, the dragged entry is
 * swapped one step at a time with its upper or lower neighbour in the view's tabs list, and the
 * view's selected index follows it. The adapter's drag state marks the row being moved and is
 * cleared when the drag ends. All state lives in the view, so this listener holds only the view
 * reference.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDSettingCategoryDetailView;

public class CategoryDragListener implements View.OnDragListener
{
    public CategoryDragListener(ISDSettingCategoryDetailView view)
    {
        this.view = view;
    }

    @Override
    public boolean onDrag(View v, DragEvent event)
    {
        int action = event.getAction();
        int y = (int)event.getY();
        switch(action)
        {
        // Returning true here is what makes Android send this listener the later drag events; the
        // local state must be an Integer list position. A row's child index is its position minus
        // the first visible position; e.g. position 7 with first visible 4 is child 3.
        case DragEvent.ACTION_DRAG_STARTED:
            // drag started: hide the picked row and mark it as dragged
            ISDSettingCategoryDetailView.setSelectedIndex(view, (Integer) event.getLocalState());
            (ISDSettingCategoryDetailView.getListView(view).getChildAt(ISDSettingCategoryDetailView.getSelectedIndex(view) - ISDSettingCategoryDetailView.getListView(view).getFirstVisiblePosition())).setVisibility(View.INVISIBLE);
            ((TabOrderAdapter)ISDSettingCategoryDetailView.getListView(view).getAdapter()).setDragState(ISDSettingCategoryDetailView.getSelectedIndex(view), true);
            return true;
        case DragEvent.ACTION_DRAG_LOCATION:
            // drag moved: swap with the neighbouring row once the pointer passes it
            // Moves up only when the row is not the first, the previous row is on screen and the
            // pointer is above its bottom.
            if(ISDSettingCategoryDetailView.getSelectedIndex(view) > 0 && ISDSettingCategoryDetailView.getListView(view).getChildAt(-1 + ISDSettingCategoryDetailView.getSelectedIndex(view) - ISDSettingCategoryDetailView.getListView(view).getFirstVisiblePosition()) != null && y < (ISDSettingCategoryDetailView.getListView(view).getChildAt(-1 + ISDSettingCategoryDetailView.getSelectedIndex(view) - ISDSettingCategoryDetailView.getListView(view).getFirstVisiblePosition())).getBottom())
            {
                // Swaps the dragged tab with the one above it and marks the new, one-higher
                // position as dragged. E.g. tabs [A, B, C] with selected 2 become [A, C, B] and
                // the selected index drops to 1, so the next event compares against the row above
                // the new position.
                String previousTab = (String)ISDSettingCategoryDetailView.getTabs(view).get(-1 + ISDSettingCategoryDetailView.getSelectedIndex(view));
                String draggedTab = (String)ISDSettingCategoryDetailView.getTabs(view).get(ISDSettingCategoryDetailView.getSelectedIndex(view));
                ISDSettingCategoryDetailView.getTabs(view).set(-1 + ISDSettingCategoryDetailView.getSelectedIndex(view), draggedTab);
                ISDSettingCategoryDetailView.getTabs(view).set(ISDSettingCategoryDetailView.getSelectedIndex(view), previousTab);
                ((TabOrderAdapter)ISDSettingCategoryDetailView.getListView(view).getAdapter()).setDragState(-1 + ISDSettingCategoryDetailView.getSelectedIndex(view), true);
                TabOrderAdapter adapter = (TabOrderAdapter)ISDSettingCategoryDetailView.getListView(view).getAdapter();
                adapter.tabs = ISDSettingCategoryDetailView.getTabs(view);
                adapter.notifyDataSetChanged();
                if(ISDSettingCategoryDetailView.getSelectedIndex(view) > 0)
                    ISDSettingCategoryDetailView.setSelectedIndex(view, -1 + ISDSettingCategoryDetailView.getSelectedIndex(view));
            } else
            if(ISDSettingCategoryDetailView.getListView(view).getChildAt(1 + ISDSettingCategoryDetailView.getSelectedIndex(view) - ISDSettingCategoryDetailView.getListView(view).getFirstVisiblePosition()) != null && ISDSettingCategoryDetailView.getSelectedIndex(view) < -1 + ISDSettingCategoryDetailView.getListView(view).getAdapter().getCount() && y > (ISDSettingCategoryDetailView.getListView(view).getChildAt(1 + ISDSettingCategoryDetailView.getSelectedIndex(view) - ISDSettingCategoryDetailView.getListView(view).getFirstVisiblePosition())).getTop())
            {
                // The downward move needs the next row on screen, the dragged row not to be the
                // last (index below count minus one) and the pointer below the next row's top;
                // e.g. with 6 rows the move is blocked once the index reaches 5.
                String nextTab = (String)ISDSettingCategoryDetailView.getTabs(view).get(1 + ISDSettingCategoryDetailView.getSelectedIndex(view));
                String draggedTab = (String)ISDSettingCategoryDetailView.getTabs(view).get(ISDSettingCategoryDetailView.getSelectedIndex(view));
                ISDSettingCategoryDetailView.getTabs(view).set(1 + ISDSettingCategoryDetailView.getSelectedIndex(view), draggedTab);
                ISDSettingCategoryDetailView.getTabs(view).set(ISDSettingCategoryDetailView.getSelectedIndex(view), nextTab);
                ((TabOrderAdapter)ISDSettingCategoryDetailView.getListView(view).getAdapter()).setDragState(1 + ISDSettingCategoryDetailView.getSelectedIndex(view), true);
                TabOrderAdapter adapter = (TabOrderAdapter)ISDSettingCategoryDetailView.getListView(view).getAdapter();
                // The adapter gets the same tabs list back and is told its data changed so the
                // rows redraw in the new order.
                adapter.tabs = ISDSettingCategoryDetailView.getTabs(view);
                adapter.notifyDataSetChanged();
                if(ISDSettingCategoryDetailView.getSelectedIndex(view) < -1 + ISDSettingCategoryDetailView.getListView(view).getAdapter().getCount())
                    ISDSettingCategoryDetailView.setSelectedIndex(view, 1 + ISDSettingCategoryDetailView.getSelectedIndex(view));
            }
            // Runs on every location event, whether or not a swap happened.
            ISDSettingCategoryDetailView.getListView(view).invalidateViews();
            return true;
        // The drop is accepted with no extra work, because the order was already changed while
        // dragging.
        case DragEvent.ACTION_DROP:
            return true;
        case DragEvent.ACTION_DRAG_ENDED:
            // drag ended: reset the selection and the drag state
            ISDSettingCategoryDetailView.setSelectedIndex(view, 0);
            ((TabOrderAdapter)ISDSettingCategoryDetailView.getListView(view).getAdapter()).setDragState(0, false);
            ISDSettingCategoryDetailView.getListView(view).invalidateViews();
            return true;
        // Other actions, such as the pointer entering or leaving the view, are not handled and
        // report false.
        default:
            return false;
        }
    }

    /**
     * The settings view that owns the tabs list, list view and selected index this listener reads
     * and changes.
     */
    public final ISDSettingCategoryDetailView view;
}
