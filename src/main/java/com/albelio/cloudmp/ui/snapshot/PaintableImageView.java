/*
 * Lets the user draw over the shown image with red strokes or mosaic strokes and undo them one at
 * a time. onTouchEvent starts a LineInfo with the current lineType on finger down, appends points
 * on move and up, and invalidates. onDraw then draws the image and replays every stroke in order.
 * Mosaic strokes read pixels from the drawable's bitmap, which is loaded on first need, and cover
 * 30-pixel cells of it. drawnCells is shared by all strokes in one frame, so each cell is painted
 * at most once per frame.
 */
package com.albelio.cloudmp.ui.snapshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.cloud.core.ui.snapshot.TouchPoint;

import java.util.ArrayList;
import java.util.List;

public class PaintableImageView extends AppCompatImageView {
    public Paint linePaint = new Paint();
    public Paint mosaicPaint = new Paint();

    /**
     * Type given to the next stroke; changing it does not alter strokes already drawn.
     */
    public LineInfo.LineType lineType = LineInfo.LineType.NormalLine;
    public LineInfo currentLine;

    /**
     * All strokes, oldest first; onDraw replays every one of them each frame, and undo removes the
     * last.
     */
    public List<LineInfo> lines = new ArrayList<>();

    public Drawable drawable;
    public Bitmap bitmap;

    /**
     * Grid size in 30-pixel cells over the bitmap, rounded up. Both stay 0 until loadBitmap
     * succeeds, which keeps onDraw's reset loop from touching a null drawnCells.
     */
    public int rows;
    public int cols;
    public boolean[][] drawnCells;

    public PaintableImageView(Context context) {
        super(context);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(5);
    }

    public PaintableImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(5);
    }

    public PaintableImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(5);
    }

    /**
     * Works only when the current drawable is a BitmapDrawable. With any other drawable, or none,
     * the exception is caught, bitmap stays null, and mosaic strokes draw nothing.
     */
    public final void loadBitmap() {
        drawable = getDrawable();
        try {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        int mosaicSize = 30;
        // Rounded up so a partial strip at the edge becomes its own cell. For example, a
        // 100-pixel-wide bitmap gives ceil(100 / 30) = 4 columns, and the last column covers
        // pixels 90 to 99.
        cols = (int) Math.ceil(bitmap.getWidth() / (double) mosaicSize);
        rows = (int) Math.ceil(bitmap.getHeight() / (double) mosaicSize);
        drawnCells = new boolean[rows][cols];
    }

    public final void fillCell(Canvas canvas, int row, int col) {
        // Cells outside the grid are skipped, including the rows above and below that
        // drawMosaicLine asks for at the edges. Because col is below cols, col * 30 always lies
        // inside the bitmap width, and the same holds for rows, so getPixel gets a valid
        // coordinate.
        if (row >= 0 && row < rows && col >= 0 && col < cols && !drawnCells[row][col]) {
            // The whole cell is filled with the single colour of its top-left pixel.
            mosaicPaint.setColor(bitmap.getPixel(col * 30, row * 30));
            canvas.drawRect(col * 30, row * 30, (col + 1) * 30, (row + 1) * 30, mosaicPaint);
            drawnCells[row][col] = true;
        }
    }

    public final void drawMosaicLine(Canvas canvas, LineInfo line) {
        if (bitmap == null) {
            loadBitmap();
        }
        if (bitmap == null) {
            return;
        }
        int mosaicSize = 30;
        // Cells are in bitmap pixels: the canvas is mapped the way the picture is drawn, and touch
        // points are mapped back into the bitmap.
        Matrix toView = new Matrix(getImageMatrix());
        // The drawable's bounds can differ from the bitmap's pixel size, so this scale maps bitmap
        // pixels to drawable units before the image matrix and the padding apply.
        toView.preScale(drawable.getBounds().width() / (float) bitmap.getWidth(),
                drawable.getBounds().height() / (float) bitmap.getHeight());
        toView.postTranslate(getPaddingLeft(), getPaddingTop());
        Matrix toBitmap = new Matrix();
        toView.invert(toBitmap);
        float[] pts = new float[2];
        // save and restore keep this transform away from the strokes drawn after this one, since
        // normal strokes use plain view coordinates.
        canvas.save();
        canvas.concat(toView);

        for (TouchPoint point : line.getPoints()) {
            pts[0] = point.x;
            pts[1] = point.y;
            toBitmap.mapPoints(pts);
            // For example, a point that maps to bitmap (95, 40) gives x = (int) (94 / 30) = 3 and
            // y = (int) (39 / 30) = 1, so rows 0 to 2 of column 3 are filled, making a brush three
            // cells tall.
            int x = (int) ((pts[0] - 1) / mosaicSize);
            int y = (int) ((pts[1] - 1) / mosaicSize);

            fillCell(canvas, y, x);
            fillCell(canvas, y - 1, x);
            fillCell(canvas, y + 1, x);

        }
        canvas.restore();

    }

    /**
     * Removes the newest stroke of either type, and does nothing when there are no strokes.
     */
    public void undo() {
        if (lines.size() > 0) {
            lines.remove(lines.size() - 1);
            //然后重绘之
            invalidate();
        }
    }

    public final void drawNormalLine(Canvas canvas, LineInfo line) {
        // A single point gives no segment, so a tap without movement draws no normal line.
        if (line.getPoints().size() <= 1) {
            return;
        }
        for (int i = 0; i < line.getPoints().size() - 1; i++) {
            TouchPoint point1 = line.getPoints().get(i);
            TouchPoint point2 = line.getPoints().get(i + 1);
            canvas.drawLine(point1.x, point1.y, point2.x, point2.y, linePaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The grid is reset each frame so every mosaic stroke can paint again on redraw. Within
        // one frame, a cell covered by two strokes is painted only by the first.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                drawnCells[i][j] = false;
            }
        }
        // Strokes are replayed in the order they were made, so later strokes draw over earlier
        // ones.
        for (LineInfo line : lines) {
            if (line.getType() == LineInfo.LineType.NormalLine) {
                drawNormalLine(canvas, line);
            } else if (line.getType() == LineInfo.LineType.MosaicLine) {
                drawMosaicLine(canvas, line);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            // Returning true on down keeps the following move and up events coming to this view.
            case MotionEvent.ACTION_DOWN:
                currentLine = new LineInfo(lineType);
                currentLine.addPoint(new TouchPoint(x, y));
                lines.add(currentLine);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // The up point is added to the stroke, and the event then goes on to the default
                // ImageView handling.
                currentLine.addPoint(new TouchPoint(x, y));
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                currentLine.addPoint(new TouchPoint(x, y));
                invalidate();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setLineType(LineInfo.LineType type){
        lineType = type;
    }
}
