/*
 * Bitmap helpers. createQrBitmap encodes a text as a black-on-white QR code of roughly the
 * requested square size. drawTextOnDrawable copies a drawable resource and paints short white text
 * centred on it. Both return new ARGB_8888 bitmaps and keep no state.
 */
package com.welnelio.carmanager;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Bitmap helpers: a square QR code for a text, and a drawable with a short text drawn in its
 * centre (numbered map markers).
 */
public class QrCodeEncoder {

	public static Bitmap createQrBitmap(String text, int size) throws WriterException {
		Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
		// UTF-8 lets non-ASCII text be encoded; MARGIN 1 keeps a one-module quiet zone around the
		// code.
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.MARGIN, 1);
		// Throws WriterException if the text cannot be encoded. The returned matrix can be larger
		// than size when the code needs more modules.
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Row-major index: with width 200, pixel (x=3, y=2) goes to 2 * 200 + 3 = 403.
				pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	public static Bitmap drawTextOnDrawable(Resources res, int drawableId, String text) {
		Bitmap source = BitmapFactory.decodeResource(res, drawableId);
		// decodeResource returns an immutable bitmap, so a mutable copy is needed before a Canvas
		// can draw on it.
		Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		// Text height is half the bitmap height; a 48 px marker gets 24 px text.
		paint.setTextSize(bitmap.getHeight() / 2f);
		paint.setTextAlign(Paint.Align.CENTER);
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		// With CENTER alignment x is the horizontal middle. The baseline (h + textHeight) / 2
		// centres the glyphs vertically: h = 48 and bounds height 18 give baseline 33, so the text
		// spans about 15 to 33.
		canvas.drawText(text, bitmap.getWidth() / 2f, (bitmap.getHeight() + bounds.height()) / 2f, paint);
		return bitmap;
	}
}
