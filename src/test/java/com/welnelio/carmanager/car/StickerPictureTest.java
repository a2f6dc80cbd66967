/*
 * Logs a user in, reaches home and taps the side menu's car-sticker row. It builds
 * YichetieActivity from the intent home started, calls onClickDownload and confirms the dialog.
 * After the activity's requests are drained, it reads yct_<user number>.jpg from the cache
 * directory. The file's first two bytes must be the JPEG start marker, and its image must decode
 * through ZXing's QR reader to the user number.
 */
package com.welnelio.carmanager.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.CustomAlertDialog;
import com.welnelio.carmanager.MainActivity;
import com.welnelio.carmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Job: the car-sticker picture saved for the user is a JPEG whose QR code carries the user's number. */
@RunWith(RobolectricTestRunner.class)
public class StickerPictureTest {

	@Test
	public void savedStickerCarriesTheUsersNumber() throws Exception {
		AppHost.start();
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo("13800000000");
		prefs.setLoggedOn(true);
		MainActivity home = AppHost.home();
		home.findViewById(R.id.sliding_yichetie).performClick();
		YichetieActivity sticker = Robolectric.buildActivity(YichetieActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		// The handler is called directly with a null view, as the click it stands for needs none
		// here.
		sticker.onClickDownload(null);
		((CustomAlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_positive).performClick();
		// The file is read only after idle reports the activity's requests drained.
		assertTrue(AppHost.idle(sticker.getRequestManager()));

		File file = new File(sticker.getCacheDir(), "yct_13800000000.jpg");
		byte[] head = Files.readAllBytes(file.toPath());
		// Big-endian read of the first two bytes; & 0xFF undoes Java's sign extension, so bytes FF
		// and D8 give 0xFFD8 rather than a negative int.
		assertEquals(0xFFD8, (head[0] & 0xFF) << 8 | head[1] & 0xFF); // a JPEG
		BufferedImage jpeg = ImageIO.read(file);
		int w = jpeg.getWidth(), h = jpeg.getHeight();
		// getRGB fills packed ARGB ints row by row with scan width w, the layout
		// RGBLuminanceSource takes.
		RGBLuminanceSource pixels = new RGBLuminanceSource(w, h, jpeg.getRGB(0, 0, w, h, null, 0, w));
		// HybridBinarizer turns luminance into black and white for the QR reader; decode throws
		// when no code is found, which fails the test.
		assertEquals("13800000000", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(pixels))).getText());
	}
}
