package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;

/**
 * Helps combine multiple bitmaps.
 */
public final class BitmapBlender {
    public static final BitmapBlender INSTANCE = new BitmapBlender();
    private static final String TAG = BitmapBlender.class.getSimpleName();

    private BitmapBlender() {

    }

    /**
     * Draws the overlay onto the bitmap with the given blend mode.
     * @param bitmap Bitmap drawn into, must be mutable
     * @param overlay Another bitmap
     * @param mode Blend mode like `PorterDuff.Mode.LIGHTEN`
     */
    private final void drawWithMode(Bitmap bitmap, Bitmap overlay, PorterDuff.Mode mode) {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(mode));
        new Canvas(bitmap).drawBitmap(overlay, 0.0F, 0.0F, paint);
    }

    /**
     * Draws a copy of the layer over black at the given opacity.
     * The layer itself is reused and cleared when it is already mutable.
     */
    private final Bitmap applyOpacity(Bitmap layer, float opacity) {
        // Copies before ensureMutable because, when layer is already mutable, result is layer
        // itself and eraseColor would wipe the pixels to draw.
        Bitmap source = layer.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // Maps opacity 0 to 1 onto alpha 0 to 255. For example, 0.5 gives 127 after truncation.
        paint.setAlpha((int) (opacity * 255));
        // Drawing with LIGHTEN over black at that alpha roughly scales the layer's colours by the
        // opacity.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
        Bitmap result = ensureMutable(layer);
        result.eraseColor(Color.BLACK);
        new Canvas(result).drawBitmap(source, 0.0F, 0.0F, paint);
        return result;
    }

    private final boolean hasSameSize(Bitmap bitmap, Bitmap other) {
        return bitmap.getWidth() == other.getWidth() && bitmap.getHeight() == other.getHeight();
    }

    /**
     * Blends the top layer over the base layer with LIGHTEN.
     * Layers of different dimensions leave the base layer unchanged.
     * @param opacity Opacity of the top layer, 1 draws it unchanged
     */
    public static final Bitmap blend(Bitmap baseLayer, Bitmap topLayer, float opacity) {
        BitmapBlender blender = INSTANCE;
        if (!blender.hasSameSize(baseLayer, topLayer)) {
            Log.e(TAG, "Need layers of same dimensions");
            // Returns the same base object, uncopied.
            return baseLayer;
        }
        // A mutable base is drawn into in place. An immutable one is copied, so callers must use
        // the returned bitmap.
        Bitmap result = blender.ensureMutable(baseLayer);
        // Exactly 1 skips the copy. Any other opacity overwrites topLayer itself when it is
        // mutable.
        Bitmap overlay = opacity == 1.0F ? topLayer : blender.applyOpacity(topLayer, opacity);
        blender.drawWithMode(result, overlay, PorterDuff.Mode.LIGHTEN);
        return result;
    }

    private final Bitmap ensureMutable(Bitmap bitmap) {
        if (!bitmap.isMutable()) {
            // Copies to ARGB_8888 and leaves the original bitmap untouched.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        return bitmap;
    }
}
