// Stand-in for the maker's list divider helper (no served package): a RecyclerView item
// decoration drawing a 1px line under every item but the last.
package divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int DIVIDER_COLOR = 0x1F000000;
    private final Paint paint = new Paint();

    private ListDividerDecoration() {
        paint.setColor(DIVIDER_COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1 ? 1 : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            int top = child.getBottom() + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + 1, paint);
        }
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public ListDividerDecoration build() {
            return new ListDividerDecoration();
        }
    }
}
