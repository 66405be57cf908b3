/*
 * Paints a pie chart from a list of PieHelper percents, inside a square as wide as the view's
 * shorter side and anchored at its top-left corner. setData swaps the list and invalidates, so
 * onDraw repaints with the new list.
 */
package aptitude.reasoning.aptitudereasoning2016.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws one slice a PieHelper, clockwise from the top, each in the next colour: green, red, grey.
 */
public class PieView extends View {

    private static final int[] COLORS = {Color.GREEN, Color.RED, Color.GRAY};

    private final Paint[] paints = new Paint[COLORS.length];
    private final RectF oval = new RectF();
    private ArrayList<PieHelper> data = new ArrayList<>();

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < COLORS.length; i++) {
            paints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            paints[i].setColor(COLORS[i]);
        }
    }

    public void setData(ArrayList<PieHelper> data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float side = Math.min(getWidth(), getHeight());
        oval.set(0, 0, side, side);
        // -90 degrees is twelve o'clock, and each slice starts where the previous one ended.
        float start = -90;
        for (int i = 0; i < data.size(); i++) {
            // A percent turns into degrees at 3.6 per point, so 50 gives 180.
            float sweep = 3.6f * data.get(i).percent;
            // Colours cycle, so a fourth slice is green again.
            canvas.drawArc(oval, start, sweep, true, paints[i % paints.length]);
            start += sweep;
        }
    }
}
