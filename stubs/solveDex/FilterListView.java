// Stand-in: GPUImage's GPUImageView (jp.co.cyberagent.android:gpuimage) under the name the files use.
package solveDex;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterListView extends GPUImageView {
  public FilterListView(Context context) {
    super(context);
  }

  public FilterListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void refresh() {
    requestRender();
  }
}
