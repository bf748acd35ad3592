// Stand-in for com.andrognito.patternlockview.PatternLockView (not served): a 3x3 dot grid on which
// the user draws a pattern by touch. It keeps the drawn dots in order and tells its listeners when
// drawing starts, grows, completes and is cleared. Written from the app's callers.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {

    /** View modes: the pattern is drawn as correct (normal), auto-drawn, or wrong. */
    public static final int CORRECT = 0;
    public static final int AUTO_DRAW = 1;
    public static final int WRONG = 2;

    /**
     * The grid is always 3 by 3 here, while the library's dotCount attribute can change it.
     */
    public static final int DOT_COUNT = 3;

    /** One dot of the grid; its id is row * 3 + column. */
    public static final class Dot {
        private static final Dot[] DOTS = new Dot[DOT_COUNT * DOT_COUNT];
        private final int row;
        private final int column;

        static {
            for (int i = 0; i < DOTS.length; i++) {
                DOTS[i] = new Dot(i / DOT_COUNT, i % DOT_COUNT);
            }
        }

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * Rows and columns are not range-checked here, so Dot.of(0, 5) returns the dot at row 1,
         * column 2, and Dot.of(9) throws ArrayIndexOutOfBoundsException. The library throws
         * IllegalArgumentException for both.
         */
        public static Dot of(int row, int column) {
            return DOTS[row * DOT_COUNT + column];
        }

        public static Dot of(int id) {
            return DOTS[id];
        }

        public int getId() {
            return row * DOT_COUNT + column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public String toString() {
            return "(Row = " + row + ", Col = " + column + ")";
        }
    }

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final ArrayList<Dot> pattern = new ArrayList<>();
    private final boolean[] selected = new boolean[DOT_COUNT * DOT_COUNT];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int viewMode = CORRECT;
    private boolean inputEnabled = true;
    private boolean drawing;
    private float touchX = -1;
    private float touchY = -1;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        // attrs only reach View here, so layout attributes such as dot count, dot size, path width
        // and state colours have no effect, unlike in the library, which reads them.
        super(context, attrs);
        dotPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(3 * density);
        setClickable(true);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void removePatternLockListener(PatternLockViewListener listener) {
        listeners.remove(listener);
    }

    /** The dots drawn so far, in drawing order. */
    public List<Dot> getPattern() {
        return new ArrayList<>(pattern);
    }

    public int getPatternViewMode() {
        return viewMode;
    }

    /** Redraws the current pattern as correct, auto-drawn or wrong. */
    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    public void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
    }

    public boolean isInputEnabled() {
        return inputEnabled;
    }

    /** Removes the drawn pattern and tells the listeners. */
    public void clearPattern() {
        pattern.clear();
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
        drawing = false;
        viewMode = CORRECT;
        invalidate();
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
            listener.onCleared();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square: the smaller measured side, or the other side when one is unbounded.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int size = width == 0 ? height : height == 0 ? width : Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DOT_COUNT;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) DOT_COUNT;
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2;
    }

    /** The dot whose hit circle holds the point, or null. */
    private Dot dotAt(float x, float y) {
        float radius = Math.min(cellWidth(), cellHeight()) * 0.35f;
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                if (dx * dx + dy * dy <= radius * radius) {
                    return Dot.of(row, column);
                }
            }
        }
        return null;
    }

    private void addDot(Dot dot) {
        if (selected[dot.getId()]) {
            return;
        }
        // A straight line over a skipped middle dot selects that dot first.
        if (!pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            int rowDiff = dot.getRow() - last.getRow();
            int columnDiff = dot.getColumn() - last.getColumn();
            if (Math.abs(rowDiff) != 1 && Math.abs(columnDiff) != 1
                    && rowDiff % 2 == 0 && columnDiff % 2 == 0) {
                Dot middle = Dot.of(last.getRow() + rowDiff / 2, last.getColumn() + columnDiff / 2);
                if (!selected[middle.getId()]) {
                    selected[middle.getId()] = true;
                    pattern.add(middle);
                }
            }
        }
        selected[dot.getId()] = true;
        pattern.add(dot);
        List<Dot> progress = getPattern();
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
            listener.onProgress(progress);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // A new touch starts a new pattern.
                pattern.clear();
                for (int i = 0; i < selected.length; i++) {
                    selected[i] = false;
                }
                viewMode = CORRECT;
                Dot dot = dotAt(x, y);
                drawing = dot != null;
                if (drawing) {
                    for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                        listener.onStarted();
                    }
                    addDot(dot);
                }
                touchX = x;
                touchY = y;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // Only the move's current point is tested here, whereas the library also checks
                // the event's historical points, so a fast swipe can pass a dot without selecting
                // it.
                Dot dot = dotAt(x, y);
                if (dot != null) {
                    if (!drawing) {
                        drawing = true;
                        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                            listener.onStarted();
                        }
                    }
                    addDot(dot);
                }
                touchX = x;
                touchY = y;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                touchX = -1;
                touchY = -1;
                if (drawing) {
                    drawing = false;
                    List<Dot> drawn = getPattern();
                    for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                        listener.onComplete(drawn);
                    }
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                touchX = -1;
                touchY = -1;
                if (drawing) {
                    clearPattern();
                }
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colours are fixed here, grey with red for WRONG, whereas the library takes its state
        // colours from its attributes.
        int color = viewMode == WRONG ? Color.RED : Color.GRAY;
        float dotRadius = Math.min(cellWidth(), cellHeight()) * 0.08f;
        linePaint.setColor(color);
        for (int i = 1; i < pattern.size(); i++) {
            Dot from = pattern.get(i - 1);
            Dot to = pattern.get(i);
            canvas.drawLine(centerX(from.getColumn()), centerY(from.getRow()),
                    centerX(to.getColumn()), centerY(to.getRow()), linePaint);
        }
        if (drawing && !pattern.isEmpty() && touchX >= 0) {
            Dot last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), touchX, touchY, linePaint);
        }
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                boolean on = selected[row * DOT_COUNT + column];
                dotPaint.setColor(on ? color : Color.LTGRAY);
                canvas.drawCircle(centerX(column), centerY(row), on ? dotRadius * 1.5f : dotRadius, dotPaint);
            }
        }
    }
}
