/*
 * Adapts a support Fragment to FragmentHost. Child fragments are created with
 * Fragment.instantiate, and view lookups go through the fragment's root view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class FragmentBridge extends FragmentHost
{
  public final Fragment fragment;

  public FragmentBridge(Fragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public Fragment instantiateFragment(Context context, String className, Bundle arguments)
  {
    return Fragment.instantiate(context, className, arguments);
  }

  @Override
  public boolean isReady()
  {
    return this.fragment.getView() != null;
  }

  /**
   * Valid only while the fragment has a view, which is exactly when isReady returns true; at any
   * other time it throws IllegalStateException.
   */
  @Override
  public View getViewAt(int id)
  {
    if (this.fragment.getView() == null)
      throw new IllegalStateException("Fragment does not have a view");
    return this.fragment.getView().findViewById(id);
  }
}
