/*
 * Builds the game's bitmaps in code on SIZE by SIZE ARGB canvases: a filled disc per COLORS entry,
 * optionally labelled with a 1-based number, a white ring for the hint, and a flat background
 * tile. Each factory wraps a newly created bitmap. After recycle the bitmap must not be drawn.
 */
package graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A bitmap the game draws, made in code: a solid disc per colour (with the colour's number as
 * its symbol for colour-blind play), the hint marker and the background.
 */
public class BitmapResource {

    public static final int SIZE = 64;
    /**
     * Indexed by bubble colour 0..7; an index outside that range makes bubble throw.
     */
    public static final int[] COLORS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFDD835,
            0xFF8E24AA, 0xFFFB8C00, 0xFF00ACC1, 0xFF6D4C41};

    public final Bitmap bitmap;

    public BitmapResource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Colour index 0..7; symbol draws its number on it. */
    public static BitmapResource bubble(int index, boolean symbol) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(COLORS[index]);
        // For SIZE 64 the radius is 30, leaving a 2-pixel margin so the anti-aliased edge is not
        // clipped.
        canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f - 2, paint);
        if (symbol) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(SIZE / 2f);
            paint.setTextAlign(Paint.Align.CENTER);
            // A baseline at 0.68 of SIZE (about 43.5 for 64) sets the centred digit near the
            // middle of the disc; index 0 shows 1.
            canvas.drawText(String.valueOf(index + 1), SIZE / 2f, SIZE * 0.68f, paint);
        }
        return new BitmapResource(bitmap);
    }

    public static BitmapResource hint() {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        new Canvas(bitmap).drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f - 4, paint);
        return new BitmapResource(bitmap);
    }

    public static BitmapResource background() {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF263238);
        return new BitmapResource(bitmap);
    }

    public void recycle() {
        this.bitmap.recycle();
    }
}
