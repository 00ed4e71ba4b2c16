package weight;

import android.content.Context;
import android.util.AttributeSet;

import solveDex.DrawView;

/** The brush screen's drawing board: the draw view under the name its layout uses. */
public class CustomDrawingBoardView extends DrawView {
    public CustomDrawingBoardView(Context context) {
        super(context);
    }

    public CustomDrawingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
